package elvotra.fyh88.com;

/**
 * Holds int constants grouped by nested class and looked up by name, such as R2.string.close.
 * Every field is a static final int set from a literal, so it is a compile-time constant. The Java
 * compiler copies such values straight into the classes that use them. If a value here changes,
 * classes compiled against the old value keep using it until they are recompiled. Because they are
 * constants, the fields can also serve as switch case labels and annotation arguments, where a
 * plain static field could not.
 */
public final class R2 {

    /**
     * The fields in this nested class run in name order, and each value is exactly one more than
     * the one before. The order is by character code, so capitals sort before lowercase letters.
     * For example, feedback_comment_GPSInvalid_hint comes before feedback_comment_hint, and
     * ipo_curLocate_is_too_near_company comes before ipo_curlocation_not_match_company. No two
     * fields share a value, so any set of them can serve together as case labels without a
     * duplicate-label error. Inserting a new name in its sorted place while keeping the step of
     * one would move every later value up by one.
     */
    public static final class string {
        /**
         * This is the lowest value in the class, 0x0000348c, which is 13452 in decimal. The 393
         * fields that follow it end at 0x0000348c + 392 = 0x00003614.
         */
        public static final int carmode_searchresult_sort_fail = 0x0000348c;
        public static final int change_buy = 0x0000348d;
        public static final int change_sell = 0x0000348e;
        public static final int character_counter_content_description = 0x0000348f;
        public static final int character_counter_pattern = 0x00003490;
        public static final int check_all_items = 0x00003491;
        public static final int close = 0x00003492;
        public static final int cloud_delete = 0x00003493;
        public static final int cloud_sync = 0x00003494;
        public static final int connect = 0x00003495;
        public static final int connected = 0x00003496;
        public static final int connecting = 0x00003497;
        public static final int crop_fail = 0x00003498;
        public static final int crop_suc = 0x00003499;
        public static final int cut = 0x0000349a;
        public static final int cutting = 0x0000349b;
        public static final int data_merge_forbit_del = 0x0000349c;
        public static final int data_ver_not_match_tips = 0x0000349d;
        /**
         * This int, like the port field below it, is only a key looked up by name. It is not an
         * address itself.
         */
        public static final int default_ip_address = 0x0000349e;
        /**
         * This field holds a key, not a port number. Its value, 0x0000349f, is not meant to be
         * used as a port.
         */
        public static final int default_port_number = 0x0000349f;
        public static final int del_common_data_notification = 0x000034a0;
        public static final int del_md5_data_download = 0x000034a1;
        public static final int del_md5_data_notification = 0x000034a2;
        public static final int del_navi_data_notification = 0x000034a3;
        public static final int denied = 0x000034a4;
        public static final int detail_ok = 0x000034a5;
        public static final int disconnect = 0x000034a6;
        public static final int download_complete_alert = 0x000034a7;
        public static final int download_request_fail = 0x000034a8;
        public static final int download_request_net_work = 0x000034a9;
        public static final int downloading_alert = 0x000034aa;
        public static final int edit_letoff_photo_format = 0x000034ab;
        public static final int empty_sdcard = 0x000034ac;
        public static final int esc = 0x000034ad;
        public static final int ethernet = 0x000034ae;
        public static final int fab_transformation_scrim_behavior = 0x000034af;
        public static final int fab_transformation_sheet_behavior = 0x000034b0;
        public static final int feedback_comment_GPSInvalid_hint = 0x000034b1;
        public static final int feedback_comment_hint = 0x000034b2;
        /**
         * This field and the next one hold keys, not the maximum lengths themselves. Code that
         * enforces a limit must not read these values as character counts.
         */
        public static final int feedback_contact_max_length = 0x000034b3;
        public static final int feedback_content_max_length = 0x000034b4;
        public static final int feedback_email_hint = 0x000034b5;
        public static final int feedback_submit_frequency_tips = 0x000034b6;
        public static final int fellow_button_tips_text = 0x000034b7;
        public static final int fellow_connect_server_failed = 0x000034b8;
        public static final int fellow_connect_server_success = 0x000034b9;
        public static final int fellow_connecting = 0x000034ba;
        public static final int fellow_current_city_not_support = 0x000034bb;
        public static final int fellow_current_city_support = 0x000034bc;
        public static final int fellow_enter_close = 0x000034bd;
        public static final int fellow_enter_open = 0x000034be;
        public static final int fellow_error = 0x000034bf;
        public static final int fellow_exit_dialog_tips = 0x000034c0;
        public static final int fellow_exit_tips = 0x000034c1;
        public static final int fellow_group_member_chanage = 0x000034c2;
        public static final int fellow_join_group_success = 0x000034c3;
        public static final int fellow_match_join_timeout = 0x000034c4;
        public static final int fellow_new_message_tips = 0x000034c5;
        public static final int fellow_num_text = 0x000034c6;
        public static final int fellow_num_tips = 0x000034c7;
        public static final int fellow_num_zero_text = 0x000034c8;
        public static final int fellow_pull_new_msg_tips = 0x000034c9;
        public static final int fellow_quit_group_success = 0x000034ca;
        public static final int fellow_quit_tips = 0x000034cb;
        public static final int fellow_record_tips = 0x000034cc;
        public static final int fellow_remainder_msg_nums = 0x000034cd;
        public static final int fellow_server_disconnect = 0x000034ce;
        public static final int fellow_server_reconnect = 0x000034cf;
        public static final int fellow_speak_default = 0x000034d0;
        public static final int fellow_speak_ready = 0x000034d1;
        public static final int fellow_speak_record_too_low = 0x000034d2;
        public static final int fellow_speak_send_failed = 0x000034d3;
        public static final int fellow_speak_send_success = 0x000034d4;
        public static final int fellow_speak_sending = 0x000034d5;
        public static final int fellow_speak_speaking = 0x000034d6;
        public static final int filter_vcode = 0x000034d7;
        public static final int folder_photo_size = 0x000034d8;
        public static final int footer_hint_load_normal = 0x000034d9;
        public static final int footer_hint_load_ready = 0x000034da;
        public static final int forget_password = 0x000034db;
        public static final int gallery = 0x000034dc;
        /**
         * The twenty gprinter fields use three-digit, zero-padded suffixes. This keeps their name
         * order the same as their number order, so gprinter001 through gprinter020 take the
         * unbroken run 0x000034dd to 0x000034f0. A code can therefore be found from its suffix:
         * gprinter001 + (n - 1), so n = 20 gives 0x000034dd + 19 = 0x000034f0.
         */
        public static final int gprinter001 = 0x000034dd;
        public static final int gprinter002 = 0x000034de;
        public static final int gprinter003 = 0x000034df;
        public static final int gprinter004 = 0x000034e0;
        public static final int gprinter005 = 0x000034e1;
        public static final int gprinter006 = 0x000034e2;
        public static final int gprinter007 = 0x000034e3;
        public static final int gprinter008 = 0x000034e4;
        public static final int gprinter009 = 0x000034e5;
        public static final int gprinter010 = 0x000034e6;
        public static final int gprinter011 = 0x000034e7;
        public static final int gprinter012 = 0x000034e8;
        public static final int gprinter013 = 0x000034e9;
        public static final int gprinter014 = 0x000034ea;
        public static final int gprinter015 = 0x000034eb;
        public static final int gprinter016 = 0x000034ec;
        public static final int gprinter017 = 0x000034ed;
        public static final int gprinter018 = 0x000034ee;
        public static final int gprinter019 = 0x000034ef;
        public static final int gprinter020 = 0x000034f0;
        public static final int header_hint_refresh_loading = 0x000034f1;
        public static final int header_hint_refresh_normal = 0x000034f2;
        public static final int header_hint_refresh_ready = 0x000034f3;
        public static final int header_hint_refresh_time = 0x000034f4;
        public static final int hello_blank_fragment = 0x000034f5;
        public static final int hide_bottom_view_on_scroll_behavior = 0x000034f6;
        public static final int idcard_error = 0x000034f7;
        public static final int idcard_type_error = 0x000034f8;
        public static final int im_error_codec = 0x000034f9;
        public static final int im_error_default = 0x000034fa;
        public static final int init_port_info = 0x000034fb;
        public static final int ip_address = 0x000034fc;
        public static final int ipo_curLocate_is_too_near_company = 0x000034fd;
        public static final int ipo_curLocate_is_too_near_home = 0x000034fe;
        public static final int ipo_curlocation_not_match_company = 0x000034ff;
        /**
         * The sequence goes straight from 0x000034ff to 0x00003500 with nothing skipped, so no
         * value in the range is left unassigned.
         */
        public static final int ipo_curlocation_not_match_home = 0x00003500;
        public static final int ipo_hour = 0x00003501;
        public static final int ipo_minute = 0x00003502;
        public static final int ipo_navi_switch = 0x00003503;
        public static final int ipo_navi_switch_cancel = 0x00003504;
        public static final int ipo_navi_switch_comfirm = 0x00003505;
        public static final int ipo_navi_switch_fail = 0x00003506;
        public static final int ipo_set_company_addr = 0x00003507;
        public static final int ipo_set_home_addr = 0x00003508;
        public static final int ipo_travel_ref_network_exception = 0x00003509;
        public static final int its_switch_to_history = 0x0000350a;
        public static final int lack_message = 0x0000350b;
        public static final int leave_app = 0x0000350c;
        public static final int look_all_order = 0x0000350d;
        public static final int main_classify = 0x0000350e;
        public static final int main_home = 0x0000350f;
        public static final int main_mine = 0x00003510;
        public static final int main_procurement = 0x00003511;
        public static final int main_shopping_cart = 0x00003512;
        public static final int map = 0x00003513;
        /**
         * The "zero" in this name is part of the key. The field's value is 0x00003514, not 0.
         */
        public static final int maxsize_zero_tip = 0x00003514;
        public static final int member_type1 = 0x00003515;
        public static final int merge_fail = 0x00003516;
        public static final int merge_fail_alert = 0x00003517;
        public static final int merge_prepare_alert = 0x00003518;
        public static final int merge_suspend_alert = 0x00003519;
        public static final int message = 0x0000351a;
        public static final int mine_order = 0x0000351b;
        public static final int mine_property = 0x0000351c;
        public static final int mj_message = 0x0000351d;
        public static final int more_type = 0x0000351e;
        public static final int motor_add_plate = 0x0000351f;
        public static final int motor_add_plate_avoid_limit = 0x00003520;
        public static final int motor_avoid_limit = 0x00003521;
        public static final int motor_avoid_limit_tips = 0x00003522;
        public static final int motor_calling_play_tips = 0x00003523;
        public static final int motor_calling_play_title = 0x00003524;
        public static final int motor_dest_arrive_btn = 0x00003525;
        public static final int motor_more_setting = 0x00003526;
        public static final int motor_nav_assist_function_setting = 0x00003527;
        public static final int motor_nav_setting = 0x00003528;
        public static final int motor_nav_show_content_setting = 0x00003529;
        public static final int motor_nav_voice_setting = 0x0000352a;
        public static final int motor_navi_logo = 0x0000352b;
        public static final int motor_not_open_limit_tips = 0x0000352c;
        public static final int motor_open_limit_tips = 0x0000352d;
        public static final int motor_plate_info = 0x0000352e;
        public static final int motor_power_saver_tips = 0x0000352f;
        public static final int motor_power_saver_title = 0x00003530;
        public static final int motor_route_setting = 0x00003531;
        public static final int motor_scenic_play_tips = 0x00003532;
        public static final int motor_scenic_play_title = 0x00003533;
        public static final int motor_set_logo_tips = 0x00003534;
        public static final int motor_setting_assits_tips = 0x00003535;
        public static final int motor_setting_float_tips = 0x00003536;
        public static final int motor_setting_float_title = 0x00003537;
        public static final int motor_setting_show_content_tips = 0x00003538;
        public static final int motor_setting_voice_tips = 0x00003539;
        public static final int mtrl_chip_close_icon_content_description = 0x0000353a;
        public static final int my_cart = 0x0000353b;
        public static final int my_collect = 0x0000353c;
        public static final int my_evaluate = 0x0000353d;
        public static final int nask_light_navi_default_guide = 0x0000353e;
        public static final int nask_light_navi_yaw_tip = 0x0000353f;
        public static final int nav_voice_add_vianode_poitag_response = 0x00003540;
        public static final int nav_voice_auto_daynight = 0x00003541;
        public static final int nav_voice_change_prefer_multi_new = 0x00003542;
        public static final int nav_voice_change_prefer_single_new = 0x00003543;
        public static final int nav_voice_delete_all_via_fail = 0x00003544;
        public static final int nav_voice_delete_all_via_no_via = 0x00003545;
        public static final int nav_voice_delete_all_via_success = 0x00003546;
        public static final int nav_voice_disable_keyword = 0x00003547;
        public static final int nav_voice_enter_car_result_multi_route_new = 0x00003548;
        public static final int nav_voice_enter_car_result_single_route_new = 0x00003549;
        public static final int nav_voice_eta_query_multi_poi = 0x0000354a;
        public static final int nav_voice_eta_query_search_error = 0x0000354b;
        public static final int nav_voice_group_trip = 0x0000354c;
        public static final int nav_voice_group_trip_error = 0x0000354d;
        public static final int nav_voice_power_saving_close = 0x0000354e;
        public static final int nav_voice_power_saving_no_auth = 0x0000354f;
        public static final int nav_voice_power_saving_open = 0x00003550;
        /**
         * The name is spelled "direcotr" here, and callers must use it exactly as written. Because
         * of this spelling, it sorts just before the nav_voice_scene_director_ fields.
         */
        public static final int nav_voice_scene_direcotr_refresh_route = 0x00003551;
        public static final int nav_voice_scene_director_add_via = 0x00003552;
        public static final int nav_voice_scene_director_change_prefer = 0x00003553;
        public static final int nav_voice_scene_director_daynight = 0x00003554;
        public static final int nav_voice_scene_director_switch_route = 0x00003555;
        public static final int nav_voice_scene_director_ugc_upload = 0x00003556;
        public static final int nav_voice_scene_director_voicemode = 0x00003557;
        public static final int nav_voice_screen_orientation = 0x00003558;
        public static final int nav_voice_travel_share = 0x00003559;
        /**
         * The ndsk_ fields sort before network_ and nsdk_ because the second letter d comes before
         * e and s. Because of this, the two prefixes are split apart in the listing.
         */
        public static final int ndsk_voice_item_making = 0x0000355a;
        public static final int ndsk_voice_item_queuing = 0x0000355b;
        public static final int ndsk_voice_item_queuing_will_finish = 0x0000355c;
        public static final int network_not_use = 0x0000355d;
        public static final int network_unconnected = 0x0000355e;
        public static final int no_intent = 0x0000355f;
        public static final int no_name_road = 0x00003560;
        public static final int no_password_error = 0x00003561;
        public static final int no_photo = 0x00003562;
        public static final int no_select = 0x00003563;
        public static final int no_select_ugc_point = 0x00003564;
        public static final int no_wifi = 0x00003565;
        public static final int none_bluetooth_device_found = 0x00003566;
        public static final int none_found = 0x00003567;
        public static final int none_paired = 0x00003568;
        public static final int none_usb_device = 0x00003569;
        public static final int not_connected = 0x0000356a;
        public static final int nsdk_bluetooth_panel_default_recommend = 0x0000356b;
        public static final int nsdk_bluetooth_panel_default_sub_title = 0x0000356c;
        public static final int nsdk_bluetooth_panel_default_title = 0x0000356d;
        public static final int nsdk_bluetooth_panel_notification_fail_text = 0x0000356e;
        public static final int nsdk_bluetooth_panel_notification_success_text = 0x0000356f;
        public static final int nsdk_bluetooth_panel_phone_sub_title = 0x00003570;
        public static final int nsdk_bluetooth_panel_phone_title = 0x00003571;
        public static final int nsdk_bluetooth_panel_setting_title = 0x00003572;
        public static final int nsdk_bluetooth_panel_speaker_sub_title = 0x00003573;
        public static final int nsdk_bluetooth_panel_speaker_title = 0x00003574;
        public static final int nsdk_bluetooth_panel_switch_when_calling = 0x00003575;
        public static final int nsdk_bluetooth_setting_title = 0x00003576;
        public static final int nsdk_commute_cancel = 0x00003577;
        public static final int nsdk_commute_care_road_go_home = 0x00003578;
        public static final int nsdk_commute_care_road_go_to_company = 0x00003579;
        public static final int nsdk_commute_care_road_ignore_setting = 0x0000357a;
        public static final int nsdk_commute_care_road_setting_now = 0x0000357b;
        public static final int nsdk_commute_care_toad_setting_tip_main_title = 0x0000357c;
        public static final int nsdk_commute_care_toad_setting_tip_sub_title = 0x0000357d;
        public static final int nsdk_commute_concern_road_tip_0 = 0x0000357e;
        public static final int nsdk_commute_concern_road_tip_1 = 0x0000357f;
        public static final int nsdk_commute_concern_road_tip_2 = 0x00003580;
        public static final int nsdk_commute_concern_road_title = 0x00003581;
        public static final int nsdk_commute_countdown_timer_exit_navi = 0x00003582;
        public static final int nsdk_commute_exit_navi = 0x00003583;
        public static final int nsdk_commute_guide_exit_navi_tick = 0x00003584;
        public static final int nsdk_commute_guide_persist_check_ele_eye = 0x00003585;
        public static final int nsdk_commute_guide_re_cal_ing = 0x00003586;
        public static final int nsdk_commute_guide_route_tab_item_reroute_plan = 0x00003587;
        public static final int nsdk_commute_guide_user_cause_re_cal_fail = 0x00003588;
        public static final int nsdk_commute_guide_user_cause_re_cal_start = 0x00003589;
        public static final int nsdk_commute_guide_user_cause_re_cal_success = 0x0000358a;
        public static final int nsdk_commute_notify_gps_weak = 0x0000358b;
        public static final int nsdk_commute_reroute_plan = 0x0000358c;
        public static final int nsdk_commute_route_plan_fail_main_tip = 0x0000358d;
        public static final int nsdk_commute_route_plan_fail_retry_ing = 0x0000358e;
        public static final int nsdk_commute_route_plan_fail_sub_tip = 0x0000358f;
        public static final int nsdk_commute_setting_ele_eye_sound_sub_title = 0x00003590;
        public static final int nsdk_commute_setting_ele_eye_sound_title = 0x00003591;
        public static final int nsdk_commute_setting_help_sub_title = 0x00003592;
        public static final int nsdk_commute_setting_help_title = 0x00003593;
        public static final int nsdk_commute_setting_road_sub_title = 0x00003594;
        public static final int nsdk_commute_setting_road_title = 0x00003595;
        public static final int nsdk_commute_setting_sound_sub_title = 0x00003596;
        public static final int nsdk_commute_setting_sound_title = 0x00003597;
        public static final int nsdk_commute_setting_title = 0x00003598;
        public static final int nsdk_commute_setting_turn_sound_sub_title = 0x00003599;
        public static final int nsdk_commute_setting_turn_sound_title = 0x0000359a;
        public static final int nsdk_commute_switch = 0x0000359b;
        public static final int nsdk_commute_user_guide_ensure_use_function = 0x0000359c;
        public static final int nsdk_commute_user_guide_ensure_user_function_tip = 0x0000359d;
        public static final int nsdk_commute_user_guide_ignore_function = 0x0000359e;
        public static final int nsdk_commute_user_guide_licence_entrance = 0x0000359f;
        public static final int nsdk_commute_user_guide_licence_tip = 0x000035a0;
        public static final int nsdk_commute_user_guide_tip_0 = 0x000035a1;
        public static final int nsdk_commute_user_guide_tip_1 = 0x000035a2;
        public static final int nsdk_day_night_guide_auto_main_title = 0x000035a3;
        public static final int nsdk_day_night_guide_auto_sub_title = 0x000035a4;
        public static final int nsdk_day_night_guide_day_mian_title = 0x000035a5;
        public static final int nsdk_day_night_guide_day_sub_title = 0x000035a6;
        public static final int nsdk_day_night_guide_title = 0x000035a7;
        public static final int nsdk_diy_speak_items_common_guide = 0x000035a8;
        public static final int nsdk_diy_speak_items_detail = 0x000035a9;
        public static final int nsdk_diy_speak_items_detail_tips = 0x000035aa;
        public static final int nsdk_diy_speak_items_novice_guide = 0x000035ab;
        public static final int nsdk_diy_speak_items_simple = 0x000035ac;
        public static final int nsdk_diy_speak_items_simple_tips = 0x000035ad;
        public static final int nsdk_diy_speak_items_standard = 0x000035ae;
        public static final int nsdk_diy_speak_items_standard_tips = 0x000035af;
        public static final int nsdk_diy_speak_items_user_define = 0x000035b0;
        public static final int nsdk_diy_speak_items_user_define_tips = 0x000035b1;
        public static final int nsdk_diy_speak_items_veteran_guide = 0x000035b2;
        public static final int nsdk_diy_speak_page_title = 0x000035b3;
        public static final int nsdk_future_trip_add_to_assistant = 0x000035b4;
        public static final int nsdk_future_trip_add_to_assistant_success = 0x000035b5;
        public static final int nsdk_future_trip_route_result_bottom_entrance = 0x000035b6;
        public static final int nsdk_future_trip_route_result_eta_panel_entrance = 0x000035b7;
        public static final int nsdk_future_trip_time_picker_title = 0x000035b8;
        public static final int nsdk_ipo_navi_remaining = 0x000035b9;
        public static final int nsdk_ipo_navi_route_prefer = 0x000035ba;
        public static final int nsdk_ipo_navi_title = 0x000035bb;
        public static final int nsdk_ipo_navi_to_nav = 0x000035bc;
        public static final int nsdk_light_navi_avoid_has_route_toast = 0x000035bd;
        public static final int nsdk_light_navi_avoid_jam_tip_format = 0x000035be;
        public static final int nsdk_light_navi_avoid_jam_tip_has_route = 0x000035bf;
        public static final int nsdk_light_navi_avoid_ugc_tip_has_route = 0x000035c0;
        public static final int nsdk_light_navi_cal_fail_carry_on = 0x000035c1;
        public static final int nsdk_light_navi_clear = 0x000035c2;
        public static final int nsdk_light_navi_cur_route = 0x000035c3;
        public static final int nsdk_light_navi_exit = 0x000035c4;
        public static final int nsdk_light_navi_first_use_power_tip = 0x000035c5;
        public static final int nsdk_light_navi_goto_navi_by_voice_fail = 0x000035c6;
        public static final int nsdk_light_navi_label_prefix = 0x000035c7;
        public static final int nsdk_light_navi_limit_disable = 0x000035c8;
        public static final int nsdk_light_navi_limit_enable = 0x000035c9;
        public static final int nsdk_light_navi_nearby_search_fail = 0x000035ca;
        public static final int nsdk_light_navi_nearby_search_ing = 0x000035cb;
        public static final int nsdk_light_navi_nearby_search_no_result = 0x000035cc;
        public static final int nsdk_light_navi_nearby_search_no_result_around = 0x000035cd;
        public static final int nsdk_light_navi_nearby_search_no_result_rec = 0x000035ce;
        public static final int nsdk_light_navi_nearby_search_no_result_voice = 0x000035cf;
        public static final int nsdk_light_navi_over_speed_tip = 0x000035d0;
        public static final int nsdk_light_navi_rc_disable = 0x000035d1;
        public static final int nsdk_light_navi_rc_enable = 0x000035d2;
        public static final int nsdk_light_navi_save_power_disable = 0x000035d3;
        public static final int nsdk_light_navi_save_power_enable = 0x000035d4;
        public static final int nsdk_light_navi_sound_disable = 0x000035d5;
        public static final int nsdk_light_navi_sound_enable = 0x000035d6;
        public static final int nsdk_light_navi_sound_guide_pop = 0x000035d7;
        public static final int nsdk_light_navi_title = 0x000035d8;
        public static final int nsdk_light_navi_tool_box_item_title_cond = 0x000035d9;
        public static final int nsdk_light_navi_tool_box_item_title_plate = 0x000035da;
        public static final int nsdk_light_navi_tool_box_item_title_power = 0x000035db;
        public static final int nsdk_light_navi_tool_box_item_title_report = 0x000035dc;
        public static final int nsdk_light_navi_tool_box_item_title_search = 0x000035dd;
        public static final int nsdk_light_navi_tool_box_item_title_share = 0x000035de;
        public static final int nsdk_light_navi_tool_box_item_title_sound = 0x000035df;
        public static final int nsdk_light_navi_voice_change_route_fail = 0x000035e0;
        public static final int nsdk_light_navi_will_quit = 0x000035e1;
        public static final int nsdk_light_navi_yaw_fail = 0x000035e2;
        public static final int nsdk_limit_voice_close_tip = 0x000035e3;
        public static final int nsdk_limit_voice_close_tip_no = 0x000035e4;
        public static final int nsdk_limit_voice_close_tip_yes = 0x000035e5;
        public static final int nsdk_limit_voice_not_set = 0x000035e6;
        public static final int nsdk_limit_voice_open_tip = 0x000035e7;
        public static final int nsdk_location_share_usage_rule = 0x000035e8;
        public static final int nsdk_network_not_available = 0x000035e9;
        public static final int nsdk_open_vdr_location_tips = 0x000035ea;
        public static final int nsdk_road_cond_can_refresh_cancel = 0x000035eb;
        public static final int nsdk_road_cond_can_refresh_confirm = 0x000035ec;
        public static final int nsdk_road_cond_can_refresh_warning = 0x000035ed;
        public static final int nsdk_road_cond_refresh_fail = 0x000035ee;
        public static final int nsdk_road_cond_refresh_ing = 0x000035ef;
        public static final int nsdk_road_cond_refresh_succ = 0x000035f0;
        public static final int nsdk_road_cond_refresh_warning = 0x000035f1;
        public static final int nsdk_road_cond_refresh_warning_confirm = 0x000035f2;
        public static final int nsdk_route_result_add_notice = 0x000035f3;
        public static final int nsdk_route_result_add_to_assistant = 0x000035f4;
        public static final int nsdk_route_result_add_to_assistant_ever_done = 0x000035f5;
        public static final int nsdk_route_result_add_to_assistant_fail = 0x000035f6;
        public static final int nsdk_route_result_add_to_assistant_success = 0x000035f7;
        public static final int nsdk_route_result_already_favorite_route = 0x000035f8;
        public static final int nsdk_route_result_bubble_avoid_jam = 0x000035f9;
        public static final int nsdk_route_result_bubble_broadcast_content = 0x000035fa;
        public static final int nsdk_route_result_bubble_cancel_favorite = 0x000035fb;
        public static final int nsdk_route_result_bubble_to_commute_nav = 0x000035fc;
        public static final int nsdk_route_result_bubble_to_online = 0x000035fd;
        public static final int nsdk_route_result_bubble_weather_guide = 0x000035fe;
        public static final int nsdk_route_result_cancel = 0x000035ff;
        public static final int nsdk_route_result_car_family = 0x00003600;
        public static final int nsdk_route_result_charging_station = 0x00003601;
        public static final int nsdk_route_result_complete = 0x00003602;
        public static final int nsdk_route_result_depart_time = 0x00003603;
        public static final int nsdk_route_result_detail_end_point = 0x00003604;
        public static final int nsdk_route_result_detail_start_point = 0x00003605;
        public static final int nsdk_route_result_favorite_route = 0x00003606;
        public static final int nsdk_route_result_favorite_route_simple = 0x00003607;
        public static final int nsdk_route_result_favorite_route_unusable_toast = 0x00003608;
        public static final int nsdk_route_result_future_trip_depart_now = 0x00003609;
        public static final int nsdk_route_result_future_trip_time_invalid = 0x0000360a;
        public static final int nsdk_route_result_future_trip_title = 0x0000360b;
        public static final int nsdk_route_result_is_hotspot_notification = 0x0000360c;
        public static final int nsdk_route_result_is_wifi_notification = 0x0000360d;
        public static final int nsdk_route_result_limit_cal = 0x0000360e;
        public static final int nsdk_route_result_limit_disable = 0x0000360f;
        public static final int nsdk_route_result_limit_enable = 0x00003610;
        public static final int nsdk_route_result_location_share = 0x00003611;
        public static final int nsdk_route_result_long_distance_weather_error_toast = 0x00003612;
        public static final int nsdk_route_result_long_distance_weather_no_result_toast = 0x00003613;
        /**
         * This is the highest value in the class, 0x00003614. Any field added after it in name
         * order and keeping the step of one would get 0x00003615.
         */
        public static final int nsdk_route_result_nearby_search = 0x00003614;
    }
}

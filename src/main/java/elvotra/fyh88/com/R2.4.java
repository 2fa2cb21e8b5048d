package elvotra.fyh88.com;

/**
 * Holder for int constants grouped by kind in nested classes. Every field is static final with a
 * literal value, so each is a compile-time constant. That lets it appear in annotation arguments
 * and switch case labels. It also means javac copies the number into every class that reads it, so
 * changing a value only takes effect in callers that are recompiled.
 */
public final class R2 {

	/**
	 * Constants in this group run without gaps from 4510 to 4813, which is 4813 - 4510 + 1 = 304
	 * entries. Names are in ascending character order, and each value is one more than the one
	 * before it. Adding a name in the middle therefore moves every later value up by one unless
	 * the new entry is given a value outside this run.
	 */
	public static final class drawable {
		/**
		 * This is the lowest value in the group. The group's range does not overlap the ids group,
		 * which starts at 12168, so a number alone tells which of the two groups it came from.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 4510;
		public static final int abc_action_bar_item_background_material = 4511;
		public static final int abc_btn_borderless_material = 4512;
		public static final int abc_btn_check_material = 4513;
		public static final int abc_btn_check_to_on_mtrl_000 = 4514;
		public static final int abc_btn_check_to_on_mtrl_015 = 4515;
		public static final int abc_btn_colored_material = 4516;
		public static final int abc_btn_default_mtrl_shape = 4517;
		public static final int abc_btn_radio_material = 4518;
		public static final int abc_btn_radio_to_on_mtrl_000 = 4519;
		public static final int abc_btn_radio_to_on_mtrl_015 = 4520;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 4521;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 4522;
		public static final int abc_cab_background_internal_bg = 4523;
		public static final int abc_cab_background_top_material = 4524;
		public static final int abc_cab_background_top_mtrl_alpha = 4525;
		public static final int abc_control_background_material = 4526;
		public static final int abc_dialog_material_background = 4527;
		public static final int abc_edit_text_material = 4528;
		public static final int abc_ic_ab_back_material = 4529;
		public static final int abc_ic_arrow_drop_right_black_24dp = 4530;
		public static final int abc_ic_clear_material = 4531;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 4532;
		public static final int abc_ic_go_search_api_material = 4533;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 4534;
		public static final int abc_ic_menu_cut_mtrl_alpha = 4535;
		public static final int abc_ic_menu_overflow_material = 4536;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 4537;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 4538;
		public static final int abc_ic_menu_share_mtrl_alpha = 4539;
		public static final int abc_ic_search_api_material = 4540;
		public static final int abc_ic_star_black_16dp = 4541;
		public static final int abc_ic_star_black_36dp = 4542;
		public static final int abc_ic_star_black_48dp = 4543;
		public static final int abc_ic_star_half_black_16dp = 4544;
		public static final int abc_ic_star_half_black_36dp = 4545;
		public static final int abc_ic_star_half_black_48dp = 4546;
		public static final int abc_ic_voice_search_api_material = 4547;
		public static final int abc_item_background_holo_dark = 4548;
		public static final int abc_item_background_holo_light = 4549;
		public static final int abc_list_divider_material = 4550;
		public static final int abc_list_divider_mtrl_alpha = 4551;
		public static final int abc_list_focused_holo = 4552;
		public static final int abc_list_longpressed_holo = 4553;
		public static final int abc_list_pressed_holo_dark = 4554;
		public static final int abc_list_pressed_holo_light = 4555;
		public static final int abc_list_selector_background_transition_holo_dark = 4556;
		public static final int abc_list_selector_background_transition_holo_light = 4557;
		public static final int abc_list_selector_disabled_holo_dark = 4558;
		public static final int abc_list_selector_disabled_holo_light = 4559;
		public static final int abc_list_selector_holo_dark = 4560;
		public static final int abc_list_selector_holo_light = 4561;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 4562;
		public static final int abc_popup_background_mtrl_mult = 4563;
		public static final int abc_ratingbar_indicator_material = 4564;
		public static final int abc_ratingbar_material = 4565;
		public static final int abc_ratingbar_small_material = 4566;
		public static final int abc_scrubber_control_off_mtrl_alpha = 4567;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 4568;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 4569;
		public static final int abc_scrubber_primary_mtrl_alpha = 4570;
		public static final int abc_scrubber_track_mtrl_alpha = 4571;
		public static final int abc_seekbar_thumb_material = 4572;
		public static final int abc_seekbar_tick_mark_material = 4573;
		public static final int abc_seekbar_track_material = 4574;
		public static final int abc_spinner_mtrl_am_alpha = 4575;
		public static final int abc_spinner_textfield_background_material = 4576;
		public static final int abc_switch_thumb_material = 4577;
		public static final int abc_switch_track_mtrl_alpha = 4578;
		public static final int abc_tab_indicator_material = 4579;
		public static final int abc_tab_indicator_mtrl_alpha = 4580;
		public static final int abc_text_cursor_material = 4581;
		public static final int abc_text_select_handle_left_mtrl_dark = 4582;
		public static final int abc_text_select_handle_left_mtrl_light = 4583;
		public static final int abc_text_select_handle_middle_mtrl_dark = 4584;
		public static final int abc_text_select_handle_middle_mtrl_light = 4585;
		public static final int abc_text_select_handle_right_mtrl_dark = 4586;
		public static final int abc_text_select_handle_right_mtrl_light = 4587;
		public static final int abc_textfield_activated_mtrl_alpha = 4588;
		public static final int abc_textfield_default_mtrl_alpha = 4589;
		public static final int abc_textfield_search_activated_mtrl_alpha = 4590;
		public static final int abc_textfield_search_default_mtrl_alpha = 4591;
		public static final int abc_textfield_search_material = 4592;
		public static final int abc_vector_test = 4593;
		public static final int avd_hide_password = 4594;
		public static final int avd_show_password = 4595;
		/**
		 * Blank lines and indentation changes below do not restart or skip the numbering. This
		 * entry is 4596 and the next is 4597.
		 */
		public static final int background_corner = 4596;

		public static final int bg_gf_crop_texture = 4597;
        /**
         * The bnav_ entries keep the same ascending order by full name. For example,
         * bnav_bear_wait_end (4598) sorts before bnav_bear_wait_middle (4599).
         */
        public static final int bnav_bear_wait_end = 4598;
        public static final int bnav_bear_wait_middle = 4599;
        public static final int bnav_bg_rr_detail_vertical_line = 4600;

        public static final int bnav_bg_to_nav = 4601;
        public static final int bnav_bg_voice_panel_land = 4602;

        public static final int bnav_bg_will_arrive = 4603;
        public static final int bnav_card_recycleview_itemdecoration = 4604;
        public static final int bnav_common_bg_mask_night = 4605;
        public static final int bnav_common_bg_pressed_mask = 4606;
        public static final int bnav_common_bg_pressed_mask_night = 4607;
        public static final int bnav_common_bg_pressed_mask_selector = 4608;
        public static final int bnav_common_btn_poi_dragon_selector = 4609;
        public static final int bnav_common_button_selector = 4610;
        public static final int bnav_common_button_selector_night = 4611;
        public static final int bnav_common_button_shape_ipo_background = 4612;
        public static final int bnav_common_button_shape_normal = 4613;
        public static final int bnav_common_button_shape_normal_night = 4614;
        public static final int bnav_common_button_shape_pressed = 4615;
        public static final int bnav_common_button_shape_pressed_night = 4616;
        public static final int bnav_common_check_box_checked = 4617;
        public static final int bnav_common_click_bg_normal = 4618;
        public static final int bnav_common_click_bg_normal_night = 4619;
        public static final int bnav_common_click_bg_pressed = 4620;
        public static final int bnav_common_click_bg_pressed_night = 4621;
        public static final int bnav_common_cp_button_selector = 4622;
        public static final int bnav_common_cp_button_selector_night = 4623;
        public static final int bnav_common_cp_refresh_button_selector = 4624;
        public static final int bnav_common_cp_refresh_button_selector_night = 4625;
        public static final int bnav_common_cp_road_cond_button_selector = 4626;
        public static final int bnav_common_cp_road_cond_button_selector_night = 4627;
        public static final int bnav_common_cp_ugc_button_selector = 4628;
        public static final int bnav_common_ic_refresh_down = 4629;
        public static final int bnav_common_line_horizontal = 4630;
        public static final int bnav_common_line_horizontal_night = 4631;
        public static final int bnav_common_line_vertical = 4632;
        public static final int bnav_common_progress_cycle = 4633;
        public static final int bnav_common_ugc_bground_selector = 4634;
        public static final int bnav_common_ugc_blue_button_selector = 4635;
        public static final int bnav_common_ugc_blue_corners_button_selector = 4636;
        public static final int bnav_common_ugc_gray_button_selector = 4637;
        public static final int bnav_common_ugc_grid_item_selector = 4638;
        public static final int bnav_common_ugc_report_img_pressed = 4639;
        public static final int bnav_common_ugc_sub_item_txt_selector = 4640;
        public static final int bnav_common_ugc_text_selector = 4641;
        public static final int bnav_cr_nearby_search_divide_line = 4642;
        public static final int bnav_cr_nearby_search_select_search_background = 4643;
        public static final int bnav_drawable_rg_vdr_signal = 4644;
        public static final int bnav_drawable_set_off = 4645;
        public static final int bnav_future_trip_main_panel_top_edge_left_iv_selector = 4646;
        public static final int bnav_future_trip_main_panel_top_edge_right_iv_selector = 4647;
        public static final int bnav_guide_panel_default_mode_setting_land_selector = 4648;
        public static final int bnav_guide_panel_default_mode_setting_land_selector_night = 4649;
        public static final int bnav_guide_panel_default_mode_setting_selector = 4650;
        public static final int bnav_guide_panel_default_mode_setting_selector_night = 4651;
        public static final int bnav_guide_panel_simple_mode_setting_land_selector = 4652;
        public static final int bnav_guide_panel_simple_mode_setting_land_selector_night = 4653;
        public static final int bnav_guide_panel_simple_mode_setting_selector = 4654;
        public static final int bnav_guide_panel_simple_mode_setting_selector_night = 4655;
        public static final int bnav_hw_subscript_selector = 4656;
        public static final int bnav_icon_gcoding = 4657;
        public static final int bnav_image_checkbox_dialog_button_selector = 4658;
        public static final int bnav_image_text_dialog_button_selector = 4659;
        public static final int bnav_interval_camera_bg = 4660;
        public static final int bnav_interval_camera_land_bg = 4661;
        public static final int bnav_interval_speed_bottom_panel_bg = 4662;
        public static final int bnav_interval_speed_bottom_panel_bg_night = 4663;
        public static final int bnav_interval_speed_bottom_panel_red_bg = 4664;
        public static final int bnav_interval_speed_logo_text_bg = 4665;
        public static final int bnav_light_tab_bottom_triangle = 4666;
        public static final int bnav_lineframe_button_selector = 4667;
        public static final int bnav_lineframe_button_selector_night = 4668;
        public static final int bnav_lineframe_button_shape_normal = 4669;
        public static final int bnav_lineframe_button_shape_normal_night = 4670;
        public static final int bnav_lineframe_button_shape_pressed = 4671;
        public static final int bnav_lineframe_button_shape_pressed_night = 4672;
        public static final int bnav_moresetting_map_switch_land_selector = 4673;
        public static final int bnav_moresetting_map_switch_land_selector_night = 4674;
        public static final int bnav_moresetting_map_switch_selector = 4675;
        public static final int bnav_moresetting_map_switch_selector_night = 4676;
        public static final int bnav_moresetting_road_condition_bar_land_selector = 4677;
        public static final int bnav_moresetting_road_condition_bar_land_selector_night = 4678;
        public static final int bnav_moresetting_road_condition_bar_selector = 4679;
        public static final int bnav_moresetting_road_condition_bar_selector_night = 4680;
        public static final int bnav_navi_end_guide_1_bg = 4681;
        public static final int bnav_navi_end_guide_1_iv = 4682;
        public static final int bnav_navi_end_guide_2_bg = 4683;
        public static final int bnav_navi_end_guide_2_iv = 4684;
        public static final int bnav_phonedeclare_agree = 4685;
        public static final int bnav_phonedeclare_disagree = 4686;
        public static final int bnav_phonedeclare_dot = 4687;
        public static final int bnav_pick_in_map_centerpoint = 4688;
        public static final int bnav_poi_list_drag = 4689;
        public static final int bnav_rg_bg_lane_line = 4690;
        public static final int bnav_rg_bg_tool_box = 4691;
        public static final int bnav_rg_bg_tool_box_loading = 4692;
        public static final int bnav_rg_bg_tool_box_loading_night = 4693;
        public static final int bnav_rg_bg_tool_box_night = 4694;
        public static final int bnav_rg_bg_tool_box_no_alpha = 4695;
        public static final int bnav_rg_bg_tool_box_no_alpha_night = 4696;
        public static final int bnav_rg_cp_bluetooth_btn_tips_bg = 4697;
        public static final int bnav_rg_guide_top_panel = 4698;
        public static final int bnav_rg_guide_top_panel_night = 4699;
        public static final int bnav_rg_route_name_bg = 4700;
        public static final int bnav_rg_route_name_bg_night = 4701;
        public static final int bnav_rg_toolbox_bottombar_land_item_bg = 4702;
        public static final int bnav_rg_toolbox_bottombar_land_item_bg_night = 4703;
        public static final int bnav_rg_toolbox_main_menu_pressed_bg = 4704;
        public static final int bnav_rg_toolbox_main_menu_pressed_bg_night = 4705;
        public static final int bnav_rg_toolbox_quit_pressed_bg = 4706;
        public static final int bnav_rg_toolbox_quit_pressed_bg_night = 4707;
        public static final int bnav_rg_voice_panel_guide_info = 4708;
        public static final int bnav_rg_voice_panel_guide_info_night = 4709;
        public static final int bnav_rg_voice_panel_voice_info = 4710;
        public static final int bnav_rg_voice_panel_voice_info_night = 4711;
        public static final int bnav_route_banner_yellow_red_bg = 4712;
        public static final int bnav_route_banner_yellow_tips_close = 4713;
        public static final int bnav_route_banner_yellow_tips_close_white = 4714;
        public static final int bnav_route_banner_yellow_white_bg = 4715;
        public static final int bnav_route_banner_yellow_yaw_bg = 4716;
        public static final int bnav_rp_ic_drag_default_night = 4717;
        public static final int bnav_selector_diy_speak_default = 4718;
        public static final int bnav_selector_diy_speak_radio_group = 4719;
        public static final int bnav_setting_car_plate_input_day_bg = 4720;
        public static final int bnav_setting_car_plate_input_night_bg = 4721;
        public static final int bnav_setting_truck_electric_plate_info_bg = 4722;
        public static final int bnav_setting_truck_normal_plate_info_bg = 4723;
        public static final int bnav_setting_truck_trailer_plate_info_bg = 4724;
        public static final int bnav_setting_truck_two_place_plate_info_bg = 4725;
        public static final int bnav_settings_middle_selector = 4726;
        public static final int bnav_settings_multiline_middle_normal = 4727;
        public static final int bnav_settings_multiline_middle_pressed = 4728;
        public static final int bnav_shape_drawable_divider_ddd = 4729;
        public static final int bnav_shape_drawable_round_b_white = 4730;
        public static final int bnav_shape_du = 4731;
        public static final int bnav_tab_background = 4732;
        public static final int bnav_titlebar_back_bg_normal = 4733;
        public static final int bnav_titlebar_back_bg_press = 4734;
        public static final int bnav_titlebar_back_bg_selector = 4735;
        public static final int bnav_titlebar_btn_bg_normal = 4736;
        public static final int bnav_titlebar_btn_bg_normal_night = 4737;
        public static final int bnav_titlebar_btn_bg_press = 4738;
        public static final int bnav_titlebar_btn_bg_press_night = 4739;
        public static final int bnav_titlebar_btn_bg_selector = 4740;
        public static final int bnav_titlebar_btn_bg_selector_night = 4741;
        public static final int bnav_titlebar_btn_transparent_bg_selector = 4742;
        public static final int bnav_titlebar_btn_transparent_bg_selector_night = 4743;
        public static final int bnav_titlebar_close_bg_normal = 4744;
        public static final int bnav_titlebar_close_bg_normal_b = 4745;

        /**
         * The numbering stays consecutive across this spacing: 4745, 4746, 4747.
         */
        public static final int bnav_titlebar_ic_back_new = 4746;

        public static final int bnav_titlebar_ic_back_new_white = 4747;
        public static final int bnav_titlebar_ic_back_normal = 4748;
        public static final int bnav_titlebar_ic_back_normal_black = 4749;
        public static final int bnav_titlebar_ic_back_normal_night = 4750;
        public static final int bnav_traffic_light_selector = 4751;
        public static final int bnav_truck_aboidance_text_info_bg = 4752;
        public static final int bnav_truck_perimeter_tab_bg_selected_false = 4753;
        public static final int bnav_truck_perimeter_tab_bg_selector = 4754;
        public static final int bnav_tv_background = 4755;
        public static final int bnav_ugc_preview_back_white = 4756;
        public static final int bnav_ugc_preview_delete_icon = 4757;
        public static final int bnav_ugc_preview_pic_indicator_selected = 4758;
        public static final int bnav_ugc_preview_pic_indicator_unselected = 4759;
        public static final int bnav_ugc_replenish_details_dash_line = 4760;
        public static final int bnav_user_cur_milea_bg = 4761;
        public static final int bnav_user_right_upgrade_tips_arrow = 4762;
        public static final int bnav_user_right_upgrade_tips_bg = 4763;
        public static final int bnav_voice_audition_loading = 4764;
        public static final int bnav_voice_audition_loading_anim = 4765;
        public static final int bnav_voice_audition_play = 4766;
        public static final int bnav_voice_audition_stop = 4767;
        public static final int bnav_voice_bar_close = 4768;
        public static final int bnav_voice_bar_close_night = 4769;
        public static final int bnav_voice_contentview_bg_shape = 4770;
        public static final int bnav_voice_contentview_bg_shape_land = 4771;
        public static final int bnav_voice_download_progress = 4772;
        public static final int bnav_voice_main_view_shape = 4773;
        public static final int bnav_voice_popupwindow_main_item_bg = 4774;
        public static final int bnav_voice_tip_window_cancel_bg = 4775;
        public static final int bnav_voice_video_play = 4776;
        public static final int bnav_voice_view_divider = 4777;
        public static final int bnav_voicecocentanimview_tips = 4778;
        public static final int bnav_voicecocentanimview_tips_night = 4779;
        public static final int bnav_voicecontentanimview_tips_bg = 4780;
        public static final int bnav_voicecontentanimview_tips_bg_night = 4781;

        /**
         * The btn_ entries continue directly from the last bnav_ value 4781. btn_concat is 4782.
         */
        public static final int btn_concat = 4782;
        public static final int btn_delete = 4783;
        public static final int btn_flash_selector = 4784;
        public static final int btn_gray_press = 4785;
        public static final int btn_gray_selector = 4786;
        public static final int btn_message_press_style = 4787;
        public static final int btn_press = 4788;
        public static final int btn_record = 4789;
        public static final int btn_selector = 4790;
		/**
		 * Only the indentation changes here. The value 4791 follows btn_selector at 4790 without a
		 * gap.
		 */
		public static final int btn_style_frame_black25 = 4791;
		public static final int btn_style_frame_gray = 4792;
		public static final int btn_style_frame_noblack25 = 4793;
		public static final int btn_style_frame_purple25 = 4794;
		public static final int btn_style_frame_red = 4795;
		public static final int btn_style_frame_red25 = 4796;
		public static final int btn_style_frame_red_mj = 4797;
		public static final int btn_style_left_noradius_white = 4798;
		public static final int btn_style_left_one_radius_gray = 4799;
		public static final int btn_style_left_radius_gray = 4800;
		public static final int btn_style_left_radius_red = 4801;
		public static final int btn_style_left_radius_white = 4802;
		public static final int btn_style_left_radius_yellow = 4803;
		public static final int btn_style_noblack25 = 4804;
		public static final int btn_style_right_noradius_white = 4805;
		public static final int btn_style_right_one_radius_red = 4806;
		public static final int btn_style_right_radius_gray = 4807;
		public static final int btn_style_right_radius_red = 4808;
		public static final int btn_style_right_radius_white = 4809;
		public static final int btn_style_shopping_detail_white = 4810;
		public static final int btn_style_show = 4811;
		public static final int btn_style_top_radius_white = 4812;
		/**
		 * This is the highest value in the group. Used as a switch case label together with
		 * another constant of the same value, it would fail to compile as a duplicate label. That
		 * is why values within the group must stay distinct.
		 */
		public static final int btn_style_warehouse_add = 4813;


}

	/**
	 * Constants in this group run without gaps from 12168 to 12230, which is 12230 - 12168 + 1 =
	 * 63 entries. They also follow the names' ascending character order. A name may be reused in
	 * the drawable group without a clash, because the two nested classes are separate scopes. A
	 * name that appears twice in this group will not compile.
	 */
	public static final class id {
        /**
         * This is the lowest value in the group, and it lies above every value in the drawable
         * group.
         */
        public static final int voice_webview = 12168;
        public static final int volume_blue_title = 12169;
        public static final int vp_add_new_bank = 12170;
        public static final int vp_commission_detail = 12171;
        public static final int vp_commission_group = 12172;
        public static final int vp_contest_list = 12173;
        public static final int vp_logistics = 12174;
        public static final int vp_pager = 12175;
        public static final int vp_shop_manager = 12176;
        public static final int vp_show_design = 12177;
        public static final int vp_statistics = 12178;
        public static final int vw_content_anim = 12179;
        public static final int vw_head = 12180;
        public static final int walk_navi_container = 12181;
        public static final int walk_navi_tv = 12182;
        public static final int watch_touch = 12183;
        /**
         * Ordering compares character codes, and upper-case letters sort before lower-case ones.
         * That is why weChat (12184) comes before weather (12185).
         */
        public static final int weChat = 12184;
        public static final int weather_describe = 12185;
        public static final int webView = 12186;
        public static final int will_arrive = 12187;
        public static final int withText = 12188;
        public static final int wrap = 12189;
        public static final int wrap_content = 12190;
        /**
         * In the same ordering, 'P' sorts before '_'. So wvPopwin (12191) comes before
         * wv_bottom_detail (12192).
         */
        public static final int wvPopwin = 12191;
        public static final int wv_bottom_detail = 12192;
        public static final int wv_factory_detail = 12193;
        public static final int wv_recruit_factory = 12194;
        public static final int wv_register_protocol = 12195;
        public static final int wv_shopping_detail = 12196;
        public static final int wv_test = 12197;
        public static final int wv_works_detail = 12198;
        public static final int xd_voice_always_container = 12199;
        public static final int xd_voice_btn = 12200;
        public static final int xd_voice_btn_tips = 12201;
        public static final int year = 12202;
        public static final int yellow_banner_container = 12203;
        public static final int yellow_banner_container_bak = 12204;
        public static final int yellow_banner_container_car_result = 12205;
        public static final int yellow_banner_content = 12206;
        public static final int yellow_banner_half_screen_view_container = 12207;
        public static final int yellow_banner_red_tool = 12208;
        public static final int yellow_tips_close = 12209;
        public static final int yellow_tips_close_iv = 12210;
        public static final int yellow_tips_container = 12211;
        public static final int yellow_tips_content = 12212;
        public static final int yellow_tips_describe = 12213;
        public static final int yellow_tips_iv = 12214;
        public static final int yellow_tips_permit_limit_btn = 12215;
        public static final int yellow_tips_sub_title = 12216;
        public static final int yellow_tips_title = 12217;
        public static final int yellow_tips_tv = 12218;
        public static final int ylw_tip = 12219;
        public static final int zxing_back_button = 12220;
        public static final int zxing_barcode_scanner = 12221;
        public static final int zxing_barcode_surface = 12222;
        public static final int zxing_camera_error = 12223;
        public static final int zxing_decode = 12224;
        public static final int zxing_decode_failed = 12225;
        public static final int zxing_decode_succeeded = 12226;
        public static final int zxing_possible_result_points = 12227;
        public static final int zxing_prewiew_size_ready = 12228;
        public static final int zxing_status_view = 12229;
        /**
         * This is the highest value in the group. Since the values are consecutive, 12230 - 12168
         * gives 62 as this entry's position counted from zero.
         */
        public static final int zxing_viewfinder_view = 12230;
	}

}

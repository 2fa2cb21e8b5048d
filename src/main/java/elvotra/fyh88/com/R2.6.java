package elvotra.fyh88.com;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * Java copies the number into every class that reads it. If a value is changed here, callers
 * compiled earlier keep the old number until they are recompiled as well. Because they are
 * constants, these fields can also be used as switch case labels and as annotation element values,
 * where ordinary fields are not allowed.
 */
public final class R2 {

    /**
     * The nested classes are static, so they are used as R2.dimen.name with no R2 instance. They
     * are final, so they cannot be subclassed.
     */
    public static final class dimen {

        /**
         * Dimen values run from 1856 to 1898 in steps of one, 43 entries, in name order. No two
         * fields in this file share a value, and the dimen and drawable ranges do not overlap.
         * Code that tells entries apart by number alone, such as a switch over these constants,
         * relies on that. Two equal values in one switch would fail to compile as duplicate case
         * labels.
         */
        public static final int abc_action_bar_content_inset_material = 1856;
        public static final int abc_action_bar_content_inset_with_nav = 1857;
        public static final int abc_action_bar_default_height_material = 1858;
        public static final int abc_action_bar_default_padding_end_material = 1859;
        public static final int abc_action_bar_default_padding_start_material = 1860;
        public static final int abc_action_bar_elevation_material = 1861;
        public static final int abc_action_bar_icon_vertical_padding_material = 1862;
        public static final int abc_action_bar_overflow_padding_end_material = 1863;
        public static final int abc_action_bar_overflow_padding_start_material = 1864;
        public static final int abc_action_bar_stacked_max_height = 1865;
        public static final int abc_action_bar_stacked_tab_max_width = 1866;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1867;
        public static final int abc_action_bar_subtitle_top_margin_material = 1868;
        public static final int abc_action_button_min_height_material = 1869;
        public static final int abc_action_button_min_width_material = 1870;
        public static final int abc_action_button_min_width_overflow_material = 1871;
        public static final int abc_alert_dialog_button_bar_height = 1872;
        public static final int abc_alert_dialog_button_dimen = 1873;
        public static final int abc_button_inset_horizontal_material = 1874;
        public static final int abc_button_inset_vertical_material = 1875;
        public static final int abc_button_padding_horizontal_material = 1876;
        public static final int abc_button_padding_vertical_material = 1877;
        public static final int abc_cascading_menus_min_smallest_width = 1878;
        public static final int abc_config_prefDialogWidth = 1879;
        public static final int abc_control_corner_material = 1880;
        public static final int abc_control_inset_material = 1881;
        public static final int abc_control_padding_material = 1882;
        public static final int abc_dialog_corner_radius_material = 1883;
        public static final int abc_dialog_fixed_height_major = 1884;
        public static final int abc_dialog_fixed_height_minor = 1885;
        public static final int abc_dialog_fixed_width_major = 1886;
        public static final int abc_dialog_fixed_width_minor = 1887;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 1888;
        public static final int abc_dialog_list_padding_top_no_title = 1889;
        public static final int abc_dialog_min_width_major = 1890;
        public static final int abc_dialog_min_width_minor = 1891;
        public static final int abc_dialog_padding_material = 1892;
        public static final int abc_dialog_padding_top_material = 1893;
        public static final int abc_dialog_title_divider_material = 1894;
        public static final int abc_disabled_alpha_material_dark = 1895;
        public static final int abc_disabled_alpha_material_light = 1896;
        public static final int abc_dropdownitem_icon_width = 1897;
        /**
         * 1898 is the last dimen value. Nothing in this file uses 1899 to 6689, so the next group
         * starts at 6690.
         */
        public static final int abc_dropdownitem_text_padding_left = 1898;
    }

    /**
     * Field names are read exactly as written by every caller. Renaming one, even to change its
     * spelling, breaks each reference at compile time, while the numbers stay the same.
     */
    public static final class drawable {

        /**
         * Drawable values run from 6690 to 7012 in steps of one, 323 entries in all, in the same
         * order as the names sort. A new name placed in the middle can only take an unused number
         * by breaking that order, or by renumbering every entry after it. Renumbering changes
         * values that callers have already compiled in.
         */
        public static final int nsdk_ugc_sub_info_fill_sounds_icon = 6690;
        public static final int nsdk_ugc_sub_title_position_select_icon = 6691;
        public static final int nsdk_ugc_trafic_accident_selector = 6692;
        public static final int nsdk_ugc_trafic_jam_selector = 6693;
        public static final int nsdk_ugc_upload = 6694;
        public static final int nsdk_ugc_upload_bg = 6695;
        public static final int nsdk_ugc_upload_main_view_bg = 6696;
        public static final int nsdk_ugc_useful_normal = 6697;
        public static final int nsdk_ugc_useful_selected = 6698;
        public static final int nsdk_ugc_useless_normal = 6699;
        public static final int nsdk_ugc_useless_selected = 6700;
        /**
         * The suffixes 01 to 03 line up with 6701 to 6703, so here the value is 6700 plus the
         * suffix. Unlike the runs below, this one starts at 01, not at 00.
         */
        public static final int nsdk_vdr_location_signal_01 = 6701;
        public static final int nsdk_vdr_location_signal_02 = 6702;
        public static final int nsdk_vdr_location_signal_03 = 6703;
        public static final int nsdk_vdr_location_signal_animation = 6704;
        public static final int nsdk_voice_aid_close = 6705;
        /**
         * The numbered frames 00000 to 00016 are 17 consecutive values, 6706 to 6722. The frame
         * number is the offset from the first one: frame n has the value 6706 + n, so 00010 is
         * 6716. Code that steps through the frames by adding to the first value depends on this
         * run having no gaps, and on no entry being inserted between 00000 and 00016.
         */
        public static final int nsdk_voice_awake_icon_00000 = 6706;
        public static final int nsdk_voice_awake_icon_00001 = 6707;
        public static final int nsdk_voice_awake_icon_00002 = 6708;
        public static final int nsdk_voice_awake_icon_00003 = 6709;
        public static final int nsdk_voice_awake_icon_00004 = 6710;
        public static final int nsdk_voice_awake_icon_00005 = 6711;
        public static final int nsdk_voice_awake_icon_00006 = 6712;
        public static final int nsdk_voice_awake_icon_00007 = 6713;
        public static final int nsdk_voice_awake_icon_00008 = 6714;
        public static final int nsdk_voice_awake_icon_00009 = 6715;
        public static final int nsdk_voice_awake_icon_00010 = 6716;
        public static final int nsdk_voice_awake_icon_00011 = 6717;
        public static final int nsdk_voice_awake_icon_00012 = 6718;
        public static final int nsdk_voice_awake_icon_00013 = 6719;
        public static final int nsdk_voice_awake_icon_00014 = 6720;
        public static final int nsdk_voice_awake_icon_00015 = 6721;
        public static final int nsdk_voice_awake_icon_00016 = 6722;
        public static final int nsdk_voice_banner_default_pic = 6723;
        public static final int nsdk_voice_common_head_view = 6724;
        public static final int nsdk_voice_detail_car = 6725;
        public static final int nsdk_voice_detail_earth = 6726;
        public static final int nsdk_voice_detail_edit_disable = 6727;
        public static final int nsdk_voice_detail_edit_enable = 6728;
        public static final int nsdk_voice_detail_pause = 6729;
        public static final int nsdk_voice_detail_play = 6730;
        public static final int nsdk_voice_dialog_tip_publish_btn_bg = 6731;
        public static final int nsdk_voice_dialog_tip_publish_btn_gary_bg = 6732;
        public static final int nsdk_voice_dialog_tip_publish_btn_selector = 6733;
        public static final int nsdk_voice_download_audition_btn_bg = 6734;
        public static final int nsdk_voice_download_button_bg_blue = 6735;
        public static final int nsdk_voice_download_button_bg_gray = 6736;
        public static final int nsdk_voice_download_pause = 6737;
        public static final int nsdk_voice_download_progressbar = 6738;
        public static final int nsdk_voice_download_resume = 6739;
        public static final int nsdk_voice_download_start = 6740;
        public static final int nsdk_voice_download_undownload = 6741;
        public static final int nsdk_voice_download_undownload_icon = 6742;
        public static final int nsdk_voice_download_used_icon = 6743;
        /**
         * This second numbered run has 27 frames, 00000 to 00026, with values 6744 to 6770. Frame
         * n is 6744 + n, so 00026 is 6770. It is ten frames longer than the run starting at 6706,
         * so the two runs cannot be walked with one shared frame count.
         */
        public static final int nsdk_voice_forbid_awake_icon_00000 = 6744;
        public static final int nsdk_voice_forbid_awake_icon_00001 = 6745;
        public static final int nsdk_voice_forbid_awake_icon_00002 = 6746;
        public static final int nsdk_voice_forbid_awake_icon_00003 = 6747;
        public static final int nsdk_voice_forbid_awake_icon_00004 = 6748;
        public static final int nsdk_voice_forbid_awake_icon_00005 = 6749;
        public static final int nsdk_voice_forbid_awake_icon_00006 = 6750;
        public static final int nsdk_voice_forbid_awake_icon_00007 = 6751;
        public static final int nsdk_voice_forbid_awake_icon_00008 = 6752;
        public static final int nsdk_voice_forbid_awake_icon_00009 = 6753;
        public static final int nsdk_voice_forbid_awake_icon_00010 = 6754;
        public static final int nsdk_voice_forbid_awake_icon_00011 = 6755;
        public static final int nsdk_voice_forbid_awake_icon_00012 = 6756;
        public static final int nsdk_voice_forbid_awake_icon_00013 = 6757;
        public static final int nsdk_voice_forbid_awake_icon_00014 = 6758;
        public static final int nsdk_voice_forbid_awake_icon_00015 = 6759;
        public static final int nsdk_voice_forbid_awake_icon_00016 = 6760;
        public static final int nsdk_voice_forbid_awake_icon_00017 = 6761;
        public static final int nsdk_voice_forbid_awake_icon_00018 = 6762;
        public static final int nsdk_voice_forbid_awake_icon_00019 = 6763;
        public static final int nsdk_voice_forbid_awake_icon_00020 = 6764;
        public static final int nsdk_voice_forbid_awake_icon_00021 = 6765;
        public static final int nsdk_voice_forbid_awake_icon_00022 = 6766;
        public static final int nsdk_voice_forbid_awake_icon_00023 = 6767;
        public static final int nsdk_voice_forbid_awake_icon_00024 = 6768;
        public static final int nsdk_voice_forbid_awake_icon_00025 = 6769;
        public static final int nsdk_voice_forbid_awake_icon_00026 = 6770;
        public static final int nsdk_voice_head_bg = 6771;
        public static final int nsdk_voice_head_bg_night = 6772;
        public static final int nsdk_voice_icon_default_pic = 6773;
        public static final int nsdk_voice_item_download_recommend_bg = 6774;
        public static final int nsdk_voice_item_loading_icon_close = 6775;
        public static final int nsdk_voice_item_loading_icon_del = 6776;
        public static final int nsdk_voice_item_loading_icon_edit = 6777;
        public static final int nsdk_voice_item_loading_icon_publish = 6778;
        public static final int nsdk_voice_item_loading_icon_report = 6779;
        public static final int nsdk_voice_item_loading_icon_share = 6780;
        public static final int nsdk_voice_item_loading_loading = 6781;
        public static final int nsdk_voice_item_loading_rotate = 6782;
        public static final int nsdk_voice_item_more = 6783;
        public static final int nsdk_voice_item_recommend_recommend_bg = 6784;
        public static final int nsdk_voice_item_recommend_tag_level = 6785;
        public static final int nsdk_voice_item_tag_checking = 6786;
        public static final int nsdk_voice_item_tag_checking_fail = 6787;
        public static final int nsdk_voice_item_tag_making = 6788;
        public static final int nsdk_voice_item_tag_published = 6789;
        public static final int nsdk_voice_item_tag_queuing = 6790;
        public static final int nsdk_voice_main_list_bg_selector = 6791;
        public static final int nsdk_voice_main_view_record_bg = 6792;
        public static final int nsdk_voice_main_view_record_bg_icon = 6793;
        public static final int nsdk_voice_main_view_record_icon_selector = 6794;
        public static final int nsdk_voice_main_view_temp_bakc_icon = 6795;
        public static final int nsdk_voice_main_view_top_back_bg = 6796;
        public static final int nsdk_voice_main_view_top_view_bg = 6797;
        public static final int nsdk_voice_me_record_sign_in = 6798;
        public static final int nsdk_voice_navi_share_icon = 6799;
        public static final int nsdk_voice_normal_head_view = 6800;
        public static final int nsdk_voice_radiobutton_download_check = 6801;
        public static final int nsdk_voice_radiobutton_download_selector = 6802;
        public static final int nsdk_voice_radiobutton_download_uncheck = 6803;
        public static final int nsdk_voice_radiobutton_sqaure_check = 6804;
        public static final int nsdk_voice_radiobutton_sqaure_uncheck = 6805;
        public static final int nsdk_voice_radiobutton_square_selector = 6806;
        public static final int nsdk_voice_radiogroup_bg = 6807;
        public static final int nsdk_voice_recommend_audution_btn_bg = 6808;
        public static final int nsdk_voice_recommend_default_pic = 6809;
        public static final int nsdk_voice_recommend_image_shade = 6810;
        public static final int nsdk_voice_recommend_item_bg = 6811;
        public static final int nsdk_voice_recommend_tiparea_bg = 6812;
        public static final int nsdk_voice_record_no_voice_icon = 6813;
        public static final int nsdk_voice_record_sign_in = 6814;
        public static final int nsdk_voice_square_loading_fail = 6815;
        public static final int nsdk_voice_tag_hot = 6816;
        public static final int nsdk_voice_tag_top1 = 6817;
        public static final int nsdk_voice_tag_top2 = 6818;
        public static final int nsdk_voice_tag_top3 = 6819;
        public static final int nsdk_voice_tip_dialog_top_bg = 6820;
        public static final int nsdk_voice_tip_publish_item_img_select = 6821;
        public static final int nsdk_voice_tip_publish_item_img_unselect = 6822;
        public static final int nsdk_voice_use_btn_bg = 6823;
        public static final int nsdk_voice_use_btn_bg_click = 6824;
        public static final int nsdk_voice_use_btn_bg_selector = 6825;
        public static final int nsdk_voice_user_indicator_white = 6826;
        public static final int nsdk_voice_user_sliding_layout_bg = 6827;
        public static final int nsdk_voice_user_text_icon = 6828;
        public static final int nsdk_voice_webview_progressbar = 6829;
        public static final int nsdk_volume_adjust_dialog_bluetooth = 6830;
        public static final int nsdk_volume_adjust_dialog_tips = 6831;
        public static final int nsdk_volume_adjust_dialog_tips_night = 6832;
        public static final int nsdk_volume_adjust_dialog_usb = 6833;
        public static final int nsdk_xd_btn_tips_bubble = 6834;
        public static final int nsdk_xd_btn_tips_bubble_night = 6835;
        public static final int nsdk_xd_voice_aid_view_bg = 6836;
        public static final int nsdk_xd_voice_aid_view_bg_night = 6837;
        public static final int nsdk_xd_voice_entry_awake_animation = 6838;
        public static final int nsdk_xd_voice_entry_forbid_awake_animation = 6839;
        public static final int nsdk_yellow_banner_acci = 6840;
        public static final int nsdk_yellow_banner_bendihuayiguibi = 6841;
        public static final int nsdk_yellow_banner_buzougaosu = 6842;
        public static final int nsdk_yellow_banner_buzougaosu_yellow = 6843;
        public static final int nsdk_yellow_banner_daolufengbi_wu = 6844;
        public static final int nsdk_yellow_banner_daolushigong = 6845;
        public static final int nsdk_yellow_banner_daoluxianqing = 6846;
        public static final int nsdk_yellow_banner_dljb = 6847;
        public static final int nsdk_yellow_banner_dljs = 6848;
        public static final int nsdk_yellow_banner_dlqw = 6849;
        public static final int nsdk_yellow_banner_dlsg = 6850;
        public static final int nsdk_yellow_banner_dlxq = 6851;
        public static final int nsdk_yellow_banner_du = 6852;
        public static final int nsdk_yellow_banner_elietianqi = 6853;
        public static final int nsdk_yellow_banner_eltq = 6854;
        public static final int nsdk_yellow_banner_fenglu = 6855;
        public static final int nsdk_yellow_banner_fl = 6856;
        public static final int nsdk_yellow_banner_fwq = 6857;
        public static final int nsdk_yellow_banner_gaosuyouxian = 6858;
        public static final int nsdk_yellow_banner_gaosuyouxian_yellow = 6859;
        public static final int nsdk_yellow_banner_green = 6860;
        public static final int nsdk_yellow_banner_guanfangshijian = 6861;
        public static final int nsdk_yellow_banner_jiaotongguanzhi = 6862;
        public static final int nsdk_yellow_banner_jiduantianqi = 6863;
        public static final int nsdk_yellow_banner_jiebing = 6864;
        public static final int nsdk_yellow_banner_jishui = 6865;
        public static final int nsdk_yellow_banner_jj = 6866;
        public static final int nsdk_yellow_banner_jsd = 6867;
        public static final int nsdk_yellow_banner_jtgz = 6868;
        public static final int nsdk_yellow_banner_jtyd = 6869;
        public static final int nsdk_yellow_banner_lukuangyuce = 6870;
        public static final int nsdk_yellow_banner_lundutishi = 6871;
        public static final int nsdk_yellow_banner_luxianshoucang = 6872;
        public static final int nsdk_yellow_banner_lxld = 6873;
        public static final int nsdk_yellow_banner_moren_icon = 6874;
        public static final int nsdk_yellow_banner_red_flag = 6875;
        public static final int nsdk_yellow_banner_sg = 6876;
        public static final int nsdk_yellow_banner_shigong = 6877;
        public static final int nsdk_yellow_banner_shijian = 6878;
        public static final int nsdk_yellow_banner_shijian_white = 6879;
        public static final int nsdk_yellow_banner_tingchechang = 6880;
        public static final int nsdk_yellow_banner_weilaichuxing = 6881;
        public static final int nsdk_yellow_banner_xian = 6882;
        public static final int nsdk_yellow_banner_xianqing = 6883;
        public static final int nsdk_yellow_banner_xiaolaba = 6884;
        public static final int nsdk_yellow_banner_ydgy = 6885;
        public static final int nsdk_yellow_banner_yongdu = 6886;
        /**
         * The prefix changes here but the numbering does not restart. This entry continues
         * directly from 6886 to 6887, so a group with a different prefix does not get its own
         * range.
         */
        public static final int onsdk_drawable_reservation_end_point = 6887;
        public static final int onsdk_drawable_reservation_start_point = 6888;
        public static final int progress_red = 6889;
        public static final int progress_small = 6890;
        public static final int progressbar_background = 6891;
        public static final int progressbar_shape = 6892;
        public static final int rl_selector_white = 6893;
        public static final int round_rectangle_bg = 6894;
        public static final int round_rectangle_release = 6895;
        public static final int round_rectangle_tv = 6896;
        public static final int route_loading_15 = 6897;
        public static final int selector_pickerview_btn = 6898;
        public static final int shape = 6899;
        public static final int shape_side_bar_bg = 6900;
        public static final int size_checkbox_selector = 6901;
        public static final int style_50white_8radius_top_left = 6902;
        public static final int style_50white_8radius_top_right = 6903;
        public static final int style_acquaintance_25radius = 6904;
        public static final int style_black5 = 6905;
        public static final int style_black_up_down = 6906;
        public static final int style_blue_25radius = 6907;
        public static final int style_blue_5radius = 6908;
        public static final int style_blue_8radius_half_left = 6909;
        public static final int style_blue_8radius_half_right = 6910;
        public static final int style_blue_noradius = 6911;
        public static final int style_carriage_6radius = 6912;
        public static final int style_carriage_select_6radius = 6913;
        public static final int style_cart_type_name = 6914;
        public static final int style_clothing_8radius = 6915;
        public static final int style_dark_blue_18radius = 6916;
        public static final int style_deep_5radius = 6917;
        public static final int style_detail_red_20radius = 6918;
        public static final int style_detail_yellow_20radius = 6919;
        public static final int style_double_import_5radius = 6920;
        public static final int style_f7_25radius = 6921;
        public static final int style_flower_8radius = 6922;
        public static final int style_frame_black10 = 6923;
        public static final int style_frame_black13 = 6924;
        public static final int style_frame_black5 = 6925;
        public static final int style_frame_deep_gray5 = 6926;
        public static final int style_frame_gray5 = 6927;
        public static final int style_frame_gray5_lucency = 6928;
        public static final int style_frame_gray5_select = 6929;
        public static final int style_full_blue_8radius_half_left = 6930;
        public static final int style_full_blue_8radius_half_right = 6931;
        public static final int style_full_red_8radius_half_left = 6932;
        public static final int style_full_red_8radius_half_right = 6933;
        public static final int style_gold_25radius = 6934;
        public static final int style_gradually_12radius = 6935;
        public static final int style_gradually_25radius = 6936;
        public static final int style_gradually_5radius = 6937;
        public static final int style_gradually_blue_25radius = 6938;
        public static final int style_gradually_circle = 6939;
        public static final int style_gradually_gold_25radius = 6940;
        public static final int style_gradually_noradius = 6941;
        public static final int style_gradually_noradius_vertical = 6942;
        public static final int style_gray5 = 6943;
        public static final int style_gray_10radius = 6944;
        public static final int style_gray_25radius = 6945;
        public static final int style_gray_4radius_mj = 6946;
        public static final int style_gray_5radius = 6947;
        public static final int style_gray_5radius_whiteback = 6948;
        public static final int style_gray_6radius = 6949;
        public static final int style_green_5radius_whiteback = 6950;
        public static final int style_green_noradius = 6951;
        public static final int style_guide_4radius = 6952;
        public static final int style_home_top = 6953;
        public static final int style_imaginary_line = 6954;
        public static final int style_invalid_8radius = 6955;
        public static final int style_light_red_25radius = 6956;
        public static final int style_main_classify = 6957;
        public static final int style_main_home = 6958;
        public static final int style_main_mine = 6959;
        public static final int style_main_procurement = 6960;
        public static final int style_main_shopping_cart = 6961;
        public static final int style_mazarine_10radius = 6962;
        public static final int style_mazarine_25radius = 6963;
        public static final int style_mazarine_5radius = 6964;
        public static final int style_measurement = 6965;
        public static final int style_mjs_edit = 6966;
        public static final int style_orange_5radius = 6967;
        public static final int style_pink_25radius = 6968;
        public static final int style_pop_shade_6radius = 6969;
        public static final int style_procurement_msg_5radius = 6970;
        public static final int style_red_10radius = 6971;
        public static final int style_red_10radius_redback = 6972;
        public static final int style_red_25radius = 6973;
        public static final int style_red_2radius = 6974;
        public static final int style_red_4radius_mj = 6975;
        public static final int style_red_5radius = 6976;
        public static final int style_red_5radius_whiteback = 6977;
        public static final int style_red_8radius_half_left = 6978;
        public static final int style_red_8radius_half_right = 6979;
        public static final int style_red_left_25radius = 6980;
        public static final int style_search_order = 6981;
        public static final int style_shallow_gray_25radius = 6982;
        public static final int style_sys_msg_5radius = 6983;
        public static final int style_ten_black_25radius = 6984;
        public static final int style_text = 6985;
        public static final int style_text_left = 6986;
        public static final int style_text_wtor = 6987;
        public static final int style_tran_msg_5radius = 6988;
        public static final int style_white_12radius = 6989;
        public static final int style_white_12radius_half_bottom = 6990;
        public static final int style_white_12radius_half_top = 6991;
        public static final int style_white_18radius = 6992;
        public static final int style_white_25radius = 6993;
        public static final int style_white_5radius = 6994;
        public static final int style_white_8radius = 6995;
        public static final int style_white_8radius_half_bottom = 6996;
        public static final int style_white_8radius_half_top = 6997;
        public static final int style_white_8radius_top_left = 6998;
        public static final int style_white_8radius_top_right = 6999;
        public static final int style_works_noback = 7000;
        public static final int style_yellow_5radius_whiteback = 7001;
        public static final int tooltip_frame_dark = 7002;
        public static final int tooltip_frame_light = 7003;
        public static final int transparent = 7004;
        public static final int umeng_socialize_back_icon = 7005;
        public static final int umeng_socialize_btn_bg = 7006;
        public static final int umeng_socialize_delete = 7007;
        public static final int umeng_socialize_edit_bg = 7008;
        public static final int umeng_socialize_menu_default = 7009;
        public static final int voice_donwload_btn_shader = 7010;
        public static final int voice_item_author_vip = 7011;
        /**
         * 7012 is the highest value in the file. A new drawable appended at the end keeps the
         * existing order and numbering only if it takes 7013 and its name sorts after this one.
         */
        public static final int voice_user_me_record_bg = 7012;
    }
}

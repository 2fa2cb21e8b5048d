package elvotra.fyh88.com;

/**
 * Every field here is static final with a literal initializer, which makes each one a compile-time
 * constant. Java copies such values into every class that reads them when that class is compiled.
 * A changed number here therefore does not reach already compiled callers until they are rebuilt
 * as well.
 */
public final class R2 {

    /**
     * Two hundred color entries are numbered 965 through 1164 with no gaps (1164 - 965 + 1 = 200).
     * Names appear in character-code string order, and each one takes the next number. The number
     * tracks the name's position in this list, not anything the name says.
     */
    public static final class color {
        /**
         * Because these are constant expressions, they can be used where Java demands one, such as
         * switch case labels and annotation arguments. A non-final or computed field would not
         * compile there. Two names holding the same number would be indistinguishable in such a
         * switch, and duplicate case labels do not compile.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 965;
        public static final int abc_background_cache_hint_selector_material_light = 966;
        public static final int abc_btn_colored_borderless_text_material = 967;
        public static final int abc_btn_colored_text_material = 968;
        public static final int abc_color_highlight_material = 969;
        public static final int abc_hint_foreground_material_dark = 970;
        public static final int abc_hint_foreground_material_light = 971;
        public static final int abc_input_method_navigation_guard = 972;
        public static final int abc_primary_text_disable_only_material_dark = 973;
        public static final int abc_primary_text_disable_only_material_light = 974;
        public static final int abc_primary_text_material_dark = 975;
        public static final int abc_primary_text_material_light = 976;
        public static final int abc_search_url_text = 977;
        public static final int abc_search_url_text_normal = 978;
        public static final int abc_search_url_text_pressed = 979;
        public static final int abc_search_url_text_selected = 980;
        public static final int abc_secondary_text_material_dark = 981;
        public static final int abc_secondary_text_material_light = 982;
        public static final int abc_tint_btn_checkable = 983;
        public static final int abc_tint_default = 984;
        public static final int abc_tint_edittext = 985;
        public static final int abc_tint_seek_thumb = 986;
        public static final int abc_tint_spinner = 987;
        public static final int abc_tint_switch_track = 988;
        public static final int accent_material_dark = 989;
        public static final int accent_material_light = 990;
        public static final int all_background = 991;
        public static final int back_blue = 992;
        public static final int back_measurement = 993;
        public static final int back_purple = 994;
        public static final int back_yellow = 995;
        public static final int background_floating_material_dark = 996;
        public static final int background_floating_material_light = 997;
        public static final int background_gray = 998;
        public static final int background_material_dark = 999;
        public static final int background_material_light = 1000;
        public static final int background_white = 1001;
        public static final int bank_card_manager_black = 1002;
        public static final int banv_poi_search_text = 1003;
        public static final int banv_search_sort_unselected_text_color = 1004;
        public static final int bgColor_overlay = 1005;
        public static final int black90 = 1006;
        public static final int black_deep = 1007;
        public static final int black_shallow = 1008;
        public static final int bnav_carmode_poig_dialog_bg = 1009;
        public static final int bnav_carmode_xheaderview_color = 1010;
        public static final int bnav_color_commute_route_tab_label_text_selector = 1011;
        public static final int bnav_color_concern_road_dest_label_text_selector = 1012;
        public static final int bnav_color_concern_road_item_text_selector = 1013;
        public static final int bnav_color_future_trip_main_panel_top_edge_text_selector = 1014;
        /**
         * In this list each "_night" name sits directly after its base name, because the base is a
         * prefix of it and sorts first. For example, bnav_common_bg is 1015 and
         * bnav_common_bg_night is 1016. Renaming either one would break that adjacency.
         */
        public static final int bnav_common_bg = 1015;
        public static final int bnav_common_bg_night = 1016;
        public static final int bnav_common_child_bg = 1017;
        public static final int bnav_common_child_bg_night = 1018;
        public static final int bnav_common_ugc_grid_item_selector = 1019;
        public static final int bnav_common_ugc_sub_item_txt_selector = 1020;
        /**
         * Order follows character codes, so uppercase sorts before lowercase. "AboutButtonText"
         * (1021), "Hint" (1022) and "Hint_night" (1023) all come ahead of "edit" (1024).
         */
        public static final int bnav_feedback_text_AboutButtonText = 1021;
        public static final int bnav_feedback_text_Hint = 1022;
        public static final int bnav_feedback_text_Hint_night = 1023;
        public static final int bnav_feedback_text_edit = 1024;
        public static final int bnav_feedback_text_edit_night = 1025;
        public static final int bnav_feedback_text_overmax_color = 1026;
        public static final int bnav_newer_guide_dialog = 1027;
        public static final int bnav_poi_result_layout_background = 1028;
        public static final int bnav_poi_search_default_text = 1029;
        public static final int bnav_poi_search_line = 1030;
        public static final int bnav_rp_od_bg_bottom_info = 1031;
        public static final int bnav_rp_od_bg_bottom_info_night = 1032;
        public static final int bnav_rp_od_bg_bottom_status = 1033;
        public static final int bnav_rp_od_bg_bottom_status_night = 1034;
        public static final int bnav_rp_od_bg_color = 1035;
        public static final int bnav_rp_od_bg_color_night = 1036;
        public static final int bnav_rp_od_bg_text_color = 1037;
        public static final int bnav_rp_od_bg_text_color_night = 1038;
        public static final int bnav_rp_tc_title_scheme_name = 1039;
        public static final int bnav_rp_tc_title_scheme_name_night = 1040;
        public static final int bnav_search_sort_selected_text_color = 1041;
        public static final int bnav_text_selector = 1042;
        public static final int bnav_titlebar_bg = 1043;
        public static final int bnav_titlebar_bg_night = 1044;
        public static final int bnav_titlebar_divide_line_color_day = 1045;
        public static final int bnav_titlebar_divide_line_color_night = 1046;
        public static final int bnav_titlebar_middle_text = 1047;
        public static final int bnav_titlebar_middle_text_night = 1048;
        public static final int bnav_traffic_info_color_selector = 1049;
        public static final int bnav_voice_square_loading_fail_background = 1050;
        public static final int bnav_voice_square_loading_fail_text = 1051;
        public static final int bnav_voice_square_titlebar_right_text = 1052;
        public static final int bnav_voice_square_titlebar_right_text_night = 1053;
        public static final int bnav_vomit_text_checked = 1054;
        public static final int bnav_vomit_text_checked_night = 1055;
        public static final int bnav_vomit_text_unchecked = 1056;
        public static final int bnav_vomit_text_unchecked_night = 1057;
        public static final int bright_foreground_disabled_material_dark = 1058;
        public static final int bright_foreground_disabled_material_light = 1059;
        public static final int bright_foreground_inverse_material_dark = 1060;
        public static final int bright_foreground_inverse_material_light = 1061;
        public static final int bright_foreground_material_dark = 1062;
        public static final int bright_foreground_material_light = 1063;
        public static final int btn_blue = 1064;
        public static final int btn_red = 1065;
        public static final int btn_unpress_color = 1066;
        public static final int button_material_dark = 1067;
        public static final int button_material_light = 1068;
        public static final int cardview_dark_background = 1069;
        public static final int cardview_light_background = 1070;
        public static final int cardview_shadow_end_color = 1071;
        public static final int cardview_shadow_start_color = 1072;
        public static final int carmode_common_divide_line = 1073;
        public static final int carmode_titlebar_bg = 1074;
        public static final int carmode_titlebar_btn_bg = 1075;
        public static final int carmode_titlebar_btn_pressed_bg = 1076;
        public static final int carmode_titlebar_input_hint = 1077;
        public static final int carmode_titlebar_intput_bg = 1078;
        public static final int carmode_titlebar_text_bg = 1079;
        public static final int carmode_titlebar_text_bg_blue = 1080;
        public static final int carmode_titlebar_text_pressed_bg = 1081;
        public static final int carmode_titlebar_title = 1082;
        /**
         * colorAccent (1083) comes before color_black (1086) for the same character-code reason:
         * 'A' has a lower code than '_'.
         */
        public static final int colorAccent = 1083;
        public static final int colorPrimary = 1084;
        public static final int colorPrimaryDark = 1085;
        public static final int color_black = 1086;
        public static final int color_blue = 1087;
        public static final int color_lack = 1088;
        public static final int color_red = 1089;
        public static final int color_tv_black = 1090;
        public static final int color_white = 1091;
        public static final int design_bottom_navigation_shadow_color = 1092;
        public static final int design_default_color_primary = 1093;
        public static final int design_default_color_primary_dark = 1094;
        public static final int design_error = 1095;
        public static final int design_fab_shadow_end_color = 1096;
        public static final int design_fab_shadow_mid_color = 1097;
        public static final int design_fab_shadow_start_color = 1098;
        public static final int design_fab_stroke_end_inner_color = 1099;
        public static final int design_fab_stroke_end_outer_color = 1100;
        public static final int design_fab_stroke_top_inner_color = 1101;
        public static final int design_fab_stroke_top_outer_color = 1102;
        public static final int design_snackbar_background_color = 1103;
        public static final int design_tint_password_toggle = 1104;
        public static final int dim_foreground_disabled_material_dark = 1105;
        public static final int dim_foreground_disabled_material_light = 1106;
        public static final int dim_foreground_material_dark = 1107;
        public static final int dim_foreground_material_light = 1108;
        public static final int dimgray = 1109;
        public static final int divider_color = 1110;
        public static final int error_color_material_dark = 1111;
        public static final int error_color_material_light = 1112;
        public static final int foreground_material_dark = 1113;
        public static final int foreground_material_light = 1114;
        public static final int gray = 1115;
        public static final int gray_deep = 1116;
        public static final int gray_shallow = 1117;
        public static final int highlighted_text_material_dark = 1118;
        public static final int highlighted_text_material_light = 1119;
        public static final int icon_black = 1120;
        public static final int icon_white = 1121;
        public static final int line_between_gray = 1122;
        public static final int line_between_white = 1123;
        public static final int login_background = 1124;
        public static final int main_color_centre = 1125;
        public static final int main_color_left = 1126;
        public static final int main_color_right = 1127;
        public static final int main_footer = 1128;
        public static final int material_blue_grey_800 = 1129;
        public static final int material_blue_grey_900 = 1130;
        public static final int material_blue_grey_950 = 1131;
        public static final int material_deep_teal_200 = 1132;
        public static final int material_deep_teal_500 = 1133;
        public static final int material_grey_100 = 1134;
        public static final int material_grey_300 = 1135;
        public static final int material_grey_50 = 1136;
        public static final int material_grey_600 = 1137;
        public static final int material_grey_800 = 1138;
        public static final int material_grey_850 = 1139;
        public static final int material_grey_900 = 1140;
        public static final int motor_add_plate_text_color = 1141;
        public static final int motor_add_plate_text_color_night = 1142;
        public static final int motor_add_plate_tips_color = 1143;
        public static final int motor_add_plate_tips_color_night = 1144;
        public static final int motor_blue_plate_text_color = 1145;
        public static final int motor_blue_plate_text_color_night = 1146;
        public static final int motor_rr_setting_page_bg = 1147;
        public static final int motor_setting_item_title_color = 1148;
        public static final int motor_yellow_plate_text_color = 1149;
        public static final int motor_yellow_plate_text_color_night = 1150;
        public static final int mtrl_bottom_nav_colored_item_tint = 1151;
        public static final int mtrl_bottom_nav_item_tint = 1152;
        public static final int mtrl_btn_bg_color_disabled = 1153;
        public static final int mtrl_btn_bg_color_selector = 1154;
        public static final int mtrl_btn_ripple_color = 1155;
        public static final int mtrl_btn_stroke_color_selector = 1156;
        public static final int mtrl_btn_text_btn_ripple_color = 1157;
        public static final int mtrl_btn_text_color_disabled = 1158;
        public static final int mtrl_btn_text_color_selector = 1159;
        public static final int mtrl_btn_transparent_bg_color = 1160;
        public static final int mtrl_chip_background_color = 1161;
        public static final int mtrl_chip_close_icon_tint = 1162;
        public static final int mtrl_chip_ripple_color = 1163;
        public static final int mtrl_chip_text_color = 1164;
    }

    /**
     * There are 346 dimension entries, numbered 4164 through 4509 with no gaps (4509 - 4164 + 1 =
     * 346). This range does not overlap the color range of 965 to 1164, so no number appears twice
     * in this file.
     */
    public static final class dimen {
        /**
         * Entries are ordered by the name as text, not by its numeric suffix: "y389" (4164) is
         * followed by "y39" (4165) and then "y390" (4166). The digits in a name do not give its
         * number or its position.
         */
        public static final int y389 = 4164;
        public static final int y39 = 4165;
        public static final int y390 = 4166;
        public static final int y391 = 4167;
        public static final int y392 = 4168;
        public static final int y393 = 4169;
        public static final int y394 = 4170;
        public static final int y395 = 4171;
        public static final int y396 = 4172;
        public static final int y397 = 4173;
        public static final int y398 = 4174;
        public static final int y399 = 4175;
        /**
         * y4 is 4176, one above y399 (4175) and one below y40 (4177). That is because "y4" sorts
         * after every "y3…" string and before "y40".
         */
        public static final int y4 = 4176;
        public static final int y40 = 4177;
        public static final int y400 = 4178;
        public static final int y401 = 4179;
        public static final int y402 = 4180;
        public static final int y403 = 4181;
        public static final int y404 = 4182;
        public static final int y405 = 4183;
        public static final int y406 = 4184;
        public static final int y407 = 4185;
        public static final int y408 = 4186;
        public static final int y409 = 4187;
        public static final int y41 = 4188;
        public static final int y410 = 4189;
        public static final int y411 = 4190;
        public static final int y412 = 4191;
        public static final int y413 = 4192;
        public static final int y414 = 4193;
        public static final int y415 = 4194;
        public static final int y416 = 4195;
        public static final int y417 = 4196;
        public static final int y418 = 4197;
        public static final int y419 = 4198;
        public static final int y42 = 4199;
        public static final int y420 = 4200;
        public static final int y421 = 4201;
        public static final int y422 = 4202;
        public static final int y423 = 4203;
        public static final int y424 = 4204;
        public static final int y425 = 4205;
        public static final int y426 = 4206;
        public static final int y427 = 4207;
        public static final int y428 = 4208;
        public static final int y429 = 4209;
        public static final int y43 = 4210;
        public static final int y430 = 4211;
        public static final int y431 = 4212;
        public static final int y432 = 4213;
        public static final int y433 = 4214;
        public static final int y434 = 4215;
        public static final int y435 = 4216;
        public static final int y436 = 4217;
        public static final int y437 = 4218;
        public static final int y438 = 4219;
        public static final int y439 = 4220;
        public static final int y44 = 4221;
        public static final int y440 = 4222;
        public static final int y441 = 4223;
        public static final int y442 = 4224;
        public static final int y443 = 4225;
        public static final int y444 = 4226;
        public static final int y445 = 4227;
        public static final int y446 = 4228;
        public static final int y447 = 4229;
        public static final int y448 = 4230;
        public static final int y449 = 4231;
        public static final int y45 = 4232;
        public static final int y450 = 4233;
        public static final int y451 = 4234;
        public static final int y452 = 4235;
        public static final int y453 = 4236;
        public static final int y454 = 4237;
        public static final int y455 = 4238;
        public static final int y456 = 4239;
        public static final int y457 = 4240;
        public static final int y458 = 4241;
        public static final int y459 = 4242;
        public static final int y46 = 4243;
        public static final int y460 = 4244;
        public static final int y461 = 4245;
        public static final int y462 = 4246;
        public static final int y463 = 4247;
        public static final int y464 = 4248;
        public static final int y465 = 4249;
        public static final int y466 = 4250;
        public static final int y467 = 4251;
        public static final int y468 = 4252;
        public static final int y469 = 4253;
        public static final int y47 = 4254;
        public static final int y470 = 4255;
        public static final int y471 = 4256;
        public static final int y472 = 4257;
        public static final int y473 = 4258;
        public static final int y474 = 4259;
        public static final int y475 = 4260;
        public static final int y476 = 4261;
        public static final int y477 = 4262;
        public static final int y478 = 4263;
        public static final int y479 = 4264;
        public static final int y48 = 4265;
        public static final int y480 = 4266;
        public static final int y481 = 4267;
        public static final int y482 = 4268;
        public static final int y483 = 4269;
        public static final int y484 = 4270;
        public static final int y485 = 4271;
        public static final int y486 = 4272;
        public static final int y487 = 4273;
        public static final int y488 = 4274;
        public static final int y489 = 4275;
        public static final int y49 = 4276;
        public static final int y490 = 4277;
        public static final int y491 = 4278;
        public static final int y492 = 4279;
        public static final int y493 = 4280;
        public static final int y494 = 4281;
        public static final int y495 = 4282;
        public static final int y496 = 4283;
        public static final int y497 = 4284;
        public static final int y498 = 4285;
        public static final int y499 = 4286;
        /**
         * Each one-digit name opens a block of names sharing its first digit: y5 is 4287, y6 is
         * 4398, y7 is 4477, y8 is 4488, y9 is 4499. The gaps between them (111, 79, 11, 11) are
         * just the counts of names in each block.
         */
        public static final int y5 = 4287;
        public static final int y50 = 4288;
        public static final int y500 = 4289;
        public static final int y501 = 4290;
        public static final int y502 = 4291;
        public static final int y503 = 4292;
        public static final int y504 = 4293;
        public static final int y505 = 4294;
        public static final int y506 = 4295;
        public static final int y507 = 4296;
        public static final int y508 = 4297;
        public static final int y509 = 4298;
        public static final int y51 = 4299;
        public static final int y510 = 4300;
        public static final int y511 = 4301;
        public static final int y512 = 4302;
        public static final int y513 = 4303;
        public static final int y514 = 4304;
        public static final int y515 = 4305;
        public static final int y516 = 4306;
        public static final int y517 = 4307;
        public static final int y518 = 4308;
        public static final int y519 = 4309;
        public static final int y52 = 4310;
        public static final int y520 = 4311;
        public static final int y521 = 4312;
        public static final int y522 = 4313;
        public static final int y523 = 4314;
        public static final int y524 = 4315;
        public static final int y525 = 4316;
        public static final int y526 = 4317;
        public static final int y527 = 4318;
        public static final int y528 = 4319;
        public static final int y529 = 4320;
        public static final int y53 = 4321;
        public static final int y530 = 4322;
        public static final int y531 = 4323;
        public static final int y532 = 4324;
        public static final int y533 = 4325;
        public static final int y534 = 4326;
        public static final int y535 = 4327;
        public static final int y536 = 4328;
        public static final int y537 = 4329;
        public static final int y538 = 4330;
        public static final int y539 = 4331;
        public static final int y54 = 4332;
        public static final int y540 = 4333;
        public static final int y541 = 4334;
        public static final int y542 = 4335;
        public static final int y543 = 4336;
        public static final int y544 = 4337;
        public static final int y545 = 4338;
        public static final int y546 = 4339;
        public static final int y547 = 4340;
        public static final int y548 = 4341;
        public static final int y549 = 4342;
        public static final int y55 = 4343;
        public static final int y550 = 4344;
        public static final int y551 = 4345;
        public static final int y552 = 4346;
        public static final int y553 = 4347;
        public static final int y554 = 4348;
        public static final int y555 = 4349;
        public static final int y556 = 4350;
        public static final int y557 = 4351;
        public static final int y558 = 4352;
        public static final int y559 = 4353;
        public static final int y56 = 4354;
        public static final int y560 = 4355;
        public static final int y561 = 4356;
        public static final int y562 = 4357;
        public static final int y563 = 4358;
        public static final int y564 = 4359;
        public static final int y565 = 4360;
        public static final int y566 = 4361;
        public static final int y567 = 4362;
        public static final int y568 = 4363;
        public static final int y569 = 4364;
        public static final int y57 = 4365;
        public static final int y570 = 4366;
        public static final int y571 = 4367;
        public static final int y572 = 4368;
        public static final int y573 = 4369;
        public static final int y574 = 4370;
        public static final int y575 = 4371;
        public static final int y576 = 4372;
        public static final int y577 = 4373;
        public static final int y578 = 4374;
        public static final int y579 = 4375;
        public static final int y58 = 4376;
        public static final int y580 = 4377;
        public static final int y581 = 4378;
        public static final int y582 = 4379;
        public static final int y583 = 4380;
        public static final int y584 = 4381;
        public static final int y585 = 4382;
        public static final int y586 = 4383;
        public static final int y587 = 4384;
        public static final int y588 = 4385;
        public static final int y589 = 4386;
        public static final int y59 = 4387;
        public static final int y590 = 4388;
        public static final int y591 = 4389;
        public static final int y592 = 4390;
        public static final int y593 = 4391;
        public static final int y594 = 4392;
        public static final int y595 = 4393;
        public static final int y596 = 4394;
        public static final int y597 = 4395;
        public static final int y598 = 4396;
        public static final int y599 = 4397;
        public static final int y6 = 4398;
        public static final int y60 = 4399;
        public static final int y600 = 4400;
        public static final int y601 = 4401;
        public static final int y602 = 4402;
        public static final int y603 = 4403;
        public static final int y604 = 4404;
        public static final int y605 = 4405;
        public static final int y606 = 4406;
        public static final int y607 = 4407;
        public static final int y608 = 4408;
        public static final int y609 = 4409;
        public static final int y61 = 4410;
        public static final int y610 = 4411;
        public static final int y611 = 4412;
        public static final int y612 = 4413;
        public static final int y613 = 4414;
        public static final int y614 = 4415;
        public static final int y615 = 4416;
        public static final int y616 = 4417;
        public static final int y617 = 4418;
        public static final int y618 = 4419;
        public static final int y619 = 4420;
        public static final int y62 = 4421;
        public static final int y620 = 4422;
        public static final int y621 = 4423;
        public static final int y622 = 4424;
        public static final int y623 = 4425;
        public static final int y624 = 4426;
        public static final int y625 = 4427;
        public static final int y626 = 4428;
        public static final int y627 = 4429;
        public static final int y628 = 4430;
        public static final int y629 = 4431;
        public static final int y63 = 4432;
        public static final int y630 = 4433;
        public static final int y631 = 4434;
        public static final int y632 = 4435;
        public static final int y633 = 4436;
        public static final int y634 = 4437;
        public static final int y635 = 4438;
        public static final int y636 = 4439;
        public static final int y637 = 4440;
        public static final int y638 = 4441;
        public static final int y639 = 4442;
        public static final int y64 = 4443;
        public static final int y640 = 4444;
        public static final int y641 = 4445;
        public static final int y642 = 4446;
        public static final int y643 = 4447;
        public static final int y644 = 4448;
        public static final int y645 = 4449;
        public static final int y646 = 4450;
        public static final int y647 = 4451;
        public static final int y648 = 4452;
        public static final int y649 = 4453;
        public static final int y65 = 4454;
        public static final int y650 = 4455;
        public static final int y651 = 4456;
        public static final int y652 = 4457;
        public static final int y653 = 4458;
        public static final int y654 = 4459;
        public static final int y655 = 4460;
        public static final int y656 = 4461;
        public static final int y657 = 4462;
        public static final int y658 = 4463;
        public static final int y659 = 4464;
        public static final int y66 = 4465;
        public static final int y660 = 4466;
        public static final int y661 = 4467;
        public static final int y662 = 4468;
        public static final int y663 = 4469;
        public static final int y664 = 4470;
        public static final int y665 = 4471;
        public static final int y666 = 4472;
        public static final int y667 = 4473;
        /**
         * After y667 (4473) the list goes on with y67, y68, y69 and then y7 (4477). No y668 to
         * y699 names exist to sort between them, so from here on only two- and one-digit names
         * remain.
         */
        public static final int y67 = 4474;
        public static final int y68 = 4475;
        public static final int y69 = 4476;
        public static final int y7 = 4477;
        public static final int y70 = 4478;
        public static final int y71 = 4479;
        public static final int y72 = 4480;
        public static final int y73 = 4481;
        public static final int y74 = 4482;
        public static final int y75 = 4483;
        public static final int y76 = 4484;
        public static final int y77 = 4485;
        public static final int y78 = 4486;
        public static final int y79 = 4487;
        public static final int y8 = 4488;
        public static final int y80 = 4489;
        public static final int y81 = 4490;
        public static final int y82 = 4491;
        public static final int y83 = 4492;
        public static final int y84 = 4493;
        public static final int y85 = 4494;
        public static final int y86 = 4495;
        public static final int y87 = 4496;
        public static final int y88 = 4497;
        public static final int y89 = 4498;
        public static final int y9 = 4499;
        public static final int y90 = 4500;
        public static final int y91 = 4501;
        public static final int y92 = 4502;
        public static final int y93 = 4503;
        public static final int y94 = 4504;
        public static final int y95 = 4505;
        public static final int y96 = 4506;
        public static final int y97 = 4507;
        public static final int y98 = 4508;
        /**
         * y99 = 4509 is the highest number in this file. A new entry appended after it would take
         * 4510 and keep the range gap-free. One inserted mid-list in name order would clash with
         * the number already held by the entry it displaces, unless every later entry moves up by
         * one.
         */
        public static final int y99 = 4509;
    }
}

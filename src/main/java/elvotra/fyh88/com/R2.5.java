package elvotra.fyh88.com;

/**
 * Holds only compile-time int constants and is final, so it is never subclassed and nothing in it
 * runs at startup. Each field is a constant expression, so javac copies its value into every class
 * that reads it. Changing a value here has no effect on already compiled callers until they are
 * rebuilt too. A caller left stale keeps the old number and may then name a different drawable.
 */
public final class R2 {

    /**
     * All 284 drawable ids in this block form one unbroken run from 0x1540 to 0x165b. That is
     * 0x165b - 0x1540 + 1 = 0x11c = 284 fields. Every value is exactly one above the field before
     * it, and the fields are listed in name order.
     */
    public static final class drawable {
        /**
         * First value of the run. Because the values follow name order, adding a name in the
         * middle moves every later name up by one. Adding a name after the last field leaves the
         * existing values unchanged.
         */
        public static final int nsdk_drawable_rg_ic_satellite_green = 0x1540;
        public static final int nsdk_drawable_rg_ic_satellite_red = 0x1541;
        public static final int nsdk_drawable_rg_ic_satellite_yellow = 0x1542;
        public static final int nsdk_drawable_rg_ic_scale_indicator = 0x1543;
        public static final int nsdk_drawable_rg_ic_scale_indicator_night = 0x1544;
        public static final int nsdk_drawable_rg_ic_space_search_night = 0x1545;
        public static final int nsdk_drawable_rg_ic_turn_along = 0x1546;
        public static final int nsdk_drawable_rg_ic_turn_back = 0x1547;
        public static final int nsdk_drawable_rg_ic_turn_branch_center = 0x1548;
        public static final int nsdk_drawable_rg_ic_turn_branch_left = 0x1549;
        public static final int nsdk_drawable_rg_ic_turn_branch_left_straight = 0x154a;
        public static final int nsdk_drawable_rg_ic_turn_branch_right = 0x154b;
        public static final int nsdk_drawable_rg_ic_turn_branch_right_straight = 0x154c;
        public static final int nsdk_drawable_rg_ic_turn_dest = 0x154d;
        public static final int nsdk_drawable_rg_ic_turn_dest_s = 0x154e;
        /**
         * The run crosses a hex digit boundary here without a gap. The value 0x154f is followed by
         * 0x1550, which is still one step, not a jump to a new block.
         */
        public static final int nsdk_drawable_rg_ic_turn_front = 0x154f;
        public static final int nsdk_drawable_rg_ic_turn_front_2branch_left = 0x1550;
        public static final int nsdk_drawable_rg_ic_turn_front_2branch_right = 0x1551;
        public static final int nsdk_drawable_rg_ic_turn_front_3branch_left = 0x1552;
        public static final int nsdk_drawable_rg_ic_turn_front_3branch_middle = 0x1553;
        public static final int nsdk_drawable_rg_ic_turn_front_3branch_right = 0x1554;
        public static final int nsdk_drawable_rg_ic_turn_inferry = 0x1555;
        public static final int nsdk_drawable_rg_ic_turn_left = 0x1556;
        public static final int nsdk_drawable_rg_ic_turn_left_2branch_left = 0x1557;
        public static final int nsdk_drawable_rg_ic_turn_left_2branch_right = 0x1558;
        public static final int nsdk_drawable_rg_ic_turn_left_3branch_left = 0x1559;
        public static final int nsdk_drawable_rg_ic_turn_left_3branch_middle = 0x155a;
        public static final int nsdk_drawable_rg_ic_turn_left_3branch_right = 0x155b;
        public static final int nsdk_drawable_rg_ic_turn_left_back = 0x155c;
        public static final int nsdk_drawable_rg_ic_turn_left_front = 0x155d;
        public static final int nsdk_drawable_rg_ic_turn_left_side = 0x155e;
        public static final int nsdk_drawable_rg_ic_turn_left_side_ic = 0x155f;
        public static final int nsdk_drawable_rg_ic_turn_left_side_main = 0x1560;
        public static final int nsdk_drawable_rg_ic_turn_lf_2branch_left = 0x1561;
        public static final int nsdk_drawable_rg_ic_turn_lf_2branch_right = 0x1562;
        public static final int nsdk_drawable_rg_ic_turn_rf_2branch_left = 0x1563;
        public static final int nsdk_drawable_rg_ic_turn_rf_2branch_right = 0x1564;
        /**
         * The turn icons from rg_ic_turn_along through rg_ic_turn_via_1_s fill 0x1546 to 0x157d
         * with no other names between them. A range check on those two ends would take in exactly
         * that group. Any new name that sorts inside the group shifts both ends.
         */
        public static final int nsdk_drawable_rg_ic_turn_right = 0x1565;
        public static final int nsdk_drawable_rg_ic_turn_right_2branch_left = 0x1566;
        public static final int nsdk_drawable_rg_ic_turn_right_2branch_right = 0x1567;
        public static final int nsdk_drawable_rg_ic_turn_right_3branch_left = 0x1568;
        public static final int nsdk_drawable_rg_ic_turn_right_3branch_middle = 0x1569;
        public static final int nsdk_drawable_rg_ic_turn_right_3branch_right = 0x156a;
        public static final int nsdk_drawable_rg_ic_turn_right_back = 0x156b;
        public static final int nsdk_drawable_rg_ic_turn_right_front = 0x156c;
        public static final int nsdk_drawable_rg_ic_turn_right_side = 0x156d;
        public static final int nsdk_drawable_rg_ic_turn_right_side_ic = 0x156e;
        public static final int nsdk_drawable_rg_ic_turn_right_side_main = 0x156f;
        public static final int nsdk_drawable_rg_ic_turn_ring = 0x1570;
        public static final int nsdk_drawable_rg_ic_turn_ring_front = 0x1571;
        public static final int nsdk_drawable_rg_ic_turn_ring_left = 0x1572;
        public static final int nsdk_drawable_rg_ic_turn_ring_leftback = 0x1573;
        public static final int nsdk_drawable_rg_ic_turn_ring_leftfront = 0x1574;
        public static final int nsdk_drawable_rg_ic_turn_ring_out = 0x1575;
        public static final int nsdk_drawable_rg_ic_turn_ring_right = 0x1576;
        public static final int nsdk_drawable_rg_ic_turn_ring_rightback = 0x1577;
        public static final int nsdk_drawable_rg_ic_turn_ring_rightfront = 0x1578;
        public static final int nsdk_drawable_rg_ic_turn_ring_turnback = 0x1579;
        public static final int nsdk_drawable_rg_ic_turn_start = 0x157a;
        public static final int nsdk_drawable_rg_ic_turn_tollgate = 0x157b;
        public static final int nsdk_drawable_rg_ic_turn_via_1 = 0x157c;
        public static final int nsdk_drawable_rg_ic_turn_via_1_s = 0x157d;
        public static final int nsdk_drawable_rg_label_1 = 0x157e;
        /**
         * Where a _night name sorts straight after its day name, its value is one above. Here
         * rg_label_1 is 0x157e and rg_label_1_night is 0x157f.
         */
        public static final int nsdk_drawable_rg_label_1_night = 0x157f;
        public static final int nsdk_drawable_rg_label_2 = 0x1580;
        public static final int nsdk_drawable_rg_label_2_night = 0x1581;
        public static final int nsdk_drawable_rg_label_3 = 0x1582;
        public static final int nsdk_drawable_rg_label_3_night = 0x1583;
        public static final int nsdk_drawable_rg_line_horizontal = 0x1584;
        public static final int nsdk_drawable_rg_loc_progress = 0x1585;
        public static final int nsdk_drawable_rg_loc_progress_bar = 0x1586;
        public static final int nsdk_drawable_rg_mapmode_bluetooth_usb_guide_blue_oval = 0x1587;
        public static final int nsdk_drawable_rg_menu_close_default = 0x1588;
        public static final int nsdk_drawable_rg_menu_close_pressed = 0x1589;
        public static final int nsdk_drawable_rg_menu_default = 0x158a;
        public static final int nsdk_drawable_rg_menu_default_night = 0x158b;
        public static final int nsdk_drawable_rg_menu_pressed = 0x158c;
        public static final int nsdk_drawable_rg_menu_pressed_night = 0x158d;
        public static final int nsdk_drawable_rg_more_setting_new_function_bg = 0x158e;
        public static final int nsdk_drawable_rg_more_setting_toogle_button_bg = 0x158f;
        public static final int nsdk_drawable_rg_more_setting_toogle_button_bg_night = 0x1590;
        public static final int nsdk_drawable_rg_more_setting_toogle_button_left_bg = 0x1591;
        public static final int nsdk_drawable_rg_more_setting_toogle_button_left_bg_night = 0x1592;
        public static final int nsdk_drawable_rg_more_setting_toogle_button_middle_bg = 0x1593;
        public static final int nsdk_drawable_rg_more_setting_toogle_button_middle_bg_night = 0x1594;
        public static final int nsdk_drawable_rg_more_setting_toogle_button_right_bg = 0x1595;
        public static final int nsdk_drawable_rg_more_setting_toogle_button_right_bg_night = 0x1596;
        public static final int nsdk_drawable_rg_no_voice_icon = 0x1597;
        public static final int nsdk_drawable_rg_operable_notification_cancel_btn = 0x1598;
        public static final int nsdk_drawable_rg_operable_notification_cancel_btn_night = 0x1599;
        public static final int nsdk_drawable_rg_operable_notification_confirm_btn = 0x159a;
        public static final int nsdk_drawable_rg_pickpoint_bg = 0x159b;
        public static final int nsdk_drawable_rg_pickpoint_bg_night = 0x159c;
        public static final int nsdk_drawable_rg_pickpoint_btn_right = 0x159d;
        public static final int nsdk_drawable_rg_pickpoint_btn_right_night = 0x159e;
        public static final int nsdk_drawable_rg_popup_bg = 0x159f;
        public static final int nsdk_drawable_rg_popup_pointer_button = 0x15a0;
        public static final int nsdk_drawable_rg_quit_default = 0x15a1;
        public static final int nsdk_drawable_rg_quit_night = 0x15a2;
        public static final int nsdk_drawable_rg_quit_pressed = 0x15a3;
        public static final int nsdk_drawable_rg_rc_style_guide_checkbox_normal = 0x15a4;
        public static final int nsdk_drawable_rg_rc_style_guide_checkbox_selected = 0x15a5;
        public static final int nsdk_drawable_rg_rc_style_guide_confirm = 0x15a6;
        public static final int nsdk_drawable_rg_route_desc_bg_above = 0x15a7;
        public static final int nsdk_drawable_rg_route_desc_bg_below = 0x15a8;
        public static final int nsdk_drawable_rg_route_desc_end_point = 0x15a9;
        public static final int nsdk_drawable_rg_route_search_bank = 0x15aa;
        public static final int nsdk_drawable_rg_route_search_bank_night = 0x15ab;
        public static final int nsdk_drawable_rg_route_search_charging_station = 0x15ac;
        public static final int nsdk_drawable_rg_route_search_charging_station_night = 0x15ad;
        public static final int nsdk_drawable_rg_route_search_gas_station = 0x15ae;
        public static final int nsdk_drawable_rg_route_search_gas_station_night = 0x15af;
        public static final int nsdk_drawable_rg_route_search_hotel = 0x15b0;
        public static final int nsdk_drawable_rg_route_search_hotel_night = 0x15b1;
        /**
         * Not every name has a _night twin. rg_route_search_park (0x15b2) is followed directly by
         * rg_route_search_restaurant (0x15b3), and rg_route_search_service (0x15b5) by
         * rg_route_search_spots (0x15b6).
         */
        public static final int nsdk_drawable_rg_route_search_park = 0x15b2;
        public static final int nsdk_drawable_rg_route_search_restaurant = 0x15b3;
        public static final int nsdk_drawable_rg_route_search_restaurant_night = 0x15b4;
        public static final int nsdk_drawable_rg_route_search_service = 0x15b5;
        public static final int nsdk_drawable_rg_route_search_spots = 0x15b6;
        public static final int nsdk_drawable_rg_route_search_spots_night = 0x15b7;
        public static final int nsdk_drawable_rg_route_search_title_icon = 0x15b8;
        public static final int nsdk_drawable_rg_route_search_title_icon_night = 0x15b9;
        public static final int nsdk_drawable_rg_route_search_toilet = 0x15ba;
        public static final int nsdk_drawable_rg_route_search_toilet_night = 0x15bb;
        public static final int nsdk_drawable_rg_route_switch_button = 0x15bc;
        public static final int nsdk_drawable_rg_route_switch_button_night = 0x15bd;
        public static final int nsdk_drawable_rg_scenic_broadcast_tip = 0x15be;
        public static final int nsdk_drawable_rg_setting_car3d = 0x15bf;
        public static final int nsdk_drawable_rg_setting_north2d = 0x15c0;
        public static final int nsdk_drawable_rg_setting_page_card_bg = 0x15c1;
        public static final int nsdk_drawable_rg_setting_page_card_bg_night = 0x15c2;
        public static final int nsdk_drawable_rg_street_view_icon = 0x15c3;
        public static final int nsdk_drawable_rg_switch_bottom = 0x15c4;
        public static final int nsdk_drawable_rg_switch_bottom_night = 0x15c5;
        public static final int nsdk_drawable_rg_switch_frame = 0x15c6;
        public static final int nsdk_drawable_rg_switch_frame_night = 0x15c7;
        public static final int nsdk_drawable_rg_switch_mask = 0x15c8;
        public static final int nsdk_drawable_rg_switch_mask_night = 0x15c9;
        public static final int nsdk_drawable_rg_ugc_view_selected = 0x15ca;
        public static final int nsdk_drawable_rg_ugc_view_unselected = 0x15cb;
        public static final int nsdk_drawable_rg_vector_map_car = 0x15cc;
        /**
         * The one-above pairing of _night names breaks wherever another name sorts in between.
         * rg_view_not_selected is 0x15cd, but its _night twin is 0x15d0 (three above), because the
         * two _disable names take 0x15ce and 0x15cf. Look up each _night field by name rather than
         * adding 1 to the day id.
         */
        public static final int nsdk_drawable_rg_view_not_selected = 0x15cd;
        public static final int nsdk_drawable_rg_view_not_selected_disable = 0x15ce;
        public static final int nsdk_drawable_rg_view_not_selected_disable_night = 0x15cf;
        public static final int nsdk_drawable_rg_view_not_selected_night = 0x15d0;
        public static final int nsdk_drawable_rg_view_selected = 0x15d1;
        public static final int nsdk_drawable_rg_view_selected_night = 0x15d2;
        public static final int nsdk_drawable_rg_view_unselected = 0x15d3;
        public static final int nsdk_drawable_rg_view_unselected_night = 0x15d4;
        public static final int nsdk_drawable_rg_voice_state_progressbar = 0x15d5;
        public static final int nsdk_drawable_rg_voume_icon = 0x15d6;
        public static final int nsdk_drawable_rg_weather_item_bg = 0x15d7;
        public static final int nsdk_drawable_rg_weather_panel_bg = 0x15d8;
        public static final int nsdk_drawable_roadcondition_carpoint = 0x15d9;
        public static final int nsdk_drawable_roadcondition_fg = 0x15da;
        public static final int nsdk_drawable_route_nearby_search_popup_add_right_red = 0x15db;
        public static final int nsdk_drawable_route_nearby_search_popup_down_arrow = 0x15dc;
        public static final int nsdk_drawable_route_result_base_pop = 0x15dd;
        public static final int nsdk_drawable_route_result_charging_station = 0x15de;
        public static final int nsdk_drawable_route_result_dest_pop_bg_right_blue = 0x15df;
        public static final int nsdk_drawable_route_result_dest_pop_bg_right_red = 0x15e0;
        public static final int nsdk_drawable_route_result_dest_pop_icon = 0x15e1;
        public static final int nsdk_drawable_route_result_eta_panel_to_future_trip = 0x15e2;
        public static final int nsdk_drawable_route_result_favorite_route_off = 0x15e3;
        public static final int nsdk_drawable_route_result_favorite_route_on = 0x15e4;
        public static final int nsdk_drawable_route_result_favourite_route_unusable = 0x15e5;
        public static final int nsdk_drawable_route_result_guide_view_truck = 0x15e6;
        public static final int nsdk_drawable_route_result_icon_through_node = 0x15e7;
        public static final int nsdk_drawable_route_result_long_distance_refresh_btn_icon_pressed = 0x15e8;
        public static final int nsdk_drawable_route_result_long_distance_refresh_left_btn_background = 0x15e9;
        public static final int nsdk_drawable_route_result_long_distance_refresh_left_btn_color = 0x15ea;
        public static final int nsdk_drawable_route_result_long_distance_refresh_left_btn_icon_normal = 0x15eb;
        public static final int nsdk_drawable_route_result_long_distance_refresh_right_btn_background = 0x15ec;
        public static final int nsdk_drawable_route_result_long_distance_refresh_right_btn_icon_normal = 0x15ed;
        public static final int nsdk_drawable_route_result_more = 0x15ee;
        public static final int nsdk_drawable_route_result_nearby_search = 0x15ef;
        public static final int nsdk_drawable_route_result_nearby_search_add_viapoint = 0x15f0;
        public static final int nsdk_drawable_route_result_nearby_search_del_viapoint = 0x15f1;
        public static final int nsdk_drawable_route_result_nearby_search_popup_add_left = 0x15f2;
        public static final int nsdk_drawable_route_result_nearby_search_popup_add_right = 0x15f3;
        public static final int nsdk_drawable_route_result_nearby_search_unusable = 0x15f4;
        public static final int nsdk_drawable_route_result_offline_approach_point = 0x15f5;
        public static final int nsdk_drawable_route_result_offline_city_line = 0x15f6;
        public static final int nsdk_drawable_route_result_offline_download_arrow = 0x15f7;
        public static final int nsdk_drawable_route_result_offline_download_card_background = 0x15f8;
        public static final int nsdk_drawable_route_result_offline_download_progress = 0x15f9;
        public static final int nsdk_drawable_route_result_offline_end_point = 0x15fa;
        public static final int nsdk_drawable_route_result_offline_start_point = 0x15fb;
        public static final int nsdk_drawable_route_result_pavement_freeze = 0x15fc;
        public static final int nsdk_drawable_route_result_pavement_snow = 0x15fd;
        public static final int nsdk_drawable_route_result_pavement_wet = 0x15fe;
        public static final int nsdk_drawable_route_result_prediction_rect_focus = 0x15ff;
        public static final int nsdk_drawable_route_result_prediction_rect_normal = 0x1600;
        public static final int nsdk_drawable_route_result_prediction_thumb_focused = 0x1601;
        public static final int nsdk_drawable_route_result_prediction_thumb_normal = 0x1602;
        public static final int nsdk_drawable_route_result_prediction_tri_focus = 0x1603;
        public static final int nsdk_drawable_route_result_prediction_tri_normal = 0x1604;
        public static final int nsdk_drawable_route_result_regeo_poiont = 0x1605;
        public static final int nsdk_drawable_route_result_report_error = 0x1606;
        public static final int nsdk_drawable_route_result_road_condition = 0x1607;
        public static final int nsdk_drawable_route_result_road_condition_open = 0x1608;
        public static final int nsdk_drawable_route_result_road_condition_prediction_progress = 0x1609;
        public static final int nsdk_drawable_route_result_road_condition_prediction_thumb = 0x160a;
        public static final int nsdk_drawable_route_result_setting = 0x160b;
        public static final int nsdk_drawable_route_result_tab_background = 0x160c;
        public static final int nsdk_drawable_route_result_toolbox_red_circle = 0x160d;
        public static final int nsdk_drawable_route_result_toolbox_red_point = 0x160e;
        public static final int nsdk_drawable_route_result_vehicle_limit = 0x160f;
        public static final int nsdk_drawable_route_result_vehicle_limit_open = 0x1610;
        public static final int nsdk_drawable_route_result_vehicle_limit_unusable = 0x1611;
        /**
         * The weather icons use the suffix _dark, not _night. They are paired the same way, one
         * above the base name when adjacent. For example, rg weather sunny is 0x1624 and
         * sunny_dark is 0x1625. Code that builds the night name by adding _night would not find
         * these.
         */
        public static final int nsdk_drawable_route_result_weather_cloudy = 0x1612;
        public static final int nsdk_drawable_route_result_weather_cloudy_dark = 0x1613;
        public static final int nsdk_drawable_route_result_weather_float_dust = 0x1614;
        public static final int nsdk_drawable_route_result_weather_foggy = 0x1615;
        public static final int nsdk_drawable_route_result_weather_hail = 0x1616;
        public static final int nsdk_drawable_route_result_weather_haze = 0x1617;
        public static final int nsdk_drawable_route_result_weather_heavy_rain = 0x1618;
        public static final int nsdk_drawable_route_result_weather_heavy_snow = 0x1619;
        public static final int nsdk_drawable_route_result_weather_light_rain = 0x161a;
        public static final int nsdk_drawable_route_result_weather_light_snow = 0x161b;
        public static final int nsdk_drawable_route_result_weather_moderate_rain = 0x161c;
        public static final int nsdk_drawable_route_result_weather_moderate_snow = 0x161d;
        public static final int nsdk_drawable_route_result_weather_overcast = 0x161e;
        public static final int nsdk_drawable_route_result_weather_sand_storm = 0x161f;
        public static final int nsdk_drawable_route_result_weather_shower = 0x1620;
        public static final int nsdk_drawable_route_result_weather_shower_dark = 0x1621;
        public static final int nsdk_drawable_route_result_weather_sleet = 0x1622;
        public static final int nsdk_drawable_route_result_weather_storm_rain = 0x1623;
        public static final int nsdk_drawable_route_result_weather_sunny = 0x1624;
        public static final int nsdk_drawable_route_result_weather_sunny_dark = 0x1625;
        public static final int nsdk_drawable_route_result_weather_thunder_shower = 0x1626;
        public static final int nsdk_drawable_route_result_white_round_corner_bg = 0x1627;
        public static final int nsdk_drawable_route_result_white_round_corner_press_bg = 0x1628;
        public static final int nsdk_drawable_route_result_yellow_banner_describe_background = 0x1629;
        public static final int nsdk_drawable_route_result_yellow_message = 0x162a;
        /**
         * From this line the route_sort names put _normal, _normal_night and _selected in name
         * order, so _selected is two above _normal. For example, time_first_normal is 0x1645 and
         * time_first_selected is 0x1647. notoll is the only sort with a _selected_night as well,
         * so the values after it are one further along.
         */
        public static final int nsdk_drawable_route_sort_avoid_traffic_jam_normal = 0x162b;
        public static final int nsdk_drawable_route_sort_avoid_traffic_jam_normal_night = 0x162c;
        public static final int nsdk_drawable_route_sort_avoid_traffic_jam_selected = 0x162d;
        public static final int nsdk_drawable_route_sort_default_btn_background = 0x162e;
        public static final int nsdk_drawable_route_sort_default_normal = 0x162f;
        public static final int nsdk_drawable_route_sort_default_normal_night = 0x1630;
        public static final int nsdk_drawable_route_sort_default_selected = 0x1631;
        public static final int nsdk_drawable_route_sort_default_tips_bg = 0x1632;
        public static final int nsdk_drawable_route_sort_default_tips_gray_bg = 0x1633;
        public static final int nsdk_drawable_route_sort_distance_first_normal = 0x1634;
        public static final int nsdk_drawable_route_sort_distance_first_normal_night = 0x1635;
        public static final int nsdk_drawable_route_sort_distance_first_selected = 0x1636;
        public static final int nsdk_drawable_route_sort_home_page_background = 0x1637;
        public static final int nsdk_drawable_route_sort_item_oval_background_selected = 0x1638;
        public static final int nsdk_drawable_route_sort_item_oval_background_unselected = 0x1639;
        public static final int nsdk_drawable_route_sort_landspace_close_btn_background = 0x163a;
        public static final int nsdk_drawable_route_sort_nohighway_normal = 0x163b;
        public static final int nsdk_drawable_route_sort_nohighway_normal_night = 0x163c;
        public static final int nsdk_drawable_route_sort_nohighway_selected = 0x163d;
        public static final int nsdk_drawable_route_sort_notoll_normal = 0x163e;
        public static final int nsdk_drawable_route_sort_notoll_normal_night = 0x163f;
        public static final int nsdk_drawable_route_sort_notoll_selected = 0x1640;
        public static final int nsdk_drawable_route_sort_notoll_selected_night = 0x1641;
        public static final int nsdk_drawable_route_sort_road_first_normal = 0x1642;
        public static final int nsdk_drawable_route_sort_road_first_normal_night = 0x1643;
        public static final int nsdk_drawable_route_sort_road_first_selected = 0x1644;
        public static final int nsdk_drawable_route_sort_time_first_normal = 0x1645;
        public static final int nsdk_drawable_route_sort_time_first_normal_night = 0x1646;
        public static final int nsdk_drawable_route_sort_time_first_selected = 0x1647;
        /**
         * The rr_ names sort after every route_ name and before statusbtn_. They therefore take
         * 0x1648 to 0x1655 and are not grouped with the route_result block above them.
         */
        public static final int nsdk_drawable_rr_bottom_button_click_mask = 0x1648;
        public static final int nsdk_drawable_rr_button_click_mask = 0x1649;
        public static final int nsdk_drawable_rr_car_his_eta_fail = 0x164a;
        public static final int nsdk_drawable_rr_car_touch_eta_mid = 0x164b;
        public static final int nsdk_drawable_rr_eta_dash_shape = 0x164c;
        public static final int nsdk_drawable_rr_eta_select_time_bg = 0x164d;
        public static final int nsdk_drawable_rr_eta_tangle_empty_shape = 0x164e;
        public static final int nsdk_drawable_rr_eta_tangle_shape = 0x164f;
        public static final int nsdk_drawable_rr_eta_time_left_shape = 0x1650;
        public static final int nsdk_drawable_rr_eta_time_right_shape = 0x1651;
        public static final int nsdk_drawable_rr_nomal_button_mask = 0x1652;
        public static final int nsdk_drawable_rr_road_condition_prediction_thumb = 0x1653;
        public static final int nsdk_drawable_rr_single_button_click_mask = 0x1654;
        public static final int nsdk_drawable_rr_top_button_click_mask = 0x1655;
        /**
         * The carmode status button backgrounds come in left, middle and right. Default takes
         * 0x1656 to 0x1658 and selected takes 0x1659 to 0x165b. The selected id for a position is
         * three above its default id only while no other name sorts between the two triples.
         */
        public static final int nsdk_drawable_statusbtn_default_bg_left_carmode = 0x1656;
        public static final int nsdk_drawable_statusbtn_default_bg_middle_carmode = 0x1657;
        public static final int nsdk_drawable_statusbtn_default_bg_right_carmode = 0x1658;
        public static final int nsdk_drawable_statusbtn_selected_bg_left_carmode = 0x1659;
        public static final int nsdk_drawable_statusbtn_selected_bg_middle_carmode = 0x165a;
        /**
         * Last value of the run. A name that sorts after this one would take 0x165c and leave
         * every earlier value unchanged.
         */
        public static final int nsdk_drawable_statusbtn_selected_bg_right_carmode = 0x165b;
    }
}

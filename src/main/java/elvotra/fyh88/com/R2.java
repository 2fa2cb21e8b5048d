package elvotra.fyh88.com;

/**
 * Integer constants for the styleable attribute entries.
 */
public final class R2 {
    /**
     * Every field is a static final int set from a literal, so each is a compile-time constant.
     * Java copies the value into every class that reads it, and a changed value reaches those
     * classes only when they are rebuilt. Being constants, the fields can also serve as switch
     * case labels and annotation arguments.
     */
    public static final class styleable {
        /**
         * The values run without a gap from 0x00003d8c here to 0x00003ec7 on the last field.
         * 0x3ec7 - 0x3d8c + 1 = 316, which matches the 316 fields, so each number in the range
         * belongs to exactly one field. These three come first because uppercase 'S' sorts before
         * lowercase 'c', and they take the lowest values, 0x3d8c to 0x3d8e.
         */
        public static final int ASettingAddView_add_view_margin_left=0x00003d8c;
        public static final int ASettingAddView_add_view_rightOfTitle=0x00003d8d;
        public static final int ASettingAddView_add_view_rightTopOfTitle=0x00003d8e;
        /**
         * This sits above the ActionBar_ fields because 'L' sorts before '_' by character code.
         * Its value, 0x3dac, still comes right after the last ActionBar_ value, 0x3dab. Line order
         * and numeric order differ here, so adjacent lines need not hold adjacent numbers.
         */
        public static final int ActionBarLayout_android_layout_gravity=0x00003dac;
        /**
         * The 29 ActionBar_ fields fill one consecutive block, 0x3d8f through 0x3dab, and within
         * it the values rise in name order.
         */
        public static final int ActionBar_background=0x00003d8f;
        public static final int ActionBar_backgroundSplit=0x00003d90;
        public static final int ActionBar_backgroundStacked=0x00003d91;
        public static final int ActionBar_contentInsetEnd=0x00003d92;
        public static final int ActionBar_contentInsetEndWithActions=0x00003d93;
        public static final int ActionBar_contentInsetLeft=0x00003d94;
        public static final int ActionBar_contentInsetRight=0x00003d95;
        public static final int ActionBar_contentInsetStart=0x00003d96;
        public static final int ActionBar_contentInsetStartWithNavigation=0x00003d97;
        public static final int ActionBar_customNavigationLayout=0x00003d98;
        public static final int ActionBar_displayOptions=0x00003d99;
        public static final int ActionBar_divider=0x00003d9a;
        public static final int ActionBar_elevation=0x00003d9b;
        public static final int ActionBar_height=0x00003d9c;
        public static final int ActionBar_hideOnContentScroll=0x00003d9d;
        public static final int ActionBar_homeAsUpIndicator=0x00003d9e;
        public static final int ActionBar_homeLayout=0x00003d9f;
        public static final int ActionBar_icon=0x00003da0;
        public static final int ActionBar_indeterminateProgressStyle=0x00003da1;
        public static final int ActionBar_itemPadding=0x00003da2;
        public static final int ActionBar_logo=0x00003da3;
        public static final int ActionBar_navigationMode=0x00003da4;
        public static final int ActionBar_popupTheme=0x00003da5;
        public static final int ActionBar_progressBarPadding=0x00003da6;
        public static final int ActionBar_progressBarStyle=0x00003da7;
        public static final int ActionBar_subtitle=0x00003da8;
        public static final int ActionBar_subtitleTextStyle=0x00003da9;
        public static final int ActionBar_title=0x00003daa;
        public static final int ActionBar_titleTextStyle=0x00003dab;
        /**
         * From here through AlertDialog_singleChoiceItemLayout the values rise by one per line,
         * 0x3dad to 0x3dbd.
         */
        public static final int ActionMenuItemView_android_minWidth=0x00003dad;
        public static final int ActionMode_background=0x00003dae;
        public static final int ActionMode_backgroundSplit=0x00003daf;
        public static final int ActionMode_closeItemLayout=0x00003db0;
        public static final int ActionMode_height=0x00003db1;
        public static final int ActionMode_subtitleTextStyle=0x00003db2;
        public static final int ActionMode_titleTextStyle=0x00003db3;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable=0x00003db4;
        public static final int ActivityChooserView_initialActivityCount=0x00003db5;
        public static final int AlertDialog_android_layout=0x00003db6;
        public static final int AlertDialog_buttonIconDimen=0x00003db7;
        public static final int AlertDialog_buttonPanelSideLayout=0x00003db8;
        public static final int AlertDialog_listItemLayout=0x00003db9;
        public static final int AlertDialog_listLayout=0x00003dba;
        public static final int AlertDialog_multiChoiceItemLayout=0x00003dbb;
        public static final int AlertDialog_showTitle=0x00003dbc;
        public static final int AlertDialog_singleChoiceItemLayout=0x00003dbd;
        /**
         * In this group the numbers do not follow the names. The lowest is dither at 0x3dbe, then
         * visible 0x3dbf, variablePadding 0x3dc0, constantSize 0x3dc1, enterFadeDuration 0x3dc2
         * and exitFadeDuration 0x3dc3. Sorting the group by value gives a different order than
         * sorting it by name.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize=0x00003dc1;
        public static final int AnimatedStateListDrawableCompat_android_dither=0x00003dbe;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration=0x00003dc2;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration=0x00003dc3;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding=0x00003dc0;
        public static final int AnimatedStateListDrawableCompat_android_visible=0x00003dbf;
        /**
         * The id entry, 0x3dc4, is numbered before drawable, 0x3dc5, although it is listed after
         * it.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable=0x00003dc5;
        public static final int AnimatedStateListDrawableItem_android_id=0x00003dc4;
        /**
         * The value order is drawable 0x3dc6, toId 0x3dc7, fromId 0x3dc8, reversible 0x3dc9, which
         * differs from the alphabetical line order.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable=0x00003dc6;
        public static final int AnimatedStateListDrawableTransition_android_fromId=0x00003dc8;
        public static final int AnimatedStateListDrawableTransition_android_reversible=0x00003dc9;
        public static final int AnimatedStateListDrawableTransition_android_toId=0x00003dc7;
        /**
         * These four are listed before AppBarLayout_ but numbered after it. AppBarLayout_ holds
         * 0x3dca to 0x3dcf, this group holds 0x3dd0 to 0x3dd3, and AppBarLayout_Layout_ follows at
         * 0x3dd4 and 0x3dd5.
         */
        public static final int AppBarLayoutStates_state_collapsed=0x00003dd0;
        public static final int AppBarLayoutStates_state_collapsible=0x00003dd1;
        public static final int AppBarLayoutStates_state_liftable=0x00003dd2;
        public static final int AppBarLayoutStates_state_lifted=0x00003dd3;
        public static final int AppBarLayout_Layout_layout_scrollFlags=0x00003dd4;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator=0x00003dd5;
        /**
         * Within the six AppBarLayout_ fields, touchscreenBlocksFocus is 0x3dcb and
         * keyboardNavigationCluster is 0x3dcc. That is the reverse of their line order.
         */
        public static final int AppBarLayout_android_background=0x00003dca;
        public static final int AppBarLayout_android_keyboardNavigationCluster=0x00003dcc;
        public static final int AppBarLayout_android_touchscreenBlocksFocus=0x00003dcb;
        public static final int AppBarLayout_elevation=0x00003dcd;
        public static final int AppBarLayout_expanded=0x00003dce;
        public static final int AppBarLayout_liftOnScroll=0x00003dcf;
        /**
         * AppCompatImageView and AppCompatSeekBar rise by one per line, 0x3dd6 to 0x3ddd.
         */
        public static final int AppCompatImageView_android_src=0x00003dd6;
        public static final int AppCompatImageView_srcCompat=0x00003dd7;
        public static final int AppCompatImageView_tint=0x00003dd8;
        public static final int AppCompatImageView_tintMode=0x00003dd9;
        public static final int AppCompatSeekBar_android_thumb=0x00003dda;
        public static final int AppCompatSeekBar_tickMark=0x00003ddb;
        public static final int AppCompatSeekBar_tickMarkTint=0x00003ddc;
        public static final int AppCompatSeekBar_tickMarkTintMode=0x00003ddd;
        /**
         * This group starts at textAppearance, 0x3dde, and continues top 0x3ddf, bottom 0x3de0,
         * left 0x3de1, right 0x3de2, start 0x3de3, end 0x3de4. Only the numeric order is
         * consecutive, not the alphabetical one.
         */
        public static final int AppCompatTextHelper_android_drawableBottom=0x00003de0;
        public static final int AppCompatTextHelper_android_drawableEnd=0x00003de4;
        public static final int AppCompatTextHelper_android_drawableLeft=0x00003de1;
        public static final int AppCompatTextHelper_android_drawableRight=0x00003de2;
        public static final int AppCompatTextHelper_android_drawableStart=0x00003de3;
        public static final int AppCompatTextHelper_android_drawableTop=0x00003ddf;
        public static final int AppCompatTextHelper_android_textAppearance=0x00003dde;
        /**
         * The eleven AppCompatTextView fields take 0x3de5 to 0x3def in line order.
         */
        public static final int AppCompatTextView_android_textAppearance=0x00003de5;
        public static final int AppCompatTextView_autoSizeMaxTextSize=0x00003de6;
        public static final int AppCompatTextView_autoSizeMinTextSize=0x00003de7;
        public static final int AppCompatTextView_autoSizePresetSizes=0x00003de8;
        public static final int AppCompatTextView_autoSizeStepGranularity=0x00003de9;
        public static final int AppCompatTextView_autoSizeTextType=0x00003dea;
        public static final int AppCompatTextView_firstBaselineToTopHeight=0x00003deb;
        public static final int AppCompatTextView_fontFamily=0x00003dec;
        public static final int AppCompatTextView_lastBaselineToBottomHeight=0x00003ded;
        public static final int AppCompatTextView_lineHeight=0x00003dee;
        public static final int AppCompatTextView_textAllCaps=0x00003def;
        /**
         * The 121 AppCompatTheme fields occupy 0x3df0 through 0x3e68, and 0x3e68 - 0x3df0 + 1 =
         * 121. The two android_ entries hold the bottom of that block, so the first of the others,
         * actionBarDivider, starts at 0x3df2.
         */
        public static final int AppCompatTheme_actionBarDivider=0x00003df2;
        public static final int AppCompatTheme_actionBarItemBackground=0x00003df3;
        public static final int AppCompatTheme_actionBarPopupTheme=0x00003df4;
        public static final int AppCompatTheme_actionBarSize=0x00003df5;
        public static final int AppCompatTheme_actionBarSplitStyle=0x00003df6;
        public static final int AppCompatTheme_actionBarStyle=0x00003df7;
        public static final int AppCompatTheme_actionBarTabBarStyle=0x00003df8;
        public static final int AppCompatTheme_actionBarTabStyle=0x00003df9;
        public static final int AppCompatTheme_actionBarTabTextStyle=0x00003dfa;
        public static final int AppCompatTheme_actionBarTheme=0x00003dfb;
        public static final int AppCompatTheme_actionBarWidgetTheme=0x00003dfc;
        public static final int AppCompatTheme_actionButtonStyle=0x00003dfd;
        public static final int AppCompatTheme_actionDropDownStyle=0x00003dfe;
        public static final int AppCompatTheme_actionMenuTextAppearance=0x00003dff;
        public static final int AppCompatTheme_actionMenuTextColor=0x00003e00;
        public static final int AppCompatTheme_actionModeBackground=0x00003e01;
        public static final int AppCompatTheme_actionModeCloseButtonStyle=0x00003e02;
        public static final int AppCompatTheme_actionModeCloseDrawable=0x00003e03;
        public static final int AppCompatTheme_actionModeCopyDrawable=0x00003e04;
        public static final int AppCompatTheme_actionModeCutDrawable=0x00003e05;
        public static final int AppCompatTheme_actionModeFindDrawable=0x00003e06;
        public static final int AppCompatTheme_actionModePasteDrawable=0x00003e07;
        public static final int AppCompatTheme_actionModePopupWindowStyle=0x00003e08;
        public static final int AppCompatTheme_actionModeSelectAllDrawable=0x00003e09;
        public static final int AppCompatTheme_actionModeShareDrawable=0x00003e0a;
        public static final int AppCompatTheme_actionModeSplitBackground=0x00003e0b;
        public static final int AppCompatTheme_actionModeStyle=0x00003e0c;
        public static final int AppCompatTheme_actionModeWebSearchDrawable=0x00003e0d;
        public static final int AppCompatTheme_actionOverflowButtonStyle=0x00003e0e;
        public static final int AppCompatTheme_actionOverflowMenuStyle=0x00003e0f;
        public static final int AppCompatTheme_activityChooserViewStyle=0x00003e10;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle=0x00003e11;
        public static final int AppCompatTheme_alertDialogCenterButtons=0x00003e12;
        public static final int AppCompatTheme_alertDialogStyle=0x00003e13;
        public static final int AppCompatTheme_alertDialogTheme=0x00003e14;
        /**
         * This is 0x3df1 and the next line is 0x3df0. The alphabetical line order puts the higher
         * value first for this pair.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle=0x00003df1;
        public static final int AppCompatTheme_android_windowIsFloating=0x00003df0;
        public static final int AppCompatTheme_autoCompleteTextViewStyle=0x00003e15;
        public static final int AppCompatTheme_borderlessButtonStyle=0x00003e16;
        public static final int AppCompatTheme_buttonBarButtonStyle=0x00003e17;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle=0x00003e18;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle=0x00003e19;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle=0x00003e1a;
        public static final int AppCompatTheme_buttonBarStyle=0x00003e1b;
        public static final int AppCompatTheme_buttonStyle=0x00003e1c;
        public static final int AppCompatTheme_buttonStyleSmall=0x00003e1d;
        public static final int AppCompatTheme_checkboxStyle=0x00003e1e;
        public static final int AppCompatTheme_checkedTextViewStyle=0x00003e1f;
        public static final int AppCompatTheme_colorAccent=0x00003e20;
        public static final int AppCompatTheme_colorBackgroundFloating=0x00003e21;
        public static final int AppCompatTheme_colorButtonNormal=0x00003e22;
        public static final int AppCompatTheme_colorControlActivated=0x00003e23;
        public static final int AppCompatTheme_colorControlHighlight=0x00003e24;
        public static final int AppCompatTheme_colorControlNormal=0x00003e25;
        public static final int AppCompatTheme_colorError=0x00003e26;
        public static final int AppCompatTheme_colorPrimary=0x00003e27;
        public static final int AppCompatTheme_colorPrimaryDark=0x00003e28;
        public static final int AppCompatTheme_colorSwitchThumbNormal=0x00003e29;
        public static final int AppCompatTheme_controlBackground=0x00003e2a;
        public static final int AppCompatTheme_dialogCornerRadius=0x00003e2b;
        public static final int AppCompatTheme_dialogPreferredPadding=0x00003e2c;
        public static final int AppCompatTheme_dialogTheme=0x00003e2d;
        public static final int AppCompatTheme_dividerHorizontal=0x00003e2e;
        public static final int AppCompatTheme_dividerVertical=0x00003e2f;
        public static final int AppCompatTheme_dropDownListViewStyle=0x00003e30;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight=0x00003e31;
        public static final int AppCompatTheme_editTextBackground=0x00003e32;
        public static final int AppCompatTheme_editTextColor=0x00003e33;
        public static final int AppCompatTheme_editTextStyle=0x00003e34;
        public static final int AppCompatTheme_homeAsUpIndicator=0x00003e35;
        public static final int AppCompatTheme_imageButtonStyle=0x00003e36;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator=0x00003e37;
        public static final int AppCompatTheme_listDividerAlertDialog=0x00003e38;
        public static final int AppCompatTheme_listMenuViewStyle=0x00003e39;
        public static final int AppCompatTheme_listPopupWindowStyle=0x00003e3a;
        public static final int AppCompatTheme_listPreferredItemHeight=0x00003e3b;
        public static final int AppCompatTheme_listPreferredItemHeightLarge=0x00003e3c;
        public static final int AppCompatTheme_listPreferredItemHeightSmall=0x00003e3d;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft=0x00003e3e;
        public static final int AppCompatTheme_listPreferredItemPaddingRight=0x00003e3f;
        public static final int AppCompatTheme_panelBackground=0x00003e40;
        public static final int AppCompatTheme_panelMenuListTheme=0x00003e41;
        public static final int AppCompatTheme_panelMenuListWidth=0x00003e42;
        public static final int AppCompatTheme_popupMenuStyle=0x00003e43;
        public static final int AppCompatTheme_popupWindowStyle=0x00003e44;
        public static final int AppCompatTheme_radioButtonStyle=0x00003e45;
        public static final int AppCompatTheme_ratingBarStyle=0x00003e46;
        public static final int AppCompatTheme_ratingBarStyleIndicator=0x00003e47;
        public static final int AppCompatTheme_ratingBarStyleSmall=0x00003e48;
        public static final int AppCompatTheme_searchViewStyle=0x00003e49;
        public static final int AppCompatTheme_seekBarStyle=0x00003e4a;
        public static final int AppCompatTheme_selectableItemBackground=0x00003e4b;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless=0x00003e4c;
        public static final int AppCompatTheme_spinnerDropDownItemStyle=0x00003e4d;
        public static final int AppCompatTheme_spinnerStyle=0x00003e4e;
        public static final int AppCompatTheme_switchStyle=0x00003e4f;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu=0x00003e50;
        public static final int AppCompatTheme_textAppearanceListItem=0x00003e51;
        public static final int AppCompatTheme_textAppearanceListItemSecondary=0x00003e52;
        public static final int AppCompatTheme_textAppearanceListItemSmall=0x00003e53;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader=0x00003e54;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle=0x00003e55;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle=0x00003e56;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu=0x00003e57;
        public static final int AppCompatTheme_textColorAlertDialogListItem=0x00003e58;
        public static final int AppCompatTheme_textColorSearchUrl=0x00003e59;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle=0x00003e5a;
        public static final int AppCompatTheme_toolbarStyle=0x00003e5b;
        public static final int AppCompatTheme_tooltipForegroundColor=0x00003e5c;
        public static final int AppCompatTheme_tooltipFrameBackground=0x00003e5d;
        public static final int AppCompatTheme_viewInflaterClass=0x00003e5e;
        public static final int AppCompatTheme_windowActionBar=0x00003e5f;
        public static final int AppCompatTheme_windowActionBarOverlay=0x00003e60;
        public static final int AppCompatTheme_windowActionModeOverlay=0x00003e61;
        public static final int AppCompatTheme_windowFixedHeightMajor=0x00003e62;
        public static final int AppCompatTheme_windowFixedHeightMinor=0x00003e63;
        public static final int AppCompatTheme_windowFixedWidthMajor=0x00003e64;
        public static final int AppCompatTheme_windowFixedWidthMinor=0x00003e65;
        public static final int AppCompatTheme_windowMinWidthMajor=0x00003e66;
        public static final int AppCompatTheme_windowMinWidthMinor=0x00003e67;
        public static final int AppCompatTheme_windowNoTitle=0x00003e68;
        /**
         * From here to the end, line order and value order match again. The run goes from 0x3e69
         * up to 0x3ec7, 95 fields in all.
         */
        public static final int Arrow_Background_solidColor=0x00003e69;
        public static final int BNCircleProgressBar_bn_draw_progress_text=0x00003e6a;
        public static final int BNCircleProgressBar_bn_line_count=0x00003e6b;
        public static final int BNCircleProgressBar_bn_line_width=0x00003e6c;
        public static final int BNCircleProgressBar_bn_progress_background_color=0x00003e6d;
        public static final int BNCircleProgressBar_bn_progress_end_color=0x00003e6e;
        public static final int BNCircleProgressBar_bn_progress_shader=0x00003e6f;
        public static final int BNCircleProgressBar_bn_progress_start_color=0x00003e70;
        public static final int BNCircleProgressBar_bn_progress_stroke_cap=0x00003e71;
        public static final int BNCircleProgressBar_bn_progress_stroke_width=0x00003e72;
        public static final int BNCircleProgressBar_bn_progress_text_color=0x00003e73;
        public static final int BNCircleProgressBar_bn_progress_text_format_pattern=0x00003e74;
        public static final int BNCircleProgressBar_bn_progress_text_size=0x00003e75;
        public static final int BNCircleProgressBar_bn_style=0x00003e76;
        public static final int BNDrawableTextView_bn_text_drawable_height=0x00003e77;
        public static final int BNDrawableTextView_bn_text_drawable_location=0x00003e78;
        public static final int BNDrawableTextView_bn_text_drawable_src=0x00003e79;
        public static final int BNDrawableTextView_bn_text_drawable_width=0x00003e7a;
        public static final int BNScrollLayout_allowHorizontalScroll=0x00003e7b;
        public static final int BNScrollLayout_exitOffset=0x00003e7c;
        public static final int BNScrollLayout_isSupportExit=0x00003e7d;
        public static final int BNScrollLayout_maxOffset=0x00003e7e;
        public static final int BNScrollLayout_minOffset=0x00003e7f;
        public static final int BNScrollLayout_mode=0x00003e80;
        public static final int BNSettingExplainCheckItem_check_item_tip=0x00003e81;
        public static final int BNSettingExplainCheckItem_check_item_title=0x00003e82;
        public static final int BNSettingExplainSelectItem_select_item_selected_tip_color=0x00003e83;
        public static final int BNSettingExplainSelectItem_select_item_tip=0x00003e84;
        public static final int BNSettingExplainSelectItem_select_item_title=0x00003e85;
        public static final int BNSettingExplainSwitchItem_switch_item_tip=0x00003e86;
        public static final int BNSettingExplainSwitchItem_switch_item_title=0x00003e87;
        public static final int BNSettingSelectItem_select_selected_tip=0x00003e88;
        public static final int BNSettingSelectItem_select_selected_tip_color=0x00003e89;
        public static final int BNSettingSelectItem_select_title=0x00003e8a;
        public static final int BNSettingTextRadioGroup_radio_button_margin=0x00003e8b;
        public static final int BNSettingTextRadioGroup_radio_content_array=0x00003e8c;
        public static final int BNSettingTextRadioGroup_radio_init_daynight=0x00003e8d;
        public static final int BNSlidingTabLayout_bn_tl_divider_color=0x00003e8e;
        public static final int BNSlidingTabLayout_bn_tl_divider_padding=0x00003e8f;
        public static final int BNSlidingTabLayout_bn_tl_divider_width=0x00003e90;
        public static final int BNSlidingTabLayout_bn_tl_indicator_anim_duration=0x00003e91;
        public static final int BNSlidingTabLayout_bn_tl_indicator_anim_enable=0x00003e92;
        public static final int BNSlidingTabLayout_bn_tl_indicator_bounce_enable=0x00003e93;
        public static final int BNSlidingTabLayout_bn_tl_indicator_color=0x00003e94;
        public static final int BNSlidingTabLayout_bn_tl_indicator_corner_radius=0x00003e95;
        public static final int BNSlidingTabLayout_bn_tl_indicator_gravity=0x00003e96;
        public static final int BNSlidingTabLayout_bn_tl_indicator_height=0x00003e97;
        public static final int BNSlidingTabLayout_bn_tl_indicator_margin_bottom=0x00003e98;
        public static final int BNSlidingTabLayout_bn_tl_indicator_margin_left=0x00003e99;
        public static final int BNSlidingTabLayout_bn_tl_indicator_margin_right=0x00003e9a;
        public static final int BNSlidingTabLayout_bn_tl_indicator_margin_top=0x00003e9b;
        public static final int BNSlidingTabLayout_bn_tl_indicator_style=0x00003e9c;
        public static final int BNSlidingTabLayout_bn_tl_indicator_width=0x00003e9d;
        public static final int BNSlidingTabLayout_bn_tl_indicator_width_equal_title=0x00003e9e;
        public static final int BNSlidingTabLayout_bn_tl_tab_padding=0x00003e9f;
        public static final int BNSlidingTabLayout_bn_tl_tab_space_equal=0x00003ea0;
        public static final int BNSlidingTabLayout_bn_tl_tab_width=0x00003ea1;
        public static final int BNSlidingTabLayout_bn_tl_textAllCaps=0x00003ea2;
        public static final int BNSlidingTabLayout_bn_tl_textBold=0x00003ea3;
        public static final int BNSlidingTabLayout_bn_tl_textSelectColor=0x00003ea4;
        public static final int BNSlidingTabLayout_bn_tl_textUnselectColor=0x00003ea5;
        public static final int BNSlidingTabLayout_bn_tl_textsize=0x00003ea6;
        public static final int BNSlidingTabLayout_bn_tl_underline_color=0x00003ea7;
        public static final int BNSlidingTabLayout_bn_tl_underline_gravity=0x00003ea8;
        public static final int BNSlidingTabLayout_bn_tl_underline_height=0x00003ea9;
        public static final int BNVoiceCircleIndicator_ci_animator=0x00003eaa;
        public static final int BNVoiceCircleIndicator_ci_animator_reverse=0x00003eab;
        public static final int BNVoiceCircleIndicator_ci_drawable=0x00003eac;
        public static final int BNVoiceCircleIndicator_ci_drawable_unselected=0x00003ead;
        public static final int BNVoiceCircleIndicator_ci_gravity=0x00003eae;
        public static final int BNVoiceCircleIndicator_ci_height=0x00003eaf;
        public static final int BNVoiceCircleIndicator_ci_margin=0x00003eb0;
        public static final int BNVoiceCircleIndicator_ci_orientation=0x00003eb1;
        public static final int BNVoiceCircleIndicator_ci_width=0x00003eb2;
        public static final int BNVoiceCornerView_rectRadius=0x00003eb3;
        public static final int BottomAppBar_backgroundTint=0x00003eb4;
        public static final int BottomAppBar_fabAlignmentMode=0x00003eb5;
        public static final int BottomAppBar_fabCradleMargin=0x00003eb6;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius=0x00003eb7;
        public static final int BottomAppBar_fabCradleVerticalOffset=0x00003eb8;
        public static final int BottomAppBar_hideOnScroll=0x00003eb9;
        public static final int BottomNavigationView_elevation=0x00003eba;
        public static final int BottomNavigationView_itemBackground=0x00003ebb;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled=0x00003ebc;
        public static final int BottomNavigationView_itemIconSize=0x00003ebd;
        public static final int BottomNavigationView_itemIconTint=0x00003ebe;
        public static final int BottomNavigationView_itemTextAppearanceActive=0x00003ebf;
        public static final int BottomNavigationView_itemTextAppearanceInactive=0x00003ec0;
        public static final int BottomNavigationView_itemTextColor=0x00003ec1;
        public static final int BottomNavigationView_labelVisibilityMode=0x00003ec2;
        public static final int BottomNavigationView_menu=0x00003ec3;
        /**
         * This last group ends the range at 0x3ec7, the highest value in the class.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents=0x00003ec4;
        public static final int BottomSheetBehavior_Layout_behavior_hideable=0x00003ec5;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight=0x00003ec6;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed=0x00003ec7;
    }
}

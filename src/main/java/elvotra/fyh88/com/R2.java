/*
 * Holds resource identifiers as compile-time int constants, grouped into ten nested classes by
 * resource kind: styleable, string, drawable, id, dimen, color, attr, bool, array and anim. No
 * method runs here. The only members are nested classes and static final int fields, so there is
 * no shared mutable state and no call order to respect; other code just reads a value such as
 * R2.id.vp_pager and passes it on. Each field is initialised with a literal, so the compiler
 * copies the number into every class that names it, and a changed value only reaches callers that
 * are recompiled. Across the ten kinds the declared values sit in separate ranges, so one number
 * never names constants of two different kinds here.
 */
package elvotra.fyh88.com;

/**
 * Integer constants for the styleable attribute entries.
 */
public final class R2 {
    /**
     * Styleable entries carry the largest values in the class, from 0x00003d8c (15756) up to
     * 0x4004 (16388). The 633 declared entries match the 633 numbers in that span. Each name joins
     * an owning component and an attribute with an underscore. Declaration order and value order
     * often disagree, so code must look entries up by name and never by position or by adding an
     * offset to a neighbour.
     */
    public static final class styleable {
        /**
         * The leading zeros do not change the value: 0x00003d8c is 3·4096 + 13·256 + 8·16 + 12 =
         * 15756. The three ASettingAddView entries take 15756, 15757 and 15758, and the ActionBar
         * group picks up at 15759.
         */
        public static final int ASettingAddView_add_view_margin_left=0x00003d8c;
        public static final int ASettingAddView_add_view_rightOfTitle=0x00003d8d;
        public static final int ASettingAddView_add_view_rightTopOfTitle=0x00003d8e;
        /**
         * This entry is declared ahead of every ActionBar_ entry because 'L' (76) sorts before '_'
         * (95) by character code. Its value 0x3dac (15788) is still one past
         * ActionBar_titleTextStyle at 0x3dab (15787), so the list is in name order here while the
         * numbers are not.
         */
        public static final int ActionBarLayout_android_layout_gravity=0x00003dac;
        /**
         * The ActionBar_ run spans 0x3d8f to 0x3dab, which is 0x1c + 1 = 29 values, one for each
         * of the 29 entries that follow in name order.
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
         * A single ActionMenuItemView entry at 0x3dad fills the one number left between the
         * ActionBarLayout entry (0x3dac) and the ActionMode group that starts at 0x3dae.
         */
        public static final int ActionMenuItemView_android_minWidth=0x00003dad;
        /**
         * The ActionMode group covers 0x3dae through 0x3db3, six values in the same order as the
         * names.
         */
        public static final int ActionMode_background=0x00003dae;
        public static final int ActionMode_backgroundSplit=0x00003daf;
        public static final int ActionMode_closeItemLayout=0x00003db0;
        public static final int ActionMode_height=0x00003db1;
        public static final int ActionMode_subtitleTextStyle=0x00003db2;
        public static final int ActionMode_titleTextStyle=0x00003db3;
        /**
         * The ActivityChooserView pair holds 0x3db4 and 0x3db5, directly after the last ActionMode
         * value.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable=0x00003db4;
        public static final int ActivityChooserView_initialActivityCount=0x00003db5;
        /**
         * The eight AlertDialog entries run 0x3db6 to 0x3dbd, and android_layout takes the first
         * slot because "an" sorts before "bu".
         */
        public static final int AlertDialog_android_layout=0x00003db6;
        public static final int AlertDialog_buttonIconDimen=0x00003db7;
        public static final int AlertDialog_buttonPanelSideLayout=0x00003db8;
        public static final int AlertDialog_listItemLayout=0x00003db9;
        public static final int AlertDialog_listLayout=0x00003dba;
        public static final int AlertDialog_multiChoiceItemLayout=0x00003dbb;
        public static final int AlertDialog_showTitle=0x00003dbc;
        public static final int AlertDialog_singleChoiceItemLayout=0x00003dbd;
        /**
         * The six AnimatedStateListDrawableCompat entries are declared by name but numbered
         * differently: dither 0x3dbe, visible 0x3dbf, variablePadding 0x3dc0, constantSize 0x3dc1,
         * enterFadeDuration 0x3dc2, exitFadeDuration 0x3dc3. Reading them top to bottom gives
         * 0x3dc1, 0x3dbe, 0x3dc2, 0x3dc3, 0x3dc0, 0x3dbf.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize=0x00003dc1;
        public static final int AnimatedStateListDrawableCompat_android_dither=0x00003dbe;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration=0x00003dc2;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration=0x00003dc3;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding=0x00003dc0;
        public static final int AnimatedStateListDrawableCompat_android_visible=0x00003dbf;
        /**
         * The item pair swaps in the same way: android_id has the lower value 0x3dc4, even though
         * android_drawable is declared first at 0x3dc5.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable=0x00003dc5;
        public static final int AnimatedStateListDrawableItem_android_id=0x00003dc4;
        /**
         * Transition values again follow a different order from the names: drawable 0x3dc6, toId
         * 0x3dc7, fromId 0x3dc8, reversible 0x3dc9.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable=0x00003dc6;
        public static final int AnimatedStateListDrawableTransition_android_fromId=0x00003dc8;
        public static final int AnimatedStateListDrawableTransition_android_reversible=0x00003dc9;
        public static final int AnimatedStateListDrawableTransition_android_toId=0x00003dc7;
        /**
         * The four AppBarLayoutStates entries are declared first because 'S' (83) sorts before '_'
         * (95). They hold 0x3dd0 to 0x3dd3, which is above the plain AppBarLayout_ entries at
         * 0x3dca to 0x3dcf declared later.
         */
        public static final int AppBarLayoutStates_state_collapsed=0x00003dd0;
        public static final int AppBarLayoutStates_state_collapsible=0x00003dd1;
        public static final int AppBarLayoutStates_state_liftable=0x00003dd2;
        public static final int AppBarLayoutStates_state_lifted=0x00003dd3;
        /**
         * The AppBarLayout_Layout pair comes before the AppBarLayout_android entries because 'L'
         * (76) sorts before 'a' (97). It holds the two highest numbers of the AppBarLayout family,
         * 0x3dd4 and 0x3dd5.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags=0x00003dd4;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator=0x00003dd5;
        /**
         * Within the android_ trio, touchscreenBlocksFocus (0x3dcb) sits between background
         * (0x3dca) and keyboardNavigationCluster (0x3dcc), so the numbers do not follow the
         * alphabet.
         */
        public static final int AppBarLayout_android_background=0x00003dca;
        public static final int AppBarLayout_android_keyboardNavigationCluster=0x00003dcc;
        public static final int AppBarLayout_android_touchscreenBlocksFocus=0x00003dcb;
        public static final int AppBarLayout_elevation=0x00003dcd;
        public static final int AppBarLayout_expanded=0x00003dce;
        public static final int AppBarLayout_liftOnScroll=0x00003dcf;
        /**
         * AppCompatImageView holds 0x3dd6 to 0x3dd9 and AppCompatSeekBar holds 0x3dda to 0x3ddd,
         * each group in plain name order.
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
         * The seven AppCompatTextHelper values are assigned textAppearance 0x3dde, drawableTop
         * 0x3ddf, drawableBottom 0x3de0, drawableLeft 0x3de1, drawableRight 0x3de2, drawableStart
         * 0x3de3 and drawableEnd 0x3de4. Read in declaration order they jump between these
         * numbers.
         */
        public static final int AppCompatTextHelper_android_drawableBottom=0x00003de0;
        public static final int AppCompatTextHelper_android_drawableEnd=0x00003de4;
        public static final int AppCompatTextHelper_android_drawableLeft=0x00003de1;
        public static final int AppCompatTextHelper_android_drawableRight=0x00003de2;
        public static final int AppCompatTextHelper_android_drawableStart=0x00003de3;
        public static final int AppCompatTextHelper_android_drawableTop=0x00003ddf;
        public static final int AppCompatTextHelper_android_textAppearance=0x00003dde;
        /**
         * AppCompatTextView spans 0x3de5 to 0x3def, eleven values for eleven entries, with
         * android_textAppearance taking the lowest.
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
         * AppCompatTheme is the largest group here, 121 entries from 0x3df0 (15856) to 0x3e68
         * (15976), since 0x78 = 120. The first entry declared, actionBarDivider, has 0x3df2
         * because two android_ entries declared further down hold 0x3df0 and 0x3df1.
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
         * These two android_window entries sit in name order between alertDialogTheme and
         * autoCompleteTextViewStyle ("al" < "an" < "au"), yet they own the two lowest
         * AppCompatTheme numbers. windowIsFloating has 0x3df0 and windowAnimationStyle has 0x3df1,
         * the reverse of their declared order.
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
        /**
         * From actionBarDivider onwards the numbers rise by one per entry, so windowNoTitle ends
         * the group at 0x3e68.
         */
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
         * Arrow_Background_solidColor stands alone at 0x3e69. Its name uses two underscores, so a
         * reader splitting on the first underscore gets the owner "Arrow".
         */
        public static final int Arrow_Background_solidColor=0x00003e69;
        /**
         * BNCircleProgressBar covers 0x3e6a to 0x3e76, thirteen values in name order.
         */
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
        /**
         * BNDrawableTextView takes the four values 0x3e77 to 0x3e7a, and BNScrollLayout follows
         * with six more from 0x3e7b to 0x3e80.
         */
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
        /**
         * The BNSetting groups share one unbroken run from 0x3e81 to 0x3e8d. Each owner keeps its
         * entries adjacent, for example BNSettingSelectItem at 0x3e88 to 0x3e8a.
         */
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
        /**
         * BNSlidingTabLayout spans 0x3e8e to 0x3ea9, which is 0x1b + 1 = 28 values for the 28
         * bn_tl_ entries.
         */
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
        /**
         * Inside the tab-layout names, textAllCaps, textBold, textSelectColor and
         * textUnselectColor come before textsize because upper-case letters (65 to 90) sort before
         * lower-case 's' (115).
         */
        public static final int BNSlidingTabLayout_bn_tl_textAllCaps=0x00003ea2;
        public static final int BNSlidingTabLayout_bn_tl_textBold=0x00003ea3;
        public static final int BNSlidingTabLayout_bn_tl_textSelectColor=0x00003ea4;
        public static final int BNSlidingTabLayout_bn_tl_textUnselectColor=0x00003ea5;
        public static final int BNSlidingTabLayout_bn_tl_textsize=0x00003ea6;
        public static final int BNSlidingTabLayout_bn_tl_underline_color=0x00003ea7;
        public static final int BNSlidingTabLayout_bn_tl_underline_gravity=0x00003ea8;
        public static final int BNSlidingTabLayout_bn_tl_underline_height=0x00003ea9;
        /**
         * BNVoiceCircleIndicator takes nine values from 0x3eaa to 0x3eb2, and BNVoiceCornerView
         * takes the single value 0x3eb3.
         */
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
        /**
         * BottomAppBar holds 0x3eb4 to 0x3eb9 and BottomNavigationView holds 0x3eba to 0x3ec3,
         * each in name order.
         */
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
         * The BottomSheetBehavior_Layout entries end the lower-case hex block at 0x3ec7 (16071).
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents=0x00003ec4;
        public static final int BottomSheetBehavior_Layout_behavior_hideable=0x00003ec5;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight=0x00003ec6;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed=0x00003ec7;
		/**
		 * Indentation, letter case and width of the hex literal change from here, but the values
		 * do not notice. 0x3EC8 is 16072, one past the previous 0x3ec7, so the styleable numbering
		 * continues unbroken.
		 */
		public static final int ButtonBarLayout_allowStacking = 0x3EC8;
		/**
		 * The two CardView android_ entries are declared by name but numbered in reverse:
		 * minHeight is 0x3ECA and minWidth is 0x3EC9.
		 */
		public static final int CardView_android_minHeight = 0x3ECA;
		public static final int CardView_android_minWidth = 0x3EC9;
		/**
		 * The remaining CardView entries run 0x3ECB to 0x3ED5, one per line.
		 */
		public static final int CardView_cardBackgroundColor = 0x3ECB;
		public static final int CardView_cardCornerRadius = 0x3ECC;
		public static final int CardView_cardElevation = 0x3ECD;
		public static final int CardView_cardMaxElevation = 0x3ECE;
		public static final int CardView_cardPreventCornerOverlap = 0x3ECF;
		public static final int CardView_cardUseCompatPadding = 0x3ED0;
		public static final int CardView_contentPadding = 0x3ED1;
		public static final int CardView_contentPaddingBottom = 0x3ED2;
		public static final int CardView_contentPaddingLeft = 0x3ED3;
		public static final int CardView_contentPaddingRight = 0x3ED4;
		public static final int CardView_contentPaddingTop = 0x3ED5;
		/**
		 * The five Chip android_ entries occupy 0x3ED6 to 0x3EDA in the order textAppearance,
		 * ellipsize, maxWidth, text, checkable, the opposite of how they are listed. The
		 * unprefixed Chip entries then continue from 0x3EDB to 0x3EF7.
		 */
		public static final int Chip_android_checkable = 0x3EDA;
		public static final int Chip_android_ellipsize = 0x3ED7;
		public static final int Chip_android_maxWidth = 0x3ED8;
		public static final int Chip_android_text = 0x3ED9;
		public static final int Chip_android_textAppearance = 0x3ED6;
		public static final int Chip_checkedIcon = 0x3EDB;
		public static final int Chip_checkedIconEnabled = 0x3EDC;
		public static final int Chip_checkedIconVisible = 0x3EDD;
		public static final int Chip_chipBackgroundColor = 0x3EDE;
		public static final int Chip_chipCornerRadius = 0x3EDF;
		public static final int Chip_chipEndPadding = 0x3EE0;
		public static final int Chip_chipIcon = 0x3EE1;
		public static final int Chip_chipIconEnabled = 0x3EE2;
		public static final int Chip_chipIconSize = 0x3EE3;
		public static final int Chip_chipIconTint = 0x3EE4;
		public static final int Chip_chipIconVisible = 0x3EE5;
		public static final int Chip_chipMinHeight = 0x3EE6;
		public static final int Chip_chipStartPadding = 0x3EE7;
		public static final int Chip_chipStrokeColor = 0x3EE8;
		public static final int Chip_chipStrokeWidth = 0x3EE9;
		public static final int Chip_closeIcon = 0x3EEA;
		public static final int Chip_closeIconEnabled = 0x3EEB;
		public static final int Chip_closeIconEndPadding = 0x3EEC;
		public static final int Chip_closeIconSize = 0x3EED;
		public static final int Chip_closeIconStartPadding = 0x3EEE;
		public static final int Chip_closeIconTint = 0x3EEF;
		public static final int Chip_closeIconVisible = 0x3EF0;
		public static final int Chip_hideMotionSpec = 0x3EF1;
		public static final int Chip_iconEndPadding = 0x3EF2;
		public static final int Chip_iconStartPadding = 0x3EF3;
		public static final int Chip_rippleColor = 0x3EF4;
		public static final int Chip_showMotionSpec = 0x3EF5;
		public static final int Chip_textEndPadding = 0x3EF6;
		public static final int Chip_textStartPadding = 0x3EF7;
		/**
		 * ChipGroup is declared after every Chip_ entry, although 'G' (71) would sort before '_'
		 * (95) by character code. Its six values 0x3EF8 to 0x3EFD continue directly from
		 * Chip_textStartPadding at 0x3EF7.
		 */
		public static final int ChipGroup_checkedChip = 0x3EF8;
		public static final int ChipGroup_chipSpacing = 0x3EF9;
		public static final int ChipGroup_chipSpacingHorizontal = 0x3EFA;
		public static final int ChipGroup_chipSpacingVertical = 0x3EFB;
		public static final int ChipGroup_singleLine = 0x3EFC;
		public static final int ChipGroup_singleSelection = 0x3EFD;
		/**
		 * CircleProgressImageView takes eleven values, 0x3EFE to 0x3F08. The run crosses 0x3EFF to
		 * 0x3F00, which is 16127 to 16128.
		 */
		public static final int CircleProgressImageView_bn_circle_background_color = 0x3EFE;
		public static final int CircleProgressImageView_bn_circle_fill = 0x3EFF;
		public static final int CircleProgressImageView_bn_fill = 0x3F00;
		public static final int CircleProgressImageView_bn_inside_interval = 0x3F01;
		public static final int CircleProgressImageView_bn_main_progress_cap_round = 0x3F02;
		public static final int CircleProgressImageView_bn_max = 0x3F03;
		public static final int CircleProgressImageView_bn_paint_color = 0x3F04;
		public static final int CircleProgressImageView_bn_paint_width = 0x3F05;
		public static final int CircleProgressImageView_bn_progress_paint_width = 0x3F06;
		public static final int CircleProgressImageView_bn_sub_progress_paint_color = 0x3F07;
		public static final int CircleProgressImageView_bn_text_color = 0x3F08;
		/**
		 * CollapsingToolbarLayout covers 0x3F09 to 0x3F18. Its two Layout_ entries follow at
		 * 0x3F19 and 0x3F1A, after toolbarId, even though "L" would sort before "t".
		 */
		public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x3F09;
		public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x3F0A;
		public static final int CollapsingToolbarLayout_contentScrim = 0x3F0B;
		public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x3F0C;
		public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x3F0D;
		public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x3F0E;
		public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x3F0F;
		public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x3F10;
		public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x3F11;
		public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x3F12;
		public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x3F13;
		public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x3F14;
		public static final int CollapsingToolbarLayout_statusBarScrim = 0x3F15;
		public static final int CollapsingToolbarLayout_title = 0x3F16;
		public static final int CollapsingToolbarLayout_titleEnabled = 0x3F17;
		public static final int CollapsingToolbarLayout_toolbarId = 0x3F18;
		public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x3F19;
		public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x3F1A;
		/**
		 * Here android_color (0x3F1B) is declared and numbered before android_alpha (0x3F1C), and
		 * the unprefixed alpha follows at 0x3F1D. A name sort would put alpha entries first.
		 */
		public static final int ColorStateListItem_android_color = 0x3F1B;
		public static final int ColorStateListItem_android_alpha = 0x3F1C;
		public static final int ColorStateListItem_alpha = 0x3F1D;
		/**
		 * CommonTitleBar owns 0x3F1E to 0x3F24 and CompoundButton owns 0x3F25 to 0x3F27.
		 */
		public static final int CommonTitleBar_backGroundImage = 0x3F1E;
		public static final int CommonTitleBar_leftContentImage = 0x3F1F;
		public static final int CommonTitleBar_leftContentText = 0x3F20;
		public static final int CommonTitleBar_middleContentText = 0x3F21;
		public static final int CommonTitleBar_rightContentImage = 0x3F22;
		public static final int CommonTitleBar_rightContentText = 0x3F23;
		public static final int CommonTitleBar_rightContentVisible = 0x3F24;
		public static final int CompoundButton_android_button = 0x3F25;
		public static final int CompoundButton_buttonTint = 0x3F26;
		public static final int CompoundButton_buttonTintMode = 0x3F27;
		/**
		 * ConstraintLayout_Layout spans 0x3F28 (16168) to 0x3F63 (16227), sixty values. The five
		 * android_ entries take the first five, in the order orientation, maxWidth, maxHeight,
		 * minWidth, minHeight rather than alphabetically.
		 */
		public static final int ConstraintLayout_Layout_android_orientation = 0x3F28;
		public static final int ConstraintLayout_Layout_android_maxWidth = 0x3F29;
		public static final int ConstraintLayout_Layout_android_maxHeight = 0x3F2A;
		public static final int ConstraintLayout_Layout_android_minWidth = 0x3F2B;
		public static final int ConstraintLayout_Layout_android_minHeight = 0x3F2C;
		public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x3F2D;
		public static final int ConstraintLayout_Layout_barrierDirection = 0x3F2E;
		public static final int ConstraintLayout_Layout_chainUseRtl = 0x3F2F;
		public static final int ConstraintLayout_Layout_constraintSet = 0x3F30;
		public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x3F31;
		public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x3F32;
		public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x3F33;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x3F34;
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x3F35;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x3F36;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x3F37;
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x3F38;
		public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x3F39;
		public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x3F3A;
		public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x3F3B;
		public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x3F3C;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x3F3D;
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x3F3E;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x3F3F;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x3F40;
		public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x3F41;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x3F42;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x3F43;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x3F44;
		public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x3F45;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x3F46;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x3F47;
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x3F48;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x3F49;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x3F4A;
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x3F4B;
		public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x3F4C;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x3F4D;
		public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x3F4E;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x3F4F;
		public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x3F50;
		public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x3F51;
		public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x3F52;
		/**
		 * The same attribute exists under ConstraintSet with another number: this entry is 0x3F53
		 * (16211) and ConstraintSet_layout_constraintTop_toTopOf is 0x3FA6 (16294). One cannot be
		 * used in place of the other.
		 */
		public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x3F53;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x3F54;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x3F55;
		public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x3F56;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x3F57;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x3F58;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x3F59;
		public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x3F5A;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x3F5B;
		public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x3F5C;
		public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x3F5D;
		public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x3F5E;
		public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x3F5F;
		public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x3F60;
		public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x3F61;
		public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x3F62;
		public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x3F63;
		/**
		 * The placeholder pair sits at 0x3F64 and 0x3F65, between the Layout_ group and
		 * ConstraintSet.
		 */
		public static final int ConstraintLayout_placeholder_content = 0x3F64;
		public static final int ConstraintLayout_placeholder_emptyVisibility = 0x3F65;
		/**
		 * ConstraintSet spans 0x3F66 to 0x3FB5, eighty values. Its first twenty-seven entries are
		 * android_ attributes running to android_elevation at 0x3F80, declared in value order
		 * rather than name order, so for example marginStart (0x3F7D) comes after rotationY.
		 */
		public static final int ConstraintSet_android_orientation = 0x3F66;
		public static final int ConstraintSet_android_id = 0x3F67;
		public static final int ConstraintSet_android_visibility = 0x3F68;
		public static final int ConstraintSet_android_layout_width = 0x3F69;
		public static final int ConstraintSet_android_layout_height = 0x3F6A;
		public static final int ConstraintSet_android_layout_marginLeft = 0x3F6B;
		public static final int ConstraintSet_android_layout_marginTop = 0x3F6C;
		public static final int ConstraintSet_android_layout_marginRight = 0x3F6D;
		public static final int ConstraintSet_android_layout_marginBottom = 0x3F6E;
		public static final int ConstraintSet_android_maxWidth = 0x3F6F;
		public static final int ConstraintSet_android_maxHeight = 0x3F70;
		public static final int ConstraintSet_android_minWidth = 0x3F71;
		public static final int ConstraintSet_android_minHeight = 0x3F72;
		public static final int ConstraintSet_android_alpha = 0x3F73;
		public static final int ConstraintSet_android_transformPivotX = 0x3F74;
		public static final int ConstraintSet_android_transformPivotY = 0x3F75;
		public static final int ConstraintSet_android_translationX = 0x3F76;
		public static final int ConstraintSet_android_translationY = 0x3F77;
		public static final int ConstraintSet_android_scaleX = 0x3F78;
		public static final int ConstraintSet_android_scaleY = 0x3F79;
		public static final int ConstraintSet_android_rotation = 0x3F7A;
		public static final int ConstraintSet_android_rotationX = 0x3F7B;
		public static final int ConstraintSet_android_rotationY = 0x3F7C;
		public static final int ConstraintSet_android_layout_marginStart = 0x3F7D;
		public static final int ConstraintSet_android_layout_marginEnd = 0x3F7E;
		public static final int ConstraintSet_android_translationZ = 0x3F7F;
		public static final int ConstraintSet_android_elevation = 0x3F80;
		/**
		 * After the android_ block the ConstraintSet names lose the "Layout_" part used by
		 * ConstraintLayout_Layout, but the attribute suffixes match one for one. Their numbers
		 * continue from 0x3F81 to 0x3FB5.
		 */
		public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x3F81;
		public static final int ConstraintSet_barrierDirection = 0x3F82;
		public static final int ConstraintSet_chainUseRtl = 0x3F83;
		public static final int ConstraintSet_constraint_referenced_ids = 0x3F84;
		public static final int ConstraintSet_layout_constrainedHeight = 0x3F85;
		public static final int ConstraintSet_layout_constrainedWidth = 0x3F86;
		public static final int ConstraintSet_layout_constraintBaseline_creator = 0x3F87;
		public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x3F88;
		public static final int ConstraintSet_layout_constraintBottom_creator = 0x3F89;
		public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x3F8A;
		public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x3F8B;
		public static final int ConstraintSet_layout_constraintCircle = 0x3F8C;
		public static final int ConstraintSet_layout_constraintCircleAngle = 0x3F8D;
		public static final int ConstraintSet_layout_constraintCircleRadius = 0x3F8E;
		public static final int ConstraintSet_layout_constraintDimensionRatio = 0x3F8F;
		public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x3F90;
		public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x3F91;
		public static final int ConstraintSet_layout_constraintGuide_begin = 0x3F92;
		public static final int ConstraintSet_layout_constraintGuide_end = 0x3F93;
		public static final int ConstraintSet_layout_constraintGuide_percent = 0x3F94;
		public static final int ConstraintSet_layout_constraintHeight_default = 0x3F95;
		public static final int ConstraintSet_layout_constraintHeight_max = 0x3F96;
		public static final int ConstraintSet_layout_constraintHeight_min = 0x3F97;
		public static final int ConstraintSet_layout_constraintHeight_percent = 0x3F98;
		public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x3F99;
		public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x3F9A;
		public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x3F9B;
		public static final int ConstraintSet_layout_constraintLeft_creator = 0x3F9C;
		public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x3F9D;
		public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x3F9E;
		public static final int ConstraintSet_layout_constraintRight_creator = 0x3F9F;
		public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x3FA0;
		public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x3FA1;
		public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x3FA2;
		public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x3FA3;
		public static final int ConstraintSet_layout_constraintTop_creator = 0x3FA4;
		public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x3FA5;
		public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x3FA6;
		public static final int ConstraintSet_layout_constraintVertical_bias = 0x3FA7;
		public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x3FA8;
		public static final int ConstraintSet_layout_constraintVertical_weight = 0x3FA9;
		public static final int ConstraintSet_layout_constraintWidth_default = 0x3FAA;
		public static final int ConstraintSet_layout_constraintWidth_max = 0x3FAB;
		public static final int ConstraintSet_layout_constraintWidth_min = 0x3FAC;
		public static final int ConstraintSet_layout_constraintWidth_percent = 0x3FAD;
		public static final int ConstraintSet_layout_editor_absoluteX = 0x3FAE;
		public static final int ConstraintSet_layout_editor_absoluteY = 0x3FAF;
		public static final int ConstraintSet_layout_goneMarginBottom = 0x3FB0;
		public static final int ConstraintSet_layout_goneMarginEnd = 0x3FB1;
		public static final int ConstraintSet_layout_goneMarginLeft = 0x3FB2;
		public static final int ConstraintSet_layout_goneMarginRight = 0x3FB3;
		public static final int ConstraintSet_layout_goneMarginStart = 0x3FB4;
		public static final int ConstraintSet_layout_goneMarginTop = 0x3FB5;
		/**
		 * CoordinatorLayout holds 0x3FB6 and 0x3FB7, and its Layout_ children take the seven
		 * values 0x3FB8 to 0x3FBE.
		 */
		public static final int CoordinatorLayout_keylines = 0x3FB6;
		public static final int CoordinatorLayout_statusBarBackground = 0x3FB7;
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x3FB8;
		public static final int CoordinatorLayout_Layout_layout_anchor = 0x3FB9;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x3FBA;
		public static final int CoordinatorLayout_Layout_layout_behavior = 0x3FBB;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x3FBC;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x3FBD;
		public static final int CoordinatorLayout_Layout_layout_keyline = 0x3FBE;
		/**
		 * DesignTheme, DisclaimerLineView and DownloadProgressButton share 0x3FBF to 0x3FC5 in
		 * that order.
		 */
		public static final int DesignTheme_bottomSheetDialogTheme = 0x3FBF;
		public static final int DesignTheme_bottomSheetStyle = 0x3FC0;
		public static final int DisclaimerLineView_nsdk_content = 0x3FC1;
		public static final int DownloadProgressButton_backgroud_strokeWidth = 0x3FC2;
		public static final int DownloadProgressButton_process_color = 0x3FC3;
		public static final int DownloadProgressButton_radius = 0x3FC4;
		public static final int DownloadProgressButton_text_size = 0x3FC5;
		/**
		 * DrawerArrowToggle holds the eight values 0x3FC6 to 0x3FCD in name order.
		 */
		public static final int DrawerArrowToggle_arrowHeadLength = 0x3FC6;
		public static final int DrawerArrowToggle_arrowShaftLength = 0x3FC7;
		public static final int DrawerArrowToggle_barLength = 0x3FC8;
		public static final int DrawerArrowToggle_color = 0x3FC9;
		public static final int DrawerArrowToggle_drawableSize = 0x3FCA;
		public static final int DrawerArrowToggle_gapBetweenBars = 0x3FCB;
		public static final int DrawerArrowToggle_spinBars = 0x3FCC;
		public static final int DrawerArrowToggle_thickness = 0x3FCD;
		/**
		 * FloatingActionButton takes 0x3FCE to 0x3FDA, and its Behavior_Layout child follows at
		 * 0x3FDB.
		 */
		public static final int FloatingActionButton_backgroundTint = 0x3FCE;
		public static final int FloatingActionButton_backgroundTintMode = 0x3FCF;
		public static final int FloatingActionButton_borderWidth = 0x3FD0;
		public static final int FloatingActionButton_elevation = 0x3FD1;
		public static final int FloatingActionButton_fabCustomSize = 0x3FD2;
		public static final int FloatingActionButton_fabSize = 0x3FD3;
		public static final int FloatingActionButton_hideMotionSpec = 0x3FD4;
		public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x3FD5;
		public static final int FloatingActionButton_maxImageSize = 0x3FD6;
		public static final int FloatingActionButton_pressedTranslationZ = 0x3FD7;
		public static final int FloatingActionButton_rippleColor = 0x3FD8;
		public static final int FloatingActionButton_showMotionSpec = 0x3FD9;
		public static final int FloatingActionButton_useCompatPadding = 0x3FDA;
		public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x3FDB;
		/**
		 * FlowLayout owns 0x3FDC to 0x3FE1 and FlowLayout_LayoutParams owns 0x3FE2 to 0x3FE4.
		 */
		public static final int FlowLayout_debugDraw = 0x3FDC;
		public static final int FlowLayout_horizontalSpacing = 0x3FDD;
		public static final int FlowLayout_itemSpacing = 0x3FDE;
		public static final int FlowLayout_lineSpacing = 0x3FDF;
		public static final int FlowLayout_orientation = 0x3FE0;
		public static final int FlowLayout_verticalSpacing = 0x3FE1;
		public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 0x3FE2;
		public static final int FlowLayout_LayoutParams_layout_newLine = 0x3FE3;
		public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 0x3FE4;
		/**
		 * FontFamily holds 0x3FE5 to 0x3FEA. FontFamilyFont follows with ten values up to 0x3FF4.
		 */
		public static final int FontFamily_fontProviderAuthority = 0x3FE5;
		public static final int FontFamily_fontProviderCerts = 0x3FE6;
		public static final int FontFamily_fontProviderFetchStrategy = 0x3FE7;
		public static final int FontFamily_fontProviderFetchTimeout = 0x3FE8;
		public static final int FontFamily_fontProviderPackage = 0x3FE9;
		public static final int FontFamily_fontProviderQuery = 0x3FEA;
		/**
		 * The android_ half of FontFamilyFont is numbered font, fontWeight, fontStyle, ttcIndex,
		 * fontVariationSettings, which is not name order. The unprefixed half that follows at
		 * 0x3FF0 to 0x3FF4 is in name order.
		 */
		public static final int FontFamilyFont_android_font = 0x3FEB;
		public static final int FontFamilyFont_android_fontWeight = 0x3FEC;
		public static final int FontFamilyFont_android_fontStyle = 0x3FED;
		public static final int FontFamilyFont_android_ttcIndex = 0x3FEE;
		public static final int FontFamilyFont_android_fontVariationSettings = 0x3FEF;
		public static final int FontFamilyFont_font = 0x3FF0;
		public static final int FontFamilyFont_fontStyle = 0x3FF1;
		public static final int FontFamilyFont_fontVariationSettings = 0x3FF2;
		public static final int FontFamilyFont_fontWeight = 0x3FF3;
		public static final int FontFamilyFont_ttcIndex = 0x3FF4;
		/**
		 * ForegroundLinearLayout takes 0x3FF5 to 0x3FF7, the last values before the two groups
		 * below, which are numbered out of declared order.
		 */
		public static final int ForegroundLinearLayout_android_foreground = 0x3FF5;
		public static final int ForegroundLinearLayout_android_foregroundGravity = 0x3FF6;
		public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x3FF7;
		/**
		 * GenericDraweeHierarchy is declared before GFFloatingActionButton but numbered after it.
		 * It holds 0x3FFC (16380) to 0x4004 (16388), while GF holds 0x3FF8 to 0x3FFB. The last
		 * styleable entry declared is therefore not the largest one.
		 */
		public static final int GenericDraweeHierarchy_actualImageScaleType = 0x3FFC;
		public static final int GenericDraweeHierarchy_backgroundImage = 0x3FFD;
		public static final int GenericDraweeHierarchy_fadeDuration = 0x3FFE;
		public static final int GenericDraweeHierarchy_failureImage = 0x3FFF;
		/**
		 * Here the values cross from 0x3FFF (16383) to 0x4000 (16384). Entries from this one to
		 * placeholderImageScaleType and pressedStateOverlayImage at 0x4004 are the only values in
		 * the class above 0x3FFF.
		 */
		public static final int GenericDraweeHierarchy_failureImageScaleType = 0x4000;
		public static final int GenericDraweeHierarchy_overlayImage = 0x4001;
		public static final int GenericDraweeHierarchy_placeholderImage = 0x4002;
		public static final int GenericDraweeHierarchy_placeholderImageScaleType = 0x4003;
		public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 0x4004;
		/**
		 * The four GF entries fill 0x3FF8 to 0x3FFB, the gap left between ForegroundLinearLayout's
		 * 0x3FF7 and GenericDraweeHierarchy's 0x3FFC.
		 */
		public static final int GFFloatingActionButton_fabColorNormal = 0x3FF8;
		public static final int GFFloatingActionButton_fabColorPressed = 0x3FF9;
		public static final int GFFloatingActionButton_fabIcon = 0x3FFA;
		public static final int GFFloatingActionButton_fabTitle = 0x3FFB;
    }
    /**
     * String ids run from 0x0000348c (13452) to 0x00003614 (13844), 393 constants rising by one in
     * name order. Nothing here overlaps the styleable values, which start at 15756, or the id
     * values, which end at 12230.
     */
    public static final class string {
        /**
         * Worked value: 0x348c is 3·4096 + 4·256 + 8·16 + 12 = 13452, the lowest string id.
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
        public static final int default_ip_address = 0x0000349e;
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
        /**
         * The GPSInvalid variant sorts and numbers before the plain hint because 'G' (71) sorts
         * before 'h' (104): 0x34b1 against 0x34b2.
         */
        public static final int feedback_comment_GPSInvalid_hint = 0x000034b1;
        public static final int feedback_comment_hint = 0x000034b2;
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
        /**
         * Names are ordered by character, so fellow_num_text (0x34c6), fellow_num_tips (0x34c7)
         * and fellow_num_zero_text (0x34c8) follow "te" < "ti" < "ze".
         */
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
         * The three-digit zero padding keeps character order equal to counting order. gprinter001
         * to gprinter020 take twenty consecutive values, 0x34dd (13533) to 0x34f0 (13552). Without
         * padding, gprinter10 would sort before gprinter2.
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
        /**
         * curLocate sorts before curlocation because upper-case 'L' (76) sorts before lower-case
         * 'l' (108), which places this entry at 0x34fd.
         */
        public static final int ipo_curLocate_is_too_near_company = 0x000034fd;
        public static final int ipo_curLocate_is_too_near_home = 0x000034fe;
        public static final int ipo_curlocation_not_match_company = 0x000034ff;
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
        public static final int nav_voice_scene_direcotr_refresh_route = 0x00003551;
        public static final int nav_voice_scene_director_add_via = 0x00003552;
        public static final int nav_voice_scene_director_change_prefer = 0x00003553;
        public static final int nav_voice_scene_director_daynight = 0x00003554;
        public static final int nav_voice_scene_director_switch_route = 0x00003555;
        public static final int nav_voice_scene_director_ugc_upload = 0x00003556;
        public static final int nav_voice_scene_director_voicemode = 0x00003557;
        public static final int nav_voice_screen_orientation = 0x00003558;
        public static final int nav_voice_travel_share = 0x00003559;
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
        /**
         * The numbered concern_road tips, 0x357e to 0x3580, come before the title at 0x3581
         * because digits sort before letters.
         */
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
        /**
         * The two user_guide_tip entries end with single digits and so also sort in counting
         * order, at 0x35a1 and 0x35a2.
         */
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
         * This is the highest string id at 0x3614 (13844). From 0x348c the count is 0x188 + 1 =
         * 393 entries.
         */
        public static final int nsdk_route_result_nearby_search = 0x00003614;
    }
    /**
     * Drawable ids use decimal and hex literals side by side, in three runs: 4510 to 4813, 0x1540
     * (5440) to 0x165b (5723), and 6690 to 7012. Inside each run the numbers rise by one per entry
     * in name order. The ranges 4814–5439 and 5724–6689 have no constant in this class.
     */
    public static final class drawable {
		/**
		 * Numbering starts at 4510, one past the last dimen value 4509, so drawable and dimen ids
		 * meet without sharing a number.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 4510;
		public static final int abc_action_bar_item_background_material = 4511;
		public static final int abc_btn_borderless_material = 4512;
		public static final int abc_btn_check_material = 4513;
		/**
		 * The _000 and _015 suffixes are zero-padded, so the two frame names keep their numeric
		 * order as text and get 4514 and 4515.
		 */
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
		/**
		 * The abc_ prefix block ends here at 4593, and the avd_ and background_ names carry on at
		 * 4594.
		 */
		public static final int abc_vector_test = 4593;
		public static final int avd_hide_password = 4594;
		public static final int avd_show_password = 4595;
		public static final int background_corner = 4596;

		/**
		 * The blank line before this entry breaks nothing: 4596 for background_corner is followed
		 * directly by 4597 here.
		 */
		public static final int bg_gf_crop_texture = 4597;
        /**
         * The switch from tabs to spaces in indentation has no effect. Values keep rising by one,
         * 4598 here after 4597.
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
        /**
         * The run of bnav_ names takes 4598 to 4781, each name one above its neighbour in text
         * order.
         */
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
         * Blank lines around the back_new entries do not break the count: 4745, 4746, 4747.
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
         * The btn_ names resume at 4782, directly after bnav_voicecontentanimview_tips_bg_night at
         * 4781.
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
		 * The first decimal run ends here at 4813. The next entry jumps to 5440, which is written
		 * in hex.
		 */
		public static final int btn_style_warehouse_add = 4813;


        /**
         * Worked value: 0x1540 is 1·4096 + 5·256 + 4·16 = 5440, which starts the hex run of 284
         * entries ending at 0x165b (5723).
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
        /**
         * Hex letter digits continue the count with no gap: 0x1549 (5449) is followed by 0x154a
         * (5450).
         */
        public static final int nsdk_drawable_rg_ic_turn_branch_left_straight = 0x154a;
        public static final int nsdk_drawable_rg_ic_turn_branch_right = 0x154b;
        public static final int nsdk_drawable_rg_ic_turn_branch_right_straight = 0x154c;
        public static final int nsdk_drawable_rg_ic_turn_dest = 0x154d;
        public static final int nsdk_drawable_rg_ic_turn_dest_s = 0x154e;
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
        /**
         * The ring turn icons 0x1570 to 0x1579 keep name order, so leftback comes before leftfront
         * and rightback before rightfront.
         */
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
         * The route_sort entries run 0x162b to 0x1647. Each day/night/selected triple keeps its
         * three members in adjacent values, for example 0x162b to 0x162d.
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
        public static final int nsdk_drawable_statusbtn_default_bg_left_carmode = 0x1656;
        public static final int nsdk_drawable_statusbtn_default_bg_middle_carmode = 0x1657;
        public static final int nsdk_drawable_statusbtn_default_bg_right_carmode = 0x1658;
        public static final int nsdk_drawable_statusbtn_selected_bg_left_carmode = 0x1659;
        public static final int nsdk_drawable_statusbtn_selected_bg_middle_carmode = 0x165a;
        /**
         * The hex run ends at 0x165b (5723). The next entry is written in decimal and jumps by 967
         * to 6690.
         */
        public static final int nsdk_drawable_statusbtn_selected_bg_right_carmode = 0x165b;

        /**
         * The third run starts at 6690 and rises by one per line to 7012, 323 entries in name
         * order.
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
        public static final int nsdk_vdr_location_signal_01 = 6701;
        public static final int nsdk_vdr_location_signal_02 = 6702;
        public static final int nsdk_vdr_location_signal_03 = 6703;
        public static final int nsdk_vdr_location_signal_animation = 6704;
        public static final int nsdk_voice_aid_close = 6705;
        /**
         * The seventeen awake-icon frames take 6706 to 6722. The five-digit zero padding puts
         * _00010 after _00009 rather than after _00001, so frame number and value rise together.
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
         * The forbid-awake frames likewise take twenty-seven consecutive values, 6744 for _00000
         * through 6770 for _00026.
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
        /**
         * These entries keep their names exactly as written. Their numbers, 6840 to 6886, follow
         * the text order of the suffixes, so for example dljb (6847) comes before dljs (6848).
         */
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
        /**
         * A digit after "style_" sorts before any letter, which is why style_50white_... takes
         * 6902 ahead of style_acquaintance at 6904.
         */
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
         * This is the highest drawable value, 7012. The id class starts at 12168, leaving
         * 7013–12167 without any constant in this class.
         */
        public static final int voice_user_me_record_bg = 7012;
    }
    /**
     * View ids run from 12168 to 12230 in one unbroken step of one per entry, 63 constants in name
     * order.
     */
    public static final class id {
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
         * weChat (12184) sorts before weather_describe (12185) because upper-case 'C' (67) sorts
         * before lower-case 'a' (97). webView follows at 12186 because 'b' is after 'a'.
         */
        public static final int weChat = 12184;
        public static final int weather_describe = 12185;
        public static final int webView = 12186;
        public static final int will_arrive = 12187;
        public static final int withText = 12188;
        /**
         * wrap (12189) sorts before wrap_content (12190) because a name that is a prefix of
         * another sorts first.
         */
        public static final int wrap = 12189;
        public static final int wrap_content = 12190;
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
        /**
         * The same name appears in three classes with three numbers:
         * id.zxing_possible_result_points is 12227, color.zxing_possible_result_points is 1850 and
         * attr.zxing_possible_result_points is 947. The enclosing class name is the only thing
         * that picks the right one.
         */
        public static final int zxing_possible_result_points = 12227;
        public static final int zxing_prewiew_size_ready = 12228;
        public static final int zxing_status_view = 12229;
        /**
         * The last id is 12230 and the first string id is 0x348c (13452), so the two kinds do not
         * meet.
         */
        public static final int zxing_viewfinder_view = 12230;
    }
    /**
     * Dimension ids come in two runs: 1856 to 1898, and 4164 to 4509. No dimen constant takes a
     * value from 1899 to 4163.
     */
    public static final class dimen {

        /**
         * 1856 follows the last color value 1855, so the dimen numbering picks up where the color
         * numbering stops.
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
         * The abc_ run ends at 1898. The next constant is 4164, a jump of 2266.
         */
        public static final int abc_dropdownitem_text_padding_left = 1898;
        /**
         * The y-names sort as text, not as numbers. y389 (4164) is followed by y39 (4165) and then
         * y390 (4166), because "y39" is a prefix of "y390" and '8' sorts before '9'.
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
         * Another text-order case: y4 (4176) lies between y399 (4175) and y40 (4177). The suffix
         * cannot be used to compute the value. For example y409 is 4187 and y41 is 4188, while
         * y410 is 4189.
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
         * y5 is 4287, placed after y499 (4286) and before y50 (4288), by the same text ordering.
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
        /**
         * y6 (4398) follows y599 (4397), and the run continues with y60 (4399) and y600 (4400).
         */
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
        /**
         * y667 (4473) is the largest three-digit suffix declared. After it come y67, y68 and y69,
         * then y7 at 4477.
         */
        public static final int y667 = 4473;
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
        /**
         * The single-digit y8 and y9 take 4488 and 4499, each ahead of its two-digit followers.
         */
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
         * y99 closes the dimen ids at 4509. The drawable ids start at 4510.
         */
        public static final int y99 = 4509;
    }
    /**
     * Color ids occupy 965 to 1164 and then 1847 to 1855, rising by one within each run in name
     * order. The jump from 1164 to 1847 leaves 682 numbers without a color constant.
     */
    public static final class color {
        /**
         * 965 is one past the last bool value 964, so color numbering starts where bool numbering
         * ends.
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
        /**
         * Names without a library prefix sort with the rest by character. all_background (991)
         * comes after accent_material_light (990) because "ac" < "al".
         */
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
        public static final int bnav_common_bg = 1015;
        public static final int bnav_common_bg_night = 1016;
        public static final int bnav_common_child_bg = 1017;
        public static final int bnav_common_child_bg_night = 1018;
        public static final int bnav_common_ugc_grid_item_selector = 1019;
        public static final int bnav_common_ugc_sub_item_txt_selector = 1020;
        /**
         * Upper-case 'A' and 'H' sort before lower-case 'e', so AboutButtonText (1021) and the
         * Hint pair (1022, 1023) come before text_edit at 1024.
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
         * color.colorAccent is 1083 while attr.colorAccent is 322 and
         * styleable.AppCompatTheme_colorAccent is 0x3e20. Three constants share the attribute name
         * but none shares a value.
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
        /**
         * mtrl_chip_text_color ends the first color run at 1164.
         */
        public static final int mtrl_chip_text_color = 1164;
        /**
         * The second run begins at 1847 and covers only the nine zxing_ names, up to 1855.
         */
        public static final int zxing_custom_result_view = 1847;
        public static final int zxing_custom_viewfinder_laser = 1848;
        public static final int zxing_custom_viewfinder_mask = 1849;
        public static final int zxing_possible_result_points = 1850;
        public static final int zxing_result_view = 1851;
        public static final int zxing_status_text = 1852;
        public static final int zxing_transparent = 1853;
        public static final int zxing_viewfinder_laser = 1854;
        public static final int zxing_viewfinder_mask = 1855;
    }
    /**
     * Attribute ids run from 90 to 953 in one unbroken step of one per entry, 864 constants in
     * name order. They sit between the array ids (76 to 89) and the bool ids (954 to 964).
     */
    public static final class attr {
        // This file is an excerpt of a larger class. It holds the nested resource-id classes for
        // color, bool and attr, and the other members of the class are declared elsewhere.
        public static final int LayoutDirection = 90;
        /**
         * LayoutDirection holds 90, ahead of this entry, because its upper-case 'L' (76) sorts
         * before every lower-case name. actionBarDivider is therefore 91.
         */
        public static final int actionBarDivider = 91;
        public static final int actionBarItemBackground = 92;
        public static final int actionBarPopupTheme = 93;
        public static final int actionBarSize = 94;
        public static final int actionBarSplitStyle = 95;
        public static final int actionBarStyle = 96;
        public static final int actionBarTabBarStyle = 97;
        public static final int actionBarTabStyle = 98;
        public static final int actionBarTabTextStyle = 99;
        public static final int actionBarTheme = 100;
        public static final int actionBarWidgetTheme = 101;
        public static final int actionButtonStyle = 102;
        public static final int actionDropDownStyle = 103;
        public static final int actionLayout = 104;
        public static final int actionMenuTextAppearance = 105;
        public static final int actionMenuTextColor = 106;
        public static final int actionModeBackground = 107;
        public static final int actionModeCloseButtonStyle = 108;
        public static final int actionModeCloseDrawable = 109;
        public static final int actionModeCopyDrawable = 110;
        public static final int actionModeCutDrawable = 111;
        public static final int actionModeFindDrawable = 112;
        public static final int actionModePasteDrawable = 113;
        public static final int actionModePopupWindowStyle = 114;
        public static final int actionModeSelectAllDrawable = 115;
        public static final int actionModeShareDrawable = 116;
        public static final int actionModeSplitBackground = 117;
        public static final int actionModeStyle = 118;
        public static final int actionModeWebSearchDrawable = 119;
        public static final int actionOverflowButtonStyle = 120;
        public static final int actionOverflowMenuStyle = 121;
        public static final int actionProviderClass = 122;
        public static final int actionViewClass = 123;
        public static final int activityChooserViewStyle = 124;
        public static final int actualImageScaleType = 125;
        public static final int actualImageUri = 126;
        public static final int add_view_margin_left = 127;
        public static final int add_view_rightOfTitle = 128;
        public static final int add_view_rightTopOfTitle = 129;
        public static final int alertDialogButtonGroupStyle = 130;
        public static final int alertDialogCenterButtons = 131;
        public static final int alertDialogStyle = 132;
        public static final int alertDialogTheme = 133;
        public static final int allowHorizontalScroll = 134;
        public static final int allowStacking = 135;
        public static final int alpha = 136;
        public static final int alphabeticModifiers = 137;
        public static final int animText = 138;
        public static final int arrowHeadLength = 139;
        public static final int arrowShaftLength = 140;
        public static final int assetName = 141;
        public static final int autoCompleteTextViewStyle = 142;
        public static final int autoSizeMaxTextSize = 143;
        public static final int autoSizeMinTextSize = 144;
        public static final int autoSizePresetSizes = 145;
        public static final int autoSizeStepGranularity = 146;
        public static final int autoSizeTextType = 147;
        public static final int autoStart = 148;
        public static final int backAnim = 149;
        public static final int backColor = 150;
        public static final int backGroundImage = 151;
        public static final int backgroud_strokeWidth = 152;
        /**
         * attr.background (153) is a separate number from styleable.ActionBar_background (0x3d8f,
         * 15759). Code that needs one of them cannot use the other.
         */
        public static final int background = 153;
        public static final int backgroundImage = 154;
        public static final int backgroundSplit = 155;
        public static final int backgroundStacked = 156;
        public static final int backgroundTint = 157;
        public static final int backgroundTintMode = 158;
        public static final int barLength = 159;
        public static final int barrierAllowsGoneWidgets = 160;
        public static final int barrierDirection = 161;
        public static final int behavior_autoHide = 162;
        public static final int behavior_fitToContents = 163;
        public static final int behavior_hideable = 164;
        public static final int behavior_overlapTop = 165;
        public static final int behavior_peekHeight = 166;
        public static final int behavior_skipCollapsed = 167;
        /**
         * The bn_ attribute names take 168 to 234. The bn_tl_ sub-block sits in that run from 206
         * to 233.
         */
        public static final int bn_anim_scale_factor = 168;
        public static final int bn_circle_background_color = 169;
        public static final int bn_circle_end_color = 170;
        public static final int bn_circle_fill = 171;
        public static final int bn_circle_start_color = 172;
        public static final int bn_dots_primary_color = 173;
        public static final int bn_dots_secondary_color = 174;
        public static final int bn_draw_progress_text = 175;
        public static final int bn_fill = 176;
        public static final int bn_icon_size = 177;
        public static final int bn_icon_type = 178;
        public static final int bn_inside_interval = 179;
        public static final int bn_is_enabled = 180;
        public static final int bn_like_drawable = 181;
        public static final int bn_liked = 182;
        public static final int bn_line_count = 183;
        public static final int bn_line_width = 184;
        public static final int bn_main_progress_cap_round = 185;
        public static final int bn_max = 186;
        public static final int bn_paint_color = 187;
        public static final int bn_paint_width = 188;
        public static final int bn_progress_background_color = 189;
        public static final int bn_progress_end_color = 190;
        public static final int bn_progress_paint_width = 191;
        public static final int bn_progress_shader = 192;
        public static final int bn_progress_start_color = 193;
        public static final int bn_progress_stroke_cap = 194;
        public static final int bn_progress_stroke_width = 195;
        public static final int bn_progress_text_color = 196;
        public static final int bn_progress_text_format_pattern = 197;
        public static final int bn_progress_text_size = 198;
        public static final int bn_style = 199;
        public static final int bn_sub_progress_paint_color = 200;
        public static final int bn_text_color = 201;
        public static final int bn_text_drawable_height = 202;
        public static final int bn_text_drawable_location = 203;
        public static final int bn_text_drawable_src = 204;
        public static final int bn_text_drawable_width = 205;
        public static final int bn_tl_divider_color = 206;
        public static final int bn_tl_divider_padding = 207;
        public static final int bn_tl_divider_width = 208;
        public static final int bn_tl_indicator_anim_duration = 209;
        public static final int bn_tl_indicator_anim_enable = 210;
        public static final int bn_tl_indicator_bounce_enable = 211;
        public static final int bn_tl_indicator_color = 212;
        public static final int bn_tl_indicator_corner_radius = 213;
        public static final int bn_tl_indicator_gravity = 214;
        public static final int bn_tl_indicator_height = 215;
        public static final int bn_tl_indicator_margin_bottom = 216;
        public static final int bn_tl_indicator_margin_left = 217;
        public static final int bn_tl_indicator_margin_right = 218;
        public static final int bn_tl_indicator_margin_top = 219;
        public static final int bn_tl_indicator_style = 220;
        public static final int bn_tl_indicator_width = 221;
        public static final int bn_tl_indicator_width_equal_title = 222;
        public static final int bn_tl_tab_padding = 223;
        public static final int bn_tl_tab_space_equal = 224;
        public static final int bn_tl_tab_width = 225;
        public static final int bn_tl_textAllCaps = 226;
        public static final int bn_tl_textBold = 227;
        public static final int bn_tl_textSelectColor = 228;
        public static final int bn_tl_textUnselectColor = 229;
        public static final int bn_tl_textsize = 230;
        public static final int bn_tl_underline_color = 231;
        public static final int bn_tl_underline_gravity = 232;
        public static final int bn_tl_underline_height = 233;
        public static final int bn_unlike_drawable = 234;
        public static final int borderWidth = 235;
        public static final int borderlessButtonStyle = 236;
        public static final int bottomAppBarStyle = 237;
        public static final int bottomLineColor = 238;
        public static final int bottomNavigationStyle = 239;
        public static final int bottomSheetDialogTheme = 240;
        public static final int bottomSheetStyle = 241;
        public static final int boxBackgroundColor = 242;
        public static final int boxBackgroundMode = 243;
        public static final int boxCollapsedPaddingTop = 244;
        public static final int boxCornerRadiusBottomEnd = 245;
        public static final int boxCornerRadiusBottomStart = 246;
        public static final int boxCornerRadiusTopEnd = 247;
        public static final int boxCornerRadiusTopStart = 248;
        public static final int boxStrokeColor = 249;
        public static final int boxStrokeWidth = 250;
        public static final int buttonBarButtonStyle = 251;
        public static final int buttonBarNegativeButtonStyle = 252;
        public static final int buttonBarNeutralButtonStyle = 253;
        public static final int buttonBarPositiveButtonStyle = 254;
        public static final int buttonBarStyle = 255;
        public static final int buttonGravity = 256;
        public static final int buttonIconDimen = 257;
        public static final int buttonPanelSideLayout = 258;
        public static final int buttonStyle = 259;
        public static final int buttonStyleSmall = 260;
        public static final int buttonTint = 261;
        public static final int buttonTintMode = 262;
        public static final int cardBackgroundColor = 263;
        public static final int cardCornerRadius = 264;
        public static final int cardElevation = 265;
        public static final int cardMaxElevation = 266;
        public static final int cardPreventCornerOverlap = 267;
        public static final int cardUseCompatPadding = 268;
        public static final int cardViewStyle = 269;
        public static final int centerAnim = 270;
        public static final int centerImage = 271;
        public static final int center_crop = 272;
        public static final int chainUseRtl = 273;
        public static final int check_item_tip = 274;
        public static final int check_item_title = 275;
        public static final int checkboxStyle = 276;
        public static final int checkedChip = 277;
        public static final int checkedIcon = 278;
        public static final int checkedIconEnabled = 279;
        public static final int checkedIconVisible = 280;
        public static final int checkedTextViewStyle = 281;
        public static final int chipBackgroundColor = 282;
        public static final int chipCornerRadius = 283;
        public static final int chipEndPadding = 284;
        public static final int chipGroupStyle = 285;
        public static final int chipIcon = 286;
        public static final int chipIconEnabled = 287;
        public static final int chipIconSize = 288;
        public static final int chipIconTint = 289;
        public static final int chipIconVisible = 290;
        public static final int chipMinHeight = 291;
        public static final int chipSpacing = 292;
        public static final int chipSpacingHorizontal = 293;
        public static final int chipSpacingVertical = 294;
        public static final int chipStandaloneStyle = 295;
        public static final int chipStartPadding = 296;
        public static final int chipStrokeColor = 297;
        public static final int chipStrokeWidth = 298;
        public static final int chipStyle = 299;
        public static final int ci_animator = 300;
        public static final int ci_animator_reverse = 301;
        public static final int ci_drawable = 302;
        public static final int ci_drawable_unselected = 303;
        public static final int ci_gravity = 304;
        public static final int ci_height = 305;
        public static final int ci_margin = 306;
        public static final int ci_orientation = 307;
        public static final int ci_width = 308;
        public static final int circleColor = 309;
        public static final int closeIcon = 310;
        public static final int closeIconEnabled = 311;
        public static final int closeIconEndPadding = 312;
        public static final int closeIconSize = 313;
        public static final int closeIconStartPadding = 314;
        public static final int closeIconTint = 315;
        public static final int closeIconVisible = 316;
        public static final int closeItemLayout = 317;
        public static final int collapseContentDescription = 318;
        public static final int collapseIcon = 319;
        public static final int collapsedTitleGravity = 320;
        public static final int collapsedTitleTextAppearance = 321;
        /**
         * A field named color lives here next to the nested class R2.color. Java keeps the two
         * names apart: attr.color is the int 322, while R2.color is a type.
         */
        public static final int color = 322;
        public static final int colorAccent = 323;
        public static final int colorBackgroundFloating = 324;
        public static final int colorButtonNormal = 325;
        public static final int colorControlActivated = 326;
        public static final int colorControlHighlight = 327;
        public static final int colorControlNormal = 328;
        public static final int colorError = 329;
        public static final int colorPrimary = 330;
        public static final int colorPrimaryDark = 331;
        public static final int colorSecondary = 332;
        public static final int colorSwitchThumbNormal = 333;
        public static final int commitIcon = 334;
        public static final int constraintSet = 335;
        public static final int constraint_referenced_ids = 336;
        public static final int content = 337;
        public static final int contentDescription = 338;
        public static final int contentInsetEnd = 339;
        public static final int contentInsetEndWithActions = 340;
        public static final int contentInsetLeft = 341;
        public static final int contentInsetRight = 342;
        public static final int contentInsetStart = 343;
        public static final int contentInsetStartWithNavigation = 344;
        public static final int contentPadding = 345;
        public static final int contentPaddingBottom = 346;
        public static final int contentPaddingLeft = 347;
        public static final int contentPaddingRight = 348;
        public static final int contentPaddingTop = 349;
        public static final int contentScrim = 350;
        public static final int contentViewId = 351;
        public static final int controlBackground = 352;
        public static final int coordinatorLayoutStyle = 353;
        public static final int cornerRadius = 354;
        public static final int counterEnabled = 355;
        public static final int counterMaxLength = 356;
        public static final int counterOverflowTextAppearance = 357;
        public static final int counterTextAppearance = 358;
        public static final int customNavigationLayout = 359;
        public static final int debugDraw = 360;
        public static final int defaultQueryHint = 361;
        public static final int dialogCornerRadius = 362;
        public static final int dialogPreferredPadding = 363;
        public static final int dialogTheme = 364;
        public static final int displayOptions = 365;
        public static final int divideLineColor = 366;
        public static final int divideLineWidth = 367;
        public static final int divider = 368;
        public static final int dividerColor = 369;
        public static final int dividerHorizontal = 370;
        public static final int dividerPadding = 371;
        public static final int dividerVertical = 372;
        public static final int dividerWidth = 373;
        public static final int drawableSize = 374;
        public static final int drawerArrowStyle = 375;
        public static final int dropDownListViewStyle = 376;
        public static final int dropdownListPreferredItemHeight = 377;
        public static final int editTextBackground = 378;
        public static final int editTextColor = 379;
        public static final int editTextStyle = 380;
        public static final int elevation = 381;
        public static final int emptyVisibility = 382;
        public static final int enforceMaterialTheme = 383;
        public static final int enforceTextAppearance = 384;
        public static final int errorEnabled = 385;
        public static final int errorTextAppearance = 386;
        public static final int exitOffset = 387;
        public static final int expandActivityOverflowButtonDrawable = 388;
        public static final int expanded = 389;
        public static final int expandedTitleGravity = 390;
        public static final int expandedTitleMargin = 391;
        public static final int expandedTitleMarginBottom = 392;
        public static final int expandedTitleMarginEnd = 393;
        public static final int expandedTitleMarginStart = 394;
        public static final int expandedTitleMarginTop = 395;
        public static final int expandedTitleTextAppearance = 396;
        public static final int fabAlignmentMode = 397;
        public static final int fabColorNormal = 398;
        public static final int fabColorPressed = 399;
        public static final int fabCradleMargin = 400;
        public static final int fabCradleRoundedCornerRadius = 401;
        public static final int fabCradleVerticalOffset = 402;
        public static final int fabCustomSize = 403;
        public static final int fabIcon = 404;
        public static final int fabSize = 405;
        public static final int fabTitle = 406;
        public static final int fadeDuration = 407;
        public static final int failureImage = 408;
        public static final int failureImageScaleType = 409;
        public static final int fastScrollEnabled = 410;
        public static final int fastScrollHorizontalThumbDrawable = 411;
        public static final int fastScrollHorizontalTrackDrawable = 412;
        public static final int fastScrollVerticalThumbDrawable = 413;
        public static final int fastScrollVerticalTrackDrawable = 414;
        public static final int firstBaselineToTopHeight = 415;
        public static final int floatingActionButtonStyle = 416;
        public static final int focusedColor = 417;
        public static final int font = 418;
        public static final int fontFamily = 419;
        public static final int fontProviderAuthority = 420;
        public static final int fontProviderCerts = 421;
        public static final int fontProviderFetchStrategy = 422;
        public static final int fontProviderFetchTimeout = 423;
        public static final int fontProviderPackage = 424;
        public static final int fontProviderQuery = 425;
        public static final int fontStyle = 426;
        public static final int fontVariationSettings = 427;
        public static final int fontWeight = 428;
        public static final int footer = 429;
        public static final int foregroundInsidePadding = 430;
        public static final int gapBetweenBars = 431;
        public static final int give = 432;
        public static final int goIcon = 433;
        public static final int gravity = 434;
        public static final int header = 435;
        public static final int headerLayout = 436;
        public static final int height = 437;
        public static final int helperText = 438;
        public static final int helperTextEnabled = 439;
        public static final int helperTextTextAppearance = 440;
        public static final int hideMotionSpec = 441;
        public static final int hideOnContentScroll = 442;
        public static final int hideOnScroll = 443;
        public static final int hintAnimationEnabled = 444;
        public static final int hintEnabled = 445;
        public static final int hintTextAppearance = 446;
        public static final int homeAsUpIndicator = 447;
        public static final int homeLayout = 448;
        public static final int horizontalSpacing = 449;
        public static final int hoveredFocusedTranslationZ = 450;
        public static final int icon = 451;
        public static final int iconEndPadding = 452;
        public static final int iconGravity = 453;
        public static final int iconPadding = 454;
        public static final int iconSize = 455;
        public static final int iconStartPadding = 456;
        public static final int iconTint = 457;
        public static final int iconTintMode = 458;
        public static final int icon_src_normal = 459;
        public static final int icon_src_selected = 460;
        public static final int icon_src_unusable = 461;
        public static final int iconifiedByDefault = 462;
        public static final int imageButtonStyle = 463;
        public static final int indeterminateProgressStyle = 464;
        public static final int indexBarPressBackground = 465;
        public static final int indexBarTextSize = 466;
        public static final int initialActivityCount = 467;
        public static final int insetForeground = 468;
        public static final int isEnable = 469;
        public static final int isLightTheme = 470;
        public static final int isSupportExit = 471;
        public static final int is_bold_report = 472;
        public static final int itemBackground = 473;
        public static final int itemHorizontalPadding = 474;
        public static final int itemHorizontalTranslationEnabled = 475;
        public static final int itemIconPadding = 476;
        public static final int itemIconSize = 477;
        public static final int itemIconTint = 478;
        public static final int itemNumber = 479;
        public static final int itemPadding = 480;
        public static final int itemSpacing = 481;
        public static final int itemTextAppearance = 482;
        public static final int itemTextAppearanceActive = 483;
        public static final int itemTextAppearanceInactive = 484;
        public static final int itemTextColor = 485;
        public static final int iv_height = 486;
        public static final int iv_icon_src = 487;
        public static final int iv_text_padding = 488;
        public static final int iv_text_size = 489;
        public static final int iv_width = 490;
        public static final int keylines = 491;
        /**
         * The ksw attribute names take 492 to 512. Upper-case words after the prefix sort by
         * character, so kswBackColor (494) comes before kswBackDrawable (495).
         */
        public static final int kswAnimationDuration = 492;
        public static final int kswAutoAdjustTextPosition = 493;
        public static final int kswBackColor = 494;
        public static final int kswBackDrawable = 495;
        public static final int kswBackMeasureRatio = 496;
        public static final int kswBackRadius = 497;
        public static final int kswFadeBack = 498;
        public static final int kswTextMarginH = 499;
        public static final int kswTextOff = 500;
        public static final int kswTextOn = 501;
        public static final int kswThumbColor = 502;
        public static final int kswThumbDrawable = 503;
        public static final int kswThumbHeight = 504;
        public static final int kswThumbMargin = 505;
        public static final int kswThumbMarginBottom = 506;
        public static final int kswThumbMarginLeft = 507;
        public static final int kswThumbMarginRight = 508;
        public static final int kswThumbMarginTop = 509;
        public static final int kswThumbRadius = 510;
        public static final int kswThumbWidth = 511;
        public static final int kswTintColor = 512;
        public static final int labelVisibilityMode = 513;
        public static final int label_background = 514;
        public static final int label_size = 515;
        public static final int label_text = 516;
        public static final int label_text_color = 517;
        public static final int lastBaselineToBottomHeight = 518;
        public static final int layout = 519;
        public static final int layoutManager = 520;
        public static final int layout_anchor = 521;
        public static final int layout_anchorGravity = 522;
        public static final int layout_behavior = 523;
        public static final int layout_collapseMode = 524;
        public static final int layout_collapseParallaxMultiplier = 525;
        public static final int layout_constrainedHeight = 526;
        public static final int layout_constrainedWidth = 527;
        public static final int layout_constraintBaseline_creator = 528;
        public static final int layout_constraintBaseline_toBaselineOf = 529;
        public static final int layout_constraintBottom_creator = 530;
        public static final int layout_constraintBottom_toBottomOf = 531;
        public static final int layout_constraintBottom_toTopOf = 532;
        public static final int layout_constraintCircle = 533;
        public static final int layout_constraintCircleAngle = 534;
        public static final int layout_constraintCircleRadius = 535;
        public static final int layout_constraintDimensionRatio = 536;
        public static final int layout_constraintEnd_toEndOf = 537;
        public static final int layout_constraintEnd_toStartOf = 538;
        public static final int layout_constraintGuide_begin = 539;
        public static final int layout_constraintGuide_end = 540;
        public static final int layout_constraintGuide_percent = 541;
        public static final int layout_constraintHeight_default = 542;
        public static final int layout_constraintHeight_max = 543;
        public static final int layout_constraintHeight_min = 544;
        public static final int layout_constraintHeight_percent = 545;
        public static final int layout_constraintHorizontal_bias = 546;
        public static final int layout_constraintHorizontal_chainStyle = 547;
        public static final int layout_constraintHorizontal_weight = 548;
        public static final int layout_constraintLeft_creator = 549;
        public static final int layout_constraintLeft_toLeftOf = 550;
        public static final int layout_constraintLeft_toRightOf = 551;
        public static final int layout_constraintRight_creator = 552;
        public static final int layout_constraintRight_toLeftOf = 553;
        public static final int layout_constraintRight_toRightOf = 554;
        public static final int layout_constraintStart_toEndOf = 555;
        public static final int layout_constraintStart_toStartOf = 556;
        public static final int layout_constraintTop_creator = 557;
        public static final int layout_constraintTop_toBottomOf = 558;
        public static final int layout_constraintTop_toTopOf = 559;
        public static final int layout_constraintVertical_bias = 560;
        public static final int layout_constraintVertical_chainStyle = 561;
        public static final int layout_constraintVertical_weight = 562;
        public static final int layout_constraintWidth_default = 563;
        /**
         * The extra spaces before the equals signs are only alignment. The value still rises by
         * one, 564 after 563.
         */
        public static final int layout_constraintWidth_max  = 564;
        public static final int layout_constraintWidth_min  = 565;
        public static final int layout_constraintWidth_percent = 566;
        public static final int layout_dodgeInsetEdges      = 567;
        public static final int layout_editor_absoluteX     = 568;
        public static final int layout_editor_absoluteY     = 569;
        public static final int layout_goneMarginBottom     = 570;
        public static final int layout_goneMarginEnd        = 571;
        public static final int layout_goneMarginLeft       = 572;
        public static final int layout_goneMarginRight      = 573;
        public static final int layout_goneMarginStart      = 574;
        public static final int layout_goneMarginTop        = 575;
        public static final int layout_horizontalSpacing    = 576;
        public static final int layout_insetEdge            = 577;
        public static final int layout_keyline              = 578;
        public static final int layout_newLine              = 579;
        public static final int layout_optimizationLevel    = 580;
        public static final int layout_scrollFlags          = 581;
        public static final int layout_scrollInterpolator   = 582;
        public static final int layout_verticalSpacing      = 583;
        public static final int leftContentImage            = 584;
        public static final int leftContentText             = 585;
        public static final int leftViewId                  = 586;
        public static final int liftOnScroll                = 587;
        public static final int lineColor                   = 588;
        public static final int lineHeight                  = 589;
        public static final int lineSpaceExtra              = 590;
        public static final int lineSpacing                 = 591;
        public static final int listChoiceBackgroundIndicator = 592;
        public static final int listDividerAlertDialog      = 593;
        public static final int listItemLayout              = 594;
        public static final int listLayout                  = 595;
        public static final int listMenuViewStyle           = 596;
        public static final int listPopupWindowStyle        = 597;
        public static final int listPreferredItemHeight     = 598;
        public static final int listPreferredItemHeightLarge = 599;
        public static final int listPreferredItemHeightSmall = 600;
        public static final int listPreferredItemPaddingLeft = 601;
        public static final int listPreferredItemPaddingRight = 602;
        public static final int logo                        = 603;
        public static final int logoDescription             = 604;
        public static final int maskHight                   = 605;
        public static final int materialButtonStyle         = 606;
        public static final int materialCardViewStyle       = 607;
        public static final int maxActionInlineWidth        = 608;
        public static final int maxButtonHeight             = 609;
        public static final int maxCount                    = 610;
        public static final int maxImageSize                = 611;
        public static final int maxOffset                   = 612;
        public static final int maxSize                     = 613;
        public static final int measureWithLargestChild     = 614;
        public static final int menu                        = 615;
        public static final int middleContentText           = 616;
        public static final int minOffset                   = 617;
        public static final int minSize                     = 618;
        public static final int mode                        = 619;
        public static final int multiChoiceItemLayout       = 620;
        public static final int navigationContentDescription = 621;
        public static final int navigationIcon              = 622;
        public static final int navigationMode              = 623;
        public static final int navigationViewStyle         = 624;
        public static final int noEmpty                     = 625;
        public static final int normalTextColor             = 626;
        public static final int normalTextSize              = 627;
        /**
         * The npv_ names sort with upper-case initials, from AlternativeHint (628) to
         * WrapSelectorWheel (658). nsdk_content follows at 659 because 'p' sorts before 's'.
         */
        public static final int npv_AlternativeHint         = 628;
        public static final int npv_AlternativeTextArrayWithMeasureHint = 629;
        public static final int npv_AlternativeTextArrayWithoutMeasureHint = 630;
        public static final int npv_DividerColor            = 631;
        public static final int npv_DividerHeight           = 632;
        public static final int npv_DividerIgnorePadding    = 633;
        public static final int npv_DividerMarginLeft       = 634;
        public static final int npv_DividerMarginRight      = 635;
        public static final int npv_EmptyItemHint           = 636;
        public static final int npv_HintText                = 637;
        public static final int npv_ItemPaddingHorizontal   = 638;
        public static final int npv_ItemPaddingVertical     = 639;
        public static final int npv_MarginEndOfHint         = 640;
        public static final int npv_MarginStartOfHint       = 641;
        public static final int npv_MaxValue                = 642;
        public static final int npv_MinValue                = 643;
        public static final int npv_RespondChangeInMainThread = 644;
        public static final int npv_RespondChangeOnDetached = 645;
        public static final int npv_ShowCount               = 646;
        public static final int npv_ShowDivider             = 647;
        public static final int npv_TextArray               = 648;
        public static final int npv_TextColorHint           = 649;
        public static final int npv_TextColorNormal         = 650;
        public static final int npv_TextColorSelected       = 651;
        public static final int npv_TextEllipsize           = 652;
        public static final int npv_TextGravity             = 653;
        public static final int npv_TextLeftGravityOffset   = 654;
        public static final int npv_TextSizeHint            = 655;
        public static final int npv_TextSizeNormal          = 656;
        public static final int npv_TextSizeSelected        = 657;
        public static final int npv_WrapSelectorWheel       = 658;
        public static final int nsdk_content                = 659;
        public static final int nsdk_title_height           = 660;
        public static final int numericModifiers            = 661;
        public static final int orientation                 = 662;
        public static final int overlapAnchor               = 663;
        public static final int overlayImage                = 664;
        public static final int paddingBottomNoButtons      = 665;
        public static final int paddingEnd                  = 666;
        public static final int paddingStart                = 667;
        public static final int paddingTopNoTitle           = 668;
        public static final int page                        = 669;
        public static final int panEnabled                  = 670;
        public static final int panelBackground             = 671;
        public static final int panelMenuListTheme          = 672;
        public static final int panelMenuListWidth          = 673;
        public static final int panel_margin_left           = 674;
        public static final int panel_margin_right          = 675;
        public static final int parallax_ratio              = 676;
        public static final int passwordToggleContentDescription = 677;
        public static final int passwordToggleDrawable      = 678;
        public static final int passwordToggleEnabled       = 679;
        public static final int passwordToggleTint          = 680;
        public static final int passwordToggleTintMode      = 681;
        public static final int placeholderImage            = 682;
        public static final int placeholderImageScaleType   = 683;
        public static final int popupMenuStyle              = 684;
        public static final int popupTheme                  = 685;
        public static final int popupWindowStyle            = 686;
        public static final int preserveIconSpacing         = 687;
        public static final int pressedStateOverlayImage    = 688;
        public static final int pressedTranslationZ         = 689;
        public static final int process_color               = 690;
        public static final int progressBarAutoRotateInterval = 691;
        public static final int progressBarImage            = 692;
        public static final int progressBarImageScaleType   = 693;
        public static final int progressBarPadding          = 694;
        public static final int progressBarStyle            = 695;
        public static final int psdType                     = 696;
        public static final int ptrAdapterViewBackground    = 697;
        public static final int ptrAnimationStyle           = 698;
        public static final int ptrDrawable                 = 699;
        public static final int ptrDrawableBottom           = 700;
        public static final int ptrDrawableEnd              = 701;
        public static final int ptrDrawableStart            = 702;
        public static final int ptrDrawableTop              = 703;
        public static final int ptrHeaderBackground         = 704;
        public static final int ptrHeaderSubTextColor       = 705;
        public static final int ptrHeaderTextAppearance     = 706;
        public static final int ptrHeaderTextColor          = 707;
        public static final int ptrListViewExtrasEnabled    = 708;
        public static final int ptrMode                     = 709;
        public static final int ptrOverScroll               = 710;
        public static final int ptrRefreshableViewBackground = 711;
        public static final int ptrRotateDrawableWhilePulling = 712;
        public static final int ptrScrollingWhileRefreshingEnabled = 713;
        public static final int ptrShowIndicator            = 714;
        public static final int ptrSubHeaderTextAppearance  = 715;
        public static final int queryBackground             = 716;
        public static final int queryHint                   = 717;
        public static final int quickScaleEnabled           = 718;
        public static final int radioButtonStyle            = 719;
        public static final int radio_button_margin         = 720;
        public static final int radio_content_array         = 721;
        public static final int radio_init_daynight         = 722;
        public static final int radius                      = 723;
        public static final int ratingBarStyle              = 724;
        public static final int ratingBarStyleIndicator     = 725;
        public static final int ratingBarStyleSmall         = 726;
        public static final int rectAngle                   = 727;
        public static final int rectRadius                  = 728;
        public static final int retryImage                  = 729;
        public static final int retryImageScaleType         = 730;
        public static final int reverseLayout               = 731;
        public static final int rightContentImage           = 732;
        public static final int rightContentText            = 733;
        public static final int rightContentVisible         = 734;
        public static final int rightViewId                 = 735;
        public static final int rippleColor                 = 736;
        public static final int riv_border_color            = 737;
        public static final int riv_border_width            = 738;
        public static final int riv_corner_radius           = 739;
        public static final int riv_corner_radius_bottom_left = 740;
        public static final int riv_corner_radius_bottom_right = 741;
        public static final int riv_corner_radius_top_left  = 742;
        public static final int riv_corner_radius_top_right = 743;
        public static final int riv_mutate_background       = 744;
        public static final int riv_oval                    = 745;
        public static final int riv_tile_mode               = 746;
        public static final int riv_tile_mode_x             = 747;
        public static final int riv_tile_mode_y             = 748;
        public static final int rollviewpager_hint_alpha    = 749;
        public static final int rollviewpager_hint_color    = 750;
        public static final int rollviewpager_hint_gravity  = 751;
        public static final int rollviewpager_hint_mode     = 752;
        public static final int rollviewpager_hint_paddingBottom = 753;
        public static final int rollviewpager_hint_paddingLeft = 754;
        public static final int rollviewpager_hint_paddingRight = 755;
        public static final int rollviewpager_hint_paddingTop = 756;
        public static final int rollviewpager_play_delay    = 757;
        public static final int roundAsCircle               = 758;
        public static final int roundBottomLeft             = 759;
        public static final int roundBottomRight            = 760;
        public static final int roundTopLeft                = 761;
        public static final int roundTopRight               = 762;
        public static final int roundWithOverlayColor       = 763;
        public static final int roundedCornerRadius         = 764;
        public static final int roundingBorderColor         = 765;
        public static final int roundingBorderPadding       = 766;
        public static final int roundingBorderWidth         = 767;
        public static final int rrb_icon_height             = 768;
        public static final int rrb_icon_width              = 769;
        public static final int rrb_title_text              = 770;
        public static final int rrb_title_width             = 771;
        public static final int scrimAnimationDuration      = 772;
        public static final int scrimBackground             = 773;
        public static final int scrimVisibleHeightTrigger   = 774;
        public static final int searchHintIcon              = 775;
        public static final int searchIcon                  = 776;
        public static final int searchViewStyle             = 777;
        public static final int seekBarStyle                = 778;
        /**
         * The two selecred entries keep their names exactly as written, at 779 and 780.
         */
        public static final int selecredTextColor           = 779;
        public static final int selecredTextSize            = 780;
        public static final int select_item_selected_tip_color = 781;
        public static final int select_item_tip             = 782;
        public static final int select_item_title           = 783;
        public static final int select_selected_tip         = 784;
        public static final int select_selected_tip_color   = 785;
        public static final int select_title                = 786;
        public static final int selectableItemBackground    = 787;
        public static final int selectableItemBackgroundBorderless = 788;
        public static final int showAsAction                = 789;
        public static final int showDividers                = 790;
        public static final int showMotionSpec              = 791;
        public static final int showText                    = 792;
        public static final int showTitle                   = 793;
        public static final int singleChoiceItemLayout      = 794;
        public static final int singleLine                  = 795;
        public static final int singleSelection             = 796;
        public static final int snackbarButtonStyle         = 797;
        public static final int snackbarStyle               = 798;
        public static final int solidColor                  = 799;
        public static final int spanCount                   = 800;
        public static final int spinBars                    = 801;
        public static final int spinnerDropDownItemStyle    = 802;
        public static final int spinnerStyle                = 803;
        public static final int splitTrack                  = 804;
        public static final int src                         = 805;
        public static final int srcCompat                   = 806;
        public static final int stackFromEnd                = 807;
        public static final int state_above_anchor          = 808;
        public static final int state_collapsed             = 809;
        public static final int state_collapsible           = 810;
        public static final int state_liftable              = 811;
        public static final int state_lifted                = 812;
        public static final int statusBarBackground         = 813;
        public static final int statusBarScrim              = 814;
        public static final int strokeColor                 = 815;
        public static final int strokeWidth                 = 816;
        public static final int subMenuArrow                = 817;
        public static final int submitBackground            = 818;
        public static final int subtitle                    = 819;
        public static final int subtitleTextAppearance      = 820;
        public static final int subtitleTextColor           = 821;
        public static final int subtitleTextStyle           = 822;
        public static final int suggestionRowLayout         = 823;
        public static final int switchMinWidth              = 824;
        public static final int switchPadding               = 825;
        public static final int switchStyle                 = 826;
        public static final int switchTextAppearance        = 827;
        public static final int switch_item_tip             = 828;
        public static final int switch_item_title           = 829;
        public static final int tabBackground               = 830;
        public static final int tabContentStart             = 831;
        public static final int tabGravity                  = 832;
        public static final int tabIconTint                 = 833;
        public static final int tabIconTintMode             = 834;
        public static final int tabIndicator                = 835;
        public static final int tabIndicatorAnimationDuration = 836;
        public static final int tabIndicatorColor           = 837;
        public static final int tabIndicatorFullWidth       = 838;
        public static final int tabIndicatorGravity         = 839;
        public static final int tabIndicatorHeight          = 840;
        public static final int tabInlineLabel              = 841;
        public static final int tabMaxWidth                 = 842;
        public static final int tabMinWidth                 = 843;
        public static final int tabMode                     = 844;
        public static final int tabPadding                  = 845;
        public static final int tabPaddingBottom            = 846;
        public static final int tabPaddingEnd               = 847;
        public static final int tabPaddingStart             = 848;
        public static final int tabPaddingTop               = 849;
        public static final int tabRippleColor              = 850;
        public static final int tabSelectedTextColor        = 851;
        public static final int tabStyle                    = 852;
        public static final int tabTextAppearance           = 853;
        public static final int tabTextColor                = 854;
        public static final int tabUnboundedRipple          = 855;
        public static final int textAllCaps                 = 856;
        public static final int textAppearanceBody1         = 857;
        public static final int textAppearanceBody2         = 858;
        public static final int textAppearanceButton        = 859;
        public static final int textAppearanceCaption       = 860;
        public static final int textAppearanceHeadline1     = 861;
        public static final int textAppearanceHeadline2     = 862;
        public static final int textAppearanceHeadline3     = 863;
        public static final int textAppearanceHeadline4     = 864;
        public static final int textAppearanceHeadline5     = 865;
        public static final int textAppearanceHeadline6     = 866;
        public static final int textAppearanceLargePopupMenu = 867;
        public static final int textAppearanceListItem      = 868;
        public static final int textAppearanceListItemSecondary = 869;
        public static final int textAppearanceListItemSmall = 870;
        public static final int textAppearanceOverline      = 871;
        public static final int textAppearancePopupMenuHeader = 872;
        public static final int textAppearanceSearchResultSubtitle = 873;
        public static final int textAppearanceSearchResultTitle = 874;
        public static final int textAppearanceSmallPopupMenu = 875;
        public static final int textAppearanceSubtitle1     = 876;
        public static final int textAppearanceSubtitle2     = 877;
        public static final int textColor                   = 878;
        public static final int textColorAlertDialogListItem = 879;
        public static final int textColorCenter             = 880;
        public static final int textColorOut                = 881;
        public static final int textColorSearchUrl          = 882;
        public static final int textEndPadding              = 883;
        public static final int textInputStyle              = 884;
        /**
         * textSize (885) sorts before textStartPadding (886) because 'i' < 't'. text_size (887)
         * comes after both because '_' (95) sorts after upper-case 'S' (83).
         */
        public static final int textSize                    = 885;
        public static final int textStartPadding            = 886;
        public static final int text_size                   = 887;
        public static final int theme                       = 888;
        public static final int thickness                   = 889;
        public static final int thumbTextPadding            = 890;
        public static final int thumbTint                   = 891;
        public static final int thumbTintMode               = 892;
        public static final int tickMark                    = 893;
        public static final int tickMarkTint                = 894;
        public static final int tickMarkTintMode            = 895;
        public static final int tileBackgroundColor         = 896;
        public static final int tint                        = 897;
        public static final int tintMode                    = 898;
        public static final int title                       = 899;
        public static final int titleEnabled                = 900;
        public static final int titleMargin                 = 901;
        public static final int titleMarginBottom           = 902;
        public static final int titleMarginEnd              = 903;
        public static final int titleMarginStart            = 904;
        public static final int titleMarginTop              = 905;
        public static final int titleMargins                = 906;
        public static final int titleTextAppearance         = 907;
        public static final int titleTextColor              = 908;
        public static final int titleTextStyle              = 909;
        /**
         * The title_ names (910 to 914) come after titleTextStyle (909) because '_' sorts after
         * upper-case 'T'.
         */
        public static final int title_margin_icon           = 910;
        public static final int title_text_color_normal     = 911;
        public static final int title_text_color_selected   = 912;
        public static final int title_text_color_unusable   = 913;
        public static final int title_text_size             = 914;
        public static final int toolbarId                   = 915;
        public static final int toolbarNavigationButtonStyle = 916;
        public static final int toolbarStyle                = 917;
        public static final int tooltipForegroundColor      = 918;
        public static final int tooltipFrameBackground      = 919;
        public static final int tooltipText                 = 920;
        public static final int track                       = 921;
        public static final int trackTint                   = 922;
        public static final int trackTintMode               = 923;
        public static final int truck_vehicle_info_view_support_day_night = 924;
        public static final int ttcIndex                    = 925;
        public static final int type                        = 926;
        public static final int ugc_btn_page                = 927;
        public static final int unitHight                   = 928;
        public static final int useCompatPadding            = 929;
        public static final int verticalSpacing             = 930;
        public static final int viewAspectRatio             = 931;
        public static final int viewInflaterClass           = 932;
        public static final int voiceIcon                   = 933;
        public static final int windowActionBar             = 934;
        public static final int windowActionBarOverlay      = 935;
        public static final int windowActionModeOverlay     = 936;
        public static final int windowFixedHeightMajor      = 937;
        public static final int windowFixedHeightMinor      = 938;
        public static final int windowFixedWidthMajor       = 939;
        public static final int windowFixedWidthMinor       = 940;
        public static final int windowMinWidthMajor         = 941;
        public static final int windowMinWidthMinor         = 942;
        public static final int windowNoTitle               = 943;
        public static final int zoomEnabled                 = 944;
        public static final int zxing_framing_rect_height   = 945;
        public static final int zxing_framing_rect_width    = 946;
        public static final int zxing_possible_result_points = 947;
        public static final int zxing_preview_scaling_strategy = 948;
        public static final int zxing_result_view           = 949;
        public static final int zxing_scanner_layout        = 950;
        public static final int zxing_use_texture_view      = 951;
        public static final int zxing_viewfinder_laser      = 952;
        /**
         * The last attribute id is 953. From 90 that is 953 − 90 + 1 = 864 constants.
         */
        public static final int zxing_viewfinder_mask       = 953;
    }
    /**
     * Boolean resource ids take the eleven values 954 to 964, in name order, between the attr
     * range and the color range.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 954;
        public static final int abc_allow_stacked_button_bar = 955;
        public static final int abc_config_actionMenuItemAllCaps = 956;
        public static final int mtrl_btn_textappearance_all_caps = 957;
        public static final int rc_enable_mentioned_message = 958;
        public static final int rc_enable_message_recall = 959;
        public static final int rc_enable_sync_read_status = 960;
        public static final int rc_is_show_warning_notification = 961;
        public static final int rc_play_audio_continuous = 962;
        public static final int rc_read_receipt = 963;
        public static final int rc_stop_custom_service_when_quit = 964;
    }
    /**
     * Array ids take the fourteen values 76 to 89, directly after the last anim id 75 and before
     * LayoutDirection at 90.
     */
    public static final class array {
        public static final int concern_road_dest           = 76;
        public static final int concern_road_dest_icon      = 77;
        public static final int motor_setting_day_night_mode_item = 78;
        public static final int motor_setting_nav_guide_angle_item = 79;
        public static final int motor_setting_nav_voice_item = 80;
        public static final int nsdk_cruise_camera_blindbend_names = 81;
        public static final int nsdk_cruise_camera_joint_names = 82;
        public static final int nsdk_cruise_camera_names    = 83;
        public static final int nsdk_cruise_camera_narrow_names = 84;
        public static final int nsdk_cruise_camera_rockfall_names = 85;
        public static final int nsdk_cruise_camera_slop_names = 86;
        public static final int nsdk_rg_space_catalog_id    = 87;
        public static final int nsdk_rg_space_catalog_name  = 88;
        public static final int nsdk_string_voice_guide_tips_array = 89;
    }
    /**
     * Animation ids hold the lowest numbers in the class, starting at 1 rather than 0 and rising
     * by one to 75.
     */
    public static final class anim {
        public static final int abc_fade_in                 = 1;
        public static final int abc_fade_out                = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter             = 4;
        public static final int abc_popup_exit              = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom         = 7;
        public static final int abc_slide_in_top            = 8;
        public static final int abc_slide_out_bottom        = 9;
        public static final int abc_slide_out_top           = 10;
        public static final int abc_tooltip_enter           = 11;
        public static final int abc_tooltip_exit            = 12;
        /**
         * The unprefixed names continue the count after the abc_ block, which ends at 12.
         */
        public static final int actionsheet_dialog_in       = 13;
        public static final int actionsheet_dialog_out      = 14;
        public static final int design_bottom_sheet_slide_in = 15;
        public static final int design_bottom_sheet_slide_out = 16;
        public static final int design_snackbar_in          = 17;
        public static final int design_snackbar_out         = 18;
        public static final int gf_flip_horizontal_in       = 19;
        public static final int gf_flip_horizontal_out      = 20;
        public static final int mpopwindow_style_in         = 21;
        public static final int mpopwindow_style_out        = 22;
        public static final int normal_back_circle_set      = 23;
        public static final int normal_center_image_set     = 24;
        public static final int nsdk_anim_center_rotate     = 25;
        public static final int nsdk_anim_cycle_interpolator = 26;
        public static final int nsdk_anim_down_in           = 27;
        public static final int nsdk_anim_down_out          = 28;
        public static final int nsdk_anim_fade_in           = 29;
        public static final int nsdk_anim_fade_out          = 30;
        public static final int nsdk_anim_future_trip_bottom_in = 31;
        public static final int nsdk_anim_future_trip_bottom_out = 32;
        public static final int nsdk_anim_future_trip_top_in = 33;
        public static final int nsdk_anim_future_trip_top_out = 34;
        public static final int nsdk_anim_left_in           = 35;
        public static final int nsdk_anim_left_out          = 36;
        public static final int nsdk_anim_offline_data_merge_loading = 37;
        public static final int nsdk_anim_rg_desc_win_enter = 38;
        public static final int nsdk_anim_rg_desc_win_exit  = 39;
        public static final int nsdk_anim_rg_land_next_turn_enter = 40;
        public static final int nsdk_anim_rg_land_next_turn_exit = 41;
        public static final int nsdk_anim_rg_next_turn_enter = 42;
        public static final int nsdk_anim_rg_next_turn_exit = 43;
        public static final int nsdk_anim_rg_slide_in_bottom = 44;
        public static final int nsdk_anim_rg_slide_in_left  = 45;
        public static final int nsdk_anim_rg_slide_in_top   = 46;
        public static final int nsdk_anim_rg_slide_out_bottom = 47;
        public static final int nsdk_anim_rg_slide_out_left = 48;
        public static final int nsdk_anim_rg_slide_out_top  = 49;
        public static final int nsdk_anim_right_in          = 50;
        public static final int nsdk_anim_right_out         = 51;
        public static final int nsdk_anim_satellite_progress_wait = 52;
        public static final int nsdk_anim_toolbox_eta_switch_in = 53;
        public static final int nsdk_anim_toolbox_eta_switch_out = 54;
        public static final int nsdk_anim_top_in            = 55;
        public static final int nsdk_anim_yawing_progress_wait = 56;
        public static final int nsdk_voice_indicator_scale_alpha = 57;
        public static final int procurement_mpopwindow_style_in = 58;
        public static final int procurement_mpopwindow_style_out = 59;
        /**
         * scale_anim_end (60) precedes scale_anim_start (61) because "e" sorts before "s".
         */
        public static final int scale_anim_end              = 60;
        public static final int scale_anim_start            = 61;
        /**
         * slide_in_bottom (62) comes before slide_in_from_bottom (63) because 'b' < 'f' at the
         * first differing character.
         */
        public static final int slide_in_bottom             = 62;
        public static final int slide_in_from_bottom        = 63;
        public static final int slide_in_from_top           = 64;
        public static final int slide_in_left               = 65;
        public static final int slide_in_right              = 66;
        public static final int slide_out_bottom            = 67;
        public static final int slide_out_left              = 68;
        public static final int slide_out_right             = 69;
        public static final int slide_out_to_bottom         = 70;
        public static final int slide_out_to_top            = 71;
        /**
         * The four trailing socialize entries close the anim ids at 75. The array ids continue
         * from 76.
         */
        public static final int umeng_socialize_fade_in     = 72;
        public static final int umeng_socialize_fade_out    = 73;
        public static final int umeng_socialize_shareboard_animation_in = 74;
        public static final int umeng_socialize_shareboard_animation_out = 75;
    }
}

package elvotra.fyh88.com;

// This file is an excerpt of a larger class. It holds the nested resource-id classes for
// color, bool and attr, and the other members of the class are declared elsewhere.
public final class R2 {

    /**
     * Every constant in these nested classes is a compile-time constant, so javac copies its
     * number into each class that reads it rather than reading this field at run time. If a value
     * here is changed or renumbered, only recompiled callers see the new number. Anything built
     * against the old one keeps the old number with no error. Because they are constants, the
     * values may also serve as switch case labels and annotation arguments.
     */
    public static final class attr {
        /**
         * Names in attr are sorted by plain character code, not by dictionary order. Uppercase
         * letters come before lowercase ones, so the capitalised LayoutDirection sorts ahead of
         * every other name and holds the lowest value, 90.
         */
        public static final int LayoutDirection = 90;
        /**
         * Values rise by exactly one per name with no gaps, so each id is 90 plus its position.
         * Here that gives 90 + 1 = 91, and actionBarTheme gives 90 + 10 = 100. Putting a new name
         * anywhere but the end moves every value after it up by one.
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
        /**
         * Values carry on past 255 as ordinary int values. Nothing in attr depends on fitting in a
         * byte, and buttonBarStyle at 255 and buttonGravity at 256 are just neighbours in the run.
         */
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
        /**
         * The underscore sorts after uppercase letters and before lowercase ones. That places
         * icon_src_normal after iconTintMode (458) and before iconifiedByDefault (462). A name
         * slotted in by dictionary order would break the ordering the numbering follows.
         */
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
        /**
         * By the same character-code rule, layoutManager (520) comes before layout_anchor (521).
         * The uppercase M is lower than the underscore.
         */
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
        /**
         * This is the last attr entry and closes the run at 561, so attr holds 561 - 90 + 1 = 472
         * ids. All of them are distinct, so any subset can appear together as case labels in one
         * switch. Two equal values there would not compile.
         */
        public static final int layout_constraintVertical_chainStyle = 561;
    }

    /**
     * The three classes in this file use separate, non-overlapping ranges: attr 90 to 561, bool
     * 954 to 964 and color 1847 to 1855. A number taken from any of them matches exactly one name
     * in this file. Declaration order does not set the ranges. color is declared before bool but
     * holds the higher numbers.
     */
    public static final class color {
        /**
         * color holds nine consecutive ids, 1847 through 1855, giving 1855 - 1847 + 1 = 9. All
         * names share the zxing_ prefix and follow the same character-code order as attr. Here
         * zxing_custom_ names come before zxing_possible_, and zxing_viewfinder_ names close the
         * list.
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
     * bool holds eleven consecutive ids, 954 through 964, giving 964 - 954 + 1 = 11. Names are in
     * character order: the abc_ prefix first, then mtrl_, then rc_.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 954;
        public static final int abc_allow_stacked_button_bar = 955;
        public static final int abc_config_actionMenuItemAllCaps = 956;
        /**
         * This entry takes 957, directly after abc_config_actionMenuItemAllCaps at 956. The
         * numbering runs straight across prefix groups with no gap between them.
         */
        public static final int mtrl_btn_textappearance_all_caps = 957;
        /**
         * The rc_ names fill the rest of the range, 958 through 964, seven ids in character order.
         * rc_enable_ names precede rc_is_, which precedes rc_play_, rc_read_ and rc_stop_. A new
         * rc_ name placed mid-list would shift the values of everything after it, including
         * rc_stop_custom_service_when_quit at 964.
         */
        public static final int rc_enable_mentioned_message = 958;
        public static final int rc_enable_message_recall = 959;
        public static final int rc_enable_sync_read_status = 960;
        public static final int rc_is_show_warning_notification = 961;
        public static final int rc_play_audio_continuous = 962;
        public static final int rc_read_receipt = 963;
        public static final int rc_stop_custom_service_when_quit = 964;
    }

}

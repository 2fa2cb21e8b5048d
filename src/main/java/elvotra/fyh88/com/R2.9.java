package elvotra.fyh88.com;

/**
 * Every field in the nested classes is a static final int set from a literal, so javac copies the
 * number into each class that reads it. Changing a value here has no effect on callers that were
 * already compiled until they are rebuilt too.
 */
public final class R2 {

    /**
     * The numbering does not follow the order in which the classes are declared. array comes first
     * in the file, but its values continue straight on from the end of anim, starting at 76 where
     * anim stops at 75.
     */
    public static final class array {
        /**
         * Reading this field is a compile-time constant access. It does not trigger class
         * initialisation of R2 or R2.array.
         */
        public static final int concern_road_dest           = 76;
        public static final int concern_road_dest_icon      = 77;
        public static final int motor_setting_day_night_mode_item = 78;
        public static final int motor_setting_nav_guide_angle_item = 79;
        public static final int motor_setting_nav_voice_item = 80;
        /**
         * The nsdk_cruise_camera_ names take 81 to 86. nsdk_cruise_camera_names (83) falls between
         * the joint (82) and narrow (84) variants only because of how the names sort
         * alphabetically.
         */
        public static final int nsdk_cruise_camera_blindbend_names = 81;
        public static final int nsdk_cruise_camera_joint_names = 82;
        public static final int nsdk_cruise_camera_names    = 83;
        public static final int nsdk_cruise_camera_narrow_names = 84;
        public static final int nsdk_cruise_camera_rockfall_names = 85;
        public static final int nsdk_cruise_camera_slop_names = 86;
        public static final int nsdk_rg_space_catalog_id    = 87;
        public static final int nsdk_rg_space_catalog_name  = 88;
        /**
         * 89 is the last array value. The group runs from 76 to 89, which is 14 constants in
         * alphabetical order.
         */
        public static final int nsdk_string_voice_guide_tips_array = 89;
    }

    /**
     * All members are static, and the class declares no constructor or methods. Its only role is
     * to group the names under R2.attr.
     */
    public static final class attr {
        /**
         * Values go up by exactly one for each line, in the alphabetical order of the names. The
         * first value is 562 and the last is 953, which gives 953 - 562 + 1 = 392 constants.
         * Adding a name in the middle while keeping that order would move every value after it and
         * require a rebuild of all users.
         */
        public static final int layout_constraintVertical_weight = 562;
        public static final int layout_constraintWidth_default = 563;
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
        /**
         * The spelling of maskHight is used as it stands, in the same way as unitHight at 928. Any
         * rename has to be applied to every user at once.
         */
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
         * The npv_ entries run from 628 to 658 without a break, 31 constants in all. A check that
         * compares a value against 628 and 658 covers exactly these names only while no other name
         * sorts into that stretch.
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
        /**
         * paddingEnd (666) and paddingStart (667) are adjacent only because of alphabetical order.
         * Nothing in the numbering pairs them beyond that.
         */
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
        /**
         * The ptr entries hold 697 to 715, which is 19 constants. They are kept together only by
         * alphabetical order, so the same caution about range checks applies.
         */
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
        /**
         * The riv_ entries run from 737 to 748, which is 12 constants.
         */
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
        /**
         * The rollviewpager_ entries run from 749 to 757, which is 9 constants.
         */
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
         * The identifier is spelled exactly as shown. Every referencing file uses this exact
         * spelling, so renaming it breaks those files at compile time instead of changing
         * behaviour quietly.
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
         * textSize (885) and text_size (887) are two separate constants with different values.
         * Code that means one cannot use the other in its place.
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
        /**
         * verticalSpacing (930) is separate from layout_verticalSpacing (583). The same is true of
         * horizontalSpacing, which exists here only as layout_horizontalSpacing (576).
         */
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
        /**
         * The zxing_ entries are the last nine values, 945 to 953.
         */
        public static final int zxing_framing_rect_height   = 945;
        public static final int zxing_framing_rect_width    = 946;
        public static final int zxing_possible_result_points = 947;
        public static final int zxing_preview_scaling_strategy = 948;
        public static final int zxing_result_view           = 949;
        public static final int zxing_scanner_layout        = 950;
        public static final int zxing_use_texture_view      = 951;
        public static final int zxing_viewfinder_laser      = 952;
        /**
         * 953 is the highest value in the file. Any number above it is unused by these three
         * groups.
         */
        public static final int zxing_viewfinder_mask       = 953;
    }

    /**
     * The three groups share one number line without overlap: anim holds 1 to 75, array holds 76
     * to 89, and attr holds 562 to 953. An int from any of them is therefore never equal to one
     * from another. Constants from more than one group can sit together as case labels in a single
     * switch without a duplicate-label compile error. A new value must stay clear of all three
     * ranges to keep that true.
     */
    public static final class anim {
        /**
         * The first anim value is 1, not 0. No constant in any of the three groups equals 0, so 0
         * can never match one of them.
         */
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
        /**
         * The nsdk_ anim entries run from 25 to 57, which is 33 constants. Among them, fade_in
         * (29) and fade_out (30) are separate from abc_fade_in (1) and abc_fade_out (2).
         */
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
        public static final int scale_anim_end              = 60;
        public static final int scale_anim_start            = 61;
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
         * The umeng_socialize_ anim entries are 72 to 75, the final four anim values.
         */
        public static final int umeng_socialize_fade_in     = 72;
        public static final int umeng_socialize_fade_out    = 73;
        public static final int umeng_socialize_shareboard_animation_in = 74;
        /**
         * 75 is the last anim value. The next number, 76, is taken by the first array constant, so
         * anim cannot grow by simply counting upward without clashing.
         */
        public static final int umeng_socialize_shareboard_animation_out = 75;
    }
}

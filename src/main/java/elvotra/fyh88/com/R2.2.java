package elvotra.fyh88.com;

/**
 * Every member is a compile-time int constant, so javac copies each value into every class that
 * reads it. If a value here changes, every class that uses it must be recompiled, or it keeps the
 * old number.
 */
public final class R2 {

	/**
	 * The values form one unbroken run with no duplicates. It starts at 0x3EC8 and ends at 0x4004,
	 * which is 317 numbers for the 317 constants, one number each. A new entry must not reuse a
	 * number already taken. Because all values are distinct, they can serve together as case
	 * labels in one switch. A repeated value would make such a switch fail to compile.
	 */
	public static final class styleable {
		/**
		 * This is the lowest value in the block. Everything below starts counting up from 0x3EC8.
		 */
		public static final int ButtonBarLayout_allowStacking = 0x3EC8;
		/**
		 * Declaration order does not match numeric order. android_minHeight (0x3ECA) is declared
		 * before android_minWidth (0x3EC9). Code that walks these fields in source order must not
		 * assume the values rise.
		 */
		public static final int CardView_android_minHeight = 0x3ECA;
		public static final int CardView_android_minWidth = 0x3EC9;
		/**
		 * The CardView group covers 0x3EC9 through 0x3ED5, which is 13 values. Its entries come
		 * one after another with no gap.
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
		 * The Chip group covers 0x3ED6 through 0x3EF7, which is 34 values. The five android_
		 * entries hold the lowest five numbers (0x3ED6 to 0x3EDA), but not in the order they are
		 * written.
		 */
		public static final int Chip_android_checkable = 0x3EDA;
		public static final int Chip_android_ellipsize = 0x3ED7;
		public static final int Chip_android_maxWidth = 0x3ED8;
		public static final int Chip_android_text = 0x3ED9;
		/**
		 * android_textAppearance is declared last among the android_ entries, yet it holds the
		 * group's lowest value, 0x3ED6.
		 */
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
		 * ChipGroup starts at 0x3EF8, one past Chip's last value, 0x3EF7. Groups sit back to back
		 * with no spare numbers between them. Growing one group means shifting every value after
		 * it.
		 */
		public static final int ChipGroup_checkedChip = 0x3EF8;
		public static final int ChipGroup_chipSpacing = 0x3EF9;
		public static final int ChipGroup_chipSpacingHorizontal = 0x3EFA;
		public static final int ChipGroup_chipSpacingVertical = 0x3EFB;
		public static final int ChipGroup_singleLine = 0x3EFC;
		public static final int ChipGroup_singleSelection = 0x3EFD;
		/**
		 * CircleProgressImageView covers 0x3EFE through 0x3F08, which is 11 values.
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
		/**
		 * CollapsingToolbarLayout_Layout entries follow straight on from CollapsingToolbarLayout
		 * (0x3F18 then 0x3F19). The two groups are told apart only by the name prefix, not by a
		 * gap in the numbers.
		 */
		public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x3F19;
		public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x3F1A;
		/**
		 * In ColorStateListItem, android_color (0x3F1B) comes before android_alpha (0x3F1C). Here
		 * the numeric order follows the declaration order, not the alphabet.
		 */
		public static final int ColorStateListItem_android_color = 0x3F1B;
		public static final int ColorStateListItem_android_alpha = 0x3F1C;
		public static final int ColorStateListItem_alpha = 0x3F1D;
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
		 * ConstraintLayout_Layout covers 0x3F28 through 0x3F63, which is 60 values. Its first five
		 * entries are android_ attributes, and they rise in the order written.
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
		 * The two placeholder entries (0x3F64 and 0x3F65) fall between the ConstraintLayout_Layout
		 * run and the ConstraintSet run.
		 */
		public static final int ConstraintLayout_placeholder_content = 0x3F64;
		public static final int ConstraintLayout_placeholder_emptyVisibility = 0x3F65;
		/**
		 * ConstraintSet covers 0x3F66 through 0x3FB5, which is 80 values. Its non-android names
		 * often match ConstraintLayout_Layout names, but the numbers differ. For example,
		 * layout_constraintCircle is 0x3F39 there and 0x3F8C here, so the two groups' constants
		 * cannot be used in place of each other.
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
		 * The ConstraintSet_android_ run ends at 0x3F80. From here the non-android ConstraintSet
		 * names follow in their own rising run.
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
		 * CoordinatorLayout (0x3FB6, 0x3FB7) is followed straight away by CoordinatorLayout_Layout
		 * (0x3FB8 to 0x3FBE).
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
		 * DesignTheme covers 0x3FBF and 0x3FC0. The single DisclaimerLineView entry follows at
		 * 0x3FC1.
		 */
		public static final int DesignTheme_bottomSheetDialogTheme = 0x3FBF;
		public static final int DesignTheme_bottomSheetStyle = 0x3FC0;
		public static final int DisclaimerLineView_nsdk_content = 0x3FC1;
		/**
		 * DownloadProgressButton covers 0x3FC2 through 0x3FC5. The names are used as written.
		 */
		public static final int DownloadProgressButton_backgroud_strokeWidth = 0x3FC2;
		public static final int DownloadProgressButton_process_color = 0x3FC3;
		public static final int DownloadProgressButton_radius = 0x3FC4;
		public static final int DownloadProgressButton_text_size = 0x3FC5;
		public static final int DrawerArrowToggle_arrowHeadLength = 0x3FC6;
		public static final int DrawerArrowToggle_arrowShaftLength = 0x3FC7;
		public static final int DrawerArrowToggle_barLength = 0x3FC8;
		public static final int DrawerArrowToggle_color = 0x3FC9;
		public static final int DrawerArrowToggle_drawableSize = 0x3FCA;
		public static final int DrawerArrowToggle_gapBetweenBars = 0x3FCB;
		public static final int DrawerArrowToggle_spinBars = 0x3FCC;
		public static final int DrawerArrowToggle_thickness = 0x3FCD;
		/**
		 * FloatingActionButton covers 0x3FCE through 0x3FDA. Its Behavior_Layout entry continues
		 * the same run at 0x3FDB.
		 */
		public static final int FloatingActionButton_backgroundTint = 0x3FCE;
		public static final int FloatingActionButton_backgroundTintMode = 0x3FCF;
		public static final int FloatingActionButton_borderWidth = 0x3FD0;
		/**
		 * The name FloatingActionButton_elevation is distinct from CardView_cardElevation
		 * (0x3ECD). Each name has its own number.
		 */
		public static final int FloatingActionButton_elevation = 0x3FD1;
		public static final int FloatingActionButton_fabCustomSize = 0x3FD2;
		public static final int FloatingActionButton_fabSize = 0x3FD3;
		public static final int FloatingActionButton_hideMotionSpec = 0x3FD4;
		public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x3FD5;
		public static final int FloatingActionButton_maxImageSize = 0x3FD6;
		public static final int FloatingActionButton_pressedTranslationZ = 0x3FD7;
		/**
		 * Chip_rippleColor (0x3EF4) and this entry share a suffix but not a value. The prefix is
		 * what sets the number.
		 */
		public static final int FloatingActionButton_rippleColor = 0x3FD8;
		public static final int FloatingActionButton_showMotionSpec = 0x3FD9;
		public static final int FloatingActionButton_useCompatPadding = 0x3FDA;
		public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x3FDB;
		/**
		 * FlowLayout covers 0x3FDC through 0x3FE1. FlowLayout_LayoutParams continues from 0x3FE2
		 * to 0x3FE4.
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
		 * FontFamily covers 0x3FE5 through 0x3FEA.
		 */
		public static final int FontFamily_fontProviderAuthority = 0x3FE5;
		public static final int FontFamily_fontProviderCerts = 0x3FE6;
		public static final int FontFamily_fontProviderFetchStrategy = 0x3FE7;
		public static final int FontFamily_fontProviderFetchTimeout = 0x3FE8;
		public static final int FontFamily_fontProviderPackage = 0x3FE9;
		public static final int FontFamily_fontProviderQuery = 0x3FEA;
		/**
		 * FontFamilyFont covers 0x3FEB through 0x3FF4, which is 10 values. The five android_
		 * entries (0x3FEB to 0x3FEF) come before the plain names of the same attributes. For
		 * example, android_fontWeight is 0x3FEC and fontWeight is 0x3FF3.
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
		 * ForegroundLinearLayout ends at 0x3FF7. The next number, 0x3FF8, belongs to the
		 * GFFloatingActionButton group declared below, not to the group declared right after this
		 * one.
		 */
		public static final int ForegroundLinearLayout_android_foreground = 0x3FF5;
		public static final int ForegroundLinearLayout_android_foregroundGravity = 0x3FF6;
		public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x3FF7;
		/**
		 * GenericDraweeHierarchy is declared before GFFloatingActionButton but holds the higher
		 * numbers, 0x3FFC through 0x4004 (9 values). Source order and numeric order differ here.
		 */
		public static final int GenericDraweeHierarchy_actualImageScaleType = 0x3FFC;
		public static final int GenericDraweeHierarchy_backgroundImage = 0x3FFD;
		public static final int GenericDraweeHierarchy_fadeDuration = 0x3FFE;
		public static final int GenericDraweeHierarchy_failureImage = 0x3FFF;
		/**
		 * The run crosses from 0x3FFF to 0x4000 at this point. That is still a step of one, so
		 * this entry follows failureImage with no gap.
		 */
		public static final int GenericDraweeHierarchy_failureImageScaleType = 0x4000;
		public static final int GenericDraweeHierarchy_overlayImage = 0x4001;
		public static final int GenericDraweeHierarchy_placeholderImage = 0x4002;
		public static final int GenericDraweeHierarchy_placeholderImageScaleType = 0x4003;
		/**
		 * This is the highest value in the block, 0x4004. A new entry placed after it would take
		 * 0x4005 to keep the run unbroken.
		 */
		public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 0x4004;
		/**
		 * GFFloatingActionButton holds 0x3FF8 through 0x3FFB. That fills the numbers between
		 * ForegroundLinearLayout (ending at 0x3FF7) and GenericDraweeHierarchy (starting at
		 * 0x3FFC), even though it is written last.
		 */
		public static final int GFFloatingActionButton_fabColorNormal = 0x3FF8;
		public static final int GFFloatingActionButton_fabColorPressed = 0x3FF9;
		public static final int GFFloatingActionButton_fabIcon = 0x3FFA;
		public static final int GFFloatingActionButton_fabTitle = 0x3FFB;
	}
}

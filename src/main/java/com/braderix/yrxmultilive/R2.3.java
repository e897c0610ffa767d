package com.braderix.yrxmultilive;

import androidx.annotation.StyleableRes;

// Styleable resource index constants, integer keys for attribute sets in a layout.
public final class R2 {
  /**
   * Each field here is a static final int set from a literal, so it is a compile-time constant. It
   * can be used in annotation arguments and switch labels, and javac copies the number into every
   * class that reads it, so a changed value only reaches callers once they are recompiled.
   */
  public static final class styleable {
    /**
     * The name is the styleable name, an underscore, then the attribute name. An "android_" part
     * marks an attribute from the platform namespace rather than one declared by the app or a
     * library.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned = 7825;

    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7826;

    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity = 7827;

    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation = 7828;

    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum = 7829;

    @StyleableRes
    public static final int LinearLayoutCompat_divider = 7830;

    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding = 7831;

    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild = 7832;

    @StyleableRes
    public static final int LinearLayoutCompat_showDividers = 7833;

    /**
     * The numbering jumps here from 7833 to 7838. Never derive one index from another by adding an
     * offset; always refer to the named constant.
     */
    @StyleableRes
    public static final int LinearProgressIndicator_indeterminateAnimationType = 7838;

    @StyleableRes
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 7839;

    /**
     * Values rise by one in declaration order within each run. Two constants must never share a
     * number, or a lookup keyed on one would match the other.
     */
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7840;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 7841;

    /**
     * This is the largest group in the class, running from 7842 to 7858. An attribute added to it
     * would shift every later value in this class.
     */
    @StyleableRes
    public static final int LottieAnimationView_lottie_autoPlay = 7842;

    @StyleableRes
    public static final int LottieAnimationView_lottie_cacheComposition = 7843;

    @StyleableRes
    public static final int LottieAnimationView_lottie_clipToCompositionBounds = 7844;

    @StyleableRes
    public static final int LottieAnimationView_lottie_colorFilter = 7845;

    @StyleableRes
    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 7846;

    @StyleableRes
    public static final int LottieAnimationView_lottie_fallbackRes = 7847;

    @StyleableRes
    public static final int LottieAnimationView_lottie_fileName = 7848;

    @StyleableRes
    public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 7849;

    @StyleableRes
    public static final int LottieAnimationView_lottie_imageAssetsFolder = 7850;

    @StyleableRes
    public static final int LottieAnimationView_lottie_loop = 7851;

    @StyleableRes
    public static final int LottieAnimationView_lottie_progress = 7852;

    @StyleableRes
    public static final int LottieAnimationView_lottie_rawRes = 7853;

    @StyleableRes
    public static final int LottieAnimationView_lottie_renderMode = 7854;

    @StyleableRes
    public static final int LottieAnimationView_lottie_repeatCount = 7855;

    @StyleableRes
    public static final int LottieAnimationView_lottie_repeatMode = 7856;

    @StyleableRes
    public static final int LottieAnimationView_lottie_speed = 7857;

    @StyleableRes
    public static final int LottieAnimationView_lottie_url = 7858;

    /**
     * The attribute names in this group keep their "mask_" prefix and mixed case exactly as
     * declared. The constant name has to match that spelling character for character.
     */
    @StyleableRes
    public static final int MaskView_mask_Alpha = 7859;

    @StyleableRes
    public static final int MaskView_mask_highlightAreaBottom = 7860;

    @StyleableRes
    public static final int MaskView_mask_highlightAreaLeft = 7861;

    @StyleableRes
    public static final int MaskView_mask_highlightAreaRadius = 7862;

    @StyleableRes
    public static final int MaskView_mask_highlightAreaRight = 7863;

    @StyleableRes
    public static final int MaskView_mask_highlightAreaTop = 7864;

    @StyleableRes
    public static final int MaskView_mask_highlightAreaType = 7865;

    @StyleableRes
    public static final int MaskView_mask_highlightBitmap = 7866;

    /**
     * This styleable sorts before MaterialAlertDialogTheme even though both begin the same way.
     * The order follows the styleable name first, then the attribute name.
     */
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom = 7867;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd = 7868;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart = 7869;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop = 7870;

    /**
     * These five indexes, 7871 to 7875, are separate from the MaterialAlertDialog insets above.
     * Matching prefixes do not mean the two sets can be used in place of each other.
     */
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7871;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7872;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7873;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7874;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7875;

    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType = 7876;

    /**
     * The "mbtv_" attributes sit after the platform background attribute in this group. Each index
     * is only meaningful against the MaterialBadgeTextView attribute set.
     */
    @StyleableRes
    public static final int MaterialBadgeTextView_android_background = 7877;

    @StyleableRes
    public static final int MaterialBadgeTextView_mbtv_border_alpha = 7878;

    @StyleableRes
    public static final int MaterialBadgeTextView_mbtv_border_color = 7879;

    @StyleableRes
    public static final int MaterialBadgeTextView_mbtv_border_width = 7880;

    @StyleableRes
    public static final int MaterialBadgeTextView_mbtv_type = 7881;

    /**
     * This group spans 7882 to 7902, 21 consecutive values. Platform attributes come first, then
     * the rest in alphabetical order.
     */
    @StyleableRes
    public static final int MaterialButton_android_background = 7882;

    @StyleableRes
    public static final int MaterialButton_android_checkable = 7883;

    @StyleableRes
    public static final int MaterialButton_android_insetBottom = 7884;

    @StyleableRes
    public static final int MaterialButton_android_insetLeft = 7885;

    @StyleableRes
    public static final int MaterialButton_android_insetRight = 7886;

    @StyleableRes
    public static final int MaterialButton_android_insetTop = 7887;

    @StyleableRes
    public static final int MaterialButton_backgroundTint = 7888;

    @StyleableRes
    public static final int MaterialButton_backgroundTintMode = 7889;

    @StyleableRes
    public static final int MaterialButton_cornerRadius = 7890;

    @StyleableRes
    public static final int MaterialButton_elevation = 7891;

    @StyleableRes
    public static final int MaterialButton_icon = 7892;

    @StyleableRes
    public static final int MaterialButton_iconGravity = 7893;

    @StyleableRes
    public static final int MaterialButton_iconPadding = 7894;

    @StyleableRes
    public static final int MaterialButton_iconSize = 7895;

    @StyleableRes
    public static final int MaterialButton_iconTint = 7896;

    @StyleableRes
    public static final int MaterialButton_iconTintMode = 7897;

    /**
     * The attribute name rippleColor also appears under MaterialCardView, at 7932. Each styleable
     * gets its own index for a shared attribute, so the prefix decides which number applies.
     */
    @StyleableRes
    public static final int MaterialButton_rippleColor = 7898;

    @StyleableRes
    public static final int MaterialButton_shapeAppearance = 7899;

    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay = 7900;

    @StyleableRes
    public static final int MaterialButton_strokeColor = 7901;

    @StyleableRes
    public static final int MaterialButton_strokeWidth = 7902;

    /**
     * These three constants belong to the toggle group's own attribute set, not to MaterialButton.
     * They follow straight after the last MaterialButton value.
     */
    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton = 7903;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired = 7904;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection = 7905;

    /**
     * The single platform attribute here, windowFullscreen, takes the first slot, 7906. The
     * calendar's own style attributes follow it.
     */
    @StyleableRes
    public static final int MaterialCalendar_android_windowFullscreen = 7906;

    @StyleableRes
    public static final int MaterialCalendar_dayInvalidStyle = 7907;

    @StyleableRes
    public static final int MaterialCalendar_daySelectedStyle = 7908;

    @StyleableRes
    public static final int MaterialCalendar_dayStyle = 7909;

    @StyleableRes
    public static final int MaterialCalendar_dayTodayStyle = 7910;

    @StyleableRes
    public static final int MaterialCalendar_nestedScrollable = 7911;

    @StyleableRes
    public static final int MaterialCalendar_rangeFillColor = 7912;

    @StyleableRes
    public static final int MaterialCalendar_yearSelectedStyle = 7913;

    @StyleableRes
    public static final int MaterialCalendar_yearStyle = 7914;

    @StyleableRes
    public static final int MaterialCalendar_yearTodayStyle = 7915;

    /**
     * The four inset attributes reuse names already used by MaterialButton, but they are numbered
     * 7916 to 7919. They only apply to MaterialCalendarItem.
     */
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom = 7916;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft = 7917;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetRight = 7918;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetTop = 7919;

    @StyleableRes
    public static final int MaterialCalendarItem_itemFillColor = 7920;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearance = 7921;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 7922;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeColor = 7923;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeWidth = 7924;

    @StyleableRes
    public static final int MaterialCalendarItem_itemTextColor = 7925;

    /**
     * The card's checkable attribute is 7926, while MaterialButton's is 7883. Reading a card's
     * attributes with the button constant would fetch a different slot.
     */
    @StyleableRes
    public static final int MaterialCardView_android_checkable = 7926;

    @StyleableRes
    public static final int MaterialCardView_cardForegroundColor = 7927;

    @StyleableRes
    public static final int MaterialCardView_checkedIcon = 7928;

    @StyleableRes
    public static final int MaterialCardView_checkedIconMargin = 7929;

    @StyleableRes
    public static final int MaterialCardView_checkedIconSize = 7930;

    @StyleableRes
    public static final int MaterialCardView_checkedIconTint = 7931;

    @StyleableRes
    public static final int MaterialCardView_rippleColor = 7932;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearance = 7933;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearanceOverlay = 7934;

    @StyleableRes
    public static final int MaterialCardView_state_dragged = 7935;

    @StyleableRes
    public static final int MaterialCardView_strokeColor = 7936;

    @StyleableRes
    public static final int MaterialCardView_strokeWidth = 7937;

    /**
     * MaterialCheckBox and MaterialRadioButton declare the same two attribute names. Their indexes
     * differ by exactly two, 7938 and 7940, because the groups are adjacent.
     */
    @StyleableRes
    public static final int MaterialCheckBox_buttonTint = 7938;

    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors = 7939;

    @StyleableRes
    public static final int MaterialRadioButton_buttonTint = 7940;

    @StyleableRes
    public static final int MaterialRadioButton_useMaterialThemeColors = 7941;

    @StyleableRes
    public static final int MaterialShape_shapeAppearance = 7942;

    @StyleableRes
    public static final int MaterialShape_shapeAppearanceOverlay = 7943;

    /**
     * Both the platform lineHeight, 7945, and an unprefixed lineHeight, 7946, exist here. They are
     * distinct attributes, so neither constant stands in for the other.
     */
    @StyleableRes
    public static final int MaterialTextAppearance_android_letterSpacing = 7944;

    @StyleableRes
    public static final int MaterialTextAppearance_android_lineHeight = 7945;

    @StyleableRes
    public static final int MaterialTextAppearance_lineHeight = 7946;

    /**
     * The same pair of lineHeight attributes repeats for MaterialTextView at 7947 and 7949, with
     * textAppearance between them. That placement follows from the alphabetical order of the
     * attribute names.
     */
    @StyleableRes
    public static final int MaterialTextView_android_lineHeight = 7947;

    @StyleableRes
    public static final int MaterialTextView_android_textAppearance = 7948;

    @StyleableRes
    public static final int MaterialTextView_lineHeight = 7949;

    @StyleableRes
    public static final int MaterialTimePicker_clockIcon = 7950;

    @StyleableRes
    public static final int MaterialTimePicker_keyboardIcon = 7951;

    @StyleableRes
    public static final int MaterialToolbar_navigationIconTint = 7952;

    @StyleableRes
    public static final int MaterialToolbar_subtitleCentered = 7953;

    @StyleableRes
    public static final int MaterialToolbar_titleCentered = 7954;

    /**
     * The platform attributes fill this entire group from 7955 to 7960.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 7955;

    @StyleableRes
    public static final int MenuGroup_android_enabled = 7956;

    @StyleableRes
    public static final int MenuGroup_android_id = 7957;

    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 7958;

    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 7959;

    @StyleableRes
    public static final int MenuGroup_android_visible = 7960;

    /**
     * This group mixes unprefixed and "android_" attributes. The platform ones, alphabeticShortcut
     * through visible, run 7965 to 7977, and they fall between the other names because of how the
     * names sort.
     */
    @StyleableRes
    public static final int MenuItem_actionLayout = 7961;

    @StyleableRes
    public static final int MenuItem_actionProviderClass = 7962;

    @StyleableRes
    public static final int MenuItem_actionViewClass = 7963;

    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 7964;

    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 7965;

    @StyleableRes
    public static final int MenuItem_android_checkable = 7966;

    @StyleableRes
    public static final int MenuItem_android_checked = 7967;

    @StyleableRes
    public static final int MenuItem_android_enabled = 7968;

    @StyleableRes
    public static final int MenuItem_android_icon = 7969;

    @StyleableRes
    public static final int MenuItem_android_id = 7970;

    @StyleableRes
    public static final int MenuItem_android_menuCategory = 7971;

    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 7972;

    @StyleableRes
    public static final int MenuItem_android_onClick = 7973;

    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 7974;

    @StyleableRes
    public static final int MenuItem_android_title = 7975;

    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 7976;

    @StyleableRes
    public static final int MenuItem_android_visible = 7977;

    @StyleableRes
    public static final int MenuItem_contentDescription = 7978;

    @StyleableRes
    public static final int MenuItem_iconTint = 7979;

    @StyleableRes
    public static final int MenuItem_iconTintMode = 7980;

    @StyleableRes
    public static final int MenuItem_numericModifiers = 7981;

    @StyleableRes
    public static final int MenuItem_showAsAction = 7982;

    @StyleableRes
    public static final int MenuItem_tooltipText = 7983;

    /**
     * The first seven values, 7984 to 7990, are platform attributes. The last two,
     * preserveIconSpacing and subMenuArrow, are not.
     */
    @StyleableRes
    public static final int MenuView_android_headerBackground = 7984;

    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 7985;

    @StyleableRes
    public static final int MenuView_android_itemBackground = 7986;

    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 7987;

    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 7988;

    @StyleableRes
    public static final int MenuView_android_verticalDivider = 7989;

    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 7990;

    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 7991;

    @StyleableRes
    public static final int MenuView_subMenuArrow = 7992;

    /**
     * Each attribute name keeps its "mock_" prefix, so the constant name repeats it after the
     * styleable name.
     */
    @StyleableRes
    public static final int MockView_mock_diagonalsColor = 7993;

    @StyleableRes
    public static final int MockView_mock_label = 7994;

    @StyleableRes
    public static final int MockView_mock_labelBackgroundColor = 7995;

    @StyleableRes
    public static final int MockView_mock_labelColor = 7996;

    @StyleableRes
    public static final int MockView_mock_showDiagonals = 7997;

    @StyleableRes
    public static final int MockView_mock_showLabel = 7998;

    @StyleableRes
    public static final int Motion_animateCircleAngleTo = 7999;

    /**
     * Two constants differ only by an underscore, animateRelativeTo at 8000 and animate_relativeTo
     * at 8001. They are separate attributes with separate indexes, and merging them would break
     * whichever spelling a layout uses.
     */
    @StyleableRes
    public static final int Motion_animateRelativeTo = 8000;

    @StyleableRes
    public static final int Motion_animate_relativeTo = 8001;

    @StyleableRes
    public static final int Motion_drawPath = 8002;

    @StyleableRes
    public static final int Motion_motionPathRotate = 8003;

    @StyleableRes
    public static final int Motion_motionStagger = 8004;

    @StyleableRes
    public static final int Motion_pathMotionArc = 8005;

    @StyleableRes
    public static final int Motion_quantizeMotionInterpolator = 8006;

    @StyleableRes
    public static final int Motion_quantizeMotionPhase = 8007;

    @StyleableRes
    public static final int Motion_quantizeMotionSteps = 8008;

    @StyleableRes
    public static final int Motion_transitionEasing = 8009;

    /**
     * Every attribute here carries the "motionEffect_" prefix. The constant name therefore
     * contains "motionEffect" twice.
     */
    @StyleableRes
    public static final int MotionEffect_motionEffect_alpha = 8010;

    @StyleableRes
    public static final int MotionEffect_motionEffect_end = 8011;

    @StyleableRes
    public static final int MotionEffect_motionEffect_move = 8012;

    @StyleableRes
    public static final int MotionEffect_motionEffect_start = 8013;

    @StyleableRes
    public static final int MotionEffect_motionEffect_strict = 8014;

    @StyleableRes
    public static final int MotionEffect_motionEffect_translationX = 8015;

    @StyleableRes
    public static final int MotionEffect_motionEffect_translationY = 8016;

    @StyleableRes
    public static final int MotionEffect_motionEffect_viewTransition = 8017;

    @StyleableRes
    public static final int MotionHelper_onHide = 8018;

    @StyleableRes
    public static final int MotionHelper_onShow = 8019;

    /**
     * The platform text attributes take 8020 to 8028 before the label's own attributes start at
     * 8029.
     */
    @StyleableRes
    public static final int MotionLabel_android_autoSizeTextType = 8020;

    @StyleableRes
    public static final int MotionLabel_android_fontFamily = 8021;

    @StyleableRes
    public static final int MotionLabel_android_gravity = 8022;

    @StyleableRes
    public static final int MotionLabel_android_shadowRadius = 8023;

    @StyleableRes
    public static final int MotionLabel_android_text = 8024;

    @StyleableRes
    public static final int MotionLabel_android_textColor = 8025;

    @StyleableRes
    public static final int MotionLabel_android_textSize = 8026;

    @StyleableRes
    public static final int MotionLabel_android_textStyle = 8027;

    @StyleableRes
    public static final int MotionLabel_android_typeface = 8028;

    @StyleableRes
    public static final int MotionLabel_borderRound = 8029;

    @StyleableRes
    public static final int MotionLabel_borderRoundPercent = 8030;

    @StyleableRes
    public static final int MotionLabel_scaleFromTextSize = 8031;

    @StyleableRes
    public static final int MotionLabel_textBackground = 8032;

    @StyleableRes
    public static final int MotionLabel_textBackgroundPanX = 8033;

    @StyleableRes
    public static final int MotionLabel_textBackgroundPanY = 8034;

    @StyleableRes
    public static final int MotionLabel_textBackgroundRotate = 8035;

    @StyleableRes
    public static final int MotionLabel_textBackgroundZoom = 8036;

    @StyleableRes
    public static final int MotionLabel_textOutlineColor = 8037;

    @StyleableRes
    public static final int MotionLabel_textOutlineThickness = 8038;

    @StyleableRes
    public static final int MotionLabel_textPanX = 8039;

    @StyleableRes
    public static final int MotionLabel_textPanY = 8040;

    @StyleableRes
    public static final int MotionLabel_textureBlurFactor = 8041;

    @StyleableRes
    public static final int MotionLabel_textureEffect = 8042;

    @StyleableRes
    public static final int MotionLabel_textureHeight = 8043;

    @StyleableRes
    public static final int MotionLabel_textureWidth = 8044;

    /**
     * These six indexes, 8045 to 8050, apply only to MotionLayout. The scene and telltale groups
     * that follow start their own runs.
     */
    @StyleableRes
    public static final int MotionLayout_applyMotionScene = 8045;

    @StyleableRes
    public static final int MotionLayout_currentState = 8046;

    @StyleableRes
    public static final int MotionLayout_layoutDescription = 8047;

    @StyleableRes
    public static final int MotionLayout_motionDebug = 8048;

    @StyleableRes
    public static final int MotionLayout_motionProgress = 8049;

    @StyleableRes
    public static final int MotionLayout_showPaths = 8050;

    @StyleableRes
    public static final int MotionScene_defaultDuration = 8051;

    @StyleableRes
    public static final int MotionScene_layoutDuringTransition = 8052;

    @StyleableRes
    public static final int MotionTelltales_telltales_tailColor = 8053;

    @StyleableRes
    public static final int MotionTelltales_telltales_tailScale = 8054;

    @StyleableRes
    public static final int MotionTelltales_telltales_velocityMode = 8055;

    /**
     * The backgroundTint and elevation names also appear in other groups here with other numbers.
     * Always use the constant from the group of the view being read.
     */
    @StyleableRes
    public static final int NavigationBarView_backgroundTint = 8056;

    @StyleableRes
    public static final int NavigationBarView_elevation = 8057;

    @StyleableRes
    public static final int NavigationBarView_itemBackground = 8058;

    @StyleableRes
    public static final int NavigationBarView_itemIconSize = 8059;

    @StyleableRes
    public static final int NavigationBarView_itemIconTint = 8060;

    @StyleableRes
    public static final int NavigationBarView_itemRippleColor = 8061;

    @StyleableRes
    public static final int NavigationBarView_itemTextAppearanceActive = 8062;

    @StyleableRes
    public static final int NavigationBarView_itemTextAppearanceInactive = 8063;

    @StyleableRes
    public static final int NavigationBarView_itemTextColor = 8064;

    @StyleableRes
    public static final int NavigationBarView_labelVisibilityMode = 8065;

    @StyleableRes
    public static final int NavigationBarView_menu = 8066;

    /**
     * Only two values belong to this group. The following NavigationView group is numbered
     * separately from 8069.
     */
    @StyleableRes
    public static final int NavigationRailView_headerLayout = 8067;

    @StyleableRes
    public static final int NavigationRailView_menuGravity = 8068;

    /**
     * This is the second-largest group, 8069 to 8091. Its headerLayout, 8073, is distinct from
     * NavigationRailView_headerLayout, 8067.
     */
    @StyleableRes
    public static final int NavigationView_android_background = 8069;

    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows = 8070;

    @StyleableRes
    public static final int NavigationView_android_maxWidth = 8071;

    @StyleableRes
    public static final int NavigationView_elevation = 8072;

    @StyleableRes
    public static final int NavigationView_headerLayout = 8073;

    @StyleableRes
    public static final int NavigationView_itemBackground = 8074;

    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding = 8075;

    @StyleableRes
    public static final int NavigationView_itemIconPadding = 8076;

    @StyleableRes
    public static final int NavigationView_itemIconSize = 8077;

    @StyleableRes
    public static final int NavigationView_itemIconTint = 8078;

    @StyleableRes
    public static final int NavigationView_itemMaxLines = 8079;

    @StyleableRes
    public static final int NavigationView_itemShapeAppearance = 8080;

    @StyleableRes
    public static final int NavigationView_itemShapeAppearanceOverlay = 8081;

    @StyleableRes
    public static final int NavigationView_itemShapeFillColor = 8082;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetBottom = 8083;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetEnd = 8084;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetStart = 8085;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetTop = 8086;

    @StyleableRes
    public static final int NavigationView_itemTextAppearance = 8087;

    @StyleableRes
    public static final int NavigationView_itemTextColor = 8088;

    @StyleableRes
    public static final int NavigationView_menu = 8089;

    @StyleableRes
    public static final int NavigationView_shapeAppearance = 8090;

    @StyleableRes
    public static final int NavigationView_shapeAppearanceOverlay = 8091;

    /**
     * This group holds a single attribute, so its index is its only entry.
     */
    @StyleableRes
    public static final int DorbevoButton_bold_text = 8092;

    /**
     * The attribute names in this group use underscores, and the constant name keeps them as they
     * are.
     */
    @StyleableRes
    public static final int DorbevoVerticalScrollWidget_card_bg_color = 8093;

    @StyleableRes
    public static final int DorbevoVerticalScrollWidget_default_thumbnail = 8094;
  }
}

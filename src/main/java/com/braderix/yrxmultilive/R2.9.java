package com.braderix.yrxmultilive;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Every field here is a static final int set from a literal, so it is a constant variable. The
 * compiler copies its value into each class that reads it. After any value changes, every class
 * that uses it must be recompiled, or it keeps the old number. Because the fields are constants,
 * they can also be used as switch case labels and annotation arguments, which a plain static field
 * cannot.
 */
public final class R2 {
    /**
     * bool is not a reserved word in Java, so it is a legal class name. The values run without
     * gaps from 1549 to 1554, which is six entries. No value here falls inside the attr range (149
     * to 421) or the color range (2126 to 2198).
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 1549;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 1550;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 1551;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 1552;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1553;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 1554;
    }

    /**
     * The values run from 149 to 421 with no gaps, which makes 421 - 149 + 1 = 273 entries. They
     * follow the byte order of the names, so capitalised names come before lowercase ones. Adding
     * a name in the middle of the list would shift every later value by one.
     */
    public static final class attr {
        /**
         * ConstraintRotate sorts ahead of all lowercase names because 'C' has a lower code than
         * any lowercase letter. Its value stays separate from constraintRotate (411).
         */
        @AttrRes
        public static final int ConstraintRotate = 149;
        @AttrRes
        public static final int NavigationPaddingBottom = 150;
        @AttrRes
        public static final int NavigationPaddingTop = 151;
        @AttrRes
        public static final int SharedValue = 152;
        @AttrRes
        public static final int SharedValueId = 153;
        @AttrRes
        public static final int actionBarDivider = 154;
        @AttrRes
        public static final int actionBarItemBackground = 155;
        @AttrRes
        public static final int actionBarPopupTheme = 156;
        @AttrRes
        public static final int actionBarSize = 157;
        @AttrRes
        public static final int actionBarSplitStyle = 158;
        @AttrRes
        public static final int actionBarStyle = 159;
        @AttrRes
        public static final int actionBarTabBarStyle = 160;
        @AttrRes
        public static final int actionBarTabStyle = 161;
        @AttrRes
        public static final int actionBarTabTextStyle = 162;
        @AttrRes
        public static final int actionBarTheme = 163;
        @AttrRes
        public static final int actionBarWidgetTheme = 164;
        @AttrRes
        public static final int actionButtonStyle = 165;
        @AttrRes
        public static final int actionDropDownStyle = 166;
        @AttrRes
        public static final int actionLayout = 167;
        @AttrRes
        public static final int actionMenuTextAppearance = 168;
        @AttrRes
        public static final int actionMenuTextColor = 169;
        @AttrRes
        public static final int actionModeBackground = 170;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 171;
        @AttrRes
        public static final int actionModeCloseContentDescription = 172;
        @AttrRes
        public static final int actionModeCloseDrawable = 173;
        @AttrRes
        public static final int actionModeCopyDrawable = 174;
        @AttrRes
        public static final int actionModeCutDrawable = 175;
        @AttrRes
        public static final int actionModeFindDrawable = 176;
        @AttrRes
        public static final int actionModePasteDrawable = 177;
        @AttrRes
        public static final int actionModePopupWindowStyle = 178;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 179;
        @AttrRes
        public static final int actionModeShareDrawable = 180;
        @AttrRes
        public static final int actionModeSplitBackground = 181;
        @AttrRes
        public static final int actionModeStyle = 182;
        @AttrRes
        public static final int actionModeTheme = 183;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 184;
        @AttrRes
        public static final int actionOverflowButtonStyle = 185;
        @AttrRes
        public static final int actionOverflowMenuStyle = 186;
        @AttrRes
        public static final int actionProviderClass = 187;
        @AttrRes
        public static final int actionTextColorAlpha = 188;
        @AttrRes
        public static final int actionViewClass = 189;
        @AttrRes
        public static final int activityChooserViewStyle = 190;
        @AttrRes
        public static final int actualImageResource = 191;
        @AttrRes
        public static final int actualImageScaleType = 192;
        @AttrRes
        public static final int actualImageUri = 193;
        @AttrRes
        public static final int alertBackgroundColor = 194;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 195;
        @AttrRes
        public static final int alertDialogCenterButtons = 196;
        @AttrRes
        public static final int alertDialogStyle = 197;
        @AttrRes
        public static final int alertDialogTheme = 198;
        @AttrRes
        public static final int alertIcon = 199;
        @AttrRes
        public static final int alertStyle = 200;
        @AttrRes
        public static final int alertText = 201;
        @AttrRes
        public static final int alertTitle = 202;
        @AttrRes
        public static final int allowStacking = 203;
        @AttrRes
        public static final int alpha = 204;
        @AttrRes
        public static final int alphabeticModifiers = 205;
        @AttrRes
        public static final int altSrc = 206;
        @AttrRes
        public static final int animateCircleAngleTo = 207;
        /**
         * animateRelativeTo (208) and animate_relativeTo (209) are two different fields. They sit
         * in this order because 'R' has a lower code than '_'.
         */
        @AttrRes
        public static final int animateRelativeTo = 208;
        /**
         * Renaming either of the two animate fields to match the other would cause a
         * duplicate-field compile error, not a merge.
         */
        @AttrRes
        public static final int animate_relativeTo = 209;
        @AttrRes
        public static final int animationMode = 210;
        @AttrRes
        public static final int appBarLayoutStyle = 211;
        @AttrRes
        public static final int applyMotionScene = 212;
        @AttrRes
        public static final int arcMode = 213;
        @AttrRes
        public static final int arrowHeadLength = 214;
        @AttrRes
        public static final int arrowShaftLength = 215;
        @AttrRes
        public static final int arrow_icon = 216;
        @AttrRes
        public static final int assetName = 217;
        @AttrRes
        public static final int attributeName = 218;
        @AttrRes
        public static final int autoCompleteMode = 219;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 220;
        @AttrRes
        public static final int autoSizeMaxTextSize = 221;
        @AttrRes
        public static final int autoSizeMinTextSize = 222;
        @AttrRes
        public static final int autoSizePresetSizes = 223;
        @AttrRes
        public static final int autoSizeStepGranularity = 224;
        @AttrRes
        public static final int autoSizeTextType = 225;
        @AttrRes
        public static final int autoTransition = 226;
        @AttrRes
        public static final int autoTurningTime = 227;
        @AttrRes
        public static final int background = 228;
        @AttrRes
        public static final int backgroundColor = 229;
        @AttrRes
        public static final int backgroundImage = 230;
        @AttrRes
        public static final int backgroundInsetBottom = 231;
        @AttrRes
        public static final int backgroundInsetEnd = 232;
        @AttrRes
        public static final int backgroundInsetStart = 233;
        @AttrRes
        public static final int backgroundInsetTop = 234;
        @AttrRes
        public static final int backgroundOverlayColorAlpha = 235;
        @AttrRes
        public static final int backgroundSplit = 236;
        @AttrRes
        public static final int backgroundStacked = 237;
        @AttrRes
        public static final int backgroundTint = 238;
        @AttrRes
        public static final int backgroundTintMode = 239;
        @AttrRes
        public static final int badgeGravity = 240;
        @AttrRes
        public static final int badgeStyle = 241;
        @AttrRes
        public static final int badgeTextColor = 242;
        @AttrRes
        public static final int barLength = 243;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 244;
        @AttrRes
        public static final int barrierDirection = 245;
        @AttrRes
        public static final int barrierMargin = 246;
        @AttrRes
        public static final int behavior_autoHide = 247;
        @AttrRes
        public static final int behavior_autoShrink = 248;
        @AttrRes
        public static final int behavior_draggable = 249;
        @AttrRes
        public static final int behavior_expandedOffset = 250;
        @AttrRes
        public static final int behavior_fitToContents = 251;
        @AttrRes
        public static final int behavior_halfExpandedRatio = 252;
        @AttrRes
        public static final int behavior_hideable = 253;
        @AttrRes
        public static final int behavior_overlapTop = 254;
        @AttrRes
        public static final int behavior_peekHeight = 255;
        @AttrRes
        public static final int behavior_saveFlags = 256;
        @AttrRes
        public static final int behavior_skipCollapsed = 257;
        @AttrRes
        public static final int bg = 258;
        @AttrRes
        public static final int bgAlpha = 259;
        @AttrRes
        public static final int bgColor = 260;
        @AttrRes
        public static final int bgHighlightColor = 261;
        @AttrRes
        public static final int blendSrc = 262;
        @AttrRes
        public static final int bold_text = 263;
        @AttrRes
        public static final int borderRound = 264;
        @AttrRes
        public static final int borderRoundPercent = 265;
        /**
         * borderWidth (266) comes before border_stroke_width (267) because 'W' has a lower code
         * than '_'. The '_' in turn is lower than 'l', which places borderlessButtonStyle at 268.
         */
        @AttrRes
        public static final int borderWidth = 266;
        @AttrRes
        public static final int border_stroke_width = 267;
        @AttrRes
        public static final int borderlessButtonStyle = 268;
        @AttrRes
        public static final int bottomAppBarStyle = 269;
        @AttrRes
        public static final int bottomNavigationStyle = 270;
        @AttrRes
        public static final int bottomSheetDialogTheme = 271;
        @AttrRes
        public static final int bottomSheetStyle = 272;
        @AttrRes
        public static final int boxBackgroundColor = 273;
        @AttrRes
        public static final int boxBackgroundMode = 274;
        @AttrRes
        public static final int boxCollapsedPaddingTop = 275;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd = 276;
        @AttrRes
        public static final int boxCornerRadiusBottomStart = 277;
        @AttrRes
        public static final int boxCornerRadiusTopEnd = 278;
        @AttrRes
        public static final int boxCornerRadiusTopStart = 279;
        @AttrRes
        public static final int boxStrokeColor = 280;
        @AttrRes
        public static final int boxStrokeErrorColor = 281;
        @AttrRes
        public static final int boxStrokeWidth = 282;
        @AttrRes
        public static final int boxStrokeWidthFocused = 283;
        @AttrRes
        public static final int brightness = 284;
        @AttrRes
        public static final int bubble_dialog_backgroundColor = 285;
        @AttrRes
        public static final int bubble_triangleOrientation = 286;
        @AttrRes
        public static final int bubble_triangleRadius = 287;
        @AttrRes
        public static final int buttonBarButtonStyle = 288;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 289;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 290;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 291;
        @AttrRes
        public static final int buttonBarStyle = 292;
        @AttrRes
        public static final int buttonCompat = 293;
        @AttrRes
        public static final int buttonGravity = 294;
        @AttrRes
        public static final int buttonIconDimen = 295;
        @AttrRes
        public static final int buttonPanelSideLayout = 296;
        @AttrRes
        public static final int buttonStyle = 297;
        @AttrRes
        public static final int buttonStyleSmall = 298;
        @AttrRes
        public static final int buttonTint = 299;
        @AttrRes
        public static final int buttonTintMode = 300;
        @AttrRes
        public static final int button_gravity = 301;
        @AttrRes
        public static final int canLoop = 302;
        @AttrRes
        public static final int cardBackgroundColor = 303;
        @AttrRes
        public static final int cardCornerRadius = 304;
        @AttrRes
        public static final int cardElevation = 305;
        @AttrRes
        public static final int cardForegroundColor = 306;
        @AttrRes
        public static final int cardMaxElevation = 307;
        @AttrRes
        public static final int cardPreventCornerOverlap = 308;
        @AttrRes
        public static final int cardUseCompatPadding = 309;
        @AttrRes
        public static final int cardViewStyle = 310;
        @AttrRes
        public static final int card_bg_color = 311;
        @AttrRes
        public static final int carousel_backwardTransition = 312;
        @AttrRes
        public static final int carousel_emptyViewsBehavior = 313;
        @AttrRes
        public static final int carousel_firstView = 314;
        @AttrRes
        public static final int carousel_forwardTransition = 315;
        @AttrRes
        public static final int carousel_infinite = 316;
        @AttrRes
        public static final int carousel_nextState = 317;
        @AttrRes
        public static final int carousel_previousState = 318;
        @AttrRes
        public static final int carousel_touchUpMode = 319;
        @AttrRes
        public static final int carousel_touchUp_dampeningFactor = 320;
        @AttrRes
        public static final int carousel_touchUp_velocityThreshold = 321;
        @AttrRes
        public static final int chainUseRtl = 322;
        @AttrRes
        public static final int checkMarkCompat = 323;
        @AttrRes
        public static final int checkMarkTint = 324;
        @AttrRes
        public static final int checkMarkTintMode = 325;
        @AttrRes
        public static final int checkboxStyle = 326;
        @AttrRes
        public static final int checkedButton = 327;
        @AttrRes
        public static final int checkedChip = 328;
        @AttrRes
        public static final int checkedIcon = 329;
        @AttrRes
        public static final int checkedIconEnabled = 330;
        @AttrRes
        public static final int checkedIconMargin = 331;
        @AttrRes
        public static final int checkedIconSize = 332;
        @AttrRes
        public static final int checkedIconTint = 333;
        @AttrRes
        public static final int checkedIconVisible = 334;
        @AttrRes
        public static final int checkedTextViewStyle = 335;
        @AttrRes
        public static final int chipBackgroundColor = 336;
        @AttrRes
        public static final int chipCornerRadius = 337;
        @AttrRes
        public static final int chipEndPadding = 338;
        @AttrRes
        public static final int chipGroupStyle = 339;
        @AttrRes
        public static final int chipIcon = 340;
        @AttrRes
        public static final int chipIconEnabled = 341;
        @AttrRes
        public static final int chipIconSize = 342;
        @AttrRes
        public static final int chipIconTint = 343;
        @AttrRes
        public static final int chipIconVisible = 344;
        @AttrRes
        public static final int chipMinHeight = 345;
        @AttrRes
        public static final int chipMinTouchTargetSize = 346;
        @AttrRes
        public static final int chipSpacing = 347;
        @AttrRes
        public static final int chipSpacingHorizontal = 348;
        @AttrRes
        public static final int chipSpacingVertical = 349;
        @AttrRes
        public static final int chipStandaloneStyle = 350;
        @AttrRes
        public static final int chipStartPadding = 351;
        @AttrRes
        public static final int chipStrokeColor = 352;
        @AttrRes
        public static final int chipStrokeWidth = 353;
        @AttrRes
        public static final int chipStyle = 354;
        @AttrRes
        public static final int chipSurfaceColor = 355;
        @AttrRes
        public static final int circleRadius = 356;
        @AttrRes
        public static final int circularProgressIndicatorStyle = 357;
        @AttrRes
        public static final int circularflow_angles = 358;
        @AttrRes
        public static final int circularflow_defaultAngle = 359;
        @AttrRes
        public static final int circularflow_defaultRadius = 360;
        @AttrRes
        public static final int circularflow_radiusInDP = 361;
        @AttrRes
        public static final int circularflow_viewCenter = 362;
        @AttrRes
        public static final int clear_icon = 363;
        @AttrRes
        public static final int clearsTag = 364;
        @AttrRes
        public static final int clickAction = 365;
        @AttrRes
        public static final int clockFaceBackgroundColor = 366;
        @AttrRes
        public static final int clockHandColor = 367;
        @AttrRes
        public static final int clockIcon = 368;
        @AttrRes
        public static final int clockNumberTextColor = 369;
        @AttrRes
        public static final int closeIcon = 370;
        @AttrRes
        public static final int closeIconEnabled = 371;
        @AttrRes
        public static final int closeIconEndPadding = 372;
        @AttrRes
        public static final int closeIconSize = 373;
        @AttrRes
        public static final int closeIconStartPadding = 374;
        @AttrRes
        public static final int closeIconTint = 375;
        @AttrRes
        public static final int closeIconVisible = 376;
        @AttrRes
        public static final int closeItemLayout = 377;
        @AttrRes
        public static final int collapseContentDescription = 378;
        @AttrRes
        public static final int collapseIcon = 379;
        @AttrRes
        public static final int collapsedSize = 380;
        @AttrRes
        public static final int collapsedTitleGravity = 381;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 382;
        @AttrRes
        public static final int collapsingToolbarLayoutStyle = 383;
        @AttrRes
        public static final int color = 384;
        @AttrRes
        public static final int colorAccent = 385;
        @AttrRes
        public static final int colorBackgroundFloating = 386;
        @AttrRes
        public static final int colorButtonNormal = 387;
        @AttrRes
        public static final int colorControlActivated = 388;
        @AttrRes
        public static final int colorControlHighlight = 389;
        @AttrRes
        public static final int colorControlNormal = 390;
        @AttrRes
        public static final int colorError = 391;
        @AttrRes
        public static final int colorOnBackground = 392;
        @AttrRes
        public static final int colorOnError = 393;
        @AttrRes
        public static final int colorOnPrimary = 394;
        @AttrRes
        public static final int colorOnPrimarySurface = 395;
        @AttrRes
        public static final int colorOnSecondary = 396;
        @AttrRes
        public static final int colorOnSurface = 397;
        @AttrRes
        public static final int colorPrimary = 398;
        @AttrRes
        public static final int colorPrimaryDark = 399;
        @AttrRes
        public static final int colorPrimarySurface = 400;
        @AttrRes
        public static final int colorPrimaryVariant = 401;
        @AttrRes
        public static final int colorSecondary = 402;
        @AttrRes
        public static final int colorSecondaryVariant = 403;
        @AttrRes
        public static final int colorSurface = 404;
        @AttrRes
        public static final int colorSwitchThumbNormal = 405;
        @AttrRes
        public static final int color_checked = 406;
        @AttrRes
        public static final int color_tick = 407;
        @AttrRes
        public static final int color_unchecked = 408;
        @AttrRes
        public static final int color_unchecked_stroke = 409;
        @AttrRes
        public static final int commitIcon = 410;
        /**
         * Java names are case-sensitive, so this field and ConstraintRotate (149) are separate
         * constants with separate values. Code that reads one never sees the other's value.
         */
        @AttrRes
        public static final int constraintRotate = 411;
        @AttrRes
        public static final int constraintSet = 412;
        @AttrRes
        public static final int constraintSetEnd = 413;
        @AttrRes
        public static final int constraintSetStart = 414;
        @AttrRes
        public static final int constraint_referenced_ids = 415;
        @AttrRes
        public static final int constraint_referenced_tags = 416;
        @AttrRes
        public static final int constraints = 417;
        @AttrRes
        public static final int content = 418;
        @AttrRes
        public static final int contentDescription = 419;
        @AttrRes
        public static final int contentInsetEnd = 420;
        @AttrRes
        public static final int contentInsetEndWithActions = 421;
    }

    public static final class color {
        @ColorRes
        public static final int theme_support_color = 2126;
        @ColorRes
        public static final int theme_switch_btn_bg = 2127;
        @ColorRes
        public static final int theme_text = 2128;
        @ColorRes
        public static final int theme_text_color = 2129;
        @ColorRes
        public static final int theme_title_text_color = 2130;
        @ColorRes
        public static final int theme_warning_color = 2131;
        @ColorRes
        public static final int theme_white = 2132;
        @ColorRes
        public static final int time_bg_default_color = 2133;
        @ColorRes
        public static final int time_select_default_color = 2134;
        @ColorRes
        public static final int time_view_bg = 2135;
        @ColorRes
        public static final int toast_alert_bg = 2136;
        @ColorRes
        public static final int toast_bg = 2137;
        @ColorRes
        public static final int tooltip_background_dark = 2138;
        @ColorRes
        public static final int tooltip_background_light = 2139;
        @ColorRes
        public static final int track1_default_color = 2140;
        @ColorRes
        public static final int track2_default_color = 2141;
        @ColorRes
        public static final int track3_default_color = 2142;
        @ColorRes
        public static final int track_default_color = 2143;
        @ColorRes
        public static final int transparent = 2144;
        /**
         * transparent05 comes before transparent10 because names are ordered by character, not by
         * the number they contain. Zero-padding the 5 is what places it first.
         */
        @ColorRes
        public static final int transparent05 = 2145;
        @ColorRes
        public static final int transparent10 = 2146;
        /**
         * transparent100 (2147) comes right after transparent10 (2146) because the shorter name is
         * a prefix of the longer one. It also sorts ahead of transparent10_white because '0' has a
         * lower code than '_'.
         */
        @ColorRes
        public static final int transparent100 = 2147;
        @ColorRes
        public static final int transparent100_white = 2148;
        @ColorRes
        public static final int transparent10_white = 2149;
        @ColorRes
        public static final int transparent20 = 2150;
        @ColorRes
        public static final int transparent20_white = 2151;
        @ColorRes
        public static final int transparent30 = 2152;
        @ColorRes
        public static final int transparent30_white = 2153;
        @ColorRes
        public static final int transparent40 = 2154;
        @ColorRes
        public static final int transparent40_white = 2155;
        @ColorRes
        public static final int transparent50 = 2156;
        @ColorRes
        public static final int transparent50_white = 2157;
        /**
         * transparent5_white (2158) follows transparent50_white (2157) and precedes transparent60
         * (2159). This is because '0' has a lower code than '_'. Unlike transparent05, this name
         * is not zero-padded, so it does not sort beside the other single-digit entry.
         */
        @ColorRes
        public static final int transparent5_white = 2158;
        @ColorRes
        public static final int transparent60 = 2159;
        @ColorRes
        public static final int transparent60_white = 2160;
        @ColorRes
        public static final int transparent70 = 2161;
        @ColorRes
        public static final int transparent70_white = 2162;
        @ColorRes
        public static final int transparent80 = 2163;
        @ColorRes
        public static final int transparent80_white = 2164;
        @ColorRes
        public static final int transparent90 = 2165;
        @ColorRes
        public static final int transparent90_white = 2166;
        @ColorRes
        public static final int unable_clickable_color = 2167;
        @ColorRes
        public static final int white = 2168;
        @ColorRes
        public static final int xp_control_panel_btn_off_color = 2169;
        @ColorRes
        public static final int xp_control_ptz_background_color = 2170;
        @ColorRes
        public static final int xp_event_bar_card_background_color = 2171;
        @ColorRes
        public static final int xp_event_bar_select_color = 2172;
        @ColorRes
        public static final int xp_event_bar_track_background_color = 2173;
        @ColorRes
        public static final int xp_event_bar_track_color_1 = 2174;
        @ColorRes
        public static final int xp_event_bar_track_color_2 = 2175;
        @ColorRes
        public static final int xp_event_normal_dur_color = 2176;
        @ColorRes
        public static final int xp_event_text_color = 2177;
        @ColorRes
        public static final int xp_recording_time_bar_background_color = 2178;
        @ColorRes
        public static final int xp_theme_background_color = 2179;
        @ColorRes
        public static final int xp_theme_secondary_background_color = 2180;
        @ColorRes
        public static final int xp_theme_sub_text_color = 2181;
        @ColorRes
        public static final int xp_theme_text_color = 2182;
        @ColorRes
        public static final int xp_theme_title_text_color = 2183;
        @ColorRes
        public static final int xp_theme_title_text_color_dark = 2184;
        @ColorRes
        public static final int yellow_100 = 2185;
        @ColorRes
        public static final int yellow_200 = 2186;
        @ColorRes
        public static final int yellow_300 = 2187;
        @ColorRes
        public static final int yellow_400 = 2188;
        /**
         * yellow_50 (2189) comes after yellow_400 (2188) and before yellow_500 (2190), because
         * names are ordered by characters, not by numeric value.
         */
        @ColorRes
        public static final int yellow_50 = 2189;
        @ColorRes
        public static final int yellow_500 = 2190;
        @ColorRes
        public static final int yellow_600 = 2191;
        @ColorRes
        public static final int yellow_700 = 2192;
        @ColorRes
        public static final int yellow_800 = 2193;
        @ColorRes
        public static final int yellow_900 = 2194;
        /**
         * The yellow_A entries follow yellow_900 because '9' has a lower code than 'A'.
         * yellow_A700 (2198) is the last and highest value in this class.
         */
        @ColorRes
        public static final int yellow_A100 = 2195;
        @ColorRes
        public static final int yellow_A200 = 2196;
        @ColorRes
        public static final int yellow_A400 = 2197;
        @ColorRes
        public static final int yellow_A700 = 2198;
    }
}

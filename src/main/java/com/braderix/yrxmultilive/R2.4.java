package com.braderix.yrxmultilive;

import androidx.annotation.StyleableRes;

/*
 * Excerpt of the generated resource-ID class R2. This section holds the
 * styleable index constants from DorbevoVerticalScrollWidget through ShapeCheckBox.
 */
public final class R2 {
    /**
     * Every field is a static final int set from a literal, so Java inlines the value into each
     * class that reads it. Changing a number here does not reach callers compiled earlier until
     * they are recompiled as well. Numbering runs straight through the class and does not restart
     * per group. It climbs by one from 8095 to 8350 with no gap or repeat, so each value has to
     * stay unique.
     */
    public static final class styleable {
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_duration_font_size = 8095;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_icon_default_color = 8096;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_len_px_per_sec = 8097;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_normal_color = 8098;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_normal_dur_color = 8099;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_process_bg_color = 8100;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_process_color = 8101;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_select_color = 8102;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_text_default_color = 8103;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_thumbnail_radius_height_ratio = 8104;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_thumbnail_width_height_ratio = 8105;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_time_bg_color = 8106;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_time_color = 8107;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_time_font_size = 8108;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_title_color = 8109;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track1_color = 8110;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track1_icon = 8111;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track2_color = 8112;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track2_icon = 8113;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track3_color = 8114;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track_background_color = 8115;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track_margin_right = 8116;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track_width = 8117;
        /**
         * NormalImageButton has a single entry, 8118, and OnClick follows at 8119. No gap
         * separates one group from the next, so the first value of a group is one more than the
         * last value of the group before it.
         */
        @StyleableRes
        public static final int NormalImageButton_timeGap = 8118;
        @StyleableRes
        public static final int OnClick_clickAction = 8119;
        @StyleableRes
        public static final int OnClick_targetId = 8120;
        /**
         * OnSwipe runs from 8121 to 8139, nineteen values. The offset from its first entry gives
         * the position among these fields; touchRegionId at 8139 is 8139 - 8121 = 18, the
         * nineteenth.
         */
        @StyleableRes
        public static final int OnSwipe_autoCompleteMode = 8121;
        @StyleableRes
        public static final int OnSwipe_dragDirection = 8122;
        @StyleableRes
        public static final int OnSwipe_dragScale = 8123;
        @StyleableRes
        public static final int OnSwipe_dragThreshold = 8124;
        @StyleableRes
        public static final int OnSwipe_limitBoundsTo = 8125;
        @StyleableRes
        public static final int OnSwipe_maxAcceleration = 8126;
        @StyleableRes
        public static final int OnSwipe_maxVelocity = 8127;
        @StyleableRes
        public static final int OnSwipe_moveWhenScrollAtTop = 8128;
        @StyleableRes
        public static final int OnSwipe_nestedScrollFlags = 8129;
        @StyleableRes
        public static final int OnSwipe_onTouchUp = 8130;
        @StyleableRes
        public static final int OnSwipe_rotationCenterId = 8131;
        @StyleableRes
        public static final int OnSwipe_springBoundary = 8132;
        @StyleableRes
        public static final int OnSwipe_springDamping = 8133;
        @StyleableRes
        public static final int OnSwipe_springMass = 8134;
        @StyleableRes
        public static final int OnSwipe_springStiffness = 8135;
        @StyleableRes
        public static final int OnSwipe_springStopThreshold = 8136;
        @StyleableRes
        public static final int OnSwipe_touchAnchorId = 8137;
        @StyleableRes
        public static final int OnSwipe_touchAnchorSide = 8138;
        @StyleableRes
        public static final int OnSwipe_touchRegionId = 8139;
        @StyleableRes
        public static final int PageNavigationView_NavigationPaddingBottom = 8140;
        @StyleableRes
        public static final int PageNavigationView_NavigationPaddingTop = 8141;
        @StyleableRes
        public static final int PictureLongScaleImageView_assetName = 8142;
        @StyleableRes
        public static final int PictureLongScaleImageView_panEnabled = 8143;
        @StyleableRes
        public static final int PictureLongScaleImageView_quickScaleEnabled = 8144;
        @StyleableRes
        public static final int PictureLongScaleImageView_src = 8145;
        @StyleableRes
        public static final int PictureLongScaleImageView_tileBackgroundColor = 8146;
        @StyleableRes
        public static final int PictureLongScaleImageView_zoomEnabled = 8147;
        @StyleableRes
        public static final int PictureMediumBoldTextView_stroke_Width = 8148;
        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 8149;
        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_psCorners = 8150;
        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_psTopNormal = 8151;
        /**
         * An android_ infix marks an attribute written with the android: prefix in layout XML. In
         * every group here those fields come first, for example
         * PopupWindow_android_popupBackground at 8153 ahead of PopupWindow_overlapAnchor at 8154.
         */
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 8152;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 8153;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 8154;
        /**
         * Order is by styleable name first and attribute second. PopupWindow ends at 8154 and
         * PopupWindowBackgroundState starts at 8155, even though a plain character sort of the
         * whole field names would put "B" ahead of "_".
         */
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 8155;
        /**
         * PreferenceBar runs from 8156 to 8173, eighteen values. Every attribute repeats the
         * preferenceBar_ prefix after the group name.
         */
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_backgroundColor = 8156;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_bottomLineColor = 8157;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_degreeSize = 8158;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_degreeText = 8159;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_degreeTextColor = 8160;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_max = 8161;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_min = 8162;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_progress = 8163;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_progressDrawable = 8164;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_rightIcon = 8165;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_showBottomLine = 8166;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_thumbDrawable = 8167;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_title = 8168;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_titleSize = 8169;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_titleTextColor = 8170;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_unit = 8171;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_unitColor = 8172;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_unitSize = 8173;
        /**
         * PreferenceCategory runs from 8174 to 8177, four values, between PreferenceBar and
         * PreferenceView in the sort.
         */
        @StyleableRes
        public static final int PreferenceCategory_preferenceCategory_backGroundColor = 8174;
        @StyleableRes
        public static final int PreferenceCategory_preferenceCategory_title = 8175;
        @StyleableRes
        public static final int PreferenceCategory_preferenceCategory_titleSize = 8176;
        @StyleableRes
        public static final int PreferenceCategory_preferenceCategory_titleTextColor = 8177;
        /**
         * PreferenceView also has eighteen values, 8178 to 8195, each carrying the preferenceView_
         * prefix after the group name.
         */
        @StyleableRes
        public static final int PreferenceView_preferenceView_arrowRightIcon = 8178;
        @StyleableRes
        public static final int PreferenceView_preferenceView_bottomLineColor = 8179;
        @StyleableRes
        public static final int PreferenceView_preferenceView_itemIcon = 8180;
        @StyleableRes
        public static final int PreferenceView_preferenceView_rightValueSize = 8181;
        @StyleableRes
        public static final int PreferenceView_preferenceView_rightValueTextColor = 8182;
        @StyleableRes
        public static final int PreferenceView_preferenceView_rightValueTitle = 8183;
        @StyleableRes
        public static final int PreferenceView_preferenceView_selected = 8184;
        @StyleableRes
        public static final int PreferenceView_preferenceView_showArrowRight = 8185;
        @StyleableRes
        public static final int PreferenceView_preferenceView_showBottomLine = 8186;
        @StyleableRes
        public static final int PreferenceView_preferenceView_showSwitch = 8187;
        @StyleableRes
        public static final int PreferenceView_preferenceView_subTitle = 8188;
        @StyleableRes
        public static final int PreferenceView_preferenceView_subTitleSize = 8189;
        @StyleableRes
        public static final int PreferenceView_preferenceView_subTitleTextColor = 8190;
        @StyleableRes
        public static final int PreferenceView_preferenceView_switchThumb = 8191;
        @StyleableRes
        public static final int PreferenceView_preferenceView_switchTruck = 8192;
        @StyleableRes
        public static final int PreferenceView_preferenceView_title = 8193;
        @StyleableRes
        public static final int PreferenceView_preferenceView_titleSize = 8194;
        @StyleableRes
        public static final int PreferenceView_preferenceView_titleTextColor = 8195;
        /**
         * ProgressWheel runs from 8196 to 8209, fourteen values, all with the pw prefix.
         */
        @StyleableRes
        public static final int ProgressWheel_pwBarColor = 8196;
        @StyleableRes
        public static final int ProgressWheel_pwBarLength = 8197;
        @StyleableRes
        public static final int ProgressWheel_pwBarWidth = 8198;
        @StyleableRes
        public static final int ProgressWheel_pwCircleColor = 8199;
        @StyleableRes
        public static final int ProgressWheel_pwContourColor = 8200;
        @StyleableRes
        public static final int ProgressWheel_pwContourSize = 8201;
        @StyleableRes
        public static final int ProgressWheel_pwDelayMillis = 8202;
        @StyleableRes
        public static final int ProgressWheel_pwRadius = 8203;
        @StyleableRes
        public static final int ProgressWheel_pwRimColor = 8204;
        @StyleableRes
        public static final int ProgressWheel_pwRimWidth = 8205;
        @StyleableRes
        public static final int ProgressWheel_pwSpinSpeed = 8206;
        @StyleableRes
        public static final int ProgressWheel_pwText = 8207;
        @StyleableRes
        public static final int ProgressWheel_pwTextColor = 8208;
        @StyleableRes
        public static final int ProgressWheel_pwTextSize = 8209;
        /**
         * PropertySet runs from 8210 to 8214, five values. The two android_ entries come before
         * layout_constraintTag.
         */
        @StyleableRes
        public static final int PropertySet_android_alpha = 8210;
        @StyleableRes
        public static final int PropertySet_android_visibility = 8211;
        @StyleableRes
        public static final int PropertySet_layout_constraintTag = 8212;
        @StyleableRes
        public static final int PropertySet_motionProgress = 8213;
        @StyleableRes
        public static final int PropertySet_visibilityMode = 8214;
        @StyleableRes
        public static final int RadialViewGroup_materialCircleRadius = 8215;
        @StyleableRes
        public static final int RangeSlider_minSeparation = 8216;
        @StyleableRes
        public static final int RangeSlider_values = 8217;
        /**
         * RecycleListView (8218 to 8219) sorts ahead of RecyclerView (8220 onward) because
         * upper-case "L" comes before lower-case "r" in character order. The ordering is
         * case-sensitive.
         */
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 8218;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 8219;
        /**
         * RecyclerView runs from 8220 to 8231, twelve values. The three android_ entries come
         * first.
         */
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 8220;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 8221;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 8222;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 8223;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 8224;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 8225;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 8226;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8227;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 8228;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 8229;
        @StyleableRes
        public static final int RecyclerView_spanCount = 8230;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 8231;
        @StyleableRes
        public static final int RockerView_bgAlpha = 8232;
        @StyleableRes
        public static final int RockerView_bgColor = 8233;
        @StyleableRes
        public static final int RockerView_bgHighlightColor = 8234;
        /**
         * RoundProgressBar sorts ahead of RoundedImageView for the same case-sensitive reason, "P"
         * before "e". Its max attribute, 8235, is a separate constant from
         * PreferenceBar_preferenceBar_max at 8161, despite the shared suffix.
         */
        @StyleableRes
        public static final int RoundProgressBar_max = 8235;
        @StyleableRes
        public static final int RoundProgressBar_roundColor = 8236;
        @StyleableRes
        public static final int RoundProgressBar_roundProgressColor = 8237;
        @StyleableRes
        public static final int RoundProgressBar_roundWidth = 8238;
        @StyleableRes
        public static final int RoundProgressBar_roundtextColor = 8239;
        @StyleableRes
        public static final int RoundProgressBar_roundtextSize = 8240;
        @StyleableRes
        public static final int RoundProgressBar_style = 8241;
        @StyleableRes
        public static final int RoundProgressBar_textIsDisplayable = 8242;
        /**
         * RoundedImageView runs from 8243 to 8255, thirteen values. The single android_scaleType
         * entry precedes the riv_ attributes.
         */
        @StyleableRes
        public static final int RoundedImageView_android_scaleType = 8243;
        @StyleableRes
        public static final int RoundedImageView_riv_border_color = 8244;
        @StyleableRes
        public static final int RoundedImageView_riv_border_width = 8245;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius = 8246;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 8247;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 8248;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_top_left = 8249;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_top_right = 8250;
        @StyleableRes
        public static final int RoundedImageView_riv_mutate_background = 8251;
        @StyleableRes
        public static final int RoundedImageView_riv_oval = 8252;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode = 8253;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode_x = 8254;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode_y = 8255;
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 8256;
        /**
         * Here the styleable name is ScrollingViewBehavior_Layout and the attribute is
         * behavior_overlapTop. Splitting a field name at its first underscore therefore does not
         * reliably give the group.
         */
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8257;
        /**
         * SearchView runs from 8258 to 8274, seventeen values. The four android_ entries take 8258
         * to 8261.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 8258;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 8259;
        @StyleableRes
        public static final int SearchView_android_inputType = 8260;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 8261;
        @StyleableRes
        public static final int SearchView_closeIcon = 8262;
        @StyleableRes
        public static final int SearchView_commitIcon = 8263;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 8264;
        @StyleableRes
        public static final int SearchView_goIcon = 8265;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 8266;
        @StyleableRes
        public static final int SearchView_layout = 8267;
        @StyleableRes
        public static final int SearchView_queryBackground = 8268;
        @StyleableRes
        public static final int SearchView_queryHint = 8269;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 8270;
        @StyleableRes
        public static final int SearchView_searchIcon = 8271;
        @StyleableRes
        public static final int SearchView_submitBackground = 8272;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 8273;
        @StyleableRes
        public static final int SearchView_voiceIcon = 8274;
        /**
         * ShapeAppearance runs from 8275 to 8284, ten values. There are five for corner family and
         * five for corner size: one uniform and one for each of the four corners.
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 8275;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 8276;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 8277;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 8278;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 8279;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize = 8280;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 8281;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 8282;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 8283;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight = 8284;
        /**
         * ShapeButton runs from 8285 to 8337, fifty-three values, the largest group here. Fill,
         * stroke and text colours each come in per-state variants that differ only by the state
         * word in the name.
         */
        @StyleableRes
        public static final int ShapeButton_shape = 8285;
        @StyleableRes
        public static final int ShapeButton_shape_angle = 8286;
        @StyleableRes
        public static final int ShapeButton_shape_bottomLeftRadius = 8287;
        @StyleableRes
        public static final int ShapeButton_shape_bottomRightRadius = 8288;
        @StyleableRes
        public static final int ShapeButton_shape_centerColor = 8289;
        @StyleableRes
        public static final int ShapeButton_shape_centerX = 8290;
        @StyleableRes
        public static final int ShapeButton_shape_centerY = 8291;
        @StyleableRes
        public static final int ShapeButton_shape_dashGap = 8292;
        @StyleableRes
        public static final int ShapeButton_shape_dashWidth = 8293;
        @StyleableRes
        public static final int ShapeButton_shape_endColor = 8294;
        @StyleableRes
        public static final int ShapeButton_shape_gradientRadius = 8295;
        @StyleableRes
        public static final int ShapeButton_shape_gradientType = 8296;
        @StyleableRes
        public static final int ShapeButton_shape_height = 8297;
        @StyleableRes
        public static final int ShapeButton_shape_innerRadius = 8298;
        @StyleableRes
        public static final int ShapeButton_shape_innerRadiusRatio = 8299;
        @StyleableRes
        public static final int ShapeButton_shape_lineGravity = 8300;
        @StyleableRes
        public static final int ShapeButton_shape_radius = 8301;
        @StyleableRes
        public static final int ShapeButton_shape_shadowColor = 8302;
        @StyleableRes
        public static final int ShapeButton_shape_shadowOffsetX = 8303;
        @StyleableRes
        public static final int ShapeButton_shape_shadowOffsetY = 8304;
        @StyleableRes
        public static final int ShapeButton_shape_shadowSize = 8305;
        @StyleableRes
        public static final int ShapeButton_shape_solidColor = 8306;
        @StyleableRes
        public static final int ShapeButton_shape_solidDisabledColor = 8307;
        @StyleableRes
        public static final int ShapeButton_shape_solidFocusedColor = 8308;
        @StyleableRes
        public static final int ShapeButton_shape_solidPressedColor = 8309;
        @StyleableRes
        public static final int ShapeButton_shape_solidSelectedColor = 8310;
        @StyleableRes
        public static final int ShapeButton_shape_startColor = 8311;
        @StyleableRes
        public static final int ShapeButton_shape_strokeCenterColor = 8312;
        @StyleableRes
        public static final int ShapeButton_shape_strokeColor = 8313;
        @StyleableRes
        public static final int ShapeButton_shape_strokeDisabledColor = 8314;
        @StyleableRes
        public static final int ShapeButton_shape_strokeEndColor = 8315;
        @StyleableRes
        public static final int ShapeButton_shape_strokeFocusedColor = 8316;
        @StyleableRes
        public static final int ShapeButton_shape_strokePressedColor = 8317;
        @StyleableRes
        public static final int ShapeButton_shape_strokeSelectedColor = 8318;
        @StyleableRes
        public static final int ShapeButton_shape_strokeStartColor = 8319;
        @StyleableRes
        public static final int ShapeButton_shape_strokeWidth = 8320;
        @StyleableRes
        public static final int ShapeButton_shape_textCenterColor = 8321;
        @StyleableRes
        public static final int ShapeButton_shape_textColor = 8322;
        @StyleableRes
        public static final int ShapeButton_shape_textDisabledColor = 8323;
        @StyleableRes
        public static final int ShapeButton_shape_textEndColor = 8324;
        @StyleableRes
        public static final int ShapeButton_shape_textFocusedColor = 8325;
        @StyleableRes
        public static final int ShapeButton_shape_textGradientOrientation = 8326;
        @StyleableRes
        public static final int ShapeButton_shape_textPressedColor = 8327;
        @StyleableRes
        public static final int ShapeButton_shape_textSelectedColor = 8328;
        @StyleableRes
        public static final int ShapeButton_shape_textStartColor = 8329;
        @StyleableRes
        public static final int ShapeButton_shape_textStrokeColor = 8330;
        @StyleableRes
        public static final int ShapeButton_shape_textStrokeSize = 8331;
        @StyleableRes
        public static final int ShapeButton_shape_thickness = 8332;
        @StyleableRes
        public static final int ShapeButton_shape_thicknessRatio = 8333;
        @StyleableRes
        public static final int ShapeButton_shape_topLeftRadius = 8334;
        @StyleableRes
        public static final int ShapeButton_shape_topRightRadius = 8335;
        @StyleableRes
        public static final int ShapeButton_shape_useLevel = 8336;
        @StyleableRes
        public static final int ShapeButton_shape_width = 8337;
        /**
         * ShapeCheckBox repeats many ShapeButton attribute suffixes with values of its own.
         * ShapeButton_shape_angle is 8286 while ShapeCheckBox_shape_angle is 8339, so a constant
         * must come from the group actually being read, not from a look-alike. The ShapeCheckBox
         * entries here run from 8338 to 8350, thirteen values.
         */
        @StyleableRes
        public static final int ShapeCheckBox_shape = 8338;
        @StyleableRes
        public static final int ShapeCheckBox_shape_angle = 8339;
        @StyleableRes
        public static final int ShapeCheckBox_shape_bottomLeftRadius = 8340;
        @StyleableRes
        public static final int ShapeCheckBox_shape_bottomRightRadius = 8341;
        @StyleableRes
        public static final int ShapeCheckBox_shape_buttonCheckedDrawable = 8342;
        @StyleableRes
        public static final int ShapeCheckBox_shape_buttonDisabledDrawable = 8343;
        @StyleableRes
        public static final int ShapeCheckBox_shape_buttonDrawable = 8344;
        @StyleableRes
        public static final int ShapeCheckBox_shape_buttonFocusedDrawable = 8345;
        @StyleableRes
        public static final int ShapeCheckBox_shape_buttonPressedDrawable = 8346;
        @StyleableRes
        public static final int ShapeCheckBox_shape_buttonSelectedDrawable = 8347;
        @StyleableRes
        public static final int ShapeCheckBox_shape_centerColor = 8348;
        @StyleableRes
        public static final int ShapeCheckBox_shape_centerX = 8349;
        @StyleableRes
        public static final int ShapeCheckBox_shape_centerY = 8350;
    }
}

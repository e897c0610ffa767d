package com.braderix.yrxmultilive;

import androidx.annotation.StyleableRes;

/**
 * Every field is static final and set from a literal, so each is a compile-time constant. It can
 * be used in annotation values and switch case labels, and its number is copied into each class
 * that reads it. A changed number here reaches a caller only after that caller is recompiled.
 */
public final class R2 {

    public static final class styleable {
        /**
         * No two fields here may share a value. Two equal constants used as case labels in one
         * switch would not compile, and any lookup keyed by the number could not tell the two
         * attributes apart.
         */
        @StyleableRes
        public static final int SuperToolbar_superToolbar_showBottomLine = 9025;
        @StyleableRes
        public static final int SuperToolbar_superToolbar_showNavIcon = 9026;
        @StyleableRes
        public static final int SuperToolbar_superToolbar_title = 9027;
        @StyleableRes
        public static final int SuperToolbar_superToolbar_titleSize = 9028;
        @StyleableRes
        public static final int SuperToolbar_superToolbar_titleTextColor = 9029;
        @StyleableRes
        public static final int SwipeMenuLayout_ios = 9030;
        @StyleableRes
        public static final int SwipeMenuLayout_leftSwipe = 9031;
        @StyleableRes
        public static final int SwipeMenuLayout_swipeEnable = 9032;
        /**
         * SwipeToLoadLayout spans 9033 to 9050, 18 entries, written together in value order.
         */
        @StyleableRes
        public static final int SwipeToLoadLayout_default_to_loading_more_scrolling_duration = 9033;
        @StyleableRes
        public static final int SwipeToLoadLayout_default_to_refreshing_scrolling_duration = 9034;
        @StyleableRes
        public static final int SwipeToLoadLayout_drag_ratio = 9035;
        @StyleableRes
        public static final int SwipeToLoadLayout_load_more_complete_delay_duration = 9036;
        @StyleableRes
        public static final int SwipeToLoadLayout_load_more_complete_to_default_scrolling_duration = 9037;
        @StyleableRes
        public static final int SwipeToLoadLayout_load_more_enabled = 9038;
        @StyleableRes
        public static final int SwipeToLoadLayout_load_more_final_drag_offset = 9039;
        @StyleableRes
        public static final int SwipeToLoadLayout_load_more_trigger_offset = 9040;
        @StyleableRes
        public static final int SwipeToLoadLayout_refresh_complete_delay_duration = 9041;
        @StyleableRes
        public static final int SwipeToLoadLayout_refresh_complete_to_default_scrolling_duration = 9042;
        @StyleableRes
        public static final int SwipeToLoadLayout_refresh_enabled = 9043;
        @StyleableRes
        public static final int SwipeToLoadLayout_refresh_final_drag_offset = 9044;
        @StyleableRes
        public static final int SwipeToLoadLayout_refresh_trigger_offset = 9045;
        @StyleableRes
        public static final int SwipeToLoadLayout_release_to_loading_more_scrolling_duration = 9046;
        @StyleableRes
        public static final int SwipeToLoadLayout_release_to_refreshing_scrolling_duration = 9047;
        @StyleableRes
        public static final int SwipeToLoadLayout_swipe_style = 9048;
        @StyleableRes
        public static final int SwipeToLoadLayout_swiping_to_load_more_to_default_scrolling_duration = 9049;
        @StyleableRes
        public static final int SwipeToLoadLayout_swiping_to_refresh_to_default_scrolling_duration = 9050;
        /**
         * SwitchButton spans 9051 to 9077, 27 entries, all written together in value order.
         */
        @StyleableRes
        public static final int SwitchButton_sb_background = 9051;
        @StyleableRes
        public static final int SwitchButton_sb_border_width = 9052;
        @StyleableRes
        public static final int SwitchButton_sb_button_color = 9053;
        @StyleableRes
        public static final int SwitchButton_sb_checked = 9054;
        @StyleableRes
        public static final int SwitchButton_sb_checked_button_color = 9055;
        @StyleableRes
        public static final int SwitchButton_sb_checked_button_unenable_color = 9056;
        @StyleableRes
        public static final int SwitchButton_sb_checked_color = 9057;
        @StyleableRes
        public static final int SwitchButton_sb_checked_unenable_color = 9058;
        @StyleableRes
        public static final int SwitchButton_sb_checkline_color = 9059;
        @StyleableRes
        public static final int SwitchButton_sb_checkline_width = 9060;
        @StyleableRes
        public static final int SwitchButton_sb_click_auto_switch = 9061;
        @StyleableRes
        public static final int SwitchButton_sb_effect_duration = 9062;
        @StyleableRes
        public static final int SwitchButton_sb_enable = 9063;
        @StyleableRes
        public static final int SwitchButton_sb_enable_effect = 9064;
        @StyleableRes
        public static final int SwitchButton_sb_shadow_color = 9065;
        @StyleableRes
        public static final int SwitchButton_sb_shadow_effect = 9066;
        @StyleableRes
        public static final int SwitchButton_sb_shadow_offset = 9067;
        @StyleableRes
        public static final int SwitchButton_sb_shadow_radius = 9068;
        @StyleableRes
        public static final int SwitchButton_sb_show_indicator = 9069;
        @StyleableRes
        public static final int SwitchButton_sb_uncheck_button_color = 9070;
        @StyleableRes
        public static final int SwitchButton_sb_uncheck_button_unenable_color = 9071;
        @StyleableRes
        public static final int SwitchButton_sb_uncheck_color = 9072;
        @StyleableRes
        public static final int SwitchButton_sb_uncheck_unenable_color = 9073;
        @StyleableRes
        public static final int SwitchButton_sb_uncheckcircle_color = 9074;
        @StyleableRes
        public static final int SwitchButton_sb_uncheckcircle_radius = 9075;
        @StyleableRes
        public static final int SwitchButton_sb_uncheckcircle_width = 9076;
        @StyleableRes
        public static final int SwitchButton_sb_unenable_background = 9077;
        /**
         * SwitchCompat spans 9078 to 9091, 14 entries. The three android_ entries take the lowest
         * numbers because "a" sorts before the other lowercase initials in the names.
         */
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 9078;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 9079;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 9080;
        @StyleableRes
        public static final int SwitchCompat_showText = 9081;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 9082;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 9083;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 9084;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 9085;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 9086;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 9087;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 9088;
        @StyleableRes
        public static final int SwitchCompat_track = 9089;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 9090;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 9091;
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 9092;
        @StyleableRes
        public static final int TabItem_android_icon = 9093;
        @StyleableRes
        public static final int TabItem_android_layout = 9094;
        /**
         * File order is not numeric order. State_android_id is 9009, well below
         * TabItem_android_layout (9094) just above it. The run continues from Spinner_popupTheme
         * (9008), which is written further down.
         */
        @StyleableRes
        public static final int State_android_id = 9009;
        @StyleableRes
        public static final int State_constraints = 9010;
        @StyleableRes
        public static final int StateLayout_empty_layout = 9011;
        @StyleableRes
        public static final int StateLayout_error_layout = 9012;
        @StyleableRes
        public static final int StateLayout_loading_layout = 9013;
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 9014;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 9015;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 9016;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 9017;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 9018;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 9019;
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 9020;
        @StyleableRes
        public static final int StateSet_defaultState = 9021;
        /**
         * SuperToolbar spans 9022 to 9029. bottomLineColor, navIcon and rightIcon (9022 to 9024)
         * sit here. The other five, from showBottomLine (9025), are written at the top of this
         * class.
         */
        @StyleableRes
        public static final int SuperToolbar_superToolbar_bottomLineColor = 9022;
        @StyleableRes
        public static final int SuperToolbar_superToolbar_navIcon = 9023;
        @StyleableRes
        public static final int SuperToolbar_superToolbar_rightIcon = 9024;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 9006;
        @StyleableRes
        public static final int Spinner_android_prompt = 9007;
        @StyleableRes
        public static final int Spinner_popupTheme = 9008;
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 8995;
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha = 8996;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 8997;
        @StyleableRes
        public static final int SnackbarLayout_animationMode = 8998;
        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8999;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTint = 9000;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTintMode = 9001;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 9002;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 9003;
        /**
         * Spinner spans 9004 to 9008. dropDownWidth and entries come first by value, and the other
         * three are written above them.
         */
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 9004;
        @StyleableRes
        public static final int Spinner_android_entries = 9005;
        /**
         * Snackbar has three entries, 8993 to 8995. snackbarTextViewStyle (8995) is written
         * further up, before the SnackbarLayout entries that follow it by value (8996 to 9003).
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 8993;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 8994;
        @StyleableRes
        public static final int Slider_android_value = 8948;
        @StyleableRes
        public static final int Slider_android_valueFrom = 8949;
        @StyleableRes
        public static final int Slider_android_valueTo = 8950;
        @StyleableRes
        public static final int Slider_haloColor = 8951;
        @StyleableRes
        public static final int Slider_haloRadius = 8952;
        @StyleableRes
        public static final int Slider_labelBehavior = 8953;
        @StyleableRes
        public static final int Slider_labelStyle = 8954;
        @StyleableRes
        public static final int Slider_thumbColor = 8955;
        @StyleableRes
        public static final int Slider_thumbElevation = 8956;
        @StyleableRes
        public static final int Slider_thumbRadius = 8957;
        @StyleableRes
        public static final int Slider_thumbStrokeColor = 8958;
        @StyleableRes
        public static final int Slider_thumbStrokeWidth = 8959;
        @StyleableRes
        public static final int Slider_tickColor = 8960;
        @StyleableRes
        public static final int Slider_tickColorActive = 8961;
        @StyleableRes
        public static final int Slider_tickColorInactive = 8962;
        @StyleableRes
        public static final int Slider_tickVisible = 8963;
        @StyleableRes
        public static final int Slider_trackColor = 8964;
        @StyleableRes
        public static final int Slider_trackColorActive = 8965;
        @StyleableRes
        public static final int Slider_trackColorInactive = 8966;
        @StyleableRes
        public static final int Slider_trackHeight = 8967;
        /**
         * Slider_android_enabled (8946) and Slider_android_stepSize (8947) hold the two lowest
         * Slider numbers but are written after the rest of Slider. The full Slider range is 8946
         * to 8967, 22 entries in all.
         */
        @StyleableRes
        public static final int Slider_android_enabled = 8946;
        @StyleableRes
        public static final int Slider_android_stepSize = 8947;
        /**
         * ShapeableImageView spans 8904 to 8914. Its contentPadding entries, 8904 to 8910, are
         * written further down, after the first part of ShapeView.
         */
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance = 8911;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay = 8912;
        @StyleableRes
        public static final int ShapeableImageView_strokeColor = 8913;
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 8914;
        /**
         * SimpleDraweeView spans 8915 to 8945, 31 entries, written together in value order.
         */
        @StyleableRes
        public static final int SimpleDraweeView_actualImageResource = 8915;
        @StyleableRes
        public static final int SimpleDraweeView_actualImageScaleType = 8916;
        @StyleableRes
        public static final int SimpleDraweeView_actualImageUri = 8917;
        @StyleableRes
        public static final int SimpleDraweeView_backgroundImage = 8918;
        @StyleableRes
        public static final int SimpleDraweeView_fadeDuration = 8919;
        @StyleableRes
        public static final int SimpleDraweeView_failureImage = 8920;
        @StyleableRes
        public static final int SimpleDraweeView_failureImageScaleType = 8921;
        @StyleableRes
        public static final int SimpleDraweeView_overlayImage = 8922;
        @StyleableRes
        public static final int SimpleDraweeView_placeholderImage = 8923;
        @StyleableRes
        public static final int SimpleDraweeView_placeholderImageScaleType = 8924;
        @StyleableRes
        public static final int SimpleDraweeView_pressedStateOverlayImage = 8925;
        @StyleableRes
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 8926;
        @StyleableRes
        public static final int SimpleDraweeView_progressBarImage = 8927;
        @StyleableRes
        public static final int SimpleDraweeView_progressBarImageScaleType = 8928;
        @StyleableRes
        public static final int SimpleDraweeView_retryImage = 8929;
        @StyleableRes
        public static final int SimpleDraweeView_retryImageScaleType = 8930;
        @StyleableRes
        public static final int SimpleDraweeView_roundAsCircle = 8931;
        @StyleableRes
        public static final int SimpleDraweeView_roundBottomEnd = 8932;
        @StyleableRes
        public static final int SimpleDraweeView_roundBottomLeft = 8933;
        @StyleableRes
        public static final int SimpleDraweeView_roundBottomRight = 8934;
        @StyleableRes
        public static final int SimpleDraweeView_roundBottomStart = 8935;
        @StyleableRes
        public static final int SimpleDraweeView_roundTopEnd = 8936;
        @StyleableRes
        public static final int SimpleDraweeView_roundTopLeft = 8937;
        @StyleableRes
        public static final int SimpleDraweeView_roundTopRight = 8938;
        @StyleableRes
        public static final int SimpleDraweeView_roundTopStart = 8939;
        @StyleableRes
        public static final int SimpleDraweeView_roundWithOverlayColor = 8940;
        @StyleableRes
        public static final int SimpleDraweeView_roundedCornerRadius = 8941;
        @StyleableRes
        public static final int SimpleDraweeView_roundingBorderColor = 8942;
        @StyleableRes
        public static final int SimpleDraweeView_roundingBorderPadding = 8943;
        @StyleableRes
        public static final int SimpleDraweeView_roundingBorderWidth = 8944;
        @StyleableRes
        public static final int SimpleDraweeView_viewAspectRatio = 8945;
        /**
         * SmartEditBox spans 8968 to 8992, 25 entries. The android_ entries again come first by
         * value.
         */
        @StyleableRes
        public static final int SmartEditBox_android_gravity = 8968;
        @StyleableRes
        public static final int SmartEditBox_android_inputType = 8969;
        @StyleableRes
        public static final int SmartEditBox_android_lines = 8970;
        @StyleableRes
        public static final int SmartEditBox_android_maxLines = 8971;
        @StyleableRes
        public static final int SmartEditBox_android_singleLine = 8972;
        @StyleableRes
        public static final int SmartEditBox_arrow_icon = 8973;
        @StyleableRes
        public static final int SmartEditBox_button_gravity = 8974;
        @StyleableRes
        public static final int SmartEditBox_clear_icon = 8975;
        @StyleableRes
        public static final int SmartEditBox_cursor_drawable = 8976;
        @StyleableRes
        public static final int SmartEditBox_error_edit_background = 8977;
        @StyleableRes
        public static final int SmartEditBox_eye_off_icon = 8978;
        @StyleableRes
        public static final int SmartEditBox_eye_on_icon = 8979;
        @StyleableRes
        public static final int SmartEditBox_focus_edit_background = 8980;
        @StyleableRes
        public static final int SmartEditBox_hint = 8981;
        @StyleableRes
        public static final int SmartEditBox_hintcolor = 8982;
        @StyleableRes
        public static final int SmartEditBox_normal_edit_background = 8983;
        @StyleableRes
        public static final int SmartEditBox_right_text = 8984;
        @StyleableRes
        public static final int SmartEditBox_right_text_color = 8985;
        @StyleableRes
        public static final int SmartEditBox_show_password_visible = 8986;
        @StyleableRes
        public static final int SmartEditBox_textColor = 8987;
        @StyleableRes
        public static final int SmartEditBox_textSize = 8988;
        @StyleableRes
        public static final int SmartEditBox_theme_icon = 8989;
        @StyleableRes
        public static final int SmartEditBox_title = 8990;
        @StyleableRes
        public static final int SmartEditBox_titleColor = 8991;
        @StyleableRes
        public static final int SmartEditBox_titleSize = 8992;
        @StyleableRes
        public static final int ShapeView_shape_solidDisabledColor = 8884;
        @StyleableRes
        public static final int ShapeView_shape_solidFocusedColor = 8885;
        @StyleableRes
        public static final int ShapeView_shape_solidPressedColor = 8886;
        @StyleableRes
        public static final int ShapeView_shape_solidSelectedColor = 8887;
        @StyleableRes
        public static final int ShapeView_shape_startColor = 8888;
        @StyleableRes
        public static final int ShapeView_shape_strokeCenterColor = 8889;
        @StyleableRes
        public static final int ShapeView_shape_strokeColor = 8890;
        @StyleableRes
        public static final int ShapeView_shape_strokeDisabledColor = 8891;
        @StyleableRes
        public static final int ShapeView_shape_strokeEndColor = 8892;
        @StyleableRes
        public static final int ShapeView_shape_strokeFocusedColor = 8893;
        @StyleableRes
        public static final int ShapeView_shape_strokePressedColor = 8894;
        @StyleableRes
        public static final int ShapeView_shape_strokeSelectedColor = 8895;
        @StyleableRes
        public static final int ShapeView_shape_strokeStartColor = 8896;
        @StyleableRes
        public static final int ShapeView_shape_strokeWidth = 8897;
        @StyleableRes
        public static final int ShapeView_shape_thickness = 8898;
        @StyleableRes
        public static final int ShapeView_shape_thicknessRatio = 8899;
        @StyleableRes
        public static final int ShapeView_shape_topLeftRadius = 8900;
        @StyleableRes
        public static final int ShapeView_shape_topRightRadius = 8901;
        @StyleableRes
        public static final int ShapeView_shape_useLevel = 8902;
        @StyleableRes
        public static final int ShapeView_shape_width = 8903;
        @StyleableRes
        public static final int ShapeableImageView_contentPadding = 8904;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingBottom = 8905;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingEnd = 8906;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingLeft = 8907;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingRight = 8908;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingStart = 8909;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingTop = 8910;
        /**
         * ShapeTextView and ShapeView declare attributes with the same suffix under different
         * numbers. For example, ShapeTextView_shape_topRightRadius is 8859 while
         * ShapeView_shape_topRightRadius is 8901. Both are plain int, so using one in place of the
         * other still compiles but names a different entry. Pick the constant whose prefix matches
         * the view whose attributes are read.
         */
        @StyleableRes
        public static final int ShapeTextView_shape_topRightRadius = 8859;
        @StyleableRes
        public static final int ShapeTextView_shape_useLevel = 8860;
        @StyleableRes
        public static final int ShapeTextView_shape_width = 8861;
        /**
         * ShapeView_shape (8862) is the lowest ShapeView value and directly follows
         * ShapeTextView_shape_width (8861). The rest of ShapeView, from shape_solidDisabledColor
         * (8884) to shape_width (8903), is written further up. The whole ShapeView range is 8862
         * to 8903.
         */
        @StyleableRes
        public static final int ShapeView_shape = 8862;
        @StyleableRes
        public static final int ShapeView_shape_angle = 8863;
        @StyleableRes
        public static final int ShapeView_shape_bottomLeftRadius = 8864;
        @StyleableRes
        public static final int ShapeView_shape_bottomRightRadius = 8865;
        @StyleableRes
        public static final int ShapeView_shape_centerColor = 8866;
        @StyleableRes
        public static final int ShapeView_shape_centerX = 8867;
        @StyleableRes
        public static final int ShapeView_shape_centerY = 8868;
        @StyleableRes
        public static final int ShapeView_shape_dashGap = 8869;
        @StyleableRes
        public static final int ShapeView_shape_dashWidth = 8870;
        @StyleableRes
        public static final int ShapeView_shape_endColor = 8871;
        @StyleableRes
        public static final int ShapeView_shape_gradientRadius = 8872;
        @StyleableRes
        public static final int ShapeView_shape_gradientType = 8873;
        @StyleableRes
        public static final int ShapeView_shape_height = 8874;
        @StyleableRes
        public static final int ShapeView_shape_innerRadius = 8875;
        @StyleableRes
        public static final int ShapeView_shape_innerRadiusRatio = 8876;
        @StyleableRes
        public static final int ShapeView_shape_lineGravity = 8877;
        @StyleableRes
        public static final int ShapeView_shape_radius = 8878;
        @StyleableRes
        public static final int ShapeView_shape_shadowColor = 8879;
        @StyleableRes
        public static final int ShapeView_shape_shadowOffsetX = 8880;
        @StyleableRes
        public static final int ShapeView_shape_shadowOffsetY = 8881;
        @StyleableRes
        public static final int ShapeView_shape_shadowSize = 8882;
        @StyleableRes
        public static final int ShapeView_shape_solidColor = 8883;
        /**
         * ShapeTextView spans 8832 to 8861. Its entries from shape_topLeftRadius (8858) onward are
         * written just above, before the ShapeView block.
         */
        @StyleableRes
        public static final int ShapeTextView_shape_solidFocusedColor = 8832;
        @StyleableRes
        public static final int ShapeTextView_shape_solidPressedColor = 8833;
        @StyleableRes
        public static final int ShapeTextView_shape_solidSelectedColor = 8834;
        @StyleableRes
        public static final int ShapeTextView_shape_startColor = 8835;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeCenterColor = 8836;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeColor = 8837;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeDisabledColor = 8838;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeEndColor = 8839;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeFocusedColor = 8840;
        @StyleableRes
        public static final int ShapeTextView_shape_strokePressedColor = 8841;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeSelectedColor = 8842;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeStartColor = 8843;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeWidth = 8844;
        @StyleableRes
        public static final int ShapeTextView_shape_textCenterColor = 8845;
        @StyleableRes
        public static final int ShapeTextView_shape_textColor = 8846;
        @StyleableRes
        public static final int ShapeTextView_shape_textDisabledColor = 8847;
        @StyleableRes
        public static final int ShapeTextView_shape_textEndColor = 8848;
        @StyleableRes
        public static final int ShapeTextView_shape_textFocusedColor = 8849;
        @StyleableRes
        public static final int ShapeTextView_shape_textGradientOrientation = 8850;
        @StyleableRes
        public static final int ShapeTextView_shape_textPressedColor = 8851;
        @StyleableRes
        public static final int ShapeTextView_shape_textSelectedColor = 8852;
        @StyleableRes
        public static final int ShapeTextView_shape_textStartColor = 8853;
        @StyleableRes
        public static final int ShapeTextView_shape_textStrokeColor = 8854;
        @StyleableRes
        public static final int ShapeTextView_shape_textStrokeSize = 8855;
        @StyleableRes
        public static final int ShapeTextView_shape_thickness = 8856;
        @StyleableRes
        public static final int ShapeTextView_shape_thicknessRatio = 8857;
        @StyleableRes
        public static final int ShapeTextView_shape_topLeftRadius = 8858;
    }
}

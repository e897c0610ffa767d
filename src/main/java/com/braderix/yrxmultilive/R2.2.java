package com.braderix.yrxmultilive;

import androidx.annotation.StyleableRes;

/**
 * Every field here is a static final int set to a literal, so Java treats it as a compile-time
 * constant. That lets it appear where only constants are allowed, such as annotation arguments and
 * switch case labels. Javac copies the literal into every class that reads it, so a changed value
 * only takes effect in callers that are compiled again.
 */
public final class R2 {
    /**
     * The values in this nested class rise in hexadecimal but are not contiguous, and the text
     * order does not always match the numeric order. Code that reads these ids must look each one
     * up by name. It must not step from one field to the next by adding 1 or assume its position
     * in the file.
     */
    public static final class styleable {
        @StyleableRes
        public static final int FloatingActionButton_useCompatPadding = 0x1d88;

        /**
         * The two FlowLayout entries take 0x1d8a and 0x1d8b. The group starts one past a gap after
         * the previous field, so its first value cannot be worked out from the field above.
         */
        @StyleableRes
        public static final int FlowLayout_itemSpacing = 0x1d8a;

        @StyleableRes
        public static final int FlowLayout_lineSpacing = 0x1d8b;

        /**
         * The FontFamilyFont block, 0x1d93 to 0x1d9c, is written before the FontFamily block but
         * holds higher values than it. FontFamily uses 0x1d8c to 0x1d92, so a maintainer who sorts
         * or regroups these lines must keep each literal with its own name, not with its old
         * position.
         */
        @StyleableRes
        public static final int FontFamilyFont_android_font = 0x1d93;

        /**
         * The android_-prefixed fields and the unprefixed ones with the same suffix are separate
         * constants with separate values. For example, FontFamilyFont_android_fontStyle is 0x1d94
         * and FontFamilyFont_fontStyle is 0x1d99, and one may not be swapped for the other.
         */
        @StyleableRes
        public static final int FontFamilyFont_android_fontStyle = 0x1d94;

        @StyleableRes
        public static final int FontFamilyFont_android_fontVariationSettings = 0x1d95;

        @StyleableRes
        public static final int FontFamilyFont_android_fontWeight = 0x1d96;

        @StyleableRes
        public static final int FontFamilyFont_android_ttcIndex = 0x1d97;

        @StyleableRes
        public static final int FontFamilyFont_font = 0x1d98;

        @StyleableRes
        public static final int FontFamilyFont_fontStyle = 0x1d99;

        @StyleableRes
        public static final int FontFamilyFont_fontVariationSettings = 0x1d9a;

        @StyleableRes
        public static final int FontFamilyFont_fontWeight = 0x1d9b;

        @StyleableRes
        public static final int FontFamilyFont_ttcIndex = 0x1d9c;

        /**
         * FontFamily starts at 0x1d8c, directly after FlowLayout_lineSpacing at 0x1d8b. Its seven
         * fields run to 0x1d92, which is exactly one below the first FontFamilyFont value.
         */
        @StyleableRes
        public static final int FontFamily_fontProviderAuthority = 0x1d8c;

        @StyleableRes
        public static final int FontFamily_fontProviderCerts = 0x1d8d;

        @StyleableRes
        public static final int FontFamily_fontProviderFetchStrategy = 0x1d8e;

        @StyleableRes
        public static final int FontFamily_fontProviderFetchTimeout = 0x1d8f;

        @StyleableRes
        public static final int FontFamily_fontProviderPackage = 0x1d90;

        @StyleableRes
        public static final int FontFamily_fontProviderQuery = 0x1d91;

        @StyleableRes
        public static final int FontFamily_fontProviderSystemFontFamily = 0x1d92;

        @StyleableRes
        public static final int ForegroundLinearLayout_android_foreground = 0x1d9d;

        @StyleableRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x1d9e;

        @StyleableRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x1d9f;

        /**
         * Fragment takes 0x1da0 to 0x1da2 and FragmentContainerView continues at 0x1da3. The two
         * groups share suffixes such as android_name and android_tag, but the values differ:
         * Fragment_android_name is 0x1da1 and FragmentContainerView_android_name is 0x1da4.
         */
        @StyleableRes
        public static final int Fragment_android_id = 0x1da0;

        @StyleableRes
        public static final int Fragment_android_name = 0x1da1;

        @StyleableRes
        public static final int Fragment_android_tag = 0x1da2;

        @StyleableRes
        public static final int FragmentContainerView_android_name = 0x1da3;

        @StyleableRes
        public static final int FragmentContainerView_android_tag = 0x1da4;

        /**
         * GenericDraweeHierarchy is the largest run before the Key groups. It covers 29
         * consecutive values from 0x1da5 to 0x1dc1 with no gap, and its fields are listed in
         * rising order.
         */
        @StyleableRes
        public static final int GenericDraweeHierarchy_actualImageScaleType = 0x1da5;

        @StyleableRes
        public static final int GenericDraweeHierarchy_backgroundImage = 0x1da6;

        @StyleableRes
        public static final int GenericDraweeHierarchy_fadeDuration = 0x1da7;

        @StyleableRes
        public static final int GenericDraweeHierarchy_failureImage = 0x1da8;

        @StyleableRes
        public static final int GenericDraweeHierarchy_failureImageScaleType = 0x1da9;

        @StyleableRes
        public static final int GenericDraweeHierarchy_overlayImage = 0x1daa;

        @StyleableRes
        public static final int GenericDraweeHierarchy_placeholderImage = 0x1dab;

        @StyleableRes
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 0x1dac;

        @StyleableRes
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 0x1dad;

        @StyleableRes
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 0x1dae;

        @StyleableRes
        public static final int GenericDraweeHierarchy_progressBarImage = 0x1daf;

        @StyleableRes
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 0x1db0;

        @StyleableRes
        public static final int GenericDraweeHierarchy_retryImage = 0x1db1;

        @StyleableRes
        public static final int GenericDraweeHierarchy_retryImageScaleType = 0x1db2;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundAsCircle = 0x1db3;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundBottomEnd = 0x1db4;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundBottomLeft = 0x1db5;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundBottomRight = 0x1db6;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundBottomStart = 0x1db7;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundTopEnd = 0x1db8;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundTopLeft = 0x1db9;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundTopRight = 0x1dba;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundTopStart = 0x1dbb;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 0x1dbc;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 0x1dbd;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundingBorderColor = 0x1dbe;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 0x1dbf;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 0x1dc0;

        @StyleableRes
        public static final int GenericDraweeHierarchy_viewAspectRatio = 0x1dc1;

        @StyleableRes
        public static final int GifTextureView_gifSource = 0x1dc2;

        @StyleableRes
        public static final int GifTextureView_isOpaque = 0x1dc3;

        @StyleableRes
        public static final int GifView_freezesAnimation = 0x1dc4;

        @StyleableRes
        public static final int GifView_loopCount = 0x1dc5;

        @StyleableRes
        public static final int GradientColor_android_centerColor = 0x1dc6;

        @StyleableRes
        public static final int GradientColor_android_centerX = 0x1dc7;

        @StyleableRes
        public static final int GradientColor_android_centerY = 0x1dc8;

        @StyleableRes
        public static final int GradientColor_android_endColor = 0x1dc9;

        @StyleableRes
        public static final int GradientColor_android_endX = 0x1dca;

        @StyleableRes
        public static final int GradientColor_android_endY = 0x1dcb;

        @StyleableRes
        public static final int GradientColor_android_gradientRadius = 0x1dcc;

        @StyleableRes
        public static final int GradientColor_android_startColor = 0x1dcd;

        @StyleableRes
        public static final int GradientColor_android_startX = 0x1dce;

        @StyleableRes
        public static final int GradientColor_android_startY = 0x1dcf;

        @StyleableRes
        public static final int GradientColor_android_tileMode = 0x1dd0;

        @StyleableRes
        public static final int GradientColor_android_type = 0x1dd1;

        @StyleableRes
        public static final int GradientColorItem_android_color = 0x1dd2;

        @StyleableRes
        public static final int GradientColorItem_android_offset = 0x1dd3;

        @StyleableRes
        public static final int ImageFilterView_altSrc = 0x1dd4;

        @StyleableRes
        public static final int ImageFilterView_blendSrc = 0x1dd5;

        @StyleableRes
        public static final int ImageFilterView_brightness = 0x1dd6;

        @StyleableRes
        public static final int ImageFilterView_contrast = 0x1dd7;

        @StyleableRes
        public static final int ImageFilterView_crossfade = 0x1dd8;

        @StyleableRes
        public static final int ImageFilterView_imagePanX = 0x1dd9;

        @StyleableRes
        public static final int ImageFilterView_imagePanY = 0x1dda;

        @StyleableRes
        public static final int ImageFilterView_imageRotate = 0x1ddb;

        @StyleableRes
        public static final int ImageFilterView_imageZoom = 0x1ddc;

        @StyleableRes
        public static final int ImageFilterView_overlay = 0x1ddd;

        @StyleableRes
        public static final int ImageFilterView_round = 0x1dde;

        @StyleableRes
        public static final int ImageFilterView_roundPercent = 0x1ddf;

        @StyleableRes
        public static final int ImageFilterView_saturation = 0x1de0;

        @StyleableRes
        public static final int ImageFilterView_warmth = 0x1de1;

        @StyleableRes
        public static final int InputFrameView_input_theme = 0x1de2;

        @StyleableRes
        public static final int Insets_paddingBottomSystemWindowInsets = 0x1de3;

        @StyleableRes
        public static final int Insets_paddingLeftSystemWindowInsets = 0x1de4;

        @StyleableRes
        public static final int Insets_paddingRightSystemWindowInsets = 0x1de5;

        @StyleableRes
        public static final int Insets_paddingTopSystemWindowInsets = 0x1de6;

        /**
         * From here the KeyAttribute, KeyCycle, KeyPosition, KeyTimeCycle and KeyTrigger groups
         * follow one another without gaps, from 0x1de7 up to 0x1e3c. The same suffix in two groups
         * is still two distinct values. For example, KeyAttribute_curveFit is 0x1df3 and
         * KeyCycle_curveFit is 0x1e04.
         */
        @StyleableRes
        public static final int KeyAttribute_android_alpha = 0x1de7;

        @StyleableRes
        public static final int KeyAttribute_android_elevation = 0x1de8;

        @StyleableRes
        public static final int KeyAttribute_android_rotation = 0x1de9;

        @StyleableRes
        public static final int KeyAttribute_android_rotationX = 0x1dea;

        @StyleableRes
        public static final int KeyAttribute_android_rotationY = 0x1deb;

        @StyleableRes
        public static final int KeyAttribute_android_scaleX = 0x1dec;

        @StyleableRes
        public static final int KeyAttribute_android_scaleY = 0x1ded;

        @StyleableRes
        public static final int KeyAttribute_android_transformPivotX = 0x1dee;

        @StyleableRes
        public static final int KeyAttribute_android_transformPivotY = 0x1def;

        @StyleableRes
        public static final int KeyAttribute_android_translationX = 0x1df0;

        @StyleableRes
        public static final int KeyAttribute_android_translationY = 0x1df1;

        @StyleableRes
        public static final int KeyAttribute_android_translationZ = 0x1df2;

        @StyleableRes
        public static final int KeyAttribute_curveFit = 0x1df3;

        @StyleableRes
        public static final int KeyAttribute_framePosition = 0x1df4;

        @StyleableRes
        public static final int KeyAttribute_motionProgress = 0x1df5;

        @StyleableRes
        public static final int KeyAttribute_motionTarget = 0x1df6;

        @StyleableRes
        public static final int KeyAttribute_transformPivotTarget = 0x1df7;

        @StyleableRes
        public static final int KeyAttribute_transitionEasing = 0x1df8;

        @StyleableRes
        public static final int KeyAttribute_transitionPathRotate = 0x1df9;

        @StyleableRes
        public static final int KeyCycle_android_alpha = 0x1dfa;

        @StyleableRes
        public static final int KeyCycle_android_elevation = 0x1dfb;

        @StyleableRes
        public static final int KeyCycle_android_rotation = 0x1dfc;

        @StyleableRes
        public static final int KeyCycle_android_rotationX = 0x1dfd;

        @StyleableRes
        public static final int KeyCycle_android_rotationY = 0x1dfe;

        @StyleableRes
        public static final int KeyCycle_android_scaleX = 0x1dff;

        /**
         * The value here crosses from 0x1dff to 0x1e00. Only the third hex digit changes, and the
         * group itself continues without a break.
         */
        @StyleableRes
        public static final int KeyCycle_android_scaleY = 0x1e00;

        @StyleableRes
        public static final int KeyCycle_android_translationX = 0x1e01;

        @StyleableRes
        public static final int KeyCycle_android_translationY = 0x1e02;

        @StyleableRes
        public static final int KeyCycle_android_translationZ = 0x1e03;

        @StyleableRes
        public static final int KeyCycle_curveFit = 0x1e04;

        @StyleableRes
        public static final int KeyCycle_framePosition = 0x1e05;

        @StyleableRes
        public static final int KeyCycle_motionProgress = 0x1e06;

        @StyleableRes
        public static final int KeyCycle_motionTarget = 0x1e07;

        @StyleableRes
        public static final int KeyCycle_transitionEasing = 0x1e08;

        @StyleableRes
        public static final int KeyCycle_transitionPathRotate = 0x1e09;

        @StyleableRes
        public static final int KeyCycle_waveOffset = 0x1e0a;

        @StyleableRes
        public static final int KeyCycle_wavePeriod = 0x1e0b;

        @StyleableRes
        public static final int KeyCycle_wavePhase = 0x1e0c;

        @StyleableRes
        public static final int KeyCycle_waveShape = 0x1e0d;

        @StyleableRes
        public static final int KeyCycle_waveVariesBy = 0x1e0e;

        @StyleableRes
        public static final int KeyPosition_curveFit = 0x1e0f;

        @StyleableRes
        public static final int KeyPosition_drawPath = 0x1e10;

        @StyleableRes
        public static final int KeyPosition_framePosition = 0x1e11;

        @StyleableRes
        public static final int KeyPosition_keyPositionType = 0x1e12;

        @StyleableRes
        public static final int KeyPosition_motionTarget = 0x1e13;

        @StyleableRes
        public static final int KeyPosition_pathMotionArc = 0x1e14;

        @StyleableRes
        public static final int KeyPosition_percentHeight = 0x1e15;

        @StyleableRes
        public static final int KeyPosition_percentWidth = 0x1e16;

        @StyleableRes
        public static final int KeyPosition_percentX = 0x1e17;

        @StyleableRes
        public static final int KeyPosition_percentY = 0x1e18;

        @StyleableRes
        public static final int KeyPosition_sizePercent = 0x1e19;

        @StyleableRes
        public static final int KeyPosition_transitionEasing = 0x1e1a;

        @StyleableRes
        public static final int KeyTimeCycle_android_alpha = 0x1e1b;

        @StyleableRes
        public static final int KeyTimeCycle_android_elevation = 0x1e1c;

        @StyleableRes
        public static final int KeyTimeCycle_android_rotation = 0x1e1d;

        @StyleableRes
        public static final int KeyTimeCycle_android_rotationX = 0x1e1e;

        @StyleableRes
        public static final int KeyTimeCycle_android_rotationY = 0x1e1f;

        @StyleableRes
        public static final int KeyTimeCycle_android_scaleX = 0x1e20;

        @StyleableRes
        public static final int KeyTimeCycle_android_scaleY = 0x1e21;

        @StyleableRes
        public static final int KeyTimeCycle_android_translationX = 0x1e22;

        @StyleableRes
        public static final int KeyTimeCycle_android_translationY = 0x1e23;

        @StyleableRes
        public static final int KeyTimeCycle_android_translationZ = 0x1e24;

        @StyleableRes
        public static final int KeyTimeCycle_curveFit = 0x1e25;

        @StyleableRes
        public static final int KeyTimeCycle_framePosition = 0x1e26;

        @StyleableRes
        public static final int KeyTimeCycle_motionProgress = 0x1e27;

        @StyleableRes
        public static final int KeyTimeCycle_motionTarget = 0x1e28;

        @StyleableRes
        public static final int KeyTimeCycle_transitionEasing = 0x1e29;

        @StyleableRes
        public static final int KeyTimeCycle_transitionPathRotate = 0x1e2a;

        @StyleableRes
        public static final int KeyTimeCycle_waveDecay = 0x1e2b;

        @StyleableRes
        public static final int KeyTimeCycle_waveOffset = 0x1e2c;

        @StyleableRes
        public static final int KeyTimeCycle_wavePeriod = 0x1e2d;

        @StyleableRes
        public static final int KeyTimeCycle_wavePhase = 0x1e2e;

        @StyleableRes
        public static final int KeyTimeCycle_waveShape = 0x1e2f;

        @StyleableRes
        public static final int KeyTrigger_framePosition = 0x1e30;

        @StyleableRes
        public static final int KeyTrigger_motionTarget = 0x1e31;

        @StyleableRes
        public static final int KeyTrigger_motion_postLayoutCollision = 0x1e32;

        @StyleableRes
        public static final int KeyTrigger_motion_triggerOnCollision = 0x1e33;

        @StyleableRes
        public static final int KeyTrigger_onCross = 0x1e34;

        @StyleableRes
        public static final int KeyTrigger_onNegativeCross = 0x1e35;

        @StyleableRes
        public static final int KeyTrigger_onPositiveCross = 0x1e36;

        @StyleableRes
        public static final int KeyTrigger_triggerId = 0x1e37;

        @StyleableRes
        public static final int KeyTrigger_triggerReceiver = 0x1e38;

        @StyleableRes
        public static final int KeyTrigger_triggerSlack = 0x1e39;

        @StyleableRes
        public static final int KeyTrigger_viewTransitionOnCross = 0x1e3a;

        @StyleableRes
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 0x1e3b;

        @StyleableRes
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 0x1e3c;

        @StyleableRes
        public static final int LabelItemView_color = 0x1e3d;

        @StyleableRes
        public static final int LabelItemView_title = 0x1e3e;

        @StyleableRes
        public static final int LandscapeCircle_radius = 0x1e3f;

        @StyleableRes
        public static final int LandscapeCircle_selectColor = 0x1e40;

        @StyleableRes
        public static final int LandscapeCircle_space = 0x1e41;

        @StyleableRes
        public static final int LandscapeCircle_unselectedColor = 0x1e42;

        @StyleableRes
        public static final int LandscapeCircle_unselectedFillCircle = 0x1e43;

        /**
         * Layout is the longest group, from 0x1e44 to 0x1e8f. Its layout_ fields carry a doubled
         * prefix in the name, such as Layout_layout_constraintWidth, and that spelling is part of
         * the identifier callers must use.
         */
        @StyleableRes
        public static final int Layout_android_layout_height = 0x1e44;

        @StyleableRes
        public static final int Layout_android_layout_marginBottom = 0x1e45;

        @StyleableRes
        public static final int Layout_android_layout_marginEnd = 0x1e46;

        @StyleableRes
        public static final int Layout_android_layout_marginLeft = 0x1e47;

        @StyleableRes
        public static final int Layout_android_layout_marginRight = 0x1e48;

        @StyleableRes
        public static final int Layout_android_layout_marginStart = 0x1e49;

        @StyleableRes
        public static final int Layout_android_layout_marginTop = 0x1e4a;

        @StyleableRes
        public static final int Layout_android_layout_width = 0x1e4b;

        @StyleableRes
        public static final int Layout_android_orientation = 0x1e4c;

        @StyleableRes
        public static final int Layout_barrierAllowsGoneWidgets = 0x1e4d;

        @StyleableRes
        public static final int Layout_barrierDirection = 0x1e4e;

        @StyleableRes
        public static final int Layout_barrierMargin = 0x1e4f;

        @StyleableRes
        public static final int Layout_chainUseRtl = 0x1e50;

        @StyleableRes
        public static final int Layout_constraint_referenced_ids = 0x1e51;

        @StyleableRes
        public static final int Layout_constraint_referenced_tags = 0x1e52;

        @StyleableRes
        public static final int Layout_guidelineUseRtl = 0x1e53;

        @StyleableRes
        public static final int Layout_layout_constrainedHeight = 0x1e54;

        @StyleableRes
        public static final int Layout_layout_constrainedWidth = 0x1e55;

        @StyleableRes
        public static final int Layout_layout_constraintBaseline_creator = 0x1e56;

        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 0x1e57;

        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toBottomOf = 0x1e58;

        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toTopOf = 0x1e59;

        @StyleableRes
        public static final int Layout_layout_constraintBottom_creator = 0x1e5a;

        @StyleableRes
        public static final int Layout_layout_constraintBottom_toBottomOf = 0x1e5b;

        @StyleableRes
        public static final int Layout_layout_constraintBottom_toTopOf = 0x1e5c;

        @StyleableRes
        public static final int Layout_layout_constraintCircle = 0x1e5d;

        @StyleableRes
        public static final int Layout_layout_constraintCircleAngle = 0x1e5e;

        @StyleableRes
        public static final int Layout_layout_constraintCircleRadius = 0x1e5f;

        @StyleableRes
        public static final int Layout_layout_constraintDimensionRatio = 0x1e60;

        @StyleableRes
        public static final int Layout_layout_constraintEnd_toEndOf = 0x1e61;

        @StyleableRes
        public static final int Layout_layout_constraintEnd_toStartOf = 0x1e62;

        @StyleableRes
        public static final int Layout_layout_constraintGuide_begin = 0x1e63;

        @StyleableRes
        public static final int Layout_layout_constraintGuide_end = 0x1e64;

        @StyleableRes
        public static final int Layout_layout_constraintGuide_percent = 0x1e65;

        @StyleableRes
        public static final int Layout_layout_constraintHeight = 0x1e66;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_default = 0x1e67;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_max = 0x1e68;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_min = 0x1e69;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_percent = 0x1e6a;

        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_bias = 0x1e6b;

        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_chainStyle = 0x1e6c;

        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_weight = 0x1e6d;

        @StyleableRes
        public static final int Layout_layout_constraintLeft_creator = 0x1e6e;

        @StyleableRes
        public static final int Layout_layout_constraintLeft_toLeftOf = 0x1e6f;

        @StyleableRes
        public static final int Layout_layout_constraintLeft_toRightOf = 0x1e70;

        @StyleableRes
        public static final int Layout_layout_constraintRight_creator = 0x1e71;

        @StyleableRes
        public static final int Layout_layout_constraintRight_toLeftOf = 0x1e72;

        @StyleableRes
        public static final int Layout_layout_constraintRight_toRightOf = 0x1e73;

        @StyleableRes
        public static final int Layout_layout_constraintStart_toEndOf = 0x1e74;

        @StyleableRes
        public static final int Layout_layout_constraintStart_toStartOf = 0x1e75;

        @StyleableRes
        public static final int Layout_layout_constraintTop_creator = 0x1e76;

        @StyleableRes
        public static final int Layout_layout_constraintTop_toBottomOf = 0x1e77;

        @StyleableRes
        public static final int Layout_layout_constraintTop_toTopOf = 0x1e78;

        @StyleableRes
        public static final int Layout_layout_constraintVertical_bias = 0x1e79;

        @StyleableRes
        public static final int Layout_layout_constraintVertical_chainStyle = 0x1e7a;

        @StyleableRes
        public static final int Layout_layout_constraintVertical_weight = 0x1e7b;

        @StyleableRes
        public static final int Layout_layout_constraintWidth = 0x1e7c;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_default = 0x1e7d;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_max = 0x1e7e;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_min = 0x1e7f;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_percent = 0x1e80;

        @StyleableRes
        public static final int Layout_layout_editor_absoluteX = 0x1e81;

        @StyleableRes
        public static final int Layout_layout_editor_absoluteY = 0x1e82;

        @StyleableRes
        public static final int Layout_layout_goneMarginBaseline = 0x1e83;

        @StyleableRes
        public static final int Layout_layout_goneMarginBottom = 0x1e84;

        @StyleableRes
        public static final int Layout_layout_goneMarginEnd = 0x1e85;

        @StyleableRes
        public static final int Layout_layout_goneMarginLeft = 0x1e86;

        @StyleableRes
        public static final int Layout_layout_goneMarginRight = 0x1e87;

        @StyleableRes
        public static final int Layout_layout_goneMarginStart = 0x1e88;

        @StyleableRes
        public static final int Layout_layout_goneMarginTop = 0x1e89;

        @StyleableRes
        public static final int Layout_layout_marginBaseline = 0x1e8a;

        @StyleableRes
        public static final int Layout_layout_wrapBehaviorInParent = 0x1e8b;

        @StyleableRes
        public static final int Layout_maxHeight = 0x1e8c;

        @StyleableRes
        public static final int Layout_maxWidth = 0x1e8d;

        @StyleableRes
        public static final int Layout_minHeight = 0x1e8e;

        @StyleableRes
        public static final int Layout_minWidth = 0x1e8f;

        /**
         * LinearConstraintLayout_android_orientation is 0x1e90, while the next field starts at
         * 0x1e9a. The nine values between them are not defined in this class.
         */
        @StyleableRes
        public static final int LinearConstraintLayout_android_orientation = 0x1e90;

        /**
         * The LinearLayoutCompat_Layout fields take 0x1e9a to 0x1e9d. Layout_android_layout_height
         * (0x1e45) and Layout_android_layout_width (0x1e4b) are different constants, even though
         * the names end the same way.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x1e9a;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x1e9b;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x1e9c;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x1e9d;
    }
}

package com.braderix.yrxmultilive;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;

/**
 * Resource identifiers as int constants, one nested class per resource type. Every field is static
 * final with a literal value, so javac treats it as a compile-time constant and copies the number
 * into each class that reads it. If a value here changes, every class that references it must be
 * recompiled, or it keeps the old number. Because they are constant expressions, these fields can
 * also serve as annotation element values and switch case labels.
 */
public final class R2 {
  /**
   * Animation identifiers, numbered 1 through 148 with no gaps, and ascending in the same
   * character-code order as the names. The highest value here, 148, is far below the lowest attr
   * value, 1462, so no anim constant equals an attr constant in this file.
   */
  public static final class anim {
    @AnimRes
    public static final int abc_fade_in = 1;

    @AnimRes
    public static final int abc_fade_out = 2;

    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 3;

    @AnimRes
    public static final int abc_popup_enter = 4;

    @AnimRes
    public static final int abc_popup_exit = 5;

    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 6;

    @AnimRes
    public static final int abc_slide_in_bottom = 7;

    @AnimRes
    public static final int abc_slide_in_top = 8;

    @AnimRes
    public static final int abc_slide_out_bottom = 9;

    @AnimRes
    public static final int abc_slide_out_top = 10;

    @AnimRes
    public static final int abc_tooltip_enter = 11;

    @AnimRes
    public static final int abc_tooltip_exit = 12;

    @AnimRes
    public static final int activity_enter_alpha_anim = 13;

    @AnimRes
    public static final int activity_exit_alpha_anim = 14;

    @AnimRes
    public static final int activity_theme_in = 15;

    @AnimRes
    public static final int activity_theme_null = 16;

    @AnimRes
    public static final int activity_theme_out = 17;

    @AnimRes
    public static final int alerter_pulse = 18;

    @AnimRes
    public static final int alerter_slide_in_from_bottom = 19;

    @AnimRes
    public static final int alerter_slide_in_from_left = 20;

    @AnimRes
    public static final int alerter_slide_in_from_top = 21;

    @AnimRes
    public static final int alerter_slide_out_to_bottom = 22;

    @AnimRes
    public static final int alerter_slide_out_to_right = 23;

    @AnimRes
    public static final int alerter_slide_out_to_top = 24;

    @AnimRes
    public static final int alpha_enter_anim = 25;

    @AnimRes
    public static final int alpha_exit_anim = 26;

    /**
     * Six series share the bottom_, left_, right_ and top_ prefixes, each as acce, ad and dece
     * pairs of enter and exit. Each block of six sits wherever its prefix falls in the sort, so
     * bottom_ takes 27–32, left_ 64–69, right_ 92–97 and top_ 141–146.
     */
    @AnimRes
    public static final int bottom_trans_alpha_acce_enter_anim = 27;

    @AnimRes
    public static final int bottom_trans_alpha_acce_exit_anim = 28;

    @AnimRes
    public static final int bottom_trans_alpha_ad_enter_anim = 29;

    @AnimRes
    public static final int bottom_trans_alpha_ad_exit_anim = 30;

    @AnimRes
    public static final int bottom_trans_alpha_dece_enter_anim = 31;

    @AnimRes
    public static final int bottom_trans_alpha_dece_exit_anim = 32;

    /**
     * The checkbox and radio entries sort by full name, not by state. The "to_checked" pair (33,
     * 34) and the "to_unchecked" entries (36, 37) are separated by
     * btn_checkbox_to_checked_icon_null_animation at 35.
     */
    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 33;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 34;

    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 35;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 36;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 37;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 38;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 39;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 40;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 41;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 42;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 43;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 44;

    @AnimRes
    public static final int catalyst_fade_in = 45;

    @AnimRes
    public static final int catalyst_fade_out = 46;

    @AnimRes
    public static final int catalyst_push_up_in = 47;

    @AnimRes
    public static final int catalyst_push_up_out = 48;

    @AnimRes
    public static final int catalyst_slide_down = 49;

    @AnimRes
    public static final int catalyst_slide_up = 50;

    @AnimRes
    public static final int design_bottom_sheet_slide_in = 51;

    @AnimRes
    public static final int design_bottom_sheet_slide_out = 52;

    @AnimRes
    public static final int design_snackbar_in = 53;

    @AnimRes
    public static final int design_snackbar_out = 54;

    @AnimRes
    public static final int fragment_close_enter = 55;

    @AnimRes
    public static final int fragment_close_exit = 56;

    @AnimRes
    public static final int fragment_fade_enter = 57;

    @AnimRes
    public static final int fragment_fade_exit = 58;

    @AnimRes
    public static final int fragment_fast_out_extra_slow_in = 59;

    @AnimRes
    public static final int fragment_open_enter = 60;

    @AnimRes
    public static final int fragment_open_exit = 61;

    @AnimRes
    public static final int interpolator_slight_anticipate = 62;

    @AnimRes
    public static final int interpolator_slight_overshoot = 63;

    @AnimRes
    public static final int left_trans_alpha_acce_enter_anim = 64;

    @AnimRes
    public static final int left_trans_alpha_acce_exit_anim = 65;

    @AnimRes
    public static final int left_trans_alpha_ad_enter_anim = 66;

    @AnimRes
    public static final int left_trans_alpha_ad_exit_anim = 67;

    @AnimRes
    public static final int left_trans_alpha_dece_enter_anim = 68;

    @AnimRes
    public static final int left_trans_alpha_dece_exit_anim = 69;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_in = 70;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_out = 71;

    @AnimRes
    public static final int mtrl_card_lowers_interpolator = 72;

    @AnimRes
    public static final int pop_enter_from_bottom_anim = 73;

    @AnimRes
    public static final int pop_exit_to_bottom_anim = 74;

    @AnimRes
    public static final int ps_anim_album_dismiss = 75;

    @AnimRes
    public static final int ps_anim_album_show = 76;

    @AnimRes
    public static final int ps_anim_alpha_enter = 77;

    @AnimRes
    public static final int ps_anim_alpha_exit = 78;

    @AnimRes
    public static final int ps_anim_anticipate_interpolator = 79;

    @AnimRes
    public static final int ps_anim_down_out = 80;

    @AnimRes
    public static final int ps_anim_enter = 81;

    @AnimRes
    public static final int ps_anim_exit = 82;

    @AnimRes
    public static final int ps_anim_fade_in = 83;

    @AnimRes
    public static final int ps_anim_fade_out = 84;

    @AnimRes
    public static final int ps_anim_fall_enter = 85;

    @AnimRes
    public static final int ps_anim_layout_fall_enter = 86;

    @AnimRes
    public static final int ps_anim_modal_in = 87;

    @AnimRes
    public static final int ps_anim_modal_out = 88;

    @AnimRes
    public static final int ps_anim_overshoot_interpolator = 89;

    @AnimRes
    public static final int ps_anim_up_in = 90;

    @AnimRes
    public static final int pulse = 91;

    @AnimRes
    public static final int right_trans_alpha_acce_enter_anim = 92;

    @AnimRes
    public static final int right_trans_alpha_acce_exit_anim = 93;

    @AnimRes
    public static final int right_trans_alpha_ad_enter_anim = 94;

    @AnimRes
    public static final int right_trans_alpha_ad_exit_anim = 95;

    @AnimRes
    public static final int right_trans_alpha_dece_enter_anim = 96;

    @AnimRes
    public static final int right_trans_alpha_dece_exit_anim = 97;

    @AnimRes
    public static final int rotate_down = 98;

    @AnimRes
    public static final int rotate_loop = 99;

    @AnimRes
    public static final int rotate_up = 100;

    /**
     * The ad and overshoot series each cover every pairing of x and y from {0, 50, 100}, with an
     * enter and an exit per pairing: 3 × 3 × 2 = 18 entries per series. The ad series runs from
     * 101 to 118, and the overshoot series from 119 to 136.
     */
    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_0_y_0_enter = 101;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_0_y_0_exit = 102;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_0_y_100_enter = 103;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_0_y_100_exit = 104;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_0_y_50_enter = 105;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_0_y_50_exit = 106;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_100_y_0_enter = 107;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_100_y_0_exit = 108;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_100_y_100_enter = 109;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_100_y_100_exit = 110;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_100_y_50_enter = 111;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_100_y_50_exit = 112;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_50_y_0_enter = 113;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_50_y_0_exit = 114;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_50_y_100_enter = 115;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_50_y_100_exit = 116;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_50_y_50_enter = 117;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_50_y_50_exit = 118;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_0_y_0_enter = 119;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_0_y_0_exit = 120;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_0_y_100_enter = 121;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_0_y_100_exit = 122;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_0_y_50_enter = 123;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_0_y_50_exit = 124;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_100_y_0_enter = 125;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_100_y_0_exit = 126;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_100_y_100_enter = 127;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_100_y_100_exit = 128;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_100_y_50_enter = 129;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_100_y_50_exit = 130;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_50_y_0_enter = 131;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_50_y_0_exit = 132;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_50_y_100_enter = 133;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_50_y_100_exit = 134;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_50_y_50_enter = 135;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_50_y_50_exit = 136;

    /**
     * These two break the pattern of their neighbours: enter/exit comes before "_for_x_" in the
     * name. Plain character order therefore puts them after ..._x_50_y_50_exit (136) instead of
     * next to ..._x_100_y_100 (127, 128). They are separate names with their own values, 137 and
     * 138.
     */
    @AnimRes
    public static final int scale_alpha_overshoot_enter_anim_for_x_100_y_100 = 137;

    @AnimRes
    public static final int scale_alpha_overshoot_exit_anim_for_x_100_y_100 = 138;

    @AnimRes
    public static final int tooltip_enter = 139;

    @AnimRes
    public static final int tooltip_exit = 140;

    @AnimRes
    public static final int top_trans_alpha_acce_enter_anim = 141;

    @AnimRes
    public static final int top_trans_alpha_acce_exit_anim = 142;

    @AnimRes
    public static final int top_trans_alpha_ad_enter_anim = 143;

    @AnimRes
    public static final int top_trans_alpha_ad_exit_anim = 144;

    @AnimRes
    public static final int top_trans_alpha_dece_enter_anim = 145;

    @AnimRes
    public static final int top_trans_alpha_dece_exit_anim = 146;

    @AnimRes
    public static final int xp_activity_theme_in = 147;

    /**
     * Last anim entry. In the ascending sequence, an entry that sorts after xp_activity_theme_out
     * would come next at 149.
     */
    @AnimRes
    public static final int xp_activity_theme_out = 148;
  }

  /**
   * Attribute identifiers, 1462 through 1548 in steps of one: 1548 - 1462 + 1 = 87 entries. Names
   * are in character-code order, with uppercase before underscore before lowercase. That is why
   * titleTextStyle (1466) comes before title_color (1467): 'T' sorts before '_'. Likewise
   * trackTintMode (1491) comes before track_background_color (1492), and track3_color (1483)
   * before trackColor (1484), since digits sort before letters.
   */
  public static final class attr {
    @AttrRes
    public static final int titleMargins = 1462;

    @AttrRes
    public static final int titleSize = 1463;

    @AttrRes
    public static final int titleTextAppearance = 1464;

    @AttrRes
    public static final int titleTextColor = 1465;

    @AttrRes
    public static final int titleTextStyle = 1466;

    @AttrRes
    public static final int title_color = 1467;

    @AttrRes
    public static final int toolbarId = 1468;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 1469;

    @AttrRes
    public static final int toolbarStyle = 1470;

    @AttrRes
    public static final int tooltipForegroundColor = 1471;

    @AttrRes
    public static final int tooltipFrameBackground = 1472;

    @AttrRes
    public static final int tooltipStyle = 1473;

    @AttrRes
    public static final int tooltipText = 1474;

    @AttrRes
    public static final int touchAnchorId = 1475;

    @AttrRes
    public static final int touchAnchorSide = 1476;

    @AttrRes
    public static final int touchRegionId = 1477;

    @AttrRes
    public static final int track = 1478;

    @AttrRes
    public static final int track1_color = 1479;

    @AttrRes
    public static final int track1_icon = 1480;

    @AttrRes
    public static final int track2_color = 1481;

    @AttrRes
    public static final int track2_icon = 1482;

    @AttrRes
    public static final int track3_color = 1483;

    @AttrRes
    public static final int trackColor = 1484;

    @AttrRes
    public static final int trackColorActive = 1485;

    @AttrRes
    public static final int trackColorInactive = 1486;

    @AttrRes
    public static final int trackCornerRadius = 1487;

    @AttrRes
    public static final int trackHeight = 1488;

    @AttrRes
    public static final int trackThickness = 1489;

    @AttrRes
    public static final int trackTint = 1490;

    @AttrRes
    public static final int trackTintMode = 1491;

    @AttrRes
    public static final int track_background_color = 1492;

    @AttrRes
    public static final int track_margin_right = 1493;

    @AttrRes
    public static final int track_width = 1494;

    @AttrRes
    public static final int transformPivotTarget = 1495;

    @AttrRes
    public static final int transitionDisable = 1496;

    @AttrRes
    public static final int transitionEasing = 1497;

    @AttrRes
    public static final int transitionFlags = 1498;

    @AttrRes
    public static final int transitionPathRotate = 1499;

    @AttrRes
    public static final int transitionShapeAppearance = 1500;

    @AttrRes
    public static final int triangleOrientation = 1501;

    @AttrRes
    public static final int triangleRadius = 1502;

    @AttrRes
    public static final int triggerId = 1503;

    @AttrRes
    public static final int triggerReceiver = 1504;

    @AttrRes
    public static final int triggerSlack = 1505;

    @AttrRes
    public static final int ttcIndex = 1506;

    @AttrRes
    public static final int unselectedColor = 1507;

    @AttrRes
    public static final int unselectedFillCircle = 1508;

    @AttrRes
    public static final int upDuration = 1509;

    @AttrRes
    public static final int useCompatPadding = 1510;

    @AttrRes
    public static final int useMaterialThemeColors = 1511;

    @AttrRes
    public static final int values = 1512;

    @AttrRes
    public static final int verticalOffset = 1513;

    @AttrRes
    public static final int viewAspectRatio = 1514;

    @AttrRes
    public static final int viewInflaterClass = 1515;

    @AttrRes
    public static final int viewTransitionMode = 1516;

    @AttrRes
    public static final int viewTransitionOnCross = 1517;

    @AttrRes
    public static final int viewTransitionOnNegativeCross = 1518;

    @AttrRes
    public static final int viewTransitionOnPositiveCross = 1519;

    @AttrRes
    public static final int visibilityMode = 1520;

    @AttrRes
    public static final int voiceIcon = 1521;

    @AttrRes
    public static final int warmth = 1522;

    @AttrRes
    public static final int waveDecay = 1523;

    @AttrRes
    public static final int waveOffset = 1524;

    @AttrRes
    public static final int wavePeriod = 1525;

    @AttrRes
    public static final int wavePhase = 1526;

    @AttrRes
    public static final int waveShape = 1527;

    @AttrRes
    public static final int waveVariesBy = 1528;

    @AttrRes
    public static final int wheelview_dividerColor = 1529;

    @AttrRes
    public static final int wheelview_gravity = 1530;

    @AttrRes
    public static final int wheelview_lineSpacingMultiplier = 1531;

    @AttrRes
    public static final int wheelview_textColorCenter = 1532;

    @AttrRes
    public static final int wheelview_textColorOut = 1533;

    @AttrRes
    public static final int wheelview_textSize = 1534;

    @AttrRes
    public static final int windowActionBar = 1535;

    @AttrRes
    public static final int windowActionBarOverlay = 1536;

    @AttrRes
    public static final int windowActionModeOverlay = 1537;

    @AttrRes
    public static final int windowFixedHeightMajor = 1538;

    @AttrRes
    public static final int windowFixedHeightMinor = 1539;

    @AttrRes
    public static final int windowFixedWidthMajor = 1540;

    @AttrRes
    public static final int windowFixedWidthMinor = 1541;

    @AttrRes
    public static final int windowMinWidthMajor = 1542;

    @AttrRes
    public static final int windowMinWidthMinor = 1543;

    @AttrRes
    public static final int windowNoTitle = 1544;

    @AttrRes
    public static final int yearSelectedStyle = 1545;

    @AttrRes
    public static final int yearStyle = 1546;

    @AttrRes
    public static final int yearTodayStyle = 1547;

    /**
     * Last attr entry. In the ascending sequence, an entry that sorts after zoomEnabled would come
     * next at 1549.
     */
    @AttrRes
    public static final int zoomEnabled = 1548;
  }
}

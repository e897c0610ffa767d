package com.braderix.yrxmultilive;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Holds resource ids as compile-time constants. Each field is a static final int set from a
 * literal, so it is a constant expression: it can appear in annotation arguments and switch case
 * labels. Java copies such values into every class that reads them. If a number here changes, the
 * classes that use it keep the old value until they are recompiled too.
 */
public final class R2 {
  /**
   * Color ids run 1555 to 1796, one step per field in declaration order. That gives 242 fields.
   * The range does not overlap the dimen range below, so a color and a dimen never share a value.
   */
  public static final class color {
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 1555;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 1556;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 1557;

    @ColorRes
    public static final int abc_btn_colored_text_material = 1558;

    @ColorRes
    public static final int abc_color_highlight_material = 1559;

    @ColorRes
    public static final int abc_decor_view_status_guard = 1560;

    @ColorRes
    public static final int abc_decor_view_status_guard_light = 1561;

    @ColorRes
    public static final int abc_hint_foreground_material_dark = 1562;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 1563;

    @ColorRes
    public static final int abc_input_method_navigation_guard = 1564;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 1565;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 1566;

    @ColorRes
    public static final int abc_primary_text_material_dark = 1567;

    @ColorRes
    public static final int abc_primary_text_material_light = 1568;

    @ColorRes
    public static final int abc_search_url_text = 1569;

    @ColorRes
    public static final int abc_search_url_text_normal = 1570;

    @ColorRes
    public static final int abc_search_url_text_pressed = 1571;

    @ColorRes
    public static final int abc_search_url_text_selected = 1572;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 1573;

    @ColorRes
    public static final int abc_secondary_text_material_light = 1574;

    @ColorRes
    public static final int abc_tint_btn_checkable = 1575;

    @ColorRes
    public static final int abc_tint_default = 1576;

    @ColorRes
    public static final int abc_tint_edittext = 1577;

    @ColorRes
    public static final int abc_tint_seek_thumb = 1578;

    @ColorRes
    public static final int abc_tint_spinner = 1579;

    @ColorRes
    public static final int abc_tint_switch_track = 1580;

    @ColorRes
    public static final int accent_material_dark = 1581;

    @ColorRes
    public static final int accent_material_light = 1582;

    @ColorRes
    public static final int alert_default_error_background = 1583;

    @ColorRes
    public static final int alert_default_icon_color = 1584;

    @ColorRes
    public static final int alert_default_text_color = 1585;

    @ColorRes
    public static final int alerter_default_success_background = 1586;

    /**
     * The digits in names like amber_100 are part of the name only. The field's value is its place
     * in the sequence (1587), not 100, so nothing should read a shade or a weight out of the
     * number.
     */
    @ColorRes
    public static final int amber_100 = 1587;

    @ColorRes
    public static final int amber_200 = 1588;

    @ColorRes
    public static final int amber_300 = 1589;

    @ColorRes
    public static final int amber_400 = 1590;

    /**
     * Names are in plain character order, not numeric order. So amber_50 (1591) sits between
     * amber_400 and amber_500, and its id is higher than amber_400's. Code must not assume that a
     * lighter shade has a lower id, or that ids across a palette are sorted by shade.
     */
    @ColorRes
    public static final int amber_50 = 1591;

    @ColorRes
    public static final int amber_500 = 1592;

    @ColorRes
    public static final int amber_600 = 1593;

    @ColorRes
    public static final int amber_700 = 1594;

    @ColorRes
    public static final int amber_800 = 1595;

    @ColorRes
    public static final int amber_900 = 1596;

    @ColorRes
    public static final int amber_A100 = 1597;

    @ColorRes
    public static final int amber_A200 = 1598;

    @ColorRes
    public static final int amber_A400 = 1599;

    @ColorRes
    public static final int amber_A700 = 1600;

    @ColorRes
    public static final int androidx_core_ripple_material_light = 1601;

    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 1602;

    @ColorRes
    public static final int background = 1603;

    @ColorRes
    public static final int background_floating_material_dark = 1604;

    @ColorRes
    public static final int background_floating_material_light = 1605;

    @ColorRes
    public static final int background_login_and_register = 1606;

    @ColorRes
    public static final int background_material_dark = 1607;

    @ColorRes
    public static final int background_material_light = 1608;

    @ColorRes
    public static final int bg_video_controller = 1609;

    @ColorRes
    public static final int bg_video_controller_divider = 1610;

    @ColorRes
    public static final int black = 1611;

    /**
     * The digits after black_ and the other colour prefixes belong to the name as written. The int
     * beside the name is the next slot in the sequence. It is not a packed colour, so it must not
     * be passed where an ARGB colour is expected.
     */
    @ColorRes
    public static final int black_1900000 = 1612;

    @ColorRes
    public static final int black_464754 = 1613;

    @ColorRes
    public static final int black_alpha_150 = 1614;

    @ColorRes
    public static final int black_alpha_50 = 1615;

    @ColorRes
    public static final int black_alpha_80 = 1616;

    /**
     * A field named with a hex-like suffix is still an id (1617) and not a colour value. Resolve
     * it through the platform resources before drawing with it.
     */
    @ColorRes
    public static final int black_cc010c11 = 1617;

    @ColorRes
    public static final int blue = 1618;

    @ColorRes
    public static final int blue_100 = 1619;

    @ColorRes
    public static final int blue_200 = 1620;

    @ColorRes
    public static final int blue_300 = 1621;

    @ColorRes
    public static final int blue_400 = 1622;

    @ColorRes
    public static final int blue_50 = 1623;

    @ColorRes
    public static final int blue_500 = 1624;

    @ColorRes
    public static final int blue_579ad3 = 1625;

    @ColorRes
    public static final int blue_600 = 1626;

    @ColorRes
    public static final int blue_700 = 1627;

    @ColorRes
    public static final int blue_800 = 1628;

    @ColorRes
    public static final int blue_900 = 1629;

    @ColorRes
    public static final int blue_A100 = 1630;

    @ColorRes
    public static final int blue_A200 = 1631;

    @ColorRes
    public static final int blue_A400 = 1632;

    @ColorRes
    public static final int blue_A700 = 1633;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 1634;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 1635;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 1636;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 1637;

    @ColorRes
    public static final int bright_foreground_material_dark = 1638;

    @ColorRes
    public static final int bright_foreground_material_light = 1639;

    @ColorRes
    public static final int button_cancel_bg = 1640;

    @ColorRes
    public static final int button_color = 1641;

    @ColorRes
    public static final int button_material_dark = 1642;

    @ColorRes
    public static final int button_material_light = 1643;

    @ColorRes
    public static final int button_state_pressed_bg = 1644;

    @ColorRes
    public static final int button_un_click_bg = 1645;

    @ColorRes
    public static final int button_un_click_txt = 1646;

    @ColorRes
    public static final int card_bg_default_color = 1647;

    @ColorRes
    public static final int cardview_dark_background = 1648;

    @ColorRes
    public static final int cardview_light_background = 1649;

    @ColorRes
    public static final int cardview_shadow_end_color = 1650;

    @ColorRes
    public static final int cardview_shadow_start_color = 1651;

    @ColorRes
    public static final int catalyst_logbox_background = 1652;

    @ColorRes
    public static final int catalyst_redbox_background = 1653;

    @ColorRes
    public static final int checkbox_themeable_attribute_color = 1654;

    /**
     * Names mix camelCase (colorAccent, colorPrimary) and snake_case. Both follow the same
     * numbering, and the field name must match exactly when looked up by reflection or by name.
     */
    @ColorRes
    public static final int colorAccent = 1655;

    @ColorRes
    public static final int colorPrimary = 1656;

    @ColorRes
    public static final int colorPrimaryDark = 1657;

    @ColorRes
    public static final int color_efefef = 1658;

    @ColorRes
    public static final int deep_orange_100 = 1659;

    @ColorRes
    public static final int deep_orange_200 = 1660;

    @ColorRes
    public static final int deep_orange_300 = 1661;

    @ColorRes
    public static final int deep_orange_400 = 1662;

    @ColorRes
    public static final int deep_orange_50 = 1663;

    @ColorRes
    public static final int deep_orange_500 = 1664;

    @ColorRes
    public static final int deep_orange_600 = 1665;

    @ColorRes
    public static final int deep_orange_700 = 1666;

    @ColorRes
    public static final int deep_orange_800 = 1667;

    @ColorRes
    public static final int deep_orange_900 = 1668;

    @ColorRes
    public static final int deep_orange_A100 = 1669;

    @ColorRes
    public static final int deep_orange_A200 = 1670;

    @ColorRes
    public static final int deep_orange_A400 = 1671;

    @ColorRes
    public static final int deep_orange_A700 = 1672;

    @ColorRes
    public static final int delete_button_color = 1673;

    @ColorRes
    public static final int design_bottom_navigation_shadow_color = 1674;

    @ColorRes
    public static final int design_box_stroke_color = 1675;

    @ColorRes
    public static final int design_dark_default_color_background = 1676;

    @ColorRes
    public static final int design_dark_default_color_error = 1677;

    @ColorRes
    public static final int design_dark_default_color_on_background = 1678;

    @ColorRes
    public static final int design_dark_default_color_on_error = 1679;

    @ColorRes
    public static final int design_dark_default_color_on_primary = 1680;

    @ColorRes
    public static final int design_dark_default_color_on_secondary = 1681;

    @ColorRes
    public static final int design_dark_default_color_on_surface = 1682;

    @ColorRes
    public static final int design_dark_default_color_primary = 1683;

    @ColorRes
    public static final int design_dark_default_color_primary_dark = 1684;

    @ColorRes
    public static final int design_dark_default_color_primary_variant = 1685;

    @ColorRes
    public static final int design_dark_default_color_secondary = 1686;

    @ColorRes
    public static final int design_dark_default_color_secondary_variant = 1687;

    @ColorRes
    public static final int design_dark_default_color_surface = 1688;

    @ColorRes
    public static final int design_default_color_background = 1689;

    @ColorRes
    public static final int design_default_color_error = 1690;

    @ColorRes
    public static final int design_default_color_on_background = 1691;

    @ColorRes
    public static final int design_default_color_on_error = 1692;

    @ColorRes
    public static final int design_default_color_on_primary = 1693;

    @ColorRes
    public static final int design_default_color_on_secondary = 1694;

    @ColorRes
    public static final int design_default_color_on_surface = 1695;

    @ColorRes
    public static final int design_default_color_primary = 1696;

    @ColorRes
    public static final int design_default_color_primary_dark = 1697;

    @ColorRes
    public static final int design_default_color_primary_variant = 1698;

    @ColorRes
    public static final int design_default_color_secondary = 1699;

    @ColorRes
    public static final int design_default_color_secondary_variant = 1700;

    @ColorRes
    public static final int design_default_color_surface = 1701;

    @ColorRes
    public static final int design_error = 1702;

    @ColorRes
    public static final int design_fab_shadow_end_color = 1703;

    @ColorRes
    public static final int design_fab_shadow_mid_color = 1704;

    @ColorRes
    public static final int design_fab_shadow_start_color = 1705;

    @ColorRes
    public static final int design_fab_stroke_end_inner_color = 1706;

    @ColorRes
    public static final int design_fab_stroke_end_outer_color = 1707;

    @ColorRes
    public static final int design_fab_stroke_top_inner_color = 1708;

    @ColorRes
    public static final int design_fab_stroke_top_outer_color = 1709;

    @ColorRes
    public static final int design_icon_tint = 1710;

    @ColorRes
    public static final int design_snackbar_background_color = 1711;

    @ColorRes
    public static final int design_tint_password_toggle = 1712;

    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 1713;

    @ColorRes
    public static final int dim_foreground_disabled_material_light = 1714;

    @ColorRes
    public static final int dim_foreground_material_dark = 1715;

    @ColorRes
    public static final int dim_foreground_material_light = 1716;

    @ColorRes
    public static final int divider_line = 1717;

    @ColorRes
    public static final int dotted_line_bg = 1718;

    @ColorRes
    public static final int drag_bg = 1719;

    @ColorRes
    public static final int error_color_material = 1720;

    @ColorRes
    public static final int error_color_material_dark = 1721;

    @ColorRes
    public static final int error_color_material_light = 1722;

    @ColorRes
    public static final int event_bar_container_bg_normal = 1723;

    @ColorRes
    public static final int event_sec_time_color = 1724;

    @ColorRes
    public static final int event_start_time_color = 1725;

    @ColorRes
    public static final int font_white_normal = 1726;

    @ColorRes
    public static final int foreground_material_dark = 1727;

    @ColorRes
    public static final int foreground_material_light = 1728;

    @ColorRes
    public static final int gray = 1729;

    @ColorRes
    public static final int gray_1a1a1a = 1730;

    @ColorRes
    public static final int gray_616161 = 1731;

    @ColorRes
    public static final int gray_8d93a2 = 1732;

    @ColorRes
    public static final int gray_c0c0c0 = 1733;

    @ColorRes
    public static final int gray_cc616161 = 1734;

    @ColorRes
    public static final int gray_dfdfdf = 1735;

    @ColorRes
    public static final int gray_eceff4 = 1736;

    @ColorRes
    public static final int gray_eff2f5 = 1737;

    @ColorRes
    public static final int green_100 = 1738;

    @ColorRes
    public static final int green_200 = 1739;

    @ColorRes
    public static final int green_300 = 1740;

    @ColorRes
    public static final int green_400 = 1741;

    @ColorRes
    public static final int green_50 = 1742;

    @ColorRes
    public static final int green_500 = 1743;

    @ColorRes
    public static final int green_600 = 1744;

    @ColorRes
    public static final int green_700 = 1745;

    @ColorRes
    public static final int green_800 = 1746;

    @ColorRes
    public static final int green_900 = 1747;

    @ColorRes
    public static final int green_A100 = 1748;

    @ColorRes
    public static final int green_A200 = 1749;

    @ColorRes
    public static final int green_A400 = 1750;

    @ColorRes
    public static final int green_A700 = 1751;

    @ColorRes
    public static final int grey_100 = 1752;

    @ColorRes
    public static final int grey_200 = 1753;

    @ColorRes
    public static final int grey_300 = 1754;

    @ColorRes
    public static final int grey_400 = 1755;

    @ColorRes
    public static final int grey_50 = 1756;

    @ColorRes
    public static final int grey_500 = 1757;

    @ColorRes
    public static final int grey_600 = 1758;

    @ColorRes
    public static final int grey_700 = 1759;

    @ColorRes
    public static final int grey_800 = 1760;

    @ColorRes
    public static final int grey_900 = 1761;

    @ColorRes
    public static final int highlighted_text_material_dark = 1762;

    @ColorRes
    public static final int highlighted_text_material_light = 1763;

    @ColorRes
    public static final int home_pop_bg_70 = 1764;

    @ColorRes
    public static final int icon_default_color = 1765;

    @ColorRes
    public static final int indigo_100 = 1766;

    @ColorRes
    public static final int indigo_200 = 1767;

    @ColorRes
    public static final int indigo_300 = 1768;

    @ColorRes
    public static final int indigo_400 = 1769;

    @ColorRes
    public static final int indigo_50 = 1770;

    @ColorRes
    public static final int indigo_500 = 1771;

    @ColorRes
    public static final int indigo_600 = 1772;

    @ColorRes
    public static final int indigo_700 = 1773;

    @ColorRes
    public static final int indigo_800 = 1774;

    @ColorRes
    public static final int indigo_900 = 1775;

    @ColorRes
    public static final int indigo_A100 = 1776;

    @ColorRes
    public static final int indigo_A200 = 1777;

    @ColorRes
    public static final int indigo_A400 = 1778;

    @ColorRes
    public static final int indigo_A700 = 1779;

    @ColorRes
    public static final int input_no_content_color = 1780;

    @ColorRes
    public static final int input_text_color = 1781;

    @ColorRes
    public static final int light_blue_100 = 1782;

    @ColorRes
    public static final int light_blue_200 = 1783;

    @ColorRes
    public static final int light_blue_300 = 1784;

    @ColorRes
    public static final int light_blue_400 = 1785;

    @ColorRes
    public static final int light_blue_50 = 1786;

    @ColorRes
    public static final int light_blue_500 = 1787;

    @ColorRes
    public static final int light_blue_600 = 1788;

    @ColorRes
    public static final int light_blue_700 = 1789;

    @ColorRes
    public static final int light_blue_800 = 1790;

    @ColorRes
    public static final int light_blue_900 = 1791;

    @ColorRes
    public static final int light_blue_A100 = 1792;

    @ColorRes
    public static final int light_blue_A200 = 1793;

    @ColorRes
    public static final int light_blue_A400 = 1794;

    @ColorRes
    public static final int light_blue_A700 = 1795;

    /**
     * This is the last color entry (1796). If a field is added, it must take a number that no
     * other field in this class uses. Otherwise two switch case labels over these ids would
     * collide, and the code would fail to compile.
     */
    @ColorRes
    public static final int light_green_100 = 1796;
  }

  /**
   * Dimen ids run 3008 to 3102, one step per field in declaration order. That gives 95 fields, all
   * well above the color range.
   */
  public static final class dimen {
    @DimenRes
    public static final int mtrl_textinput_end_icon_margin_start = 3008;

    @DimenRes
    public static final int mtrl_textinput_outline_box_expanded_padding = 3009;

    @DimenRes
    public static final int mtrl_textinput_start_icon_margin_end = 3010;

    @DimenRes
    public static final int mtrl_toolbar_default_height = 3011;

    @DimenRes
    public static final int mtrl_tooltip_arrowSize = 3012;

    @DimenRes
    public static final int mtrl_tooltip_cornerSize = 3013;

    @DimenRes
    public static final int mtrl_tooltip_minHeight = 3014;

    @DimenRes
    public static final int mtrl_tooltip_minWidth = 3015;

    @DimenRes
    public static final int mtrl_tooltip_padding = 3016;

    @DimenRes
    public static final int mtrl_transition_shared_axis_slide_distance = 3017;

    @DimenRes
    public static final int notification_action_icon_size = 3018;

    @DimenRes
    public static final int notification_action_text_size = 3019;

    @DimenRes
    public static final int notification_big_circle_margin = 3020;

    @DimenRes
    public static final int notification_content_margin_start = 3021;

    @DimenRes
    public static final int notification_large_icon_height = 3022;

    @DimenRes
    public static final int notification_large_icon_width = 3023;

    @DimenRes
    public static final int notification_main_column_padding_top = 3024;

    @DimenRes
    public static final int notification_media_narrow_margin = 3025;

    @DimenRes
    public static final int notification_right_icon_size = 3026;

    @DimenRes
    public static final int notification_right_side_padding_top = 3027;

    @DimenRes
    public static final int notification_small_icon_background_padding = 3028;

    @DimenRes
    public static final int notification_small_icon_size_as_large = 3029;

    @DimenRes
    public static final int notification_subtext_size = 3030;

    @DimenRes
    public static final int notification_top_pad = 3031;

    @DimenRes
    public static final int notification_top_pad_large_text = 3032;

    @DimenRes
    public static final int pickerview_textsize = 3033;

    @DimenRes
    public static final int preference_default_subtitle_fontsize = 3034;

    @DimenRes
    public static final int preference_default_title_fontsize = 3035;

    @DimenRes
    public static final int refresh_header_height_twitter = 3036;

    /**
     * The number in sp_10 and the fields after it is part of the name. The int is the sequence
     * slot (3037). Code that wants the number 10 must not take it from this field.
     */
    @DimenRes
    public static final int sp_10 = 3037;

    @DimenRes
    public static final int sp_11 = 3038;

    @DimenRes
    public static final int sp_12 = 3039;

    @DimenRes
    public static final int sp_13 = 3040;

    @DimenRes
    public static final int sp_14 = 3041;

    @DimenRes
    public static final int sp_15 = 3042;

    @DimenRes
    public static final int sp_16 = 3043;

    @DimenRes
    public static final int sp_17 = 3044;

    @DimenRes
    public static final int sp_18 = 3045;

    @DimenRes
    public static final int sp_19 = 3046;

    @DimenRes
    public static final int sp_20 = 3047;

    @DimenRes
    public static final int sp_21 = 3048;

    @DimenRes
    public static final int sp_22 = 3049;

    @DimenRes
    public static final int sp_23 = 3050;

    @DimenRes
    public static final int sp_24 = 3051;

    @DimenRes
    public static final int sp_25 = 3052;

    /**
     * Suffixes skip some sizes after 25 (26, 27 and others are absent), but the ids stay
     * contiguous. So the gap between two ids says nothing about the gap between their named sizes.
     */
    @DimenRes
    public static final int sp_28 = 3053;

    @DimenRes
    public static final int sp_30 = 3054;

    @DimenRes
    public static final int sp_32 = 3055;

    @DimenRes
    public static final int sp_34 = 3056;

    @DimenRes
    public static final int sp_36 = 3057;

    @DimenRes
    public static final int sp_38 = 3058;

    @DimenRes
    public static final int sp_40 = 3059;

    @DimenRes
    public static final int sp_42 = 3060;

    @DimenRes
    public static final int sp_48 = 3061;

    /**
     * Character ordering puts sp_6 through sp_9 after sp_48. Their ids (3062 to 3065) are
     * therefore higher than sp_48's, even though the named sizes are smaller. A loop over an id
     * range cannot be used to step through these sizes in order of size.
     */
    @DimenRes
    public static final int sp_6 = 3062;

    @DimenRes
    public static final int sp_7 = 3063;

    @DimenRes
    public static final int sp_8 = 3064;

    @DimenRes
    public static final int sp_9 = 3065;

    @DimenRes
    public static final int supertoolbar_default_height = 3066;

    @DimenRes
    public static final int supertoolbar_default_title_fontsize = 3067;

    /**
     * Fields starting with test_ follow the same numbering as the rest. Dropping or adding one
     * would shift every later number if the sequence were rebuilt, and callers compiled against
     * the old numbers would then read the wrong resource.
     */
    @DimenRes
    public static final int test_mtrl_calendar_day_cornerSize = 3068;

    @DimenRes
    public static final int test_navigation_bar_active_item_max_width = 3069;

    @DimenRes
    public static final int test_navigation_bar_active_item_min_width = 3070;

    @DimenRes
    public static final int test_navigation_bar_active_text_size = 3071;

    @DimenRes
    public static final int test_navigation_bar_elevation = 3072;

    @DimenRes
    public static final int test_navigation_bar_height = 3073;

    @DimenRes
    public static final int test_navigation_bar_icon_size = 3074;

    @DimenRes
    public static final int test_navigation_bar_item_max_width = 3075;

    @DimenRes
    public static final int test_navigation_bar_item_min_width = 3076;

    @DimenRes
    public static final int test_navigation_bar_label_padding = 3077;

    @DimenRes
    public static final int test_navigation_bar_shadow_height = 3078;

    @DimenRes
    public static final int test_navigation_bar_text_size = 3079;

    @DimenRes
    public static final int theme_btn_text_size = 3080;

    @DimenRes
    public static final int theme_button_height = 3081;

    @DimenRes
    public static final int theme_button_radius_size = 3082;

    @DimenRes
    public static final int theme_button_shadow_size = 3083;

    @DimenRes
    public static final int theme_card_radius_size = 3084;

    @DimenRes
    public static final int theme_level_1_title_size = 3085;

    @DimenRes
    public static final int theme_level_2_title_size = 3086;

    @DimenRes
    public static final int theme_level_3_title_size = 3087;

    @DimenRes
    public static final int theme_primary_text_size = 3088;

    @DimenRes
    public static final int theme_secondary_text_size = 3089;

    @DimenRes
    public static final int theme_text_second_size = 3090;

    @DimenRes
    public static final int theme_text_size = 3091;

    @DimenRes
    public static final int theme_title_size = 3092;

    @DimenRes
    public static final int theme_title_sub_size = 3093;

    @DimenRes
    public static final int theme_toolbar_height = 3094;

    @DimenRes
    public static final int tooltip_corner_radius = 3095;

    @DimenRes
    public static final int tooltip_horizontal_padding = 3096;

    @DimenRes
    public static final int tooltip_margin = 3097;

    @DimenRes
    public static final int tooltip_precise_anchor_extra_offset = 3098;

    @DimenRes
    public static final int tooltip_precise_anchor_threshold = 3099;

    @DimenRes
    public static final int tooltip_vertical_padding = 3100;

    @DimenRes
    public static final int tooltip_y_offset_non_touch = 3101;

    /**
     * This is the last dimen entry (3102). Like the color block, values must stay unique within
     * the class. That keeps case labels distinct and stops two names from resolving to the same
     * id.
     */
    @DimenRes
    public static final int tooltip_y_offset_touch = 3102;
  }
}

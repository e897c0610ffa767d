/*
 * Defines integer constants for Android resources, grouped in nested classes by kind: style,
 * string, styleable, drawable, id, color and dimen. There are no methods, so nothing here runs;
 * callers read fields by qualified name, such as R2.string.cancel, and each field carries an
 * androidx annotation naming its kind, which lets lint flag an id of one kind passed where another
 * is expected. Every value is a literal compile-time constant, so it can serve as a switch case
 * label or an annotation argument, and it is copied into each class that uses it when that class
 * is compiled. The values never repeat across the classes: colors 34–250, dimens 637–723,
 * drawables 724–958, ids 1366–1477, strings 1595–1881, styles 6214–6219 and styleables 6220–6246.
 */
package com.braderix.yrxtuya;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * R2 is final and holds only static nested classes, so it is neither extended nor instantiated,
 * and its members are reached as R2.kind.name. The same simple name can occur under several kinds
 * with different values: add is 1686 under string and 727 under drawable, and calm is 1844 and
 * 753. The nested class written in the reference, not the name, decides which id a caller gets, so
 * a reference with the wrong kind still compiles and only the annotation check can catch it.
 */
public final class R2 {

    /**
     * Six style constants, 6214 to 6219, one apart and in character-code order of their names. The
     * capitalised first name sorts ahead of dialogFragmentAnim because uppercase letters have
     * lower codes than lowercase ones. The styleable class already uses 6220, so a new style given
     * the next integer after 6219 would share its value with the first styleable constant.
     */
    public static final class style {
        @StyleRes
        public static final int TuyaTheme = 6214;
        @StyleRes
        public static final int dialogFragmentAnim = 6215;
        @StyleRes
        public static final int divider_lamp_thin = 6216;
        @StyleRes
        public static final int from_bottom_anim = 6217;
        /**
         * transparent_background_dialog (6218) comes before
         * transparent_background_transparent_dialog (6219) because, after their long shared
         * prefix, the first differing characters are 'd' and 't'. The two names are easy to
         * confuse in a reference, and either one compiles.
         */
        @StyleRes
        public static final int transparent_background_dialog = 6218;
        @StyleRes
        public static final int transparent_background_transparent_dialog = 6219;
    }

    /**
     * 287 string constants, 1595 to 1881, each one more than the entry before. Names that start
     * with an uppercase letter take 1595 to 1631, _device and _room take 1632 and 1633, and
     * lowercase names follow from 1634, matching character codes where '_' (95) lies between 'Z'
     * (90) and 'a' (97). So Confirm is 1598 while cancel is 1866, and the position of a name in
     * this class depends on its case as well as its letters.
     */
    public static final class string {
        @StringRes
        public static final int AES_KEY_LOAD_ERROR = 1595;
        @StringRes
        public static final int CATEGORY_ICON_ELECTRICAL_APPLIANCES = 1596;
        @StringRes
        public static final int CATEGORY_ICON_LAMPS = 1597;
        @StringRes
        public static final int Confirm = 1598;
        /**
         * The four DEVICE_RULE_DOOR_LOCK_ entries give a DESC and a TITLE for each of ARRIVE and
         * LEAVE, but name order puts both DESC values first. The TITLE for ARRIVE is therefore
         * 1601, two above its DESC at 1599, not one, so a title id cannot be found by adding one
         * to its description id.
         */
        @StringRes
        public static final int DEVICE_RULE_DOOR_LOCK_DESC_GEOGRAPHYARRIVE = 1599;
        @StringRes
        public static final int DEVICE_RULE_DOOR_LOCK_DESC_GEOGRAPHYLEAVE = 1600;
        @StringRes
        public static final int DEVICE_RULE_DOOR_LOCK_TITLE_GEOGRAPHYARRIVE = 1601;
        @StringRes
        public static final int DEVICE_RULE_DOOR_LOCK_TITLE_GEOGRAPHYLEAVE = 1602;
        /**
         * HOME_BANNER_CARD_ENERGY_DATA_DESC at 1603 precedes Help at 1604 because the second
         * characters, 'O' and 'e', compare by code and uppercase comes first. The order is
         * case-sensitive, not the order a dictionary would use.
         */
        @StringRes
        public static final int HOME_BANNER_CARD_ENERGY_DATA_DESC = 1603;
        @StringRes
        public static final int Help = 1604;
        @StringRes
        public static final int MULTI_CONTROL_GROUP_EXCEED_MAX_COUNT = 1605;
        @StringRes
        public static final int Msg_GuideNextBtn = 1606;
        @StringRes
        public static final int Msg_GuideSkipBtn = 1607;
        /**
         * Sixteen NS...UsageDescription strings take 1608 to 1623. Where one name extends
         * another's stem, the next character decides the order:
         * NSLocationAlwaysAndWhenInUseUsageDescription (1617) precedes
         * NSLocationAlwaysUsageDescription (1618) since 'A' sorts before 'U'.
         * NSPhotoLibraryAddUsageDescription (1621) precedes NSPhotoLibraryUsageDescription (1622)
         * for the same reason.
         */
        @StringRes
        public static final int NSAppleMusicUsageDescription = 1608;
        @StringRes
        public static final int NSBluetoothAlwaysUsageDescription = 1609;
        @StringRes
        public static final int NSBluetoothPeripheralUsageDescription = 1610;
        @StringRes
        public static final int NSCameraUsageDescription = 1611;
        @StringRes
        public static final int NSFaceIDUsageDescription = 1612;
        @StringRes
        public static final int NSHealthShareUsageDescription = 1613;
        @StringRes
        public static final int NSHealthUpdateUsageDescription = 1614;
        @StringRes
        public static final int NSHomeKitUsageDescription = 1615;
        @StringRes
        public static final int NSLocalNetworkUsageDescription = 1616;
        @StringRes
        public static final int NSLocationAlwaysAndWhenInUseUsageDescription = 1617;
        @StringRes
        public static final int NSLocationAlwaysUsageDescription = 1618;
        @StringRes
        public static final int NSLocationWhenInUseUsageDescription = 1619;
        @StringRes
        public static final int NSMicrophoneUsageDescription = 1620;
        @StringRes
        public static final int NSPhotoLibraryAddUsageDescription = 1621;
        @StringRes
        public static final int NSPhotoLibraryUsageDescription = 1622;
        @StringRes
        public static final int NSUserTrackingUsageDescription = 1623;
        @StringRes
        public static final int NUMEN_SET_OWNER_FOR_LOCATION_MSG_TITLE = 1624;
        @StringRes
        public static final int OUT_OF_DEV_STORAGE_CAPACITY = 1625;
        @StringRes
        public static final int OUT_OF_FILE_CAPACITY = 1626;
        @StringRes
        public static final int PRODUCT_NOT_EXISTS = 1627;
        @StringRes
        public static final int QR_LOGIN_CROSS_REGION_NOT_SUPPORT = 1628;
        @StringRes
        public static final int ROOM_EXIST_DONT_ADD = 1629;
        @StringRes
        public static final int USER_AVATAR_UPLOAD_REJECT_FOR_COMPLIANCE = 1630;
        @StringRes
        public static final int USER_TEXT_MODERATION_CHECK_NOT_PASS = 1631;
        /**
         * _device and _room sit between the uppercase and the lowercase names because the
         * underscore's code, 95, is above every uppercase letter and below every lowercase one.
         * They are separate constants from lowercase device names such as add_device at 1706.
         */
        @StringRes
        public static final int _device = 1632;
        @StringRes
        public static final int _room = 1633;
        /**
         * about, at 1634, is the first lowercase name, and the lowercase run continues to choose
         * at 1881, the last string in the class.
         */
        @StringRes
        public static final int about = 1634;
        @StringRes
        public static final int access = 1635;
        /**
         * account itself is 1636, ahead of every account_ name, because a name that is a prefix of
         * another sorts first. The same rule puts account_vertify (1644) directly before
         * account_vertify_message_for_email (1645) and account_vertify_message_for_phone (1646).
         */
        @StringRes
        public static final int account = 1636;
        @StringRes
        public static final int account_facebook = 1637;
        @StringRes
        public static final int account_login_elsewhere = 1638;
        @StringRes
        public static final int account_not_empty = 1639;
        @StringRes
        public static final int account_qq = 1640;
        @StringRes
        public static final int account_security = 1641;
        @StringRes
        public static final int account_twitter = 1642;
        @StringRes
        public static final int account_update_finish = 1643;
        @StringRes
        public static final int account_vertify = 1644;
        @StringRes
        public static final int account_vertify_message_for_email = 1645;
        @StringRes
        public static final int account_vertify_message_for_phone = 1646;
        @StringRes
        public static final int account_wechat = 1647;
        @StringRes
        public static final int account_weibo = 1648;
        /**
         * The action_ strings run 1649 to 1661. action_send (1655) precedes the two longer
         * action_send_ names at 1656 and 1657, and action_upload_log (1660) precedes
         * action_upload_log_choose (1661), again because a shorter name that is a prefix of a
         * longer one sorts first.
         */
        @StringRes
        public static final int action_back = 1649;
        @StringRes
        public static final int action_cancel = 1650;
        @StringRes
        public static final int action_close = 1651;
        @StringRes
        public static final int action_copy_log = 1652;
        @StringRes
        public static final int action_done = 1653;
        @StringRes
        public static final int action_more = 1654;
        @StringRes
        public static final int action_send = 1655;
        @StringRes
        public static final int action_send_email = 1656;
        @StringRes
        public static final int action_send_wechat = 1657;
        @StringRes
        public static final int action_share_log = 1658;
        @StringRes
        public static final int action_tips_exit_hint = 1659;
        @StringRes
        public static final int action_upload_log = 1660;
        @StringRes
        public static final int action_upload_log_choose = 1661;
        @StringRes
        public static final int actions_not_empty = 1662;
        @StringRes
        public static final int activate = 1663;
        @StringRes
        public static final int activate_gateway = 1664;
        /**
         * This name has a doubled underscore after its stem, and since '_' (95) is below 'a' (97)
         * it sorts ahead of activatedevice_activate, taking 1665 against 1666. The doubled
         * underscore is part of the name, so a reference must spell it the same way.
         */
        @StringRes
        public static final int activatedevice__activation_complete = 1665;
        @StringRes
        public static final int activatedevice_activate = 1666;
        @StringRes
        public static final int activatedevice_after_activate_tip = 1667;
        @StringRes
        public static final int activatedevice_cancel_activation = 1668;
        @StringRes
        public static final int activatedevice_cancel_dialog_msg = 1669;
        @StringRes
        public static final int activatedevice_device_activation = 1670;
        @StringRes
        public static final int activatedevice_device_active_tip = 1671;
        @StringRes
        public static final int activatedevice_keep_app_open = 1672;
        @StringRes
        public static final int activatedevice_please_wait = 1673;
        @StringRes
        public static final int activator_addDevice_title = 1674;
        @StringRes
        public static final int activator_device_work = 1675;
        @StringRes
        public static final int activator_guide_tips = 1676;
        @StringRes
        public static final int activator_reset_first = 1677;
        @StringRes
        public static final int activator_search_overtime_tips = 1678;
        @StringRes
        public static final int activator_wifi_input_des = 1679;
        @StringRes
        public static final int activator_wifi_input_tips = 1680;
        @StringRes
        public static final int activator_wifi_setting_help = 1681;
        @StringRes
        public static final int activator_wifi_work = 1682;
        @StringRes
        public static final int active = 1683;
        @StringRes
        public static final int activity_center_is_here = 1684;
        @StringRes
        public static final int activity_title_setting = 1685;
        /**
         * add at 1686 opens a run of add_ strings that reaches add_ty_connect_tips_1 at 1732.
         * adddevice_airpurifier (1733) comes after that whole run, because after the letters add
         * the underscore (95) sorts below 'd' (100).
         */
        @StringRes
        public static final int add = 1686;
        @StringRes
        public static final int add_access = 1687;
        @StringRes
        public static final int add_alarm_timer = 1688;
        @StringRes
        public static final int add_baseStation_connect_tips_2 = 1689;
        /**
         * Fourteen add_camera_ strings take 1690 to 1703. add_camera_connect_to_wifi (1690)
         * precedes add_camera_connected (1691) because '_' sorts before 'e'.
         * add_camera_input_wifi_pas_tip (1698) and its _more variant (1699) come before the
         * add_camera_input_wifi_psd_ names from 1700, since 'a' sorts before 's' after the shared
         * 'p'.
         */
        @StringRes
        public static final int add_camera_connect_to_wifi = 1690;
        @StringRes
        public static final int add_camera_connected = 1691;
        @StringRes
        public static final int add_camera_input_current_network = 1692;
        @StringRes
        public static final int add_camera_input_empty_psd_content = 1693;
        @StringRes
        public static final int add_camera_input_empty_psd_title = 1694;
        @StringRes
        public static final int add_camera_input_wifi_format_tip = 1695;
        @StringRes
        public static final int add_camera_input_wifi_go_to_change = 1696;
        @StringRes
        public static final int add_camera_input_wifi_is_device_hotspot = 1697;
        @StringRes
        public static final int add_camera_input_wifi_pas_tip = 1698;
        @StringRes
        public static final int add_camera_input_wifi_pas_tip_more = 1699;
        @StringRes
        public static final int add_camera_input_wifi_psd_location_enable = 1700;
        @StringRes
        public static final int add_camera_input_wifi_psd_wifi_enter_name = 1701;
        @StringRes
        public static final int add_camera_input_wifi_psd_wifi_no_perm_for_ssid = 1702;
        @StringRes
        public static final int add_camera_input_wifi_psd_wifi_no_ssid = 1703;
        @StringRes
        public static final int add_child_dev = 1704;
        @StringRes
        public static final int add_dev = 1705;
        @StringRes
        public static final int add_device = 1706;
        @StringRes
        public static final int add_execute_action = 1707;
        @StringRes
        public static final int add_family = 1708;
        @StringRes
        public static final int add_feedback = 1709;
        @StringRes
        public static final int add_guest = 1710;
        @StringRes
        public static final int add_home_tip = 1711;
        @StringRes
        public static final int add_light_tip = 1712;
        @StringRes
        public static final int add_link = 1713;
        @StringRes
        public static final int add_media = 1714;
        @StringRes
        public static final int add_media_by_album = 1715;
        @StringRes
        public static final int add_media_by_camera = 1716;
        @StringRes
        public static final int add_media_pop_view_middle_tip = 1717;
        @StringRes
        public static final int add_member = 1718;
        @StringRes
        public static final int add_member_tips = 1719;
        @StringRes
        public static final int add_new_friend = 1720;
        @StringRes
        public static final int add_new_user_tip = 1721;
        @StringRes
        public static final int add_dorbevo_share_privacy = 1722;
        @StringRes
        public static final int add_other_room = 1723;
        @StringRes
        public static final int add_owner = 1724;
        @StringRes
        public static final int add_owner_tip = 1725;
        @StringRes
        public static final int add_room = 1726;
        @StringRes
        public static final int add_schedule = 1727;
        @StringRes
        public static final int add_subDevice = 1728;
        @StringRes
        public static final int add_tuya_guest_privacy = 1729;
        @StringRes
        public static final int add_tuya_owner_privacy = 1730;
        @StringRes
        public static final int add_tuya_share_privacy = 1731;
        @StringRes
        public static final int add_ty_connect_tips_1 = 1732;
        @StringRes
        public static final int adddevice_airpurifier = 1733;
        @StringRes
        public static final int admin = 1734;
        @StringRes
        public static final int agree_terms_of_service_privacy = 1735;
        @StringRes
        public static final int alaxa_success_title = 1736;
        @StringRes
        public static final int alert_action_turn_on = 1737;
        @StringRes
        public static final int alert_description_bluetooth = 1738;
        @StringRes
        public static final int alert_description_bluetooth_permission = 1739;
        @StringRes
        public static final int alert_description_location = 1740;
        @StringRes
        public static final int alert_description_location_permission = 1741;
        @StringRes
        public static final int alert_title_bluetooth = 1742;
        @StringRes
        public static final int alert_title_location_permission = 1743;
        @StringRes
        public static final int alert_title_send_a_message = 1744;
        @StringRes
        public static final int alexa_binding = 1745;
        @StringRes
        public static final int alexa_flip_auth_info = 1746;
        @StringRes
        public static final int alexa_flip_confirm = 1747;
        @StringRes
        public static final int alexa_flip_info = 1748;
        @StringRes
        public static final int alexa_flip_permission = 1749;
        @StringRes
        public static final int alexa_flip_refuse_auth = 1750;
        @StringRes
        public static final int alexa_flip_unbind_info = 1751;
        @StringRes
        public static final int alexa_guidance_tip = 1752;
        @StringRes
        public static final int alexa_how_to_link = 1753;
        @StringRes
        public static final int alexa_how_to_remove_link = 1754;
        @StringRes
        public static final int alexa_link_alexa_info = 1755;
        @StringRes
        public static final int alexa_link_fail = 1756;
        @StringRes
        public static final int alexa_link_success = 1757;
        @StringRes
        public static final int alexa_link_success_android = 1758;
        @StringRes
        public static final int alexa_login = 1759;
        @StringRes
        public static final int alexa_relink = 1760;
        @StringRes
        public static final int alexa_skill = 1761;
        @StringRes
        public static final int alexa_success_tip_content = 1762;
        @StringRes
        public static final int alexa_success_tip_title = 1763;
        @StringRes
        public static final int alexa_your_device_has_supported = 1764;
        /**
         * all, all_dev and all_dev_shared take 1765 to 1767 in that order, each name a prefix of
         * the next. They are distinct ids for distinct strings even though their names nest.
         */
        @StringRes
        public static final int all = 1765;
        @StringRes
        public static final int all_dev = 1766;
        @StringRes
        public static final int all_dev_shared = 1767;
        @StringRes
        public static final int already_add_dev = 1768;
        /**
         * Its prefix altert_ differs from alert_, so this constant lies at 1769, after
         * already_add_dev, and not among the alert_ entries at 1737 to 1744. A search for alert_
         * names will not turn it up.
         */
        @StringRes
        public static final int altert_title_bluetooth_permission = 1769;
        @StringRes
        public static final int ap_mode = 1770;
        /**
         * The numeric suffixes are compared as characters, not as numbers. api_state_code_100
         * (1771) precedes api_state_code_1055 (1772) because "100" is a prefix of "1055"; no
         * arithmetic on the suffix gives the id.
         */
        @StringRes
        public static final int api_state_code_100 = 1771;
        @StringRes
        public static final int api_state_code_1055 = 1772;
        @StringRes
        public static final int app_experience = 1773;
        @StringRes
        public static final int app_experience_debug = 1774;
        @StringRes
        public static final int app_experience_enterprise = 1775;
        @StringRes
        public static final int app_experience_timeout = 1776;
        /**
         * Each app_guide_ topic has its strings sorted by suffix, so comment, feedback and satis
         * form blocks at 1777–1779, 1780–1782 and 1783–1786. The satis block has four entries
         * because it also holds app_guide_satis_bad, which sorts first at 1783.
         */
        @StringRes
        public static final int app_guide_comment_content = 1777;
        @StringRes
        public static final int app_guide_comment_ok = 1778;
        @StringRes
        public static final int app_guide_comment_title = 1779;
        @StringRes
        public static final int app_guide_feedback_content = 1780;
        @StringRes
        public static final int app_guide_feedback_ok = 1781;
        @StringRes
        public static final int app_guide_feedback_title = 1782;
        @StringRes
        public static final int app_guide_satis_bad = 1783;
        @StringRes
        public static final int app_guide_satis_content = 1784;
        @StringRes
        public static final int app_guide_satis_ok = 1785;
        @StringRes
        public static final int app_guide_satis_title = 1786;
        @StringRes
        public static final int app_issue = 1787;
        @StringRes
        public static final int apply = 1788;
        @StringRes
        public static final int as_guest = 1789;
        @StringRes
        public static final int as_owner = 1790;
        @StringRes
        public static final int at_login_sns = 1791;
        @StringRes
        public static final int auto_discover_device = 1792;
        @StringRes
        public static final int autolock_delay_level_undefined = 1793;
        @StringRes
        public static final int before_add_activate_gateway = 1794;
        @StringRes
        public static final int biometric_finger_error_tip = 1795;
        /**
         * The ble_system_unbind_alert_ entries are ordered confirm_title (1796), message (1797),
         * new_message (1798) and title (1799). The alert's title therefore sits two away from its
         * message rather than next to it.
         */
        @StringRes
        public static final int ble_system_unbind_alert_confirm_title = 1796;
        @StringRes
        public static final int ble_system_unbind_alert_message = 1797;
        @StringRes
        public static final int ble_system_unbind_alert_new_message = 1798;
        @StringRes
        public static final int ble_system_unbind_alert_title = 1799;
        /**
         * The bleconfig_ strings run 1800 to 1806. bleconfig_scan_know_mesh_tip (1804) and its
         * _android variant (1805) are separate strings one apart, and
         * bleconfig_scan_unknow_mesh_tip (1806) follows them because 'u' sorts after 'k'. The
         * blex_ entries (1807–1809) come after the whole bleconfig_ run, since 'x' sorts after
         * 'c'.
         */
        @StringRes
        public static final int bleconfig_ble_not_open = 1800;
        @StringRes
        public static final int bleconfig_ble_scan = 1801;
        @StringRes
        public static final int bleconfig_ble_scan_tip = 1802;
        @StringRes
        public static final int bleconfig_open_gps_tip = 1803;
        @StringRes
        public static final int bleconfig_scan_know_mesh_tip = 1804;
        @StringRes
        public static final int bleconfig_scan_know_mesh_tip_android = 1805;
        @StringRes
        public static final int bleconfig_scan_unknow_mesh_tip = 1806;
        @StringRes
        public static final int blex_device_active_fail_front_error = 1807;
        @StringRes
        public static final int blex_device_active_fail_timeout = 1808;
        @StringRes
        public static final int blex_device_offline = 1809;
        @StringRes
        public static final int bluemesh_config_fail_tip = 1810;
        @StringRes
        public static final int bluemesh_deal_with = 1811;
        @StringRes
        public static final int bluemesh_device_add_group_full = 1812;
        @StringRes
        public static final int bluemesh_device_disconnect_tip = 1813;
        @StringRes
        public static final int bluemesh_lowpower_no_state = 1814;
        @StringRes
        public static final int bluemesh_please_open_bluetooth = 1815;
        @StringRes
        public static final int bluemesh_stop_config = 1816;
        /**
         * The bluetooth_ strings run from bluetooth_add at 1817 to bluetooth_scanningdevice at
         * 1836, and each _ex variant sits directly after its base name, for example bluetooth_off
         * at 1826 and bluetooth_off_ex at 1827. bluetoothdevicefound_devicename (1837) follows the
         * whole run, because '_' sorts below 'd'.
         */
        @StringRes
        public static final int bluetooth_add = 1817;
        @StringRes
        public static final int bluetooth_beadded = 1818;
        @StringRes
        public static final int bluetooth_dev = 1819;
        @StringRes
        public static final int bluetooth_failure = 1820;
        @StringRes
        public static final int bluetooth_firmware_downloadfailure = 1821;
        @StringRes
        public static final int bluetooth_firmware_upgrade = 1822;
        @StringRes
        public static final int bluetooth_firmware_upgradefailure = 1823;
        @StringRes
        public static final int bluetooth_notsupport = 1824;
        @StringRes
        public static final int bluetooth_notsupport_ex = 1825;
        @StringRes
        public static final int bluetooth_off = 1826;
        @StringRes
        public static final int bluetooth_off_ex = 1827;
        @StringRes
        public static final int bluetooth_on_add = 1828;
        @StringRes
        public static final int bluetooth_on_failure = 1829;
        @StringRes
        public static final int bluetooth_on_failure_ex = 1830;
        @StringRes
        public static final int bluetooth_on_ok = 1831;
        @StringRes
        public static final int bluetooth_on_ok_ex = 1832;
        @StringRes
        public static final int bluetooth_on_viewdevices = 1833;
        @StringRes
        public static final int bluetooth_pairing_instruction = 1834;
        @StringRes
        public static final int bluetooth_reconnection = 1835;
        @StringRes
        public static final int bluetooth_scanningdevice = 1836;
        @StringRes
        public static final int bluetoothdevicefound_devicename = 1837;
        @StringRes
        public static final int bluetoothdevicefound_list_ssid = 1838;
        @StringRes
        public static final int btn_more_device = 1839;
        @StringRes
        public static final int btn_title_try_again = 1840;
        @StringRes
        public static final int btn_tryagain = 1841;
        @StringRes
        public static final int btn_turn_on_bluetooth = 1842;
        @StringRes
        public static final int bule_light_on = 1843;
        @StringRes
        public static final int calm = 1844;
        /**
         * camera_permissions (1845) and its four suffixed names (1846–1849) come before
         * camera_permisssions_camera and camera_permisssions_privacy (1850, 1851). The extra 's'
         * in those two names places them after the whole camera_permissions group, because 'i'
         * sorts before 's'.
         */
        @StringRes
        public static final int camera_permissions = 1845;
        @StringRes
        public static final int camera_permissions_access = 1846;
        @StringRes
        public static final int camera_permissions_methods = 1847;
        @StringRes
        public static final int camera_permissions_settings = 1848;
        @StringRes
        public static final int camera_permissions_settings_manager = 1849;
        @StringRes
        public static final int camera_permisssions_camera = 1850;
        @StringRes
        public static final int camera_permisssions_privacy = 1851;
        @StringRes
        public static final int camera_settings_cam_info = 1852;
        @StringRes
        public static final int camera_settings_share_camera = 1853;
        @StringRes
        public static final int camera_settings_third_party_control_alexa = 1854;
        @StringRes
        public static final int camera_settings_third_party_control_assistant = 1855;
        @StringRes
        public static final int camera_settings_third_party_control_label = 1856;
        @StringRes
        public static final int camera_share_info = 1857;
        @StringRes
        public static final int camera_share_owner = 1858;
        @StringRes
        public static final int camera_share_remove = 1859;
        @StringRes
        public static final int camera_share_remove_confirm = 1860;
        @StringRes
        public static final int camera_share_send_enter_user_account = 1861;
        @StringRes
        public static final int camera_share_users = 1862;
        /**
         * The can_ names (1863–1865) come before cancel (1866) because '_' sorts before 'c'.
         * cancel and its three suffixed forms fill 1866 to 1869, then cannot_ (1870, 1871) and
         * cant_share_reason (1872) follow, because 'c' < 'n' < 't' at the fourth character.
         */
        @StringRes
        public static final int can_connect = 1863;
        @StringRes
        public static final int can_not_leave = 1864;
        @StringRes
        public static final int can_not_locate = 1865;
        @StringRes
        public static final int cancel = 1866;
        @StringRes
        public static final int cancel_connect = 1867;
        @StringRes
        public static final int cancel_tip = 1868;
        @StringRes
        public static final int cancel_upper_case = 1869;
        @StringRes
        public static final int cannot_input_empty_string = 1870;
        @StringRes
        public static final int cannot_load_image = 1871;
        @StringRes
        public static final int cant_share_reason = 1872;
        @StringRes
        public static final int change = 1873;
        @StringRes
        public static final int change_wifi_title = 1874;
        @StringRes
        public static final int check_family = 1875;
        @StringRes
        public static final int check_firmware_update = 1876;
        @StringRes
        public static final int check_update = 1877;
        @StringRes
        public static final int checking = 1878;
        @StringRes
        public static final int cheerful = 1879;
        @StringRes
        public static final int child_lock = 1880;
        /**
         * choose is the last string constant, at 1881.
         */
        @StringRes
        public static final int choose = 1881;
    }

    /**
     * Styleable IDs run 6220 to 6246, 27 entries, one apart. They start directly after the last
     * style value. The text before the first underscore groups entries by view, such as
     * DorbevoProgressBar_ or Title_bar_, but the numbering does not restart per group.
     * Title_bar_backImg is 6235, just after DorbevoProgressBar_dorbevo_theme_mode at 6234.
     */
    public static final class styleable {
        /**
         * These values do not start at zero within a view's group;
         * DorbevoColorPickerView_enableAlpha is already 6220. Each value is unique across the file,
         * so it serves as a key for one attribute. It is not an offset counted from the start of
         * its group.
         */
        @StyleableRes
        public static final int DorbevoColorPickerView_enableAlpha = 6220;
        @StyleableRes
        public static final int DorbevoColorPickerView_enableBrightness = 6221;
        @StyleableRes
        public static final int DorbevoColorPickerView_onlyUpdateOnTouchEventUp = 6222;
        @StyleableRes
        public static final int DorbevoColorPickerView_selectorRadiusPx = 6223;
        @StyleableRes
        public static final int DorbevoColorPickerView_selectorStrokeWidth = 6224;
        /**
         * This group has a single attribute, so it takes the one value, 6225, between the five
         * entries that end at 6224 and the nine that start at 6226.
         */
        @StyleableRes
        public static final int DorbevoInputFrameView_dorbevo_home = 6225;
        /**
         * The nine DorbevoProgressBar_ entries take 6226 to 6234, in character-code order of the
         * text after the prefix. For example, dorbevo_backgroud_color sorts before
         * dorbevo_circle_color because 'b' comes before 'c'.
         */
        @StyleableRes
        public static final int DorbevoProgressBar_dorbevo_backgroud_color = 6226;
        @StyleableRes
        public static final int DorbevoProgressBar_dorbevo_circle_color = 6227;
        @StyleableRes
        public static final int DorbevoProgressBar_dorbevo_circle_radius = 6228;
        @StyleableRes
        public static final int DorbevoProgressBar_dorbevo_offline_color = 6229;
        @StyleableRes
        public static final int DorbevoProgressBar_dorbevo_progress_color = 6230;
        /**
         * dorbevo_progress_max (6231) comes before dorbevo_progress_min (6232) because 'a' sorts
         * before 'i'. The pair is one apart but in the reverse of the usual min-then-max order, so
         * check the name rather than assuming that the lower id is the minimum.
         */
        @StyleableRes
        public static final int DorbevoProgressBar_dorbevo_progress_max = 6231;
        @StyleableRes
        public static final int DorbevoProgressBar_dorbevo_progress_min = 6232;
        @StyleableRes
        public static final int DorbevoProgressBar_dorbevo_stroke_width = 6233;
        @StyleableRes
        public static final int DorbevoProgressBar_dorbevo_theme_mode = 6234;
        @StyleableRes
        public static final int Title_bar_backImg = 6235;
        @StyleableRes
        public static final int Title_bar_commonLayout = 6236;
        @StyleableRes
        public static final int Title_bar_rightImg = 6237;
        /**
         * The twelve Title_bar_ entries take 6235 to 6246. setStatusBar (6238) precedes showBack
         * (6239) and showRightImg (6240) because 'e' sorts before 'h' after the shared 's'.
         */
        @StyleableRes
        public static final int Title_bar_setStatusBar = 6238;
        @StyleableRes
        public static final int Title_bar_showBack = 6239;
        @StyleableRes
        public static final int Title_bar_showRightImg = 6240;
        @StyleableRes
        public static final int Title_bar_textSize = 6241;
        @StyleableRes
        public static final int Title_bar_textStylebold = 6242;
        @StyleableRes
        public static final int Title_bar_titleBarBgColor = 6243;
        @StyleableRes
        public static final int Title_bar_titleColor = 6244;
        @StyleableRes
        public static final int Title_bar_titleText = 6245;
        /**
         * titlebol (6246) comes after titleText (6245) because the lowercase 'b' sorts after the
         * uppercase 'T'. It is the last styleable value, and the last value in the file.
         */
        @StyleableRes
        public static final int Title_bar_titlebol = 6246;
    }


    /**
     * 235 drawable constants, 724 to 958, one apart. The first, active at 724, is one above the
     * last dimen, ty_theme_dimen_t9_p at 723, so the dimen and drawable values form one unbroken
     * run from 637 to 958 across the two classes.
     */
    public static final class drawable {

        /**
         * Eight names, active, calm, cheerful, floating, focused, natural, playful and romantic,
         * each have three drawables in a row: the base, the _select form and the
         * _theme_select_state form. For example, calm is 753, calm_select 754 and
         * calm_theme_select_state 755. Within these triples, the base plus one gives _select and
         * the base plus two gives _theme_select_state.
         */
        @DrawableRes
public static final int active=724;
        @DrawableRes
public static final int active_select=725;
        @DrawableRes
public static final int active_theme_select_state=726;
        @DrawableRes
public static final int add=727;
        @DrawableRes
public static final int add_black=728;
        @DrawableRes
public static final int add_device=729;
        @DrawableRes
public static final int add_device_success=730;
        @DrawableRes
public static final int add_power_strip=731;
        @DrawableRes
public static final int bg_text_bts=732;
        @DrawableRes
public static final int bluetooth=733;
        @DrawableRes
public static final int bluetooth_loading=734;
        @DrawableRes
public static final int button_auto_round_blue_state=735;
        @DrawableRes
public static final int button_auto_round_white_state=736;
        @DrawableRes
public static final int button_black_state_list_radius=737;
        @DrawableRes
public static final int button_black_state_list_radius_22=738;
        @DrawableRes
public static final int button_blue_state_list=739;
        @DrawableRes
public static final int button_blue_state_list_radius=740;
        @DrawableRes
public static final int button_blue_state_list_radius_18=741;
        /**
         * The numeric suffix on the button_ names sorts as text. button_blue_state_list_radius_18
         * (741) and _22 (742) therefore come before _5 (743), and the plain _radius form at 740
         * precedes all three.
         */
        @DrawableRes
public static final int button_blue_state_list_radius_22=742;
        @DrawableRes
public static final int button_blue_state_list_radius_5=743;
        @DrawableRes
public static final int button_doorbell_pair_bg=744;
        @DrawableRes
public static final int button_gray_home_state_list_radius_22=745;
        @DrawableRes
public static final int button_new_blue_state_list_radius_22=746;
        @DrawableRes
public static final int button_round_blue_state_15=747;
        @DrawableRes
public static final int button_round_device_state_10=748;
        @DrawableRes
public static final int button_round_dorbevo_blue_state=749;
        @DrawableRes
public static final int button_round_white_state=750;
        @DrawableRes
public static final int button_round_white_state_15=751;
        @DrawableRes
public static final int button_white_state_list_radius=752;
        @DrawableRes
public static final int calm=753;
        @DrawableRes
public static final int calm_select=754;
        @DrawableRes
public static final int calm_theme_select_state=755;
        /**
         * The three center_ families each have a plain entry, a _blue entry and a _state_list
         * entry, in that order: center_add_device at 756–758, center_create_group at 759–761 and
         * center_manage_home at 762–764.
         */
        @DrawableRes
public static final int center_add_device=756;
        @DrawableRes
public static final int center_add_device_blue=757;
        @DrawableRes
public static final int center_add_device_state_list=758;
        @DrawableRes
public static final int center_create_group=759;
        @DrawableRes
public static final int center_create_group_blue=760;
        @DrawableRes
public static final int center_create_group_state_list=761;
        @DrawableRes
public static final int center_manage_home=762;
        @DrawableRes
public static final int center_manage_home_blue=763;
        @DrawableRes
public static final int center_manage_home_state_list=764;
        @DrawableRes
public static final int cfgnw_ic_device_pet_feeder_name_icon=765;
        /**
         * checkbox_round_normal, _selected and _selector take 766 to 768. _selected and _selector
         * differ only in their last letters, so a slip between them still compiles and yields the
         * neighbouring id.
         */
        @DrawableRes
public static final int checkbox_round_normal=766;
        @DrawableRes
public static final int checkbox_round_selected=767;
        @DrawableRes
public static final int checkbox_round_selector=768;
        @DrawableRes
public static final int cheerful=769;
        @DrawableRes
public static final int cheerful_select=770;
        @DrawableRes
public static final int cheerful_theme_select_state=771;
        @DrawableRes
public static final int circle=772;
        @DrawableRes
public static final int circle_border=773;
        @DrawableRes
public static final int circle_selected=774;
        @DrawableRes
public static final int close_icon_black=775;
        @DrawableRes
public static final int close_icon_state_list=776;
        @DrawableRes
public static final int define_white=777;
        @DrawableRes
public static final int delete=778;
        @DrawableRes
public static final int delete_blue_dorbevo=779;
        @DrawableRes
public static final int delete_dorbevo=780;
        @DrawableRes
public static final int delete_state_list=781;
        @DrawableRes
public static final int delete_white=782;
        @DrawableRes
public static final int device_loop_time=783;
        @DrawableRes
public static final int device_plug_turn_off=784;
        @DrawableRes
public static final int device_plug_turn_on=785;
        /**
         * device_schedule_ and device_timer_ each form a triple of black, blue and
         * icon_state_list, at 786–788 and 789–791. In both triples the state-list entry is the
         * third, two above the black entry.
         */
        @DrawableRes
public static final int device_schedule_black=786;
        @DrawableRes
public static final int device_schedule_blue=787;
        @DrawableRes
public static final int device_schedule_icon_state_list=788;
        @DrawableRes
public static final int device_timer_black=789;
        @DrawableRes
public static final int device_timer_blue=790;
        @DrawableRes
public static final int device_timer_icon_state_list=791;
        /**
         * The eye_ drawables do not alternate by state. eye_close (792) and eye_close_gray (793)
         * come first, then two icon_state_list names at 794 and 795 whose middle word starts with
         * 'd', and then eye_open (796) and eye_open_gray (797), because 'd' sorts between 'c' and
         * 'o'.
         */
        @DrawableRes
public static final int eye_close=792;
        @DrawableRes
public static final int eye_close_gray=793;
        @DrawableRes
public static final int eye_dorbevo_close_icon_state_list=794;
        @DrawableRes
public static final int eye_dorbevo_open_icon_state_list=795;
        @DrawableRes
public static final int eye_open=796;
        @DrawableRes
public static final int eye_open_gray=797;
        @DrawableRes
public static final int floating=798;
        @DrawableRes
public static final int floating_select=799;
        @DrawableRes
public static final int floating_theme_select_state=800;
        @DrawableRes
public static final int focused=801;
        @DrawableRes
public static final int focused_select=802;
        @DrawableRes
public static final int focused_theme_select_state=803;
        @DrawableRes
public static final int home_plug_icon=804;
        @DrawableRes
public static final int home_toggle_down_black=805;
        @DrawableRes
public static final int home_toggle_up_black=806;
        @DrawableRes
public static final int hub_home=807;
        @DrawableRes
public static final int ic_airpurifier=808;
        @DrawableRes
public static final int ic_illus_connect_feeder_power=809;
        @DrawableRes
public static final int ic_public_arrow_right_off=810;
        @DrawableRes
public static final int ic_public_copy_on=811;
        @DrawableRes
public static final int ic_public_nodata=812;
        @DrawableRes
public static final int img=813;
        @DrawableRes
public static final int input_wifi_24g_5g=814;
        @DrawableRes
public static final int item_bluetooth_state_list_radius=815;
        @DrawableRes
public static final int item_new_blue_state_list_radius=816;
        @DrawableRes
public static final int item_offline_state_list_radius=817;
        @DrawableRes
public static final int item_white_state_list_radius=818;
        @DrawableRes
public static final int kitchen_plug_icon=819;
        @DrawableRes
public static final int lamp_action_bg=820;
        @DrawableRes
public static final int lamp_bright=821;
        @DrawableRes
public static final int lamp_color_picker=822;
        /**
         * lamp_colour_center, _left and _right (823–825) and lamp_white_center, _left and _right
         * (846–848) share their names with the color constants at 50–52 and 58–60.
         * R2.drawable.lamp_colour_center is 823 while R2.color.lamp_colour_center is 50; these are
         * different ids, chosen by the nested class in the reference.
         */
        @DrawableRes
public static final int lamp_colour_center=823;
        @DrawableRes
public static final int lamp_colour_left=824;
        @DrawableRes
public static final int lamp_colour_right=825;
        @DrawableRes
public static final int lamp_dark=826;
        @DrawableRes
public static final int lamp_saturation=827;
        @DrawableRes
public static final int lamp_saturation_black=828;
        @DrawableRes
public static final int lamp_saturation_moon=829;
        @DrawableRes
public static final int lamp_schedule_action=830;
        @DrawableRes
public static final int lamp_schedule_blue=831;
        @DrawableRes
public static final int lamp_schedule_gray=832;
        @DrawableRes
public static final int lamp_schedule_icon_state_list=833;
        @DrawableRes
public static final int lamp_schedule_wake_up=834;
        @DrawableRes
public static final int lamp_schedule_white=835;
        /**
         * lamp_shedule_sleep_tight (836) follows lamp_schedule_white (835) because, after lamp_s,
         * 'h' sorts after 'c'. Its place next to the lamp_schedule_ group comes from spelling
         * alone; lamp_sleep_tight_bg (837) and lamp_sun (838) follow it for the same reason.
         */
        @DrawableRes
public static final int lamp_shedule_sleep_tight=836;
        @DrawableRes
public static final int lamp_sleep_tight_bg=837;
        @DrawableRes
public static final int lamp_sun=838;
        @DrawableRes
public static final int lamp_theme_icon_state_list=839;
        @DrawableRes
public static final int lamp_theme_selected=840;
        @DrawableRes
public static final int lamp_theme_unselected=841;
        @DrawableRes
public static final int lamp_themes_blue=842;
        @DrawableRes
public static final int lamp_themes_gray=843;
        @DrawableRes
public static final int lamp_themes_white=844;
        @DrawableRes
public static final int lamp_wakeup_shedule_bg=845;
        @DrawableRes
public static final int lamp_white_center=846;
        @DrawableRes
public static final int lamp_white_left=847;
        @DrawableRes
public static final int lamp_white_right=848;
        @DrawableRes
public static final int left_arrow_blue=849;
        @DrawableRes
public static final int left_arrow_gray=850;
        @DrawableRes
public static final int left_arrow_icon_state_list=851;
        @DrawableRes
public static final int left_arrow_white=852;
        @DrawableRes
public static final int left_arrow_white_icon_state_list=853;
        @DrawableRes
public static final int light_bulb_icon_add=854;
        @DrawableRes
public static final int light_bulb_icon_name=855;
        @DrawableRes
public static final int light_reset_step1=856;
        @DrawableRes
public static final int light_reset_step2=857;
        @DrawableRes
public static final int light_reset_step3=858;
        @DrawableRes
public static final int light_reset_step4=859;
        @DrawableRes
public static final int loading_anim=860;
        /**
         * The twelve loading_gif_ frames take 861 to 872 in text order of their numbers:
         * loading_gif_1 is 861, then 10, 11 and 12 at 862–864, and loading_gif_2 only at 865. A
         * frame's id cannot be computed as loading_gif_1 plus N minus one; each frame must be
         * named.
         */
        @DrawableRes
public static final int loading_gif_1=861;
        @DrawableRes
public static final int loading_gif_10=862;
        @DrawableRes
public static final int loading_gif_11=863;
        @DrawableRes
public static final int loading_gif_12=864;
        @DrawableRes
public static final int loading_gif_2=865;
        @DrawableRes
public static final int loading_gif_3=866;
        @DrawableRes
public static final int loading_gif_4=867;
        @DrawableRes
public static final int loading_gif_5=868;
        @DrawableRes
public static final int loading_gif_6=869;
        @DrawableRes
public static final int loading_gif_7=870;
        @DrawableRes
public static final int loading_gif_8=871;
        @DrawableRes
public static final int loading_gif_9=872;
        @DrawableRes
public static final int menu_add_blue=873;
        @DrawableRes
public static final int menu_add_white=874;
        @DrawableRes
public static final int menu_bar_add_icon_state_list=875;
        @DrawableRes
public static final int menu_bar_finish_black=876;
        @DrawableRes
public static final int menu_bar_setting_black=877;
        @DrawableRes
public static final int menu_bar_setting_blue=878;
        @DrawableRes
public static final int menu_bar_setting_white=879;
        @DrawableRes
public static final int menu_finish_blue=880;
        @DrawableRes
public static final int menu_finish_icon_state_list=881;
        @DrawableRes
public static final int menu_finish_white=882;
        @DrawableRes
public static final int menu_finish_white_icon_state_list=883;
        @DrawableRes
public static final int menu_setting_icon_state_list=884;
        @DrawableRes
public static final int menu_setting_white_icon_state_list=885;
        @DrawableRes
public static final int modify=886;
        @DrawableRes
public static final int natural=887;
        @DrawableRes
public static final int natural_select=888;
        @DrawableRes
public static final int natural_theme_select_state=889;
        @DrawableRes
public static final int dorbevo_home_air_purifier_net=890;
        @DrawableRes
public static final int dorbevo_home_plug_net=891;
        @DrawableRes
public static final int dorbevo_lamp=892;
        @DrawableRes
public static final int dorbevo_pair_mode_air_purifier=893;
        @DrawableRes
public static final int dorbevo_plug=894;
        @DrawableRes
public static final int off=895;
        @DrawableRes
public static final int on=896;
        @DrawableRes
public static final int pet_feeder_rename_icon=897;
        @DrawableRes
public static final int pet_feeder_reset_step1=898;
        @DrawableRes
public static final int pet_feeder_reset_step2=899;
        @DrawableRes
public static final int playful=900;
        @DrawableRes
public static final int playful_select=901;
        @DrawableRes
public static final int playful_theme_select_state=902;
        @DrawableRes
public static final int power_strip_bg=903;
        @DrawableRes
public static final int power_strip_name=904;
        @DrawableRes
public static final int power_strip_name_blue=905;
        @DrawableRes
public static final int power_strip_plug=906;
        /**
         * power_strip_reset_step2 to step4 take 907 to 909. The step number is a single digit at
         * the end of each name, so the ids rise in step order here.
         */
        @DrawableRes
public static final int power_strip_reset_step2=907;
        @DrawableRes
public static final int power_strip_reset_step3=908;
        @DrawableRes
public static final int power_strip_reset_step4=909;
        @DrawableRes
public static final int power_strip_usb=910;
        /**
         * reset_step1 to reset_step4 take 911 to 914, one apart in step order, because all four
         * step numbers are single digits.
         */
        @DrawableRes
public static final int reset_step1=911;
        @DrawableRes
public static final int reset_step2=912;
        @DrawableRes
public static final int reset_step3=913;
        @DrawableRes
public static final int reset_step4=914;
        @DrawableRes
public static final int romantic=915;
        @DrawableRes
public static final int romantic_select=916;
        @DrawableRes
public static final int romantic_theme_select_state=917;
        /**
         * The router_ drawables, 918 to 930, come in four numbered sets of 4, 2, 3 and 4 images.
         * The sets are ordered by the text between router_ and the trailing number, and within a
         * set the number rises by one with the id; the second set, for example, is 922 and 923.
         */
        @DrawableRes
public static final int router_asus_1=918;
        @DrawableRes
public static final int router_asus_2=919;
        @DrawableRes
public static final int router_asus_3=920;
        @DrawableRes
public static final int router_asus_4=921;
        @DrawableRes
public static final int router_dlink_1=922;
        @DrawableRes
public static final int router_dlink_2=923;
        @DrawableRes
public static final int router_netgear_1=924;
        @DrawableRes
public static final int router_netgear_2=925;
        @DrawableRes
public static final int router_netgear_3=926;
        @DrawableRes
public static final int router_tplink_1=927;
        @DrawableRes
public static final int router_tplink_2=928;
        @DrawableRes
public static final int router_tplink_3=929;
        @DrawableRes
public static final int router_tplink_4=930;
        @DrawableRes
public static final int schedule_action=931;
        @DrawableRes
public static final int schedule_period=932;
        @DrawableRes
public static final int schedule_power_strip=933;
        @DrawableRes
public static final int schedule_travel=934;
        @DrawableRes
public static final int search_country=935;
        @DrawableRes
public static final int seek_style=936;
        @DrawableRes
public static final int select_24g_wifi=937;
        @DrawableRes
public static final int setting_item_state_list=938;
        /**
         * status_complete, status_failed and status_loading take 939 to 941 in alphabetical order,
         * not in any order of progress.
         */
        @DrawableRes
public static final int status_complete=939;
        @DrawableRes
public static final int status_failed=940;
        @DrawableRes
public static final int status_loading=941;
        @DrawableRes
public static final int support_alexa=942;
        @DrawableRes
public static final int support_google=943;
        @DrawableRes
public static final int theme_add=944;
        @DrawableRes
public static final int theme_modify=945;
        @DrawableRes
public static final int theme_pack_up=946;
        @DrawableRes
public static final int title_dorbevo=947;
        @DrawableRes
public static final int ty_lamp=948;
        @DrawableRes
public static final int ty_pet=949;
        @DrawableRes
public static final int ty_plug=950;
        @DrawableRes
public static final int ty_power_strip=951;
        @DrawableRes
public static final int user=952;
        @DrawableRes
public static final int wifi_phone_cover=953;
        @DrawableRes
public static final int yrxipc_dorbevo_left_arrow_icon_state_list=954;
        @DrawableRes
public static final int yrxtuya_left_arrow_black=955;
        @DrawableRes
public static final int yrxtuya_left_arrow_blue=956;
        @DrawableRes
public static final int yrxtuya_round_background_button=957;
        /**
         * yrxtuya_wrong_device at 958 is the last drawable. The id class begins at 1366.
         */
        @DrawableRes
public static final int yrxtuya_wrong_device=958;
    }

    /**
     * 112 view id constants, 1366 to 1477, one apart. Names made of tv followed by an uppercase
     * letter take 1366 to 1430, tv_ names take 1431 to 1449, and tvlampSpeed1 and tvlampSpeed2
     * follow at 1450 and 1451, because an uppercase letter sorts before '_', which sorts before a
     * lowercase letter.
     */
    public static final class id {

        @IdRes
public static final int tvLoopTimerOffTitle=1366;
        @IdRes
public static final int tvLoopTimerOnTitle=1367;
        @IdRes
public static final int tvMac=1368;
        @IdRes
public static final int tvMark=1369;
        @IdRes
public static final int tvMemberAccess=1370;
        @IdRes
public static final int tvMemberSharedDevice=1371;
        @IdRes
public static final int tvMessage=1372;
        @IdRes
public static final int tvModify=1373;
        @IdRes
public static final int tvName=1374;
        @IdRes
public static final int tvNickName=1375;
        @IdRes
public static final int tvNoDevice=1376;
        @IdRes
public static final int tvNum=1377;
        @IdRes
public static final int tvOffline=1378;
        @IdRes
public static final int tvOption=1379;
        @IdRes
public static final int tvPair=1380;
        /**
         * Each plug's label id and timer id are adjacent. For these four plugs, tvPlugN is 1379 +
         * 2N and tvPlugNTimer is one more; for example tvPlug3 is 1385 and tvPlug3Timer is 1386.
         */
        @IdRes
public static final int tvPlug1=1381;
        @IdRes
public static final int tvPlug1Timer=1382;
        @IdRes
public static final int tvPlug2=1383;
        @IdRes
public static final int tvPlug2Timer=1384;
        @IdRes
public static final int tvPlug3=1385;
        @IdRes
public static final int tvPlug3Timer=1386;
        @IdRes
public static final int tvPlug4=1387;
        @IdRes
public static final int tvPlug4Timer=1388;
        @IdRes
public static final int tvPowerTitle=1389;
        @IdRes
public static final int tvPrivacy=1390;
        @IdRes
public static final int tvReset=1391;
        @IdRes
public static final int tvResetFactory=1392;
        @IdRes
public static final int tvResetState=1393;
        @IdRes
public static final int tvResetStep1=1394;
        @IdRes
public static final int tvResetStep2=1395;
        @IdRes
public static final int tvRight=1396;
        /**
         * tvRouterConfigureBottomTip_1 and _2 (1397, 1398) come before the four Step_ ids
         * (1399–1402) and TopTip_1 (1403), following the letters B, S and T.
         */
        @IdRes
public static final int tvRouterConfigureBottomTip_1=1397;
        @IdRes
public static final int tvRouterConfigureBottomTip_2=1398;
        @IdRes
public static final int tvRouterConfigureStep_1=1399;
        @IdRes
public static final int tvRouterConfigureStep_2=1400;
        @IdRes
public static final int tvRouterConfigureStep_3=1401;
        @IdRes
public static final int tvRouterConfigureStep_4=1402;
        @IdRes
public static final int tvRouterConfigureTopTip_1=1403;
        @IdRes
public static final int tvRouterLink=1404;
        @IdRes
public static final int tvRouterSettingTip=1405;
        /**
         * The five tvScanFailedGuideInfo ids take 1406 to 1410; with single-digit suffixes, the id
         * for info N is 1405 + N.
         */
        @IdRes
public static final int tvScanFailedGuideInfo1=1406;
        @IdRes
public static final int tvScanFailedGuideInfo2=1407;
        @IdRes
public static final int tvScanFailedGuideInfo3=1408;
        @IdRes
public static final int tvScanFailedGuideInfo4=1409;
        @IdRes
public static final int tvScanFailedGuideInfo5=1410;
        @IdRes
public static final int tvScheduleInfo=1411;
        @IdRes
public static final int tvShareDeviceUserLabel=1412;
        @IdRes
public static final int tvShareUserName=1413;
        /**
         * tvScheduleInfo (1411) and tvShedule (1414) are different ids three apart. The similar
         * spellings let either one compile in place of the other.
         */
        @IdRes
public static final int tvShedule=1414;
        @IdRes
public static final int tvStep1info1=1415;
        @IdRes
public static final int tvSupportEmail=1416;
        @IdRes
public static final int tvSupportThirdTitle=1417;
        @IdRes
public static final int tvSwitch=1418;
        @IdRes
public static final int tvTheme=1419;
        @IdRes
public static final int tvThemes=1420;
        @IdRes
public static final int tvTimerSelect=1421;
        @IdRes
public static final int tvTip=1422;
        @IdRes
public static final int tvTitle=1423;
        @IdRes
public static final int tvToLabel=1424;
        @IdRes
public static final int tvTopDes=1425;
        @IdRes
public static final int tvTopInfo=1426;
        @IdRes
public static final int tvTopInfoScan=1427;
        @IdRes
public static final int tvTopTip=1428;
        @IdRes
public static final int tvTurnOffTime=1429;
        @IdRes
public static final int tvUsb=1430;
        /**
         * tv_1 to tv_4 take 1431 to 1434 and are the first of the tv_ names, because digits sort
         * before letters.
         */
        @IdRes
public static final int tv_1=1431;
        @IdRes
public static final int tv_2=1432;
        @IdRes
public static final int tv_3=1433;
        @IdRes
public static final int tv_4=1434;
        @IdRes
public static final int tv_change_wifi=1435;
        @IdRes
public static final int tv_content=1436;
        @IdRes
public static final int tv_key=1437;
        @IdRes
public static final int tv_no_data=1438;
        @IdRes
public static final int tv_num1=1439;
        @IdRes
public static final int tv_num2=1440;
        @IdRes
public static final int tv_step1=1441;
        @IdRes
public static final int tv_step2=1442;
        @IdRes
public static final int tv_step3=1443;
        @IdRes
public static final int tv_step4=1444;
        @IdRes
public static final int tv_tip=1445;
        @IdRes
public static final int tv_title=1446;
        @IdRes
public static final int tv_value=1447;
        @IdRes
public static final int tv_wifi_hz=1448;
        @IdRes
public static final int tv_wifi_name=1449;
        @IdRes
public static final int tvlampSpeed1=1450;
        @IdRes
public static final int tvlampSpeed2=1451;
        @IdRes
public static final int vConfirm=1452;
        @IdRes
public static final int vDelete=1453;
        @IdRes
public static final int vDividerLine=1454;
        @IdRes
public static final int vItemScheduleCenter=1455;
        @IdRes
public static final int vLine=1456;
        @IdRes
public static final int vLine1=1457;
        @IdRes
public static final int vLineBottom=1458;
        /**
         * vLineBottom (1458) and vLineButtom (1459) are two separate, adjacent ids. A reference to
         * one does not reach the view registered under the other.
         */
        @IdRes
public static final int vLineButtom=1459;
        @IdRes
public static final int vLineGuest=1460;
        @IdRes
public static final int vLineOwer=1461;
        @IdRes
public static final int vLineTop=1462;
        @IdRes
public static final int vRouterLinkContainer=1463;
        @IdRes
public static final int vSwitch=1464;
        @IdRes
public static final int viewpager=1465;
        @IdRes
public static final int vpSwitchType=1466;
        @IdRes
public static final int webView=1467;
        /**
         * Each wheel pair keeps Hour before Minutes, one apart: wheelCsFromStart at 1468/1469,
         * wheelCsToStart at 1470/1471, wheelCtStart at 1472/1473 and wheelStart at 1474/1475. The
         * From pair precedes the To pair because 'F' sorts before 'T'.
         */
        @IdRes
public static final int wheelCsFromStartHour=1468;
        @IdRes
public static final int wheelCsFromStartMinutes=1469;
        @IdRes
public static final int wheelCsToStartHour=1470;
        @IdRes
public static final int wheelCsToStartMinutes=1471;
        @IdRes
public static final int wheelCtStartHour=1472;
        @IdRes
public static final int wheelCtStartMinutes=1473;
        @IdRes
public static final int wheelStartHour=1474;
        @IdRes
public static final int wheelStartMinutes=1475;
        /**
         * white_btright (1476) and white_saturation (1477) close the id class.
         */
        @IdRes
public static final int white_btright=1476;
        @IdRes
public static final int white_saturation=1477;
    }


  /**
   * 217 color constants, 34 to 250, one apart. They are the lowest values in R2, and the extra
   * spaces before the equals signs only align the columns.
   */
  public static final class color {
    @ColorRes public static final int app_bg_color           = 34;
    @ColorRes public static final int background             = 35;
    @ColorRes public static final int background_dorbevo       = 36;
    @ColorRes public static final int black_333333           = 37;
    @ColorRes public static final int button_cancel_bg       = 38;
    @ColorRes public static final int device_item_bg         = 39;
    /**
     * device_offfline (40) and device_offline (41) are separate, adjacent constants, so a
     * reference picks one id or the other depending on the spelling. The colors
     * lamp_color_offfline (49), lamp_offfline (53), lamp_offfline_help (54) and lamp_tv_offfline
     * (57) use the triple-f spelling as declared.
     */
    @ColorRes public static final int device_offfline        = 40;
    @ColorRes public static final int device_offline         = 41;
    @ColorRes public static final int divider_thin           = 42;
    /**
     * gray_ and grey_ are different prefixes, so gray_9a9a9a (43), gray_white (44) and grey_999999
     * (45) are three separate constants.
     */
    @ColorRes public static final int gray_9a9a9a            = 43;
    @ColorRes public static final int gray_white             = 44;
    @ColorRes public static final int grey_999999            = 45;
    @ColorRes public static final int home_device_name       = 46;
    @ColorRes public static final int home_index_bg_start_color = 47;
    @ColorRes public static final int lamp_background        = 48;
    @ColorRes public static final int lamp_color_offfline    = 49;
    @ColorRes public static final int lamp_colour_center     = 50;
    @ColorRes public static final int lamp_colour_left       = 51;
    @ColorRes public static final int lamp_colour_right      = 52;
    @ColorRes public static final int lamp_offfline          = 53;
    @ColorRes public static final int lamp_offfline_help     = 54;
    @ColorRes public static final int lamp_theme_text        = 55;
    @ColorRes public static final int lamp_theme_unselected  = 56;
    @ColorRes public static final int lamp_tv_offfline       = 57;
    @ColorRes public static final int lamp_white_center      = 58;
    @ColorRes public static final int lamp_white_left        = 59;
    @ColorRes public static final int lamp_white_right       = 60;
    @ColorRes public static final int list_bg_color          = 61;
    @ColorRes public static final int list_line_color        = 62;
    @ColorRes public static final int list_primary_color     = 63;
    @ColorRes public static final int list_secondary_color   = 64;
    @ColorRes public static final int list_select_color      = 65;
    @ColorRes public static final int list_sub_color         = 66;
    @ColorRes public static final int navbar_bg_color        = 67;
    @ColorRes public static final int navbar_font_color      = 68;
    @ColorRes public static final int dorbevo_action_bg        = 69;
    @ColorRes public static final int dorbevo_add_ipc_bg       = 70;
    @ColorRes public static final int dorbevo_bell_calling     = 71;
    @ColorRes public static final int dorbevo_bell_calling_living = 72;
    @ColorRes public static final int dorbevo_button_bg        = 73;
    @ColorRes public static final int dorbevo_button_edit_gray = 74;
    @ColorRes public static final int dorbevo_button_gray      = 75;
    @ColorRes public static final int dorbevo_cam_bg           = 76;
    @ColorRes public static final int dorbevo_cloud_storage_bg = 77;
    @ColorRes public static final int dorbevo_dialog_line      = 78;
    @ColorRes public static final int dorbevo_gateway_bar      = 79;
    @ColorRes public static final int dorbevo_gray_1           = 80;
    @ColorRes public static final int dorbevo_gray_3           = 81;
    @ColorRes public static final int dorbevo_gray_tran1       = 82;
    @ColorRes public static final int dorbevo_home_backgroud   = 83;
    @ColorRes public static final int dorbevo_hub_offline_bg   = 84;
    @ColorRes public static final int dorbevo_hub_online_bg    = 85;
    @ColorRes public static final int dorbevo_hub_scan_bg      = 86;
    @ColorRes public static final int dorbevo_read_hint        = 87;
    @ColorRes public static final int dorbevo_sleep_tight_bg   = 88;
    @ColorRes public static final int dorbevo_sort_line        = 89;
    @ColorRes public static final int dorbevo_splah_bg         = 90;
    @ColorRes public static final int dorbevo_spotlight_bg     = 91;
    @ColorRes public static final int dorbevo_text_666666      = 92;
    @ColorRes public static final int dorbevo_text_aaaaaa      = 93;
    @ColorRes public static final int dorbevo_text_assistant   = 94;
    @ColorRes public static final int dorbevo_text_assistant1  = 95;
    /**
     * Because the names sort as strings, dorbevo_text_assistant10 (96) comes right after
     * dorbevo_text_assistant1 (95), and dorbevo_text_assistant2 only appears at 106. An id cannot be
     * worked out from the number in the name, for example as 95 plus N.
     */
    @ColorRes public static final int dorbevo_text_assistant10 = 96;
    @ColorRes public static final int dorbevo_text_assistant11 = 97;
    @ColorRes public static final int dorbevo_text_assistant12 = 98;
    @ColorRes public static final int dorbevo_text_assistant13 = 99;
    @ColorRes public static final int dorbevo_text_assistant14 = 100;
    @ColorRes public static final int dorbevo_text_assistant15 = 101;
    @ColorRes public static final int dorbevo_text_assistant16 = 102;
    @ColorRes public static final int dorbevo_text_assistant17 = 103;
    @ColorRes public static final int dorbevo_text_assistant18 = 104;
    @ColorRes public static final int dorbevo_text_assistant19 = 105;
    @ColorRes public static final int dorbevo_text_assistant2  = 106;
    @ColorRes public static final int dorbevo_text_assistant20 = 107;
    @ColorRes public static final int dorbevo_text_assistant21 = 108;
    @ColorRes public static final int dorbevo_text_assistant22 = 109;
    @ColorRes public static final int dorbevo_text_assistant23 = 110;
    @ColorRes public static final int dorbevo_text_assistant24 = 111;
    @ColorRes public static final int dorbevo_text_assistant25 = 112;
    @ColorRes public static final int dorbevo_text_assistant26 = 113;
    @ColorRes public static final int dorbevo_text_assistant27 = 114;
    @ColorRes public static final int dorbevo_text_assistant28 = 115;
    @ColorRes public static final int dorbevo_text_assistant29 = 116;
    @ColorRes public static final int dorbevo_text_assistant3  = 117;
    @ColorRes public static final int dorbevo_text_assistant30 = 118;
    @ColorRes public static final int dorbevo_text_assistant31 = 119;
    @ColorRes public static final int dorbevo_text_assistant4  = 120;
    @ColorRes public static final int dorbevo_text_assistant5  = 121;
    @ColorRes public static final int dorbevo_text_assistant6  = 122;
    @ColorRes public static final int dorbevo_text_assistant7  = 123;
    @ColorRes public static final int dorbevo_text_assistant8  = 124;
    @ColorRes public static final int dorbevo_text_assistant9  = 125;
    @ColorRes public static final int dorbevo_text_theme       = 126;
    @ColorRes public static final int dorbevo_toast_bg         = 127;
    @ColorRes public static final int dorbevo_wakeup_bg        = 128;
    @ColorRes public static final int notice_bg_color        = 129;
    @ColorRes public static final int notice_font_color      = 130;
    @ColorRes public static final int orange_ff8800          = 131;
    @ColorRes public static final int popup_window_bg        = 132;
    /**
     * red_eb1510 (136) falls by name between the primary_button_ trio (133–135) and the
     * secondary_button_ trio (137–139). Each secondary value is therefore its primary counterpart
     * plus 4, not plus 3; for example, primary_button_font_color is 134 and
     * secondary_button_font_color is 138.
     */
    @ColorRes public static final int primary_button_bg_color         = 133;
    @ColorRes public static final int primary_button_font_color       = 134;
    @ColorRes public static final int primary_button_select_color     = 135;
    @ColorRes public static final int red_eb1510            = 136;
    @ColorRes public static final int secondary_button_bg_color       = 137;
    @ColorRes public static final int secondary_button_font_color     = 138;
    @ColorRes public static final int secondary_button_select_color   = 139;
    @ColorRes public static final int status_bg_color        = 140;
    @ColorRes public static final int status_font_color      = 141;
    @ColorRes public static final int text_gray_8d8d8d       = 142;
    @ColorRes public static final int theme_account_hint     = 143;
    @ColorRes public static final int theme_bg               = 144;
    @ColorRes public static final int theme_black_bg         = 145;
    @ColorRes public static final int theme_gray             = 146;
    @ColorRes public static final int theme_green_subtext_color = 147;
    @ColorRes public static final int theme_new_blue         = 148;
    @ColorRes public static final int title_right_text       = 149;
    @ColorRes public static final int top_bar_line           = 150;
    @ColorRes public static final int transparent            = 151;
    /**
     * ty_theme_color_b1 opens a block of 39 constants, 152 to 190: the base, the _2 form, the
     * _2_n1 to _2_n9 forms, eighteen _alpha_ forms and _n1 to _n9. The b2 block, which starts at
     * 191, mirrors it entry for entry.
     */
    @ColorRes public static final int ty_theme_color_b1      = 152;
    @ColorRes public static final int ty_theme_color_b1_2    = 153;
    @ColorRes public static final int ty_theme_color_b1_2_n1 = 154;
    @ColorRes public static final int ty_theme_color_b1_2_n2 = 155;
    @ColorRes public static final int ty_theme_color_b1_2_n3 = 156;
    @ColorRes public static final int ty_theme_color_b1_2_n4 = 157;
    @ColorRes public static final int ty_theme_color_b1_2_n5 = 158;
    @ColorRes public static final int ty_theme_color_b1_2_n6 = 159;
    @ColorRes public static final int ty_theme_color_b1_2_n7 = 160;
    @ColorRes public static final int ty_theme_color_b1_2_n8 = 161;
    @ColorRes public static final int ty_theme_color_b1_2_n9 = 162;
    @ColorRes public static final int ty_theme_color_b1_alpha_10 = 163;
    @ColorRes public static final int ty_theme_color_b1_alpha_15 = 164;
    @ColorRes public static final int ty_theme_color_b1_alpha_20 = 165;
    @ColorRes public static final int ty_theme_color_b1_alpha_25 = 166;
    @ColorRes public static final int ty_theme_color_b1_alpha_30 = 167;
    @ColorRes public static final int ty_theme_color_b1_alpha_35 = 168;
    @ColorRes public static final int ty_theme_color_b1_alpha_40 = 169;
    @ColorRes public static final int ty_theme_color_b1_alpha_45 = 170;
    /**
     * The alpha suffixes sort as text, so _alpha_5 (171) lies between _alpha_45 (170) and
     * _alpha_50 (172) instead of at the start of the alpha run. The same placement appears for b2
     * at 210 and for b3 at 249.
     */
    @ColorRes public static final int ty_theme_color_b1_alpha_5  = 171;
    @ColorRes public static final int ty_theme_color_b1_alpha_50 = 172;
    @ColorRes public static final int ty_theme_color_b1_alpha_55 = 173;
    @ColorRes public static final int ty_theme_color_b1_alpha_60 = 174;
    @ColorRes public static final int ty_theme_color_b1_alpha_65 = 175;
    @ColorRes public static final int ty_theme_color_b1_alpha_70 = 176;
    @ColorRes public static final int ty_theme_color_b1_alpha_75 = 177;
    @ColorRes public static final int ty_theme_color_b1_alpha_80 = 178;
    @ColorRes public static final int ty_theme_color_b1_alpha_85 = 179;
    @ColorRes public static final int ty_theme_color_b1_alpha_90 = 180;
    @ColorRes public static final int ty_theme_color_b1_alpha_95 = 181;
    @ColorRes public static final int ty_theme_color_b1_n1   = 182;
    @ColorRes public static final int ty_theme_color_b1_n2   = 183;
    @ColorRes public static final int ty_theme_color_b1_n3   = 184;
    @ColorRes public static final int ty_theme_color_b1_n4   = 185;
    @ColorRes public static final int ty_theme_color_b1_n5   = 186;
    @ColorRes public static final int ty_theme_color_b1_n6   = 187;
    @ColorRes public static final int ty_theme_color_b1_n7   = 188;
    @ColorRes public static final int ty_theme_color_b1_n8   = 189;
    @ColorRes public static final int ty_theme_color_b1_n9   = 190;
    /**
     * Each b2 constant is its b1 counterpart plus 39. For example, ty_theme_color_b1_n9 is 190 and
     * ty_theme_color_b2_n9 is 229, and ty_theme_color_b1_alpha_5 is 171 while
     * ty_theme_color_b2_alpha_5 is 210.
     */
    @ColorRes public static final int ty_theme_color_b2      = 191;
    @ColorRes public static final int ty_theme_color_b2_2    = 192;
    @ColorRes public static final int ty_theme_color_b2_2_n1 = 193;
    @ColorRes public static final int ty_theme_color_b2_2_n2 = 194;
    @ColorRes public static final int ty_theme_color_b2_2_n3 = 195;
    @ColorRes public static final int ty_theme_color_b2_2_n4 = 196;
    @ColorRes public static final int ty_theme_color_b2_2_n5 = 197;
    @ColorRes public static final int ty_theme_color_b2_2_n6 = 198;
    @ColorRes public static final int ty_theme_color_b2_2_n7 = 199;
    @ColorRes public static final int ty_theme_color_b2_2_n8 = 200;
    @ColorRes public static final int ty_theme_color_b2_2_n9 = 201;
    @ColorRes public static final int ty_theme_color_b2_alpha_10 = 202;
    @ColorRes public static final int ty_theme_color_b2_alpha_15 = 203;
    @ColorRes public static final int ty_theme_color_b2_alpha_20 = 204;
    @ColorRes public static final int ty_theme_color_b2_alpha_25 = 205;
    @ColorRes public static final int ty_theme_color_b2_alpha_30 = 206;
    @ColorRes public static final int ty_theme_color_b2_alpha_35 = 207;
    @ColorRes public static final int ty_theme_color_b2_alpha_40 = 208;
    @ColorRes public static final int ty_theme_color_b2_alpha_45 = 209;
    @ColorRes public static final int ty_theme_color_b2_alpha_5  = 210;
    @ColorRes public static final int ty_theme_color_b2_alpha_50 = 211;
    @ColorRes public static final int ty_theme_color_b2_alpha_55 = 212;
    @ColorRes public static final int ty_theme_color_b2_alpha_60 = 213;
    @ColorRes public static final int ty_theme_color_b2_alpha_65 = 214;
    @ColorRes public static final int ty_theme_color_b2_alpha_70 = 215;
    @ColorRes public static final int ty_theme_color_b2_alpha_75 = 216;
    @ColorRes public static final int ty_theme_color_b2_alpha_80 = 217;
    @ColorRes public static final int ty_theme_color_b2_alpha_85 = 218;
    @ColorRes public static final int ty_theme_color_b2_alpha_90 = 219;
    @ColorRes public static final int ty_theme_color_b2_alpha_95 = 220;
    @ColorRes public static final int ty_theme_color_b2_n1   = 221;
    @ColorRes public static final int ty_theme_color_b2_n2   = 222;
    @ColorRes public static final int ty_theme_color_b2_n3   = 223;
    @ColorRes public static final int ty_theme_color_b2_n4   = 224;
    @ColorRes public static final int ty_theme_color_b2_n5   = 225;
    @ColorRes public static final int ty_theme_color_b2_n6   = 226;
    @ColorRes public static final int ty_theme_color_b2_n7   = 227;
    @ColorRes public static final int ty_theme_color_b2_n8   = 228;
    @ColorRes public static final int ty_theme_color_b2_n9   = 229;
    /**
     * The b3 entries continue the same pattern, each one the b2 counterpart plus 39;
     * ty_theme_color_b2_2_n5 is 197 and ty_theme_color_b3_2_n5 is 236. The class ends at
     * ty_theme_color_b3_alpha_50, which is 250.
     */
    @ColorRes public static final int ty_theme_color_b3      = 230;
    @ColorRes public static final int ty_theme_color_b3_2    = 231;
    @ColorRes public static final int ty_theme_color_b3_2_n1 = 232;
    @ColorRes public static final int ty_theme_color_b3_2_n2 = 233;
    @ColorRes public static final int ty_theme_color_b3_2_n3 = 234;
    @ColorRes public static final int ty_theme_color_b3_2_n4 = 235;
    @ColorRes public static final int ty_theme_color_b3_2_n5 = 236;
    @ColorRes public static final int ty_theme_color_b3_2_n6 = 237;
    @ColorRes public static final int ty_theme_color_b3_2_n7 = 238;
    @ColorRes public static final int ty_theme_color_b3_2_n8 = 239;
    @ColorRes public static final int ty_theme_color_b3_2_n9 = 240;
    @ColorRes public static final int ty_theme_color_b3_alpha_10 = 241;
    @ColorRes public static final int ty_theme_color_b3_alpha_15 = 242;
    @ColorRes public static final int ty_theme_color_b3_alpha_20 = 243;
    @ColorRes public static final int ty_theme_color_b3_alpha_25 = 244;
    @ColorRes public static final int ty_theme_color_b3_alpha_30 = 245;
    @ColorRes public static final int ty_theme_color_b3_alpha_35 = 246;
    @ColorRes public static final int ty_theme_color_b3_alpha_40 = 247;
    @ColorRes public static final int ty_theme_color_b3_alpha_45 = 248;
    @ColorRes public static final int ty_theme_color_b3_alpha_5  = 249;
    @ColorRes public static final int ty_theme_color_b3_alpha_50 = 250;
  }

  /**
   * 87 dimension constants, 637 to 723, one apart. mg_2 at 637 is the only name outside
   * ty_theme_dimen_, and it comes first because 'm' sorts before 't'.
   */
  public static final class dimen {
    @DimenRes public static final int mg_2                   = 637;
    /**
     * Each c group starts with its shortest name, so c1 (638) precedes c1_1 to c1_3 (639–641), and
     * c2 (642) precedes c2_2 and c2_3 (643, 644). The c3 entries begin at c3_1 (645) and end at
     * c3_4 (648).
     */
    @DimenRes public static final int ty_theme_dimen_c1      = 638;
    @DimenRes public static final int ty_theme_dimen_c1_1    = 639;
    @DimenRes public static final int ty_theme_dimen_c1_2    = 640;
    @DimenRes public static final int ty_theme_dimen_c1_3    = 641;
    @DimenRes public static final int ty_theme_dimen_c2      = 642;
    @DimenRes public static final int ty_theme_dimen_c2_2    = 643;
    @DimenRes public static final int ty_theme_dimen_c2_3    = 644;
    @DimenRes public static final int ty_theme_dimen_c3_1    = 645;
    @DimenRes public static final int ty_theme_dimen_c3_2    = 646;
    @DimenRes public static final int ty_theme_dimen_c3_3    = 647;
    @DimenRes public static final int ty_theme_dimen_c3_4    = 648;
    /**
     * i1 to i7 (649–655) come before ic1 to ic6 (656–661) because digits sort before letters. For
     * example, i7 at 655 is followed directly by ic1 at 656.
     */
    @DimenRes public static final int ty_theme_dimen_i1      = 649;
    @DimenRes public static final int ty_theme_dimen_i2      = 650;
    @DimenRes public static final int ty_theme_dimen_i3      = 651;
    @DimenRes public static final int ty_theme_dimen_i4      = 652;
    @DimenRes public static final int ty_theme_dimen_i5      = 653;
    @DimenRes public static final int ty_theme_dimen_i6      = 654;
    @DimenRes public static final int ty_theme_dimen_i7      = 655;
    @DimenRes public static final int ty_theme_dimen_ic1     = 656;
    @DimenRes public static final int ty_theme_dimen_ic2     = 657;
    @DimenRes public static final int ty_theme_dimen_ic3     = 658;
    @DimenRes public static final int ty_theme_dimen_ic4     = 659;
    @DimenRes public static final int ty_theme_dimen_ic5     = 660;
    @DimenRes public static final int ty_theme_dimen_ic6     = 661;
    /**
     * p0 to p9 take 662 to 671. All ten suffixes are single digits, so pN is 662 + N throughout
     * this run; p9, for example, is 671.
     */
    @DimenRes public static final int ty_theme_dimen_p0      = 662;
    @DimenRes public static final int ty_theme_dimen_p1      = 663;
    @DimenRes public static final int ty_theme_dimen_p2      = 664;
    @DimenRes public static final int ty_theme_dimen_p3      = 665;
    @DimenRes public static final int ty_theme_dimen_p4      = 666;
    @DimenRes public static final int ty_theme_dimen_p5      = 667;
    @DimenRes public static final int ty_theme_dimen_p6      = 668;
    @DimenRes public static final int ty_theme_dimen_p7      = 669;
    @DimenRes public static final int ty_theme_dimen_p8      = 670;
    @DimenRes public static final int ty_theme_dimen_p9      = 671;
    /**
     * t1 is 672, but its _f, _h and _p forms sit at 689 to 691, after t13_p at 688. The underscore
     * (95) sorts after every digit, so t10 to t13 and their forms come between t1 and t1_f.
     */
    @DimenRes public static final int ty_theme_dimen_t1      = 672;
    @DimenRes public static final int ty_theme_dimen_t10     = 673;
    @DimenRes public static final int ty_theme_dimen_t10_f   = 674;
    @DimenRes public static final int ty_theme_dimen_t10_h   = 675;
    @DimenRes public static final int ty_theme_dimen_t10_p   = 676;
    /**
     * Each of t10 to t13 has four entries in a row, the base followed by _f, _h and _p: t10 takes
     * 673–676, t11 677–680, t12 681–684 and t13 685–688.
     */
    @DimenRes public static final int ty_theme_dimen_t11     = 677;
    @DimenRes public static final int ty_theme_dimen_t11_f   = 678;
    @DimenRes public static final int ty_theme_dimen_t11_h   = 679;
    @DimenRes public static final int ty_theme_dimen_t11_p   = 680;
    @DimenRes public static final int ty_theme_dimen_t12     = 681;
    @DimenRes public static final int ty_theme_dimen_t12_f   = 682;
    @DimenRes public static final int ty_theme_dimen_t12_h   = 683;
    @DimenRes public static final int ty_theme_dimen_t12_p   = 684;
    @DimenRes public static final int ty_theme_dimen_t13     = 685;
    @DimenRes public static final int ty_theme_dimen_t13_f   = 686;
    @DimenRes public static final int ty_theme_dimen_t13_h   = 687;
    @DimenRes public static final int ty_theme_dimen_t13_p   = 688;
    @DimenRes public static final int ty_theme_dimen_t1_f    = 689;
    @DimenRes public static final int ty_theme_dimen_t1_h    = 690;
    @DimenRes public static final int ty_theme_dimen_t1_p    = 691;
    /**
     * t2 to t9 each take four consecutive values in the order base, _f, _h, _p. The base value of
     * tN is 692 + 4(N − 2) for N from 2 to 9; t5, for example, is 704 and t9 is 720.
     */
    @DimenRes public static final int ty_theme_dimen_t2      = 692;
    @DimenRes public static final int ty_theme_dimen_t2_f    = 693;
    @DimenRes public static final int ty_theme_dimen_t2_h    = 694;
    @DimenRes public static final int ty_theme_dimen_t2_p    = 695;
    @DimenRes public static final int ty_theme_dimen_t3      = 696;
    @DimenRes public static final int ty_theme_dimen_t3_f    = 697;
    @DimenRes public static final int ty_theme_dimen_t3_h    = 698;
    @DimenRes public static final int ty_theme_dimen_t3_p    = 699;
    @DimenRes public static final int ty_theme_dimen_t4      = 700;
    @DimenRes public static final int ty_theme_dimen_t4_f    = 701;
    @DimenRes public static final int ty_theme_dimen_t4_h    = 702;
    @DimenRes public static final int ty_theme_dimen_t4_p    = 703;
    @DimenRes public static final int ty_theme_dimen_t5      = 704;
    @DimenRes public static final int ty_theme_dimen_t5_f    = 705;
    @DimenRes public static final int ty_theme_dimen_t5_h    = 706;
    @DimenRes public static final int ty_theme_dimen_t5_p    = 707;
    @DimenRes public static final int ty_theme_dimen_t6      = 708;
    @DimenRes public static final int ty_theme_dimen_t6_f    = 709;
    @DimenRes public static final int ty_theme_dimen_t6_h    = 710;
    @DimenRes public static final int ty_theme_dimen_t6_p    = 711;
    @DimenRes public static final int ty_theme_dimen_t7      = 712;
    @DimenRes public static final int ty_theme_dimen_t7_f    = 713;
    @DimenRes public static final int ty_theme_dimen_t7_h    = 714;
    @DimenRes public static final int ty_theme_dimen_t7_p    = 715;
    @DimenRes public static final int ty_theme_dimen_t8      = 716;
    @DimenRes public static final int ty_theme_dimen_t8_f    = 717;
    @DimenRes public static final int ty_theme_dimen_t8_h    = 718;
    @DimenRes public static final int ty_theme_dimen_t8_p    = 719;
    @DimenRes public static final int ty_theme_dimen_t9      = 720;
    @DimenRes public static final int ty_theme_dimen_t9_f    = 721;
    @DimenRes public static final int ty_theme_dimen_t9_h    = 722;
    /**
     * ty_theme_dimen_t9_p at 723 is the last dimen constant.
     */
    @DimenRes public static final int ty_theme_dimen_t9_p    = 723;
  }
}

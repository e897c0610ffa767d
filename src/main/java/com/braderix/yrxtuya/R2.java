package com.braderix.yrxtuya;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds resource IDs as static final int constants. Because they are compile-time constants, they
 * can appear in annotation attributes and switch case labels, where a non-final int field cannot.
 * Java copies each constant's value into every class that uses it at compile time. After a value
 * here changes, those classes keep the old number until they are recompiled.
 */
public final class R2 {

    /**
     * Style IDs run 6214 to 6219, six entries one apart. The styleable group starts at 6220, right
     * after 6219, so a new style number here would collide with the first styleable entry.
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
        @StyleRes
        public static final int transparent_background_dialog = 6218;
        @StyleRes
        public static final int transparent_background_transparent_dialog = 6219;
    }

    /**
     * String IDs run 1595 to 1881 with no gaps: 1881 - 1595 + 1 = 287 entries. Names are sorted in
     * character-code order, so upper-case names come first, then names starting with an
     * underscore, then lower-case names. For example, HOME_BANNER_CARD_ENERGY_DATA_DESC (1603)
     * sorts before Help (1604) because 'O' (79) is lower than 'e' (101).
     */
    public static final class string {
        /**
         * Every value in this file is distinct across all three groups. Two names sharing a value
         * could not both appear as case labels in one switch; that would not compile. Any lookup
         * keyed by the number would also treat the two as the same resource.
         */
        @StringRes
        public static final int AES_KEY_LOAD_ERROR = 1595;
        @StringRes
        public static final int CATEGORY_ICON_ELECTRICAL_APPLIANCES = 1596;
        @StringRes
        public static final int CATEGORY_ICON_LAMPS = 1597;
        @StringRes
        public static final int Confirm = 1598;
        @StringRes
        public static final int DEVICE_RULE_DOOR_LOCK_DESC_GEOGRAPHYARRIVE = 1599;
        @StringRes
        public static final int DEVICE_RULE_DOOR_LOCK_DESC_GEOGRAPHYLEAVE = 1600;
        @StringRes
        public static final int DEVICE_RULE_DOOR_LOCK_TITLE_GEOGRAPHYARRIVE = 1601;
        @StringRes
        public static final int DEVICE_RULE_DOOR_LOCK_TITLE_GEOGRAPHYLEAVE = 1602;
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
         * A leading underscore sorts after every upper-case letter and before every lower-case
         * one. That is why _device and _room sit between USER_TEXT_MODERATION_CHECK_NOT_PASS
         * (1631) and about (1634).
         */
        @StringRes
        public static final int _device = 1632;
        @StringRes
        public static final int _room = 1633;
        @StringRes
        public static final int about = 1634;
        @StringRes
        public static final int access = 1635;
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
        @StringRes
        public static final int add = 1686;
        @StringRes
        public static final int add_access = 1687;
        @StringRes
        public static final int add_alarm_timer = 1688;
        @StringRes
        public static final int add_baseStation_connect_tips_2 = 1689;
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
        @StringRes
        public static final int all = 1765;
        @StringRes
        public static final int all_dev = 1766;
        @StringRes
        public static final int all_dev_shared = 1767;
        @StringRes
        public static final int already_add_dev = 1768;
        @StringRes
        public static final int altert_title_bluetooth_permission = 1769;
        @StringRes
        public static final int ap_mode = 1770;
        /**
         * The digits in these names are part of the name only and do not match the values.
         * api_state_code_100 is 1771 and api_state_code_1055 is 1772, the next ID in the run.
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
        @StringRes
        public static final int ble_system_unbind_alert_confirm_title = 1796;
        @StringRes
        public static final int ble_system_unbind_alert_message = 1797;
        @StringRes
        public static final int ble_system_unbind_alert_new_message = 1798;
        @StringRes
        public static final int ble_system_unbind_alert_title = 1799;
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
         * This is the last string entry. The next string ID in this run would be 1882, well below
         * the style range that starts at 6214.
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
         * This group has a single entry. The next view's entries follow at 6226 with no gap left
         * between groups.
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
        @StyleableRes
        public static final int DorbevoProgressBar_dorbevo_progress_max = 6231;
        @StyleableRes
        public static final int DorbevoProgressBar_dorbevo_progress_min = 6232;
        @StyleableRes
        public static final int DorbevoProgressBar_dorbevo_stroke_width = 6233;
        @StyleableRes
        public static final int DorbevoProgressBar_dorbevo_theme_mode = 6234;
        /**
         * The twelve Title_bar_ entries take 6235 to 6246. Within the group, sorting is by
         * character code, so titleBarBgColor (6243) comes before titleColor (6244) because 'B'
         * (66) is lower than 'C' (67). textSize (6241) comes before textStylebold (6242) because
         * 'i' is lower than 't'.
         */
        @StyleableRes
        public static final int Title_bar_backImg = 6235;
        @StyleableRes
        public static final int Title_bar_commonLayout = 6236;
        @StyleableRes
        public static final int Title_bar_rightImg = 6237;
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
         * This is the last styleable entry and the highest value in the file.
         */
        @StyleableRes
        public static final int Title_bar_titlebol = 6246;
    }
}

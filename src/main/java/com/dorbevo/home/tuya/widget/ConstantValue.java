/*
 * Holds the app's constant values: Intent extra and broadcast keys, activity request codes, device
 * protocol strings for schedules, switches and lamps, firmware version thresholds, permission
 * groups, length limits and link templates. Every field is static final and is read as
 * ConstantValue.NAME, and the nested Suffix interface adds file extensions. Each primitive or
 * String field set from a constant expression is inlined into the classes that read it, so a
 * changed value reaches only classes that are recompiled. The int groups reuse small numbers for
 * unrelated meanings, so a value means something only beside its own group. The String[]
 * permission groups are the only fields built at class initialisation.
 */
package com.dorbevo.home.tuya.widget;

import android.Manifest;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance would carry no
 * state, because every field is static.
 */
public class ConstantValue {
    /**
     * 0x401 is 1025 in decimal, well above the REQUEST_CODE_* values further down, which top out
     * at 54, so it equals none of them.
     */
    public static final int REQUEST_CODE_FOR_ENABLE_BLUE = 0x401;
    /**
     * A constant false, so javac treats an if (FORCE_USE_JPUSH) block in a reading class as a
     * conditional-compilation branch and may leave it out of that class's bytecode; setting it to
     * true takes effect only after those classes are rebuilt.
     */
    public static final boolean FORCE_USE_JPUSH = false;
    /**
     * The international calling code for China, held as a plain digit string with no leading plus.
     */
    public static final  String CHINA_COUNTRY_CODE = "86";
    /**
     * The alarm-audio pair and the plain audio pair use the same 1/0 encoding, so an int holding 1
     * or 0 does not by itself say which pair produced it.
     */
    public static final int ALARM_AUDIO_STATE_ON = 1;
    public static final int ALARM_AUDIO_STATE_OFF = 0;
    public static final int AUDIO_STATE_ON = 1;
    public static final int AUDIO_STATE_OFF = 0;

    /**
     * Each marker's value is its own constant name, and equals is case-sensitive, so only the
     * exact upper-case text matches.
     */
    public static final String BELL_CONNECT_WIRE = "BELL_CONNECT_WIRE";
    public static final String BELL_CONNECT_WIRELESS = "BELL_CONNECT_WIRELESS";

    public static final String USER_SELECTED_HOME = "USER_SELECTED_HOME";
    public static final String USER_SELECTED_HOME_PLUG = "USER_SELECTED_HOME_PLUG";
    public static final String USER_SELECTED_HOME_LAMP = "USER_SELECTED_HOME_LAMP";
    public static final String USER_SELECTED_HOME_ALL = "USER_SELECTED_HOME_ALL";
    public static final String USER_SELECTED_CAM = "USER_SELECTED_CAM";
    public static final String USER_SELECTED_STORE = "USER_SELECTED_STORE";
    public static final String USER_SELECTED_MINE = "USER_SELECTED_MINE";

    /**
     * Two of these three broadcast keys use dots as separators and one uses underscores; Intent
     * action matching is an exact string match, so sender and receiver must use the same constant.
     */
    public static final String BROADCAST_KEY_UPDATE_CAMERA = "BROADCAST.KEY.UPDATE.CAMERA";
    public static final String BROADCAST_KEY_REMOVE_CAMERA = "BROADCAST.KEY.REMOVE.CAMERA";
    public static final String BROADCAST_KEY_RECEIVE_JG_PUSH = "BROADCAST_KEY_RECEIVE_JG_PUSH";

    /**
     * Lower-case snake-case values, unlike most keys here; they differ only in the object being
     * removed, so an equals check tells a home-guest removal from a single-device share removal.
     */
    public static final String REMOVE_HOME_GUEST = "home_guest_remove";
    public static final String REMOVE_SINGLE_DEVICE_SHARE = "single_device_share_remove";

    public static final String LAND_SCAPE_PLAY_BACK_FRAGMENT_CURRENT_DEVICE_ID = "LAND_SCAPE_PLAY_BACK_FRAGMENT_CURRENT_DEVICE_ID";
    public static final String LAND_SCAPE_PLAY_BACK_FRAGMENT_POSITION = "LAND_SCAPE_PLAY_BACK_FRAGMENT_POSITION";

    public static final String LAND_SCAPE_PLAY_BACK_FRAGMENT_LIVE_DEVICE_ID = "LAND_SCAPE_PLAY_BACK_FRAGMENT_LIVE_DEVICE_ID";
    public static final String LAND_SCAPE_PLAY_BACK_SAVE_LIVE_DEVICE_ID = "LAND_SCAPE_PLAY_BACK_SAVE_LIVE_DEVICE_ID";

    /**
     * As with the landscape keys above, each value repeats its constant name, so no two keys in
     * either family share a value.
     */
    public final static String DORBEVO_DAY_TIME_OFF_SEC = "DORBEVO_DAY_TIME_OFF_SEC";
    public final static String DORBEVO_DAY_TIME_BASE_SEC= "DORBEVO_DAY_TIME_BASE_SEC";
    public final static String DORBEVO_DAY_SEEK_TIME_OFF_SEC= "DORBEVO_DAY_SEEK_TIME_OFF_SEC";
    public final static String DORBEVO_DAY_ORIENTATION_TYPE = "DORBEVO_DAY_ORIENTATION_TYPE";
    public final static String DORBEVO_DAY_START_ANIM_POST_X = "DORBEVO_DAY_START_ANIM_POST_X";
    public final static String DORBEVO_DAY_START_ANIM_POST_Y = "DORBEVO_DAY_START_ANIM_POST_Y";
    public final static String DORBEVO_DAY_LAND_SCAPE = "DORBEVO_DAY_LAND_SCAPE";

    /**
     * The three configuration mode values are distinct lower-case strings; "smart_iot_ble" is not
     * a prefix of "smart_iot_scan_code_ble", so startsWith cannot confuse them, but
     * contains("ble") matches both.
     */
    public static final String CFGNW_MODE_IOT_SMART_SCAN_CODE_BLE = "smart_iot_scan_code_ble";
    public static final String CFGNW_MODE_IOT_SMART_BLE = "smart_iot_ble";
    public static final String CFGNW_MODE_IOT_SMART_EZ_AP = "smart_ez_ap";

    /**
     * Protocol names are lower case; equals is case-sensitive, so a capitalised spelling matches
     * neither.
     */
    public static final String CFGNW_PROTOCOL_IOT = "iot";
    public static final String CFGNW_PROTOCOL_TUYA = "tuya";

    /**
     * The three mode codes start at 1, so an int field left at Java's default of 0 matches none of
     * them.
     */
    public static final int AP_MODE = 1;
    public static final int EC_MODE = 2;
    public static final int BLUE_TOOTH_MODE = 3;

    /**
     * These ints form several unrelated groups that overlap: GROUP_RENAME, ROUTER_TYPE_NET_GEAR,
     * POWER_STRIP_PLUG_RENAME and SCAN_HUB_NAME all equal 1. A switch should use values from one
     * group only; two equal constants as case labels in one switch fail to compile.
     */
    public static final int GROUP_CREATE = 0;
    public static final int ROUTER_TYPE_NET_GEAR = 1;
    public static final int ROUTER_TYPE_ASUS = 2;
    public static final int ROUTER_TYPE_D_LINK = 3;
    public static final int ROUTER_TYPE_TP_LINK = 4;
    public static final int GROUP_RENAME = 1;
    /**
     * The rename codes run 0, 1 and 3, leaving 2 unused by this group.
     */
    public static final int POWER_STRIP_RENAME = 0;
    public static final int POWER_STRIP_PLUG_RENAME = 1;
    public static final int HUB_RENAME = 3;
    public static final int SCAN_HUB_NAME = 1;
    public static final int SCAN_SUB_DEVICE_NAME = 2;
    public static final int DELETE_SYSTEM_ALL_STATE = 1;
    public static final int CLOUD_PACK_DEFAULT_DAY_NUM = 7;

    public static final String GROUP_FOR_LAMP = "group_shedule_for_lamp";
    public static final String GROUP_FOR_PLUG = "group_shedule_for_plug";
    public static final String SHEDULE_FOR_SINGLE_DEVICE = "shedule_for_single_device";
    public static final String GROUP_TYPE_LAMP = "GROUP_TYPE_LAMP";
    public static final String GROUP_TYPE_PLUG = "GROUP_TYPE_PLUG";
    /**
     * ERROR and SUCCESS are upper-case marker strings, and API_REQUEST_ERROR_CODE is the
     * three-character string "100", not an int, so a numeric code must go through String.valueOf
     * before equals can match it.
     */
    public static final String ERROR = "ERROR";
    public static final String SUCCESS = "SUCCESS";
    public static final String API_REQUEST_ERROR_CODE = "100";
    public static final String TUYA_NETWORK_ERROR = "Network error";

    /**
     * Name-type codes are not in declaration order: user 0, device 1, feedback 2, scan device 3.
     * All four differ, so they can share one switch.
     */
    public static final int DORBEVO_CUSTOM_NAME_TYPE_USER = 0;
    public static final int DORBEVO_CUSTOM_NAME_TYPE_DEVICE = 1;
    public static final int DORBEVO_CUSTOM_NAME_TYPE_SCAN_DEVICE = 3;
    public static final int DORBEVO_CUSTOM_NAME_FEEDBACK = 2;

    /**
     * Each product id string pairs with the display name declared right after it; id comparisons
     * are exact, so a trimmed, padded or case-changed id will not match.
     */
    public static final String AIR_PURIFIER_PRODUCT_ID = "5ivsctz1ugygna70";
    public static final String AIR_PURIFIER_NAME = "NCA01";
    public static final String PET_FEEDER_PRODUCT_ID = "9eo0qllaxz3tyaoa";
    public static final String PET_FEEDER_NAME = "NPF01";

    public static final String PLUG_NSP01_PRODUCT_ID = "7h2xrecltdyezs8n";
    public static final String PLUG_NSP01_NAME = "NSP01";

    public static final String PLUG_NSP11_PRODUCT_ID = "3ou9n7bparjzub5m";
    public static final String PLUG_NSP11_NAME = "NSP11";

    public static final String PLUG_NSP21_PRODUCT_ID = "e8dqdqxjgmilloml";
    public static final String PLUG_NSP21_NAME = "NSP21";

    public static final String PLUG_PE_PRODUCT_ID = "5qkmo8rawimwnxgw";
    public static final String PLUG_PE_NAME = "PE10";

    public static final String PLUG_PA_PRODUCT_ID = "3yhfkdoo1lvvmyti";
    public static final String PLUG_PA_NAME = "PA10";

    public static final String PLUG_Pj_PRODUCT_ID = "aayoytmh7pmwg9pa";
    public static final String PLUG_Pj_NAME = "PJ10";

    public static final String PLUG_NSP11_PRO_PRODUCT_ID = "m0k0umjmjbt8xkfy";
    public static final String PLUG_NSP11_PRO_NAME = "NSP11 Pro";

    public static final String PLUG_NSP21_PRO_PRODUCT_ID = "wrtjaswtiqhks8jq";
    public static final String PLUG_NSP21_PRO_NAME = "NSP21 Pro";

    public static final String PLUG_NSP_PRO01_PRODUCT_ID = "ra2qju45udhbodrb";
    public static final String PLUG_NSP_PRO01_NAME = "NSP Pro01";

    public static final String PLUG_PU_PRODUCT_ID = "eimdzrehi6a6vixn";
    public static final String PLUG_PU_NAME = "PU13";

    /**
     * LAMP_NAME is LAMP_EUROPE_NAME and LAMP_US_NAME joined by a slash, while LAMP_PRODUCT_ID is a
     * third id apart from LAMP_US_PRODUCT_ID and LAMP_EUROPE_PRODUCT_ID, so each of the three ids
     * needs its own check.
     */
    public static final String LAMP_PRODUCT_ID = "lqo71fvxmaugesup";
    public static final String LAMP_NAME = "LB126/LB127";

    public static final String POWER_STRIP_PRODUCT_ID = "ay2ung983p4qiz6j";
    public static final String POWER_STRIP_NAME = "SA10";

    public static final String LAMP_US_PRODUCT_ID = "8e0ahuuexxoabtpl";
    public static final String LAMP_US_NAME = "LB127";

    public static final String LAMP_EUROPE_PRODUCT_ID = "nemuy4tutawgngbl";
    public static final String LAMP_EUROPE_NAME = "LB126";

    public static final String SCHEDULE_DEVICE_SELECT = "SCHEDULE_DEVICE_SELECT";
    public static final String SCHEDULE_POWER_STRIP_SELECT = "SCHEDULE_POWER_STRIP_SELECT";
    public static final String WIFI_FUTURE_CODE_5G = "5g";
    public static final String WIFI_FUTURE_CODE_5 = "5g";
    public static final int UPGRADE_WIFI_TYPE = 0;

    /**
     * The values are not uniform: HOME_LOAD_DEVICE_SUCCESS repeats its own name while the other
     * three hold camel-case words, so code should match by constant rather than by retyping the
     * text.
     */
    public static final String HOME_LOAD_DEVICE_SUCCESS = "HOME_LOAD_DEVICE_SUCCESS";
    public static final String HOME_ONREFRESH = "onRefresh";
    public static final String HOME_SHOW_LOADING = "showLoadingDialog";
    public static final String HOME_HIDE_LOADING = "hideLoadingDialog";

    public static final int CMD_STATE_ENABLE = 1;

    /**
     * Read as hexadecimal, each day is one distinct bit: Sunday 0x01, Monday 0x02, Tuesday 0x04,
     * up to Saturday 0x40, with "00" for a one-time schedule. Because no two days share a bit they
     * can be OR-ed: Monday plus Friday is 0x02 | 0x20 = 0x22, which TIME_FORMAT_SHORT_HEX renders
     * as "22". Parse them with Integer.parseInt(value, 16); base 10 would turn Thursday into 10
     * instead of 16.
     */
    public static final String SCHEDULE_ONCE = "00";
    public static final String SCHEDULE_MONDAY = "02";
    public static final String SCHEDULE_TUESDAY = "04";
    public static final String SCHEDULE_WEDNESDAY = "08";
    public static final String SCHEDULE_THURSDAY = "10";
    public static final String SCHEDULE_FRIDAY = "20";
    public static final String SCHEDULE_SATERDAY = "40";
    public static final String SCHEDULE_SUNDAY = "01";


    /**
     * Two-digit hex action codes, "01" for on and "00" for off; as strings they equal
     * SCHEDULE_SUNDAY and SCHEDULE_ONCE, so a field must be known to hold an action before it is
     * read as one.
     */
    public static final String SCHEDULE_ON = "01";
    public static final String SCHEDULE_OFF = "00";

    /**
     * For switch n, with USB1 counted as n = 5, the off code is 2(n - 1) and the on code is one
     * more, in two hex digits: switch 3 gives "04" and "05", and USB1 gives "08" and "09". The low
     * bit is thus the on/off state and the value shifted right by one is n - 1.
     */
    public static final String SCHEDULE_SWITCH1_ON = "01";
    public static final String SCHEDULE_SWITCH1_OFF = "00";
    public static final String SCHEDULE_SWITCH2_ON = "03";
    public static final String SCHEDULE_SWITCH2_OFF = "02";
    public static final String SCHEDULE_SWITCH3_ON = "05";
    public static final String SCHEDULE_SWITCH3_OFF = "04";
    public static final String SCHEDULE_SWITCH4_ON = "07";
    public static final String SCHEDULE_SWITCH4_OFF = "06";
    public static final String SCHEDULE_SWITCH_USB1_ON = "09";
    public static final String SCHEDULE_SWITCH_USB1_OFF = "08";

    /**
     * The degree sign is a non-ASCII character in the source, so javac must read this file with
     * the encoding it was saved in; a mismatched -encoding setting changes both unit strings.
     */
    public static final String DEGREES_FAHRENHEIT_UNIT = "°F";
    public static final String DEGREES_CELSIUS_UNIT = "°C";
    /**
     * HOUR_MINUTE is the 60 minutes in an hour; SCHEDULE_TIME_MIN_60_HOUR is the same 60-minute
     * option written in hours, which is why it is 1 rather than 60.
     */
    public static final int HOUR_MINUTE = 60;
    public static final int SCHEDULE_TIME_MIN_60_HOUR = 1;
    /**
     * Each minute value pairs with the label of the same suffix below: 60 with "1h", 30 with
     * "30m", down to 5 with "5m"; a new option needs both a value and a label.
     */
    public static final int SCHEDULE_TIME_MIN_60 = 60;
    public static final int SCHEDULE_TIME_MIN_30 = 30;
    public static final int SCHEDULE_TIME_MIN_20 = 20;
    public static final int SCHEDULE_TIME_MIN_15 = 15;
    public static final int SCHEDULE_TIME_MIN_10 = 10;
    public static final int SCHEDULE_TIME_MIN_5 = 5;
    public static final String SCHEDULE_TIME_MIN_DES_60 = "1h";
    public static final String SCHEDULE_TIME_MIN_DES_30 = "30m";
    public static final String SCHEDULE_TIME_MIN_DES_20 = "20m";
    public static final String SCHEDULE_TIME_MIN_DES_15 = "15m";
    public static final String SCHEDULE_TIME_MIN_DES_10 = "10m";
    public static final String SCHEDULE_TIME_MIN_DES_5 = "5m";

    public static final String DP_ID_COUNT_DOWN = "9";
    public static final String DP_ID_POWER_STATE = "9";
    public static final String DP_ID_LIGHT_STATE = "9";
    /**
     * Data-point ids are strings: the general switch id is "1" and the lamp switch id is "20", so
     * a map keyed by String must be looked up with these values, not with Integer 1 or 20.
     */
    public static final String DP_ID_SWITCH_ON = "1";
    public static final String LAMP_DP_ID_SWITCH_ON = "20";
    public static final String LAMP_THEME_ACTIVE = "020e0d000043012c03e800000000";
    public static final String LAMP_THEME_FOCUSED = "000e0d00002e03e8000000c80000";
    public static final String LAMP_THEME_NATURAL = "010e0d0000000000000003e8012c";
    public static final String LAMP_THEME_CHEERFUL = "050e0d00002203b603e800000000";
    public static final String LAMP_THEME_ROMANTIC = "040e0d000162035203e800000000";
    public static final String LAMP_THEME_PLAYFUL = "060e0d000149035203e800000000";
    public static final String LAMP_THEME_CALM = "030e0d0000b702bc032000000000";
    public static final String LAMP_THEME_FLOATING = "07646402000002bc03e800000000646402007802bc03e80000000064640200f002bc03e800000000646402003d02bc03e80000000064640200ae02bc03e800000000646402011302bc03e800000000";

    /**
     * Theme operation names are lower-case snake case and differ only in their last word: update,
     * add or del.
     */
    public static final String LAMP_THEME_UPDATE = "lamp_theme_update";
    public static final String LAMP_THEME_ADD = "lamp_theme_add";
    public static final String LAMP_THEME_DEL = "lamp_theme_del";

    /**
     * Lamp schedule kinds are 0, 1 and 2. The options below reuse 0 and 1, and
     * LAMP_FADE_OUT_BEFORE also equals 1, so each of those values is meaningful only beside its
     * own kind.
     */
    public static final int LAMP_SCHEDULE_ACTION = 0;
    public static final int LAMP_SCHEDULE_WAKE_UP = 1;
    public static final int LAMP_SCHEDULE_SLEEP = 2;

    public static final int LAMP_WAKRUP_FEDE_IN_BEFORE = 0;
    public static final int LAMP_WAKRUP_TURN_OFF_AFTER = 1;
    public static final int LAMP_FADE_OUT_BEFORE = 1;

    /**
     * With String.format, "%02x" gives at least two lower-case hex digits (10 gives "0a"), "%04x"
     * at least four (480 gives "01e0") and "%02d" at least two decimal digits (7 gives "07"). The
     * width is a minimum, so 300 with "%02x" yields three digits, "12c".
     */
    public static final String TIME_FORMAT_SHORT_HEX = "%02x";
    public static final String TIME_FORMAT_LONG = "%04x";
    public static final String TIME_FORMAT_SHORT = "%02d";

    /**
     * One key for group lamp schedules and one for single-lamp schedules; each value equals its
     * constant name.
     */
    public static final  String LAMP_GROUP_SCHEDULE_LIST = "LAMP_GROUP_SCHEDULE_LIST";
    public static final  String LAMP_SCHEDULE_LIST = "LAMP_SCHEDULE_LIST";

    public static final String LAMP_COLOUR_HEX_LEFT = "000003E803E8";
    public static final String LAMP_COLOUR_HEX_CENTER = "000B03E803E8";
    public static final String LAMP_COLOUR_HEX_RIGHT = "002003E803E8";

    public static final String LAMP_COLOUR_HEX_LEFT_TEMP = "000003E803E8";
    public static final String LAMP_COLOUR_HEX_CENTER_TEMP = "002103E803E8";
    public static final String LAMP_COLOUR_HEX_RIGHT_TEMP = "003C03E803E8";

    /**
     * Lamp work modes are lower-case words, and the value uses the spelling "colour", so "color"
     * does not match.
     */
    public static final String LAMP_WORK_MODE_SCENE = "scene";
    public static final String LAMP_WORK_MODE_COLOUR = "colour";
    public static final String LAMP_WORK_MODE_WHITE = "white";
    public static final String LAMP_WORK_MODE_MUSIC = "music";

    /**
     * Both are strings: the default name is "unknown" and NORMAL_DEVICE_PUUID is "1", so an int 1
     * must be turned into text before comparing.
     */
    public static final String DEVICE_DEFAULT_NAME = "unknown";
    public static final String NORMAL_DEVICE_PUUID = "1";

    /**
     * Night-vision modes start at 1 (day, auto, off), so 0 is not a mode.
     */
    public static final int DORBEVO_NIGHT_VISION_MODE_DAY = 1;
    public static final int DORBEVO_NIGHT_VISION_MODE_AUTO = 2;
    public static final int DORBEVO_NIGHT_VISION_MODE_OFF = 3;

    public static final String DORBEVO_HOME_AREA_CN = "umeng";
    /**
     * The report flag uses 1 for yes and 0 for no, the same encoding as STATE_ON and STATE_OFF.
     */
    public static final int DORBEVO_AUTO_LOGIN_REPORT_YES = 1;
    public static final int DORBEVO_AUTO_LOGIN_REPORT_NO = 0;

    public static final int DORBEVO_DETECT_TYPE_MOTION = 0;
    public static final int DORBEVO_DETECT_TYPE_SOUND = 1;
    public static final int DORBEVO_DETECT_TYPE_HUMAN = 2;
    public static final int DORBEVO_DETECT_TYPE_FACE = 3;
    public static final int DORBEVO_DETECT_TYPE_PACKAGE = 4;
    public static final int DORBEVO_DETECT_TYPE_PIR = 5;
    public static final int DORBEVO_DETECT_TYPE_VEHICLE = 5;
    public static final int DORBEVO_DETECT_TYPE_ANIMAL = 6;

    /**
     * Route 0 is the normal path and 1 the add-device path.
     */
    public static final int DORBEVO_ROUTE_TYPE_NORMAL = 0;
    public static final int DORBEVO_ROUTE_TYPE_ADD_DEVICE = 1;

    public static final int DORBEVO_DEVELOP_MODE_DEFAULT = 0;

    /**
     * Firmware thresholds here and below are dotted strings, not numbers. As plain strings they
     * misorder: "2.1.9".compareTo("2.1.65") is positive because '9' sorts after '6', though 9 is
     * less than 65, so a check must split on dots and compare each part as an int.
     */
    public static final String MIN_HUB_SUPOORT_VIDEO_QUILTY_VERSION = "0.1.39";

    /**
     * SD card states run 0 to 3, and 0 is normal, so a state field left at Java's default 0 reads
     * as normal.
     */
    public static final int DORBEVO_SD_STATUS_NORMAL = 0;
    public static final int DORBEVO_SD_STATUS_FORMATING = 1;
    public static final int DORBEVO_SD_STATUS_NO_SD = 2;
    public static final int DORBEVO_SD_STATUS_DAMAGE = 3;

    /**
     * Holds the IPv4 unspecified address as text; an equals check against it detects this value,
     * while a null check does not.
     */
    public static final String HB_SERVER_EMPTY = "0.0.0.0";

    /**
     * Model strings overlap as prefixes: "IPC100" begins "IPC100A" and "IPC100B", "IPC200" begins
     * "IPC200A", and "IPC007-720P" begins "IPC007-720P_TEST". A startsWith check on a short model
     * also catches its longer variants; only equals tells them apart.
     */
    public static final String DORBEVO_IPC_DEVICE_TYPE_100A = "IPC100A";
    public static final String DORBEVO_IPC_DEVICE_TYPE_100B = "IPC100B";
    public static final String DORBEVO_IPC_DEVICE_TYPE_100 = "IPC100";
    public static final String DORBEVO_IPC_DEVICE_TYPE_200 = "IPC200";
    public static final String DORBEVO_IPC_DEVICE_TYPE_200A = "IPC200A";
    public static final String DORBEVO_IPC_DEVICE_TYPE_007A_1080P = "IPC007A-1080P";
    public static final String DORBEVO_IPC_DEVICE_TYPE_007B_1080P = "IPC007B-1080P";
    public static final String DORBEVO_IPC_DEVICE_TYPE_007_720P = "IPC007-720P";
    public static final String DORBEVO_IPC_DEVICE_TYPE_007_1080P = "IPC007-1080P";
    public static final String DORBEVO_IPC_DEVICE_TYPE_007_720P_TEST = "IPC007-720P_TEST";
    public static final String DORBEVO_IPC_DEVICE_TYPE_IPC300_CAM = "IPC300-CAM";
    public static final String DORBEVO_IPC_DEVICE_TYPE_IPC300_HUB = "IPC300-HUB";

    /**
     * Push type codes are ints, FCM 2 and UMENG 5, each followed by its provider string;
     * PUSH_FCM_TOKEN is the plain key "token".
     */
    public static final int PUSH_ACTIVE_MSG_TYPE = 14;
    public static final int PUSH_PHONE_ANDROID = 1;
    public static final int PUSH_TYPE_FCM = 2;
    public static final String PUSH_FCM_TOKEN = "token";
    public static final String PUSH_FCM_TUYA_PUSHPROVIDER = "fcm";
    public static final int PUSH_TYPE_UMENG = 5;
    public static final String PUSH_UMENG_TUYA_PUSHPROVIDER = "umeng";
    public static final String PUSH_UMENG_ALIAS_TYPE = "TUYA_SMART";
    public static final String UMENG_PUSH_CHANNEL = "${UMENG_CHANNEL_VALUE}";

    /**
     * Plug codes share the stem "switch", and "switch" itself is a prefix of every other code
     * here, so startsWith("switch") matches all seven; pick one plug with equals.
     */
    public static final String POWER_STRIP_PLUG_ALL = "switch_all";
    public static final String POWER_STRIP_PLUG = "switch";
    public static final String POWER_STRIP_PLUG_1 = "switch_1";
    public static final String POWER_STRIP_PLUG_2 = "switch_2";
    public static final String POWER_STRIP_PLUG_3 = "switch_3";
    public static final String POWER_STRIP_PLUG_4 = "switch_4";
    public static final String POWER_STRIP_PLUG_USB1 = "switch_usb1";
    /**
     * Default plug names follow the switch numbering: plug1 to plug4 for switch_1 to switch_4, and
     * "USB" for switch_usb1.
     */
    public static final String POWER_STRIP_PLUG_DEFAULT_NAME_1 = "plug1";
    public static final String POWER_STRIP_PLUG_DEFAULT_NAME_2 = "plug2";
    public static final String POWER_STRIP_PLUG_DEFAULT_NAME_3 = "plug3";
    public static final String POWER_STRIP_PLUG_DEFAULT_NAME_4 = "plug4";
    public static final String POWER_STRIP_PLUG_DEFAULT_NAME_USB1 = "USB";

    /**
     * Create is 0 and update is 1.
     */
    public static final int SCHEDULE_OPERATE_CREATE = 0;
    public static final int SCHEDULE_OPERATE_UPDATE = 1;

    /**
     * Edit modes start at 1 (normal, editable, editing), so 0 is not an edit mode.
     */
    public static final int EDIT_MODE_NORMAL = 1;
    public static final int EDIT_MODE_EDITABLE = 2;
    public static final int EDIT_MODE_EDITING = 3;

    public static final int DEVICE_GUIDE_USED = 1;
    public static final int DEVICE_GUIDE_NOT_USED = 0;

    /**
     * Request codes mix decimal and hex literals in one number space: 1 to 5, 16, then 0X11 to
     * 0X18 (17 to 24), 0X20 to 0X35 (32 to 53) and 54. 0X32 is 50, placed between 0X18 and 0X20 in
     * the source but numerically after 0X31 (49). None repeat; a new code must be checked against
     * all of them in decimal.
     */
    public static final int REQUEST_CODE_UPDATE_TO_DORBEVO = 1;
    public static final int REQUEST_CODE_SELECT_COUNTRY = 2;
    public static final int REQUEST_CODE_SELECT_SCHEDULE = 3;
    public static final int REQUEST_CODE_SET_DETECTION_ZONE = 4;
    public static final int REQUEST_CODE_CUSTOM_NAME = 5;
    public static final int REQUEST_CODE_CUSTOM_TIME = 16;
    public static final int REQUEST_CODE_CUSTOM_TIME_2 = 54;
    public static final int REQUEST_CODE_ADD_MEMBER_SINGLE = 0X11;
    public static final int REQUEST_CODE_ADD_HOME = 0X12;
    public static final int REQUEST_CODE_DEVICE_RENAME = 0X13;
    public static final int REQUEST_CODE_DEVICE_REMOVE = 0X14;
    public static final int REQUEST_CODE_GROUP_SETTING = 0X15;
    public static final int REQUEST_CODE_GROUP_RENAME = 0X16;
    public static final int REQUEST_CODE_GROUP_MANAGE_DEVICE = 0X17;
    public static final int REQUEST_CODE_MEMBER_INFO = 0X18;
    public static final int REQUEST_CODE_MEMBER_INFO_REMOVE = 0X32;
    public static final int REQUEST_CODE_DEVICE_ADD = 0X20;
    public static final int REQUEST_CODE_SCHEDULE_ADD = 0X21;
    public static final int REQUEST_CODE_HOME_RENAME = 0X22;
    public static final int REQUEST_CODE_ADD_MEMBER_HOME = 0X23;
    public static final int REQUEST_CODE_MEMBER_RENAME = 0X24;
    public static final int REQUEST_CODE_HOME_MANAGE = 0X25;
    public static final int REQUEST_CODE_DEVICE_MANAGE = 0X26;
    public static final int REQUEST_CODE_GROUP_MANAGE = 0X27;
    public static final int REQUEST_CODE_GROUP_REMOVE = 0X28;
    public static final int REQUEST_CODE_CONTACT_EMAIL = 0X29;
    public static final int REQUEST_CODE_TOAST = 0X30;
    public static final int REQUEST_CODE_UPDATE_PIC = 0X31;
    public static final int REQUEST_CODE_CUSTOMIZE_THEME = 0X33;
    public static final int REQUEST_CODE_CUSTOMIZE_THEME_MODIFY = 0X34;
    public static final int REQUEST_CODE_WIFI_SETTING = 0X35;

    /**
     * These strings name Intent extras; most values equal their constant's name, but
     * INTENT_KEY_IPC_MODEL holds "IPC_MODEL", so it is the value, not the name, that sender and
     * receiver must agree on.
     */
    public static final String INTENT_KEY_ACCESS = "INTENT_KEY_ACCESS";
    public static final String INTENT_KEY_IPC_MODEL = "IPC_MODEL";
    public static final String INTENT_KEY_PARAM_1 = "INTENT_KEY_PARAM_1";
    public static final String INTENT_KEY_PARAM_2 = "INTENT_KEY_PARAM_2";
    public static final String INTENT_KEY_PARAM_3 = "INTENT_KEY_PARAM_3";
    public static final String INTENT_KEY_PARAM_4 = "INTENT_KEY_PARAM_4";
    public static final String INTENT_KEY_PARAM_5 = "INTENT_KEY_PARAM_5";
    public static final String INTENT_KEY_PARAM_6 = "INTENT_KEY_PARAM_6";
    public static final String INTENT_KEY_COUNTRY_NAME = "INTENT_KEY_COUNTRY_NAME";
    public static final String INTENT_KEY_COUNTRY_KEY = "INTENT_KEY_COUNTRY_KEY";
    public static final String INTENT_KEY_COUNTRY_CODE = "INTENT_KEY_COUNTRY_CODE";
    public static final String INTENT_KEY_VERIFY_CODE = "INTENT_KEY_VERIFY_CODE";
    public static final String INTENT_KEY_ACCOUNT = "INTENT_KEY_ACCOUNT";
    public static final String INTENT_KEY_CONTACT_EMAIL = "INTENT_KEY_CONTACT_EMAIL";
    public static final String INTENT_KEY_NAME = "INTENT_KEY_NAME";
    public static final String INTENT_KEY_NAME_TYPE = "INTENT_KEY_NAME_TYPE";
    public static final String INTENT_KEY_SSID = "INTENT_KEY_SSID";
    public static final String INTENT_KEY_PSD = "INTENT_KEY_PSD";
    public static final String INTENT_KEY_VERIFY_TYPE = "INTENT_KEY_VERIFY_TYPE";
    public static final String INTENT_KEY_SUPPORT_TYPE = "INTENT_KEY_SUPPORT_TYPE";
    public static final String INTENT_KEY_UPDATE_TIME = "INTENT_KEY_UPDATE_TIME";
    public static final String INTENT_KEY_HAVE_SDCARD = "INTENT_KEY_HAVE_SDCARD";
    public static final String INTENT_KEY_DEVICE_IP = "INTENT_KEY_DEVICE_IP";
    public static final String INTENT_KEY_DEVICE_PORT = "INTENT_KEY_DEVICE_PORT";
    public static final String INTENT_KEY_UID = "INTENT_KEY_UID";

    public static final String INTENT_KEY_DEVICE_IS_SHARE = "INTENT_KEY_DEVICE_IS_SHARE";
    public static final String INTENT_KEY_URL = "INTENT_KEY_URL";
    public static final String INTENT_KEY_ADD_HOME_ID = "INTENT_KEY_ADD_HOME_ID";
    public static final String INTENT_KEY_TOKEN = "INTENT_KEY_TOKEN";
    public static final String INTENT_KEY_TIME_STAMP = "INTENT_KEY_TIME_STAMP";
    public static final String INTENT_KEY_DATA_TYPE = "INTENT_KEY_DATA_TYPE";
    public static final String INTENT_KEY_DATA_ID = "INTENT_KEY_DATA_ID";
    public static final String INTENT_KEY_DATA_PARAM_1 = "INTENT_KEY_DATA_PARAM_1";
    public static final String INTENT_KEY_DATA_PARAM_2 = "INTENT_KEY_DATA_PARAM_2";
    public static final String INTENT_KEY_DATA_PARAM_3 = "INTENT_KEY_DATA_PARAM_3";
    public static final String INTENT_KEY_DATA_PARAM_4 = "INTENT_KEY_DATA_PARAM_4";
    public static final String INTENT_KEY_OPEN_CLOUD = "INTENT_KEY_OPEN_CLOUD";

    /**
     * The three filter actions share a dotted lower-case stem and differ only in the last word:
     * sys, home or device.
     */
    public static final String INTENT_FILTER_DORBEVO_SYS = "dorbevo.message.sys";
    public static final String INTENT_FILTER_DORBEVO_HOME = "dorbevo.message.home";
    public static final String INTENT_FILTER_DORBEVO_DEVICE = "dorbevo.message.device";

    public static final String DEFAULT_TUYA_PASSWORD = "YOUR_DEFAULT_PASSWORD";
    public static final String DEFAULT_SCHEMA = "nooieplug";
    /**
     * The hyphen belongs to the prefix, so only names that start with "dorbevo-" match.
     */
    public static final String BELL_AP_PREFIX_DORBEVO = "dorbevo-";
    /**
     * Download states are the digit strings "0" to "3", not ints; compare with equals, since ==
     * compares references and fails for equal text built at run time.
     */
    public static final String CHIME_RING_NO_DOWN = "0";
    public static final String CHIME_RING_IS_DOWNING = "1";
    public static final String CHIME_RING_DOWNING_SUCCESS = "2";
    public static final String CHIME_RING_DOWNING_FAIL = "3";

    public static final String APP_TAG_PREFIX = "Vendor";

    /**
     * System messages are 1 and device messages 2.
     */
    public static final int DORBEVO_MSG_TYPE_SYS = 1;
    public static final int DORBEVO_MSG_TYPE_DEVICE = 2;

    /**
     * EVENTTYPE is the key "eventType"; the four EventType constants are its values, each equal to
     * its own name.
     */
    public static final String EVENTTYPE = "eventType";
    public static final String EventTypeCloudPlayBack = "EventTypeCloudPlayBack";
    public static final String EventTypeSDPlayBack = "EventTypeSDPlayBack";
    public static final String EventTypeLive = "EventTypeLive";
    public static final String EventTypeDebug = "EventTypeDebug";

    /**
     * Detection signs are lower-case words, separate from the int DORBEVO_DETECT_TYPE_* codes
     * above; going from one to the other takes an explicit mapping.
     */
    public static final String DETECT_TYPE_SIGN_PACKAGE = "package";
    public static final String DETECT_TYPE_SIGN_FACE = "face";
    public static final String DETECT_TYPE_SIGN_HUMAN = "human";
    public static final String DETECT_TYPE_SIGN_VEHICLE = "vehicle";
    public static final String DETECT_TYPE_SIGN_ANIMAL = "animal";

    /**
     * Camera info kinds are 0, 1 and 2; 0, Java's int default, is the normal kind.
     */
    public static final int CAM_INFO_TYPE_NORMAL = 0;
    public static final int CAM_INFO_TYPE_DIRECT = 1;
    public static final int CAM_INFO_TYPE_DIRECT_BASE_STATION = 2;

    /**
     * STATE_OFF and STATE_ERROR are both 0, and STATE_ON and STATE_SUCCESS are both 1, so a stored
     * 0 or 1 does not say which pair it came from.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    public static final int STATE_ERROR = 0;
    public static final int STATE_SUCCESS = 1;

    /**
     * Length limits: group names 64, general names 20, camera and device names 50. A check against
     * String.length() counts UTF-16 units, so an emoji outside the basic plane counts as 2.
     */
    public static final int MAX_GROUP_NAME_LENGTH = 64;
    public static final int MAX_NAME_LENGTH = 20;
    public static final int MAX_CAM_NAME_LENGTH = 50;
    public static final int MAX_DEVICE_NAME_LENGTH = 50;
    public static final int MAX_WIFI_PSD_LENGTH = 32;
    /**
     * Wi-Fi password bounds are 8 and 32; 8 matches the WPA2-Personal passphrase minimum.
     */
    public static final int MIX_WIFI_PSD_LENGTH = 8;
    public static final int MIN_PASSWORD_LENGTH = 6;
    public static final int MAX_PASSWORD_LENGTH = 20;
    public static final int VERIFY_CODE_TPYE_USER_REGISTER = 1;
    public static final int VERIFY_CODE_TPYE_USER_FIND_PSD = 2;
    public static final int VERIFY_CODE_TPYE_USER_TWO_AUTH = 3;

    public static final int MEMBER_OWNER = 0;
    public static final int MEMBER_GUEST = 1;

    /**
     * MIN_CODE_LENGTH equals MIN_PASSWORD_LENGTH at 6 but is a separate constant, so changing one
     * leaves the other as it is.
     */
    public static final int MIN_CODE_LENGTH = 6;
    public static final int MAX_FAMILY_NAME_LENGTH = 25;
    public static final int MAX_CHIME_RING_MAEM_LENGTH = 12;
    /**
     * Doorbell call outcomes start at 1: unanswered, cancelled, answered and quick-responded.
     */
    public static final int BELL_CALLING_UNANSWER = 1;
    public static final int BELL_CALLING_CANCELED = 2;
    public static final int BELL_CALLING_ANSWERED = 3;
    public static final int BELL_CALLING_QUICEK_RESPONSED = 4;
    public static final String CUSTOM_QUICK_RESPONSE_PATH = "";
    public static final String CUSTOM_QUICK_RESPONSE_POSITION = "CUSTOM_QUICK_RESPONSE_POSITION";

    /**
     * Add-flow markers mix case: ADD_DOOR_BELL and ADD_CUSTOM_QUICK_RESPONSE hold upper-case
     * values while the others are lower case, and equals is case-sensitive.
     */
    public static final String ADD_DOOR_BELL = "ADD_DOOR_BELL";
    public static final String ADD_PET_FEEDER = "add_pet_feeder";
    public static final String ADD_POWER_STRIP = "add_power_strip";
    public static final String ADD_LAMP = "add_lamp";
    public static final String ADD_DEVICE = "add_device";
    public static final String ADD_AIR_PURIFIER = "add_air_purifier";
    public static final String ADD_DEFAULT = "add_default";
    public static final String ADD_CUSTOM_QUICK_RESPONSE = "ADD_CUSTOM_QUICK_RESPONSE";

    /**
     * The connect MODE and MODEL keys differ by one letter in both name and value, so mixing them
     * up reads a different extra.
     */
    public static final String INTENT_KEY_BELL_CONNECT_MODE = "INTENT_KEY_BELL_CONNECT_MODE";
    public static final String INTENT_KEY_BELL_CONNECT_MODEL = "INTENT_KEY_BELL_CONNECT_MODEL";
    public static final String INTENT_KEY_CUSTOM_TIME_LEN = "INTENT_KEY_CUSTOM_TIME_LEN";
    public static final String INTENT_KEY_DEVICE_DPS = "INTENT_KEY_DEVICE_DPS";
    public static final String INTENT_KEY_SCHEDULE_LAMP_TYPE = "INTENT_KEY_SCHEDULE_LAMP_TYPE";
    public static final String INTENT_KEY_NICK_NAME = "INTENT_KEY_NICK_NAME";
    public static final String INTENT_KEY_BLUE_DEVICE_ADDRESS = "INTENT_KEY_BLUE_DEVICE_ADDRESS";
    public static final String INTENT_KEY_BLUE_DEVICE_UUID = "INTENT_KEY_BLUE_DEVICE_UUID";
    public static final String INTENT_KEY_BLUE_DEVICE_MAC = "INTENT_KEY_BLUE_DEVICE_MAC";
    public static final String INTENT_KEY_BLUE_DEVICE_TYPE = "INTENT_KEY_BLUE_DEVICE_TYPE";

    public static final String INTENT_KEY_SCHEDULE_OPERATE = "INTENT_KEY_SCHEDULE_OPERATE";
    public static final String INTENT_KEY_SCHEDULE_GROUP_OPERATE = "INTENT_KEY_SCHEDULE_GROUP_OPERATE";
    public static final String INTENT_KEY_SCHEDULE_SELECT_OPERATE = "INTENT_KEY_SCHEDULE_SELECT_OPERATE";
    public static final String INTENT_KEY_GROUP_TYPE = "INTENT_KEY_GROUP_TYPE";
    public static final String INTENT_KEY_GROUP_NAME_TYPE = "INTENT_KEY_GROUP_NAME_TYPE";
    public static final String INTENT_KEY_POWER_SZTRIP_NAME_TYPE = "INTENT_KEY_POWER_SZTRIP_NAME_TYPE";
    public static final String INTENT_KEY_POWERSTRIP_PLUG_NAME = "INTENT_KEY_POWERSTRIP_PLUG_NAME";
    public static final String INTENT_KEY_PRODUCT_ID = "INTENT_KEY_PRODUCT_ID";
    public static final String INTENT_KEY_ADD_MEMBER_ID = "INTENT_KEY_ADD_MEMBER_ID";
    public static final String INTENT_KEY_ADD_MEMBER_TYPE = "INTENT_KEY_ADD_MEMBER_TYPE";
    public static final String INTENT_KEY_MEMBER_ROLE = "INTENT_KEY_MEMBER_ROLE";
    public static final String INTENT_KEY_MEMBER_OPERATE = "INTENT_KEY_MEMBER_OPERATE";
    public static final String INTENT_KEY_MEMBER_ID = "INTENT_KEY_MEMBER_ID";
    public static final String INTENT_KEY_AVATAR = "INTENT_KEY_AVATAR";
    public static final String INTENT_KEY_HOME_ID = "INTENT_KEY_HOME_ID";
    public static final String INTENT_KEY_HOME_NAME = "INTENT_KEY_HOME_NAME";
    public static final String INTENT_KEY_TITLE = "INTENT_KEY_TITLE";
    public static final String INTENT_KEY_TOAST = "INTENT_KEY_TOAST";
    public static final String INTENT_KEY_HOME_TYPE = "INTENT_KEY_HOME_TYPE";
    public static final String INTENT_KEY_DEVICESIDS = "INTENT_KEY_DEVICESIDS";
    public static final String INTENT_KEY_GROUP_ID = "INTENT_KEY_GROUP_ID";
    public static final String INTENT_KEY_GROUP_NAME = "INTENT_KEY_GROUP_NAME";
    public static final String INTENT_KEY_DEVICE_NAME = "INTENT_KEY_DEVICE_NAME";
    public static final String INTENT_KEY_DEVICE_NAME_LIST = "INTENT_KEY_DEVICE_NAME_LIST";
    public static final String INTENT_KEY_DEVICE_ID = "INTENT_KEY_DEVICE_ID";
    public static final String INTENT_KEY_DEVICE_IDS = "INTENT_KEY_DEVICE_IDS";
    public static final String INTENT_KEY_DEVICE_PLATFORM = "INTENT_KEY_DEVICE_PLATFORM";
    public static final String INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE = "INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE";
    public static final String INTENT_KEY_CUSTOMIZE_THEME_BEAN = "INTENT_KEY_CUSTOMIZE_THEME_BEAN";
    public static final String INTENT_KEY_NEED_SEND_THEME_MODE = "INTENT_KEY_NEED_SEND_THEME_MODE";
    public static final String INTENT_KEY_REFRESH_TYPE = "INTENT_KEY_REFRESH_TYPE";
    public static final String INTENT_KEY_CUSTOMIZE_THEME = "INTENT_KEY_CUSTOMIZE_THEME";
    public static final String INTENT_KEY_CUSTOMIZE_THEME_COLOR = "INTENT_KEY_CUSTOMIZE_THEME_COLOR";
    public static final String INTENT_KEY_UTC_TIME_STAMP = "INTENT_KEY_UTC_TIME_STAMP";
    public static final String INTENT_KEY_DEVICE_DP_ID = "INTENT_KEY_DEVICE_DP_ID";
    public static final String INTENT_KEY_DEVICE_PLUG_ID = "INTENT_KEY_DEVICE_PLUG_ID";
    public static final String INTENT_KEY_THEMELIST_POSITION = "INTENT_KEY_THEMELIST_POSITION";
    /**
     * In this block, INTENT_KEY_SCHEDULE_NEEDDELAY is the one key whose value, with an underscore
     * before DELAY, differs from its constant name; code that reads the extra through a typed
     * string must use the value.
     */
    public static final String INTENT_KEY_SCHEDULE_NEEDDELAY = "INTENT_KEY_SCHEDULE_NEED_DELAY";
    public static final String INTENT_KEY_DEVICE_TO_SCHEDULE = "INTENT_KEY_DEVICE_TO_SCHEDULE";
    public static final String INTENT_KEY_DEVICE_ADD_TYPE = "INTENT_KEY_DEVICE_ADD_TYPE";
    public static final String INTENT_KEY_CONFIG_MODE = "INTENT_KEY_CONFIG_MODE";
    public static final String INTENT_KEY_SKIP_QR_CODE_CONFIG_NETWORK = "INTENT_KEY_SKIP_QR_CODE_CONFIG_NETWORK";
    public static final String INTENT_KEY_ADD_MEMBER_CODE = "INTENT_KEY_ADD_MEMBER_CODE";
    public static final String INTENT_KEY_VERSION = "INTENT_KEY_VERSION";
    public static final String INTENT_KEY_NOTIFICATIONS_LEVEL = "INTENT_KEY_NOTIFICATIONS_LEVEL";
    public static final String INTENT_KEY_SHARE_DEVICE_INFO = "INTENT_KEY_SHARE_DEVICE_INFO";
    public static final String INTENT_KEY_WIFI_INFO = "INTENT_KEY_WIFI_INFO";
    public static final String INTENT_KEY_MINE_ROLE = "INTENT_KEY_MINE_ROLE";
    public static final String INTENT_KEY_IS_HOME_ADMIN = "INTENT_KEY_IS_HOME_ADMIN";
    public static final String INTENT_KEY_IS_ADD_GUEST = "INTENT_KEY_IS_ADD_GUEST";
    public static final String INTENT_KEY_PHONE_CODE = "INTENT_KEY_PHONE_CODE";
    public static final String INTENT_KEY_RECEIVE_JG_PUSH = "INTENT_KEY_RECEIVE_JG_PUSH";
    public static final String INTENT_KEY_ACTION_TYPE = "INTENT_KEY_ACTION_TYPE";
    public static final String INTENT_KEY_DEVICE_MANAGE = "INTENT_KEY_DEVICE_MANAGE";
    public static final String INTENT_KEY_HELP = "INTENT_KEY_HELP";
    public static final String INTENT_KEY_GROUP_MANAGE = "INTENT_KEY_GROUP_MANAGE";
    public static final String INTENT_KEY_LOOP_ON = "INTENT_KEY_LOOP_ON";
    public static final String INTENT_KEY_LOOP_OFF = "INTENT_KEY_LOOP_OFF";
    public static final String INTENT_KEY_CYCLE_TIME = "INTENT_KEY_CYCLE_TIME";

    public static final String DORBEVO_INTENT_KEY_DETECT_TYPE = "DORBEVO_INTENT_KEY_DETECT_TYPE";

    public static final int THIRD_CONTROL_TYPE_ALEXA = 1;
    public static final int THIRD_CONTROL_TYPE_ASSISTANT = 2;

    /**
     * Two-step auth off is 0 and on is 1, the same encoding as STATE_OFF and STATE_ON.
     */
    public static final int TWO_AUTH_OFF = 0;
    public static final int TWO_AUTH_ON = 1;

    public static final int DURATION_MILLIS = 300;

    public static final int EVENT_MIN_INTERVAL = 16;

    /**
     * Power modes are written in hex but are just 1, 2 and 3, so 0 is not a mode.
     */
    public static final int DEVICE_POWER_MODE_NORMAL = 0x1;
    public static final int DEVICE_POWER_MODE_LP_ACTIVE = 0x2;
    public static final int DEVICE_POWER_MODE_LP_SLEEP = 0x3;

    /**
     * The hub zone size is float, 1024 by 768, so 512 / DEVICE_PD_ZONE_WIDTH_HUB is 0.5F. The
     * IPC_200 size is int, 32 by 34, so 16 / DEVICE_PD_ZONE_WIDTH_IPC_200 is integer division and
     * gives 0; cast one side to float to get 0.5.
     */
    public static final float DEVICE_PD_ZONE_WIDTH_HUB = 1024.0F;
    public static final float DEVICE_PD_ZONE_HEIGHT_HUB = 768.0F;
    public static final int DEVICE_PD_ZONE_WIDTH_IPC_200 = 32;
    public static final int DEVICE_PD_ZONE_HEIGHT_IPC_200 = 34;

    /**
     * Written as 60 * 3, a constant expression that javac folds to 180, so readers get 180
     * inlined.
     */
    public static final int LP_CAMERA_PLAY_LIMIT_TIME = 60 * 3;

    /**
     * Unlike the other fields, these arrays are objects built at class initialisation; final fixes
     * only the reference, so elements stay assignable and every reader shares the same array.
     */
    public static final String[] PERM_GROUP_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Manifest.permission.POST_NOTIFICATIONS is defined from API level 33, and being a constant it
     * is inlined, so referencing it needs a compile SDK of 33 or higher, not a device at that
     * level.
     */
    public static final String[] PERM_POST_NOTIFICATIONS = {Manifest.permission.POST_NOTIFICATIONS};
    public static final String[] PERM_GROUP_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The _API33 variants replace READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE with
     * READ_MEDIA_IMAGES, the image permission added in API level 33; any camera or audio member
     * stays as it is.
     */
    public static final String[] PERM_GROUP_STORAGE_API33 = {Manifest.permission.READ_MEDIA_IMAGES};
    public static final String[] PERM_GROUP_STORAGE_CAMERA = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERM_GROUP_STORAGE_CAMERA_API33 = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
    public static final String[] PERM_GROUP_CAMERA = {Manifest.permission.CAMERA};
    /**
     * The record-audio group holds both storage permissions ahead of RECORD_AUDIO, in that order.
     */
    public static final String[] PERM_GROUP_RECORD_AUDIO = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    public static final String[] PERM_GROUP_RECORD_AUDIO_API33 = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO};

    /**
     * Status bar modes are the hex literals 1 to 4.
     */
    public static final int STATUS_BAR_LIGHT_MODE = 0x01;
    public static final int STATUS_BAR_DARK_MODE = 0x02;
    public static final int STATUS_BAR_LIGHT_CAM_MODE = 0x03;
    public static final int STATUS_BAR_SORT_CAM_MODE = 0x04;

    /**
     * Hub thresholds: "0.1.68" for 300 and "1.0.5" for 500. The second is higher because its first
     * part is 1 against 0, though its last part, 5, is below 68, which is why each part must be
     * compared in order.
     */
    public static final String MIN_SUPPORT_RECORDING_LENGTH_VERSION_HUB_300 = "0.1.68";
    public static final String MIN_SUPPORT_RECORDING_LENGTH_VERSION_HUB_500 = "1.0.5";

    /**
     * Each feature has one threshold per camera family, and the suffix names the family: 100, 200,
     * 1080 or 720.
     */
    public static final String MIN_DORBEVO_NIGHT_VISION_100 = "1.3.57";
    public static final String MIN_DORBEVO_NIGHT_VISION_200 = "2.1.50";
    public static final String MIN_DORBEVO_NIGHT_VISION_1080 = "2.1.65";
    public static final String MIN_DORBEVO_NIGHT_VISION_720 = "2.6.63";

    public static final String MIN_DORBEVO_THIRD_PARTY_100 = "1.3.81";
    public static final String MIN_DORBEVO_THIRD_PARTY_200 = "2.1.62";
    public static final String MIN_DORBEVO_THIRD_PARTY_1080 = "2.1.90";
    public static final String MIN_DORBEVO_THIRD_PARTY_720 = "2.6.81";

    public static final String MIN_DORBEVO_SUPPORT_WIFI_LEVEL_VERSION_100 = "1.4.11";
    public static final String MIN_DORBEVO_ALARM_AUDIO_200 = "2.1.50";
    public static final String MIN_DORBEVO_START_UP_SOUND_VERSION_100 = "1.3.91";
    public static final String MIN_DORBEVO_SUPPORT_CRY_VERSION_100C = "1.4.44";
    public static final String MIN_DORBEVO_SUPPORT_CRY_VERSION_100H = "4.5.16";
    public static final String MIN_DORBEVO_SUPPORT_ZONE_VERSION_100 = "0.1.94";
    public static final String MIN_SOUND_DETECT_VERSION = "2.6.30";
    public static final String MIN_DORBEVO_SYNC_TIME_100 = "1.3.79";

    public static final String MIN_DORBEVO_SUPPORT_WIFI_LEVEL_VERSION_200 = "2.1.67";
    public static final String MIN_DORBEVO_SUPPORT_ZONE_VERSION_200 = "2.1.67";
    public static final String MIN_DORBEVO_START_UP_SOUND_VERSION_200 = "2.1.67";
    public static final String MIN_DORBEVO_SUPPORT_ZONE_VERSION_300 = "0.1.42";
    /**
     * "4.1.09" has a leading zero in its last part; parsed as an int that part is 9, so it still
     * compares below "4.1.11", whose last part is 11.
     */
    public static final String MIN_DORBEVO_SUPPORT_CRY_VERSION_007DF = "4.1.09";
    public static final String MIN_DORBEVO_SUPPORT_CRY_VERSION_007GK = "4.1.11";
    public static final String MIN_DORBEVO_SYNC_TIME_200 = "2.1.58";

    //----------IPC-720-------------
    public static final String MIN_DORBEVO_SYNC_TIME_720 = "2.6.75";

    //---------IPC-1080-------------
    public static final String MIN_DORBEVO_SYNC_TIME_1080 = "2.1.86";
    /**
     * The 1080 and 1080B thresholds are independent: start-up sound needs "2.1.95" on 1080 but
     * "1.1.30" on 1080B.
     */
    public static final String MIN_DORBEVO_START_UP_SOUND_VERSION_1080 = "2.1.95";
    public static final String MIN_DORBEVO_SUPPORT_ZONE_VERSION_1080 = "2.1.97";
    public static final String MIN_DORBEVO_START_UP_SOUND_VERSION_1080B = "1.1.30";
    public static final String MIN_DORBEVO_SUPPORT_ZONE_VERSION_1080B = "2.2.1";
    public static final String MIN_DORBEVO_SUPPORT_WIFI_LEVEL_VERSION_007_1080 = "2.2.12";

    public static final String URL_DORBEVO_FACEBOOK = "https://www.facebook.com/vendorhome";
    public static final String URL_DORBEVO_COM = "https://www.vendor.example";
    public static final String URL_DORBEVO_TMALL = "https://shop.vendor.example";
    public static final String URL_USER_MANUAL_doorbell = "http://www.vendor.example/user-manual-doorbell";
    public static final String URL_USER_MANUAL_100 = "http://www.vendor.example/app-user-manual-360";
    public static final String URL_USER_MANUAL_100_zh = "http://www.vendor.example/app-user-manual-360-zh";
    public static final String URL_USER_MANUAL_200 = "http://www.vendor.example/user-manual-outdoor";
    public static final String URL_USER_MANUAL_720 = "http://www.vendor.example/app-user-manual-720";
    public static final String URL_USER_MANUAL_720_zh = "http://www.vendor.example/app-user-manual-720-zh";
    public static final String URL_USER_MANUAL_1080 = "http://www.vendor.example/app-user-manual-1080";
    public static final String URL_USER_MANUAL_cam_pro = "http://www.vendor.example/user-manual-cam-pro";
    public static final String URL_USER_MANUAL_SMART_LAMP = "https://www.vendor.example/user-manual-lightbulb";
    public static final String URL_USER_MANUAL_SMART_PLUG = "https://www.vendor.example/user-manual-smartplug";
    public static final String URL_USER_MANUAL_SMART_POWER_STRIP = "https://www.vendor.example/user-manual-powerstrip";
    /**
     * A String.format template with five slots, %1$s to %5$s, filled by argument index rather than
     * position; String.format does not URL-encode, so an argument with spaces or & must go through
     * URLEncoder first, or it changes the query.
     */
    public static final String URL_FEED_BACK = "https://power123.vendor.example/contactus.html?device=android&lang=%1$s&entrance=%2$s&name=%3$s&email=%4$s&subject=%5$s";
    public static final String URL_HELP_CENTER = "https://help.vendor.example/hc/?device=app";
    public static final String URL_HOME_STORE = "https://power123.vendor.example/vendor-shop";
    /**
     * Here %1s and %2s are width specifiers, not argument indices: they take the two arguments in
     * order with a minimum width of one, so an empty argument becomes a single space in the path.
     */
    public static final String URL_PRIVACY_POLICY = "https://www.vendor.example/pages/privacy-policy-%1s-%2s";
    /**
     * Takes a single %s argument.
     */
    public static final String URL_PRIVACY_POLICY_ZH = "https://cn.vendor.example/PrivacyPolocy/%s.html";
    public static final String URL_BEI_AN_URL = "https://beian.miit.gov.cn/#/home";

    /**
     * Each mail constant carries the mailto: scheme, so it can be passed to Uri.parse unchanged.
     */
    public static final String EMAIL_SUPPORT_BUSINESS = "mailto:business@vendor.example,";
    public static final String EMAIL_SUPPORT_CHINA = "mailto:supportcn@vendor.example";
    public static final String EMAIL_SUPPORT_OVERSEAS = "mailto:support@vendor.example";

    /**
     * The charset name as text, for overloads such as String.getBytes(String), which declares
     * UnsupportedEncodingException; the StandardCharsets.UTF_8 overloads declare no such
     * exception.
     */
    public static final String UTF_8 = "UTF-8";

    /**
     * Interface fields are implicitly public static final, so each suffix is a constant inlined
     * like the others. Each includes its leading dot, so a base name is joined directly: "clip" +
     * Suffix.MP4 gives "clip.mp4".
     */
    public interface Suffix {
        String MP4 = ".mp4";
        String JPEG = ".jpg";
        String PNG = ".png";
        String DNAV = ".dnav";
    }
}

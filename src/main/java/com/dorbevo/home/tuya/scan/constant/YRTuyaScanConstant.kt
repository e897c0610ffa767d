/*
 * Constants shared by the device scanning and setup screens: product categories and IDs, Intent
 * extra keys, add-device and lamp theme action strings, network configuration modes, Activity
 * request codes, and hex pieces for schedules. Everything except the location permission array is
 * a compile-time constant, so its value is inlined into callers and changing it means recompiling
 * every user.
 */
package com.dorbevo.home.tuya.scan.constant

import android.Manifest

object YRTuyaScanConstant {

     //PRODUCT CATEGORY
    const val TUYA_PRODUCT_CATEGORY_POWER_STRIP = "power_strip"
    const val TUYA_PRODUCT_CATEGORY_LAMP = "lamp"
    const val TUYA_PRODUCT_CATEGORY_AIR_PURIFIER = "air_purifier"
    const val TUYA_PRODUCT_CATEGORY_PLUG = "plug"
    const val TUYA_PRODUCT_CATEGORY_FEEDER = "feeder"


    //PRODUCT ID
    const val LAMP_PRODUCT_ID = "lqo71fvxmaugesup"
    const val POWER_STRIP_PRODUCT_ID = "ay2ung983p4qiz6j"
    const val AIR_PURIFIER_PRODUCT_ID = "5ivsctz1ugygna70"
    const val PLUG_NSP01_PRODUCT_ID = "7h2xrecltdyezs8n"
    const val PLUG_NSP11_PRODUCT_ID = "3ou9n7bparjzub5m"
    const val PLUG_NSP21_PRODUCT_ID = "e8dqdqxjgmilloml"
    const val PLUG_NSP_PRO01_PRODUCT_ID = "ra2qju45udhbodrb"
    const val PLUG_NSP11_PRO_PRODUCT_ID = "m0k0umjmjbt8xkfy"
    const val PLUG_NSP21_PRO_PRODUCT_ID = "wrtjaswtiqhks8jq"
    const val LAMP_US_PRODUCT_ID = "8e0ahuuexxoabtpl"
    const val LAMP_EUROPE_PRODUCT_ID = "nemuy4tutawgngbl"
    const val PET_FEEDER_PRODUCT_ID = "9eo0qllaxz3tyaoa"


    const val MAX_DEVICE_NAME_LENGTH = 50
    /**
     * MEMBER_*, POWER_STRIP_* and GROUP_* all reuse 0 and 1, so a value only has meaning together
     * with the extra key it is sent under.
     */
    const val MEMBER_OWNER = 0
    const val MEMBER_GUEST = 1
    const val POWER_STRIP_RENAME = 0
    const val POWER_STRIP_PLUG_RENAME = 1
    const val GROUP_CREATE = 0
    const val GROUP_RENAME = 1
    const val HOUR_MINUTE = 60
    const val DURATION_MILLIS = 300

    /**
     * Sender and receiver must use the same key; the Intent stores the string value, not the
     * constant name.
     */
    const val INTENT_KEY_DATA_TYPE = "INTENT_KEY_DATA_TYPE"
    const val INTENT_KEY_DEVICE_IDS = "INTENT_KEY_DEVICE_IDS"
    const val INTENT_KEY_DEVICE_ID = "INTENT_KEY_DEVICE_ID"
    const val INTENT_KEY_TITLE = "INTENT_KEY_TITLE"
    const val INTENT_KEY_NAME = "INTENT_KEY_NAME"
    const val INTENT_KEY_URL = "INTENT_KEY_URL"
    const val INTENT_KEY_CONFIG_MODE = "INTENT_KEY_CONFIG_MODE"
    const val INTENT_KEY_BLUE_DEVICE_UUID = "INTENT_KEY_BLUE_DEVICE_UUID"
    const val INTENT_KEY_BLUE_DEVICE_ADDRESS = "INTENT_KEY_BLUE_DEVICE_ADDRESS"
    const val INTENT_KEY_BLUE_DEVICE_MAC = "INTENT_KEY_BLUE_DEVICE_MAC"
    const val INTENT_KEY_BLUE_DEVICE_TYPE = "INTENT_KEY_BLUE_DEVICE_TYPE"
    const val INTENT_KEY_GROUP_TYPE = "INTENT_KEY_GROUP_TYPE"
    const val INTENT_KEY_GROUP_ID = "INTENT_KEY_GROUP_ID"
    const val INTENT_KEY_GROUP_NAME = "INTENT_KEY_GROUP_NAME"
    const val INTENT_KEY_GROUP_NAME_TYPE = "INTENT_KEY_GROUP_NAME_TYPE"

    /**
     * The stored key here is "IPC_MODEL", without the INTENT_KEY_ prefix that the other keys
     * carry.
     */
    const val INTENT_KEY_IPC_MODEL = "IPC_MODEL"
    const val INTENT_KEY_DEVICE_ADD_TYPE = "INTENT_KEY_DEVICE_ADD_TYPE"
    const val INTENT_KEY_SSID = "INTENT_KEY_SSID"
    const val INTENT_KEY_PSD = "INTENT_KEY_PSD"
    const val INTENT_KEY_TOKEN = "INTENT_KEY_TOKEN"
    const val INTENT_KEY_PARAM_1 = "INTENT_KEY_PARAM_1"
    const val INTENT_KEY_THEMELIST_POSITION = "INTENT_KEY_THEMELIST_POSITION"
    const val INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE = "INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE"
    const val INTENT_KEY_CUSTOMIZE_THEME_BEAN = "INTENT_KEY_CUSTOMIZE_THEME_BEAN"

    const val ADD_DEFAULT = "add_default"
    const val ADD_LAMP = "add_lamp"
    const val ADD_POWER_STRIP = "add_power_strip"
    const val ADD_AIR_PURIFIER = "add_air_purifier"
    const val ADD_DEVICE = "add_device"
    const val ADD_DOOR_BELL = "ADD_DOOR_BELL"
    const val ADD_PET_FEEDER = "add_pet_feeder"

    const val LAMP_THEME_ADD = "lamp_theme_add"
    const val LAMP_THEME_UPDATE = "lamp_theme_update"
    const val LAMP_THEME_DEL = "lamp_theme_del"

    /**
     * Theme payloads are fixed hex strings, and FLOATING is much longer than the others, so code
     * reading them must not assume one length.
     */
    const val LAMP_THEME_FOCUSED = "000e0d00002e03e8000000c80000"
    const val LAMP_THEME_NATURAL = "010e0d0000000000000003e8012c"
    const val LAMP_THEME_ACTIVE = "020e0d000043012c03e800000000"
    const val LAMP_THEME_CALM = "030e0d0000b702bc032000000000"
    const val LAMP_THEME_ROMANTIC = "040e0d000162035203e800000000"
    const val LAMP_THEME_CHEERFUL = "050e0d00002203b603e800000000"
    const val LAMP_THEME_PLAYFUL = "060e0d000149035203e800000000"
    const val LAMP_THEME_FLOATING = "07646402000002bc03e800000000646402007802bc03e80000000064640200f002bc03e800000000646402003d02bc03e80000000064640200ae02bc03e800000000646402011302bc03e800000000"

    /**
     * This is a val rather than a const because Kotlin cannot make arrays const; the shared array
     * is mutable, so callers must not write into it.
     */
    val PERM_GROUP_LOCATION = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Request codes tell apart results returned to the same Activity, so they must stay distinct
     * from each other and from its other request codes.
     */
    const val REQUEST_CODE_WIFI_SETTING = 53

    const val REQUEST_CODE_FOR_ENABLE_BLUE = 1025
    const val CFGNW_PROTOCOL_IOT = "iot"
    const val CFGNW_PROTOCOL_TUYA = "tuya"
    const val CFGNW_MODE_IOT_SMART_BLE = "smart_iot_ble"
    const val AP_MODE = 1
    const val EC_MODE = 2
    const val BLUE_TOOTH_MODE = 3
    const val SUCCESS = "SUCCESS"
    const val ERROR = "ERROR"

    const val LAMP_GROUP_SCHEDULE_LIST = "LAMP_GROUP_SCHEDULE_LIST"
    const val LAMP_SCHEDULE_LIST = "LAMP_SCHEDULE_LIST"
    const val GROUP_TYPE_LAMP = "GROUP_TYPE_LAMP"
    const val GROUP_FOR_LAMP = "group_shedule_for_lamp"
    const val GROUP_TYPE_PLUG = "GROUP_TYPE_PLUG"
    const val GROUP_FOR_PLUG = "group_shedule_for_plug"

    /**
     * For String.format: %02d pads decimal to two digits (5 gives "05"), %02x gives two lowercase
     * hex digits (13 gives "0d"), %04x gives four (510 gives "01fe").
     */
    const val TIME_FORMAT_SHORT = "%02d"
    const val TIME_FORMAT_SHORT_HEX = "%02x"
    const val TIME_FORMAT_LONG = "%04x"

    /**
     * ON, ONCE and SUNDAY share their values with other constants ("01" or "00"), so a value
     * cannot be identified without knowing which field it fills.
     */
    const val SCHEDULE_ON = "01"
    const val SCHEDULE_OFF = "00"
    const val SCHEDULE_ONCE = "00"
    /**
     * Each weekday is one bit written as two hex digits, from Sunday 01 to Saturday 40, so days
     * combine by OR: Monday with Friday is 02 | 20 = 22.
     */
    const val SCHEDULE_MONDAY = "02"
    const val SCHEDULE_TUESDAY = "04"
    const val SCHEDULE_WEDNESDAY = "08"
    const val SCHEDULE_THURSDAY = "10"
    const val SCHEDULE_FRIDAY = "20"
    const val SCHEDULE_SATERDAY = "40"
    const val SCHEDULE_SUNDAY = "01"
    /**
     * Switch codes pair even for off and odd for on: switch n off is 2 * (n - 1) and on is one
     * more, so switch 3 is 04/05 and USB1 continues with 08/09.
     */
    const val SCHEDULE_SWITCH1_ON = "01"
    const val SCHEDULE_SWITCH1_OFF = "00"
    const val SCHEDULE_SWITCH2_ON = "03"
    const val SCHEDULE_SWITCH2_OFF = "02"

    const val SCHEDULE_SWITCH3_ON = "05"
    const val SCHEDULE_SWITCH3_OFF = "04"

    const val SCHEDULE_SWITCH4_ON = "07"
    const val SCHEDULE_SWITCH4_OFF = "06"

    const val SCHEDULE_SWITCH_USB1_ON = "09"
    const val SCHEDULE_SWITCH_USB1_OFF = "08"
}

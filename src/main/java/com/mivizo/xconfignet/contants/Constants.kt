/*
 * Shared string keys and integer codes for passing values between the screens, intents and
 * callbacks of the pairing flow. Each value is a plain literal, so a value only arrives when the
 * writing side and the reading side use the same key.
 */
package com.mivizo.xconfignet.contants

const val START_ACTIVITY_RESULT_KEY_ACTION = "result_action"

const val START_ACTIVITY_RESULT_ACTION_GO_TO_HOME_FAIL = "go_to_home_fail"

/**
 * KEY_TUYA_PARAM_ACTIVATOR_MODE is the key, and the three TUYA_ACTIVATOR_MODE_ strings below are
 * the values stored under it; they are compared as exact strings.
 */
const val KEY_TUYA_PARAM_ACTIVATOR_MODE = "activator_mode"
const val TUYA_ACTIVATOR_MODE_EC = "activator_ec"
const val TUYA_ACTIVATOR_MODE_AP = "activator_ap"
const val TUYA_ACTIVATOR_MODE_BLE = "activator_ble"

const val KEY_TUYA_PARAM_ACTIVATOR_MODEL = "activator_model"
const val KEY_TUYA_PARAM_DEV_ID = "dev_id"
const val KEY_TUYA_PARAM_UUID = "uuid"
const val KEY_TUYA_PARAM_PRODUCT_ID = "product_id"
const val KEY_TUYA_PARAM_NAME = "name"
const val KEY_TUYA_PARAM_STATE = "state"
const val KEY_TUYA_PARAM_ERROR = "error"
const val KEY_TUYA_PARAM_HOME_ID = "home_id"

const val TUYA_PRODUCT_CATEGORY_LAMP = "lamp"//灯泡
const val TUYA_PRODUCT_CATEGORY_PLUG = "plug"//插座
const val TUYA_PRODUCT_CATEGORY_FEEDER = "feeder"//宠物投喂器
const val TUYA_PRODUCT_CATEGORY_AIR_PURIFIER = "air_purifier"//空气净化器
const val TUYA_PRODUCT_CATEGORY_POWER_STRIP = "power_strip"//插排
const val KEY_TUYA_PARAM_PRODUCT_CATEGORY =
    "product_category"


const val CLIENT_HANDLE_IOT = "client_handle_iot"

/**
 * UI_TYPE_ values name help screens and UI_ACTION_KEY_ values name actions on them; each action
 * key is its screen's type with a NEXT or NEXT_LINK suffix added, for example
 * SMART_SCANNING_FAIL_HELP and SMART_SCANNING_FAIL_HELP_NEXT.
 */
const val UI_HANDLE_KEY_ACTION = "ACTION"
const val UI_TYPE_SMART_SCANNING_FAIL_HELP = "SMART_SCANNING_FAIL_HELP"
const val UI_TYPE_SCANNING_BOUND_BY_OTHER_HELP = "SCANNING_BOUND_BY_OTHER_HELP"
const val UI_TYPE_SCANNING_BOUND_REPEAT_HELP = "SCANNING_BOUND_REPEAT_HELP"
const val UI_TYPE_SMART_INVALID_PRODUCT_HELP = "SMART_INVALID_PRODUCT_HELP"
const val UI_KEY_ICON = "ICON"
const val UI_KEY_BTN = "BTN"
const val UI_KEY_CONTENT = "CONTENT"
const val UI_ACTION_KEY_SMART_SCANNING_FAIL_HELP_NEXT = "SMART_SCANNING_FAIL_HELP_NEXT"
const val UI_ACTION_KEY_SMART_INVALID_PRODUCT_HELP_NEXT = "SMART_INVALID_PRODUCT_HELP_NEXT"
const val UI_ACTION_KEY_SCANNING_BOUND_BY_OTHER_HELP_NEXT =
    "SCANNING_BOUND_BY_OTHER_HELP_NEXT"
const val UI_ACTION_KEY_SCANNING_BOUND_BY_OTHER_HELP_NEXT_LINK =
    "SCANNING_BOUND_BY_OTHER_HELP_NEXT_LINK"
const val UI_ACTION_KEY_SCANNING_BOUND_REPEAT_HELP_NEXT =
    "SCANNING_BOUND_REPEAT_HELP_NEXT"

/**
 * Router types are numbered 1 to 4 with no zero value, so a default Int of 0 matches none of them.
 */
const val ROUTER_TYPE_NET_GEAR = 1
const val ROUTER_TYPE_ASUS = 2
const val ROUTER_TYPE_D_LINK = 3
const val ROUTER_TYPE_TP_LINK = 4

/**
 * Bind query codes are not in declaration order: 0 means no error, 1 success, 2 bound by another,
 * 3 fail and 4 repeat.
 */
const val QUERY_BIND_TYPE_BOUND_BY_OTHER = 2
const val QUERY_BIND_TYPE_REPEAT = 4
const val QUERY_BIND_TYPE_NONE = 0//没有这个错误
const val QUERY_BIND_TYPE_SUCCESS = 1
const val QUERY_BIND_TYPE_FAIL = 3

const val ANIMATOR_STATE_START = "START"
const val ANIMATOR_STATE_END = "END"
const val ANIMATOR_STATE_CANCEL = "CANCEL"
const val ANIMATOR_STATE_REPEAT = "REPEAT"
const val ONLINE_STATUS_ON = 1


/**
 * UI_PARAM_KEY_UUID and KEY_TUYA_PARAM_UUID are the same literal "uuid", so a bundle written with
 * both keys holds a single entry, and the later write wins.
 */
const val UI_PARAM_KEY_ACCOUNT = "account"
const val UI_PARAM_KEY_MODEL = "model"
const val UI_PARAM_KEY_UUID = "uuid"

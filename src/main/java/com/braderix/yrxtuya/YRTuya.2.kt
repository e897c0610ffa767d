package com.braderix.yrxtuya

const val YRTUYA_MIDDLE_SERVICE_START_BLE_DEVICE_SCAN: String = "start_ble_device_scan"
const val YRTUYA_MIDDLE_SERVICE_STOP_BLE_DEVICE_SCAN: String = "stop_ble_device_scan"
const val YRTUYA_MIDDLE_SERVICE_QUERY_TUYA_CURRENT_HOME_ID: String = "query_current_home_id"
/**
 * Values do not follow the constant names, e.g. YRTUYA_MIDDLE_SERVICE_TUYA_OPEN_TUYA_CONFIG_NET is
 * "config_net", so callers must match on the value.
 */
const val YRTUYA_MIDDLE_SERVICE_TUYA_OPEN_TUYA_CONFIG_NET: String = "config_net"

const val YRTUYA_MIDDLE_SERVICE_START_TUYA_ACTIVATOR: String = "start_tuya_activator"
const val YRTUYA_MIDDLE_SERVICE_STOP_TUYA_ACTIVATOR: String = "stop_tuya_activator"
const val YRTUYA_MIDDLE_SERVICE_TUYA_OPEN_THING_DEVICE_PANEL: String = "open_tuya_device_panel"

const val YRTUYA_MIDDLE_SERVICE_TUYA_UPDATE_DEVICE_NAME: String = "update_device_name"

const val YRTUYA_MIDDLE_SERVICE_INIT_IOT_CORE: String = "init_iot_core"

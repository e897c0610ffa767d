/*
 * Defines the string keys for the two Wi-Fi list scan types, system and iot_ble.
 */
package com.mivizo.xconfignet.widget

const val WIFI_LIST_SCAN_TYPE_SYSTEM = "system"
const val WIFI_LIST_SCAN_TYPE_IOT_BLE = "iot_ble"

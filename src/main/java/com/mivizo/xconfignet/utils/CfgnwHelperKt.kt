/*
 * Shared limits and lowercase SSID markers used by CfgnwHelper's password, hotspot-prefix and 5
 * GHz checks.
 */
@file:JvmName("CfgnwHelperKt")

package com.mivizo.xconfignet.utils

// 密码位数最大为64
const val PASSWORD_MAX_LENGTH = 64
/**
 * The prefixes are lowercase because they are compared with lowercased SSIDs.
 */
const val AP_FUTURE_CODE_PREFIX_VICTURE = "victure_"
const val AP_FUTURE_CODE_PREFIX_YR = "securitycam_"
const val AP_FUTURE_CODE_PREFIX_TECKIN = "teckin_"
const val AP_FUTURE_CODE_PREFIX_FOKOOS = "fokoos_"

// 5G网络前缀判断关键字
const val WIFI_FUTURE_CODE_5 = "_5"
const val WIFI_FUTURE_CODE_5G = "_5g"
const val AP_FUTURE_CODE_PREFIX_SMART_LIFE = "smartlife"

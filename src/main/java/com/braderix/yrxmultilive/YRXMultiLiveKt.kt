/*
 * Defines the service name, function names and parameter keys shared by the multi live service,
 * and JvmName fixes the facade class name seen by Java callers.
 */
@file:JvmName("YRXMultiLiveKt")

package com.braderix.yrxmultilive

const val YR_MODULE_XMULTILIVE = "yrxmultilive"
const val YR_XMULTILIVE_FUN_MODULE_OPERATION = "module_operation"
const val YR_XMULTILIVE_FUN_OPEN_PAGE = "open_page"
const val YR_XMULTILIVE_KEY_PAGEKEY = "pageKey"
const val YR_XMULTILIVE_KEY_DATA = "data"
const val YR_XMULTILIVE_KEY_DEVICELISTJSONSTR = "deviceListJsonStr"
const val YR_XMULTILIVE_KEY_ISHAVE4GDEVICE = "isHave4gDevice"

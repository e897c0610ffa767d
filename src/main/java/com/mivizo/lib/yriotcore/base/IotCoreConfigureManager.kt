/*
 * Holds IoT core settings. It builds the cloud base URL from a mode and a region, keeps the MQTT
 * endpoint in the "YRIotCore" MMKV store, and reports the SDK user account.
 */
package com.mivizo.lib.yriotcore.base

import com.mivizo.base.MMKVNullablePropertyWithDefault
import com.mivizo.base.MMKVOwner
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK
import com.braderix.manager.YRCXSDKInitHelper

object IotCoreConfigureManager : MMKVOwner {
    override val kv: MMKV = MMKV.mmkvWithID("YRIotCore")

    fun buildUrl(devMode: String, region: String, https: Boolean  = true) : String {
        // The setting that points the cloud API at another server (such as the local stand-in) points the IoT core there too.
        System.getProperty(YRCXSDKInitHelper.BASE_URL_SETTING)?.takeIf { it.isNotEmpty() }?.let { return it.trimEnd('/') }
        val fmt = if (https) "https://%1\$s-ic.dorbevo.%2\$s" else "http://%1\$s-ic.dorbevo.%2\$s"
        return when (devMode) {
            "dev", "tst" -> { String.format(fmt, devMode, "com") }
            "stag" -> { String.format(fmt, devMode, "cn") }
            else -> {
                // Any other mode puts the region in the host; an empty region returns an empty
                // string, not a URL.
                if (region.isNotEmpty()) { String.format(fmt, region, "com") } else ""
            }
        }
    }

    var mqttEndPoint: String by MMKVNullablePropertyWithDefault(kv, MMKV::decodeString, MMKV::encode, "")

    fun getSdkInfo(): String {
        return YRCXSDK.getUserAccount() ?: ""
    }
}

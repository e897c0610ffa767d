package com.mivizo.lib.yriotcore.base

import com.mivizo.base.MMKVNullablePropertyWithDefault
import com.mivizo.base.MMKVOwner
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK

object IotCoreConfigureManager : MMKVOwner {
    override val kv: MMKV = MMKV.mmkvWithID("YRIotCore")

    fun buildUrl(devMode: String, region: String, https: Boolean  = true) : String {
        val fmt = if (https) "https://%1\$s-ic.dorbevo.%2\$s" else "http://%1\$s-ic.dorbevo.%2\$s"
        // Dev and test modes become the host prefix under com, staging under cn; other modes use
        // the region as prefix, and an empty region returns an empty string.
        return when (devMode) {
            "dev", "tst" -> { String.format(fmt, devMode, "com") }
            "stag" -> { String.format(fmt, devMode, "cn") }
            else -> {
                if (region.isNotEmpty()) { String.format(fmt, region, "com") } else ""
            }
        }
    }

    var mqttEndPoint: String by MMKVNullablePropertyWithDefault(kv, MMKV::decodeString, MMKV::encode, "")

    fun getSdkInfo(): String {
        val info = YRCXSDK.getUserAccount()
        return info ?: ""
    }
}

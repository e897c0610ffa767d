/*
 * Maps product IDs to category strings and recognises device setup hotspots by SSID prefix.
 */
package com.dorbevo.home.tuya.scan.helper

import android.text.TextUtils
import com.dorbevo.home.tuya.scan.constant.YRTuyaScanConstant
import com.braderix.yrxtuya.constant.YRXTuyaProductConfigure

object YRTuyaScanHelper {
    const val DORBEVO_DEVICE_HOTSPOT_PRE = "Dorbevo-"
    const val THING_DEVICE_HOTSPOT_PRE = "SmartLift-"

    fun convertTuyaProductCategory(productID: String?): String {
        // The lists are checked in this order and the first match wins, so an ID in several lists
        // gets the earlier category. A null or unlisted ID gives an empty string.
        return when {
            YRXTuyaProductConfigure.powerStripList.contains(productID) -> {
                YRTuyaScanConstant.TUYA_PRODUCT_CATEGORY_POWER_STRIP
            }
            YRXTuyaProductConfigure.lampList.contains(productID) -> {
                YRTuyaScanConstant.TUYA_PRODUCT_CATEGORY_LAMP
            }
            YRXTuyaProductConfigure.dorbevoPlugList.contains(productID) -> {
                YRTuyaScanConstant.TUYA_PRODUCT_CATEGORY_PLUG
            }
            YRXTuyaProductConfigure.petFeederList.contains(productID) -> {
                YRTuyaScanConstant.TUYA_PRODUCT_CATEGORY_FEEDER

            }
            YRXTuyaProductConfigure.airPurifierList.contains(productID) -> {
                YRTuyaScanConstant.TUYA_PRODUCT_CATEGORY_AIR_PURIFIER
            }
            else -> {
                ""
            }
        }
    }

    fun isDeviceHotspot(ssid: String): Boolean {
        // An empty SSID never counts as a hotspot.
        if (TextUtils.isEmpty(ssid)) {
            return false
        }
        try {
            // The prefix match is case-sensitive: "Dorbevo-A1" and "SmartLift-7" match, but
            // "dorbevo-A1" does not.
            return ssid.startsWith(DORBEVO_DEVICE_HOTSPOT_PRE) || ssid.startsWith(THING_DEVICE_HOTSPOT_PRE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}

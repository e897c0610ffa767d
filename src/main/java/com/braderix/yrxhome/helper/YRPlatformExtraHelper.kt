/*
 * Reads per-device display and state values out of a YRPlatformDevice's extra map and its
 * eventSchema map, for callers that need a colour, a level or a flag. Every getter accepts a null
 * device and falls back to a fixed default (false, 0 or opaque white) when the device or the map
 * it reads is null. Otherwise the value comes from DataFormatUtil, so a missing key yields
 * whatever that utility returns for it. The 4G-related checks read one level deeper, from the
 * nested "4gDeviceInfo" map, and return false when that map is absent or empty.
 */
package com.braderix.yrxhome.helper

import android.graphics.Color

import com.mivizo.base.utils.DataFormatUtil
import com.braderix.yrxhome.bean.YRPlatformDevice

object YRPlatformExtraHelper {

    /**
     * True only when eventSchema has a "switch" entry holding at least one key; a null device, a
     * null schema or an empty entry all give false.
     */
    fun hasSwitchSchema(device: YRPlatformDevice?): Boolean {
        val any: Map<String, Any>? = device?.eventSchema?.let {
            it["switch"]
        }
        return any != null && any.isNotEmpty()
    }

    fun getColor(deviceModel: YRPlatformDevice?): Int {
        return deviceModel?.extra?.let {
            // The parsed double is truncated toward zero by toInt, so 255.9 becomes 255. The white
            // fallback (-1 as an ARGB int) applies only when the device or its extra map is null.
            DataFormatUtil.parseParamAsDouble(it, "color").toInt()
        } ?: Color.parseColor("#ffffff")
    }

    fun getBatteryLevel(deviceModel: YRPlatformDevice?): Int {
        return deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsNumber(it, "battery_level").toInt()
        } ?: 0
    }

    fun isCurrentHome(deviceModel: YRPlatformDevice?): Boolean {
        return deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsBoolean(it, "isCurrentHome")
        } ?: false
    }

    fun isHub(deviceModel: YRPlatformDevice?): Boolean {
        return deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsBoolean(it, "isHub")
        } ?: false
    }

    fun isNb2(deviceModel: YRPlatformDevice?): Boolean {
        return deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsBoolean(it, "isNB2")
        } ?: false
    }

    /**
     * Reads "value" from the eventSchema "switch" entry, not from extra, so it can be false even
     * when hasSwitchSchema is true if "value" is not set.
     */
    fun isSwitchOn(deviceModel: YRPlatformDevice?): Boolean {
        return deviceModel?.eventSchema?.let {
            it["switch"]?.let { map -> DataFormatUtil.parseParamAsBoolean(map, "value") }
        } ?: false
    }

    fun isCloudOpen(deviceModel: YRPlatformDevice?): Boolean {
        return deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsBoolean(it, "openCloud")
        } ?: false
    }

    fun isMtDetectOpen(deviceModel: YRPlatformDevice?): Boolean {
        return deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsBoolean(it, "openMTDetect")
        } ?: false
    }

    fun isLowerPower(deviceModel: YRPlatformDevice?): Boolean {
        return deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsBoolean(it, "isLowerPower")
        } ?: false
    }

    fun getOnlineType(deviceModel: YRPlatformDevice?): Int {
        return deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsNumber(it, "online_type").toInt()
        } ?: 0
    }

    fun isOpenStatus(deviceModel: YRPlatformDevice?): Boolean {
        return deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsBoolean(it, "open_status")
        } ?: false
    }

    fun getWifiLevel(deviceModel: YRPlatformDevice?): Int {
        return deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsNumber(it, "wifi_level").toInt()
        } ?: 0
    }

    fun is4gDevice(deviceModel: YRPlatformDevice?): Boolean {
        val device = deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsMap(it, "4gDeviceInfo")
        } ?: emptyMap()

        // The nested map must be non-empty before it is parsed; an absent "4gDeviceInfo" becomes
        // emptyMap() and so gives false.
        return if (device.isEmpty()) {
            false
        } else {
            DataFormatUtil.parseParamAsBoolean(device, "is4gDevice")
        }
    }

    fun isGroup(deviceModel: YRPlatformDevice?): Boolean {
        return deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsBoolean(it, "isGroup")
        } ?: false
    }

    fun isLight(deviceModel: YRPlatformDevice?): Boolean {
        return deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsBoolean(it, "isLight")
        } ?: false
    }

    fun isNoFlow(deviceModel: YRPlatformDevice?): Boolean {
        val device = deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsMap(it, "4gDeviceInfo")
        } ?: emptyMap()

        if (device.isEmpty()) {
            return false
        } else {
            // Uses the same nested "4gDeviceInfo" map as is4gDevice, so a device without that map
            // reports false here too.
            return DataFormatUtil.parseParamAsBoolean(device, "no_flow")
        }
    }

    fun isSimTypeZero(deviceModel: YRPlatformDevice?): Boolean {
        val device = deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsMap(it, "4gDeviceInfo")
        } ?: emptyMap()

        if (device.isEmpty()) {
            return false
        } else {
            // sim_type is parsed as a double and truncated, so 0.7 becomes 0 and counts as zero,
            // while 1.0 does not. An empty nested map gives false rather than a type of zero.
            return DataFormatUtil.parseParamAsDouble(device, "sim_type").toInt() == 0
        }
    }

    /**
     * Same rule as hasSwitchSchema, applied to the "lightswitch" entry of eventSchema.
     */
    fun hasLightSwitchSchema(device: YRPlatformDevice?): Boolean {
        val any: Map<String, Any>? = device?.eventSchema?.let {
            it["lightswitch"]
        }
        return any != null && any.isNotEmpty()
    }

    fun isLightSwitchOn(deviceModel: YRPlatformDevice?): Boolean {
        // Unlike hasLightSwitchSchema, the on state is read from the extra map, not from the
        // eventSchema entry.
        return deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsBoolean(it, "lightswitch")
        } ?: false
    }

    fun getSeekBarProgress(deviceModel: YRPlatformDevice?): Int {
        return deviceModel?.extra?.let {
            // Fractional progress is truncated, so 42.9 becomes 42.
            DataFormatUtil.parseParamAsDouble(it, "seekBarProgress").toInt()
        } ?: 0
    }

    fun isUserInteractionEnabled(deviceModel: YRPlatformDevice?): Boolean {
        val device = deviceModel?.extra?.let {
            DataFormatUtil.parseParamAsBoolean(it, "userInteractionEnabled")
        } ?: false
        return device
    }
}

package com.braderix.yrxtuya.helper

import android.graphics.Color
import android.text.TextUtils
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.interior.device.bean.CommunicationEnum
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.braderix.yrxtuya.bean.YRXTuyaSchema
import com.braderix.yrxtuya.constant.YRXTuyaProductConfigure
import java.lang.reflect.Type
import java.util.regex.Pattern

/**
 * Stateless singleton; every public method builds a new map or list on each call, so callers may
 * change the results freely.
 */
object YRXTuyaHelper {

    /**
     * Returns true when the text is non-empty and contains both "@" and "."; the order or position
     * of these characters is not checked.
     */
    fun checkSimpleEmail(email: String): Boolean {
        if (email.isEmpty()) {
            return false
        }
        if (!email.contains("@")) {
            return false
        }
        return if (!email.contains(".")) {
            false
        } else true
    }

    /**
     * Left-pads with "0" until the length reaches strLength, for example ("b4", 4) gives "00b4"; a
     * string already at or past strLength comes back unchanged and is never cut.
     */
    private fun addZeroForNum(str: String, strLength: Int): String {
        var padded = str
        var strLen = padded.length
        if (strLen < strLength) {
            while (strLen < strLength) {
                val sb = StringBuffer()
                sb.append("0")
                sb.append(padded)
                padded = sb.toString()
                strLen = padded.length
            }
        }
        return padded
    }

    /**
     * Groups always get the switch event and never the slider, so the 0 from
     * getLightSeekBarProgress(false, null) is never placed in the schema; the "isLight" flag
     * depends only on lampList membership.
     */
    private fun convertGroup(groupBean: GroupBean): Map<String, Any?> = mapOf(
        Pair("uuid", groupBean.id.toString()),
        Pair("name", groupBean.name),
        Pair("online", groupBean.isOnline),
        Pair("iconUrl", groupBean.iconUrl),
        Pair("productId", groupBean.productId),
        Pair("platform", "tuya"),
        Pair("category", "ea"),
        Pair(
            "extra", mapOf(
                "isGroup" to true,
                "isLight" to YRXTuyaProductConfigure.lampList.contains(groupBean.productId)
            )
        ),
        Pair(
            "eventSchema",
            createEventSchemaMap(
                deviceId = groupBean.id.toString(),
                switchEventEnable = true,
                sliderEnable = false,
                sliderValue = getLightSeekBarProgress(false, null),
                switchCheck = isGroupOpen(groupBean)
            )
        ),
    )

    /**
     * "uuid" holds the numeric homeId itself, while the click param receives its string form.
     */
    private fun convertHome(homeBean: HomeBean): Map<String, Any?> = mapOf(
        Pair("uuid", homeBean.homeId),
        Pair("name", homeBean.name),
        Pair("platform", "tuya"),
        Pair("category", "ea"),
        Pair(
            "extra", mapOf(
                "isCurrentHome" to isSelectedHomeId(homeBean)
            )
        ),
        Pair(
            "eventSchema",
            createHomeEventSchemaMap(
                deviceId = homeBean.homeId.toString()
            )
        )
    )

    /**
     * Builds the action map: "click" is always present, "switch" only when switchEventEnable, and
     * "slider" only when sliderEnable, with each entry's param carrying the uuid.
     */
    private fun createEventSchemaMap(
        deviceId: String,
        switchEventEnable: Boolean,
        sliderEnable: Boolean,
        sliderValue: Int,
        switchCheck: Boolean
    ): Map<String, Any?> {
        YRLog.d(javaClass.name, "-->> createCameraEventSchemaMap deviceId:$deviceId switchEventEnable:$switchEventEnable switchCheck:$switchCheck ")
        return mutableMapOf<String, Any?>().apply {
            if (switchEventEnable) {
                put(
                    "switch", mapOf(
                        Pair("id", "switch"),
                        Pair("url", "yrcx://yrxtuya/switch_event"),
                        Pair("type", "requestAsync"),
                        Pair("param", mapOf("uuid" to deviceId, "state" to switchCheck)),
                        Pair("value", switchCheck)
                    )
                )
            }
            put(
                "click", mapOf(
                    Pair("id", "click"),
                    Pair("url", "yrcx://yrxtuya/click_event"),
                    Pair("type", "requestAsync"),
                    Pair("param", mapOf("uuid" to deviceId))
                )
            )
            if (sliderEnable) {
                put(
                    "slider", mapOf(
                        Pair("id", "slider"),
                        Pair("url", "yrcx://yrxtuya/slider"),
                        Pair("type", "requestAsync"),
                        Pair("param", mapOf("uuid" to deviceId)),
                        Pair("value", sliderValue)
                    )
                )
            }
        }
    }

    /**
     * Homes get only the click entry, with no switch or slider.
     */
    private fun createHomeEventSchemaMap(
        deviceId: String,
    ): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put(
                "click", mapOf(
                    Pair("id", "click"),
                    Pair("url", "yrcx://yrxtuya/click_event"),
                    Pair("type", "requestAsync"),
                    Pair("param", mapOf("uuid" to deviceId))
                )
            )
        }
    }

    /**
     * Parses a JSON object of data points; a null input returns null without calling Gson, and
     * Gson turns JSON numbers into Double values such as 500.0.
     */
    fun convertDps(dps: String?): Map<String, Any?>? {
        dps ?: return null
        val type: Type = object : TypeToken<Map<String?, Any?>?>() {}.type
        return Gson().fromJson(dps, type)
    }

    private fun getDeviceExtraMap(deviceBean: DeviceBean, isLight: Boolean): Map<String, Any?> {
        return if (isLight) {
            getLampExtraMap(deviceBean)
        } else {
            mapOf(
                "isActivate" to isActivate(deviceBean),
                "isGroup" to false,
                "isLight" to false
            )
        }
    }

    /**
     * Forces value to 1 so the swatch shows hue and saturation at full brightness; with no colour
     * data the HSV array is all zeros, and the result is white.
     */
    private fun getBrightColorByColorHexStr(dpsMap: Map<String, Any?>?): Int {
        val hsv = getHsvByColorHexStr(getLampColorHexStr(dpsMap))
        hsv[2] = 1.0f
        return Color.HSVToColor(hsv)
    }

    /**
     * Scales value from 0..1 to the 0..1000 seek-bar range, for example 0.5 becomes 500; the size
     * check never triggers because getHsvByColorHexStr always returns three elements, so missing
     * colour data yields 0 through the zeros.
     */
    private fun getBrightColorProgressBar(dpsMap: Map<String, Any?>?): Int {
        val hsv = getHsvByColorHexStr(getLampColorHexStr(dpsMap))
        return if (hsv.isEmpty() || hsv.size < 3) {
            0
        } else (hsv[2] * 1000).toInt()
    }

    private fun getBrightValueId(): String {
        return "22"
    }

    /**
     * The value usually arrives as a Double from Gson, so "500.0" is split at the dot and "500"
     * becomes 500; a missing key, an empty map or an unparsable integer part returns 0.
     */
    private fun getBrightWhiteProgressBar(dpsMap: Map<String, Any?>?): Int {
        if (dpsMap == null || dpsMap.isEmpty() || !dpsMap.containsKey(getBrightValueId())) {
            return 0
        }
        val str = dpsMap[getBrightValueId()].toString()
        val parts = str.split(".").toTypedArray()
        if (parts.isNullOrEmpty()) {
            return 0
        }
        var finalValue = 0
        try {
            finalValue = parts[0].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finalValue
    }

    private fun getChildLockId(): String {
        return "41"
    }

    /**
     * Returns true only when the child-lock key exists and its value is a Boolean true; any other
     * type counts as false.
     */
    fun getChildLockValue(dpsMap: Map<String, Any>): Boolean {
        if (isHaveChildLock(dpsMap)) {
            var isChildLockEnable = false
            try {
                isChildLockEnable = (dpsMap[getChildLockId()] is Boolean
                        && dpsMap[getChildLockId()] as Boolean)
            } catch (exception: ClassCastException) {
                exception.printStackTrace()
            }
            if (isChildLockEnable) {
                return true
            }
        }
        return false
    }

    private fun getColourDataId(): String {
        return "24"
    }

    /**
     * Reverses getHsvByColorHexStr: hue stays unscaled, while saturation and value are multiplied
     * by 1000, and each part is padded to four lowercase hex digits, for example [180, 1.0, 0.25]
     * becomes "00b403e800fa".
     */
    private fun getColorHexByHVS(hvs: FloatArray): String? {
        val hueHex = Integer.toHexString(hvs[0].toInt())
        val saturationHex = Integer.toHexString((hvs[1] * 1000).toInt())
        val valueHex = Integer.toHexString((hvs[2] * 1000).toInt())
        return addZeroForNum(hueHex, 4) + addZeroForNum(saturationHex, 4) + addZeroForNum(valueHex, 4)
    }

    /**
     * Splits the first 12 characters into three 4-digit hex fields, for example "00B403E801F4"
     * gives hue 180, saturation 1000/1000 = 1.0 and value 500/1000 = 0.5; null, empty or shorter
     * input returns [0, 0, 0].
     */
    private fun getHsvByColorHexStr(colorHexStr: String?): FloatArray {
        val hvs = FloatArray(3)
        if (TextUtils.isEmpty(colorHexStr) || colorHexStr!!.length < 12) {
            return hvs
        }
        hvs[0] = colorHexStr.substring(0, 4).toLong(16).toFloat()
        hvs[1] = colorHexStr.substring(4, 8).toLong(16).toFloat() / 1000.0f
        hvs[2] = colorHexStr.substring(8, 12).toLong(16).toFloat() / 1000.0f
        return hvs
    }

    /**
     * Returns "" when the colour key is absent; three specific stored values are swapped for fixed
     * replacements, and any other value passes through unchanged.
     */
    private fun getLampColorHexStr(dpsMap: Map<String, Any?>?): String {
        return if (dpsMap == null || dpsMap.isEmpty() || !dpsMap.containsKey(
                getColourDataId()
            )
        ) {
            ""
        } else when (val colourData = DataFormatUtil.parseParamAsString(dpsMap, getColourDataId())) {
            "000003E803E8" -> "000003E803E8"
            "002003E803E8" -> "003C03E803E8"
            "000B03E803E8" -> "002103E803E8"
            else -> colourData
        }
    }

    /**
     * The three flags are always set, but "color", "seekBarProgress" and "userInteractionEnabled"
     * are added only for the white, colour and scene modes, so any other mode leaves them out;
     * colour mode enables interaction even when the device is offline.
     */
    private fun getLampExtraMap(deviceBean: DeviceBean): Map<String, Any?> {
        val finalMap = mutableMapOf<String, Any?>()
        finalMap["isActivate"] = false
        finalMap["isGroup"] = false
        finalMap["isLight"] = true
        val workMode = getWorkModeValue(deviceBean.dps)
        if (workMode.equals("white", ignoreCase = true)) {
            finalMap["color"] = Color.parseColor("#EDEDED")
            finalMap["seekBarProgress"] = getBrightWhiteProgressBar(deviceBean.dps)
            finalMap["userInteractionEnabled"] = deviceBean.isOnline ?: false
        } else if (workMode.equals("colour", ignoreCase = true)) {
            finalMap["color"] = getBrightColorByColorHexStr(deviceBean.dps)
            finalMap["seekBarProgress"] = getBrightColorProgressBar(deviceBean.dps)
            finalMap["userInteractionEnabled"] = true
        } else if (workMode.equals("scene", ignoreCase = true)) {
            finalMap["color"] = Color.parseColor("#EDEDED")
            finalMap["seekBarProgress"] = 0
            finalMap["userInteractionEnabled"] = deviceBean.isOnline ?: false
        }
        return finalMap
    }

    /**
     * Returns 0 for non-lamps, a null bean, scene mode or any unrecognised mode; it otherwise
     * matches the seekBarProgress that getLampExtraMap computes.
     */
    private fun getLightSeekBarProgress(isLightDevice: Boolean, deviceBean: DeviceBean?): Int {
        var finalValue = 0
        if (isLightDevice && deviceBean != null) {
            val workMode = getWorkModeValue(deviceBean.dps)
            if (workMode.equals("white", ignoreCase = true)) {
                finalValue = getBrightWhiteProgressBar(deviceBean.dps)
            } else if (workMode.equals("colour", ignoreCase = true)) {
                finalValue = getBrightColorProgressBar(deviceBean.dps)
            } else if (workMode.equals("scene", ignoreCase = true)) {
                finalValue = 0
            }
        }
        return finalValue
    }

    private fun getRelayStatusId(): String {
        return "39"
    }

    /**
     * Returns "" when the relay-status key is absent; otherwise it returns the stored value as a
     * nullable String.
     */
    fun getRelayStatusValue(dpsMap: Map<String, Any>): String? {
        return if (!isHaveRelayStatus(dpsMap)) {
            ""
        } else dpsMap[getRelayStatusId()] as String?
    }

    /**
     * Builds the data-point command for a slider move: in white mode the progress goes to the
     * brightness id unchanged; in colour mode it keeps the current hue and saturation and replaces
     * value with progress/1000, for example 250 gives 0.25. Any other mode returns an empty map.
     */
    fun getSeekBarCommandDps(deviceBean: DeviceBean, progress: Int): Map<String, Any> {
        val finalMap = mutableMapOf<String, Any>()
        val workMode = getWorkModeValue(deviceBean.dps)
        if (workMode.equals("white", ignoreCase = true)) {
            finalMap[getBrightValueId()] = progress
        } else if (workMode.equals("colour", ignoreCase = true)) {
            val hsv = getHsvByColorHexStr(getLampColorHexStr(deviceBean.dps))
            hsv[2] = (progress / 1000.0f)
            finalMap[getColourDataId()] = getColorHexByHVS(hsv)!!
        }
        return finalMap
    }

    private fun getWorkModeId(): String {
        return "21"
    }

    private fun getWorkModeValue(dpsMap: Map<String, Any?>?): String {
        return DataFormatUtil.parseParamAsString(dpsMap, getWorkModeId())
    }

    private fun isHaveChildLock(dpsMap: Map<*, *>?): Boolean {
        return dpsMap?.containsKey(getChildLockId()) ?: false
    }

    private fun isHaveRelayStatus(dpsMap: Map<*, *>?): Boolean {
        return dpsMap?.containsKey(getRelayStatusId()) ?: false
    }

    /**
     * A selected id of 0 is treated as unset, and the cached home id is compared instead.
     */
    private fun isSelectedHomeId(homeBean: HomeBean): Boolean {
        val selectedHomeId =
            if (TyHomeManager.getSelectedHomeId() == 0L) TyHomeManager.getHomeIdFromCache() else TyHomeManager.getSelectedHomeId()
        return selectedHomeId == homeBean.homeId
    }

    /*
    * A device needs activation when it is reachable over BLE but its wifi is disabled.
    * */
    private fun isActivate(deviceBean: DeviceBean): Boolean {
        // The BLE online flag is read through getCommunicationOnline.
        val meta = deviceBean.meta
        val communicationOnline = deviceBean.getCommunicationOnline(CommunicationEnum.BLE)
        // A missing wifiEnable entry defaults to true, so only an explicit false can mark the
        // device as needing activation.
        val wifiEnable = if (meta?.get("wifiEnable") != null) {
            DataFormatUtil.parseParamAsBoolean(meta, "wifiEnable")
        } else {
            true
        }
        YRLog.d(javaClass.name, "-->> debug showNeedActivateDevice deviceId:${deviceBean.devId}  wifiEnable:$wifiEnable  communicationOnline:$communicationOnline")
        return communicationOnline && meta != null && !wifiEnable
    }

    /**
     * Parses the product schema JSON on every call and checks data points whose code contains
     * "switch", skipping switch_all, switch_overcharge and overcharge_switch. The first such point
     * holding a Boolean true makes the device open; schema points with no key in dps are skipped,
     * and a missing product, schema or dps gives false.
     */
    private fun isDeviceOpen(deviceBean: DeviceBean?): Boolean {
        var isOpen = false
        if (deviceBean?.productBean == null || deviceBean.productBean.schemaInfo == null) {
            return isOpen
        }
        val schemaContent = deviceBean.productBean.schemaInfo.schema
        if (TextUtils.isEmpty(schemaContent)) {
            return isOpen
        }
        val type = object : TypeToken<List<YRXTuyaSchema?>?>() {}.type
        val mYRXTuyaSchemaList = Gson().fromJson<List<YRXTuyaSchema>>(schemaContent, type)
        val dpsMap = deviceBean.dps ?: return isOpen
        for (item in mYRXTuyaSchemaList) {
            val code = item.code
            if (code.contains("switch") &&
                !item.code.equals("switch_all", ignoreCase = true) &&
                !item.code.equals("switch_overcharge", ignoreCase = true) &&
                !item.code.equals("overcharge_switch", ignoreCase = true)
            ) {
                if (!dpsMap.containsKey(item.id.toString())) continue
                try {
                    isOpen = (dpsMap[item.id.toString()] is Boolean
                            && dpsMap[item.id.toString()] as Boolean)
                } catch (exception: ClassCastException) {
                    exception.printStackTrace()
                }
                if (isOpen) {
                    break
                }
            }
        }
        return isOpen
    }

    /**
     * Returns false when dps is null, empty, or lacks both "1" and "20"; lamp groups then read
     * "20", and other groups read "1".
     */
    private fun isGroupOpen(groupBean: GroupBean?): Boolean {
        if (groupBean?.dps.isNullOrEmpty() ||
            (!groupBean?.dps!!.containsKey("1") && !groupBean.dps.containsKey(
                "20"
            ))
        ) {
            return false
        }
        return if (YRXTuyaProductConfigure.lampList.contains(groupBean.productId)) {
            DataFormatUtil.parseParamAsBoolean(groupBean.dps, "20")
        } else {
            DataFormatUtil.parseParamAsBoolean(groupBean.dps, "1")
        }
    }

    /**
     * Accepts one or more ASCII digits with no sign, space or decimal point; a null input makes
     * the matcher throw, and the empty catch turns that into false.
     */
    fun isNumber(number: String?): Boolean {
        try {
            if (Pattern.compile("^[0-9]+$").matcher(number)
                    .matches()
            ) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Lamp products get the lamp extra map and a slider with its current progress, while the
     * switch entry appears only for online devices outside petFeederList; "online" in the map is
     * copied from the bean as is.
     */
    fun convertDevice(deviceBean: DeviceBean): Map<String, Any?> = mapOf(
        Pair("uuid", deviceBean.devId),
        Pair("name", deviceBean.name),
        Pair("online", deviceBean.isOnline),
        Pair("iconUrl", deviceBean.iconUrl),
        Pair("productId", deviceBean.productId),
        Pair("platform", "tuya"),
        Pair("category", "ea"),
        Pair("extra", getDeviceExtraMap(deviceBean, YRXTuyaProductConfigure.lampList.contains(deviceBean.productId))),
        Pair(
            "eventSchema", createEventSchemaMap(
                deviceId = deviceBean.devId,
                switchEventEnable = switchEventEnable(deviceBean),
                sliderEnable = YRXTuyaProductConfigure.lampList.contains(deviceBean.productId),
                sliderValue = getLightSeekBarProgress(YRXTuyaProductConfigure.lampList.contains(deviceBean.productId), deviceBean),
                switchCheck = isDeviceOpen(deviceBean)
            )
        ),
    )

    /**
     * Produces one map per device in input order; an empty list gives an empty list.
     */
    fun convertDeviceList(list: List<DeviceBean>): List<Map<String, Any?>> {
        val consumer = mutableListOf<Map<String, Any?>>()
        list.forEach {
            consumer.add(convertDevice(it))
        }
        return consumer
    }

    /**
     * Produces one map per group in input order.
     */
    fun convertGroupList(list: List<GroupBean>): List<Map<String, Any?>> {
        val consumer = mutableListOf<Map<String, Any?>>()
        list.forEach {
            consumer.add(convertGroup(it))
        }
        return consumer
    }

    /**
     * Produces one map per home in input order, each marked with whether it is the selected home.
     */
    fun convertHomeList(list: List<HomeBean>): List<Map<String, Any?>> {
        val consumer = mutableListOf<Map<String, Any?>>()
        list.forEach {
            consumer.add(convertHome(it))
        }
        return consumer
    }

    /**
     * The switch action is offered only when the product is not in petFeederList and the device is
     * online.
     */
    private fun switchEventEnable(deviceBean: DeviceBean): Boolean {
        return !YRXTuyaProductConfigure.petFeederList.contains(deviceBean.productId) && deviceBean.isOnline
    }
}

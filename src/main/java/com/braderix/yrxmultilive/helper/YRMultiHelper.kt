/*
 * Queries other app modules through YRMiddleServiceManager URI routes for device details, the
 * device list, play indexes, preview pictures and build config, and turns their untyped responses
 * into typed objects or plain values. The rest converts raw battery readings into percentages and
 * icons. getBatteryIcon calls computeBattery, which classifies the model through IpcType and
 * mergeIpcType and then picks one of the convertBattery overloads, the LP formula or a
 * pass-through. The parse* and get* helpers read single keys from MultiPlatformDevice.getExtra()
 * and fall back to 0, false or "" when the extra map is absent. The object keeps no mutable state,
 * only constant thresholds and two model lists.
 */
package com.braderix.yrxmultilive.helper

import android.text.TextUtils
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.google.gson.reflect.TypeToken
import com.dorbevo.common.utils.json.GsonHelper
import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice
import com.dorbevo.sdk.api.network.base.bean.entity.GatewayDevice
import com.braderix.yripc.bean.IpcType
import com.dorbevo.sdk.helper.DeviceHelper
import com.braderix.yrxmultilive.R
import com.braderix.yrxmultilive.bean.MultiPlatformDevice
import org.json.JSONException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil

object YRMultiHelper {
    /**
     * BATTERY_MIN_VALUE and BATTERY_LENGTH feed the LP formula in computeBattery, and each
     * POWER_RANGE_DOWN/UP pair supplies the bounds passed to the three-argument convertBattery.
     */
    private const val BATTERY_LENGTH = 1500
    private const val BATTERY_MIN_VALUE = 2800
    private const val EXTERNAL_POWER_HC_320 = 4500
    private const val LP_POWER_MAX = 4100
    private const val LP_POWER_MIN = 3400
    private const val LP_POWER_RANGE_DOWN = 0
    private const val LP_POWER_RANGE_UP = 4300
    private const val POWER_RANGE_DOWN_HC_320 = 4500
    private const val POWER_RANGE_DOWN_MC_120 = 3400
    private const val POWER_RANGE_UP_HC_320 = 6000
    private const val POWER_RANGE_UP_MC_120 = 4200

    private val TAG: String = YRMultiHelper::class.java.getSimpleName()

    /**
     * Looks up one device through the getdeviceinfo route and returns null only when the
     * conversion throws JSONException; any other exception propagates to the caller.
     */
    fun getBindDevice(deviceId: String): BindDevice? {
        val params: MutableMap<String, Any?> = HashMap()
        params["deviceId"] = deviceId
        val response: YRMiddleServiceResponse<*> =
            YRMiddleServiceManager.request("yrcx://yripc/getdeviceinfo", params)
        var device: BindDevice? = null
        try {
            // Serialising the response map back to JSON and parsing it again is how the untyped
            // map becomes a typed BindDevice.
            device = GsonHelper.fromJson(GsonHelper.toJson(response.getResponsed() as? Map<String?, Any?>),
                BindDevice::class.java)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return device
    }

    fun getDeviceListCache(): MutableList<MultiPlatformDevice>? {
        val response: YRMiddleServiceResponse<*> =
            YRMiddleServiceManager.request("yrcx://yripc/getdevicelist", emptyMap())
        var cacheList: MutableList<MultiPlatformDevice>? = null
        try {
            // The anonymous TypeToken carries the generic list type so the elements are parsed as
            // MultiPlatformDevice rather than raw maps.
            cacheList = JsonConvertUtil.convertData<MutableList<MultiPlatformDevice>>(JsonConvertUtil.convertToJson(
                response.getResponsed()), object : TypeToken<MutableList<MultiPlatformDevice>>() {}
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return cacheList
    }

    /**
     * Fetches the parent gateway, since pUid and not deviceId is sent as "deviceId", then returns
     * the position of the child whose uuid equals deviceId, ignoring case. The result is 0 both
     * when the first child matches and when no child matches or parsing fails.
     */
    fun getPlayIndex(deviceId: String, pUid: String): Int {
        var index = 0
        val params: MutableMap<String, Any?> = HashMap()
        params["deviceId"] = pUid
        val response: YRMiddleServiceResponse<*> =
            YRMiddleServiceManager.request("yrcx://yripc/getdeviceinfo", params)
        YRLog.debug(TAG, "getPlayIndex====$response")
        try {
            val device: GatewayDevice? = GsonHelper.fromJson(GsonHelper.toJson(response.getResponsed() as? Map<String?, Any?>),
                GatewayDevice::class.java)
            val subDevices: MutableList<BindDevice>? = device?.getChild()
            if (subDevices != null && subDevices.size > 0) {
                var i = 0
                val len = subDevices.size
                while (i < len) {
                    if (subDevices.get(i) != null && subDevices.get(i).getUuid().equals(deviceId,
                            ignoreCase = true)
                    ) {
                        index = i
                        break
                    }
                    i++
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return index
    }

    /**
     * The index is computed entirely by the yrmainapp route from the ids and the shared map; this
     * method only parses the reply and falls back to 0.
     */
    fun getSubPlayIndex(
        deviceId: String, pUid: String,
        subDevicePlayMap: ConcurrentHashMap<String, BindDevice>
    ): Int {
        val params: MutableMap<String, Any?> = HashMap()
        params["deviceId"] = deviceId
        params["pUid"] = pUid
        params["subDevicePlayMap"] = subDevicePlayMap
        val response: YRMiddleServiceResponse<*> =
            YRMiddleServiceManager.request("yrcx://yrmainapp/getsubplayindex", params)
        var index = 0
        try {
            index = DataFormatUtil.parseInt(response.getResponsed())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return index
    }

    /**
     * 转换电池
     *
     * @param model 设备型号
     * @param battery
     * @return
     */
    fun computeBattery(model: String?, battery: Float): Int {
        val type = IpcType.getIpcType(model)
        if (type == IpcType.EC810_CAM || type == IpcType.EC810PRO
            || type == IpcType.EC810_PLUS || type == IpcType.W0_CAM || type == IpcType.W1
        ) {
            return convertBattery(battery)
        } else if (mergeIpcType(type) == IpcType.MC120) {
            return convertBattery(battery, POWER_RANGE_DOWN_MC_120, POWER_RANGE_UP_MC_120)
        } else if (mergeIpcType(type) == IpcType.HC320) {
            return convertBattery(battery, POWER_RANGE_DOWN_HC_320, POWER_RANGE_UP_HC_320)
        } else if (model != null && isDorbevoLpDevice(model)) {
            // Dorbevo LP models map 2800–4300 onto 0–100. For example, 3550 gives 750/1500*100 = 50.
            // Nothing clamps this, so readings below 2800 go negative, and toInt truncates toward
            // zero.
            return ((battery - BATTERY_MIN_VALUE) / BATTERY_LENGTH * 100).toInt()
        } else if (battery <= 100) {
            return battery.toInt()
        }

        return 0
    }

    /**
     * 转换电池对应的设备
     *
     * @param batteryLevel
     * @return
     */
    fun convertBattery(batteryLevel: Float): Int {
        var battery = 0
        if (batteryLevel > 0 && batteryLevel <= 3400) {
            val percentage = batteryLevel / 3400 * 10
            if (percentage.toInt() >= 1) {
                battery = ceil(percentage.toDouble()).toInt()
            } else {
                battery = 1
            }
            if (battery < 1) {
                battery = 1
            }
        } else if (batteryLevel > 3400 && batteryLevel < 4100) {
            battery = 10 + ceil(((batteryLevel - 3400) / 699 * 90).toDouble())
                .toInt()
            if (battery < 10) {
                battery = 10
            }
        } else if (batteryLevel >= 4100 && batteryLevel <= 4300) {
            battery = 100
        } else if (batteryLevel >= 4100) {
            battery = 100
        } else {
            battery = 1
        }
        return battery
    }

    /**
     * 转换电池对应的设备
     *
     * @param battery
     * @param batteryRangeDown
     * @param batterRangeUp
     * @return
     */
    fun convertBattery(
        battery: Float, batteryRangeDown: Int,
        batterRangeUp: Int
    ): Int {
        // Linear mapping of battery onto [batteryRangeDown, batterRangeUp], rounded up. Invalid
        // bounds (negative, or down not below up) yield 0, and readings under the lower bound
        // clamp to 0. Readings above the upper bound are not clamped: for MC120, 3800 gives
        // ceil(400/800*100) = 50, while 4300 gives ceil(112.5) = 113.
        var percent = 0
        if (batteryRangeDown >= 0 && batterRangeUp >= 0 && (batteryRangeDown < batterRangeUp)) {
            val batteryOffset = if ((battery <= batteryRangeDown)) 0f else (battery - batteryRangeDown)
            val batteryRange = (batterRangeUp - batteryRangeDown).toFloat()
            if (batteryRange > 0) {
                percent = ceil((batteryOffset / batteryRange * 100).toDouble()).toInt()
            }
        }
        return percent
    }

    /**
     * 通过型号获取电池电量图片
     *
     * @param model 设备型号
     * @param online 是否在线
     * @return
     */
    fun getBatteryIcon(model: String?, batteryLevel: Int, online: Boolean): Int {
        val battery = computeBattery(model, batteryLevel.toFloat())
        // Appending "%" and then deleting the last character returns the plain number text, so n
        // ends up equal to battery.
        val n = Integer.parseInt(StringBuilder().append(battery).append("%")
            .deleteCharAt(StringBuilder().append(battery).append("%").length - 1).toString())
        return if (n < 10) {
            if (online) R.drawable.battery_ten else R.drawable.battery_ten_off
        } else if (n <= 40) {
            if (online) R.drawable.battery_fourty else R.drawable.battery_fourty_off
        } else if (n <= 70) {
            if (online) R.drawable.battery_seventy else R.drawable.battery_seventy_off
        } else {
            if (online) R.drawable.battery_full else R.drawable.battery_full_off
        }
    }

    /**
     * 获取当前设备电池电量
     *
     * @param device
     * @return
     */
    fun getBatteryLevel(device: MultiPlatformDevice): Int {
        var batteryLevel = 0
        val extra = device.getExtra()
        if (extra != null) {
            batteryLevel = DataFormatUtil.parseParamAsNumber(extra, "battery_level").toInt()
            YRLog.debug(TAG, "--->>getBatteryLevel===$batteryLevel")
        }
        return batteryLevel
    }

    /**
     * 判断当前设备是否支持提示音
     *
     * @param type
     * @return
     */
    fun checkAlarmAudioEnable(type: IpcType): Boolean {
        return mergeIpcType(type) == IpcType.PC730 || type == IpcType.GK2
    }

    /**
     * 合并型号
     *
     * @param ipcType
     * @return
     */
    fun mergeIpcType(ipcType: IpcType): IpcType {
        var ipcType = ipcType
        if (ipcType === IpcType.PC420 || ipcType === IpcType.PC440 || ipcType === IpcType.C1 || ipcType === IpcType.C1PRO || ipcType === IpcType.A1 || ipcType === IpcType.TC100 || ipcType === IpcType.XC100) {
            ipcType = IpcType.PC420
        } else if (ipcType === IpcType.PC530 || ipcType === IpcType.PC540 || ipcType === IpcType.PC650 || ipcType === IpcType.SC210 || ipcType === IpcType.SC220 || ipcType === IpcType.SC100) {
            ipcType = IpcType.PC530
        } else if (ipcType === IpcType.PC530PRO || ipcType === IpcType.PC660 || ipcType === IpcType.PC660PRO || ipcType === IpcType.P3 || ipcType === IpcType.P1 || ipcType === IpcType.P1PRO || ipcType === IpcType.P2 || ipcType === IpcType.P4 || ipcType === IpcType.K1 || ipcType === IpcType.K1PRO || ipcType === IpcType.K2 || ipcType === IpcType.TR100 || ipcType === IpcType.TS200 || ipcType === IpcType.XR100 || ipcType === IpcType.P10 || ipcType === IpcType.P1PLUS || ipcType === IpcType.PC550 || ipcType === IpcType.PC640 || ipcType === IpcType.GK2 || ipcType === IpcType.P1_A5J5A3) {
            ipcType = IpcType.PC530PRO
        } else if (ipcType === IpcType.PC730 || ipcType === IpcType.PC770 || ipcType === IpcType.Q1 || ipcType === IpcType.T1 || ipcType === IpcType.T1PRO || ipcType === IpcType.T2 || ipcType === IpcType.TS100) {
            ipcType = IpcType.PC730
        } else if (ipcType === IpcType.MC120 || ipcType === IpcType.M1) {
            ipcType = IpcType.MC120
        } else if (ipcType === IpcType.EC810_CAM || ipcType === IpcType.W0_CAM) {
            ipcType = IpcType.EC810_CAM
        } else if (ipcType === IpcType.EC810PRO || ipcType === IpcType.W1) {
            ipcType = IpcType.EC810PRO
        } else if (ipcType === IpcType.EC810_PLUS || ipcType === IpcType.W2) {
            ipcType = IpcType.EC810_PLUS
        } else if (ipcType === IpcType.HC320) {
            ipcType = IpcType.HC320
        }
        return ipcType
    }

    /**
     * 转换型号
     *
     * @param type
     * @return
     */
    fun convertDorbevoModel(type: String): Int {
        var modelType = 2
        when (type) {
            "IPC100" -> modelType = 3
            "IPC100D" -> modelType = 3
            "IPC100_A5J5R4" -> modelType = 3
            "IPC200" -> modelType = 4
            "IPC300B" -> modelType = 5
            "IPC300-CAM" -> modelType = 5
            "IPC300-CAM_V2" -> modelType = 5
            "IPC500-CAM" -> modelType = 5
            "IPC500A" -> modelType = 5
            "IPC007-720P" -> modelType = 1
            "IPC007-1080P" -> modelType = 2
            "IPC007I" -> modelType = 2
            "IPC007D" -> modelType = 13
            "IPC007GK_A5J5R1" -> modelType = 13
            "IPC007_T6S6A3" -> modelType = 14
            "IPC007DF_A3J2R1" -> modelType = 13
            "IPC100C" -> modelType = 14
            "IPC100C_A4J6R4" -> modelType = 14
            "IPC100C_A4J6A4" -> modelType = 14
            "IPC100E" -> modelType = 14
            "NB2_A4J6R4" -> modelType = 14
            else -> modelType = 2
        }
        return modelType
    }

    /**
     * 是否是LP设备
     *
     * @param model 设备型号
     * @return
     */
    fun isLpDevice(model: String): Boolean {
        return DeviceHelper.g(model) || isDorbevoLpDevice(model)
    }

    /**
     * Membership is an exact, case-sensitive string match, and an empty model is rejected before
     * the lookup.
     */
    private fun isDorbevoLpDevice(model: String): Boolean {
        return !TextUtils.isEmpty(model) && dorbevoLpDeviceList.contains(model)
    }

    /**
     * The same list also selects the LP battery formula in computeBattery, so adding a model here
     * changes both isLpDevice and how its battery is computed.
     */
    private val dorbevoLpDeviceList: List<String> =
        listOf("IPC300-CAM", "IPC300-CAM_V2", "IPC300B", "IPC500-CAM", "IPC500A")

    /**
     * 是否是可视对讲系列
     * IPC300B 可视对讲
     *
     * @param model 设备型号
     * @return
     */
    fun isDoorbell(model: String): Boolean {
        return !TextUtils.isEmpty(model) && doorbellList.contains(model)
    }

    /**
     * Every entry here is also in dorbevoLpDeviceList, so each doorbell model is also treated as
     * an LP device.
     */
    private val doorbellList: List<String> = listOf("IPC300-CAM", "IPC300-CAM_V2", "IPC300B")

    /**
     * 设备激活状态解析
     *
     * @param deviceModel
     * @return
     */
    fun parseParamForDeviceIsOpenStatus(deviceModel: MultiPlatformDevice): Boolean {
        var isOpen = false
        val extra = deviceModel.getExtra()
        if (extra != null) {
            isOpen = DataFormatUtil.parseParamAsBoolean(extra, "open_status")
        }
        return isOpen
    }

    /**
     * 设备在线状态解析
     *
     * @param deviceModel
     * @return
     */
    fun parseParamForDeviceOnlineType(deviceModel: MultiPlatformDevice): Int {
        var onlineType = 0
        val extra = deviceModel.getExtra()
        if (extra != null) {
            onlineType = DataFormatUtil.parseParamAsNumber(extra, "online_type").toInt()
            YRLog.debug(TAG, "--->>parseParamForDeviceOnlineType===$onlineType")
        }
        return onlineType
    }

    /**
     * 设备的父级puuid解析
     *
     * @param deviceModel
     * @return 父级puuid-string
     */
    fun parseParamForDevicePuuid(deviceModel: MultiPlatformDevice?): String {
        var puuid = ""
        if (deviceModel != null) {
            val extra = deviceModel.getExtra()
            if (extra != null) {
                val thumb = DataFormatUtil.parseParamAsString(extra, "puuid")
                if (thumb != null) {
                    puuid = thumb
                }
            }
        }
        return puuid
    }

    /**
     * Reads "ver_control" from the extras and returns 0 when the device or its extras are null.
     */
    fun getVerControl(device: MultiPlatformDevice?): Int {
        var verControl = 0
        if (device != null) {
            val extra = device.getExtra()
            if (extra != null) {
                verControl =
                    DataFormatUtil.parseParamAsNumber(extra, "ver_control").toInt()
            }
        }
        return verControl
    }

    /////bell 相关start///
    fun getDevicePreviewFile(deviceId: String): String {
        val params: MutableMap<String, Any?> = HashMap()
        params["deviceId"] = deviceId
        val response: YRMiddleServiceResponse<*> =
            YRMiddleServiceManager.request("yrcx://yrxplayer/get_preview_picture", params)
        var thumb: String = ""
        try {
            thumb = DataFormatUtil.parseString(response.getResponsed())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return thumb
    }

    fun getModelType(type: IpcType, originalType: String): Int {
        return DeviceHelper.getModelType(type, originalType)
    }

    /////bell 相关end///
    val isOsaioApp: Boolean
        get() {
            val resp: YRMiddleServiceResponse<*> =
                YRMiddleServiceManager.request(
                    "yrcx://yrmainapp/get_app_build_config",
                    emptyMap()
                )
            if (resp.getCode() == 1000) {
                val appId =
                    DataFormatUtil.parseParamAsString(resp.getResponsed() as Map<String, Any>,
                        "application_id")
                return appId.contains("osaio")
            }
            return false
        }
}

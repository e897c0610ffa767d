/*
 * Wraps DeviceCmdService commands behind callbacks that report a plain 0 on success or 1 on
 * failure. Commands that depend on the hardware first resolve a YRP2PDeviceCmdInfo from an
 * in-memory cache. That cache is filled on demand by matching each known device's model against
 * modelConfigs. The resolved product type then picks the alarm, light or record-list call that
 * fits. Callback commands that need YRActivityManager.application report 1 at once when it, or the
 * needed device info, is missing. Light writes read the current LedBrightness, edit it and send
 * the same object back.
 */
package com.braderix.xplayer.p2p

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.AlarmSoundRequest
import com.dorbevo.sdk.device.bean.LedBrightness
import com.dorbevo.sdk.device.bean.PTZControlType
import com.dorbevo.sdk.device.bean.RecordFragment
import com.dorbevo.sdk.device.bean.SpeakerInfo
import com.braderix.xplayer.bean.getDeviceModel
import com.braderix.xplayer.constant.modelConfigs
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.ui.repository.YRDeviceManager

object YRP2PDeviceCmdApi {

    private val logTag = YRP2PDeviceCmdApi::class.java.simpleName
    /**
     * Keyed by device id. Entries are only ever added, by loadDeviceInfos, and only for devices
     * with a non-empty model, so a hit is reused for as long as this object lives.
     */
    private val deviceInfoCache = mutableMapOf<String, YRP2PDeviceCmdInfo>()

    /**
     * Alarm-cam products use the dedicated start and stop commands. Every other device gets an
     * alarm-sound request, and turning off sends open, dur and times as 0.
     */
    fun setAlarmEnabled(deviceId: String, on: Boolean, callback: (code: Int) -> Unit) {
        val deviceInfo = getDeviceInfo(deviceId)
        val application = YRActivityManager.application
        if (deviceInfo == null || application == null) {
            callback.invoke(1)
            return
        }
        if (isAlarmCamProduct(deviceInfo)) {
            if (on) {
                DeviceCmdService.getInstance(application).camStartAlarm(deviceId) { code ->
                    onCamStartAlarmResult(callback, code)
                }
            } else {
                DeviceCmdService.getInstance(application).camStopAlarm(deviceId) { code ->
                    onCamStopAlarmResult(callback, code)
                }
            }
        } else {
            val alarmSoundReq = AlarmSoundRequest()
            alarmSoundReq.open = if (on) 1 else 0
            alarmSoundReq.type = 0
            alarmSoundReq.dur = if (on) 1 * 60 else 0
            alarmSoundReq.times = if (on) 1 else 0
            DeviceCmdService.getInstance(application).setAlarmSound(deviceId, alarmSoundReq) { code ->
                onSetAlarmSoundResult(callback, code)
            }
        }
    }

    fun setLightEnabled(deviceId: String, on: Boolean, callback: (code: Int) -> Unit) {
        val deviceInfo = getDeviceInfo(deviceId)
        val application = YRActivityManager.application
        if (deviceInfo == null || application == null) {
            callback.invoke(1)
            return
        }
        // The GL1 prefix check here is case-sensitive, unlike the ignoreCase match in
        // loadDeviceInfos, so a non-light model such as "gl1x" falls through to setLight.
        if (isLightProduct(deviceInfo) || deviceInfo.model.startsWith("GL1")) {
            // Fetching first keeps the device's other brightness fields as they are. Light
            // products are then switched through mode and GL1 models through status before the
            // object is written back.
            DeviceCmdService.getInstance(application).getLightBrightness(deviceId) { code, brightness ->
                if (isSuccessCode(toResultCode(code)) && brightness != null) {
                    if (isLightProduct(deviceInfo)) {
                        brightness.mode = if (on) 5 else 6
                    } else {
                        brightness.status = if (on) 1 else 0
                    }
                    DeviceCmdService.getInstance(application).setLightBrightness(deviceId, brightness) { it ->
                        onSetLightBrightnessResult(callback, it)
                    }
                } else {
                    // A failed read or a null brightness stops here without writing, so this
                    // branch never sends a brightness built from unknown fields.
                    callback.invoke(1)
                }
            }
        } else {
            DeviceCmdService.getInstance(application).setLight(deviceId, on) {
                onSetLightResult(callback, it)
            }
        }
    }

    /**
     * Unlike setLightEnabled, this does not consult the device cache. It sends the brightness
     * commands for any device id, whatever its product type.
     */
    fun setLightLevel(deviceId: String, params: Map<String, Any?>, callback: (code: Int) -> Unit) {
        val application = YRActivityManager.application
        if (application == null) {
            callback.invoke(1)
            return
        }
        val lightLevel = DataFormatUtil.parseParamAsInt(params, "lightLevel")
        DeviceCmdService.getInstance(application).getLightBrightness(deviceId) { code, brightness ->
            if (isSuccessCode(toResultCode(code)) && brightness != null) {
                // Forces mode to 5, the value setLightEnabled writes for "on" on light products,
                // alongside the new level.
                brightness.mode = 5
                brightness.brightness = lightLevel
                DeviceCmdService.getInstance(application).setLightBrightness(deviceId, brightness) {
                    onSetBrightnessResult(callback, it)
                }
            } else {
                callback.invoke(1)
            }
        }
    }

    /**
     * Passes the PTZ command straight through; only the result code is normalised.
     */
    fun controlPtz(deviceId: String, ptzType: PTZControlType, callback: (code: Int) -> Unit) {
        val application = YRActivityManager.application
        if (application == null) {
            callback.invoke(1)
            return
        }
        DeviceCmdService.getInstance(application).ptzControl(deviceId, ptzType) { code ->
            onPtzControlResult(callback, code)
        }
    }

    /**
     * Forwards the token and appId to DeviceCmdService. With no application it returns silently,
     * because there is no callback to report the failure to.
     */
    fun updateNativeToken(appId: String, token: String) {
        YRLog.e(logTag, "-->> updateNativeToken appId $appId")
        val application = YRActivityManager.application
        if (application == null) {
            return
        }
        DeviceCmdService.getInstance(application).setupToken(token, appId)
    }

    fun getSdCardInfo(deviceId: String, callback: (code: Int, readMap: Map<String, Any?>?) -> Unit) {
        // Requests the SD card info both over the device channel and over HTTP, so the callback may be invoked twice
        YRIPCApi.requestSettings(deviceId, false, listOf("SdCardInfo")) { isSuccess, response ->
            YRLog.e(logTag, "-->> getSDInfo isRequestHttp:false isSuccess $isSuccess response $response ")
            if (isSuccess) {
                val settingMap = DataFormatUtil.parseParamAsMap(response as? Map<String, Any?>, "SdCardInfo")
                val dataMap = DataFormatUtil.parseParamAsMap(settingMap, "data")
                // Only formatStatus is read; it is mapped through PlayerHelper.mapStatusToType and
                // returned as a Double under "Status". When the field is absent the map is null,
                // yet the code is still 0.
                val readMap = if (dataMap.containsKey("formatStatus")) {
                    mapOf("Status" to PlayerHelper.mapStatusToType(DataFormatUtil.parseParamAsInt(dataMap, "formatStatus")).toDouble())
                } else {
                    null
                }
                callback(0, readMap)
            } else {
                callback(1, null)
            }
        }
        // Parses the HTTP reply exactly as the device-channel reply above, so both invocations
        // hand the caller the same map shape.
        YRIPCApi.requestSettings(deviceId, true, listOf("SdCardInfo")) { isSuccess, response ->
            YRLog.e(logTag, "-->> getSDInfo isRequestHttp:true isSuccess $isSuccess response $response ")
            if (isSuccess) {
                val settingMap = DataFormatUtil.parseParamAsMap(response as? Map<String, Any?>, "SdCardInfo")
                val dataMap = DataFormatUtil.parseParamAsMap(settingMap, "data")
                val readMap = if (dataMap.containsKey("formatStatus")) {
                    mapOf("Status" to PlayerHelper.mapStatusToType(DataFormatUtil.parseParamAsInt(dataMap, "formatStatus")).toDouble())
                } else {
                    null
                }
                callback(0, readMap)
            } else {
                callback(1, null)
            }
        }
    }

    fun getSpeakerInfo(deviceId: String, callback: (code: Int, response: SpeakerInfo?) -> Unit) {
        val application = YRActivityManager.application
        if (application == null) {
            callback.invoke(1, null)
            return
        }
        DeviceCmdService.getInstance(application).getSpeakerInfo(deviceId) { code, it ->
            onSpeakerInfoResult(callback, deviceId, code, it)
        }
    }

    fun getLightBrightness(deviceId: String, callback: (code: Int, readMap: Map<String, Any?>?) -> Unit) {
        val application = YRActivityManager.application
        if (application == null) {
            callback.invoke(1, null)
            return
        }
        DeviceCmdService.getInstance(application).getLightBrightness(deviceId) { code, brightness ->
            onLightBrightnessResult(callback, code, brightness)
        }
    }

    fun getRecordList(deviceId: String, timeStamp: Long, callback: (Int, List<RecordFragment>?) -> Unit) {
        val deviceInfo = getDeviceInfo(deviceId)
        val application = YRActivityManager.application
        if (deviceInfo == null || application == null) {
            callback.invoke(1, null)
            return
        }
        // Alarm-cam products list recordings with camGetRecList, which receives the timestamp
        // narrowed with toInt(). All other devices read the SD card list with the full Long.
        if (isAlarmCamProduct(deviceInfo)) {
            DeviceCmdService.getInstance(application).camGetRecList(deviceId, timeStamp.toInt()) { code, fragments ->
                onCamRecordListResult(callback, code, fragments)
            }
        } else {
            DeviceCmdService.getInstance(application).getSDcardRecordList(deviceId, timeStamp) { code, fragments ->
                onSdcardRecordListResult(callback, code, fragments)
            }
        }
    }

    /**
     * Same test as isAlarmCamProduct, but on a raw product type, for use without a cached
     * YRP2PDeviceCmdInfo.
     */
    fun isAlarmCamProductType(productType: Int): Boolean {
        return PlayerHelper.isType2OrType21Product(productType) && !PlayerHelper.isType22Product(productType)
    }

    /**
     * On a cache miss, every known device not yet cached is scanned. The result is null if the id
     * is still absent, for example an empty id or a device whose model is empty.
     */
    private fun getDeviceInfo(deviceId: String): YRP2PDeviceCmdInfo? {
        if (hasCachedModel(deviceId)) {
            return deviceInfoCache[deviceId]
        }
        loadDeviceInfos()
        return deviceInfoCache[deviceId]
    }

    /**
     * False for an empty id, an uncached id or an entry with an empty model; each of these makes
     * getDeviceInfo reload.
     */
    private fun hasCachedModel(deviceId: String): Boolean {
        if (deviceId.isEmpty()) {
            return false
        }
        val deviceInfo = deviceInfoCache[deviceId]
        if (deviceInfo == null || deviceInfo.model.isEmpty()) {
            return false
        }
        return true
    }

    private fun loadDeviceInfos() {
        // Only devices that have an id and a model and are not yet cached are resolved. Repeated
        // misses redo the scan but never overwrite earlier entries.
        YRDeviceManager.getDevices()
            .filter { it.deviceId.isNotEmpty() && !deviceInfoCache.containsKey(it.deviceId) && it.getDeviceModel().isNotEmpty() }
            .forEach { device ->
                val modelConfig = modelConfigs.find { config ->
                    val deviceModels = DataFormatUtil.parseParamAsList<String>(config, "models")
                    // The prefix match ignores case, and the first config in modelConfigs that
                    // matches wins. For example, a model "AB12X" matches a config listing "ab12".
                    deviceModels.any { device.getDeviceModel().startsWith(prefix = it, ignoreCase = true) }
                }
                // modelConfig is null when no config matches and is passed as is, so an unknown
                // model's types come from how parseParamAsInt treats a null map.
                val modelType = DataFormatUtil.parseParamAsInt(modelConfig, "modelType")
                val productType = DataFormatUtil.parseParamAsInt(modelConfig, "productType")
                deviceInfoCache[device.deviceId] = YRP2PDeviceCmdInfo(
                    model = device.getDeviceModel(),
                    productType = productType,
                    modelType = modelType,
                )
            }
    }

    /**
     * Collapses any non-zero device code to 1, so the original error value is not passed on to
     * callers.
     */
    private fun toResultCode(code: Int): Int {
        return if (isSuccessCode(code)) 0 else 1
    }

    /**
     * Treats only 0 as success, for both raw device codes and the already normalised ones.
     */
    fun isSuccessCode(code: Int): Boolean {
        return code == 0
    }

    /**
     * The on...Result helpers all forward the normalised code. The record-list variants also turn
     * the array into a List, keeping null as null.
     */
    private fun onPtzControlResult(callback: (code: Int) -> Unit, code: Int) {
        callback.invoke(toResultCode(code))
    }

    private fun onCamStartAlarmResult(callback: (code: Int) -> Unit, code: Int) {
        callback.invoke(toResultCode(code))
    }

    private fun onCamStopAlarmResult(callback: (code: Int) -> Unit, code: Int) {
        callback.invoke(toResultCode(code))
    }

    private fun onSetAlarmSoundResult(callback: (code: Int) -> Unit, code: Int) {
        callback.invoke(toResultCode(code))
    }

    private fun onSetLightResult(callback: (code: Int) -> Unit, code: Int) {
        callback.invoke(toResultCode(code))
    }

    private fun onSetLightBrightnessResult(callback: (code: Int) -> Unit, code: Int) {
        callback.invoke(toResultCode(code))
    }

    private fun onSetBrightnessResult(callback: (code: Int) -> Unit, code: Int) {
        callback.invoke(toResultCode(code))
    }

    private fun onLightBrightnessResult(
        callback: (code: Int, readMap: Map<String, Any?>?) -> Unit,
        code: Int,
        brightness: LedBrightness?,
    ) {
        // The map is built even on failure, with lightLevel falling back to 0 when no brightness
        // came back, so the level is only meaningful when the code is 0.
        callback.invoke(toResultCode(code), mapOf("lightLevel" to (brightness?.brightness ?: 0)))
    }

    private fun onCamRecordListResult(
        callback: (Int, List<RecordFragment>?) -> Unit,
        code: Int,
        fragments: Array<RecordFragment>?,
    ) {
        callback.invoke(toResultCode(code), fragments?.toList())
    }

    private fun onSdcardRecordListResult(
        callback: (Int, List<RecordFragment>?) -> Unit,
        code: Int,
        fragments: Array<RecordFragment>?,
    ) {
        callback.invoke(toResultCode(code), fragments?.toList())
    }

    private fun onSpeakerInfoResult(
        callback: (code: Int, response: SpeakerInfo?) -> Unit,
        deviceId: String, code: Int,
        it: SpeakerInfo?,
    ) {
        YRLog.e(logTag, "-->> getSpeakerInfo deviceId $deviceId talkSoundOpen ${it?.talkSoundOpen} alarmSoundOpen ${it?.alarmSoundOpen}")
        callback.invoke(toResultCode(code), it)
    }
}

package com.braderix.yripc.greendao.processor

import android.text.TextUtils
import com.mivizo.base.utils.DataFormatUtil
import com.dylanc.longan.mainThread
import com.dorbevo.sdk.device.DeviceCmdService
import com.braderix.yripc.middleservice.helper.YRDeviceAttrHelper
import com.braderix.yripc.middleservice.helper.YRP2PHelper
import com.braderix.yripc.middleservice.manager.YRDeviceInfoManager
import com.braderix.yripc.middleservice.manager.YRGatewayManager
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager
import com.braderix.yripc.repository.ApiRequest
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Each command handler reports through resultCallback with a fresh map shaped { cmdKey: { "state":
 * Boolean, "msg"?: String, "data"?: Any } }. Every early return still calls back once, so a caller
 * waiting on the callback is never left hanging on a bad deviceId.
 */
object DeviceCmdApi {

    private val TAG = DeviceCmdApi::class.java.simpleName

    private fun getTemperature(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "getTemperature cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // The request runs on the IO scheduler and the result is delivered on the Android main
        // thread. onCompleted is empty, so a stream that completes without emitting never invokes
        // resultCallback.
        ApiRequest.getDeviceInfoMap(deviceId).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : Subscriber<Any?>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
                itemMap["state"] = false
                itemMap["msg"] = "getTemperature ${e?.message}"
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }

            override fun onNext(result: Any?) {
                // A null emission is reported as state=false with no "msg", and the attribute
                // cache is left untouched.
                itemMap["state"] = result != null
                if (result != null) {
                    itemMap["data"] = result
                    // Only non-null results are written back through updateAttr under cmdKey.
                    updateAttr(deviceId, cmdKey, result)
                }
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }
        })
    }

    private fun getWhiteLightMode(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "getWhiteLightMode cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // This handler builds no result of its own; the delegate answers under the same cmdKey.
        // The non-special branch passes an empty request map to getPir.
        if (YRP2PHelper.isSpecialModel(cmdParam.model)) {
            getLightIcr(deviceId, cmdKey, resultCallback)
        } else {
            getPir(deviceId, cmdKey, mapOf(), resultCallback)
        }
    }

    private fun hubDownloadRingtone(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "hubDownloadRingtone cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // md5 and ext come from fixed request keys, unlike the setters below, which read their
        // value under cmdKey.
        val md5 = DataFormatUtil.parseParamAsString(requestMap, "md5")
        val ext = DataFormatUtil.parseParamAsString(requestMap, "ext")
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .hubDownloadRingtone(deviceId, md5, ext) { code ->
                when (code) {
                    // A code of 0 is success here and in every DeviceCmdService callback in this
                    // object; any other code is echoed in "msg".
                    0 -> {
                        itemMap["state"] = true
                    }

                    else -> {
                        itemMap["state"] = false
                        itemMap["msg"] = "hubDownloadRingtone code $code"
                    }
                }
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }
    }

    private fun hubGetRingtoneIndex(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "hubGetRingtoneIndex cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .hubGetRingtoneIndex(deviceId) { code, ringtoneIndex ->
                when (code) {
                    0 -> {
                        // On success the returned index is both reported as "data" and cached via
                        // updateAttr, so later reads of the cached attribute match the device.
                        itemMap["data"] = ringtoneIndex
                        updateAttr(deviceId, cmdKey, ringtoneIndex)
                        itemMap["state"] = true
                    }

                    else -> {
                        itemMap["state"] = false
                        itemMap["msg"] = "hubGetRingtoneIndex code $code"
                    }
                }
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }
    }

    private fun hubGetRingtoneVolume(
        deviceId: String,
        cmdKey: String,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "hubGetRingtoneVolume cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .hubGetRingtoneVolume(deviceId) { code, ringtoneVolume ->
                when (code) {
                    0 -> {
                        itemMap["data"] = ringtoneVolume
                        updateAttr(deviceId, cmdKey, ringtoneVolume)
                        itemMap["state"] = true
                    }

                    else -> {
                        itemMap["state"] = false
                        itemMap["msg"] = "cmdParam code $code"
                    }
                }
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }
    }

    private fun hubSetRingtoneIndex(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "hubGetRingtoneIndex cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // The new index is read from requestMap under cmdKey itself, e.g. { "RingtoneIndex": 3 }
        // with cmdKey "RingtoneIndex" sends 3.
        val ringtoneIndex = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .hubSetRingtoneIndex(deviceId, ringtoneIndex) { code ->
                when (code) {
                    0 -> {
                        // The requested value, not a value read back from the device, is echoed
                        // and cached after code 0.
                        itemMap["data"] = ringtoneIndex
                        updateAttr(deviceId, cmdKey, ringtoneIndex)
                        itemMap["state"] = true
                    }

                    else -> {
                        itemMap["state"] = false
                        itemMap["msg"] = "hubSetRingtoneIndex code $code"
                    }
                }
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }
    }

    private fun hubSetRingtoneVolume(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "hubSetRingtoneVolume cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // The volume is read the same way as the ringtone index, from requestMap under cmdKey.
        val ringtoneVolume = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            .hubSetRingtoneVolume(deviceId, ringtoneVolume) { code ->
                when (code) {
                    0 -> {
                        itemMap["data"] = ringtoneVolume
                        updateAttr(deviceId, cmdKey, ringtoneVolume)
                        itemMap["state"] = true
                    }

                    else -> {
                        itemMap["state"] = false
                        itemMap["msg"] = "hubSetRingtoneVolume code $code"
                    }
                }
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
            }
    }

    /**
     * Returns false for a null param, an empty user, deviceId or model, or a cmdType or subCmdType
     * equal to 100. The handlers shown here check only for null.
     */
    private fun isCmdParamValid(cmdParam: DeviceCmdParam?): Boolean {
        return !(cmdParam == null || TextUtils.isEmpty(cmdParam.user) || TextUtils.isEmpty(
            cmdParam.deviceId
        ) || TextUtils.isEmpty(cmdParam.model) || cmdParam.cmdType == 100 || cmdParam.subCmdType == 100)
    }

    private fun pauseAudPlay(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "pauseAudPlay cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // No device command is sent, so a found cmdParam always yields state=true. The callback is
        // routed through mainThread so that it runs on the main thread, like the Rx-based
        // handlers.
        mainThread {
            itemMap["state"] = true
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
        }
    }

    /**
     * This handler takes no cmdKey. Its result is always stored under "FrequentLocation", so
     * callers must read that key.
     */
    private fun ptzSetPowerOnPos(
        deviceId: String,
        posIndex: Int,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "ptzSetPowerOnPos cmdParam == null"
            resultMap["FrequentLocation"] = itemMap
            resultCallback(resultMap)
            return
        }
        // Only cmdType 1 or 10 may set a power-on position. These are the same types that
        // resetDevice sends to factoryReset.
        if (cmdParam.cmdType != 1 && cmdParam.cmdType != 10) {
            itemMap["state"] = false
            itemMap["msg"] = "ptzSetPowerOnPos cmdParam:$cmdParam not support"
            resultMap["FrequentLocation"] = itemMap
            resultCallback(resultMap)
            return
        }
        // On success "data" is true rather than the position, and updateAttr is not called, so the
        // cached attribute is not changed here.
        DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).ptzSetPowerOnPos(
            deviceId, posIndex
        ) { code ->
            when (code) {
                0 -> {
                    itemMap["data"] = true
                    itemMap["state"] = true
                }

                else -> {
                    itemMap["state"] = false
                    itemMap["msg"] = "ptzSetPowerOnPos posIndex:$posIndex code $code"
                }
            }
            resultMap["FrequentLocation"] = itemMap
            resultCallback(resultMap)
        }
    }

    private fun resetDevice(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "resetDevice cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // cmdType selects the reset command. 1 and 10 use factoryReset, 3 and 6 use hubReset, and
        // any other value fails at once without contacting the device.
        when (cmdParam.cmdType) {
            1,
            10 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .factoryReset(deviceId) { code ->
                        when (code) {
                            0 -> {
                                itemMap["data"] = true
                                itemMap["state"] = true
                            }
                            else -> {
                                itemMap["state"] = false
                                itemMap["msg"] = "resetDevice code $code"
                            }
                        }
                        resultMap[cmdKey] = itemMap
                        resultCallback(resultMap)
                    }
            }
            // Both branches report identical result shapes, so callers cannot tell from the result
            // which reset command ran.
            3,
            6 -> {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
                    .hubReset(deviceId) { code ->
                        when (code) {
                            0 -> {
                                itemMap["data"] = true
                                itemMap["state"] = true
                            }
                            else -> {
                                itemMap["state"] = false
                                itemMap["msg"] = "resetDevice code $code"
                            }
                        }
                        resultMap[cmdKey] = itemMap
                        resultCallback(resultMap)
                    }
            }
            else -> {
                // An unsupported cmdType reports synchronously on the calling thread, while the
                // supported branches report from the service callback.
                itemMap["state"] = false
                itemMap["msg"] = "resetDevice cmdParam:$cmdParam not support"
                resultMap[cmdKey] = itemMap
                resultCallback(resultMap)
                return
            }
        }
    }

    private fun resumeAudPlay(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "resumeAudPlay cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // Like pauseAudPlay, this handler reports success on the main thread without issuing any
        // command.
        mainThread {
            itemMap["state"] = true
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
        }
    }

    private fun setAiDetect(
        deviceId: String,
        cmdKey: String,
        requestMap: Map<String, Any?>,
        resultCallback: (Map<String, Any>) -> Unit
    ) {
        val resultMap = mutableMapOf<String, Any>()
        val itemMap = mutableMapOf<String, Any>()
        val cmdParam = getDeviceCmdParam(deviceId)
        if (cmdParam == null) {
            itemMap["state"] = false
            itemMap["msg"] = "setAiDetect cmdParam == null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // The regular device list is consulted first, and the gateway list only when the device
        // lookup returns null. An empty map from the first lookup is not retried against gateways
        // and fails below.
        val deviceInfoMap = YRDeviceInfoManager.getDevice(deviceId) ?: YRGatewayManager.getGateway(deviceId)
        if (deviceInfoMap.isNullOrEmpty()) {
            itemMap["state"] = false
            itemMap["msg"] = "setAiDetect deviceInfoMap is null"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // The cloud request needs the device type, so an empty type is rejected before any network
        // call.
        val deviceMode = YRDeviceAttrHelper.getType(deviceInfoMap)
        if (deviceMode.isEmpty()) {
            itemMap["state"] = false
            itemMap["msg"] = "setAiDetect deviceMode isEmpty"
            resultMap[cmdKey] = itemMap
            resultCallback(resultMap)
            return
        }
        // The whole requestMap is forwarded unchanged as the AI attributes. The response is
        // observed on the main thread.
        ApiRequest.setDeviceAiAttr(deviceId, deviceMode, requestMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Subscriber<Any?>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        itemMap["state"] = false
                        itemMap["msg"] = "setAiDetect ${e?.message}"
                        resultMap[cmdKey] = itemMap
                        resultCallback(resultMap)
                    }

                    // Any emission, including null, counts as success; the response body is
                    // neither reported nor cached.
                    override fun onNext(result: Any?) {
                        itemMap["state"] = true
                        resultMap[cmdKey] = itemMap
                        resultCallback(resultMap)
                    }
                }
            )
    }
}

package com.braderix.xplayer.ui.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.braderix.xplayer.ui.repository.WebApi
import com.braderix.xplayer.ui.repository.YR_PLATFORM_PARAM_KEY_EXPIRATION_TIME
import com.braderix.xplayer.ui.repository.YR_PLATFORM_PARAM_KEY_MSG_ID
import com.braderix.xplayer.ui.repository.YR_PLATFORM_PARAM_KEY_STATUS
import com.braderix.xplayer.ui.repository.YR_PLATFORM_PARAM_KEY_TYPE
import com.braderix.xplayer.ui.repository.YR_PLATFORM_PARAM_KEY_UUID
import com.braderix.xplayer.ui.repository.YR_PLATFORM_PATH_ACCESS_CHECK
import com.braderix.xplayer.ui.repository.YR_PLATFORM_PATH_ACCESS_STATUS
import com.braderix.xplayer.ui.repository.YR_PLATFORM_PATH_QUICK_LIST
import com.braderix.xplayer.ui.repository.YR_PLATFORM_PATH_QUICK_NOTICE
import com.braderix.xplayer.ui.repository.bean.YRQuickMessageModel
import com.braderix.xplayer.ui.viewmodel.YRP2PPlayerComponentViewModel

/**
 * The doorbell call of the P2P call screen on the platform: its quick replies, the answer given to
 * it and what another member answered. Replies are the body {code, message, data}.
 */
class YRCallingHelper(private val playerVM: YRP2PPlayerComponentViewModel) {
    private val tag = YRCallingHelper::class.java.simpleName
    private val quickMessages = MutableLiveData<List<YRQuickMessageModel>?>()
    private val callingResponseData = MutableLiveData<Map<String, Any?>>(emptyMap())

    fun obtainQuickMessages(): LiveData<List<YRQuickMessageModel>?> = quickMessages

    fun obtainPlayState(): LiveData<String> = playerVM.cameraPlayerState

    fun obtainBitRate(): LiveData<String> = playerVM.bitRate

    /** The call as another member left it: status (2 rejected, 3 accepted, 4 canceled) and nickname. */
    fun obtainCallingResponseData(): LiveData<Map<String, Any?>> = callingResponseData

    /** Loads the quick replies the device can play for the call. */
    fun performAnswerOperation(deviceId: String) {
        request(false, YR_PLATFORM_PATH_QUICK_LIST, mapOf(YR_PLATFORM_PARAM_KEY_UUID to deviceId)) { body ->
            val list = DataFormatUtil.parseParamAsList<Map<String, Any?>>(body, "data")
            quickMessages.value = list.map {
                YRQuickMessageModel(DataFormatUtil.parseParamAsString(it, "name"), DataFormatUtil.parseParamAsInt(it, "sort"))
            }
        }
    }

    /**
     * Checks the call: one another member has already answered goes to the response data; one
     * still ringing but past its expiration time ends (onEnd).
     */
    fun resetAnswerState(deviceId: String, msgId: Long, onEnd: () -> Unit) {
        val params = mapOf(YR_PLATFORM_PARAM_KEY_UUID to deviceId, YR_PLATFORM_PARAM_KEY_MSG_ID to msgId)
        request(false, YR_PLATFORM_PATH_ACCESS_CHECK, params) { body ->
            val data = DataFormatUtil.parseParamAsMap(body, "data")
            if (DataFormatUtil.parseParamAsInt(data, YR_PLATFORM_PARAM_KEY_STATUS) != 1) {
                callingResponseData.value = data
                return@request
            }
            if (DataFormatUtil.parseParamAsLong(data, YR_PLATFORM_PARAM_KEY_EXPIRATION_TIME) * 1000 <= System.currentTimeMillis()) {
                onEnd()
            }
        }
    }

    fun configureAnswerMode(action: Int, scene: String) {
        YRLog.i(tag, "-->> configureAnswerMode action $action scene $scene")
    }

    /** The device list is kept by XPlayerController from yrmainapp/deviceOnChanged. */
    fun fetchSharedDevices(deviceId: String) {
        YRLog.i(tag, "-->> fetchSharedDevices deviceId $deviceId")
    }

    /** True while the device's firmware is upgrading. */
    fun requestDeviceModelFeature(deviceId: String, callback: (Boolean) -> Unit) {
        request(false, "device/upgrade-status", mapOf(YR_PLATFORM_PARAM_KEY_UUID to deviceId)) { body ->
            callback(DataFormatUtil.parseParamAsInt(DataFormatUtil.parseParamAsMap(body, "data"), YR_PLATFORM_PARAM_KEY_TYPE) != 0)
        }
    }

    /** Answers the call (action 3 accept, 2 reject); the callback gets the call's status after it. */
    fun sendCallingResponse(deviceId: String, msgId: Long, action: Int, callback: (Boolean, Int) -> Unit) {
        val params = mapOf(YR_PLATFORM_PARAM_KEY_UUID to deviceId, YR_PLATFORM_PARAM_KEY_MSG_ID to msgId, YR_PLATFORM_PARAM_KEY_STATUS to action)
        request(true, YR_PLATFORM_PATH_ACCESS_STATUS, params) { body ->
            val data = DataFormatUtil.parseParamAsMap(body, "data")
            callback(isOk(body), DataFormatUtil.parseParamAsInt(data, YR_PLATFORM_PARAM_KEY_STATUS))
        }
    }

    /** Has the device play the quick reply of the given sort. */
    fun reportQuickMessage(deviceId: String, msgId: Long, sort: Int, callback: (Boolean) -> Unit) {
        val params = mapOf(YR_PLATFORM_PARAM_KEY_UUID to deviceId, YR_PLATFORM_PARAM_KEY_MSG_ID to msgId, "sort" to sort)
        request(true, YR_PLATFORM_PATH_QUICK_NOTICE, params) { body -> callback(isOk(body)) }
    }

    private fun isOk(body: Map<String, Any?>): Boolean = DataFormatUtil.parseParamAsInt(body, "code") == 1000

    private fun request(post: Boolean, path: String, params: Map<String, Any>, callback: (Map<String, Any?>) -> Unit) {
        val onResponse = { rsp: com.mivizo.base.middleservice.YRMiddleServiceResponse<Any> ->
            val result = JsonConvertUtil.convertData<Map<String, Any?>>(DataFormatUtil.parseString(rsp.responsed))
            YRLog.i(tag, "-->> $path result $result")
            callback(DataFormatUtil.parseParamAsMap(result, "data"))
        }
        if (post) WebApi.requestPostSecret(path, params, callback = onResponse) else WebApi.requestGetSecret(path, params, callback = onResponse)
    }
}

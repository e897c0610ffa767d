/*
 * Starts an audio recording for a device on the smart audio service and reports whether it
 * started. The output path is built from the device and the user's country code and kept in the
 * shared DeviceCmdApi.audioPath. DeviceCmdApi.audServiceListener is attached only once, guarded by
 * DeviceCmdApi.initAudioLister. The boolean returned by startAudRecord fills state, data and msg
 * under cmdKey.
 */
package com.braderix.yripc.greendao.processor

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dorbevo.sdk.audio.DorbevoSmartAudService
import com.braderix.YRCXSDK
import com.braderix.yripc.middleservice.helper.FileHelper
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager

class StartAudRecordAction(
    private val deviceId: String,
    private val requestMap: Map<String, Any?>,
    private val cmdKey: String,
    private val dataMap: MutableMap<String, Any?>,
    private val resultMap: MutableMap<String, Any?>,
    private val resultCallback: (value: Map<String, Any?>?) -> Unit
) : () -> Unit {

    override fun invoke() {
        // This value is overwritten on every call, so the shared path always names the most recent
        // recording.
        DeviceCmdApi.audioPath = FileHelper.buildRecordPath(
            YRIPCServiceManager.getApplication(),
            deviceId,
            YRCXSDK.getUserCountryCode()
        )
        YRLog.printLog(DeviceCmdApi.TAG, "-->> startAudRecord audioPath:${DeviceCmdApi.audioPath}")

        // The requested duration is read from requestMap under cmdKey and passed to startAudRecord
        // unchanged.
        val dur = DataFormatUtil.parseParamAsInt(requestMap, cmdKey)
        YRLog.printLog(DeviceCmdApi.TAG, "-->> startAudRecord dur:$dur")

        // The flag is set before the listener is attached, so repeated calls register the listener
        // only once.
        if (!DeviceCmdApi.initAudioLister) {
            DeviceCmdApi.initAudioLister = true
            DorbevoSmartAudService.getInstance().setAudServiceListener(DeviceCmdApi.audServiceListener)
        }
        val result = DorbevoSmartAudService.getInstance().startAudRecord(DeviceCmdApi.audioPath, dur)
        dataMap["state"] = result
        dataMap["data"] = result
        dataMap["msg"] = if (result) "success" else "startAudRecord fail"
        resultMap[cmdKey] = dataMap
        resultCallback(resultMap)
    }

}

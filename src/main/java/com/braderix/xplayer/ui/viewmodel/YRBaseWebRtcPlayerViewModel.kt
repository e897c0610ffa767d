/*
 * Keeps a WebRTC page's device configuration together with a single message handler for that
 * device. The handler is replaced on every device change and dropped on release.
 */
package com.braderix.xplayer.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.braderix.xplayer.bean.PlatformDeviceModel
import com.braderix.xplayer.bean.getDeviceModel
import com.braderix.xplayer.ui.repository.YRDeviceMsgHandler

/**
 * The page state of a WebRTC player screen, with the device's websocket message handler.
 */
open class YRBaseWebRtcPlayerViewModel : YRBasePlayerViewModel() {
    private var msgHandler: YRDeviceMsgHandler? = null

    fun initDevice(deviceId: String, modelId: String) {
        loadDeviceConfigure(deviceId, modelId)
        // The previous handler is released before a new one is made, so at most one handler lives
        // in the view-model.
        msgHandler?.release()
        // The model from the loaded configuration wins over the one the page passed in.
        msgHandler = YRDeviceMsgHandler(deviceId, deviceConfig.value?.model ?: modelId)
    }

    fun refreshDevice(deviceId: String) {
        loadDeviceConfigure(deviceId, deviceConfig.value?.model ?: "")
    }

    fun switchDevice(device: PlatformDeviceModel) {
        initDevice(device.deviceId, device.getDeviceModel())
    }

    fun playMode(): MutableLiveData<Int> = playbackMode

    fun orientation(): MutableLiveData<Int> = orientation

    fun deviceMsgHandler(): YRDeviceMsgHandler? = msgHandler

    override fun release() {
        msgHandler?.release()
        msgHandler = null
    }
}

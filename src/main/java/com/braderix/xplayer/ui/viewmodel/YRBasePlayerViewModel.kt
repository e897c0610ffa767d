package com.braderix.xplayer.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braderix.xplayer.bean.DeviceConfigure
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.ui.repository.YRDeviceManager

/**
 * The page-level state of a player screen: the device's configuration, the playback mode and
 * view mode, and the screen orientation.
 */
abstract class YRBasePlayerViewModel : ViewModel() {
    val deviceConfig = MutableLiveData<DeviceConfigure>()
    val playbackMode = MutableLiveData<Int>()
    val playbackViewMode = MutableLiveData<Int>()
    val orientation = MutableLiveData<Int>()

    /**
     * The configuration of a device the app knows; one it does not know yet gets a bare one with
     * the model it was opened with.
     */
    fun loadDeviceConfigure(deviceId: String, modelId: String) {
        deviceConfig.value = YRDeviceManager.getDevice(deviceId)?.let { PlayerHelper.toDeviceConfigure(it) }
            ?: DeviceConfigure(deviceId = deviceId, model = modelId)
    }

    open fun release() {
    }
}

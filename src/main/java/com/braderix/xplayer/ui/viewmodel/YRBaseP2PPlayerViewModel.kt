/*
 * Gives a P2P player page its page state under P2P names. playMode, viewMode and
 * orientationChanged return the same LiveData objects as playbackMode, playbackViewMode and
 * orientation.
 */
package com.braderix.xplayer.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * The page state of a P2P player screen.
 */
open class YRBaseP2PPlayerViewModel : YRBasePlayerViewModel() {
    val playMode: MutableLiveData<Int> get() = playbackMode
    val viewMode: MutableLiveData<Int> get() = playbackViewMode
    val orientationChanged: MutableLiveData<Int> get() = orientation

    fun orientationLiveData(): MutableLiveData<Int> = orientation

    fun playbackModeLiveData(): MutableLiveData<Int> = playbackMode

    fun initDevice(deviceId: String, modelId: String) = loadDeviceConfigure(deviceId, modelId)

    fun initParams(deviceId: String, modelId: String) = loadDeviceConfigure(deviceId, modelId)

    fun setupDevice(deviceId: String, modelId: String) = loadDeviceConfigure(deviceId, modelId)

    /**
     * Reuses the model of the configuration already loaded. With none loaded yet, an empty model
     * is passed, and it only appears when YRDeviceManager does not know the device.
     */
    fun loadDevice(deviceId: String) = loadDeviceConfigure(deviceId, deviceConfig.value?.model ?: "")
}

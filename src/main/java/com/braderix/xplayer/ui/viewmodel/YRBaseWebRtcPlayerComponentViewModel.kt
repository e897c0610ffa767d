package com.braderix.xplayer.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.braderix.xplayer.bean.DeviceUpgradeInfo

/**
 * The state of one WebRTC player: connection and player events, the device's attributes and
 * upgrade, its SD card and network, the bit rate shown and the loading flag.
 */
open class YRBaseWebRtcPlayerComponentViewModel : YRBasePlayerComponentViewModel() {
    val TAG: String = javaClass.simpleName

    val connectionInfo = MutableLiveData<Map<String, Any>?>()
    val deviceInfo = MutableLiveData<Map<String, Any?>>(emptyMap())
    val deviceUpgradeInfo = MutableLiveData<DeviceUpgradeInfo?>()
    val networkState = MutableLiveData<String>()
    val playerData = MutableLiveData<Any?>()
    val playerState = MutableLiveData("")
    val sdCardState = MutableLiveData<Boolean?>()
    val loading = MutableLiveData(false)
    val bitRate = MutableLiveData("")
}

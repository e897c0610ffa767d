package com.braderix.xplayer.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.braderix.xplayer.bean.DeviceUpgradeInfo
import com.braderix.xplayer.ui.repository.YRDeviceConfigureCacheManager
import com.mivizo.base.utils.DataFormatUtil

/**
 * The state of one P2P player: the camera's attributes, network, upgrade and SD card, the play
 * and stream state, the recording time and the IO loading flag.
 */
open class YRBaseP2PPlayerComponentViewModel : YRBasePlayerComponentViewModel() {
    val TAG: String = javaClass.simpleName

    val cameraDeviceInfo = MutableLiveData<Map<String, Any?>>(emptyMap())
    val cameraNetType = MutableLiveData<String>()
    val cameraPlayInfo = MutableLiveData<Map<String, Any?>?>()
    val cameraPlayerState = MutableLiveData("")
    val cameraRecordingTime = MutableLiveData(0)
    val cameraSdcardInfo = MutableLiveData<Boolean?>()
    val cameraUpdateInfo = MutableLiveData<DeviceUpgradeInfo?>()
    val ioLoading = MutableLiveData(false)
    val streamStateData = MutableLiveData<Map<String, Any?>?>()
    val recordStateLiveData = MutableLiveData(false)
    val speedLiveData = MutableLiveData(1f)
    val playbackVideoLiveData: MutableLiveData<PlaybackVideoListResponse> get() = playbackVideoList

    private val quality = MutableLiveData(0)

    fun getQualityLiveData(): MutableLiveData<Int> = quality

    /** A page starts on a device: the last state goes and the quality the device last used comes back. */
    fun initDevice(deviceId: String) {
        clearState()
        val cache = YRDeviceConfigureCacheManager.queryDeviceConfigureCache(deviceId)?.configureCache
        quality.value = DataFormatUtil.parseParamAsInt(cache, "quality")
    }

    open fun clearState() {
        cameraPlayerState.value = ""
        cameraRecordingTime.value = 0
        ioLoading.value = false
    }
}

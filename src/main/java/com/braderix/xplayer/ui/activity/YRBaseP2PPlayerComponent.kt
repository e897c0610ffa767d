package com.braderix.xplayer.ui.activity

import com.mivizo.logger.YRLog

/**
 * What every P2P player component keeps: the model, the device (and the one it was first made
 * for) and the protocol version, and the talk and speaker state it last asked the camera for.
 */
abstract class YRBaseP2PPlayerComponent {
    private val baseTag = this::class.java.simpleName
    private var model = ""
    private var device = ""
    private var control = 0

    val modelId: String get() = model
    val deviceId: String get() = device
    val verControl: Int get() = control

    var originDeviceId = ""
        private set

    /** The play position last reported, in seconds. */
    var currentTimestamp = 0L
        private set

    fun updateCurrentTimestamp(timeStamp: Long) {
        currentTimestamp = timeStamp
    }

    var talkOn = false
        private set
    var waveoutOn = false
        private set

    fun setModelId(modelId: String) {
        model = modelId
    }

    fun setDeviceId(deviceId: String) {
        if (originDeviceId.isEmpty()) originDeviceId = deviceId
        device = deviceId
    }

    fun setVerControl(verControl: Int) {
        control = verControl
    }

    fun runPlayerOperation(isHD: Boolean, needReSetTalkState: Boolean, debugLabel: String, block: () -> Unit) {
        YRLog.i(baseTag, "-->> $debugLabel isHD $isHD needReSetTalkState $needReSetTalkState")
        if (needReSetTalkState) talkOn = false
        block()
    }

    fun recordTalkAndWaveOut(enableSpeaker: Boolean, enableMic: Boolean, source: String, callback: (Boolean) -> Unit) {
        YRLog.i(baseTag, "-->> $source talk $enableSpeaker waveout $enableMic")
        talkOn = enableSpeaker
        waveoutOn = enableMic
        callback(true)
    }
}

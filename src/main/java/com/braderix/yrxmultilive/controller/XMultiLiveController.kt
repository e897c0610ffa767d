package com.braderix.yrxmultilive.controller

import android.content.Context
import android.media.AudioManager
import android.os.Build
import com.dylanc.longan.application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.logger.YRLog

/**
 * Module operations of yrxmultilive and the audio route of the P2P landscape player.
 */
object XMultiLiveController {
    private const val TAG = "XMultiLiveController"

    /** No operation is offered; every action gets the parameters error. */
    fun moduleOperation(parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        YRLog.i(TAG, "moduleOperation $parameters")
        listener?.onCall(YRMiddleService.errorParametersResponse("unknown action"))
    }

    fun isSamsung_G9600(): Boolean = Build.MODEL.equals("SM-G9600", ignoreCase = true)

    /** Speaker on/off and microphone on/off for talking to a camera; scene only goes to the log. */
    fun updateAudio(enableSpeaker: Boolean, enableMic: Boolean, scene: String, callback: (Boolean) -> Unit) {
        YRLog.i(TAG, "updateAudio $scene speaker=$enableSpeaker mic=$enableMic")
        val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = if (enableMic) AudioManager.MODE_IN_COMMUNICATION else AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = enableSpeaker
        audioManager.isMicrophoneMute = !enableMic
        callback(true)
    }
}

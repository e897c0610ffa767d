/*
 * Switches the audio route for calls: communication mode with the speaker on or off, and back to
 * normal mode with the speaker off.
 */
package com.braderix.webrtc.util

import android.content.Context
import android.media.AudioManager

object AudioUtil {
    fun applyAudio(context: Context, enableSpeaker: Boolean) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = enableSpeaker
    }

    fun resetAudio(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        // Once out of communication mode, HeadsetPlugReceiver ignores later headset plug events.
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = false
    }

    /** Headset changes come through HeadsetPlugReceiver. */
    fun isAudioListenerSupported(): Boolean = false

    fun registerAudioListener(context: Context) {
    }
}

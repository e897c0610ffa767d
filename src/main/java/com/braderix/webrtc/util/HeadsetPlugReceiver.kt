package com.braderix.webrtc.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/**
 * During a call, a plugged headset takes the sound from the speaker and an unplugged one gives it back.
 */
class HeadsetPlugReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        if (audioManager.mode != AudioManager.MODE_IN_COMMUNICATION) return
        val plugged = intent.action == "android.intent.action.HEADSET_PLUG" && intent.getIntExtra("state", 0) == 1
        AudioUtil.applyAudio(context, !plugged)
    }
}

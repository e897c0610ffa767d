package com.braderix.yrnative.utils

import android.content.Context
import android.media.AudioManager

object PhoneAudioUtil {

    /**
     * Sets the media stream to the given index, kept within 0..max; false without an audio service.
     */
    fun setVolume(context: Context, volume: Int): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        return try {
            val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume.coerceIn(0, max), 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The media stream's current and maximum index.
     */
    fun getAudioInfo(context: Context): Map<String, Any> {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return emptyMap()
        return mapOf(
            "volume" to audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
            "maxVolume" to audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        )
    }
}

/*
 * Base for player components that holds per-session fields and sends audio updates. updateAudio
 * packs the speaker and mic flags into a map and sends it asynchronously to the update_audio
 * middle-service route. The companion helper then turns the response into one Boolean for the
 * caller.
 */
package com.braderix.xplayer.ui.activity

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog

abstract class YRBasePlayerComponent  {

    /**
     * Log tag taken from the runtime subclass name, so each subclass logs under its own name.
     */
    val tag = this::class.java.simpleName

    var startTime: Long = 0L

    var volume = 0

    var deviceId: String = ""

    var scene: String = ""

    fun updateAudio(
        enableSpeaker: Boolean,
        enableMic: Boolean,
        scene: String,
        audioResponseCallback: ((Boolean) -> Unit)
    ) {
        // The scene argument is only logged. It is not sent and does not update the scene field.
        YRLog.e(tag, "-->> AudioUtil updateAudio $scene enableSpeaker $enableSpeaker enableMic $enableMic")

        val paramsMap = mutableMapOf<String, Any>().apply {
            put("enableSpeaker", enableSpeaker)
            put("enableMic", enableMic)
        }

        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/update_audio",
            paramsMap
        ) {
            handleAudioUpdateResponse(
                audioResponseCallback,
                it
            )
        }
    }

    companion object {

        private fun handleAudioUpdateResponse(
            audioResponseCallback: ((Boolean) -> Unit),
            response: YRMiddleServiceResponse<*>?
        ) {
            // True only when the response is non-null, its code is CODE_OK and its payload parses
            // as true. A null response yields false.
            val isUpdated = response?.let { respond ->
                respond.code == YRMiddleServiceResponse.CODE_OK && DataFormatUtil.parseBoolean(respond.responsed)
            } ?: false

            audioResponseCallback.invoke(isUpdated)
        }

    }

}

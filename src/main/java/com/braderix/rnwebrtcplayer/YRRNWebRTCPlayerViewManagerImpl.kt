/*
 * Adapts React Native view-manager calls onto a YRRNWebRTCPlayer view. It creates the view, turns
 * ReadableMap props into typed arguments and forwards each command. The player's String or Boolean
 * results go back through the caller's callback. Playback is set up by setDeviceInfo through
 * initPlayer, run by startPlayer, and torn down by detachView and dropView.
 */
package com.braderix.rnwebrtcplayer

import com.apeman.react.bridge.ReadableMap
import com.apeman.react.uimanager.ThemedReactContext
import com.mivizo.base.utils.YRActivityManager

class YRRNWebRTCPlayerViewManagerImpl {
    fun createView(context: ThemedReactContext): YRRNWebRTCPlayer {
        return YRRNWebRTCPlayer(context)
    }

    fun dropView(view: YRRNWebRTCPlayer) {
        view.removeListeners()
    }

    /**
     * Detaches before stopping, the reverse of startPlayer, which attaches before starting; the
     * stop result is ignored by the empty callback.
     */
    fun detachView(view: YRRNWebRTCPlayer) {
        view.detachView()
        view.stopPlayer { }
    }

    /**
     * A missing map, a missing key or a null value each become an empty string, so initPlayer
     * always receives two non-null strings.
     */
    fun setDeviceInfo(view: YRRNWebRTCPlayer, params: ReadableMap?) {
        val deviceId = if (params?.hasKey("deviceId") == true) params.getString("deviceId") ?: "" else ""
        val model = if (params?.hasKey("model") == true) params.getString("model") ?: "" else ""
        view.initPlayer(deviceId, model)
    }

    /**
     * Only a landSpace key that is present and true selects landscape; anything else, including a
     * null map, falls back to portrait. The callback reports true even when there is no current
     * activity to rotate.
     */
    fun setOrientation(view: YRRNWebRTCPlayer, params: ReadableMap?, callback: (Boolean) -> Unit) {
        if (params?.hasKey("landSpace") == true && params.getBoolean("landSpace")) {
            YRActivityManager.currentActivity?.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            YRActivityManager.currentActivity?.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        callback(true)
    }

    fun startPlayer(view: YRRNWebRTCPlayer) {
        view.attachView()
        view.startPlayer { }
    }

    fun startRecording(view: YRRNWebRTCPlayer, callback: (String) -> Unit) {
        view.startRecording { callback(it) }
    }

    fun startScreenShot(view: YRRNWebRTCPlayer, callback: (String) -> Unit) {
        view.startScreenShot { callback(it) }
    }

    fun stopRecording(view: YRRNWebRTCPlayer, callback: (String) -> Unit) {
        view.stopRecording { callback(it) }
    }

    /**
     * The single speaker flag is passed as both arguments, so {speaker: true} gives (true, true)
     * and an absent key gives (false, false).
     */
    fun talkSwitch(view: YRRNWebRTCPlayer, params: ReadableMap?, callback: (Boolean) -> Unit) {
        val shouldTalk = params?.hasKey("speaker") == true && params.getBoolean("speaker")
        view.talkAndWaveOut(shouldTalk, shouldTalk) { callback(it) }
    }

    /**
     * Unlike talkSwitch, the two arguments come from separate keys: {speaker: true} alone gives
     * (true, false), and {mic: true} alone gives (false, true).
     */
    fun waveoutSwitch(view: YRRNWebRTCPlayer, params: ReadableMap?, callback: (Boolean) -> Unit) {
        val talkFlag = if (params?.hasKey("speaker") == true) params.getBoolean("speaker") else false
        if (params?.hasKey("mic") == true && params.getBoolean("mic")) {
            view.talkAndWaveOut(talkFlag, true) { callback(it) }
        } else {
            view.talkAndWaveOut(talkFlag, false) { callback(it) }
        }
    }

    companion object
}

/*
 * Translates React Native command arguments into calls on a YRP2PPlayer, reading optional keys
 * from the argument map and falling back to fixed defaults. Each method acts only on the player
 * passed in, except setScreenOrientation. That method changes the requested orientation of
 * YRActivityManager's current activity instead.
 */
package com.braderix.rnp2pplayer

import android.content.pm.ActivityInfo
import com.apeman.react.bridge.ReadableMap
import com.apeman.react.uimanager.ThemedReactContext
import com.mivizo.base.utils.YRActivityManager

class YRRNP2PPlayerViewManagerImpl {

    fun createView(context: ThemedReactContext): YRP2PPlayer {
        return YRP2PPlayer(context)
    }

    fun destroyData(viewManagerView: YRP2PPlayer){
        viewManagerView.destroyPlayer()
    }

    fun finishLive(viewManagerView: YRP2PPlayer){
        viewManagerView.stopPlayer()
    }

    fun initCamera(viewManagerView: YRP2PPlayer, params: ReadableMap?) {
        // A missing map, a missing key or a null value each give an empty string, so initPlayer
        // always receives non-null strings.
        val deviceId = if(params != null && params.hasKey("deviceId"))params.getString("deviceId") ?: "" else ""
        val model = if(params != null && params.hasKey("model")) params.getString("model") ?: "" else ""
        viewManagerView.initPlayer(deviceId, model)
    }

    fun setScreenOrientation(viewManagerView: YRP2PPlayer, params: ReadableMap?, onSuccess: (success: Boolean) -> Unit) {
        // Only an explicit landSpace of true selects landscape; a missing map or key falls back to
        // portrait. With no current activity nothing changes, yet onSuccess still reports true.
        if(params != null && params.hasKey("landSpace") && params.getBoolean("landSpace")){
            YRActivityManager.currentActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }else{
            YRActivityManager.currentActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        onSuccess(true)
    }

    fun startLive(viewManagerView: YRP2PPlayer) {
        viewManagerView.startPlayer()
    }

    fun startRecording(viewManagerView: YRP2PPlayer, onSuccess: (path: String) -> Unit) {
        // The path from the player is passed through unchanged to the caller's callback.
        viewManagerView.startRecording { onSuccess(it) }
    }

    fun snapShot(viewManagerView: YRP2PPlayer, onSuccess: (filePath: String) -> Unit) {
        viewManagerView.startScreenShot { onSuccess(it) }
    }

    fun stopRecording(viewManagerView: YRP2PPlayer, onSuccess: (path: String) -> Unit) {
        // A null path from the player becomes an empty string before it reaches onSuccess.
        viewManagerView.stopRecording { onSuccess(it.orEmpty()) }
    }

    fun setSpeaker(viewManagerView: YRP2PPlayer, params: ReadableMap?) {
        // The speaker flag drives setTalkEnabled; a missing map or key turns it off.
        val isOpen = if(params != null && params.hasKey("speaker")) params.getBoolean("speaker") else false
        viewManagerView.setTalkEnabled(isOpen)
    }

    fun setMic(viewManagerView: YRP2PPlayer, params: ReadableMap?) {
        // The mic flag drives setWaveoutOn; a missing map or key defaults to false.
        val isOpen = if(params != null && params.hasKey("mic")) params.getBoolean("mic") else false
        viewManagerView.setWaveoutOn(isOpen)
    }

    companion object {

    }
}

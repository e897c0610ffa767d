/*
 * Exposes the WebRTC player view to React Native. Every view is created by one shared helper
 * object, and JS commands arrive as numeric ids that receiveCommand dispatches to that helper.
 * Snapshot and recording results come back through callbacks and are sent to JS as bubbling events
 * on the same view. The ids in getCommandsMap and the cases in receiveCommand must stay in step.
 */
package com.braderix.rnwebrtcplayer

import com.apeman.react.bridge.Arguments
import com.apeman.react.bridge.ReactContext
import com.apeman.react.bridge.ReadableArray
import com.apeman.react.common.MapBuilder
import com.apeman.react.uimanager.SimpleViewManager
import com.apeman.react.uimanager.ThemedReactContext
import com.apeman.react.uimanager.events.RCTEventEmitter

/**
 * React Native view manager exposing YRRNWebRTCPlayer to JS as "YRRNWebRTCPlayer", with the same
 * commands and events as YRRNP2PPlayer.
 */
class YRRNWebRTCPlayerViewManager : SimpleViewManager<YRRNWebRTCPlayer>() {
    private val viewManagerImpl = YRRNWebRTCPlayerViewManagerImpl()

    override fun getName(): String = "YRRNWebRTCPlayer"

    override fun createViewInstance(context: ThemedReactContext): YRRNWebRTCPlayer = viewManagerImpl.createView(context)

    /**
     * JS sends these ids back as strings, and receiveCommand turns them into Int again, so
     * renumbering a command means changing both places.
     */
    override fun getCommandsMap(): Map<String, Int> = mapOf(
        "initCamera" to 1, "startLive" to 2, "finishLive" to 3, "snapShot" to 4, "startRecording" to 5,
        "stopRecording" to 6, "setSpeaker" to 7, "setMic" to 8, "screenChange" to 9, "destroyData" to 10,
    )

    /**
     * Each event is registered as bubbled under its own name, so a JS prop of that name receives
     * it.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> = listOf("onSnapShot", "onStartRecording", "onRecvData")
        .associateWith { MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", it)) }

    override fun receiveCommand(root: YRRNWebRTCPlayer, commandId: String?, args: ReadableArray?) {
        // Only the first argument is read, as a map; commands sent with no arguments get null.
        val params = if (args != null && args.size() > 0) args.getMap(0) else null
        // Ids outside 1..10 match no branch and are ignored.
        when (commandId?.toInt()) {
            1 -> viewManagerImpl.setDeviceInfo(root, params)
            2 -> viewManagerImpl.startPlayer(root)
            3 -> viewManagerImpl.detachView(root)
            // The callback value arrives in JS as {imgPath: value} on an onSnapShot event.
            4 -> viewManagerImpl.startScreenShot(root) { sendEvent(root, "onSnapShot", "imgPath", it) }
            5 -> viewManagerImpl.startRecording(root) { sendEvent(root, "onStartRecording", "path", it) }
            6 -> viewManagerImpl.stopRecording(root) { }
            7 -> viewManagerImpl.talkSwitch(root, params) { }
            8 -> viewManagerImpl.waveoutSwitch(root, params) { }
            9 -> viewManagerImpl.setOrientation(root, params) { }
            10 -> viewManagerImpl.dropView(root)
        }
    }

    /**
     * Nothing is sent when the view's context is not a ReactContext.
     */
    private fun sendEvent(root: YRRNWebRTCPlayer, eventName: String, key: String, value: String) {
        val event = Arguments.createMap()
        event.putString(key, value)
        (root.context as? ReactContext)?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(root.id, eventName, event)
    }
}

/*
 * Exposes the YRP2PPlayer view to React Native under the name YRRNP2PPlayer and turns JavaScript
 * commands into player calls. Commands arrive in receiveCommand as numeric id strings. They are
 * matched against the constants listed in getCommandsMap and forwarded, with their first map
 * argument, to the YRRNP2PPlayerViewManagerImpl held in viewManagerImpl. Snapshot and recording
 * results come back through callbacks and are sent to JavaScript as bubbling events on the view's
 * id, after the ReactContext is found by unwrapping the view's context. createViewInstance must
 * run before any command, because every forward is skipped while viewManagerImpl is null.
 */
package com.braderix.rnp2pplayer

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import com.apeman.react.bridge.Arguments
import com.apeman.react.bridge.ReactContext
import com.apeman.react.bridge.ReadableArray
import com.apeman.react.common.MapBuilder
import com.apeman.react.uimanager.SimpleViewManager
import com.apeman.react.uimanager.ThemedReactContext
import com.apeman.react.uimanager.events.RCTEventEmitter
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import java.io.File

class YRRNP2PPlayerViewManager : SimpleViewManager<YRP2PPlayer>() {

    /**
     * Replaced on each createViewInstance call, so commands for every view go through the impl
     * created most recently; null until the first view exists.
     */
    private var viewManagerImpl: YRRNP2PPlayerViewManagerImpl? = null
    override fun getName(): String {
        return "YRRNP2PPlayer"
    }

    override fun createViewInstance(context: ThemedReactContext): YRP2PPlayer {
        viewManagerImpl = YRRNP2PPlayerViewManagerImpl()
        return viewManagerImpl!!.createView(context)
    }

    /**
     * These names must match the keys registered in getExportedCustomBubblingEventTypeConstants
     * and the event names passed to receiveEvent below.
     */
    val EVENT_SNAPSHOT_RESULT: String = "onSnapShot"
    val EVENT_RECORDING_RESULT: String = "onStartRecording"
    val EVENT_RECVDATA_RESULT: String = "onRecvData"

    /**
     * Numeric ids returned by getCommandsMap; receiveCommand parses the incoming string back into
     * one of these, so a number here and its map entry must change together.
     */
    val COMMAND_INITCAMERA: Int = 1;
    val COMMAND_STARTLIVE: Int = 2;
    val COMMAND_FINISHLIVE: Int = 3;
    val COMMAND_SNAPSHOT: Int = 4;
    val COMMAND_STARTRECORDING: Int = 5;
    val COMMAND_STOPRECORDING: Int = 6;
    val COMMAND_TALKSWITCH: Int = 7;
    val COMMAND_WAVEOUTSWITCH: Int = 8;
    val COMMAND_SETSCREENORIENTATION: Int = 9;
    val COMMAND_DESTROYDATA: Int = 10


    override fun getCommandsMap(): Map<String, Int>? {
        return mutableMapOf(
            "initCamera" to COMMAND_INITCAMERA,
            "startLive" to COMMAND_STARTLIVE,
            "finishLive" to COMMAND_FINISHLIVE,
            "snapShot" to COMMAND_SNAPSHOT,
            "startRecording" to COMMAND_STARTRECORDING,
            "stopRecording" to COMMAND_STOPRECORDING,
            "setSpeaker" to COMMAND_TALKSWITCH,
            "setMic" to COMMAND_WAVEOUTSWITCH,
            "screenChange" to COMMAND_SETSCREENORIENTATION,
            "destroyData" to COMMAND_DESTROYDATA,
        )
    }

     /**
      * Registers each event as bubbling, with the registration name equal to the event name, so
      * JavaScript receives onSnapShot through an onSnapShot handler on the view.
      */
     override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any>? {
         return hashMapOf(
             EVENT_SNAPSHOT_RESULT to MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onSnapShot")),
             EVENT_RECORDING_RESULT to MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onStartRecording")),
             EVENT_RECVDATA_RESULT to MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onRecvData")),
         )
    }

    override fun receiveCommand(root: YRP2PPlayer, commandId: String?, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)
        YRLog.d(TAG, "receiveCommand commandId=$commandId" + " ReadableArray=$args")

        // commandId carries the numeric id as a string, e.g. "4" for snapShot. A null id yields
        // null and matches no branch, while a non-numeric string makes toInt throw
        // NumberFormatException.
        when (commandId?.toInt()) {
            COMMAND_INITCAMERA -> {
                 // Only the first array element is read, as an options map; a call with no
                 // arguments is ignored.
                 if (args != null && args.size() > 0) {
                     viewManagerImpl?.initCamera(root, args.getMap(0))
                }
            }

            COMMAND_STARTLIVE -> {
                viewManagerImpl?.startLive(root)
            }

            COMMAND_FINISHLIVE -> {
                viewManagerImpl?.finishLive(root)
            }

            COMMAND_SNAPSHOT -> {
                viewManagerImpl?.snapShot(root) {
                    YRLog.d(TAG, "COMMAND_SCREENSHOT path=$it")

                    val event = Arguments.createMap()
                    // Handler() binds to the calling thread's Looper. The 300 ms delay gives the
                    // image file time to be written before its existence and size are checked.
                    Handler().postDelayed({
                        val file = File(it)
                        YRLog.d(TAG, "----->>file11111===>>>>" + file.length() + " exist=" + file.exists());
                        // A missing or zero-length file is reported as an empty imgPath instead of
                        // the raw path; for example, a 0-byte file yields imgPath "".
                        if (file.exists() && file.length() > 0){
                            event.putString("imgPath", it)
                        }else{
                            event.putString("imgPath", "")
                        }
                        YRLog.d(TAG, "----->>file11111===>>>> event===" + event);
                        // Walk up the context chain to find the ReactContext
                        var context: Context? = root.context
                        var reactContext: ReactContext? = null
                        // The view's context may be wrapped, so each step moves to baseContext
                        // until a ReactContext is found. If the chain ends at a non-wrapper,
                        // reactContext stays null and no event is sent.
                        while (context is ContextWrapper) {
                            if (context is ReactContext) {
                                reactContext = context
                                break
                            }
                            context = context.baseContext
                        }
                        // receiveEvent targets root.id, so only handlers on this player instance
                        // receive the result.
                        reactContext?.getJSModule(RCTEventEmitter::class.java)
                            ?.receiveEvent(root.id, EVENT_SNAPSHOT_RESULT, event)
                    }, 300)
                }
            }

            COMMAND_STARTRECORDING -> {
                // The recording path from the player is sent unchanged as path, with no file check
                // or delay.
                viewManagerImpl?.startRecording(root) {
                    YRLog.d(TAG, "COMMAND_STARTRECORDING path=$it")
                        val event = Arguments.createMap()
                        event.putString("path", it)
                        // Walk up the context chain to find the ReactContext
                        var context: Context? = root.context
                        var reactContext: ReactContext? = null
                        while (context is ContextWrapper) {
                            if (context is ReactContext) {
                                reactContext = context as ReactContext
                                break
                            }
                            context = (context as ContextWrapper).baseContext
                        }
                        reactContext?.getJSModule(RCTEventEmitter::class.java)
                            ?.receiveEvent(root.id, EVENT_RECORDING_RESULT, event)
                }
            }

            COMMAND_STOPRECORDING -> {
                viewManagerImpl?.stopRecording(root) {

                }
            }

            COMMAND_TALKSWITCH -> {
                if (args != null && args.size() > 0) {
                    viewManagerImpl?.setSpeaker(root, args.getMap(0))
                }
            }

            COMMAND_WAVEOUTSWITCH -> {
                if (args != null && args.size() > 0) {
                    viewManagerImpl?.setMic(root, args.getMap(0))
                }
            }

            COMMAND_SETSCREENORIENTATION -> {
                if (args != null && args.size() > 0) {
                    // Orientation changes apply to the current activity rather than to this view.
                    viewManagerImpl?.setScreenOrientation(root, args.getMap(0)) {

                    }
                }
            }

            COMMAND_DESTROYDATA -> {
                viewManagerImpl?.destroyData(root)
            }
        }

    }

}

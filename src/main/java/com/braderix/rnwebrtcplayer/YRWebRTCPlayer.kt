/*
 * A LinearLayout that hosts a WebRTC player view obtained from a middle-service router and passes
 * websocket and player messages to React Native as "onRecvData" events. initPlayer stores deviceId
 * and model, asks the router for the view through createPlayerView, adds it full-size, then
 * registers both listeners. The stored deviceId is then sent by most later requests: connect,
 * disconnect, recording, screenshot and talk. Most actions are async requests whose callback gets
 * a Boolean, or a path string that is empty on failure. Play-time tracking is a pair of requests
 * that share playTimeEventId: one on the first frame and one after disconnect.
 */
package com.braderix.rnwebrtcplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.apeman.react.bridge.Arguments
import com.apeman.react.bridge.ReactContext
import com.apeman.react.bridge.WritableNativeMap
import com.apeman.react.uimanager.events.RCTEventEmitter
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import com.dylanc.longan.mainThread
import com.google.gson.reflect.TypeToken
import com.braderix.YRCXSDK
import com.braderix.rnp2pplayer.util.MediaStoreUtil
import com.braderix.rnwebrtcplayer.util.PlayerFileUtil
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

open class YRWebRTCPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    private val tag = this.javaClass.simpleName
    /**
     * Empty until initPlayer; requests made before then send an empty model and deviceId.
     */
    var model = ""
    /**
     * Stays null when the router fails or returns something that is not a View; in that case
     * initPlayer and attachView add nothing.
     */
    var playerView: View? = null
    var deviceId = ""


    /**
     * Set by addPlayTimeEvent and read again by removePlayTimeEvent, so both tracking requests
     * carry the same id; it is not cleared after removal.
     */
    var playTimeEventId: String = ""

    init {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
    }

    //添加listener
    fun addListeners() {
        //添加webSocket的Listener
        val webSocketFilterParams = mutableMapOf<String, Any>("identifier" to YRCXSDK.getToken())
        // Registers with this view as tObject and with the SDK token as identifier;
        // removeListeners sends the same values to the matching "/remove" route.
        YRMiddleServiceManager.listening(
            middleService = "yrcx://yrwebsocket/receivemsg/add",
            tObject = this,
            params = webSocketFilterParams
        ) { response: YRMiddleServiceResponse<*>? ->
            YRLog.instance.debug(tag, "----->>initListener websocket receiveMsg====${response}")
            // Only OK responses whose payload is a Map go on to JS; anything else is logged above
            // and dropped.
            if (response?.code == YRMiddleServiceResponse.CODE_OK && response.responsed is Map<*, *>) {
                val receiveResponseData =
                    response.responsed as MutableMap<String, Any>
                // The "data" entry holds JSON text, which is parsed again into a map before it
                // becomes the event payload.
                val data = JsonConvertUtil.convertData(
                    receiveResponseData["data"].toString(),
                    object : TypeToken<MutableMap<String, Any>>() {}
                )
                // Requires the view to be created with a ReactContext; any other Context makes
                // this cast throw.
                val reactContext = this.context as ReactContext
                val receiveEvent: WritableNativeMap = Arguments.makeNativeMap(data)
                YRLog.instance.debug(tag, "----->>initListener websocket receiveMsg1111====${receiveEvent}")
                // Sent to JS against this view's id; both listeners use the name "onRecvData", so
                // JS can tell them apart only by the payload.
                reactContext.getJSModule(RCTEventEmitter::class.java)
                    ?.receiveEvent(this.id, "onRecvData", receiveEvent)
            }
        }

        //WEBRTCListener，沿用同一个参数表并加上deviceId
        webSocketFilterParams["deviceId"] = deviceId
        // This registration gets the token plus deviceId, so deviceId must be set first;
        // initPlayer assigns it before calling addListeners.
        YRMiddleServiceManager.listening(
            middleService = "yrcx://yrwebrtc/player_listen/add",
            tObject = this,
            params = webSocketFilterParams
        ) { response: YRMiddleServiceResponse<*>? ->
            YRLog.instance.debug(tag, "----->>initListener player listener====${response}")
            // Unlike the websocket listener, any non-null OK payload passes here; a payload that
            // is not a Map becomes null through the safe cast.
            if (response?.code == YRMiddleServiceResponse.CODE_OK && response.responsed != null) {
                val responseMap = response?.responsed as? Map<*, *>
                val eventName = DataFormatUtil.parseParamAsString(responseMap, "event")
                // The first decoded frame starts play-time tracking, and the event is still sent
                // on to JS below.
                if (eventName.isNotEmpty() && (eventName == "onReceiveFirstFrame")) {
                    addPlayTimeEvent(deviceId)
                }
                val reactContext = this.context as ReactContext
                val receiveEvent: WritableNativeMap = Arguments.makeNativeMap(responseMap)
                YRLog.instance.debug(tag, "----->>initListener player listener1111====${receiveEvent}")
                reactContext.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(this.id, "onRecvData", receiveEvent)
            }
        }
    }

    //消除Listener
    fun removeListeners() {
        //消除webSocket的Listener
        val webSocketFilterParams = mutableMapOf<String, Any>("identifier" to YRCXSDK.getToken())
        // Uses the same identifier and deviceId keys as addListeners, so the router can match each
        // removal to its registration.
        YRMiddleServiceManager.listening(
            middleService = "yrcx://yrwebsocket/receivemsg/remove",
            tObject = this,
            params = webSocketFilterParams
        ) { response: YRMiddleServiceResponse<*>? ->
            YRLog.instance.debug(tag, "----->>removeListener websocket listener====${response}")
        }
        //WEBRTCListener，沿用同一个参数表并加上deviceId
        webSocketFilterParams["deviceId"] = deviceId
        YRMiddleServiceManager.listening(
            middleService = "yrcx://yrwebrtc/player_listen/remove",
            tObject = this,
            params = webSocketFilterParams
        ) { response: YRMiddleServiceResponse<*>? ->
            YRLog.instance.debug(tag, "----->>removeListener player listener====${response}")
        }
    }


    //初始化画面：创建播放器view并添加listener
    fun initPlayer(deviceId: String, model: String) {
        XLogHelper.instance.info(tag, "-->> initPlayer deviceId ${deviceId} model ${model}")
        // Both fields are set before createPlayerView and addListeners, because both read them.
        this.model = model
        this.deviceId = deviceId
        createPlayerView()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Fills this layout in both directions.
        playerView?.layoutParams = params
        playerView?.let { this.addView(it) }
        addListeners()
    }

    //初始化播放器
    fun createPlayerView() {
        XLogHelper.instance.info(tag, "-->> createPlayerView deviceId ${deviceId} model ${model}")
        val params = mapOf<String, Any>(
            "modelId" to this.model,
            "deviceId" to this.deviceId
        )
        // A blocking request. The view is kept only when the code is OK and the payload is a View;
        // any other outcome, including a null response, leaves playerView null.
        playerView = YRMiddleServiceManager.request(
            middleService = "yrcx://yrwebrtc/create_player_view",
            params = params
        )?.let { response: YRMiddleServiceResponse<*>? ->
            XLogHelper.instance.info(
                tag,
                "-->> createPlayerView deviceId ${deviceId} model ${model} response ${response}"
            )
            if (response?.code == YRMiddleServiceResponse.CODE_OK && response.responsed != null) {
                val player = response.responsed
                if (player is View) {
                    player
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    //添加view
    fun attachView() {
        XLogHelper.instance.info(tag, "-->> attachView deviceId ${deviceId} model ${model}")
        playerView?.let {
            val parent = it.parent
            XLogHelper.instance.info(tag, "-->> playerView parent is null==${parent == null}")
            // Android's addView throws if the child already has a parent, so the view is re-added
            // only after detachView or another removal.
            if (parent == null) {
                //确定playerView无父亲时，才能添加他
                addView(it)
            }
        }
    }

    //移除view
    fun detachView() {
        XLogHelper.instance.info(tag, "-->> detachView deviceId ${deviceId} model ${model}")
        // Removes the player view from the layout but keeps the reference, so attachView can put
        // it back; the listeners stay registered.
        removeAllViews()
    }

    //开始连接服务器，拉流
    fun startPlayer(callback: (Boolean) -> Unit) {
        XLogHelper.instance.info(tag, "-->> startPlayer deviceId ${deviceId} model ${model}")
        val params = mapOf<String, Any>(
            "deviceId" to this@YRWebRTCPlayer.deviceId,
            "action" to 0,
            "timestamp" to 0
        )
        // The callback gets true only for an OK code; a null response gives false.
        YRMiddleServiceManager.requestAsync(
            middleService = "yrcx://yrwebrtc/connect",
            params = params
        ) { response: YRMiddleServiceResponse<*>? ->
            callback(response?.code == YRMiddleServiceResponse.CODE_OK)
        }
    }

    //断开服务器，停止拉流
    fun stopPlayer(callback: (Boolean) -> Unit) {
        XLogHelper.instance.info(tag, "-->> stopPlayer deviceId ${deviceId} model ${model}")
        val params = mapOf<String, Any>(
            "deviceId" to this@YRWebRTCPlayer.deviceId
        )

        YRMiddleServiceManager.requestAsync(
            middleService = "yrcx://yrwebrtc/disconnect",
            params = params
        ) { response: YRMiddleServiceResponse<*>? ->
            callback(response?.code == YRMiddleServiceResponse.CODE_OK).also {
                // Runs after the callback, whether or not the disconnect succeeded. It closes
                // play-time tracking and posts the connection event.
                removePlayTimeEvent(deviceId)
                postConnectionEvent(deviceId)
            }
        }
    }

    //开始录像,返回录像地址
    fun startRecording(isPrivateForce: Boolean = false, callback: (String) -> Unit) {
        // The target path comes from PlayerFileUtil, with isPrivateForce passed through; a null
        // path is sent as an empty string.
        val params = mapOf<String, Any>(
            "deviceId" to this@YRWebRTCPlayer.deviceId,
            "path" to (PlayerFileUtil.getRecordingPath(
                application,
                deviceId,
                isPrivateForce
            ) ?: "")
        )

        YRMiddleServiceManager.requestAsync(
            middleService = "yrcx://yrwebrtc/start_record",
            params = params
        ) { response: YRMiddleServiceResponse<*>? ->
            val recordingPath = if (response?.code == YRMiddleServiceResponse.CODE_OK) {
                DataFormatUtil.parseString(response.responsed)
            } else {
                ""
            }
            XLogHelper.instance.debug(tag, "-->> startRecording path ${recordingPath}")
            callback(recordingPath)
        }
    }

    //停止录像
    fun stopRecording(callback: (String) -> Unit) {
        val params = mapOf<String, Any>(
            "deviceId" to this@YRWebRTCPlayer.deviceId
        )
        YRMiddleServiceManager.requestAsync(
            middleService = "yrcx://yrwebrtc/stop_record",
            params = params
        ) { response: YRMiddleServiceResponse<*>? ->
            val recordingPath = if (response?.code == YRMiddleServiceResponse.CODE_OK) {
                DataFormatUtil.parseString(response.responsed)
            } else {
                ""
            }
            XLogHelper.instance.debug(tag, "-->> stopRecording path ${recordingPath}")
            // The callback runs on the main thread 500 ms after the response, not at once.
            mainThread(500L) {
                callback(recordingPath)
            }
        }
    }

    //开始对讲，返回是否成功
    fun talkAndWaveOut(
        enableSpeaker: Boolean,
        enableMic: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // Sent without waiting for its result, so both requests are in flight together and may
        // finish in either order.
        updateAudio(enableSpeaker, enableMic, "talk and waveout") {
            //不监听updateAudio的结果
        }
        val params = mapOf<String, Any>(
            "deviceId" to this@YRWebRTCPlayer.deviceId,
            "enableSpeaker" to enableSpeaker,
            "enableMic" to enableMic
        )

        YRMiddleServiceManager.requestAsync(
            middleService = "yrcx://yrwebrtc/talk_and_waveout",
            params = params
        ) { response: YRMiddleServiceResponse<*>? ->
            callback(
                response?.code == YRMiddleServiceResponse.CODE_OK && DataFormatUtil.parseBoolean(
                    response.responsed
                )
            )
        }
    }

    fun updateAudio(
        enableSpeaker: Boolean,
        enableMic: Boolean,
        scene: String,
        callback: (Boolean) -> Unit
    ) {
        XLogHelper.instance.debug(
            tag,
            "-->> AudioUtil updateAudio ${scene} enableSpeaker ${enableSpeaker} enableMic ${enableMic}"
        )
        // Holds only the two audio flags, unlike the other requests, which also send deviceId.
        val params = mapOf<String, Any>(
            "enableSpeaker" to enableSpeaker,
            "enableMic" to enableMic
        )

        YRMiddleServiceManager.requestAsync(
            middleService = "yrcx://yrwebrtc/update_audio",
            params = params
        ) { response: YRMiddleServiceResponse<*>? ->
            callback(
                response?.code == YRMiddleServiceResponse.CODE_OK && DataFormatUtil.parseBoolean(
                    response.responsed
                )
            )
        }
    }

    //截屏,返回截图地址
    fun startScreenShot(isPrivateForce: Boolean = false, callback: (String) -> Unit) {
        val params = mapOf<String, Any>(
            "deviceId" to this@YRWebRTCPlayer.deviceId,
            "path" to (PlayerFileUtil.getScreenshotPath(
                application,
                deviceId,
                isPrivateForce
            ) ?: "")
        )
        // The same as startRecording, except that the callback is delayed 500 ms on the main
        // thread, as in stopRecording.
        YRMiddleServiceManager.requestAsync(
            middleService = "yrcx://yrwebrtc/screen_shot",
            params = params
        ) { response: YRMiddleServiceResponse<*>? ->
            val recordingPath = if (response?.code == YRMiddleServiceResponse.CODE_OK) {
                DataFormatUtil.parseString(response.responsed)
            } else {
                ""
            }
            XLogHelper.instance.debug(tag, "-->> startScreenShot path ${recordingPath}")
            mainThread(500L) {
                callback(recordingPath)
            }
        }
    }

    //把截图或录像同步到系统媒体库
    fun syncMediaStore(
        mediaType: String,
        path: String,
        relativeSubFolder: String,
        lifecycleOwner: LifecycleOwner
    ) {
        // The coroutine belongs to the owner's lifecycleScope, so it is cancelled when that owner
        // is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            // flowOn moves the save work to the IO dispatcher, and the empty collect only starts
            // the flow; the emitted path is not used.
            flow {
                YRLog.instance.debug(
                    tag,
                    "---->>>mediaType=${mediaType} path=${path} relativeSubFolder=${relativeSubFolder} life=${lifecycleOwner}"
                )
                // Only these two exact MIME strings are saved; any other type just emits the path
                // without saving anything.
                if (mediaType == "image/jpeg") {
                    MediaStoreUtil.saveImageToPictures(
                        context = application,
                        targetFilePath = path,
                        relativeSubFolder = relativeSubFolder,
                        displayName = "",
                        description = "",
                        mediaType = mediaType,
                        title = ""
                    )
                } else if (mediaType == "video/mp4") {
                    MediaStoreUtil.saveVideoToMovies(
                        context = application,
                        targetFilePath = path,
                        relativeSubFolder = relativeSubFolder,
                        displayName = "",
                        description = "",
                        mediaType = mediaType,
                        title = ""
                    )
                }
                emit(path)
            }.flowOn(Dispatchers.IO).collect { }
        }
    }

    fun addPlayTimeEvent(uuid: String) {
        // A fresh random id on each call replaces the previous one; removePlayTimeEvent reuses
        // whatever id is stored at that moment.
        playTimeEventId = UUID.randomUUID().toString()
        // type 1 here and type 2 in removePlayTimeEvent tell the router apart two requests that
        // share one eventId.
        val params = mapOf<String, Any>("deviceId" to uuid, "eventId" to playTimeEventId, "type" to 1)
        YRMiddleServiceManager.requestAsync(
            middleService = "yrcx://yrwebrtc/play_time_event_track",
            params = params
        ) {
            YRLog.instance.info(
                tag,
                "------>>>>webRTCPlayer addPlayTime uuid=${uuid} response=${it}"
            )
        }
    }

    fun removePlayTimeEvent(uuid: String) {
        // Sends the eventId of the most recent addPlayTimeEvent, or the initial value if no first
        // frame arrived since the view was created.
        val params = mapOf<String, Any>("deviceId" to uuid, "eventId" to playTimeEventId, "type" to 2)
        YRMiddleServiceManager.requestAsync(
            middleService = "yrcx://yrwebrtc/play_time_event_track",
            params = params
        ) {
            YRLog.instance.info(
                tag,
                "------>>>>webRTCPlayer removePlayTimeEvent uuid=${uuid} response=${it}"
            )
        }
    }

    fun postConnectionEvent(uuid: String) {
        // Called from stopPlayer after disconnect; the result is only logged.
        val params = mapOf<String, Any>("deviceId" to uuid)
        YRMiddleServiceManager.requestAsync(
            middleService = "yrcx://yrwebrtc/post_connection_event",
            params = params
        ) {
            YRLog.instance.info(
                tag,
                "------>>>>webRTCPlayer postConnectionEvent uuid=${uuid} response=${it}"
            )
        }
    }
}

package com.braderix.yrxmultilive.helper

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import com.braderix.xplayer.util.PlayerFileUtil
import com.braderix.xplayer.websocket.WebSocketHandlerManager
import com.braderix.xplayer.widget.ThumbnailImageView
import com.braderix.yrxmultilive.R
import java.util.UUID

object YRWebrtcController {

    private val TAG = YRWebrtcController::class.java.simpleName

    /**
     * Maps deviceId to the event id of its current play-time session. addPlayTimeEvent overwrites
     * the entry on every call, and nothing here clears it, so a remove with no earlier add sends
     * no eventId at all.
     */
    private var playTimeEventId : MutableMap<String,String> = mutableMapOf() ;

    /**
     * Registers a listener with this object as owner, and its callback runs for each response
     * pushed for the device. Only a reply with code 1000, a non-null payload and the event
     * "onReceiveFirstFrame" triggers an action.
     */
    fun addPlayerMergeCallback(deviceId: String) {
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        YRMiddleServiceManager.listening(
            "yrcx://yrwebrtc/player_listen/add", this, params
        ) { response ->
            XLogHelper.e(
                this@YRWebrtcController.javaClass.getSimpleName(),
                "---->>>>>PlayerEvent1111 callback response $response"
            )

            if (response != null && response.code == 1000 && response.responsed != null) {
                // The safe cast gives null instead of throwing when the payload is not a Map.
                val map = response.responsed as? Map<String?, Any?>
                val event = DataFormatUtil.parseParamAsString(map, "event")
                if (event.isNotEmpty()) {
                    // Take a screenshot as soon as the first frame has arrived
                    if (event == "onReceiveFirstFrame") {
                        // Forces the private screenshot path, and the returned path is ignored.
                        startScreenShot(deviceId, true) { _ -> }
                    }
                }
            }
        }
    }

    /**
     * Uses the same listening call as registration but with the remove route, and its callback
     * only logs.
     */
    fun removePlayerMergeCallback(deviceId: String) {
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        YRMiddleServiceManager.listening(
            "yrcx://yrwebrtc/player_listen/remove", this, params
        ) { response: YRMiddleServiceResponse<*> ->
            XLogHelper.e(
                this@YRWebrtcController.javaClass.getSimpleName(),
                "-->> removePlayerMergeCallback response $response"
            )
        }
    }

    /**
     * A blocking request. It returns the payload only when the code is 1000 and the payload really
     * is a View, and every other case returns null, which callers must handle.
     */
    fun createPlayerView(modelId: String, deviceId: String, verControl: Int): View? {
        val params = mutableMapOf<String, Any>()
        params["modelId"] = modelId
        params["deviceId"] = deviceId
        params["protocolVersion"] = verControl
        val response: YRMiddleServiceResponse<Any?>? =
            YRMiddleServiceManager.request("yrcx://yrwebrtc/create_player_view", params)
        if (response != null && response.code == 1000 && response.responsed != null) {
            if (response.responsed is View) {
                return response.responsed as View?
            }
        }
        return null
    }

    /**
     * Only width and height matter: the four edges are fixed at 0 and nested under "rect" for the
     * "update_player_view_size" action. The Boolean from updatePlayerViewSetting is dropped.
     */
    fun setLayoutParams(width: Int, height: Int, deviceId: String) {
        val params = mutableMapOf<String, Any>()
        params["width"] = width
        params["height"] = height
        params["left"] = 0
        params["top"] = 0
        params["right"] = 0
        params["bottom"] = 0
        updatePlayerViewSetting(deviceId, "update_player_view_size", mapOf("rect" to params))
    }

    /**
     * Sends a connect request with action and timestamp both set to 0. A null response or any code
     * other than 1000 reports false.
     */
    fun startPlayer(deviceId: String, callback: (Boolean) -> Unit) {
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        params["action"] = 0
        params["timestamp"] = 0
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/connect",
            params
        ) { response: YRMiddleServiceResponse<Any?>? ->
            val action: Int = response?.code ?: -1
            val isSuccess: Boolean = response?.code == 1000
            callback.invoke(isSuccess)
        }
    }

    /**
     * First turns speaker and mic off, without waiting, and then requests the disconnect. The two
     * async requests are not ordered by their replies, and the callback reflects only the
     * disconnect.
     */
    fun stopPlayer(deviceId: String, callback: (Boolean) -> Unit) {
        updateAudio(false, false, "stop player") { _ -> }
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/disconnect",
            params
        ) { response: YRMiddleServiceResponse<Any?>? ->
            val isSuccess: Boolean = response?.code == 1000
            callback.invoke(isSuccess)
        }
    }

    /**
     * The parameters carry no deviceId, so the audio state is not tied to one player here. Success
     * needs code 1000 and a payload that parses as true, and scene only appears in the log line.
     */
    fun updateAudio(
        enableSpeaker: Boolean, enableMic: Boolean, scene: String = "", callback: (Boolean) -> Unit
    ) {
        XLogHelper.e(
            this@YRWebrtcController.javaClass.getSimpleName(),
            "-->> AudioUtil updateAudio " + scene + " enableSpeaker " + enableSpeaker + " enableMic " + enableMic
        )
        val params = mutableMapOf<String, Any>()
        params["enableSpeaker"] = enableSpeaker
        params["enableMic"] = enableMic
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/update_audio",
            params
        ) { response: YRMiddleServiceResponse<Any?>? ->
            val isSuccess: Boolean =
                response != null && response.code == 1000 && DataFormatUtil.parseBoolean(response.responsed)
            callback.invoke(isSuccess)
        }
    }

    /**
     * Sends the same speaker and mic flags twice: first through the general audio route, without
     * waiting, then through the device route. Only the second result reaches the callback.
     */
    fun talkAndWaveOut(
        deviceId: String, enableSpeaker: Boolean, enableMic: Boolean, callback: (Boolean) -> Unit
    ) {
        updateAudio(enableSpeaker, enableMic, "talk and waveout") { _ -> }
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        params["enableSpeaker"] = enableSpeaker
        params["enableMic"] = enableMic
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/talk_and_waveout", params
        ) { response: YRMiddleServiceResponse<Any?>? ->
            val isSuccess: Boolean =
                response != null && response.code == 1000 && DataFormatUtil.parseBoolean(response.responsed)
            callback.invoke(isSuccess)
        }
    }

    /**
     * The target path comes from PlayerFileUtil, and a null path is sent as an empty string. The
     * callback gets the path the service returns on code 1000 and an empty string otherwise, so
     * callers detect failure by checking for an empty string.
     */
    fun startScreenShot(deviceId: String, isPrivateForce: Boolean = false, callback: (String) -> Unit) {
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        val path = PlayerFileUtil.getScreenshotPath(application, deviceId, isPrivateForce)
        params["path"] = path ?: ""
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/screen_shot",
            params
        ) { response: YRMiddleServiceResponse<Any?>? ->
            YRLog.log(
                this@YRWebrtcController.javaClass.getSimpleName(),
                "---->>>>>PlayerEvent1111 response=$response"
            )
            val screenshotPath = if (response?.code == 1000) {
                DataFormatUtil.parseString(response.responsed)
            } else {
                ""
            }
            XLogHelper.e(
                this@YRWebrtcController.javaClass.getSimpleName(),
                "-->> startScreenShot path $screenshotPath"
            )
            callback.invoke(screenshotPath)
        }
    }

    /**
     * Same pattern as startScreenShot, but for a recording file. The path returned here may differ
     * from the one requested, since the reply's path is what gets passed on.
     */
    fun startRecording(deviceId: String, isPrivateForce: Boolean = false, callback: (String) -> Unit) {
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        val path = PlayerFileUtil.getRecordingPath(application, deviceId, isPrivateForce)
        params["path"] = path ?: ""
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/start_record",
            params
        ) { response: YRMiddleServiceResponse<Any?>? ->
            val recordingPath = if (response?.code == 1000) {
                DataFormatUtil.parseString(response.responsed)
            } else {
                ""
            }
            XLogHelper.e(
                this@YRWebrtcController.javaClass.getSimpleName(),
                "-->> startRecording path $recordingPath"
            )
            callback.invoke(recordingPath)
        }
    }

    /**
     * Sends no path. The callback receives the service's reported path on code 1000, otherwise an
     * empty string.
     */
    fun stopRecording(deviceId: String, callback: (String) -> Unit) {
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/stop_record",
            params
        ) { response: YRMiddleServiceResponse<Any?>? ->
            val recordingPath = if (response?.code == 1000) {
                DataFormatUtil.parseString(response.responsed)
            } else {
                ""
            }
            XLogHelper.e(
                this@YRWebrtcController.javaClass.getSimpleName(),
                "-->> stopRecording path $recordingPath"
            )
            callback.invoke(recordingPath)
        }
    }

    /**
     * Asks for the websocket handler and, when there is none for this device, reports false at
     * once without sending anything.
     */
    fun sendWhiteLightSwitch(
        deviceId: String, on: Boolean, callback: (Boolean) -> Unit
    ) {
        val webSocketHandlerManager = WebSocketHandlerManager
        if (webSocketHandlerManager.getHandler(deviceId) == null) {
            callback.invoke(false)
        } else {
            val handler = webSocketHandlerManager.getHandler(deviceId)
            if (handler != null) {
                // The light state is sent as 1 or 0. The first callback is ignored, and success
                // means the result map of the second callback has no "timeout" key, so any other
                // error content still counts as success.
                handler.setWhiteLight(
                    if (on) 1 else 0,
                    { _ -> },
                    { _, result -> callback.invoke(!result.containsKey("timeout")) }
                )
            }
        }
    }

    /**
     * Success needs code 1000 and a payload that parses as true. A null response gives false
     * through the safe call.
     */
    fun sendAlarm(deviceId: String, on: Boolean, callback: (Boolean) -> Unit) {
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        params["enableAlarm"] = on
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/switch_alarm",
            params
        ) { response: YRMiddleServiceResponse<Any?>? ->
            val isSuccess = response?.code == 1000 && DataFormatUtil.parseBoolean(response.responsed)
            XLogHelper.e(
                this@YRWebrtcController.javaClass.getSimpleName(),
                "-->> sendAlarm isSuccess $isSuccess"
            )
            callback.invoke(isSuccess)
        }
    }

    /**
     * Runs synchronously and makes no request: it reads the newest screenshot on disk for the
     * device. A missing application or no screenshot both give an empty string.
     */
    fun getPreviewPicture(deviceId: String, callback: (String) -> Unit) {
        val file = YRActivityManager.application?.let {
            PlayerFileUtil.getLatestScreenshot(it, deviceId)
        }
        callback.invoke(file ?: "")
    }

    fun showThumbnail(
        thumbnail: ThumbnailImageView,
        path: String,
        isVideo: Boolean,
        container: View
    ) {
        // The measured sizes are 0 until the container has had its first measure pass, so calling
        // this earlier passes zero dimensions.
        val width = container.measuredWidth
        val height = container.measuredHeight

        // Converts 40 dp to pixels with the system display metrics: at density 3.0 that is 120 px,
        // and toInt truncates any fraction.
        val dp40 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            40F,
            Resources.getSystem().displayMetrics
        ).toInt()

        thumbnail.showThumbnail(
            path, isVideo, width, height, R.drawable.common_ic_default_preview_thumbnail, dp40
        )
    }

    /**
     * A blocking request that nests action and data under the device. The result depends only on
     * whether the payload parses as true, and the response code is not checked.
     */
    fun updatePlayerViewSetting(
        deviceId: String, action: String, data: Map<String, Any>
    ): Boolean {
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        params["action"] = action
        params["data"] = data
        val respone: YRMiddleServiceResponse<Any?>? = YRMiddleServiceManager.request(
            "yrcx://yrwebrtc/player_view_setting", params
        )
        return DataFormatUtil.parseBoolean(respone?.responsed)
    }

    /**
     * Fire-and-forget: the response is only logged.
     */
    fun postConnectionEvent(deviceId: String) {
        YRLog.log(TAG, "------>>>>multi111111 postConnectionEvent uuid=$deviceId")
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/post_connection_event", params
        ) { response: YRMiddleServiceResponse<Any?>? ->
            YRLog.log(TAG, "------>>>>multi111111 postConnectionEvent uuid=$deviceId response=$response")
        }
    }

    fun addPlayTimeEvent(deviceId: String) {
        YRLog.log(TAG, "------>>>>multi111111 addPlayTime uuid=$deviceId")
        // Every call makes a fresh random id that replaces the previous one, so a second add
        // before a remove leaves the first session's id unsent for its end.
        playTimeEventId.put(deviceId,UUID.randomUUID().toString())
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId

        playTimeEventId[deviceId]?.let { params["eventId"] = it }
        // Type 1 marks the add request, and removePlayTimeEvent sends type 2 on the same route
        // with the stored id.
        params["type"] =1
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/play_time_event_track", params
        ) { response: YRMiddleServiceResponse<Any?>? ->
            YRLog.log(TAG, "------>>>>multi111111 addPlayTime uuid=$deviceId response=$response")
        }
    }

    fun removePlayTimeEvent(deviceId: String) {
        YRLog.log(TAG, "------>>>>multi111111 removePlayTimeEvent uuid=$deviceId")
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        // Reads the stored id but does not clear it, so repeated removes resend the same id.
        playTimeEventId[deviceId]?.let { params["eventId"] = it }
        params["type"] =2
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/play_time_event_track", params
        ) { response: YRMiddleServiceResponse<Any?>? ->
            YRLog.log(TAG, "------>>>>multi111111 removePlayTimeEvent uuid=$deviceId response=$response")
        }
    }
}

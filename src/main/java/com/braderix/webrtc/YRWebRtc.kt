/*
 * Exposes the WebRTC controller to the middle-service layer, where callers reach it by function
 * name. registerSelf initializes the SDK and registers the class under "yrwebrtc". request handles
 * the two synchronous view calls and wraps the controller's return value in an ok response.
 * requestAsync hands each named action to WebRtcController together with a callback, and that
 * callback later reports through the caller's listener. listening attaches or detaches a player
 * callback keyed by a lifecycle object; each player event is moved to the main thread and
 * delivered as an ok response holding an event name and a data map.
 */
package com.braderix.webrtc

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.dylanc.longan.mainThread
import com.braderix.webrtc.connection.WebRtcPlayerMergeCallback
import com.braderix.webrtc.controller.WebRtcController

class YRWebRtc: YRMiddleService() {

    /**
     * SDK initialization and headset receiver registration happen only with a non-null
     * Application; with null, nothing is initialized, but registerSelf still registers the class.
     */
    private fun initMidlleSerivce(application: Application?) {
        // webrtc sdk 初始化
        application?.let {
            WebRtcController.initWebRtcSDK()
            WebRtcController.registerHeadsetReceiver(it)
        }
    }

    /**
     * Add and remove are both keyed by the lifecycle object together with the parameter map; a
     * null lifecycle makes either branch return without calling the listener, so the caller gets
     * no response at all.
     */
    override fun listening(protocol: Map<String, String>?, lifecycle: Any?, parameter: Map<String, Any?>?
        , listener: YRMiddleServiceListener?) {
        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("player_listen/add", protocol)) {
            // 注册监听回调
            if(lifecycle==null) return
            // Adding sends no immediate response; instead the listener is called once per later
            // player event, because the callback object captures it for as long as the controller
            // holds that callback.
            WebRtcController.addPlayerMergeCallback(lifecycle,parameter,object :
                WebRtcPlayerMergeCallback{
                // Each override runs its work inside mainThread before touching the listener, so
                // the listener receives events on the main thread whichever thread the player
                // reports from.
                override fun onEnvironmentChanged(data: Map<*, *>) {
                    mainThread {
                        environmentChangedTask(listener,data)
                    }
                }

                override fun onRecordStatusChanged(status: String,
                                                   isSuccess: Boolean,
                                                   path: String) {
                    mainThread {
                        recordStatusChangedTask(listener,status, isSuccess, path)
                    }
                }

                override fun onConnectionChanged(
                    sessionId: String,
                    deviceId: String,
                    state: String
                ) {
                    mainThread {
                        connectionChangedTask(listener,sessionId, deviceId, state)
                    }
                }

                override fun onRecordTimestampChanged(timeStamp: Long) {
                    mainThread {
                        recordTimestampChangedTask(listener,timeStamp)
                    }
                }

                override fun onBitRateChanged(bitRate: Long) {
                    mainThread {
                        bitRateChangedTask(listener,bitRate)
                    }
                }

                override fun onReceiveFirstFrame() {
                   mainThread {
                       receiveFirstFrameTask(listener)
                   }
                }

                override fun onLoading(isLoading: Boolean) {
                    mainThread {
                       loadingTask(listener,isLoading)
                    }
                }

                override fun onReceivePlaybackDamagedFile() {
                    mainThread {
                        playbackDamagedFileTask(listener)
                    }
                }

                override fun onTimestampChanged(timeStamp: Long) {
                    mainThread {
                        timestampChangedTask(listener,timeStamp)
                    }
                }

                override fun onReceivePlaybackFinish() {
                    mainThread {
                        playbackFinishTask(listener)
                    }
                }
            })
        } else if(YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("player_listen/remove", protocol)){
            // 移除监听
            if(lifecycle==null) return
            // Removal is answered at once with ok(true); the response does not depend on anything
            // removePlayerMergeCallback did.
            WebRtcController.removePlayerMergeCallback(lifecycle,parameter)
            listener?.onCall(okResponse(true))
        }else {
            // Any protocol that matches neither add nor remove gets the no-function error, and
            // this happens even when lifecycle is null, since this branch does not check it.
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun registerSelf(application: Application?) {
        // Initialization runs before the class is registered under the "yrwebrtc" name with its
        // description.
        initMidlleSerivce(application)
        YRMiddleServiceManager.registerServiceClass(
            "yrwebrtc",
            YRWebRtc::class.java.name,
            "yrwebrtc module"
        )
    }

    override fun request(protocol: Map<String, String>?,
        parameter: Map<String, Any?>?
    ): YRMiddleServiceResponse<*> {
        // Branches are tried from top to bottom and the first matching function name wins; both
        // return the controller's result wrapped in ok, with no check of its value.
        return when {
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("create_player_view",protocol) -> {
                // 创建预览视图
                okResponse(WebRtcController.createPlayerView(parameter))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("player_view_setting",protocol) -> {
                // 预览视图设置
                okResponse(WebRtcController.dispatchPlayerMessage(parameter))
            }

            else -> {
                errorNoFunctionResponse()
            }
        }
    }

    /*
     * 异步调用 webrtc 库
     */
    override fun requestAsync(
        protocol: Map<String, String>?,
        parameter: Map<String, Any?>?,
        listener: YRMiddleServiceListener?){
        // For matched names this method sends no response itself; the response comes when the
        // controller invokes the callback built for that action, while unknown names are answered
        // right away with the no-function error.
        when {
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("init",protocol) -> {
                // 初始化
                WebRtcController.addConnectStateListener(parameter, initCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("init_connect",protocol) -> {
                // 初始化连接
                WebRtcController.initWebRtc(parameter, initConnectCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("connect",protocol) -> {
                // 开启预览
                WebRtcController.connectWebRtc(parameter, connectCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("disconnect",protocol) -> {
                // 关闭预览
                WebRtcController.disconnectWebRtc(parameter, disconnectCallback(listener))
            }
            // Because when stops at the first match, talk_and_waveout takes precedence over the
            // talk and waveout branches below it if a protocol would match more than one.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("talk_and_waveout",protocol) -> {
                // 打开麦克风，扬声器
                WebRtcController.talkAndWaveout(parameter, talkAndWaveoutCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("talk",protocol) -> {
                // 打开麦克风
                WebRtcController.talkSwitch(parameter, talkCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("waveout",protocol) -> {
                // 打开 扬声器
                WebRtcController.waveoutSwitch(parameter, waveoutCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("get_sd_video_list",protocol) -> {
                // 获取SD卡视频列表
                WebRtcController.querySDVideoList(parameter, sdVideoListCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("seek_video",protocol) -> {
                // 跳转指定位置播放视频
                WebRtcController.seekVideo(parameter, seekVideoCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("screen_shot",protocol) -> {
                // 截图
                WebRtcController.takeSnapshot(parameter, screenShotCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("start_record",protocol) -> {
                // 开始录制
                WebRtcController.startRecordVideo(parameter, startRecordCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("stop_record",protocol) -> {
                // 结束录制
                WebRtcController.stopRecordVideo(parameter, stopRecordCallback(listener))
            }
            // force_reconnect only calls stopPlayer here, and the Boolean it reports is sent back
            // as ok(result).
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("force_reconnect",protocol) -> {
                //强制重连功能
                WebRtcController.stopPlayer(parameter, forceReconnectCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("post_connection_event",protocol) -> {
                // 上报连接事件
                WebRtcController.postPlayEventTrack(parameter, postConnectionEventCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("update_audio",protocol) -> {
                // 更改音频输出设备
                WebRtcController.switchAudioOutput(parameter, updateAudioCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("switch_alarm",protocol) -> {
                // 更改警笛
                WebRtcController.switchAlarm(parameter, switchAlarmCallback(listener))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("play_event_track",protocol) -> {
                // 播放事件视频回放
                WebRtcController.handleEventTrack(parameter, playEventTrackCallback(listener))
            }
            else -> {
                listener?.onCall(errorNoFunctionResponse())
            }
        }
    }

    // Player events reach the listener as ok(mapOf("event" to name, "data" to data)).
    private fun playerEvent(listener: YRMiddleServiceListener?, event: String, data: Map<*, *> = emptyMap<String, Any>()) {
        // Events without a payload, such as first frame or playback finish, carry an empty map as
        // data rather than null.
        listener?.onCall(okResponse(mapOf("event" to event, "data" to data)))
    }

    private fun environmentChangedTask(listener: YRMiddleServiceListener?, data: Map<*, *>) = playerEvent(listener, "onEnvironmentChanged", data)
    private fun recordStatusChangedTask(listener: YRMiddleServiceListener?, status: String, isSuccess: Boolean, path: String) =
        playerEvent(listener, "onRecordStatusChanged", mapOf("status" to status, "isSuccess" to isSuccess, "path" to path))
    private fun connectionChangedTask(listener: YRMiddleServiceListener?, sessionId: String, deviceId: String, state: String) =
        playerEvent(listener, "onConnectionChanged", mapOf("sessionId" to sessionId, "deviceId" to deviceId, "state" to state))
    private fun recordTimestampChangedTask(listener: YRMiddleServiceListener?, timeStamp: Long) = playerEvent(listener, "onRecordTimestampChanged", mapOf("timeStamp" to timeStamp))
    private fun bitRateChangedTask(listener: YRMiddleServiceListener?, bitRate: Long) = playerEvent(listener, "onBitRateChanged", mapOf("bitRate" to bitRate))
    private fun receiveFirstFrameTask(listener: YRMiddleServiceListener?) = playerEvent(listener, "onReceiveFirstFrame")
    /**
     * The loading flag is inverted on the way out: onLoading(true) is delivered with data
     * active=false, and onLoading(false) with active=true.
     */
    private fun loadingTask(listener: YRMiddleServiceListener?, isLoading: Boolean) = playerEvent(listener, "onLoading", mapOf("active" to !isLoading))
    private fun playbackDamagedFileTask(listener: YRMiddleServiceListener?) = playerEvent(listener, "onReceivePlaybackDamagedFile")
    private fun timestampChangedTask(listener: YRMiddleServiceListener?, timeStamp: Long) = playerEvent(listener, "onTimestampChanged", mapOf("timeStamp" to timeStamp))
    private fun playbackFinishTask(listener: YRMiddleServiceListener?) = playerEvent(listener, "onReceivePlaybackFinish")

    // Results reach the listener as ok(success); a path result as ok(path), or an error when it failed.
    private fun resultCallback(listener: YRMiddleServiceListener?): (Boolean) -> Unit = { listener?.onCall(okResponse(it)) }
    /**
     * On failure the path argument is discarded, and the listener gets errorParametersResponse
     * with the text failed instead of an ok response.
     */
    private fun pathCallback(listener: YRMiddleServiceListener?): (Boolean, String) -> Unit =
        { success, path -> listener?.onCall(if (success) okResponse(path) else errorParametersResponse("failed")) }

    /**
     * Most actions share resultCallback, so their listener sees ok(true) or ok(false) and never an
     * error response; a failure can only be read from the Boolean.
     */
    private fun initCallback(listener: YRMiddleServiceListener?) = resultCallback(listener)
    private fun initConnectCallback(listener: YRMiddleServiceListener?) = resultCallback(listener)
    private fun connectCallback(listener: YRMiddleServiceListener?) = resultCallback(listener)
    private fun disconnectCallback(listener: YRMiddleServiceListener?) = resultCallback(listener)
    private fun talkAndWaveoutCallback(listener: YRMiddleServiceListener?) = resultCallback(listener)
    private fun talkCallback(listener: YRMiddleServiceListener?) = resultCallback(listener)
    private fun waveoutCallback(listener: YRMiddleServiceListener?) = resultCallback(listener)
    /**
     * The SD video list result is passed through untyped and wrapped in ok unchanged, with no
     * check for null or for its shape.
     */
    private fun sdVideoListCallback(listener: YRMiddleServiceListener?): (Any?) -> Unit = { listener?.onCall(okResponse(it)) }
    private fun seekVideoCallback(listener: YRMiddleServiceListener?) = resultCallback(listener)
    /**
     * Screenshot, start record and stop record use pathCallback, so the controller must call them
     * back with a success flag and a file path.
     */
    private fun screenShotCallback(listener: YRMiddleServiceListener?) = pathCallback(listener)
    private fun startRecordCallback(listener: YRMiddleServiceListener?) = pathCallback(listener)
    private fun stopRecordCallback(listener: YRMiddleServiceListener?) = pathCallback(listener)
    private fun forceReconnectCallback(listener: YRMiddleServiceListener?) = resultCallback(listener)
    private fun postConnectionEventCallback(listener: YRMiddleServiceListener?) = resultCallback(listener)
    private fun updateAudioCallback(listener: YRMiddleServiceListener?) = resultCallback(listener)
    private fun switchAlarmCallback(listener: YRMiddleServiceListener?) = resultCallback(listener)
    private fun playEventTrackCallback(listener: YRMiddleServiceListener?) = resultCallback(listener)
}

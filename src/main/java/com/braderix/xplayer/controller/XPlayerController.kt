/*
 * Acts as the player module's entry point from the middle-service layer. init registers listeners
 * for business parameters, device-list changes, websocket connect state and app foreground events,
 * or removes them when release is set, and keeps the device store and the connection flag in step
 * with them. Page requests come through openPage, which routes a pageKey to one of the open
 * methods; each checks deviceId, packs values into an Intent bundle and starts a player activity
 * from the current activity, or else from the application in a new task. Websocket state changes
 * update the shared connected flag and reach the per-device callbacks added with
 * addConnectStateCallback. On each return to the foreground, the last calling message is fetched
 * and a call page is opened when the device is known and online and the message was not already
 * handled.
 */
package com.braderix.xplayer.controller

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.mivizo.quickui.superdialog.SmartDialog
import com.braderix.YRCXSDK
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.base.containsMessageId
import com.braderix.xplayer.bean.PlatformDeviceModel
import com.braderix.xplayer.bean.getDeviceModel
import com.braderix.xplayer.p2p.YRP2PConnectionManager
import com.braderix.xplayer.p2p.YRP2PDeviceCmdApi
import com.braderix.xplayer.ui.activity.YRDayPlaybackPlayerActivity
import com.braderix.xplayer.ui.activity.YRP2PCallPlayerActivity
import com.braderix.xplayer.ui.activity.YRXLivePlayerActivity
import com.braderix.xplayer.ui.activity.YRXP2PLivePlayerActivity
import com.braderix.xplayer.ui.activity.YRXP2PPlaybackPlayerActivity
import com.braderix.xplayer.ui.activity.YRXPlaybackPlayerActivity
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.ui.repository.YRDeviceManager
import com.braderix.xplayer.ui.repository.YRPlatformApi
import com.braderix.xplayer.util.PlayerFileUtil
import com.braderix.xplayer.websocket.WebSocketApi

object XPlayerController {
    private val TAG = XPlayerController.javaClass.simpleName

    /**
     * Callbacks keyed by device id, at most one per id, since addConnectStateCallback ignores a
     * second registration for an id already present; notifyConnectState calls all of them.
     */
    private val connectStateCallbacks = mutableMapOf<String, ((Boolean) -> Unit)>()
    /**
     * The last websocket state seen by onWebSocketAddResponse; it is reset to false each time the
     * add listener is registered, so the first "connected" report after init always counts as a
     * change and reaches the callbacks.
     */
    private var connected = false

    /**
     * The rate dialog step currently shown; the second step replaces it once the first is
     * answered, and it is null when no dialog could be built.
     */
    private var rateDialog: BaseActionSuperDialog? = null

    // Pages on which a pending call is not opened when the app comes back to the foreground
    private val frontExcludedActivities = listOf(
        "YRSplashActivity",
        "YRP2PCallPlayerActivity",
        "YRXP2PLivePlayerActivity",
    )

    /**
     * Added by init and removed on release; only the foreground event does work, looking for a
     * pending call to open.
     */
    private val appStatusListener = object : YRActivityManager.OnAppStatusListener {
        override fun onFront() {
            handleCallingOnFront()
        }
        override fun onBack() = Unit
    }

    /**
     * Either tears the controller down or sets it up, as chosen by the "release" flag (example:
     * {"release": true} takes the release path). On both paths the callback gets true at once,
     * before any of the asynchronous registrations or requests below have answered.
     */
    fun init(parameters: Map<String, Any?>?, callback: ((Boolean)->Unit)) {
        val release = DataFormatUtil.parseParamAsBoolean(parameters, "release")

        // The release path undoes the setup steps: it removes both listeners, clears P2P
        // connections, drops the business-parameter listener and removes the foreground listener.
        if (release) {
            listenWebSocketConnectStateRemove {}
            // On release the device-change removal gets its own empty callback, so the caller's
            // callback is called only once.
            listenDeviceChangeRemove {}
            YRP2PConnectionManager.clearConnections()
            releaseBusinessParams()

            removeAppStatusListener()

            callback(true)

            return
        }

        // Setup registers the business-parameter listener, sends the init request with
        // release=false, then adds the device-change, websocket-state, P2P and foreground
        // listeners; none of their answers is awaited before the callback below.
        listenBusinessParams()
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/init",
            mutableMapOf("release" to release)
        ) {
            onInitResponse(it)
        }
        // Each device-change report carries an "event" name and a "data" map whose "ipc" entry is
        // the list of device maps; the event decides how the device store changes.
        listenDeviceChangeAdd {
            val event = DataFormatUtil.parseParamAsString(it, "event")
            val dataMap = DataFormatUtil.parseParamAsMap(it, "data")
            val deviceListMap = DataFormatUtil.parseParamAsList<Map<String, Any?>>(dataMap, "ipc")
            XLogHelper.e(TAG, "-->> addDeviceChangeListener \n dataMap $dataMap \n deviceListMap $deviceListMap")
            // Events other than refresh, add, update and remove are ignored.
            when (event) {
                "refresh", "add" -> {
                    // A null conversion result becomes an empty list, so a "refresh" with nothing
                    // convertible still clears the store.
                    val deviceModels = PlayerHelper.toPlatformDeviceModels(deviceListMap) ?: listOf()
                    // Only "refresh" clears the store before the new models are added; "add" adds
                    // them without clearing.
                    if (event == "refresh") {
                        YRDeviceManager.clearDevices()
                    }
                    deviceModels.forEach { YRDeviceManager.addDevice(it) }
                    XLogHelper.e(TAG, "-->> addDeviceChangeListener \n deviceModels $deviceModels")
                }
                "update" -> {
                    // Updates pass the raw device maps, not converted models.
                    deviceListMap.forEach { YRDeviceManager.updateDevice(it) }
                }
                "remove" -> {
                    // Removal uses only each entry's "uuid".
                    deviceListMap.forEach {
                        val deviceId = DataFormatUtil.parseParamAsString(it, "uuid")
                        YRDeviceManager.removeDevice(deviceId)
                    }
                }
                else -> {
                }
            }
        }
        // The caller-facing callback here is empty; connection changes are handled in
        // onWebSocketAddResponse, which updates connected and notifies the device callbacks.
        listenWebSocketConnectStateAdd {
        }
        YRP2PConnectionManager.registerConnectStateListener()

        addAppStatusListener()

        callback(true)
    }

    /**
     * Only logs the result of removing the business-parameter listener.
     */
    private fun onBusinessRemoveResponse(yrResp: YRMiddleServiceResponse<*>?) {
        XLogHelper.e(TAG, "-->> removeYRBusinessListener code ${yrResp?.code}")
    }

    /**
     * Uses this object as the listener owner, the same owner passed in listenBusinessParams.
     */
    private fun releaseBusinessParams() {
        YRMiddleServiceManager.listening("yrcx://yrbusiness/listenparames/remove", this, mapOf()) {
            onBusinessRemoveResponse(it)
        }
    }

    /**
     * Reads the business parameters pushed to this listener. When they belong to the signed-in
     * account, it forwards the API token to the websocket layer and, in P2P form, to the native
     * layer.
     */
    private fun onBusinessAddResponse(yrResp: YRMiddleServiceResponse<*>?) {
        XLogHelper.e(TAG, "-->> addYRBusinessListener code ${yrResp?.code}")
        if (yrResp?.code == YRMiddleServiceResponse.CODE_OK) {
            // The payload is taken as a string and parsed as JSON into a map; a payload that does
            // not parse gives a null map.
            val paramMap = JsonConvertUtil.convertData<Map<String, Any?>>(DataFormatUtil.parseString(yrResp?.responsed))
            XLogHelper.e(TAG, "-->> addYRBusinessListener paramMap keys ${paramMap?.keys}")
            // uid and api-token sit inside the nested "token_uid_paramters" map, while
            // refresh_token is read from the top level.
            val tokenAndUidMap = DataFormatUtil.parseParamAsMap(paramMap, "token_uid_paramters")
            val uid = DataFormatUtil.parseParamAsString(tokenAndUidMap, "uid")
            val apiToken = DataFormatUtil.parseParamAsString(tokenAndUidMap, "api-token")
            val refreshToken = DataFormatUtil.parseParamAsString(paramMap, "refresh_token")
            XLogHelper.e(TAG, "-->> addYRBusinessListener tokenAndUidMap keys ${tokenAndUidMap.keys}")
            // All four conditions must hold: a non-empty uid equal to the current user account,
            // and non-empty API and refresh tokens. Only the refresh token's presence is checked;
            // its value is not passed on. Example: parameters for a different uid change nothing.
            if (uid.isNotEmpty() && uid == YRCXSDK.getUserAccount() && apiToken.isNotEmpty() && refreshToken.isNotEmpty()) {
                XLogHelper.e(TAG, "-->> addYRBusinessListener apiToken present ${apiToken.isNotEmpty()}")
                // The websocket result callback is empty, so the outcome of the update is not
                // reported here.
                WebSocketApi.updateWebsocketToken(
                    apiToken,
                    YRCXSDK.getChannel()
                ){}
                // The P2P token is derived from the API token asynchronously; a null result goes
                // to the native layer as an empty string.
                PlayerHelper.convertP2PToken(apiToken) { p2pToken ->
                    XLogHelper.e(TAG, "-->> addYRBusinessListener p2pToken present ${!p2pToken.isNullOrEmpty()}")
                    YRP2PDeviceCmdApi.updateNativeToken(YRCXSDK.getAppId(), p2pToken ?: "")
                }
            }
        }
    }

    /**
     * Registers the listener whose responses go to onBusinessAddResponse; releaseBusinessParams
     * removes it.
     */
    private fun listenBusinessParams() {
        YRMiddleServiceManager.listening("yrcx://yrbusiness/listenparames/add", this, mapOf()) {
            onBusinessAddResponse(it)
        }
    }

    /**
     * Calls every registered device callback with the same state. Because it is public it can be
     * called from outside the websocket listener, and then the connected field is left as it was.
     */
    fun notifyConnectState(connected: Boolean) {
        if (connectStateCallbacks.isEmpty()) {
            return
        }
        connectStateCallbacks.forEach {
            it.value(connected)
        }
    }

    /**
     * Handles each state report from the websocket listener. Only an OK response whose payload is
     * a map with "state" equal to "connected" counts as connected; any other state string, or a
     * payload that is not a map, counts as disconnected.
     */
    private fun onWebSocketAddResponse(yrResp: YRMiddleServiceResponse<*>?) {
        YRLog.log(TAG, "-->> addWebSocketConnectStateListener response $yrResp")
        if (yrResp?.code != YRMiddleServiceResponse.CODE_OK) return
        val responseMap = yrResp?.responsed as? Map<String, Any?>
        val state = DataFormatUtil.parseString(DataFormatUtil.parseParamAsString(responseMap, "state"))

        val isConnected = (state == "connected")

        // Callbacks run only on a change. Example: with connected false, "connected" sets it true
        // and notifies; a repeated "connected" does nothing; a later "disconnected" sets it false
        // and notifies again.
        if (connected != isConnected) {
            connected = isConnected
            notifyConnectState(isConnected)
        }
    }

    /**
     * Reports whether the add registration itself succeeded: true only for CODE_OK.
     */
    private fun onWebSocketAddCallback(
        callback: ((Boolean) -> Unit),
        yrResp: YRMiddleServiceResponse<*>?
    ) {
        XLogHelper.e(TAG, "-->> addWebSocketConnectStateListener scCallBack_ response $yrResp")
        val result = if (yrResp?.code == YRMiddleServiceResponse.CODE_OK) {
            true
        } else {
            false
        }
        callback(result)
    }

    /**
     * Registers for websocket state reports under the sdkValueN identifier. It uses two listeners:
     * the scCallBack_ entry tells the caller whether registration succeeded, and the trailing
     * lambda receives the state reports.
     */
    private fun listenWebSocketConnectStateAdd(callback: (Boolean) -> Unit) {
        // Reset before registering, so a connection after re-init is reported to the callbacks
        // even if the flag was still true.
        connected = false
        YRMiddleServiceManager.listening(
            "yrcx://yrwebsocket/connectstate/add",
            this,
            mutableMapOf(
                "identifier" to XpConfigureManager.sdkValueN,
                "scCallBack_" to YRMiddleServiceListener { yrResp ->
                    onWebSocketAddCallback(callback, yrResp)
                }
            )
        ) {
            onWebSocketAddResponse(it)
        }
    }

    /**
     * Only logs; the caller's result comes from onWebSocketRemoveCallback.
     */
    private fun onWebSocketRemoveResponse(yrResp: YRMiddleServiceResponse<*>?) {
        YRLog.log(TAG, "-->> removeWebSocketConnectStateListener response $yrResp")
    }

    /**
     * True only for CODE_OK; the release path in init passes an empty callback.
     */
    private fun onWebSocketRemoveCallback(
        callback: ((Boolean) -> Unit),
        yrResp: YRMiddleServiceResponse<*>?
    ) {
        XLogHelper.e(TAG, "-->> removeWebSocketConnectStateListener scCallBack_ response $yrResp")
        val result = if (yrResp?.code == YRMiddleServiceResponse.CODE_OK) {
            true
        } else {
            false
        }
        callback(result)
    }

    /**
     * Mirrors the add registration with the same identifier; the connected flag is not reset here.
     */
    private fun listenWebSocketConnectStateRemove(callback: (Boolean) -> Unit) {
        YRMiddleServiceManager.listening(
            "yrcx://yrwebsocket/connectstate/remove",
            this,
            mutableMapOf(
                "identifier" to XpConfigureManager.sdkValueN,
                "scCallBack_" to YRMiddleServiceListener { yrResp ->
                    onWebSocketRemoveCallback(callback, yrResp)
                }
            )
        ) {
            onWebSocketRemoveResponse(it)
        }
    }

    /**
     * The listener always gets an OK response, and whether the page started is its boolean
     * payload. That payload is false for an unknown pageKey, a missing deviceId or a failed start.
     */
    fun openPage(parameters: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        dispatchPage(parameters) { result ->
            listener?.onCall(YRMiddleService.okResponse(result))
        }
    }

    /**
     * Routes on "pageKey" and hands the nested "data" map to the matching opener. Example:
     * {"pageKey": "live_p2p_page", "data": {...}} goes to openPlayerLiveP2P.
     */
    private fun dispatchPage(parameters: Map<String, Any?>?, callback: (Boolean) -> Unit) {
        val pageKey = DataFormatUtil.parseParamAsString(parameters, "pageKey")
        val data = DataFormatUtil.parseParamAsMap(parameters, "data")
        when (pageKey) {
            "live_page" -> openLivePlayer(data, callback)
            "live_p2p_page" -> openPlayerLiveP2P(data, callback)
            "playback_page" -> openPlayerPlayback(data, callback)
            "playback_p2p_page" -> openP2PPlaybackPlayer(data, callback)
            "call_p2p_page" -> openPlayerCallP2P(data, callback)
            "day_playback_page" -> openDayPlaybackPlayer(data, callback)
            else -> callback(false)
        }
    }

    /**
     * Starts the P2P playback page. deviceId is required, and the other values are passed even
     * when absent. A result of true means startActivity returned without throwing, not that the
     * page finished loading.
     */
    fun openP2PPlaybackPlayer(parameters: Map<String, Any?>?, callback: (Boolean) -> Unit) {
        val modelId = DataFormatUtil.parseParamAsString(parameters, "modelId")
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val timeStamp = DataFormatUtil.parseParamAsLong(parameters, "timestamp")
        val playMode = DataFormatUtil.parseParamAsInt(parameters, "playMode")
        val openSource = DataFormatUtil.parseParamAsString(parameters, "openSource")
        val storageRecordType = DataFormatUtil.parseParamAsInt(parameters, "storageRecordType")
        if (deviceId.isEmpty()) {
            callback(false)
            return
        }
        // A zero timestamp with a non-empty openSource becomes a time near the end of today in
        // seconds: today's start divided by 1000 plus the play-mode offset. Example: a start of
        // 1000000000000 gives 1000000000 + 86340 = 1000086340 when isModeTwo is true. A non-zero
        // timestamp, or an empty openSource, is passed unchanged.
        val date: Long =
            if (openSource.isNotEmpty() && timeStamp == 0L) {
                DateTimeUtil.getUtcTodayStartTimeStamp() / 1000 + getPlaybackOffsetSeconds(playMode)
            } else {
                timeStamp
            }
        val pairs = arrayOf<Pair<String, Any?>>(
            "modelId" to modelId,
            "deviceId" to deviceId,
            "timestamp" to date,
            "playMode" to playMode,
            "openSource" to openSource,
            "storageRecordType" to storageRecordType
        )
        // The current activity is the preferred launching context. Without one, the application
        // context is used, which Android only allows with FLAG_ACTIVITY_NEW_TASK. With neither, or
        // if starting throws, the result is false.
        val result = try {
            val activity = YRActivityManager.currentActivity
            if (null != activity) {
                val intent = Intent(activity, YRXP2PPlaybackPlayerActivity::class.java).putExtras(
                    bundleOf(*pairs)
                )
                activity.startActivity(intent)
                XLogHelper.e(
                    YRActivityManager.TAG,
                    "-->> startActivity with activity params ${pairs.toMap()}"
                )
                true
            } else {
                val application = YRActivityManager.application
                if (null != application) {
                    val intent = Intent(
                        application,
                        YRXP2PPlaybackPlayerActivity::class.java
                    ).putExtras(
                        bundleOf(*pairs)
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    application.startActivity(intent)
                    XLogHelper.e(
                        YRActivityManager.TAG,
                        "-->> startActivity with application params ${pairs.toMap()}"
                    )
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            false
        }
        callback(result)
    }

    /**
     * Starts the day-playback page. The timestamp is passed as given, with no default for zero,
     * and no openSource or storageRecordType extras are added.
     */
    fun openDayPlaybackPlayer(parameters: Map<String, Any?>?, callback: (Boolean) -> Unit) {
        val modelId = DataFormatUtil.parseParamAsString(parameters, "modelId")
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val timeStamp = DataFormatUtil.parseParamAsLong(parameters, "timestamp")
        val playMode = DataFormatUtil.parseParamAsInt(parameters, "playMode")
        if (deviceId.isEmpty()) {
            callback(false)
            return
        }
        val pairs = arrayOf<Pair<String, Any?>>(
            "modelId" to modelId,
            "deviceId" to deviceId,
            "timestamp" to timeStamp,
            "playMode" to playMode
        )
        // Same launch pattern as openP2PPlaybackPlayer: the current activity first, then the
        // application in a new task, and false on failure.
        val result = try {
            val activity = YRActivityManager.currentActivity
            if (null != activity) {
                val intent = Intent(activity, YRDayPlaybackPlayerActivity::class.java).putExtras(
                    bundleOf(*pairs)
                )
                activity.startActivity(intent)
                XLogHelper.e(
                    YRActivityManager.TAG,
                    "-->> startActivity with activity params ${pairs.toMap()}"
                )
                true
            } else {
                val application = YRActivityManager.application
                if (null != application) {
                    val intent = Intent(
                        application,
                        YRDayPlaybackPlayerActivity::class.java
                    ).putExtras(
                        bundleOf(*pairs)
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    application.startActivity(intent)
                    XLogHelper.e(
                        YRActivityManager.TAG,
                        "-->> startActivity with application params ${pairs.toMap()}"
                    )
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            false
        }
        callback(result)
    }

    /**
     * Starts the non-P2P playback page with the same extras and the same end-of-today default as
     * openP2PPlaybackPlayer; only the target activity differs.
     */
    fun openPlayerPlayback(parameters: Map<String, Any?>?, callback: (Boolean) -> Unit) {
        XLogHelper.log(TAG, "-->> openPlayerPlayback  parameters:$parameters")
        val modelId = DataFormatUtil.parseParamAsString(parameters, "modelId")
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val timeStamp = DataFormatUtil.parseParamAsLong(parameters, "timestamp")
        val playMode = DataFormatUtil.parseParamAsInt(parameters, "playMode")
        val openSource = DataFormatUtil.parseParamAsString(parameters, "openSource")
        val storageRecordType = DataFormatUtil.parseParamAsInt(parameters, "storageRecordType")
        if (deviceId.isEmpty()) {
            callback(false)
            return
        }
        val date: Long =
            if (openSource.isNotEmpty() && timeStamp == 0L) {
                DateTimeUtil.getUtcTodayStartTimeStamp() / 1000 + getPlaybackOffsetSeconds(playMode)
            } else {
                timeStamp
            }
        val pairs = arrayOf<Pair<String, Any?>>(
            "modelId" to modelId,
            "deviceId" to deviceId,
            "timestamp" to date,
            "playMode" to playMode,
            "openSource" to openSource,
            "storageRecordType" to storageRecordType
        )
        val result = try {
            val activity = YRActivityManager.currentActivity
            if (null != activity) {
                val intent = Intent(activity, YRXPlaybackPlayerActivity::class.java).putExtras(
                    bundleOf(*pairs)
                )
                activity.startActivity(intent)
                XLogHelper.e(
                    YRActivityManager.TAG,
                    "-->> startActivity with activity params ${pairs.toMap()}"
                )
                true
            } else {
                val application = YRActivityManager.application
                if (null != application) {
                    val intent = Intent(
                        application,
                        YRXPlaybackPlayerActivity::class.java
                    ).putExtras(
                        bundleOf(*pairs)
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    application.startActivity(intent)
                    XLogHelper.e(
                        YRActivityManager.TAG,
                        "-->> startActivity with application params ${pairs.toMap()}"
                    )
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            false
        }
        callback(result)
    }

    /**
     * Starts the P2P live page. The optional backProtocol map supplies a url and a params map.
     * params goes into the bundle as a JSON string, or as an empty string when conversion returns
     * null. No playMode extra is passed here.
     */
    fun openPlayerLiveP2P(parameters: Map<String, Any?>?, callback: (Boolean) -> Unit) {
        val modelId = DataFormatUtil.parseParamAsString(parameters, "modelId")
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val verControl = DataFormatUtil.parseParamAsInt(parameters, "verControl")
        val timeStamp = DataFormatUtil.parseParamAsLong(parameters, "timestamp")
        val backProtocolMap = DataFormatUtil.parseParamAsMap(parameters, "backProtocol")
        XLogHelper.e(TAG, "-->> openPlayerLiveP2P deviceId $deviceId modelId $modelId")
        if (deviceId.isEmpty()) {
            callback(false)
            return
        }
        val url = DataFormatUtil.parseParamAsString(backProtocolMap, "url")
        val params = DataFormatUtil.parseParamAsMap(backProtocolMap, "params")
        val pairs = arrayOf<Pair<String, Any?>>(
            "modelId" to modelId,
            "deviceId" to deviceId,
            "verControl" to verControl,
            "timestamp" to timeStamp,
            "url" to url,
            "params" to (JsonConvertUtil.convertToJson(params) ?: ""),
        )
        val result = try {
            val activity = YRActivityManager.currentActivity
            if (null != activity) {
                val intent = Intent(activity, YRXP2PLivePlayerActivity::class.java).putExtras(
                    bundleOf(*pairs)
                )
                activity.startActivity(intent)
                XLogHelper.e(
                    YRActivityManager.TAG,
                    "-->> startActivity with activity params ${pairs.toMap()}"
                )
                true
            } else {
                val application = YRActivityManager.application
                if (null != application) {
                    val intent = Intent(application, YRXP2PLivePlayerActivity::class.java).putExtras(
                        bundleOf(*pairs)
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    application.startActivity(intent)
                    XLogHelper.e(
                        YRActivityManager.TAG,
                        "-->> startActivity with application params ${pairs.toMap()}"
                    )
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            false
        }
        // Logs the result with the device, so a failed start can be traced.
        XLogHelper.e(TAG, "-->> openPlayerLiveP2P deviceId $deviceId modelId $modelId result $result")
        callback(result)
    }

    /**
     * Starts the live page. It differs from openPlayerLiveP2P only in the target activity and the
     * added playMode extra.
     */
    fun openLivePlayer(parameters: Map<String, Any?>?, callback: (Boolean) -> Unit) {
        val modelId = DataFormatUtil.parseParamAsString(parameters, "modelId")
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val verControl = DataFormatUtil.parseParamAsInt(parameters, "verControl")
        val timeStamp = DataFormatUtil.parseParamAsLong(parameters, "timestamp")
        val playMode = DataFormatUtil.parseParamAsInt(parameters, "playMode")
        val backProtocolMap = DataFormatUtil.parseParamAsMap(parameters, "backProtocol")
        if (deviceId.isEmpty()) {
            callback(false)
            return
        }
        val url = DataFormatUtil.parseParamAsString(backProtocolMap, "url")
        val params = DataFormatUtil.parseParamAsMap(backProtocolMap, "params")
        val pairs = arrayOf<Pair<String, Any?>>(
            "modelId" to modelId,
            "deviceId" to deviceId,
            "verControl" to verControl,
            "timestamp" to timeStamp,
            "playMode" to playMode,
            "url" to url,
            "params" to (JsonConvertUtil.convertToJson(params) ?: ""),
        )
        // Launching uses the same activity-then-application fallback as the other openers.
        val result = try {
            val activity = YRActivityManager.currentActivity
            if (null != activity) {
                val intent = Intent(activity, YRXLivePlayerActivity::class.java).putExtras(
                    bundleOf(*pairs)
                )
                activity.startActivity(intent)
                XLogHelper.e(
                    YRActivityManager.TAG,
                    "-->> startActivity with activity params ${pairs.toMap()}"
                )
                true
            } else {
                val application = YRActivityManager.application
                if (null != application) {
                    val intent = Intent(application, YRXLivePlayerActivity::class.java).putExtras(
                        bundleOf(*pairs)
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    application.startActivity(intent)
                    XLogHelper.e(
                        YRActivityManager.TAG,
                        "-->> startActivity with application params ${pairs.toMap()}"
                    )
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            false
        }
        callback(result)
    }

    /**
     * Starts the P2P call page. Besides the backProtocol url and params, it passes msgId as a
     * long.
     */
    fun openPlayerCallP2P(parameters: Map<String, Any?>?, callback: (Boolean) -> Unit) {
        val modelId = DataFormatUtil.parseParamAsString(parameters, "modelId")
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val timeStamp = DataFormatUtil.parseParamAsLong(parameters, "timestamp")
        val msgId = DataFormatUtil.parseParamAsLong(parameters, "msgId")
        val backProtocolMap = DataFormatUtil.parseParamAsMap(parameters, "backProtocol")
        XLogHelper.e(TAG, "-->> openPlayerCallP2P deviceId $deviceId modelId $modelId")
        if (deviceId.isEmpty()) {
            callback(false)
            return
        }
        val url = DataFormatUtil.parseParamAsString(backProtocolMap, "url")
        val params = DataFormatUtil.parseParamAsMap(backProtocolMap, "params")
        val pairs = arrayOf<Pair<String, Any?>>(
            "modelId" to modelId,
            "deviceId" to deviceId,
            "timestamp" to timeStamp,
            "url" to url,
            "params" to (JsonConvertUtil.convertToJson(params) ?: ""),
            "msgId" to msgId
        )
        val result = try {
            val activity = YRActivityManager.currentActivity
            if (null != activity) {
                val intent = Intent(activity, YRP2PCallPlayerActivity::class.java).putExtras(
                    bundleOf(*pairs)
                )
                activity.startActivity(intent)
                XLogHelper.e(
                    YRActivityManager.TAG,
                    "-->> startActivity with activity params ${pairs.toMap()}"
                )
                true
            } else {
                val application = YRActivityManager.application
                if (null != application) {
                    val intent = Intent(application, YRP2PCallPlayerActivity::class.java).putExtras(
                        bundleOf(*pairs)
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    application.startActivity(intent)
                    XLogHelper.e(
                        YRActivityManager.TAG,
                        "-->> startActivity with application params ${pairs.toMap()}"
                    )
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            false
        }
        XLogHelper.e(TAG, "-->> openPlayerCallP2P deviceId $deviceId modelId $modelId result $result")
        callback(result)
    }

    // Offset from the start of today: one or two minutes before the day ends
    private fun getPlaybackOffsetSeconds(playMode: Int): Int {
        // Example: when isModeTwo is true the offset is 86340, which is 86400 − 60; otherwise it
        // is 86280, which is 86400 − 120.
        return when (PlayerHelper.isModeTwo(playMode)) {
            true -> 86340
            false -> 86280
        }
    }

    /**
     * Replaces the device store with the devices found in a JSON string under "data", which holds
     * a list of device maps, and passes the converted models to the callback. If the string does
     * not parse, the store is still cleared and the callback gets an empty list.
     */
    fun transformDevice(parameters: Map<String, Any?>?, callback: ((List<PlatformDeviceModel>) -> Unit)) {
        val data = DataFormatUtil.parseParamAsString(parameters, "data")
        val deviceModel = JsonConvertUtil.convertData<List<Map<String, Any?>>>(data)
        val deviceModels = deviceModel?.map { map ->
            val uuid = DataFormatUtil.parseParamAsString(map, "uuid")
            val type = DataFormatUtil.parseParamAsString(map, "type")
            val name = DataFormatUtil.parseParamAsString(map, "name")
            val version = DataFormatUtil.parseParamAsString(map, "version")
            // These flags are integers, and only 1 means true. Example: {"online": 1, "bind_type":
            // 0, "open_status": 1} gives online true, isOwner false and switch true.
            val online = DataFormatUtil.parseParamAsInt(map, "online") == 1
            val isOwner = DataFormatUtil.parseParamAsInt(map, "bind_type") == 1
            val switch = DataFormatUtil.parseParamAsInt(map, "open_status") == 1
            val zone = DataFormatUtil.parseParamAsDouble(map, "zone").toFloat()
            val onlineType = DataFormatUtil.parseParamAsInt(map, "online_type")
            // An online_type of 1 selects "webrtc" and any other value selects "p2p". Model, owner
            // flag, zone and protocol go into the first property map; the switch state goes into a
            // nested "switch" map under "value".
            val protocol = when (onlineType == 1) {
                true -> "webrtc"
                false -> "p2p"
            }
            PlatformDeviceModel(
                uuid,
                name,
                online,
                mutableMapOf(
                    "model" to type,
                    "isOwner" to isOwner,
                    "zone" to zone,
                    "protocol" to protocol
                ),
                mutableMapOf(
                    "switch" to mapOf(
                        "value" to switch
                    )
                )
            )
        }
        // Cleared first, even when deviceModels is null.
        YRDeviceManager.clearDevices()
        deviceModels?.forEach { deviceModel ->
            YRDeviceManager.addDevice(deviceModel)
        }
        XLogHelper.e(TAG, "-->> transformDevice \n deviceModels $deviceModels")
        callback(deviceModels ?: listOf())
    }

    private fun onInitResponse(yrResp: YRMiddleServiceResponse<*>?) {
        yrResp?.code
    }

    /**
     * Passes the response payload to init's device-change handler when it is a map; anything else
     * is passed as null.
     */
    private fun onDeviceChangeAddCallback(
        callback: ((Map<String, Any?>?) -> Unit),
        yrResp: YRMiddleServiceResponse<*>?
    ) {
        XLogHelper.e(TAG, "-->> addDeviceChangeListener callback response $yrResp")
        callback(yrResp?.responsed as? Map<String, Any?>)
    }

    /**
     * Only logs. For this listener scCallBack_ carries nothing onward, the reverse of the
     * websocket listener, where the trailing lambda handles the reports.
     */
    private fun onDeviceChangeAddEvent(yrResp: YRMiddleServiceResponse<*>?) {
        XLogHelper.e(TAG, "-->> addDeviceChangeListener scCallBack_ response $yrResp")
    }

    /**
     * Registers for device-list changes. Unlike listenWebSocketConnectStateAdd, the change reports
     * come through the trailing lambda rather than scCallBack_, and no identifier is sent.
     */
    private fun listenDeviceChangeAdd(callback: ((Map<String, Any?>?) -> Unit)) {
        YRMiddleServiceManager.listening(
            "yrcx://yrmainapp/deviceOnChanged/add",
            this,
            mutableMapOf(
                "scCallBack_" to YRMiddleServiceListener { yrResp ->
                    onDeviceChangeAddEvent(yrResp)
                }
            )
        ) {
            onDeviceChangeAddCallback(callback, it)
        }
    }

    /**
     * True only for CODE_OK; init's release path passes an empty callback.
     */
    private fun onDeviceChangeRemoveCallback(
        callback: ((Boolean) -> Unit),
        yrResp: YRMiddleServiceResponse<*>?
    ) {
        XLogHelper.e(TAG, "-->> removeDeviceChangeListener scCallBack_ response $yrResp")

        val result = if (yrResp?.code == YRMiddleServiceResponse.CODE_OK) {
            true
        } else {
            false
        }
        callback(result)
    }

    private fun onDeviceChangeRemoveResponse(yrResp: YRMiddleServiceResponse<*>?) {
        XLogHelper.e(TAG, "-->> removeDeviceChangeListener callback response $yrResp")
    }

    /**
     * Removes the device-change listener; the result comes through scCallBack_, while the trailing
     * lambda only logs.
     */
    private fun listenDeviceChangeRemove(callback: ((Boolean) -> Unit)) {
        YRMiddleServiceManager.listening(
            "yrcx://yrmainapp/deviceOnChanged/remove",
            this,
            mutableMapOf(
                "scCallBack_" to YRMiddleServiceListener { yrResp ->
                    onDeviceChangeRemoveCallback(callback, yrResp)
                }
            )
        ) {
            onDeviceChangeRemoveResponse(it)
        }
    }

    /**
     * Shows a two-step rate prompt for a device. rateInfoData must hold a non-empty
     * "invite_comment_url" and a "message" map whose "like", "support" and "opinion" maps are all
     * non-empty; otherwise nothing is shown and any open dialog stays as it is.
     */
    fun showDeviceRateDialog(
        deviceId: String,
        device: String,
        rateInfoData: Map<String, Any?>
    ) {
        XLogHelper.e(TAG, "-->> showDeviceRateDialog deviceId $deviceId deviceName $device rateInfoMap $rateInfoData")
        val rateUrl = DataFormatUtil.parseParamAsString(rateInfoData, "invite_comment_url")
        val message = DataFormatUtil.parseParamAsMap(rateInfoData, "message")
        val like = DataFormatUtil.parseParamAsMap(message, "like")
        val support = DataFormatUtil.parseParamAsMap(message, "support")
        val opinion = DataFormatUtil.parseParamAsMap(message, "opinion")
        if (rateUrl.isEmpty() || like.isEmpty() || support.isEmpty() || opinion.isEmpty()) {
            return
        }
        // An earlier dialog is closed first, so only one rate dialog is referenced at a time.
        dismissRateDialog()
        // The first step, with task type 1, asks the "like" question. A positive answer replaces
        // rateDialog with the "support" step, and accepting that opens invite_comment_url in a
        // browser. A negative answer shows the "opinion" step, and accepting that calls
        // PlayerHelper.openMeTypeTen. Declining either second step does nothing more.
        rateDialog = createDeviceRateDialog(1, like, device) { type, isLike ->
            rateDialog = if (isLike) {
                createDeviceRateDialog(type, support, device) { _, accepted ->
                    if (accepted) {
                        YRActivityManager.currentActivity?.let { openBrowser(it, rateUrl) }
                    }
                }
            } else {
                createDeviceRateDialog(type, opinion, device) { _, accepted ->
                    if (accepted) {
                        PlayerHelper.openMeTypeTen {}
                    }
                }
            }
            // If the second step cannot be built, rateDialog becomes null and nothing more is
            // shown.
            rateDialog?.show()
        }
        // Null when the first step could not be built; then show is skipped and the log below
        // records false.
        rateDialog?.show()
        XLogHelper.e(TAG, "-->> showDeviceRateDialog ${rateDialog != null}")
    }

    /**
     * Clearing the field after dismissing means a later dismiss finds no dialog and the next
     * prompt starts fresh.
     */
    fun dismissRateDialog() {
        rateDialog?.dismiss()
        rateDialog = null
    }

    /**
     * Builds one dialog step from a map with title, content, accept_key and reject_key. It returns
     * null when the current activity is not an AppCompatActivity, whose fragment manager the
     * dialog needs, or when content is empty; title and button texts may be empty. Both buttons
     * report the given taskType, with true for positive and false for negative.
     */
    private fun createDeviceRateDialog(
        taskType: Int,
        infoMap: Map<String, Any?>,
        deviceName: String,
        callback: ((Int, Boolean) -> Unit)?
    ): BaseActionSuperDialog? {
        val activity = YRActivityManager.currentActivity as? AppCompatActivity ?: return null
        val title = DataFormatUtil.parseParamAsString(infoMap, "title")
        val content = DataFormatUtil.parseParamAsString(infoMap, "content")
        val positiveText = DataFormatUtil.parseParamAsString(infoMap, "accept_key")
        val negativeText = DataFormatUtil.parseParamAsString(infoMap, "reject_key")

        if (content.isEmpty()) {
            return null
        }

        return SmartDialog.build(activity.supportFragmentManager, activity)
            .setTitle(title)
            .setContentText(content)
            .setPositiveTextName(positiveText)
            .setNegativeTextName(negativeText)
            .setOnPositive { callback?.invoke(taskType, true) }
            .setOnNegative { callback?.invoke(taskType, false) }
    }

    /**
     * Only checks that deviceId and url are present; it does not show a dialog. Missing values
     * close any open rate dialog and answer false; otherwise the answer is true. Both answers are
     * OK responses, and with no listener nothing is reported.
     */
    fun checkRateDialogParams(parameters: Map<String, Any?>?, listener: YRMiddleServiceListener? = null) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        val deviceName = DataFormatUtil.parseParamAsString(parameters, "deviceName")
        val url = DataFormatUtil.parseParamAsString(parameters, "url")

        XLogHelper.e(TAG, "-->> showDeviceRateDialog deviceId $deviceId deviceName $deviceName url $url")
        if (deviceId.isEmpty() || url.isEmpty()) {
            dismissRateDialog()
            listener?.onCall(YRMiddleService.okResponse(false))
            return
        }

        listener?.onCall(YRMiddleService.okResponse(true))
    }

    /**
     * Empty ids are ignored, and the first callback for an id stays; to replace it, remove it
     * first with removeConnectStateCallback.
     */
    fun addConnectStateCallback(deviceId: String, callback: (Boolean) -> Unit) {
        if (deviceId.isNotEmpty() && !connectStateCallbacks.containsKey(deviceId)) {
            connectStateCallbacks[deviceId] = callback
        }
    }

    /**
     * Reflects the last state handled by onWebSocketAddResponse; it is false after each setup
     * until a "connected" report arrives.
     */
    fun isConnected(): Boolean {
        return connected
    }

    /**
     * Empty or unknown ids are ignored.
     */
    fun removeConnectStateCallback(deviceId: String) {
        if (deviceId.isNotEmpty() && connectStateCallbacks.containsKey(deviceId)) {
            connectStateCallbacks.remove(deviceId)
        }
    }

    /**
     * Returns the latest screenshot path for the device from PlayerFileUtil. It returns an empty
     * string when deviceId is missing, no application is available or no path comes back.
     */
    fun getDeviceFilePath(parameters: Map<String, Any?>?): String {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
        if (deviceId.isEmpty()) {
            return ""
        }
        return YRActivityManager.application?.let {
            PlayerFileUtil.getLatestScreenshot(it, deviceId)
        }.orEmpty()
    }

    /**
     * Opens the url in a browsable app. FLAG_ACTIVITY_NEW_TASK lets this start from any context.
     * Failures, such as no matching app, are caught and only printed, so the rate dialog flow goes
     * on.
     */
    private fun openBrowser(context: Context, url: String) {
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when url is empty; otherwise the lookup is handed to YRDnsController with the
     * sdkValueW value.
     */
    fun resolveDnsUrl(parameters: Map<String, Any?>?): String? {
        val url = DataFormatUtil.parseParamAsString(parameters, "url")
        if (url.isEmpty()) {
            return null
        }
        return YRDnsController.resolveIpByUrl(url, XpConfigureManager.sdkValueW)
    }

    /**
     * Removes the same listener instance that addAppStatusListener registers, so removal matches
     * the earlier registration.
     */
    fun removeAppStatusListener() {
        YRActivityManager.removeAppStatusListener(appStatusListener)
    }

    fun addAppStatusListener() {
        YRActivityManager.addOnAppStatusListener(appStatusListener)
    }

    /**
     * A missing current activity counts as excluded, so no call page is opened when there is no
     * activity. Names are compared as simple class names.
     */
    private fun isOnExcludedPage(): Boolean {
        val currentActivityName = YRActivityManager.currentActivity?.javaClass?.simpleName
        if (currentActivityName == null) return true
        return frontExcludedActivities.contains(currentActivityName)
    }

    /**
     * Runs on each return to the foreground. Without credentials, or on an excluded page, it stops
     * before making any request; otherwise it fetches the last calling message and opens the call
     * page for it.
     */
    private fun handleCallingOnFront() {
        if (!XpConfigureManager.hasCredentials()) return

        if (isOnExcludedPage()) return

        YRPlatformApi.getLastCallingMessage { response ->
            val data = DataFormatUtil.parseParamAsMap(response, "data")
            val uuid = DataFormatUtil.parseParamAsString(data, "uuid")
            val model = DataFormatUtil.parseParamAsString(data, "model")
            // msg_id is read as a double and truncated to a long. Example: 12345.0 becomes 12345,
            // then the string "12345" used for the handled-message check.
            val msgId = DataFormatUtil.parseParamAsDouble(data, "msg_id").toLong()
            XLogHelper.e(TAG, "-->> handleCallingOnFront deviceId $uuid model $model msgId $msgId ")

            val device = YRDeviceManager.getDevice(uuid)
            // The message's model is used first, and the stored device's model is the fallback;
            // with neither, no call page is opened.
            val deviceModel = model.ifEmpty { device?.getDeviceModel() ?: "" }
            // Checked after the request returns, so the excluded-page and online tests reflect the
            // state at that moment rather than when the request was sent.
            if (!canHandleCalling(uuid, msgId.toString())) return@getLastCallingMessage
            if (deviceModel.isNotEmpty()) {
                val pairs = arrayOf<Pair<String, Any?>>(
                    "modelId" to deviceModel,
                    "deviceId" to uuid,
                    "msgId" to msgId
                )
                // Only model, device and message id are passed, while openPlayerCallP2P also
                // passes timestamp, url and params.
                try {
                    val activity = YRActivityManager.currentActivity
                    if (null != activity) {
                        val intent = Intent(activity, YRP2PCallPlayerActivity::class.java)
                            .putExtras(bundleOf(*pairs))
                        activity.startActivity(intent)
                        XLogHelper.e(
                            YRActivityManager.TAG,
                            "-->> startActivity with activity params ${pairs.toMap()}"
                        )
                    } else {
                        // With neither an activity nor an application there is no context to start
                        // from, so the callback returns quietly.
                        val application = YRActivityManager.application ?: return@getLastCallingMessage
                        val intent = Intent(application, YRP2PCallPlayerActivity::class.java).putExtras(
                            bundleOf(*pairs)
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        application.startActivity(intent)
                        XLogHelper.e(
                            YRActivityManager.TAG,
                            "-->> startActivity with application params ${pairs.toMap()}"
                        )
                    }
                } catch (e: Exception) {
                    // a call page that fails to open is ignored
                }
            }
        }
    }

    /**
     * A call is opened only when both ids are non-empty, XpConfigureManager does not already hold
     * the message id, the device is in the store and online, and the current page is not excluded.
     */
    private fun canHandleCalling(deviceId: String, msgId: String): Boolean {
        if (deviceId.isEmpty() || msgId.isEmpty()) return false
        if (XpConfigureManager.containsMessageId(msgId)) return false

        val device = YRDeviceManager.getDevice(deviceId) ?: return false
        if (!device.online) return false
        if (isOnExcludedPage()) return false

        return true
    }
}

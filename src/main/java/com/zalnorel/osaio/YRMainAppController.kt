/*
 * Routes calls from the middle-service layer to panel loading, account actions, cache handling,
 * listener registration and back-press handling, mostly by reading keys out of loosely typed
 * parameter maps and forwarding to RNManager or YRMiddleServiceManager. Listener registrations for
 * main-receive and message events share one multiplesListen registry keyed by protocol function
 * name and listener id. Each event callback stays null until the first successful registration of
 * its kind, so events fired before that are dropped. Replies to add and remove requests go to the
 * "scCallBack_" entry of the parameters on the main thread, not to the listener being registered.
 */
package com.zalnorel.osaio

import android.content.Intent
import android.text.TextUtils
import com.zalnorel.osaio.controller.PanelConst
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.base.utils.CollectionUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.base.utils.YRFileManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.mainThread
import com.dorbevo.common.utils.file.FileUtil
import com.dorbevo.common.utils.log.DorbevoLog
import com.braderix.YRCXSDK
import com.braderix.appcore.utils.GlideUtil
import com.braderix.appcore.utils.ToastUtil
import com.braderix.yrapputil.AppUtilManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object YRMainAppController {

    private val logTag = javaClass.simpleName
    /**
     * Shared by both listener kinds; entries are added and removed by protocol function name plus
     * listener id, and callBack fans an event out by function name.
     */
    private val multiplesListen = YRMultiplesListen()
    /**
     * Null until addMainReceiveEventListener succeeds once; invokeMainReceiveEvent does nothing
     * through it while it is null.
     */
    private var mainReceiveCallback: ((Map<String, Any>?) -> Unit)? = null
    private var messageEventCallback: ((Map<String, Any>) -> Unit)? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows the toast.
     */
    private var lastBackPressTime = 0L

    /**
     * Used after loadPanel completes: the caller's listener gets the load result first, then
     * getPanelView runs with a null listener so the view request produces no second reply.
     */
    fun invokeListenerAndRefresh(listener: YRMiddleServiceListener?, parameters: Map<String, Any>?, response: YRMiddleServiceResponse<Any>) {
        listener?.onCall(response)
        getPanelView(parameters, null)
    }

    /**
     * Opens sign-in with FLAG_ACTIVITY_CLEAR_TASK, then finishes the current activity, then
     * replies with the logout response unchanged.
     */
    fun finishAfterLogout(listener: YRMiddleServiceListener?, response: YRMiddleServiceResponse<Any>) {
        AppUtilManager.openSignInPage(mapOf(
            "account" to YRCXSDK.getUserCountryCode(),
            "flags" to Intent.FLAG_ACTIVITY_CLEAR_TASK
        ))
        YRActivityManager.getCurrentActivity()?.finish()
        listener?.onCall(response)
    }

    /**
     * A known panel key with "local_panel" set is loaded straight away; otherwise the page is
     * opened, or, on the remote path, a known key with a uiid is first checked with
     * checkValidPanel, which decides between opening the page and loading the panel.
     */
    fun openPanel(parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        val params = DataFormatUtil.parseParamAsMap(parameters, "params")
        var yrAppVersion = DataFormatUtil.parseParamAsString(parameters, "app_version")
        val panelKey = DataFormatUtil.parseParamAsString(parameters, "panel_key")
        var deviceModel = DataFormatUtil.parseParamAsString(parameters, "model")
        val openLocalPage = DataFormatUtil.parseParamAsBoolean(parameters, "local_panel")
        // An empty "app_version" falls back to RNManager's default before any panel call.
        if (yrAppVersion.isEmpty()) {
            yrAppVersion = RNManager.defaultAppVersion()
        }

        if (openLocalPage) {
            if (RNManager.getPanelKeys().contains(panelKey)) {
                RNManager.loadPanel(panelKey, params) { response -> invokeListenerAndRefresh(listener, parameters, response) }
            } else {
                // For the two setting keys the model is always taken from the nested params'
                // "deviceModel"; for the pet control key only when the top-level "model" is empty.
                // For example, pet control with model "X" keeps "X".
                if (panelKey == "device_camera_setting" || panelKey == "device_bs_setting" || (panelKey == "device_pet_control" && TextUtils.isEmpty(deviceModel))) {
                    deviceModel = DataFormatUtil.parseParamAsString(params, "deviceModel")
                }

                RNManager.openPanelPage(params, yrAppVersion, panelKey, deviceModel, listener)
            }
        } else {
            // Same model override as the local path, applied before any of the remote branches so
            // all three openPanelPage calls get it.
            if (panelKey == "device_camera_setting" || panelKey == "device_bs_setting" || (panelKey == "device_pet_control" && TextUtils.isEmpty(deviceModel))) {
                deviceModel = DataFormatUtil.parseParamAsString(params, "deviceModel")
            }

            if (RNManager.getPanelKeys().contains(panelKey)) {
                val uiid = RNManager.getUiid(panelKey)
                // A known key without a uiid cannot be validated, so the page opens directly and
                // the method returns.
                if (uiid == null || uiid.isEmpty()) {
                    RNManager.openPanelPage(params, yrAppVersion, panelKey, deviceModel, listener)
                    return
                }

                // Asynchronous: the listener is answered later from openPanelPage or from
                // loadPanel's completion, not before openPanel returns.
                RNManager.checkValidPanel(mapOf("uiid" to uiid)) {
                    XLogHelper.e(logTag, "-->> isHaveValidPanel it:$it")
                    if (it) {
                        RNManager.openPanelPage(params, yrAppVersion, panelKey, deviceModel, listener)
                    } else {
                        RNManager.loadPanel(panelKey, params) { response -> invokeListenerAndRefresh(listener, parameters, response) }
                    }
                }
            } else {
                RNManager.openPanelPage(params, yrAppVersion, panelKey, deviceModel, listener)
            }
        }
    }

    fun replyListener(listener: YRMiddleServiceListener?, response: YRMiddleServiceResponse<Any>) {
        listener?.onCall(response)
    }

    fun invokeListenResponseScCallback(parameters: Map<String, Any>?, response: YRMiddleServiceResponse<Any>) {
        mainThread {
            // Missing or non-listener values for "scCallBack_" make the reply a no-op.
            val scCallBack = parameters?.get("scCallBack_") as? YRMiddleServiceListener
            scCallBack?.onCall(response)
        }
    }

    fun dispatchAction(parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        // Unrecognised or missing "action" values get an error response with the message "unknown
        // action".
        when (DataFormatUtil.parseParamAsString(parameters, "action")) {
            "open_panel" -> openPanel(parameters, listener)
            "get_panel_view" -> getPanelView(parameters, listener)
            else -> replyListener(listener, YRMiddleService.errorParametersResponse("unknown action"))
        }
    }

    /**
     * Reads the same keys as openPanel, with the same default version, but never overrides the
     * model from the nested params.
     */
    fun getPanelView(parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        val params = DataFormatUtil.parseParamAsMap(parameters, "params")
        var yrAppVersion = DataFormatUtil.parseParamAsString(parameters, "app_version")
        val panelKey = DataFormatUtil.parseParamAsString(parameters, "panel_key")
        val deviceModel = DataFormatUtil.parseParamAsString(parameters, "model")
        if (yrAppVersion.isEmpty()) {
            yrAppVersion = RNManager.defaultAppVersion()
        }
        RNManager.loadPanelView(params, yrAppVersion, panelKey, deviceModel, listener)
    }

    fun getPanelInfo(parameters: Map<String, Any>?, callback: (List<Map<String, Any>>) -> Unit) {
        // When the query yields nothing, a fallback list is built from the requested "panelList"
        // types using RNManager's type-to-uiid table.
        RNManager.queryPanelInfo(parameters, RNManager.defaultAppVersion()) { panelList ->
            YRLog.d(logTag, "-->> getPanelInfo $panelList ")
            if (CollectionUtil.isEmpty(panelList)) {
                val panelTypeList = DataFormatUtil.parseParamAsList<String>(parameters, "panelList")
                val list = mutableListOf<Map<String, Any>>()
                // One map is added per requested type even if the table has no entry, so ["a","b"]
                // with only "a" known yields [{type=a, uiid=...}, {}], keeping positions aligned
                // with the request.
                for (panelType in panelTypeList) {
                    val map = mutableMapOf<String, Any>()
                    RNManager.getPanelTypeMap()[panelType]?.let {
                        map["type"] = panelType
                        map["uiid"] = it
                    }
                    list.add(map)
                }
                YRLog.d(logTag, "-->> getPanelInfo1111= $list ")
                callback(list)
            } else {
                callback(panelList)
            }
        }
    }

    /**
     * Returns an empty map for unknown keys, and for known keys without a uiid when the asset flag
     * is off.
     */
    fun getPanelUiidInfo(parameters: Map<String, Any>?): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        val panelKey = DataFormatUtil.parseParamAsString(parameters, "panelKey")
        // The key is read as "formAsset", exactly as spelled here.
        val fromAsset = DataFormatUtil.parseParamAsBoolean(parameters, "formAsset")
        // Panels bundled in the assets are described by the local panel table
        if (RNManager.getPanelKeys().contains(panelKey) && fromAsset) {
            return PanelConst.getPanelConfigs()[RNManager.getUiid(panelKey)] ?: mutableMapOf()
        }
        if (RNManager.getPanelKeys().contains(panelKey)) {
            RNManager.getUiid(panelKey)?.let {
                result["uiid"] = it
            }
        }
        return result
    }

    /**
     * Returns fixed application id, version name, version code and debug values rather than
     * reading them from the package.
     */
    fun getAppInfo(): YRMiddleServiceResponse<Any> {
        return YRMiddleService.okResponse(
            mapOf(
                "application_id" to "com.dorbevo.home.cn",
                "version_name" to "3.6.3",
                "version_code" to "127",
                "debug" to false
            )
        )
    }

    /**
     * The response of the logout request is passed through to the listener by finishAfterLogout
     * only after navigation to sign-in.
     */
    fun logout(listener: YRMiddleServiceListener?) {
        val params = emptyMap<String, Any>()
        YRMiddleServiceManager.requestAsync("yrcx://yrxuser/logout", params) { response ->
            finishAfterLogout(listener, response)
        }

    }

    fun updateHistoryAccount(account: String) {
        val accountMap = mutableMapOf<String, Any>()
        accountMap["account"] = account
        // The password is always sent as an empty string; the response is only logged.
        accountMap["password"] = ""
        val action = mapOf(
            "action" to "updateHistoryAccount",
            "data" to accountMap
        )
        YRMiddleServiceManager.requestAsync("yrcx://yrxuser/module_operation", action) { response ->
            logModifyPasswordResponse(response)
        }
    }

    fun clearCache(listener: YRMiddleServiceListener?) {
        // Disk and file work runs on IO inside clearCacheInternal; the memory cache clear and the
        // reply happen afterwards on the main thread.
        GlobalScope.launch {
            clearCacheInternal()

            mainThread {
                GlideUtil.clearMemoryCache()
                listener?.onCall(YRMiddleService.okResponse(true))
            }
        }
    }

    fun getCacheSize(listener: YRMiddleServiceListener?) {
        // The listener is called from the coroutine's background thread, not switched to the main
        // thread.
        GlobalScope.launch {
            listener?.onCall(YRMiddleService.okResponse(getCacheSizeInternal()))
        }
    }

    fun parseProtocolFunctionName(params: Map<String, Any>?): String {
        return DataFormatUtil.parseParamAsString(params, "YRMiddleServiceFunctionName")
    }

    suspend fun clearCacheInternal() {
        withContext(Dispatchers.IO) {
            GlideUtil.clearDiskCache()
            // Clears the per-user cache for the current user country code, then deletes the
            // "YRPannel" folder under the app's external files directory; if the application or
            // directory is null that deletion is skipped.
            FileUtil.clearUserCache(YRActivityManager.getApplication(), YRCXSDK.getUserCountryCode())
            YRActivityManager.getApplication()
                ?.getExternalFilesDir("")
                ?.absolutePath
                ?.plus("/YRPannel")
                ?.let { path ->
                    val result = YRFileManager.deleteFile(path)
                    DorbevoLog.d("-->> clearCache result $result")
                }

            // Panel cache in RNManager is cleared last, after the files are removed.
            RNManager.clearPanelCache()
        }
    }

    suspend fun getCacheSizeInternal(): Long {
        return withContext(Dispatchers.IO) {
            // Any exception while measuring reports a size of 0 instead of failing the request.
            try {
                FileUtil.getUserCacheSize(YRActivityManager.getApplication(), YRCXSDK.getUserCountryCode())
            } catch (e: Exception) {
                0L
            }
        }
    }

    private fun logModifyPasswordResponse(response: YRMiddleServiceResponse<Any>) {
        YRLog.i(logTag, "---->>>>modifyPsd====$response")
    }

    fun invokeMainReceiveEvent(parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        // Parameters may be null and are passed on as is; the caller is answered true even when no
        // callback is registered.
        mainReceiveCallback?.invoke(parameters)
        listener?.onCall(YRMiddleService.okResponse(true))
    }

    fun removeMainReceiveEventListener(protocol: Map<String, Any>?, listenerId: Any?, parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        val function = parseProtocolFunctionName(protocol)
        // All three of function name, listener id and listener must be present; otherwise the
        // reply is an error with an empty message and the registry is untouched.
        if (function.isEmpty() || listenerId == null || listener == null) {
            invokeListenResponseScCallback(parameters, YRMiddleService.errorParametersResponse(""))
        } else {
            multiplesListen.removeListen(function, listenerId)
            invokeListenResponseScCallback(parameters, YRMiddleService.okResponse(true))
        }
    }

    fun addMainReceiveEventListener(protocol: Map<String, Any>?, listenerId: Any?, parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        val function = parseProtocolFunctionName(protocol)
        if (function.isEmpty() || listenerId == null || listener == null) {
            invokeListenResponseScCallback(parameters, YRMiddleService.errorParametersResponse(""))
        } else {
            multiplesListen.addListen(function, listenerId, listener)
            invokeListenResponseScCallback(parameters, YRMiddleService.okResponse(true))

            // Built only once, while the field is null; later successful additions leave it as it
            // is, and removals never clear it.
            if (mainReceiveCallback == null) {
                mainReceiveCallback = { params ->
                    mainThread {
                        multiplesListen.callBack(function, YRMiddleService.okResponse(params))
                    }
                }
            }
        }
    }

    fun removeMessageEventListener(protocol: Map<String, Any>?, parameters: Map<String, Any>?, listenerId: Any?, listener: YRMiddleServiceListener?) {
        XLogHelper.e(logTag, "-->> messageEventListenerRemove DeviceChangeListener protocol $protocol parameters $parameters")
        val function = parseProtocolFunctionName(protocol)
        // Same validation as the add method; the listener argument is only checked, not used for
        // removal, since entries are matched by function name and id.
        if (function.isEmpty() || listenerId == null || listener == null) {
            invokeListenResponseScCallback(parameters, YRMiddleService.errorParametersResponse(""))
        } else {
            multiplesListen.removeListen(function, listenerId)
            invokeListenResponseScCallback(parameters, YRMiddleService.okResponse(true))
        }
    }

    fun addMessageEventListener(protocol: Map<String, Any>?, parameters: Map<String, Any>?, listenerId: Any?, listener: YRMiddleServiceListener?) {
        XLogHelper.e(logTag, "-->> messageEventListenerAdd DeviceChangeListener protocol $protocol parameters $parameters")
        val function = parseProtocolFunctionName(protocol)
        if (function.isEmpty() || listenerId == null || listener == null) {
            invokeListenResponseScCallback(parameters, YRMiddleService.errorParametersResponse(""))
        } else {
            multiplesListen.addListen(function, listenerId, listener)
            invokeListenResponseScCallback(parameters, YRMiddleService.okResponse(true))

            // Created only once, like mainReceiveCallback; it wraps the full parameters in an ok
            // response for every listener under the function name.
            if (messageEventCallback == null) {
                messageEventCallback = { params ->
                    mainThread {
                        multiplesListen.callBack(function, YRMiddleService.okResponse(params))
                    }
                }
            }
        }
    }

    fun triggerMessageEvent(parameters: Map<String, Any>?): Boolean {
        val data = DataFormatUtil.parseParamAsMap(parameters, "data")
        // The nested "data" map must be non-empty; otherwise no event is fired and false is
        // returned.
        if (data.isEmpty()) {
            return false
        }

        // The whole parameter map, not just "data", is handed to the callback; true is returned
        // even when no listener has registered yet.
        messageEventCallback?.invoke(parameters ?: emptyMap())
        return true
    }

    // A second back press within two seconds closes the current activity
    fun handleBackPress(listener: YRMiddleServiceListener?) {
        val timeout = System.currentTimeMillis()
        // With a last press at 10,000 ms, a press at 11,500 ms (difference 1,500) finishes the
        // activity, while one at 12,500 ms (difference 2,500) shows the toast and records 12,500;
        // a finish does not reset the stored time.
        if (timeout - lastBackPressTime < 2000) {
            YRActivityManager.getCurrentActivity()?.finish()
        } else {
            lastBackPressTime = timeout
            ToastUtil.showToast(YRActivityManager.getCurrentActivity(), YRActivityManager.getCurrentActivity()?.getString(R.string.exit_app_tip))
        }
        // The listener gets an ok response with null data in both branches.
        listener?.onCall(YRMiddleService.okResponse(null))
    }

}

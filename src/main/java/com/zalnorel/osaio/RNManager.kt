package com.zalnorel.osaio

import android.content.Intent
import com.zalnorel.osaio.controller.PanelConst
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.mainThread

/**
 * The app's React Native panels: maps panel keys to the panels bundled in the assets
 * (PanelConst) and loads them through the panel kit (yrcx://yrpannelkit/...).
 */
object RNManager {

    private val TAG = RNManager::class.java.simpleName

    private const val PANEL_SOURCE_ASSETS = "assets"

    // Panel keys answered by a bundled panel, with its uiid. The app's own pages (me, messages,
    // cloud and SIM plans, survey) are pages of the home panel, a base station's settings are the
    // camera settings kit's; the caller's params pick the page.
    private val panelKeyUiids = linkedMapOf(
        "app_home" to "YRHomePannel",
        "app_help_center" to "YRHelpPannel",
        "app_bind_device" to "YRDevicePairingPannel",
        "device_camera_setting" to "YRCameraSettingKit",
        "device_bs_setting" to "YRCameraSettingKit",
        "app_me" to "YRHomePannel",
        "app_message" to "YRHomePannel",
        "app_subscriber" to "YRHomePannel",
        "app_sim_subscriber" to "YRHomePannel",
        "app_survey" to "YRHomePannel"
    )

    /**
     * The app version picked on the panel-mode test page; null: the build's own.
     */
    var testAppVersion: String? = null

    /**
     * The version of the app that panels are matched against: the one picked on the test page,
     * else the build config's version name.
     */
    fun defaultAppVersion(): String {
        testAppVersion?.let { return it }
        val info = YRMainAppController.getAppInfo().responsed
        return DataFormatUtil.parseParamAsString(info, "version_name")
    }

    fun getPanelKeys(): Collection<String> = panelKeyUiids.keys

    fun getUiid(panelKey: String): String? = panelKeyUiids[panelKey]

    fun getPanelTypeMap(): Map<String, String> = panelKeyUiids

    fun getPanelSource(): String = PANEL_SOURCE_ASSETS

    /**
     * The loadpannel parameters of a bundled panel: its PanelConst entry plus the caller's params
     * as the panel's initParams (JSON); null when the key has no bundled panel.
     */
    private fun panelParams(panelKey: String, params: Map<String, Any?>?): MutableMap<String, Any?>? {
        val config = PanelConst.getPanelConfigs()[getUiid(panelKey)] ?: return null
        val map = mutableMapOf<String, Any?>()
        map.putAll(config)
        map["initParams"] = JsonConvertUtil.convertToJson(params ?: emptyMap<String, Any?>())
        return map
    }

    /**
     * Loads the bundled panel of the key and starts the page the panel kit returns; callback gets
     * the panel kit's response (an error when the key has no bundled panel).
     */
    fun loadPanel(panelKey: String, params: Map<String, Any?>?, callback: (YRMiddleServiceResponse<Any>) -> Unit) {
        // app_smart is the skills panel, which yrskills opens with the same type and linkUrl.
        if (panelKey == "app_smart") {
            YRMiddleServiceManager.requestAsync("yrcx://yrskills/openpage", params) { callback(it as YRMiddleServiceResponse<Any>) }
            return
        }
        val map = panelParams(panelKey, params)
        if (map == null) {
            callback(YRMiddleService.errorParametersResponse("no panel for $panelKey"))
            return
        }
        YRMiddleServiceManager.requestAsync("yrcx://yrpannelkit/loadpannel", map) { response ->
            YRLog.d(TAG, "-->> loadPanel $panelKey response $response")
            if (response != null && response.code == YRMiddleServiceResponse.CODE_OK) {
                startPanelPage(response)
                // The panel is open: its opener gets result 1000, which the base station's settings click reads.
                callback(YRMiddleService.okResponse(mapOf("result" to 1000)))
                return@requestAsync
            }
            callback(response as YRMiddleServiceResponse<Any>)
        }
    }

    private fun startPanelPage(response: YRMiddleServiceResponse<*>) {
        val intent = (response.responsed as? Map<*, *>)?.get("data") as? Intent ?: return
        mainThread {
            val activity = YRActivityManager.currentActivity
            if (activity != null) {
                activity.startActivity(intent)
            } else {
                YRActivityManager.application?.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    /**
     * Opens the page of a panel key that is not loaded ahead: the bundled panel when there is one,
     * else the listener gets an error.
     */
    fun openPanelPage(params: Map<String, Any?>?, appVersion: String, panelKey: String, model: String, listener: YRMiddleServiceListener?) {
        YRLog.d(TAG, "-->> openPanelPage $panelKey appVersion $appVersion model $model")
        loadPanel(panelKey, params) { response ->
            mainThread { listener?.onCall(response) }
        }
    }

    /**
     * Asks the panel kit for the panel's root view (obtainrnview); the listener gets its response.
     */
    fun loadPanelView(params: Map<String, Any?>?, appVersion: String, panelKey: String, model: String, listener: YRMiddleServiceListener?) {
        val map = panelParams(panelKey, params)
        if (map == null) {
            mainThread { listener?.onCall(YRMiddleService.errorParametersResponse("no panel for $panelKey")) }
            return
        }
        YRMiddleServiceManager.requestAsync("yrcx://yrpannelkit/obtainrnview", map) { response ->
            listener?.onCall(response)
        }
    }

    /**
     * Whether the panel kit holds an unpacked panel of the uiid.
     */
    fun checkValidPanel(params: Map<String, Any?>, callback: (Boolean) -> Unit) {
        YRMiddleServiceManager.requestAsync("yrcx://yrpannelkit/ishavevalidpanel", params) { response ->
            callback(response != null && response.code == YRMiddleServiceResponse.CODE_OK &&
                    DataFormatUtil.parseParamAsBoolean(response.responsed, "isValid"))
        }
    }

    /**
     * The bundled panels of the types asked for in "panelList" (all of them when none is named):
     * each entry is the panel's PanelConst entry with its "type" (panel key).
     */
    fun queryPanelInfo(params: Map<String, Any?>?, appVersion: String, callback: (List<Map<String, Any>>) -> Unit) {
        loadPanelInfo(params, getPanelSource(), callback)
    }

    fun loadPanelInfo(params: Map<String, Any?>?, source: String, callback: (List<Map<String, Any>>) -> Unit) {
        val types = if (params?.containsKey("panelList") == true) DataFormatUtil.parseParamAsList<Any?>(params, "panelList").map { it.toString() } else panelKeyUiids.keys.toList()
        val list = mutableListOf<Map<String, Any>>()
        for (type in types) {
            val config = PanelConst.getPanelConfigs()[getUiid(type)] ?: continue
            list.add(config + mapOf("type" to type, "source" to source))
        }
        callback(list)
    }

    /**
     * Drops every unpacked panel held by the panel kit.
     */
    fun clearPanelCache() {
        YRMiddleServiceManager.requestAsync("yrcx://yrpannelkit/cleanallpannel", emptyMap<String, Any?>()) { response ->
            YRLog.d(TAG, "-->> clearPanelCache $response")
        }
    }
}

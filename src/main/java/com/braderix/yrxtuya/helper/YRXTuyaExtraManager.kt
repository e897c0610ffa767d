package com.braderix.yrxtuya.helper

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.topActivity
import com.dorbevo.common.utils.log.DorbevoLog
import com.dorbevo.home.tuya.widget.topToast
import com.calverex.smart.api.MicroContext
import com.calverex.smart.panel.ota.service.AbsOtaCallerService
import com.calverex.smart.panelcaller.api.AbsPanelCallerService
import com.braderix.yrxtuya.YRXTuyaManager
import com.braderix.yrxtuya.router.activity.RouterSettingActivity

object YRXTuyaExtraManager {
    val TAG: String = YRXTuyaExtraManager::class.java.simpleName

    /**
     * Makes a blocking request to the yrxtuya getinfo service. For example, a code 1000 reply
     * whose map holds homeId 42 gives 42, and any other code gives 0L.
     */
    fun getHomeId(): Long {
        val response = YRMiddleServiceManager.request("yrcx://yrxtuya/getinfo", emptyMap())
        YRLog.debug(TAG, "----->>getHomeId Long=$response")

        return if (response.code == 1000) {
            val result = response.responsed as Map<String,Any>
            YRLog.debug(TAG, "----->>getHomeId Long=${DataFormatUtil.parseParamAsLong(result, "homeId")}")
            DataFormatUtil.parseParamAsLong(result, "homeId")
        } else {
            0L
        }
    }

    fun openYRXTyPage(parameters: Map<String, Any>?, callback: (Boolean) -> Unit) {
        // Runs the IoT core init on every call, before any page is chosen.
        IotCoreInitHelper.initIotCoreManager()
        // A missing or unknown pageKey falls into else and reports false. Each known key reports
        // true right after its page is started, without waiting on the screen.
        when (DataFormatUtil.parseParamAsString(parameters, "pageKey")) {
            "ty_centre_select" -> {
                // currentActivity!! throws when no activity is tracked, so callback is never
                // reached.
                YRXTyExtraHelper.startPage(YRActivityManager.currentActivity!!, "com.dorbevo.home.tuya.scan.activity.ControlCenterActivity", bundleOf())
                callback(true)
                return
            }

            "ty_activate_page" -> {
                val data = DataFormatUtil.parseParamAsMap(parameters, "data")
                val ids = DataFormatUtil.parseParamAsList<String>(data, "ids")
                // The ids list from data becomes a String array under the key ids.
                YRXTyExtraHelper.startPage(topActivity, "com.dorbevo.home.tuya.device.activity.DeviceActivationActivity", bundleOf("ids" to ids.toTypedArray()))
                callback(true)
                return
            }

            "router_helper_page" -> {
                RouterSettingActivity.launchFromRN(YRXTuyaManager.getTopActivity())
                callback(true)
                return
            }

            "ty_add_home_page" -> {
                val data = DataFormatUtil.parseParamAsMap(parameters, "data")
                val type = DataFormatUtil.parseParamAsInt(data, "type")
                // Opens the home naming screen with home id 0L and no name, and passes type from
                // data as the extra argument.
                YRXTyExtraHelper.startPage(
                    YRActivityManager.currentActivity!!, "com.dorbevo.home.tuya.family.activity.NameHomeActivity",
                    bundleOf("INTENT_KEY_HOME_ID" to 0L, "INTENT_KEY_HOME_NAME" to null), type
                )
                callback(true)
            }

            "ty_add_device_select" -> {
                YRXTyExtraHelper.startPage(YRActivityManager.currentActivity!!, "com.dorbevo.home.tuya.scan.activity.TuYaDeviceAddSelectActivity", bundleOf()
                )
                callback(true)
            }

            else -> {
                callback(false)
            }
        }
    }
    /**
     * A missing service shows OPEN ERROR, and runCatching swallows any other failure.
     */
    fun goPanel(activity: Activity, deviceId: String) {
        runCatching {
            val service = MicroContext.getServiceManager()
                .findServiceByInterface(AbsPanelCallerService::class.java.name) as AbsPanelCallerService?
            service?.let {
                it.goPanelWithCheckAndTip(activity, deviceId)
            } ?: topActivity.topToast("OPEN ERROR")
        }


    }
    fun goFirmwareUpgrade(context: Context, deviceId: String) {
        val service = MicroContext.getServiceManager()
            .findServiceByInterface(AbsOtaCallerService::class.java.name) as AbsOtaCallerService?
        service?.let {
            if (service.isSupportUpgrade(deviceId)) {
                service.goFirmwareUpgrade(context, deviceId)
            } else {
                DorbevoLog.debug("-->> debug This device can not support ota")
            }
        }
    }
    /**
     * The callback gets true whenever the async reply arrives, whatever that reply contains.
     */
    fun gotoHome(callback: (Boolean) -> Unit) {
        val params = HashMap<String,Any>()
        params["pageKey"] = "home_page"
        params["data"] = HashMap<String,Any>()
        YRMiddleServiceManager.requestAsync("yrcx://yrxhome/open_page", params) {
            callback.invoke(true)
        }
    }
    /**
     * The caller's entries are copied first, so the action set next replaces any action key they
     * held. Null or empty parameters give a map holding only action.
     */
    fun openPanel(parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        val map = LinkedHashMap<String, Any>()
        if (parameters != null && parameters.isNotEmpty()) {
            map.putAll(parameters)
        }
        map["action"] = "open_panel"
        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/main_operation", map, listener)
    }
    /**
     * The callback may be null. It gets true only for a non-null reply with code 1000.
     */
    fun openSkillsRN(type: Int, callback: ((isSucceed: Boolean) -> Unit)?) {
        val params = LinkedHashMap<String, Any>()
        params["panel_key"] = "app_smart"
        params["params"] = mapOf("type" to type, "linkUrl" to "")
        this.openPanel(params) {
            callback?.invoke(it != null && it.code == 1000)
        }
    }
}

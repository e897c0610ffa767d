/*
 * Exposes app features to other modules through the middle-service layer, dispatching each call on
 * the protocol's "YRMiddleServiceFunctionName" value. Both the synchronous request and the
 * asynchronous requestAsync log the call and route it through dealMiddleEvent. The one exception
 * is "getpanelinfo", which is handled only on the async path. Listener callbacks from requestAsync
 * are posted through mainThread, and the orientation and bar switches act on whichever activity is
 * current when they run.
 */
package com.zalnorel.osaio

import android.app.Application
import android.content.Intent
import androidx.core.os.bundleOf
import com.zalnorel.osaio.controller.OrientationHelper
import com.zalnorel.osaio.test.TestPanelModelActivity
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dylanc.longan.topActivity
import com.dylanc.longan.mainThread
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.braderix.YRCXSDK

class YRDorbevoAppService: YRMiddleService() {

    /**
     * Branches are tried in order and each returns at once. A null protocol, or a name that
     * matches none of them, falls through to errorNoFunctionResponse.
     */
    private fun dealMiddleEvent(protocol: Map<String, String>?, parameters: Map<String, Any>?): YRMiddleServiceResponse<Any> {
        if (protocol?.get("YRMiddleServiceFunctionName") == "countrycode") {
            return okResponse(YRCXSDK.getUserPassword())
        }else if (protocol?.get("YRMiddleServiceFunctionName") == "routerhelper") {
            val map = linkedMapOf<String, String>()
            map["pageKey"] = "router_helper_page"
            // The open-page request is fire-and-forget: its callback only logs, and the caller
            // already gets okResponse(null) before any reply arrives.
            YRMiddleServiceManager.requestAsync("yrcx://yrxtuya/open_page", map) {
                YRLog.i(TAG, "---->>>open_page response=${it.toString()}")
            }
            return okResponse(null)
        }else if (protocol?.get("YRMiddleServiceFunctionName") == "openpanelpage") {
            topActivity.apply {
                val data = bundleOf()
                startActivity(Intent(topActivity, TestPanelModelActivity::class.java).putExtras(data))
            }
            return okResponse(null)
        }else if (protocol?.get("YRMiddleServiceFunctionName") == "getencryptionwifi") {
            return okResponse(YRDorbevoAppManager.getEncryptionWifi(parameters))
        }else if (protocol?.get("YRMiddleServiceFunctionName") == "setorientations") {
            // True enables sensor-driven rotation and false disables it. Either way the answer is
            // true, even when no current activity exists to register with.
            val allowRotate = DataFormatUtil.parseParamAsBoolean(parameters, "allowRotate")
            if (allowRotate) {
                YRActivityManager.getCurrentActivity()?.let {
                    OrientationHelper.registerRotationListener(it)
                }
            }else {
                OrientationHelper.disableListener()
            }
            return okResponse(true)
        }else if ((protocol?.get("YRMiddleServiceFunctionName") ?: "") == "hidebar") {
            val hide = DataFormatUtil.parseParamAsBoolean(parameters, "hide")
            // Window bar changes are posted to the main thread. The method returns true without
            // waiting, so the caller is not told whether an activity was found.
            mainThread {
                if (hide) {
                    val activity = YRActivityManager.getCurrentActivity()
                    if (activity != null) {
                        ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_BAR).fitsSystemWindows(false).init()
                    }
                } else {
                    val activity = YRActivityManager.getCurrentActivity()
                    if (activity != null) {
                        ImmersionBar.with(activity).hideBar(BarHide.FLAG_SHOW_BAR).fitsSystemWindows(true).init()
                    }
                }
            }
            return okResponse(true)
        }
        return errorNoFunctionResponse()
    }

    override fun registerSelf(application: Application?) {
        // The service is registered under the "yrnooieapp" key by class name; the application
        // argument is not used.
        YRMiddleServiceManager.registerServiceClass("yrnooieapp", YRDorbevoAppService::class.java.name, "Dorbevo APP 提供给其他模块的接口服务")
    }

    override fun request(protocol: Map<String, String>?, parameters: Map<String, Any>?): YRMiddleServiceResponse<Any>? {
        YRLog.d(TAG, "request url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")
        return dealMiddleEvent(protocol, parameters)
    }

    override fun requestAsync(protocol: Map<String, String>?, parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        YRLog.d(TAG, "requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")
        // "getpanelinfo" is handled only here. Sent through request, it would fall through
        // dealMiddleEvent to the no-function error.
        if (protocol?.get("YRMiddleServiceFunctionName") == "getpanelinfo") {
            YRDorbevoAppManager.getPanelInfo(parameters) {
                mainThread {
                    listener?.onCall(okResponse(it))
                }
            }
        }else {
            // Every other name is computed synchronously on the calling thread, and only the
            // listener delivery is moved to the main thread.
            val response = dealMiddleEvent(protocol, parameters)
            mainThread {
                listener?.onCall(response)
            }
        }
    }

    /**
     * No subscriptions are supported; each listener immediately receives the no-function error.
     */
    override fun listening(protocol: Map<String, String>?, lifeCycle: Any?, parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        listener?.onCall(errorNoFunctionResponse())
    }
}

/*
 * Serves the "yrxmultilive" middle service, which opens a multi-device live page or forwards
 * module operations. Synchronous requests, and async requests that are not module operations, go
 * through dealMiddleEvent. It reads pageKey and the nested data map, then starts
 * DorbevoMultiLiveActivity for "p2p_multi_page" or WebrtcMultiLiveActivity for
 * "webrtc_multi_page", passing the device list JSON and the 4G flag as extras. Async module
 * operations go to XMultiLiveController together with the listener. Listening is unsupported.
 */
package com.braderix.yrxmultilive

import android.app.Application
import android.content.Intent
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dylanc.longan.mainThread
import com.dorbevo.common.utils.configure.PhoneUtil
import com.braderix.yrxmultilive.controller.XMultiLiveController
import com.braderix.yrxmultilive.ui.activity.DorbevoMultiLiveActivity
import com.braderix.yrxmultilive.ui.activity.WebrtcMultiLiveActivity

class YRXMultiLive:YRMiddleService() {
    override fun request(protocol: Map<String, String>?, parameters: Map<String, Any>?): YRMiddleServiceResponse<*> {
        YRLog.i(TAG, "request url=" + protocol?.get("YRMiddleServiceProtocolURLName") + " parameters=" + parameters)

        // This runs on the caller's thread, so a synchronous open_page starts the activity from
        // whatever thread called request.
        return dealMiddleEvent(protocol,parameters)
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        YRLog.i(TAG, "requestAsync url=" + protocol?.get("YRMiddleServiceProtocolURLName") + " parameters=" + parameters)
        if(YRMiddleServiceUtil.checkServiceFunctionNameAssignable(YR_XMULTILIVE_FUN_MODULE_OPERATION, protocol)){
            // The listener is passed on and not called here, so any reply to a module operation
            // comes from XMultiLiveController.
            XMultiLiveController.moduleOperation(parameters, listener)
        }else{
            // The page is opened on the calling thread, and only delivery of the response is
            // posted to the main thread.
            val async = dealMiddleEvent(protocol, parameters)
            mainThread {
                listener?.onCall(async)
            }
        }
    }

    fun dealMiddleEvent(protocol: Map<String, String>?,
                        parameters: Map<String, Any>?):YRMiddleServiceResponse<*>{
        if(YRMiddleServiceUtil.checkServiceFunctionNameAssignable(YR_XMULTILIVE_FUN_OPEN_PAGE, protocol)){
            val pageKey = DataFormatUtil.parseParamAsString(parameters, YR_XMULTILIVE_KEY_PAGEKEY)
            val data = DataFormatUtil.parseParamAsMap(parameters, YR_XMULTILIVE_KEY_DATA)
            // Both values come from the nested data map, not from the top-level parameters.
            val deviceListJsonStr = DataFormatUtil.parseParamAsString(data, YR_XMULTILIVE_KEY_DEVICELISTJSONSTR)
            val isHave4gDevice = DataFormatUtil.parseParamAsBoolean(data, YR_XMULTILIVE_KEY_ISHAVE4GDEVICE)
            if(pageKey == "p2p_multi_page"){
                val topActivity = YRActivityManager.currentActivity
                // With no current activity nothing is started, but the branch still returns an ok
                // response.
                topActivity?.let {
                    val intent = Intent(topActivity, DorbevoMultiLiveActivity::class.java)
                    intent.putExtra("INTENT_KEY_DATA_PARAM_1",deviceListJsonStr)
                    intent.putExtra("INTENT_KEY_DATA_PARAM_2",isHave4gDevice)
                    topActivity.startActivity(intent)
                    // On these devices activity_theme_null replaces the default enter and exit
                    // animations, and the call must follow startActivity to apply to that
                    // transition.
                    if (PhoneUtil.isNoTransitionPhone() || XMultiLiveController.isSamsung_G9600()) {
                        topActivity.overridePendingTransition(
                            com.braderix.yrxmultilive.R.anim.activity_theme_null,
                            com.braderix.yrxmultilive.R.anim.activity_theme_null
                        )
                    }
                }
                return okResponse(null)
            }else if(pageKey == "webrtc_multi_page"){
                val topActivity = YRActivityManager.currentActivity
                topActivity?.let {
                    val intent = Intent(topActivity, WebrtcMultiLiveActivity::class.java)
                    intent.putExtra("INTENT_KEY_DATA_PARAM_1",deviceListJsonStr)
                    intent.putExtra("INTENT_KEY_DATA_PARAM_2",isHave4gDevice)
                    topActivity.startActivity(intent)
                    if (PhoneUtil.isNoTransitionPhone() || XMultiLiveController.isSamsung_G9600()) {
                        topActivity.overridePendingTransition(
                            com.braderix.yrxmultilive.R.anim.activity_theme_null,
                            com.braderix.yrxmultilive.R.anim.activity_theme_null
                        )
                    }
                }
                return okResponse(null)
            }
        }
        // Reached for any other function name, and for open_page with a pageKey that is missing or
        // not recognized.
        return errorNoFunctionResponse()
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        listener?.onCall(errorNoFunctionResponse());
    }

    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
            YR_MODULE_XMULTILIVE,
            YRXMultiLive::class.java.name, "multi live module"
        );
    }
}

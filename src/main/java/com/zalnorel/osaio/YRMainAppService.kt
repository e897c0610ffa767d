/*
 * Routes middle-service calls to YRMainAppController, YRCXSDK and UI helpers by matching the
 * function name carried in the protocol map. listening adds or removes event listeners, request
 * answers synchronously, and requestAsync answers through a listener, with most direct replies
 * posted via mainThread. Each dispatch is a when chain, so the first matching name wins and
 * unmatched names get errorNoFunctionResponse. registerSelf publishes the class under the
 * "yrmainapp" service name so the manager can route calls here.
 */
package com.zalnorel.osaio

import android.app.Application
import com.zalnorel.osaio.controller.OrientationHelper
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
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.braderix.YRCXSDK

class YRMainAppService: YRMiddleService() {

    override fun listening(
        protocol: MutableMap<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Listener calls use checkServiceAllFunctionNameAssignable, while request and requestAsync
        // use checkServiceFunctionNameAssignable.
        when {
            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("main_receive_event/add", protocol) -> {
                YRMainAppController.addMainReceiveEventListener(
                    protocol,
                    lifeCycle,
                    parameters,
                    listener
                )
            }

            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("main_receive_event/remove", protocol) -> {
                YRMainAppController.removeMainReceiveEventListener(
                    protocol,
                    lifeCycle,
                    parameters,
                    listener
                )
            }

            // The argument order differs from the main_receive_event calls above: parameters come
            // before lifeCycle here.
            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("deviceonchanged/add", protocol) -> {
                YRMainAppController.addMessageEventListener(
                    protocol,
                    parameters,
                    lifeCycle,
                    listener
                )
            }

            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("deviceonchanged/remove", protocol) -> {
                YRMainAppController.removeMessageEventListener(
                    protocol,
                    parameters,
                    lifeCycle,
                    listener
                )
            }

            else -> listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun request(
        protocol: MutableMap<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<*> {

        return when {
            // The controller's response is returned as is, while the other branches wrap their
            // result with okResponse.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("get_app_build_config", protocol) -> YRMainAppController.getAppInfo()

            // The same name is also handled in requestAsync, where the result is delivered through
            // replyListener instead of being returned.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("notifydeviceonchanged", protocol) -> {
                okResponse(YRMainAppController.triggerMessageEvent(parameters))
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getlocalpanelinfo", protocol) -> {
                okResponse(YRMainAppController.getPanelUiidInfo(parameters))
            }

            else -> errorNoFunctionResponse()
        }
    }

    override fun requestAsync(
        protocol: MutableMap<String, String>?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Parameters of the password call are not logged
        if (!YRMiddleServiceUtil.checkServiceFunctionNameAssignable("setpassword", protocol)) {
            YRLog.d(
                TAG,
                "requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters"
            )
        }

        when {
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("main_operation", protocol) -> {
                // Branches that hand the listener to the controller leave replying to it, and no
                // reply is sent from this method.
                YRMainAppController.dispatchAction(parameters, listener)
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("main_post_event", protocol) -> {
                YRMainAppController.invokeMainReceiveEvent(parameters, listener)
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("onbackpressed", protocol) -> {
                YRMainAppController.handleBackPress(listener)
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "setpassword",
                protocol
            ) -> {
                // The password is stored in the SDK before the history account is updated. A true
                // reply is always sent afterwards, since nothing here checks either result.
                val account = DataFormatUtil.parseParamAsString(parameters, "account")
                val password = DataFormatUtil.parseParamAsString(parameters, "password")
                YRCXSDK.setUserPassword(password)
                YRMainAppController.updateHistoryAccount(account)
                // The reply is posted with mainThread, like the other direct replies below.
                mainThread { listener?.onCall(okResponse(true)) }
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("showcache", protocol) -> {
                YRMainAppController.getCacheSize(listener)
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("clearcache", protocol) -> {
                YRMainAppController.clearCache(listener)
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("logout", protocol) -> {
                YRMainAppController.logout(listener)
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getidentifier", protocol) -> {
                mainThread {
                    // Replies with the token currently held by YRCXSDK.
                    listener?.onCall(okResponse(YRCXSDK.getToken()))
                }
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("notifydeviceonchanged", protocol) -> {
                YRMainAppController.replyListener(
                    listener,
                    okResponse(YRMainAppController.triggerMessageEvent(parameters))
                )
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("countrycode", protocol) -> {
                mainThread {
                    listener?.onCall(okResponse(YRCXSDK.getUserPassword()))
                }
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getpanelinfo", protocol) -> {
                // The controller callback may run on any thread, so each result list is wrapped
                // and posted to the main thread.
                YRMainAppController.getPanelInfo(parameters) {
                    mainThread { listener?.onCall(okResponse(it)) }
                }
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("setorientations", protocol) -> {
                val allowRotate = DataFormatUtil.parseParamAsBoolean(parameters, "allowRotate")
                // Enabling registers rotation only if a current activity exists, but the reply is
                // true either way.
                if (allowRotate) {
                    YRActivityManager.getCurrentActivity()?.let { OrientationHelper.registerRotationListener(it) }
                } else {
                    OrientationHelper.disableListener()
                }
                mainThread { listener?.onCall(okResponse(true)) }
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("routerhelper", protocol) -> {
                val param = mutableMapOf<String, Any>()
                param["pageKey"] = "router_helper_page"
                // The page is opened through another service, and its response is only logged.
                YRMiddleServiceManager.requestAsync("yrcx://yrxtuya/open_page", param) { response ->
                    YRLog.i(TAG, "---->>>open_page response=$response")
                }
                // The reply (null) is sent at once, without waiting for open_page to finish.
                mainThread { listener?.onCall(okResponse(null)) }
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("hidebar", protocol) -> {
                val hide = DataFormatUtil.parseParamAsBoolean(parameters, "hide")
                // The bar change runs on the main thread because ImmersionBar changes the activity
                // window.
                mainThread {
                    if (hide) {
                        YRActivityManager.getCurrentActivity()?.let {
                            // Hiding also turns off fitsSystemWindows, so content can extend into
                            // the bar area. Showing the bar restores it to true.
                            ImmersionBar.with(it).hideBar(BarHide.FLAG_HIDE_BAR).fitsSystemWindows(false).init()
                        }
                    } else {
                        YRActivityManager.getCurrentActivity()?.let {
                            ImmersionBar.with(it).hideBar(BarHide.FLAG_SHOW_BAR).fitsSystemWindows(true).init()
                        }
                    }
                }
                // The reply is posted in a separate mainThread block and does not depend on
                // whether an activity was found.
                mainThread { listener?.onCall(okResponse(true)) }
            }

            else -> {
                listener?.onCall(errorNoFunctionResponse())
            }
        }
    }

    override fun registerSelf(application: Application?) {
        // The application argument is not used, and registration only records the name, class name
        // and note.
        YRMiddleServiceManager.registerServiceClass(
            serviceName = "yrmainapp",
            serviceClass = YRMainAppService::class.java.name,
            serviceNote = "主工程服务"
        )
    }
}

/*
 * Routes calls from the middle-service layer, keyed by function name, to home-screen actions
 * handled by YRXHomeManager, YRHomeActivity or a Google Play rating test screen. `request` answers
 * at once with a response value. `requestAsync` answers later through a listener, mostly posted to
 * the main thread. `listening` checks for a lifeCycle value and then answers through a callback
 * passed inside the parameters, not through its listener.
 */
package com.braderix.yrxhome

import android.app.Application
import android.content.Intent
import androidx.core.os.bundleOf
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.mainThread
import com.dylanc.longan.topActivity
import com.braderix.yrxhome.test.GooglePlayRateTestActivity
import com.braderix.yrxhome.ui.activity.YRHomeActivity

class YRXHomeService : YRMiddleService() {

    override fun registerSelf(application: Application?) {
        // The manager gets the application before the class is registered under "yrxhome", so it
        // is ready before any call can be routed here.
        initMiddleService(application)
        YRMiddleServiceManager.registerServiceClass(
            "yrxhome",
            YRXHomeService::class.java.name,
            "YRIPCService"
        )
    }

    private fun initMiddleService(application: Application?) {
        YRXHomeManager.initApplication(application)
    }

    override fun request(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<*> {

        // Function names are tested in order and the first match wins; a missing or unknown name
        // falls through to errorNoFunctionResponse.
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("open_page", protocol)) {
            // 打开首页
            return okResponse(YRXHomeManager.openHome(parameters))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "query_time_info",
                protocol
            )
        ) {
            // 直接返回时间信息
            return okResponse(JsonConvertUtil.convertToJson(YRXHomeManager.queryTimeInfo()))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("openstore", protocol)) {
            // 打开商店页
            YRHomeActivity.start(5)
            // Returns true as soon as start(5) has been called, without any result from the opened
            // page.
            return okResponse(true)

        } else {
            return errorNoFunctionResponse()
        }
    }

    override fun requestAsync(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Every async call is logged at error level, with the URL read from the protocol map under
        // "YRMiddleServiceProtocolURLName".
        XLogHelper.e(
            javaClass.name,
            "-->> requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=${parameters}"
        )
        // 跳转到主页
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("open_page", protocol)) {
            // The result of openHome's callback is posted to the main thread before it reaches the
            // listener.
            YRXHomeManager.openHome(parameters) {
                mainThread {
                    listener?.onCall(okResponse(it))
                }
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "settabbar",
                protocol
            )) {
            // The listener is handed over as it is, so the manager must answer it.
            YRXHomeManager.showTabBar(parameters, listener)
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "onbackpressed",
                protocol
            )
        ) {
            YRXHomeManager.onBackPressedSupport(listener)
            // 打开评分测试页面
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "opengooglestorerate",
                protocol
            )
        ) {
            // The foremost activity is both the context and the launcher, so the test screen opens
            // on top of whatever is showing; its extras are an empty bundle.
            val activity = topActivity
            activity.startActivity(
                Intent(activity, GooglePlayRateTestActivity::class.java).putExtras(
                    bundleOf()
                )
            )
            mainThread {
                // The listener gets a null payload once the launch has been requested.
                listener?.onCall(okResponse(null))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("openstore", protocol)) {
            // 打开商店页
            YRHomeActivity.start(5)
            mainThread {
                listener?.onCall(okResponse(true))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "getsaveddata",
                protocol
            )
        ) {
            mainThread {
                // Unlike the other manager calls here, getSavedData itself runs on the main
                // thread.
                YRXHomeManager.getSavedData(parameters, listener)
            }
        } else {
            // This error is sent on the calling thread, not posted to the main thread.
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun listening(
        protocol: MutableMap<String, String>?,
        lifeCycle: Any?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Without a listener the method returns before logging anything.
        listener ?: return
        XLogHelper.info(
            javaClass.name,
            "listening url=${protocol?.get("YRMiddleServiceProtocolURLName")} lifeCycle=$lifeCycle parameters=$parameters"
        )
        lifeCycle ?: run {
            mainThread {
                listener.onCall(errorParametersResponse("lifeCycle参数丢失"))
            }
            return
        }
        // When lifeCycle is present, the listener passed in is never called; only the callback
        // under "scCallBack_" gets a reply, and that reply is always errorNoFunctionResponse.
        mainThread {
            val responseDone = errorNoFunctionResponse()
            invokeListenResponseScCallback(parameters, responseDone)
        }
    }

    /**
     * 调用参数中携带的回调 YRMiddleServiceListener.onCall 方法
     */
    private fun invokeListenResponseScCallback(
        parameters: MutableMap<String, Any>?,
        response: YRMiddleServiceResponse<Any>
    ) {
        val cb = parameters?.get("scCallBack_")
        // A missing key, or a value that is not a YRMiddleServiceListener, is ignored without any
        // response.
        if (cb is YRMiddleServiceListener) {
            cb.onCall(response)
        }
    }
}

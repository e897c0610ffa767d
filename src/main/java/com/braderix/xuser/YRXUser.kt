/*
 * Exposes the user module as a middle service: it registers itself under the name yrxuser and
 * routes incoming protocol requests to XUserController by function name. Synchronous requests
 * support only open_page. Asynchronous requests handle init, open_page, logout and
 * module_operation, passing the caller's listener through. Unknown functions get an error
 * response, either returned directly or delivered to the listener.
 */
package com.braderix.xuser

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.network.NetWorkManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.braderix.xuser.controller.XUserController

class YRXUser: YRMiddleService() {

    override fun registerSelf(application: Application?) {
        // Network broadcast receivers are registered before the class is recorded with the service
        // manager.
        initMidlleSerivce(application)
        YRMiddleServiceManager.registerServiceClass("yrxuser", YRXUser::class.java.name, "YRXUser")
    }


    override fun request(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<out Any> {
        YRLog.d(TAG, "request url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")
        return when{
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("open_page", protocol)->{
                // Null parameters become an empty map, so the controller never receives null, and
                // its result is wrapped as a success response.
                okResponse(XUserController.openPage(parameters.orEmpty()))
            }
          else->
                errorNoFunctionResponse()
        }
    }

    override fun requestAsync(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        YRLog.d(TAG, "requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")

        // Branches are checked in order and the first match wins. Matched branches hand the
        // listener to XUserController and do not call it here; only the fallback calls onCall
        // directly.
        when{
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("init", protocol)->{
                XUserController.handleLoginErrorReset(parameters.orEmpty(),listener)
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("open_page", protocol)->{
                XUserController.openPageCallback(parameters.orEmpty(),listener)
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("logout", protocol)->{
                XUserController.clearUserSession(parameters.orEmpty(),listener)
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("module_operation", protocol)->{
                XUserController.moduleOperation(parameters.orEmpty(),listener)
            }
            else->{
                // With a null listener, an unknown function is dropped without any signal to the
                // caller.
                listener?.onCall(errorNoFunctionResponse())
            }
        }
    }

    /**
     * The body is empty, so this method never calls a listener passed to it and registers nothing
     * for lifecycleKey.
     */
    override fun listening(
        protocol: MutableMap<String, String>?,
        lifecycleKey: Any?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {

    }

    private fun initMidlleSerivce(application: Application?) {

        NetWorkManager.registerBroadcastReceivers()
    }

}

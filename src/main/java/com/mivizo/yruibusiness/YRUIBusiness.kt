package com.mivizo.yruibusiness

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse

/**
 * The yruibusiness service: poptoview (parameter "vc", an activity class name) finishes the
 * activities above that activity when it is in the stack and answers {"result": found}.
 */
class YRUIBusiness : YRMiddleService()
{
    override fun registerSelf(application: Application?)
    {
        YRMiddleServiceManager.registerServiceClass("yruibusiness", YRUIBusiness::class.java.name, "UI business service")
    }

    override fun request(protocol: Map<String?, String?>?, parameters: Map<String?, Any?>?): YRMiddleServiceResponse<*>
    {
        return when (protocol?.get("YRMiddleServiceFunctionName"))
        {
            "poptoview" -> okResponse(YRUIBussinessManger.backToActivity(parameters))
            else -> errorNoFunctionResponse()
        }
    }

    override fun requestAsync(protocol: Map<String?, String?>?, parameters: Map<String?, Any?>?, listener: YRMiddleServiceListener?)
    {
        listener?.onCall(request(protocol, parameters))
    }
}

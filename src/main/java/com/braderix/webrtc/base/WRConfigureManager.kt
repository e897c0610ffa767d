/*
 * Reads app build settings by sending a synchronous middle-service request to the main app;
 * versionName and versionCode repeat that request on every access, and sdkVersion returns
 * YRCXSDK.getToken().
 */
package com.braderix.webrtc.base

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.braderix.YRCXSDK

object WRConfigureManager {
    fun getAppBuildConfig():Map<*,*>?{
        val response = YRMiddleServiceManager.request("yrcx://yrmainapp/get_app_build_config", emptyMap())
        // Only code 1000 with a Map payload counts; a null response, any other code or a non-map
        // payload yields null.
        return if(response != null && response.code == 1000){
            (response.responsed as? Map<*,*>)
        }else{
            null
        }
    }

    val versionName:String?
        get() =DataFormatUtil.parseParamAsString(getAppBuildConfig(), "version_name")
    val versionCode:String?
        get() =DataFormatUtil.parseParamAsString(getAppBuildConfig(), "version_code")
    val sdkVersion:String?
        get() =YRCXSDK.getToken()
}

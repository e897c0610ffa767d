/*
 * Registers under the yrskills name and serves the calls the middle service manager routes to it,
 * chosen by the function name in the protocol map. Synchronous requests classify a link URL by
 * path as an Alexa (2) or Google (3) skill type. Async loadpannel and openpage both ask the panel
 * kit to load a bundled YRSkills panel, passing the caller's type and link as JSON init params.
 * loadpannel only reports success, while openpage expects an Intent back and starts it. Progress
 * listener add/remove calls pass through to the panel kit, and async results reach the caller's
 * listener on the main thread.
 */
package com.mivizo.yrlink

import android.app.Application
import android.content.Intent
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.dylanc.longan.application
import com.dylanc.longan.mainThread

class YRSkills : YRMiddleService() {
    /**
     * Keys for the map sent to the panel kit's loadpannel; the same map also carries moduleName,
     * md5, jsbundlemd5 and isReturnVC under literal keys.
     */
    val INTENT_KEY_URL = "url"
    val INTENT_KEY_UIID = "uiid" // 面板的uuid，没有找到为哪里可以看到
    val INTENT_KEY_UIID_VERSION = "version" // 面板的版本
    val INTENT_KEY_PARAMS = "initParams"


    /**
     * Values returned by getlinkurltype; the value 2 is also the type AuthActivity passes to
     * openpage.
     */
    val SKILL_TYPE_ALEXA = 2
    val SKILL_TYPE_GOOGLE = 3

    override fun request(
        protocol: Map<String?, String?>?,
        parameters: Map<String?, Any?>?
    ): YRMiddleServiceResponse<*> {
        return dealMiddleEvent(protocol, parameters)
    }

    private fun dealMiddleEvent(
        protocol: Map<String?, String?>?,
        parameters: Map<String?, Any?>?
    ): YRMiddleServiceResponse<*> {
        val middleFunctionName = protocol?.get("YRMiddleServiceFunctionName")
        // /dorbevo/ is tested before /google/, so a URL containing both, such as
        // .../dorbevo/google/..., yields 2; a null or unmatched linkUrl yields a parameter error.
        if ("getlinkurltype" == middleFunctionName ) {
            val linkUrl = DataFormatUtil.parseString(parameters?.get("linkUrl"))
            if (linkUrl != null && linkUrl.contains("/dorbevo/")) {
                return okResponse(SKILL_TYPE_ALEXA)
            } else if (linkUrl != null && linkUrl.contains("/google/")) {
                return okResponse(SKILL_TYPE_GOOGLE)
            } else {
                return errorParametersResponse("linkUrl error")
            }
        }
        // Any other function name, including a null protocol, gets a no-function error.
        return errorNoFunctionResponse()
    }

    override fun listening(
        protocol: Map<String?, String?>?,
        lifeCycle: Any?, parameters: Map<String?, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // Function and sub-function must both match; the call is reissued to the panel kit with
        // the same lifecycle, parameters and listener, so callbacks come from the panel kit
        // directly.
        if ("add" == protocol?.get("YRMiddleServiceFunctionName") && "progress"==protocol?.get("YRMiddleServiceSubFunctionName")) {
            YRMiddleServiceManager.listening(
                "yrcx://yrpannelkit/add/progress",
                lifeCycle,
                parameters,
                listener
            )
        }else if ("remove" == protocol?.get("YRMiddleServiceFunctionName") && "progress"==protocol?.get("YRMiddleServiceSubFunctionName")) {
            YRMiddleServiceManager.listening(
                "yrcx://yrpannelkit/remove/progress",
                lifeCycle,
                parameters,
                listener
            )
        }
        else if (listener != null) {
            listener.onCall(errorNoFunctionResponse())
        }
    }

    override fun requestAsync(
        protocol: Map<String?, String?>?,
        parameters: Map<String?, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // Both load paths return here, so they never reach dealMiddleEvent and deliver their own
        // results.
        if ("loadpannel" == protocol?.get("YRMiddleServiceFunctionName")) {
            loadpannel(true, parameters, listener)
            return
        }else if ("openpage" == protocol?.get("YRMiddleServiceFunctionName")) {
            loadpannel(false, parameters, listener)
            return
        }
        // Other functions fall back to the synchronous handler, with its result posted to the main
        // thread.
        val response = dealMiddleEvent(protocol, parameters)
        mainThread {
            if (listener != null) {
                listener.onCall(response)
            }
        }
    }

    fun loadpannel(
        isReturnVC: Boolean,
        parameters: Map<String?, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        val type = DataFormatUtil.parseInt(parameters?.get("type"))
        val linkUrl = DataFormatUtil.parseString(parameters?.get("linkUrl"))

        val loadInterfaceMap = HashMap<String, Any?>()
        // The panel source, identity, version and checksums are fixed; only the init params and
        // isReturnVC vary per call.
        loadInterfaceMap[INTENT_KEY_URL] = "assets://YRSkills.zip"
        loadInterfaceMap[INTENT_KEY_UIID] = "YRSkills"
        loadInterfaceMap["moduleName"] = "YRSkills"
        loadInterfaceMap[INTENT_KEY_UIID_VERSION] = "2.0.2"
        loadInterfaceMap["md5"] = "f2dbf32ea4d509dc7be6a3172acd48d7"
        loadInterfaceMap["jsbundlemd5"] = "098396ef3ba38b1fdffd74eff818a88e"
        loadInterfaceMap[INTENT_KEY_PARAMS] = getInitParams(type, linkUrl)
        loadInterfaceMap["isReturnVC"] = isReturnVC
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrpannelkit/loadpannel",
            loadInterfaceMap
        ) {
            // A null reply or any code other than CODE_OK becomes a parameter error carrying the
            // panel kit's message, or an empty one when the reply is null.
            if (it == null || it.code != YRMiddleServiceResponse.CODE_OK) {
                mainThread {
                    listener?.onCall(
                        errorParametersResponse(
                            "\u62c9\u53d6\u9762\u677f\u5931\u8d25:" + (if (it == null)  "" else it.errorMsg)
                        )
                    )
                }
            } else {
                // With isReturnVC set, success is reported without reading the reply's data.
                if (isReturnVC) {
                    mainThread {
                        listener?.onCall(okResponse("success"))
                    }
                } else {
                    // For openpage the reply must be a map whose data entry is an Intent; any
                    // other shape is reported as one of two errors.
                    val responsed = it.responsed
                    if (responsed != null && responsed is Map<*, *>) {
                        val data = responsed["data"]
                        if (data is Intent) {
                            val intent = data
                            // NEW_TASK is needed because the start goes through the application
                            // context instead of an activity; this assignment also replaces any
                            // flags already on the intent.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            application.startActivity(intent)
                            mainThread {
                                listener?.onCall(okResponse("success"))
                            }
                        } else {
                            mainThread {
                                listener?.onCall(
                                    errorParametersResponse("\u6253\u5f00Intent\u9519\u8bef:\u6570\u636e\u4e3aintent\u51fa\u9519")
                                )
                            }
                        }
                    } else {
                        mainThread {
                            listener?.onCall(errorParametersResponse("\u6253\u5f00Intent\u9519\u8bef:responsed\u51fa\u9519"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Serialises type and linkUrl into a JSON string, e.g. type 2 with a link L gives an object
     * holding type 2 and linkUrl L, which the panel receives as its init params.
     */
    private fun getInitParams(type: Int, linkUrl: String?): String {
        val initParams = HashMap<String, Any?>()
        initParams["type"] = type
        initParams["linkUrl"] = linkUrl
        return JsonConvertUtil.convertToJson(initParams).toString()
    }

    /**
     * Only the service name, class name and a description are registered; the application argument
     * is not used.
     */
    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
            "yrskills",
            YRSkills::class.java.name,
            "RN YRSkills\u670d\u52a1\u7ec4\u4ef6"
        )
    }

}

/*
 * Exposes file and content encoding and decoding, JPEG decoding and a security check as a middle
 * service. registerSelf registers the class under the name yrsecurityservice and hands a YRNative
 * built from the application to SecurityEncryptHelper. Each call carries a function name in the
 * protocol map, and listening, request and requestAsync test names in order. A match forwards the
 * parameters to SecurityServiceController and wraps the outcome with okResponse, while no match
 * yields errorNoFunctionResponse. request answers directly; listening and requestAsync deliver
 * through the listener.
 */
package com.braderix.security.service

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.braderix.security.jni.YRNative
import com.braderix.security.service.controller.SecurityEncryptHelper
import com.braderix.security.service.controller.SecurityServiceController

class YRSecurityService : YRMiddleService() {
    /**
     * Main-looper handler; decode_jpeg results are posted through it before they reach the
     * listener.
     */
    val handle: Handler = Handler(Looper.getMainLooper())

    /**
     * Handles the file operations. Each result reaches the listener only when the controller
     * invokes its callback, and a null listener silently drops it.
     */
    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        val checkUtil = YRMiddleServiceUtil
        when {
            checkUtil.checkServiceFunctionNameAssignable("decode_file", protocol) -> {
                SecurityServiceController.decodeFile(parameters) { result ->
                    listener?.onCall(okResponse(result))
                }
            }
            checkUtil.checkServiceFunctionNameAssignable("encode_file", protocol) -> {
                SecurityServiceController.encodeFile(parameters) { result ->
                    listener?.onCall(okResponse(result))
                }
            }
            checkUtil.checkServiceFunctionNameAssignable("decode_file_to_stream", protocol) -> {
                SecurityServiceController.decodeFileToStream(parameters, true) { result ->
                    listener?.onCall(okResponse(result))
                }
            }
            checkUtil.checkServiceFunctionNameAssignable("encode_file_to_stream", protocol) -> {
                SecurityServiceController.encodeFileToStream(parameters, true) { result ->
                    listener?.onCall(okResponse(result))
                }
            }
            checkUtil.checkServiceFunctionNameAssignable("encode_file_from_content", protocol) -> {
                SecurityServiceController.encodeFileFromContent(parameters) { result ->
                    listener?.onCall(okResponse(result))
                }
            }
            else -> {
                listener?.onCall(errorNoFunctionResponse())
            }
        }
    }

    /**
     * Registration comes before initMiddleService, so the service is listed even when the
     * application is null and no native helper gets installed.
     */
    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
            "yrsecurityservice",
            YRSecurityService::class.java.name,
            "yr security module"
        )
        initMiddleService(application)
    }

    /**
     * On this synchronous path the controller's return value is wrapped and returned at once. It
     * recognises different names from requestAsync, so decode_jpeg or runSecurityCheck sent here
     * get the no-function error.
     */
    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<*> {
        val checkUtil = YRMiddleServiceUtil
        return when {
            checkUtil.checkServiceFunctionNameAssignable("decode_content", protocol) -> {
                val result = SecurityServiceController.decodeContent(parameters)
                okResponse(result)
            }
            checkUtil.checkServiceFunctionNameAssignable("encode_content", protocol) -> {
                val result = SecurityServiceController.encodeContent(parameters)
                okResponse(result)
            }
            checkUtil.checkServiceFunctionNameAssignable("getSecurityResult", protocol) -> {
                val result = SecurityServiceController.getSecurityResult(parameters)
                okResponse(result)
            }
            else -> {
                errorNoFunctionResponse()
            }
        }
    }

    /**
     * decode_content and encode_content run on the calling thread and call the listener before
     * returning; decode_jpeg replies later, from its callback.
     */
    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        val checkUtil = YRMiddleServiceUtil
        when {
            checkUtil.checkServiceFunctionNameAssignable("decode_content", protocol) -> {
                val result = SecurityServiceController.decodeContent(parameters)
                listener?.onCall(okResponse(result))
            }
            checkUtil.checkServiceFunctionNameAssignable("encode_content", protocol) -> {
                val result = SecurityServiceController.encodeContent(parameters)
                listener?.onCall(okResponse(result))
            }
            checkUtil.checkServiceFunctionNameAssignable("decode_jpeg", protocol) -> {
                SecurityServiceController.decodeJpeg(parameters) { result, src, dest ->
                    // Deliver the decode result on the main thread
                    handle.post {
                        notifyResult(listener, result, src, dest)
                    }
                }
            }
            // The listener gets true right after runSecurityCheck returns. The callback is empty,
            // so whatever the check reports is not passed on.
            checkUtil.checkServiceFunctionNameAssignable("runSecurityCheck", protocol) -> {
                SecurityServiceController.runSecurityCheck(parameters) { }
                listener?.onCall(okResponse(true))
            }
            else -> {
                listener?.onCall(errorNoFunctionResponse())
            }
        }
    }

    /**
     * Packs the decode outcome and its source and destination paths into one map, e.g.
     * {result=true, src=a.jpg, dest=b.jpg}.
     */
    private fun notifyResult(
        listener: YRMiddleServiceListener?,
        result: Boolean,
        src: String,
        dest: String
    ) {
        listener?.onCall(okResponse(mapOf(
            "result" to result,
            "src" to src,
            "dest" to dest
        )))
    }

    /**
     * With a null application no YRNative is created and SecurityEncryptHelper is left untouched.
     */
    private fun initMiddleService(application: Application?) {
        application?.let {
            SecurityEncryptHelper.setNative(YRNative(it))
        }
    }
}

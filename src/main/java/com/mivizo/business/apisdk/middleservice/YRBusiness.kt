/*
 * Routes middle-service calls to the cloud API. setparamters updates the ApiManager environment,
 * stores it through YRBusinessParams and pushes the new values to every registered listener.
 * Network calls build headers from the parameters, run the request in an IO coroutine and always
 * answer on the main thread. Parameter listeners live in a companion map shared by all instances,
 * keyed by lifeCycle or, when there is none, by the listener itself.
 */
package com.mivizo.business.apisdk.middleservice

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.business.apisdk.ApiManager
import com.mivizo.business.apisdk.utils.YRApiSdkUtil
import com.mivizo.logger.YRLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Middle service "yrbusiness", the app's gateway to its cloud API:
 * - setparamters (sync): merges the given parameters (base urls, app credentials, tokens...) into
 *   the API environment, keeps them, and tells the listenparames listeners;
 * - network/get, network/post (async): requests `path` on the host named by `hostTag`, signed as
 *   `signType` says, and answers code 1000 with responsed = JSON {httpCode, msg, data}, where data
 *   is the server's reply ({code, message, data}); a request that got no reply answers
 *   httpCode -100;
 * - listenparames/add|remove (listening).
 */
class YRBusiness : YRMiddleService() {

    companion object {
        private const val TAG = "YRBusiness"
        /**
         * SupervisorJob keeps one failed request from cancelling the others. This scope is never
         * cancelled, so a request runs on after its caller is gone.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Shared by every YRBusiness instance, and every access is synchronized on the map itself.
         */
        private val paramsListeners = mutableMapOf<Any, YRMiddleServiceListener>()
    }

    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass("yrbusiness", YRBusiness::class.java.name, "业务网络请求")
    }

    override fun request(protocol: MutableMap<String, String>?, parameters: MutableMap<String, Any>?): YRMiddleServiceResponse<*> {
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("setparamters", protocol)) {
            // Null values are dropped before they reach the environment, the store and the
            // listeners.
            val params = parameters.orEmpty().filterValues { it != null }
            ApiManager.updateEnvMap(params)
            YRBusinessParams.save()
            // Listeners are copied under the lock and called outside it, so a listener may add or
            // remove listeners while it is being called.
            synchronized(paramsListeners) { paramsListeners.values.toList() }.forEach { it.onCall(okResponse(params)) }
            return okResponse(true)
        }
        return errorNoFunctionResponse()
    }

    override fun requestAsync(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Any other name, including setparamters, falls through to the synchronous request, and
        // its result is sent to the listener.
        when {
            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("network/get", protocol) -> network(false, parameters, listener)
            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("network/post", protocol) -> network(true, parameters, listener)
            else -> listener?.onCall(request(protocol, parameters))
        }
    }

    override fun listening(
        protocol: MutableMap<String, String>?,
        lifeCycle: Any?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // With neither lifeCycle nor listener, nothing happens and no answer is sent. Remove must
        // use the same key that add used.
        val key = lifeCycle ?: listener ?: return
        when {
            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("listenparames/add", protocol) -> {
                // A second add with the same key replaces the earlier listener. The new listener
                // immediately gets the current environment.
                listener?.let { synchronized(paramsListeners) { paramsListeners[key] = it } }
                listener?.onCall(okResponse(ApiManager.getEnvMap()))
            }
            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("listenparames/remove", protocol) -> {
                synchronized(paramsListeners) { paramsListeners.remove(key) }
                listener?.onCall(okResponse(true))
            }
            else -> listener?.onCall(errorNoFunctionResponse())
        }
    }

    private fun network(isPost: Boolean, params: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        // An empty path answers the parameters error, and no request is sent.
        val path = YRBusinessUtil.parseParamForUrl(params)
        if (path.isEmpty()) {
            listener?.onCall(errorParametersResponse("path is empty"))
            return
        }
        val headers = YRBusinessUtil.parseParamForHeaders(params).toMutableMap()
        // The BaseUrlName and ApiSignType headers are derived from hostTag, signType and path. A
        // timeout header is added only when the timeout is positive.
        headers["BaseUrlName"] = YRApiSdkUtil.createApiBaseUrlName(YRBusinessUtil.parseParamForHostTag(params), path)
        headers["ApiSignType"] = YRApiSdkUtil.createApiSignType(YRBusinessUtil.parseParamForSignType(params), path)
        YRBusinessUtil.parseParamForTimeout(params).takeIf { it > 0 }?.let { headers["timeout"] = "$it" }
        scope.launch {
            val responsed = try {
                val service = ApiManager.getApiRequestService()
                // first() takes the first body the request flow emits.
                val body: ResponseBody? = if (isPost) {
                    service.post(path, headers, YRApiSdkUtil.createRequestBody(YRBusinessUtil.parseParamForParams(params))).first()
                } else {
                    service.get(path, headers, YRBusinessUtil.parseParamForParamsGet(params)).first()
                }
                // Example: the reply {"code":1,"message":"ok","data":{}} becomes
                // {"httpCode":200,"msg":"","data":{"code":1,"message":"ok","data":{}}}. A reply
                // that fails to parse leaves data null, but httpCode is still 200.
                val text = body?.string().orEmpty()
                val data = try {
                    JsonParser.parseString(text)
                } catch (e: Exception) {
                    null
                }
                Gson().toJson(mapOf("httpCode" to 200, "msg" to "", "data" to data))
            } catch (e: Exception) {
                YRLog.e(TAG, "-->> network $path failed: $e")
                // Any thrown error, whether a failed HTTP status or no reply at all, is turned by
                // convertResponseModel into httpCode, msg and data.
                val model = YRApiSdkUtil.convertResponseModel(e)
                Gson().toJson(mapOf("httpCode" to model.httpCode, "msg" to model.msg, "data" to model.data))
            }
            // Success and failure both arrive as okResponse; only httpCode inside the JSON tells
            // them apart.
            mainHandler.post { listener?.onCall(okResponse(responsed)) }
        }
    }
}

package com.mivizo.base.middleservice

import com.mivizo.logger.YRLog
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

/**
 * The in-app bus. Modules register their YRMiddleService class under a service name, and callers
 * reach it with `yrcx://<service>/<function>[/<sub function>][?key=value&...]` URLs. The manager
 * creates one instance per service on first use (and calls its configurationInitialization), then
 * hands it the protocol map and the parameters. Query values of the URL are added to the
 * parameters; a parameter passed in the map wins over a query value of the same key. An unknown
 * service, or a URL that is not a yrcx:// URL, gets an error response.
 */
object YRMiddleServiceManager {

    private const val TAG = "YRMiddleServiceManager"
    private const val SCHEME = "yrcx://"
    const val PROTOCOL_URL_NAME = "YRMiddleServiceProtocolURLName"
    const val FUNCTION_NAME = "YRMiddleServiceFunctionName"
    const val SUB_FUNCTION_NAME = "YRMiddleServiceSubFunctionName"

    private val serviceClasses = ConcurrentHashMap<String, String>()
    private val services = ConcurrentHashMap<String, YRMiddleService>()

    @JvmStatic
    fun registerServiceClass(serviceName: String, serviceClass: String, serviceNote: String) {
        // A service name that moves to another class drops the instance of the old class.
        if (serviceClasses.put(serviceName, serviceClass) != serviceClass) {
            services.remove(serviceName)
        }
        YRLog.i(TAG, "-->> registerServiceClass $serviceName $serviceClass $serviceNote")
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun request(middleService: String, params: Map<out String?, Any?>?): YRMiddleServiceResponse<Any?> {
        val call = parse(middleService, params)
            ?: return errorUrlResponse(middleService) as YRMiddleServiceResponse<Any?>
        val service = obtainService(call.serviceName)
            ?: return errorNoServiceResponse(call.serviceName) as YRMiddleServiceResponse<Any?>
        return (service.request(call.protocol, call.parameters)
            ?: YRMiddleService.errorNoFunctionResponse()) as YRMiddleServiceResponse<Any?>
    }

    @JvmStatic
    fun requestAsync(
        middleService: String,
        params: Map<out String?, Any?>?,
        listener: YRMiddleServiceListener? = null
    ) {
        val call = parse(middleService, params) ?: run {
            listener?.onCall(errorUrlResponse(middleService))
            return
        }
        val service = obtainService(call.serviceName) ?: run {
            listener?.onCall(errorNoServiceResponse(call.serviceName))
            return
        }
        service.requestAsync(call.protocol, call.parameters, listener)
    }

    /**
     * Adds or removes a listener (the URL says which, e.g. `yrcx://yrpannelkit/add/progress` or
     * `yrcx://yrwebsocket/receivemsg/remove`); tObject is the owner the service keys it by.
     */
    @JvmStatic
    fun listening(
        middleService: String,
        tObject: Any?,
        params: Map<out String?, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        val call = parse(middleService, params) ?: run {
            listener?.onCall(errorUrlResponse(middleService))
            return
        }
        val service = obtainService(call.serviceName) ?: run {
            listener?.onCall(errorNoServiceResponse(call.serviceName))
            return
        }
        service.listening(call.protocol, tObject, call.parameters, listener)
    }

    private fun obtainService(serviceName: String): YRMiddleService? {
        services[serviceName]?.let { return it }
        synchronized(services) {
            services[serviceName]?.let { return it }
            val className = serviceClasses[serviceName] ?: return null
            val service = try {
                Class.forName(className).getDeclaredConstructor().newInstance() as YRMiddleService
            } catch (e: Exception) {
                YRLog.e(TAG, "-->> obtainService $serviceName $className failed: $e")
                return null
            }
            service.configurationInitialization()
            services[serviceName] = service
            return service
        }
    }

    private class Call(
        val serviceName: String,
        val protocol: MutableMap<String, String>,
        val parameters: Map<String, Any?>
    )

    @Suppress("UNCHECKED_CAST")
    private fun parse(url: String, params: Map<out String?, Any?>?): Call? {
        if (!url.startsWith(SCHEME, ignoreCase = true)) {
            return null
        }
        val address = url.substring(SCHEME.length)
        val segments = address.substringBefore('?').split('/').filter { it.isNotEmpty() }
        val serviceName = segments.firstOrNull() ?: return null
        val protocol = hashMapOf(
            PROTOCOL_URL_NAME to url,
            FUNCTION_NAME to segments.getOrElse(1) { "" }
        )
        if (segments.size > 2) {
            protocol[SUB_FUNCTION_NAME] = segments.drop(2).joinToString("/")
        }
        val query = address.substringAfter('?', "")
        val parameters = if (query.isEmpty()) {
            params ?: emptyMap()
        } else {
            HashMap<String?, Any?>().apply {
                query.split('&').filter { it.isNotEmpty() }.forEach {
                    put(decode(it.substringBefore('=')), decode(it.substringAfter('=', "")))
                }
                params?.let { putAll(it) }
            }
        }
        return Call(serviceName, protocol, parameters as Map<String, Any?>)
    }

    private fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")

    private fun errorUrlResponse(url: String) =
        YRMiddleService.errorParametersResponse("not a yrcx:// url: $url")

    private fun errorNoServiceResponse(serviceName: String) = YRMiddleServiceResponse<Any?>(
        YRMiddleServiceResponse.CODE_ERROR_NO_SERVICE, null, "no service: $serviceName"
    )
}

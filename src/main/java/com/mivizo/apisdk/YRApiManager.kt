/*
 * init builds one Retrofit instance, and later calls to setupRequestService create service proxies
 * from it. Calling setupRequestService before init throws IllegalStateException, and a later init
 * affects only services created after it. Each request passes through one interceptor. It lets the
 * request proxy adjust the chain and the request, strips two internal headers so the server never
 * receives them, and shows the response text to the response proxy.
 */
package com.mivizo.apisdk

import com.mivizo.apisdk.api.IYRApiRequest
import com.mivizo.apisdk.client.proxy.AbstractInterceptRequestProxy
import com.mivizo.apisdk.client.proxy.AbstractInterceptResponseProxy
import com.mivizo.apisdk.retrofit.adapter.FlowCallAdapterFactory
import com.mivizo.apisdk.retrofit.adapter.GsonBodyConverterFactory
import com.mivizo.business.apisdk.client.proxy.YROkHttpHelper
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import retrofit2.Retrofit

/**
 * The API client: Retrofit on the app's OkHttp client, with the app's request and response
 * proxies and DNS. Services return Flow<T> (see FlowCallAdapterFactory).
 */
object YRApiManager {

    /** Base url used while the configured one is not an http(s) url. */
    private const val UNSET_BASE_URL = "http://localhost/"

    private var retrofit: Retrofit? = null

    fun init(
        baseUrl: String,
        requestProxy: AbstractInterceptRequestProxy,
        responseProxy: AbstractInterceptResponseProxy,
        dns: Dns,
        debug: Boolean
    ) {
        val client = YROkHttpHelper.getOkHttpClient().newBuilder()
            .dns(dns)
            .addInterceptor(Interceptor { chain ->
                val processed = requestProxy.processChain(chain)
                var request = processed.request()
                // The BaseUrlName header picks the base url. A null result from either hook keeps
                // the request as it was.
                request = requestProxy.convertRequest(request.header("BaseUrlName"), request) ?: request
                request = requestProxy.processRequest(request) ?: request
                request = request.newBuilder().removeHeader("BaseUrlName").removeHeader("ApiSignType").build()
                val response = processed.proceed(request)
                try {
                    // peekBody copies the whole body into memory and leaves the original unread
                    // for Retrofit. If the proxy throws, the exception is printed and the response
                    // is still returned.
                    responseProxy.onReturnResponseContent(response.peekBody(Long.MAX_VALUE).string())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                response
            })
            .build()
        // Retrofit rejects a base url without a trailing slash, so a path ending in /v1 becomes
        // /v1/.
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        // A malformed or non-http(s) url parses to null and falls back to the placeholder, so init
        // does not throw here.
        retrofit = Retrofit.Builder()
            .baseUrl(url.toHttpUrlOrNull() ?: UNSET_BASE_URL.toHttpUrlOrNull()!!)
            .client(client)
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addConverterFactory(GsonBodyConverterFactory())
            .build()
    }

    private fun requireRetrofit(): Retrofit =
        retrofit ?: throw IllegalStateException("YRApiManager.init has not been called")

    fun setupRequestService(): IYRApiRequest = requireRetrofit().create(IYRApiRequest::class.java)

    fun <T> setupRequestService(serviceClass: Class<T>): T = requireRetrofit().create(serviceClass)
}

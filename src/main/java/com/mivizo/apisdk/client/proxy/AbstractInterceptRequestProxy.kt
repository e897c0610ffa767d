package com.mivizo.apisdk.client.proxy

import okhttp3.Interceptor
import okhttp3.Request

/**
 * Hooks of the API client on each outgoing request: the chain (timeouts), the base url named by
 * the request's BaseUrlName header, and the request itself (signing headers).
 */
abstract class AbstractInterceptRequestProxy {
    abstract fun processChain(chain: Interceptor.Chain): Interceptor.Chain

    abstract fun convertRequest(baseUrlName: String?, request: Request?): Request?

    abstract fun processRequest(request: Request?): Request?
}

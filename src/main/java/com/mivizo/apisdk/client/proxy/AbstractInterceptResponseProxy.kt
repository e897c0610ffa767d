package com.mivizo.apisdk.client.proxy

/**
 * Hook of the API client on each response body (as text).
 */
abstract class AbstractInterceptResponseProxy {
    abstract fun onReturnResponseContent(respContent: String)
}

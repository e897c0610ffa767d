/*
 * Builds OkHttp clients for WebSocket connections from a model's timing settings, with full body
 * logging and DNS resolved through YRHttpDns.
 */
package com.braderix.websocket.wswraper

import com.braderix.websocket.dns.YRHttpDns
import com.braderix.websocket.dns.proxy.YRWsDnsProxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object WsOkHttpManager {
    fun createClient(model: WsOkHttpClientModel): OkHttpClient {
        // Each call sets a new YRWsDnsProxy on the shared YRHttpDns object before the client is
        // built.
        YRHttpDns.proxy = YRWsDnsProxy()
        return OkHttpClient.Builder()
            .connectTimeout(model.connectTimeout, TimeUnit.MILLISECONDS)
            .pingInterval(model.pingInterval, TimeUnit.MILLISECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
            .dns(YRHttpDns)
            .build();
    }
}

fun WsConnectionModel.toClientModel(): WsOkHttpClientModel {
    return WsOkHttpClientModel(
        connectTimeout = this.connectTimeout,
        pingInterval = this.pingInterval
    )
}

fun WsConnectionModel.isValid(): Boolean {
    // A model is usable only when both identifier and url are non-empty; timeouts and retry values
    // are not checked.
    return identifier.isNotEmpty() && url.isNotEmpty()
}

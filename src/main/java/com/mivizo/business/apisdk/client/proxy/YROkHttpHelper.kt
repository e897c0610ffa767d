/*
 * Holds one shared OkHttpClient, built once in init when the object is first used. Its builder
 * gets 10-second connect, read and write timeouts, retry on connection failure, a logging
 * interceptor, and the socket factory and trust manager from SSLSocketClient. The client is built
 * at the end of init, so later calls to the setup methods change only the builder. getOkHttpClient
 * keeps returning that first client, and changes show up only in clients built later by
 * createOkHttpClient.
 */
package com.mivizo.business.apisdk.client.proxy

import com.mivizo.apisdk.httpclient.ihsanbal.logging.Level
import com.mivizo.apisdk.httpclient.ihsanbal.logging.LoggingInterceptor
import com.mivizo.apisdk.httpclient.ssl.SSLSocketClient
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier

object YROkHttpHelper {
    // 默认超时 10 秒
    private const val DEFAULT_SECONDS = 10L

    // 默认重载次数 3次
    private const val DEFAULT_RETRY_COUNT = 3

    // 默认每次间隔 500毫秒
    private const val DEFAULT_RETRY_DELAY = 500

    // 每次延迟0毫秒
    private const val DEFAULT_RETRY_INCREASEDELAY = 0

    private var okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()

    private lateinit var okHttpClient: OkHttpClient

    init {
        okHttpClientBuilder.connectTimeout(DEFAULT_SECONDS, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(DEFAULT_SECONDS, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(DEFAULT_SECONDS, TimeUnit.SECONDS)
        okHttpClientBuilder.retryOnConnectionFailure(true)

        addLoggingInterceptor()
        setTrustCertificates()
        okHttpClient = createOkHttpClient()
    }

    public fun getOkHttpClient(): OkHttpClient {
        return okHttpClient
    }

    fun addLoggingInterceptor(
        requestTag: String = "requestTag",
        responseTag: String = "responseTag"
    ) {
        val interceptor = LoggingInterceptor.Builder()
            .setLevel(Level.BASIC)
            .log(4)
            .request(requestTag)
            .response(responseTag)
            .build()
        // Each call adds one more interceptor, so calling it twice logs each call twice.
        okHttpClientBuilder.addInterceptor(interceptor)
    }

    fun setHostnameVerifier(hostnameVerifier: HostnameVerifier) {
        okHttpClientBuilder.hostnameVerifier(hostnameVerifier)
    }

    /**
     * Builds a new client from the builder as it stands now. It does not replace the client that
     * getOkHttpClient returns.
     */
    fun createOkHttpClient(): OkHttpClient {
        return okHttpClientBuilder.build()
    }

    /**
     * 设置 SSLSocketFactory 与 TrustManager
     */
    fun setTrustCertificates() {
        val sslClient: SSLSocketClient = SSLSocketClient
        okHttpClientBuilder.sslSocketFactory(sslClient.defaultSSLSocketFactory, sslClient.defaultX509TrustManager)
    }

}

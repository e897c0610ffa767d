// Stands in for com.ihsanbal:LoggingInterceptor (repackaged in the API SDK): logs each request and
// its response at the chosen level.
package com.mivizo.apisdk.httpclient.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Only Builder.build creates it. It keeps the builder itself, so later setter calls on that
 * builder change what this interceptor logs.
 */
class LoggingInterceptor private constructor(private val builder: Builder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // NONE skips logging and timing entirely.
        if (builder.level == Level.NONE) return chain.proceed(request)
        // Request bodies are never logged; HEADERS and BODY add the request headers.
        Log.println(builder.type, builder.requestTag, "--> ${request.method} ${request.url}" +
                if (builder.level == Level.HEADERS || builder.level == Level.BODY) "\n${request.headers}" else "")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Whole milliseconds by integer division, so 1,999,999 ns logs as 1ms.
        val ms = (System.nanoTime() - start) / 1_000_000
        // peekBody buffers a full copy, so the caller can still read the original body.
        val body = if (builder.level == Level.BODY) "\n" + response.peekBody(Long.MAX_VALUE).string() else ""
        Log.println(builder.type, builder.responseTag, "<-- ${response.code} ${request.url} (${ms}ms)$body")
        return response
    }

    class Builder {
        /**
         * Defaults are BASIC level at Log.INFO priority.
         */
        internal var level = Level.BASIC
        internal var type = Log.INFO
        internal var requestTag = "Request"
        internal var responseTag = "Response"

        fun setLevel(level: Level) = apply { this.level = level }

        fun log(type: Int) = apply { this.type = type }

        fun request(tag: String) = apply { requestTag = tag }

        fun response(tag: String) = apply { responseTag = tag }

        fun build(): LoggingInterceptor = LoggingInterceptor(this)
    }
}

package com.mivizo.apisdk.retrofit.adapter

import retrofit2.Response

/**
 * A call that ended without a usable body: an HTTP error (response set) or a failure (cause set).
 */
class FlowCallCancellationException(
    val response: Response<*>?,
    message: String?,
    cause: Throwable? = null
) : RuntimeException(message, cause)

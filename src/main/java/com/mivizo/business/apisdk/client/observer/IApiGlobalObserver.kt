package com.mivizo.business.apisdk.client.observer

/**
 * Told of result codes that concern the whole app (key from responsed_error_code, such as token_invalid).
 */
interface IApiGlobalObserver {
    fun onActionResult(key: String?, data: Any?)
}

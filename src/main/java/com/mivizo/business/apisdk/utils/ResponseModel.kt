/*
 * Holds an HTTP status code, a message and the body text for callers.
 */
package com.mivizo.business.apisdk.utils

data class ResponseModel(
    var httpCode: Int = 0,
    var msg: String = "",
    var data: String? = ""
)

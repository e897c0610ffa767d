package com.mivizo.business.apisdk.client.bean

/**
 * Generic response envelope with status code, optional message and nullable payload.
 */
data class ApiResponse<T>(
        var code:Int,
        var message:String?,
        var data:T?,
)

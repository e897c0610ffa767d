package com.mivizo.business.apisdk.client.bean

/**
 * Like ApiResponse, but msg is non-null and data is typed T directly.
 */
data class YRApiResponse<T>(var code:Int, var msg:String, var data:T);

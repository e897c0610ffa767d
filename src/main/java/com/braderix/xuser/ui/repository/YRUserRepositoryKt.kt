/*
 * Holds the map keys and result codes that the collector and error functions write into emitted
 * maps, plus ApiResponse helpers that treat code 1000 as success. The JvmName annotation fixes the
 * Java-visible class name for these top-level declarations.
 */
@file:JvmName("YRUserRepositoryKt")

package com.braderix.xuser.ui.repository

import com.mivizo.business.apisdk.client.bean.ApiResponse

const val YR_API_KEY_PARAM_RESULT_CODE = "result_code"
const val YR_API_KEY_PARAM_RESULT_DATA = "result_data"

const val YR_RESULT_CODE_FAIL = 102
const val YR_RESULT_CODE_SUCCESS = 100
const val YR_RESULT_CODE_SERVER_BASE_URL_INVALID = 121
const val YR_RESULT_CODE_LOGIN_EXCEPTION = 122
const val YR_RESULT_CODE_TUYA_LOGIN_FAIL = 123
const val YR_RESULT_CODE_REGISTER_EXCEPTION = 124

const val YR_API_KEY_PARAM_ERROR_MSG = "error_msg"
const val YR_API_KEY_PARAM_EXTRA = "extra"
const val YR_API_KEY_PARAM_PASSWORD = "password"
const val YR_API_KEY_PARAM_ACCOUNT = "account"
const val YR_API_KEY_PARAM_CODE = "code"
const val YR_API_KEY_PARAM_RESP_CODE = "resp_code"
const val YR_API_KEY_PARAM_PHONE_BRAND = "phone_brand"
const val YR_API_KEY_PARAM_PHONE_MODEL = "phone_model"
const val YR_API_KEY_PARAM_COUNTRY = "country"
const val YR_API_KEY_PARAM_REGISTER_COUNTRY = "register_country"
const val YR_API_KEY_PARAM_TYPE = "type"
const val YR_API_KEY_PARAM_API_TOKEN = "api_token"
const val YR_API_KEY_PARAM_PHONE_NAME = "phone_name"
const val YR_API_KEY_PARAM_EXPIRE_TIME = "expire_time"
const val YR_API_KEY_PARAM_REFRESH_TOKEN = "refresh_token"
const val YR_API_KEY_PARAM_UID = "uid"

/**
 * 解析Api结果，若成功返回data，失败返回null
 */
fun <T> ApiResponse<T>.getSuccessData(): T? {
    // Example: code 1000 returns data, which may itself be null; any other code, such as 1001,
    // returns null.
    return when (this.code) {
        1000 -> this.data
        else -> null
    }
}

fun <T> ApiResponse<T>.isSuccess(): Boolean{
    // Same rule as getSuccessData: only 1000 gives true, and this is the check the collectors use
    // to choose the success result code.
    return when (this.code) {
        1000 -> true
        else -> false
    }
}

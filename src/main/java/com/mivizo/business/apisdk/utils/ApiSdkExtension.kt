/*
 * Kotlin Flow extensions turn emitted OkHttp ResponseBody values into the raw JSON string, the
 * JSON of its "data" field, or Gson-parsed objects. Each one reads the body with string() inside
 * transform and catches failures from upstream or from parsing. transformAsResponseModel then
 * emits the JSON of an error model built from the exception, while the others emit null. The Async
 * variants run the upstream on Dispatchers.IO through flowOn.
 */
package com.mivizo.business.apisdk.utils

import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import okhttp3.ResponseBody

/**
 * 将原始的返回结果转化为响应Json，出现异常时转化为异常对应的响应Json
 */
fun Flow<ResponseBody?>.transformAsResponseModel(): Flow<String?> {
    return transform {
        // A null body emits null. string() consumes the body, so each body can be read only once.
        emit(it?.string())
    }.catch {
        // catch handles exceptions from upstream and from transform, but not from the downstream
        // collector.
        emit(JsonConvertUtil.convertToJson(YRApiSdkUtil.convertResponseModel(it)))
    }
}

fun Flow<ResponseBody?>.transformAsResponseModelAsync(): Flow<String?> {
    return transformAsResponseModel().flowOn(Dispatchers.IO)
}

/**
 * 将原始的返回结果转化为具体响应类,默认返回(YRApiResponse)?
 * @param T 指定result类型，T必须为非空类型
 */
inline fun <reified T : Any> Flow<ResponseBody?>.transformResponse(): Flow<YRApiResponse<T>?> {
    // The anonymous TypeToken subclass keeps the reified T, so Gson sees the full generic type
    // YRApiResponse<T>.
    return transformResponse(object : TypeToken<YRApiResponse<T>>() {})
}

/**
 * 将原始的返回结果转化为响应对象(jsonStr)的data对象的Json描述
 */
fun Flow<ResponseBody?>.transformResponseContent(): Flow<String?> {
    return transform {
        val json = it?.string()
        // For example, {"code":0,"data":{"a":1}} emits {"a":1}. A missing "data" key emits null.
        emit(json?.let { str -> Gson().fromJson(str, JsonObject::class.java)?.get("data")?.toString() })
    }.catch {
        emit(null)
    }
}

fun Flow<ResponseBody?>.transformResponseContentAsync(): Flow<String?> {
    return transformResponseContent().flowOn(Dispatchers.IO).catch {
        emit(null)
    }
}

fun <T> Flow<ResponseBody?>.transformResponse(clazz: Class<T>): Flow<T?> {
    return transform {
        // Gson returns null for a null input string, so a null body emits null.
        emit(Gson().fromJson(it?.string(), clazz))
    }.catch {
        emit(null)
    }
}

fun <T> Flow<ResponseBody?>.transformResponse(typeToken: TypeToken<T>): Flow<T?> {
    return transform {
        emit(Gson().fromJson<T>(it?.string(), typeToken.type))
    }.catch {
        emit(null)
    }
}

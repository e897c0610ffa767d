package com.mivizo.base.utils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * JSON to and from objects with Gson. Text that isn't valid JSON for the asked type gives null (typed as the asked
 * type, so callers may take it as nullable or not).
 */
object JsonConvertUtil {

    val gson: Gson = Gson()

    /**
     * The object as JSON text; "" for null or an object Gson can't write.
     */
    fun convertToJson(any: Any?): String {
        if (any == null) return ""
        return try {
            gson.toJson(any)
        } catch (e: Exception) {
            ""
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> convertData(json: String?, typeToken: TypeToken<T>): T {
        if (json.isNullOrEmpty()) return null as T
        return try {
            gson.fromJson<T>(json, typeToken.type)
        } catch (e: Exception) {
            null as T
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> convertData(json: String?, clazz: Class<T>): T {
        if (json.isNullOrEmpty()) return null as T
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null as T
        }
    }

    inline fun <reified T> convertData(json: String?): T = convertData(json, object : TypeToken<T>() {})

    /**
     * With a fastjson type reference: parsed by fastjson, which throws on text that isn't JSON.
     */
    fun <T> convertData(json: String?, typeReference: TypeReference<T>): T = JSON.parseObject(json, typeReference)
}

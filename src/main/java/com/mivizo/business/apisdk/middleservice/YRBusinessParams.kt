package com.mivizo.business.apisdk.middleservice

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivizo.business.apisdk.ApiManager
import com.mivizo.business.apisdk.client.configure.YRApiConfigure

/**
 * Keeps the parameters set through yrcx://yrbusiness/setparamters in the "yrbusiness" store, so the
 * session survives a restart (ApiManager.clearEnv clears that store too).
 */
object YRBusinessParams {

    private const val KEY_ENV = "env_params"

    fun save() {
        YRApiConfigure.kv.encode(KEY_ENV, Gson().toJson(ApiManager.getEnvMap() ?: emptyMap<String, Any?>()))
    }

    /** The kept parameters; numbers that are whole come back as Long (expire_time is read as Long). */
    fun restore(): Map<String, Any> {
        val json = YRApiConfigure.kv.decodeString(KEY_ENV, "")
        if (json.isNullOrEmpty()) return emptyMap()
        val map: Map<String, Any?> = try {
            Gson().fromJson(json, object : TypeToken<Map<String, Any?>>() {}.type)
        } catch (e: Exception) {
            emptyMap()
        }
        val result = mutableMapOf<String, Any>()
        map.forEach { (key, value) ->
            when {
                value == null -> Unit
                value is Double && value == Math.floor(value) -> result[key] = value.toLong()
                else -> result[key] = value
            }
        }
        return result
    }
}

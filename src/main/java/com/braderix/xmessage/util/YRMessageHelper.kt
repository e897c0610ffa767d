package com.braderix.xmessage.util

import com.google.gson.reflect.TypeToken
import com.mivizo.base.utils.JsonConvertUtil
import com.braderix.xmessage.base.MsgConfigureManager

/**
 * The message texts by key (titles and contents of the push kinds), kept in the module's MMKV.
 */
object YRMessageHelper {
    private const val PAIR_CACHE_KEY = "message_string_pairs"
    private var pairCache: Map<String, String>? = null

    @Synchronized
    fun getPairCache(): Map<String, String> {
        pairCache?.let { return it }
        val json = MsgConfigureManager.kv.decodeString(PAIR_CACHE_KEY, "")
        val cache: Map<String, String> = if (json.isNullOrEmpty()) emptyMap() else
            runCatching { JsonConvertUtil.convertData(json, object : TypeToken<Map<String, String>>() {}) }
                .getOrNull() ?: emptyMap()
        pairCache = cache
        return cache
    }

    /**
     * Adds the pairs to the cache; a key given again takes the new text.
     */
    @Synchronized
    fun putStringPairs(pairs: List<Pair<String, String>>) {
        val cache = getPairCache().toMutableMap()
        cache.putAll(pairs)
        MsgConfigureManager.kv.encode(PAIR_CACHE_KEY, JsonConvertUtil.convertToJson(cache))
        pairCache = cache
    }
}

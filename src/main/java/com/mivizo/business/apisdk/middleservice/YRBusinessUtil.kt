/*
 * Pulls request settings out of a loosely typed parameter map by fixed keys, leaving each lookup
 * and conversion to DataFormatUtil. The query-parameter variant for GET copies the map found under
 * "requestParam" and rewrites any array or list value into one string of repeated key=value pairs.
 * This lets a single query-map entry expand into several same-named parameters. The remaining
 * accessors return the header map, host tag, path, timeout, debug flag, base URL, sign type and
 * version.
 */
package com.mivizo.business.apisdk.middleservice

import com.mivizo.base.utils.DataFormatUtil

object YRBusinessUtil {

    /**
     * 转换为Map<String, String>实例
     */
    fun parseParamForParams(params: Map<String, Any?>?): Map<String, String> {
        // The cast is unchecked because of generic erasure, so a non-String value only fails when
        // it is later read as a String.
        return DataFormatUtil.parseParamAsMap(params, "requestParam") as Map<String, String>
    }

    fun parseParamForParamsGet(params: Map<String, Any?>?): Map<String, String> {
        // Copied into a mutable map so that list values can be replaced without touching the map
        // DataFormatUtil returned.
        val paramsMap = (DataFormatUtil.parseParamAsMap(params, "requestParam") as Map<String, String>).toMutableMap()
        try {
            // Iterates the raw values again, because the cast above does not change them at
            // runtime. Any exception is swallowed: entries already rewritten stay rewritten, and
            // the rest keep their original values.
            DataFormatUtil.parseParamAsMap(params, "requestParam").forEach {
                // 运行时的值可能是数组或List
                val value: Any? = it.value
                if (value is Array<*>) {
                    val key = it.key
                    val paramList = value.toList()
                    // For example, key "id" with elements a, b, c becomes "a&id=b&id=c", which the
                    // query map then writes as id=a&id=b&id=c.
                    paramsMap[key] = convertQueryMapParamForList(key, paramList)
                } else if (value is List<*>) {
                    val key = it.key
                    val paramList = value
                    paramsMap[key] = convertQueryMapParamForList(key, paramList)
                }
            }
        } catch (ignore: Exception) {
        }
        return paramsMap
    }

    /**
     * 将List类型参数拼接为 value1&key=value2&key=value3 的形式，
     * 使queryMap中的 key=... 展开为重复的同名参数
     */
    private fun convertQueryMapParamForList(key: String, paramList: List<*>): String {
        // An empty key or an empty list yields "", so the entry stays in the map with an empty
        // value.
        if (key.isEmpty() || paramList.isEmpty()) return ""
        val listSize = paramList.size
        val listValueSb = StringBuilder()
        for (index in 0 until listSize) {
            when (index) {
                // The first element gets no prefix, because the caller already writes "key=" in
                // front of the whole value.
                0 -> {
                    listValueSb.append(DataFormatUtil.parseString(paramList[index]))
                }
                else -> {
                    listValueSb.append("&").append(key).append("=")
                        .append(DataFormatUtil.parseString(paramList[index]))
                }
            }
        }
        return listValueSb.toString()
    }

    fun parseParamForHeaders(params: Map<String, Any?>?): Map<String, String> {
        return DataFormatUtil.parseParamAsMap(params, "requestHeaders") as Map<String, String>
    }

    fun parseParamForHostTag(params: Map<String, Any?>?): String {
        return DataFormatUtil.parseParamAsString(params, "hostTag")
    }

    fun parseParamForUrl(params: Map<String, Any?>?): String {
        return DataFormatUtil.parseParamAsString(params, "path")
    }

    fun parseParamForTimeout(params: Map<String, Any?>?): Int {
        return DataFormatUtil.parseParamAsInt(params, "timeout")
    }

    fun parseParamForDebug(params: Map<String, Any?>?): Boolean {
        return DataFormatUtil.parseParamAsBoolean(params, "debug")
    }

    fun parseParamForBaseUrl(params: Map<String, Any?>?): String {
        return DataFormatUtil.parseParamAsString(params, "baseUrl")
    }

    fun parseParamForSignType(params: Map<String, Any?>?): String {
        return DataFormatUtil.parseParamAsString(params, "signType")
    }

    fun parseParamForRequestVersion(params: Map<String, Any?>?): String {
        return DataFormatUtil.parseParamAsString(params, "version")
    }
}

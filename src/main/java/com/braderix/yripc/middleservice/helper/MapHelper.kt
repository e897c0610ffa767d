/*
 * Converts between JSON text, org.json objects, plain maps and typed objects. It uses fastjson for
 * typed parsing and for the validity check, and Gson for generic map parsing. responseToMap reads
 * an object's declared fields by reflection and uses isJSON and parseString to expand JSON text
 * held in fields whose generic type prints as T. convertData, parseString and isJSON catch parse
 * failures and return null, the input text or false instead of throwing.
 */
package com.braderix.yripc.middleservice.helper

import com.alibaba.fastjson.JSON
import com.mivizo.logger.YRLog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

object MapHelper {
    val TAG = javaClass.simpleName
    @Throws(JSONException::class)
    fun JsonToMap(jsonObject: JSONObject): Map<String, Any> {
        val map = HashMap<String, Any>()
        val keys: Iterator<*> = jsonObject.keys()
        var key: String
        var value: Any
        while (keys.hasNext()) {
            key = keys.next() as String
            value = jsonObject[key]
            map[key] = value
        }
        return map
    }

    /**
     * 直接解析对象
     * @param json String 可能为空的json真实内容
     * @param typeToken TypeToken<T>
     */
    fun <T> convertData(json: String?, typeToken: TypeToken<T>): T? {
        // Null or empty input returns null without calling the parser, and any parse exception
        // also gives null, so the caller cannot tell the two cases apart.
        if (json == null || json.length == 0) {
            return null
        }
        return try {
            JSON.parseObject(
                json,
                typeToken.type
            )
        } catch (e: Exception) {
            null
        }
    }

    fun fastJsonParseMap(json: String): HashMap<String, Any> {
        val resultMap = HashMap<String, Any?>()
        // The cast expects the top-level JSON to be an object, so an array or a bare value makes
        // it throw.
        val jsonMap = JSON.parse(json) as Map<String, Any>
        for ((key, value) in jsonMap.entries) {
            resultMap[key] = value
        }
        return resultMap as HashMap<String,Any>
    }

    /**
     * Returns a Map when Gson can read the text as an object; after a JsonSyntaxException it logs
     * the error and returns the original string, which is why the return type is Any.
     */
    fun parseString(json: String): Any {
        return  try {
            Gson().fromJson<Map<String, Any>>(
                json,
                object : TypeToken<Map<String, Any>>() {}.type
            )
        } catch (e: JsonSyntaxException) {
            YRLog.error(
                "jsonStrToMap",
                "jsonStrToMap----" + e.message
            )
            json
        }
    }

    /**
     * Reads only the fields declared on the bean's own class, not inherited ones. A field whose
     * generic type string is exactly T is handled apart: null or an empty string becomes an empty
     * map, and JSON text becomes the result of parseString. Every other value is copied as it is.
     * For example, a T field holding the text {"a":1} ends up as a map with key a.
     */
    fun responseToMap(bean: Any): HashMap<String, Any> {
        val newMap = HashMap<String, Any>()
        val childMap = HashMap<Any, Any>()
        val mClass: Class<*> = bean.javaClass
        val fields = mClass.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                val key = field.name
                val fieldTypeStr = field.genericType.toString()
                val value = field[bean]
                if ("T" == fieldTypeStr) {
                    if (value == null) {
                        newMap[key] = childMap
                    } else if (value is String) {
                        val valueStr = value
                        val isEmpty = valueStr.length == 0
                        if (isEmpty) {
                            newMap[key] = childMap
                        } else {
                            if (isJSON(value)) {
                                val fieldValue = parseString(valueStr)
                                newMap[key] = fieldValue
                            } else {
                                newMap[key] = value
                            }
                        }
                    } else {
                        newMap[key] = value
                    }
                } else {
                    newMap[key] = value
                }
            } catch (e: Exception) {
                YRLog.error(
                    TAG,
                    e.toString()
                )
            }
        }
        return newMap
    }

    /**
     * 直接解析对象
     * @param json String 可能为空的json真实内容
     * @param clazz Class<T>
     */
    fun <T> convertData(json: String?, clazz: Class<T>): T? {
        if (json == null || json.length == 0) {
            return null
        }
        try {
            return JSON.parseObject(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 判断是否是json格式
     */
    fun isJSON(json: String?): Boolean {
        // Any text that fastjson's parse accepts counts as JSON here, not only objects or arrays.
        var result = false
        try {
            JSON.parse(json)
            result = true
        } catch (e: Exception) {
        }
        return result
    }
}

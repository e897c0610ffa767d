package com.mivizo.base.utils

import com.google.gson.reflect.TypeToken
import java.math.BigDecimal

/**
 * Reads values out of the loosely typed maps that travel on the bus and in JSON: a missing or unreadable value
 * gives the type's empty value ("", 0, false, an empty map or list). Numbers may come as any Number or as text.
 */
object DataFormatUtil {

    @PublishedApi
    internal fun valueOf(map: Any?, key: String): Any? = (map as? Map<*, *>)?.get(key)

    fun parseParamAsString(map: Any?, key: String): String = parseString(valueOf(map, key))

    fun parseParamAsInt(map: Any?, key: String): Int = parseInt(valueOf(map, key))

    fun parseParamAsLong(map: Any?, key: String): Long = parseLong(valueOf(map, key))

    fun parseParamAsDouble(map: Any?, key: String): Double = parseDouble(valueOf(map, key))

    fun parseParamAsFloat(map: Any?, key: String): Float = parseFloat(valueOf(map, key))

    fun parseParamAsBoolean(map: Any?, key: String): Boolean = parseBoolean(valueOf(map, key))

    fun parseParamAsNumber(map: Any?, key: String): Number {
        return when (val value = valueOf(map, key)) {
            is Number -> value
            is String -> value.trim().toLongOrNull() ?: value.trim().toDoubleOrNull() ?: 0
            else -> 0
        }
    }

    /**
     * A map value, or a JSON object text, as a map.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseParamAsMap(map: Any?, key: String): Map<String, Any> {
        return when (val value = valueOf(map, key)) {
            is Map<*, *> -> value as Map<String, Any>
            is String -> JsonConvertUtil.convertData<Map<String, Any>?>(value) ?: emptyMap()
            else -> emptyMap()
        }
    }

    /**
     * A list or array value, or a JSON array text, as a list of T; entries that aren't T (such as the maps that
     * stand for objects on the bus) are converted through JSON.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> parseParamAsList(map: Any?, key: String): List<T> {
        val list = when (val value = valueOf(map, key)) {
            is List<*> -> value
            is Array<*> -> value.toList()
            is String -> return JsonConvertUtil.convertData<List<T>?>(value) ?: emptyList()
            else -> return emptyList()
        }
        if (list.all { it is T }) return list as List<T>
        return JsonConvertUtil.convertData(JsonConvertUtil.convertToJson(list), object : TypeToken<List<T>>() {}) ?: emptyList()
    }

    /**
     * A device attribute: the value under key, or under key in the attribute map's "data".
     */
    fun parseDeviceAtrString(map: Any?, key: String): String {
        val value = valueOf(map, key) ?: valueOf(valueOf(map, "data"), key)
        return parseString(value)
    }

    /**
     * Text of the value; a whole number that JSON parsing made a Double reads without ".0" (1000.0 gives "1000").
     */
    fun parseString(value: Any?): String {
        return when (value) {
            null -> ""
            is String -> value
            is Double, is Float -> {
                val number = (value as Number).toDouble()
                if (number.isFinite()) BigDecimal(value.toString()).stripTrailingZeros().toPlainString() else value.toString()
            }
            is Map<*, *>, is Collection<*>, is Array<*> -> JsonConvertUtil.convertToJson(value)
            else -> value.toString()
        }
    }

    fun parseInt(value: Any?): Int {
        return when (value) {
            is Number -> value.toInt()
            is Boolean -> if (value) 1 else 0
            is String -> value.trim().toIntOrNull() ?: value.trim().toDoubleOrNull()?.toInt() ?: 0
            else -> 0
        }
    }

    fun parseLong(value: Any?): Long {
        return when (value) {
            is Number -> value.toLong()
            is Boolean -> if (value) 1L else 0L
            is String -> value.trim().toLongOrNull() ?: value.trim().toDoubleOrNull()?.toLong() ?: 0L
            else -> 0L
        }
    }

    fun parseDouble(value: Any?): Double {
        return when (value) {
            is Number -> value.toDouble()
            is Boolean -> if (value) 1.0 else 0.0
            is String -> value.trim().toDoubleOrNull() ?: 0.0
            else -> 0.0
        }
    }

    fun parseFloat(value: Any?): Float = parseDouble(value).toFloat()

    fun parseBoolean(value: Any?): Boolean {
        return when (value) {
            is Boolean -> value
            is Number -> value.toDouble() != 0.0
            is String -> value.trim().equals("true", true) || value.trim() == "1"
            else -> false
        }
    }
}

/*
 * Turns an object into a map from property name to value using Kotlin reflection. Any non-null
 * value whose class is a data class is replaced by its own map, recursively, while other values
 * such as lists are stored unchanged.
 */
package com.mivizo.base.utils

import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

object ReflectionMapHelper {
    fun <T : Any> toMap(obj: T): Map<String, Any?> {
        val resultMap = mutableMapOf<String, Any?>()
        obj::class.memberProperties.forEach { property ->
            @Suppress("UNCHECKED_CAST")
            var value = (property as KProperty1<Any, *>).get(obj)
            // 如果属性也是一个已定义的复杂对象（数据类），则递归到另一个映射方法。
            if (value != null && value::class.isData) {
                value = toMap(value)
            }
            resultMap[property.name] = value
        }
        return resultMap
    }


    fun <T : Any> toMapWithOnlyPrimaryConstructorProperties(obj: T): Map<String, Any?> {
        val kClass = obj::class
        val primaryConstructor = kClass.primaryConstructor

        if (primaryConstructor != null) {
            // Only properties named like a primary constructor parameter are kept, so properties
            // declared in the body are dropped. Nested data values still go through toMap and keep
            // all their properties.
            val primaryPropertyNames =
                primaryConstructor.parameters.map { it.name }
            return kClass.memberProperties
                .filter { property ->
                    property.name in primaryPropertyNames
                }
                .map { property ->
                    @Suppress("UNCHECKED_CAST")
                    var value = (property as KProperty1<Any, *>).get(obj)
                    // 如果属性也是一个已定义的复杂对象（数据类），则递归到另一个映射方法。
                    if (value != null && value::class.isData) {
                        value = toMap(value)
                    }
                    property.name to value
                }
                .toMap()
        }

        // Without a primary constructor, every member property is mapped.
        return toMap(obj)
    }
}

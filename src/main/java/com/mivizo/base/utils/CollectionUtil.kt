package com.mivizo.base.utils

object CollectionUtil {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !isEmpty(collection)

    /**
     * The list itself, or an empty list for null, so it can be walked without a null check.
     */
    @JvmStatic
    fun <T> safeFor(list: List<T>?): List<T> = list ?: emptyList()

    @JvmStatic
    fun size(collection: Collection<*>?): Int = collection?.size ?: 0
}

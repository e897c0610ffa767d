package com.mivizo.base.utils

object YRBundleShortVersion {

    /**
     * The panel platform version this app provides; a panel bundle built for a later platform is not loaded.
     */
    var apVersion: String? = "3.6.0"

    /**
     * Compares dotted versions part by part: -1 when a is older than b, 0 when equal, 1 when newer.
     */
    fun compareVersion(a: String, b: String): Int {
        val partsA = a.split(".")
        val partsB = b.split(".")
        for (i in 0 until maxOf(partsA.size, partsB.size)) {
            val x = partsA.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val y = partsB.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (x != y) return if (x < y) -1 else 1
        }
        return 0
    }
}

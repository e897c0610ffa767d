/*
 * Holds an identifier and an untyped properties value.
 */
package com.braderix.xplayer.bean

data class AnimalModel(
    var identifier: String = "",
    var properties: Any? = null,
)

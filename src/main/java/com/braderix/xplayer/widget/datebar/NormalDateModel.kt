/*
 * Mutable holder for one calendar date, a type code and a selection flag.
 */
package com.braderix.xplayer.widget.datebar

import java.util.Calendar

data class NormalDateModel(
    var date: Calendar? = null,
    var type: Int = 0,
    var selected: Boolean = false
)

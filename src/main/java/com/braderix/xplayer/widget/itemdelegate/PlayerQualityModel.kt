/*
 * Holds the state of one quality row: its id, quality code and selection.
 */
package com.braderix.xplayer.widget.itemdelegate

data class PlayerQualityModel(
    var id: Int = 0,
    var quality: Int = 0,
    var selected: Boolean = false,
)

/*
 * Holds the state of one playback-speed row: its id, speed and selection.
 */
package com.braderix.xplayer.widget.itemdelegate

data class PlaySpeedModel(
    var id: Int = 0,
    var speed: Float = 0f,
    var selected: Boolean = false,
)

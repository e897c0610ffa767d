/*
 * Holds one time-selector entry; hashCode folds all four properties with factor 31, booleans as 1
 * or 0, matching the generated equals.
 */
package com.braderix.xplayer.widget.itemdelegate

data class YRPlayerTimeSelectingModel(
    var id: Int = 0,
    var time: Long = 0L,
    var selected: Boolean = false,
    var enable: Boolean = false
) {
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + (if (enable) 1 else 0)
        return result
    }

}

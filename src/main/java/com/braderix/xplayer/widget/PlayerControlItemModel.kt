/*
 * Mutable holder for one player control's labels, icon resources, state and visibility.
 */
package com.braderix.xplayer.widget

data class PlayerControlItemModel(
	var type: String = "",
	var name: String = "",
	var text: String = "",
	var onIconRes: Int = 0,
	var offIconRes: Int = 0,
	var disableIconRes: Int = 0,
	var state: Int = 0,
	var visible: Boolean = false
)

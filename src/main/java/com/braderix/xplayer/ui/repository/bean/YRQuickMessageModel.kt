package com.braderix.xplayer.ui.repository.bean

/**
 * A quick reply of the doorbell call: its text and its index on the device.
 */
data class YRQuickMessageModel(val name: String = "", val sort: Int = 0)

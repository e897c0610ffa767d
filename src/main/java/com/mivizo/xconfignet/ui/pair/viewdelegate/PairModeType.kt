package com.mivizo.xconfignet.ui.pair.viewdelegate

/**
 * One way of pairing offered to the user (e.g. QR code, hot spot): icon, title, description and
 * the pairing mode it starts.
 */
data class PairModeType(
    val icon: Int = 0,
    val title: String = "",
    val content: String = "",
    val cfgnwMode: String? = null,
)

package com.mivizo.xconfignet.ui.iotpair.viewdelegate

/**
 * A device model the user can pick to pair: its picture and name, an optional action icon and
 * text (e.g. "scan code"), how it pairs (cfgnwMode, protocol), the models it stands for, its
 * place in the list (sortId) and what kind of device it is.
 */
data class IotPairDeviceModel(
    val imgRes: Int,
    val title: String,
    val icon: Int = 0,
    val text: String = "",
    val cfgnwMode: String = "",
    val protocol: String = "",
    val deviceModels: Set<String> = emptySet(),
    val sortId: Int = 0,
    val functionType: String = "",
)

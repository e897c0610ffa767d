/*
 * Reads device traits from the extra map of a PlatformDeviceModel. The protocol checks compare its
 * "protocol" entry with fixed strings, and the cellular check passes its "model" entry through
 * PlayerHelper's product type lookup. JvmName sets the Java class name to PlatformDeviceModelKt.
 */
@file:JvmName("PlatformDeviceModelKt")

package com.braderix.xplayer.bean

import com.mivizo.base.utils.DataFormatUtil
import com.braderix.xplayer.ui.helper.PlayerHelper

fun PlatformDeviceModel.checkIsCellular(): Boolean {
    return PlayerHelper.isType22Product(PlayerHelper.getProductType(this.getDeviceModel()))
}

fun PlatformDeviceModel.checkIsP2PProtocol(): Boolean {
    return DataFormatUtil.parseParamAsString(this.extra, "protocol") == "p2p"
}

fun PlatformDeviceModel.checkIsWebRTCProtocol(): Boolean {
    return DataFormatUtil.parseParamAsString(this.extra, "protocol") == "webrtc"
}

fun PlatformDeviceModel.getDeviceModel(): String {
    return DataFormatUtil.parseParamAsString(this.extra, "model")
}

fun PlatformDeviceModel.getDeviceVersion(): String {
    return DataFormatUtil.parseParamAsString(this.extra, "version")
}

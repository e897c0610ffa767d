/*
 * Derives product classes from a cached device's productType through PlayerHelper checks. An alarm
 * cam passes isType2OrType21Product but fails isType22Product, which isSdcardOnlyProduct wraps.
 */
@file:JvmName("YRP2PDeviceCmdApiKt")

package com.braderix.xplayer.p2p

import com.braderix.xplayer.ui.helper.PlayerHelper

fun isAlarmCamProduct(deviceInfo: YRP2PDeviceCmdInfo): Boolean {
    return PlayerHelper.isType2OrType21Product(deviceInfo.productType) && !isSdcardOnlyProduct(deviceInfo)
}

fun isSdcardOnlyProduct(deviceInfo: YRP2PDeviceCmdInfo): Boolean {
    return PlayerHelper.isType22Product(deviceInfo.productType)
}

fun isLightProduct(deviceInfo: YRP2PDeviceCmdInfo): Boolean {
    return PlayerHelper.isType21Product(deviceInfo.productType)
}

package com.braderix.xplayer.bean

import com.braderix.xplayer.ui.helper.PlayerHelper

fun DeviceConfigure.isSupportPTZ(): Boolean {
    return checkDpSupport("MovePTZ")
}

fun DeviceConfigure.isCellular(): Boolean {
    return PlayerHelper.isType22Product(productType)
}

fun DeviceConfigure.isLowPower(): Boolean {
    return PlayerHelper.isType2OrType21Product(productType)
}

fun DeviceConfigure.isHalfCommunication(): Boolean {
    // Only mode 1 counts as half communication; every other value does not.
    return communicationMode == 1
}

fun DeviceConfigure.isSupportSwitchQuality(): Boolean {
    return this.qualities.isNotEmpty()
}

fun DeviceConfigure.isSupportDefinedDirection(definedOrientation: Int): Boolean {
    // An orientation of 0, or a device listing no directions, counts as supported; otherwise it
    // must be listed.
    return definedOrientation == 0 || directions.isEmpty() || directions.contains(definedOrientation)
}

fun DeviceConfigure.isSupportDefinedDirections(definedOrientations: List<Int>): Boolean {
    // An empty request is never supported, while a device with no listed directions accepts any
    // non-empty one.
    if (definedOrientations.isEmpty()) {
        return false
    } else if (directions.isEmpty()) {
        return true
    }
    return directions.containsAll(definedOrientations)

}

fun DeviceConfigure.checkDpSupport(dp: String): Boolean {
    return points.contains(dp)
}

fun DeviceConfigure.isSupportSD(): Boolean {
    return checkDpSupport("SdCardInfo")
}

fun DeviceConfigure.isSupportWhiteLightSetting(): Boolean {
    return checkDpSupport("WhiteLightSetting")
}

fun DeviceConfigure.isSupportAlarm(): Boolean {
    return checkDpSupport("AlarmOnOff")
}

fun DeviceConfigure.isSupportWhiteLightSw(): Boolean {
    return checkDpSupport("WhiteLightSw")
}

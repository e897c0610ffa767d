package com.braderix.xplayer.bean

import com.braderix.xplayer.ui.helper.PlayerHelper

/**
 * Empty lists mean opposite things here: empty qualities marks the stream list invalid, while
 * empty directions allows every rotation. trafficType defaults to -1, which matches neither listed
 * type, and trafficEnable counts only when trafficType is 1. limitPlayTime defaults to 180
 * seconds, three minutes. Each instance gets its own default list.
 */
data class DeviceConfigure(
    var deviceId: String = "",
    /**
     * Product model name
     */
    var model: String = "",
    /**
     * Actual candidate points
     */
    var points: MutableList<String> = arrayListOf(),
    /**
     * Whether current user is the owner
     */
    var isOwner: Boolean = false,
    /**
     * Device online status
     */
    var online: Boolean = false,
    /**
     * Download switch status
     */
    var open: Boolean = false,
    var name: String = "",
    /**
     * Product type number
     */
    var modelType: Int = 0,
    /**
     * Product class
     * <p>
     * 0:ipc
     * <p>
     * 1:nvr
     */
    var productType: Int = 0,
    var zone: Float = 0.0f,
    var aspectRatio: Float = 0.0f,
    /**
     * Stream type list supported by device, empty represents invalid
     * <p>
     * 1:HD
     * <p>
     * 3:SD
     */
    var qualities: MutableList<Int> = arrayListOf(),
    /**
     * List of supported live stream rotation directions, empty means all are supported
     * <p>
     * 0:0 degrees
     * <p>
     * 1:90 degrees
     * <p>
     * 2:180 degrees
     * <p>
     * 3:270 degrees
     */
    var directions: MutableList<Int> = arrayListOf(),
    /**
     * Playback video limited duration (seconds)
     */
    var limitPlayTime: Int = 180,
    /**
     * Supported traffic share types
     * <p>
     * AWS:0
     * <p>
     * 4G:1
     */
    var trafficType: Int = -1,
    /**
     * Whether current traffic type is enabled
     * <p>
     * Valid when trafficType is 1
     */
    var trafficEnable: Boolean = false,
    /**
     * Device live stream communication mode
     * <p>
     * 0:Zenoh old solution
     * <p>
     * 1:WebRTC
     */
    var communicationMode: Int = 0,
) {

}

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

/*
 * Wraps one device's raw configuration map and, when constructed, parses its playback speed as a
 * Float and its playback helper user list.
 */
package com.braderix.xplayer.ui.repository

import com.mivizo.base.utils.DataFormatUtil

data class DeviceConfigureCache(
    var deviceId: String = "",
    var configureCache: Map<String, Any?>? = null
) {

    var speed: Float

    var playbackHelpUsers: List<String>

    init {
        speed = DataFormatUtil.parseParamAsDouble(configureCache, "speed").toFloat()
        playbackHelpUsers =
            DataFormatUtil.parseParamAsList(configureCache, "playback_help_users")
    }
}

/*
 * Reads and edits per-device configuration held by XpConfigureManager and returns it as
 * DeviceConfigureCache snapshots. Its main use is a per-device set of playback helper user ids,
 * which is read, deduplicated and written back under playback_help_users.
 */
package com.braderix.xplayer.ui.repository

import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.base.getDeviceMap
import com.braderix.xplayer.base.putDeviceProperty
import com.braderix.xplayer.base.removeDeviceMap

object YRDeviceConfigureCacheManager {

    fun updatePlaybackUserInCache(deviceId: String, uid: String) {
        if (deviceId.isNotEmpty() && uid.isNotEmpty()) {
            val cache = queryDeviceConfigureCache(deviceId)
            // A missing device map starts from an empty list, and converting it to a set drops
            // duplicates before the membership test.
            val set = cache?.playbackHelpUsers ?: mutableListOf<String>()
            val result = set.toMutableSet()
            if (result.contains(uid)) {
                return
            }

            result.add(uid)
            updateDeviceConfigureCache(deviceId, "playback_help_users", result)
        }
    }

    fun checkIsPlaybackUserInCache(deviceId: String, uid: String): Boolean {
        if (deviceId.isNotEmpty() && uid.isNotEmpty()) {
            val cache = queryDeviceConfigureCache(deviceId)
            val set = cache?.playbackHelpUsers ?: mutableListOf<String>()
            return set.contains(uid)
        }
        // A blank deviceId or uid counts as present, while a device with no stored map counts as
        // absent.
        return true
    }

    fun queryDeviceConfigureCache(deviceId: String): DeviceConfigureCache? {
        val deviceCacheMap = XpConfigureManager.instance.getDeviceMap(deviceId)
        // speed and playbackHelpUsers are parsed once at construction, so this snapshot does not
        // follow later updates.
        return if (deviceCacheMap != null) DeviceConfigureCache(deviceId = deviceId, configureCache = deviceCacheMap) else null
    }

    fun updateDeviceConfigureCache(deviceId: String, key: String, value: Any) {
        XpConfigureManager.instance.putDeviceProperty(deviceId, key, value)
    }

    fun removeDeviceConfigureCache(deviceId: String) {
        XpConfigureManager.instance.removeDeviceMap(deviceId)
    }
}

/*
 * Forwards BLE log lines to YRLog.d while enabled is true; BleCore.setDebugMode switches it.
 */
package com.mivizo.bluetooth.tools

import com.mivizo.logger.YRLog

object BleLogger {
    var enabled = true

    fun log(tag: String, message: String) {
        if (enabled) YRLog.d(tag, message)
    }
}

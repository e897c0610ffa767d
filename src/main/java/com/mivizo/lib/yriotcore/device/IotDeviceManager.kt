/*
 * Holds one process-wide thread-safe map with untyped keys and values.
 */
package com.mivizo.lib.yriotcore.device

import java.util.concurrent.ConcurrentHashMap

object IotDeviceManager {
    var deviceMap: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
}

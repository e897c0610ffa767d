/*
 * Emits one event under the name YRRNBridgeEvent to each React instance kept by
 * YRReactInstanceManager; an instance whose React context is not ready yet is skipped.
 */
package com.braderix.yrrnbridge

import com.apeman.react.bridge.Arguments
import com.apeman.react.modules.core.DeviceEventManagerModule
import com.braderix.yrrnbridge.packages.YRReactInstanceManager

object YRRNBridgeManager {
    const val EVENT_NAME = "YRRNBridgeEvent"

    /**
     * Sends the event map to the JS side of every React instance.
     */
    fun sendBroadcast(params: Map<String, Any?>?) {
        YRReactInstanceManager.getReactInstanceManagers().forEach {
            it.currentReactContext?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit(EVENT_NAME, Arguments.makeNativeMap(params))
        }
    }
}

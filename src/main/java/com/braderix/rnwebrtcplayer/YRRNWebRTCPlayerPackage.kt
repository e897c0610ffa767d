package com.braderix.rnwebrtcplayer

import com.apeman.react.ReactPackage
import com.apeman.react.bridge.NativeModule
import com.apeman.react.bridge.ReactApplicationContext
import com.apeman.react.uimanager.ViewManager

/**
 * Registers the YRRNWebRTCPlayer view manager with React. It exposes no native modules.
 */
class YRRNWebRTCPlayerPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*>> = listOf(YRRNWebRTCPlayerViewManager())

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()
}

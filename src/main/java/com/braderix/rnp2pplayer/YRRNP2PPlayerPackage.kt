package com.braderix.rnp2pplayer

import com.apeman.react.ReactPackage
import com.apeman.react.bridge.NativeModule
import com.apeman.react.bridge.ReactApplicationContext
import com.apeman.react.uimanager.ViewManager

/**
 * Registers the YRRNP2PPlayer view manager with React. It exposes no native modules.
 */
class YRRNP2PPlayerPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*>> = listOf(YRRNP2PPlayerViewManager())

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()
}

/*
 * Caches React instance managers by JS bundle path in a concurrent map. getOrPut builds one only
 * for a new path, so a later call with the same path gets the cached instance and its application,
 * activity and main module arguments are ignored. A null path shares the empty-string key.
 * getReactInstanceManagers returns the map's live values view, which YRRNBridgeManager walks to
 * send events.
 */
package com.braderix.yrrnbridge.packages

import android.app.Activity
import android.app.Application
import com.apeman.react.ReactInstanceManager
import com.braderix.rnp2pplayer.YRRNP2PPlayerPackage
import com.braderix.rnwebrtcplayer.YRRNWebRTCPlayerPackage
import com.braderix.yrqrcode.react.YRQRScanPackage
import com.braderix.yrxloading.react.DialogViewPackage
import org.mivizo.maskedview.RNCMaskedViewPackage
import java.util.concurrent.ConcurrentHashMap

/**
 * One React instance per JS bundle, with the app's native views (YRQRScan, YRXLoading,
 * RNCMaskedView) registered.
 */
object YRReactInstanceManager {

    private val managers = ConcurrentHashMap<String, ReactInstanceManager>()

    fun getReactInstanceManager(
        application: Application?,
        activity: Activity?,
        jsPath: String?,
        jsMainModulePath: String
    ): ReactInstanceManager {
        return managers.getOrPut(jsPath ?: "") {
            ReactInstanceManager.builder()
                .setApplication(application)
                .setCurrentActivity(activity)
                .setJSBundleFile(jsPath)
                .setJSMainModulePath(jsMainModulePath)
                .addPackage(YRQRScanPackage())
                .addPackage(DialogViewPackage())
                .addPackage(RNCMaskedViewPackage())
                .addPackage(YRRNWebRTCPlayerPackage())
                .addPackage(YRRNP2PPlayerPackage())
                .build()
        }
    }

    fun getReactInstanceManagers(): Collection<ReactInstanceManager> = managers.values
}

/*
 * A process-wide LiveData that reports whether system GPS location is enabled. It listens for
 * location-provider change broadcasts only while it has active observers: the receiver is
 * registered on the application in onActive and unregistered in onInactive. Each matching
 * broadcast re-checks the state through PermissionUtil and posts the result, so there is no value
 * until the first broadcast arrives.
 */
package com.calverex.smart.activator.ui.kit.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import com.calverex.smart.api.logger.LogUtil
import com.calverex.smart.sdk.ThingSdk

/**
 * 封装了isGPSOpen广播
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
object GpsLiveData : LiveData<Boolean>() {
    private val TAG = "GpsLiveData"

    /**
     * Lazy, single receiver instance, so onInactive unregisters the same object that onActive
     * registered.
     */
    private val gpsReceiver: GpsReceiver by lazy { GpsReceiver() }

    private val gpsFilter: IntentFilter by lazy { IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION) }

    override fun onActive() {
        super.onActive()
        LogUtil.d(TAG, "onActive")
        ThingSdk.getApplication()
            .registerReceiver(
                gpsReceiver,
                gpsFilter
            )
    }

    override fun onInactive() {
        super.onInactive()
        LogUtil.d(TAG, "onInactive")
        ThingSdk.getApplication().unregisterReceiver(gpsReceiver)
    }

    class GpsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LogUtil.d(TAG, "GpsReceiver::onReceive:[action=${intent?.action}]")
            // Other actions are ignored, even though the filter already restricts delivery to this
            // one.
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent?.action) {
                val checkSystemGPSLocation = PermissionUtil.checkSystemGPSLocation(context)
                // postValue hands the result to the main thread. An unchanged value still notifies
                // observers, because LiveData does not compare values.
                postValue(checkSystemGPSLocation)
            }
        }
    }
}

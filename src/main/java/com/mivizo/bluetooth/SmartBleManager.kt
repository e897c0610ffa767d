/*
 * Holds one process-wide BleCore together with a location-services check. init always builds a new
 * BleCore and replaces the stored one. getInstance needs init to have run first, while obtain
 * creates a core on demand.
 */
package com.mivizo.bluetooth

import android.content.Context
import android.location.LocationManager
import android.os.Build
import com.mivizo.bluetooth.core.BleCore
import com.dylanc.longan.application

object SmartBleManager {
    val TAG = this.javaClass.simpleName
    fun init(context: Context): BleCore {
        core = BleCore(context)
        return core
    }



    /**
     * Reading this before init or obtain has run throws UninitializedPropertyAccessException.
     */
    lateinit var core: BleCore

    fun getInstance(): BleCore = core

    /**
     * The core made by init, or a new one for context when init has not run yet.
     */
    fun obtain(context: Context): BleCore = if (::core.isInitialized) core else init(context)

    fun isLocationEnabled(context: Context): Boolean {
        return try {
            val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            // LocationManager.isLocationEnabled exists from Android P; earlier versions check only
            // the GPS provider. A missing service or any exception gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager?.isLocationEnabled == true
            } else {
                locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
            }
        } catch (e: Exception) {
            false
        }
    }
}

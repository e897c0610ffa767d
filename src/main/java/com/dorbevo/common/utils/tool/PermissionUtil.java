/*
 * Tells whether the device's location setting is on, by asking LocationManager in the way the
 * running Android version supports.
 */
package com.dorbevo.common.utils.tool;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

public class PermissionUtil {

    /**
     * Whether location services are on (Wi-Fi scans and the SSID need them).
     */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // LocationManager.isLocationEnabled exists only from API 28. Before that, location counts
        // as on when either the GPS or the network provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}

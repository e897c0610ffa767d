// Stand-in for the cloud device SDK (com.calverex, not available): whether the system's location (GPS) switch is on.
package com.calverex.smart.activator.ui.kit.utils;

import android.content.Context;
import android.location.LocationManager;

public class PermissionUtil {
    public static boolean checkSystemGPSLocation(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}

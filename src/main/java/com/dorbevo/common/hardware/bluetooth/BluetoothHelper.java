/*
 * Static helpers around the default BluetoothAdapter and the system location setting. The
 * singleton holder adds no state, since every method is static.
 */
package com.dorbevo.common.hardware.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class BluetoothHelper {

    public static class BluetoothHelperHolder {
        public static final BluetoothHelper instance = new BluetoothHelper();
    }

    private BluetoothHelper() {

    }

    public static BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Both checks report false when getDefaultAdapter returns null, which happens on devices
     * without Bluetooth.
     */
    public static boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothHelper.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothHelper.getAdapter();
        if (adapter == null) {
            return false;
        }
        return adapter.isEnabled();
    }

    /**
     * Because isLocationCheckRequired returns true, the setting is always read.
     */
    public static boolean isLocationEnabled(Context context) {
        if (isLocationCheckRequired()) {
            int mode = 0;
            try {
                mode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                // A missing LOCATION_MODE setting is treated as location off.
                mode = Settings.Secure.LOCATION_MODE_OFF;
            }
            // Any mode other than off counts as enabled, for example LOCATION_MODE_BATTERY_SAVING.
            return mode != Settings.Secure.LOCATION_MODE_OFF;
        }
        return true;
    }

    public static boolean isLocationCheckRequired() {
        return true;
    }

    /**
     * Does nothing when there is no adapter or Bluetooth is already on; otherwise the user's
     * answer reaches the activity's onActivityResult with requestCode.
     */
    public static void requestEnableBluetooth(Activity activity, int requestCode) {
        BluetoothAdapter adapter = BluetoothHelper.getAdapter();

        if (adapter != null) {
            if (!adapter.isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}

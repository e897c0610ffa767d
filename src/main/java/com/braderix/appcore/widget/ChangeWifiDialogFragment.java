/*
 * Builds an alert dialog that lists the distinct, non-empty SSIDs of the device's last Wi-Fi scan,
 * with a cancel button and a button to the system Wi-Fi settings. Every outcome goes out through
 * sendResult to the parent fragment manager, so the host must listen for REQUEST_KEY there. When
 * Wi-Fi is off or its service is missing, WIFI_CLOSE is sent while the dialog is still being
 * built, and the dialog shows only a message.
 */
package com.braderix.appcore.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.braderix.appcore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick another Wi-Fi from the last scan. The choice goes back to the host as the
 * fragment result "change_wifi" with "ssid": the SSID picked, "ACTION_WIFI_SETTING" when the user
 * goes to the system Wi-Fi settings instead, or "WIFI_CLOSE" when Wi-Fi is off.
 */
public class ChangeWifiDialogFragment extends DialogFragment {

    public static final String REQUEST_KEY = "change_wifi";
    public static final String KEY_SSID = "ssid";
    public static final String WIFI_CLOSE = "WIFI_CLOSE";
    public static final String ACTION_WIFI_SETTING = "ACTION_WIFI_SETTING";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        WifiManager wifiManager = (WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.appcore_change_wifi_title)
                .setNegativeButton(android.R.string.cancel, null)
                .setNeutralButton(R.string.appcore_wifi_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The result is sent before the settings activity starts, so the host
                        // hears of the choice before the user leaves.
                        sendResult(ACTION_WIFI_SETTING);
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            sendResult(WIFI_CLOSE);
            return builder.setMessage(R.string.appcore_wifi_closed).create();
        }
        final List<String> ssids = new ArrayList<>();
        // No new scan is started, so the list is only as fresh as the system's last scan; with no
        // results the dialog has just its buttons.
        List<ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                // A network seen through several access points is listed once, and entries with an
                // empty SSID are left out: results A, A, "", B give the items A and B.
                if (!TextUtils.isEmpty(result.SSID) && !ssids.contains(result.SSID)) {
                    ssids.add(result.SSID);
                }
            }
        }
        builder.setItems(ssids.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the position in the item array, and that array was built from ssids in
                // the same order, so it names the SSID that was tapped.
                sendResult(ssids.get(which));
            }
        });
        return builder.create();
    }

    /**
     * If no listener is set yet, the fragment manager keeps this result until one is, and a later
     * call replaces it.
     */
    public void sendResult(String ssid) {
        Bundle result = new Bundle();
        result.putString(KEY_SSID, ssid);
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
    }
}

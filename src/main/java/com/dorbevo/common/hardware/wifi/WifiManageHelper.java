/*
 * Singleton that creates a WifiScanReceiver when built and, acting as its listener, logs every
 * network once an intent reports refreshed scan results. Scan results are read from the public
 * wifiManager field, so nothing is listed until that field is set.
 */
package com.dorbevo.common.hardware.wifi;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.dorbevo.common.hardware.wifi.listener.WifiScanReceiverListener;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;

import java.util.List;

public class WifiManageHelper implements WifiScanReceiverListener {

    public WifiManager wifiManager;
    public WifiScanReceiver scanReceiver;

    public static class WifiManageHelperHolder {
        public static final WifiManageHelper instance = new WifiManageHelper();
    }

    private WifiManageHelper() {
        initReceiver();
    }

    /**
     * EXTRA_RESULTS_UPDATED is false when the scan did not refresh the results, and a null intent
     * also gives false.
     */
    public boolean isScanResultsUpdated(Intent intent) {
        return intent != null && intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
    }

    public List getScanResults() {
        if (wifiManager != null) {
            return wifiManager.getScanResults();
        }

        // Callers get null here when wifiManager is unset; onReceive passes it through safeList.
        return null;
    }

    /**
     * A failure building the receiver is logged and swallowed, leaving scanReceiver null.
     */
    public final void initReceiver() {
        try {
            scanReceiver = new WifiScanReceiver();
        } catch (Exception e) {
            DorbevoLog.printStackTrace(e);
            DorbevoLog.debug("-->> debug WifiManageHelper init: error e=" + e.toString());
        }
    }

    @Override
    public void onReceive(Intent intent) {
        if (isScanResultsUpdated(intent)) {
            List list = getScanResults();
            // One timestamp is taken for the whole batch, so every line from the same scan shares
            // it.
            long time = System.currentTimeMillis();
            for (ScanResult result : (List<ScanResult>) CollectionUtil.safeList(list)) {
                DorbevoLog.debug("-->> debug WifiManageHelper onReceive: result [" + time + "] SSID=" + result.SSID + " BSSID=" + result.BSSID + " level=" + result.level);
            }
        }
    }
}

/*
 * Reads the phone's Wi-Fi state and probes whether a server answers. The methods share no state
 * and each stands alone. When the context or a system service is missing they return a neutral
 * value ("" or false) rather than throwing. getTrackerRouterInfo always returns a filled
 * TrackerRouterInfo: the server, code 0 or -1, and the milliseconds spent. A failed lookup or
 * probe is recorded as code -1, not passed to the caller.
 */
package com.dorbevo.common.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dorbevo.common.detector.TrackerRouterInfo;

import java.net.InetAddress;

public class NetworkUtil {

    /**
     * Text WifiInfo.getSSID reports when the SSID can't be read; it is handled the same as having
     * no connection.
     */
    public static final String UNKNOWN_SSID = "<unknown ssid>";

    /**
     * The SSID of the connected Wi-Fi without its quotes, or "" when there is none.
     */
    public static String getWifiSsid(Context context) {
        if (context == null) {
            return "";
        }
        // The Wi-Fi service is taken from the application context, so it isn't tied to the
        // lifetime of an Activity passed in.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info != null ? info.getSSID() : null;
        if (ssid == null || UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // "\"Home\"" gives "Home". The length check stops a lone quote (length 1, which both
        // starts and ends with a quote) from reaching substring(1, 0), which would throw.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only a connected network of type Wi-Fi counts; mobile data, or Wi-Fi that is still
        // connecting, gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Checks that the server answers within timeoutMillis: code 0 and the time taken when it does,
     * code -1 when it doesn't.
     */
    public static TrackerRouterInfo getTrackerRouterInfo(String server, int timeoutMillis) {
        TrackerRouterInfo info = new TrackerRouterInfo();
        info.setServer(server);
        // The start time is taken before the name lookup, so the recorded time covers the DNS
        // resolution as well as the probe.
        long start = System.currentTimeMillis();
        try {
            boolean reachable = InetAddress.getByName(server).isReachable(timeoutMillis);
            info.setCode(reachable ? 0 : -1);
        } catch (Exception e) {
            // An unknown host or a failed probe is recorded as -1, the same code as no answer
            // within the timeout.
            info.setCode(-1);
        }
        // The time is set whatever the outcome, so a failure records how long it took to fail.
        info.setTime(System.currentTimeMillis() - start);
        return info;
    }
}

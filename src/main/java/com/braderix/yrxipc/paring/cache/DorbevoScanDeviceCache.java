/*
 * Keeps one process-wide list of bound devices from a scan, reached through the single INSTANCE.
 * updateSearchDevList replaces the contents with the given devices, or empties the list on null;
 * clear empties it. Both methods are synchronized on the instance.
 */
package com.braderix.yrxipc.paring.cache;

import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice;

import java.util.ArrayList;
import java.util.List;

/** The devices the last pairing scan found bound to the account. */
public class DorbevoScanDeviceCache {
    private static final DorbevoScanDeviceCache INSTANCE = new DorbevoScanDeviceCache();
    private final List<BindDevice> mSearchDevList = new ArrayList<>();

    public static DorbevoScanDeviceCache getInstance() {
        return INSTANCE;
    }

    public synchronized void updateSearchDevList(List<BindDevice> devices) {
        mSearchDevList.clear();
        if (devices != null) {
            mSearchDevList.addAll(devices);
        }
    }

    public synchronized void clear() {
        mSearchDevList.clear();
    }
}

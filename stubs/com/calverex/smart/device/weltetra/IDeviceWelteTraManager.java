// Stand-in for the cloud device SDK (com.calverex, not available): cloud calls about the WelteTra groups of devices.
package com.calverex.smart.device.weltetra;

import com.calverex.smart.android.network.Business;

/**
 * Declarations only; every call but onDestroy reports back through a Business.ResultListener
 * rather than a return value.
 */
public interface IDeviceWelteTraManager {
    void disableWelteTraGroup(long welteTraId, long gid, Business.ResultListener listener);

    void enableWelteTraGroup(long welteTraId, long gid, Business.ResultListener listener);

    void getBoundWelteTraGroupInfo(String deviceId, String sourceDevId, String sourceDpId, String sourceDpType,
                                   long gid, Business.ResultListener listener);

    void getDeviceDpI18N(String deviceId, long gid, Business.ResultListener listener);

    void getDeviceSupportWelteTraDps(String deviceId, Business.ResultListener listener);

    void getPidListOfSupportBLE1(Business.ResultListener listener);

    void getSupportWelteTraGroupDeviceList(long gid, Business.ResultListener listener);

    void onDestroy();

    void queryWelteTraGroupInfo(String deviceId, int dpId, long gid, Business.ResultListener listener);

    void queryWelteTraGroupInfo(String deviceId, long gid, Business.ResultListener listener);

    void updateDeviceSyncControlGroup(long gid, String deviceIds, long fromMcId, long toMcId,
                                      Business.ResultListener listener);

    void updateWelteTraGroup(String groupExpr, long gid, Business.ResultListener listener);
}

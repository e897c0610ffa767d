/*
 * Caches connection info per device uuid, wrapped in CacheData, as one shared instance. It can
 * check whether newly reported connection info matches the cached copy, and can remove a device
 * from both this cache and DeviceCmdService.
 */
package com.dorbevo.sdk.cache;

import android.text.TextUtils;

import com.dorbevo.common.utils.data.StringHelper;
import com.dorbevo.sdk.base.SDKDataAPI;
import com.dorbevo.sdk.bean.CacheData;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.DeviceConnInfo;

public class DeviceConnectionCache extends BaseCache<CacheData<String, DeviceConnInfo>> {

    /**
     * Returns false when the input is null or the cache holds no usable entry for its uuid.
     * Otherwise it compares the sub UUIDs case-insensitively, so a cached sub1 of "AB" matches an
     * incoming "ab". Only the incoming side is passed through safeString before the comparison.
     */
    public boolean isSameConnInfo(DeviceConnInfo connInfo) {
        boolean status = false;
        if (connInfo == null || !hasValidEntry(connInfo.getUuid())) {
            return status;
        }
        DeviceConnInfo connInfoInner = get(connInfo.getUuid()).getData();
        if (connInfoInner != null && StringHelper.safeString(connInfo.getSub1UUID()).equalsIgnoreCase(connInfoInner.getSub1UUID())
                && StringHelper.safeString(connInfo.getSub2UUID()).equalsIgnoreCase(connInfoInner.getSub2UUID())
                && StringHelper.safeString(connInfo.getSub3UUID()).equalsIgnoreCase(connInfoInner.getSub3UUID())
                && StringHelper.safeString(connInfo.getSub3UUID()).equalsIgnoreCase(connInfoInner.getSub3UUID())) {
            status = true;
        }
        return status;
    }

    /**
     * Clears the local entry first, then asks DeviceCmdService, obtained with the SDK context, to
     * drop the same connection.
     */
    public void removeDevice(String uuid) {
        remove(uuid);
        DeviceCmdService.getInstance(SDKDataAPI.getInstance().getContext()).removeConnDevice(uuid);
    }

    /**
     * An entry counts only if its wrapped data is present and has a non-empty uuid, so a stored
     * empty wrapper reads as missing.
     */
    public boolean hasValidEntry(String uuid) {
        return containsKey(uuid) && isValidData(get(uuid));
    }

    public boolean isValidData(CacheData<String, DeviceConnInfo> connInfo) {
        return connInfo != null && connInfo.getData() != null && !TextUtils.isEmpty(connInfo.getData().getUuid());
    }

    public static DeviceConnectionCache getInstance() {
        return DeviceConnectionCache.DeviceConnectionCacheHolder.getInstance();
    }

    public static class DeviceConnectionCacheHolder {
        public static final DeviceConnectionCache INSTANCE = new DeviceConnectionCache();
        public static DeviceConnectionCache getInstance() {
            return INSTANCE;
        }
    }
}

package com.dorbevo.sdk.processor.cloud.helper;

import android.text.TextUtils;

/**
 * Keys of the detection thumbnail cache.
 */
public class CloudHelper {

    /**
     * userId, deviceId and startTime joined by "_"; empty when a part is missing.
     */
    public static String getThumbnailKey(String userId, String deviceId, String startTime) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(startTime)) {
            return "";
        }
        return userId + "_" + deviceId + "_" + startTime;
    }
}

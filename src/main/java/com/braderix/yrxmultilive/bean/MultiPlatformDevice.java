package com.braderix.yrxmultilive.bean;

import java.util.Map;

/**
 * One camera of the multi-live page, as the device list hands it over (deviceListJsonStr):
 * extra holds the camera's own fields (battery_level, open_status, online_type, puuid, ver_control).
 */
public class MultiPlatformDevice {
    private String uuid;
    private String name;
    private String productId;
    private Map<String, Object> extra;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }
}

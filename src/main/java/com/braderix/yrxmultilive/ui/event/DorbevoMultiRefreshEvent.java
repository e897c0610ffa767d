package com.braderix.yrxmultilive.ui.event;

/**
 * A new preview picture of deviceId was saved; the tiles showing it reload their cover.
 */
public class DorbevoMultiRefreshEvent {
    private final String deviceId;

    public DorbevoMultiRefreshEvent(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}

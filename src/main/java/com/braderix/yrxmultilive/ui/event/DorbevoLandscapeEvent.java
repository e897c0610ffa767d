package com.braderix.yrxmultilive.ui.event;

/**
 * A tile asks to show its device (at position of its page) full screen.
 */
public class DorbevoLandscapeEvent {
    private final int position;
    private final String deviceId;

    public DorbevoLandscapeEvent(int position, String deviceId) {
        this.position = position;
        this.deviceId = deviceId;
    }

    public int getPosition() {
        return position;
    }

    public String getDeviceId() {
        return deviceId;
    }
}

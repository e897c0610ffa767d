/*
 * Pairs a detection push with the slot, 0 to 3, of its camera within a page. postDetectPush sets
 * devicePositon to the camera's list index modulo four, so index 6 gives slot 2.
 */
package com.braderix.yrxmultilive.ui.event;

import com.braderix.yrxmultilive.bean.MultiPushDetectMessageExtras;

/**
 * A detection push for the device at devicePositon of a page.
 */
public class DorbevoMultiPushEvent {
    private final MultiPushDetectMessageExtras pushMsg;
    private final int devicePositon;

    public DorbevoMultiPushEvent(MultiPushDetectMessageExtras pushMsg, int devicePositon) {
        this.pushMsg = pushMsg;
        this.devicePositon = devicePositon;
    }

    public MultiPushDetectMessageExtras getPushMsg() {
        return pushMsg;
    }

    public int getDevicePositon() {
        return devicePositon;
    }
}

package com.dorbevo.sdk.api.network.base.bean;

/**
 * Codes of the device alarm pushes (the "device" group of xmessage's PushNotificationHelper).
 */
public enum PushCode {
    MOTION_DETECT(2001),
    SOUND_DETECT(2002),
    PIR_DETECT(2022);

    public int code;

    PushCode(int code) {
        this.code = code;
    }
}

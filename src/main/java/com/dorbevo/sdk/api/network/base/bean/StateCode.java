package com.dorbevo.sdk.api.network.base.bean;

/**
 * State codes of the cloud API body.
 */
public enum StateCode {
    SUCCESS(1000),
    UNKNOWN(-1),
    ACCOUNT_NOT_EXIST(1055),
    ACCOUNT_FORMAT_ERROR(1005),
    DEVICE_BINDED(1101),
    FEEDBACK_MSG_TOO_MUCH(1301);

    public int code;

    StateCode(int code) {
        this.code = code;
    }
}

package com.dorbevo.sdk.db.entity;

/**
 * The last command result of one device of a user, kept as JSON text (table DEVICE_CMD_RESULT_ENTITY).
 */
public class DeviceCmdResultEntity {
    public String user;
    public String deviceId;
    public String result;

    public String getUser() { return user; }
    public String getDeviceId() { return deviceId; }
    public String getResult() { return result; }
}

package com.dorbevo.sdk.db.entity;

/**
 * The configure of one device of a user, kept as the device's JSON text (table DEVICE_CONFIGURE_ENTITY).
 */
public class DeviceConfigureEntity {
    public String user;
    public String deviceId;
    public String configure;

    public String getUser() { return user; }
    public String getDeviceId() { return deviceId; }
    public String getConfigure() { return configure; }
}

/*
 * Bundles the stored configure row and the stored command-result row for one device and user, so
 * callers can pass them as one object. It has only a default constructor and setters, and every
 * field stays null until set.
 */
package com.dorbevo.sdk.bean;

import com.dorbevo.sdk.db.entity.DeviceCmdResultEntity;
import com.dorbevo.sdk.db.entity.DeviceConfigureEntity;

/**
 * One device's configure and last command result together (DeviceConfigureCache).
 */
public class DeviceComplexConfigure {
    private String deviceId;
    /**
     * Together with deviceId, this matches the (USER, DEVICE_ID) key under which
     * DeviceCmdResultEntityDao stores the command result.
     */
    private String user;
    private DeviceConfigureEntity configureEntity;
    private DeviceCmdResultEntity cmdResultEntity;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public DeviceConfigureEntity getConfigureEntity() {
        return configureEntity;
    }

    public void setConfigureEntity(DeviceConfigureEntity configureEntity) {
        this.configureEntity = configureEntity;
    }

    public DeviceCmdResultEntity getCmdResultEntity() {
        return cmdResultEntity;
    }

    public void setCmdResultEntity(DeviceCmdResultEntity cmdResultEntity) {
        this.cmdResultEntity = cmdResultEntity;
    }
}

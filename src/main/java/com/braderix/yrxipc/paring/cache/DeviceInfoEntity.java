/*
 * Plain holder of one found device's fields. DevInfoEntityCache stores it under its device id and
 * skips an entity whose id is null. It compares model ignoring case when filtering by type. It
 * uses onlineType to put online devices first, treating a null value as not online. Every field is
 * null until set.
 */
package com.braderix.yrxipc.paring.cache;

/** A device found while pairing: its id, model, owner and state. */
public class DeviceInfoEntity {
    private String deviceId;
    private String model;
    private String ownerAccount;
    private OnlineType onlineType;
    private AddedState addedState;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOwnerAccount() {
        return ownerAccount;
    }

    public void setOwnerAccount(String ownerAccount) {
        this.ownerAccount = ownerAccount;
    }

    public OnlineType getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(OnlineType onlineType) {
        this.onlineType = onlineType;
    }

    public AddedState getAddedState() {
        return addedState;
    }

    public void setAddedState(AddedState addedState) {
        this.addedState = addedState;
    }
}

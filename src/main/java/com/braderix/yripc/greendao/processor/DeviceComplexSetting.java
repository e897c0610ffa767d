/*
 * Carries the settings of one device as one of five SDK bean types, through plain getters and
 * setters with no checks. Nothing here makes sure only a single field is set. Any field never set
 * reads back as null.
 */
package com.braderix.yripc.greendao.processor;

import com.dorbevo.sdk.device.bean.DevAllSettingsV2;
import com.dorbevo.sdk.device.bean.hub.CameraInfo;
import com.dorbevo.sdk.device.bean.hub.DoorbellHubInfo;
import com.dorbevo.sdk.device.bean.hub.DoorbellInfo;
import com.dorbevo.sdk.device.bean.hub.HubInfo;

/**
 * The settings one device reported, in the shape its kind answers with; only one is set.
 */
public class DeviceComplexSetting {
    /**
     * Each field is independent: setting one does not clear the others, so an instance that is
     * reused can end up holding more than one.
     */
    private DevAllSettingsV2 devAllSettingsV2;
    private CameraInfo cameraInfo;
    private HubInfo hubInfo;
    private DoorbellInfo doorbellInfo;
    private DoorbellHubInfo doorbellHubInfo;

    public DevAllSettingsV2 getDevAllSettingsV2() {
        return devAllSettingsV2;
    }

    public void setDevAllSettingsV2(DevAllSettingsV2 devAllSettingsV2) {
        this.devAllSettingsV2 = devAllSettingsV2;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public HubInfo getHubInfo() {
        return hubInfo;
    }

    public void setHubInfo(HubInfo hubInfo) {
        this.hubInfo = hubInfo;
    }

    public DoorbellInfo getDoorbellInfo() {
        return doorbellInfo;
    }

    public void setDoorbellInfo(DoorbellInfo doorbellInfo) {
        this.doorbellInfo = doorbellInfo;
    }

    public DoorbellHubInfo getDoorbellHubInfo() {
        return doorbellHubInfo;
    }

    public void setDoorbellHubInfo(DoorbellHubInfo doorbellHubInfo) {
        this.doorbellHubInfo = doorbellHubInfo;
    }
}

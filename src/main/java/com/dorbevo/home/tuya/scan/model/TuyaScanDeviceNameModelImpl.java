/*
 * Wraps one cloud device handle, created once in the constructor from the paired device's id.
 * Rename and remove pass their callbacks to it unchanged, and release destroys it, so release
 * belongs after the last call.
 */
package com.dorbevo.home.tuya.scan.model;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;

/**
 * Names or removes the device just paired, through the device cloud's handle on it.
 */
public class TuyaScanDeviceNameModelImpl implements ITuyaScanDeviceNameModel {
    private IThingDevice mDevice;

    public TuyaScanDeviceNameModelImpl(String devId) {
        mDevice = ThingHomeSdk.newDeviceInstance(devId);
    }

    @Override
    public void renameDevice(String name, IResultCallback iResultCallback) {
        mDevice.renameDevice(name, iResultCallback);
    }

    @Override
    public void removeDevice(IResultCallback iResultCallback) {
        mDevice.removeDevice(iResultCallback);
    }

    @Override
    public void release() {
        mDevice.onDestroy();
    }
}

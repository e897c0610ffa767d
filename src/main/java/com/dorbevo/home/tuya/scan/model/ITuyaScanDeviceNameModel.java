/*
 * Contract for renaming or removing a device, each reporting through a result callback, plus a
 * release step.
 */
package com.dorbevo.home.tuya.scan.model;

import com.calverex.smart.sdk.api.IResultCallback;

public interface ITuyaScanDeviceNameModel {
    void renameDevice(String name, IResultCallback iResultCallback);
    void removeDevice(IResultCallback iResultCallback);
    void release();
}

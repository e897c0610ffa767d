/*
 * Fetches the users a device is shared with by passing the device id and callback straight to
 * ThingHomeSdk's device-share instance, with no checks or state.
 */
package com.dorbevo.home.tuya.device.model;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public class DeviceShareUsersModelImpl implements IDeviceShareUsersModel {

    @Override
    public void queryDevShareUserList(String devId, IThingResultCallback callback) {
        ThingHomeSdk.getDeviceShareInstance().queryDevShareUserList(devId, callback);
    }
}

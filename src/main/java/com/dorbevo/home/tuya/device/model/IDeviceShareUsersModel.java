/*
 * Contract for querying which users a device is shared with. Results arrive through the callback.
 */
package com.dorbevo.home.tuya.device.model;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public interface IDeviceShareUsersModel {

    void queryDevShareUserList(String devId, IThingResultCallback callback);

}

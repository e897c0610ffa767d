/*
 * View contract for a doorbell scan and pairing screen, told of countdown ticks and timer end,
 * scan success or failure, a separate bind-status result, AP pairing results and status queries,
 * recent-bind state, and chime lookup success, failure or status.
 */
package com.braderix.yrxipc.paring.view;

import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice;
import com.dorbevo.sdk.api.network.base.bean.entity.DeviceBindStatusResult;
import com.dorbevo.sdk.device.bean.APPairStatus;

public interface IDoorbellScanView {
    void onUpdateTimer(int second);

    void onTimerFinish();

    void onScanDeviceSuccess();

    void onLoadRecentBindDeviceSuccess(boolean deviceState);

    void onScanDeviceFailed(String error);

    void onScanDeviceByOther(DeviceBindStatusResult deviceBindStatusResult);

    void onAPPairResult(int pairType, int code, String errMsg);

    void onQueryAPPairStatus(String deviceId, APPairStatus status, String errMsg);

    void notifyGetChimeSuccess(BindDevice bindDevice);

    void notifyGetChimeFail(String errMsg);

    void notifyGetChimeStatus(String deviceId, BindDevice bindDevice);

}

/*
 * Every operation here returns nothing except getDeviceId, so results reach the caller only
 * through the SDK callback or listener it passes. Commands go out as one key and value or as a
 * map, and queries as one data point code or a list. startOta takes no callback of its own.
 */
package com.dorbevo.home.tuya.device.model;

import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;
import java.util.Map;

/**
 * One device's commands, data point queries, listeners and OTA, as DeviceModelImpl offers them.
 */
public interface IDeviceModel {
    void getOtaInfo(IGetOtaInfoCallback callback);

    void queryDeviceDp(String dpCode, IResultCallback callback);

    void queryDeviceDps(List<String> dpCodes, IResultCallback callback);

    void registerListener(IDevListener devListener);

    void registerOtaListener(IOtaListener listener);

    void release();

    void removeDevice(IResultCallback callback);

    void resetFactory(IResultCallback callback);

    void sendCommand(String key, Object params, IResultCallback callback);

    void sendCommands(Map<String, Object> params, IResultCallback callback);

    void startOta();

    void unRegisterListener();

    String getDeviceId();
}

/*
 * Callbacks a BLE scan uses to report results: the first resolved device, each later device, the
 * timeout, and selection or popup actions.
 */
package com.dorbevo.home.tuya.scan.bluetooth;

import com.dorbevo.home.tuya.scan.bean.DeviceBleInfoBean;

import java.util.List;

public interface AddTuYaBleListener {

    void onFirstScanSuccess(DeviceBleInfoBean deviceBleInfoBean);

    void onStartLeScanSuccess(DeviceBleInfoBean deviceBleInfoBean);

    void  onScanTimeOut();

    void onMoreDevice(List<DeviceBleInfoBean> scanDeviceBeanList);

    void closePopView();

    void onSelectSmartClick(DeviceBleInfoBean selectSmartDeviceInfo);
}

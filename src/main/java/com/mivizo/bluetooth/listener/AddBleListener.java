package com.mivizo.bluetooth.listener;

import com.mivizo.bluetooth.bean.DeviceBleInfoBean;

import java.util.List;

/**
 * Callbacks from the add-device popup. AddBlePopupWindows implements this and also forwards events
 * to a second listener.
 */
public interface AddBleListener {
    /**
     * Bottom Sheet上的 "Add Device"点击的回调
     */
    void onDeviceFound(DeviceBleInfoBean deviceBean);

    /**
     * 设置当前扫描到的设备后的回调
     */
    void onDeviceConfirmed(DeviceBleInfoBean deviceBean);

    /**
     * Bottom Sheet上的 "More Device"点击的回调
     */
    void onMoreDevice(List devices);

    /**
     * 关闭弹框
     */
    void closePopView();
}

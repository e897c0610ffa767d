/*
 * Declares the settings presenter contract: device info and switch names, factory reset and
 * removal, child lock, integer light and power-reset states, shared-device removal, and OTA info,
 * listener registration and start.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.calverex.smart.sdk.api.IOtaListener;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IPowerStripSettingPresenter extends IBasePresenter {

    void loadDeviceInfo(String devId);
    void loadSwitchName(String devId);
    void onDevInfoUpdate(String devId);
    void release();
    void resetFactory();
    void removeDevice();
    void setChildLockState(boolean isOpen);
    void setLightState(int state);
    void setPowerResetState(int state);
    void removeShareDevice(String devId);
    void loadOtaInfo();
    void registerOtaListener(IOtaListener listener);
    void startOta();

}

/*
 * Contract for the device settings presenter: info and refresh, OTA lookup, listener and start,
 * removal, share removal, factory reset, child lock, light and power-reset settings, and release.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.calverex.smart.sdk.api.IOtaListener;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IDeviceSettingPresenter extends IBasePresenter {
    void loadDeviceInfo(String devId);

    void onDevInfoUpdate(String devId);

    void loadOtaInfo();

    void registerOtaListener(IOtaListener listener);

    void release();

    void removeDevice();

    void removeShareDevice(String devId);

    void resetFactory();

    void setChildLockState(boolean open);

    void setLightState(int selected);

    void setPowerResetState(int selectedPosition);

    void startOta();
}

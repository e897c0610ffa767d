/*
 * Declares the lamp settings presenter: OTA listener registration, OTA info and upgrade start,
 * device info loading and refresh, removing the device or a share member, factory reset, and
 * release.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.calverex.smart.sdk.api.IOtaListener;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ILampSettingPresenter extends IBasePresenter {

    void registerOtaListener(IOtaListener listener);

    void onDevInfoUpdate(String devId);

    void loadOtaInfo();

    void startOta();

    void loadDeviceInfo(String id);

    void removeDevice();

    void removeShareDevice(String memberId);

    void release();

    void resetFactory();
}

/*
 * Contract for the device information presenter: IP and info lookup, OTA info, listener and start,
 * share query and release.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.calverex.smart.sdk.api.IOtaListener;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IDeviceInfoPresenter extends IBasePresenter {
    void getDeviceIp(String devId);

    void loadDeviceInfo(String devId);

    void release();

    void loadOtaInfo();

    void queryShareDev(String devId);

    void registerOtaListener(IOtaListener listener);

    void startOta();
}

/*
 * Contract for the doorbell scan screen: device-info polling, bind-status polling, AP pairing and
 * the countdown each have a start and a matching stop, plus a one-shot info lookup, hub removal
 * and destroy.
 */
package com.braderix.yrxipc.paring.presenter;

import com.dorbevo.sdk.device.bean.APNetCfg;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IDoorbellScanPresenter extends IBasePresenter {
    public void destroy();

    public void startGetChimeInfo(String uuid);

    public void stopGetChimeInfo();

    public void startScanDevice(String uuid);

    public void stopScanDevice();

    public void startScanApDevice(APNetCfg apNetCfg, boolean isFirstTime);

    public void stopScanApDevice();

    public void getChimeInfo(String uuid);

    public void startCountDown();

    public void stopCountDown();

    public void removeHub(String uuid);
}

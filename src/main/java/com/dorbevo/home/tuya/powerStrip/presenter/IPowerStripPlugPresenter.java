/*
 * Declares a single-plug presenter's operations: loading the device bean and switch names,
 * refreshing on device updates, fetching timer tasks by device and group id, sending string,
 * integer or switch-bean data-point values, and releasing resources.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.tuya.bean.SwitchBean;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IPowerStripPlugPresenter extends IBasePresenter {

    void loadDeviceBean(String devId);
    void loadSwitchName(String devId);
    void onDevInfoUpdate(String devId);
    void release();
    void getTimerWithLastTask(String devId, String groupId);
    void getTimerWithTask(String devId, String groupId);
    void setDeviceSchedule(String dpId, String value);
    void setDeviceTimer(String dpId, int timeLen);
    void toggleDevice(SwitchBean bean);

}

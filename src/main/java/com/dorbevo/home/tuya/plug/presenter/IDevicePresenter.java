/*
 * Contract for the device control presenter: loading and refreshing a device, two timer-task
 * queries, schedule, timer and switch commands, and release.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.tuya.bean.SwitchBean;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IDevicePresenter extends IBasePresenter {
    void loadDeviceBean(String devId);

    void onDevInfoUpdate(String devId);

    void getTimerWithLastTask(String devId, String groupId);

    void getTimerWithTask(String devId, String groupId);

    void release();

    void setDeviceSchedule(String groupId, String cmdData);

    void setDeviceTimer(int cmdData);

    void toggleDevice(SwitchBean deviceBean);
}

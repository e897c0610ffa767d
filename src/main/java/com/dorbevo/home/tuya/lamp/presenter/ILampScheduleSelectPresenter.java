/*
 * Declares a schedule selection presenter that loads a device or group bean for a list position
 * and fetches the latest timer task.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ILampScheduleSelectPresenter extends IBasePresenter {
    void loadDeviceInfo(String devId, int position);

    void loadGroupInfo(long groupId, int position);

    void getTimerWithLastTask(String groupId, String deviceId);
}

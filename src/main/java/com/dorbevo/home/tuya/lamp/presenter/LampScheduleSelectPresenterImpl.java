/*
 * Backs a schedule selection list. For a given list position it reads a device or group bean from
 * the SDK's cached data and returns it to the view along with that position. It also fetches the
 * latest timer task through a schedule model behind a loading dialog that both callbacks hide
 * before reporting success or failure.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.lamp.view.ILampScheduleSelectView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.TimerTask;

public class LampScheduleSelectPresenterImpl implements ILampScheduleSelectPresenter {
    private ILampScheduleSelectView mView;
    private IScheduleModel mScheduleModel;

    public LampScheduleSelectPresenterImpl(ILampScheduleSelectView view) {
        mView = view;
        mScheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void loadDeviceInfo(String devId, int position) {
        // The position goes back unchanged so the view can match the bean to the row that asked
        // for it.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mView != null) {
            mView.notifyLoadDeviceInfo(deviceBean, position);
        }
    }

    @Override
    public void loadGroupInfo(long groupId, int position) {
        // Groups are looked up by a numeric id, while devices use a string id.
        GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
        if (mView != null) {
            mView.notifyLoadGroupInfo(groupBean, position);
        }
    }

    @Override
    public void getTimerWithLastTask(String groupId, String deviceId) {
        if (mView != null) {
            mView.showLoadingDialog();
        }
        mScheduleModel.getTimerWithTask(groupId, deviceId, new IGetTimerWithTaskCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // The device id is taken from the enclosing method's parameter so the failure log
                // names the device before the view is told.
                DorbevoLog.debug("--->> LampScheduleSelectPresenterImpl  getTimerWithTask onError devId " + deviceId +
                        " errorCode " + errorCode + " errorMsg " + errorMsg);
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.notifyGetTimerWithTaskFail(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(TimerTask timerTask) {
                // The task goes to the view as received; any null or empty result is the view's to
                // handle.
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.notifyGetTimerWithLastTaskSuccess(timerTask);
                }
            }
        });
    }
}

/*
 * Forwards timer updates to a new ScheduleModelImpl and reports the outcome to the view through
 * one shared callback factory.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.calverex.smart.sdk.api.IResultStatusCallback;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.device.view.ISheduleActionUpdateView;

/**
 * Updates one cloud timer; the arguments go to the timer service in the order given.
 */
public class ScheduleActionUpdatePresenterImpl implements IScheduleActionUpdatePresenter {
    private IScheduleModel mScheduleModel;
    private ISheduleActionUpdateView mView;

    public ScheduleActionUpdatePresenterImpl(ISheduleActionUpdateView view) {
        mView = view;
        mScheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void updateTimerWithTask(String taskId, String loops, String timerId, String deviceId, String daps) {
        mScheduleModel.updateTimerWithTask(taskId, loops, timerId, deviceId, daps, callback());
    }

    /**
     * The longer overload adds a group id and an enable flag and reaches the model's overload that
     * takes the on/off flag.
     */
    @Override
    public void updateTimerWithTask(String groupId, String taskId, String loops, String timerId, String deviceId, String daps, boolean isEnable) {
        mScheduleModel.updateTimerWithTask(groupId, taskId, loops, timerId, deviceId, daps, isEnable, callback());
    }

    /**
     * Builds a fresh callback per call, and both overloads report the same success notice.
     * Failures pass on both the SDK code and the message, unlike the add-and-update presenter,
     * which keeps only the code. A null view drops the result.
     */
    private IResultStatusCallback callback() {
        return new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyUpdateTimerWithTaskSuccess();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.notifyUpdateTimerWithTaskFail(code, msg);
                }
            }
        };
    }
}

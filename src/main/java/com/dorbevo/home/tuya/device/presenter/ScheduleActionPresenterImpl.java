/*
 * Passes a timer request from the screen straight to a schedule model and turns each callback into
 * one view notification. Nothing is cached between calls; the only state is the view and the
 * model, both set in the constructor.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.device.view.ISheduleActionView;
import com.calverex.smart.sdk.api.IResultStatusCallback;

import java.util.Map;

/**
 * Adds or updates one cloud timer of a plug, a strip outlet or a group; the arguments go to the
 * schedule model in the order the screen gives them.
 */
public class ScheduleActionPresenterImpl implements IScheduleActionPresenter {
    private IScheduleModel mScheduleModel;
    private ISheduleActionView mView;

    /**
     * Each presenter builds its own ScheduleModelImpl, so no model instance is shared with other
     * screens.
     */
    public ScheduleActionPresenterImpl(ISheduleActionView view) {
        mView = view;
        mScheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void setScheduleAtion(String value, String daps, String taskName, Map<String, Object> map, String lastType) {
        mScheduleModel.setScheduleAtion(value, daps, taskName, map, lastType, new IResultStatusCallback() {
            @Override
            public void onError(String code, String error) {
                // A null view drops the result silently; only the error code reaches the screen
                // and the message is discarded.
                if (mView != null) {
                    mView.notifyScheduleActionFail(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyScheduleAtionSuccess();
                }
            }
        });
    }

    @Override
    public void updateTimerWithTask(String groupId, String taskId, String loops, String deviceId, String daps) {
        mScheduleModel.updateTimerWithTask(groupId, taskId, loops, deviceId, daps, new IResultStatusCallback() {
            @Override
            public void onError(String code, String error) {
                if (mView != null) {
                    // The fixed first argument names the failed call; again the SDK message is not
                    // passed on.
                    mView.notifyUpdateTimerWithTaskFail("updateTimerWithTask", code);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyUpdateTimerWithTaskSuccess();
                }
            }
        });
    }
}

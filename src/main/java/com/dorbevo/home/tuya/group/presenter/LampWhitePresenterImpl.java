/*
 * Connects a white-lamp group screen to a group model, bound to one group id, and a schedule
 * model, and passes every result back to the view. Group data is read from the SDK's data cache.
 * Lamp commands go through the group model, and timer lookups go through the schedule model. Each
 * callback checks mView before using it, and outcomes reach the view either as the literal
 * "SUCCESS" or as text from the error. Call release() to release both models.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.group.view.ILampWhiteView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.TimerTask;

public class LampWhitePresenterImpl implements ILampWhitePresenter {

    private ILampWhiteView mView;

    private IGroupModel mGroupModel;

    private IScheduleModel mScheduleModel;

    /**
     * The group id is fixed here for every command sent through mGroupModel. The schedule model
     * takes no id and gets its target from the arguments of each call.
     */
    public LampWhitePresenterImpl(ILampWhiteView mView, long groupId) {
        this.mView = mView;
        mGroupModel = new GroupModelImpl(groupId);
        mScheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void loadGroupInfo(long groupId) {
        // This looks up the id passed to this method, which need not match the constructor's id.
        // Whatever the cache returns, including a missing group, is handed to the view unchecked.
        GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
        if (mView != null) {
            mView.notifyLoadGroupInfo(groupBean);
        }
    }

    @Override
    public void controlLamp(String dpCode, int value) {
        // On failure the view gets the error message, not the code. Views tell success apart by
        // comparing against the "SUCCESS" string.
        mGroupModel.sendCommand(dpCode, value, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error("-->> debug onError code " + code + "  error " + error);
                if (mView != null) {
                    mView.notifyControlLampState(error);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyControlLampState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void toggleLamp(String dbCode, boolean power) {
        mGroupModel.sendCommand(dbCode, power, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error("-->> debug toggleLamp onError  code " + code + " error " + error);
                if (mView != null) {
                    // Unlike controlLamp, a failed toggle hands the view the error code rather
                    // than the message.
                    mView.notifycontrolOnOffState(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.error("-->> debug toggleLamp onSuccess ");
                if (mView != null) {
                    mView.notifycontrolOnOffState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void changeColor(String dpCOde, String value) {
    }

    @Override
    public void release() {
        mGroupModel.release();
        mScheduleModel.release();
    }

    @Override
    public void getTimerWithLastTask(String clientId, String category) {
        if (mView != null) {
            // The loading dialog is shown before the request, and both callbacks hide it before
            // reporting, so each fetch pairs one show with one hide.
            mView.showLoadingDialog();
        }
        mScheduleModel.getTimerWithTask(clientId, category, new IGetTimerWithTaskCallback() {
            @Override
            public void onError(String code, String error) {
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.notifyGetTimerWithTaskFail(code, error);
                    // Because this log call sits inside the view check, the error is logged only
                    // while a view is attached.
                    DorbevoLog.error("-->> debug getTimerWithLastTask errorCode " + code + " errorMsg " + error);
                }
            }

            @Override
            public void onSuccess(TimerTask timerTask) {
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.notifyGetTimerWithLastTaskSuccess(timerTask);
                }
            }
        });
    }
}

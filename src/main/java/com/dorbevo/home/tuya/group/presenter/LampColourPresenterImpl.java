/*
 * Controls a colour lamp group. It reads the group's cached bean for display, sends colour and
 * on/off values through a GroupModelImpl bound to the constructor's group id, and fetches timer
 * tasks through a ScheduleModelImpl. Only the timer fetch and the group read report back to the
 * view; colour and toggle commands just log their outcome. release frees both models.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.group.view.ILampColorView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.TimerTask;

public class LampColourPresenterImpl implements ILampColourPresenter {

    private IGroupModel mGroupModel;
    private ILampColorView mView;
    private IScheduleModel mScheduleModel;

    public LampColourPresenterImpl(ILampColorView view, long groupId) {
        this.mView = view;
        mGroupModel = new GroupModelImpl(groupId);
        // Each presenter owns its own schedule model, which release frees alongside the group
        // model.
        mScheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void loadGroupInfo(long groupId) {
        GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
        if (null != mView) {
            mView.notifyLoadGroupInfo(groupBean);
        }
    }

    @Override
    public void getTimerWithLastTask(String cgi, String category) {
        if (null != mView) {
            // The loading dialog opened here is closed in both callbacks before the task, or the
            // error code and message, reach the view.
            mView.showLoadingDialog();
        }
        // cgi and category are forwarded unchanged to the schedule model, which answers
        // asynchronously with a TimerTask.
        mScheduleModel.getTimerWithTask(cgi, category, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                if (null != mView) {
                    mView.hideLoadingDialog();
                    mView.notifyGetTimerWithLastTaskSuccess(timerTask);
                }

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (null != mView) {
                    mView.hideLoadingDialog();
                    mView.notifyGetTimerWithTaskFail(errorCode, errorMsg);
                }
            }


        });
    }

    @Override
    public void release() {
        mGroupModel.release();
        // The schedule model is assigned only in the constructor, so it is never null here.
        mScheduleModel.release();
    }

    @Override
    public void changeColor(String dp, String data) {
        // The outcome is only logged, so a failed colour change is never shown to the view.
        mGroupModel.sendCommand(dp, data, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error("-->> debug changeColor onError ----->>. code " + code + " error " + error);
            }

            @Override
            public void onSuccess() {
                DorbevoLog.error("-->> debug changeColor onSuccess");
            }
        });
    }

    @Override
    public void toggleLamp(String dp, boolean ison) {
        // Sends the boolean itself as the data point value. As with changeColor, the result is
        // only logged.
        mGroupModel.sendCommand(dp, ison, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error("-->> debug toggleLamp onError code " + code + " error " + error);
            }

            @Override
            public void onSuccess() {
                DorbevoLog.error("-->> debug toggleLamp onSuccess");
            }
        });
    }
}

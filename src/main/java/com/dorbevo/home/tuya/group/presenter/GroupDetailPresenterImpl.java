package com.dorbevo.home.tuya.group.presenter;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IResultStatusCallback;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.group.view.IGroupDetailView;

/**
 * Group detail: the group's cloud timers (list, switch, delete), its info and schedule data points.
 */
public class GroupDetailPresenterImpl implements IGroupDetailPresenter {
    private IGroupDetailView mView;
    private IScheduleModel mScheduleModel;
    private IGroupModel mGroupModel;

    public GroupDetailPresenterImpl(IGroupDetailView view, long groupId) {
        mView = view;
        mScheduleModel = new ScheduleModelImpl();
        mGroupModel = new GroupModelImpl(groupId);
    }

    @Override
    public void getTimerWithTask(String uid, String timeId) {
        mScheduleModel.getTimerWithTask(uid, timeId, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                if (mView != null) {
                    mView.notifyGetTimerWithTaskSuccess(timerTask);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mView != null) {
                    mView.notifyGetTimerWithTaskFail(errorCode, error);
                }
            }
        });
    }

    @Override
    public void updateTimerStatusWithTask(String uid, String isEnable, String timerId, boolean enable, int lage, Timer timer) {
        mScheduleModel.updateTimerStatusWithTask(uid, isEnable, timerId, enable, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyUpdateTimerStatusWithTaskSuccess(lage, timer, enable);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mView != null) {
                    mView.notifyUpdateTimerStatusWithTaskFail(errorCode, error, lage, timer);
                }
            }
        });
    }

    @Override
    public void removeTimerWithTask(String uid, String name, String timerId, int type) {
        mScheduleModel.removeTimerWithTask(uid, name, timerId, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyRemoveTimerWithTaskSuccess(type);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mView != null) {
                    mView.notifyRemoveTimerWithTaskFail(errorCode, error);
                }
            }
        });
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        if (mView != null) {
            mView.notifyOnGroupInfoUpdate(ThingHomeSdk.getDataInstance().getGroupBean(groupId));
        }
    }

    @Override
    public void setGroupSchedule(String cgi, String scheduleId) {
        mGroupModel.sendCommand(scheduleId, cgi, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mView != null) {
                    mView.notifyCreateGroupScheduleState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyCreateGroupScheduleState("SUCCESS");
                }
            }
        });
    }
}

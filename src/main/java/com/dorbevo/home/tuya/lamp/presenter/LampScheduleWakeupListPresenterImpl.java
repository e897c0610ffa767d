/*
 * Presenter that connects the wake-up schedule list view to device, group and schedule models. The
 * two constructors decide whether it targets a single device or a group: each creates only one of
 * mDeviceModel or mGroupModel and leaves the other null. Each action calls a model asynchronously
 * and sends the outcome to the view through an anonymous callback, which checks mView for null
 * first. Success for dp commands is reported as the literal "SUCCESS" in the same string slot that
 * carries an error code on failure. Device and group info are read synchronously from the SDK data
 * instance.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.lamp.view.ILampSchdeleWakeupListView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IResultStatusCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;

public class LampScheduleWakeupListPresenterImpl implements ILampScheduleWakeupListPresenter {
    /**
     * May be null, so every notify call below is guarded by a null check.
     */
    private ILampSchdeleWakeupListView mView;
    private IDeviceModel mDeviceModel;
    private IGroupModel mGroupModel;
    private IScheduleModel mScheduleModel;

    /**
     * Device mode: mGroupModel stays null here, so setGroupSchedule depends on the group
     * constructor instead.
     */
    public LampScheduleWakeupListPresenterImpl(ILampSchdeleWakeupListView view, String devId) {
        mView = view;
        mDeviceModel = new DeviceModelImpl(devId);
        mScheduleModel = new ScheduleModelImpl();
    }

    /**
     * Group mode: mDeviceModel stays null here, so setDeviceSchedule depends on the device
     * constructor instead.
     */
    public LampScheduleWakeupListPresenterImpl(ILampSchdeleWakeupListView view, long groupId) {
        mView = view;
        mGroupModel = new GroupModelImpl(groupId);
        mScheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void getDeviceInfo(String devId) {
        // Synchronous lookup; the bean is handed to the view as returned, with no check of its
        // own.
        DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mView != null) {
            mView.notifyGetDeviceInfo(bean);
        }
    }

    @Override
    public void getGroupInfo(long groupId) {
        GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
        if (mView != null) {
            mView.notifyLoadGroupInfo(groupBean);
        }
    }

    @Override
    public void release() {
        // Both checks are needed because only one of the two models exists, depending on which
        // constructor ran.
        if (mDeviceModel != null) {
            mDeviceModel.release();
        }
        if (mGroupModel != null) {
            mGroupModel.release();
        }
    }

    @Override
    public void setDeviceSchedule(String dpId, String dpValue) {
        DorbevoLog.debug("---->>>  dpId " + dpId + " dpValue " + dpValue);
        // On failure the view gets the SDK error code, not the message. On success it gets
        // "SUCCESS", so the view tells the two outcomes apart by comparing against that literal.
        mDeviceModel.sendCommand(dpId, dpValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debug("---->> setDeviceSchedule  onError code " + code + "  error " + error);
                if (mView != null) {
                    mView.notifyCreateDeviceScheduleState(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debug("---->> setDeviceSchedule  onSuccess");
                if (mView != null) {
                    mView.notifyCreateDeviceScheduleState("SUCCESS");
                }

            }
        });
    }

    @Override
    public void setGroupSchedule(String dpId, String dpValue) {
        DorbevoLog.debug("---> setGroupSchedule  dpId " + dpId + " dpValue " + dpValue);
        // Mirrors setDeviceSchedule but targets the group model and reports through the
        // group-specific notify method.
        mGroupModel.sendCommand(dpId, dpValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debug("---> setGroupSchedule onError code " + code + " error " + error);
                if (mView != null) {
                    mView.notifySetGroupScheduleState(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debug("---> setGroupSchedule onSuccess ");
                if (mView != null) {
                    mView.notifySetGroupScheduleState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void getTimerWithTask(String devId, String category) {
        // The TimerTask from the model reaches the view unchanged. Errors pass both code and
        // message.
        mScheduleModel.getTimerWithTask(devId, category, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                if (mView != null) {
                    mView.notifyGetTimerWithTaskSuccess(timerTask);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (mView != null) {
                    mView.notifyGetTimerWithTaskFail(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void removeTimerWithTask(String devId, String category, String taskId, int position) {
        // position is not sent to the model. The callback captures it so that, on success, the
        // view learns which row the caller asked to remove, for example the index of the row whose
        // delete was tapped.
        mScheduleModel.removeTimerWithTask(devId, category, taskId, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyRemoveTimerWithTaskSuccess(position);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (mView != null) {
                    mView.notifyRemoveTimerWithTaskFail(code, error);
                }
            }
        });
    }

    @Override
    public void updateTimerStatusWithTask(String devId, String category, String taskId, final boolean enable, final int position, final Timer timer) {
        // enable, position and timer stay local and are captured by the callback. Success returns
        // all three so the view can update that row, and failure returns position and timer with
        // the error.
        mScheduleModel.updateTimerStatusWithTask(devId, category, taskId, enable, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyUpdateTimerStatusWithTaskSuccess(position, timer, enable);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (mView != null) {
                    mView.notifyUpdateTimerStatusWithTaskFail(code, error, position, timer);
                }
            }
        });
    }

    @Override
    public void updateTimerWithTask(String devId, String category, String taskId, String loopStr, String timeZoneId, String timerId, final boolean enable, final int position, final Timer timer) {
        // Uses the same notify methods as updateTimerStatusWithTask, so the view cannot tell from
        // the callback alone whether a full timer edit or only a status toggle finished.
        mScheduleModel.updateTimerWithTask(devId, category, taskId, loopStr, timeZoneId, timerId, enable, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyUpdateTimerStatusWithTaskSuccess(position, timer, enable);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (mView != null) {
                    mView.notifyUpdateTimerStatusWithTaskFail(code, error, position, timer);
                }
            }
        });
    }
}

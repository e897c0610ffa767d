/*
 * Sends a wake-up schedule to either one device or one group, chosen by the constructor that built
 * the presenter. Each constructor sets only one of the two models, and setShedule routes by the
 * caller's isGroup flag. If the flag points at the model that was not built, the call returns
 * without sending anything or notifying the view. Both paths log the result and report either the
 * error message or success to the view.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.lamp.view.ILampScheduleWakeupView;
import com.calverex.smart.sdk.api.IResultCallback;

public class LampScheduleWakeUpPresenterImpl implements ILampScheduleWakeUpPresenter {
    private ILampScheduleWakeupView mView;
    private IDeviceModel mDeviceModel;
    private IGroupModel mGroupModel;

    /**
     * Device form: only mDeviceModel is set, and mGroupModel stays null.
     */
    public LampScheduleWakeUpPresenterImpl(ILampScheduleWakeupView view, String deviceId) {
        mView = view;
        mDeviceModel = new DeviceModelImpl(deviceId);
    }

    /**
     * Group form: only mGroupModel is set, and mDeviceModel stays null.
     */
    public LampScheduleWakeUpPresenterImpl(ILampScheduleWakeupView view, long groupId) {
        mView = view;
        mGroupModel = new GroupModelImpl(groupId);
    }

    private void setDeviceSchedule(String loops, String dps) {
        // Returns silently when the presenter was built for a group; for example,
        // setShedule(false, ...) on a group presenter does nothing and the view is not told.
        if (mDeviceModel == null) return;
        // loops and dps go in as the first two sendCommand arguments; the log in setShedule labels
        // them dpId and dpValue.
        mDeviceModel.sendCommand(loops, dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debug("---->> setShedule code " + code  + " error " + error);
                if (mView != null) {
                    // The view receives the error message rather than the code.
                    mView.notifyScheduleFail(error);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debug("---->> setShedule onSuccess ");
                if (mView != null) {
                    mView.notifyScheduleSuccess();
                }
            }
        });
    }

    private void setGroupSchedule(String loops, String dps) {
        // Returns silently when the presenter was built for a device; for example,
        // setShedule(true, ...) on a device presenter does nothing.
        if (mGroupModel == null) return;
        mGroupModel.sendCommand(loops, dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debug("---->> setShedule code " + code  + " error " + error);
                if (mView != null) {
                    mView.notifyScheduleFail(error);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debug("---->> setShedule onSuccess ");
                if (mView != null) {
                    mView.notifyScheduleSuccess();
                }
            }
        });
    }

    @Override
    public void setShedule(boolean isGroup, String loops, String dps) {
        DorbevoLog.debug("--->> setShedule  dpId " + loops + "  dpValue " + dps + " isGroup " + isGroup);
        // Routing follows the flag alone, not which model exists; the null guards in the two
        // helpers absorb a mismatch.
        if (isGroup) {
            setGroupSchedule(loops, dps);
        } else {
            setDeviceSchedule(loops, dps);
        }
    }

    @Override
    public void release() {
        // Only the model chosen by the constructor is non-null, so exactly one release runs.
        if (mDeviceModel != null) {
            mDeviceModel.release();
        }
        if (mGroupModel != null) {
            mGroupModel.release();
        }
    }
}

/*
 * Presenter for a power strip's timer settings screen. It sends schedule and countdown values
 * through a device model bound to the constructor's device id. Only the map write and the timer
 * write report to the view, through notifySetDeviceTimerState with the error code or "SUCCESS".
 * The single schedule write only logs. Unlike the schedule presenters, the caller supplies the
 * countdown dp id.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.view.IPsTimerSettingView;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.Map;

public class PsTimerSettingPresenterImpl implements IPsTimerSettingPresenter {

    private IPsTimerSettingView mView;
    /**
     * Created once per presenter for the given device, so every write here targets that device.
     */
    private IDeviceModel mDeviceModel;

    public PsTimerSettingPresenterImpl(IPsTimerSettingView view, String devId) {
        this.mView = view;
        this.mDeviceModel = new DeviceModelImpl(devId);
    }

    @Override
    public void setDeviceSchedule(String groupID, String scheduleValue) {
        // Results go only to the debug log, and only while a view is set. The view is never told
        // whether this write worked.
        mDeviceModel.sendCommand(groupID, scheduleValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mView != null) {
                    DorbevoLog.debug("----->>> setDeviceSchedule code " + code + "  error " + error);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    DorbevoLog.debug("----->>> setDeviceSchedule onSuccess ");
                }
            }
        });
    }

    @Override
    public void setDeviceScheduleMap(Map<String, Object> scheduleMap) {
        // All entries go out in one model call. Failure sends the code, not the message, to the
        // view.
        mDeviceModel.sendCommands(scheduleMap, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debug("--------->onError setDeviceTimer  code " + code + "  error " + error);
                if (mView != null) {
                    mView.notifySetDeviceTimerState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifySetDeviceTimerState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void setDeviceTimer(String dpId, int timeLen) {
        // timeLen is sent as an int under the caller's dp id. The success log records both, so a
        // sent value can be matched to its dp.
        mDeviceModel.sendCommand(dpId, timeLen, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debug("--------->onError setDeviceTimer  code " + code + "  error " + error);
                if (mView != null) {
                    mView.notifySetDeviceTimerState(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debug("--------->onSuccess setDeviceTimer  dpId " + dpId + "  timeLen " + timeLen);
                if (mView != null) {
                    mView.notifySetDeviceTimerState("SUCCESS");
                }
            }
        });
    }

}

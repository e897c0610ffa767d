/*
 * Sends timer and schedule values to one device, fixed at construction, through a device model,
 * and reports results to a timer setting view. Single string writes are only logged. Map writes
 * and integer writes report to the view through notifySetDeviceTimerState, passing the literal
 * "SUCCESS" on success or the error code otherwise. release frees the device model.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.view.IPsTimerSettingView;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.Map;

public class PlugTimerSettingPresenterImpl implements IPlugTimerSettingPresenter {
    private IDeviceModel mDeviceModel;
    private IPsTimerSettingView mView;

    public PlugTimerSettingPresenterImpl(IPsTimerSettingView view, String devId) {
        this.mView = view;
        mDeviceModel = new DeviceModelImpl(devId);
    }

    @Override
    public void setDeviceSchedule(String dpId, String scheduleList) {
        // Both outcomes are only logged, and only while a view is set; the view gets no
        // notification, so screens that need feedback use the map or integer send methods instead.
        mDeviceModel.sendCommand(dpId, scheduleList, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(mView != null) {
                    DorbevoLog.debug("----->>> setDeviceSchedule code " + code + "  error " + error);
                }
            }
            @Override
            public void onSuccess() {
                if(mView != null) {
                    DorbevoLog.debug("----->>> setDeviceSchedule onSuccess ");
                }
            }
        });
    }

    @Override
    public void setDeviceScheduleMap(Map<String, Object> scheduleMap) {
        // The whole map goes out in one sendCommands call, so one callback covers the batch. For
        // example, a map holding two data points yields a single success or a single error code,
        // not one result per entry.
        mDeviceModel.sendCommands(scheduleMap, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // Logs at debug level under the setDeviceTimer label even though this is the map
                // write, so log searches for that label match both methods.
                DorbevoLog.debug("--------->onError setDeviceTimer  code " + code + "  error " + error);
                if(mView != null) {
                    // The error code and "SUCCESS" share one view method, so the view separates
                    // them by comparing with that literal.
                    mView.notifySetDeviceTimerState(code);
                }
            }

            @Override
            public void onSuccess() {
                if(mView != null) {
                    mView.notifySetDeviceTimerState("SUCCESS");
                }
            }
        });
    }

    /**
     * timeLen is sent as an int value, not a string, to the given data point. Both outcomes are
     * logged with DorbevoLog.error and reported through notifySetDeviceTimerState.
     */
    @Override
    public void setDeviceTimer(String dpId,  int timeLen) {
        mDeviceModel.sendCommand(dpId, timeLen, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error("--------->onError setDeviceTimer  code " + code + "  error " + error);
                if(mView != null) {
                    mView.notifySetDeviceTimerState(code);
                }
            }

            @Override
            public void onSuccess() {
                // dpId and timeLen are captured from the enclosing call, so the log shows exactly
                // what was sent.
                DorbevoLog.error("--------->onSuccess setDeviceTimer  dpId " + dpId + "  timeLen " + timeLen);
                if(mView != null) {
                    mView.notifySetDeviceTimerState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void release() {
        // The null check only guards the field itself; the constructor always assigns it.
        if(mDeviceModel != null) {
            mDeviceModel.release();
        }
    }
}

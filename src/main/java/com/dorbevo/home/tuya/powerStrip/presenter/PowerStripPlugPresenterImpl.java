/*
 * Connects one plug view to a device model bound to a fixed device id and to a schedule model for
 * timer tasks. Device beans come synchronously from the SDK's local data instance, switch names
 * from a cloud API request, and timer tasks and commands from the models, with every result pushed
 * back to the view through its notify methods. Asynchronous callbacks check the view for null
 * before touching it. Command results use the convention that the view receives the literal
 * "SUCCESS" on success and the SDK error code on failure.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.PowerStripName;
import com.dorbevo.home.tuya.bean.SwitchBean;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripPlugView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.api.IRequestCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.TimerTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerStripPlugPresenterImpl implements IPowerStripPlugPresenter {

    /**
     * Receiver of every result; each callback null-checks it before use.
     */
    private IPowerStripPlugView mPowerStripPlugView;
    /**
     * Bound to the constructor's devId, so sendCommand always targets that device even though
     * other methods take their own devId argument.
     */
    private IDeviceModel mDeviceModel;
    /**
     * Not tied to a device; device and group ids are supplied on each timer call.
     */
    private IScheduleModel mScheduleModel;

    /**
     * Both models are created here, so the device id fixed at construction is the one all commands
     * go to.
     */
    public PowerStripPlugPresenterImpl(IPowerStripPlugView powerStripPlugView, String devId) {
        mPowerStripPlugView = powerStripPlugView;
        mDeviceModel = new DeviceModelImpl(devId);
        mScheduleModel = new ScheduleModelImpl();
    }

    /**
     * Shows a loading dialog before the request and hides it in both callbacks. Success goes to a
     * dedicated callback, but failure shares notifyGetTimerWithTaskFail with getTimerWithTask, so
     * the view cannot tell from the failure which request it belongs to.
     */
    @Override
    public void getTimerWithLastTask(String devId, String groupId) {
        mPowerStripPlugView.showLoadingDialog();
        mScheduleModel.getTimerWithTask(devId, groupId, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask task) {
                if (mPowerStripPlugView != null) {
                    mPowerStripPlugView.hideLoadingDialog();
                    mPowerStripPlugView.notifyGetTimerWithLastTaskSuccess(task);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (mPowerStripPlugView != null) {
                    mPowerStripPlugView.hideLoadingDialog();
                    mPowerStripPlugView.notifyGetTimerWithTaskFail(code, error);
                }
            }
        });
    }

    /**
     * Reads the bean from the SDK's cached data on the calling thread and hands it to the view
     * unchanged.
     */
    @Override
    public void loadDeviceBean(String devId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mPowerStripPlugView != null) {
            mPowerStripPlugView.showDevice(deviceBean);
        }
    }

    /**
     * Asks the cloud API "s.m.dev.dp.get", version "2.0", for the device's data points, passing
     * the same id as both gwId and devId. The raw result is turned into a string and parsed by
     * PowerStripHelper into a list of switch names for the view; failures forward the SDK code and
     * message.
     */
    @Override
    public void loadSwitchName(String devId) {
        Map<String, Object> map = new HashMap<>();
        map.put("gwId", devId);
        map.put("devId", devId);
        ThingHomeSdk.getRequestInstance().requestWithApiName("s.m.dev.dp.get", "2.0", map, new IRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                List<PowerStripName> powerStripNames = PowerStripHelper.getInstance().convertPowerStripName(result.toString());
                if (mPowerStripPlugView != null) {
                    mPowerStripPlugView.notifyloadSwitchNameSuccess(powerStripNames);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (mPowerStripPlugView != null) {
                    mPowerStripPlugView.notifyloadSwitchNameFail(code, error);
                }
            }
        });
    }

    /**
     * Same cache lookup as loadDeviceBean, but reported through a separate view callback so an
     * initial load and a later device update reach different handlers.
     */
    @Override
    public void onDevInfoUpdate(String devId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mPowerStripPlugView != null) {
            mPowerStripPlugView.notifyOnDevInfoUpdateState(deviceBean);
        }
    }

    /**
     * Releases only the device model.
     */
    @Override
    public void release() {
        if (mDeviceModel != null) {
            mDeviceModel.release();
        }
    }

    /**
     * Same request as getTimerWithLastTask but without the loading dialog, and success goes to
     * notifyGetTimerWithTaskSuccess instead.
     */
    @Override
    public void getTimerWithTask(String devId, String groupId) {
        mScheduleModel.getTimerWithTask(devId, groupId, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask task) {
                if (mPowerStripPlugView != null) {
                    mPowerStripPlugView.notifyGetTimerWithTaskSuccess(task);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (mPowerStripPlugView != null) {
                    mPowerStripPlugView.notifyGetTimerWithTaskFail(code, error);
                }
            }
        });
    }

    /**
     * Sends value as a string payload for dpId on the bound device.
     */
    @Override
    public void setDeviceSchedule(String dpId, String value) {
        mDeviceModel.sendCommand(dpId, value, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mPowerStripPlugView != null) {

                }
            }

            @Override
            public void onSuccess() {
                if (mPowerStripPlugView != null) {

                }
            }
        });
    }

    /**
     * Sends timeLen as an integer payload for dpId. Both outcomes land in
     * notifySetDeviceTimerState: on failure it receives the error code, on success the literal
     * "SUCCESS", and both cases are logged at error level.
     */
    @Override
    public void setDeviceTimer(String dpId, int timeLen) {
        mDeviceModel.sendCommand(dpId, timeLen, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error("--------->onError setDeviceTimer  code " + code + "  error " + error);
                if (mPowerStripPlugView != null) {
                    mPowerStripPlugView.notifySetDeviceTimerState(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.error("--------->onSuccess setDeviceTimer  dpId " + dpId + "  timeLen " + timeLen);
                if (mPowerStripPlugView != null) {
                    mPowerStripPlugView.notifySetDeviceTimerState("SUCCESS");
                }
            }
        });
    }

    /**
     * Uses the bean's data-point id and boolean open state as the command, e.g. a bean with dpId
     * "1" and isOpen true sends ("1", true). The view gets "SUCCESS" or the error code through
     * notifyToggleDeviceState.
     */
    @Override
    public void toggleDevice(SwitchBean bean) {
        mDeviceModel.sendCommand(bean.getDpId(), bean.isOpen(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mPowerStripPlugView != null) {
                    mPowerStripPlugView.notifyToggleDeviceState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mPowerStripPlugView != null) {
                    mPowerStripPlugView.notifyToggleDeviceState("SUCCESS");
                }
            }
        });
    }
}

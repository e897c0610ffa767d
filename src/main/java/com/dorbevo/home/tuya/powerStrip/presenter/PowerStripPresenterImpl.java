/*
 * Connects one power-strip view to a device model bound to a fixed device id. Device beans are
 * read synchronously from the SDK's local data instance and handed to the view, switch names come
 * from a cloud API request parsed by PowerStripHelper, and switch changes go out as boolean
 * commands through the model. Callbacks null-check the view before reporting.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.tuya.bean.PowerStripName;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IRequestCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerStripPresenterImpl implements IPowerStripPresenter {

    /**
     * Target of every result; checked for null before each use.
     */
    private IPowerStripView mPowerStripView;
    /**
     * Bound at construction, so commands always reach that device regardless of devId arguments.
     */
    private IDeviceModel mDeviceModel;

    public PowerStripPresenterImpl(IPowerStripView powerStripView, String devId) {
        mPowerStripView = powerStripView;
        mDeviceModel = new DeviceModelImpl(devId);
    }

    @Override
    public void loadDeviceBean(String devId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mPowerStripView != null) {
            mPowerStripView.showDevice(deviceBean);
        }
    }

    /**
     * Requests "s.m.dev.dp.get", version "2.0", with the same id as gwId and devId, then parses
     * the result's string form into switch names for the view.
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
                if (mPowerStripView != null) {
                    mPowerStripView.notifyloadSwitchNameSuccess(powerStripNames);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (mPowerStripView != null) {
                    mPowerStripView.notifyloadSwitchNameFail(code, error);
                }
            }
        });
    }

    /**
     * Same cache lookup as loadDeviceBean, routed to the update callback instead of showDevice.
     */
    @Override
    public void onDevInfoUpdate(String devId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mPowerStripView != null) {
            mPowerStripView.notifyOnDevInfoUpdateState(deviceBean);
        }
    }

    @Override
    public void release() {
        if (mDeviceModel != null) {
            mDeviceModel.release();
        }
    }

    /**
     * Sends isOpen as the boolean value for dpId on the bound device.
     */
    @Override
    public void switchChanged(String dpId, boolean isOpen) {
        mDeviceModel.sendCommand(dpId, isOpen, new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

}

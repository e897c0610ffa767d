package com.dorbevo.home.tuya.group.presenter;

import com.braderix.yrxtuya.helper.TyHomeManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.GroupDeviceBean;
import com.dorbevo.home.tuya.group.view.IManageDeviceView;

import java.util.List;

/**
 * Loads a group and the devices that may join it, and saves the group's new device list. Results
 * reach the view as "SUCCESS" or the SDK error code.
 */
public class ManageDevicePresenterImpl implements IManageDevicePresenter {
    private IManageDeviceView mView;

    public ManageDevicePresenterImpl(IManageDeviceView view) {
        mView = view;
    }

    @Override
    public void loadGroup(long groupId) {
        mView.notifyLoadGroupSuccess(ThingHomeSdk.getDataInstance().getGroupBean(groupId));
    }

    @Override
    public void loadSelectDevices(long groupId, String keyword) {
        ThingHomeSdk.newHomeInstance(TyHomeManager.INSTANCE.getSelectedHomeId()).queryDeviceListToAddGroup(groupId, keyword,
                new IThingResultCallback<List<GroupDeviceBean>>() {
                    @Override
                    public void onSuccess(List<GroupDeviceBean> devices) {
                        mView.notifyLoadDevicesSuccess(devices);
                    }

                    @Override
                    public void onError(String code, String error) {
                        mView.notifyDevicesFailed(code);
                    }
                });
    }

    @Override
    public void updateDeviceList(long groupId, List<String> deviceIds) {
        ThingHomeSdk.newGroupInstance(groupId).updateDeviceList(deviceIds, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                mView.notifyUpdateDeviceState(code);
            }

            @Override
            public void onSuccess() {
                mView.notifyUpdateDeviceState("SUCCESS");
            }
        });
    }
}

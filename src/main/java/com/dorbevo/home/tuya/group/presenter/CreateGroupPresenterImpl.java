/*
 * Looks up the devices in the currently selected home that can join a new group, filtered by a
 * name, and hands the list or the failure code to the view given at construction.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.tuya.group.view.ICreateGroupView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.GroupDeviceBean;
import com.braderix.yrxtuya.helper.TyHomeManager;

import java.util.List;

public class CreateGroupPresenterImpl implements ICreateGroupPresenter {

    private ICreateGroupView mCreateGroupView;

    public CreateGroupPresenterImpl(ICreateGroupView createGroupView) {
        mCreateGroupView = createGroupView;
    }

    @Override
    public void loadDevices(String name) {
        // Builds a fresh home instance from TyHomeManager's selected home id on every call. It
        // passes 0L as the first argument and the name filter as the second, and the answer
        // arrives asynchronously through the callback below.
        ThingHomeSdk.newHomeInstance(TyHomeManager.INSTANCE.getSelectedHomeId()).queryDeviceListToAddGroup(0L, name, new IThingResultCallback<List<GroupDeviceBean>>() {
            @Override
            public void onError(String code, String error) {
                // The view is set only in the constructor. The null check keeps a presenter built
                // without a view from throwing inside the callback.
                if (null != mCreateGroupView) {
                    mCreateGroupView.notifyDevicesFailed(code);
                }
            }

            @Override
            public void onSuccess(List<GroupDeviceBean> groupDeviceBeans) {
                if (null != mCreateGroupView) {
                    mCreateGroupView.notifyLoadDevicesSuccess(groupDeviceBeans);
                }
            }
        });
    }
}

/*
 * Sends rename requests to the cloud and reports each result to the view through one path. Both
 * operations show the loading dialog first, and both SDK callbacks end in notifyState, which hides
 * the dialog and passes on "SUCCESS" or the SDK error code.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.tuya.powerStrip.view.IPowerStripRenameView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IRequestCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Renames a power strip, or one of its outlets: an outlet's name is its data point's name in the
 * cloud (the one "s.m.dev.dp.get" gives back).
 */
public class PowerStripRenamePresenterImpl implements IPowerStripRenamePresenter {
    private IPowerStripRenameView mView;
    private String mDeviceId;

    public PowerStripRenamePresenterImpl(IPowerStripRenameView view, String devId) {
        mView = view;
        mDeviceId = devId;
    }

    @Override
    public void renameDevice(String devId, String offlineDpId, String name) {
        mView.showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        // The one device id is sent as both gwId and devId; dpId picks the outlet whose name
        // changes.
        map.put("gwId", devId);
        map.put("devId", devId);
        map.put("dpId", offlineDpId);
        map.put("name", name);
        ThingHomeSdk.getRequestInstance().requestWithApiName("s.m.dev.dp.name.update", "1.0", map, new IRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                notifyState("SUCCESS");
            }

            @Override
            public void onFailure(String code, String msg) {
                notifyState(code);
            }
        });
    }

    @Override
    public void renamePowerStrip(String offlineDpId, String name) {
        mView.showLoadingDialog();
        // Renames through a device handle for the id given to the constructor, not for a method
        // argument.
        ThingHomeSdk.newDeviceInstance(mDeviceId).renameDevice(name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                notifyState(code);
            }

            @Override
            public void onSuccess() {
                notifyState("SUCCESS");
            }
        });
    }

    /**
     * Skips both steps when no view is held, so the dialog is hidden only when a result is also
     * delivered.
     */
    private void notifyState(String state) {
        if (mView != null) {
            mView.hideLoadingDialog();
            mView.notifyRenameDeviceState(state);
        }
    }
}

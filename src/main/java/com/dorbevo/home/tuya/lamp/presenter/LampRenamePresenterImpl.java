/*
 * Renames a lamp through a fresh SDK device instance and reports the outcome to the view as a
 * single status string.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.home.tuya.lamp.view.ILampRenameView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;

public class LampRenamePresenterImpl implements ILampRenamePresenter {
    private ILampRenameView mView;

    public LampRenamePresenterImpl(ILampRenameView view) {
        this.mView = view;
    }

    @Override
    public void renameLamp(String devId, String name) {
        // A new device instance is made for each rename call. On failure the view gets the error
        // message, not the code; on success it gets the literal SUCCESS.
        ThingHomeSdk.newDeviceInstance(devId).renameDevice(name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mView != null) {
                    mView.notifyRenameDeviceState(error);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyRenameDeviceState("SUCCESS");
                }
            }
        });
    }
}

/*
 * Presenter that renames a device through a fresh SDK device instance. It reports the outcome to
 * an IRenameDeviceView as the literal "SUCCESS" or as the SDK error message.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.tuya.plug.view.IRenameDeviceView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;

public class RenameDevicePresenterImpl implements IRenameDevicePresenter {
    private IRenameDeviceView mRenameDeviceView;

    public RenameDevicePresenterImpl(IRenameDeviceView iRenameDeviceView){
        mRenameDeviceView = iRenameDeviceView;
    }

    @Override
    public void renameDevice(String devId, String name) {
        // A new device instance is created from devId on every call, and the name is passed
        // exactly as given, with no trimming or length check here.
        ThingHomeSdk.newDeviceInstance(devId).renameDevice(name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mRenameDeviceView != null) {
                    // Failure passes the error message rather than the code.
                    mRenameDeviceView.notifyRenameDeviceState(error);
                }
            }

            @Override
            public void onSuccess() {
                if (mRenameDeviceView != null) {
                    mRenameDeviceView.notifyRenameDeviceState("SUCCESS");
                }
            }
        });
    }
}

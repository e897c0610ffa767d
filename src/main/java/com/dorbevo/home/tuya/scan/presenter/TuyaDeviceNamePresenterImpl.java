/*
 * Renames one device through a model bound to the device id given at construction, then reports
 * success or the error message to the naming view. nameDevice returns before the rename finishes,
 * and the outcome arrives later through the callback.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.scan.model.ITuyaScanDeviceNameModel;
import com.dorbevo.home.tuya.scan.model.TuyaScanDeviceNameModelImpl;
import com.dorbevo.home.tuya.scan.view.ITuyaScanDeviceNameView;
import com.calverex.smart.sdk.api.IResultCallback;

public class TuyaDeviceNamePresenterImpl implements IThingDeviceNamePresenter {
    private ITuyaScanDeviceNameView mNameDeviceView;
    private ITuyaScanDeviceNameModel mNameDeviceModel;

    public TuyaDeviceNamePresenterImpl(ITuyaScanDeviceNameView view, String id) {
        mNameDeviceView =view;
        // The id is fixed per presenter, so renaming another device needs a new presenter.
        mNameDeviceModel = new TuyaScanDeviceNameModelImpl(id);
    }

    public void nameDevice(String name) {
        this.mNameDeviceModel.renameDevice(name, new IResultCallback() {
            public void onError(String errorCode, String errorMsg) {
                DorbevoLog.debug("-\u2014>> debug renameDevice  code "+errorCode+" msg "+errorMsg);

                if(mNameDeviceView!=null){
                    // Only errorMsg reaches the view; errorCode only appears in the log.
                    mNameDeviceView.onNameDeviceFailed(errorMsg);
                }

            }

            public void onSuccess() {
                DorbevoLog.debug("-->> debug renameDevice  onSuccess ");

                if(mNameDeviceView!=null){
                    mNameDeviceView.onNameDeviceSuccess();
                }
            }
        });
    }
}

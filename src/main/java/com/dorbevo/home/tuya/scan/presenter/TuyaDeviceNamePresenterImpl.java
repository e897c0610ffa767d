package com.dorbevo.home.tuya.scan.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.scan.model.ITuyaScanDeviceNameModel;
import com.dorbevo.home.tuya.scan.model.TuyaScanDeviceNameModelImpl;
import com.dorbevo.home.tuya.scan.view.ITuyaScanDeviceNameView;
import com.calverex.smart.sdk.api.IResultCallback;

/**
 * Renames one device, whose id is fixed in the model at construction.
 */
public class TuyaDeviceNamePresenterImpl implements IThingDeviceNamePresenter {
    private ITuyaScanDeviceNameView mNameDeviceView;
    private ITuyaScanDeviceNameModel mNameDeviceModel;

    public TuyaDeviceNamePresenterImpl(ITuyaScanDeviceNameView view, String id) {
        mNameDeviceView =view;
        mNameDeviceModel = new TuyaScanDeviceNameModelImpl(id);
    }

    /**
     * The result goes to the view when one is set. On error only the message is passed on, not the
     * code.
     */
    public void nameDevice(String name) {
        this.mNameDeviceModel.renameDevice(name, new IResultCallback() {
            public void onError(String s, String s1) {
                DorbevoLog.a("-\u2014>> debug renameDevice  code "+s+" msg "+s1);

                if(mNameDeviceView!=null){
                    mNameDeviceView.onNameDeviceFailed(s1);
                }

            }

            public void onSuccess() {
                DorbevoLog.a("-->> debug renameDevice  onSuccess ");

                if(mNameDeviceView!=null){
                    mNameDeviceView.onNameDeviceSuccess();
                }
            }
        });
    }
}

/*
 * Loads one home's details through TyHomeManager and reports the outcome to the control-center
 * view: a HomeBean on success or the error message on failure. The call returns at once, and
 * results arrive later in the callback.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.dorbevo.home.tuya.scan.view.IControlCenterView;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.braderix.yrxtuya.helper.TyHomeManager;

public class ControlCenterPresenterImpl implements IControlCenterPresenter {
    private IControlCenterView mControlCenterView;

    public ControlCenterPresenterImpl(IControlCenterView view) {
        mControlCenterView = view;
    }

    @Override
    public void getHomeDetail(long homeId) {
        // The caller picks which home to load, and homeId is passed through unchanged.
        TyHomeManager.INSTANCE.getHomeDetail(homeId, new IThingHomeResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // Only the message text reaches the view; the error code is dropped.
                if (mControlCenterView != null) {
                    mControlCenterView.notifyGetHomeDetailFailed(errorMsg);
                }
            }

            @Override
            public void onSuccess(HomeBean homeBean) {
                if (mControlCenterView != null) {
                    mControlCenterView.notifyGetHomeDetailSuccess(homeBean);
                }
            }
        });
    }
}

/*
 * Requests an activation token from the platform SDK for the home that TyHomeManager reports as
 * selected, and passes the token string to the AP-mode view when the request succeeds. The request
 * is asynchronous, so the token arrives later through onGetTokenSuccess rather than as a result of
 * getToken.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.dorbevo.home.tuya.scan.view.IConnectApModeView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.braderix.yrxtuya.helper.TyHomeManager;

public class ConnectApModePresenterImpl implements IConnectApModePresenter {
    private IConnectApModeView connectApModeView = null;

    public ConnectApModePresenterImpl(IConnectApModeView connectApModeView) {
        this.connectApModeView = connectApModeView;
    }
    @Override public void getToken() {
        long homeId = TyHomeManager.INSTANCE.getSelectedHomeId();
        ThingHomeSdk.getActivatorInstance().getActivatorToken(homeId, new IThingActivatorGetToken() {
            @Override public void onSuccess(String token) {
                // The view comes from the constructor and may be null, in which case the token is
                // dropped.
                if (connectApModeView != null) {
                    connectApModeView.onGetTokenSuccess(token);
                }
            }

            @Override public void onFailure(String errorCode, String errorMsg) {

            }
        });
    }
}

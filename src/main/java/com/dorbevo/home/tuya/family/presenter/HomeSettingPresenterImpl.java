/*
 * Connects a home-settings screen to the TyHomeManager singleton. Each operation forwards an id or
 * a name to the manager and reports the asynchronous outcome to the view given to the constructor,
 * through one notify method per operation. That method receives the literal "SUCCESS" on success
 * and the error callback's text on failure. The view reference is the only state the presenter
 * keeps.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.home.tuya.family.view.IHomeSettingView;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.braderix.yrxtuya.helper.TyHomeManager;

public class HomeSettingPresenterImpl implements IHomeSettingPresenter {
    /**
     * Receives every result. Each callback checks it for null first, so with a null view the
     * manager calls still run but their results are dropped.
     */
    private IHomeSettingView mHomeSettingView;

    public HomeSettingPresenterImpl(IHomeSettingView view) {
        mHomeSettingView = view;
    }

    @Override
    public void refreshHome() {
        // Refreshes whichever home the manager reports as selected, not one chosen by the caller.
        // The fetched HomeBean is ignored and only the outcome is passed on.
        TyHomeManager.INSTANCE.getHomeDetail(TyHomeManager.INSTANCE.getSelectedHomeId(), new IThingHomeResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (mHomeSettingView != null) {
                    mHomeSettingView.notifyRefreshHomeState(errorMessage);
                }
            }
            @Override
            public void onSuccess(HomeBean bean) {
                if (mHomeSettingView != null) {
                    mHomeSettingView.notifyRefreshHomeState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void removeHome(long homeId) {
        // Dismisses the home with the given id.
        TyHomeManager.INSTANCE.dismissHome(homeId, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (mHomeSettingView != null) {
                    mHomeSettingView.notifyRemoveHomeState(errorMessage);
                }
            }
            @Override
            public void onSuccess() {
                if (mHomeSettingView != null) {
                    mHomeSettingView.notifyRemoveHomeState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void updateHome(HomeBean homeBean, String newName) {
        TyHomeManager.INSTANCE.updateHomeName(homeBean.getHomeId(), newName, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (mHomeSettingView != null) {
                    // Unlike the other two operations here, failure forwards the error code rather
                    // than the error message.
                    mHomeSettingView.notifyUpdateHomeState(errorCode);
                }
            }
            @Override
            public void onSuccess() {
                if (mHomeSettingView != null) {
                    mHomeSettingView.notifyUpdateHomeState("SUCCESS");
                }
            }
        });
    }
}

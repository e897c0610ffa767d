/*
 * Connects a home-naming screen to the TyHomeManager singleton, either creating a home with its
 * room names or renaming an existing one, and reports each asynchronous result to the view passed
 * to the constructor. Creation has separate success and failure notifications, and the success one
 * carries the new HomeBean. Renaming reports through a single method that receives "SUCCESS" or
 * the error message.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.home.tuya.family.view.INameHomeView;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.braderix.yrxtuya.helper.TyHomeManager;

import java.util.List;

public class NameHomePresenterImpl implements INameHomePresenter {
    /**
     * Every callback checks this for null, so with a null view the operations still run but no
     * notification is delivered.
     */
    private INameHomeView mNameHomeView;

    public NameHomePresenterImpl(INameHomeView view) {
        mNameHomeView = view;
    }

    @Override
    public void createHome(String homeName, List<String> roomNames) {
        TyHomeManager.INSTANCE.createHome(homeName, roomNames, new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (mNameHomeView != null) {
                    mNameHomeView.notifyCreateHomeSuccess(bean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (mNameHomeView != null) {
                    mNameHomeView.notifyCreateHomeFailed(errorMessage);
                }
            }
        });
    }

    @Override
    public void updateHome(Long homeId, String newName) {
        TyHomeManager.INSTANCE.updateHomeName(homeId, newName, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (mNameHomeView != null) {
                    mNameHomeView.notifyUpdateHomeState(errorMessage);
                }
            }

            @Override
            public void onSuccess() {
                if (mNameHomeView != null) {
                    mNameHomeView.notifyUpdateHomeState("SUCCESS");
                }
            }
        });
    }
}

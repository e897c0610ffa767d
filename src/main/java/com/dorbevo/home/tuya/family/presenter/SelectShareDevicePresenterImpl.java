/*
 * Wraps the SDK's two device share calls for SelectShareDeviceActivity: one creates a share for an
 * account in a home, the other adds devices to an existing share id. The account path reports
 * through notifySharedDeviceState with SUCCESS or the error code. The member path has its own
 * success and failure callbacks. The view is checked for null before each report.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.home.tuya.family.view.ISelectShareDeviceView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;

/**
 * Shares the chosen devices with a new guest (by account) or with a guest the home already has.
 */
public class SelectShareDevicePresenterImpl implements ISelectShareDevicePresenter {
    private ISelectShareDeviceView mSelectShareDeviceView;

    public SelectShareDevicePresenterImpl(ISelectShareDeviceView view) {
        mSelectShareDeviceView = view;
    }

    @Override
    public void addShareWithHomeId(long homeId, String countryCode, String account, List<String> deviceIds) {
        ThingHomeSdk.getDeviceShareInstance().addShareWithHomeId(homeId, countryCode, account, deviceIds, new IThingResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean result) {
                if (mSelectShareDeviceView != null) {
                    mSelectShareDeviceView.notifySharedDeviceState("SUCCESS");
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mSelectShareDeviceView != null) {
                    // The error code goes to the same method as success, so the view must compare
                    // against the literal SUCCESS.
                    mSelectShareDeviceView.notifySharedDeviceState(errorCode);
                }
            }
        });
    }

    @Override
    public void addShareWithMemberId(long shareId, List<String> deviceIds) {
        ThingHomeSdk.getDeviceShareInstance().addShareWithMemberId(shareId, deviceIds, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (mSelectShareDeviceView != null) {
                    // The share id goes back as text; SelectShareDeviceActivity treats this as
                    // plain success either way.
                    mSelectShareDeviceView.addShareWithMemberIdSucccess(String.valueOf(shareId));
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mSelectShareDeviceView != null) {
                    mSelectShareDeviceView.addShareWithMemberIdFail(errorCode);
                }
            }
        });
    }
}

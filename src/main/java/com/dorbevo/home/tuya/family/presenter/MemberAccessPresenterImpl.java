/*
 * Loads the share detail of one member and revokes shared devices one at a time through the SDK's
 * device share API. Each reply reaches the view only while the view is non-null. A failed load
 * carries the error code, while a failed removal carries the message text.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.home.tuya.family.view.IMemberAccessView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

/**
 * The devices shared with one member, and taking a device's share back.
 */
public class MemberAccessPresenterImpl implements IMemberAccessPresenter {
    private IMemberAccessView mMemberAccessView;

    public MemberAccessPresenterImpl(IMemberAccessView view) {
        mMemberAccessView = view;
    }

    @Override
    public void loadUserShareInfo(long userFriendId) {
        ThingHomeSdk.getDeviceShareInstance().getUserShareInfo(userFriendId, new IThingResultCallback<ShareSentUserDetailBean>() {
            @Override
            public void onSuccess(ShareSentUserDetailBean bean) {
                if (mMemberAccessView != null) {
                    mMemberAccessView.notifyLoadUserShareInfoSuccess(bean);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mMemberAccessView != null) {
                    mMemberAccessView.notifyLoadUserShareInfoFailed(errorCode);
                }
            }
        });
    }

    @Override
    public void removeDevice(long userFriendId, String deviceId, int memberType) {
        ThingHomeSdk.getDeviceShareInstance().disableDevShare(deviceId, userFriendId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (mMemberAccessView != null) {
                    // Success and failure share notifyRemoveDeviceState, so the view tells them
                    // apart by the value: the literal SUCCESS or the error text.
                    mMemberAccessView.notifyRemoveDeviceState("SUCCESS");
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mMemberAccessView != null) {
                    mMemberAccessView.notifyRemoveDeviceState(error);
                }
            }
        });
    }
}

/*
 * Renames a shared member's nickname by calling the SDK's device-share instance directly rather
 * than a helper manager. It reports "SUCCESS", or the error code on failure, to the view through
 * one notify method.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.dorbevo.home.tuya.family.view.ISetNameView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;

public class SetNamePresenterImpl implements ISetNamePresenter {
    private ISetNameView mSetNameView;
    public SetNamePresenterImpl(ISetNameView setNameView) {
        mSetNameView = setNameView;
    }
    @Override
    public void modifyMemberNickname(long userFriendId, String newName) {
        ThingHomeSdk.getDeviceShareInstance().renameShareNickname(userFriendId, newName,  new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (mSetNameView != null) {
                    // On failure the view receives the error code, not the error message.
                    mSetNameView.notifySetNameResult(errorCode);
                }
            }

            @Override
            public void onSuccess() {
                if (mSetNameView != null) {
                    mSetNameView.notifySetNameResult("SUCCESS");
                }
            }
        });
    }
}

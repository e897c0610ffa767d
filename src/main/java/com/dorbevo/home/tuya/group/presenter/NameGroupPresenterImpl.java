/*
 * Creates groups in the current home and renames existing groups through the SDK. Both operations
 * report to the same notifyNameGroupState. The view gets the error message on failure or "SUCCESS"
 * on success, so it cannot tell which operation finished. The home id comes from the
 * YRXTuyaExtraManager singleton at call time.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.tuya.group.view.INameGroupView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;

import java.util.List;

public class NameGroupPresenterImpl implements INameGroupPresenter {

    private INameGroupView mNameGroupView;

    public NameGroupPresenterImpl(INameGroupView mNameGroupView) {
        this.mNameGroupView = mNameGroupView;
    }

    @Override
    public void createGroup(String groupName, String productId, List<String> deviceIds) {
        // A new home instance is built on every call from the current home id, so the group goes
        // into whichever home is current when this runs.
        ThingHomeSdk.newHomeInstance(YRXTuyaExtraManager.INSTANCE.getHomeId())
                .createGroup(groupName, productId, deviceIds, new IThingResultCallback<Long>() {
            @Override
            public void onError(String code, String error) {
                if (mNameGroupView != null) {
                    mNameGroupView.notifyNameGroupState(error);
                }
            }

            @Override
            public void onSuccess(Long result) {
                // The new group's id in result is not forwarded. The view only learns that
                // creation succeeded.
                if (mNameGroupView != null) {
                    mNameGroupView.notifyNameGroupState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void renameGroup(long groupId, String name) {
        // A fresh group instance is created for each rename, keyed only by groupId.
        ThingHomeSdk.newGroupInstance(groupId).renameGroup(name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (mNameGroupView != null) {
                    // error carries the error message. The code is not passed on.
                    mNameGroupView.notifyNameGroupState(error);
                }
            }

            @Override
            public void onSuccess() {
                if (mNameGroupView != null) {
                    mNameGroupView.notifyNameGroupState("SUCCESS");
                }
            }
        });
    }
}

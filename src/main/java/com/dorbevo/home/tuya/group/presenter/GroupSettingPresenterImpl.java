/*
 * Drives a group settings screen. It fetches the selected home's details behind a loading dialog,
 * re-reads a group's cached bean when asked, and dismisses a group. Every result is forwarded to
 * the view passed to the constructor, guarded against null. Removal reports either the SDK error
 * code or the string SUCCESS.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.group.view.IGroupSettingView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.GroupBean;
import com.braderix.yrxtuya.helper.TyHomeManager;

public class GroupSettingPresenterImpl implements IGroupSettingPresenter {

    private IGroupSettingView mGroupSettingView;

    public GroupSettingPresenterImpl(IGroupSettingView groupSettingView) {
        mGroupSettingView = groupSettingView;
    }

    @Override
    public void getHomeDetail(final long homeId) {
        if (null != mGroupSettingView) {
            // The dialog shown here is hidden in both callbacks, so every outcome of the fetch
            // closes it.
            mGroupSettingView.showLoadingDialog();
        }
        // Queries the home that TyHomeManager has selected. The homeId argument is captured only
        // so the error log can print it.
        TyHomeManager.INSTANCE.getHomeDetail(TyHomeManager.INSTANCE.getSelectedHomeId(), new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                if (null != mGroupSettingView) {
                    mGroupSettingView.hideLoadingDialog();
                    mGroupSettingView.notifyGetHomeDetailSuccess(homeBean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                DorbevoLog.debug("-->> debug getHomeDetail onError homeId " + homeId + " code " + errorCode + " msg " + errorMsg);
                if (null != mGroupSettingView) {
                    mGroupSettingView.hideLoadingDialog();
                    // On failure only the message, not the code, reaches the view.
                    mGroupSettingView.notifyGetHomeDetailFail(errorMsg);
                }
            }
        });
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        // Synchronous read from the SDK's data instance; the bean goes to the view without a null
        // check.
        GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
        if (null != mGroupSettingView) {
            mGroupSettingView.notifyOnGroupInfoUpdate(groupBean);
        }
    }

    @Override
    public void removeGroup(long groupId) {
        // Dismisses the group through a new group instance built for this id. The view then gets
        // either the error code or SUCCESS.
        ThingHomeSdk.newGroupInstance(groupId).dismissGroup(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (null != mGroupSettingView) {
                    mGroupSettingView.notifyRemoveGroupState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (null != mGroupSettingView) {
                    mGroupSettingView.notifyRemoveGroupState("SUCCESS");
                }
            }
        });
    }
}

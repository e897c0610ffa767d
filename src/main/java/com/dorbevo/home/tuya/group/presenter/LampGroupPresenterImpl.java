/*
 * Controls a lamp group through a GroupModelImpl bound to the constructor's group id. It sends
 * work-mode values, re-reads the group's cached bean on request, and releases the model. Work-mode
 * results reach the view as a code and message pair: SUCCESS with a null message when the command
 * succeeds.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.group.view.ILampGroupView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.GroupBean;

public class LampGroupPresenterImpl implements ILampGroupPresenter {

    private IGroupModel mGroupModel;
    private ILampGroupView mView;

    public LampGroupPresenterImpl(ILampGroupView view, long groupId) {
        this.mView = view;
        mGroupModel = new GroupModelImpl(groupId);
    }

    @Override
    public void changeWorkMode(String dp, String data) {
        mGroupModel.sendCommand(dp, data, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error("-->> debug changeWorkMode onError  code " + code + " error " + error);
                if (null != mView) {
                    // On failure the view gets both the SDK code and its message.
                    mView.notifyChangeWorkModeState(code, error);
                }

            }

            @Override
            public void onSuccess() {
                if (null != mView) {
                    mView.notifyChangeWorkModeState("SUCCESS", null);
                }

            }
        });
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        // Synchronous read from the SDK's data instance, passed to the view without a null check.
        GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
        if (null != mView) {
            mView.notifyOnGroupInfoUpdate(groupBean);
        }
    }

    @Override
    public void release() {
        // The constructor always assigns the model, so this check only matters if the field is
        // cleared later.
        if (null != mGroupModel) {
            mGroupModel.release();
        }
    }
}

/*
 * Reads a group's cached bean for display and sends work-mode and theme commands through a
 * GroupModelImpl bound to the constructor's group id. Each command reports its result to the view
 * as either the SDK error code or the string SUCCESS. release passes straight through to the
 * model.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.group.view.IGroupThemesView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.GroupBean;

public class GroupThemesPresenterImpl implements IGroupThemesPresenter {

    private IGroupModel mGroupModel;
    private IGroupThemesView mView;

    public GroupThemesPresenterImpl(IGroupThemesView view, long groupId) {
        this.mView = view;
        // The group id is fixed here, so later calls cannot retarget commands to another group.
        mGroupModel = new GroupModelImpl(groupId);
    }

    @Override
    public void loadGroupInfo(long groupId) {
        // Synchronous read from the SDK's data instance; the result reaches the view without a
        // null check.
        GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
        if (null != mView) {
            mView.notifyLoadGroupInfo(groupBean);
        }
    }

    @Override
    public void changeWorkMode(String dpId, String choose) {
        // The data point id comes from PowerStripHelper's shared instance at call time, with
        // choose as its value.
        mGroupModel.sendCommand(PowerStripHelper.getInstance().getWork_mode_id(), choose, new IResultCallback() {
            @Override
            public void onError(String code, String message) {
                if (null != mView) {
                    mView.notifyLoadChangeWorkModeState(code);
                }
            }

            @Override
            public void onSuccess() {
                if (null != mView) {
                    mView.notifyLoadChangeWorkModeState("SUCCESS");
                }
            }
        });
    }

    @Override
    public void release() {
        // Hands cleanup to the model. There is no null check, but the constructor always sets the
        // field.
        mGroupModel.release();
    }

    @Override
    public void setTheme(String controlCode, String colour) {
        // controlCode names the data point and colour is its value. Both outcomes are logged at
        // error level before the view gets the code or SUCCESS.
        mGroupModel.sendCommand(controlCode, colour, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error("-->> debug code " +code +" msg " +error );
                if (null != mView) {
                    mView.notifyThemesSelectState(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.error("-->> debug switch Scene onSuccess ");
                if (null != mView) {
                    mView.notifyThemesSelectState("SUCCESS");
                }
            }
        });
    }
}

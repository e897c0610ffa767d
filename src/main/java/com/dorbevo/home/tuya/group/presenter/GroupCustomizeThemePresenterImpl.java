/*
 * Backs a group theme-customizing screen. It reads a group's cached bean for display and sends
 * work-mode and theme commands to the group through a GroupModelImpl bound to the constructor's
 * group id. Results come back asynchronously. Each command reports to the view either the SDK
 * error code or the literal string SUCCESS, so the view tells the two apart by comparing with that
 * string.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.group.view.IGroupCustomizeThemesView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.GroupBean;

public class GroupCustomizeThemePresenterImpl implements IGroupCustomizeThemePresenter {

    private IGroupModel mGroupModel;
    private IGroupCustomizeThemesView mView;

    public GroupCustomizeThemePresenterImpl(IGroupCustomizeThemesView view, long groupId) {
        this.mView = view;
        // The model is fixed to this group id, so loadGroupInfo's argument only picks which bean
        // is read, not where commands go.
        mGroupModel = new GroupModelImpl(groupId);
    }

    @Override
    public void loadGroupInfo(long groupId) {
        // Reads synchronously from the SDK's data instance and passes whatever it returns straight
        // to the view, with no null check on the bean.
        GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
        if (null != mView) {
            mView.notifyLoadGroupInfo(groupBean);
        }
    }

    @Override
    public void changeWorkMode(String dpId, String choose) {
        // The data point id is taken from PowerStripHelper's shared instance at call time, and
        // choose is sent as its value.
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
    public void setTheme(String controlCode, String colour) {
        // controlCode names the data point and colour is its value. Errors are logged with their
        // code and message before the view hears of them.
        mGroupModel.sendCommand(controlCode, colour, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.error("-->> debug code " +code +"  msg " +error );
                if (null != mView) {
                    mView.notifyThemesSelectState(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debug("-->> debug switch Scene onSuccess ");
                if (null != mView) {
                    mView.notifyThemesSelectState("SUCCESS");
                }
            }
        });
    }
}

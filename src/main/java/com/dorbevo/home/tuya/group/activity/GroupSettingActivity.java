/*
 * Shows the settings screen for one device group: its name and device count, with entries to
 * rename the group, manage its devices or dismiss it. The group id and type arrive as intent
 * extras, and every display reads the group from the SDK's cached data, refreshing on resume,
 * after the home-detail request and when the monitor reports changes. A presenter carries out the
 * home-detail, group-update and removal requests and answers through the notify methods. A monitor
 * singleton pushes name changes and removal to this screen while it is registered, which lasts
 * from initData until onDestroy.
 */
package com.dorbevo.home.tuya.group.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.group.helper.TuyaGroupMonitorHelper;
import com.dorbevo.home.tuya.group.presenter.GroupSettingPresenterImpl;
import com.dorbevo.home.tuya.group.presenter.IGroupSettingPresenter;
import com.dorbevo.home.tuya.group.view.IGroupSettingView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.TyHomeManager;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GroupSettingActivity extends ThemeBaseActivity implements IGroupSettingView, TuyaGroupMonitorHelper.IThingGroupListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.tvGroupDeviceNum)
    TextView tvGroupDeviceNum;

    /**
     * Created in initData only when an intent is present; it stays null if the activity finishes
     * early, which is why onGroupInfoUpdate checks it.
     */
    private IGroupSettingPresenter mGroupSettingPresenter;

    /**
     * Key for every lookup in the cached group data; 0 when the launching intent lacks the extra.
     */
    private long mGroupId;

    /**
     * Chooses the device-management screen; only the plug and lamp values lead anywhere.
     */
    private String mGroupType;

    /**
     * Held so a new confirmation or onDestroy can dismiss the current one first.
     */
    private AlertDialog mDismissGroupDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a confirmation still showing so it does not outlive the activity; releasing
        // the listener undoes the registration made in initData.
        hideDismissGroupDialog();
        TuyaGroupMonitorHelper.getInstance().releaseGroupSettingListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the cached group whenever the screen returns to the foreground, so edits made
        // in the rename or device screens opened from here appear on return.
        loadGroup();
    }

    @OnClick({R.id.ivLeft, R.id.containerGroupName, R.id.containerGroupManageDevice, R.id.btnGroupRemove})
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivLeft) {
            finish();
        } else if (viewId == R.id.containerGroupName) {
            gotoRename();
        } else if (viewId == R.id.containerGroupManageDevice) {
            gotoManageDevice();
        } else if (viewId == R.id.btnGroupRemove) {
            showDismissGroupDialog();
        }
    }

    private void initView() {
        tvTitle.setText(R.string.yrxipc_settings);
    }

    private void initData() {
        // Without an intent there is no group id, so the screen closes before the presenter or
        // listener are set up.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mGroupSettingPresenter = new GroupSettingPresenterImpl(this);
        // These keys must match the ones written by toGroupSettingActivity.
        mGroupId = getCurrentIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0);
        mGroupType = getCurrentIntent().getStringExtra("INTENT_KEY_GROUP_TYPE");
        TuyaGroupMonitorHelper.getInstance().setGroupSettingListener(this);
        // The result comes back through notifyGetHomeDetailSuccess or notifyGetHomeDetailFail,
        // each of which reloads the group from the cache.
        mGroupSettingPresenter.getHomeDetail(TyHomeManager.INSTANCE.getSelectedHomeId());
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        // A callback reaching a destroyed activity returns early instead of touching its views;
        // the same guard opens each notify method below.
        if(isDestroyed()){
            return;
        }

        if (mGroupSettingPresenter != null) {
            mGroupSettingPresenter.onGroupInfoUpdate(groupId);
        }
    }

    /**
     * Only the name label is refreshed here; the device count changes only through loadGroup.
     */
    @Override
    public void notifyOnGroupInfoUpdate(GroupBean group) {
        if (isDestroyed()) {
            return;
        }

        if (group != null) {
            tvGroupName.setText(group.getName());
        }
    }

    @Override
    public void onGroupRemoved(long groupId) {
        DorbevoLog.debug("-->> debug onGroupRemoved groupId " + groupId);
        if (isDestroyed()) {
            return;
        }
        // With the group gone there is nothing left to show, so the app goes home and this screen
        // finishes in the callback whatever the boolean result.
        YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean success) {
                finish();
                return null;
            }
        });
    }

    @Override
    public void notifyRemoveGroupState(String errorCode) {
        if (isDestroyed()) {
            return;
        }
        // Success is the string SUCCESS in any letter case; any other value is treated as an error
        // code and shown as a toast.
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean success) {
                    finish();
                    return null;
                }
            });
        } else {
            ErrorHandleUtil.toastTuyaError(GroupSettingActivity.this, errorCode);
        }
    }

    @Override
    public void notifyGetHomeDetailSuccess(HomeBean homeBean) {
        if (isDestroyed()) {
            return;
        }
        loadGroup();
    }

    @Override
    public void notifyGetHomeDetailFail(String errorCode) {
        if (isDestroyed()) {
            return;
        }
        // A failed request still reloads, showing whatever the cache already holds.
        loadGroup();
    }

    private void gotoRename() {
        GroupBean group = ThingHomeSdk.getDataInstance().getGroupBean(mGroupId);
        // Nothing happens when the group is not in the cache.
        if(group != null){
            NameGroupActivity.toNameGroupActivity(this, mGroupId, 1, group.getName());
        }
    }

    private void gotoManageDevice() {
        GroupBean group = ThingHomeSdk.getDataInstance().getGroupBean(mGroupId);
        if (group != null) {
            // A group type other than the plug or lamp value opens nothing; both screens receive
            // the group's product id.
            if (mGroupType.equals("GROUP_TYPE_PLUG")) {
                ManageDeviceActivity.toManageDeviceActivity(this, mGroupId, group.getProductId());
            } else if (mGroupType.equals("GROUP_TYPE_LAMP")) {
                ManageLampDeviceActivity.toManageLampDeviceActivity(this, mGroupId, group.getProductId());
            }
        }
    }

    private void showDismissGroupDialog() {
        // Clears any earlier dialog first so repeated taps never stack two confirmations.
        hideDismissGroupDialog();
        // The tip is formatted with the name currently shown in the label rather than a fresh
        // lookup.
        mDismissGroupDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(GroupSettingActivity.this, R.string.dismiss_group,
                String.format(getResources().getString(R.string.group_remove_tip), tvGroupName.getText().toString()), R.string.cancel_upper_case,
                R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        // Only the confirm button sends the removal; its outcome returns through
                        // notifyRemoveGroupState.
                        mGroupSettingPresenter.removeGroup(mGroupId);
                    }
                });
    }

    private void hideDismissGroupDialog() {
        // After dismissing, the field is cleared so a later call sees null and does nothing.
        Dialog dismissGroupDialog = mDismissGroupDialog;
        if (dismissGroupDialog != null) {
            dismissGroupDialog.dismiss();
            mDismissGroupDialog = null;
        }
    }

    private void loadGroup(){
        GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(mGroupId);
        setupGroupSetting(groupBean);
    }

    private void setupGroupSetting(GroupBean group) {
        // A group missing from the cache leaves both labels as they were.
        if(group != null){
            tvGroupName.setText(group.getName());
            // A null device list shows 0; a list of three devices shows 3.
            tvGroupDeviceNum.setText(group.getDeviceBeans() == null ? "0" : "" + group.getDeviceBeans().size());
        }
    }

    public static void toGroupSettingActivity(Context context, long groupId, String groupType) {
        Intent intent = new Intent(context, GroupSettingActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_GROUP_TYPE", groupType);
        context.startActivity(intent);
    }

    /**
     * Data-point changes do not affect the name or count shown, so both callbacks do nothing.
     */
    @Override
    public void onDpCodeUpdate(long groupId, Map<String, Object> dpCodes) {

    }

    @Override
    public void onDpUpdate(long groupId, String dpCode) {

    }
}

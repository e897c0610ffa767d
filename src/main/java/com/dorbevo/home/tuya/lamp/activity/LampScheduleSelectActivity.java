/*
 * Menu screen for lamp schedules offering wake-up, sleep, and timer-list choices. Each click asks
 * the presenter for data, and the matching notify callback decides which screen to open. Group
 * mode is chosen when the device id extra is empty, and the group id is used instead. For wake-up
 * or sleep, a schedule already present in the dps opens the list screen; otherwise the creation
 * screen opens. The timer choice opens LampScheduleActivity when timers exist and
 * LampScheduleActionActivity otherwise.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.group.helper.GroupHelper;
import com.dorbevo.home.tuya.lamp.presenter.ILampScheduleSelectPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampScheduleSelectPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampScheduleSelectView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

public class LampScheduleSelectActivity extends ThemeBaseActivity implements ILampScheduleSelectView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private String mDeviceId;
    /**
     * Defaults to 0 when the extra is absent.
     */
    private long mGroupId;
    private ILampScheduleSelectPresenter mPresenter;

    /**
     * For a group, pass an empty or null deviceId; isGroup relies on that.
     */
    public static void toLampScheduleSelectActivity(Context context, String deviceId, long groupId) {
        Intent intent = new Intent(context, LampScheduleSelectActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.theme_black_bg).init();
        setContentView(R.layout.activity_lamp_schedule_select);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mGroupId = getCurrentIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0);
        mPresenter = new LampScheduleSelectPresenterImpl(this);
    }

    /**
     * Wake-up clicks send type 1 and sleep clicks send type 2; the notify callbacks branch on the
     * same numbers.
     */
    @OnClick(value = {R.id.ivLeft, R.id.containerWakeUp, R.id.containerSleepTight, R.id.containerAction})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.containerWakeUp) {
            if (mPresenter != null && isGroup()) mPresenter.loadGroupInfo(mGroupId, 1);
            else if (mPresenter != null && !isGroup()) mPresenter.loadDeviceInfo(mDeviceId, 1);
        } else if (id == R.id.containerSleepTight) {
            if (mPresenter != null && isGroup()) mPresenter.loadGroupInfo(mGroupId, 2);
            else if (mPresenter != null && !isGroup()) mPresenter.loadDeviceInfo(mDeviceId, 2);
        } else if (id == R.id.containerAction) {
            // The same id is passed in both positions; a group id is first turned into a string.
            if (mPresenter != null)
                mPresenter.getTimerWithLastTask(isGroup() ? String.valueOf(mGroupId) : mDeviceId, isGroup() ? String.valueOf(mGroupId) : mDeviceId);
        }
    }

    private void initView() {
        tvTitle.setText(R.string.schedule);
    }

    private boolean isGroup() {
        // A null or empty device id means group mode, so a device launch must pass a non-empty id.
        if (TextUtils.isEmpty(mDeviceId)) {
            return true;
        }
        return false;
    }

    @Override
    public void notifyLoadDeviceInfo(DeviceBean deviceBean, int type) {
        if (isDestroyed()) return;
        if (type == 1) {
            if (PowerStripHelper.getInstance().isHaveWakeupSchedule(deviceBean != null ? deviceBean.getDps() : null)) {
                // Passes 0 where the group call passes mGroupId, together with the type.
                LampScheduleWakeSleepListActivity.toLampScheduleWakeSleepListActivity(this, mDeviceId, 0, 1);
            } else {
                // The device id here is a String; the group branch uses the long overload with
                // mGroupId.
                LampWakeupScheduleActivity.toLampWakeupScheduleActivity(this, mDeviceId, 1, 0);
            }
        } else if (type == 2) {
            if (PowerStripHelper.getInstance().isHaveSleepSchedule(deviceBean != null ? deviceBean.getDps() : null)) {
                LampScheduleWakeSleepListActivity.toLampScheduleWakeSleepListActivity(this, mDeviceId, 0, 2);
            } else {
                LampWakeupScheduleActivity.toLampWakeupScheduleActivity(this, mDeviceId, 2, 0);
            }
        }
    }

    @Override
    public void notifyLoadGroupInfo(GroupBean groupBean, int type) {
        if (isDestroyed()) return;
        if (type == 1) {
            if (GroupHelper.getInstance().isHaveWakeupSchedule(groupBean != null ? groupBean.getDps() : null)) {
                LampScheduleWakeSleepListActivity.toLampScheduleWakeSleepListActivity(this, "", mGroupId, 1);
            } else {
                LampWakeupScheduleActivity.toLampWakeupScheduleActivity(this, mGroupId, 1, 0);
            }
        } else if (type == 2) {
            if (GroupHelper.getInstance().isHaveSleepSchedule(groupBean != null ? groupBean.getDps() : null)) {
                LampScheduleWakeSleepListActivity.toLampScheduleWakeSleepListActivity(this, "", mGroupId, 2);
            } else {
                LampWakeupScheduleActivity.toLampWakeupScheduleActivity(this, mGroupId, 2, 0);
            }
        }
    }

    @Override
    public void notifyGetTimerWithLastTaskSuccess(TimerTask timerTask) {
        if (isDestroyed()) return;
        // A non-empty timer list opens the list screen; otherwise the next screen opens directly,
        // with the same id and list type either way.
        if (CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            LampScheduleActivity.toLampScheduleActivity(this, isGroup() ? String.valueOf(mGroupId) : mDeviceId, isGroup() ? "LAMP_GROUP_SCHEDULE_LIST" : "LAMP_SCHEDULE_LIST");
        } else {
            LampScheduleActionActivity.toLampScheduleActionActivity(this, isGroup() ? String.valueOf(mGroupId) : mDeviceId, isGroup() ? "LAMP_GROUP_SCHEDULE_LIST" : "LAMP_SCHEDULE_LIST");
        }
    }

    @Override
    public void notifyGetTimerWithTaskFail(String s, String msg) {
        if (isDestroyed()) return;
        // Only shows the error; the user stays on this menu.
        ErrorHandleUtil.toastTuyaError(this, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

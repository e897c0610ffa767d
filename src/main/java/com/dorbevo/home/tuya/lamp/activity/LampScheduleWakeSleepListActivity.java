/*
 * Shows the wake-up or sleep schedule list of one lamp or of one lamp group, chosen by the intent
 * extras that initData reads. A presenter loads device or group info. Its callbacks rebuild the
 * adapter rows from the schedule hex string found in the dps map. Change listeners registered with
 * the monitor helpers request that info again when the matching device or group reports an update.
 * Switching, deleting or editing a row either derives a new schedule string from the cached hex
 * value and sends it through the presenter under the mode's dp id, or opens the edit screen;
 * onDestroy clears the listener and releases the presenter.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.LampScheduleBean;
import com.dorbevo.home.tuya.group.helper.GroupHelper;
import com.dorbevo.home.tuya.group.helper.TuyaGroupMonitorHelper;
import com.dorbevo.home.tuya.lamp.adapter.LampWakeupScheduleAdapter;
import com.dorbevo.home.tuya.lamp.presenter.ILampScheduleWakeupListPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampScheduleWakeupListPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampSchdeleWakeupListView;
import com.dorbevo.home.tuya.widget.device.LampMonitorHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.appcore.utils.ToastUtil;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LampScheduleWakeSleepListActivity extends ThemeBaseActivity implements ILampSchdeleWakeupListView, TitleBarView.TitleBarEventsListenter, LampMonitorHelper.ILampListener, TuyaGroupMonitorHelper.IThingGroupListener {
    private final String TAG = LampScheduleWakeSleepListActivity.class.getSimpleName();

    /**
     * Last schedule hex strings read from the dps. getScheduleTimes picks one by type, and switch
     * and delete edits are computed from it, so info must have loaded before a row action.
     */
    private String mWakeupTimesValue;
    private String mSleepTimesValue;
    private String mDeviceId;
    /**
     * Defaults to 0 when the extra is absent, and is only used when mDeviceId is empty.
     */
    private long mGroupId;
    /**
     * 1 means wake-up for the title, isWakeupSchedule and getDpId, while 2 selects the sleep dp id
     * for groups.
     */
    private int mScheduleType;

    /**
     * Stored as the option button's tag: DELETE pairs with adapter state 0 and the "delete" label,
     * DONE with adapter state 1 and the "done" label.
     */
    public final int SCHEDULE_DELETE = 0;
    public final int SCHEDULE_DONE = 1;

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.btnDeviceScheduleOption)
    TextView btnDeviceScheduleOption;
    @BindView(R.id.rcvDeviceSchedule)
    RecyclerView rcvDeviceSchedule;

    private LampWakeupScheduleAdapter mLampScheduleAdapter;

    private List<Timer> mTimerList = new ArrayList<>();
    /**
     * Only ever cleared and handed to the adapter as an empty list when info is null; the real
     * rows come from ScheduleHelper.
     */
    private List<LampScheduleBean> mScheduleList = new ArrayList<>();

    private ILampScheduleWakeupListPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and system UI flags are applied before setContentView inflates the layout.
        beforeSetContent();
        setContentView(R.layout.activity_lamp_schedule);
        // Binding must come before initView and initData, because both use bound views such as
        // titlebar and the option button.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void beforeSetContent() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Lets content lay out under the status bar with stable insets, which the transparent
        // status bar set next relies on.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setTransparentForWindow(this);
    }

    /**
     * setStatusBarColor exists only from API 21.
     */
    @TargetApi(21)
    public void setTransparentForWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears whichever listener initData registered, using the same empty-device-id test that
        // chose it.
        if (isGroupSchedule()) {
            TuyaGroupMonitorHelper.getInstance().setGroupWakeupScheduleListener(null);
        } else {
            LampMonitorHelper.getInstance().setLampWakeupListener(null);
        }
        if (mPresenter != null) {
            mPresenter.release();
        }
    }

    @OnClick(R.id.btnDeviceScheduleOption)
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.btnDeviceScheduleOption) {
            toggleScheduleOption();
        }
    }

    private void initData() {
        // With no intent there is no target to show, so the screen closes.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mGroupId = getCurrentIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0);

        // Falls back to 1, the wake-up list, when the extra is missing.
        mScheduleType = getCurrentIntent().getIntExtra("INTENT_KEY_DATA_PARAM_1", 1);

        DorbevoLog.error("---------->> mDeviceId " + mDeviceId + "  mGroupId " + mGroupId);

        // A null or empty device id means the screen was opened for a group.
        if (isGroupSchedule()) {
            mPresenter = new LampScheduleWakeupListPresenterImpl(this, mGroupId);
            mPresenter.getGroupInfo(mGroupId);
            TuyaGroupMonitorHelper.getInstance().setGroupWakeupScheduleListener(this);
        } else {
            mPresenter = new LampScheduleWakeupListPresenterImpl(this, mDeviceId);
            mPresenter.getDeviceInfo(mDeviceId);
            LampMonitorHelper.getInstance().setLampWakeupListener(this);
        }
        // Any type other than 1 gets the sleep title.
        titlebar.setTitleText(mScheduleType == 1 ? getString(R.string.wake_up) : getString(R.string.sleep_tight));
    }

    private void initView() {
        titlebar.setTitleBarEventsListenter(this);
        setupScheduleView();
    }

    private void toggleScheduleOption() {
        // The tag was set to an int in setupScheduleView, so the cast holds. Each tap flips it;
        // for example the first tap turns tag 0 into 1, shows "done" and puts the adapter in state
        // 1.
        if ((int) btnDeviceScheduleOption.getTag() == SCHEDULE_DELETE) {
            btnDeviceScheduleOption.setTag(SCHEDULE_DONE);
            btnDeviceScheduleOption.setText(R.string.dorbevo_done);
            if (mLampScheduleAdapter != null) {
                mLampScheduleAdapter.setSchedulesState(1);
            }
        } else {
            btnDeviceScheduleOption.setTag(SCHEDULE_DELETE);
            btnDeviceScheduleOption.setText(R.string.delete_uppercase);
            if (mLampScheduleAdapter != null) {
                mLampScheduleAdapter.setSchedulesState(0);
            }
        }
    }

    /**
     * Reapplies the current mode to the adapter after setData replaces the rows, without flipping
     * the tag, so a refresh keeps delete mode.
     */
    private void setScheduleOption() {
        if ((int) btnDeviceScheduleOption.getTag() == SCHEDULE_DELETE) {
            if (mLampScheduleAdapter != null) {
                mLampScheduleAdapter.setSchedulesState(0);
            }
        } else {
            if (mLampScheduleAdapter != null) {
                mLampScheduleAdapter.setSchedulesState(1);
            }
        }
    }

    private void setupScheduleView() {
        // The tag must be set here, before toggleScheduleOption or setScheduleOption cast it to
        // int.
        btnDeviceScheduleOption.setTag(SCHEDULE_DELETE);
        mLampScheduleAdapter = new LampWakeupScheduleAdapter();
        mLampScheduleAdapter.setListener(new LampWakeupScheduleAdapter.ScheduleAdapterListener() {
            @Override
            public void onSwitchClick(LampScheduleBean bean, int position, boolean isChecked) {
                // This loading state is hidden by notifyCreateDeviceScheduleState or
                // notifySetGroupScheduleState once the write answers.
                showLoading();
                doSwitchState(bean, position, isChecked);
            }

            @Override
            public void onItemClick(LampScheduleBean bean, int position) {
                doUpdateSchedule(bean, position);
            }

            @Override
            public void onItemDeleteClick(LampScheduleBean bean, int position) {
                showLoading();
                doDeleteSchedule(bean, position);
            }

        });
        LinearLayoutManager scheduleLayoutManager = new LinearLayoutManager(this);
        rcvDeviceSchedule.setLayoutManager(scheduleLayoutManager);
        rcvDeviceSchedule.setAdapter(mLampScheduleAdapter);
    }

    private boolean isGroupSchedule() {
        return TextUtils.isEmpty(mDeviceId);
    }

    private boolean isWakeupSchedule() {
        return mScheduleType == 1;
    }

    /**
     * Groups use GroupHelper ids for types 1 and 2; for a device, type 1 maps to the
     * PowerStripHelper wake-up id and any other type to its sleep id.
     */
    private String getDpId() {
        if (isGroupSchedule() && mScheduleType == 1) {
            return GroupHelper.getInstance().getWakeup_mode_id();
        } else if (isGroupSchedule() && mScheduleType == 2) {
            return GroupHelper.getInstance().getSleep_mode_id();
        }
        return mScheduleType == 1 ?
                PowerStripHelper.getInstance().getWakeup_mode_id() : PowerStripHelper.getInstance().getSleep_mode_id();
    }

    private String getScheduleTimes() {
        return mScheduleType == 1 ? mWakeupTimesValue : mSleepTimesValue;
    }

    /**
     * Clears the row list first. A null bean shows an empty list; otherwise the hex for the
     * current type is cached and converted to rows. notifyGetDeviceInfo already filters null.
     */
    private void updateLampDeviceUi(DeviceBean devicebean) {
        if (mScheduleList == null) {
            mScheduleList = new ArrayList<>();
        } else {
            mScheduleList.clear();
        }
        if (devicebean == null) {
            mLampScheduleAdapter.setData(mScheduleList);
            return;
        }
        tvName.setText(devicebean.getName());
        Map<String, Object> devMap = devicebean.getDps();
        if (isWakeupSchedule()) {
            mWakeupTimesValue = PowerStripHelper.getInstance().getWakeupScheduleHex(devMap);
            DorbevoLog.debug("--->> mWakeupTimesValue " + mWakeupTimesValue);
            mLampScheduleAdapter.setData(ScheduleHelper.getInstance().convertLampcheduleBean(mWakeupTimesValue, mScheduleType));
        } else {
            mSleepTimesValue = PowerStripHelper.getInstance().getSleepScheduleHex(devMap);
            DorbevoLog.debug("--->> mSleepTimesValue " + mSleepTimesValue);
            mLampScheduleAdapter.setData(ScheduleHelper.getInstance().convertLampcheduleBean(mSleepTimesValue, mScheduleType));
        }
        setScheduleOption();
    }

    /**
     * Group counterpart of updateLampDeviceUi, reading the hex through GroupHelper instead of
     * PowerStripHelper.
     */
    private void updateLampGroupUi(GroupBean bean) {
        if (mScheduleList == null) {
            mScheduleList = new ArrayList<>();
        } else {
            mScheduleList.clear();
        }
        if (bean == null) {
            mLampScheduleAdapter.setData(mScheduleList);
            return;
        }
        tvName.setText(bean.getName());
        Map<String, Object> devMap = bean.getDps();
        if (isWakeupSchedule()) {
            mWakeupTimesValue = GroupHelper.getInstance().getWakeupScheduleHex(devMap);
            DorbevoLog.debug("--->> mWakeupTimesValue " + mWakeupTimesValue);
            mLampScheduleAdapter.setData(ScheduleHelper.getInstance().convertLampcheduleBean(mWakeupTimesValue, mScheduleType));
        } else {
            mSleepTimesValue = GroupHelper.getInstance().getSleepScheduleHex(devMap);
            DorbevoLog.debug("--->> mSleepTimesValue " + mSleepTimesValue);
            mLampScheduleAdapter.setData(ScheduleHelper.getInstance().convertLampcheduleBean(mSleepTimesValue, mScheduleType));
        }
        setScheduleOption();
    }

    /**
     * Builds the new schedule string from the cached hex, the row, its position and the new state,
     * then writes it as the dp of the current type. A later dp update from that device or group
     * reloads the rows.
     */
    private void doSwitchState(LampScheduleBean bean, final int position, final boolean isChecked) {
        String schedule = ScheduleHelper.getInstance().getWakeupScheduleSwitchValid(getScheduleTimes(), bean, position, isChecked);
        if (isGroupSchedule()) {
            mPresenter.setGroupSchedule(getDpId(), schedule);
        } else {
            mPresenter.setDeviceSchedule(getDpId(), schedule);
        }
    }

    /**
     * getDeleteLastValue derives the string without the chosen row, and it is sent along the same
     * write path as a switch change.
     */
    private void doDeleteSchedule(LampScheduleBean lampScheduleBean, int position) {
        String schedule = ScheduleHelper.getInstance().getDeleteLastValue(getScheduleTimes(), lampScheduleBean, position);
        if (isGroupSchedule()) {
            mPresenter.setGroupSchedule(getDpId(), schedule);
        } else {
            mPresenter.setDeviceSchedule(getDpId(), schedule);
        }
    }

    /**
     * Passes 1 with the row position and its stored value, whereas rightEvent passes 0 without
     * them.
     */
    private void doUpdateSchedule(LampScheduleBean lampScheduleBean, int position) {
        if (isGroupSchedule()) {
            LampWakeupScheduleActivity.toLampWakeupScheduleActivity(this, mGroupId, mScheduleType, 1, position, lampScheduleBean.getValue());
        } else {
            LampWakeupScheduleActivity.toLampWakeupScheduleActivity(this, mDeviceId, mScheduleType, 1, position, lampScheduleBean.getValue());
        }
    }

    /**
     * A null or empty deviceId makes the screen treat groupId as its target.
     */
    public static void toLampScheduleWakeSleepListActivity(Context context, String deviceId, long groupId, int scheduleType) {
        Intent intent = new Intent(context, LampScheduleWakeSleepListActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", scheduleType);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later calls of isGroupSchedule, getDpId and getScheduleTimes read these replaced values.
        mDeviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        mGroupId = intent.getLongExtra("INTENT_KEY_GROUP_ID", 0);

        mScheduleType = intent.getIntExtra("INTENT_KEY_DATA_PARAM_1", 1);
        DorbevoLog.error("---------->>onNewIntent mDeviceId " + mDeviceId);
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void rightEvent() {
        if (isGroupSchedule()) {
            LampWakeupScheduleActivity.toLampWakeupScheduleActivity(this, mGroupId, mScheduleType, 0);
        } else {
            LampWakeupScheduleActivity.toLampWakeupScheduleActivity(this, mDeviceId, mScheduleType, 0);
        }
    }

    @Override
    public void textEvent() {

    }

    @Override
    public void notifyCreateDeviceScheduleState(String status) {
        // The callback can arrive after the screen is gone, so UI work is skipped then. Any status
        // other than "SUCCESS", compared ignoring case, shows the failure toast.
        if (isDestroyed()){
            return;
        }
        hideLoadingDialog();
        if (!"SUCCESS".equalsIgnoreCase(status)) {
            ToastUtil.showLongToast(this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void notifyRemoveTimerWithTaskSuccess(int result) {
        // Reloads the timers, passing the device id as both arguments.
        mPresenter.getTimerWithTask(mDeviceId, mDeviceId);
        hideLoadingDialog();
    }

    @Override
    public void notifyRemoveTimerWithTaskFail(String code, String msg) {
        hideLoadingDialog();
        ErrorHandleUtil.toastTuyaError(this, msg);
    }

    @Override
    public void notifyGetTimerWithTaskSuccess(TimerTask timerTask) {
        // Keeps an empty list when the task has no timers; otherwise it takes the task's own list.
        mTimerList.clear();
        if (mTimerList != null && CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            mTimerList = timerTask.getTimerList();
        }
    }

    @Override
    public void notifyGetTimerWithTaskFail(String code, String msg) {
        ErrorHandleUtil.toastTuyaError(this, msg);
    }

    @Override
    public void notifyUpdateTimerStatusWithTaskSuccess(int taskId, Timer timer, boolean isSuccess) {
    }

    @Override
    public void notifyUpdateTimerStatusWithTaskFail(String code, String msg, int taskId, Timer timer) {
        ErrorHandleUtil.toastTuyaError(this, msg);
    }

    @Override
    public void onDpUpdate(String devId, String dps) {
        // Reacts only to this screen's device. equalsIgnoreCase is called on devId, so devId must
        // be non-null here.
        if (devId.equalsIgnoreCase(mDeviceId)) {
            if (mPresenter != null) {
                mPresenter.getDeviceInfo(mDeviceId);
            }
        }
    }

    @Override
    public void notifyGetDeviceInfo(DeviceBean bean) {
        // A null bean is ignored, so the rows already shown stay.
        if (isDestroyed() || bean == null) {
            return;
        }
        updateLampDeviceUi(bean);
    }

    @Override
    public void notifySetGroupScheduleState(String status) {
        if (isDestroyed()){
            return;
        }
        hideLoadingDialog();
        if (!"SUCCESS".equalsIgnoreCase(status)) {
            ToastUtil.showLongToast(this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void notifyLoadGroupInfo(GroupBean bean) {
        if (isDestroyed() || bean == null) {
            return;
        }
        updateLampGroupUi(bean);
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        DorbevoLog.debug("--->> onGroupInfoUpdate groupId " + groupId);
        if (isDestroyed()) {
            return;
        }
        // Updates for other group ids are ignored.
        if (mGroupId == groupId) {
            mPresenter.getGroupInfo(mGroupId);
        }
    }

    @Override
    public void onDevInfoUpdate(String devId) {

    }

    @Override
    public void onDpUpdate(long groupId, String dps) {
        // A dp change of this group reloads its info, and notifyLoadGroupInfo then rebuilds the
        // rows.
        DorbevoLog.debug("--->> onDpUpdate groupId " + groupId + " dps " + dps);
        if (isDestroyed()) {
            return;
        }
        if (mGroupId == groupId) {
            if (mPresenter != null) {
                mPresenter.getGroupInfo(mGroupId);
            }
        }
    }

    @Override
    public void onDpCodeUpdate(long groupId, Map<String, Object> dpCodes) {

    }

    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }

    @Override
    public void onGroupRemoved(long groupId) {

    }
}

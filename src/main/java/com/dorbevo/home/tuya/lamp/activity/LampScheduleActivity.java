/*
 * Shows the timers of one lamp or lamp group and lets the user open, switch, or delete each timer.
 * onCreate sets up the adapter first, then initData reads the id and list type from the launch
 * intent, creates the presenter, and loads the device or group name before asking the presenter
 * for timers. onNewIntent repeats that load with the new extras. The presenter's notify callbacks
 * fill mTimerList, which updateUI converts for the adapter. A successful delete triggers a fresh
 * fetch. The option button's tag holds the normal or delete mode, and that mode is reapplied to
 * the adapter after every refresh.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.Schedule;
import com.dorbevo.home.tuya.lamp.adapter.LampScheduleAdapter;
import com.dorbevo.home.tuya.powerStrip.presenter.IPowerStripSchedulePresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PowerStripSchedulePresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripScheduleView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.appcore.base.ui.BaseActivity;
import com.braderix.appcore.utils.ToastUtil;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LampScheduleActivity extends BaseActivity implements IPowerStripScheduleView, TitleBarView.TitleBarEventsListenter {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.tvName)
    TextView tvDeviceScheduleName;
    @BindView(R.id.btnDeviceScheduleOption)
    TextView btnDeviceScheduleOption;
    @BindView(R.id.rcvDeviceSchedule)
    RecyclerView rcvDeviceSchedule;

    private final String TAG = LampScheduleActivity.class.getSimpleName();
    private LampScheduleAdapter mLampScheduleAdapter;
    /**
     * Holds either a device id or, for group lists, a group id as a decimal string;
     * updateLampGroupUI parses it with Long.parseLong.
     */
    private String mDeviceId;
    private IPowerStripSchedulePresenter mPowerStripSchedulePresenter;
    /**
     * Either "LAMP_SCHEDULE_LIST" or "LAMP_GROUP_SCHEDULE_LIST"; it picks device or group loading
     * and is forwarded unchanged to the screens opened from here.
     */
    private String mScheduleType;

    // Schedule option
    public final int SCHEDULE_DELETE = 0;
    public final int SCHEDULE_DONE = 1;

    /**
     * Starts empty; after a fetch it either stays cleared or becomes the list object returned in
     * the TimerTask.
     */
    private List<Timer> mTimerList = new ArrayList<>();

    /**
     * The extra keys must match the ones read back in initData and onNewIntent.
     */
    public static void toLampScheduleActivity(Context context, String deviceId, String type) {
        Intent intent = new Intent(context, LampScheduleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.theme_black_bg).init();
        setContentView(R.layout.activity_lamp_schedule);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The presenter built in initData is kept; the reload calls pass the new mDeviceId
        // explicitly.
        mDeviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        mScheduleType = intent.getStringExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE");
        if (mScheduleType.equals("LAMP_SCHEDULE_LIST")) {
            updateLampUI(mDeviceId);
        } else if (mScheduleType.equals("LAMP_GROUP_SCHEDULE_LIST")) {
            updateLampGroupUI();
        }
        DorbevoLog.debug("---------->>onNewIntent mDeviceId " + mDeviceId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void textEvent() {

    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void rightEvent() {
        // Passes the same id and list type, so the next screen knows whether it works on a device
        // or a group.
        LampScheduleActionActivity.toLampScheduleActionActivity(this, mDeviceId, mScheduleType);
    }

    @OnClick(value = {R.id.btnDeviceScheduleOption})
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnDeviceScheduleOption) {
            toggleScheduleOption();
        }
    }

    private void beforeSetContent() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setTransparentForWindow(this);
    }

    private void initData() {
        // Finishes at once when there is no intent, since every later step depends on its extras.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mScheduleType = getCurrentIntent().getStringExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE");
        DorbevoLog.error("---------->> mDeviceId " + mDeviceId);
        // Must be created before the update calls below, because both of them call the presenter.
        mPowerStripSchedulePresenter = new PowerStripSchedulePresenterImpl(this,mDeviceId);
        if (mScheduleType.equals("LAMP_SCHEDULE_LIST")) {
            updateLampUI(mDeviceId);
        } else if (mScheduleType.equals("LAMP_GROUP_SCHEDULE_LIST")) {
            updateLampGroupUI();
        }
    }

    /**
     * Runs before initData so the adapter exists before any presenter callback reaches updateUI.
     */
    private void initView() {
        titlebar.setTitleBarEventsListenter(this);
        setupScheduleView();
    }

    private void setupScheduleView() {
        // The tag starts at SCHEDULE_DELETE (normal mode); toggleScheduleOption and
        // setScheduleOption cast it back to int, so it has to be set before any click or refresh.
        btnDeviceScheduleOption.setTag(SCHEDULE_DELETE);
        mLampScheduleAdapter = new LampScheduleAdapter();
        mLampScheduleAdapter.setListener(new LampScheduleAdapter.ScheduleAdapterListener() {
            @Override
            public void onItemTimerClick(int pos, Timer timer) {
                doUpdateTimer(pos,timer);
            }

            @Override
            public void onItemDeleteClick(Schedule schedule) {}

            @Override
            public void onItemTimerDeleteClick(int pos, Timer timer) {
                // Either remove callback hides this dialog again.
                showLoadingDialog();
                // The id is passed in both id positions; pos comes back in
                // notifyRemoveTimerWithTaskSuccess.
                mPowerStripSchedulePresenter.removeTimerWithTask(mDeviceId, mDeviceId, timer.getTimerId(), pos);
            }

            @Override
            public void onSwitchClick(Schedule schedule, String scheduleId, String command, boolean isCheck) {

            }

            @Override
            public void onTimerSwitchClick(Timer timer, boolean isGroup, int pos) {
                // The success callback is empty and the failure callback only shows a toast, so
                // the list is not reloaded after a switch.
                mPowerStripSchedulePresenter.updateTimerStatusWithTask(mDeviceId, mDeviceId, timer.getTimerId(), isGroup, pos, timer);
            }

            @Override
            public void onItemClick(Schedule schedule) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvDeviceSchedule.setLayoutManager(layoutManager);
        rcvDeviceSchedule.setAdapter(mLampScheduleAdapter);
    }

    /**
     * Flips the mode. For example, tag SCHEDULE_DELETE (0) becomes SCHEDULE_DONE (1), the label
     * reads done, and the adapter gets state 1; the next click restores 0, the delete label, and
     * state 0.
     */
    private void toggleScheduleOption() {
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
     * Reapplies the current mode without changing the tag, so a list refilled while in delete mode
     * stays in delete mode.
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

    public void setTransparentForWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void updateLampUI(String deviceId) {
        // Returns without fetching timers when the id is empty, when the SDK cache has no such
        // device, or when it has no dps.
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
            Map<String, Object> dps = deviceBean != null ? deviceBean.getDps() : null;
            if (deviceBean == null || dps == null) {
                return;
            }
            tvDeviceScheduleName.setText(TextUtils.isEmpty(deviceBean.getName()) ? "" : deviceBean.getName());
            mPowerStripSchedulePresenter.getTimerWithTask(mDeviceId, mDeviceId, true);
        }
    }

    private void doUpdateTimer(int pos, Timer timer) {
        // The timer is serialized to JSON with Gson so it can travel as a string extra.
        LampScheduleActionUpdateActivity.toScheduleActionUpdateActivity(this,mDeviceId,new Gson().toJson(timer),mScheduleType);
    }

    private void updateLampGroupUI() {
        // Throws NumberFormatException if mDeviceId is not a number; LampScheduleSelectActivity
        // builds this id with String.valueOf on the group id.
        long groupId = Long.parseLong(mDeviceId);
        GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
        if (groupBean == null) return;
        tvDeviceScheduleName.setText(groupBean.getName());
        mPowerStripSchedulePresenter.getTimerWithTask(mDeviceId, mDeviceId, true);
    }

    private void updateUI() {
        // The adapter is cleared first so setData replaces the rows instead of adding to them.
        mLampScheduleAdapter.clearAll();
        mLampScheduleAdapter.setData(PowerStripHelper.convertMixScheduleBean(mTimerList));
        setScheduleOption();
    }

    @Override
    public void notifyCreateDeviceScheduleState(String state) {
        // Callbacks can arrive after the screen is gone, so each one returns early in that case.
        if (isDestroyed()) return;
        hideLoadingDialog();

        // Only a case-insensitive "SUCCESS" counts as success; any other value, including null,
        // shows the failure toast.
        if (!"SUCCESS".equalsIgnoreCase(state)) {
            ToastUtil.showLongToast(this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void notifyGetTimerWithTaskSuccess(TimerTask timerTask) {
        if (isDestroyed()) return;
        mTimerList.clear();
        if (mTimerList == null) return;
        // When the result list is empty, mTimerList stays cleared, so the adapter shows no timers.
        if (CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            mTimerList = timerTask.getTimerList();
        }
        updateUI();
    }

    @Override
    public void notifyGetTimerWithTaskFail(String s, String msg) {
        if (isDestroyed()) return;
        // Redraws from the current mTimerList, which still holds the previous result.
        updateUI();
        ErrorHandleUtil.toastTuyaError(this, msg);
    }

    @Override
    public void notifyUpdateTimerStatusWithTaskSuccess(int pos, Timer timer, boolean isEnable) {

    }

    @Override
    public void notifyUpdateTimerStatusWithTaskFail(String s, String error, int pos, Timer timer) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void notifyRemoveTimerWithTaskSuccess(int pos) {
        if (isDestroyed()) return;
        // Refetches the whole list instead of removing pos locally; the dialog is hidden before
        // that fetch returns.
        mPowerStripSchedulePresenter.getTimerWithTask(mDeviceId, mDeviceId, false);
        hideLoadingDialog();
    }

    @Override
    public void notifyRemoveTimerWithTaskFail(String s, String msg) {
        if (isDestroyed()) return;
        hideLoadingDialog();
        ErrorHandleUtil.toastTuyaError(this, msg);
    }

}

/*
 * Shows one power-strip plug's schedules by merging time slots stored in two device data points
 * (cycle and random, each a hex string) with cloud timers fetched through the presenter. Startup
 * runs initView, then initData, which reads the extras, builds the presenter, calls
 * updateUI(String) to cache the device's data points and request timers, and registers a device
 * listener. The timer callbacks then call updateUI(Map), which decodes the cached slot strings
 * into Schedule objects and hands them, with mTimerList, to the adapter. Slot edits rewrite the
 * cached hex strings and send them back base64-encoded, and when the device reports either data
 * point the listener reloads everything.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.Schedule;
import com.dorbevo.home.tuya.bean.ScheduleOperateTypeEnum;
import com.dorbevo.home.tuya.device.activity.ScheduleActionActivity;
import com.dorbevo.home.tuya.device.activity.ScheduleSelectActivity;
import com.dorbevo.home.tuya.powerStrip.adapter.PowerStripScheduleAdapter;
import com.dorbevo.home.tuya.powerStrip.presenter.IPowerStripSchedulePresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PowerStripSchedulePresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripScheduleView;
import com.dorbevo.home.tuya.widget.CommonUtil;
import com.dorbevo.home.tuya.widget.StringUtil;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.appcore.utils.ToastUtil;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PowerStripScheduleActivity extends ThemeBaseActivity implements IPowerStripScheduleView {
    private final String TAG = PowerStripScheduleActivity.class.getSimpleName();

    /**
     * The option button's tag holds one of these two values and decides which mode the adapter is
     * given; setupScheduleView starts it as SCHEDULE_DELETE.
     */
    public final int SCHEDULE_DELETE = 0;//删除时间段
    public final int SCHEDULE_DONE = 1;//完成编辑

    /**
     * Character offsets into each slot's hexStr: the start time is read from [4,8) and the end
     * time from [8,12), four hex characters each, after the two-character field at [0,2) passed to
     * isOpen and the one at [2,4) passed to getLoopWeekDes.
     */
    public final int FROM_INDEX_START = 4;//起始时间开始
    public final int FROM_INDEX_END = 8;//起始时间结束
    public final int TO_INDEX_START = 8;//结束时间开始
    public final int TO_INDEX_END = 12;//结束时间结束

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.tvDeviceScheduleName)
    TextView tvDeviceScheduleName;

    @BindView(R.id.btnDeviceScheduleOption)
    TextView btnDeviceScheduleOption;

    @BindView(R.id.rcvDeviceSchedule)
    RecyclerView rcvDeviceSchedule;

    private PowerStripScheduleAdapter mPowerStripScheduleAdapter;

    private IPowerStripSchedulePresenter mPowerStripSchedulePresenter;

    private String mDeviceId;
    private String mDpId;
    private String mPlugName;
    private boolean mNeedDelay;

    /**
     * Both are overwritten only when the device's data points contain the matching slot field;
     * otherwise they keep their last value.
     */
    private String mCycleTimesValue = "";//当前接收周期的时间段的hexStr值
    private String mRandomTimesValue = "";//当前接收随机的时间段的hexStr值

    private IThingDevice mTuyaDevice;

    /**
     * Last data-point map read by updateUI(String); the timer callbacks rebuild the rows from it,
     * and while it is null only timers are listed.
     */
    private Map<String, Object> mDpsMap;

    /**
     * Replaced by reference with the list from each successful timer fetch; an empty result leaves
     * it empty after clear().
     */
    private List<Timer> mTimerList = new ArrayList<>();

    /**
     * The extra keys written here are the ones initData and onNewIntent read back; needDelay makes
     * the first load wait one second.
     */
    public static void toPowerStripScheduleActivity(Context context, String deviceId, String dpId, String plugName, boolean needDelay) {
        Intent intent = new Intent(context, PowerStripScheduleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        intent.putExtra("INTENT_KEY_POWERSTRIP_PLUG_NAME", plugName);
        intent.putExtra("INTENT_KEY_SCHEDULE_NEED_DELAY", needDelay);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_strip_schedule);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the device instance made in registerDeviceListener; it is null when initData
        // closed the screen early, and the helper checks for that.
        unRegisterDevListener();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mDeviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        mDpId = intent.getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        // The schedule editors return here with an empty name, which keeps the one shown.
        if (!TextUtils.isEmpty(intent.getStringExtra("INTENT_KEY_POWERSTRIP_PLUG_NAME"))) {
            mPlugName = intent.getStringExtra("INTENT_KEY_POWERSTRIP_PLUG_NAME");
        }
        tvDeviceScheduleName.setText(mPlugName);
        // Only the timers are fetched again; the data points are not re-read, so the rebuilt rows
        // use the mDpsMap cached by the last updateUI(String). This call passes true where the
        // other fetches pass false.
        if (mPowerStripSchedulePresenter != null) {
            mPowerStripSchedulePresenter.getTimerWithTask(PowerStripHelper.getInstance().convertPowerStripTaskTimeName(mDeviceId, mDpId), mDeviceId, true);
        }
        DorbevoLog.error("---------->>onNewIntent mDeviceId " + mDeviceId + " mDpId " + mDpId + "mPlugName " + mPlugName);
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnDeviceScheduleOption})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            // The add icon opens ScheduleSelectActivity for this device and data point.
            ScheduleSelectActivity.toScheduleSelectActivity(this, mDeviceId, mDpId, "SCHEDULE_POWER_STRIP_SELECT");
        } else if (id == R.id.btnDeviceScheduleOption) {
            toggleScheduleOption();
        }
    }

    /**
     * Removes a slot by deleting its hexStr from the cached string for its type and writing the
     * whole string back to the matching data point id, base64-encoded. Example: with cached slots
     * A then B, deleting B sends A alone. String.replace removes every occurrence, and the rows
     * refresh only when onDpUpdate reports that data point.
     */
    private void doItemDelete(Schedule schedule) {
        if (schedule.isCycleTime()) {
            mCycleTimesValue = mCycleTimesValue.replace(schedule.getHexStr(), "");
            mPowerStripSchedulePresenter.setDeviceSchedule(PowerStripHelper.getInstance().getCycle_time_id(), PowerStripHelper.getInstance().base64Encode(mCycleTimesValue));
        }

        if (!schedule.isCycleTime()) {
            mRandomTimesValue = mRandomTimesValue.replace(schedule.getHexStr(), "");
            mPowerStripSchedulePresenter.setDeviceSchedule(PowerStripHelper.getInstance().getRandom_time_id(), PowerStripHelper.getInstance().base64Encode(mRandomTimesValue));
        }
    }

    //时间点开关更新
    private void doSwitchChange(Schedule schedule, String oldHexStr, String newHexStr) {
        // The dialog is hidden again in notifyCreateDeviceScheduleState.
        showLoadingDialog();

        // Swaps the old hex string for the new one in place, so the other slots and their order
        // are kept, then sends the full string for that slot type.
        if (schedule.isCycleTime()) {
            mCycleTimesValue = mCycleTimesValue.replace(oldHexStr, newHexStr);
            mPowerStripSchedulePresenter.setDeviceSchedule(PowerStripHelper.getInstance().getCycle_time_id(), PowerStripHelper.getInstance().base64Encode(mCycleTimesValue));
        }

        if (!schedule.isCycleTime()) {
            mRandomTimesValue = mRandomTimesValue.replace(oldHexStr, newHexStr);
            mPowerStripSchedulePresenter.setDeviceSchedule(PowerStripHelper.getInstance().getRandom_time_id(), PowerStripHelper.getInstance().base64Encode(mRandomTimesValue));
        }
    }

    /**
     * position is unused; the timer is serialized with Gson and opened in ScheduleActionActivity
     * with the timer-update operation code.
     */
    private void doUpdateTimer(int position, Timer timer) {
        ScheduleActionActivity.toScheduleSelectActivity(this, mDeviceId, mDpId, new Gson().toJson(timer), ScheduleOperateTypeEnum.POWER_STRIP_TIMER_UPDATE.code);
    }

    private void initData() {
        // Without an intent the screen closes before the presenter or device instance exist, which
        // is why onNewIntent and unRegisterDevListener check them for null.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }

        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mDpId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        mPlugName = getCurrentIntent().getStringExtra("INTENT_KEY_POWERSTRIP_PLUG_NAME");
        tvDeviceScheduleName.setText(mPlugName);
        DorbevoLog.error("---------->> mDeviceId " + mDeviceId + " mDpId " + mDpId + "mPlugName " + mPlugName);
        mNeedDelay = getCurrentIntent().getBooleanExtra("INTENT_KEY_SCHEDULE_NEED_DELAY", false);

        // Must exist before updateUI(String) runs, because that call asks the presenter for
        // timers.
        mPowerStripSchedulePresenter = new PowerStripSchedulePresenterImpl(this, mDeviceId);

        if (mNeedDelay) {
            // 延时一秒后刷新
            CommonUtil.delayAction(1000, new CommonUtil.OnDelayTimeFinishListener() {

                @Override
                public void onFinish() {
                    updateUI(mDeviceId);
                }
            });
        } else {
            updateUI(mDeviceId);
        }

        // Registered after the presenter is built, because onDpUpdate calls updateUI(String),
        // which uses it.
        registerDeviceListener();
    }

    private void initView() {
        tvTitle.setText(R.string.schedule);
        ivRight.setImageResource(R.drawable.add);
        // setupScheduleView sets the option button's tag, which toggleScheduleOption and
        // setScheduleOption unbox as an int, so it must run first.
        setupScheduleView();
    }

    private void registerDeviceListener() {
        mTuyaDevice = ThingHomeSdk.newDeviceInstance(mDeviceId);
        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // dpStr is matched as plain text, so any report whose text contains either slot
                // data point id triggers a full reload; all other reports are ignored.
                if (dpStr.contains(PowerStripHelper.getInstance().getCycle_time_id()) ||
                        dpStr.contains(PowerStripHelper.getInstance().getRandom_time_id())) {
                    updateUI(mDeviceId);
                }
            }

            @Override
            public void onRemoved(String devId) {

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {

            }
        });
    }

    /**
     * Pushes the mode stored in the button tag to the adapter after each reload, so the rebuilt
     * rows match the button label.
     */
    private void setScheduleOption() {
        if ((int) btnDeviceScheduleOption.getTag() == SCHEDULE_DELETE) {
            if (mPowerStripScheduleAdapter != null) {
                mPowerStripScheduleAdapter.setSchedulesState(SCHEDULE_DELETE);
            }
        } else {
            if (mPowerStripScheduleAdapter != null) {
                mPowerStripScheduleAdapter.setSchedulesState(SCHEDULE_DONE);
            }
        }
    }

    private void setupScheduleView() {
        btnDeviceScheduleOption.setTag(SCHEDULE_DELETE);
        mPowerStripScheduleAdapter = new PowerStripScheduleAdapter();
        // Callbacks come in two kinds: Schedule rows are slots held in the data-point strings,
        // while Timer rows are cloud timers changed through the presenter by task name and timer
        // id.
        mPowerStripScheduleAdapter.setListener(new PowerStripScheduleAdapter.ScheduleAdapterListener() {

            @Override
            public void onItemClick(Schedule schedule) {
                if (schedule.isCycleTime()) {
                    // Each editor receives the slot's raw hexStr, cycle slots going to the cycle
                    // editor and all others to the random editor.
                    PsScheduleCycleUpdateActivity.toPsScheduleCycleUpdateActivity(PowerStripScheduleActivity.this, mDeviceId, mDpId, schedule.getHexStr());
                } else {
                    PsScheduleRandomUpdateActivity.toPsScheduleRandomUpdateActivity(PowerStripScheduleActivity.this, mDeviceId, mDpId, schedule.getHexStr());
                }
            }

            @Override
            public void onItemDeleteClick(Schedule schedule) {
                doItemDelete(schedule);
            }

            @Override
            public void onItemTimerClick(int position, Timer timer) {
                doUpdateTimer(position, timer);
            }

            @Override
            public void onItemTimerDeleteClick(int position, Timer timer) {
                // On success notifyRemoveTimerWithTaskSuccess fetches the whole timer list again.
                mPowerStripSchedulePresenter.removeTimerWithTask(PowerStripHelper.getInstance().convertPowerStripTaskTimeName(mDeviceId, mDpId), mDeviceId, timer.getTimerId(), position);
            }

            @Override
            public void onSwitchClick(Schedule schedule, String oldHexStr, String newHexStr, boolean isChecked) {
                doSwitchChange(schedule, oldHexStr, newHexStr);
            }

            @Override
            public void onTimerSwitchClick(Timer timer, boolean isChecked, int position) {
                mPowerStripSchedulePresenter.updateTimerStatusWithTask(PowerStripHelper.getInstance().convertPowerStripTaskTimeName(mDeviceId, mDpId), mDeviceId, timer.getTimerId(), isChecked, position, timer);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvDeviceSchedule.setLayoutManager(layoutManager);
        rcvDeviceSchedule.setAdapter(mPowerStripScheduleAdapter);
    }

    private void toggleScheduleOption() {
        // Tag, label and adapter mode move together: one tap sets SCHEDULE_DONE with the done
        // label, the next returns to SCHEDULE_DELETE with the delete label.
        if ((int) btnDeviceScheduleOption.getTag() == SCHEDULE_DELETE) {
            btnDeviceScheduleOption.setTag(SCHEDULE_DONE);
            btnDeviceScheduleOption.setText(R.string.dorbevo_done);
            if (mPowerStripScheduleAdapter != null) {
                mPowerStripScheduleAdapter.setSchedulesState(SCHEDULE_DONE);
            }
        } else {
            btnDeviceScheduleOption.setTag(SCHEDULE_DELETE);
            btnDeviceScheduleOption.setText(R.string.delete_uppercase);
            if (mPowerStripScheduleAdapter != null) {
                mPowerStripScheduleAdapter.setSchedulesState(SCHEDULE_DELETE);
            }
        }
    }

    private void unRegisterDevListener() {
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
    }

    //更新UI
    private void updateUI(String deviceId) {
        // Reads the data points from the SDK's local device cache; with an empty id, no bean or no
        // data points nothing happens, not even a timer fetch, and the rows keep their last
        // content.
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
            if (deviceBean != null) {
                if (deviceBean.getDps() != null) {
                    this.mDpsMap = deviceBean.getDps();
                    //获取设备新的周期的时间段
                    if (PowerStripHelper.getInstance().isHaveCycleTime(mDpsMap)) {
                        mCycleTimesValue = PowerStripHelper.getInstance().getCycleTime(mDpsMap);
                    }
                    //获取设备新的随机的时间段
                    if (PowerStripHelper.getInstance().isHaveRandomTime(mDpsMap)) {
                        mRandomTimesValue = PowerStripHelper.getInstance().getRandomTime(mDpsMap);
                    }

                    // The rows are not drawn here; they are rebuilt in the timer callbacks, which
                    // read the mDpsMap just stored.
                    mPowerStripSchedulePresenter.getTimerWithTask(PowerStripHelper.getInstance().convertPowerStripTaskTimeName(mDeviceId, mDpId), mDeviceId, false);
                }
            }
        }
    }

    /**
     * Rebuilds every adapter row from the given data points and mTimerList; with null data points
     * only the timers are shown.
     */
    private void updateUI(Map<String, Object> dps) {
        mPowerStripScheduleAdapter.clearAll();

        if (dps == null) {
            mPowerStripScheduleAdapter.setData(PowerStripHelper.convertMixScheduleBean(mTimerList));
            setScheduleOption();
            return;
        }

        List<Schedule> schedules = new ArrayList<>();
        //周期的时间段
        if (PowerStripHelper.getInstance().isHaveCycleTime(dps)) {
            mCycleTimesValue = PowerStripHelper.getInstance().getCycleTime(dps);
            // getStrList is given 20 here and 12 for random slots, and getFilterScheduleTime
            // receives mDpId with the resulting pieces.
            List<String> cycleHexStr = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, StringUtil.getStrList(mCycleTimesValue, 20));
            for (String hexStr : cycleHexStr) {
                String fromTime = ScheduleHelper.getInstance().getBeginTimeDes(hexStr, FROM_INDEX_START, FROM_INDEX_END);//开始时间
                String toTime = ScheduleHelper.getInstance().getEndTimeDes(hexStr, TO_INDEX_START, TO_INDEX_END);//结束时间

                Schedule schedule = new Schedule();
                schedule.setOpen(PowerStripHelper.getInstance().isOpen(hexStr.substring(0, 2)));
                schedule.setDes(ScheduleHelper.getInstance().getLoopWeekDes(hexStr.substring(2, 4)));
                schedule.setTimeOn(fromTime);
                schedule.setTimeOff(toTime);
                // Only cycle slots are flagged as cycle and given showCycleTime; random slots keep
                // Schedule's defaults, and isCycleTime later routes deletes and switch changes to
                // the matching data point.
                schedule.setCycleTime(true);
                schedule.setShowCycleTime(ScheduleHelper.getInstance().isShowCycleTime(hexStr));
                schedule.setHexStr(hexStr);
                schedules.add(schedule);
            }
        }

        //随机的时间段
        if (PowerStripHelper.getInstance().isHaveRandomTime(dps)) {
            mRandomTimesValue = PowerStripHelper.getInstance().getRandomTime(dps);
            List<String> randomHexStr = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, StringUtil.getStrList(mRandomTimesValue, 12));
            for (String hexStr : randomHexStr) {
                // Random slots format their times with DeviceHelper while cycle slots use
                // ScheduleHelper, over the same offsets.
                String fromTime = DeviceHelper.getInstance().getBeginTimeDes(hexStr, FROM_INDEX_START, FROM_INDEX_END);//开始时间
                String toTime = DeviceHelper.getInstance().getEndTimeDes(hexStr, TO_INDEX_START, TO_INDEX_END);//结束时间

                Schedule schedule = new Schedule();
                schedule.setOpen(PowerStripHelper.getInstance().isOpen(hexStr.substring(0, 2)));
                schedule.setDes(ScheduleHelper.getInstance().getLoopWeekDes(hexStr.substring(2, 4)));
                schedule.setTimeOn(fromTime);
                schedule.setTimeOff(toTime);
                schedule.setHexStr(hexStr);
                schedules.add(schedule);
            }
        }

        // convertMixScheduleBean merges the slot list and the timers into the adapter's rows.
        mPowerStripScheduleAdapter.setData(PowerStripHelper.getInstance().convertMixScheduleBean(schedules, mTimerList));
        setScheduleOption();
    }

    @Override
    public void notifyCreateDeviceScheduleState(String result) {
        hideLoadingDialog();
        // Any result other than SUCCESS, compared without case, shows a failure toast; the dialog
        // is hidden in both cases.
        if (!"SUCCESS".equalsIgnoreCase(result)) {
            ToastUtil.showLongToast(this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void notifyGetTimerWithTaskSuccess(TimerTask timerTask) {
        // After clear() the list takes the fetched timers only when there are some; either way the
        // rows are rebuilt from the cached mDpsMap.
        mTimerList.clear();
        if (mTimerList != null && CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            mTimerList = timerTask.getTimerList();
        }

        updateUI(mDpsMap);
    }

    @Override
    public void notifyGetTimerWithTaskFail(String code, String msg) {
        // The rows are still rebuilt, with whatever timers mTimerList already held, before the
        // error toast is shown.
        updateUI(mDpsMap);
        ErrorHandleUtil.toastTuyaError(this, msg);
    }

    @Override
    public void notifyRemoveTimerWithTaskSuccess(int position) {
        // position is unused; the whole timer list is fetched again and the rows rebuilt from it.
        mPowerStripSchedulePresenter.getTimerWithTask(PowerStripHelper.getInstance().convertPowerStripTaskTimeName(mDeviceId, mDpId), mDeviceId, false);
    }

    @Override
    public void notifyRemoveTimerWithTaskFail(String code, String msg) {
        ErrorHandleUtil.toastTuyaError(this, msg);
    }

    /**
     * No refresh is requested after a successful status change.
     */
    @Override
    public void notifyUpdateTimerStatusWithTaskSuccess(int position, Timer timer, boolean isChecked) {

    }

    @Override
    public void notifyUpdateTimerStatusWithTaskFail(String code, String msg, int position, Timer timer) {
        ErrorHandleUtil.toastTuyaError(this, msg);
    }
}

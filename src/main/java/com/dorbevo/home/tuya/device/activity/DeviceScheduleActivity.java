/*
 * Shows a device's schedules in one list. The list mixes entries parsed from two hex-string data
 * points with cloud timers, and lets the user toggle, delete, edit or add them. Startup reads the
 * cached device bean's data points, optionally after one second, stores them in mDpsMap and asks
 * the presenter for timers. Each timer result, success or failure, rebuilds the list from mDpsMap
 * plus mTimerList. Toggling or deleting a parsed entry edits mCycleTimesValue or mRandomTimesValue
 * with replaceRecord and writes the whole base64-encoded value back through the presenter, while
 * timer actions go to the presenter by timer id. A device listener reloads whenever a data-point
 * update mentions either schedule id.
 */
package com.dorbevo.home.tuya.device.activity;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.bean.Schedule;
import com.dorbevo.home.tuya.bean.ScheduleOperateTypeEnum;
import com.dorbevo.home.tuya.device.adapter.MixScheduleAdapter;
import com.dorbevo.home.tuya.device.presenter.DeviceSchedulePresenterImpl;
import com.dorbevo.home.tuya.device.presenter.IDeviceSchedulePresenter;
import com.dorbevo.home.tuya.device.view.IDeviceScheduleView;
import com.dorbevo.home.tuya.widget.CommonUtil;
import com.dorbevo.home.tuya.widget.StringUtil;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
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

public class DeviceScheduleActivity extends ThemeBaseActivity implements IDeviceScheduleView {
    private final String TAG = DeviceScheduleActivity.class.getSimpleName();

    /**
     * Character offsets within one record: 4 to 8 is handed to getBeginTimeDes and 8 to 12 to
     * getEndTimeDes, after the two-character fields at 0 and 2.
     */
    public static final int FROM_INDEX_START = 4;
    public static final int FROM_INDEX_END = 8;
    public static final int TO_INDEX_START = 8;
    public static final int TO_INDEX_END = 12;
    /**
     * Tag values stored on btnDeviceScheduleOption; the adapter state set alongside is 0 for
     * SCHEDULE_DELETE and 1 for SCHEDULE_DONE.
     */
    public static final int SCHEDULE_DELETE = 0;
    public static final int SCHEDULE_DONE = 1;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivDeviceScheduleIcon)
    ImageView ivDeviceScheduleIcon;
    @BindView(R.id.tvDeviceScheduleName)
    TextView tvDeviceScheduleName;
    @BindView(R.id.btnDeviceScheduleOption)
    TextView btnDeviceScheduleOption;
    @BindView(R.id.rcvDeviceSchedule)
    RecyclerView rcvDeviceSchedule;

    private String mDeviceId;
    /**
     * Concatenated 20-character records of the cycle data point, edited locally by replaceRecord
     * and sent back whole; mRandomTimesValue holds the 12-character records of the random data
     * point the same way.
     */
    private String mCycleTimesValue = "";
    private String mRandomTimesValue = "";
    private MixScheduleAdapter mMixScheduleAdapter;
    private IThingDevice mTuyaDevice;
    /**
     * Data points from the last device-bean load, kept so timer callbacks can rebuild the list
     * without reading the device again.
     */
    private Map<String, Object> mDpsMap;
    private IDeviceSchedulePresenter mDeviceSchedulePresenter;
    /**
     * Timers from the last successful fetch; notifyGetTimerWithTaskSuccess may swap in the list
     * object from the result.
     */
    private List<Timer> mTimerList = new ArrayList<>();
    /**
     * When true, the first load waits one second before reading the device bean.
     */
    private boolean mNeedDelay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_schedule);
        // Views must be bound and the option button's tag set in initView before initData, since
        // the load path unboxes that tag in setScheduleOption.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Errors from the device object are swallowed inside unRegisterDevListener, so presenter
        // release still runs.
        unRegisterDevListener();
        if (mDeviceSchedulePresenter != null) {
            mDeviceSchedulePresenter.release();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new id drives the timer fetch; the rebuild that follows still combines the result
        // with the stored mDpsMap.
        mDeviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        if (mDeviceSchedulePresenter != null) {
            mDeviceSchedulePresenter.getTimerWithTask(mDeviceId, mDeviceId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnDeviceScheduleOption})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            // Adding a schedule starts in ScheduleSelectActivity with the device id and its
            // device-select mode string.
            ScheduleSelectActivity.toScheduleSelectActivity(this, mDeviceId, "", "SCHEDULE_DEVICE_SELECT");
        } else if (id == R.id.btnDeviceScheduleOption) {
            toggleScheduleOption();
        }
    }

    @Override
    public void notifyCreateDeviceScheduleState(String state) {
        // Loading is hidden on any state; only a state other than SUCCESS (compared ignoring case)
        // shows the failure toast.
        hideLoadingDialog();
        if (!"SUCCESS".equalsIgnoreCase(state))
            ToastUtil.showLongToast(this, R.string.dorbevo_fail);
    }

    private void unRegisterDevListener() {
        try {
            // Null when registerDeviceListener never ran, as when initData closed the screen for a
            // missing intent.
            if (null != mTuyaDevice) {
                mTuyaDevice.unRegisterDevListener();
                mTuyaDevice.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the adapter rows: parsed cycle entries first, then random entries, merged with
     * mTimerList by convertMixScheduleBean. With a null map only timers are shown, and the option
     * mode is not reapplied.
     */
    private void updateUI(Map<String, Object> mapDps) {
        mMixScheduleAdapter.clearAll();
        List<Schedule> scheduleSwitchList = new ArrayList<>();
        if (mapDps == null) {
            mMixScheduleAdapter.setData(ScheduleHelper.convertMixScheduleBean(mTimerList));
            return;
        }
        if (DeviceHelper.getInstance().isHaveCycleTime(mapDps)) {
            mCycleTimesValue = DeviceHelper.getInstance().getCycleTime(mapDps);
            // Split with the same record length, 20, that replaceRecord steps by, so each row's
            // hexStr matches one aligned record for later toggles and deletes.
            List<String> cycleTimeList = StringUtil.getStrList(mCycleTimesValue, 20);
            for (int i = 0; i < cycleTimeList.size(); i++) {
                String cycleTime = cycleTimeList.get(i);
                String timeOn = DeviceHelper.getInstance().getBeginTimeDes(cycleTime, FROM_INDEX_START, TO_INDEX_START);
                String timeOff = DeviceHelper.getInstance().getEndTimeDes(cycleTime, FROM_INDEX_END, TO_INDEX_END);
                Schedule scheduleSwitchBean = new Schedule();
                // Characters 0–2 go to isOpen, 2–4 to getLoopWeekDes, and 4–8 and 8–12 supply the
                // on and off times.
                scheduleSwitchBean.setOpen(DeviceHelper.getInstance().isOpen(cycleTime.substring(0, 2)));
                String time = ScheduleHelper.getInstance().getLoopWeekDes(cycleTime.substring(2, 4));
                scheduleSwitchBean.setDes(time);
                scheduleSwitchBean.setTimeOn(timeOn);
                scheduleSwitchBean.setTimeOff(timeOff);
                // Random rows never call setCycleTime; this flag later decides which value and
                // record length doItemDelete and doSwitchChange edit.
                scheduleSwitchBean.setCycleTime(true);
                scheduleSwitchBean.setShowCycleTime(ScheduleHelper.getInstance().isShowCycleTime(cycleTime));
                // The raw record is kept so a toggle or delete can find it again in the stored
                // value.
                scheduleSwitchBean.setHexStr(cycleTime);
                scheduleSwitchList.add(scheduleSwitchBean);
            }
        }

        if (DeviceHelper.getInstance().isHaveRandomTime(mapDps)) {
            mRandomTimesValue = DeviceHelper.getInstance().getRandomTime(mapDps);
            // Random records are 12 characters, matching the length used for this value in
            // replaceRecord.
            List<String> randomTimeList = StringUtil.getStrList(mRandomTimesValue, 12);
            for (int i = 0; i < randomTimeList.size(); i++) {
                String randomTime = randomTimeList.get(i);
                String timeOn = DeviceHelper.getInstance().getBeginTimeDes(randomTime, FROM_INDEX_START, TO_INDEX_START);
                String timeOff = DeviceHelper.getInstance().getEndTimeDes(randomTime, FROM_INDEX_END, TO_INDEX_END);
                Schedule scheduleSwitchBean = new Schedule();
                scheduleSwitchBean.setOpen(DeviceHelper.getInstance().isOpen(randomTime.substring(0, 2)));
                String time = ScheduleHelper.getInstance().getLoopWeekDes(randomTime.substring(2, 4));
                scheduleSwitchBean.setDes(time);
                scheduleSwitchBean.setTimeOn(timeOn);
                scheduleSwitchBean.setTimeOff(timeOff);
                scheduleSwitchBean.setHexStr(randomTime);
                scheduleSwitchList.add(scheduleSwitchBean);
            }
        }
        mMixScheduleAdapter.setData(ScheduleHelper.convertMixScheduleBean(scheduleSwitchList, mTimerList));
        // Reapplies the option button's mode, since setData replaced the rows.
        setScheduleOption();
    }

    /**
     * Loads the name, icon and data points from the SDK's cached device bean, then starts the
     * timer fetch. With an empty id, a missing bean or null data points nothing further happens,
     * so the list is not rebuilt.
     */
    private void updateUI(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
            if (deviceBean != null) {
                if (deviceBean.getName() != null) {
                    tvDeviceScheduleName.setText(deviceBean.getName());
                }
                // The icon is always the local plug drawable, whatever the device.
                RequestManager requestManager = Glide.with(this);
                requestManager.load(R.drawable.home_plug_icon)
                        .apply(new RequestOptions().placeholder(R.drawable.home_plug_icon)
                                .error(R.drawable.home_plug_icon).centerCrop())
                        .into(ivDeviceScheduleIcon);
                if (deviceBean.getDps() != null) {
                    if (DeviceHelper.getInstance().isHaveCycleTime(deviceBean.getDps())) {
                        mCycleTimesValue = DeviceHelper.getInstance().getCycleTime(deviceBean.getDps());
                    }
                    if (DeviceHelper.getInstance().isHaveNormalTime(deviceBean.getDps())) {
                        mRandomTimesValue = DeviceHelper.getInstance().getRandomTime(deviceBean.getDps());
                    }
                    mDpsMap = deviceBean.getDps();
                    // The list is rebuilt only when this fetch reports back, through
                    // notifyGetTimerWithTaskSuccess or notifyGetTimerWithTaskFail.
                    mDeviceSchedulePresenter.getTimerWithTask(mDeviceId, mDeviceId);
                }
            }
        }
    }

    @Override
    public void notifyGetTimerWithTaskFail(String code, String error) {
        // A failed fetch still shows the parsed schedules together with whatever timers remain in
        // mTimerList.
        updateUI(mDpsMap);
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void notifyGetTimerWithTaskSuccess(TimerTask clock) {
        // Clearing first means an empty timer list in the result leaves no stale timers; otherwise
        // the field takes the result's list object.
        mTimerList.clear();
        if (mTimerList != null && CollectionUtil.isNotEmpty(clock.getTimerList())) {
            mTimerList = clock.getTimerList();
        }
        updateUI(mDpsMap);
    }

    /**
     * Deletes a parsed row by removing its record from the matching value and writing the whole
     * value; timer rows go through onItemTimerDeleteClick instead.
     */
    private void doItemDelete(Schedule scheduleSwitchBean) {
        if (scheduleSwitchBean.isCycleTime()) {
            // Only one record-aligned occurrence of this record is removed. The local value
            // changes before the device confirms the write.
            mCycleTimesValue = replaceRecord(mCycleTimesValue, scheduleSwitchBean.getHexStr(), "", 20);
            // Example: with value A+B+C, 20 characters each, and record B, replaceRecord matches
            // at offset 20 and sends A+C.
            mDeviceSchedulePresenter.setDeviceSchedule(DeviceHelper.getInstance().getCycleTime_id(),
                    DeviceHelper.getInstance().base64Encode(mCycleTimesValue));
        }

        if (!scheduleSwitchBean.isCycleTime()) {
            mRandomTimesValue = replaceRecord(mRandomTimesValue, scheduleSwitchBean.getHexStr(), "", 12);
            mDeviceSchedulePresenter.setDeviceSchedule(DeviceHelper.getInstance().getRandomTime_id(),
                    DeviceHelper.getInstance().base64Encode(mRandomTimesValue));
        }
    }

    /**
     * The toggle is sent as the whole data point with old replaced by new. Only one record-aligned
     * match flips.
     */
    private void doSwitchChange(Schedule scheduleSwitchBean, final String oldHexString, final String newHexString) {
        showLoadingDialog();
        if (scheduleSwitchBean.isCycleTime()) {
            // oldHexString must equal the stored record exactly; if no aligned match exists, the
            // unchanged value is still written.
            mCycleTimesValue = replaceRecord(mCycleTimesValue, oldHexString, newHexString, 20);
            mDeviceSchedulePresenter.setDeviceSchedule(DeviceHelper.getInstance().getCycleTime_id(),
                    DeviceHelper.getInstance().base64Encode(mCycleTimesValue));
        }

        if (!scheduleSwitchBean.isCycleTime()) {
            mRandomTimesValue = replaceRecord(mRandomTimesValue, oldHexString, newHexString, 12);
            mDeviceSchedulePresenter.setDeviceSchedule(DeviceHelper.getInstance().getRandomTime_id(),
                    DeviceHelper.getInstance().base64Encode(mRandomTimesValue));
        }
    }

    /**
     * Steps through value in recordLength strides and replaces the first record-aligned occurrence
     * of oldRecord with newRecord; an empty newRecord deletes it. A match that straddles a record
     * boundary is ignored, and with no match or an empty value the input is returned unchanged.
     * Example with length 12: for value R1+R2 (24 characters) and oldRecord R2, the check fails at
     * 0, matches at 12, and the result is R1+newRecord.
     */
    private static String replaceRecord(String value, String oldRecord, String newRecord, int recordLength) {
        for (int i = 0; i < value.length(); i += recordLength) {
            if (value.startsWith(oldRecord, i)) {
                return value.substring(0, i) + newRecord + value.substring(i + oldRecord.length());
            }
        }
        return value;
    }

    private void initData() {
        // Without an intent there is no device id, so the screen closes before any presenter or
        // listener exists.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }

        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mNeedDelay = getCurrentIntent().getBooleanExtra("INTENT_KEY_SCHEDULE_NEED_DELAY", false);

        mDeviceSchedulePresenter = new DeviceSchedulePresenterImpl(this, mDeviceId);
        if (mNeedDelay) {
            // The one-second wait only delays reading the bean; the listener below is registered
            // immediately either way.
            CommonUtil.delayAction(1000, new CommonUtil.OnDelayTimeFinishListener() {
                @Override
                public void onFinish() {
                    // The callback can arrive after the activity is gone, so views are not touched
                    // then.
                    if (DeviceScheduleActivity.this.isDestroyed()) {
                        return;
                    }
                    updateUI(mDeviceId);
                }
            });
        } else {
            updateUI(mDeviceId);
        }
        registerDeviceListener();
    }

    private void initView() {
        tvTitle.setText(R.string.schedule);
        ivRight.setImageResource(R.drawable.add);
        setupScheduleView();
    }

    private void registerDeviceListener() {
        // Holds the SDK device instance for the activity's lifetime; onDestroy unregisters and
        // destroys it.
        mTuyaDevice = ThingHomeSdk.newDeviceInstance(mDeviceId);
        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // A plain substring test on the update string: any mention of either schedule id
                // triggers a full reload from the cached bean.
                if (dpStr.contains(DeviceHelper.getInstance().getCycleTime_id()) ||
                    dpStr.contains(DeviceHelper.getInstance().getRandomTime_id())) {
                    updateUI(mDeviceId);
                }
            }

            public void onDevInfoUpdate(String devId) {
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
        });
    }

    private void setScheduleOption(){
        // The tag is always an Integer here because setupScheduleView sets it before any load.
        if ((Integer)btnDeviceScheduleOption.getTag() == SCHEDULE_DELETE) {
            if (mMixScheduleAdapter != null) {
                mMixScheduleAdapter.setSchedulesState(0);
            }
        } else {
            if (mMixScheduleAdapter != null) {
                mMixScheduleAdapter.setSchedulesState(1);
            }
        }
    }

    private void setupScheduleView() {
        // Starts in delete mode; toggleScheduleOption flips between the two tags.
        btnDeviceScheduleOption.setTag(SCHEDULE_DELETE);

        mMixScheduleAdapter = new MixScheduleAdapter();
        mMixScheduleAdapter.setListener(new MixScheduleAdapter.ScheduleAdapterListener() {
            @Override
            public void onSwitchClick(Schedule scheduleSwitchBean, String oldHexString, String newHexString, boolean isChecked) {
                // modify schedule to device
                doSwitchChange(scheduleSwitchBean, oldHexString, newHexString);
            }

            @Override
            public void onItemClick(Schedule mScheduleSwitchBean) {
                // Cycle and random rows open different editors, each given the row's raw record.
                if (mScheduleSwitchBean.isCycleTime()) {
                    ScheduleCycleUpdateActivity.toScheduleCycleUpdateActivity(DeviceScheduleActivity.this, mDeviceId, mScheduleSwitchBean.getHexStr());
                } else {
                    ScheduleRandomUpdateActivity.toScheduleRandomUpdateActivity(DeviceScheduleActivity.this, mDeviceId, mScheduleSwitchBean.getHexStr());
                }
            }

            @Override
            public void onItemDeleteClick(Schedule mScheduleSwitchBean) {
                doItemDelete(mScheduleSwitchBean);
            }

            @Override
            public void onTimerSwitchClick(Timer timerThings, boolean isOpen, int position) {
                // Timer toggles are sent by timer id with the row position; both result callbacks
                // hide loading, and failure also shows a toast.
                showLoadingDialog();
                mDeviceSchedulePresenter.updateTimerStatusWithTask(mDeviceId, mDeviceId, timerThings.getTimerId(), isOpen, position, timerThings);
            }

            @Override
            public void onItemTimerClick(int position, Timer timerThings) {
                doUpdateTimer(position, timerThings);
            }

            @Override
            public void onItemTimerDeleteClick(int position, Timer timerThings) {
                // On success the timer list is fetched again, which rebuilds the rows.
                mDeviceSchedulePresenter.removeTimerWithTask(mDeviceId, mDeviceId, timerThings.getTimerId(), position);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvDeviceSchedule.setLayoutManager(manager);
        rcvDeviceSchedule.setAdapter(mMixScheduleAdapter);
    }

    public static void toDeviceScheduleActivity(Context context, String deviceId, boolean needDelay) {
        Intent intent = new Intent(context, DeviceScheduleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_SCHEDULE_NEED_DELAY", needDelay);
        context.startActivity(intent);
    }

    private void toggleScheduleOption() {
        // Entering done mode sets adapter state 1 and the done label; leaving restores state 0 and
        // the delete label, matching setScheduleOption.
        if ((Integer)btnDeviceScheduleOption.getTag() == SCHEDULE_DELETE) {
            btnDeviceScheduleOption.setTag(SCHEDULE_DONE);
            btnDeviceScheduleOption.setText(R.string.dorbevo_done);
            if (mMixScheduleAdapter != null) {
                mMixScheduleAdapter.setSchedulesState(1);
            }
        } else {
            btnDeviceScheduleOption.setTag(SCHEDULE_DELETE);
            btnDeviceScheduleOption.setText(R.string.delete_uppercase);
            if (mMixScheduleAdapter != null) {
                mMixScheduleAdapter.setSchedulesState(0);
            }
        }
    }

    private void doUpdateTimer(int position, Timer timerThings) {
        // The editor receives the timer serialized to JSON with Gson, the switch data-point id and
        // the update operation code.
        ScheduleActionActivity.toScheduleSelectActivity(this, mDeviceId, DeviceHelper.getInstance().getSwitch_id(), new Gson().toJson(timerThings), ScheduleOperateTypeEnum.PLUG_TIMER_UPDATE.code);
    }

    @Override
    public void notifyRemoveTimerWithTaskSuccess(int position) {
        // Refetching rebuilds the whole list rather than removing the row at position.
        mDeviceSchedulePresenter.getTimerWithTask(mDeviceId, mDeviceId);
    }

    @Override
    public void notifyRemoveTimerWithTaskFail(String code, String error) {
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void notifyUpdateTimerStatusWithTaskFail(String code, String error, int position, Timer timerThings) {
        hideLoadingDialog();
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void notifyUpdateTimerStatusWithTaskSuccess(int position, Timer timerThings, boolean open) {
        hideLoadingDialog();
    }
}

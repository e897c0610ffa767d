/*
 * Shows and controls one outlet of a multi-outlet power strip: its on/off state, a running
 * countdown, its schedules, and a dropdown for switching to another outlet. The device id and
 * outlet data point id come from the launching intent. A device listener and the presenter feed
 * device data points into updateUI, which sets the switch state and hands the countdown value to
 * doCountdownTime. TimerHandler then ticks the countdown locally and is resynced on each device
 * report. Setting a countdown first checks for overlap with this outlet's cycle and random
 * schedules, and only sends the countdown once conflicts are confirmed and removed. mDpId and
 * mPowerStripName decide which switch and countdown data points are read and written, and both
 * change when another outlet is picked.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.tuya.bean.PowerStripName;
import com.dorbevo.home.tuya.bean.SwitchBean;
import com.dorbevo.home.tuya.device.activity.ScheduleSelectActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceHelpActivity;
import com.dorbevo.home.tuya.powerStrip.adapter.PlugNameListAdapter;
import com.dorbevo.home.tuya.powerStrip.presenter.IPowerStripPlugPresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PowerStripPlugPresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripPlugView;
import com.dorbevo.home.tuya.widget.DateUtil;
import com.dorbevo.home.tuya.widget.StringUtil;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.R2;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PowerStripPlugActivity extends ThemeBaseActivity implements IPowerStripPlugView {
    @BindView(R.id.btnDeviceToggle)
    ImageView btnDeviceToggle;
    @BindView(R.id.btnDeviceCountDown)
    View btnDeviceCountDown;
    @BindView(R.id.btnDeviceSchedule)
    View btnDeviceSchedule;
    @BindView(R.id.btnDeviceTimer)
    View btnDeviceTimer;
    @BindView(R.id.tvOffline)
    TextView tvOffline;
    @BindView(R.id.tvDeviceCountdown)
    TextView tvDeviceCountdown;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.flPlugList)
    FrameLayout flPlugList;
    @BindView(R.id.rcvPlugList)
    RecyclerView rcvPlugList;
    /**
     * Device handle created in registerDeviceListener; getDp needs it, so it must exist before
     * getDp runs.
     */
    private IThingDevice mTuyaDevice;
    private boolean mIsOnline;
    private String mDeviceId;
    /**
     * Data point id of the outlet shown; it keys the switch value in the dps map and filters
     * schedule entries.
     */
    private String mDpId;
    /**
     * Holds the switch state the toggle button sends; it is flipped before the request and flipped
     * back if the request fails.
     */
    private SwitchBean mSwitchBean;
    private IPowerStripPlugPresenter mPowerStripPlugPresenter;
    private AlertDialog mConflictDialog;
    /**
     * Seconds left on the local countdown; zero or below means no countdown is running, and the
     * next device value is taken as is.
     */
    private int mCountDownTime;
    private double intervalTime;
    private String mCycleTimeStr = "";
    private String mRandomTimeStr = "";
    private static final int NAME_LIST_CLOSE = 0;
    private static final int NAME_LIST_OPEN = 1;
    /**
     * Latest dps map, kept so that picking another outlet can redraw at once before the device
     * bean reloads.
     */
    private Map<String, Object> mDpsMap;
    /**
     * True when the active query for the countdown data points succeeded; showDevice then leaves
     * the countdown to onDpUpdate reports.
     */
    private boolean mSupooertDp = false;
    private List<Timer> mTimerList = new ArrayList<>();
    /**
     * Conflicting schedule entries found by doSetCountDownTime, read again by the conflict
     * dialog's confirm button.
     */
    private List<String> mCycleConflictTimes = new ArrayList<>();
    private List<String> mRandomConflictTimes = new ArrayList<>();
    private List<PowerStripName> mPowerStripNameList = new ArrayList<>();
    private PowerStripName mPowerStripName;
    private PlugNameListAdapter mPlugNameListAdapter;
    /**
     * Message code for countdown ticks; TimerHandler tests the same value as the literal 8888.
     */
    public static int messageWhat = 8888;
    private TimerHandler mTimerHandler = new TimerHandler(this);

    // Ticks the countdown display down once per delayMillis until it reaches zero.
    public static class TimerHandler extends Handler {
        /**
         * Weak link so that pending delayed messages do not keep a finished activity in memory.
         */
        WeakReference<PowerStripPlugActivity> weakReference;

        public TimerHandler(PowerStripPlugActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 8888) {
                // Each message costs one second of the local countdown, whatever the real delay
                // was.
                weakReference.get().mCountDownTime--;
                if (weakReference.get().mCountDownTime <= 0) {
                    weakReference.get().btnDeviceCountDown.setVisibility(View.GONE);
                    weakReference.get().btnDeviceTimer.setVisibility(View.VISIBLE);
                    // Clears any queued tick so the chain ends here.
                    weakReference.get().mTimerHandler.removeMessages(messageWhat);
                } else {
                    weakReference.get().btnDeviceCountDown.setVisibility(View.VISIBLE);
                    weakReference.get().btnDeviceTimer.setVisibility(View.GONE);
                    weakReference.get().tvDeviceCountdown.setText(DateTimeUtil.getCountdownString(weakReference.get().mCountDownTime));

                    // The next tick is posted with the current delayMillis, so a new delay set by
                    // doCountdownTime applies from the next tick on.
                    Message message = Message.obtain();
                    message.what = messageWhat;
                    DorbevoLog.error("------>PowerStripPlugActivity mCountDownTime " + weakReference.get().mCountDownTime + " delayMillis " + weakReference.get().delayMillis);
                    weakReference.get().mTimerHandler.sendMessageDelayed(message, weakReference.get().delayMillis);
                }
            }
        }
    }
    /**
     * Gap between ticks in milliseconds; 1000 unless doCountdownTime stretches or shrinks it to
     * match the device.
     */
    private long delayMillis = 1000;

    /**
     * Resyncs the local countdown with a device value in seconds. Zero or less stops it, and a
     * positive value seeds or corrects the counter and restarts the tick chain.
     */
    private void doCountdownTime(long time) {
        DorbevoLog.error("---------------->DeviceActivity mCountDownTime " + mCountDownTime + "  time " + time);
        if (time <= 0) {
            btnDeviceCountDown.setVisibility(View.GONE);
            btnDeviceTimer.setVisibility(View.VISIBLE);
            // Reset to the default state; the message sent below runs one handler pass that takes
            // mCountDownTime to -1, hits the stop branch and posts no further tick.
            mTimerHandler.removeMessages(messageWhat);
            mCountDownTime = 0;
            delayMillis = 1000;

            Message message = mTimerHandler.obtainMessage();
            message.what = messageWhat;
            mTimerHandler.sendMessage(message);
        } else if (time > 0) {
            // A stopped counter takes the device value directly, which also keeps the divisor on
            // the interval line above zero.
            if (mCountDownTime <= 0) {
                DorbevoLog.debug("---> PowerStripPlugActivity mCountDownTime 0 ");
                mCountDownTime = (int) time;
            }
            int tempTime = (int) time;
            // Resync the local countdown when it drifts more than a minute from the device value
            if (Math.abs(mCountDownTime - tempTime) > 60) {
                mCountDownTime = tempTime;
                DorbevoLog.debug("--> PowerStripPlugActivity  Math.abs > 60 mCountDownTime " + mCountDownTime);
            }
            // Dropping any queued tick before sending a new one keeps a single tick chain running.
            mTimerHandler.removeMessages(messageWhat);
            // Stretch or shrink the tick interval so the local countdown catches up with the device
            intervalTime = (double) (time - mCountDownTime) / mCountDownTime;
            // Example: device reports 300 while the local count is 250, so intervalTime is 50 /
            // 250 = 0.2 and delayMillis is 1200. If the local count is 330 instead, intervalTime
            // is about -0.0909 and delayMillis is 909.
            delayMillis = (long) (intervalTime * 1000 + 1000);
            DorbevoLog.error("-------> PowerStripPlugActivity delayMillis " + delayMillis + " intervalTime " + intervalTime + "  tempTime " + tempTime);

            Message message = mTimerHandler.obtainMessage();
            message.what = messageWhat;
            mTimerHandler.sendMessage(message);
        }
    }

    /**
     * Sends a countdown of timeLen seconds for this outlet. Zero cancels at once; any other length
     * first checks the outlet's random and cycle schedule entries for overlap and asks through a
     * dialog when there is any.
     */
    private void doSetCountDownTime(int timeLen) {
        if (timeLen == 0) {
            // Cancel: tells the device zero, then clears the local display through
            // doCountdownTime.
            sendCountDownTime(timeLen);
            doCountdownTime(0);
            return;
        }

        // Reads the cached dps, so the check works on the last known schedule strings.
        Map<String, Object> dps = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId).getDps();
        mRandomConflictTimes.clear();
        mCycleConflictTimes.clear();

        // Current time as seconds since midnight. At 14:30:00 this gives 52200, and a 3600 s
        // countdown ends at 55800.
        int nowHourSeconds = DateUtil.getHour() * 60 * 60;
        int nowMinuteSeconds = DateUtil.getMinute() * 60;
        int nowSeconds = nowHourSeconds + nowMinuteSeconds + DateUtil.getSecond();
        int endSeconds = nowSeconds + timeLen;

        if (PowerStripHelper.getInstance().isHaveRandomTime(dps)) {
            // Kept in a field so the conflict dialog can cut entries out of this same string
            // later.
            mRandomTimeStr = PowerStripHelper.getInstance().getRandomTime(dps);
            List<String> randomList = StringUtil.getStrList(mRandomTimeStr, 12);
            // Only entries that belong to this outlet are checked.
            randomList = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, randomList);
            for (String timeStr : randomList) {
                // Entry times are multiplied by 60 to compare them in seconds with nowSeconds and
                // endSeconds.
                int start = DeviceHelper.getInstance().getRandTimeFrom(timeStr) * 60;
                int end = DeviceHelper.getInstance().getRandTimeTo(timeStr) * 60;
                if (ScheduleHelper.getInstance().haveIntersection(start, end, nowSeconds, endSeconds)) {
                    // Characters 2 to 4 of an entry hold its repeat code, and "00" counts as a
                    // conflict on the time overlap alone.
                    if (timeStr.substring(2, 4).equals("00")) {
                        mRandomConflictTimes.add(timeStr);
                    } else {
                        List<String> todayList = ScheduleHelper.getInstance().getTodayWeek();

                        List<String> repeatList = new ArrayList<>();
                        if (timeStr.substring(2, 4).equals("00")) {
                            repeatList = ScheduleHelper.getInstance().getOnceWeekList();
                        } else {
                            // A repeating entry conflicts only if its week mask and today's mask
                            // both have "1" at the same position; index 0 is not compared.
                            repeatList = ScheduleHelper.getInstance().getWeekList(timeStr.substring(2, 4));
                        }

                        for (int i = 1; i < todayList.size(); i++) {
                            if ((todayList.get(i).equals("1") && repeatList.get(i).equals("1"))) {
                                mRandomConflictTimes.add(timeStr);
                            }
                        }
                    }
                }
            }
        }

        // Same check as above for cycle entries, which come from getStrList with width 20 instead
        // of 12.
        if (PowerStripHelper.getInstance().isHaveCycleTime(dps)) {
            mCycleTimeStr = PowerStripHelper.getInstance().getCycleTime(dps);
            List<String> circleList = StringUtil.getStrList(mCycleTimeStr, 20);
            circleList = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, circleList);
            for (String timeStr : circleList) {
                int start = DeviceHelper.getInstance().getCycleTimeFrom(timeStr) * 60;
                int end = DeviceHelper.getInstance().getCycleTimeTo(timeStr) * 60;

                if (ScheduleHelper.getInstance().haveIntersection(start, end, nowSeconds, endSeconds)) {
                    if (timeStr.substring(2, 4).equals("00")) {
                        mCycleConflictTimes.add(timeStr);
                    } else {
                        List<String> todayList = ScheduleHelper.getInstance().getTodayWeek();

                        List<String> repeatList = new ArrayList<>();
                        if (timeStr.substring(2, 4).equals("00")) {
                            repeatList = ScheduleHelper.getInstance().getOnceWeekList();
                        } else {
                            repeatList = ScheduleHelper.getInstance().getWeekList(timeStr.substring(2, 4));
                        }

                        for (int i = 1; i < todayList.size(); i++) {
                            if ((todayList.get(i).equals("1") && repeatList.get(i).equals("1"))) {
                                mCycleConflictTimes.add(timeStr);
                            }
                        }
                    }
                }
            }
        }

        // Random conflicts are listed before cycle conflicts in what the dialog shows.
        if (mCycleConflictTimes.size() > 0 || mRandomConflictTimes.size() > 0) {
            List<String> conflights = new ArrayList<>();
            if (mRandomConflictTimes.size() > 0) {
                for (int i = 0; i < mRandomConflictTimes.size(); i++) {
                    conflights.add(mRandomConflictTimes.get(i));
                }
            }
            if (mCycleConflictTimes.size() > 0) {
                for (int i = 0; i < mCycleConflictTimes.size(); i++) {
                    conflights.add(mCycleConflictTimes.get(i));
                }
            }
            showConflictDialog(conflights, timeLen);
        } else {
            // No overlap: the countdown goes to the device without asking.
            sendCountDownTime(timeLen);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_strip_plug);
        // Views must be bound before initView and initData touch them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the dialog, stops device callbacks, drops pending ticks and releases the
        // presenter so nothing runs against a dead activity.
        hideConflictDialog();
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        mTimerHandler.removeMessages(messageWhat);
        if (mPowerStripPlugPresenter != null) {
            mPowerStripPlugPresenter.release();
        }
    }

    /**
     * Handles every click: back, the outlet dropdown, toggle, schedule, countdown and timer
     * buttons.
     */
    @OnClick({R.id.ivLeft, R.id.btnDeviceToggle, R.id.btnDeviceSchedule, R.id.btnDeviceTimer,
        R.id.btnDeviceCountDown,
        R.id.flPlugList,
        R.id.tvTitle})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.flPlugList) {
            toggleHomeList();
        } else if (id == R.id.tvTitle) {
            toggleHomeList();
        } else if (id == R.id.btnDeviceToggle) {
            if (mIsOnline) {
                // Flips the state before the request; notifyToggleDeviceState flips it back on
                // failure.
                mSwitchBean.setOpen(!mSwitchBean.isOpen());
                mPowerStripPlugPresenter.toggleDevice(mSwitchBean);
            }
        } else if (id == R.id.btnDeviceSchedule) {
            // Fetches timers first; gotoSchedule runs from the success callback.
            mPowerStripPlugPresenter.getTimerWithLastTask(PowerStripHelper.getInstance().convertPowerStripTaskTimeName(mDeviceId, mDpId), mDeviceId);
        } else if (id == R.id.btnDeviceTimer) {
            if (mIsOnline) {
                gotoSendTimer();
            }
        } else if (id == R.id.btnDeviceCountDown) {
            if (mIsOnline) {
                // Tapping a running countdown cancels it.
                doSetCountDownTime(0);
            }
        }
    }

    private void initView() {
        // The title's tag records whether the outlet list is open; it starts closed.
        tvTitle.setTag(NAME_LIST_CLOSE);
        setToggleDown();
        setupOnlineTv();
        setupPowerStrpListView();
    }

    private void setupPowerStrpListView() {
        mPlugNameListAdapter = new PlugNameListAdapter();
        mPlugNameListAdapter.setListener(new PlugNameListAdapter.PowerStripListListener() {
            // Switches the screen to the picked outlet: new dp id and switch state, countdown
            // reset, redraw from the cached map, then a reload and a list without the new outlet.
            @Override
            public void onItemClick(PowerStripName item) {
                flPlugList.setVisibility(View.GONE);
                toggleHomeList();
                mDpId = item.getDpId();
                mSwitchBean = new SwitchBean(mDpId);
                mPowerStripName = item;
                DorbevoLog.error("----------> mPowerStripName " + mPowerStripName.toString() + " mDpId " + mDpId);
                tvTitle.setText(item.getName());
                // Clears the previous outlet's countdown before the new outlet's value arrives.
                doCountdownTime(0);
                updateUI(mDpsMap, true);
                mPowerStripPlugPresenter.loadDeviceBean(mDeviceId);
                refreshPlugNameList();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvPlugList.setLayoutManager(layoutManager);
        rcvPlugList.setAdapter(mPlugNameListAdapter);
    }

    /**
     * Flips the list between open and closed by the title tag; the left and right icons hide while
     * the list is open.
     */
    public void toggleHomeList() {
        if ((int) tvTitle.getTag() == NAME_LIST_OPEN) {
            tvTitle.setTag(NAME_LIST_CLOSE);
            setToggleDown();
            flPlugList.setVisibility(View.GONE);
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTag(NAME_LIST_OPEN);
            setToggleUp();
            flPlugList.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        }
    }

    private void setToggleDown() {
        Drawable drawable = getResources().getDrawable(R.drawable.home_toggle_down_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null,
                drawable, null);
    }

    private void setToggleUp() {
        Drawable drawable = getResources().getDrawable(R.drawable.home_toggle_up_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null,
                drawable, null);
    }

    /**
     * Builds the offline tip with the help word inside it made blue and tappable, opening the help
     * screen.
     */
    private void setupOnlineTv() {
        String help = getResources().getString(R.string.help_upper_letter);
        String content = String.format(getResources().getString(R.string.device_offline_tip), help);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
        builder.append(content);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                DeviceHelpActivity.toHelpActivity(PowerStripPlugActivity.this, "add_power_strip");
            }
        }, content.indexOf(help), content.indexOf(help) + help.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOffline.setText(builder);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yrxtuya_theme_blue)), content.indexOf(help), content.indexOf(help) + help.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
        tvOffline.setText(builder);
    }

    private void setOffline() {
        tvOffline.setVisibility(mIsOnline ? View.GONE : View.VISIBLE);
    }

    /**
     * Picks the countdown data point that matches this outlet's code and sends timeLen to it; a
     * code outside the five listed sends nothing.
     */
    private void sendCountDownTime(int timeLen) {
        if (mPowerStripName.getCode().equals("switch_1")) {
            mPowerStripPlugPresenter.setDeviceTimer(PowerStripHelper.getInstance().getCountdown_1_id(), timeLen);
        } else if (mPowerStripName.getCode().equals("switch_2")) {
            mPowerStripPlugPresenter.setDeviceTimer(PowerStripHelper.getInstance().getCountdown_2_id(), timeLen);
        } else if (mPowerStripName.getCode().equals("switch_3")) {
            mPowerStripPlugPresenter.setDeviceTimer(PowerStripHelper.getInstance().getCountdown_3_id(), timeLen);
        } else if (mPowerStripName.getCode().equals("switch_4")) {
            mPowerStripPlugPresenter.setDeviceTimer(PowerStripHelper.getInstance().getCountdown_4_id(), timeLen);
        } else if (mPowerStripName.getCode().equals("switch_usb1")) {
            mPowerStripPlugPresenter.setDeviceTimer(PowerStripHelper.getInstance().getCountdown_usb1_id(), timeLen);
        }
    }

    /**
     * Set-up order matters: the device listener creates mTuyaDevice used by getDp, and
     * mPowerStripName must be set before any data reaches updateUI.
     */
    private void initData() {
        // Without a launching intent there is no device to show, so the screen closes.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mDpId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        mPowerStripPlugPresenter = new PowerStripPlugPresenterImpl(this, mDeviceId);
        mSwitchBean = new SwitchBean(mDpId);
        registerDeviceListener();
        initPowerStripName();
        getDp();
        mPowerStripPlugPresenter.loadSwitchName(mDeviceId);

        // Loads existing timers so gotoSchedule and the schedule button know whether any exist.
        mPowerStripPlugPresenter.getTimerWithTask(PowerStripHelper.getInstance().convertPowerStripTaskTimeName(mDeviceId, mDpId), mDeviceId);
    }

    /**
     * Actively queries the five countdown data points; whatever the outcome, it then loads the
     * device bean, with mSupooertDp telling showDevice whether to apply the countdown from it.
     */
    private void getDp() {
        List<Integer> datapointIds = new ArrayList<>(5);

        datapointIds.add(Integer.parseInt(PowerStripHelper.getInstance().getCountdown_1_id()));
        datapointIds.add(Integer.parseInt(PowerStripHelper.getInstance().getCountdown_2_id()));
        datapointIds.add(Integer.parseInt(PowerStripHelper.getInstance().getCountdown_3_id()));
        datapointIds.add(Integer.parseInt(PowerStripHelper.getInstance().getCountdown_4_id()));
        datapointIds.add(Integer.parseInt(PowerStripHelper.getInstance().getCountdown_usb1_id()));

        mTuyaDevice.getInitiativeQueryDpsInfoWithDpsArray(datapointIds, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                mSupooertDp = false;
                DorbevoLog.error("--------->onError supooertDp " + mSupooertDp + " code " + code + "  error " + error);
                mPowerStripPlugPresenter.loadDeviceBean(mDeviceId);
            }

            @Override
            public void onSuccess() {
                mSupooertDp = true;
                DorbevoLog.error("--------->onSuccess supooertDp " + mSupooertDp);
                mPowerStripPlugPresenter.loadDeviceBean(mDeviceId);
            }
        });
    }

    /**
     * Maps the launch dp id to its switch code, which later picks the countdown data point.
     */
    private void initPowerStripName() {
        if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_1_id())) {
            mPowerStripName = new PowerStripName("switch_1", Integer.parseInt(mDpId));
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_2_id())) {
            mPowerStripName = new PowerStripName("switch_2", Integer.parseInt(mDpId));
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_3_id())) {
            mPowerStripName = new PowerStripName("switch_3", Integer.parseInt(mDpId));
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_4_id())) {
            mPowerStripName = new PowerStripName("switch_4", Integer.parseInt(mDpId));
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_usb1_id())) {
            mPowerStripName = new PowerStripName("switch_usb1", Integer.parseInt(mDpId));
        }
    }

    /**
     * Opens the schedule list when this outlet has timers, cycle entries or random entries, and
     * the schedule chooser when it has none; offline, it does nothing.
     */
    private void gotoSchedule() {
        DorbevoLog.error("----------> mdp " + mDpId);
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
        if (deviceBean == null) {
            return;
        }
        // Cycle and random entries count only after filtering to this outlet.
        Map<String, Object> dps = deviceBean.getDps();
        boolean isHaveCycleTime = false;
        if (PowerStripHelper.getInstance().isHaveCycleTime(dps)) {
            String cycleTimeStr = PowerStripHelper.getInstance().getCycleTime(dps);
            List<String> haveCycleTime = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, StringUtil.getStrList(cycleTimeStr, 20));
            isHaveCycleTime = CollectionUtil.isNotEmpty(haveCycleTime);
        }

        boolean isHaveRandomTime = false;

        if (PowerStripHelper.getInstance().isHaveRandomTime(dps)) {
            String randomTimeStr = PowerStripHelper.getInstance().getRandomTime(dps);
            List<String> haveRandomTime = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, StringUtil.getStrList(randomTimeStr, 12));
            isHaveRandomTime = CollectionUtil.isNotEmpty(haveRandomTime);
        }

        if (mIsOnline && (mTimerList.size() > 0 || isHaveCycleTime || isHaveRandomTime)) {
            PowerStripScheduleActivity.toPowerStripScheduleActivity(this, mDeviceId, mDpId, tvTitle.getText().toString(), false);
        } else if (mIsOnline && mTimerList.size() <= 0 && !isHaveCycleTime && !isHaveRandomTime) {
            ScheduleSelectActivity.toScheduleSelectActivity(this, mDeviceId, mDpId, "SCHEDULE_POWER_STRIP_SELECT");
        }
    }

    /**
     * Keeps mSwitchBean in step with what the button and label show.
     */
    private void showDeviceState(boolean isOpen) {
        mSwitchBean.setOpen(isOpen);
        if (isOpen) {
            btnDeviceToggle.setImageResource(R.drawable.device_plug_turn_on);
            tvSwitch.setText(getResources().getString(R.string.on_uppercase));
            tvSwitch.setTextColor(getResources().getColor(R.color.yrxtuya_theme_blue));
        } else {
            btnDeviceToggle.setImageResource(R.drawable.device_plug_turn_off);
            tvSwitch.setText(getResources().getString(R.string.off_uppercase));
            tvSwitch.setTextColor(getResources().getColor(R.color.dorbevo_text_assistant19));
        }
    }

    /**
     * Listens for device changes: data point updates redraw, removal returns home, and status
     * changes update the offline tip.
     */
    private void registerDeviceListener() {
        mTuyaDevice = ThingHomeSdk.newDeviceInstance(mDeviceId);
        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dps) {
                DorbevoLog.error("--->>> registerDeviceListener onDpUpdate devId " + devId + " dps " + dps);
                // Rereads the whole cached dps map rather than parsing the dps string passed in.
                DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
                mDpsMap = deviceBean.getDps();
                updateUI(mDpsMap, true);
            }

            @Override
            public void onRemoved(String devId) {
                if (!isDestroyed()) {
                    // Goes to the home screen and finishes this screen in the callback.
                    YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            finish();
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                mIsOnline = online;
                setOffline();
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
            }

            @Override
            public void onDevInfoUpdate(String devId) {
            }
        });
    }

    /**
     * Starts this screen; the two extras are the keys initData reads.
     */
    public static void toPowerStripPlugActivity(Activity activity, String devId, String dpId) {
        Intent intent = new Intent(activity, PowerStripPlugActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", devId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        activity.startActivity(intent);
    }

    @Override
    public void showDevice(DeviceBean deviceBean) {
        if (isDestroyed()) {
            return;
        }
        if (deviceBean != null) {
            DeviceHelper.getInstance().getDPs(deviceBean);
            mIsOnline = deviceBean.getIsOnline();
            this.mDpsMap = deviceBean.getDps();
            updateUI(deviceBean.getDps(), !mSupooertDp);
            setOffline();
        }
    }

    @Override
    public void notifyToggleDeviceState(String result) {
        if (isDestroyed()) {
            return;
        }
        if ("SUCCESS".equals(result)) {
            showDeviceState(mSwitchBean.isOpen());
        } else {
            mSwitchBean.setOpen(!mSwitchBean.isOpen());
            ErrorHandleUtil.toastRequestError(this, result);
        }
    }

    @Override
    public void notifySetDeviceTimerState(String result) {
        if (isDestroyed()) {
            return;
        }
        if (!"SUCCESS".equals(result)) {
            ErrorHandleUtil.toastRequestError(this);
        }
    }

    @Override
    public void notifyGetTimerWithLastTaskSuccess(TimerTask mTimerWithLastTask) {
        if (isDestroyed()) {
            return;
        }
        mTimerList.clear();
        if (mTimerList != null && CollectionUtil.isNotEmpty(mTimerWithLastTask.getTimerList())) {
            mTimerList = mTimerWithLastTask.getTimerList();
        }
        gotoSchedule();
    }

    @Override
    public void notifyGetTimerWithTaskSuccess(TimerTask mTimerWithLastTask) {
        if (isDestroyed()) {
            return;
        }
        mTimerList.clear();
        if (mTimerList != null && CollectionUtil.isNotEmpty(mTimerWithLastTask.getTimerList())) {
            mTimerList = mTimerWithLastTask.getTimerList();
        }
    }

    private void hideConflictDialog() {
        if (mConflictDialog != null) {
            mConflictDialog.dismiss();
            mConflictDialog = null;
        }
    }

    /**
     * Shows the conflicting entries. Cancel leaves the countdown unsent; confirm cuts the
     * conflicting entries out of the stored strings, writes back each changed string
     * base64-encoded, and only then sends the countdown.
     */
    private void showConflictDialog(List<String> confilictList, int timeLen) {
        // Any earlier dialog is removed so that at most one is shown.
        hideConflictDialog();
        mConflictDialog = DialogNewStyleUtil.showRc(
                this,
                confilictList,
                getResources().getString(R.string.timer_mutually_exclusive_tip),
                getResources().getString(R.string.cancel_upper_case),
                getResources().getString(R.string.confirm_upper_case),
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        for (int i = 0; i < mCycleConflictTimes.size(); i++) {
                            mCycleTimeStr = mCycleTimeStr.replace(mCycleConflictTimes.get(i), "");
                        }

                        for (int i = 0; i < mRandomConflictTimes.size(); i++) {
                            mRandomTimeStr = mRandomTimeStr.replace(mRandomConflictTimes.get(i), "");
                        }
                        // Only a schedule type that had conflicts is written back.
                        if (mCycleConflictTimes.size() > 0) {
                            mPowerStripPlugPresenter.setDeviceSchedule(PowerStripHelper.getInstance().getCycle_time_id(), PowerStripHelper.getInstance().base64Encode(mCycleTimeStr));
                        }
                        if (mRandomConflictTimes.size() > 0) {
                            mPowerStripPlugPresenter.setDeviceSchedule(PowerStripHelper.getInstance().getRandom_time_id(), PowerStripHelper.getInstance().base64Encode(mRandomTimeStr));
                        }
                        sendCountDownTime(timeLen);
                    }
                });
    }

    /**
     * Redraws from a dps map: the switch value at mDpId sets the on/off state, and the countdown
     * data point for this outlet's code feeds doCountdownTime when isNeedUpdateTimer is true.
     */
    private void updateUI(Map<String, Object> map, boolean isNeedUpdateTimer) {
        if (map != null) {
            if (map.containsKey(mDpId) && map.get(mDpId) != null) {
                showDeviceState((Boolean) map.get(mDpId));
            }
            // Stays empty when the map has no countdown data point for this code, which skips the
            // countdown update.
            String countdown = "";

            if (mPowerStripName.getCode().equals("switch_1") && map.containsKey(PowerStripHelper.getInstance().getCountdown_1_id())) {
                countdown = String.valueOf(map.get(PowerStripHelper.getInstance().getCountdown_1_id()));
            } else if (mPowerStripName.getCode().equals("switch_2") && map.containsKey(PowerStripHelper.getInstance().getCountdown_2_id())) {
                countdown = String.valueOf(map.get(PowerStripHelper.getInstance().getCountdown_2_id()));
            } else if (mPowerStripName.getCode().equals("switch_3") && map.containsKey(PowerStripHelper.getInstance().getCountdown_3_id())) {
                countdown = String.valueOf(map.get(PowerStripHelper.getInstance().getCountdown_3_id()));
            } else if (mPowerStripName.getCode().equals("switch_4") && map.containsKey(PowerStripHelper.getInstance().getCountdown_4_id())) {
                countdown = String.valueOf(map.get(PowerStripHelper.getInstance().getCountdown_4_id()));
            } else if (mPowerStripName.getCode().equals("switch_usb1") && map.containsKey(PowerStripHelper.getInstance().getCountdown_usb1_id())) {
                countdown = String.valueOf(map.get(PowerStripHelper.getInstance().getCountdown_usb1_id()));
            }

            DorbevoLog.error("------>>>  countDownStr " + countdown);
            if (!TextUtils.isEmpty(countdown) && isNeedUpdateTimer) {
                // The value is parsed as a double and truncated, so "125.0" gives 125 seconds.
                double countdownTime = Double.parseDouble(countdown);
                doCountdownTime((long) countdownTime);
            }
        }
    }

    @Override
    public void notifyloadSwitchNameSuccess(List<PowerStripName> list) {
        if (isDestroyed()) {
            return;
        }
        mPowerStripNameList.clear();
        // An empty or missing list leaves the dropdown showing its previous contents.
        if (CollectionUtil.isNotEmpty(list)) {
            for (PowerStripName item : list) {
                if (item.getCode().contains("switch") && !item.getCode().equals("switch_all")) {
                    item.setSelected(item.getDpId().equals(mDpId));
                    if (item.getDpId().equals(mDpId)) {
                        mPowerStripName = item;
                    }
                    if (item.getDpId().equals(mDpId)) {
                        if (TextUtils.isEmpty(item.getName())) {
                            item.setName(PowerStripHelper.getInstance().getDefalutNameByDpId(mDpId));
                        }
                        tvTitle.setText(item.getName());
                    }
                    mPowerStripNameList.add(item);
                }
            }
            refreshPlugNameList();
        }
    }

    /**
     * The dropdown lists only the other outlets; the one shown is left out.
     */
    private void refreshPlugNameList() {
        if (CollectionUtil.isNotEmpty(mPowerStripNameList)) {
            List<PowerStripName> list = new ArrayList<>();
            for (PowerStripName powerStripName : mPowerStripNameList) {
                if (powerStripName.getCode().contains("switch") && !powerStripName.getCode().equals("switch_all") && !powerStripName.getDpId().equals(mDpId)) {
                    list.add(powerStripName);
                }
            }
            mPlugNameListAdapter.setData(list);
        }
    }

    @Override
    public void notifyGetTimerWithLastTaskFail(String s, String error) {
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastTuyaError(this, s);
    }

    @Override
    public void notifyOnDevInfoUpdateState(DeviceBean devId) {

    }

    @Override
    public void notifyloadSwitchNameFail(String s, String errorMsg) {
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void notifyGetTimerWithTaskFail(String s, String errorMsg) {
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    /**
     * Opens the timer setting screen with both this outlet's switch data point and its matching
     * countdown data point.
     */
    private void gotoSendTimer() {
        String dpID = "";
        if (mPowerStripName.getCode().equals("switch_1")) {
            dpID = PowerStripHelper.getInstance().getCountdown_1_id();
        } else if (mPowerStripName.getCode().equals("switch_2")) {
            dpID = PowerStripHelper.getInstance().getCountdown_2_id();
        } else if (mPowerStripName.getCode().equals("switch_3")) {
            dpID = PowerStripHelper.getInstance().getCountdown_3_id();
        } else if (mPowerStripName.getCode().equals("switch_4")) {
            dpID = PowerStripHelper.getInstance().getCountdown_4_id();
        } else if (mPowerStripName.getCode().equals("switch_usb1")) {
            dpID = PowerStripHelper.getInstance().getCountdown_usb1_id();
        }
        PsTimerSettingActivity.toTimerSettingActivity(this, mDeviceId, mDpId, dpID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 16) {
                int timeLen = 0;
                if (data != null) {
                    timeLen = data.getIntExtra("INTENT_KEY_CUSTOM_TIME_LEN", 0);
                }
                DorbevoLog.error("------------->> timeLen " + timeLen);
                doSetCountDownTime(timeLen);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Lets the user pick a start and end time on four hour/minute wheels, a set of weekdays, an on or
 * off action and optional loop on/off lengths, then saves them as one cycle timer entry on a
 * device. setTimer packs these choices into a 20-character hex entry. doSchduleCheck first rereads
 * the device's dps to find existing cycle timers, random timers and a running countdown. If none
 * overlap, it appends the entry to the stored cycle string and writes it through the presenter.
 * Otherwise a dialog lists the clashes, and confirming removes them before writing. Loop values
 * and conflict lists are fields shared by these steps.
 */
package com.dorbevo.home.tuya.device.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.tuya.device.presenter.IScheduleCyclePresenter;
import com.dorbevo.home.tuya.device.presenter.ScheduleCyclePresenterImpl;
import com.dorbevo.home.tuya.device.view.IScheduleCycleView;
import com.dorbevo.home.tuya.widget.ConstantValue;
import com.dorbevo.home.tuya.widget.DateUtil;
import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.dorbevo.home.tuya.widget.StringUtil;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.mergelib.wheelview.listener.OnItemSelectedListener;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the view callbacks that the presenter calls after it reads the device bean or writes
 * the schedule dps.
 */
public class ScheduleCycleActivity extends ThemeBaseActivity implements IScheduleCycleView {
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.wheelCsFromStartHour)
    WheelView wheelCsFromStartHour;
    @BindView(R.id.wheelCsFromStartMinutes)
    WheelView wheelCsFromStartMinutes;
    @BindView(R.id.wheelCsToStartHour)
    WheelView wheelCsToStartHour;
    @BindView(R.id.wheelCsToStartMinutes)
    WheelView wheelCsToStartMinutes;

    @BindView(R.id.tvCreateLooper)
    TextView tvCreateLooper;
    @BindView(R.id.btnCreateLooper)
    ImageView btnCreateLooper;

    @BindView(R.id.tvDay2)
    TextView tvDay2;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;

    @BindView(R.id.btnCreateScheduleOn)
    TextView btnCreateScheduleOn;
    @BindView(R.id.btnCreateScheduleOff)
    TextView btnCreateScheduleOff;

    @BindView(R.id.tvDay1)
    TextView tvDay1;

    @BindView(R.id.tvFromLabel)
    TextView tvFromLabel;

    @BindView(R.id.tvToLabel)
    TextView tvToLabel;

    private String mDeviceId;
    private Map<String, Object> mDpsMap;
    private HourWheelAdapter mFromHourWheelAdapter;
    private MinutesWheelAdapter mFromMinutesWheelAdapter;
    private HourWheelAdapter mToHourWheelAdapter;
    private MinutesWheelAdapter mToMinutesWheelAdapter;
    private IScheduleCyclePresenter mScheduleCyclePresenter;

    public static final int SWITCH_ON = 1;
    public static final int SWITCH_OFF = 0;

    /**
     * Loop on length, kept in a unit that setTimer divides by 60 before hex-encoding. Zero
     * together with mLoopOff means no custom loop was chosen, so setTimer fills both from the
     * wheel range.
     */
    private int mLoopOn;
    private int mLoopOff;
    private boolean mCommonTime;
    /**
     * Set by initDeviceValue from the dps. When true, doSchduleCheck splits mCycleTimeStr into
     * 20-character entries to test them for overlap.
     */
    private boolean mHaveCycleTime;
    private boolean mHaveRandomTime;
    /**
     * Set by doSchduleCheck when the new entry overlaps the running countdown on a shared day.
     * When confirmed, the dialog's right button clears the countdown with setDeviceTimer(0).
     */
    boolean mHaveCountDownConflict;
    /**
     * Remaining countdown added to the current second of day in doSchduleCheck, so it is treated
     * as seconds. Zero skips the countdown check.
     */
    private int mCountDownTime;
    /**
     * Existing stored cycle timer string, reset by initDeviceValue. The conflict dialog cuts
     * conflicting entries out of it in place before writing.
     */
    private String mCycleTimeStr = "";
    private String mRandomTimeStr = "";
    /**
     * Entries found to clash in the latest doSchduleCheck; cleared at the start of each check and
     * removed from the stored strings on confirm.
     */
    private List<String> mCycleConflictTimes = new ArrayList<>();
    private List<String> mRandomConflictTimes = new ArrayList<>();
    private AlertDialog mConflictDialog;
    private AlertDialog mErrorTipDialog;

    /**
     * Starts the screen with the device id under the extra key that initData reads back.
     */
    public static void toScheduleCycleActivity(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, ScheduleCycleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    /**
     * Views are bound before initView, which uses them at once. The presenter is created
     * afterwards in initData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shedule_cycle);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    /**
     * Dismisses any dialog still shown so none outlives the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideErrorTipDialog();
        hideConflictDialog();
    }

    /**
     * The week view starts with every day selected and the action starts as on.
     */
    private void initView() {
        tvTitle.setText(R.string.cycle_timer);
        ivRight.setImageResource(R.drawable.menu_bar_finish_black);
        swvCreateSchedule.setSelectedAll();
        setupSwitchBtn();
        setupFromAndToTime();
    }

    /**
     * With no intent the screen closes, and no device id or presenter is set up.
     */
    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mScheduleCyclePresenter = new ScheduleCyclePresenterImpl(this, mDeviceId);
    }

    /**
     * Maps the wheel's index to a value through its adapter. It returns 0 while the wheel or
     * adapter is not yet set; the other three getters below work the same way.
     */
    private int getFromCurrentH() {
        if (wheelCsFromStartHour == null || mFromHourWheelAdapter == null) return 0;
        return mFromHourWheelAdapter.getValue(wheelCsFromStartHour.getCurrentItem());
    }

    private int getFromCurrentM() {
        if (wheelCsFromStartMinutes == null || mFromMinutesWheelAdapter == null) return 0;
        return mFromMinutesWheelAdapter.getValue(wheelCsFromStartMinutes.getCurrentItem());
    }

    private int getToCurrentH() {
        if (wheelCsToStartHour == null || mToHourWheelAdapter == null) return 0;
        return mToHourWheelAdapter.getValue(wheelCsToStartHour.getCurrentItem());
    }

    private int getToCurrentM() {
        if (wheelCsToStartMinutes == null || mToMinutesWheelAdapter == null) return 0;
        return mToMinutesWheelAdapter.getValue(wheelCsToStartMinutes.getCurrentItem());
    }

    /**
     * Both start and end wheels begin at the current hour and minute, so start equals end.
     * isOverOneDay is then false and validTime fails until the user moves a wheel.
     */
    private void setupFromAndToTime() {
        mFromHourWheelAdapter = new HourWheelAdapter();
        mFromMinutesWheelAdapter = new MinutesWheelAdapter();
        wheelCsFromStartHour.setAdapter(mFromHourWheelAdapter);
        wheelCsFromStartHour.setCurrentItem(DateUtil.getHour());
        wheelCsFromStartMinutes.setAdapter(mFromMinutesWheelAdapter);
        wheelCsFromStartMinutes.setCurrentItem(DateUtil.getMinute());

        mToHourWheelAdapter = new HourWheelAdapter();
        mToMinutesWheelAdapter = new MinutesWheelAdapter();
        wheelCsToStartHour.setAdapter(mToHourWheelAdapter);
        wheelCsToStartHour.setCurrentItem(DateUtil.getHour());
        wheelCsToStartMinutes.setAdapter(mToMinutesWheelAdapter);
        wheelCsToStartMinutes.setCurrentItem(DateUtil.getMinute());

        // Posted so it runs after layout, when the wheel's item height is known and the labels can
        // be sized to match.
        wheelCsFromStartHour.post(new Runnable() {
            @Override
            public void run() {
                updateFromAndToView();
            }
        });

        // Each of the four wheel listeners only refreshes the "+1 Day" label. The time values are
        // read fresh from the wheels when saving.
        wheelCsFromStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                calculateOneDay();
            }
        });

        wheelCsFromStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                calculateOneDay();
            }
        });

        wheelCsToStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                calculateOneDay();
            }
        });

        wheelCsToStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                calculateOneDay();
            }
        });
    }

    /**
     * Handles the result of LoopTimerSettingActivity. A missing list or one with fewer than two
     * values resets both loop lengths to zero, so setTimer will derive them from the range again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == ConstantValue.REQUEST_CODE_CUSTOM_TIME) {
            List<Integer> loopTimerList = null;
            if (data != null) {
                loopTimerList = data.getIntegerArrayListExtra("INTENT_KEY_CUSTOM_TIME_LEN");
            }
            if (loopTimerList == null || loopTimerList.size() <= 1) {
                mLoopOn = 0;
                mLoopOff = 0;
            } else {
                mLoopOn = loopTimerList.get(0);
                mLoopOff = loopTimerList.get(1);
            }
            // Runs on every OK result, including the reset case, so the looper text replaces the
            // icon either way.
            setLooperTimer();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Saving needs a range longer than one minute. For example, 22:00 to 01:00 crosses midnight,
     * giving (1+24)*60 - 1320 = 180 minutes, which passes. 10:00 to 10:01 gives 1 minute and shows
     * the error tip instead.
     */
    @OnClick({R.id.ivRight, R.id.btnCreateScheduleOff, R.id.btnCreateScheduleOn, R.id.btnCreateLooper, R.id.tvCreateLooper, R.id.ivLeft})
    public void onViewClick(final View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            if (validTime(1)) {
                setTimer();
            } else {
                showErrorTip(getResources().getString(R.string.cycle_timer_one_minute));
            }
        } else if (id == R.id.btnCreateScheduleOn) {
            selectSwitchBtn(true);
        } else if (id == R.id.btnCreateScheduleOff) {
            selectSwitchBtn(false);
        } else if (id == R.id.btnShowLooperDesc) {
            LoopTimerDescriptionActivity.toLoopTimerDescriptionActivity(this);
        } else if (id == R.id.tvCreateLooper || id == R.id.btnCreateLooper) {
            LoopTimerSettingActivity.toLoopTimerSettingActivity(this, mLoopOn, mLoopOff, ConstantValue.REQUEST_CODE_CUSTOM_TIME);
        }
    }

    /**
     * Builds the entry as action byte, week byte, start, end, on length and off length:
     * 2+2+4+4+4+4 = 20 hex characters, the chunk size doSchduleCheck uses for cycle entries.
     * Example: 08:30 to 10:00 gives start 510 → "01fe" and end 600 → "0258". With no custom loop,
     * the range is 90 minutes, so mLoopOn = (90+1)*60 = 5460, and 5460/60 = 91 → "005b".
     */
    private void setTimer() {
        int fromHours = getFromCurrentH();
        int fromMins = getFromCurrentM();
        int toHours = getToCurrentH();
        int toMins = getToCurrentM();
        String endTime;
        int minutes = fromHours * 60 + fromMins;
        String cycleTime = String.format("%04x", minutes);
        minutes = toHours * 60 + toMins;
        endTime = String.format("%04x", minutes);
        if (mLoopOff == 0 && mLoopOn == 0) {
            // Crossing midnight adds a day. For 22:00 to 01:00, 60 - 1320 + 1440 = 180, so both
            // lengths become 181*60.
            if (isOverOneDay()) {
                int firstRoundMinute = toHours * 60 + toMins - (fromHours * 60 + fromMins) + 24 * 60;
                mLoopOn = (Math.abs(firstRoundMinute) + 1) * 60;
                mLoopOff = (Math.abs(firstRoundMinute) + 1) * 60;
            } else {
                int firstRoundMinute = toHours * 60 + toMins - (fromHours * 60 + fromMins);
                mLoopOn = (Math.abs(firstRoundMinute) + 1) * 60;
                mLoopOff = (Math.abs(firstRoundMinute) + 1) * 60;
            }
            // Marks the loop lengths as auto-filled, so a cancel or failure can reset them to
            // zero. Otherwise the next save would reuse this range's lengths as if they were
            // custom.
            mCommonTime = true;
        } else {
            mCommonTime = false;
        }

        String onTime = String.format("%04x", mLoopOn / 60);
        String offTime = String.format("%04x", mLoopOff / 60);
        StringBuffer str = new StringBuffer();
        // The tag is an Integer set in setupSwitchBtn before any click, so the cast to int holds.
        if ((int) btnCreateScheduleOn.getTag() == SWITCH_ON) {
            str.append("01");
        } else {
            str.append("00");
        }
        str.append(String.format("%02x", ScheduleHelper.getInstance().getDecimalWeek(getSelectedWeekDays()))).append(cycleTime).append(endTime).append(onTime).append(offTime);
        // start and end come from ScheduleHelper. The countdown check multiplies them by 60 to
        // compare with seconds, so they are treated as minutes.
        doSchduleCheck(str.toString(), ScheduleHelper.getInstance().getCurrentFromTime(getFromCurrentH(), getFromCurrentM()), ScheduleHelper.getInstance().getCurrentToTime(getToCurrentH(), getToCurrentM()));
    }

    /**
     * Returns true only when the end, pushed a day later if it is earlier than the start, is more
     * than the given number of minutes after the start. Equal times give 0 and fail.
     */
    private boolean validTime(int minute) {
        boolean isOver = isOverOneDay();
        int minutes;

        if (isOver) {
            minutes = (getToCurrentH() + 24) * 60 + getToCurrentM() - (getFromCurrentH() * 60 + getFromCurrentM());
        } else {
            minutes = getToCurrentH() * 60 + getToCurrentM() - (getFromCurrentH() * 60 + getFromCurrentM());
        }
        if (minutes <= minute) {
            return false;
        }
        return true;
    }

    /**
     * Ignored once the activity is destroyed. Otherwise it opens the schedule list for the same
     * device and closes this screen.
     */
    @Override
    public void notifyCreateDeviceScheduleSuccess() {
        if (isDestroyed()) return;
        DeviceScheduleActivity.toDeviceScheduleActivity(this, mDeviceId, false);
        finish();
    }

    /**
     * Clears auto-filled loop lengths so a retry derives them from the current wheels again.
     * Custom lengths from the setting screen are kept.
     */
    @Override
    public void notifyCreateDeviceScheduleFail(final String errorCode, final String errorMsg) {
        if (isDestroyed()) return;
        if (mCommonTime) {
            mLoopOn = 0;
            mLoopOff = 0;
            mCommonTime = false;
        }
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    /**
     * The selected button gets the blue background and white text, and the other gets the white
     * background and theme text.
     */
    private void switchBtnOnAndOff(boolean isOn) {
        if (isOn) {
            btnCreateScheduleOn.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));
            btnCreateScheduleOff.setTextColor(getResources().getColor(R.color.yrxtuya_theme_text));
            btnCreateScheduleOn.setBackgroundResource(R.drawable.button_blue_state_list_radius);
            btnCreateScheduleOff.setBackgroundResource(R.drawable.button_white_state_list_radius);
        } else {
            btnCreateScheduleOn.setTextColor(getResources().getColor(R.color.yrxtuya_theme_text));
            btnCreateScheduleOff.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));
            btnCreateScheduleOn.setBackgroundResource(R.drawable.button_white_state_list_radius);
            btnCreateScheduleOff.setBackgroundResource(R.drawable.button_blue_state_list_radius);
        }
    }

    private void setupSwitchBtn() {
        btnCreateScheduleOn.setTag(SWITCH_ON);
        switchBtnOnAndOff(true);
    }
    /**
     * Selects on or off. The state lives in the tag of btnCreateScheduleOn.
     */
    private void selectSwitchBtn(boolean on) {
        btnCreateScheduleOn.setTag(on ? SWITCH_ON : SWITCH_OFF);
        switchBtnOnAndOff(on);
    }

    /**
     * Sets the two labels and two day texts to the wheel's item height plus 2 pixels, so they line
     * up with the wheel rows. newHeightSize holds the same value that is computed inline for the
     * first label.
     */
    private void updateFromAndToView() {
        DorbevoLog.debug("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());
        int newHeightSize = (int)wheelCsFromStartHour.getItemHeight() + 2;
        View fromView = tvFromLabel;
        ViewGroup.LayoutParams layoutParams = fromView.getLayoutParams();
        layoutParams.height = (int)wheelCsFromStartHour.getItemHeight() + 2;
        fromView.setLayoutParams(layoutParams);
        View toView = tvToLabel;
        layoutParams = toView.getLayoutParams();
        layoutParams.height = newHeightSize;
        toView.setLayoutParams(layoutParams);
        toView = tvDay1;
        layoutParams = toView.getLayoutParams();
        layoutParams.height = newHeightSize;
        toView.setLayoutParams(layoutParams);
        toView = tvDay2;
        layoutParams = toView.getLayoutParams();
        layoutParams.height = newHeightSize;
        toView.setLayoutParams(layoutParams);
    }

    private List<Integer> getSelectedWeekDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    /**
     * Shows "+1 Day" next to the end time when the end falls on the next day.
     */
    private void calculateOneDay() {
        if (isOverOneDay()) {
            tvDay2.setText("+1 Day");
        } else {
            tvDay2.setText("");
        }
    }

    /**
     * Compares both times as minutes of the day. For 23:00 to 06:00, 1380 > 360 gives true. Equal
     * times give false, so a zero-length range never counts as crossing midnight.
     */
    private boolean isOverOneDay() {
        int fromMinute, toMinute;
        int fromHours = getFromCurrentH();
        int fromMins = getFromCurrentM();
        int toHours = getToCurrentH();
        int toMins = getToCurrentM();
        fromMinute = fromHours * 60 + fromMins;
        toMinute = toHours * 60 + toMins;
        return fromMinute > toMinute;
    }

    /**
     * Any earlier conflict dialog is dismissed first, so only one is shown at a time.
     */
    private void showConflictDialog(final List<String> conflictStrList, final String scheduleStr) {
        hideConflictDialog();
        mConflictDialog = DialogNewStyleUtil.showRc(this
                , conflictStrList
                , getResources().getString(R.string.timer_mutually_exclusive_tip)
                , getResources().getString(R.string.cancel_upper_case)
                , getResources().getString(R.string.confirm_upper_case)
                , new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                        if (mCommonTime) {
                            mLoopOn = 0;
                            mLoopOff = 0;
                            mCommonTime = false;
                        }
                    }

                    @Override
                    public void onClickRight() {
                        for (int i = 0; i < mCycleConflictTimes.size(); i++) {
                            mCycleTimeStr = mCycleTimeStr.replace(mCycleConflictTimes.get(i), "");
                        }
                        for (int i = 0; i < mRandomConflictTimes.size(); i++) {
                            mRandomTimeStr = mRandomTimeStr.replace(mRandomConflictTimes.get(i), "");
                        }

                        String newCycleTimeStr = mCycleTimeStr + scheduleStr;

                        // conflict with countdown
                        if (mHaveCountDownConflict) {
                            mScheduleCyclePresenter.setDeviceTimer(0);
                        }

                        // set dps
                        Map<String, Object> schedules = new HashMap<>();
                        schedules.put(DeviceHelper.getInstance().getRandomTime_id(), DeviceHelper.getInstance().base64Encode(mRandomTimeStr));
                        schedules.put(DeviceHelper.getInstance().getCycleTime_id(), DeviceHelper.getInstance().base64Encode(newCycleTimeStr));
                        mScheduleCyclePresenter.setDeviceSchedules(schedules);
                    }
                });
    }

    /**
     * Rereads the dps from the SDK's cached device bean, so the check uses the device's current
     * timers. With no bean, values from the last initDeviceValue call are used. Characters 2–3 of
     * each entry are its week byte, and "00" there marks a one-time timer. A time overlap counts
     * only when the day sets also share a day, except for the shortcuts below.
     */
    private void doSchduleCheck(String scheduleStr, int start, int end) {
        mRandomConflictTimes.clear();
        mCycleConflictTimes.clear();
        mHaveCountDownConflict = false;
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
        if (deviceBean != null) {
            mDpsMap = deviceBean.getDps();
            initDeviceValue();
        }

        if (mHaveRandomTime) {
            // Random timer entries are 12 characters long, unlike the 20-character cycle entries.
            List<String> tempRandomTimes = StringUtil.getStrList(mRandomTimeStr, 12);
            for (String randomTime : tempRandomTimes) {
                int rStart = ScheduleHelper.getInstance().getFromTimeInt(randomTime);
                int rEnd = ScheduleHelper.getInstance().getToTimeInt(randomTime);
                if (ScheduleHelper.getInstance().haveIntersection(rStart, rEnd, start, end)) {
                    // Two one-time timers that overlap in time always conflict.
                    if (randomTime.substring(2, 4).equals("00") && scheduleStr.substring(2, 4).equals("00")) {
                        mRandomConflictTimes.add(randomTime);
                    } else {
                        List<String> randomTimeDays = new ArrayList<>();
                        if (randomTime.substring(2, 4).equals("00")) {
                            randomTimeDays = ScheduleHelper.getInstance().getOnceWeekList();
                        } else {
                            randomTimeDays = ScheduleHelper.getInstance().getWeekList(randomTime.substring(2, 4));
                        }

                        List<String> daysSelected = new ArrayList<>();
                        if (scheduleStr.substring(2, 4).equals("00")) {
                            daysSelected =
                                    ScheduleHelper.getInstance().getOnceWeekList();
                        } else {
                            daysSelected =
                                    ScheduleHelper.getInstance().getWeekList(scheduleStr.substring(2, 4));
                        }
                        // The loop starts at index 1, so the first element of each day list is
                        // never compared. One shared selected day is enough to mark the entry.
                        for (int i = 1; i < randomTimeDays.size(); i++) {
                            if (randomTimeDays.get(i).equals("1") && daysSelected.get(i).equals("1")) {
                                mRandomConflictTimes.add(randomTime);
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (mHaveCycleTime) {
            List<String> tempCycleTimes = StringUtil.getStrList(mCycleTimeStr, 20);
            for (String cycleTime : tempCycleTimes) {
                int rStart = ScheduleHelper.getInstance().getFromTimeInt(cycleTime);
                int rEnd = ScheduleHelper.getInstance().getToTimeInt(cycleTime);
                if (ScheduleHelper.getInstance().haveIntersection(rStart, rEnd, start, end)) {
                    if (cycleTime.substring(2, 4).equals("00") && scheduleStr.substring(2, 4).equals("00")) {
                        mCycleConflictTimes.add(cycleTime);
                    } else if (cycleTime.substring(2, 4).equals("00") && scheduleStr.substring(2, 4).equals("7f")) {
                        mCycleConflictTimes.add(cycleTime);
                    } else {
                        List<String> cycleTimeDays;
                        if (cycleTime.substring(2, 4).equals("00")) {
                            // The once value from getOnceStr is parsed as decimal, while stored
                            // week bytes are parsed as hex below. Each is turned to binary, padded
                            // to 8 characters by addZeroForNum and split into single-character
                            // flags.
                            cycleTimeDays =
                                    StringUtil.getStrList(DeviceHelper.getInstance().addZeroForNum(Integer.toBinaryString(Integer.parseInt(DeviceHelper.getInstance().getOnceStr())),8),1);
                        } else {
                            cycleTimeDays = StringUtil.getStrList(DeviceHelper.getInstance().addZeroForNum(Integer.toBinaryString(Integer.parseInt(cycleTime.substring(2,4),16)),8),1);
                        }
                        List<String> daysSelected = new ArrayList<>();
                        if (scheduleStr.substring(2, 4).equals("00")) {
                            daysSelected =
                                    StringUtil.getStrList(DeviceHelper.getInstance().addZeroForNum(Integer.toBinaryString(Integer.parseInt(DeviceHelper.getInstance().getOnceStr())),8),1);
                        } else {
                            daysSelected =
                                    StringUtil.getStrList(DeviceHelper.getInstance().addZeroForNum(Integer.toBinaryString(Integer.parseInt(scheduleStr.substring(2, 4),16)),8),1);
                        }
                        for (int i = 1; i< cycleTimeDays.size(); i++) {
                            if (cycleTimeDays.get(i).equals("1") && daysSelected.get(i).equals("1")) {
                                mCycleConflictTimes.add(cycleTime);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // The countdown window runs from the current second of the day for mCountDownTime seconds.
        // Example: at 10:00:00 with 600 left, it covers 36000 to 36600, compared against start*60
        // to end*60.
        if (mCountDownTime > 0) {
            int currentH = DateUtil.getHour();
            int currentM = DateUtil.getMinute();
            int currentS = DateUtil.getSecond();
            int cStart = currentH*60*60 + currentM*60 + currentS;
            int cEnd = cStart + mCountDownTime;
            if (ScheduleHelper.getInstance().haveIntersection(cStart, cEnd, start*60, end*60)) {
                // A one-time entry that overlaps the countdown window conflicts directly. A
                // repeating one conflicts only if its days include today per getTodayWeek.
                if (scheduleStr.substring(2, 4).equals("00")) {
                    mHaveCountDownConflict = true;
                } else {
                    List<String> daysSelected = new ArrayList<>();
                    if (scheduleStr.substring(2, 4).equals("00")) {
                        daysSelected =
                                ScheduleHelper.getInstance().getOnceWeekList();
                    } else {
                        daysSelected =
                                ScheduleHelper.getInstance().getWeekList(scheduleStr.substring(2, 4));
                    }
                    List<String> todayList = ScheduleHelper.getInstance().getTodayWeek();
                    for (int i = 1; i< daysSelected.size(); i++) {
                        if (daysSelected.get(i).equals("1") && todayList.get(i).equals("1")) {
                            mHaveCountDownConflict = true;
                            break;
                        }
                    }
                }
            }
        }

        // Random clashes are listed first, then cycle clashes, then a "COUNTDOWN" marker for the
        // countdown.
        if (mCycleConflictTimes.size() > 0 || mRandomConflictTimes.size() > 0 || mHaveCountDownConflict) {
            List<String> conflictList = new ArrayList<>();
            if (mRandomConflictTimes.size() > 0) {
                for (int i = 0; i < mRandomConflictTimes.size(); i++) {
                    conflictList.add(mRandomConflictTimes.get(i));
                }
            }
            if (mCycleConflictTimes.size() > 0) {
                for (int i = 0; i < mCycleConflictTimes.size(); i++) {
                    conflictList.add(mCycleConflictTimes.get(i));
                }
            }
            if (mHaveCountDownConflict) {
                conflictList.add("COUNTDOWN");
            }
            showConflictDialog(conflictList, scheduleStr);
        } else {
            // With no conflict, the new entry is appended to the existing cycle string, so earlier
            // entries are written back with it.
            doSchedule(mCycleTimeStr + scheduleStr);
        }
    }

    /**
     * The cycle dp takes the whole entry list as one base64-encoded value, which is why callers
     * pass the existing string plus the new entry.
     */
    private void doSchedule(String scheduleStr) {
        String dpsKey = DeviceHelper.getInstance().getCycleTime_id();
        String dpsValue = DeviceHelper.getInstance().base64Encode(scheduleStr);
        mScheduleCyclePresenter.setDeviceSchedule(dpsKey, dpsValue);
    }

    /**
     * Ignored after destruction. Otherwise it stores the fetched dps and reparses the existing
     * timers from them.
     */
    @Override
    public void notifyGetDeviceBeanSuccess(DeviceBean deviceBean) {
        if (isDestroyed()) return;
        mDpsMap = deviceBean.getDps();
        initDeviceValue();
    }
    /**
     * Clears the strings and countdown first, so a dp that PowerStripHelper reports as absent
     * leaves them empty or zero instead of keeping stale values.
     */
    private void initDeviceValue() {
        mCycleTimeStr = "";
        mRandomTimeStr = "";
        mCountDownTime = 0;
        mHaveCycleTime = PowerStripHelper.getInstance().isHaveCycleTime(mDpsMap);
        if (mHaveCycleTime) {
            mCycleTimeStr = PowerStripHelper.getInstance().getCycleTime(mDpsMap);
        }
        mHaveRandomTime = PowerStripHelper.getInstance().isHaveRandomTime(mDpsMap);
        if (mHaveRandomTime) {
            mRandomTimeStr = PowerStripHelper.getInstance().getRandomTime(mDpsMap);
        }
        if (PowerStripHelper.getInstance().isHavePlugCountDown(mDpsMap)) {
            mCountDownTime = PowerStripHelper.getInstance().getPlugCountDownTime(mDpsMap);
        }
    }

    /**
     * Clears the field after dismissing, so repeated calls, such as from onDestroy, do nothing.
     */
    private void hideErrorTipDialog() {
        if (mErrorTipDialog != null) {
            mErrorTipDialog.dismiss();
            mErrorTipDialog = null;
        }
    }

    private void hideConflictDialog() {
        if (mConflictDialog != null) {
            mConflictDialog.dismiss();
            mConflictDialog = null;
        }
    }
    /**
     * Shows the message with the mutual-exclusion title and one confirm button whose listener does
     * nothing. Any earlier tip is dismissed first.
     */
    private void showErrorTip(String msg) {
        hideErrorTipDialog();
        mErrorTipDialog = DialogNewStyleUtil.showSingleBtnDialog(this
                , getResources().getString(R.string.timer_mutually_exclusive_tip)
                , msg
                , R.string.confirm
                , false
                , new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {

                    }
                });
    }

    /**
     * Replaces the looper icon with text that ScheduleHelper builds from the current on and off
     * lengths.
     */
    private void setLooperTimer() {
        btnCreateLooper.setVisibility(View.GONE);
        tvCreateLooper.setVisibility(View.VISIBLE);
        tvCreateLooper.setText(ScheduleHelper.getInstance().getCycleTimerTurnOffDes(mLoopOn, mLoopOff));
    }
}

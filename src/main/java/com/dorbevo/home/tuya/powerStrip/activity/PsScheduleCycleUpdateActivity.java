/*
 * Edits one existing cycle-timer entry for a single switch dp of a power strip and writes it back
 * to the device. The entry arrives in the intent as hex text, and initSelect parses it into the
 * time wheels, the week selector, the on/off buttons and the loop lengths. Saving first fetches
 * the device bean through the presenter. Its callback reloads the current cycle, random and
 * countdown data, then setTimer rebuilds the hex entry and doUpdateSchduleCheck looks for
 * overlapping timers. With no overlap the old entry is swapped for the new one in the cycle dp;
 * otherwise a dialog lets the user drop the overlapping timers and write both dps together.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.activity.LoopTimerDescriptionActivity;
import com.dorbevo.home.tuya.device.activity.LoopTimerSettingActivity;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.tuya.powerStrip.presenter.IPsScheduleCyclePresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PsScheduleCyclePresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPsScheduleCycleView;
import com.dorbevo.home.tuya.widget.ConstantValue;
import com.dorbevo.home.tuya.widget.DateUtil;
import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.dorbevo.home.tuya.widget.StringUtil;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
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
 * Receives the presenter's callbacks through IPsScheduleCycleView: the device bean fetch continues
 * the save flow, and the create success or failure ends it.
 */
public class PsScheduleCycleUpdateActivity extends ThemeBaseActivity implements IPsScheduleCycleView {
    /**
     * Stored as the tag of btnCreateScheduleOn. setTimer reads the tag and appends the even action
     * code for off and the odd one for on.
     */
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.btnCreateScheduleOn)
    TextView btnCreateScheduleOn;
    @BindView(R.id.btnCreateScheduleOff)
    TextView btnCreateScheduleOff;
    @BindView(R.id.wheelCsFromStartHour)
    WheelView wheelCsFromStartHour;
    @BindView(R.id.wheelCsFromStartMinutes)
    WheelView wheelCsFromStartMinutes;
    @BindView(R.id.wheelCsToStartHour)
    WheelView wheelCsToStartHour;
    @BindView(R.id.wheelCsToStartMinutes)
    WheelView wheelCsToStartMinutes;
    @BindView(R.id.tvFromLabel)
    TextView tvFromLabel;
    @BindView(R.id.tvToLabel)
    TextView tvToLabel;
    @BindView(R.id.tvDay1)
    TextView tvDay1;
    @BindView(R.id.tvDay2)
    TextView tvDay2;
    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;
    @BindView(R.id.tvCreateLooper)
    TextView tvCreateLooper;
    @BindView(R.id.btnCreateLooper)
    ImageView btnCreateLooper;

    private String mDeviceId;
    private String mDpId;
    /**
     * The entry being edited, as hex text. Positions 0-2 hold the action code, 2-4 the week mask,
     * 4-8 and 8-12 the from and to minute of day, and 12-16 and 16-20 the loop on and off minutes.
     * The dialog and the no-conflict path find and remove it by exact text match.
     */
    private String mUpdateTime;
    private HourWheelAdapter mFromHourWheelAdapter;
    private MinutesWheelAdapter mFromMinutesWheelAdapter;
    private HourWheelAdapter mToHourWheelAdapter;
    private MinutesWheelAdapter mToMinutesWheelAdapter;

    /**
     * The dps of the last fetched device bean. It stays null until notifyGetDeviceBeanSuccess
     * receives a non-null bean.
     */
    private Map<String, Object> mDpsMap;
    /**
     * Loop lengths in seconds: initSelect multiplies the stored minutes by 60 and setTimer divides
     * them back. A zero in either one makes the save button show the error tip.
     */
    private int mLoopOn;
    private int mLoopOff;
    private IPsScheduleCyclePresenter mPsScheduleCyclePresenter;
    private boolean mHaveCycleTime;
    private boolean mHaveRandomTime;
    /**
     * Concatenated fixed-width entries, as doUpdateSchduleCheck splits them: 20 characters per
     * cycle entry and 12 per random entry. initDeviceValue refills both on every save attempt.
     */
    private String mCycleTimeStr = "";
    private String mRandomTimeStr = "";
    /**
     * Rebuilt by every check and read later by the conflict dialog's confirm handler, which
     * removes these exact entries from the strings before writing.
     */
    private List<String> mCycleConflictTimeList = new ArrayList<>();
    private List<String> mRandomConflictTimeList = new ArrayList<>();
    /**
     * Set by the check when the running countdown overlaps the new time window. The confirm
     * handler then clears the countdown.
     */
    boolean mHaveCountDownConflict;
    /**
     * Remaining countdown for this dp, in seconds, since the check adds it to seconds since
     * midnight. Zero means no countdown.
     */
    private int mCountDownTime;
    /**
     * Kept so that showing a new dialog can dismiss the previous one and onDestroy can close any
     * open one.
     */
    private AlertDialog mErrorTipDialog;
    private AlertDialog mConflictDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding must come before initView, which uses the views. initView installs the wheel
        // adapters before initData's initSelect sets wheel positions and before any getter reads a
        // value.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shedule_cycle);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses open dialogs so none outlives the activity's window.
        hideConflictDialog();
        hideErrorTipDialog();
    }

    private void hideConflictDialog() {
        if (mConflictDialog != null) {
            mConflictDialog.dismiss();
            mConflictDialog = null;
        }
    }

    private void initData() {
        // Without an intent the screen closes before any extra is read or a presenter is created.
        if(getCurrentIntent() == null)
        {
            finish();
        }
        else
        {
            mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
            mDpId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
            mUpdateTime = getCurrentIntent().getStringExtra("INTENT_KEY_UPDATE_TIME");
            // The presenter reports back to this activity through the IPsScheduleCycleView
            // callbacks.
            mPsScheduleCyclePresenter = new PsScheduleCyclePresenterImpl(this, mDeviceId);
            initSelect();
            // Runs after initSelect so the "+1 Day" label matches the loaded from and to times.
            calculateOneDay();
        }
    }

    /**
     * Runs on each device bean callback, so once per save tap that passes the checks. It refreshes
     * the existing timers before the new entry is built and checked.
     */
    private void initDeviceValue() {
        // Reset so that data from an earlier attempt does not remain when the dp no longer holds
        // cycle or random times.
        mCycleTimeStr = "";
        mRandomTimeStr = "";
        mHaveCycleTime = PowerStripHelper.getInstance().isHaveCycleTime(mDpsMap);
        if(mHaveCycleTime)
        {
            mCycleTimeStr = PowerStripHelper.getInstance().getCycleTime(mDpsMap);
        }

        mHaveRandomTime = PowerStripHelper.getInstance().isHaveRandomTime(mDpsMap);
        if(mHaveRandomTime)
        {
            mRandomTimeStr = PowerStripHelper.getInstance().getRandomTime(mDpsMap);
        }

        // Only the countdown belonging to this dp is loaded. If none matches, mCountDownTime stays
        // 0. mDpId must be non-null here.
        mCountDownTime = 0;
        if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_1_id())
                && PowerStripHelper.getInstance().isHaveCountDown1(mDpsMap))
        {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTime1(mDpsMap);
        }
        else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_2_id())
                && PowerStripHelper.getInstance().isHaveCountDown2(mDpsMap))
        {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTime2(mDpsMap);
        }
        else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_3_id())
                && PowerStripHelper.getInstance().isHaveCountDown3(mDpsMap))
        {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTime3(mDpsMap);
        }
        else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_4_id())
                && PowerStripHelper.getInstance().isHaveCountDown4(mDpsMap))
        {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTime4(mDpsMap);
        }
        else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_usb1_id())
                && PowerStripHelper.getInstance().isHaveCountDownUsb1(mDpsMap))
        {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTimeUsb1(mDpsMap);
        }

        // Logged at error level, unconditionally.
        DorbevoLog.error("------ >>> mCycleTimeStr " +  mCycleTimeStr + " mRandomTimeStr " + mRandomTimeStr + " mCountDownTime " + mCountDownTime);

        // Continues the save flow with the freshly loaded timers.
        setTimer();
    }

    /**
     * Puts the edited entry on screen. Hex positions 4-8 give the from time and 8-12 the to time,
     * both handed to ScheduleHelper. Positions 2-4 go to the week view and 0-2 to the on/off
     * buttons.
     */
    private void initSelect() {
        wheelCsFromStartHour.setCurrentItem(ScheduleHelper.getInstance().getTimeHourInt(mUpdateTime, 4, 8));
        wheelCsFromStartMinutes.setCurrentItem(ScheduleHelper.getInstance().getTimeMinuteInt(mUpdateTime, 4, 8));
        wheelCsToStartHour.setCurrentItem(ScheduleHelper.getInstance().getTimeHourInt(mUpdateTime, 8, 12));
        wheelCsToStartMinutes.setCurrentItem(ScheduleHelper.getInstance().getTimeMinuteInt(mUpdateTime, 8, 12));
        swvCreateSchedule.setScheduleTimerSelectedDays(mUpdateTime.substring(2, 4));
        // isOpen on the two-character action code decides which button is highlighted and which
        // tag value is stored.
        selectSwitchBtn(PowerStripHelper.getInstance().isOpen(mUpdateTime.substring(0, 2)));

        if(!TextUtils.isEmpty(mUpdateTime) && mUpdateTime.length() >= 20)
        {
            String loopOnStr = mUpdateTime.substring(12, 16);
            String loopOffStr = mUpdateTime.substring(16, 20);
            // n / 60 * 60 + n % 60 equals n, so this is the stored minutes times 60. For example
            // "0005" gives 5, then 300 seconds.
            mLoopOn = (Integer.parseInt(loopOnStr, 16) / 60 * 60 + Integer.parseInt(loopOnStr, 16) % 60) * 60;
            mLoopOff = (Integer.parseInt(loopOffStr, 16) / 60 * 60 + Integer.parseInt(loopOffStr, 16) % 60) * 60;

            int fromTimeInt = Integer.parseInt(mUpdateTime.substring(4, 8), 16);
            int toTimeInt = Integer.parseInt(mUpdateTime.substring(8, 12), 16);
            // A to time earlier than the from time means the window crosses midnight. For example
            // from 23:00 (1380) to 01:00 (60) becomes to = 1500, a count of 120.
            if(toTimeInt < fromTimeInt)
            {
                toTimeInt += 24 * 60;
            }

            int loopOnInt = Integer.parseInt(mUpdateTime.substring(12, 16), 16);
            int loopOffInt = Integer.parseInt(mUpdateTime.substring(16, 20), 16);

            int onOffCount = Math.abs(toTimeInt - fromTimeInt);

            // Show the custom loop description unless the on/off lengths are the default ones
            if(loopOnInt - 1 != onOffCount || loopOffInt != loopOnInt)
            {
                // For example, from 480 to 540 gives a count of 60. Loop on 61 and loop off 61
                // keep the plus button, and any other pair shows the description text.
                setLooperTimer();
            }
        }
        else
        {
            // Zero loop lengths make the save button show the error tip until the user sets custom
            // lengths.
            mLoopOn = 0;
            mLoopOff = 0;
        }
    }

    /**
     * Collects every random entry, every other cycle entry of this dp and the countdown that
     * overlap the new entry in both time and days. It then either shows them in the conflict
     * dialog or writes the cycle dp directly. fromNumCheck and toNumCheck come from
     * ScheduleHelper, and the countdown comparison scales them by 60.
     */
    private void doUpdateSchduleCheck(String scheduleStr, int fromNumCheck, int toNumCheck) {

        // Cleared first so that conflicts from an earlier attempt do not carry into this one.
        mRandomConflictTimeList.clear();
        mCycleConflictTimeList.clear();
        mHaveCountDownConflict = false;
        if(mHaveRandomTime)
        {
            // Random entries are 12 characters wide, and getFilterScheduleTime keeps only those
            // belonging to this dp.
            List<String> scheduleTimeList = StringUtil.getStrList(mRandomTimeStr, 12);
            List<String> validScheduleTimeList = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, scheduleTimeList);

            if (CollectionUtil.isNotEmpty(validScheduleTimeList))
            {
                for (int i = 0; i < validScheduleTimeList.size(); i++) {
                    int fromNum = ScheduleHelper.getInstance().getFromTimeInt(validScheduleTimeList.get(i));
                    int toNum = ScheduleHelper.getInstance().getToTimeInt(validScheduleTimeList.get(i));

                    // Time overlap is checked first. Only overlapping entries go on to the day
                    // comparison.
                    if (ScheduleHelper.getInstance().haveIntersection(fromNum, toNum, fromNumCheck, toNumCheck)) {

                        // Two one-shot entries (week "00") conflict on time overlap alone, without
                        // comparing days.
                        if(validScheduleTimeList.get(i).substring(2, 4).equals("00") && scheduleStr.substring(2, 4).equals("00"))
                        {
                            mRandomConflictTimeList.add(validScheduleTimeList.get(i));
                        }
                        else
                        {
                            List<String> weekTime = new ArrayList<>();
                            if(validScheduleTimeList.get(i).substring(2, 4).equals("00"))
                            {
                                // A one-shot entry is compared through getOnceWeekList instead of
                                // a decoded week mask.
                                weekTime = ScheduleHelper.getInstance().getOnceWeekList();
                            }
                            else
                            {
                                weekTime = ScheduleHelper.getInstance().getWeekList(validScheduleTimeList.get(i).substring(2, 4));
                            }

                            List<String> weekTimeTemp = new ArrayList<>();
                            if(scheduleStr.substring(2, 4).equals("00"))
                            {
                                weekTimeTemp = ScheduleHelper.getInstance().getOnceWeekList();
                            }
                            else
                            {
                                weekTimeTemp = ScheduleHelper.getInstance().getWeekList(scheduleStr.substring(2, 4));
                            }

                            // Index 0 of the week lists is skipped. The loop stops at the first
                            // shared day, so each entry is added at most once.
                            for(int m = 1; m < weekTime.size(); m++)
                            {
                                if(weekTime.get(m).equals("1") && weekTimeTemp.get(m).equals("1"))
                                {
                                    mRandomConflictTimeList.add(validScheduleTimeList.get(i));
                                    break;
                                }
                            }

                        }
                    }
                }
            }
        }


        if(mHaveCycleTime)
        {
            // Cycle entries are 20 characters wide, the same width as the entry built by setTimer.
            List<String> scheduleTimeList = StringUtil.getStrList(mCycleTimeStr, 20);
            List<String> validScheduleTimeList = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, scheduleTimeList);

            if (CollectionUtil.isNotEmpty(validScheduleTimeList))
            {
                for (int i = 0; i < validScheduleTimeList.size(); i++) {
                    // The schedule being edited cannot conflict with itself
                    if (validScheduleTimeList.get(i).equals(mUpdateTime)) {
                        continue;
                    }

                    int fromNum = ScheduleHelper.getInstance().getFromTimeInt(validScheduleTimeList.get(i));
                    int toNum = ScheduleHelper.getInstance().getToTimeInt(validScheduleTimeList.get(i));

                    // Same time-then-days rule as for random entries.
                    if (ScheduleHelper.getInstance().haveIntersection(fromNum, toNum, fromNumCheck, toNumCheck)) {

                        if (validScheduleTimeList.get(i).substring(2, 4).equals("00") && scheduleStr.substring(2, 4).equals("00")) {
                            mCycleConflictTimeList.add(validScheduleTimeList.get(i));
                        } else {
                            List<String> weekTime = new ArrayList<>();
                            if (validScheduleTimeList.get(i).substring(2, 4).equals("00")) {
                                weekTime = ScheduleHelper.getInstance().getOnceWeekList();
                            } else {
                                weekTime = ScheduleHelper.getInstance().getWeekList(validScheduleTimeList.get(i).substring(2, 4));
                            }

                            List<String> weekTimeTemp = new ArrayList<>();
                            if (scheduleStr.substring(2, 4).equals("00")) {
                                weekTimeTemp = ScheduleHelper.getInstance().getOnceWeekList();
                            } else {
                                weekTimeTemp = ScheduleHelper.getInstance().getWeekList(scheduleStr.substring(2, 4));
                            }

                            for (int m = 1; m < weekTime.size(); m++) {
                                if (weekTime.get(m).equals("1") && weekTimeTemp.get(m).equals("1")) {
                                    mCycleConflictTimeList.add(validScheduleTimeList.get(i));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // The countdown is considered only when one is running for this dp.
        if(mCountDownTime > 0)
        {
            // Seconds since midnight. For example 14:30:15 gives 52215, and a 600-second countdown
            // ends at 52815.
            int curTime = DateUtil.getHour() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
            int endTime = mCountDownTime + curTime;

            // The schedule bounds are multiplied by 60 so they can be compared with the
            // second-based countdown window.
            if(ScheduleHelper.getInstance().haveIntersection(curTime, endTime, fromNumCheck * 60, toNumCheck * 60))
            {
                // A repeating entry conflicts only if its days include today as given by
                // getTodayWeek. A one-shot entry conflicts on time overlap alone.
                if(!scheduleStr.substring(2, 4).equals("00"))
                {
                    List<String> weekTime = new ArrayList<>();
                    if(scheduleStr.substring(2, 4).equals("00"))
                    {
                        weekTime = ScheduleHelper.getInstance().getOnceWeekList();
                    }
                    else
                    {
                        weekTime = ScheduleHelper.getInstance().getWeekList(scheduleStr.substring(2, 4));
                    }

                    List<String> weekTimeCountDown = new ArrayList<>();
                    weekTimeCountDown = ScheduleHelper.getInstance().getTodayWeek();

                    for(int m = 1; m < weekTime.size(); m++)
                    {
                        if(weekTime.get(m).equals("1") && weekTimeCountDown.get(m).equals("1"))
                        {
                            mHaveCountDownConflict = true;
                            break;
                        }
                    }
                }
                else
                {
                    mHaveCountDownConflict = true;
                }
            }

        }

        // The dialog receives random entries first, then cycle entries, then the literal marker
        // "COUNTDOWN" when the countdown overlaps.
        if(mCycleConflictTimeList.size() > 0 || mRandomConflictTimeList.size() > 0 || mHaveCountDownConflict)
        {
            List<String> conflictList = new ArrayList<>();

            if(mRandomConflictTimeList.size() > 0)
            {
                for(int k = 0; k < mRandomConflictTimeList.size(); k++)
                {
                    conflictList.add(mRandomConflictTimeList.get(k));
                }
            }

            if(mCycleConflictTimeList.size() > 0)
            {
                for(int k = 0; k < mCycleConflictTimeList.size(); k++)
                {
                    conflictList.add(mCycleConflictTimeList.get(k));
                }
            }

            if(mHaveCountDownConflict)
            {
                conflictList.add("COUNTDOWN");
            }

            showConflictDialog(conflictList, scheduleStr);
        }
        else
        {
            // The edited entry is removed and the new one appended at the end. For example "A" +
            // old + "C" becomes "A" + "C" + new.
            mCycleTimeStr = mCycleTimeStr.replace(mUpdateTime, "");

            doSchedule(mCycleTimeStr + scheduleStr);
        }
    }

    /**
     * The cancel callback is empty, so cancelling leaves the device untouched. Confirm removes the
     * conflicts and saves.
     */
    private void showConflictDialog(List<String> conflictList, String scheduleStr)
    {
        hideConflictDialog();
        mConflictDialog = DialogNewStyleUtil.showRc(this, conflictList, getResources().getString(R.string.timer_mutually_exclusive_tip),
                getResources().getString(R.string.cancel_upper_case), getResources().getString(R.string.confirm_upper_case), new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        // Entries are removed by text. String.replace drops every occurrence, so
                        // identical duplicate entries all go.
                        for(int k = 0; k < mCycleConflictTimeList.size(); k++)
                        {
                            mCycleTimeStr = mCycleTimeStr.replace(mCycleConflictTimeList.get(k), "");
                        }

                        for(int k = 0; k < mRandomConflictTimeList.size(); k++)
                        {
                            mRandomTimeStr = mRandomTimeStr.replace(mRandomConflictTimeList.get(k), "");
                        }
                        // The edited entry is removed after the conflicts, and the new entry is
                        // appended last.
                        mCycleTimeStr = mCycleTimeStr.replace(mUpdateTime, "");
                        mCycleTimeStr += scheduleStr;

                        if(mHaveCountDownConflict)
                        {
                            // The countdown is cleared through a separate presenter call, not
                            // through the params map.
                            mPsScheduleCyclePresenter.setDeviceTimer(0);
                        }

                        // Both dps are sent in one request, so the random removals and the cycle
                        // change travel together, each base64-encoded.
                        Map<String, Object> params = new HashMap<>();
                        params.put(PowerStripHelper.getInstance().getRandom_time_id(), PowerStripHelper.getInstance().base64Encode(mRandomTimeStr));
                        params.put(PowerStripHelper.getInstance().getCycle_time_id(), PowerStripHelper.getInstance().base64Encode(mCycleTimeStr));
                        mPsScheduleCyclePresenter.setDeviceSchedules(params);
                    }
                });
    }

    private void hideErrorTipDialog() {
        if (mErrorTipDialog != null) {
            mErrorTipDialog.dismiss();
            mErrorTipDialog = null;
        }
    }

    private void initView() {
        // The right icon is the save button handled in onViewClick.
        tvTitle.setText(R.string.cycle_timer);
        ivRight.setImageResource(R.drawable.menu_bar_finish_black);

        setupSwitchBtn();
        setupFromAndToTime();
    }

    /**
     * Starts in the on state. initSelect later overrides it from the edited entry.
     */
    private void setupSwitchBtn() {
        btnCreateScheduleOn.setTag(SWITCH_ON);
        switchBtnOnAndOff(true);
    }

    /**
     * Only changes colors and backgrounds. The selected state lives in the tag, set by callers.
     */
    private void switchBtnOnAndOff(boolean status) {
        if (status) {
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

    /**
     * From and to each get their own adapters, which the four value getters rely on. All four
     * wheels refresh the "+1 Day" label when a new item is selected.
     */
    private void setupFromAndToTime() {
        mFromHourWheelAdapter = new HourWheelAdapter();
        mFromMinutesWheelAdapter = new MinutesWheelAdapter();

        wheelCsFromStartHour.setAdapter(mFromHourWheelAdapter);
        wheelCsFromStartHour.setCurrentItem(0);
        wheelCsFromStartMinutes.setAdapter(mFromMinutesWheelAdapter);
        wheelCsFromStartMinutes.setCurrentItem(0);


        mToHourWheelAdapter = new HourWheelAdapter();
        mToMinutesWheelAdapter = new MinutesWheelAdapter();

        wheelCsToStartHour.setAdapter(mToHourWheelAdapter);
        wheelCsToStartHour.setCurrentItem(0);
        wheelCsToStartMinutes.setAdapter(mToMinutesWheelAdapter);
        wheelCsToStartMinutes.setCurrentItem(0);

        // Posted so it runs after layout, when the wheel's item height is known.
        wheelCsFromStartHour.post(new Runnable() {
            @Override
            public void run() {
                updateFromAndToView();
            }
        });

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

    private void updateFromAndToView() {
        DorbevoLog.debug("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());
        // Labels are sized to one wheel row plus 2 px so they line up with the wheel rows.
        int onePartH = (int) wheelCsFromStartHour.getItemHeight() + 2;
        ViewGroup.LayoutParams params = tvFromLabel.getLayoutParams();
        params.height = (int) wheelCsFromStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(params);

        params = tvToLabel.getLayoutParams();
        params.height = onePartH;
        tvToLabel.setLayoutParams(params);

        params = tvDay1.getLayoutParams();
        params.height = onePartH;
        tvDay1.setLayoutParams(params);

        params = tvDay2.getLayoutParams();
        params.height = onePartH;
        tvDay2.setLayoutParams(params);

    }

    private void calculateOneDay() {
        // A to time earlier than the from time means the window crosses midnight. Equal times show
        // no label.
        tvDay2.setText(isOverOneDay() ? "+1 Day" : "");
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff, R.id.btnShowLooperDesc, R.id.tvCreateLooper, R.id.btnCreateLooper})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                // Zero loop lengths, which come from an empty custom time result or an entry too
                // short to parse, block saving.
                if(mLoopOn <= 0 || mLoopOff <= 0) {
                    showErrorTip(getResources().getString(R.string.cycle_timer_one_minute));
                } else if(validTime(1)) {
                    mPsScheduleCyclePresenter.getDeviceBean(mDeviceId);
                } else {
                    showErrorTip(getResources().getString(R.string.cycle_timer_one_minute));
                }

                break;
            case R.id.btnCreateScheduleOn:
                selectSwitchBtn(true);
                break;
            case R.id.btnCreateScheduleOff:
                selectSwitchBtn(false);
                break;
            case R.id.btnShowLooperDesc:
                LoopTimerDescriptionActivity.toLoopTimerDescriptionActivity(this);
                break;
            case R.id.tvCreateLooper:
                // The current loop seconds are passed so the setting screen opens with them. The
                // result returns through onActivityResult.
                LoopTimerSettingActivity.toLoopTimerSettingActivity(this, mLoopOn, mLoopOff, ConstantValue.REQUEST_CODE_CUSTOM_TIME);
                break;
            case R.id.btnCreateLooper:
                LoopTimerSettingActivity.toLoopTimerSettingActivity(this, mLoopOn, mLoopOff, ConstantValue.REQUEST_CODE_CUSTOM_TIME);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the custom time request is handled here. Every result is still
        // passed on to super.
        if (Activity.RESULT_OK == resultCode && ConstantValue.REQUEST_CODE_CUSTOM_TIME == requestCode) {
            List<Integer> customTimeLen = null;
            if(data != null) {
                customTimeLen = data.getIntegerArrayListExtra("INTENT_KEY_CUSTOM_TIME_LEN");
            }

            // The first value is loop on and the second is loop off, stored as they come. Fewer
            // than two values clears both, and saving then shows the error tip.
            if (customTimeLen != null && customTimeLen.size() > 1) {
                mLoopOn = customTimeLen.get(0);
                mLoopOff = customTimeLen.get(1);
            } else {
                mLoopOn = 0;
                mLoopOff = 0;
            }

            // The label is refreshed even when the lengths were cleared.
            setLooperTimer();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setLooperTimer() {
        // Replaces the plus button with the description text of the current loop lengths.
        btnCreateLooper.setVisibility(View.GONE);
        tvCreateLooper.setVisibility(View.VISIBLE);
        tvCreateLooper.setText(ScheduleHelper.getInstance().getCycleTimerTurnOffDes(mLoopOn, mLoopOff));
    }

    /**
     * Selects on or off. The state lives in the tag of btnCreateScheduleOn.
     */
    private void selectSwitchBtn(boolean on) {
        btnCreateScheduleOn.setTag(on ? SWITCH_ON : SWITCH_OFF);
        switchBtnOnAndOff(on);
    }


    private void showErrorTip(String text) {
        // The title reuses the mutually exclusive tip string. The single button's callback is
        // empty.
        hideErrorTipDialog();
        mErrorTipDialog = DialogNewStyleUtil.showSingleBtnDialog(this, getResources().getString(R.string.timer_mutually_exclusive_tip), text, R.string.confirm, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
            @Override
            public void onClick() {

            }
        });
    }

    /**
     * Compares the span in minutes with the argument. For example from 23:30 to 00:10 crosses
     * midnight: (0 + 24) * 60 + 10 - (23 * 60 + 30) = 40, which is greater than 1, so the span is
     * valid.
     */
    private boolean validTime(int loopOffSecond) {
        if (isOverOneDay()) {
            return (getToCurrentH() + 24) * 60 + getToCurrentM() - (getFromCurrentH() * 60 + getFromCurrentM()) > loopOffSecond;
        } else {
            return (getToCurrentH() * 60 + getToCurrentM()) - (getFromCurrentH() * 60 + getFromCurrentM()) > loopOffSecond;
        }
    }

    private boolean isOverOneDay() {
        // True when the from minute of day is greater than the to minute. Equal times count as the
        // same day and give a span of 0.
        return getFromCurrentH() * 60 + getFromCurrentM() > getToCurrentH() * 60 + getToCurrentM();
    }

    private List<Integer> getSelectedWeekDays() {
        // setTimer converts these days into the two-hex-digit week mask.
        return swvCreateSchedule.getSelectedDays();
    }

    private void doSchedule(String timeStr) {
        // Writes only the cycle dp, with the whole concatenated string base64-encoded.
        mPsScheduleCyclePresenter.setDeviceSchedule(PowerStripHelper.getInstance().getCycle_time_id(), PowerStripHelper.getInstance().base64Encode(timeStr));
    }

    /**
     * Builds the new 20-character entry in the same layout that initSelect parses, then runs the
     * conflict check on it.
     */
    private void setTimer() {

        // Four hex digits of minute of day. For example 08:30 gives 510, which is "01fe".
        final String fromTimeStr = String.format("%04x", (getFromCurrentH() * 60 + getFromCurrentM()));
        final String toTimeStr =  String.format("%04x", (getToCurrentH() * 60 + getToCurrentM()));
        // Seconds go back to minutes. For example 300 gives "0005".
        final String onTimeStr =  String.format("%04x", (mLoopOn / 60));
        final String offTimeStr =  String.format("%04x", (mLoopOff / 60));

        // Hex schedule: switch/action code, week mask, from, to, loop-on and loop-off minutes
        StringBuffer updateStr = new StringBuffer();
        // Action codes come in pairs per dp: switch 1 uses 00/01, switch 2 02/03, switch 3 04/05,
        // switch 4 06/07 and USB 1 08/09, off then on. A dpId matching none of them gets no code.
        if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_1_id()))
        {
            if((int)btnCreateScheduleOn.getTag() == SWITCH_OFF)
            {
                updateStr.append("00");
            }
            else if((int)btnCreateScheduleOn.getTag() == SWITCH_ON)
            {
                updateStr.append("01");
            }
        }
        else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_2_id()))
        {
            if((int)btnCreateScheduleOn.getTag() == SWITCH_OFF)
            {
                updateStr.append("02");
            }
            else if((int)btnCreateScheduleOn.getTag() == SWITCH_ON)
            {
                updateStr.append("03");
            }
        }
        else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_3_id()))
        {
            if((int)btnCreateScheduleOn.getTag() == SWITCH_OFF)
            {
                updateStr.append("04");
            }
            else if((int)btnCreateScheduleOn.getTag() == SWITCH_ON)
            {
                updateStr.append("05");
            }
        }
        else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_4_id()))
        {
            if((int)btnCreateScheduleOn.getTag() == SWITCH_OFF)
            {
                updateStr.append("06");
            }
            else if((int)btnCreateScheduleOn.getTag() == SWITCH_ON)
            {
                updateStr.append("07");
            }
        }
        else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_usb1_id()))
        {
            if((int)btnCreateScheduleOn.getTag() == SWITCH_OFF)
            {
                updateStr.append("08");
            }
            else if((int)btnCreateScheduleOn.getTag() == SWITCH_ON)
            {
                updateStr.append("09");
            }
        }

        // The selected days are written as a two-hex-digit week mask ahead of the four time
        // fields.
        updateStr.append(String.format("%02x", ScheduleHelper.getInstance().getDecimalWeek(getSelectedWeekDays())))
                .append(fromTimeStr)
                .append(toTimeStr)
                .append(onTimeStr)
                .append(offTimeStr);

        // The conflict bounds come from ScheduleHelper, computed from the wheel values and not
        // from the hex fields.
        int fromNumCheck = ScheduleHelper.getInstance().getCurrentFromTime(getFromCurrentH(), getFromCurrentM());
        int toNumCheck = ScheduleHelper.getInstance().getCurrentToTime(getToCurrentH(), getToCurrentM());

        doUpdateSchduleCheck(updateStr.toString(), fromNumCheck, toNumCheck);
    }

    private int getFromCurrentH() {
        // Returns 0 until the wheel is bound and its adapter installed. The adapter maps the wheel
        // index to an hour value.
        if (wheelCsFromStartHour != null && mFromHourWheelAdapter != null) {
            return mFromHourWheelAdapter.getValue(wheelCsFromStartHour.getCurrentItem());
        }

        return 0;
    }

    private int getFromCurrentM() {
        // Same guard as the hour getter, with the adapter mapping the wheel index to a minute
        // value.
        if (wheelCsFromStartMinutes != null && mFromMinutesWheelAdapter != null) {
            return mFromMinutesWheelAdapter.getValue(wheelCsFromStartMinutes.getCurrentItem());
        }

        return 0;
    }

    private int getToCurrentH() {
        // Same guard, for the to hour wheel.
        if (wheelCsToStartHour != null && mToHourWheelAdapter != null) {
            return mToHourWheelAdapter.getValue(wheelCsToStartHour.getCurrentItem());
        }

        return 0;
    }

    private int getToCurrentM() {
        // Same guard, for the to minute wheel.
        if (wheelCsToStartMinutes != null && mToMinutesWheelAdapter != null) {
            return mToMinutesWheelAdapter.getValue(wheelCsToStartMinutes.getCurrentItem());
        }

        return 0;
    }

    @Override
    public void notifyGetDeviceBeanSuccess(DeviceBean deviceBean) {
        // A null bean keeps the previous map, which may be null. initDeviceValue still runs and
        // continues the save flow.
        if(deviceBean != null)
        {
            mDpsMap = deviceBean.getDps();
        }
        initDeviceValue();
    }

    @Override
    public void notifyCreateDeviceScheduleSuccess() {
        // Opens the schedule list for the same device and dp, then closes this screen.
        PowerStripScheduleActivity.toPowerStripScheduleActivity(this, mDeviceId, mDpId, "",false);
        finish();
    }

    @Override
    public void notifyCreateDeviceScheduleFail(String errorCode, String errorMsg) {
        // On failure only a toast appears, and the screen stays open for another attempt.
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    /**
     * updateTime must be the exact 20-character hex entry as stored in the cycle dp, since
     * initSelect parses it and the save path removes it by text match.
     */
    public static void toPsScheduleCycleUpdateActivity(Activity activity, String deviceId, String dpId, String updateTime)
    {
        Intent intent = new Intent(activity, PsScheduleCycleUpdateActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        intent.putExtra("INTENT_KEY_UPDATE_TIME", updateTime);
        activity.startActivity(intent);
    }
}

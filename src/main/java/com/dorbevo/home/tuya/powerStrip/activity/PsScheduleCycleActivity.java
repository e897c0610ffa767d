/*
 * Lets the user build one cycle timer for a single outlet of a power strip, checks it against the
 * timers already on the device, and then writes it. Wheels pick a start and end time, a week view
 * picks the days, and two buttons pick on or off. An optional loop on/off length comes back from
 * LoopTimerSettingActivity. Saving runs in a fixed chain: validTime, then the presenter's
 * getDeviceBean, whose callback stores the data points and calls initDeviceValue, then setTimer
 * builds a hex entry and doSchduleCheck looks for overlaps. With no overlap the entry is appended
 * and sent; with overlaps a dialog lets the user drop the conflicting entries first, and success
 * opens the schedule list.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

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
 * Presenter results arrive through the IPsScheduleCycleView callbacks at the end, and every save
 * fetches fresh device data before the entry is built, since setTimer is only reached from
 * notifyGetDeviceBeanSuccess.
 */
public class PsScheduleCycleActivity extends ThemeBaseActivity implements IPsScheduleCycleView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;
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
    @BindView(R.id.tvCreateLooper)
    TextView tvCreateLooper;
    @BindView(R.id.btnCreateLooper)
    ImageView btnCreateLooper;
    @BindView(R.id.tvFromLabel)
    TextView tvFromLabel;
    @BindView(R.id.tvToLabel)
    TextView tvToLabel;
    @BindView(R.id.tvDay1)
    TextView tvDay1;
    @BindView(R.id.tvDay2)
    TextView tvDay2;

    /**
     * Ids from the launching intent. mDpId picks the outlet, so it decides which countdown is
     * read, which existing entries are kept for the overlap check, and the action byte of the new
     * entry.
     */
    private String mDeviceId;
    private String mDpId;
    /**
     * Loop on and off lengths. Both 0 means no custom loop was chosen, and setTimer then derives
     * them from the wheel span; they are divided by 60 before encoding.
     */
    private int mloopOn;
    private int mloopOff;

    private HourWheelAdapter mFromHourWheelAdapter;
    private MinutesWheelAdapter mFromMinutesWheelAdapter;

    private HourWheelAdapter mToHourWheelAdapter;
    private MinutesWheelAdapter mToMinutesWheelAdapter;

    private IPsScheduleCyclePresenter mPsScheduleCyclePresenter;
    /**
     * Data points from the last getDeviceBean result; null until the first callback.
     */
    private Map<String, Object> mDpsMap;
    /**
     * Concatenated hex entries as read from the device: cycle entries are split every 20
     * characters, random ones every 12. The confirm handler of the conflict dialog edits both
     * before sending them.
     */
    private String mCycleTimeStr = "";
    private String mRandomTimeStr = "";
    private boolean mHaveCycleTime;
    private boolean mHaveRandomTime;
    /**
     * Overlapping entries, refilled by each doSchduleCheck call and read again when the user
     * confirms the conflict dialog.
     */
    private List<String> mCycleConflictTimeList = new ArrayList<>();
    private List<String> mRandomConflictTimeList = new ArrayList<>();
    /**
     * Set when the outlet's running countdown overlaps the new entry; confirming then clears the
     * countdown through setDeviceTimer(0).
     */
    boolean mHaveCountDownConflict;
    /**
     * Remaining countdown of the edited outlet; doSchduleCheck adds it to seconds since midnight,
     * so it is handled as seconds.
     */
    private int mCountDownTime;
    /**
     * True when mloopOn and mloopOff were derived by setTimer rather than picked by the user.
     * Cancel and failure paths reset derived values to 0, so a later save derives them again from
     * the wheels instead of reusing a stale span.
     */
    private boolean mIsCommonTime;

    /**
     * Values stored in the tag of btnCreateScheduleOn and compared, after unboxing, in setTimer.
     */
    public static final int SWITCH_ON = 1;
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_BEFIN_INDEX = 0;
    public static final int SWITCH_END_INDEX = 2;
    private AlertDialog mErrorTipDialog;
    private AlertDialog mConflictDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shedule_cycle);
        // Binding must come before initView, which touches every bound view.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the ids that later saves and the launch of the schedule list use when the
        // activity receives a new intent.
        mDeviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        mDpId = intent.getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        DorbevoLog.error("=================== onNewIntent" + "mDeviceId " + mDeviceId + " mDpId " + mDpId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog so none outlives the activity window.
        hideConflictDialog();
        hideErrorTipDialog();
    }

    private void initData() {
        // getCurrentIntent comes from the base activity; without an intent the screen closes and
        // no presenter is created.
        if(getCurrentIntent() == null) {
            finish();
        } else {
            mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
            mDpId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
            // The presenter gets the device id once here and reports back to this activity as its
            // view.
            mPsScheduleCyclePresenter = new PsScheduleCyclePresenterImpl(this, mDeviceId);
            DorbevoLog.error("mDeviceId " + mDeviceId + " mDpId " + mDpId);
        }
    }

    private void initView() {
        tvTitle.setText(R.string.cycle_timer);
        ivRight.setImageResource(R.drawable.menu_bar_finish_black);
        // New schedules start with every weekday selected, the switch on, and both time pairs at
        // the current time.
        swvCreateSchedule.setSelectedAll();
        setupSwitchBtn();
        setupFromAndToTime();
    }

    private void initDeviceValue() {
        // Cycle and random strings are only read when the device reports them. Otherwise they
        // stay empty.
        mCycleTimeStr = "";
        mRandomTimeStr = "";
        mHaveCycleTime = PowerStripHelper.getInstance().isHaveCycleTime(mDpsMap);
        if(mHaveCycleTime) {
            mCycleTimeStr = PowerStripHelper.getInstance().getCycleTime(mDpsMap);
        }

        mHaveRandomTime = PowerStripHelper.getInstance().isHaveRandomTime(mDpsMap);
        if(mHaveRandomTime) {
            mRandomTimeStr = PowerStripHelper.getInstance().getRandomTime(mDpsMap);
        }

        // Only the countdown of the outlet being edited is read. If that outlet has none,
        // mCountDownTime stays 0.
        mCountDownTime = 0;
        // Branches are chosen by comparing mDpId with each switch id; the USB port is the fifth
        // case.
        if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_1_id()) && PowerStripHelper.getInstance().isHaveCountDown1(mDpsMap)) {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTime1(mDpsMap);
        } else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_2_id()) && PowerStripHelper.getInstance().isHaveCountDown2(mDpsMap)) {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTime2(mDpsMap);
        } else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_3_id()) && PowerStripHelper.getInstance().isHaveCountDown3(mDpsMap)) {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTime3(mDpsMap);
        } else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_4_id()) && PowerStripHelper.getInstance().isHaveCountDown4(mDpsMap)) {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTime4(mDpsMap);
        } else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_usb1_id()) && PowerStripHelper.getInstance().isHaveCountDownUsb1(mDpsMap)) {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTimeUsb1(mDpsMap);
        }

        DorbevoLog.error("------ >>> mCycleTimeStr " + mCycleTimeStr + " mRandomTimeStr " + mRandomTimeStr + " mCountDownTime " + mCountDownTime);
        // setTimer reads the cycle, random and countdown values just stored, so it must stay the
        // last step.
        setTimer();
    }

    @OnClick(value = {R.id.ivLeft, R.id.ivRight, R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff,
                      R.id.btnShowLooperDesc, R.id.tvCreateLooper, R.id.btnCreateLooper})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            // ivRight is the save action; a span of one minute or less is refused before any
            // device call is made.
            if(validTime(1)) {
                mPsScheduleCyclePresenter.getDeviceBean(mDeviceId);
            } else {
                showErrorTip(getResources().getString(R.string.cycle_timer_one_minute));
            }
        } else if(id == R.id.btnCreateScheduleOn) {
            selectSwitchBtn(true);
        } else if (id == R.id.btnCreateScheduleOff) {
            selectSwitchBtn(false);
        } else if(id == R.id.btnShowLooperDesc) {
            LoopTimerDescriptionActivity.toLoopTimerDescriptionActivity(this);
        } else if (id == R.id.tvCreateLooper) {
            // Both the text and the icon open the loop settings with the current lengths; the
            // result arrives in onActivityResult under REQUEST_CODE_CUSTOM_TIME.
            LoopTimerSettingActivity.toLoopTimerSettingActivity(this, mloopOn, mloopOff, ConstantValue.REQUEST_CODE_CUSTOM_TIME);
        } else if (id == R.id.btnCreateLooper) {
            LoopTimerSettingActivity.toLoopTimerSettingActivity(this, mloopOn, mloopOff, ConstantValue.REQUEST_CODE_CUSTOM_TIME);
        }
    }

    private void setupFromAndToTime() {
        mFromHourWheelAdapter = new HourWheelAdapter();
        mFromMinutesWheelAdapter = new MinutesWheelAdapter();
        wheelCsFromStartHour.setAdapter(mFromHourWheelAdapter);
        // The current hour and minute are passed directly as item positions, and the getters below
        // turn positions back into values through the adapters.
        wheelCsFromStartHour.setCurrentItem(DateUtil.getHour());
        wheelCsFromStartMinutes.setAdapter(mFromMinutesWheelAdapter);
        wheelCsFromStartMinutes.setCurrentItem(DateUtil.getMinute());

        mToHourWheelAdapter = new HourWheelAdapter();
        mToMinutesWheelAdapter = new MinutesWheelAdapter();
        wheelCsToStartHour.setAdapter(mToHourWheelAdapter);
        wheelCsToStartHour.setCurrentItem(DateUtil.getHour());
        wheelCsToStartMinutes.setAdapter(mToMinutesWheelAdapter);
        wheelCsToStartMinutes.setCurrentItem(DateUtil.getMinute());
        
        // Posted so the label sizing runs after this setup, when the wheel can report its item
        // height.
        wheelCsFromStartHour.post(new Runnable() {
            @Override
            public void run() {
                updateFromAndToView();
            }
        });

        // Every wheel change refreshes the +1 Day label; all four listeners do the same thing.
        wheelCsFromStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                calculateOneDay();
            }
        });
        wheelCsFromStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                calculateOneDay();
            }
        });
        wheelCsToStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                calculateOneDay();
            }
        });
        wheelCsToStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                calculateOneDay();
            }
        });
    }

    /**
     * Shows +1 Day when the end falls before the start, for example 22:00 to 02:00; equal times
     * show nothing.
     */
    private void calculateOneDay() {
        boolean overOneDay = isOverOneDay();
        tvDay2.setText(overOneDay ? "+1 Day" : "");
    }

    private void updateFromAndToView() {
        DorbevoLog.debug("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());
        // Each label is set to one wheel row plus 2 pixels so it sits level with the rows; the
        // From label computes the same value inline.
        int itemHeight = (int) wheelCsFromStartHour.getItemHeight() +2;
        ViewGroup.LayoutParams layoutFromParams = tvFromLabel.getLayoutParams();
        layoutFromParams.height = (int) wheelCsFromStartHour.getItemHeight() +2;
        tvFromLabel.setLayoutParams(layoutFromParams);

        ViewGroup.LayoutParams layoutToLabelParams = tvToLabel.getLayoutParams();
        layoutToLabelParams.height = itemHeight;
        tvToLabel.setLayoutParams(layoutToLabelParams);

        ViewGroup.LayoutParams layoutOneDayParams = tvDay1.getLayoutParams();
        layoutOneDayParams.height = itemHeight;
        tvDay1.setLayoutParams(layoutOneDayParams);

        ViewGroup.LayoutParams layoutOneDayParams1 = tvDay2.getLayoutParams();
        layoutOneDayParams1.height = itemHeight;
        tvDay2.setLayoutParams(layoutOneDayParams1);
    }

    private void setupSwitchBtn() {
       // The tag on the On button holds the state for both buttons. It must be set before any
       // save, because the save unboxes it.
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
     * Only colors and backgrounds change here; the chosen state itself is kept in the tag by the
     * callers.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result is handled, so a cancelled loop screen leaves mloopOn and
        // mloopOff as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstantValue.REQUEST_CODE_CUSTOM_TIME: {
                    List<Integer> lastTimerList = null;
                    if (data != null) {
                        lastTimerList = data.getIntegerArrayListExtra("INTENT_KEY_CUSTOM_TIME_LEN");
                    }
                    // The list must hold at least two values, on then off; anything shorter resets
                    // both to 0, which makes setTimer derive them from the wheels.
                    if (lastTimerList != null && lastTimerList.size() > 1) {
                        mloopOn = lastTimerList.get(0);
                        mloopOff = lastTimerList.get(1);
                    } else {
                        mloopOn = 0;
                        mloopOff = 0;
                    }
                    DorbevoLog.error("------------->>> loopOn " + mloopOn + " loopOff " + mloopOff);
                    setLooperTimer();
                    break;
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Swaps the add icon for a text describing the chosen loop; nothing in this class shows the
     * icon again afterwards.
     */
    private void setLooperTimer() {
        btnCreateLooper.setVisibility(View.GONE);
        tvCreateLooper.setVisibility(View.VISIBLE);
        tvCreateLooper.setText(ScheduleHelper.getInstance().getCycleTimerTurnOffDes(mloopOn, mloopOff));
    }

    private List<Integer> getSelectedWeekDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    /**
     * Launch helper; its extra keys match those read in initData and onNewIntent.
     */
    public static void toPsScheduleCycleActivity(Activity context, String deviceId, String dpId) {
        Intent intent = new Intent(context, PsScheduleCycleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        context.startActivity(intent);
    }

    /**
     * Span in minutes between start and end, adding a day when the end is earlier, and it must
     * exceed minute. With minute 1, 10:00 to 10:01 gives 1 and fails, while 23:30 to 00:15 gives
     * 1455 − 1410 = 45 and passes. Equal times are not over one day, give 0 and fail.
     */
    private boolean validTime(int minute) {
        boolean validResult = true;
        boolean overOneDay = isOverOneDay();
        int tokenMinute;
        if(overOneDay) {
            tokenMinute = (getToCurrentH() + 24) * 60 + getToCurrentM() - (getFromCurrentH() * 60 + getFromCurrentM());
            if(tokenMinute <= minute) {
                validResult = false;
            }
        } else {
            tokenMinute = (getToCurrentH() * 60 + getToCurrentM()) - (getFromCurrentH() * 60 + getFromCurrentM());
            if(tokenMinute <= minute) {
                validResult = false;
            }
        }
        return validResult;
    }

    private boolean isOverOneDay() {
        // Compares minutes since midnight; only a strictly earlier end counts as crossing
        // midnight, so equal times return false.
        return (getFromCurrentH() * 60 + getFromCurrentM()) > (getToCurrentH() * 60 + getToCurrentM());
    }

    private void setTimer() {
        // Times are minutes since midnight written as four hex digits, for example 8:30 is 510,
        // written 01fe.
        int fromTime = getFromCurrentH() * 60 + getFromCurrentM();
        String fromTimeStr = String.format("%04x", fromTime);
        int toTime = getToCurrentH() * 60 + getToCurrentM();
        String toTimeStr = String.format("%04x", (toTime));
        // With no custom loop, both lengths become the span plus one minute, kept in seconds. From
        // 22:00 (1320) to 02:00 (120) crosses midnight, so toTime becomes 1560, the span 240, and
        // each length 241 × 60 = 14460, written as 00f1. toTimeStr was formatted before this, so
        // the entry keeps the raw end time 0078.
        if(mloopOff == 0 && mloopOn ==0) {
            if(isOverOneDay()) {
                toTime = toTime + (60 *24);
                mloopOn = (Math.abs(toTime - fromTime) + 1) * 60;
                mloopOff = (Math.abs(toTime - fromTime) + 1) * 60;
            } else {
                mloopOn = (Math.abs(fromTime - toTime) + 1) * 60;
                mloopOff = (Math.abs(fromTime - toTime) + 1) * 60;
            }
            mIsCommonTime = true;
        } else {
            mIsCommonTime = false;
        }
        String onTimeStr = String.format("%04x", (mloopOn / 60));
        String offTimeStr = String.format("%04x", (mloopOff / 60));
        // Entry: switch action, week mask, from/to minutes, on/off minutes, all in hex
        StringBuffer stringBuffer = new StringBuffer();
        // Action byte: each outlet takes an even code for off and the next odd code for on, from
        // 00/01 for switch 1 to 08/09 for the USB port. If mDpId matches none of the five ids, no
        // action byte is written. The cast unboxes the tag set in setupSwitchBtn or
        // selectSwitchBtn.
        if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_1_id()) && (Integer) btnCreateScheduleOn.getTag() == SWITCH_OFF) {
            stringBuffer.append("00");
        } else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_1_id()) && (Integer) btnCreateScheduleOn.getTag() == SWITCH_ON) {
            stringBuffer.append("01");
        } else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_2_id()) && (Integer) btnCreateScheduleOn.getTag() == SWITCH_OFF) {
            stringBuffer.append("02");
        } else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_2_id()) && (Integer) btnCreateScheduleOn.getTag() == SWITCH_ON) {
            stringBuffer.append("03");
        } else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_3_id()) && (Integer) btnCreateScheduleOn.getTag() == SWITCH_OFF) {
            stringBuffer.append("04");
        } else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_3_id()) && (Integer) btnCreateScheduleOn.getTag() == SWITCH_ON) {
            stringBuffer.append("05");
        } else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_4_id()) && (Integer) btnCreateScheduleOn.getTag() == SWITCH_OFF) {
            stringBuffer.append("06");
        } else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_4_id()) && (Integer) btnCreateScheduleOn.getTag() == SWITCH_ON) {
            stringBuffer.append("07");
        } else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_usb1_id()) && (Integer) btnCreateScheduleOn.getTag() == SWITCH_OFF) {
            stringBuffer.append("08");
        } else if(mDpId.equals(PowerStripHelper.getInstance().getSwitch_usb1_id()) && (Integer) btnCreateScheduleOn.getTag() == SWITCH_ON) {
            stringBuffer.append("09");
        }
        // Week mask as two hex digits, placed at characters 2 to 4; the full entry is 2 + 2 + 4 +
        // 4 + 4 + 4 = 20 characters, the same width used to split mCycleTimeStr.
        stringBuffer.append(String.format("%02x", ScheduleHelper.getInstance().getDecimalWeek(getSelectedWeekDays())));
        stringBuffer.append(fromTimeStr);
        stringBuffer.append(toTimeStr);
        stringBuffer.append(onTimeStr);
        stringBuffer.append(offTimeStr);
        doSchduleCheck(stringBuffer.toString(),
                         ScheduleHelper.getInstance().getCurrentFromTime(getFromCurrentH(),getFromCurrentM()),
                         ScheduleHelper.getInstance().getCurrentToTime(getToCurrentH(), getToCurrentM()));
    }
    
    /**
     * Collects existing random and cycle entries of this outlet whose time range overlaps
     * startTime to endTime and whose days share at least one day with str, plus an overlapping
     * countdown. Two one-time entries count as sharing a day. Any hit opens the conflict dialog;
     * none appends str to the cycle string and sends it. The fields are reset first because the
     * dialog's confirm handler reads them later.
     */
    private void doSchduleCheck(String str, int startTime, int endTime) {
        mRandomConflictTimeList.clear();
        mCycleConflictTimeList.clear();
        mHaveCountDownConflict = false;
        int fromTime;
        int toTime;
        if(mHaveRandomTime) {
            // Random entries are split every 12 characters and cycle entries every 20, then
            // getFilterScheduleTime keeps the ones of mDpId; characters 2 to 4 hold the week mask
            // in both forms.
            List<String> randomList = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, StringUtil.getStrList(mRandomTimeStr, 12));
            if(CollectionUtil.isNotEmpty(randomList)) {
                for(String s : randomList) {
                    fromTime = ScheduleHelper.getInstance().getFromTimeInt(s);
                    toTime = ScheduleHelper.getInstance().getToTimeInt(s);
                    if(ScheduleHelper.getInstance().haveIntersection(fromTime, toTime, startTime, endTime)) {
                        // A week mask of "00" marks a one-time schedule
                        if(s.substring(2,4).equals("00") && str.substring(2,4).equals("00")) {
                            mRandomConflictTimeList.add(s);
                        } else {
                            // Each mask is expanded into a list of "1"/"0" flags, a one-time side
                            // through getOnceWeekList. The loop below starts at index 1, so index
                            // 0 is never compared.
                            List<String> onceWeekList = new ArrayList<>();
                            if(s.substring(2,4).equals("00")) {
                                onceWeekList = ScheduleHelper.getInstance().getOnceWeekList();
                            } else {
                                onceWeekList = ScheduleHelper.getInstance().getWeekList(s.substring(2,4));
                            }

                            List<String> weekList = new ArrayList<>();
                            if(str.substring(2,4).equals("00")) {
                                weekList = ScheduleHelper.getInstance().getOnceWeekList();
                            } else {
                                weekList = ScheduleHelper.getInstance().getWeekList(str.substring(2,4));
                            }

                            for(int i = 1; i < onceWeekList.size(); i++) {
                                if(onceWeekList.get(i).equals("1") && weekList.get(i).equals("1")) {
                                    mRandomConflictTimeList.add(s);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        if(mHaveCycleTime) {
            // Same test as above, applied to the 20-character cycle entries.
            List<String> cycleList = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, StringUtil.getStrList(mCycleTimeStr, 20));
            if(CollectionUtil.isNotEmpty(cycleList)) {
                for(String s : cycleList) {
                    fromTime = ScheduleHelper.getInstance().getFromTimeInt(s);
                    toTime = ScheduleHelper.getInstance().getToTimeInt(s);
                    if(ScheduleHelper.getInstance().haveIntersection(fromTime, toTime, startTime, endTime)) {
                        if(s.substring(2,4).equals("00") && str.substring(2,4).equals("00")) {
                            mCycleConflictTimeList.add(s);
                        } else {
                            List<String> onceWeekList = new ArrayList<>();
                            if(s.substring(2,4).equals("00")) {
                                onceWeekList = ScheduleHelper.getInstance().getOnceWeekList();
                            } else {
                                onceWeekList = ScheduleHelper.getInstance().getWeekList(s.substring(2,4));
                            }

                            List<String> weekList = new ArrayList<>();
                            if(str.substring(2,4).equals("00")) {
                                weekList = ScheduleHelper.getInstance().getOnceWeekList();
                            } else {
                                weekList = ScheduleHelper.getInstance().getWeekList(str.substring(2,4));
                            }

                            for(int i = 1; i < onceWeekList.size(); i++) {
                                if(onceWeekList.get(i).equals("1") && weekList.get(i).equals("1")) {
                                    mCycleConflictTimeList.add(s);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if(mCountDownTime > 0) {
            // Seconds since midnight now. The countdown range runs from here to now plus
            // mCountDownTime, and startTime and endTime are multiplied by 60 to compare in
            // seconds.
            int currentTime = DateUtil.getHour() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
            int countDown = mCountDownTime + currentTime;
            if(ScheduleHelper.getInstance().haveIntersection(currentTime, countDown, startTime * 60, endTime * 60)) {
                // A repeating entry conflicts only if its mask includes today from getTodayWeek; a
                // one-time entry conflicts whenever the ranges overlap.
                if(!str.substring(2,4).equals("00")) {
                    List<String> onceWeekList = new ArrayList<>();
                    if(str.substring(2,4).equals("00")) {
                        onceWeekList = ScheduleHelper.getInstance().getOnceWeekList();
                    } else {
                        onceWeekList = ScheduleHelper.getInstance().getWeekList(str.substring(2,4));
                    }

                    List<String> weekList = ScheduleHelper.getInstance().getTodayWeek();

                    for(int i = 1; i < onceWeekList.size(); i++) {
                        if (onceWeekList.get(i).equals("1") && weekList.get(i).equals("1")) {
                            mHaveCountDownConflict = true;
                            break;
                        }
                    }
                } else {
                    mHaveCountDownConflict = true;
                }

            }
        }

        if(mCycleConflictTimeList.size() > 0 || mRandomConflictTimeList.size() > 0 || mHaveCountDownConflict) {
            // Random entries come first, then cycle ones, then a COUNTDOWN marker; the dialog
            // receives this list for display.
            List<String> conflictTimeList = new ArrayList<>();
            if (mRandomConflictTimeList.size() > 0) {
                for (int i = 0; i < mRandomConflictTimeList.size(); i++) {
                    conflictTimeList.add(mRandomConflictTimeList.get(i));
                }
            }

            if(mCycleConflictTimeList.size() > 0) {
                for (int i = 0; i < mCycleConflictTimeList.size(); i++) {
                    conflictTimeList.add(mCycleConflictTimeList.get(i));
                }
            }

            if(mHaveCountDownConflict) {
                conflictTimeList.add("COUNTDOWN");
            }
            showConflictDialog(conflictTimeList, str);
        } else {
            // The new entry goes after the existing cycle entries, so earlier entries keep their
            // order.
            doSchedule(new StringBuffer().append(mCycleTimeStr).append(str).toString());
        }
    }

    private void doSchedule(String cycleTime) {
        // The whole cycle string is base64-encoded and written to the cycle data point.
        mPsScheduleCyclePresenter.setDeviceSchedule(PowerStripHelper.getInstance().getCycle_time_id(), PowerStripHelper.getInstance().base64Encode(cycleTime));
    }

    /**
     * Each of the four getters maps the wheel position to a value through its adapter and returns
     * 0 while the wheel or adapter is unset.
     */
    private int getFromCurrentH() {
        if (wheelCsFromStartHour != null && mFromHourWheelAdapter != null) {
            return mFromHourWheelAdapter.getValue(wheelCsFromStartHour.getCurrentItem());
        }
        return 0;
    }

    private int getFromCurrentM() {
        if (wheelCsFromStartMinutes != null && mFromMinutesWheelAdapter != null) {
            return mFromMinutesWheelAdapter.getValue(wheelCsFromStartMinutes.getCurrentItem());
        }
        return 0;
    }

    private int getToCurrentH() {
        if (wheelCsToStartHour != null && mToHourWheelAdapter != null) {
            return mToHourWheelAdapter.getValue(wheelCsToStartHour.getCurrentItem());
        }
        return 0;
    }

    private int getToCurrentM() {
        if (wheelCsToStartMinutes != null && mToMinutesWheelAdapter != null) {
            return mToMinutesWheelAdapter.getValue(wheelCsToStartMinutes.getCurrentItem());
        }
        return 0;
    }

    /**
     * Left is cancel and right is confirm. Both run later, so they read the conflict lists, flags
     * and strings as the last doSchduleCheck left them.
     */
    private void showConflictDialog(List<String> conflictList, final String str) {
        hideConflictDialog();
        mConflictDialog = DialogNewStyleUtil.showRc(this, conflictList, getResources().getString(R.string.timer_mutually_exclusive_tip),
                getResources().getString(R.string.cancel_upper_case), getResources().getString(R.string.confirm_upper_case), new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onClickLeft() {
                // Cancel drops derived loop lengths so a retry derives them from the wheels again.
                if(mIsCommonTime) {
                    mloopOn = 0;
                    mloopOff = 0;
                    mIsCommonTime = false;
                }
            }

            @Override
            public void onClickRight() {
                // String.replace removes every occurrence of each conflicting entry from the
                // stored strings before the new entry is appended to the cycle string.
                for(int i = 0; i < mCycleConflictTimeList.size(); i++) {
                    mCycleTimeStr = mCycleTimeStr.replace(mCycleConflictTimeList.get(i), "");
                }

                for(int i = 0; i < mRandomConflictTimeList.size(); i++) {
                    mRandomTimeStr = mRandomTimeStr.replace(mRandomConflictTimeList.get(i), "");
                }
                mCycleTimeStr = mCycleTimeStr + str;
                if(mHaveCountDownConflict) {
                    // Clears the outlet's countdown when it overlapped; this is sent separately
                    // from the schedule write below.
                    mPsScheduleCyclePresenter.setDeviceTimer(0);
                }
                // Both data points go in one map, so the random and cycle strings are written
                // together even when only one of them changed.
                Map<String, Object> dpVaules = new HashMap<>();
                dpVaules.put(PowerStripHelper.getInstance().getRandom_time_id(), PowerStripHelper.getInstance().base64Encode(mRandomTimeStr));
                dpVaules.put(PowerStripHelper.getInstance().getCycle_time_id(), PowerStripHelper.getInstance().base64Encode(mCycleTimeStr));
                mPsScheduleCyclePresenter.setDeviceSchedules(dpVaules);
            }
        });
    }

    private void showErrorTip(String str) {
        hideErrorTipDialog();
        // Single-button notice used for the span check; its click handler does nothing further.
        mErrorTipDialog = DialogNewStyleUtil.showSingleBtnDialog(this, getResources().getString(R.string.timer_mutually_exclusive_tip),
                str,
                R.string.confirm, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
            @Override
            public void onClick() {
                
            }
        });
    }
    
    private void hideErrorTipDialog() {
        // Dismisses and forgets the dialog so a new one never stacks on an old one; both hide
        // methods run again in onDestroy.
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

    @Override
    public void notifyGetDeviceBeanSuccess(DeviceBean deviceBean) {
        // Callbacks can land after the screen is gone, so each one returns early once destroyed.
        if (isDestroyed()) {
            return;
        }
        // A null bean keeps the previous map, and initDeviceValue still runs on it.
        if(deviceBean != null) {
            mDpsMap = deviceBean.getDps();
        }

        initDeviceValue();
    }

    @Override
    public void notifyCreateDeviceScheduleFail(String code, String content) {
        if (isDestroyed()) {
            return;
        }
        // Derived loop lengths are reset so the next save recomputes them from the wheels.
        if(mIsCommonTime) {
            mloopOn = 0;
            mloopOff = 0;
            mIsCommonTime = false;
        }
        // The error content is shown as a toast and the screen stays open for another try.
        ErrorHandleUtil.toastTuyaError(this, content);
    }

    @Override
    public void notifyCreateDeviceScheduleSuccess() {
        if (isDestroyed()) {
            return;
        }
        // On success the schedule list opens for the same device and outlet, and this screen
        // closes.
        PowerStripScheduleActivity.toPowerStripScheduleActivity(this, mDeviceId, mDpId, "", false);
        finish();
    }
}

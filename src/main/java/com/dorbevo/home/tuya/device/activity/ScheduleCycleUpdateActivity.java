/*
 * Edits one existing cycle-timer entry of a device and writes the updated timer list back to it.
 * The entry arrives as a 20-character hex string whose fields (enable flag, week mask, start, end,
 * on length, off length) pre-fill the wheels, the on/off buttons and the loop summary, while the
 * device's data points reach mDpsMap through the presenter. On save, setTimer rebuilds the string
 * from the current selections and doUpdateSchduleCheck compares it against the device's other
 * cycle entries, its random-timer entries and any running countdown. Without conflicts only the
 * cycle data point is written; with conflicts a dialog lists them and, on confirm, both timer data
 * points are rewritten without the conflicting entries and the countdown is set to 0 if it
 * clashed. The presenter reports back through the IScheduleCycleView callbacks.
 */
package com.dorbevo.home.tuya.device.activity;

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

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.tuya.device.presenter.IScheduleCyclePresenter;
import com.dorbevo.home.tuya.device.presenter.ScheduleCyclePresenterImpl;
import com.dorbevo.home.tuya.device.view.IScheduleCycleView;
import com.dorbevo.home.tuya.widget.DateUtil;
import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.dorbevo.home.tuya.widget.StringUtil;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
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

public class ScheduleCycleUpdateActivity extends ThemeBaseActivity implements IScheduleCycleView {
    /**
     * Request code for the loop-length setting screen; onActivityResult acts only on results that
     * carry it.
     */
    public final static int REQUEST_CODE_CUSTOM_TIME = 0x00000010;
    /**
     * Tag values stored on btnCreateScheduleOn; setTimer turns SWITCH_ON into "01" and anything
     * else into "00" as the first two characters of the entry.
     */
    public final static int SWITCH_ON = 1;
    public final static int SWITCH_OFF = 0;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;

    /**
     * The From and To times each pair an hour wheel with a minute wheel, read through their
     * adapters by the getters further down.
     */
    @BindView(R.id.wheelCsFromStartHour)
    WheelView wheelCsFromStartHour;
    @BindView(R.id.wheelCsFromStartMinutes)
    WheelView wheelCsFromStartMinutes;

    @BindView(R.id.wheelCsToStartHour)
    WheelView wheelCsToStartHour;
    @BindView(R.id.wheelCsToStartMinutes)
    WheelView wheelCsToStartMinutes;

    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;

    @BindView(R.id.tvFromLabel)
    TextView tvFromLabel;
    @BindView(R.id.tvToLabel)
    TextView tvToLabel;

    @BindView(R.id.tvDay1)
    TextView tvDay1;
    @BindView(R.id.tvDay2)
    TextView tvDay2;

    @BindView(R.id.btnCreateScheduleOn)
    TextView btnCreateScheduleOn;
    @BindView(R.id.btnCreateScheduleOff)
    TextView btnCreateScheduleOff;

    @BindView(R.id.tvCreateLooper)
    TextView tvCreateLooper;
    @BindView(R.id.btnCreateLooper)
    ImageView btnCreateLooper;

    /**
     * Adapters are kept as fields because the getters map each wheel's current index to an hour or
     * minute value through them.
     */
    private HourWheelAdapter mFromHourWheelAdapter;
    private MinutesWheelAdapter mFromMinutesWheelAdapter;
    private HourWheelAdapter mToHourWheelAdapter;
    private MinutesWheelAdapter mToMinutesWheelAdapter;

    private IScheduleCyclePresenter mScheduleCyclePresenter;
    private String mDeviceId;
    /**
     * Countdown length read from the device data points; doUpdateSchduleCheck treats it as seconds
     * from the current time of day, and 0 means there is none.
     */
    private int mCountDownTime;
    /**
     * Filled by initDeviceValue from mDpsMap: the flags tell whether the cycle and random timer
     * data points are present, and the strings hold their concatenated entries, split every 20 and
     * 12 characters in doUpdateSchduleCheck.
     */
    private boolean mHaveCycleTime;
    private boolean mHaveRandomTime;
    private String mCycleTimeStr = "";
    private String mRandomTimeStr = "";
    /**
     * Device data points, set by notifyGetDeviceBeanSuccess and refreshed from the SDK cache at
     * each save.
     */
    private Map<String, Object> mDpsMap;
    /**
     * The entry being edited, as passed in the intent. It pre-fills the screen, is skipped when
     * checking cycle conflicts, and is removed from mCycleTimeStr before the new entry is
     * appended.
     */
    private String mUpdateTime;
    /**
     * Loop on and off lengths, held as the entry's minutes times 60; setTimer divides by 60 before
     * encoding, and both must be above 0 before saving is allowed.
     */
    private int mLoopOn;
    private int mLoopOff;
    /**
     * Conflicts found by the last doUpdateSchduleCheck. The conflict dialog's confirm button reads
     * them later, so they stay filled until the next save clears them.
     */
    private List<String> mCycleConflictTimeList = new ArrayList<>();
    private List<String> mRandomConflictTimeList = new ArrayList<>();
    boolean mHaveCountDownConflict;
    private AlertDialog mConflictDialog;
    private AlertDialog mErrorTipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are prepared before initData, because initSelect moves wheels whose adapters
        // setupFromAndToTime installs, and calculateOneDay reads those wheels.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shedule_cycle);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        tvTitle.setText(R.string.cycle_timer);
        ivRight.setImageResource(R.drawable.menu_bar_finish_black);
        setupSwitchBtn();
        setupFromAndToTime();
    }

    /**
     * Both the device id and the edited entry come from the intent extras, so without an intent
     * the screen closes. The presenter's device bean result comes back through
     * notifyGetDeviceBeanSuccess.
     */
    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mUpdateTime = getCurrentIntent().getStringExtra("INTENT_KEY_UPDATE_TIME");

        mScheduleCyclePresenter = new ScheduleCyclePresenterImpl(this, mDeviceId);
        mScheduleCyclePresenter.getDeviceBean(mDeviceId);

        initSelect();
        calculateOneDay();
    }

    /**
     * Reads the entry by fixed character positions: 0–2 enable flag, 2–4 week mask, 4–8 start,
     * 8–12 end, 12–16 on length, 16–20 off length, each time field being hex minutes; the helper
     * calls take the character range of the field they read.
     */
    private void initSelect() {
        wheelCsFromStartHour.setCurrentItem(ScheduleHelper.getInstance().getTimeHourInt(mUpdateTime, 4, 8));
        wheelCsFromStartMinutes.setCurrentItem(ScheduleHelper.getInstance().getTimeMinuteInt(mUpdateTime, 4, 8));

        wheelCsToStartHour.setCurrentItem(ScheduleHelper.getInstance().getTimeHourInt(mUpdateTime, 8, 12));
        wheelCsToStartMinutes.setCurrentItem(ScheduleHelper.getInstance().getTimeMinuteInt(mUpdateTime, 8, 12));

        swvCreateSchedule.setScheduleTimerSelectedDays(mUpdateTime.substring(2, 4));
        // Chars 0 to 2 are the enable state of the edited entry.
        if (mUpdateTime.substring(0, 2).equals("00")) {
            selectSwitchBtn(false);
        }
        DorbevoLog.error("---->>> mUpdateTime " + mUpdateTime + " length " + mUpdateTime.length());
        // An entry shorter than 20 characters carries no loop lengths, so both stay 0 and saving
        // is refused until the user sets them.
        if (TextUtils.isEmpty(mUpdateTime) || mUpdateTime.length() < 20) {
            mLoopOn = 0;
            mLoopOff = 0;
        } else {
            String onTime = mUpdateTime.substring(12, 16);
            String offTime = mUpdateTime.substring(16, 20);
            // x / 60 * 60 + x % 60 equals x, so the result is the minute count times 60; for an on
            // field of "001e" (30) it gives 1800.
            mLoopOn = (Integer.parseInt(onTime, 16) / 60 * 60 + Integer.parseInt(onTime, 16) % 60) * 60;
            mLoopOff = (Integer.parseInt(offTime, 16) / 60 * 60 + Integer.parseInt(offTime, 16) % 60) * 60;

            int fromTime = Integer.parseInt(mUpdateTime.substring(4, 8), 16);
            int toTime = Integer.parseInt(mUpdateTime.substring(8, 12), 16);
            int on = Integer.parseInt(mUpdateTime.substring(12, 16), 16);
            int off = Integer.parseInt(mUpdateTime.substring(16, 20), 16);
            // An end before the start runs into the next day, so 1440 minutes are added: start
            // 1380 (23:00) and end 60 (01:00) give end 1500 and a span of 120.
            toTime = toTime < fromTime ? toTime + 1440 : toTime;
            int time = Math.abs(fromTime - toTime);
            // The loop summary text replaces the create button unless on is exactly the span plus
            // one and off equals on; in that case the default button layout stays.
            if (on - 1 != time || off != on) {
                setLooperTimer();
            }
        }
    }

    /**
     * Sets the label and day views to the wheel's row height plus 2 pixels so they line up with
     * the wheel rows; it needs a measured row height, which is why setupFromAndToTime posts it.
     */
    private void updateFromAndToView() {
        DorbevoLog.debug("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());
        int tvHeight = (int)wheelCsFromStartHour.getItemHeight() + 2;
        ViewGroup.LayoutParams layoutParams = tvFromLabel.getLayoutParams();
        layoutParams.height = (int)wheelCsFromStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(layoutParams);

        layoutParams = tvToLabel.getLayoutParams();
        layoutParams.height = tvHeight;
        tvToLabel.setLayoutParams(layoutParams);

        layoutParams = tvDay1.getLayoutParams();
        layoutParams.height = tvHeight;
        tvDay1.setLayoutParams(layoutParams);

        layoutParams = tvDay2.getLayoutParams();
        layoutParams.height = tvHeight;
        tvDay2.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.ivRight, R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff, R.id.btnCreateLooper, R.id.tvCreateLooper, R.id.ivLeft, R.id.btnShowLooperDesc})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            if (mLoopOn <= 0 || mLoopOff <= 0) {
                showErrorTip(getResources().getString(R.string.cycle_timer_one_minute));
                return;
            }

            if (!validTime(1)) {
                showErrorTip(getResources().getString(R.string.cycle_timer_one_minute));
                return;
            }

            setTimer();
        } else if (id == R.id.btnCreateScheduleOn) {
            selectSwitchBtn(true);

        } else if (id == R.id.btnCreateScheduleOff) {
            selectSwitchBtn(false);

        } else if (id == R.id.btnShowLooperDesc) {
            LoopTimerDescriptionActivity.toLoopTimerDescriptionActivity(this);

        } else if (id == R.id.tvCreateLooper) {
            // The current lengths are passed so the setting screen starts from them; its result
            // returns through onActivityResult with REQUEST_CODE_CUSTOM_TIME.
            LoopTimerSettingActivity.toLoopTimerSettingActivity(this, mLoopOn, mLoopOff, REQUEST_CODE_CUSTOM_TIME);
        } else if (id == R.id.btnCreateLooper) {
            LoopTimerSettingActivity.toLoopTimerSettingActivity(this, mLoopOn, mLoopOff, REQUEST_CODE_CUSTOM_TIME);
        }
    }

    /**
     * True when the start minute of the day is later than the end, so the window ends on the next
     * day; equal times count as the same day.
     */
    private boolean isOverOneDay() {
        int from = getFromCurrentH() * 60 + getFromCurrentM();
        int to = getToCurrentH() * 60 + getToCurrentM();
        return from > to;
    }

    /**
     * Span in minutes, adding 24 hours to the end when the window crosses midnight, which must be
     * strictly greater than limitMinute. From 23:30 to 00:15 gives 1455 − 1410 = 45, valid; equal
     * From and To give 0, invalid.
     */
    private boolean validTime(int limitMinute) {
        if (isOverOneDay()) {
            int from = getFromCurrentH() * 60 + getFromCurrentM();
            int to = (getToCurrentH() + 24) * 60 + getToCurrentM();
            int disMinute = to - from;
            return disMinute > limitMinute;
        } else {
            int from = getFromCurrentH() * 60 + getFromCurrentM();
            int to = getToCurrentH() * 60 + getToCurrentM();
            int disMinute = to - from;
            return disMinute > limitMinute;
        }
    }

    /**
     * Shows the "+1 Day" marker beside the end time; it runs once at start and again after every
     * wheel selection.
     */
    private void calculateOneDay() {
        tvDay2.setText(isOverOneDay() ? "+1 Day" : "");
    }

    private List<Integer> getSelectedWeekDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    /**
     * Every wheel starts at index 0 here and is moved later by initSelect; each wheel's selection
     * listener refreshes the next-day marker.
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

        // Posted so it runs after layout, when the wheel's row height has been measured.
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

    private void setupSwitchBtn() {
        // The tag on the On button carries the enable state (SWITCH_ON or SWITCH_OFF).
        // setTimer casts it to int, so it must be set before any click.
        btnCreateScheduleOn.setTag(SWITCH_ON);
        switchBtnOnAndOff(true);
    }

    /**
     * Returns 0 while the wheel or its adapter is not yet set; otherwise maps the current index to
     * an hour through the adapter. The three getters below follow the same rule.
     */
    private int getFromCurrentH() {
        return wheelCsFromStartHour != null && mFromHourWheelAdapter != null ? mFromHourWheelAdapter.getValue(wheelCsFromStartHour.getCurrentItem()) : 0;
    }

    private int getFromCurrentM() {
        return wheelCsFromStartMinutes != null && mFromMinutesWheelAdapter != null ? mFromMinutesWheelAdapter.getValue(wheelCsFromStartMinutes.getCurrentItem()) : 0;
    }

    private int getToCurrentH() {
        return wheelCsToStartHour != null && mToHourWheelAdapter != null ? mToHourWheelAdapter.getValue(wheelCsToStartHour.getCurrentItem()) : 0;
    }

    private int getToCurrentM() {
        return wheelCsToStartMinutes != null && mToMinutesWheelAdapter != null ? mToMinutesWheelAdapter.getValue(wheelCsToStartMinutes.getCurrentItem()) : 0;
    }

    /**
     * Hides the create button and shows a text summary of mLoopOn and mLoopOff built by
     * ScheduleHelper.
     */
    private void setLooperTimer() {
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

    /**
     * Only colours and backgrounds change here; the selected state itself is the tag that the
     * callers set.
     */
    private void switchBtnOnAndOff(boolean on) {
        if (on) {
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
     * Builds the entry in field order. For example, enabled, From 08:00 (480 → 01e0), To 18:30
     * (1110 → 0456) and mLoopOn 1800 (30 → 001e) yield "01", the week hex, then 01e0, 0456, 001e
     * and the off field.
     */
    private void setTimer() {
        int fromH = getFromCurrentH();
        int fromM = getFromCurrentM();
        String fromHex = String.format("%04x", fromH * 60 + fromM);

        int toH = getToCurrentH();
        int toM = getToCurrentM();
        String toHex = String.format("%04x", toH * 60 + toM);

        // The loop lengths are held as minutes times 60, so dividing by 60 gives back the minute
        // count, encoded as four hex digits.
        String onHex = String.format("%04x", mLoopOn / 60);
        String offHex = String.format("%04x", mLoopOff / 60);

        StringBuffer stringBuffer = new StringBuffer();
        // 是否启用定时器 1启用
        if ((int) btnCreateScheduleOn.getTag() == SWITCH_ON) {
            stringBuffer.append("01");
        } else {
            stringBuffer.append("00");
        }

        // 定时器的工作日 2位 一周对应的十进制转为16进制
        List<Integer> selectedWeekDays = getSelectedWeekDays();
        // The week mask comes from DeviceHelper as a number and is written as two hex digits; the
        // conflict checks treat "00" as a one-time entry.
        int decimal = DeviceHelper.getInstance().getDecimalWeek(selectedWeekDays);
        String hex = String.format("%02x", decimal);
        stringBuffer.append(hex)
                // 开始时间（从当天0点开始算起的分钟数） 2字节
                .append(fromHex)
                // 结束时间（从当天0点开始算起的分钟数） 2字节
                .append(toHex)
                // 定时器打开时长（分钟数）2字节
                .append(onHex)
                // 定时器关闭时长（分钟数）2字节
                .append(offHex);

        // 检测互斥性
        doUpdateSchduleCheck(stringBuffer.toString(), ScheduleHelper.getInstance().getCurrentFromTime(getFromCurrentH(), getFromCurrentM()), ScheduleHelper.getInstance().getCurrentToTime(getToCurrentH(), getToCurrentM()));
    }

    /**
     * Writes only the cycle-timer data point, base64-encoding the whole concatenated list; used
     * when no conflict was found.
     */
    private void doSchedule(String data) {
        String timerId = DeviceHelper.getInstance().getCycleTime_id();
        mScheduleCyclePresenter.setDeviceSchedule(timerId, DeviceHelper.getInstance().base64Encode(data));
    }

    /**
     * Re-reads the device's timers, then collects every random or cycle entry whose window
     * intersects fromTime–toTime and shares a day with the new entry, plus a countdown that
     * overlaps it. Any hit opens the conflict dialog; otherwise the edited entry is swapped for
     * the new one and written.
     */
    private void doUpdateSchduleCheck(String schduleVal, int fromTime, int toTime) {

        mRandomConflictTimeList.clear();
        mCycleConflictTimeList.clear();
        mHaveCountDownConflict = false;
        // Takes fresh data points from the SDK cache when the device is found there; otherwise the
        // last mDpsMap stays in use.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
        if (null != deviceBean) {
            mDpsMap = deviceBean.getDps();
        }
        initDeviceValue();

        if (mHaveRandomTime) {
            List<String> randomList = StringUtil.getStrList(mRandomTimeStr, 12);
            for (String timeItem : randomList) {
                int selectFrom = ScheduleHelper.getInstance().getFromTimeInt(timeItem);
                int selectTo = ScheduleHelper.getInstance().getToTimeInt(timeItem);
                // 判断是否有交集
                if (ScheduleHelper.getInstance().haveIntersection(selectFrom, selectTo, fromTime, toTime)) {
                    // Two one-time entries (week field "00") conflict on time overlap alone.
                    if (timeItem.substring(2, 4).equals("00") && schduleVal.substring(2, 4).equals("00")) {
                        mRandomConflictTimeList.add(timeItem);
                    } else {
                        // A week field becomes an 8-character binary string split into single
                        // characters, e.g. hex 41 → 65 → "01000001". The loop starts at position
                        // 1, so positions 1–7 are compared, and one shared "1" marks a conflict.
                        List<String> selectWeek = StringUtil.getStrList(DeviceHelper.getInstance().addZeroForNum(Integer.toBinaryString(Integer.parseInt(timeItem.substring(2, 4), 16)), 8), 1);
                        List<String> currentWeek = new ArrayList<>();
                        if (schduleVal.substring(2, 4).equals("00")) {
                            // For a one-time new entry the mask comes from getOnceStr, parsed as a
                            // decimal number.
                            currentWeek = StringUtil.getStrList(DeviceHelper.getInstance().addZeroForNum(Integer.toBinaryString(Integer.parseInt(DeviceHelper.getInstance().getOnceStr())), 8), 1);
                        } else {
                            currentWeek = StringUtil.getStrList(DeviceHelper.getInstance().addZeroForNum(Integer.toBinaryString(Integer.parseInt(schduleVal.substring(2, 4), 16)), 8), 1);
                        }

                        for (int i = 1; i < selectWeek.size(); i++) {
                            if (selectWeek.get(i).equals("1") && currentWeek.get(i).equals("1")) {
                                mRandomConflictTimeList.add(timeItem);
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (mHaveCycleTime) {
            // Cycle entries are compared the same way, with ScheduleHelper building the day lists
            // and the one-time list.
            List<String> cycleList = StringUtil.getStrList(mCycleTimeStr, 20);
            for (String timeItem : cycleList) {
                // 更新页面，正在修改的预约不和自己冲突
                if (timeItem.equals(mUpdateTime)) {
                    continue;
                }

                int selectFrom = ScheduleHelper.getInstance().getFromTimeInt(timeItem);
                int selectTo = ScheduleHelper.getInstance().getToTimeInt(timeItem);
                // 判断是否有交集
                if (ScheduleHelper.getInstance().haveIntersection(selectFrom, selectTo, fromTime, toTime)) {
                    if (timeItem.substring(2, 4).equals("00") && schduleVal.substring(2, 4).equals("00")) {
                        mCycleConflictTimeList.add(timeItem);
                    } else {
                        List<String> selectWeek = new ArrayList<>();
                        if (timeItem.substring(2, 4).equals("00")) {
                            selectWeek = ScheduleHelper.getInstance().getOnceWeekList();
                        } else {
                            selectWeek = ScheduleHelper.getInstance().getWeekList(timeItem.substring(2, 4));
                        }

                        List<String> currentWeek = new ArrayList<>();
                        if (schduleVal.substring(2, 4).equals("00")) {
                            currentWeek = ScheduleHelper.getInstance().getOnceWeekList();
                        } else {
                            currentWeek = ScheduleHelper.getInstance().getWeekList(schduleVal.substring(2, 4));
                        }

                        for (int i = 1; i < selectWeek.size(); i++) {
                            if (selectWeek.get(i).equals("1") && currentWeek.get(i).equals("1")) {
                                mCycleConflictTimeList.add(timeItem);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // 存在countdown
        if (mCountDownTime > 0) {
            // fromTime and toTime are multiplied by 60 below so they match this seconds scale and
            // the countdown length.
            int curTime = DateUtil.getHour() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();// 获取当前时间的秒数
            // 判断和当前的时间段是否存在互斥性
            if (ScheduleHelper.getInstance().haveIntersection(curTime, curTime + mCountDownTime, fromTime * 60, toTime * 60)) {
                // 判断新的预约是否按周重复
                if (!schduleVal.substring(2, 4).equals("00")) {
                    // Only reached for a weekly entry, which clashes only when one of its days
                    // matches today's list from ScheduleHelper; a one-time entry takes the else
                    // branch and clashes on time overlap alone.
                    List<String> currentWeek = new ArrayList<>();
                    if (schduleVal.substring(2, 4).equals("00")) {
                        currentWeek = ScheduleHelper.getInstance().getOnceWeekList();
                    } else {
                        currentWeek = ScheduleHelper.getInstance().getWeekList(schduleVal.substring(2, 4));
                    }

                    List<String> nowWeek = ScheduleHelper.getInstance().getTodayWeek();
                    for (int i = 1; i < currentWeek.size(); i++) {
                        if (currentWeek.get(i).equals("1") && nowWeek.get(i).equals("1")) {
                            mHaveCountDownConflict = true;
                            break;
                        }
                    }
                } else {
                    mHaveCountDownConflict = true;
                }
            }
        }

        // 如果冲突显示弹框删除冲突后并添加
        if (mCycleConflictTimeList.size() > 0 || mRandomConflictTimeList.size() > 0 || mHaveCountDownConflict) {
            // The dialog lists random conflicts first, then cycle conflicts, then the marker
            // "COUNTDOWN" if the countdown clashes.
            List<String> timeList = new ArrayList<>();
            if (mRandomConflictTimeList.size() > 0) {
                for (int i = 0; i < mRandomConflictTimeList.size(); i++) {
                    timeList.add(mRandomConflictTimeList.get(i));
                }
            }

            if (mCycleConflictTimeList.size() > 0) {
                for (int i = 0; i < mCycleConflictTimeList.size(); i++) {
                    timeList.add(mCycleConflictTimeList.get(i));
                }
            }

            if (mHaveCountDownConflict) {
                timeList.add("COUNTDOWN");
            }
            showConflictDialog(timeList, schduleVal);
        } else {
            // String.replace removes every occurrence of the edited entry's text before the new
            // value is appended; if mUpdateTime is not in the list, the new entry is simply added.
            mCycleTimeStr = mCycleTimeStr.replace(mUpdateTime, "");

            doSchedule(mCycleTimeStr + schduleVal);
        }
    }

    private void showErrorTip(String description) {
        // Any earlier tip is dismissed first, so mErrorTipDialog holds at most one; the dialog's
        // button only closes it.
        hideErrorTipDialog();
        mErrorTipDialog = DialogNewStyleUtil.showSingleBtnDialog(this, getResources().getString(R.string.timer_mutually_exclusive_tip), description, R.string.confirm, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
            @Override
            public void onClick() {

            }
        });
    }

    private void hideErrorTipDialog() {
        if (mErrorTipDialog != null) {
            mErrorTipDialog.dismiss();
            mErrorTipDialog = null;
        }
    }

    private void showConflictDialog(List<String> conflictList, String schduleVal) {
        // Cancel does nothing. Confirm strips every listed conflict and the edited entry from the
        // stored strings, appends the new entry, sets the countdown to 0 if it clashed, and writes
        // both timer data points in one setDeviceSchedules call.
        hideConflictDialog();
        mConflictDialog = DialogNewStyleUtil.showRc(this, conflictList, getResources().getString(R.string.timer_mutually_exclusive_tip), getResources().getString(R.string.cancel_upper_case), getResources().getString(R.string.confirm_upper_case), new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {
                // 删除冲突
                for (int i = 0; i < mCycleConflictTimeList.size(); i++) {
                    mCycleTimeStr = mCycleTimeStr.replace(mCycleConflictTimeList.get(i), "");
                }

                for (int i = 0; i < mRandomConflictTimeList.size(); i++) {
                    mRandomTimeStr = mRandomTimeStr.replace(mRandomConflictTimeList.get(i), "");
                }

                // The edited entry is removed as well, so the new value replaces it instead of
                // sitting beside a copy of the old one.
                mCycleTimeStr = mCycleTimeStr.replace(mUpdateTime, "");
                mCycleTimeStr += schduleVal;

                Map<String, Object> dpsMap = new HashMap<>();

                if (mHaveCountDownConflict) {
                    // 调用countdown 接口
                    mScheduleCyclePresenter.setDeviceTimer(0);
                }
                // The random data point is written even when none of its entries conflicted, using
                // mRandomTimeStr as read at check time.
                dpsMap.put(DeviceHelper.getInstance().getRandomTime_id(), DeviceHelper.getInstance().base64Encode(mRandomTimeStr));
                dpsMap.put(DeviceHelper.getInstance().getCycleTime_id(), DeviceHelper.getInstance().base64Encode(mCycleTimeStr));
                mScheduleCyclePresenter.setDeviceSchedules(dpsMap);
            }
        });
    }

    private void hideConflictDialog() {
        if (mConflictDialog != null) {
            mConflictDialog.dismiss();
            mConflictDialog = null;
        }
    }

    private void initDeviceValue() {
        // Both strings are cleared first, so values from an earlier read do not linger when a data
        // point is now missing.
        mCycleTimeStr = "";
        mRandomTimeStr = "";
        mHaveCycleTime = DeviceHelper.getInstance().isHaveCycleTime(mDpsMap);
        if (mHaveCycleTime) {
            mCycleTimeStr = DeviceHelper.getInstance().getCycleTime(mDpsMap);
        }

        mHaveRandomTime = DeviceHelper.getInstance().isHaveRandomTime(mDpsMap);
        if (mHaveRandomTime) {
            mRandomTimeStr = DeviceHelper.getInstance().getRandomTime(mDpsMap);
        }

        // The countdown is only read when the device reports one. Otherwise it stays 0.
        mCountDownTime = 0;
        if (DeviceHelper.getInstance().isHaveCountDown(mDpsMap)) {
            mCountDownTime = DeviceHelper.getInstance().getCountDownTime(mDpsMap);
        }
    }

    /**
     * Starts this screen with the extras initData reads; updateTime must be a full entry string,
     * because initSelect cuts fixed character ranges from it.
     */
    public static void toScheduleCycleUpdateActivity(Activity activity, String deviceId, String updateTime) {
        Intent intent = new Intent(activity, ScheduleCycleUpdateActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_UPDATE_TIME", updateTime);
        activity.startActivity(intent);
    }

    @Override
    public void notifyCreateDeviceScheduleSuccess() {
        // On success the schedule list opens and this screen closes.
        DeviceScheduleActivity.toDeviceScheduleActivity(this, mDeviceId, false);
        finish();
    }

    @Override
    public void notifyCreateDeviceScheduleFail(String code, String msg) {
        // On failure the screen stays open and the message is shown as a toast through
        // ErrorHandleUtil.
        ErrorHandleUtil.toastTuyaError(this, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The setting screen returns the on and off lengths as the first two integers. With fewer
        // than two, both become 0, which blocks saving until they are set again. The values are
        // stored as returned and divided by 60 later in setTimer.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CUSTOM_TIME) {
            List<Integer> time = null;
            if (data != null) {
                time = data.getIntegerArrayListExtra("INTENT_KEY_CUSTOM_TIME_LEN");
            }
            if (time != null && time.size() > 1) {
                mLoopOn = time.get(0);
                mLoopOff = time.get(1);
            } else {
                mLoopOn = 0;
                mLoopOff = 0;
            }

            setLooperTimer();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void notifyGetDeviceBeanSuccess(DeviceBean bean) {
        // A null bean is ignored; otherwise the timer strings and the countdown are loaded from
        // the new data points.
        if (bean != null) {
            mDpsMap = bean.getDps();
            initDeviceValue();
        }
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed so they do not outlive the activity.
        super.onDestroy();
        hideErrorTipDialog();
        hideConflictDialog();
    }
}

/*
 * Lets the user build one random-timer entry for a device and writes it to the device's data
 * points through the presenter. The entry has an on or off action, a set of weekdays, and a
 * from/to window picked on hour and minute wheels. A confirm tap first checks that the window is
 * at least 30 minutes long and encodes the entry as a 12-character hex string. It then re-reads
 * the device's stored random, cycle and countdown timers and checks each one for a time overlap on
 * a shared day. With no clash the entry is appended to the stored random entries and sent;
 * otherwise a dialog lists the clashes, and confirming it strips them, zeroes a clashing countdown
 * and sends both timer strings. Write results come back through the IScheduleRandomView callbacks.
 */
package com.dorbevo.home.tuya.device.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import com.dorbevo.home.tuya.device.presenter.IScheduleRandomPresenter;
import com.dorbevo.home.tuya.device.presenter.ScheduleRandomPresenterImpl;
import com.dorbevo.home.tuya.device.view.IScheduleRandomView;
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

/**
 * Acts as the view for ScheduleRandomPresenterImpl, which receives this instance in initData and
 * reports the device bean and write results back through the notify methods near the end.
 */
public class ScheduleRandomActivity  extends ThemeBaseActivity implements IScheduleRandomView {
    /**
     * Tag values stored on btnCreateScheduleOn; setTimer turns SWITCH_ON into a leading "01" and
     * any other value into "00".
     */
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;
    /**
     * ButterKnife.bind in onCreate fills these views, so they stay null until that call runs.
     */
    @BindView(R.id.btnCreateScheduleOff)
    TextView btnCreateScheduleOff;
    @BindView(R.id.btnCreateScheduleOn)
    TextView btnCreateScheduleOn;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;
    @BindView(R.id.tvDay1)
    TextView tvDay1;
    @BindView(R.id.tvDay2)
    TextView tvDay2;
    @BindView(R.id.tvFromLabel)
    TextView tvFromLabel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvToLabel)
    TextView tvToLabel;
    @BindView(R.id.wheelCsFromStartHour)
    WheelView wheelCsFromStartHour;
    @BindView(R.id.wheelCsFromStartMinutes)
    WheelView wheelCsFromStartMinutes;
    @BindView(R.id.wheelCsToStartHour)
    WheelView wheelCsToStartHour;
    @BindView(R.id.wheelCsToStartMinutes)
    WheelView wheelCsToStartMinutes;
    private AlertDialog mConflictDialog;
    private AlertDialog mErrorTipDialog;
    /**
     * Device data-point map; it is replaced from the SDK cache before each conflict check and by
     * notifyGetDeviceBeanSuccess, and it is kept as is when the bean is null.
     */
    private Map<String, Object> mDpsMap;
    private HourWheelAdapter mFromHourWheelAdapter;
    private MinutesWheelAdapter mFromMinutesWheelAdapter;
    private IScheduleRandomPresenter mScheduleRandomPresenter;
    private HourWheelAdapter mToHourWheelAdapter;
    private MinutesWheelAdapter mToMinutesWheelAdapter;
    private String mDeviceId;
    /**
     * Stored entries read from the device, joined end to end; doSchduleCheck splits random entries
     * every 12 characters and cycle entries every 20. initDeviceValue resets both to empty before
     * each read.
     */
    private String mCycleTimeStr = "";
    private String mRandomTimeStr = "";
    private boolean mHaveCycleTime;
    private boolean mHaveRandomTime;
    /**
     * Countdown value from the device; doSchduleCheck adds it to a seconds-of-day clock, and 0
     * skips the countdown check.
     */
    private int mCountDownTime;
    /**
     * Set by doSchduleCheck when the new window overlaps the running countdown; the conflict
     * dialog's confirm button reads it to zero the countdown.
     */
    boolean mHaveCountDownConflict;
    /**
     * Clashing stored entries, rebuilt on every check; the conflict dialog's confirm button strips
     * them from the stored strings.
     */
    private List<String> mCycleConflictTimeList = new ArrayList();
    private List<String> mRandomConflictTimeList = new ArrayList();

    /**
     * Shows "+1 Day" beside the end time when the window crosses midnight and clears it otherwise;
     * every wheel's selection listener calls this.
     */
    private void calculateOneDay() {
        this.tvDay2.setText(isOverOneDay() ? "+1 Day" : "");
    }

    /**
     * Sends the random-timer string, Base64-encoded by ScheduleHelper, under the random-time
     * data-point id; doSchduleCheck passes the stored entries followed by the new one.
     */
    private void doSchedule(String scheduleStr) {
        this.mScheduleRandomPresenter.setDeviceSchedule(DeviceHelper.getInstance().getRandomTime_id(), ScheduleHelper.getInstance().base64Encode(scheduleStr));
    }

    /**
     * A clash needs both an overlapping window and at least one shared day. fromTime and toTime
     * are treated as minutes, since the countdown check multiplies them by 60. Any clash opens the
     * dialog and returns; otherwise the entry is written directly.
     */
    private void doSchduleCheck(final String scheduleStr, final int fromTime, final int toTime) {
        // Clear the results of an earlier tap so that a cancelled dialog leaves no stale clashes
        // behind.
        this.mRandomConflictTimeList.clear();
        this.mCycleConflictTimeList.clear();
        this.mHaveCountDownConflict = false;
        // Re-read the cached device state just before checking, so timers changed since the screen
        // opened are included.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(this.mDeviceId);
        if (deviceBean != null) {
            this.mDpsMap = deviceBean.getDps();
        }
        initDeviceValue();
        if (this.mHaveRandomTime) {
            // Random entries are 12 hex characters each, the same layout that setTimer builds.
            for (String timerStr : StringUtil.getStrList(this.mRandomTimeStr, 12)) {
                int currentFromTime = ScheduleHelper.getInstance().getFromTimeInt(timerStr);
                int currentToTime = ScheduleHelper.getInstance().getToTimeInt(timerStr);
                if (ScheduleHelper.getInstance().haveIntersection(currentFromTime, currentToTime, fromTime, toTime)) {
                    List<String> currentRandomDateList = new ArrayList<>();
                    // Characters 2 to 4 hold the week-mask byte; "00" marks a one-off entry, which
                    // maps to getOnceWeekList instead of a weekday list.
                    if (timerStr.substring(2, 4).equals("00")) {
                        currentRandomDateList = ScheduleHelper.getInstance().getOnceWeekList();
                    } else {
                        currentRandomDateList = ScheduleHelper.getInstance().getWeekList(timerStr.substring(2, 4));
                    }
                    List<String> newDateList = new ArrayList<>();
                    if (scheduleStr.substring(2, 4).equals("00")) {
                        newDateList = ScheduleHelper.getInstance().getOnceWeekList();
                    } else {
                        newDateList = ScheduleHelper.getInstance().getWeekList(scheduleStr.substring(2, 4));
                    }
                    // Index 0 is skipped. The first later index where both lists hold "1" is
                    // enough, so the loop breaks there and each entry is added at most once.
                    for (int dateIndex = 1; dateIndex < currentRandomDateList.size(); dateIndex++) {
                        if (currentRandomDateList.get(dateIndex).equals("1") && newDateList.get(dateIndex).equals("1")) {
                            this.mRandomConflictTimeList.add(timerStr);
                            break;
                        }
                    }
                }
            }
        }
        if (this.mHaveCycleTime) {
            // Cycle entries are 20 characters long but are parsed for from/to and week mask the
            // same way, so the same overlap and shared-day test applies.
            for (String timerStr : StringUtil.getStrList(this.mCycleTimeStr, 20)) {
                int currentFromTime = ScheduleHelper.getInstance().getFromTimeInt(timerStr);
                int currentToTime = ScheduleHelper.getInstance().getToTimeInt(timerStr);
                if (ScheduleHelper.getInstance().haveIntersection(currentFromTime, currentToTime, fromTime, toTime)) {
                    List<String> currentCycleDateList = new ArrayList<>();
                    if (timerStr.substring(2, 4).equals("00")) {
                        currentCycleDateList = ScheduleHelper.getInstance().getOnceWeekList();
                    } else {
                        currentCycleDateList = ScheduleHelper.getInstance().getWeekList(timerStr.substring(2, 4));
                    }
                    List<String> newDateList = new ArrayList<>();
                    if (scheduleStr.substring(2, 4).equals("00")) {
                        newDateList = ScheduleHelper.getInstance().getOnceWeekList();
                    } else {
                        newDateList = ScheduleHelper.getInstance().getWeekList(scheduleStr.substring(2, 4));
                    }
                    for (int dateIndex = 1; dateIndex < currentCycleDateList.size(); dateIndex++) {
                        if (currentCycleDateList.get(dateIndex).equals("1") && newDateList.get(dateIndex).equals("1")) {
                            this.mCycleConflictTimeList.add(timerStr);
                            break;
                        }
                    }
                }
            }
        }
        if (this.mCountDownTime > 0) {
            // Seconds since midnight; at 10:00:00 this is 36000, and a countdown of 1800 makes the
            // busy span 36000 to 37800. The window is scaled from minutes to seconds, so a 10:15
            // start (615 min, 36900 s) overlaps.
            int currentTime = (DateUtil.getHour() * 60 * 60) + (DateUtil.getMinute() * 60) + DateUtil.getSecond();
            int currentTimeEnd = this.mCountDownTime + currentTime;
            int newFromTime = fromTime * 60;
            int newToTime = toTime * 60;
            if (ScheduleHelper.getInstance().haveIntersection(currentTime, currentTimeEnd, newFromTime, newToTime)) {
                // A repeating entry clashes only when one of its days matches today's list; a
                // one-off entry with a "00" mask clashes on time overlap alone.
                if (!scheduleStr.substring(2, 4).equals("00")) {
                    List<String> currentWeekList = new ArrayList<>();
                    if (scheduleStr.substring(2, 4).equals("00")) {
                        currentWeekList = ScheduleHelper.getInstance().getOnceWeekList();
                    } else {
                        currentWeekList = ScheduleHelper.getInstance().getWeekList(scheduleStr.substring(2, 4));
                    }
                    List<String> todayDateList = ScheduleHelper.getInstance().getTodayWeek();
                    for (int dateIndex = 1; dateIndex < currentWeekList.size(); dateIndex++) {
                        if (currentWeekList.get(dateIndex).equals("1") && todayDateList.get(dateIndex).equals("1")) {
                            this.mHaveCountDownConflict = true;
                            break;
                        }
                    }
                } else {
                    this.mHaveCountDownConflict = true;
                }
            }
        }
        // The dialog shows the list in this order: random entries, then cycle entries, then the
        // "COUNTDOWN" marker.
        if (this.mCycleConflictTimeList.size() > 0 || this.mRandomConflictTimeList.size() > 0 || this.mHaveCountDownConflict) {
            List<String> conflictTimeList = new ArrayList<>();
            if (this.mRandomConflictTimeList.size() > 0) {
                for (int k = 0; k < this.mRandomConflictTimeList.size(); k++) {
                    conflictTimeList.add(this.mRandomConflictTimeList.get(k));
                }
            }
            if (this.mCycleConflictTimeList.size() > 0) {
                for (int k = 0; k < this.mCycleConflictTimeList.size(); k++) {
                    conflictTimeList.add(this.mCycleConflictTimeList.get(k));
                }
            }
            if (this.mHaveCountDownConflict) {
                conflictTimeList.add("COUNTDOWN");
            }
            showConflictDialog(conflictTimeList, scheduleStr);
            return;
        }
        // No clash: append the new 12-character entry to the stored random entries and write the
        // result.
        doSchedule(new StringBuffer().append(this.mRandomTimeStr).append(scheduleStr).toString());
    }

    /**
     * The wheel getters return 0 until initView has set up the wheel and its adapter; after that,
     * the adapter turns the wheel's item index into an hour or minute value.
     */
    private int getFromCurrentH() {
        if (wheelCsFromStartHour == null || mFromHourWheelAdapter == null) {
            return 0;
        }
        return mFromHourWheelAdapter.getValue(wheelCsFromStartHour.getCurrentItem());
    }

    private int getFromCurrentM() {
        if (wheelCsFromStartMinutes == null || mFromMinutesWheelAdapter == null) {
            return 0;
        }
        return mFromMinutesWheelAdapter.getValue(wheelCsFromStartMinutes.getCurrentItem());
    }

    /**
     * The days picked in SelectWeekView; setTimer packs them into the week-mask byte with
     * ScheduleHelper.getDecimalWeek.
     */
    private List<Integer> getSelectedWeekDays() {
        return this.swvCreateSchedule.getSelectedDays();
    }

    private int getToCurrentH() {
        if (wheelCsToStartHour == null || mToHourWheelAdapter == null) {
            return 0;
        }
        return mToHourWheelAdapter.getValue(wheelCsToStartHour.getCurrentItem());
    }

    private int getToCurrentM() {
        if (wheelCsToStartMinutes == null || mToMinutesWheelAdapter == null) {
            return 0;
        }
        return mToMinutesWheelAdapter.getValue(wheelCsToStartMinutes.getCurrentItem());
    }

    /**
     * Dismiss the dialog and drop the reference, so a later show does not stack a second dialog
     * and onDestroy finds nothing left to dismiss.
     */
    private void hideConflictDialog() {
        if (this.mConflictDialog != null) {
            this.mConflictDialog.dismiss();
            this.mConflictDialog = null;
        }
    }

    private void hideErrorTipDialog() {
        if (this.mErrorTipDialog != null) {
            this.mErrorTipDialog.dismiss();
            this.mErrorTipDialog = null;
        }
    }

    /**
     * Without an intent there is no device id, so the screen closes. The presenter is created only
     * after the id is read, because it is built with that id.
     */
    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        this.mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        this.mScheduleRandomPresenter = new ScheduleRandomPresenterImpl(this, this.mDeviceId);
    }

    /**
     * Fields are only read when the matching value is present, so a timer missing from the map
     * leaves its string empty or its countdown 0.
     */
    private void initDeviceValue() {
        // Reset first, so a timer removed from the device since the last read does not carry over.
        this.mCycleTimeStr = "";
        this.mRandomTimeStr = "";
        this.mCountDownTime = 0;
        this.mHaveCycleTime = DeviceHelper.getInstance().isHaveCycleTime(this.mDpsMap);
        if (this.mHaveCycleTime) {
            this.mCycleTimeStr = DeviceHelper.getInstance().getCycleTime(this.mDpsMap);
        }
        this.mHaveRandomTime = DeviceHelper.getInstance().isHaveRandomTime(this.mDpsMap);
        if (this.mHaveRandomTime) {
            this.mRandomTimeStr = DeviceHelper.getInstance().getRandomTime(this.mDpsMap);
        }
        if (DeviceHelper.getInstance().isHaveCountDown(this.mDpsMap)) {
            this.mCountDownTime = DeviceHelper.getInstance().getCountDownTime(this.mDpsMap);
        }
    }

    /**
     * Runs before initData, so the wheels and the switch are set up even when initData then
     * finishes the activity.
     */
    private void initView() {
        this.tvTitle.setText(R.string.random_timer);
        this.ivRight.setImageResource(R.drawable.menu_bar_finish_black);
        setupSwitchBtn();
        setupFromAndToTime();
    }

    /**
     * Compares both times as minutes of the day; from 23:30 (1410) to 00:15 (15) is true, and
     * equal times are false.
     */
    private boolean isOverOneDay() {
        return (getFromCurrentH() * 60) + getFromCurrentM() > (getToCurrentH() * 60) + getToCurrentM();
    }

    private void setTimer() {
        // Minutes of the day as four hex digits; 23:30 is 1410 = 0x0582, giving "0582", and 00:15
        // gives "000f".
        String fromCurrentTime = String.format("%04x", (getFromCurrentH() * 60) + getFromCurrentM());
        String toCurrentTime = String.format("%04x", (getToCurrentH() * 60) + getToCurrentM());
        // Schedule entry: on/off flag, week mask, then from and to minutes, all in hex
        StringBuffer sb = new StringBuffer();
        // Unboxes the tag, so it must already hold an Integer; setupSwitchBtn sets it during
        // initView.
        if ((Integer) btnCreateScheduleOn.getTag() == SWITCH_ON) {
            sb.append("01");
        } else {
            sb.append("00");
        }
        // Week mask as two hex digits, so a finished entry such as "01" + mask + "0582" + "000f"
        // is 2+2+4+4 = 12 characters, the stride doSchduleCheck uses.
        sb.append(String.format("%02x", ScheduleHelper.getInstance().getDecimalWeek(getSelectedWeekDays())));
        sb.append(fromCurrentTime);
        sb.append(toCurrentTime);
        doSchduleCheck(sb.toString(), ScheduleHelper.getInstance().getCurrentFromTime(getFromCurrentH(), getFromCurrentM()), ScheduleHelper.getInstance().getCurrentToTime(getToCurrentH(), getToCurrentM()));
    }

    /**
     * Both wheel pairs start with the current hour and minute as item indexes; the getters read
     * values back through each adapter's getValue.
     */
    private void setupFromAndToTime() {
        this.mFromHourWheelAdapter = new HourWheelAdapter();
        this.mFromMinutesWheelAdapter = new MinutesWheelAdapter();
        this.wheelCsFromStartHour.setAdapter(this.mFromHourWheelAdapter);
        this.wheelCsFromStartHour.setCurrentItem(DateUtil.getHour());
        this.wheelCsFromStartMinutes.setAdapter(this.mFromMinutesWheelAdapter);
        this.wheelCsFromStartMinutes.setCurrentItem(DateUtil.getMinute());
        this.mToHourWheelAdapter = new HourWheelAdapter();
        this.mToMinutesWheelAdapter = new MinutesWheelAdapter();
        this.wheelCsToStartHour.setAdapter(this.mToHourWheelAdapter);
        this.wheelCsToStartHour.setCurrentItem(DateUtil.getHour());
        this.wheelCsToStartMinutes.setAdapter(this.mToMinutesWheelAdapter);
        this.wheelCsToStartMinutes.setCurrentItem(DateUtil.getMinute());
        // Deferred with post so the label sizing reads the wheel's item height once the wheel has
        // been laid out.
        this.wheelCsFromStartHour.post(new Runnable() {
            public void run() {
                ScheduleRandomActivity.this.updateFromAndToView();
            }
        });
        // Any change on any of the four wheels refreshes the "+1 Day" label.
        this.wheelCsFromStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                ScheduleRandomActivity.this.calculateOneDay();
            }
        });
        this.wheelCsFromStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                ScheduleRandomActivity.this.calculateOneDay();
            }
        });
        this.wheelCsToStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                ScheduleRandomActivity.this.calculateOneDay();
            }
        });
        this.wheelCsToStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                ScheduleRandomActivity.this.calculateOneDay();
            }
        });
    }

    /**
     * The default action is on. The tag is set here so setTimer can read it even if the user never
     * taps either button.
     */
    private void setupSwitchBtn() {
        this.btnCreateScheduleOn.setTag(SWITCH_ON);
        switchBtnOnAndOff(true);
    }

    /**
     * Replaces any open conflict dialog with a new one that lists the clashes; only the confirm
     * button changes device state.
     */
    private void showConflictDialog(List<String> list, final String scheduleStr) {
        hideConflictDialog();
        this.mConflictDialog = DialogNewStyleUtil.showRc(this, list, getResources().getString(R.string.timer_mutually_exclusive_tip), getResources().getString(R.string.cancel_upper_case), getResources().getString(R.string.confirm_upper_case), new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            // Cancel writes nothing, so the device keeps its timers.
            public void onClickLeft() {
            }

            public void onClickRight() {
                // String.replace removes every occurrence of each clashing entry's text from the
                // stored strings.
                for (int k = 0; k < ScheduleRandomActivity.this.mCycleConflictTimeList.size(); k++) {
                    ScheduleRandomActivity.this.mCycleTimeStr = ScheduleRandomActivity.this.mCycleTimeStr.replace(ScheduleRandomActivity.this.mCycleConflictTimeList.get(k), "");
                }
                for (int k = 0; k < ScheduleRandomActivity.this.mRandomConflictTimeList.size(); k++) {
                    ScheduleRandomActivity.this.mRandomTimeStr = ScheduleRandomActivity.this.mRandomTimeStr.replace(ScheduleRandomActivity.this.mRandomConflictTimeList.get(k), "");
                }
                // The new entry goes after the remaining random entries.
                String newRandomTimeStr = new StringBuilder(ScheduleRandomActivity.this.mRandomTimeStr).append(scheduleStr).toString();
                if (ScheduleRandomActivity.this.mHaveCountDownConflict) {
                    // A clashing countdown is set to 0 through a separate presenter call, apart
                    // from the schedule write.
                    ScheduleRandomActivity.this.mScheduleRandomPresenter.setDeviceTimer(0);
                }
                // Both strings are written together in one map; the cycle string is included even
                // when only random entries clashed.
                Map<String, Object> mDplMap = new HashMap<>();
                mDplMap.put(DeviceHelper.getInstance().getRandomTime_id(), ScheduleHelper.getInstance().base64Encode(newRandomTimeStr));
                mDplMap.put(DeviceHelper.getInstance().getCycleTime_id(), ScheduleHelper.getInstance().base64Encode(ScheduleRandomActivity.this.mCycleTimeStr));
                ScheduleRandomActivity.this.mScheduleRandomPresenter.setDeviceSchedules(mDplMap);
            }
        });
    }

    /**
     * The title reuses the mutually-exclusive tip string, and the message carries the specific
     * error; the button only closes the dialog.
     */
    private void showErrorTip(String message) {
        hideErrorTipDialog();
        this.mErrorTipDialog = DialogNewStyleUtil.showSingleBtnDialog(this, getResources().getString(R.string.timer_mutually_exclusive_tip), message, R.string.confirm, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
            public void onClick() {
            }
        });
    }

    /**
     * Changes appearance only: the chosen button gets the blue background and white text, and the
     * other gets the white background and theme text. The on/off state itself lives in the tag.
     */
    private void switchBtnOnAndOff(boolean isSwitchOn) {
        if (isSwitchOn) {
            this.btnCreateScheduleOn.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));
            this.btnCreateScheduleOff.setTextColor(getResources().getColor(R.color.yrxtuya_theme_text));
            this.btnCreateScheduleOn.setBackgroundResource(R.drawable.button_blue_state_list_radius);
            this.btnCreateScheduleOff.setBackgroundResource(R.drawable.button_white_state_list_radius);
            return;
        }
        this.btnCreateScheduleOn.setTextColor(getResources().getColor(R.color.yrxtuya_theme_text));
        this.btnCreateScheduleOff.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));
        this.btnCreateScheduleOn.setBackgroundResource(R.drawable.button_white_state_list_radius);
        this.btnCreateScheduleOff.setBackgroundResource(R.drawable.button_blue_state_list_radius);
    }

    /**
     * Starts this screen for a device; the extra key must match the one initData reads.
     */
    public static void toScheduleRandomActivity(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, ScheduleRandomActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    /**
     * Selects on or off. The state lives in the tag of btnCreateScheduleOn.
     */
    private void selectSwitchBtn(boolean on) {
        btnCreateScheduleOn.setTag(on ? SWITCH_ON : SWITCH_OFF);
        switchBtnOnAndOff(on);
    }

    /**
     * Sets the From, To and both day labels to the wheel's item height plus 2, so the labels line
     * up with the wheel rows.
     */
    private void updateFromAndToView() {
        DorbevoLog.debug("-->> ScheduleCycleActivity updateFromAndToView height=" + this.wheelCsFromStartHour.getItemHeight());
        int itemHeight = ((int) this.wheelCsFromStartHour.getItemHeight()) + 2;
        ViewGroup.LayoutParams fromLabelLParam = this.tvFromLabel.getLayoutParams();
        fromLabelLParam.height = ((int) this.wheelCsFromStartHour.getItemHeight()) + 2;
        this.tvFromLabel.setLayoutParams(fromLabelLParam);
        ViewGroup.LayoutParams toLabelLParam = this.tvToLabel.getLayoutParams();
        toLabelLParam.height = itemHeight;
        this.tvToLabel.setLayoutParams(toLabelLParam);
        ViewGroup.LayoutParams toDayLabelLParam = this.tvDay1.getLayoutParams();
        toDayLabelLParam.height = itemHeight;
        this.tvDay1.setLayoutParams(toDayLabelLParam);
        ViewGroup.LayoutParams toDay2LabelLParam = this.tvDay2.getLayoutParams();
        toDay2LabelLParam.height = itemHeight;
        this.tvDay2.setLayoutParams(toDay2LabelLParam);
    }

    /**
     * The window length in minutes must exceed requireTimeInterval, and a window that crosses
     * midnight adds 24 hours to the end time. With 29, 10:00 to 10:29 gives 29 and fails, while
     * 10:00 to 10:30 passes. 23:30 to 00:15 gives 1455 - 1410 = 45 and passes, and equal times
     * give 0 and fail.
     */
    private boolean validTime(int requireTimeInterval) {
        if (isOverOneDay()) {
            if (((getToCurrentH() + 24) * 60) + getToCurrentM() - ((getFromCurrentH() * 60) + getFromCurrentM()) > requireTimeInterval) {
                return true;
            }
            return false;
        } else if ((getToCurrentH() * 60) + getToCurrentM() - ((getFromCurrentH() * 60) + getFromCurrentM()) > requireTimeInterval) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the SDK error message as a toast and keeps the screen open, so the user can retry.
     */
    public void notifyCreateDeviceScheduleFail(String errorCode, String errorMsg) {
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    /**
     * Opens the schedule list for this device and closes this screen.
     */
    public void notifyCreateDeviceScheduleSuccess() {
        DeviceScheduleActivity.toDeviceScheduleActivity(this, this.mDeviceId, false);
        finish();
    }

    /**
     * Presenter callback with the device bean; it re-derives the timer fields from the map.
     */
    public void notifyGetDeviceBeanSuccess(DeviceBean bean) {
        if (bean != null) {
            this.mDpsMap = bean.getDps();
        }
        initDeviceValue();
    }

    /**
     * The layout and the ButterKnife binding must come first, because initView uses the bound
     * views.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_random);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Dismiss any open dialog so it does not outlive the activity window.
     */
    public void onDestroy() {
        super.onDestroy();
        hideErrorTipDialog();
        hideConflictDialog();
    }

    @OnClick({R.id.ivRight, R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff, R.id.ivLeft})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            // Passing 29 means the window must be at least 30 whole minutes long.
            if (validTime(29)) {
                setTimer();
            } else {
                showErrorTip(getResources().getString(R.string.random_timer_thirty_minutes));
            }
        } else if (id == R.id.btnCreateScheduleOn) {
            selectSwitchBtn(true);
        } else if (id == R.id.btnCreateScheduleOff) {
            selectSwitchBtn(false);
        }
    }
}

/*
 * Lets the user create a random-timer entry for one power-strip outlet from a from/to time pair on
 * four wheels, a set of weekdays and an on or off action. Tapping the confirm icon first checks
 * the span, then asks the presenter for the device bean. Its callback reads the existing cycle,
 * random and countdown values from the data points, and setTimer encodes the new entry before
 * doSchduleCheck compares it with them. With no overlap the entry is appended to the random-time
 * string and written; otherwise a dialog lists the overlaps and, on confirm, removes them and
 * writes both schedule strings. The conflict lists and schedule strings are fields filled by the
 * check and read later by the dialog callback, so the check must run before the dialog.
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
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.tuya.powerStrip.presenter.IPsScheduleRandomPresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PsScheduleRandomPresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPsScheduleRandomView;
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
 * The presenter answers device reads and writes through the notify methods below, which this
 * activity implements as its view.
 */
public class PsScheduleRandomActivity extends ThemeBaseActivity implements IPsScheduleRandomView {
    /**
     * Inject views start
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
    /**
     * Inject views end
     */
    public static final int SWITCH_ON = 1;
    public static final int SWITCH_OFF = 0;
    /**
     * Created in initData with the device id from the launching intent; it stays null when the
     * intent was missing and the screen finished.
     */
    private IPsScheduleRandomPresenter mPsScheduleRandomPresenter;
    private HourWheelAdapter mToHourWheelAdapter;
    private MinutesWheelAdapter mToMinutesWheelAdapter;
    /**
     * Both ids come from the intent extras; mDpId decides which outlet's countdown is read and
     * which action code prefixes the new entry.
     */
    private String mDeviceId;
    private String mDpId;
    private HourWheelAdapter mFromHourWheelAdapter;
    private MinutesWheelAdapter mFromMinutesWheelAdapter;
    /**
     * Data-point map of the last fetched device bean; it keeps its previous value when the
     * callback receives a null bean.
     */
    private Map<String, Object> mDpsMap;
    private boolean  mHaveCycleTime;
    private boolean  mHaveRandomTime;
    /**
     * Existing random-timer entries as one concatenated string of 12-character entries, and
     * cycle-timer entries of 20 characters each, as doSchduleCheck splits them; both are reset to
     * empty before each read.
     */
    private String mCycleTimeStr = "";
    private String mRandomTimeStr = "";
    /**
     * Remaining countdown of the edited outlet; it is added to a second-of-day value, so it is
     * used as seconds, and 0 skips the countdown check.
     */
    private int mCountDownTime;
    private AlertDialog mErrorTipDialog;
    private AlertDialog mConflictDialog;
    /**
     * Filled by doSchduleCheck with existing entries that overlap the new one and read again when
     * the conflict dialog is confirmed, where each is cut out of its schedule string.
     */
    private List<String> mCycleConflictTimeList = new ArrayList<>();
    private List<String> mRandomConflictTimeList = new ArrayList<>();
    /**
     * Set by doSchduleCheck when the running countdown overlaps the new window; on confirm it
     * makes the dialog clear the countdown with setDeviceTimer(0).
     */
    boolean mHaveCountDownConflict;

    /**
     * Starts the screen with the device id and data-point id as extras; initData and onNewIntent
     * read them back under the same keys.
     */
    public static void toPsScheduleRandomActivity(Activity activity, String deviceId, String dpId) {
        Intent intent = new Intent(activity, PsScheduleRandomActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_random);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Only swaps the stored ids; the wheels, weekdays, switch state and presenter built in
     * onCreate are kept.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mDeviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        mDpId = intent.getStringExtra("INTENT_KEY_DEVICE_DP_ID");
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff})
    public void onViewClick(final View v) {
        int id =v.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            // validTime(29) passes only for spans of 30 minutes or more, counted across midnight
            // when the end is earlier than the start; shorter spans show an error dialog and
            // nothing is fetched.
            if (validTime(29)) {
                // The entry is built only after fresh device data arrives in
                // notifyGetDeviceBeanSuccess, so conflicts are checked against the device's
                // current data points.
                mPsScheduleRandomPresenter.getDeviceBean(mDeviceId);
            } else {
                showErrorTip(getResources().getString(R.string.random_timer_thirty_minutes));
            }
        } else if (id == R.id.btnCreateScheduleOn) {
            selectSwitchBtn(true);
        } else if (id == R.id.btnCreateScheduleOff) {
            selectSwitchBtn(false);
        }
    }

    /**
     * Weekdays picked in the week selector; setTimer turns them into the two-digit hex week field
     * through ScheduleHelper.
     */
    private List<Integer> getSelectedWeekDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    private void initView() {
        tvTitle.setText(R.string.random_timer);
        ivRight.setImageResource(R.drawable.menu_bar_finish_black);
        setupSwitchBtn();
        setupFromAndToTime();
    }

    /**
     * With no intent the screen ends without a presenter, so no device call can follow.
     */
    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
        } else {
            mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
            mDpId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
            mPsScheduleRandomPresenter = new PsScheduleRandomPresenterImpl(this, mDeviceId);
        }
    }

    /**
     * Both time pairs start at the same wheel positions, the current hour and minute, so the span
     * is 0 and validTime fails until the user moves a wheel.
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
        // Deferred with post so it runs after the wheel is laid out and getItemHeight returns a
        // measured value.
        wheelCsFromStartHour.post(new Runnable() {
            @Override
            public void run() {
                updateFromAndToView();
            }
        });
        // Every wheel change refreshes the "+1 Day" marker through calculateOneDay.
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
     * Sizes the from/to labels and the two day labels to one wheel row plus 2 pixels so they line
     * up with the rows; an item height of 48.6 gives 48 after the int cast, so 50.
     */
    private void updateFromAndToView() {
        DorbevoLog.debug("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());
        int wheelElementHeight = (int) wheelCsFromStartHour.getItemHeight() + 2;
        ViewGroup.LayoutParams fromLabelLp = tvFromLabel.getLayoutParams();
        fromLabelLp.height = (int) wheelCsFromStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(fromLabelLp);
        ViewGroup.LayoutParams toLabelLp = tvToLabel.getLayoutParams();
        toLabelLp.height = wheelElementHeight;
        tvToLabel.setLayoutParams(toLabelLp);
        ViewGroup.LayoutParams day1Lp = tvDay1.getLayoutParams();
        day1Lp.height = wheelElementHeight;
        tvDay1.setLayoutParams(day1Lp);
        ViewGroup.LayoutParams day2Lp = tvDay2.getLayoutParams();
        day2Lp.height = wheelElementHeight;
        tvDay2.setLayoutParams(day2Lp);
    }

    /**
     * Each of these getters maps the wheel's selected index to its adapter value and returns 0
     * while the wheel or adapter is not yet set.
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
     * Compares the span in minutes with span; when the end lies before the start, 24 hours are
     * added to the end. With span 29, 23:50 to 00:15 gives (24*60+15) - (23*60+50) = 1455 - 1430 =
     * 25, which fails, while 22:00 to 22:30 gives 30 and passes.
     */
    private boolean validTime(int span) {
        if (isOverOneDay()) {
            return ((getToCurrentH() + 24) * 60 + getToCurrentM()) - (getFromCurrentH() * 60 + getFromCurrentM()) > span;
        } else {
            return (getToCurrentH() * 60 + getToCurrentM()) - (getFromCurrentH() * 60 + getFromCurrentM()) > span;
        }
    }

    /**
     * True only when the start minute of day is strictly later than the end; equal times count as
     * the same day.
     */
    private boolean isOverOneDay() {
        return getFromCurrentH() * 60 + getFromCurrentM() > getToCurrentH() * 60 + getToCurrentM();
    }

    /**
     * Empty text clears the marker when the window stays within one day.
     */
    private void calculateOneDay() {
        tvDay2.setText(isOverOneDay() ? "+1 Day" : "");
    }

    @Override
    public void notifyCreateDeviceScheduleFail(String errorCode, String errorMsg) {
        // Presenter callbacks can arrive after the activity is gone, so each returns before
        // touching views or starting screens.
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void notifyCreateDeviceScheduleSuccess() {
        if (isDestroyed()) {
            return;
        }
        // After a successful write the schedule list for the same outlet opens and this screen
        // closes.
        PowerStripScheduleActivity.toPowerStripScheduleActivity(this, mDeviceId, mDpId, "", false);
        finish();
    }

    @Override
    public void notifyGetDeviceBeanSuccess(DeviceBean deviceBean) {
        if (isDestroyed()) {
            return;
        }

        if (deviceBean != null) {
            mDpsMap = deviceBean.getDps();
        }
        initDeviceValue();
    }

    private void initDeviceValue() {
        // Read fresh on every confirm, so a second attempt does not reuse strings changed by an
        // earlier conflict dialog.
        mCycleTimeStr = "";
        mRandomTimeStr = "";
        mHaveCycleTime = PowerStripHelper.getInstance().isHaveCycleTime(mDpsMap);
        if (mHaveCycleTime) {
            mCycleTimeStr = PowerStripHelper.getInstance().getCycleTime(mDpsMap);
        }

        mHaveRandomTime = PowerStripHelper.getInstance().isHaveRandomTime(mDpsMap);
        if (mHaveRandomTime) {
            mRandomTimeStr = PowerStripHelper.getInstance().getRandomTime(mDpsMap);
        }

        // Only the countdown for the outlet being edited is read. If no branch matches,
        // mCountDownTime stays 0.
        mCountDownTime = 0;
        if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_1_id()) && PowerStripHelper.getInstance().isHaveCountDown1(mDpsMap)) {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTime1(mDpsMap);
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_2_id()) && PowerStripHelper.getInstance().isHaveCountDown2(mDpsMap)) {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTime2(mDpsMap);
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_3_id()) && PowerStripHelper.getInstance().isHaveCountDown3(mDpsMap)) {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTime3(mDpsMap);
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_4_id()) && PowerStripHelper.getInstance().isHaveCountDown4(mDpsMap)) {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTime4(mDpsMap);
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_usb1_id()) && PowerStripHelper.getInstance().isHaveCountDownUsb1(mDpsMap)) {
            mCountDownTime = PowerStripHelper.getInstance().getCountDownTimeUsb1(mDpsMap);
        }
        DorbevoLog.error("------ >>> mCycleTimeStr " + mCycleTimeStr + " mRandomTimeStr " + mRandomTimeStr + " mCountDownTime " + mCountDownTime);
        // Must follow the reads above, since setTimer passes straight on to doSchduleCheck, which
        // uses mHaveCycleTime, mHaveRandomTime and mCountDownTime.
        setTimer();
    }

    /**
     * Builds the 12-character entry from a two-digit action code, the two-digit hex week field,
     * then start and end as four-digit hex minutes of day. For 08:30 to 22:00, 510 and 1320
     * minutes give "01fe" and "0528".
     */
    private void setTimer() {
        String startTimeStr = String.format("%04x", getFromCurrentH() * 60 + getFromCurrentM());
        String endTimeStr = String.format("%04x", getToCurrentH() * 60 + getToCurrentM());
        StringBuffer scheduleSb = new StringBuffer();

        // Each outlet gets an even code for off and the next odd code for on, from 00/01 for the
        // first outlet to 08/09 for the USB port; a data-point id matching none of them leaves the
        // code out.
        if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_1_id()) && (Integer)btnCreateScheduleOn.getTag() == SWITCH_OFF) {
            scheduleSb.append("00");
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_1_id()) && (Integer)btnCreateScheduleOn.getTag() == SWITCH_ON) {
            scheduleSb.append("01");
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_2_id()) && (Integer)btnCreateScheduleOn.getTag() == SWITCH_OFF) {
            scheduleSb.append("02");
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_2_id()) && (Integer)btnCreateScheduleOn.getTag() == SWITCH_ON) {
            scheduleSb.append("03");
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_3_id()) && (Integer)btnCreateScheduleOn.getTag() == SWITCH_OFF) {
            scheduleSb.append("04");
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_3_id()) && (Integer)btnCreateScheduleOn.getTag() == SWITCH_ON) {
            scheduleSb.append("05");
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_4_id()) && (Integer)btnCreateScheduleOn.getTag() == SWITCH_OFF) {
            scheduleSb.append("06");
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_4_id()) && (Integer)btnCreateScheduleOn.getTag() == SWITCH_ON) {
            scheduleSb.append("07");
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_usb1_id()) && (Integer)btnCreateScheduleOn.getTag() == SWITCH_OFF) {
            scheduleSb.append("08");
        } else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_usb1_id()) && (Integer)btnCreateScheduleOn.getTag() == SWITCH_ON) {
            scheduleSb.append("09");
        }
        // ScheduleHelper turns the selected days into a number printed as two hex digits; an entry
        // whose field is "00" is handled as one-time in the conflict check.
        String decimalWeekStr = String.format("%02x", ScheduleHelper.getInstance().getDecimalWeek(getSelectedWeekDays()));
        scheduleSb.append(decimalWeekStr).append(startTimeStr).append(endTimeStr);
        // The overlap test uses the from/to times ScheduleHelper derives from the wheel values,
        // not the hex fields of the entry.
        doSchduleCheck(scheduleSb.toString(), ScheduleHelper.getInstance().getCurrentFromTime(getFromCurrentH(), getFromCurrentM()), ScheduleHelper.getInstance().getCurrentToTime(getToCurrentH(), getToCurrentM()));
    }

    /**
     * Rebuilds the conflict state from scratch on each call. An existing entry conflicts when its
     * time window intersects the new one and either both are one-time entries or their week lists
     * share a day; characters 2 to 4 of every entry hold the week field.
     */
    private void doSchduleCheck(String scheduleStr, int fromTime, int toTime) {
        mRandomConflictTimeList.clear();
        mCycleConflictTimeList.clear();
        mHaveCountDownConflict = false;
        if (mHaveRandomTime) {    //checkRandomTime
            // Split into 12-character entries, then PowerStripHelper keeps only those for this
            // data point before the overlap test.
            List<String> randomList = StringUtil.getStrList(mRandomTimeStr, 12);
            List<String> fiterList = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, randomList);

            if (CollectionUtil.isNotEmpty(fiterList)) {
                for (String schedule : fiterList) {
                    int checkFromTime = ScheduleHelper.getInstance().getFromTimeInt(schedule);
                    int checkToTime = ScheduleHelper.getInstance().getToTimeInt(schedule);
                    if (ScheduleHelper.getInstance().haveIntersection(checkFromTime, checkToTime, fromTime, toTime)) {
                        if (schedule.substring(2, 4).equals("00") && scheduleStr.substring(2, 4).equals("00")) {
                            mRandomConflictTimeList.add(schedule);   //checkOnceTime
                        } else {
                            List<String> checkWeekList = new ArrayList<>();
                            if (schedule.substring(2, 4).equals("00")) {
                                checkWeekList = ScheduleHelper.getInstance().getOnceWeekList();
                            } else {
                                checkWeekList = ScheduleHelper.getInstance().getWeekList(schedule.substring(2, 4));
                            }

                            List<String> myscheduleList = new ArrayList<>();
                            if (scheduleStr.substring(2, 4).equals("00")) {
                                myscheduleList = ScheduleHelper.getInstance().getOnceWeekList();
                            } else {
                                myscheduleList = ScheduleHelper.getInstance().getWeekList(scheduleStr.substring(2, 4));
                            }
                            // Day comparison starts at index 1, so element 0 of the week lists is
                            // not compared; one shared day is enough, and the break stops the same
                            // entry being added twice.
                            for (int i = 1; i<checkWeekList.size(); i++) {
                                if (checkWeekList.get(i).equals("1") && myscheduleList.get(i).equals("1")) {
                                    mRandomConflictTimeList.add(schedule);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (mHaveCycleTime) {    //checkCycleTimer
            // Cycle entries are 20 characters long, so the same overlap logic runs on a different
            // split with the week field at the same position.
            List<String> cycleList = StringUtil.getStrList(mCycleTimeStr, 20);
            List<String> filterList = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, cycleList);
            if (CollectionUtil.isNotEmpty(filterList)) {
                for (String schedule : filterList) {
                    int checkFromTime = ScheduleHelper.getInstance().getFromTimeInt(schedule);
                    int checkToTime = ScheduleHelper.getInstance().getToTimeInt(schedule);
                    if (ScheduleHelper.getInstance().haveIntersection(checkFromTime, checkToTime, fromTime, toTime)) {
                        if (schedule.substring(2, 4).equals("00") && scheduleStr.substring(2, 4).equals("00")) {
                            mCycleConflictTimeList.add(schedule);   //checkOnceTime
                        } else {
                            List<String> checkWeekList = new ArrayList<>();
                            if (schedule.substring(2, 4).equals("00")) {
                                checkWeekList = ScheduleHelper.getInstance().getOnceWeekList();
                            } else {
                                checkWeekList = ScheduleHelper.getInstance().getWeekList(schedule.substring(2, 4));
                            }

                            List<String> myscheduleList = new ArrayList<>();
                            if (scheduleStr.substring(2, 4).equals("00")) {
                                myscheduleList = ScheduleHelper.getInstance().getOnceWeekList();
                            } else {
                                myscheduleList = ScheduleHelper.getInstance().getWeekList(scheduleStr.substring(2, 4));
                            }

                            for (int i = 1; i<checkWeekList.size(); i++) {
                                if (checkWeekList.get(i).equals("1") && myscheduleList.get(i).equals("1")) {
                                    mCycleConflictTimeList.add(schedule);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (mCountDownTime > 0) {    //checkCountDownTime
            // Current time as second of day; the countdown window runs from now to now plus
            // mCountDownTime, and the new window's times are multiplied by 60 to share that unit.
            // At 10:00:00 with 1800 remaining, the window is 36000 to 37800.
            int currentSecond = DateUtil.getHour() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
            int countDownEndTime = mCountDownTime + currentSecond;
            if (ScheduleHelper.getInstance().haveIntersection(currentSecond, countDownEndTime, fromTime * 60, toTime * 60)) {
                // A one-time entry conflicts with any overlapping countdown; a repeating one only
                // when its weekdays include today as given by getTodayWeek.
                if (scheduleStr.substring(2, 4).equals("00")) {
                    mHaveCountDownConflict = true;
                } else {
                    List<String> myscheduleList = new ArrayList<>();
                    if (scheduleStr.substring(2, 4).equals("00")) {
                        myscheduleList = ScheduleHelper.getInstance().getOnceWeekList();
                    } else {
                        myscheduleList = ScheduleHelper.getInstance().getWeekList(scheduleStr.substring(2, 4));
                    }
                    List<String> checkWeekList = ScheduleHelper.getInstance().getTodayWeek();
                    for (int i = 1; i<myscheduleList.size(); i++) {
                        if (myscheduleList.get(i).equals("1") && checkWeekList.get(i).equals("1")) {
                            mHaveCountDownConflict = true;
                            break;
                        }
                    }
                }
            }
        }

        // Random conflicts are listed first, then cycle ones, then a "COUNTDOWN" marker, and the
        // dialog receives them in that order.
        if (mCycleConflictTimeList.size() > 0 || mRandomConflictTimeList.size() > 0 || mHaveCountDownConflict) {
            List<String> allConflictList = new ArrayList<>();
            if (mRandomConflictTimeList.size() > 0) {
                for (int i = 0; i<mRandomConflictTimeList.size(); i++) {
                    allConflictList.add(mRandomConflictTimeList.get(i));
                }
            }
            if (mCycleConflictTimeList.size() > 0) {
                for (int i = 0; i<mCycleConflictTimeList.size(); i++) {
                    allConflictList.add(mCycleConflictTimeList.get(i));
                }
            }
            if (mHaveCountDownConflict) {
                allConflictList.add("COUNTDOWN");
            }
            showConflictDialog(allConflictList, scheduleStr);
        } else {
            // Without conflicts the new entry is appended after the existing random entries and
            // only the random-time data point is written; the cycle string is left as read.
            StringBuffer scheduleFinalStr = new StringBuffer();
            scheduleFinalStr.append(mRandomTimeStr);
            scheduleFinalStr.append(scheduleStr);
            doSchedule(scheduleFinalStr.toString());
        }
    }

    private void doSchedule(String scheduleStr) {
        // PowerStripHelper base64-encodes the entry string before it is sent as the value of the
        // random-time data point.
        mPsScheduleRandomPresenter.setDeviceSchedule(PowerStripHelper.getInstance().getRandom_time_id(), PowerStripHelper.getInstance().base64Encode(scheduleStr));
    }

    private void showConflictDialog(List<String> list, String scheduleStr) {
        // Any earlier conflict dialog is dismissed first, so only one is shown.
        hideConflictDialog();
        mConflictDialog = DialogNewStyleUtil.showRc(this, list, getResources().getString(R.string.timer_mutually_exclusive_tip), getResources().getString(R.string.cancel_upper_case), getResources().getString(R.string.confirm_upper_case), new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            // Cancel leaves the schedule strings and countdown untouched, so the new entry is not
            // saved.
            @Override
            public void onClickLeft() {

            }

            // Confirm removes every occurrence of each conflicting entry from its string by plain
            // text replacement, appends the new entry, clears the countdown if it conflicted, then
            // writes both schedule strings.
            @Override
            public void onClickRight() {
                for (int i = 0; i<mCycleConflictTimeList.size(); i++) {
                    String conflictTime = mCycleConflictTimeList.get(i);
                    mCycleTimeStr = mCycleTimeStr.replace(conflictTime, "");
                }
                for (int i = 0; i<mRandomConflictTimeList.size(); i++) {
                    String conflictTime = mRandomConflictTimeList.get(i);
                    mRandomTimeStr = mRandomTimeStr.replace(conflictTime, "");
                }
                mRandomTimeStr += scheduleStr;
                if (mHaveCountDownConflict) {
                    // The countdown is reset through its own call, sent before the schedule write.
                    mPsScheduleRandomPresenter.setDeviceTimer(0);
                }

                // Both data points go in one map so the removals and the new entry are written in
                // one call.
                Map<String, Object> dps = new HashMap<>();
                dps.put(PowerStripHelper.getInstance().getRandom_time_id(), PowerStripHelper.getInstance().base64Encode(mRandomTimeStr));
                dps.put(PowerStripHelper.getInstance().getCycle_time_id(), PowerStripHelper.getInstance().base64Encode(mCycleTimeStr));
                mPsScheduleRandomPresenter.setDeviceSchedules(dps);
            }
        });
    }

    private void hideConflictDialog() {
        if (mConflictDialog != null) {
            mConflictDialog.dismiss();
            mConflictDialog = null;
        }
    }

    /**
     * Single-button dialog with the given message under the mutual-exclusion title; its button
     * callback is empty.
     */
    private void showErrorTip(String message) {
        hideErrorTipDialog();
        mErrorTipDialog = DialogNewStyleUtil.showSingleBtnDialog(this, getResources().getString(R.string.timer_mutually_exclusive_tip), message, R.string.confirm, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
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

    /**
     * Every screen opens with "on" selected, which also sets the tag setTimer needs.
     */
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
     * Only swaps colours and backgrounds, with white text on blue for the selected button and
     * themed text on white for the other; the callers set the tag.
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
}

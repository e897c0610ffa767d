/*
 * Edits one existing random-timer entry of a device. Four wheels pick a start and an end time, a
 * week view picks days, and two buttons pick on or off. The entry passed in at launch fills these
 * controls. On save, the choice must span at least 30 minutes and is packed into a 12-character
 * hex string. That string is compared with the device's other random entries, its cycle entries
 * and any running countdown, all read from the device's dps. With no overlap the edited entry is
 * swapped for the new one and written back; with overlaps a dialog lists them and, on confirm,
 * removes them as well.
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

public class ScheduleRandomUpdateActivity extends ThemeBaseActivity implements IScheduleRandomView {

    /**
     * Values stored in the tag of btnCreateScheduleOn; setTimer reads the tag to write the enable
     * prefix 01 or 00.
     */
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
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
    @BindView(R.id.btnCreateScheduleOn)
    TextView btnCreateScheduleOn;
    @BindView(R.id.btnCreateScheduleOff)
    TextView btnCreateScheduleOff;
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

    private IScheduleRandomPresenter mScheduleRandomPresenter;

    private HourWheelAdapter mFromHourWheelAdapter;
    private MinutesWheelAdapter mFromMinutesWheelAdapter;

    private HourWheelAdapter mToHourWheelAdapter;
    private MinutesWheelAdapter mToMinutesWheelAdapter;

    private String mDeviceId;
    /**
     * The entry being edited, read with the same character positions setTimer writes. It fills the
     * controls, is skipped when checking random entries, and is removed from the random list
     * before the new entry is appended.
     */
    private String mUpdateTime;
    /**
     * Latest dps of the device, refreshed by the presenter callback and again from the SDK cache
     * before each conflict check.
     */
    private Map<String, Object> mDpsMap;

    /**
     * Remaining countdown, added as seconds to the current time of day in the countdown check; 0
     * skips that check.
     */
    private int mCountDownTime;
    private boolean mHaveCycleTime;
    private boolean mHaveRandomTime;

    /**
     * Concatenated entries taken from the dps: random entries are 12 characters each, cycle
     * entries 20. Both are edited with String.replace and written back whole.
     */
    private String mCycleTimeStr = "";
    private String mRandomTimeStr = "";

    /**
     * Entries found to overlap by the last check. The conflict dialog's confirm button reads them
     * at click time, so they must stay as they are while the dialog is open.
     */
    private List<String> mCycleConflictTimeList = new ArrayList<>();
    private List<String> mRandomConflictTimeList = new ArrayList<>();

    private AlertDialog mConflictDialog;
    private AlertDialog mErrorTipDialog;

    /**
     * Set by the countdown check; when true, confirming the dialog also sets the device timer to
     * 0.
     */
    boolean mHaveCountDownConflict;

    /**
     * initView must run before initData: it installs the wheel adapters and sets the on tag, and
     * initSelected then moves the wheels and may switch to off.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_random);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    /**
     * Dismisses both dialogs so neither stays attached to the window of a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideConflictDialog();
        hideErrorTipDialog();
    }

    /**
     * With a null bean the previous dps are kept, and initDeviceValue still resets and rereads the
     * schedule fields from them.
     */
    @Override
    public void notifyGetDeviceBeanSuccess(DeviceBean deviceBean) {
        if(null != deviceBean) {
            mDpsMap = deviceBean.getDps();
        }
        initDeviceValue();
    }

    /**
     * Opens the schedule list for this device and finishes the editor, so it is removed from the
     * back stack.
     */
    @Override
    public void notifyCreateDeviceScheduleSuccess() {
        DeviceScheduleActivity.toDeviceScheduleActivity(this, mDeviceId, false);
        finish();
    }

    /**
     * Only the error text is shown; the code is not used, and the editor stays open for another
     * attempt.
     */
    @Override
    public void notifyCreateDeviceScheduleFail(String code, String error) {
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    /**
     * Back closes without saving; the right icon saves only when the span check passes, and
     * otherwise shows the error dialog.
     */
    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            // the random period must be longer than 29 minutes
            if(validTime(29)) {
                setTimer();
            }else {
                showErrorTip(getResources().getString(R.string.random_timer_thirty_minutes));
            }
        } else if (id == R.id.btnCreateScheduleOn) {
            selectSwitchBtn(true);
        } else if (id == R.id.btnCreateScheduleOff) {
            selectSwitchBtn(false);
        }
    }

    private void initView() {
        tvTitle.setText(R.string.random_timer);
        ivRight.setImageResource(R.drawable.menu_bar_finish_black);
        setupSwitchBtn();
        setupFromAndToTime();
    }


    /**
     * Without an intent the activity finishes and nothing else in this method runs; otherwise the
     * device id and edited entry come from the extras set by toScheduleRandomUpdateActivity.
     */
    private void initData() {
        if(null == getCurrentIntent()) {
            finish();
        }else {
            mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
            mUpdateTime = getCurrentIntent().getStringExtra("INTENT_KEY_UPDATE_TIME");

            mScheduleRandomPresenter = new ScheduleRandomPresenterImpl(this, mDeviceId);

            mScheduleRandomPresenter.getDeviceBean(mDeviceId);

            initSelected();
            calculateOneDay();
        }
    }

    /**
     * Shows +1 Day beside the end time whenever the end lies before the start, e.g. 22:00 to
     * 02:00; equal times show nothing.
     */
    private void calculateOneDay() {
        tvDay2.setText(isOverOneDay() ? "+1 Day" : "");
    }

    /**
     * Each call resets the cached strings and the countdown first, so a value from an earlier read
     * cannot outlive a dp that has since gone.
     */
    private void initDeviceValue() {
        mCycleTimeStr = "";
        mRandomTimeStr = "";
        mCountDownTime = 0;
        mHaveCycleTime = DeviceHelper.getInstance().isHaveCycleTime(mDpsMap);
        if(mHaveCycleTime) {
            mCycleTimeStr = DeviceHelper.getInstance().getCycleTime(mDpsMap);
        }
        mHaveRandomTime = DeviceHelper.getInstance().isHaveRandomTime(mDpsMap);
        if(mHaveRandomTime) {
            mRandomTimeStr = DeviceHelper.getInstance().getRandomTime(mDpsMap);
        }
        if(DeviceHelper.getInstance().isHaveCountDown(mDpsMap)) {
            mCountDownTime = DeviceHelper.getInstance().getCountDownTime(mDpsMap);
        }
    }

    /**
     * Loads the edited entry into the controls: the start wheels from characters 4 to 8, the end
     * wheels from 8 to 12 and the week view from 2 to 4. mUpdateTime must be non-null and long
     * enough for these slices.
     */
    private void initSelected() {
        wheelCsFromStartHour.setCurrentItem(ScheduleHelper.getInstance().getTimeHourInt(mUpdateTime, 4, 8));
        wheelCsFromStartMinutes.setCurrentItem(ScheduleHelper.getInstance().getTimeMinuteInt(mUpdateTime, 4, 8));

        wheelCsToStartHour.setCurrentItem(ScheduleHelper.getInstance().getTimeHourInt(mUpdateTime, 8, 12));
        wheelCsToStartMinutes.setCurrentItem(ScheduleHelper.getInstance().getTimeMinuteInt(mUpdateTime, 8, 12));

        swvCreateSchedule.setScheduleTimerSelectedDays(mUpdateTime.substring(2, 4));
        // Chars 0 to 2 are the enable state of the edited entry.
        if (mUpdateTime.substring(0, 2).equals("00")) {
            selectSwitchBtn(false);
        }
    }

    /**
     * Each wheel gets its own adapter, because the getters turn a wheel index into a value through
     * that wheel's adapter.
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

        // A change on any of the four wheels recomputes the +1 Day marker.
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
     * The tag is set before any click can reach setTimer, which casts it to int and needs it
     * present.
     */
    private void setupSwitchBtn() {
        btnCreateScheduleOn.setTag(SWITCH_ON);
        switchBtnOnAndOff(true);
    }

    /**
     * Selects on or off. The state lives in the tag of btnCreateScheduleOn.
     */
    private void selectSwitchBtn(boolean on) {
        // The tag is the only record of the choice; setTimer reads it, not the button colours.
        btnCreateScheduleOn.setTag(on ? SWITCH_ON : SWITCH_OFF);
        switchBtnOnAndOff(on);
    }

    /**
     * Visuals only: the selected button gets the blue background and white text, the other gets
     * the white background and theme text.
     */
    private void switchBtnOnAndOff(boolean on) {
        if(on) {
            this.btnCreateScheduleOn.setTextColor(this.getResources().getColor(R.color.yrxtuya_theme_white));
            this.btnCreateScheduleOff.setTextColor(this.getResources().getColor(R.color.yrxtuya_theme_text));

            this.btnCreateScheduleOn.setBackgroundResource(R.drawable.button_blue_state_list_radius);
            this.btnCreateScheduleOff.setBackgroundResource(R.drawable.button_white_state_list_radius);
        }else {
            this.btnCreateScheduleOn.setTextColor(this.getResources().getColor(R.color.yrxtuya_theme_text));
            this.btnCreateScheduleOff.setTextColor(this.getResources().getColor(R.color.yrxtuya_theme_white));

            this.btnCreateScheduleOn.setBackgroundResource(R.drawable.button_white_state_list_radius);
            this.btnCreateScheduleOff.setBackgroundResource(R.drawable.button_blue_state_list_radius);
        }
    }

    /**
     * Compares both times as minutes since midnight; e.g. 23:00 (1380) to 01:00 (60) is over one
     * day, while equal times are not.
     */
    private boolean isOverOneDay() {
        boolean overOneDay = false;
        if(getFromCurrentH() * 60 + getFromCurrentM() > getToCurrentH() * 60 + getToCurrentM()) {
            overOneDay = true;
        }
        return overOneDay;
    }

    /**
     * Sets the label and day views to the wheel item height plus 2 pixels so they match one wheel
     * row.
     */
    private void updateFromAndToView() {
        DorbevoLog.debug("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());

        int dividerHeight = (int) wheelCsFromStartHour.getItemHeight() + 2;

        ViewGroup.LayoutParams params = tvFromLabel.getLayoutParams();
        params.height = (int) wheelCsFromStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(params);

        params = tvToLabel.getLayoutParams();
        params.height = dividerHeight;
        tvToLabel.setLayoutParams(params);

        params = tvDay1.getLayoutParams();
        params.height = dividerHeight;
        tvDay1.setLayoutParams(params);

        params = tvDay2.getLayoutParams();
        params.height = dividerHeight;
        tvDay2.setLayoutParams(params);
    }

    /**
     * Each of these getters returns 0 when its wheel or adapter is missing, and otherwise maps the
     * wheel's current index through its adapter.
     */
    private int getFromCurrentH() {
        int fromCurrentH = 0;
        if(wheelCsFromStartHour != null && mFromHourWheelAdapter != null) {
            fromCurrentH = mFromHourWheelAdapter.getValue(wheelCsFromStartHour.getCurrentItem());
        }
        return fromCurrentH;
    }

    private int getFromCurrentM() {
        int fromCurrentM = 0;
        if(wheelCsFromStartMinutes != null && mFromMinutesWheelAdapter != null) {
            fromCurrentM = mFromMinutesWheelAdapter.getValue(wheelCsFromStartMinutes.getCurrentItem());
        }
        return fromCurrentM;
    }


    private int getToCurrentH() {
        int fromCurrentH = 0;
        if(wheelCsToStartHour != null && mToHourWheelAdapter != null) {
            fromCurrentH = mToHourWheelAdapter.getValue(wheelCsToStartHour.getCurrentItem());
        }
        return fromCurrentH;
    }

    private int getToCurrentM() {
        int fromCurrentM = 0;
        if(wheelCsToStartMinutes != null && mToMinutesWheelAdapter != null) {
            fromCurrentM = mToMinutesWheelAdapter.getValue(wheelCsToStartMinutes.getCurrentItem());
        }
        return fromCurrentM;
    }

    /**
     * Returns true only when the span is more than time minutes. An end before the start is moved
     * 24 hours later: 23:50 to 00:10 gives 1450 - 1430 = 20, which fails for 29. Equal times give
     * 0 and also fail.
     */
    private boolean validTime(int time) {
        int diff = 0;
        if(isOverOneDay()) {
            diff = (getToCurrentH() + 24) * 60 + getToCurrentM() - (getFromCurrentH() * 60 + getFromCurrentM());
            if(diff <= time) {
                return false;
            }
        }else {
            diff = getToCurrentH() * 60 + getToCurrentM() - (getFromCurrentH() * 60 + getFromCurrentM());
            if(diff <= time) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the new entry as two characters of enable state, two hex digits of days, then four
     * hex digits each for start and end in minutes since midnight. For example, on from 08:00
     * (480) to 08:30 (510) gives 01, the day byte, 01e0 and 01fe.
     */
    private void setTimer() {
        int fromCurrentHM = getFromCurrentH() * 60 + getFromCurrentM();
        int toCurrentHM = getToCurrentH() * 60 + getToCurrentM();

        // Four hex digits hold every minute of a day, since 23:59 is 1439, or 59f.
        String fromTime = String.format("%04x", fromCurrentHM);
        String toTime = String.format("%04x", toCurrentHM);

        StringBuffer sbSchedule = new StringBuffer();
        if((int) btnCreateScheduleOn.getTag() == SWITCH_ON) {
            sbSchedule.append("01");
        }else {
            sbSchedule.append("00");
        }
        sbSchedule.append(String.format("%02x", ScheduleHelper.getInstance().getDecimalWeek(getSelectedWeekDays())));
        sbSchedule.append(fromTime);
        sbSchedule.append(toTime);

        String schedule = sbSchedule.toString();

        // The overlap checks compare these bounds, not the hex string; the end call also gets the
        // over-one-day flag.
        int fromDpsTime = DeviceHelper.getInstance().getCurrentFromTime(getFromCurrentH(), getFromCurrentM());
        int toDpsTime = DeviceHelper.getInstance().getCurrentToTime(isOverOneDay(), getToCurrentH(), getToCurrentM());

        doUpdateSchduleCheck(schedule, fromDpsTime, toDpsTime);
    }

    private List<Integer> getSelectedWeekDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    /**
     * Starts the editor; updateTime must be the exact entry string held in the device's random
     * list, since it is matched and removed by equality.
     */
    public static void toScheduleRandomUpdateActivity(Activity context, String deviceId, String updateTime) {
        Intent intent = new Intent(context, ScheduleRandomUpdateActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_UPDATE_TIME", updateTime);
        context.startActivity(intent);
    }

    /**
     * Rebuilds the conflict state on each save: the lists and the countdown flag are cleared, then
     * the dps are reread from the SDK cache. The check therefore uses current device data, not
     * what was loaded when the screen opened.
     */
    private void doUpdateSchduleCheck(String newSchedule, int newSchStart, int newSchEnd) {
        mRandomConflictTimeList.clear();
        mCycleConflictTimeList.clear();
        mHaveCountDownConflict = false;

        int schStart = 0;
        int schEnd = 0;

        String tempSch = "";

        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
        if(null != deviceBean) {
            mDpsMap = deviceBean.getDps();
        }
        // initDeviceValue only reads a field when its dp exists, and leaves it empty or 0 otherwise.
        initDeviceValue();

        // A random entry conflicts when its time range intersects the new one and at least one day
        // index from 1 upward is 1 in both day lists; day field 00 uses the once list.
        if(mHaveRandomTime) {
            List<String> randomList = StringUtil.getStrList(mRandomTimeStr, 12);
            for(int i = 0; i < randomList.size(); i ++) {
                tempSch = randomList.get(i);
                // The entry being edited is skipped so it never conflicts with its own
                // replacement.
                if(tempSch.equals(mUpdateTime)) {
                    continue;
                }
                schStart = ScheduleHelper.getInstance().getFromTimeInt(tempSch);
                schEnd = ScheduleHelper.getInstance().getToTimeInt(tempSch);
                if(ScheduleHelper.getInstance().haveIntersection(schStart, schEnd, newSchStart, newSchEnd)) {
                    List<String> weekList = new ArrayList<>();
                    if(tempSch.substring(2, 4).equals("00")) {
                        weekList = ScheduleHelper.getInstance().getOnceWeekList();
                    }else {
                        weekList = ScheduleHelper.getInstance().getWeekList(tempSch.substring(2, 4));
                    }
                    List<String> newSchWeekList = new ArrayList<>();
                    if(newSchedule.substring(2, 4).equals("00")) {
                        newSchWeekList = ScheduleHelper.getInstance().getOnceWeekList();
                    }else {
                        newSchWeekList = ScheduleHelper.getInstance().getWeekList(newSchedule.substring(2, 4));
                    }

                    boolean haveConflict = false;
                    // Index 0 of the day lists is never compared.
                    for (int j = 1; j < weekList.size(); j ++) {
                        if(weekList.get(j).equals("1") && newSchWeekList.get(j).equals("1")) {
                            haveConflict = true;
                            break;
                        }
                    }

                    if(haveConflict) {
                        mRandomConflictTimeList.add(tempSch);
                    }
                }

            }
        }

        // Cycle entries are checked the same way, with one difference: when both the cycle entry
        // and the new entry have day field 00, a time overlap alone counts as a conflict.
        if(mHaveCycleTime) {

            List<String> cycleList = StringUtil.getStrList(mCycleTimeStr, 20);
            for(int i = 0; i < cycleList.size(); i ++) {
                tempSch = cycleList.get(i);
                schStart = ScheduleHelper.getInstance().getFromTimeInt(tempSch);
                schEnd = ScheduleHelper.getInstance().getToTimeInt(tempSch);
                if(ScheduleHelper.getInstance().haveIntersection(schStart, schEnd, newSchStart, newSchEnd)) {
                    if(tempSch.substring(2, 4).equals("00") && newSchedule.substring(2, 4).equals("00")) {
                        mCycleConflictTimeList.add(tempSch);
                    }else {
                        List<String> weekList = new ArrayList<>();
                        if(tempSch.substring(2, 4).equals("00")) {
                            weekList = ScheduleHelper.getInstance().getOnceWeekList();
                        }else {
                            weekList = ScheduleHelper.getInstance().getWeekList(tempSch.substring(2, 4));
                        }
                        List<String> newSchWeekList = new ArrayList<>();
                        if(newSchedule.substring(2, 4).equals("00")) {
                            newSchWeekList = ScheduleHelper.getInstance().getOnceWeekList();
                        }else {
                            newSchWeekList = ScheduleHelper.getInstance().getWeekList(newSchedule.substring(2, 4));
                        }

                        boolean haveConflict = false;
                        for (int j = 1; j < weekList.size(); j ++) {
                            if(weekList.get(j).equals("1") && newSchWeekList.get(j).equals("1")) {
                                haveConflict = true;
                                break;
                            }
                        }

                        if(haveConflict) {
                            mCycleConflictTimeList.add(tempSch);
                        }

                    }

                }
            }

        }

        // Converts now to seconds since midnight and adds the countdown; e.g. 10:00:00 with 3600
        // left spans 36000 to 39600.
        if(mCountDownTime > 0) {    //检测倒计时冲突

            int currentHour = DateUtil.getHour();
            int currentMinute = DateUtil.getMinute();
            int currentSecond = DateUtil.getSecond();
            int nowSecond = currentHour * 60 * 60 + currentMinute * 60 + currentSecond;
            int endTimestamp = nowSecond + mCountDownTime;
            // Multiplied by 60 to be compared with the second counts above.
            schStart = newSchStart * 60;
            schEnd = newSchEnd * 60;

            if(ScheduleHelper.getInstance().haveIntersection(nowSecond, endTimestamp, schStart, schEnd)) {
                // An overlapping one-time schedule conflicts outright; a repeating one conflicts
                // only if one of its days, from index 1, is also set in today's list.
                if(newSchedule.substring(2, 4).equals("00")) {
                    mHaveCountDownConflict = true;
                }else {
                    List<String> newSchWeekList = new ArrayList<>();
                    if(newSchedule.substring(2, 4).equals("00")) {
                        newSchWeekList = ScheduleHelper.getInstance().getOnceWeekList();
                    }else {
                        newSchWeekList = ScheduleHelper.getInstance().getWeekList(newSchedule.substring(2, 4));
                    }
                    List<String> todayWeekList = ScheduleHelper.getInstance().getTodayWeek();

                    boolean haveConflict = false;
                    for (int j = 1; j < newSchWeekList.size(); j ++) {
                        if(newSchWeekList.get(j).equals("1") && todayWeekList.get(j).equals("1")) {
                            haveConflict = true;
                            break;
                        }
                    }

                    if(haveConflict) {
                        mHaveCountDownConflict = true;
                    }
                }

            }
        }

        // The dialog lists random conflicts first, then cycle conflicts, with COUNTDOWN as a
        // marker entry last; nothing is written until the user confirms.
        if(mCycleConflictTimeList.size() > 0
                || mRandomConflictTimeList.size() > 0
                || mHaveCountDownConflict) {
            List<String> conflictList = new ArrayList<>();
            if(mRandomConflictTimeList.size() > 0) {
                for(int i = 0; i < mRandomConflictTimeList.size(); i ++) {
                    conflictList.add(mRandomConflictTimeList.get(i));
                }
            }
            if(mCycleConflictTimeList.size() > 0) {
                for(int i = 0; i < mCycleConflictTimeList.size(); i ++) {
                    conflictList.add(mCycleConflictTimeList.get(i));
                }
            }
            if(mHaveCountDownConflict) {
                conflictList.add("COUNTDOWN");
            }
            showConflictDialog(conflictList, newSchedule);
        }else {
            // Without conflicts only the random dp changes: every occurrence of the edited entry
            // is removed and the new one appended at the end, so the entry's position in the list
            // can change.
            mRandomTimeStr = mRandomTimeStr.replace(mUpdateTime, "");

            StringBuffer sbNewSch = new StringBuffer();
            sbNewSch.append(mRandomTimeStr).append(newSchedule);

            doSchedule(sbNewSch.toString());
        }
    }

    /**
     * The whole random list is encoded and sent under the random-time dp id, not just the changed
     * entry.
     */
    private void doSchedule(String schedule) {
        String key = DeviceHelper.getInstance().getRandomTime_id();

        mScheduleRandomPresenter.setDeviceSchedule(key, DeviceHelper.getInstance().base64Encode(schedule));
    }

    /**
     * Any earlier conflict dialog is dismissed first, so only one exists at a time.
     */
    private void showConflictDialog(List<String> list, String newSchedule) {
        hideConflictDialog();

        mConflictDialog = DialogNewStyleUtil.showRc(this,
                list,
                getResources().getString(R.string.timer_mutually_exclusive_tip),
                getResources().getString(R.string.cancel_upper_case),
                getResources().getString(R.string.confirm_upper_case),
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        // On confirm, conflicting entries are cut from both strings, the edited
                        // entry is replaced by the new one, the countdown is cleared if it
                        // overlapped, and both dps are sent together.
                        for(int i = 0; i < mCycleConflictTimeList.size(); i ++) {
                            mCycleTimeStr = mCycleTimeStr.replace(mCycleConflictTimeList.get(i), "");
                        }
                        for(int i = 0; i < mRandomConflictTimeList.size(); i ++) {
                            mRandomTimeStr = mRandomTimeStr.replace(mRandomConflictTimeList.get(i), "");
                        }

                        // The edited entry is removed after the conflicts, and the new entry is
                        // appended last.
                        mRandomTimeStr = mRandomTimeStr.replace(mUpdateTime, "");
                        mRandomTimeStr = mRandomTimeStr + newSchedule;

                        if(mHaveCountDownConflict) {
                            mScheduleRandomPresenter.setDeviceTimer(0);
                        }

                        // The cycle dp is sent even when no cycle entry changed, so both lists are
                        // written back whole in one map.
                        Map<String, Object> newMap = new HashMap<>();
                        newMap.put(DeviceHelper.getInstance().getRandomTime_id(), DeviceHelper.getInstance().base64Encode(mRandomTimeStr));
                        newMap.put(DeviceHelper.getInstance().getCycleTime_id(), DeviceHelper.getInstance().base64Encode(mCycleTimeStr));

                        mScheduleRandomPresenter.setDeviceSchedules(newMap);
                    }
                }
        );
    }

    /**
     * Does nothing when no dialog is shown; clearing the field lets the next show start fresh.
     */
    private void hideConflictDialog() {
        if(null != mConflictDialog) {
            mConflictDialog.dismiss();
            mConflictDialog = null;
        }
    }

    /**
     * The title reuses the mutual-exclusion text while tip carries the specific message; the
     * button's listener does nothing.
     */
    private void showErrorTip(String tip) {
        hideErrorTipDialog();

        mErrorTipDialog = DialogNewStyleUtil.showSingleBtnDialog(this,
                getResources().getString(R.string.timer_mutually_exclusive_tip),
                tip,
                R.string.confirm,
                false,
                new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {

                    }
                }
        );
    }

    private void hideErrorTipDialog() {
        if(null != mErrorTipDialog) {
            mErrorTipDialog.dismiss();
            mErrorTipDialog = null;
        }
    }
}

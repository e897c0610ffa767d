/*
 * An Android screen for editing one existing lamp timer. It reads a device id, a schedule type and
 * a JSON-encoded Timer from the launching Intent, and preloads the on/off buttons, the hour and
 * minute wheels and the weekday picker from that timer. When the title bar's right action fires,
 * it builds a task JSON and hands it to the presenter. onCreate binds the views, then runs
 * initView and initData in that order, because setTimerSelected overwrites the defaults initView
 * sets. The chosen on/off state lives in the tag of btnCreateScheduleOn, and the presenter reports
 * back through the two notify callbacks.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.tuya.device.presenter.IScheduleActionUpdatePresenter;
import com.dorbevo.home.tuya.device.presenter.ScheduleActionUpdatePresenterImpl;
import com.dorbevo.home.tuya.device.view.ISheduleActionUpdateView;
import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.calverex.smart.sdk.bean.Timer;
import com.braderix.mergelib.wheelview.listener.OnItemSelectedListener;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.List;
import java.util.Map;

public class LampScheduleActionUpdateActivity extends ThemeBaseActivity implements ISheduleActionUpdateView, TitleBarView.TitleBarEventsListenter {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.btnCreateScheduleOn)
    TextView btnCreateScheduleOn;
    @BindView(R.id.btnCreateScheduleOff)
    TextView btnCreateScheduleOff;
    @BindView(R.id.wheelStartHour)
    WheelView wheelStartHour;
    @BindView(R.id.wheelStartMinutes)
    WheelView wheelStartMinutes;
    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;
    @BindView(R.id.tvFromLabel)
    TextView tvFromLabel;
    @BindView(R.id.tvDay)
    TextView tvDay;

    /**
     * Created in initData only after the intent check passes; doSchedule depends on it being set.
     */
    private IScheduleActionUpdatePresenter mScheduleActionUpdatePresenter;

    private String mDeviceId;
    private String mScheduleType;
    private HourWheelAdapter mHourWheelAdapter;
    private MinutesWheelAdapter mMinutesWheelAdapter;
    /**
     * Parsed by Gson from the "timer" extra, so it is null when that extra is absent. It supplies
     * the timer id for doSchedule and the initial state for setTimerSelected.
     */
    private Timer mTimer;

    /**
     * The two values stored in btnCreateScheduleOn's tag; doSchedule compares the tag against
     * SWITCH_ON to decide the boolean it sends.
     */
    public static final int SWITCH_ON = 1;
    public static final int SWITCH_OFF = 0;

    private void beforeSetContent() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setTransparentForWindow(this);
    }

    public void setTransparentForWindow(Activity activity) {
        // A colour of 0 is fully transparent in ARGB, so content laid out under the status bar
        // shows through it.
        activity.getWindow().setStatusBarColor(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.theme_black_bg)
                .init();
        setContentView(R.layout.activity_lamp_schedule_action);
        // Must follow setContentView so the annotated fields resolve against the inflated layout;
        // initView would otherwise dereference null views.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        titlebar.setTitleBarEventsListenter(this);
        setupSwitchBtn();
        setupFromAndToTime();
    }

    private void initData() {
        // Without an intent there are no extras to read, so the screen closes before touching the
        // presenter or the timer.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mScheduleType = getCurrentIntent().getStringExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE");
        String schedule = getCurrentIntent().getStringExtra("timer");
        mTimer = new Gson().fromJson(schedule, Timer.class);
        mScheduleActionUpdatePresenter = new ScheduleActionUpdatePresenterImpl(this);
        setTimerSelected();
    }

    private void setupSwitchBtn() {
        // The tag is set before any click can happen, so the int cast in doSchedule never meets a
        // null tag; the default state is on.
        btnCreateScheduleOn.setTag(SWITCH_ON);
        switchBtnOnAndOff(true);
    }

    /**
     * Changes only colours and backgrounds: true gives On a blue background with white text and
     * Off a white one, false swaps them. Callers must update the tag themselves.
     */
    private void switchBtnOnAndOff(boolean onOff) {
        if (onOff) {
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

    private void setupFromAndToTime() {
        mHourWheelAdapter = new HourWheelAdapter();
        mMinutesWheelAdapter = new MinutesWheelAdapter();
        wheelStartHour.setAdapter(mHourWheelAdapter);
        // Both wheels start at their first item; setTimerSelected later moves them to the timer's
        // stored time.
        wheelStartHour.setCurrentItem(0);
        wheelStartMinutes.setAdapter(mMinutesWheelAdapter);
        wheelStartMinutes.setCurrentItem(0);

        // label heights follow the wheel item height once it is laid out
        wheelStartHour.post(new Runnable() {
            @Override
            public void run() {
                updateFromAndToView();
            }
        });
        // Selection events are ignored; doSchedule reads each wheel's current item on demand
        // instead.
        wheelStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });

        wheelStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
    }

    private void updateFromAndToView() {
        DorbevoLog.debug("-->> debug updateFromAndToView height=" + wheelStartHour.getItemHeight());

        // Item height is only known after layout, which is why this runs from a posted Runnable.
        // The float is truncated and 2 is added, so a height of 40.6 gives 42.
        int height = (int) wheelStartHour.getItemHeight() + 2;

        ViewGroup.LayoutParams params1 = tvFromLabel.getLayoutParams();
        params1.height = height;
        tvFromLabel.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = tvFromLabel.getLayoutParams();
        params2.height = height;
        tvFromLabel.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = tvDay.getLayoutParams();
        params3.height = height;
        tvDay.setLayoutParams(params3);
    }

    @OnClick({R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff})
    public void onViewClick(View v) {
        int id = v.getId();
        // Each button selects its own state, so tapping the already-selected button keeps it.
        if (id == R.id.btnCreateScheduleOn) {
            selectSwitchBtn(true);
        } else if (id == R.id.btnCreateScheduleOff) {
            selectSwitchBtn(false);
        }
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void textEvent() {

    }

    @Override
    public void rightEvent() {
        doSchedule();
    }

    private void doSchedule() {
        int hour = getCurrentH();
        int minute = getCurrentM();
        // With hour 21 and minute 30 this yields "21:30".
        String time = hour + ":" + minute;
        String loops = ScheduleHelper.getInstance().getLooper(getSelectedWeekDays());
        // The tag holds an Integer written by setupSwitchBtn, selectSwitchBtn or setTimerSelected,
        // and it is unboxed here.
        boolean on = (int) btnCreateScheduleOn.getTag() == SWITCH_ON;
        String stropt = on?"true":"false";
        String data = " [{\"time\":\"%s\",\"dps\":{\"%s\":%s}}]";
        // For 21:30 and on, this produces a single-element array holding
        // {"time":"21:30","dps":{"<led id>":true}}. The key comes from PowerStripHelper, and the
        // value is an unquoted JSON boolean.
        String scheduleJson = String.format(data, time, PowerStripHelper.getInstance().getSwitch_led_id(), stropt);

        // The outcome arrives through notifyUpdateTimerWithTaskSuccess or
        // notifyUpdateTimerWithTaskFail rather than as a return value.
        mScheduleActionUpdatePresenter.updateTimerWithTask(mDeviceId, loops, mDeviceId, mTimer.getTimerId(), scheduleJson);
    }

    /**
     * Returns 0 while the wheel or adapter is unset; otherwise it maps the wheel's current index
     * to the adapter's value.
     */
    private int getCurrentH() {
        int h = 0;
        if (wheelStartHour == null || mHourWheelAdapter == null) {
            return h;
        }
        h = mHourWheelAdapter.getValue(wheelStartHour.getCurrentItem());
        return h;
    }

    private int getCurrentM() {
        int m = 0;
        if (wheelStartMinutes == null || mMinutesWheelAdapter == null) {
            return m;
        }
        m = mMinutesWheelAdapter.getValue(wheelStartMinutes.getCurrentItem());
        return m;
    }

    private List<Integer> getSelectedWeekDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    /**
     * Selects on or off. The state lives in the tag of btnCreateScheduleOn.
     */
    private void selectSwitchBtn(boolean on) {
        // Tag and colours are updated together, so the state doSchedule sends matches what the
        // user sees.
        btnCreateScheduleOn.setTag(on ? SWITCH_ON : SWITCH_OFF);
        switchBtnOnAndOff(on);
    }

    @Override
    public void notifyUpdateTimerWithTaskSuccess() {
        // Reopens the schedule list for the same device id and schedule type, then closes this
        // editor.
        LampScheduleActivity.toLampScheduleActivity(LampScheduleActionUpdateActivity.this, mDeviceId, mScheduleType);
        finish();
    }

    @Override
    public void notifyUpdateTimerWithTaskFail(String errorCode, String errorMsg) {
        // Only the message text is shown to the user, as a toast.
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    /**
     * The keys here must match those read in initData. scheduleJson must be a Gson form of Timer,
     * because initData parses it back with Gson.
     */
    public static void toScheduleActionUpdateActivity(Context context, String deviceId, String scheduleJson, String scheduleLampType) {
        Intent intent = new Intent(context, LampScheduleActionUpdateActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("timer", scheduleJson);
        intent.putExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE", scheduleLampType);
        context.startActivity(intent);
    }

    /**
     * Any exception stops the remaining steps and is only logged, while the steps already done
     * stay applied. For example, a null dps entry fails when unboxed, and a malformed time fails
     * when parsed.
     */
    public void setTimerSelected() {
        if (mTimer != null) {
            try {
                // update switch on/off
                Map<String, Object> values = ScheduleHelper.getInstance().convertDps(mTimer.getValue());
                if (values != null && values.size() > 0) {
                    boolean on = (boolean) values.get(mTimer.getDpId());
                    if (on) {
                        btnCreateScheduleOn.setTag(SWITCH_ON);
                    } else {
                        btnCreateScheduleOn.setTag(SWITCH_OFF);
                    }
                    switchBtnOnAndOff(on);
                }
                // update the time wheels from "HH:mm"
                String authTime = mTimer.getTime();
                // A time of "07:45" gives hour 7 and minutes 45, which are used directly as wheel
                // item indices.
                String[] time = authTime.split(":");
                int hour = Integer.parseInt(time[0]);
                int minutes = Integer.parseInt(time[1]);
                wheelStartHour.setCurrentItem(hour);
                wheelStartMinutes.setCurrentItem(minutes);
                //update the loops
                swvCreateSchedule.setActionTimerSelectedDays(mTimer.getLoops());
            } catch(Exception e) {
                DorbevoLog.error("-->> debug " + e.getMessage());
            }
        }
    }
}

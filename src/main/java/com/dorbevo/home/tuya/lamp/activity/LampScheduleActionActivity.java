/*
 * Creates an on/off timer action for a lamp. The user picks an hour and minute on two wheels,
 * weekdays in a week selector, and on or off with two toggle-style buttons, then taps the title
 * bar's right icon. The time is joined as hour:minute, the weekdays become a loop string, and the
 * choice becomes a switch data point set to true or false; all go to the presenter. On success the
 * screen opens LampScheduleActivity for the same device and type and closes. On failure it toasts
 * the error and re-enables the save icon.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.tuya.lamp.presenter.ILampScheduleActionPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampScheduleActionPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampSheduleActionView;
import com.dorbevo.home.tuya.widget.DateUtil;
import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.braderix.mergelib.wheelview.listener.OnItemSelectedListener;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LampScheduleActionActivity extends ThemeBaseActivity implements ILampSheduleActionView, TitleBarView.TitleBarEventsListenter {
    /**
     * Tag values for btnCreateScheduleOn; doDeviceSchedule compares only against SWITCH_ON, so any
     * other value means off.
     */
    public static final int SWITCH_ON = 1;
    public static final int SWITCH_OFF = 0;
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
    private String mDeviceId;
    private String mScheduleType;
    private ILampScheduleActionPresenter mPresenter;
    private HourWheelAdapter mHourWheelAdapter;
    private MinutesWheelAdapter mMinutesWheelAdapter;
    /**
     * Time of the last accepted save tap. It is static, so every instance of this screen shares
     * it, and it is reset to 0 on resume and on failure so the next tap is accepted at once.
     */
    private static long lastClickTime = 0L;
    /**
     * Minimum gap in milliseconds between two accepted save taps.
     */
    private int CLICK_TIME = 3000;

    private void beforeSetContent() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setTransparentForWindow(this);
    }

    private void doDeviceSchedule(String pTime, String pLoops) {
        Map<String, Object> functions = new HashMap<>();
        // The tag must already hold an Integer, which setupSwitchBtn sets during initView;
        // unboxing a null tag would throw.
        if (((Integer) btnCreateScheduleOn.getTag()) == SWITCH_ON) {
            functions.put(PowerStripHelper.getInstance().getSwitch_led_id(), true);
        } else {
            functions.put(PowerStripHelper.getInstance().getSwitch_led_id(), false);
        }
        // The device id is passed for both of the first two arguments.
        mPresenter.setScheduleAtion(mDeviceId, mDeviceId, pLoops, functions, pTime);
    }

    private void doSchedule() {
        // Hour and minute are joined without zero padding, so 7 and 5 give "7:5".
        doDeviceSchedule(getCurrentH() + ":" + getCurrentM(), ScheduleHelper.getInstance().getLooper(getSelectedWeekDays()));
    }

    private int getCurrentH() {
        // Falls back to 0 when the wheel or adapter is not yet set up or has been unbound.
        if (wheelStartHour == null || mHourWheelAdapter == null) {
            return 0;
        }
        // The wheel reports a position, and the adapter maps it to the hour value shown there.
        return mHourWheelAdapter.getValue(wheelStartHour.getCurrentItem());
    }

    private int getCurrentM() {
        if (wheelStartMinutes == null || mMinutesWheelAdapter == null) {
            return 0;
        }
        return mMinutesWheelAdapter.getValue(wheelStartMinutes.getCurrentItem());
    }

    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
            return;
        }

        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mScheduleType = getCurrentIntent().getStringExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE");
        // Runs after initView in onCreate, so the views are already set up when the intent extras
        // are read.
        mPresenter = new LampScheduleActionPresenterImpl(this);
    }

    private void initView() {
        titlebar.setTitleBarEventsListenter(this);
        setupSwitchBtn();
        setupFromAndToTime();
    }

    private void setupFromAndToTime() {
        mHourWheelAdapter = new HourWheelAdapter();
        mMinutesWheelAdapter = new MinutesWheelAdapter();

        wheelStartHour.setAdapter(mHourWheelAdapter);
        // The wheels start at the current hour and minute, used directly as item positions.
        wheelStartHour.setCurrentItem(DateUtil.getHour());
        wheelStartMinutes.setAdapter(mMinutesWheelAdapter);
        wheelStartMinutes.setCurrentItem(DateUtil.getMinute());

        // Item height is only known after layout, so the label resize is posted to run later on
        // the UI thread instead of now.
        wheelStartHour.post(new Runnable() {
            @Override
            public void run() {
                updateFromAndToView();
            }
        });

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

    private void setupSwitchBtn() {
        // Starts in the on state.
        btnCreateScheduleOn.setTag(SWITCH_ON);//1 on
        switchBtnOnAndOff(true);
    }

    /**
     * Only colors and backgrounds change here; the tag that doDeviceSchedule reads is set by the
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

    public static void toLampScheduleActionActivity(Context context, String deviceId, String scheduleType) {
        Intent intent = new Intent(context, LampScheduleActionActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE", scheduleType);
        context.startActivity(intent);
    }

    /**
     * Selects on or off. The state lives in the tag of btnCreateScheduleOn.
     */
    private void selectSwitchBtn(boolean on) {
        btnCreateScheduleOn.setTag(on ? SWITCH_ON : SWITCH_OFF);
        switchBtnOnAndOff(on);
    }

    private void updateFromAndToView() {
        DorbevoLog.debug("-->>  updateFromAndToView height=" + wheelStartHour.getItemHeight());
        // The labels are made 2 pixels taller than one wheel row, so a 48-pixel row gives 50-pixel
        // labels.
        int labelHeight = (int) wheelStartHour.getItemHeight() + 2;
        ViewGroup.LayoutParams flp = tvFromLabel.getLayoutParams();
        flp.height = (int) wheelStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(flp);
        flp = tvFromLabel.getLayoutParams();
        flp.height = labelHeight;
        tvFromLabel.setLayoutParams(flp);

        flp = tvDay.getLayoutParams();
        flp.height = labelHeight;
        tvDay.setLayoutParams(flp);
    }

    @Override
    public void notifyScheduleActionFail(String error) {
        // Clearing the last tap time lets the user retry at once instead of waiting out
        // CLICK_TIME.
        lastClickTime = 0L;
        titlebar.setIvRightEnabled(true);
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void notifyScheduleAtionSuccess() {
        titlebar.setIvRightEnabled(true);
        // The next screen gets the same device id and schedule type this one was started with.
        LampScheduleActivity.toLampScheduleActivity(LampScheduleActionActivity.this, mDeviceId, mScheduleType);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.theme_black_bg).init();
        setContentView(R.layout.activity_lamp_schedule_action);
        ButterKnife.bind(this);
        // initView must run before any save tap, since doDeviceSchedule reads the tag it sets.
        initView();
        initData();
    }

    @Override
    public void onNewIntent(Intent pIntent) {
        super.onNewIntent(pIntent);

        // A relaunch reuses this screen and only swaps the device id and schedule type; the
        // wheels, weekdays and on/off choice keep their values.
        mDeviceId = pIntent.getStringExtra("INTENT_KEY_DEVICE_ID");
        mScheduleType = pIntent.getStringExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen drops any pending tap throttle and re-enables the save icon.
        lastClickTime = 0L;
        titlebar.setIvRightEnabled(true);
    }

    @OnClick({R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCreateScheduleOn) {
            selectSwitchBtn(true);
        } else if (id == R.id.btnCreateScheduleOff) {
            selectSwitchBtn(false);
        }
    }

    @Override
    public void textEvent() {
    }

    @Override
    public void rightEvent() {
        long currentTime = System.currentTimeMillis();
        // A tap within 3000 ms of the last accepted one, for example at 2500 ms, is dropped and
        // the right icon disabled. It is enabled again by the next accepted tap, by onResume or by
        // a presenter callback.
        if (currentTime - lastClickTime < CLICK_TIME) {
            titlebar.setIvRightEnabled(false);
            return;
        }
        lastClickTime = currentTime;
        titlebar.setIvRightEnabled(true);
        doSchedule();
    }

    private List<Integer> getSelectedWeekDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setTransparentForWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}

/*
 * Lets the user pick an hour, a minute, weekdays and an on or off state for one device data point,
 * then sends that choice to IScheduleActionPresenter as a new timer or as an update to an existing
 * one. The caller picks the mode through the operate code in the launch intent, and may pass an
 * existing timer as JSON. onCreate builds the views first, with the wheels at the current time and
 * the state on, and then initData replaces them with the timer's values when one was passed. The
 * finish button builds the time, loop and dps values from the views and calls the presenter. The
 * presenter reports back through the ISheduleActionView callbacks, which open the matching
 * schedule list on success or show a toast on failure.
 */
package com.dorbevo.home.tuya.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.ScheduleOperateTypeEnum;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.tuya.device.presenter.IScheduleActionPresenter;
import com.dorbevo.home.tuya.device.presenter.ScheduleActionPresenterImpl;
import com.dorbevo.home.tuya.device.view.ISheduleActionView;
import com.dorbevo.home.tuya.powerStrip.activity.PowerStripScheduleActivity;
import com.dorbevo.home.tuya.widget.DateUtil;
import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
import com.calverex.smart.sdk.bean.Timer;
import com.braderix.mergelib.wheelview.listener.OnItemSelectedListener;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleActionActivity extends ThemeBaseActivity implements ISheduleActionView {
    /**
     * These values are stored as the tag of btnCreateScheduleOn, and the add and update paths
     * compare that tag against SWITCH_ON.
     */
    public static final int SWITCH_ON = 1;
    public static final int SWITCH_OFF = 0;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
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
     * Stays null when the intent carries no timer JSON, because Gson returns null for a null
     * string; the update path reads its timer id.
     */
    private Timer mTimer;
    private String mDeviceId;
    private String mDpId;

    private HourWheelAdapter mHourWheelAdapter;
    private MinutesWheelAdapter mMinutesWheelAdapter;
    /**
     * Holds a ScheduleOperateTypeEnum code; it defaults to 0 when the extra is missing.
     */
    private int mScheduleOperate;
    private IScheduleActionPresenter mScheduleActionPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView so the ids resolve, and initView must run
        // before initData so that setTimerSelected can overwrite the default wheel positions and
        // state.
        setContentView(R.layout.activity_schedule_action);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // With no intent there is no device to schedule, so the screen closes at once.
        if(getCurrentIntent() == null) {
            finish();
            return;
        }

        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mDpId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        String timer = getCurrentIntent().getStringExtra("INTENT_KEY_PARAM_1");
        mTimer = new Gson().fromJson(timer, Timer.class);
        mScheduleOperate = getCurrentIntent().getIntExtra("INTENT_KEY_SCHEDULE_OPERATE", 0);
        mScheduleActionPresenter = new ScheduleActionPresenterImpl(this);
        setTimerSelected();
    }

    private void initView() {
        tvTitle.setText(R.string.normal_timer);
        ivRight.setImageResource(R.drawable.menu_bar_finish_black);
        setupSwitchBtn();
        setupFromAndToTime();
    }

    /**
     * This refreshes the fields from getCurrentIntent() but does not call setTimerSelected, so the
     * wheels, weekdays and on/off buttons keep their earlier values.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mDpId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        String timer = getCurrentIntent().getStringExtra("INTENT_KEY_PARAM_1");
        mTimer = new Gson().fromJson(timer, Timer.class);
        mScheduleOperate = getCurrentIntent().getIntExtra("INTENT_KEY_SCHEDULE_OPERATE", 0);
    }

    private void setupFromAndToTime() {
        mHourWheelAdapter = new HourWheelAdapter();
        mMinutesWheelAdapter = new MinutesWheelAdapter();

        wheelStartHour.setAdapter(mHourWheelAdapter);
        // The wheel index is set from the current clock time; the saved time is read back later
        // through the adapters' getValue.
        wheelStartHour.setCurrentItem(DateUtil.getHour());

        wheelStartMinutes.setAdapter(mMinutesWheelAdapter);
        wheelStartMinutes.setCurrentItem(DateUtil.getMinute());

        // The post delays the call until after layout, so the wheel's item height is known when
        // the labels are sized.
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
        // The on/off state lives only in this button's tag, as SWITCH_ON or SWITCH_OFF.
        // addTimerSchedule and updateTimerSchedule cast it to int, so it must be set before any
        // click.
        btnCreateScheduleOn.setTag(SWITCH_ON);
        switchBtnOnAndOff(true);
    }

    /**
     * Only repaints the two buttons as a pair, the chosen one blue and the other white; the stored
     * state is changed by its callers through the tag.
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

    /**
     * ButterKnife's generated binding routes all four clicks here; ivLeft has no field and exists
     * only as a click target.
     */
    @OnClick({R.id.ivRight, R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff, R.id.ivLeft})
    public void onViewClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.ivLeft) {
            finish();
        } else if(viewId == R.id.ivRight) {
            doSchedule();
        } else if(viewId == R.id.btnCreateScheduleOn) {
            selectSwitchBtn(true);
        } else if(viewId == R.id.btnCreateScheduleOff) {
            selectSwitchBtn(false);
        }
    }

    /**
     * Starts the screen without a timer, so the wheels keep the current time and the state stays
     * on; it fits the add operate codes.
     */
    public static void toScheduleSelectActivity(Context context, String deviceId, String dpId, int scheduleOperate) {
        Intent intent = new Intent(context, ScheduleActionActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        intent.putExtra("INTENT_KEY_SCHEDULE_OPERATE", scheduleOperate);
        context.startActivity(intent);
    }

    /**
     * The timer argument is the JSON of a Timer, which initData parses; an update operate code
     * needs this overload because updateTimerSchedule uses the parsed timer's id.
     */
    public static void toScheduleSelectActivity(Context context, String deviceId, String dpId, String timer, int scheduleOperate) {
        Intent intent = new Intent(context, ScheduleActionActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        intent.putExtra("INTENT_KEY_PARAM_1", timer);
        intent.putExtra("INTENT_KEY_SCHEDULE_OPERATE", scheduleOperate);
        context.startActivity(intent);
    }

    /**
     * Selects on or off. The state lives in the tag of btnCreateScheduleOn.
     */
    private void selectSwitchBtn(boolean on) {
        btnCreateScheduleOn.setTag(on ? SWITCH_ON : SWITCH_OFF);
        switchBtnOnAndOff(on);
    }

    /**
     * Sets the label heights to one wheel row plus 2 px so the labels line up with the rows; for
     * example, an item height of 48.6 gives 48 + 2 = 50.
     */
    private void updateFromAndToView() {
        DorbevoLog.debug("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelStartHour.getItemHeight());
        final int addHeight = 2;
        ViewGroup.LayoutParams lp = tvFromLabel.getLayoutParams();
        lp.height = (int) wheelStartHour.getItemHeight() + addHeight;
        tvFromLabel.setLayoutParams(lp);
        lp = tvFromLabel.getLayoutParams();
        lp.height = (int) wheelStartHour.getItemHeight() + addHeight;
        tvFromLabel.setLayoutParams(lp);

        lp = tvDay.getLayoutParams();
        lp.height = (int) wheelStartHour.getItemHeight() + addHeight;
        tvDay.setLayoutParams(lp);
    }

    private List<Integer> getSelectedWeekDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void notifyScheduleAtionSuccess() {
        // The presenter may call back after the screen is gone, so callbacks on a destroyed
        // activity do nothing.
        if(isDestroyed()) {
            return;
        }

        // Only plug and power strip adds open a schedule list; any other add code, such as a group
        // add, only closes this screen.
        if(mScheduleOperate == ScheduleOperateTypeEnum.PLUG_TIMER_ADD.code) {
            DeviceScheduleActivity.toDeviceScheduleActivity(this, mDeviceId, false);
        } else if(mScheduleOperate == ScheduleOperateTypeEnum.POWER_STRIP_TIMER_ADD.code) {
            PowerStripScheduleActivity.toPowerStripScheduleActivity(this, mDeviceId, mDpId, "", false);
        }
        finish();
    }

    @Override
    public void notifyScheduleActionFail(String errorMsg) {
        if(isDestroyed()) {
            return;
        }

        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void notifyUpdateTimerWithTaskSuccess() {
        if(isDestroyed()) {
            return;
        }

        // As with adds, only plug and power strip updates open their list before this screen
        // closes.
        if(mScheduleOperate == ScheduleOperateTypeEnum.PLUG_TIMER_UPDATE.code) {
            DeviceScheduleActivity.toDeviceScheduleActivity(this, mDeviceId, false);
        } else if(mScheduleOperate == ScheduleOperateTypeEnum.POWER_STRIP_TIMER_UPDATE.code) {
            PowerStripScheduleActivity.toPowerStripScheduleActivity(this, mDeviceId, mDpId, "", false);
        }

        finish();
    }

    @Override
    public void notifyUpdateTimerWithTaskFail(String timerId, String errorMsg) {
        if(isDestroyed()) {
            return;
        }

        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    /**
     * Loads a passed timer into the views; when mTimer is null, the defaults set by initView stay
     * in place.
     */
    public void setTimerSelected() {
        if (mTimer != null) {
            try {
                Map<String, Object> map = ScheduleHelper.getInstance().convertDps(mTimer.getValue());
                if (map != null && map.size() > 0) {
                    // The dps map is keyed by data point id, and the value under the timer's own
                    // dp id gives the on or off state.
                    Boolean isOpen = (Boolean) map.get(mTimer.getDpId());
                    if (isOpen) {
                        btnCreateScheduleOn.setTag(SWITCH_ON);
                    } else {
                        btnCreateScheduleOn.setTag(SWITCH_OFF);
                    }
                    switchBtnOnAndOff(isOpen);
                }

                // Expects an "H:M" string; for example "07:30" gives 7 and 30, which are used as
                // wheel indices. A parse error falls through to the catch and is only logged.
                String[] time = mTimer.getTime().split(":");
                wheelStartHour.setCurrentItem(Integer.parseInt(time[0]));
                wheelStartMinutes.setCurrentItem(Integer.parseInt(time[1]));
                swvCreateSchedule.setActionTimerSelectedDays(mTimer.getLoops());
            } catch (Exception e) {
                DorbevoLog.error("----->>> e " + e.getMessage());
            }
        }
    }

    /**
     * Returns 0 when the views or adapters are not set; otherwise the adapter maps the wheel index
     * to the hour value.
     */
    private int getCurrentH() {
        if(wheelStartHour == null || mHourWheelAdapter == null) {
            return 0;
        }
        return mHourWheelAdapter.getValue(wheelStartHour.getCurrentItem());
    }

    private int getCurrentM() {
        if(wheelStartMinutes == null || mMinutesWheelAdapter == null) {
            return 0;
        }
        return mMinutesWheelAdapter.getValue(wheelStartMinutes.getCurrentItem());
    }

    /**
     * Only the three add codes create a timer; every other code, including the default 0, goes to
     * the update path.
     */
    private void doSchedule() {
        if(mScheduleOperate == ScheduleOperateTypeEnum.PLUG_TIMER_ADD.code || mScheduleOperate == ScheduleOperateTypeEnum.GROUP_TIMER_ADD.code || mScheduleOperate == ScheduleOperateTypeEnum.POWER_STRIP_TIMER_ADD.code) {
            addTimerSchedule();
        } else {
            updateTimerSchedule();
        }
    }

    private void addTimerSchedule() {
        // No zero padding is added here, so hour 9 and minute 5 give "9:5".
        String time = getCurrentH() + ":" + getCurrentM();
        // ScheduleHelper turns the ticked weekdays into the loop string that the presenter
        // expects.
        String loops = ScheduleHelper.getInstance().getLooper(getSelectedWeekDays());
        Map<String, Object> dps = new HashMap<>();
        // The tag is an Integer set by setupSwitchBtn or selectSwitchBtn, so the cast unboxes it.
        if ((int) btnCreateScheduleOn.getTag() == SWITCH_ON) {
            dps.put(mDpId, true);
        } else {
            dps.put(mDpId, false);
        }
        // For a power strip, the first argument is a name built by PowerStripHelper from the
        // device and dp id; every other add passes the device id in both places.
        if(mScheduleOperate == ScheduleOperateTypeEnum.POWER_STRIP_TIMER_ADD.code) {
            mScheduleActionPresenter.setScheduleAtion(PowerStripHelper.getInstance().convertPowerStripTaskTimeName(mDeviceId, mDpId), mDeviceId, loops, dps, time);
        } else {
            mScheduleActionPresenter.setScheduleAtion(mDeviceId, mDeviceId, loops, dps, time);
        }
    }

    private void updateTimerSchedule() {
        String time = getCurrentH() + ":" + getCurrentM();
        String loops = ScheduleHelper.getInstance().getLooper(getSelectedWeekDays());
        String onOff;
        if ((int) btnCreateScheduleOn.getTag() == SWITCH_ON) {
            onOff = "true";
        } else {
            onOff = "false";
        }
        // Builds the task JSON by hand; for example, time "7:30", dp "1" and on give `
        // [{"time":"7:30","dps":{"1":true}}]`, and onOff is left unquoted so that it stays a JSON
        // boolean.
        String task = String.format(" [{\"time\":\"%s\",\"dps\":{\"%s\":%s}}]", time, mDpId, onOff);
        mScheduleActionPresenter.updateTimerWithTask(mDeviceId, loops, mDeviceId, mTimer.getTimerId(), task);
    }
}

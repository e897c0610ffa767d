/*
 * Provides the screen that creates or edits one wake-up or sleep schedule for a lamp, addressed
 * either by device id or by group id. onCreate sets up the hour and minute wheels at the phone's
 * current time, then reads the intent extras, fills the fields from an existing entry when
 * editing, and creates the presenter. A tap on the title bar's right action checks the chosen
 * time, then builds an entry string from weekdays, hour, minute, fade-in, switch, turn-off and
 * reserve pieces. It merges that entry into the schedule list read from the SDK's cached data
 * points and hands the result to the presenter, which answers through notifyScheduleSuccess or
 * notifyScheduleFail. Fade-in and turn-off durations are picked in FadeInBeforeActivity and come
 * back through onActivityResult.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.tuya.group.helper.GroupHelper;
import com.dorbevo.home.tuya.lamp.presenter.ILampScheduleWakeUpPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampScheduleWakeUpPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampScheduleWakeupView;
import com.dorbevo.home.tuya.widget.ConstantValue;
import com.dorbevo.home.tuya.widget.DateUtil;
import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.braderix.appcore.utils.Util;
import com.braderix.mergelib.wheelview.listener.OnItemSelectedListener;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.Calendar;
import java.util.List;

public class LampWakeupScheduleActivity extends ThemeBaseActivity implements ILampScheduleWakeupView, TitleBarView.TitleBarEventsListenter {


    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.wheelStartHour)
    WheelView wheelStartHour;
    @BindView(R.id.wheelStartMinutes)
    WheelView wheelStartMinutes;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;
    @BindView(R.id.containerTurnOff)
    View containerTurnOff;
    @BindView(R.id.tvTopDes)
    TextView tvTopDes;
    @BindView(R.id.tvFromLabel)
    TextView tvFromLabel;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvScheduleInfo)
    TextView tvScheduleInfo;
    @BindView(R.id.tvFedeInTime)
    TextView tvFedeInTime;
    @BindView(R.id.tvTurnOffTime)
    TextView tvTurnOffTime;

    private HourWheelAdapter mHourWheelAdapter;
    private MinutesWheelAdapter mMinutesWheelAdapter;
    private AlertDialog mCheckDialog;

    /**
     * Created at the end of initData with either the group id or the device id, and used by both
     * schedule builders to send the final value.
     */
    private ILampScheduleWakeUpPresenter mPresenter;
    private String mDeviceId;
    private long mGroupId;
    /**
     * 0 means add and 1 means edit; doSchedule and setUi ignore any other value.
     */
    private int mOperateType;
    /**
     * 1 means wake-up and 2 means sleep; getDpValue and getDpId treat every value other than 1 as
     * sleep.
     */
    private int mScheduleType;
    /**
     * The existing entry being edited. setUi needs at least 15 characters and reads the weekdays
     * at 0-2, the hour at 2-4, the minute at 4-6, the fade-in at 6 and the turn-off at 8.
     */
    private String mscheduleUpdateStr;
    /**
     * Index of the entry to replace when editing. Its default is -1 from initData but 0 from
     * onNewIntent.
     */
    private int mPosition;
    private String mScheduleWakeupHex;// 缓存的唤醒定时hex值
    private String mScheduleSleepHex;// 缓存的睡眠定时hex值

    /**
     * Fade-in length in minutes. It is sent with the entry and is also added to the phone time in
     * isValidTime.
     */
    private int mFedeInTime;
    private final int FEDE_IN_TIME_DEFALUAT_VALUE = 5;
    public final static int SWITCH_ON = 1;
    public final static int SWITCH_OFF = 0;

    private int mTurnOffTime;// 关闭灯的时间
    private final int TURN_OFF_TIME_DEFALUAT_VALUE = 5;// 关闭默认时间

    /**
     * Minimum gap in milliseconds between two accepted taps on the right title action.
     */
    private int CLICK_TIME = 500;
    /**
     * Static, so the last accepted tap is shared by every instance of this screen; onResume resets
     * it to 0.
     */
    private static long lastClickTime;

    private void beforeSetContent() {
        // 强制设置为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 布局延伸到状态栏下
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // 透明状态栏
        setTransparentForWindow(this);

    }

    public void setTransparentForWindow(Activity activity) {

        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Opens the screen to add a schedule for a single device. The extra keys must match the ones
     * read in initData and onNewIntent.
     */
    public static void toLampWakeupScheduleActivity(Context context, String deviceId, int scheduleType, int operateType) {
        Intent intent = new Intent(context, LampWakeupScheduleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", scheduleType);
        intent.putExtra("INTENT_KEY_DATA_PARAM_2", operateType);
        context.startActivity(intent);
    }

    /**
     * Group variant of the add launcher; it stores the group id instead of a device id, so
     * isGroupSchedule becomes true.
     */
    public static void toLampWakeupScheduleActivity(Context context, long groupId, int scheduleType, int operateType) {
        Intent intent = new Intent(context, LampWakeupScheduleActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", scheduleType);
        intent.putExtra("INTENT_KEY_DATA_PARAM_2", operateType);
        context.startActivity(intent);
    }

    /**
     * Opens the screen to edit a device schedule. position selects the entry in the list, and
     * scheduleUpdateStr is that entry's current string.
     */
    public static void toLampWakeupScheduleActivity(Context context, String deviceId, int scheduleType, int operateType, int position, String scheduleUpdateStr) {
        Intent intent = new Intent(context, LampWakeupScheduleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", scheduleType);
        intent.putExtra("INTENT_KEY_DATA_PARAM_2", operateType);
        intent.putExtra("INTENT_KEY_DATA_PARAM_3", position);
        intent.putExtra("INTENT_KEY_DATA_PARAM_4", scheduleUpdateStr);
        context.startActivity(intent);
    }

    /**
     * Group variant of the edit launcher.
     */
    public static void toLampWakeupScheduleActivity(Context context, long groupId, int scheduleType, int operateType, int position, String scheduleUpdateStr) {
        Intent intent = new Intent(context, LampWakeupScheduleActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", scheduleType);
        intent.putExtra("INTENT_KEY_DATA_PARAM_2", operateType);
        intent.putExtra("INTENT_KEY_DATA_PARAM_3", position);
        intent.putExtra("INTENT_KEY_DATA_PARAM_4", scheduleUpdateStr);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.theme_black_bg).init();
        setContentView(R.layout.activity_lamp_wakeup_schedule);
        // Views must be bound before initView and initData touch the wheels and labels.
        ButterKnife.bind(this);
        // initView runs before initData: the wheels first show the phone time, then setUi can move
        // them to the edited entry's time.
        initView();
        initData();
    }

    private void initView() {
        titlebar.setTitleBarEventsListenter(this);
        setupFromAndToTime();
    }

    private void initData() {
        // Closes the screen when no intent is available, before any field is read.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mGroupId = getCurrentIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0);
        // A missing schedule type falls back to 1, wake-up.
        mScheduleType = getCurrentIntent().getIntExtra("INTENT_KEY_DATA_PARAM_1", 1);
        mOperateType = getCurrentIntent().getIntExtra("INTENT_KEY_DATA_PARAM_2", 0);// 0代表添加，1代表编辑
        mPosition = getCurrentIntent().getIntExtra("INTENT_KEY_DATA_PARAM_3", -1);// 要编辑的闹钟
        mscheduleUpdateStr = getCurrentIntent().getStringExtra("INTENT_KEY_DATA_PARAM_4");

        // Either a device id or a non-zero group id is required. Otherwise the page closes before
        // the UI is filled and before a presenter exists.
        if (!isValidParam()) {
            finish();
            return;
        }

        // The UI is filled before the presenter exists; in edit mode setUi may already have called
        // finish for a malformed entry string.
        setUi();
        if (isGroupSchedule()) {
            mPresenter = new LampScheduleWakeUpPresenterImpl(this, mGroupId);
        } else {
            mPresenter = new LampScheduleWakeUpPresenterImpl(this, mDeviceId);
        }
    }

    private void setUi() {
        // Add mode starts both durations at 5 minutes and shows them as "5m".
        if (mOperateType == 0) {
            mFedeInTime = FEDE_IN_TIME_DEFALUAT_VALUE;// 初始设置为5
            mTurnOffTime = TURN_OFF_TIME_DEFALUAT_VALUE;
            tvFedeInTime.setText(FEDE_IN_TIME_DEFALUAT_VALUE + "m");
            tvTurnOffTime.setText(TURN_OFF_TIME_DEFALUAT_VALUE + "m");
        } else if (mOperateType == 1) {
            // Edit mode needs the stored entry; a null, empty or shorter-than-15 string closes the
            // screen before any substring call could throw.
            if (TextUtils.isEmpty(mscheduleUpdateStr) || mscheduleUpdateStr.length() < 15) {
                finish();
                return;
            }

            DorbevoLog.debug("--->>> mscheduleUpdateStr " + mscheduleUpdateStr + "  week " + mscheduleUpdateStr.substring(0, 2));

            // The first two characters hold the weekday selection and are handed to the week view
            // as they are.
            swvCreateSchedule.setScheduleWakeupSelectedDays(mscheduleUpdateStr.substring(0, 2));

            // The hour and minute slices are converted by the helper and used directly as wheel
            // positions, replacing the phone-time positions set in setupFromAndToTime.
            int hour = ScheduleHelper.getInstance().getWakeupHourInt(mscheduleUpdateStr.substring(2, 4));// 获取小时
            int min = ScheduleHelper.getInstance().getWakeupHourInt(mscheduleUpdateStr.substring(4, 6));// 获取分钟

            wheelStartHour.setCurrentItem(hour);
            wheelStartMinutes.setCurrentItem(min);

            // The single characters at index 6 and 8 encode the fade-in and turn-off lengths; the
            // character at index 7 is not read here.
            mFedeInTime = ScheduleHelper.getInstance().getFedeInTime(mscheduleUpdateStr.substring(6, 7));
            mTurnOffTime = ScheduleHelper.getInstance().getFedeInTime(mscheduleUpdateStr.substring(8, 9));

            tvFedeInTime.setText(ScheduleHelper.getInstance().getFedeInTimeStr(mscheduleUpdateStr.substring(6, 7)));
            tvTurnOffTime.setText(ScheduleHelper.getInstance().getFedeInTimeStr(mscheduleUpdateStr.substring(8, 9)));

        }
        // Wake-up shows the turn-off row. Sleep hides it with INVISIBLE, so its layout space stays
        // reserved.
        if (mScheduleType == 1) {
            titlebar.setTitleText(getResources().getString(R.string.wake_up));
            tvScheduleInfo.setText(getResources().getString(R.string.lamp_schedule_wake_up_info));
            containerTurnOff.setVisibility(View.VISIBLE);
            tvTopDes.setText(getResources().getString(R.string.fade_in_before));
        } else if (mScheduleType == 2) {
            titlebar.setTitleText(getResources().getString(R.string.sleep_tight));
            tvScheduleInfo.setText(getResources().getString(R.string.lamp_schedule_sleep_tight_info));
            containerTurnOff.setVisibility(View.INVISIBLE);
            tvTopDes.setText(getResources().getString(R.string.fade_out_before));
        }

    }

    /**
     * Only refreshes the fields. It does not call setUi or rebuild the presenter, so the visible
     * UI keeps the earlier values until something else redraws it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mDeviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        mGroupId = intent.getLongExtra("INTENT_KEY_GROUP_ID", 0);
        mScheduleType = intent.getIntExtra("INTENT_KEY_DATA_PARAM_1", 1);
        mOperateType = intent.getIntExtra("INTENT_KEY_DATA_PARAM_2", 0);// 0代表添加，1代表编辑
        mPosition = intent.getIntExtra("INTENT_KEY_DATA_PARAM_3", 0);// 要编辑的闹钟
        mscheduleUpdateStr = intent.getStringExtra("INTENT_KEY_DATA_PARAM_4");

    }

    private boolean isValidParam() {
        // 这里只需要检查deviceId和groupId的值是否不为空，其他的即使为空也正常显示
        return !TextUtils.isEmpty(mDeviceId) || mGroupId != 0;
    }

    /**
     * Both wheels start at the phone's current hour and minute. The item-selected listeners do
     * nothing, because the selection is read from the wheels only when saving.
     */
    private void setupFromAndToTime() {
        mHourWheelAdapter = new HourWheelAdapter();
        mMinutesWheelAdapter = new MinutesWheelAdapter();

        wheelStartHour.setAdapter(mHourWheelAdapter);
        wheelStartHour.setCurrentItem(DateUtil.getHour());
        wheelStartMinutes.setAdapter(mMinutesWheelAdapter);
        wheelStartMinutes.setCurrentItem(DateUtil.getMinute());
        // Posted so it runs after layout, when the wheel can report a real item height for sizing
        // the labels.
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

    /**
     * Sets the "from" label and the day label to the wheel's item height plus 2 pixels, so each
     * label lines up with one wheel row.
     */
    private void updateFromAndToView() {
        DorbevoLog.debug("-->>  updateFromAndToView height=" + wheelStartHour.getItemHeight());
        int wheelViewItemHeight = (int) wheelStartHour.getItemHeight() + 2;
        ViewGroup.LayoutParams layoutParams = tvFromLabel.getLayoutParams();
        layoutParams.height = (int) wheelStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(layoutParams);

        layoutParams = tvFromLabel.getLayoutParams();
        layoutParams.height = wheelViewItemHeight;
        tvFromLabel.setLayoutParams(layoutParams);

        layoutParams = tvDay.getLayoutParams();
        layoutParams.height = wheelViewItemHeight;
        tvDay.setLayoutParams(layoutParams);
    }

    @Override
    public void backEvent() {
        finish();
    }

    /**
     * Debounces the save action. With a 500 ms window, a tap at 1000 ms followed by one at 1300 ms
     * (gap 300) is ignored and the right icon is disabled. The icon is enabled again by a later
     * accepted tap, by a presenter callback or by onResume.
     */
    @Override
    public void rightEvent() {
        long currentClickTime = System.currentTimeMillis();//记录点击时的时间
        if ((currentClickTime - lastClickTime) < CLICK_TIME) {
            titlebar.setIvRightEnabled(false);
            return;
        } else {
            lastClickTime = currentClickTime;
            titlebar.setIvRightEnabled(true);
        }

        // A valid time shows the loading state and sends the schedule; otherwise only the error
        // dialog appears and nothing is sent.
        if (isValidTime()) {
            showLoading();
            doSchedule();
        } else {
            showScheduleDialog();
        }
    }

    // 根据定时类型选择缓存的hex值
    private String getDpValue() {
        String dpValue;
        if (mScheduleType == 1) {
            dpValue = mScheduleWakeupHex;
        } else {
            dpValue = mScheduleSleepHex;
        }
        return dpValue;
    }

    private void doSchedule() {
        if (mOperateType == 0) {
            doScheduleCreate();
        } else if (mOperateType == 1) {
            doScheduleUpdate();
        }
    }

    /**
     * Picks the data point id from the group helper or the device helper, and the wake-up or sleep
     * id by schedule type, giving four combinations. It returns an empty string only if the helper
     * does.
     */
    public String getDpId() {
        String dpId = "";
        if (isGroupSchedule()) {
            if (mScheduleType == 1) {
                dpId = GroupHelper.getInstance().getWakeup_mode_id();
            } else {
                dpId = GroupHelper.getInstance().getSleep_mode_id();
            }
        } else {
            if (mScheduleType == 1) {
                dpId = PowerStripHelper.getInstance().getWakeup_mode_id();
            } else {
                dpId = PowerStripHelper.getInstance().getSleep_mode_id();
            }
        }
        return dpId;
    }

    private void doScheduleCreate() {
        // 星期操作
        String weekHex = ScheduleHelper.getInstance().getWakeupWeekStr(getSelectedWeekDays());
        int currentH = getCurrentH();
        String currentHstr = ScheduleHelper.getInstance().getStringShort(currentH);
        int currentM = getCurrentM();
        String currentMstr = ScheduleHelper.getInstance().getStringShort(currentM);
        // 渐亮时间
        String fedeInTimestr = ScheduleHelper.getInstance().getFedeInBeforeOrder(mFedeInTime);
        // 开关
        String taskSwtch = ScheduleHelper.getInstance().getLampScheduleValidOrder();
        // 关灯时间
        String turnOffTimeStr = ScheduleHelper.getInstance().getFedeInBeforeOrder(mTurnOffTime);
        // 预留字段
        String reserveStr = ScheduleHelper.getInstance().getWakeupReserveStr();

        // The pieces are joined in a fixed order: week, hour, minute, fade-in, switch, turn-off,
        // reserve. Changing the order would break parsing of the entry in edit mode.
        StringBuffer lastScheduleSb = new StringBuffer();
        lastScheduleSb.append(weekHex);
        lastScheduleSb.append(currentHstr);
        lastScheduleSb.append(currentMstr);
        lastScheduleSb.append(fedeInTimestr);
        lastScheduleSb.append(taskSwtch);
        lastScheduleSb.append(turnOffTimeStr);
        lastScheduleSb.append(reserveStr);

        DorbevoLog.debug("--->> doScheduleCreate weekHex " + weekHex + " currentHStr " + currentHstr + " currentMstr "
                + currentMstr + " fedeInTimestr " + fedeInTimestr);
        DorbevoLog.debug("--->> doScheduleCreate " + taskSwtch + " turnOffTimeStr " + turnOffTimeStr + " reserveStr "
                + reserveStr + " lastScheduleSb " + lastScheduleSb.toString());

        // 获取当前的定时列表
        if (isGroupSchedule()) {
            // The current lists are read from the SDK's cached group or device data right before
            // sending, so the new entry joins the latest known list.
            GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(mGroupId);
            mScheduleWakeupHex = GroupHelper.getInstance().getWakeupScheduleHex(groupBean.getDps());
            mScheduleSleepHex = GroupHelper.getInstance().getSleepScheduleHex(groupBean.getDps());

        } else {
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
            mScheduleWakeupHex = PowerStripHelper.getInstance().getWakeupScheduleHex(deviceBean.getDps());
            mScheduleSleepHex = PowerStripHelper.getInstance().getSleepScheduleHex(deviceBean.getDps());
        }

        // Create appends the new entry after the whole existing list, so it becomes the last
        // entry.
        StringBuffer lastValue = new StringBuffer();
        lastValue.append(getDpValue());
        lastValue.append(lastScheduleSb.toString());

        DorbevoLog.debug("--->> dpValue " + getDpValue() + "  lastValue " + lastValue.toString());

        mPresenter.setShedule(isGroupSchedule(), getDpId(), lastValue.toString());
    }

    /**
     * Builds the new entry exactly as doScheduleCreate does, but instead of appending, it passes
     * the current list, the old entry string, the new entry and mPosition to the helper, which
     * produces the updated list.
     */
    private void doScheduleUpdate() {
        // 星期操作
        String weekHex = ScheduleHelper.getInstance().getWakeupWeekStr(getSelectedWeekDays());
        int currentH = getCurrentH();
        String currentHstr = ScheduleHelper.getInstance().getStringShort(currentH);
        int currentM = getCurrentM();
        String currentMstr = ScheduleHelper.getInstance().getStringShort(currentM);
        // 渐亮时间
        String fedeInTimestr = ScheduleHelper.getInstance().getFedeInBeforeOrder(mFedeInTime);
        // 开关
        String taskSwtch = ScheduleHelper.getInstance().getLampScheduleValidOrder();
        // 关灯时间
        String turnOffTimeStr = ScheduleHelper.getInstance().getFedeInBeforeOrder(mTurnOffTime);
        // 预留字段
        String reserveStr = ScheduleHelper.getInstance().getWakeupReserveStr();

        StringBuffer lastScheduleSb = new StringBuffer();
        lastScheduleSb.append(weekHex);
        lastScheduleSb.append(currentHstr);
        lastScheduleSb.append(currentMstr);
        lastScheduleSb.append(fedeInTimestr);
        lastScheduleSb.append(taskSwtch);
        lastScheduleSb.append(turnOffTimeStr);
        lastScheduleSb.append(reserveStr);

        DorbevoLog.debug("--->> wake up weekHex " + weekHex + " currentHStr " + currentHstr + " currentMstr " + currentMstr + " fedeInTimestr " + fedeInTimestr);
        DorbevoLog.debug("--->> wake up taskSwtch " + taskSwtch + " turnOffTimeStr " + turnOffTimeStr + " reserveStr " + reserveStr + " lastScheduleSb " + lastScheduleSb.toString());


        if (isGroupSchedule()) {
            GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(mGroupId);
            mScheduleWakeupHex = GroupHelper.getInstance().getWakeupScheduleHex(groupBean.getDps());
            mScheduleSleepHex = GroupHelper.getInstance().getSleepScheduleHex(groupBean.getDps());

        } else {
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
            mScheduleWakeupHex = PowerStripHelper.getInstance().getWakeupScheduleHex(deviceBean.getDps());
            mScheduleSleepHex = PowerStripHelper.getInstance().getSleepScheduleHex(deviceBean.getDps());
        }

        String lastValue = ScheduleHelper.getInstance().getWakeupUpdateShedule(getDpValue(), mscheduleUpdateStr, lastScheduleSb.toString(), mPosition);
        mPresenter.setShedule(isGroupSchedule(), getDpId(), lastValue);
    }

    private List<Integer> getSelectedWeekDays() {
        return swvCreateSchedule.getSelectedDays();
    }

    /**
     * Any empty device id counts as a group schedule. isValidParam has already made sure that a
     * non-zero group id exists in that case.
     */
    public boolean isGroupSchedule() {
        if (TextUtils.isEmpty(mDeviceId)) {
            return true;
        }
        return false;
    }

    /**
     * Converts the wheel's position to an hour through the adapter. It falls back to 0 if the
     * views or adapters are not set up.
     */
    private int getCurrentH() {
        if (wheelStartHour != null && mHourWheelAdapter != null) {
            int indexH = wheelStartHour.getCurrentItem();
            return mHourWheelAdapter.getValue(indexH);
        } else {
            return 0;
        }
    }


    /**
     * Same position-to-value conversion for the minute wheel, with the same 0 fallback.
     */
    private int getCurrentM() {
        if (wheelStartMinutes != null && mMinutesWheelAdapter != null) {
            int indexM = wheelStartMinutes.getCurrentItem();
            return mMinutesWheelAdapter.getValue(indexM);
        } else {
            return 0;
        }
    }

    /**
     * When at least one weekday is selected, the schedule repeats and any time is accepted. Only a
     * one-off schedule is checked against the phone clock plus the fade-in.
     */
    private boolean isValidTime() {
        if (CollectionUtil.isNotEmpty(swvCreateSchedule.getSelectedDays())) {// 如果没有选中的星期，则执行
            return true;
        }
        // The chosen time must be strictly later than the phone time plus the fade-in, all counted
        // in minutes of the day. For example, at 07:00 with a 5-minute fade-in the limit is 425,
        // so 07:05 (425) is rejected and 07:06 (426) passes. A time earlier than the phone time
        // is tomorrow's, so a day is added: at 23:56 the limit is 1441, 00:02 (1442) passes and
        // 23:59 (1439) is rejected.
        int currentTotalTime = getCurrentH() * 60 + getCurrentM();// 获取选中的时间
        Calendar calendar = Calendar.getInstance();
        int phoneTotalTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE) + mFedeInTime;// 手机时间加上渐亮时间
        // The rollover test compares against the phone time without the fade-in, so only times
        // before the current minute are moved to the next day.
        currentTotalTime = currentTotalTime < phoneTotalTime - mFedeInTime ? currentTotalTime + 24 * 60 : currentTotalTime;

        DorbevoLog.debug("--->  currentTotalTime " + currentTotalTime + " phoneTotalTime " + phoneTotalTime);
        if (currentTotalTime <= phoneTotalTime) {
            return false;
        }
        return true;
    }

    /**
     * Dismisses any earlier dialog first, so at most one dialog is held in mCheckDialog. Both
     * button callbacks are empty and add no action.
     */
    private void showScheduleDialog() {
        String info = getString(R.string.shedule_wakeup_time_select_error);
        hideCheckDialog();
        mCheckDialog = DialogNewStyleUtil.showLampWakeupDialog(this, info, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {

            }
        });
    }

    /**
     * Clearing the reference after dismiss makes repeated calls do nothing; onDestroy uses it to
     * close a dialog that is still open.
     */
    private void hideCheckDialog() {
        if (mCheckDialog != null) {
            mCheckDialog.dismiss();
            mCheckDialog = null;
        }
    }


    @Override
    public void notifyScheduleSuccess() {
        // The presenter can answer after the screen is gone, so view work is skipped once the
        // activity is destroyed.
        if (isDestroyed()) {
            return;
        }
        titlebar.setIvRightEnabled(true);
        // The list screen opens 1000 ms after success, and the destroyed check is repeated because
        // the activity can close during the wait. Loading stays visible until then.
        Util.delayTask(1000, new Util.OnDelayTaskFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                hideLoading();
                LampScheduleWakeSleepListActivity.toLampScheduleWakeSleepListActivity(LampWakeupScheduleActivity.this, mDeviceId, mGroupId, mScheduleType);
                finish();
            }
        });

    }

    /**
     * Clears the loading state and enables the right action again, so the user can retry after the
     * error toast from the SDK error code.
     */
    @Override
    public void notifyScheduleFail(String tuyaErrorCode) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        titlebar.setIvRightEnabled(true);
        ErrorHandleUtil.toastTuyaError(LampWakeupScheduleActivity.this, tuyaErrorCode);
    }

    // 打开渐亮/关灯时间的选择页面
    @OnClick({R.id.containerFedeInBefore, R.id.containerTurnOff})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.containerFedeInBefore) {
            // The third argument tells the picker which value is being chosen: 0 for fade-in and 1
            // for turn-off. The current value is passed so the picker can start from it, and the
            // chosen value returns under INTENT_KEY_CUSTOM_TIME_LEN.
            FadeInBeforeActivity.toFadeInBeforeActivity(this, mScheduleType, 0, mFedeInTime, ConstantValue.REQUEST_CODE_CUSTOM_TIME);
        } else if (id == R.id.containerTurnOff) {
            FadeInBeforeActivity.toFadeInBeforeActivity(this, mScheduleType, 1, mTurnOffTime, ConstantValue.REQUEST_CODE_CUSTOM_TIME_2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled pickers leave the values unchanged. A RESULT_OK without data sets the value to
        // 0, and the label is then cleared because 0 matches no case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstantValue.REQUEST_CODE_CUSTOM_TIME:
                    mFedeInTime = data != null ? data.getIntExtra("INTENT_KEY_CUSTOM_TIME_LEN", 0) : 0;
                    setFedeInTimeValue();
                    break;
                case ConstantValue.REQUEST_CODE_CUSTOM_TIME_2:
                    mTurnOffTime = data != null ? data.getIntExtra("INTENT_KEY_CUSTOM_TIME_LEN", 0) : 0;
                    setSleepTight();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps turn-off minutes to a label: 5, 10, 15, 20 and 30 show as "m" values, 60 as "1h" and
     * 120 as "2h". Any other value, such as 45, shows an empty label.
     */
    private void setSleepTight() {

        if (mTurnOffTime == 5 || mTurnOffTime == 10 || mTurnOffTime == 15 || mTurnOffTime == 20 || mTurnOffTime == 30) {
            tvTurnOffTime.setText(mTurnOffTime + "m");
        } else if (mTurnOffTime == 60) {
            tvTurnOffTime.setText("1h");
        } else if (mTurnOffTime == 120) {
            tvTurnOffTime.setText("2h");
        } else {
            tvTurnOffTime.setText("");
        }
    }

    /**
     * Same mapping for the fade-in but without the 120 case, so a fade-in of 120 shows an empty
     * label.
     */
    private void setFedeInTimeValue() {

        if (mFedeInTime == 5 || mFedeInTime == 10 || mFedeInTime == 15 || mFedeInTime == 20 || mFedeInTime == 30) {
            tvFedeInTime.setText(mFedeInTime + "m");
        } else if (mFedeInTime == 60) {
            tvFedeInTime.setText("1h");
        } else {
            tvFedeInTime.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the shared tap time lets the first tap after returning to this screen pass the
        // debounce.
        lastClickTime = 0;
        titlebar.setIvRightEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the error dialog after the activity is destroyed, so the window it belongs to is
        // not leaked.
        hideCheckDialog();
    }

    /**
     * The title text event has no action on this screen.
     */
    @Override
    public void textEvent() {

    }
}

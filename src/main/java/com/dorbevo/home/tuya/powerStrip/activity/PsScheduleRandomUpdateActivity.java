/*
 * Edits one existing random-timer entry for a single outlet of a power strip and writes the
 * changed timer list back to the device. The existing 12-character entry arrives in the launch
 * intent and seeds the wheels, the weekday picker and the on/off buttons. The finish button first
 * checks that the range is at least 30 minutes. It then asks the presenter for a fresh device
 * bean, and that callback reloads the device's random, cycle and countdown data. The new entry is
 * then built and checked for clashes. With no clash the random list is saved at once; otherwise a
 * dialog lists the clashes and, on confirm, removes them before saving both lists.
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
 * Acts as the view side of IPsScheduleRandomPresenter, which calls back with the device bean and
 * with the save result.
 */
public class PsScheduleRandomUpdateActivity extends ThemeBaseActivity implements IPsScheduleRandomView
{
	/**
	 * Values stored in the tag of btnCreateScheduleOn; setTimer casts that tag to Integer and
	 * compares it with these.
	 */
	public static final int SWITCH_ON = 1;
	public static final int SWITCH_OFF = 0;

	@BindView(R.id.ivRight)
    ImageView ivRight;
	@BindView(R.id.tvTitle)
    TextView tvTitle;
	@BindView(R.id.swvCreateSchedule)
    SelectWeekView swvCreateSchedule;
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
	@BindView(R.id.tvDay1)
    TextView tvDay1;
	@BindView(R.id.tvDay2)
    TextView tvDay2;
	@BindView(R.id.tvFromLabel)
    TextView tvFromLabel;
	@BindView(R.id.tvToLabel)
    TextView tvToLabel;
	
	
	/**
	 * Read from the intent extras in initData.
	 */
	private String mDeviceId;
	private String mDpId;
	/**
	 * The entry being edited, laid out as on/off code (chars 0-2), week hex (2-4), from-minutes
	 * hex (4-8) and to-minutes hex (8-12); it is removed from the random list when the new entry
	 * is saved.
	 */
	private String mUpdateTime;
	private AlertDialog mConflictDialog;
	private AlertDialog mErrorTipDialog;
	private IPsScheduleRandomPresenter mPsScheduleRandomPresenter;
	/**
	 * Data points of the latest device bean; it is only replaced when the bean is non-null.
	 */
	private Map<String, Object> mDpsMap;
	
	/**
	 * Both the flags and the strings are reset in initDeviceValue before each save, so data from
	 * an earlier attempt is not reused.
	 */
	private boolean mHaveRandomTime;
	private boolean mHaveCycleTime;
	private String mCycleTimeStr = "";
	private String mRandomTimeStr = "";
	/**
	 * Countdown for this outlet, in seconds, since the conflict check adds it to a seconds-of-day
	 * value; 0 means no countdown check.
	 */
	private int mCountDownTime;
	
	private HourWheelAdapter mFromHourWheelAdapter;
	private MinutesWheelAdapter mFromMinutesWheelAdapter;
	
	private HourWheelAdapter mToHourWheelAdapter;
	private MinutesWheelAdapter mToMinutesWheelAdapter;

	/**
	 * Filled by doUpdateSchduleCheck and read again by the dialog's confirm handler, so they must
	 * not be cleared between showing the dialog and confirming it.
	 */
	private List<String> mCycleConflictTimeList = new ArrayList<>();
	private List<String> mRandomConflictTimeList = new ArrayList<>();
	boolean mHaveCountDownConflict;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_random);
        ButterKnife.bind(this);
        // initView must run first: it sets the wheel adapters that initSelected relies on when it
        // moves the wheels to the stored times.
        initView();
		initData();
    }
    
    private void initData() {
    	if (getCurrentIntent() == null) {
			finish();
			return;
		}
    	// The keys match the extras written by toPsScheduleRandomUpdateActivity.
    	mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
    	mDpId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
    	mUpdateTime = getCurrentIntent().getStringExtra("INTENT_KEY_UPDATE_TIME");
    	mPsScheduleRandomPresenter = new PsScheduleRandomPresenterImpl(this, mDeviceId);
    	// Overrides the 0 positions and the default "on" state set by initView; calculateOneDay
    	// then updates the "+1 Day" label for the loaded range.
    	initSelected();
    	calculateOneDay();
    }
    
    /**
     * Reloads the existing random and cycle strings and the countdown for this outlet only, then
     * starts the save. A string or countdown the device does not report stays empty or 0.
     */
    private void initDeviceValue() {
    	// Clearing first means that a list the device does not report is treated as empty rather
    	// than keeping the value from a previous save attempt.
    	mCycleTimeStr = "";
    	mRandomTimeStr = "";
    	mCountDownTime = 0;
    	mHaveCycleTime = PowerStripHelper.getInstance().isHaveCycleTime(mDpsMap);
        if (mHaveCycleTime) {
            mCycleTimeStr = PowerStripHelper.getInstance().getCycleTime(mDpsMap);
        }
        mHaveRandomTime = PowerStripHelper.getInstance().isHaveRandomTime(mDpsMap);
        if (mHaveRandomTime) {
            mRandomTimeStr = PowerStripHelper.getInstance().getRandomTime(mDpsMap);
        }
		// The countdown is picked by matching mDpId against the five switch ids in turn; it is
		// taken only when that countdown data point is present.
		if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_1_id()) && PowerStripHelper.getInstance().isHaveCountDown1(mDpsMap)) {
			mCountDownTime = PowerStripHelper.getInstance().getCountDownTime1(mDpsMap);
		}
		else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_2_id()) && PowerStripHelper.getInstance().isHaveCountDown2(mDpsMap)) {
			mCountDownTime = PowerStripHelper.getInstance().getCountDownTime2(mDpsMap);
		}
		else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_3_id()) && PowerStripHelper.getInstance().isHaveCountDown3(mDpsMap)) {
			mCountDownTime = PowerStripHelper.getInstance().getCountDownTime3(mDpsMap);
		}
		else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_4_id()) && PowerStripHelper.getInstance().isHaveCountDown4(mDpsMap)) {
			mCountDownTime = PowerStripHelper.getInstance().getCountDownTime4(mDpsMap);
		}
		else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_usb1_id()) && PowerStripHelper.getInstance().isHaveCountDownUsb1(mDpsMap)) {
			mCountDownTime = PowerStripHelper.getInstance().getCountDownTimeUsb1(mDpsMap);
		}
		DorbevoLog.error("------ >>> mCycleTimeStr " + mCycleTimeStr + " mRandomTimeStr " + mRandomTimeStr
				+ " mCountDownTime " + mCountDownTime);
		// Runs only after the device values are reloaded, because the conflict check compares
		// against them.
		setTimer();
    }

    /**
     * The wheel positions are set from the hex fields of mUpdateTime, so the string must be at
     * least 12 characters long. For example "030001e0023a" gives from 01e0 (08:00), to 023a
     * (09:30), week "00" and code "03".
     */
    private void initSelected() {
    	wheelCsFromStartHour.setCurrentItem(ScheduleHelper.getInstance().getTimeHourInt(mUpdateTime, 4, 8));
    	wheelCsFromStartMinutes.setCurrentItem(ScheduleHelper.getInstance().getTimeMinuteInt(mUpdateTime, 4, 8));
    	
    	wheelCsToStartHour.setCurrentItem(ScheduleHelper.getInstance().getTimeHourInt(mUpdateTime, 8, 12));
    	wheelCsToStartMinutes.setCurrentItem(ScheduleHelper.getInstance().getTimeMinuteInt(mUpdateTime, 8, 12));
    	
    	swvCreateSchedule.setScheduleTimerSelectedDays(mUpdateTime.substring(2, 4));
    	// The first two characters encode the outlet together with on or off;
    	// PowerStripHelper.isOpen turns them into the button state.
    	selectSwitchBtn(PowerStripHelper.getInstance().isOpen(mUpdateTime.substring(0, 2)));
    }
    
    private void initView() {
    	tvTitle.setText(R.string.random_timer);
    	ivRight.setImageResource(R.drawable.menu_bar_finish_black);
    	
        setupSwitchBtn();
    	setupFromAndToTime();
    }
    
    /**
     * Each wheel gets its own adapter; the getters below read the value through the adapter at the
     * wheel's current index.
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
        
        // Posted to run after layout, when the wheel's item height is known.
        wheelCsFromStartHour.post(new Runnable() {
			@Override
			public void run() {
				updateFromAndToView();
			}
		});
        
        // Any wheel change refreshes the "+1 Day" label, because the range may now cross midnight.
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
     * Seeds the tag so that the Integer cast in setTimer always has a value.
     */
    private void setupSwitchBtn() {
    	btnCreateScheduleOn.setTag(SWITCH_ON);
    	switchBtnOnAndOff(true);    
    }
    
    /**
     * Only changes colors and backgrounds; the selected state itself is kept by selectSwitchBtn in
     * the tag.
     */
    private void switchBtnOnAndOff(boolean isOn) {
    	if (isOn) {
    		btnCreateScheduleOn.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));
    		btnCreateScheduleOff.setTextColor(getResources().getColor(R.color.yrxtuya_theme_text));
    		
    		btnCreateScheduleOn.setBackgroundResource(R.drawable.button_blue_state_list_radius);;
    		btnCreateScheduleOff.setBackgroundResource(R.drawable.button_white_state_list_radius);;
    	}
    	else {
    		btnCreateScheduleOn.setTextColor(getResources().getColor(R.color.yrxtuya_theme_text));
    		btnCreateScheduleOff.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));
    		
    		btnCreateScheduleOn.setBackgroundResource(R.drawable.button_white_state_list_radius);;
    		btnCreateScheduleOff.setBackgroundResource(R.drawable.button_blue_state_list_radius);;
    	}  
    }
    
    /**
     * Dismisses any open dialog so that neither outlives the activity's window.
     */
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	hideConflictDialog();
    	hideErrorTipDialog();
    }

    /**
     * updateTime must be an entry in the 12-character random-timer format that initSelected
     * parses.
     */
    public static void toPsScheduleRandomUpdateActivity(Activity activity, String deviceId, String dpId, String updateTime) {
		Intent intent = new Intent(activity, PsScheduleRandomUpdateActivity.class);
		intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
		intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
		intent.putExtra("INTENT_KEY_UPDATE_TIME", updateTime);
		activity.startActivity(intent);
	}
    
	/**
	 * The isDestroyed guards here and in the callbacks below stop a late presenter result from
	 * touching a finished activity.
	 */
	@Override
	public void notifyGetDeviceBeanSuccess(DeviceBean deviceBean) {
		if (isDestroyed()) {
            return;
        }
		if (deviceBean!=null) {
			mDpsMap = deviceBean.getDps();
		}
		// Runs even when the bean is null, in which case the previous mDpsMap is used.
		initDeviceValue();
	}

	@Override
	public void notifyCreateDeviceScheduleFail(String errorCode, String errorMsg) {
		if (isDestroyed()) {
            return;
        }
		ErrorHandleUtil.toastTuyaError(PsScheduleRandomUpdateActivity.this, errorMsg);
	}

	@Override
	public void notifyCreateDeviceScheduleSuccess() {
		if (isDestroyed()) {
            return;
        }
		// After a successful save, opens the schedule list for the same device and outlet and
		// closes this screen.
		PowerStripScheduleActivity.toPowerStripScheduleActivity(PsScheduleRandomUpdateActivity.this, mDeviceId, mDpId, "", false);
		finish();
	}

    
    @OnClick(
            value = {
    		R.id.ivLeft,
    		R.id.ivRight,
    		R.id.btnCreateScheduleOn,
    		R.id.btnCreateScheduleOff
            })
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
        	finish();
        }
        else if (id == R.id.ivRight) {
        	// the random range must be longer than 29 minutes
        	if (validTime(29)) {
        		// A valid range does not save directly; it fetches the device first, and
        		// notifyGetDeviceBeanSuccess continues the save.
        		mPsScheduleRandomPresenter.getDeviceBean(mDeviceId);
        	}
        	else {
        		showErrorTip(getResources().getString(R.string.random_timer_thirty_minutes));
        	}
        }
        else if (id == R.id.btnCreateScheduleOn) {
        	selectSwitchBtn(true);
        }
        else if (id == R.id.btnCreateScheduleOff) {
        	selectSwitchBtn(false);
        }
    }
    
	/**
	 * Any earlier tip is dismissed first, so only one tip dialog is held at a time; its button
	 * only closes it.
	 */
	private void showErrorTip(String errorTip) {
		hideErrorTipDialog();
		mErrorTipDialog = DialogNewStyleUtil.showSingleBtnDialog(PsScheduleRandomUpdateActivity.this, 
        		getResources().getString(R.string.timer_mutually_exclusive_tip),
        		errorTip, 
        		R.string.confirm, 
        		false, 
        		new DialogNewStyleUtil.OnClickSingleButtonListener() {
        	
        	@Override
        	public void onClick() {
        		
        	}
        });
	}

	/**
	 * Returns false when the span between from and to is availableMinutes or less. When the range
	 * crosses midnight, 24 hours are added to the end: from 23:00 (1380) to 00:20 gives 1440 + 20
	 * - 1380 = 80, which is valid. From 08:00 to 08:29 gives 29, which is invalid. Equal times
	 * give 0, which is also invalid.
	 */
	private boolean validTime(int availableMinutes) {
		boolean isValid = true;
		if (isOverOneDay()) {
			int hours = getToCurrentH() + 24;
			int minutes = getToCurrentM();
			int fromMinutes = getFromCurrentH() * 60 + getFromCurrentM();
			if (hours * 60 + minutes - fromMinutes <= availableMinutes) {
				isValid = false;
			}
		}
		else {
			int hours = getToCurrentH();
			int minutes = getToCurrentM();
			int fromMinutes = getFromCurrentH() * 60 + getFromCurrentM();
			if (hours * 60 + minutes - fromMinutes <= availableMinutes) {
				isValid = false;
			}
		}
		return isValid;
	}
	
	/**
	 * True only when the start is strictly later than the end; equal times count as the same day.
	 */
	private boolean isOverOneDay() {
		return getFromCurrentH() * 60 + getFromCurrentM() > getToCurrentH() * 60 + getToCurrentM();
	}
	
	/**
	 * For example, 22:00 to 06:00 shows "+1 Day", and 06:00 to 22:00 clears the label.
	 */
	private void calculateOneDay() {
		tvDay2.setText(isOverOneDay() ? "+1 Day" : "");
	}
	
	/**
	 * Selects on or off. The state lives in the tag of btnCreateScheduleOn.
	 */
	private void selectSwitchBtn(boolean on) {
	    btnCreateScheduleOn.setTag(on ? SWITCH_ON : SWITCH_OFF);
	    switchBtnOnAndOff(on);
	}
    
    private List<Integer> getSelectedWeekDays() {
    	return swvCreateSchedule.getSelectedDays();
    }
    
    /**
     * Each getter returns 0 when the wheel or its adapter is not set yet.
     */
    private int getFromCurrentH() {
    	return wheelCsFromStartHour!=null && mFromHourWheelAdapter!=null?mFromHourWheelAdapter.getValue(wheelCsFromStartHour.getCurrentItem()):0;
    }
    
    private int getFromCurrentM() {
    	return wheelCsFromStartMinutes!=null && mFromMinutesWheelAdapter!=null?mFromMinutesWheelAdapter.getValue(wheelCsFromStartMinutes.getCurrentItem()):0;
    }
    
    private int getToCurrentH() {
    	return wheelCsToStartHour!=null && mToHourWheelAdapter!=null?mToHourWheelAdapter.getValue(wheelCsToStartHour.getCurrentItem()):0;
    }
    
    private int getToCurrentM() {
    	return wheelCsToStartMinutes!=null && mToMinutesWheelAdapter!=null?mToMinutesWheelAdapter.getValue(wheelCsToStartMinutes.getCurrentItem()):0;
    }
    
    
    /**
     * Builds the new 12-character entry: an on/off code (2), week hex (2), and the start and end
     * as 4-digit hex minutes of the day. For example, outlet 2 on, week "00", 08:00 to 09:30 gives
     * "03" + "00" + "01e0" + "023a".
     */
    private void setTimer() {
        // Minutes since midnight, zero-padded to 4 hex digits: 08:00 is 480, which gives "01e0".
        String fromMinutesStr = String.format("%04x", getFromCurrentH() * 60 + getFromCurrentM());
        
        String toMinutesStr = String.format("%04x", getToCurrentH() * 60 + getToCurrentM());
        
        String openStr = "00";
        StringBuffer stringBuffer = new StringBuffer();
        
        // Each outlet has two codes, even for off and odd for on: switch 1 uses 00/01, switch 2
        // 02/03, switch 3 04/05, switch 4 06/07, and USB 1 08/09.
        if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_1_id())
        		&& (Integer)btnCreateScheduleOn.getTag() == SWITCH_OFF) {
        	openStr = "00";
        	stringBuffer.append(openStr);
        }
        else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_1_id())
        		&& (Integer)btnCreateScheduleOn.getTag() == SWITCH_ON) {
        	openStr = "01";
        	stringBuffer.append(openStr);
        }
        else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_2_id())
        		&& (Integer)btnCreateScheduleOn.getTag() == SWITCH_OFF) {
        	openStr = "02";
        	stringBuffer.append(openStr);
        }
        else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_2_id())
        		&& (Integer)btnCreateScheduleOn.getTag() == SWITCH_ON) {
        	openStr = "03";
        	stringBuffer.append(openStr);
        }
        else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_3_id())
        		&& (Integer)btnCreateScheduleOn.getTag() == SWITCH_OFF) {
        	openStr = "04";
        	stringBuffer.append(openStr);
        }
        else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_3_id())
        		&& (Integer)btnCreateScheduleOn.getTag() == SWITCH_ON) {
        	openStr = "05";
        	stringBuffer.append(openStr);
        }
        else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_4_id())
        		&& (Integer)btnCreateScheduleOn.getTag() == SWITCH_OFF) {
        	openStr = "06";
        	stringBuffer.append(openStr);
        }
        else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_4_id())
        		&& (Integer)btnCreateScheduleOn.getTag() == SWITCH_ON) {
        	openStr = "07";
        	stringBuffer.append(openStr);
        }
        else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_usb1_id())
        		&& (Integer)btnCreateScheduleOn.getTag() == SWITCH_OFF) {
        	openStr = "08";
        	stringBuffer.append(openStr);
        }
        else if (mDpId.equals(PowerStripHelper.getInstance().getSwitch_usb1_id())
        		&& (Integer)btnCreateScheduleOn.getTag() == SWITCH_ON) {
        	openStr = "09";
        	stringBuffer.append(openStr);
        }
        
        // The selected weekdays are packed into one number by ScheduleHelper and written as 2 hex
        // digits; the conflict checks treat "00" as a one-time entry.
        String hexWeeks = String.format("%02x", ScheduleHelper.getInstance().getDecimalWeek(getSelectedWeekDays()));
        
        stringBuffer.append(hexWeeks).append(fromMinutesStr).append(toMinutesStr);
		// The end time is passed with the over-one-day flag, so a range that crosses midnight can
		// be compared as running past 24:00. Both times are used as minutes, since the countdown
		// check scales them by 60 to seconds.
		doUpdateSchduleCheck(stringBuffer.toString(), ScheduleHelper.getInstance().getCurrentFromTime(getFromCurrentH(), getFromCurrentM()),
				ScheduleHelper.getInstance().getCurrentToTime(isOverOneDay(), getToCurrentH(), getToCurrentM()));
    }
    
    /**
     * Collects every existing random entry, cycle entry and countdown that clash with the new
     * entry. If there are any, it shows them for confirmation; otherwise it saves the random list
     * at once.
     */
    private void doUpdateSchduleCheck(String hexSchedule, int currentFromTime, int currentTime) {
		mRandomConflictTimeList.clear();
		mCycleConflictTimeList.clear();
		mHaveCountDownConflict = false;
		// Random entries are 12 characters long, so the stored string is cut into 12-character
		// pieces before PowerStripHelper filters them by mDpId.
		if (mHaveRandomTime) {
			List<String> strList = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, StringUtil.getStrList(mRandomTimeStr, 12));
			if (CollectionUtil.isNotEmpty(strList)) {
				for (String timeStr : strList) {
					// The entry being edited is skipped, so it never clashes with its own
					// replacement.
					if (timeStr.equals(mUpdateTime)) {
						continue;
					}
					int fromTime = ScheduleHelper.getInstance().getFromTimeInt(timeStr);
					int toTime = ScheduleHelper.getInstance().getToTimeInt(timeStr);

                    if (ScheduleHelper.getInstance().haveIntersection(fromTime, toTime, currentFromTime, currentTime)) {
						// Two entries clash when their time ranges overlap and they share a day.
						// Two one-time ("00") entries clash on overlap alone. Otherwise each side
						// is expanded to a per-day list of "1"/"0" flags, with a one-time entry
						// using ScheduleHelper's once list. The entry clashes when any index from
						// 1 onward is "1" in both lists; index 0 is not compared.
						if (timeStr.substring(2, 4).equals("00") && hexSchedule.substring(2, 4).equals("00")) {
							mRandomConflictTimeList.add(timeStr);
						}
						else {
							List<String> strWeekList = new ArrayList<>();
							if (timeStr.substring(2, 4).equals("00")) {
								strWeekList = ScheduleHelper.getInstance().getOnceWeekList();
							}
							else {
								strWeekList = ScheduleHelper.getInstance().getWeekList(timeStr.substring(2, 4));
							}
							List<String> weekList = new ArrayList<>();
							if (hexSchedule.substring(2, 4).equals("00")) {
								weekList = ScheduleHelper.getInstance().getOnceWeekList();
							}
							else {
								weekList = ScheduleHelper.getInstance().getWeekList(hexSchedule.substring(2, 4));
							}

							for (int i = 1; i < strWeekList.size(); i++) {
								if (strWeekList.get(i).equals("1") && weekList.get(i).equals("1")) {
									// The break adds each clashing entry only once, even when it
									// shares several days.
									mRandomConflictTimeList.add(timeStr);
									break;
								}
							}
						}
                    }
				}
			}
		}
		
		if (mHaveCycleTime) {
			// Cycle entries are 20 characters long, so they are cut into 20-character pieces.
			// There is no skip for mUpdateTime here, because the edited entry is in the random
			// list.
			List<String> strList = PowerStripHelper.getInstance().getFilterScheduleTime(mDpId, StringUtil.getStrList(mCycleTimeStr, 20));
			if (CollectionUtil.isNotEmpty(strList)) {
				for (String timeStr : strList) {
					int fromTime = ScheduleHelper.getInstance().getFromTimeInt(timeStr);
					int toTime = ScheduleHelper.getInstance().getToTimeInt(timeStr);
					
					if (ScheduleHelper.getInstance().haveIntersection(fromTime, toTime, currentFromTime, currentTime)) {
						if (timeStr.substring(2, 4).equals("00") && hexSchedule.substring(2, 4).equals("00")) {
							mCycleConflictTimeList.add(timeStr);
						}
						else {
							List<String> strWeekList = new ArrayList<>();
							if (timeStr.substring(2, 4).equals("00")) {
								strWeekList = ScheduleHelper.getInstance().getOnceWeekList();
							}
							else {
								strWeekList = ScheduleHelper.getInstance().getWeekList(timeStr.substring(2, 4));
							}
							List<String> weekList = new ArrayList<>();
							if (hexSchedule.substring(2, 4).equals("00")) {
								weekList = ScheduleHelper.getInstance().getOnceWeekList();
							}
							else {
								weekList = ScheduleHelper.getInstance().getWeekList(hexSchedule.substring(2, 4));
							}
							
							for (int i = 1; i < strWeekList.size(); i++) {
								if (strWeekList.get(i).equals("1") && weekList.get(i).equals("1")) {
									mCycleConflictTimeList.add(timeStr);
									break;
								}
							}
						}
					}
				}
			}
		}
		
		if (mCountDownTime > 0) {
			// The running countdown spans from now to now plus mCountDownTime, in seconds of the
			// day. For example, at 10:00:00 with 3600 s left it covers 36000 to 39600, and it is
			// compared with the new range times 60.
			int currentSecondTime = DateUtil.getHour()*60*60 + DateUtil.getMinute()*60 + DateUtil.getSecond();
			int countDownSecondTime = currentSecondTime + mCountDownTime;
			//是否有倒计时
			if (ScheduleHelper.getInstance().haveIntersection(currentSecondTime, countDownSecondTime, 
					currentFromTime*60, currentTime*60)) {
				//是否是单个的具体时间相交
				if (!hexSchedule.substring(2, 4).equals("00")) {
					//重复的schedule判断倒计时是否重合
					List<String> strWeekList = new ArrayList<>();
					// For a repeating entry, a clash also needs today's flag to be set in the
					// entry's day list, using ScheduleHelper.getTodayWeek.
					if (hexSchedule.substring(2, 4).equals("00")) {
						strWeekList = ScheduleHelper.getInstance().getOnceWeekList();
					}
					else {
						strWeekList = ScheduleHelper.getInstance().getWeekList(hexSchedule.substring(2, 4));
					}
					List<String> weekList = new ArrayList<>();
					weekList = ScheduleHelper.getInstance().getTodayWeek();
					
					for (int i = 1; i < strWeekList.size(); i++) {
						if (strWeekList.get(i).equals("1") && weekList.get(i).equals("1")) {
							mHaveCountDownConflict = true;
							break;
						}
					}
				}
				else {
					// A one-time entry that overlaps the running countdown is a clash on overlap
					// alone.
					mHaveCountDownConflict = true;
				}
			}
		}
		
		// The dialog shows random clashes first, then cycle clashes, then a "COUNTDOWN" marker if
		// the countdown clashes.
		if (mCycleConflictTimeList.size() > 0 || mRandomConflictTimeList.size() > 0 || mHaveCountDownConflict) {
			List<String> allTimeList = new ArrayList<>();
			if (mRandomConflictTimeList.size() > 0) {
				for (int i = 0; i < mRandomConflictTimeList.size(); i++) {
					allTimeList.add(mRandomConflictTimeList.get(i));
				}
			}
			if (mCycleConflictTimeList.size() > 0) {
				for (int i = 0; i < mCycleConflictTimeList.size(); i++) {
					allTimeList.add(mCycleConflictTimeList.get(i));
				}
			}
			if (mHaveCountDownConflict) {
				allTimeList.add("COUNTDOWN");
			}
			
			showConflictDialog(allTimeList, hexSchedule);
		}
		else {
			mRandomTimeStr = mRandomTimeStr.replace(mUpdateTime, "");//去掉原来编辑的时间
			// Only the random data point is sent here; the cycle list is unchanged.
			doSchedule(mRandomTimeStr + hexSchedule);
		}
	}
    
    private void hideConflictDialog() {
    	if (mConflictDialog!=null) {
    		mConflictDialog.dismiss();
    		mConflictDialog=null;
    	}
    }
	
	private void hideErrorTipDialog() {
    	if (mErrorTipDialog!=null) {
    		mErrorTipDialog.dismiss();
    		mErrorTipDialog=null;
    	}
    }
    
    /**
     * On confirm, all clashing entries are removed from their strings, the edited entry is
     * replaced by the new one, and any clashing countdown is reset to 0. Both lists are then sent
     * together in one data-point map. Cancel sends nothing.
     */
    private void showConflictDialog(List<String> timeList, String hexSchedule) {
    	hideConflictDialog();
    	mConflictDialog = DialogNewStyleUtil.showRc(PsScheduleRandomUpdateActivity.this,
				timeList,
				getResources().getString(R.string.timer_mutually_exclusive_tip),
				getResources().getString(R.string.cancel_upper_case),
				getResources().getString(R.string.confirm_upper_case), 
				new DialogNewStyleUtil.OnClickConfirmButtonListener() {
					
					@Override
					public void onClickRight() {
						// drop the conflicting schedules
						for (int i = 0; i < mCycleConflictTimeList.size(); i++) {
							// String.replace removes every occurrence of each clashing piece,
							// which is how an entry is deleted from the packed string.
							mCycleTimeStr = mCycleTimeStr.replace(mCycleConflictTimeList.get(i), "");
						}
						for (int i = 0; i < mRandomConflictTimeList.size(); i++) {
							mRandomTimeStr = mRandomTimeStr.replace(mRandomConflictTimeList.get(i), "");
						}
						mRandomTimeStr = mRandomTimeStr.replace(mUpdateTime, "");//去掉原来编辑的时间
						mRandomTimeStr += hexSchedule;
						if (mHaveCountDownConflict) {
							mPsScheduleRandomPresenter.setDeviceTimer(0);
						}
						// Both strings are Base64-encoded by PowerStripHelper before being written
						// under their data-point ids.
						Map<String, Object> dpsMap = new HashMap<>();
		                dpsMap.put(PowerStripHelper.getInstance().getRandom_time_id(), PowerStripHelper.getInstance().base64Encode(mRandomTimeStr));
		                dpsMap.put(PowerStripHelper.getInstance().getCycle_time_id(), PowerStripHelper.getInstance().base64Encode(mCycleTimeStr));
		                mPsScheduleRandomPresenter.setDeviceSchedules(dpsMap);
					}
					
					@Override
					public void onClickLeft() {
						
					}
				});
    }    
    
    /**
     * Writes only the random-timer data point; the result comes back through
     * notifyCreateDeviceScheduleSuccess or notifyCreateDeviceScheduleFail.
     */
    private void doSchedule(String timeStr) {
        mPsScheduleRandomPresenter.setDeviceSchedule(PowerStripHelper.getInstance().getRandom_time_id(), 
        		PowerStripHelper.getInstance().base64Encode(timeStr));
    }

    /**
     * Sizes the From/To labels and both day labels to one wheel row, so they line up with the
     * selected item.
     */
    private void updateFromAndToView () {
    	DorbevoLog.debug("-->> ScheduleCycleActivity updateFromAndToView height="+wheelCsFromStartHour.getItemHeight());
    	
    	// The extra 2 pixels are added on top of the wheel's item height, which is a float value
    	// cast to int.
    	int height = (int)wheelCsFromStartHour.getItemHeight() + 2;
    	
    	ViewGroup.LayoutParams layoutFromLabel = tvFromLabel.getLayoutParams();
    	layoutFromLabel.height = (int)wheelCsFromStartHour.getItemHeight() + 2;
    	tvFromLabel.setLayoutParams(layoutFromLabel);
    	
    	ViewGroup.LayoutParams layoutToLabel = tvToLabel.getLayoutParams();
    	layoutToLabel.height = height;
    	tvToLabel.setLayoutParams(layoutToLabel);
    	
    	ViewGroup.LayoutParams layoutDay1 = tvDay1.getLayoutParams();
    	layoutDay1.height = height;
    	tvDay1.setLayoutParams(layoutDay1);
    	
    	ViewGroup.LayoutParams layoutDay2 = tvDay2.getLayoutParams();
    	layoutDay2.height = height;
    	tvDay2.setLayoutParams(layoutDay2);
    }

}

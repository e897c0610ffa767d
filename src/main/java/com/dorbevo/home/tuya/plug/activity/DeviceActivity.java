/*
 * Shows and controls one smart plug. It reads the device id from the launching intent, builds a
 * presenter and a device handle from the device SDK, and draws the switch state, the offline
 * banner and a running countdown. Data arrives in two ways: the presenter calls back into the
 * IDeviceView methods after loads and requests, while the registered device listener pushes data
 * point changes that are merged into mDpsMap and passed to updateUI. The countdown is kept locally
 * in mCountDownTime and ticked by TimerHandler, which stretches or shrinks the tick interval to
 * match the remaining time the device reports.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.tuya.bean.SwitchBean;
import com.dorbevo.home.tuya.device.activity.DeviceScheduleActivity;
import com.dorbevo.home.tuya.device.activity.PlugTimerSettingActivity;
import com.dorbevo.home.tuya.device.activity.ScheduleSelectActivity;
import com.dorbevo.home.tuya.plug.presenter.DevicePresenterImpl;
import com.dorbevo.home.tuya.plug.presenter.IDevicePresenter;
import com.dorbevo.home.tuya.plug.view.IDeviceView;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DeviceActivity extends ThemeBaseActivity implements IDeviceView {
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.ivLeft)
	ImageView ivLeft;
	@BindView(R.id.ivRight)
	ImageView ivRight;
	@BindView(R.id.btnDeviceToggle)
	ImageView btnDeviceToggle;
	@BindView(R.id.btnDeviceSchedule)
    View btnDeviceSchedule;
	@BindView(R.id.btnDeviceTimer)
    View btnDeviceTimer;
	@BindView(R.id.btnDeviceCountDown)
    View btnDeviceCountDown;
	@BindView(R.id.tvDeviceCountdown)
    TextView tvDeviceCountdown;
	@BindView(R.id.tvOffline)
    TextView tvOffline;
	@BindView(R.id.tvSwitch)
	TextView tvSwitch;
	
	private IDevicePresenter mDevicePresenter;
	private String mDeviceId;
	private boolean mIsShare;
	/**
	 * Gates the toggle, schedule, timer and countdown buttons, but not back or settings. Set from
	 * the loaded device bean and from onStatusChanged.
	 */
	private boolean mIsOnline;
	private Map<String, Object> mDpsMap;
	/**
	 * State of data point "1". It is flipped before a toggle request and flipped back if the
	 * request fails.
	 */
	private SwitchBean mSwitchBean;
	/**
	 * Set by the data point 9 query in getDp. When true, showDevice does not apply the countdown
	 * value from the loaded bean.
	 */
	private boolean mSupportDp = false;
	private IThingDevice mTuyaDevice;
    /**
     * Timers from the last timer fetch. Together with the two schedule flags below, it decides in
     * gotoSchedule which screen opens.
     */
    private List<Timer> mTimerList = new ArrayList<>();
    private boolean mIsHaveScheduleCycle;
    private boolean mIsHaveScheduleRandom;
    private TimerHandler mTimerHandler = new TimerHandler(this);
	/**
	 * Seconds left as ticked locally. Zero or below means no countdown is shown.
	 */
	private int mCountDownTime;
    /**
     * Delay between ticks. It is 1000 ms normally and is adjusted by doCountdownTime to catch up
     * with the device.
     */
    private long delayMillis = 1000;
    /**
     * Tag on every tick message, so pending ticks can be removed as a group. TimerHandler compares
     * against the same literal value.
     */
    public int messageWhat = 8888;
    private double intervalTime;
    private String TAG = DeviceActivity.class.getSimpleName();

    /**
     * Only the device id is passed; everything else is loaded after creation.
     */
    public static void toDeviceActivity(Activity activity, String deviceId) {
		Intent intent = new Intent(activity, DeviceActivity.class);
		intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device);
		ButterKnife.bind(this);

		initView();
		initData();
	}
	
	private void initData() {
		// Without an intent there is no device id to work with, so the screen closes.
		if (getCurrentIntent() == null) {
			finish();
			return;
		}

		mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
		// The presenter must exist before the listener is registered, because the listener
		// callbacks and the getDp callbacks call into it.
		mDevicePresenter = new DevicePresenterImpl(this, mDeviceId);
        mSwitchBean = new SwitchBean("1");
		// registerDeviceListener creates mTuyaDevice, which getDp uses, so this order is required.
		registerDeviceListener();
		getDp();
        // Preloads the timer list that gotoSchedule reads. The same id is passed for both
        // arguments.
        mDevicePresenter.getTimerWithTask(mDeviceId, mDeviceId);
	}

	private void initView() {
		ivRight.setImageResource(R.drawable.menu_setting_icon_state_list);
        setupOnlineTv();
	}

	@Override
	public void showDevice(DeviceBean deviceBean) {
		if (isDestroyed()) {
            return;
        }
		if (deviceBean == null) {
			return;
		}

		DeviceHelper.getInstance().getDPs(deviceBean);
        mIsShare = deviceBean.isShare;
		mIsOnline = deviceBean.getIsOnline();
		tvTitle.setText(TextUtils.isEmpty(deviceBean.getName()) ? "" : deviceBean.getName());

		mDpsMap = deviceBean.getDps();
        if(DeviceHelper.getInstance().isHaveCountDown(mDpsMap)){
         String countDownTimeStr =  String.valueOf(mDpsMap.get(DeviceHelper.getInstance().getCountDown_id()));
        }
		// The bean's countdown value is applied only when the data point query failed. Otherwise
		// countdown changes come from onDpUpdate.
		updateUI(deviceBean.getDps(), !mSupportDp);
        setOffline();
	}

    private void setOffline() {
        tvOffline.setVisibility(mIsOnline ? View.GONE : View.VISIBLE);
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops device callbacks and pending ticks before releasing the presenter.
		if (mTuyaDevice != null) {
			mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
		}
        if(mTimerHandler != null){
            mTimerHandler.removeMessages(messageWhat);
        }
		if (mDevicePresenter != null) {
			mDevicePresenter.release();
		}
	}

	@OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnDeviceToggle, R.id.btnDeviceSchedule, R.id.btnDeviceTimer, R.id.btnDeviceCountDown})
	public void onViewClick(View view) {
		int id = view.getId();
		if (id == R.id.ivLeft) {
			finish();
		} else if (id == R.id.ivRight) {
			// Opens settings with the id, the share flag and the current data point map.
			DeviceSettingActivity.toDeviceSettingActivity(this, 38, mDeviceId, mIsShare, mDpsMap);
		} else if (id == R.id.btnDeviceToggle) {
			if (mIsOnline) {
				// The state is flipped before sending. notifyToggleDeviceState keeps it on success
				// and flips it back on failure.
				mSwitchBean.setOpen(!mSwitchBean.isOpen());
				mDevicePresenter.toggleDevice(mSwitchBean);
			}
		} else if (id == R.id.btnDeviceSchedule) {
			if (mIsOnline) {
			    // Refetches timers first. Both the success and failure callbacks end in
			    // gotoSchedule.
			    mDevicePresenter.getTimerWithLastTask(mDeviceId, mDeviceId);
			}
		} else if (id == R.id.btnDeviceTimer) {
            if (mIsOnline) {
			    PlugTimerSettingActivity.toTimerSettingActivity(this, mDeviceId, DeviceHelper.getInstance().getCountDown_id());
			}
		} else if (id == R.id.btnDeviceCountDown) {
			if (mIsOnline) {
				// Sends zero to the device to cancel the countdown and clears the local countdown
				// at once.
				sendCountDownTime(0);
			}
		}
	}

	@Override
	public void notifyToggleDeviceState(String result) {
		if (isDestroyed()) {
            return;
        }
		// On success the already flipped state is drawn. On failure it is reverted and nothing is
		// redrawn, so the screen keeps showing the old state.
		if ("SUCCESS".equals(result)) {
        	showDeviceState(mSwitchBean.isOpen());
        } else {
        	mSwitchBean.setOpen(!mSwitchBean.isOpen());
        	ErrorHandleUtil.toastRequestError(this, result);
        }
	}
	
	private void showDeviceState(boolean isOpen) {
        // Also syncs mSwitchBean, so the next toggle flips from the state on screen, including
        // states pushed by the device.
        mSwitchBean.setOpen(isOpen);
		if (isOpen) {
			btnDeviceToggle.setImageResource(R.drawable.device_plug_turn_on);
			tvSwitch.setText(getResources().getString(R.string.on_uppercase));
			tvSwitch.setTextColor(getResources().getColor(R.color.yrxtuya_theme_blue));
		} else {
			btnDeviceToggle.setImageResource(R.drawable.device_plug_turn_off);
			tvSwitch.setText(getResources().getString(R.string.off_uppercase));
			tvSwitch.setTextColor(getResources().getColor(R.color.dorbevo_text_assistant19));
		}
	}

	private void getDp() {
		List<Integer> dps = new ArrayList();
		dps.add(9);
		// Either outcome loads the device bean, which ends in showDevice; only mSupportDp differs.
		mTuyaDevice.getInitiativeQueryDpsInfoWithDpsArray(dps, new IResultCallback() {
			@Override
			public void onError(String code, String error) {
				mSupportDp = false;
				mDevicePresenter.loadDeviceBean(mDeviceId);
			}

			@Override
			public void onSuccess() {
				mSupportDp = true;
				mDevicePresenter.loadDeviceBean(mDeviceId);
			}
		});
	}
	
	private void registerDeviceListener() {
		// One device handle per screen; it is unregistered and destroyed in onDestroy.
		mTuyaDevice = ThingHomeSdk.newDeviceInstance(mDeviceId);
		mTuyaDevice.registerDevListener(new IDevListener() {
			@Override
			public void onDevInfoUpdate(String devId) {
				if (isDestroyed()) {
                    return;
                }

                mDevicePresenter.onDevInfoUpdate(devId);
			}

			@Override
			public void onRemoved(String c) {
				// While paused, the removal is ignored and the screen stays open.
				if (isPause()) {
				    return;
                }
				
				// Navigates home and finishes this screen when the callback runs, whatever the
				// success flag says.
				YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
					@Override
					public Unit invoke(Boolean success) {
						finish();
						return null;
					}
				});
			}

			@Override
			public void onStatusChanged(String devId, boolean online) {
				if (isDestroyed()) {
                    return;
                }

				mIsOnline = online;

                setOffline();
			}

			@Override
			public void onNetworkStatusChanged(String s, boolean b) {

			}

			@Override
			public void onDpUpdate(String devId, String dpStr) {
                if (isDestroyed()) {
                    return;
                }

                DorbevoLog.error("-->> debug onDpUpdate devId " + devId + " dps " + dpStr);
                // Decodes the pushed data point string. A null result leaves mDpsMap and the UI
                // untouched.
                Map map = DeviceHelper.convertDps(dpStr);
                if (map != null) {
                    // On the first push with no loaded map, the whole pushed map is adopted.
                    if (mDpsMap == null) {
                        mDpsMap = map;
                    } else {
                        // only refresh data points that are already known
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            if(mDpsMap.containsKey(entry.getKey())){
                                mDpsMap.put((String) entry.getKey(), map.get(entry.getKey()));
                            }

                        }
                    }
                }
               if(map != null){
                   // The countdown is reapplied only if this push carried the countdown data
                   // point. Otherwise only the switch state and schedule flags refresh.
                   updateUI(mDpsMap, map.containsKey(DeviceHelper.getInstance().getCountDown_id()));
               }
			}
		});
	}
	
	/**
	 * Applies a data point map in three parts: data point "1" as the switch boolean, the countdown
	 * id as remaining seconds, and the random and cycle schedule flags. With useDp false the
	 * countdown part is skipped.
	 */
	private void updateUI(Map<String, Object> dps, boolean useDp) {
		if (dps == null) {
			return;
		}
		
		if (dps.containsKey("1")) {
			if (dps.get("1") != null) {
                showDeviceState((Boolean) dps.get("1"));
            }
		}
		
		if (DeviceHelper.getInstance().getCountDown_id() != null) {
			if (dps.containsKey(DeviceHelper.getInstance().getCountDown_id())) {
				String countDownTimeStr = String.valueOf(dps.get(DeviceHelper.getInstance().getCountDown_id()));
				if (!TextUtils.isEmpty(countDownTimeStr) && useDp) {
					try {
						// The value may be a decimal string; for example "125.0" becomes 125. A
						// value that does not parse is logged and ignored.
						long countDownTime = (long) Double.parseDouble(countDownTimeStr);
						doCountdownTime(countDownTime);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

        // Recomputed on every update, so gotoSchedule sees the latest data points.
        mIsHaveScheduleRandom = DeviceHelper.getInstance().isHaveRandomTime(dps);
        mIsHaveScheduleCycle = DeviceHelper.getInstance().isHaveCycleTime(dps);
	}
	
	/**
	 * Only zero is acted on. It cancels the countdown on the device through the presenter, then
	 * resets the local countdown.
	 */
	private void sendCountDownTime(int lastTime) {
        if (lastTime == 0) {
			mDevicePresenter.setDeviceTimer(lastTime);
			doCountdownTime(0);
        }
	}

    private void doCountdownTime(long tempTime) {
        DorbevoLog.error("-->> debug " + "DeviceActivity" + " mCountDownTime " + mCountDownTime + "  time " + tempTime);
        // Zero or less resets the state and posts one immediate tick. The handler lowers 0 to -1,
        // hides the countdown view, shows the timer button and posts nothing further.
        if (tempTime <= 0) {
            btnDeviceCountDown.setVisibility(View.GONE);
            btnDeviceTimer.setVisibility(View.VISIBLE);
            mTimerHandler.removeMessages(messageWhat);
            mCountDownTime = 0;
            delayMillis = 1000;
            Message message = mTimerHandler.obtainMessage();
            message.what = messageWhat;
            mTimerHandler.sendMessage(message);
        } else if (tempTime > 0) {
            // When no countdown is running, the device value is taken as is.
            if (mCountDownTime <= 0) {
                DorbevoLog.debug("-->> debug " + "DeviceActivity" + " mCountDownTime 0 ");
                mCountDownTime = (int) tempTime;
            }
            int time = (int) tempTime;
            // A gap of more than a minute is treated as a new countdown and replaces the local
            // value; for example, local 300 against device 100 sets 100.
            if(Math.abs(mCountDownTime - time) > 60){
                mCountDownTime = time;
                DorbevoLog.debug("-->> debug " + "DeviceActivity" + "  Math.abs > 60" + " mCountDownTime " + mCountDownTime);
            }
            mTimerHandler.removeMessages(messageWhat);
            // stretch or shrink the tick interval to catch up with the device's remaining time
            intervalTime = (double)(tempTime - mCountDownTime) / mCountDownTime;
            delayMillis = (long)(1000 + intervalTime * 1000);
            DorbevoLog.error("-->> debug " + "DeviceActivity" + " delayMillis " + delayMillis + " intervalTime " + intervalTime + "  tempTime " + time);
            Message message = mTimerHandler.obtainMessage();
            message.what =  messageWhat;
            // The first tick runs at once; later ticks use the adjusted delay.
            mTimerHandler.sendMessage(message);
        }
    }

    /**
     * Holds the activity weakly, so queued tick messages do not keep a finished screen strongly
     * reachable. Each tick lowers mCountDownTime by one, shows the formatted time and reposts
     * itself after delayMillis. At zero or below it swaps the countdown view back for the timer
     * button and stops.
     */
    public static class TimerHandler extends Handler {
        WeakReference<DeviceActivity> weakReference;
        public TimerHandler(DeviceActivity activity){
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 8888) {
                weakReference.get().mCountDownTime --;
                if(weakReference.get().mCountDownTime <= 0){
                    weakReference.get().btnDeviceCountDown.setVisibility(View.GONE);
                    weakReference.get().btnDeviceTimer.setVisibility(View.VISIBLE);
                    weakReference.get().delayMillis = 1000;
                    weakReference.get().mTimerHandler.removeMessages(weakReference.get().messageWhat);
                } else {
                    weakReference.get().btnDeviceCountDown.setVisibility(View.VISIBLE);
                    weakReference.get().btnDeviceTimer.setVisibility(View.GONE);
                    weakReference.get().tvDeviceCountdown.setText(DateTimeUtil.getCountdownString(weakReference.get().mCountDownTime));
                    Message message = Message.obtain();
                    message. what = weakReference.get().messageWhat;
                    DorbevoLog.error("-->> debug " + "DeviceActivity" + " mCountDownTime " + weakReference.get().mCountDownTime  + " delayMillis " + weakReference.get().delayMillis);
                    weakReference.get().mTimerHandler.sendMessageDelayed(message, weakReference.get().delayMillis);
                }
            }
        }
    }

    /**
     * Offline, nothing opens. If any cycle or random schedule data point or any timer exists, the
     * schedule list opens; if none does, the schedule selection screen opens.
     */
    private void gotoSchedule() {
        if (mIsOnline && (mIsHaveScheduleCycle || mIsHaveScheduleRandom || mTimerList.size() > 0)) {
            DeviceScheduleActivity.toDeviceScheduleActivity(this, mDeviceId, false);
        } else if (mIsOnline && !mIsHaveScheduleCycle && !mIsHaveScheduleRandom && mTimerList.size() <= 0) {
            ScheduleSelectActivity.toScheduleSelectActivity(this, mDeviceId, "", "SCHEDULE_DEVICE_SELECT");
        }
    }

    private void setupOnlineTv() {
        // The help word is found inside the formatted tip and made both clickable and coloured.
        // The link movement method lets the span receive taps.
        String helpLetter = getResources().getString(R.string.help_upper_letter);
        String mDeviceOfflineTip = String.format(getResources().getString(R.string.device_offline_tip), helpLetter);
        SpannableStringBuilder style = new SpannableStringBuilder();
        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
        style.append(mDeviceOfflineTip);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                DeviceHelpActivity.toHelpActivity(DeviceActivity.this, "add_device");
            }
        };

        style.setSpan(clickableSpan, mDeviceOfflineTip.indexOf(helpLetter), mDeviceOfflineTip.indexOf(helpLetter) + helpLetter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvOffline.setText(style);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.yrxtuya_theme_blue));
        style.setSpan(span, mDeviceOfflineTip.indexOf(helpLetter), mDeviceOfflineTip.indexOf(helpLetter) + helpLetter.length(), Spanned. SPAN_EXCLUSIVE_EXCLUSIVE);

        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
        tvOffline.setText(style);
    }

	@Override
	public void notifySetDeviceTimerState(String result) {
		if (isDestroyed()) {
            return;
        }
		
		// Only failures are reported. Success needs no UI change because the countdown was already
		// reset locally.
		if (!"SUCCESS".equals(result)) {
            ErrorHandleUtil.toastRequestError(this);
        }
	}

    @Override
    public void notifyOnDevInfoUpdateState(DeviceBean deviceBean) {
        if (isDestroyed() || checkNull(tvTitle)) {
            return;
        }

        if (deviceBean != null && deviceBean.getName() != null) {
            tvTitle.setText(deviceBean.getName());
        }
    }

    @Override
    public void notifyGetTimerWithTaskSuccess(TimerTask task) {
        if (isDestroyed()) {
            return;
        }

        mTimerList.clear();
        // An empty timer list from the task leaves the list cleared.
        if (mTimerList != null && CollectionUtil.isNotEmpty(task.getTimerList())) {
            mTimerList = task.getTimerList();
        }
    }

    @Override
    public void notifyGetTimerWithTaskFail(String errorCode, String errorMsg) {
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void notifyGetTimerWithLastTaskSuccess(TimerTask task) {
        if (isDestroyed()) {
            return;
        }

        mTimerList.clear();
        if (mTimerList != null && CollectionUtil.isNotEmpty(task.getTimerList())) {
            mTimerList = task.getTimerList();
        }

        gotoSchedule();
    }

    @Override
    public void notifyGetTimerWithLastTaskFail(String errorCode, String errorMsg) {
        if (isDestroyed()) {
            return;
        }

        // On failure the previously fetched list is kept and navigation still happens.
        gotoSchedule();
    }
}

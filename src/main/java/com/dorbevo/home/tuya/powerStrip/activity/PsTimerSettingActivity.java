/*
 * Lets the user pick a countdown length for one plug of a power strip, then sends it to the device
 * as a data point. Presets and a custom entry sit in a three-column grid, and the finish button
 * starts the send. Before sending, the device's random and cycle schedules are checked for any
 * window that overlaps the span from now to now plus the length. If any overlap, a dialog lets the
 * user drop those items first. The presenter sends the map and replies through
 * notifySetDeviceTimerState, and a success reply or a later device data-point update closes the
 * screen through mLoadingHandler.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.TimerSelect;
import com.dorbevo.home.tuya.device.adapter.TimerSelectAdapter;
import com.dorbevo.home.tuya.device.view.IPsTimerSettingView;
import com.dorbevo.home.tuya.powerStrip.presenter.IPsTimerSettingPresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PsTimerSettingPresenterImpl;
import com.dorbevo.home.tuya.widget.CustomTimerPopupWindows;
import com.dorbevo.home.tuya.widget.DateUtil;
import com.dorbevo.home.tuya.widget.StringUtil;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.R2;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PsTimerSettingActivity extends ThemeBaseActivity implements IPsTimerSettingView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.rcvSelectTimer)
    RecyclerView rcvSelectTimer;

    /**
     * The only message the handler acts on: it hides loading and finishes the activity.
     */
    private static final int MESSAGE_WHAT_FINISH = 1;

    /**
     * SDK device handle created in registerDeviceListener; it stays null if initData finishes
     * early, which is why onDestroy checks it.
     */
    private IThingDevice mTuyaDevice;

    private String mDeviceId;

    private IPsTimerSettingPresenter mPresenter;

    private String mPlugId;

    private String mDpId;

    private mLoadingHandler mHandler;

    /**
     * Set only after the presenter reports SUCCESS; while it is true, any data-point update from
     * the device replaces the 1500 ms delayed finish with an immediate one.
     */
    private boolean mHaveSendCommand;

    private TimerSelectAdapter mTimerSelectAdapter;

    private CustomTimerPopupWindows mPopWin;

    /**
     * Countdown length in seconds to send; setupTimerSelectView sets it to 300, and it changes
     * when a preset with a nonzero time is tapped or a custom value is confirmed.
     */
    private int mCustomTimeLen = 0;

    /**
     * Whole schedule strings last read from the device data points; the dialog's confirm handler
     * cuts the conflicting items out of them before they are encoded and sent back.
     */
    private String mCycleTimeStr = "", mRandomTimeStr = "";

    private AlertDialog mConflictDialog;

    /**
     * Overlapping schedule items found by the last doSetCountDownTime; the confirm handler reads
     * them later, so they hold the result of the most recent tap.
     */
    private List<String> mCycleConflictTimes = new ArrayList<>();

    private List<String> mRandomConflictTimes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_setting);
        // Binding has to come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps its window from outliving the activity; removing the
        // pending message stops a queued finish from running after destruction.
        hideConflictDialog();
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_WHAT_FINISH);
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            // Loading stays up until the presenter replies, or until the conflict dialog replaces
            // it.
            showLoading();
            DorbevoLog.debug("---- >>> mCustomTimeLen " + mCustomTimeLen);
            doSetCountDownTime(mCustomTimeLen);
        }
    }

    private void initView() {
        tvTitle.setText(R.string.dorbevo_timer);
        ivRight.setImageResource(R.drawable.menu_finish_icon_state_list);
        setupTimerSelectView();
    }

    private void initData() {
        // Without an intent there are no ids to work with, so the screen closes before any SDK
        // object or presenter is created.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mPlugId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_PLUG_ID");
        mDpId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        registerDeviceListener();
        mHandler = new mLoadingHandler(this);
        mPresenter = new PsTimerSettingPresenterImpl(this, mDeviceId);
    }

    /**
     * Starts this screen with the device id, plug id and data-point id under the same keys that
     * initData reads back.
     */
    public static void toTimerSettingActivity(
        Activity activity,
        String deviceId,
        String plugId,
        String dpId
    ) {
        Intent intent = new Intent(activity, PsTimerSettingActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_PLUG_ID", plugId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        activity.startActivity(intent);
    }

    private void registerDeviceListener() {
        mTuyaDevice = ThingHomeSdk.newDeviceInstance(mDeviceId);
        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String s, String s1) {
                // Any data-point update counts as confirmation once the command was accepted; the
                // delayed finish is removed first so only one finish message is queued.
                if (mHaveSendCommand) {
                    hideLoading();
                    mHandler.removeMessages(MESSAGE_WHAT_FINISH);
                    Message msg = mHandler.obtainMessage();
                    msg.what = MESSAGE_WHAT_FINISH;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onRemoved(String s) {
                // When the device is removed, the app returns home and this screen closes in the
                // callback, unless it is already destroyed.
                if (!isDestroyed()) {
                    YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean result) {
                            finish();
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onStatusChanged(String s, boolean b) {

            }

            @Override
            public void onNetworkStatusChanged(String s, boolean b) {

            }

            @Override
            public void onDevInfoUpdate(String s) {

            }
        });
    }

    /**
     * 设置设备端定时
     */
    private void doSetCountDownTime(int timeLen) {
        // Collects schedule items that overlap the new countdown; with none it sends only the
        // countdown, otherwise it hands the empty dpMap to the conflict dialog. devMap is the
        // SDK's cached data points for this device.
        Map<String, Object> devMap = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId).getDps();
        Map<String, Object> dpMap = new HashMap<>();
        // Both lists are reset so items from an earlier tap do not carry into this check.
        mRandomConflictTimes.clear();
        mCycleConflictTimes.clear();
        // Current time of day in seconds: 14:30:15 gives 14*3600 + 30*60 + 15 = 52215, and a 300 s
        // countdown makes endSec 52515. endSec is not wrapped, so at 23:58:00 it becomes 86580.
        int sec = DateUtil.getHour() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
        int endSec = sec + timeLen;
        if (PowerStripHelper.getInstance().isHaveRandomTime(devMap)) {
            mRandomTimeStr = PowerStripHelper.getInstance().getRandomTime(devMap);
            // The random schedule string is split into 12-character items, and
            // getFilterScheduleTime keeps the ones for this plug.
            List<String> timeItemList = StringUtil.getStrList(mRandomTimeStr, 12);
            List<String> filterTimeList = PowerStripHelper.getInstance().getFilterScheduleTime(mPlugId, timeItemList);
            for (String timeItem : filterTimeList) {
                // The helper values are multiplied by 60 so they compare in seconds with sec and
                // endSec.
                int from = DeviceHelper.getInstance().getRandTimeFrom(timeItem) * 60;
                int to = DeviceHelper.getInstance().getRandTimeTo(timeItem) * 60;
                if (ScheduleHelper.getInstance().haveIntersection(from, to, sec, endSec)) {
                    // An item whose characters at index 2 and 3 are "00" conflicts on any overlap.
                    // Any other item conflicts only when, at some index from 1 up, both today's
                    // week list and the item's week list hold "1".
                    if (timeItem.substring(2, 4).equals("00")) {
                        mRandomConflictTimes.add(timeItem);
                    } else {
                        List<String> todayWList = ScheduleHelper.getInstance().getTodayWeek();
                        List<String> scheduleWList = new ArrayList<>();
                        if (timeItem.substring(2, 4).equals("00")) {
                            scheduleWList = ScheduleHelper.getInstance().getOnceWeekList();
                        } else {
                            scheduleWList = ScheduleHelper.getInstance().getWeekList(timeItem.substring(2, 4));
                        }
                        for (int i = 1; i < todayWList.size(); i++) {
                            if (todayWList.get(i).equals("1") &&
                                    scheduleWList.get(i).equals("1")) {
                                mRandomConflictTimes.add(timeItem);
                            }
                        }
                    }
                }
            }
        }
        if (PowerStripHelper.getInstance().isHaveCycleTime(devMap)) {
            mCycleTimeStr = PowerStripHelper.getInstance().getCycleTime(devMap);
            // Same check for cycle schedules, which use 20-character items and the cycle from and
            // to helpers.
            List<String> timeItemList = StringUtil.getStrList(mCycleTimeStr, 20);
            List<String> filterTimeList = PowerStripHelper.getInstance().getFilterScheduleTime(mPlugId, timeItemList);
            for (String timeItem : filterTimeList) {
                int from = DeviceHelper.getInstance().getCycleTimeFrom(timeItem) * 60;
                int to = DeviceHelper.getInstance().getCycleTimeTo(timeItem) * 60;
                if (ScheduleHelper.getInstance().haveIntersection(from, to, sec, endSec)) {
                    if (timeItem.substring(2, 4).equals("00")) {
                        mCycleConflictTimes.add(timeItem);
                    } else {
                        List<String> todayWList = ScheduleHelper.getInstance().getTodayWeek();
                        List<String> scheduleWList = new ArrayList<>();
                        if (timeItem.substring(2, 4).equals("00")) {
                            scheduleWList = ScheduleHelper.getInstance().getOnceWeekList();
                        } else {
                            scheduleWList = ScheduleHelper.getInstance().getWeekList(timeItem.substring(2, 4));
                        }
                        for (int i = 1; i < todayWList.size(); i++) {
                            if (todayWList.get(i).equals("1") &&
                                    scheduleWList.get(i).equals("1")) {
                                mCycleConflictTimes.add(timeItem);
                            }
                        }
                    }
                }
            }
        }
        // Random conflicts are listed before cycle ones in the dialog. dpMap is still empty at
        // this point and is filled only if the user confirms.
        if (mCycleConflictTimes.size() > 0 || mRandomConflictTimes.size() > 0) {
            List<String> times = new ArrayList<>();
            if (mRandomConflictTimes.size() > 0) {
                for (int i = 0; i < mRandomConflictTimes.size(); i++) {
                    times.add(mRandomConflictTimes.get(i));
                }
            }
            if (mCycleConflictTimes.size() > 0) {
                for (int i = 0; i < mCycleConflictTimes.size(); i++) {
                    times.add(mCycleConflictTimes.get(i));
                }
            }
            // Loading is hidden because the flow now waits on the user rather than the device.
            hideLoading();
            showConflictDialog(times, dpMap, timeLen);
            return;
        }
        // With no overlap, only the countdown is sent, keyed by the data-point id from the intent,
        // with timeLen in seconds.
        dpMap.put(mDpId, timeLen);
        mPresenter.setDeviceScheduleMap(dpMap);
    }

    private void hideConflictDialog() {
        // The field is nulled after dismissing, so repeated calls, as from onDestroy, do nothing.
        if(mConflictDialog != null) {
            mConflictDialog.dismiss();
            mConflictDialog = null;
        }
    }

    private void showConflictDialog(List<String> times, Map<String, Object> dpMap, int timeLen) {
        // Any earlier dialog is closed first so that only one conflict dialog is held.
        hideConflictDialog();
        mConflictDialog = DialogNewStyleUtil.showRc(this, times, getResources().getString(R.string.timer_mutually_exclusive_tip), getResources().getString(R.string.cancel_upper_case), getResources().getString(R.string.confirm_upper_case), new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onClickLeft() {
            }

            // Confirm removes every conflicting item's text from the stored strings;
            // String.replace drops every occurrence. Each changed string is re-encoded with
            // base64Encode under its schedule dp id. Only schedules that had conflicts are
            // rewritten, and everything goes out with the countdown in one map. Cancel does
            // nothing, and the screen stays open with loading already hidden.
            @Override
            public void onClickRight() {
                for (int i = 0; i < mCycleConflictTimes.size(); i++) {
                    mCycleTimeStr = mCycleTimeStr.replace(mCycleConflictTimes.get(i), "");
                }
                for (int i = 0; i < mRandomConflictTimes.size(); i++) {
                    mRandomTimeStr = mRandomTimeStr.replace(mRandomConflictTimes.get(i), "");
                }
                if (mCycleConflictTimes.size() > 0) {
                    dpMap.put(PowerStripHelper.getInstance().getCycle_time_id(), PowerStripHelper.getInstance().base64Encode(mCycleTimeStr));
                }
                if (mRandomConflictTimes.size() > 0) {
                    dpMap.put(PowerStripHelper.getInstance().getRandom_time_id(), PowerStripHelper.getInstance().base64Encode(mRandomTimeStr));
                }
                dpMap.put(mDpId, timeLen);
                mPresenter.setDeviceScheduleMap(dpMap);
            }
        });
    }

    @Override
    public void notifySetDeviceTimerState(String err_code) {
        // Replies that arrive after destruction are ignored.
        if(isDestroyed()) return;
        // On SUCCESS the screen closes after 1500 ms unless a data-point update closes it sooner;
        // any other code hides loading, shows an error toast and leaves the screen open for
        // another try.
        if ("SUCCESS".equals(err_code)) {
            mHaveSendCommand = true;
            Message msg = mHandler.obtainMessage();
            msg.what = MESSAGE_WHAT_FINISH;
            mHandler.sendMessageDelayed(msg, 1500);
        } else {
            mHaveSendCommand = false;
            hideLoading();
            ErrorHandleUtil.toastRequestError(this, err_code);
        }
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the activity alive;
     * a message that arrives after the activity is collected is dropped.
     */
    public static class mLoadingHandler extends Handler {

        WeakReference<PsTimerSettingActivity> mWeakReference;

        public mLoadingHandler(PsTimerSettingActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PsTimerSettingActivity activity = (PsTimerSettingActivity) mWeakReference.get();
            if (activity == null) return;
            if(msg.what == MESSAGE_WHAT_FINISH) {
                activity.hideLoading();
                activity.finish();
            }
        }
    }

    public void setupTimerSelectView() {
        // Tapping an item with time 0 leaves mCustomTimeLen unchanged, while tapping the custom
        // item opens the popup.
        mTimerSelectAdapter = new TimerSelectAdapter();
        mTimerSelectAdapter.setListener(new TimerSelectAdapter.OnTimerItemSelectListener() {
            @Override
            public void onItemSelect(int time, boolean custom) {
                if (time != 0) {
                    mCustomTimeLen = time;
                }
                if (custom) {
                    showPopWin();
                }
            }
        });
        // Three columns give two rows of presets, then the custom item alone on the last row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcvSelectTimer.setLayoutManager(manager);
        rcvSelectTimer.setAdapter(mTimerSelectAdapter);
        List<TimerSelect> timeList = new ArrayList<>();
        TimerSelect timeDefault = new TimerSelect();
        timeDefault.setTime(5 * 60);
        timeDefault.setSelected(false);
        // The presets in seconds are 900, 600, 300, 7200, 3600 and 1200, followed by a time 0
        // item; the 300 s item starts selected, matching the 300 set below.
        timeList.add(new TimerSelect(false, 15 * 60));
        timeList.add(new TimerSelect(false, 10 * 60));
        timeList.add(new TimerSelect(true, 5 * 60));
        timeList.add(new TimerSelect(false, 2 * 60 * 60));
        timeList.add(new TimerSelect(false, 60 * 60));
        timeList.add(new TimerSelect(false, 20 * 60));
        timeList.add(new TimerSelect(false, 0));
        mTimerSelectAdapter.setData(timeList);
        mCustomTimeLen = 5 * 60;
    }

    public void showPopWin() {
        // The popup opens at the current length. Its confirm callback stores the new length and
        // shows it on the adapter's custom item.
        mPopWin = new CustomTimerPopupWindows(this, mCustomTimeLen, new CustomTimerPopupWindows.OnCustomTimeListener() {
            @Override
            public void onConfirmClick(int date) {
                mCustomTimeLen = date;
                if (mTimerSelectAdapter != null) {
                    mTimerSelectAdapter.setCustomTime(mCustomTimeLen);
                }
            }
        });
        mPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The reference is cleared on dismiss so a closed popup is not held.
                mPopWin = null;
            }
        });
        // The popup is anchored to the root container at the bottom centre.
        mPopWin.showAtLocation((View) findViewById(R.id.containerTimerSetting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Grid spacing. In a vertical grid, the first row gets topBottom above, every item gets it
     * below, and full-width items get leftRight on both sides. The other items split horizontal
     * space by span index. A horizontal grid does the same with the axes swapped.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int leftRight;
        private int topBottom;

        public SpaceItemDecoration(int leftRight, int topBottom) {
            this.leftRight = leftRight;
            this.topBottom = topBottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            int spanCount = gridLayoutManager.getSpanCount();
            if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {

                if (gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0) {
                    //处于第一行时
                    outRect.top = topBottom;
                }
                outRect.bottom = topBottom;
                if (layoutParams.getSpanSize() == spanCount) {
                    //左右一样长
                    outRect.left = leftRight;
                    outRect.right = leftRight;
                } else {

                    // Worked case for spanCount 3 and leftRight 12: desRight is 12*4/3 = 16. Index
                    // 0 gives left 12 and right 4, index 1 gives 8 and 8, and index 2 gives 4 and
                    // 12. That makes every outer edge and every gap between items 12.
                    float desLeft = (float) (spanCount - layoutParams.getSpanIndex()) / spanCount;
                    float desRight = (float) leftRight * (spanCount + 1) / spanCount;
                    outRect.left = (int) (desLeft * leftRight);
                    outRect.right = (int) (desRight - outRect.left);
                }
            } else {
                if (gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0) {
                    //处于第一列时
                    outRect.left = leftRight;
                }
                outRect.right = leftRight;
                if (layoutParams.getSpanSize() == spanCount) {
                    //上下一样长
                    outRect.top = topBottom;
                    outRect.bottom = topBottom;
                } else {
                    float desLeft = (float) (spanCount - layoutParams.getSpanIndex()) / spanCount;
                    float desRight = (float) topBottom * (spanCount + 1) / spanCount;
                    outRect.top = (int) (desLeft * topBottom);
                    outRect.bottom = (int) (desRight - outRect.top);
                }
            }
        }
    }

}

/*
 * Lets the user pick a countdown length for one device data point and sends it to the device,
 * after checking the device's stored random and cycle schedules for entries that overlap the
 * countdown window. The preset grid and the custom-time popup set mCustomTimeLen, and the confirm
 * button runs doCountDownTime. That method either passes a dps map straight to the presenter, or
 * shows a dialog listing the conflicts and, on confirm, sends the schedules with those entries
 * removed. The presenter's result, or a later dp update, goes through LoadingHandler, which hides
 * the loading view and finishes the activity.
 */
package com.dorbevo.home.tuya.device.activity;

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
import com.dorbevo.home.tuya.device.presenter.IPlugTimerSettingPresenter;
import com.dorbevo.home.tuya.device.presenter.PlugTimerSettingPresenterImpl;
import com.dorbevo.home.tuya.device.view.IPsTimerSettingView;
import com.dorbevo.home.tuya.widget.CustomTimerPopupWindows;
import com.dorbevo.home.tuya.widget.DateUtil;
import com.dorbevo.home.tuya.widget.StringUtil;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.braderix.yrxtuya.R;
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

/**
 * Implements IPsTimerSettingView so the presenter can report the send result back through
 * notifySetDeviceTimerState.
 */
public class PlugTimerSettingActivity extends ThemeBaseActivity implements IPsTimerSettingView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rcvSelectTimer)
    RecyclerView rcvSelectTimer;

    private IThingDevice mTuyaDevice;
    private IPlugTimerSettingPresenter mPresenter;
    private CustomTimerPopupWindows mPopWin;

    private String mDeviceId;
    private String mPlugId;
    /**
     * Key under which the countdown length in seconds is put into the dps map sent to the device.
     */
    private String mDpId;

    private LoadingHandler mHandler;
    private static final int MESSAGE_WHAT_FINISH = 0x01;
    /**
     * Set true only after the presenter reports "SUCCESS"; until then onDpUpdate ignores device
     * updates.
     */
    private boolean mHaveSendCommand;

    private TimerSelectAdapter mTimerSelectAdapter;
    /**
     * Countdown length in seconds that the confirm button sends; it starts at 300 to match the
     * preselected grid item.
     */
    private int mCustomTimeLen = 0;

    private AlertDialog mConflictDialog;

    /**
     * Schedule strings read from the device's dps by doCountDownTime; the conflict dialog's
     * confirm edits and re-sends these same strings, so both must come from the same
     * doCountDownTime call.
     */
    private String mCycleTimeStr = "";
    private String mRandomTimeStr = "";

    /**
     * Emptied at the start of each doCountDownTime call, then filled with the overlapping entries;
     * the dialog's confirm handler reads them later.
     */
    private List<String> mCycleConflictTimes = new ArrayList<>();
    private List<String> mRandomConflictTimes = new ArrayList<>();

    /**
     * The extra keys here must match the ones initData reads.
     */
    public static void toTimerSettingActivity(Activity activity, String deviceId, String dpId) {
        Intent intent = new Intent(activity, PlugTimerSettingActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        activity.startActivity(intent);
    }

    /**
     * Spreads horizontal (or vertical) padding across grid columns so each item's outer edge and
     * the gaps between items come out close to even.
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
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int position = parent.getChildAdapterPosition(view);
            int spanCount = layoutManager.getSpanCount();
            if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {//垂直布局
                // Only the first span group gets a leading gap; every item gets a trailing gap,
                // which also separates one row from the next.
                if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                    outRect.top = topBottom;
                }
                outRect.bottom = topBottom;
                if (params.getSpanSize() == spanCount) {//占据所有列
                    outRect.left = leftRight;
                    outRect.right = leftRight;
                } else {
                    // Example with spanCount 3 and leftRight 30: span index 0 gives left 30 and
                    // right 40−30=10, index 1 gives 20 and 20, index 2 gives 10 and 30.
                    float column = spanCount - params.getSpanIndex();
                    float left = column / spanCount * leftRight;
                    float right = (spanCount + 1) * leftRight / (float) spanCount - (int) left;
                    outRect.left = (int) left;
                    outRect.right = (int) right;
                }
            } else {//水平布局
                if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                    outRect.left = leftRight;
                }
                outRect.right = leftRight;
                if (params.getSpanSize() == spanCount) {//占据所有行
                    outRect.top = topBottom;
                    outRect.bottom = topBottom;
                } else {
                    // Same split as the vertical case, applied to top and bottom across rows.
                    float row = spanCount - params.getSpanIndex();
                    float top = row / spanCount * topBottom;
                    float bottom = (spanCount + 1) * topBottom / (float) spanCount - (int) top;
                    outRect.top = (int) top;
                    outRect.bottom = (int) bottom;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_setting);
        // Binding must come before initView, because initView and setupTimerSelectView use the
        // bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideConflictDialog();
        // Unregistering stops device callbacks, and removing the message stops a delayed finish,
        // after the activity is gone.
        if (null != mTuyaDevice) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        if (null != mHandler) {
            mHandler.removeMessages(MESSAGE_WHAT_FINISH);
        }
        if (null != mPresenter) {
            mPresenter.release();
        }
        if (null != mPopWin) {
            mPopWin.dismiss();
        }
    }

    private void initData() {
        // Without an intent there are no ids to work with, so the screen closes and no listener or
        // presenter is created.
        if (null == getCurrentIntent()) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mPlugId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_PLUG_ID");
        mDpId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        registerDeviceListener();
        // Created after the listener is registered; onDpUpdate only uses it once mHaveSendCommand
        // is true, which needs a presenter result first.
        mHandler = new LoadingHandler(this);
        mPresenter = new PlugTimerSettingPresenterImpl(this, mDeviceId);
    }

    private void initView() {
        tvTitle.setText(R.string.dorbevo_timer);
        ivRight.setImageResource(R.drawable.menu_finish_icon_state_list);
        setupTimerSelectView();
    }

    @OnClick({R.id.ivRight, R.id.ivLeft})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            showLoading();
            DorbevoLog.debug("---- >>> mCustomTimeLen " + mCustomTimeLen);
            // Sends whatever mCustomTimeLen holds: the last selected preset or the confirmed
            // custom value.
            doCountDownTime(mCustomTimeLen);
        }
    }

    public void setupTimerSelectView() {
        mTimerSelectAdapter = new TimerSelectAdapter();
        mTimerSelectAdapter.setListener(new TimerSelectAdapter.OnTimerItemSelectListener() {
            @Override
            public void onItemSelect(int timeLen, boolean isCustomTimer) {
                // A length of 0 leaves the previous mCustomTimeLen in place, so picking that item
                // alone doesn't set the countdown to zero.
                if (0 != timeLen) {
                    mCustomTimeLen = timeLen;
                }
                if (isCustomTimer) {
                    showPopWin();
                }
            }
        });
        // Three columns, so the seven items fill rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcvSelectTimer.setLayoutManager(manager);
        rcvSelectTimer.setAdapter(mTimerSelectAdapter);

        List<TimerSelect> dataList = new ArrayList<>();
        TimerSelect select = new TimerSelect();
        select.setTime(300);
        select.setSelected(false);
        dataList.add(new TimerSelect(false, 900));
        dataList.add(new TimerSelect(false, 600));
        // The only preselected item; mCustomTimeLen is set to the same 300 below so the shown
        // selection and the value sent agree.
        dataList.add(new TimerSelect(true, 300));
        dataList.add(new TimerSelect(false, 7200));
        dataList.add(new TimerSelect(false, 3600));
        dataList.add(new TimerSelect(false, 1200));
        dataList.add(new TimerSelect(false, 0));
        mTimerSelectAdapter.setData(dataList);

        mCustomTimeLen = 300;
    }

    public void showPopWin() {
        // The popup opens at the current length, and confirming updates both the field and the
        // adapter's custom item.
        mPopWin = new CustomTimerPopupWindows(this, mCustomTimeLen, new CustomTimerPopupWindows.OnCustomTimeListener() {
            @Override
            public void onConfirmClick(int timeLen) {
                mCustomTimeLen = timeLen;
                if (null != mTimerSelectAdapter) {
                    mTimerSelectAdapter.setCustomTime(mCustomTimeLen);
                }
            }
        });
        mPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Cleared on dismiss so onDestroy only dismisses a popup that is still showing.
                mPopWin = null;
            }
        });
        mPopWin.showAtLocation((View) findViewById(R.id.containerTimerSetting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void notifySetDeviceTimerState(String result) {
        if (isDestroyed()) {
            return;
        }
        // On success, finish is scheduled 1500 ms later unless a dp update from the device
        // triggers it earlier.
        if ("SUCCESS".equals(result)) {
            mHaveSendCommand = true;
            Message msg = mHandler.obtainMessage();
            msg.what = MESSAGE_WHAT_FINISH;
            mHandler.sendMessageDelayed(msg, 1500);
        } else {
            // On failure the flag is reset and the loading view hidden, so the screen stays open
            // and the user can try again.
            mHaveSendCommand = false;
            hideLoading();
            ErrorHandleUtil.toastRequestError(this, result);
        }
    }

    private void registerDeviceListener() {
        mTuyaDevice = ThingHomeSdk.newDeviceInstance(mDeviceId);
        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                if (isDestroyed()) {
                    return;
                }
                // Swaps the pending delayed finish for an immediate one, so the activity closes
                // once the device reports a dp change.
                if (mHaveSendCommand) {
                    hideLoading();
                    mHandler.removeMessages(MESSAGE_WHAT_FINISH);
                    Message msg = mHandler.obtainMessage();
                    msg.what = MESSAGE_WHAT_FINISH;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onRemoved(String devId) {
                if (isDestroyed()) {
                    return;
                }

                // Once the device is removed, the screen goes home and this activity finishes in
                // the callback.
                YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        finish();
                        return null;
                    }
                });
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
            }

            @Override
            public void onDevInfoUpdate(String devId) {
            }
        });
    }

    /**
     * Static and holding the activity only weakly, so a queued message neither keeps the activity
     * alive nor acts once it has been collected.
     */
    public static class LoadingHandler extends Handler {
        WeakReference<PlugTimerSettingActivity> mWeakReference;

        public LoadingHandler(PlugTimerSettingActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mWeakReference.get();
            if (null == activity) {
                return;
            }

            switch (msg.what) {
                case MESSAGE_WHAT_FINISH:
                    ((PlugTimerSettingActivity) activity).hideLoading();
                    activity.finish();
                    break;
            }
        }
    }

    private void doCountDownTime(int time) {
        // singleDps holds the device's current dp values and is only read; dps is the new map that
        // gets sent.
        Map<String, Object> singleDps = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId).getDps();
        Map<String, Object> dps = new HashMap<>();

        mRandomConflictTimes.clear();
        mCycleConflictTimes.clear();
        // Seconds since midnight; at 10:00:00 with time 300, nowSeconds is 36000 and targetSeconds
        // is 36300.
        int nowSeconds = DateUtil.getHour() * 3600 + DateUtil.getMinute() * 60 + DateUtil.getSecond();

        int targetSeconds = nowSeconds + time;

        if (DeviceHelper.getInstance().isHaveRandomTime(singleDps)) {
            mRandomTimeStr = DeviceHelper.getInstance().getRandomTime(singleDps);
            // Splits the stored random schedule into entries with length argument 12; each entry's
            // from and to values are multiplied by 60 before being compared in seconds.
            List<String> randList = StringUtil.getStrList(mRandomTimeStr, 12);
            for (int i = 0; i < randList.size(); i++) {
                final int randTimeFrom = DeviceHelper.getInstance().getRandTimeFrom(randList.get(i)) * 60;
                final int randTimeTo = DeviceHelper.getInstance().getRandTimeTo(randList.get(i)) * 60;

                if (ScheduleHelper.getInstance().haveIntersection(randTimeFrom, randTimeTo, nowSeconds, targetSeconds)) {
                    // An entry whose characters 2–3 are "00" counts as a conflict as soon as it
                    // overlaps; otherwise its week list is compared with today's from index 1 on,
                    // and the entry is added once for each index where both lists hold "1".
                    if (randList.get(i).substring(2, 4).equals("00")) {
                        mRandomConflictTimes.add(randList.get(i));
                    } else {
                        List<String> todayWeek = ScheduleHelper.getInstance().getTodayWeek();
                        List<String> tempRandWeek = new ArrayList<>();

                        boolean isOnce = randList.get(i).substring(2, 4).equals("00");
                        if (isOnce) {
                            tempRandWeek = ScheduleHelper.getInstance().getOnceWeekList();
                        } else {
                            tempRandWeek = ScheduleHelper.getInstance().getWeekList(randList.get(i).substring(2, 4));
                        }

                        for (int j = 1; j < todayWeek.size(); j++) {
                            boolean mTodayWeek = todayWeek.get(j).equals("1") && tempRandWeek.get(j).equals("1");
                            if (mTodayWeek) {
                                mRandomConflictTimes.add(randList.get(i));
                            }
                        }
                    }
                }
            }
        }

        if (DeviceHelper.getInstance().isHaveCycleTime(singleDps)) {
            mCycleTimeStr = DeviceHelper.getInstance().getCycleTime(singleDps);
            // Same check as for random entries, but entries are split with length argument 20.
            List<String> cycleList = StringUtil.getStrList(mCycleTimeStr, 20);
            for (int i = 0; i < cycleList.size(); i++) {
                final int cycleTimeFrom = DeviceHelper.getInstance().getCycleTimeFrom(cycleList.get(i)) * 60;
                final int cycleTimeTo = DeviceHelper.getInstance().getCycleTimeTo(cycleList.get(i)) * 60;

                if (ScheduleHelper.getInstance().haveIntersection(cycleTimeFrom, cycleTimeTo, nowSeconds, targetSeconds)) {
                    if (cycleList.get(i).substring(2, 4).equals("00")) {
                        mCycleConflictTimes.add(cycleList.get(i));
                    } else {
                        List<String> todayWeek = ScheduleHelper.getInstance().getTodayWeek();
                        List<String> tempCycleWeek = new ArrayList<>();

                        boolean isOnce = cycleList.get(i).substring(2, 4).equals("00");
                        if (isOnce) {
                            tempCycleWeek = ScheduleHelper.getInstance().getOnceWeekList();
                        } else {
                            tempCycleWeek = ScheduleHelper.getInstance().getWeekList(cycleList.get(i).substring(2, 4));
                        }
                        for (int j = 1; j < todayWeek.size(); j++) {
                            boolean mTodayWeek = todayWeek.get(j).equals("1") && tempCycleWeek.get(j).equals("1");
                            if (mTodayWeek) {
                                mCycleConflictTimes.add(cycleList.get(i));
                            }
                        }
                    }
                }
            }
        }

        // With no conflicts the map holds only mDpId → time, and it goes straight to the
        // presenter.
        if (0 >= mCycleConflictTimes.size() && 0 >= mRandomConflictTimes.size()) {
            dps.put(mDpId, time);
            mPresenter.setDeviceScheduleMap(dps);
        } else {
            // Random conflicts are listed before cycle conflicts, which is the order the dialog
            // shows them in.
            final List<String> isHavePlan = new ArrayList<>();
            if (mRandomConflictTimes.size() > 0) {
                for (int i = 0; i < mRandomConflictTimes.size(); i++) {
                    isHavePlan.add(mRandomConflictTimes.get(i));
                }
            }

            if (mCycleConflictTimes.size() > 0) {
                for (int i = 0; i < mCycleConflictTimes.size(); i++) {
                    isHavePlan.add(mCycleConflictTimes.get(i));
                }
            }

            // Loading is hidden before the dialog appears; the confirm path sends without showing
            // loading again.
            hideLoading();
            showConflictDialog(isHavePlan, dps, time);
        }
    }
    private void showConflictDialog(final List<String> conflictList, final Map<String, Object> dps, final int time) {
        // Dismisses any earlier dialog first, so only one conflict dialog is open at a time.
        hideConflictDialog();
        mConflictDialog = DialogNewStyleUtil.showRc(this, conflictList,
                this.getResources().getString(R.string.timer_mutually_exclusive_tip),
                this.getResources().getString(R.string.cancel_upper_case),
                this.getResources().getString(R.string.confirm_upper_case),
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickRight() {
                        //删除冲突的随机日程和循环日程
                        for (int i = 0; i < mCycleConflictTimes.size(); i++) {
                            // String.replace removes every occurrence of each conflicting entry's
                            // text from the stored schedule string.
                            mCycleTimeStr = mCycleTimeStr.replace(mCycleConflictTimes.get(i), "");
                        }
                        for (int i = 0; i < mRandomConflictTimes.size(); i++) {
                            mRandomTimeStr = mRandomTimeStr.replace(mRandomConflictTimes.get(i), "");
                        }

                        //编辑修改了随机日程和循环日程就add到dps
                        if (mCycleConflictTimes.size() > 0) {
                            // Only the schedules that actually had conflicts are re-sent,
                            // base64-encoded, together with the countdown value.
                            dps.put(DeviceHelper.getInstance().getCycleTime_id(), DeviceHelper.getInstance().base64Encode(mCycleTimeStr));
                        }
                        if (mRandomConflictTimes.size() > 0) {
                            dps.put(DeviceHelper.getInstance().getRandomTime_id(), DeviceHelper.getInstance().base64Encode(mRandomTimeStr));
                        }
                        dps.put(mDpId,time);
                        mPresenter.setDeviceScheduleMap(dps);
                    }

                    // Cancel sends nothing; loading is already hidden, so the screen stays usable.
                    @Override
                    public void onClickLeft() {
                        //nothing to do
                    }
                });
    }
    private void hideConflictDialog() {
        if (null != mConflictDialog) {
            mConflictDialog.dismiss();
            mConflictDialog = null;
        }
    }
}

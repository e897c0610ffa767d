/*
 * Shows a lamp group's colour and white controls as two swipeable pages and keeps the visible page
 * in step with the group's work mode. initData reads the group id from the launching intent,
 * builds the presenter, fills the pager, applies the group's stored data points and registers for
 * group updates. Settling on a different page, or receiving a LampWorkModeEvent, shows a loading
 * dialog, starts a TimerHandler countdown and asks the presenter to change the work mode. A
 * data-point update for this group refreshes the page and stops the countdown; otherwise the
 * countdown reaching zero hides the dialog. A "scene" mode opens the group themes screen when the
 * current activity is a LampGroupActivity.
 */
package com.dorbevo.home.tuya.group.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.YRActivityManager;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.group.fragment.LampColourFragment;
import com.dorbevo.home.tuya.group.fragment.LampWhiteFragment;
import com.dorbevo.home.tuya.group.helper.GroupHelper;
import com.dorbevo.home.tuya.group.helper.TuyaGroupMonitorHelper;
import com.dorbevo.home.tuya.group.presenter.ILampGroupPresenter;
import com.dorbevo.home.tuya.group.presenter.LampGroupPresenterImpl;
import com.dorbevo.home.tuya.group.view.ILampGroupView;
import com.dorbevo.home.tuya.lamp.adapter.LampFragmentAdapter;
import com.dorbevo.home.tuya.widget.CanScrollViewPager;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.eventbus.LampWorkModeEvent;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LampGroupActivity extends ThemeBaseActivity implements TuyaGroupMonitorHelper.IThingGroupListener, ILampGroupView {
    @BindView(R.id.viewpager)
    CanScrollViewPager mViewPager;
    /**
     * Set in onPause and cleared in onResume; while true, showTransparentLoadingDialog returns
     * without showing anything.
     */
    private boolean mPause;
    private long mGroupId;
    /**
     * True while a chain of tick messages is running, so doCountdownTime never schedules a second
     * chain alongside the first.
     */
    private boolean isCountDown;

    private LampFragmentAdapter mPagerAdapter;
    private ILampGroupPresenter mPresenter;
    /**
     * Page index captured when a drag starts; it stays -1 until the first drag.
     */
    private int mStartPosition = -1;

    /**
     * Created during field initialisation, so it runs on the looper of the thread that constructs
     * the activity.
     */
    private TimerHandler mTimerHandler = new TimerHandler(this);

    /**
     * Remaining ticks, each delayMillis apart; 10 ticks at 1000 ms is about ten seconds before the
     * dialog hides itself.
     */
    private int mCountDownTime;
    private long delayMillis = 1000;
    private AlertDialog mTransparentLoadingDialog;
    /** 倒计时标识 */
    public int messageWhat = 8888;

    private Map<String, Object> mDpsMap;

    /**
     * Tick count used for every mode change; with delayMillis 1000 the loading dialog lasts at
     * most about 10 s when no update arrives.
     */
    private long totalCountDownTime = 10;
    /**
     * Locks the screen to portrait, lets the layout extend under the status bar and makes the
     * status bar transparent.
     */
    private void beforeSetContent() {
        //竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setTransparentForWindow(this);
    }

    /**
     * Zero stops the countdown and hides the dialog. A positive value starts a tick chain only
     * when none is running, with the first tick after delayMillis; while one is running it only
     * resets the remaining count, e.g. 3 left plus a call with 10 continues from 10 with no extra
     * message.
     */
    private void doCountdownTime(long timestamp) {
        DorbevoLog.error("-->> mCountDownTime " + mCountDownTime + "  time " + timestamp);
        if (timestamp == 0) {
            hideTransparentLoadingDialog();
            isCountDown = false;
            mCountDownTime = 0;
            mTimerHandler.removeMessages(messageWhat);
        } else if (!isCountDown && timestamp > 0) {
            this.mCountDownTime = (int) timestamp;
            isCountDown = true;
            Message message = mTimerHandler.obtainMessage();
            message.what = messageWhat;
            mTimerHandler.sendMessageDelayed(message, delayMillis);
        } else if (!isCountDown && timestamp == 0) {
            isCountDown = false;
            this.mCountDownTime = 0;
            mTimerHandler.removeMessages(messageWhat);
        } else if (isCountDown && timestamp > 0) {
            this.mCountDownTime = (int) timestamp;
        }
    }


    private void initData() {
        // Without an intent there is no group id, so the screen closes at once.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        // A missing extra yields group id 0.
        mGroupId = getCurrentIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0L);
        // The presenter and pager must exist before setupGroup, because updateUI sends commands
        // through mPresenter and selects pages on mViewPager.
        mPresenter = new LampGroupPresenterImpl(this, mGroupId);
        setupViewPager();
        setupGroup();
        TuyaGroupMonitorHelper.getInstance().registerListener(mGroupId);
        TuyaGroupMonitorHelper.getInstance().setLampGroupListener(this);
    }

    private boolean isCurrentLampGroupActivity() {
        // Checks the activity tracked by YRActivityManager; any LampGroupActivity instance counts,
        // not only this one.
        Activity activity = YRActivityManager.INSTANCE.getCurrentActivity();
        if (activity == null) {
            return false;
        }
        if (activity instanceof LampGroupActivity) {
            return true;
        }
        return false;
    }

    private void setupGroup() {
        // An unknown group returns silently and leaves the pager on its default page.
        GroupBean info = ThingHomeSdk.getDataInstance().getGroupBean(mGroupId);
        if (null == info) {
            return;
        }
        String dpName = "";
        ProductBean productBean = ThingHomeSdk.getDataInstance().getProductBean(info.getProductId());
        if (productBean != null && productBean.getSchemaInfo() != null) {
            dpName = productBean.getSchemaInfo().getSchema();
            // The product schema string is handed to GroupHelper before updateUI reads the work
            // mode from the data points.
            GroupHelper.getInstance().getDPs(dpName);
        }
        mDpsMap = info.getDps();
        // forceUpdate true makes the presenter resend the group's current mode when the screen
        // opens.
        updateUI(mDpsMap, true);
    }

    private void setupViewPager() {
        mPagerAdapter = new LampFragmentAdapter(getSupportFragmentManager());
        // Adding order fixes the indices: page 0 is colour and page 1 is white, which updateUI and
        // the listener below rely on.
        mPagerAdapter.addFragment(LampColourFragment.newInstance(mGroupId), "");
        mPagerAdapter.addFragment(LampWhiteFragment.newInstance(mGroupId), "");
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                DorbevoLog.debug("-->> onPageScrolled position " + position + " positionOffset " + positionOffset + "  positionOffsetPixels " + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                DorbevoLog.debug("-->> onPageSelected position " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll callbacks can still arrive while the activity is being torn down; they
                // are ignored then.
                if (isDestroyed()) return;
                DorbevoLog.debug("-->> onPageScrollStateChanged state " + state + "  " + mViewPager.getCurrentItem());
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mStartPosition = mViewPager.getCurrentItem();
                }
                // Acts only when the pager settles on a page other than where the drag began, so
                // swiping back to the same page sends no command.
                if (state == ViewPager.SCROLL_STATE_IDLE && mStartPosition != mViewPager.getCurrentItem()) {
                    showTransparentLoadingDialog(false);
                    doCountdownTime(totalCountDownTime);
                    if (mViewPager.getCurrentItem() == 0) {
                        mPresenter.changeWorkMode(GroupHelper.getInstance().getWork_mode_id(), "colour");
                    } else if (mViewPager.getCurrentItem() == 1) {
                        mPresenter.changeWorkMode(GroupHelper.getInstance().getWork_mode_id(), "white");
                    }
                }
            }
        });
    }

    @Override
    public void notifyChangeWorkModeState(String workMode, String mode) {

    }

    @Override
    public void notifyOnGroupInfoUpdate(GroupBean groupBean) {

    }

    /**
     * Holds the activity through a WeakReference so a pending delayed message does not keep it
     * strongly reachable. Each tick decrements mCountDownTime; at zero or below it ends the
     * countdown and hides the dialog, otherwise it posts the next tick. Starting from 10, the
     * tenth tick, about 10 s later, brings the count to 0.
     */
    public static class TimerHandler extends Handler {

        WeakReference<LampGroupActivity> weakReference;

        public TimerHandler(LampGroupActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 8888) {
                weakReference.get().mCountDownTime--;
                if (weakReference.get().mCountDownTime <= 0) {
                    weakReference.get().isCountDown = false;
                    weakReference.get().mTimerHandler.removeMessages(weakReference.get().messageWhat);
                    weakReference.get().hideTransparentLoadingDialog();
                } else {
                    Message message = Message.obtain();
                    message.what = weakReference.get().messageWhat;
                    DorbevoLog.error("-->> mCountDownTime " + weakReference.get().mCountDownTime + " delayMillis " + weakReference.get().delayMillis);
                    weakReference.get().mTimerHandler.sendMessageDelayed(message, weakReference.get().delayMillis);
                }
            }
        }
    }

    public static void toLampGroupActivity(Activity activity, long groupId) {
        Intent intent = new Intent(activity, LampGroupActivity.class);
        // The extra key must match the one read in initData.
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        activity.startActivity(intent);
    }

    /**
     * 更新ui
     *
     * @param dataBean
     * @param forceUpdate
     */
    private void updateUI(Map<String, Object> dataBean, boolean forceUpdate) {
        // Colour selects page 0 and white selects page 1, without animation; scene opens the
        // themes screen; any other mode leaves the page unchanged. Only setupGroup passes
        // forceUpdate, so updates coming from the group are not echoed back as commands.
        if (GroupHelper.getInstance().getLampWorkMode(dataBean).equals("colour")) {
            if (forceUpdate) {
                mPresenter.changeWorkMode(GroupHelper.getInstance().getWork_mode_id(), "colour");
            }
            mViewPager.setCurrentItem(0, false);
        } else if (PowerStripHelper.getInstance().getLampWorkMode(dataBean).equals("white")) {
            if (forceUpdate) {
                mPresenter.changeWorkMode(GroupHelper.getInstance().getWork_mode_id(), "white");
            }
            mViewPager.setCurrentItem(1, false);
        } else if (PowerStripHelper.getInstance().getLampWorkMode(dataBean).equals("scene")) {
            DorbevoLog.error("-->> scene " + isCurrentLampGroupActivity());
            if (isCurrentLampGroupActivity()) {
                GroupThemesActivity.toGroupThemesActivity(LampGroupActivity.this, mGroupId, false);
            }
        }
    }

    public void hideTransparentLoadingDialog() {
        // Does nothing when no dialog has been shown or it is already dismissed.
        if (mTransparentLoadingDialog != null && mTransparentLoadingDialog.isShowing()) {
            mTransparentLoadingDialog.dismiss();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.theme_black_bg).init();
        // The layout must be set before ButterKnife.bind so R.id.viewpager can be found, and
        // binding must precede initData, which uses mViewPager.
        setContentView(R.layout.activity_lamp);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown chain from running against a destroyed
        // activity, and dismissing the dialog keeps its window from outliving the activity.
        mTimerHandler.removeMessages(messageWhat);
        hideTransparentLoadingDialog();
        EventBus.getDefault().unregister(this);
        TuyaGroupMonitorHelper.getInstance().releaseLampListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(LampWorkModeEvent lampWorkModeEvent) {
        DorbevoLog.debug("-->>>  onHomeEvent ");
        showTransparentLoadingDialog(false);
        doCountdownTime(totalCountDownTime);
        if (mViewPager.getCurrentItem() == 0) {
            mPresenter.changeWorkMode(GroupHelper.getInstance().getWork_mode_id(), "colour");
        } else {
            mPresenter.changeWorkMode(GroupHelper.getInstance().getWork_mode_id(), "white");
        }
    }

    @Override
    public void onDpUpdate(long groupId, String dpStr) {
        if (isDestroyed()) return;
        // Updates for other groups are ignored; the whole group bean is read again instead of
        // parsing dpStr.
        if (groupId == mGroupId) {
            GroupBean info = ThingHomeSdk.getDataInstance().getGroupBean(mGroupId);
            if (info == null) {
                return;
            }
            mDpsMap = info.getDps();
            updateUI(mDpsMap, false);
            hideTransparentLoadingDialog();
            // A confirmed update ends the countdown that the mode change started.
            doCountdownTime(0);
        }
    }

    @Override
    public void onGroupRemoved(long groupId) {
        if (isDestroyed()) return;
        // The activity finishes when gotoHome reports back, whatever Boolean it passes.
        YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean aBoolean) {
                finish();
                return null;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPause = false;
    }

    public void showTransparentLoadingDialog(boolean cancelable) {
        if (mPause) {
            return;
        }
        // Clears the base class's loading dialog before a new transparent dialog replaces the
        // stored reference.
        hideLoadingDialog();
        mTransparentLoadingDialog = DialogNewStyleUtil.showTransparentLoadingDialog(this);
        mTransparentLoadingDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setTransparentForWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    private void initView() {

    }

    @Override
    public void onDpCodeUpdate(long groupId, Map<String, Object> dpMap) {

    }

    @Override
    public void onGroupInfoUpdate(long groupId) {

    }

}

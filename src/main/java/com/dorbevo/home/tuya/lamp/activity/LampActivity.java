/*
 * Runs a lamp control screen whose two pager pages stand for the colour mode (page 0) and the
 * white mode (page 1). initData reads the device id, creates the presenter, hooks up the monitor
 * helper and requests the device info. The info callback and later dp updates move the pager to
 * the reported mode, or open the themes screen for other modes. A user swipe to the other page
 * while online, or a LampWorkModeEvent, sends a mode change, shows a loading dialog and starts a
 * countdown on TimerHandler. The dialog closes when a dp update arrives or the countdown runs out.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.YRActivityManager;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.lamp.adapter.LampFragmentAdapter;
import com.dorbevo.home.tuya.lamp.fragment.LampColourFragment;
import com.dorbevo.home.tuya.lamp.fragment.LampWhiteFragment;
import com.dorbevo.home.tuya.lamp.presenter.ILampPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampView;
import com.dorbevo.home.tuya.plug.activity.DeviceHelpActivity;
import com.dorbevo.home.tuya.widget.CanScrollViewPager;
import com.dorbevo.home.tuya.widget.device.LampMonitorHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.eventbus.LampWorkModeEvent;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.appcore.utils.ToastUtil;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LampActivity extends ThemeBaseActivity implements ILampView, LampMonitorHelper.ILampListener {
    @BindView(R.id.viewpager)
    CanScrollViewPager mViewPager;
    @BindView(R.id.tvOffline)
    TextView tvOffline;

    private TimerHandler mTimerHandler = new TimerHandler(this);
    private boolean isCountDown;
    private int mCountDownTime;
    private ILampPresenter mPresenter;
    private AlertDialog mTransparentLoadingDialog;
    private String mDeviceId;
    /**
     * Holds the pager page at the moment the last drag began; it is -1 until the first drag.
     */
    int startPostion = -1;

    private boolean mIsOnline;
    private boolean mIsShare;

    private LampFragmentAdapter mPagerAdapter;

    private Map<String, Object> mDpsMap;

    private long delayMillis = 1000;

    /**
     * Message code for countdown ticks. TimerHandler compares against the literal 8888, so the two
     * must stay equal.
     */
    public int messageWhat = 8888;

    /**
     * Countdown length in ticks. At delayMillis of 1000 per tick, the loading dialog stays up for
     * at most about 10 seconds.
     */
    private long totalCountDownTime = 10;

    /**
     * Locks the screen to portrait, lets content draw behind the status bar and makes the bar
     * transparent.
     */
    private void beforeSetContent() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setTransparentForWindow(this);
    }

    /**
     * 倒计时时间处理
     */
    private void doCountdownTime(long time) {
        // A time of zero always ends the wait: it hides the dialog, clears the count and drops the
        // pending tick. A positive time starts the tick chain only if none is running; during a
        // run it just resets the remaining count, so no second chain is posted. For example,
        // doCountdownTime(10) posts one tick after 1000 ms, and TimerHandler then counts 10 down
        // to 0 over ten ticks unless a dp update calls doCountdownTime(0) first. Negative times
        // change nothing.
        DorbevoLog.error("-->> debug mCountDownTime " + mCountDownTime + "  time " + time);
        if (time == 0) {
            hideTransparentLoadingDialog();
            isCountDown = false;
            mCountDownTime = 0;
            mTimerHandler.removeMessages(messageWhat);
        } else {
            if (!isCountDown && time > 0) {
                //开始倒计时
                mCountDownTime = (int) time;
                isCountDown = true;
                Message message = mTimerHandler.obtainMessage();
                message.what = messageWhat;
                mTimerHandler.sendMessageDelayed(message, delayMillis);
            } else if (!isCountDown && time == 0) {
                isCountDown = false;
                mCountDownTime = 0;
                mTimerHandler.removeMessages(messageWhat);
            } else if (isCountDown && time > 0) {
                mCountDownTime = (int) time;
            }
        }
    }

    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mPresenter = new LampPresenterImpl(mDeviceId, this);
        LampMonitorHelper.getInstance().registerListener(mDeviceId);

        // The pager is built before loadDeviceInfo so that the info callback has a page to select.
        setupViewPager();
        mPresenter.loadDeviceInfo(mDeviceId);
        LampMonitorHelper.getInstance().setLampListener(this);
    }

    private boolean isCurrentLampActivity() {
        // True whenever the top activity tracked by YRActivityManager is any LampActivity, not
        // necessarily this instance. updateUI uses it so that scene mode opens the themes screen
        // only from the foreground.
        Activity currentActivity = YRActivityManager.INSTANCE.getCurrentActivity();
        if (currentActivity == null) {
            return false;
        }
        if (currentActivity instanceof LampActivity) {
            return true;
        }
        return false;
    }

    private void setupOnlineTv() {
        String help = getResources().getString(R.string.help_upper_letter);
        // Inserts the help word into the offline tip, then makes that word clickable and coloured.
        // The formatted tip must contain the help word, because indexOf returns -1 otherwise and
        // the span bounds become invalid. Only the first occurrence gets styled.
        String offline = String.format(getResources().getString(R.string.device_offline_tip), help);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());

        builder.append(offline);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the help screen on the add_lamp topic; LinkMovementMethod is what lets
                // this span receive taps.
                DeviceHelpActivity.toHelpActivity(LampActivity.this, "add_lamp");
            }
        };

        builder.setSpan(span, offline.indexOf(help), offline.indexOf(help) + help.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvOffline.setText(builder);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lamp_offfline_help)),
                offline.indexOf(help),
                offline.indexOf(help) + help.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
        tvOffline.setText(builder);
    }

    private void setupViewPager() {
        // The order of these pages fixes the index mapping used throughout: 0 is colour and 1 is
        // white.
        mPagerAdapter = new LampFragmentAdapter(getSupportFragmentManager());
        mPagerAdapter.addFragment(LampColourFragment.newInstance(mDeviceId), "");
        mPagerAdapter.addFragment(LampWhiteFragment.newInstance(mDeviceId), "");
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                DorbevoLog.error("-->> debug onPageScrollStateChanged state " + state + "  " +
                        mViewPager.getCurrentItem() + "  startPostion " + startPostion);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    //开始拖动时记录当前页，停止后页面有变化才切换模式
                    startPostion = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Also requires the device to be online, so no mode command is sent while
                    // offline. A change here shows a non-cancellable loading dialog and starts a
                    // 10-tick countdown before the request goes out.
                    if (startPostion != mViewPager.getCurrentItem() && mIsOnline) {
                        showTransparentLoadingDialog(false);
                        doCountdownTime(totalCountDownTime);
                        if (mViewPager.getCurrentItem() == 0) {
                            mPresenter.changeWorkMode("colour");
                        } else if (mViewPager.getCurrentItem() == 1) {
                            mPresenter.changeWorkMode("white");
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                DorbevoLog.error("-->> debug onPageScrolled position " + position + " positionOffset " + positionOffset + "  positionOffsetPixels " + positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                DorbevoLog.error("-->> debug onPageSelected position " + position);
            }
        });
    }

    private void initView() {
        setupOnlineTv();
    }

    public static void toLampActivity(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, LampActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    private void updateUI(Map<String, Object> dpsMap) {
        // Colour and white move the pager without animation. Scene opens the themes screen only if
        // a LampActivity is on top, and any other mode leaves the pager as it is.
        if (PowerStripHelper.getInstance().getLampWorkMode(dpsMap).equals("colour")) {
            mViewPager.setCurrentItem(0, false);
        } else if (PowerStripHelper.getInstance().getLampWorkMode(dpsMap).equals("white")) {
            mViewPager.setCurrentItem(1, false);
        } else if (PowerStripHelper.getInstance().getLampWorkMode(dpsMap).equals("scene")) {
            if (isCurrentLampActivity()) {
                ThemesSelectActivity.toThemesSelectActivity(this, mDeviceId, false);
            }
        }
    }

    public void hideTransparentLoadingDialog() {
        if (mTransparentLoadingDialog != null) {
            mTransparentLoadingDialog.dismiss();
        }
    }

    @Override
    public void notifyLoadChangeWorkModeState(String status) {
        // Any status other than the literal SUCCESS is shown to the user verbatim as a toast.
        if (!status.equals("SUCCESS")) {
            ToastUtil.showTextToast(this, status);
        }
    }

    @Override
    public void notifyLoadDeviceInfoSuccess(DeviceBean deviceBean) {
        // A null bean is ignored and leaves the screen as it was set up.
        if (deviceBean != null) {
            PowerStripHelper.getInstance().getDPs(deviceBean);
            mIsShare = deviceBean.isShare;
            mIsOnline = deviceBean.getIsOnline();
            mViewPager.setNoScroll(!mIsOnline);
            setOffline();

            mDpsMap = deviceBean.getDps();
            // Unlike updateUI, every mode besides colour and white opens the themes screen here,
            // without checking which activity is on top.
            if (PowerStripHelper.getInstance().getLampWorkMode(mDpsMap).equals("colour")) {
                mViewPager.setCurrentItem(0, false);
            } else if (PowerStripHelper.getInstance().getLampWorkMode(mDpsMap).equals("white")) {
                mViewPager.setCurrentItem(1, false);
            } else {
                ThemesSelectActivity.toThemesSelectActivity(this, mDeviceId, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarColor(R.color.theme_black_bg)
                .init();
        setContentView(R.layout.activity_lamp);

        EventBus.getDefault().register(this);

        ButterKnife.bind(this);

        // Both steps need the bound views: setupOnlineTv styles tvOffline and initData builds the
        // pager.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropping pending ticks stops TimerHandler from calling into this activity after it is
        // destroyed.
        if (mTimerHandler != null) {
            mTimerHandler.removeMessages(messageWhat);
        }
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.release();
        }
        LampMonitorHelper.getInstance().release();
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // Ignores updates that arrive after destruction. The dps are reread from the SDK cache for
        // mDeviceId rather than parsed from dpStr. Any update ends the wait by hiding the dialog
        // and stopping the countdown.
        if (isDestroyed()) return;
        DorbevoLog.error("-->> debug onDpUpdate devId " + devId + " dps " + dpStr);
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
        mDpsMap = deviceBean.getDps();
        updateUI(mDpsMap);
        hideTransparentLoadingDialog();
        doCountdownTime(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(LampWorkModeEvent event) {
        // Resends the mode of the page now shown: page 0 means colour and any other page means
        // white. Unlike the swipe path, this does not check mIsOnline.
        showTransparentLoadingDialog(false);
        doCountdownTime(totalCountDownTime);
        if (mViewPager.getCurrentItem() == 0) {
            mPresenter.changeWorkMode("colour");
        } else {
            mPresenter.changeWorkMode("white");
        }
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        DorbevoLog.error("-->> debug onDevInfoUpdate devId " + devId);
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        DorbevoLog.error("-->> debug devId " + devId + " online " + online);
        // Going offline disables swiping through setNoScroll and shows the banner; coming online
        // reverses both.
        mIsOnline = online;
        mViewPager.setNoScroll(!mIsOnline);
        setOffline();
    }

    @Override
    public void onNetworkStatusChanged(String s, boolean b) {
    }

    @Override
    public void onRemoved(String devId) {
        DorbevoLog.error("-->> debug onRemoved devId " + devId);
    }

    public void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void showTransparentLoadingDialog(boolean show) {
        // Any previous dialog is dismissed first, so only one is held at a time. The flag controls
        // whether a tap outside cancels the dialog, and every shown caller passes false.
        if (mTransparentLoadingDialog != null) {
            mTransparentLoadingDialog.dismiss();
            mTransparentLoadingDialog = null;
        }
        mTransparentLoadingDialog = DialogNewStyleUtil.showTransparentLoadingDialog(LampActivity.this);
        mTransparentLoadingDialog.setCanceledOnTouchOutside(show);
    }

    private void setOffline() {
        tvOffline.setVisibility(mIsOnline ? View.GONE : View.VISIBLE);
    }

    /**
     * Ticks the countdown once per delayMillis on the looper of the thread that constructs the
     * activity. It holds the activity only weakly, so queued ticks do not keep it reachable, and
     * onDestroy also removes them.
     */
    public static class TimerHandler extends Handler {

        WeakReference<LampActivity> weakReference;

        public TimerHandler(LampActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 8888) {
                // Each tick takes one off the count. At zero or below it ends the run and hides
                // the dialog; otherwise it posts the next tick. Ticks therefore repeat until the
                // count is used up or doCountdownTime(0) removes them.
                weakReference.get().mCountDownTime--;
                if (weakReference.get().mCountDownTime <= 0) {
                    weakReference.get().isCountDown = false;
                    weakReference.get().mTimerHandler.removeMessages(weakReference.get().messageWhat);
                    weakReference.get().hideTransparentLoadingDialog();
                } else {
                    Message statusChangedMessage = Message.obtain();
                    statusChangedMessage.what = weakReference.get().messageWhat;
                    DorbevoLog.error("-->> debug CountDownTime " + weakReference.get().mCountDownTime +
                            " delayMillis " + weakReference.get().delayMillis);
                    weakReference.get().mTimerHandler.sendMessageDelayed(statusChangedMessage, weakReference.get().delayMillis);
                }
            }
        }
    }

}

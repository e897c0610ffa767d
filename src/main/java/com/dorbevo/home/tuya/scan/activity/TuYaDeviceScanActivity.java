/*
 * Runs the device pairing screen. It reads Wi-Fi credentials, config mode, token, add type and
 * optional Bluetooth details from intent extras, and it starts a presenter search together with a
 * SCAN_TIME countdown. A scan animation view sits inside scanDeviceContainer, and its listener
 * routes the outcome to one of three places: the naming or wrong-device screen, the pet feeder
 * failure screen, or an in-place failure guide. The presenter calls back through the view
 * interface. onDeviceSearchSuccess stores the found DeviceBean and stops the animation with true,
 * and timerFinish stops it with false. toNameDevActivity reads that stored DeviceBean, which only
 * onDeviceSearchSuccess sets.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.activity.WebViewActivity;
import com.dorbevo.home.tuya.peteeder.activity.PetFeederConnectFailActivity;
import com.dorbevo.home.tuya.scan.helper.CommonUtil;
import com.dorbevo.home.tuya.scan.presenter.ITuYaDeviceScanPresenter;
import com.dorbevo.home.tuya.scan.presenter.TuYaDeviceScanPresenterImpl;
import com.dorbevo.home.tuya.scan.view.IThingDeviceScanView;
import com.dorbevo.home.tuya.scan.widget.BaseScanAnimView;
import com.dorbevo.home.tuya.scan.widget.LottieScanAnimView;
import com.dorbevo.home.tuya.scan.widget.ScanAnimView;
import com.dorbevo.home.tuya.scan.widget.listener.BaseScanAnimListener;
import com.dorbevo.home.tuya.scan.constant.YRTuyaScanConstant;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.constant.YRXTuyaProductConfigure;
import com.braderix.yrxtuya.ui.devicewrong.YRXTuyaWrongDeviceActivity;

public class TuYaDeviceScanActivity extends ThemeBaseActivity implements IThingDeviceScanView {
    @BindView(R.id.scanDeviceContainer)
    LinearLayout scanDeviceContainer;
    @BindView(R.id.scanFailedContainer)
    ScrollView scanFailedContainer;
    @BindView(R.id.svBlueToothMode)
    ScrollView svBlueToothMode;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.btnScanConnectAp)
    Button btnScanConnectAp;
    @BindView(R.id.tvScanFailedGuideInfo3)
    TextView tvScanFailedGuideInfo3;
    @BindView(R.id.tvBlueToothFailedInfo3)
    TextView tvBlueToothFailedInfo3;
    @BindView(R.id.tvScanFailedGuideInfo5)
    TextView tvScanFailedGuideInfo5;
    @BindView(R.id.tvBlueToothFailedInfo4)
    TextView tvBlueToothFailedInfo4;
    @BindView(R.id.ivScanSuccessDevice)
    ImageView ivScanSuccessDevice;
    @BindView(R.id.ivRight)
    ImageView ivRight;

    /**
     * Created in initData only when an intent is present; otherwise it stays null.
     */
    private ITuYaDeviceScanPresenter mPresenter;

    private String mSSID;
    private String mPsd;
    private String mToken;
    private int mConMode;
    private DeviceBean mDeviceBean;
    /**
     * Elapsed seconds, computed in updateTimer as SCAN_TIME minus the seconds left.
     */
    private int mLeftSeconds;

    /**
     * Countdown length passed to the presenter timer; updateTimer labels the values it receives
     * with "s".
     */
    private static final int SCAN_TIME = 100;

    /**
     * Replaced by a new instance when initScan is called with need_clear_old true on a Bluetooth
     * retry.
     */
    BaseScanAnimView mBaseScanAnimView;

    private boolean mChinaApp;
    /**
     * Defaults to "add_device". The value "add_default" selects the Lottie animation, and
     * "add_pet_feeder" sends failures to the pet feeder screen.
     */
    private String mAddType;

    private int mBlueDeviceType; // 蓝牙设备大类
    private String mBlueUuid; // 发现列表时蓝牙返回的uuid
    private String mBlueAddress; // 发现列表时蓝牙返回的地址
    private String mBlueMac; // 蓝牙设备的mac地址

    /**
     * Launcher without Bluetooth extras; initData reads those extras only when config_mode is
     * Bluetooth mode.
     */
    public static void toScanDeviceActivity(Context context,
                                            String ssid,
                                            String psd,
                                            int config_mode,
                                            String token,
                                            String add_type) {
        Intent intent = new Intent(context, TuYaDeviceScanActivity.class);
        intent.putExtra("INTENT_KEY_PSD", psd);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("INTENT_KEY_CONFIG_MODE", config_mode);
        intent.putExtra("INTENT_KEY_TOKEN", token);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", add_type);
        context.startActivity(intent);
    }

    /**
     * The four Bluetooth values are read back only when config_mode equals
     * YRTuyaScanConstant.BLUE_TOOTH_MODE.
     */
    public static void toScanDeviceActivity(Context context,
                                            String ssid,
                                            String psd,
                                            int config_mode,
                                            String token,
                                            String add_type,
                                            int blue_device_type,
                                            String blue_uuid,
                                            String blue_address,
                                            String blue_mac) {
        Intent intent = new Intent(context, TuYaDeviceScanActivity.class);
        intent.putExtra("INTENT_KEY_PSD", psd);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("INTENT_KEY_CONFIG_MODE", config_mode);
        intent.putExtra("INTENT_KEY_TOKEN", token);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", add_type);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_TYPE", blue_device_type);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_UUID", blue_uuid);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_ADDRESS", blue_address);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_MAC", blue_mac);
        context.startActivity(intent);
    }

    /**
     * Reset and AP-mode launch their screen and then finish this one. Bluetooth try-again stays
     * here and restarts pairing.
     */
    @OnClick({R.id.ivLeft, R.id.btnScanReset, R.id.btnScanConnectAp, R.id.btnBlueToothTryAgain})
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivLeft) {
            finish();
        } else if (viewId == R.id.btnScanReset) {
            TuyaDeviceResetActivity.launch(TuYaDeviceScanActivity.this, mAddType, false);
            finish();
        } else if (viewId == R.id.btnScanConnectAp) {
            ConnectInApModeActivity.launch(TuYaDeviceScanActivity.this, mSSID, mPsd, mAddType);
            finish();
        } else if (viewId == R.id.btnBlueToothTryAgain) {
            tryAgainBlueParing();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_device_scan);
        ButterKnife.bind(this);
        initData();
        // initData sets "add_device" when the extra is missing, so null remains only when no
        // intent was found. In that case finish was already called and mPresenter is null, so all
        // setup is skipped.
        if (mAddType == null) {
            DorbevoLog.debug("-->> TuYaDeviceScanActivity mAddType is null");
            return;
        }
        initView();
        initScan(false);
        setupScan();
        setupClickableTv();
        setupBlueToothClickableTv();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both null checks matter because onCreate can return before the animation view or the
        // presenter exists.
        if (mBaseScanAnimView != null) {
            mBaseScanAnimView.closeScan();
        }
        if (mPresenter != null) {
            mPresenter.stopDeviceSearch();
            mPresenter.stopTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the screen lit only while the activity is in the foreground, paired with
        // keepScreenLongLight in onResume.
        clearKeepScreenLongLight();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAddType == null) mAddType = "add_device";
        DorbevoLog.debug("-->> debug onResume " + "mSSID " + mSSID + "  mAddType " + mAddType);
        keepScreenLongLight();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initData() {
        Intent intent = getCurrentIntent();
        if (intent == null) {
            finish();
        } else {
            mSSID = intent.getStringExtra("INTENT_KEY_SSID");
            mPsd = intent.getStringExtra("INTENT_KEY_PSD");
            // A missing config mode falls back to EC_MODE, which skips the Bluetooth branch below.
            mConMode = intent.getIntExtra("INTENT_KEY_CONFIG_MODE", YRTuyaScanConstant.EC_MODE);
            mToken = intent.getStringExtra("INTENT_KEY_TOKEN");
            mAddType = intent.getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
            if (mAddType == null) mAddType = "add_device";
            // config mode 3 is bluetooth pairing
            if (mConMode == YRTuyaScanConstant.BLUE_TOOTH_MODE) {
                // The device type defaults to 301 when the extra is missing.
                mBlueDeviceType = intent.getIntExtra("INTENT_KEY_BLUE_DEVICE_TYPE", 301);
                mBlueUuid = intent.getStringExtra("INTENT_KEY_BLUE_DEVICE_UUID");
                mBlueAddress = intent.getStringExtra("INTENT_KEY_BLUE_DEVICE_ADDRESS");
                mBlueMac = intent.getStringExtra("INTENT_KEY_BLUE_DEVICE_MAC");
            }
            mPresenter = new TuYaDeviceScanPresenterImpl(this);
        }
    }

    /**
     * The first call builds the animation view with a bottom margin. A later call with
     * need_clear_old true closes the old view and builds a replacement that keeps the old layout
     * params. Any other later call reuses the current view.
     */
    private void initScan(boolean need_clear_old) {
        if (mAddType == null) {
            mAddType = "add_device";
        }
        if (mBaseScanAnimView == null) {
            if (mAddType != null && mAddType.equals("add_default")) {
                mBaseScanAnimView = new LottieScanAnimView(this);
            } else {
                mBaseScanAnimView = new ScanAnimView(this, mAddType);
            }
            // Bottom margin is a tenth of DisplayUtil.screenHeight, truncated. For example, 1920 gives 192.
            final int marginBottom = (int) (DisplayUtil.screenHeight * 0.1);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, marginBottom);
            mBaseScanAnimView.setLayoutParams(params);
        } else if (need_clear_old) {
            ViewGroup.LayoutParams oldParams = mBaseScanAnimView.getLayoutParams();
            mBaseScanAnimView.closeScan();
            if (mAddType != null && mAddType.equals("add_default")) {
                mBaseScanAnimView = new LottieScanAnimView(this);
            } else {
                mBaseScanAnimView = new ScanAnimView(this, mAddType);
            }
            mBaseScanAnimView.setLayoutParams(oldParams);
        }
        // Clearing the container first leaves the animation view as its only child.
        scanDeviceContainer.removeAllViews();
        scanDeviceContainer.addView(mBaseScanAnimView);
    }

    private void initView() {
        // Both failure panels show the same guide line with the support email inserted.
        tvScanFailedGuideInfo5.setText(getString(R.string.scan_failed_guide_info_5, getString(R.string.support_email)));
        tvBlueToothFailedInfo4.setText(getString(R.string.scan_failed_guide_info_5, getString(R.string.support_email)));
        showScanAnim();
    }

    /**
     * Makes the FAQ word inside the failure guide tappable and blue, and a tap opens the FAQ page
     * in a WebView. The span covers the first match of faq in the formatted text. For example,
     * with "See FAQ for help" and faq "FAQ", the span runs from 4 to 7.
     */
    private void setupClickableTv() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String faq = getString(R.string.faq);
        String fullFaq = String.format(getString(R.string.scan_failed_guide_info_3), faq);
        builder.append(fullFaq);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.toWebViewActivity(TuYaDeviceScanActivity.this, CommonUtil.INSTANCE.getFaqHtml(), getString(R.string.faq));
            }
        }, fullFaq.indexOf(faq), fullFaq.indexOf(faq) + faq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvScanFailedGuideInfo3.setText(builder);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yrxtuya_theme_blue)),
                fullFaq.indexOf(faq), fullFaq.indexOf(faq) + faq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps on the text to the ClickableSpan.
        tvScanFailedGuideInfo3.setMovementMethod(LinkMovementMethod.getInstance());
        tvScanFailedGuideInfo3.setText(builder);
    }

    /**
     * Same FAQ link setup as setupClickableTv, applied to the Bluetooth failure panel.
     */
    private void setupBlueToothClickableTv() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String faq = getString(R.string.faq);
        String fullFaq = String.format(getString(R.string.scan_failed_guide_info_3), faq);
        builder.append(fullFaq);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.toWebViewActivity(TuYaDeviceScanActivity.this, CommonUtil.INSTANCE.getFaqHtml(), getString(R.string.faq));
            }
        }, fullFaq.indexOf(faq), fullFaq.indexOf(faq) + faq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvBlueToothFailedInfo3.setText(builder);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yrxtuya_theme_blue)),
                fullFaq.indexOf(faq), fullFaq.indexOf(faq) + faq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBlueToothFailedInfo3.setMovementMethod(LinkMovementMethod.getInstance());
        tvBlueToothFailedInfo3.setText(builder);
    }

    /**
     * Sets the outcome listener on the current animation view, then starts its loop and the
     * search. A retry calls this again for the new view.
     */
    private void setupScan() {
        mBaseScanAnimView.setListener(new BaseScanAnimListener() {
            @Override
            public void onStartScanSuccess() {
                // Each callback checks isDestroyed first, so no UI is changed or screen started
                // once the activity has been destroyed.
                if (!isDestroyed()) {
                    if (!checkNull(tvTitle, tvNum)) {
                        tvTitle.setText(R.string.paired_ok);
                        tvNum.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onStartScanFailed() {
                if (!isDestroyed()) {
                    if (!checkNull(tvTitle, tvNum)) {
                        tvTitle.setText(R.string.paired_failed);
                        tvNum.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScanSuccess() {
                if (isDestroyed()) return;

                gotoNameDevActivity();
            }

            @Override
            public void onScanFailed() {
                if (!isDestroyed()) {
                    // A pet feeder gets its own failure screen and this one closes. Other add
                    // types stay here and show the failure guide.
                    if (mAddType != null && mAddType.equals("add_pet_feeder")) {
                        PetFeederConnectFailActivity.start();
                        finish();
                    } else {
                        gotoScanFailureActivity();
                    }
                }
            }
        });

        mBaseScanAnimView.startScanLoop();
        delayScan();
    }

    private void gotoNameDevActivity() {
        showSuccessTitle();
        // The title is changed before the destroyed check; the screen is launched only when the
        // activity is still alive.
        if (isDestroyed()) return;
        toNameDevActivity();
    }

    private void startSmartAdd() {
        // Outside Bluetooth mode the four Bluetooth arguments hold their unset defaults.
        mPresenter.startDeviceSearch(mConMode, mSSID, mPsd, mToken, mBlueDeviceType, mBlueUuid, mBlueAddress, mBlueMac);
    }

    /**
     * Halts the search, the countdown and the animation loop together.
     */
    private void stopSmartAdd() {
        mPresenter.stopDeviceSearch();
        mPresenter.stopTimer();
        mBaseScanAnimView.stopScanLoop();
    }

    private void delayScan() {
        // Starts the countdown first and then the search, both right away.
        mPresenter.startTimer(SCAN_TIME);

        startSmartAdd();
    }

    @Override
    public void onDeviceSearchSuccess(DeviceBean devResp) {
        if (isDestroyed()) return;
        tvNum.setVisibility(View.GONE);
        mDeviceBean = devResp;
        // Stops the countdown, then ends the animation with true. mDeviceBean is set before this
        // so the naming step can read it.
        mPresenter.stopTimer();
        mBaseScanAnimView.stopScan(true);
    }

    @Override
    public void onDeviceSearchFailed() {}

    @Override
    public void timerFinish() {
        if (isDestroyed() || checkNull(mBaseScanAnimView)) {
            return;
        }
        mBaseScanAnimView.stopScan(false);
    }

    @Override
    public void updateTimer(int leftSeconds) {
        if (isDestroyed() || checkNull(tvNum)) {
            return;
        }
        // For example, leftSeconds 30 gives mLeftSeconds 70 and the label "30s". At 0 the label is
        // hidden instead.
        mLeftSeconds = SCAN_TIME - leftSeconds;
        if (leftSeconds == 0){
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setText(String.format("%ds", leftSeconds));
        }

    }

    private void showScanAnim() {
        hideAllScan();
        tvTitle.setText(R.string.pairing_please_wait);
        tvNum.setVisibility(View.VISIBLE);
        scanDeviceContainer.setVisibility(View.VISIBLE);
    }

    private void showScanFailed() {
        hideAllScan();
        tvTitle.setText(R.string.paired_failed);
        tvNum.setVisibility(View.GONE);
        // In Bluetooth mode only the Bluetooth guide is shown; in every other mode only the
        // general guide is shown.
        svBlueToothMode.setVisibility(mConMode == YRTuyaScanConstant.BLUE_TOOTH_MODE ? View.VISIBLE : View.GONE);
        scanFailedContainer.setVisibility(mConMode == YRTuyaScanConstant.BLUE_TOOTH_MODE ? View.GONE : View.VISIBLE);
    }

    private void showScanSuccess() {
        hideAllScan();
        tvTitle.setText(R.string.paired_ok);
        tvNum.setVisibility(View.GONE);
        ivScanSuccessDevice.setVisibility(View.VISIBLE);
    }

    private void showSuccessTitle() {
        tvTitle.setText(R.string.paired_ok);
        tvNum.setVisibility(View.GONE);
    }

    /**
     * Resets every panel and the countdown label, so each show method then turns on only what it
     * needs.
     */
    private void hideAllScan() {
        tvNum.setVisibility(View.GONE);
        scanDeviceContainer.setVisibility(View.GONE);
        ivScanSuccessDevice.setVisibility(View.GONE);
        scanFailedContainer.setVisibility(View.GONE);
        svBlueToothMode.setVisibility(View.GONE);
    }

    private void toNameDevActivity() {
        if (isDestroyed()) {
            return;
        }
        // A product id found in the configured Tuya list goes to the naming screen; any other id
        // goes to the wrong-device screen. mDeviceBean must be non-null here.
        if (YRXTuyaProductConfigure.INSTANCE.getTuyaList().contains(mDeviceBean.productId)) {
            TuyaScanDeviceNameActivity.launch(this, mDeviceBean.getDevId(), mDeviceBean.productId);
        } else {
            YRXTuyaWrongDeviceActivity.Companion.start(mDeviceBean.getDevId());
        }
        tvTitle.setText(R.string.add_camera_connected);
        // INVISIBLE hides the countdown but keeps its layout space, unlike the GONE used
        // elsewhere.
        tvNum.setVisibility(View.INVISIBLE);
    }

    private void gotoScanFailureActivity() {
        if (isDestroyed()) {
            return;
        }
        showScanFailed();
    }

    /**
     * The order matters. showScanAnim restores the scanning panel, initScan(true) swaps in a fresh
     * animation view, and setupScan attaches the listener to that new view and restarts the timer
     * and the search.
     */
    private void tryAgainBlueParing() {
        showScanAnim();
        initScan(true);
        setupScan();
    }
}

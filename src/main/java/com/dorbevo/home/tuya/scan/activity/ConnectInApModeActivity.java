/*
 * Guides the user through putting a device into AP mode and joining it, then opens
 * TuYaDeviceScanActivity with the router SSID and password from the launching intent, a token and
 * the add type. onCreate shows the first page, picks guide images and texts for the add type, and
 * asks ConnectApModePresenterImpl for a token, which onGetTokenSuccess stores. Tapping Next shows
 * the second page and runs doWifiSSid, and onResume repeats that check while the second page is
 * visible. doWifiSSid reads the current SSID and uses mHaveDone, mHaveRequestPer and the location
 * permission state to show a dialog, set mHaveDone or call goNext.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.NetworkUtil;
import com.dorbevo.home.tuya.scan.presenter.ConnectApModePresenterImpl;
import com.dorbevo.home.tuya.scan.view.IConnectApModeView;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.YRXTuyaManager;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.mivizo.quickui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ConnectInApModeActivity extends ThemeBaseActivity implements IConnectApModeView {

    @BindView(R.id.ivStateStep2)
    ImageView ivStateStep2;
    @BindView(R.id.ivStateStep3)
    ImageView ivStateStep3;
    @BindView(R.id.ivStateStep4)
    ImageView ivStateStep4;
    @BindView(R.id.tvApModeStep2)
    TextView tvApModeStep2;
    @BindView(R.id.tvApModeStep3)
    TextView tvApModeStep3;
    @BindView(R.id.tvApModeStep4)
    TextView tvApModeStep4;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.svApModeFirst)
    ScrollView svApModeFirst;
    @BindView(R.id.svApModeNext)
    ScrollView svApModeNext;
    @BindView(R.id.tvlampSpeed1)
    TextView tvlampSpeed1;
    @BindView(R.id.tvlampSpeed2)
    TextView tvlampSpeed2;
    /**
     * Location permissions are checked and requested when the SSID read in doWifiSSid is empty.
     * Entries 0 and 1 are passed separately to somePermissionDenied.
     */
    private static final String PERMS[] = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Router SSID from the launching intent; goNext forwards this value, not the SSID the phone is
     * currently on.
     */
    private String                       mSSID;
    private String                       mToken;
    private String                       mPsd;
    private String                       mApSSid;
    /**
     * The values add_device, add_power_strip and add_lamp each select a guide in initData; the
     * value is also forwarded to the scan screen.
     */
    private String                       mAddType;
    private ConnectApModePresenterImpl   mConnectApModePresenter;
    /**
     * Set as soon as showSsidWarningDialog runs, so doWifiSSid takes the empty-SSID warning path
     * at most once until onNewIntent or onBackPressed clears it.
     */
    private boolean                      mHaveRequestPer = false;
    /**
     * Holds whichever permission dialog is showing; hideDeniedDialog and hidePermDeniedDialog both
     * act on it.
     */
    private AlertDialog                  mSsidWarningDialog = null;
    /**
     * Recorded when the permission dialog button is pressed, just before the request.
     * onPermissionsDenied uses it to choose between reopening the dialog and opening app settings.
     */
    private boolean                      mIsNormalDenied = false;
    /**
     * Two-step latch: the first passing check only sets it, and a later check calls goNext. For
     * example, while on a router named "Home", Next sets it and Done opens Wi‑Fi settings. After
     * the user joins "SmartLife-01", onResume reaches goNext.
     */
    private boolean                      mHaveDone;

    /**
     * initData reads the extras back under the same keys. addType must not be null, because
     * initData calls equals on it.
     */
    public static void launch(Context context, String ssid, String password, String addType) {
        Intent intent = new Intent(context, ConnectInApModeActivity.class);
        intent.putExtra("INTENT_KEY_PSD", password);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_in_ap_mode);
        ButterKnife.bind(this);
        setupView();
        initData();
    }

    /**
     * Only the flags are reset, so the permission and latch steps start over; the extras already
     * read in initData are not read again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mIsNormalDenied = false;
        mHaveRequestPer = false;
        mHaveDone = false;
    }

    /**
     * On the second page, back returns to the first page and clears the flags instead of leaving,
     * so the next Next tap restarts the whole check.
     */
    @Override
    public void onBackPressed() {
        if (svApModeFirst.getVisibility() == View.VISIBLE) finish();
        else {
            mIsNormalDenied = false;
            mHaveRequestPer = false;
            mHaveDone = false;
            svApModeFirst.setVisibility(View.VISIBLE);
            svApModeNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideDeniedDialog();
        hidePermDeniedDialog();
        hideConnectWifiDialog();
    }

    private void setupView() {
        tvTitle.setText(R.string.connect_in_AP_mode);
        ivRight.setVisibility(View.INVISIBLE);
        svApModeFirst.setVisibility(View.VISIBLE);
        svApModeNext.setVisibility(View.GONE);
    }

    /**
     * A null intent finishes the activity, but the presenter is still created and a token still
     * requested below.
     */
    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
        } else {
            mSSID = getCurrentIntent().getStringExtra("INTENT_KEY_SSID");
            mPsd = getCurrentIntent().getStringExtra("INTENT_KEY_PSD");
            mAddType = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
            // Each known add type sets its own step images and texts, and only the lamp guide
            // shows the two speed texts. Any other value leaves the layout as inflated.
            if(mAddType.equals("add_device")) {
                ivStateStep2.setImageResource(R.drawable.reset_step2);
                ivStateStep3.setImageResource(R.drawable.reset_step3);
                ivStateStep4.setImageResource(R.drawable.reset_step4);
                ivStateStep4.setVisibility(View.VISIBLE);
                tvApModeStep2.setText(R.string.scan_rest_device_guide_info_1);
                tvApModeStep3.setText(R.string.scan_rest_device_guide_info_2);
                tvApModeStep4.setText(R.string.scan_rest_device_guide_info_3);
                tvlampSpeed1.setVisibility(View.GONE);
                tvlampSpeed2.setVisibility(View.GONE);
            } else if (mAddType.equals("add_power_strip")) {
                ivStateStep2.setImageResource(R.drawable.power_strip_reset_step2);
                ivStateStep3.setImageResource(R.drawable.power_strip_reset_step3);
                ivStateStep4.setImageResource(R.drawable.power_strip_reset_step4);
                ivStateStep4.setVisibility(View.VISIBLE);
                ivStateStep4.setVisibility(View.VISIBLE);
                tvApModeStep2.setText(R.string.scan_rest_device_guide_info_1);
                tvApModeStep3.setText(R.string.scan_rest_device_guide_info_2);
                tvApModeStep4.setText(R.string.scan_rest_device_guide_info_3);
                tvlampSpeed1.setVisibility(View.GONE);
                tvlampSpeed2.setVisibility(View.GONE);
            } else if(mAddType.equals("add_lamp")) {
                ivStateStep2.setImageResource(R.drawable.light_reset_step2);
                ivStateStep3.setImageResource(R.drawable.light_reset_step3);
                ivStateStep4.setImageResource(R.drawable.light_reset_step4);
                ivStateStep4.setVisibility(View.VISIBLE);
                tvApModeStep2.setText(R.string.lamp_scan_rest_device_guide_info_1);
                tvApModeStep3.setText(R.string.light_scan_reset_device_guide_info_3);
                tvApModeStep4.setText(R.string.light_scan_reset_device_guide_info_4);
                tvlampSpeed1.setVisibility(View.VISIBLE);
                tvlampSpeed2.setVisibility(View.VISIBLE);
            }
        }
        // The token is requested up front and stored by onGetTokenSuccess. While mToken is still
        // empty, goNext asks the user to try again and requests it again.
        mConnectApModePresenter = new ConnectApModePresenterImpl(this);
        mConnectApModePresenter.getToken();
    }

    /**
     * Sets mHaveRequestPer first, then returns false at once for a non-empty SSID. For an empty
     * SSID it shows the permission dialog if permission is missing. Otherwise it calls goNext when
     * latched, or sets the latch, and returns true.
     */
    private boolean showSsidWarningDialog(String ssid) {
        mHaveRequestPer = true;
        if (!TextUtils.isEmpty(ssid)) return false;

        // List form of PERMS, because somePermissionPermanentlyDenied takes a list; here it only
        // feeds the log line.
        List<String> perms = new ArrayList<>();
        for (int i = 0; i < PERMS.length; i ++) {
            perms.add(PERMS[i]);
        }

        DorbevoLog.info("-->> ConnectInApModeActivity showSsidWarningDialog perm isHas=" + EasyPermissions.hasPermissions(YRXTuyaManager.INSTANCE.getApplication(), PERMS) +
                " isDenied=" + EasyPermissions.somePermissionDenied(this, PERMS[0], PERMS[1]) +
                " isPemDenied=" + EasyPermissions.somePermissionPermanentlyDenied(this, perms));

        if (TextUtils.isEmpty(ssid) && !EasyPermissions.hasPermissions(YRXTuyaManager.INSTANCE.getApplication(), PERMS)) {
            showPermDeniedDialog();
        } else {
            if (mHaveDone) goNext(ssid);
            else if (EasyPermissions.hasPermissions(YRXTuyaManager.INSTANCE.getApplication(), PERMS)) {
                mHaveDone = true;
                hideDeniedDialog();
            }
        }

        return true;
    }

    /**
     * Replaces any dialog already showing. The button records mIsNormalDenied from the permission
     * state just before requestPermission, so the later denial callback can tell which case
     * applied.
     */
    private void showPermDeniedDialog() {
        hidePermDeniedDialog();

        mSsidWarningDialog = DialogNewStyleUtil.showAPPermissionDialog(this, new DialogNewStyleUtil.OnClickSingleButtonListener() {
            @Override
            public void onClick() {
                mIsNormalDenied = !EasyPermissions.hasPermissions(YRXTuyaManager.INSTANCE.getApplication(), PERMS) &&
                        EasyPermissions.somePermissionDenied(ConnectInApModeActivity.this, PERMS[0], PERMS[1]);
                requestPermission(PERMS);
            }
        });
    }

    /**
     * Dismisses the dialog but keeps the reference, unlike hidePermDeniedDialog, which also clears
     * it.
     */
    private void hideDeniedDialog() {
        if (mSsidWarningDialog != null) {
            mSsidWarningDialog.dismiss();
        }
    }

    private void hidePermDeniedDialog() {
        if (mSsidWarningDialog == null) return;

        mSsidWarningDialog.dismiss();
        mSsidWarningDialog = null;
    }

    private AlertDialog mConnectWifiDialog = null;
    /**
     * Shown when no Wi‑Fi is connected. Its button opens the system Wi‑Fi settings, and on return
     * onResume runs the check again while the second page is visible.
     */
    private void showConnectWifiDialog() {
        hideConnectWifiDialog();
        mConnectWifiDialog = DialogNewStyleUtil.showSingleBtnDialog(this, getString(R.string.not_connect),
                getString(R.string.not_connect_middle_tip), R.string.connect_btn_title, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {
                        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 53);
                    }
                });
    }

    private void hideConnectWifiDialog() {
        if (mConnectWifiDialog != null) {
            mConnectWifiDialog.dismiss();
            mConnectWifiDialog = null;
        }
    }

    /**
     * Next shows the second page before checking. Once the latch is set, Done opens Wi‑Fi settings
     * so the user can switch networks; otherwise it repeats the check.
     */
    @OnClick({R.id.ivLeft, R.id.btnNext, R.id.btnDone})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            onBackPressed();
        } else if (id == R.id.btnNext) {
            changeDone();
            doWifiSSid();
        } else if (id == R.id.btnDone) {
            if (mHaveDone) gotoSetting();
            else doWifiSSid();
        }
    }

    private void changeDone() {
        svApModeFirst.setVisibility(View.GONE);
        svApModeNext.setVisibility(View.VISIBLE);
    }

    private void gotoSetting() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    /**
     * Rerunning the check here lets the flow continue when the user returns from Wi‑Fi or app
     * settings; on the first page nothing runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (svApModeNext.getVisibility() == View.VISIBLE) {
            DorbevoLog.debug("----->>> ConnectInApModeActivity onResume doWifiSSid()");
            doWifiSSid();
        }
    }

    /**
     * Without a Wi‑Fi connection this shows the connect dialog. Otherwise the current SSID chooses
     * between the warning path, setting the latch and goNext.
     */
    private void doWifiSSid() {
        DorbevoLog.info("------->>> ConnectInApModeActivity doWifiSSid onResume ");
        if (!NetworkUtil.isWifiConnected(YRXTuyaManager.INSTANCE.getApplication())) {
            showConnectWifiDialog();
        } else {
            mApSSid = com.dorbevo.common.utils.network.NetworkUtil.getWifiSsid(YRXTuyaManager.INSTANCE.getApplication());

            // True only on the first empty-SSID check since the flags were last cleared.
            boolean noLocPerm = !mHaveRequestPer && TextUtils.isEmpty(mApSSid);

            if (noLocPerm) {
                showSsidWarningDialog(mApSSid);
            } else if (!TextUtils.isEmpty(mApSSid)){
                if (mHaveDone) goNext(mApSSid);
                else mHaveDone = true;
                hideDeniedDialog();
            } else {
                if (mHaveDone) goNext(mApSSid);
                else if (EasyPermissions.hasPermissions(YRXTuyaManager.INSTANCE.getApplication(), PERMS)) {
                    mHaveDone = true;
                    hideDeniedDialog();
                } else showPermDeniedDialog();
            }
        }
    }

    /**
     * Any other SSID, such as "Home", does nothing and the page stays open. A missing token shows
     * a toast and requests a new one while mHaveDone stays set, so the next check retries. On
     * success it passes the intent's credentials and mode 1, then finishes so back does not return
     * here.
     */
    private void goNext(String ssid) {
        // SSID unknown or the phone is joined to the device's hotspot
        if (TextUtils.isEmpty(ssid) || ssid.contains("SmartLife")) {
            if (TextUtils.isEmpty(mToken)) {
                ToastUtil.showToast(this, R.string.network_error0);
                mConnectApModePresenter.getToken();
                return;
            }
            DorbevoLog.info("----->>>> mSSID " + mSSID + "  mAddType " + mAddType);
            TuYaDeviceScanActivity.toScanDeviceActivity(this, mSSID, mPsd, 1, mToken, mAddType);
            finish();
        }
    }

    /**
     * A permanent denial with no plain earlier denial recorded opens this app's details settings,
     * and the catch stops a failed launch from crashing. A recorded plain denial reopens the
     * permission dialog instead; any other case does nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        DorbevoLog.info("-------->> onPermissionsDenied requestCode " + requestCode);
        DorbevoLog.info("-->> InputWiFiPsdActivity onPermissionsDenied somePermissionPermanentlyDenied=" +
                EasyPermissions.somePermissionPermanentlyDenied(this, perms) + " mIsNormalDenied=" + mIsNormalDenied);
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms) && !mIsNormalDenied) {
            mIsNormalDenied = false;
            try {
                Intent intent = new  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mIsNormalDenied) {
            showPermDeniedDialog();
        }
    }

    /**
     * Stores the token that goNext checks before opening the scan screen.
     */
    @Override
    public void onGetTokenSuccess(String token) {
        mToken = token;
    }

    /**
     * Leaves mToken empty, so goNext keeps showing the error toast and requesting the token again.
     */
    @Override
    public void onGetTokenFailed() {

    }
}

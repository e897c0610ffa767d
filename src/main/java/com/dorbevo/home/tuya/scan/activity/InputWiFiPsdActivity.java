/*
 * Collects the Wi-Fi network name and password the user wants a device to join, then hands them to
 * the next pairing screen. onCreate reads the launch extras and creates the presenter in initData,
 * starts a Wi-Fi scan whose results go to a shared cache, and wires the two input fields in
 * initView. Each onResume asks the presenter whether Wi-Fi is connected; onIsWifiConnected either
 * shows a connect dialog or fetches the SSID, and onGetSSID fills the field or walks through
 * location and permission prompts. The Done button runs a hotspot check and an empty-password
 * check before doNextDone picks the destination. Every dialog lives in its own field, is replaced
 * by a hide-then-show pair and is dismissed in onDestroy.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentResultListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dylanc.longan.DimensionsKt;
import com.dylanc.longan.ScreenKt;
import com.dylanc.longan.SystemBarsKt;
import com.dylanc.longan.TextViewKt;
import com.dylanc.longan.WifiListLiveData;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.tool.PermissionUtil;
import com.dorbevo.home.tuya.scan.helper.CommonUtil;
import com.dorbevo.home.tuya.scan.helper.WifiScanResultCache;
import com.dorbevo.home.tuya.scan.helper.YRTuyaScanHelper;
import com.dorbevo.home.tuya.scan.presenter.IInputWiFiPsdPresenter;
import com.dorbevo.home.tuya.scan.presenter.InputWiFiPsdPresenterImpl;
import com.dorbevo.home.tuya.scan.view.IInputWiFiPsdView;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.dorbevo.home.tuya.scan.constant.YRTuyaScanConstant;
import com.braderix.yripc.bean.IpcType;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.YRXTuyaManager;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.braderix.yrxtuya.router.activity.RouterSettingActivity;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class InputWiFiPsdActivity extends ThemeBaseActivity implements IInputWiFiPsdView {
    /**
     * Location permissions that EasyPermissions checks before the SSID can be read; the same array
     * is passed when requesting them.
     */
    private final static String[] PERMS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.ipvSsid)
    InputFrameView ipvSsid;
    @BindView(R.id.ipvPsd)
    InputFrameView ipvPsd;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvDoorbellLink)
    TextView tvDoorbellLink;
    @BindView(R.id.tvLearnMore)
    TextView tvLearnMore;
    @BindView(R.id.ivBaseStation)
    ImageView ivBaseStation;
    @BindView(R.id.clInputWifiPsdContainer)
    ConstraintLayout clInputWifiPsdContainer;

    /**
     * Last known network name, updated by typing, by the fragment result and by changeSSID; scan
     * results are cached only while it is non-empty.
     */
    private String mSsid;
    /**
     * Defaults to EC_MODE when the extra is missing; BLUE_TOOTH_MODE is the only mode that reads
     * and forwards the Bluetooth fields below.
     */
    private int mConMode;
    /**
     * When empty, doNextDone starts nothing, and initView picks the IPC variant of the
     * not-connected tip.
     */
    private String mAddType;
    private IpcType mDeviceType;
    /**
     * These four Bluetooth values are read from the intent only in BLUE_TOOTH_MODE and stay unset
     * otherwise.
     */
    private int mBlueDeviceType;
    private String mBlueUuid;
    private String mBlueAddress;
    private String mBlueMac;
    private AlertDialog mPsdEmptyDialog = null;
    private AlertDialog mSsidWarningDialog = null;
    private IInputWiFiPsdPresenter mPresenter;
    private AlertDialog mConnectWifiDialog = null;
    private AlertDialog mCheckSSIDDialog;
    private AlertDialog mCheckLocationEnableDialog = null;
    /**
     * Set just before the permission request and read in onPermissionsDenied to decide whether to
     * open app settings.
     */
    private boolean mIsNormalDenied = false;
    /**
     * Set to true and never reset here, so the location-disabled dialog is shown at most once per
     * activity instance.
     */
    private boolean mIsCheckLocationEnable = false;
    /**
     * Also one-shot: the permission or SSID warning appears once, and later empty-SSID results
     * fall through to showFailedGetWifi.
     */
    private boolean mIsCheckLocationPerm = false;
    private AlertDialog mDeviceHotspotDialog;
    private String mNotConnectWifiTipStr;

    /**
     * Observed in initData with this activity as lifecycle owner, so updates stop once the
     * activity is destroyed.
     */
    private final WifiListLiveData mWifiListLiveData = new WifiListLiveData();

    /**
     * Seeds mSsid from the field text first, so an empty argument leaves the typed name in effect;
     * a non-empty one overwrites both mSsid and the field and puts the cursor at its end. The
     * field's enabled state is always set from check5G.
     */
    private void changeSSID(String ssid, boolean showToast, boolean check5G) {
        mSsid = ipvSsid.getInputTextNoTrim();
        if (!TextUtils.isEmpty(ssid)) {
            mSsid = ssid;
            ipvSsid.setEtInputText(ssid);
            ipvSsid.setEtSelection(ssid.length());
        }
        ipvSsid.setIpvEnable(check5G);
    }

    /**
     * Runs when the presenter returns no SSID and does nothing if a name is already known.
     * Otherwise it escalates across calls: if location services are off, the location dialog
     * (once); next, the permission or SSID warning (once); after that, showFailedGetWifi. For
     * example, a first call with location off shows the location dialog, and a later call with
     * location on shows the warning instead.
     */
    private void checkLocalPerm(String ssid) {
        if (!TextUtils.isEmpty(ssid)) {
            return;
        }
        if (!PermissionUtil.isLocationEnabled(YRXTuyaManager.INSTANCE.getApplication())) {
            if (!mIsCheckLocationEnable) {
                mIsCheckLocationEnable = true;
                showCheckLocationEnableDialog();
            }
            return;
        }
        if (!mIsCheckLocationPerm) {
            mIsCheckLocationPerm = true;
            showSsidWarningDialog(ssid);
            return;
        }
        DorbevoLog.debug("-->> debug InputWiFiPsdActivity checkLocalPerm showFailedGetWifi");
        showFailedGetWifi();
    }

    /**
     * The hotspot check comes before the password check, so a device hotspot SSID always gets its
     * own dialog even with an empty password; an empty password only leads on after the user
     * confirms in the empty-password dialog.
     */
    private void doDone() {
        hideInputMethod();
        String inputText = ipvPsd.getInputTextNoTrim();
        if (YRTuyaScanHelper.INSTANCE.isDeviceHotspot(ipvSsid.getInputTextNoTrim())) {
            showDeviceHotspotDialog();
            return;
        }
        if (TextUtils.isEmpty(inputText)) {
            showPsdEmptyDialog();
        } else {
            doNextDone();
        }
    }

    /**
     * Chooses the next screen: a device ID array in the intent means activation via
     * DeviceActivatingActivity. Otherwise the scan activity starts, with the Bluetooth details
     * added only in BLUE_TOOTH_MODE. With an empty add type none of these branches run.
     */
    private void doNextDone() {
        String ssid = ipvSsid.getInputTextNoTrim();
        String inputText = ipvPsd.getInputTextNoTrim();

        getIllegalChars(inputText);
        String[] deviceIds = getCurrentIntent().getStringArrayExtra("INTENT_KEY_DEVICE_IDS");
        if (!TextUtils.isEmpty(mAddType)) {
            if (deviceIds != null) {
                DeviceActivatingActivity.start(ssid, inputText, deviceIds);
            } else {
                if (mConMode == YRTuyaScanConstant.BLUE_TOOTH_MODE) {
                    TuYaDeviceScanActivity.toScanDeviceActivity(this, ssid, inputText, mConMode, null, mAddType, mBlueDeviceType, mBlueUuid, mBlueAddress, mBlueMac);
                } else {
                    TuYaDeviceScanActivity.toScanDeviceActivity(this, ssid, inputText, mConMode, null, mAddType);
                }
            }
        }
    }

    /**
     * Collects every character outside printable ASCII 32 to 126; for "ab\tc" the tab (9) is
     * returned, and for "café" the é (233) is returned, while plain letters and digits are
     * skipped.
     */
    private StringBuilder getIllegalChars(String str) {
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) < 32 || str.charAt(i) > 126) {
                strBuilder.append(str.charAt(i));
            }
        }
        return strBuilder;
    }

    /**
     * Like the other hide helpers, it dismisses and then nulls the field, so a second call, or the
     * call from onDestroy, does nothing.
     */
    private void hideCheckSSIDDialog() {
        if (mCheckSSIDDialog != null) {
            mCheckSSIDDialog.dismiss();
            mCheckSSIDDialog = null;
        }
    }

    private void hideConnectWifiDialog() {
        if (mConnectWifiDialog != null) {
            mConnectWifiDialog.dismiss();
            mConnectWifiDialog = null;
        }
    }

    private void hideDeviceHotspotDialog() {
        if (mDeviceHotspotDialog != null) {
            mDeviceHotspotDialog.dismiss();
            mDeviceHotspotDialog = null;
        }
    }

    private void hidePsdEmptyDialog() {
        if (mPsdEmptyDialog != null) {
            mPsdEmptyDialog.dismiss();
            mPsdEmptyDialog = null;
        }
    }

    private void hideSsidWarningDialog() {
        if (mSsidWarningDialog != null) {
            mSsidWarningDialog.dismiss();
            mSsidWarningDialog = null;
        }
    }

    /**
     * Returns false and sets nothing if there is no launch intent; the presenter is created only
     * here, which is why onResume checks it for null. The scan starts right after the observer is
     * attached, so the first results reach the cache as long as mSsid is set by then.
     */
    private boolean initData() {
        if (getCurrentIntent() != null) {
            mDeviceType = IpcType.getIpcType(getCurrentIntent().getStringExtra("IPC_MODEL"));
            mConMode = getCurrentIntent().getIntExtra("INTENT_KEY_CONFIG_MODE", YRTuyaScanConstant.EC_MODE);
            mAddType = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
            if (mConMode == YRTuyaScanConstant.BLUE_TOOTH_MODE) {
                // A missing Bluetooth type extra falls back to the fixed default given here.
                mBlueDeviceType = getCurrentIntent().getIntExtra("INTENT_KEY_BLUE_DEVICE_TYPE", 0x12d);
                mBlueUuid = getCurrentIntent().getStringExtra("INTENT_KEY_BLUE_DEVICE_UUID");
                mBlueAddress = getCurrentIntent().getStringExtra("INTENT_KEY_BLUE_DEVICE_ADDRESS");
                mBlueMac = getCurrentIntent().getStringExtra("INTENT_KEY_BLUE_DEVICE_MAC");
            }
            mPresenter = new InputWiFiPsdPresenterImpl(this);
            mWifiListLiveData.observe(this, mWifiScanResultList -> {
                DorbevoLog.debug("-->> debug InputWiFiPsdActivity mWifiListLiveData  observe mSsid " + mSsid);
                if (mSsid != null && !TextUtils.isEmpty(mSsid) && mWifiScanResultList != null) {
                    WifiScanResultCache.INSTANCE.updateWifiScanResult(mWifiScanResultList);
                }
            });
            mWifiListLiveData.startScan();
            return true;
        }
        return false;
    }

    /**
     * Depends on initData having run, because the tip string chosen here reads mAddType.
     */
    private void initView() {
        tvTitle.setText(R.string.add_camera_connect_to_wifi);
        ivRight.setVisibility(View.INVISIBLE);
        TextViewKt.addUnderline(tvLearnMore);

        mNotConnectWifiTipStr = getString(TextUtils.isEmpty(mAddType) ? R.string.not_connect_ipc_wifi_tip : R.string.not_connect_middle_tip);
        setupMoreTv();
        setupInputFrameView();
    }

    /**
     * Configures the SSID field, whose button opens the system Wi-Fi settings and whose edits
     * update mSsid and the Done button. It also configures the password field, which toggles
     * visibility and re-evaluates the button on every edit. It then listens for a changed network
     * from a fragment and sets the button's initial state.
     */
    private void setupInputFrameView() {
        ipvSsid.setInputTitle(getString(R.string.add_camera_input_current_network))
                .setInputBtnType(2)
                .setTextInputBtn(getString(R.string.change))
                .setInputBtnIsShow(true)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onInputBtnClick() {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }

                    @Override
                    public void onEditorAction() {
                       hideInputMethod();
                    }

                    @Override
                    public void onEtInputClick() {
                    }
                }).setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mSsid = ipvSsid.getInputTextNoTrim();
                        checkBtnEnable();
                    }
                });
        ipvPsd.setInputTitle(getString(R.string.password))
                .setEtInputToggle(true)
                .setInputBtn(R.drawable.eye_dorbevo_open_icon_state_list)
                .setEtInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onInputBtnClick() {
                    }

                    // The keyboard action submits through onViewClicked only while btnDone is
                    // enabled, so it obeys the same length rule as tapping the button.
                    @Override
                    public void onEditorAction() {
                        hideInputMethod();
                        if (btnDone.isEnabled()) {
                            onViewClicked(btnDone);
                        }
                    }

                    @Override
                    public void onEtInputClick() {
                    }
                }).setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        checkBtnEnable();
                    }
                });
        // Bound to this activity's lifecycle under the "change_wifi" key; results are delivered
        // only while the activity is at least started.
        getSupportFragmentManager().setFragmentResultListener("change_wifi", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                DorbevoLog.debug("-->> debug InputWiFiPsdActivity onFragmentResult requestKey " + requestKey);
                String resultSsid = result.getString("ssid");
                // These two values are markers rather than network names, so they are compared
                // case-insensitively and never written into the SSID field.
                if (!TextUtils.isEmpty(resultSsid) && (resultSsid.equalsIgnoreCase("WIFI_CLOSE") || resultSsid.equalsIgnoreCase("ACTION_WIFI_SETTING"))) {
                    DorbevoLog.debug("-->> debug InputWiFiPsdActivity onFragmentResult not need show 5G toast ");
                    return;
                }
                if (!TextUtils.isEmpty(resultSsid)) {
                    mSsid = resultSsid;
                    changeSSID(resultSsid, false, false);
                    checkBtnEnable();
                }
            }
        });
        checkBtnEnable();
    }

    /**
     * Builds the 2.4 GHz tip with a clickable span that opens router settings and a theme-blue
     * color span. LinkMovementMethod is required for the ClickableSpan to receive taps.
     */
    private void setupMoreTv() {
        String keyWord = String.format(getString(R.string.only_support_24G), "");
        SpannableStringBuilder more = new SpannableStringBuilder();
        int start = keyWord.indexOf("");
        int end = start + "".length();
        more.append(keyWord);
        more.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                RouterSettingActivity.launch(InputWiFiPsdActivity.this);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(more);
        more.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yrxtuya_theme_blue)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setText(more);
    }

    /**
     * Any earlier location dialog is dismissed first. Cancel does nothing, and Settings opens the
     * location source screen; returning to this screen triggers onResume, which checks Wi-Fi and
     * the SSID again.
     */
    private void showCheckLocationEnableDialog() {
        if (mCheckLocationEnableDialog != null) {
            mCheckLocationEnableDialog.dismiss();
        }
        mCheckLocationEnableDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(InputWiFiPsdActivity.this, R.string.dialog_tip_title,
                R.string.add_camera_input_wifi_psd_location_enable, R.string.cancel_upper_case, R.string.yrxipc_settings, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        // 转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
    }

    /**
     * The left button continues and repeats doDone's empty-password branch, and the right button
     * opens Wi-Fi settings so the user can switch networks.
     */
    private void showCheckSSIDDialog() {
        String PSDEmptyStr = getString(R.string.add_camera_input_wifi_format_tip);
        hideCheckSSIDDialog();
        mCheckSSIDDialog = DialogNewStyleUtil.showConfirmNoLinkWithSubMsgDialog(InputWiFiPsdActivity.this,
                "", PSDEmptyStr, R.string.continue_upper, R.string.add_camera_input_wifi_go_to_change, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                        if (TextUtils.isEmpty(ipvPsd.getInputTextNoTrim())) {
                            showPsdEmptyDialog();
                        } else {
                            doNextDone();
                        }
                    }

                    @Override
                    public void onClickRight() {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });
    }

    /**
     * The single button opens Wi-Fi settings for a result; on return onResume asks the presenter
     * about the connection again, so the dialog reappears while Wi-Fi stays disconnected.
     */
    private void showConnectWifiDialog() {
        hideConnectWifiDialog();
        mConnectWifiDialog = DialogNewStyleUtil.showConfirmDialog(InputWiFiPsdActivity.this, getString(R.string.not_connect),
                mNotConnectWifiTipStr, R.string.connect, false,
                new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivityForResult(intent, 0x35);
                    }
                });
    }

    /**
     * The SSID is formatted into the message. Continue still lets the user pair to this network
     * and goes through the same empty-password check as doDone.
     */
    private void showDeviceHotspotDialog() {
        String ssid = ipvSsid.getInputTextNoTrim();
        String psdEmptyStr = String.format(getString(R.string.add_camera_input_wifi_is_device_hotspot), ssid);
        hideDeviceHotspotDialog();
        mDeviceHotspotDialog = DialogNewStyleUtil.showConfirmNoLinkWithSubMsgDialog(InputWiFiPsdActivity.this,
                "", psdEmptyStr, R.string.continue_upper, R.string.add_camera_input_wifi_go_to_change, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                        if (TextUtils.isEmpty(ipvPsd.getInputTextNoTrim())) {
                            showPsdEmptyDialog();
                        } else {
                            doNextDone();
                        }
                    }

                    @Override
                    public void onClickRight() {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });
    }

    /**
     * Stays silent unless location is enabled and both permissions are granted, so it only covers
     * an SSID that is missing despite full access; confirming makes the SSID field focusable for
     * manual entry. It shares the mSsidWarningDialog slot with the permission dialog, so only one
     * of the two is on screen.
     */
    private void showFailedGetWifi() {
        YRXTuyaManager yrxTuyaManager = YRXTuyaManager.INSTANCE;
        if (!PermissionUtil.isLocationEnabled(yrxTuyaManager.getApplication()) || !EasyPermissions.hasPermissions(yrxTuyaManager.getApplication(), PERMS)) {
            DorbevoLog.debug("-->> debug InputWiFiPsdActivity debug not isLocationEnabled or not have  hasPermissions");
            return;
        }
        hideSsidWarningDialog();
        mSsidWarningDialog = DialogNewStyleUtil.showInformationDialog(InputWiFiPsdActivity.this, "",
                getString(R.string.add_camera_input_wifi_psd_wifi_no_ssid),
                getString(R.string.add_camera_input_wifi_psd_wifi_enter_name), true, new DialogNewStyleUtil.OnClickInformationDialogLisenter() {
                    @Override
                    public void onConfirmClick() {
                        ipvSsid.setIpvFocusable(true);
                    }
                });
    }

    /**
     * Left lets the user type the name by hand; right requests the location permissions.
     */
    private void showPermDeniedDialog() {
        hideSsidWarningDialog();
        mSsidWarningDialog = DialogNewStyleUtil.showConfirmWithImageDialog(InputWiFiPsdActivity.this,
                "", getString(R.string.add_camera_input_wifi_psd_wifi_no_perm_for_ssid), 0,
                getString(R.string.add_camera_input_wifi_psd_wifi_enter_name), getString(R.string.yrxipc_settings), false, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                        ipvSsid.setIpvFocusable(true);
                    }

                    @Override
                    public void onClickRight() {
                        // True when the permissions are missing and were denied earlier without
                        // being blocked, meaning the system prompt will still appear. If the user
                        // then blocks them, onPermissionsDenied skips the app-settings jump. When
                        // they were already blocked, this is false and the denial opens app
                        // settings.
                        mIsNormalDenied = !EasyPermissions.hasPermissions(YRXTuyaManager.INSTANCE.getApplication(), PERMS) && EasyPermissions.somePermissionDenied(InputWiFiPsdActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                        requestPermission(PERMS);
                    }
                });
    }

    /**
     * Allows an open network: Next proceeds with an empty password, and Cancel just closes so the
     * user can type one.
     */
    private void showPsdEmptyDialog() {
        hidePsdEmptyDialog();
        mPsdEmptyDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this, getString(R.string.add_camera_input_empty_psd_title),
                getString(R.string.add_camera_input_empty_psd_content), R.string.yrxipc_cancel, R.string.dorbevo_next, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        doNextDone();
                    }
                });
    }

    /**
     * Returns false and does nothing for a non-empty SSID. Otherwise it returns true and shows the
     * permission dialog when either location permission is missing, or showFailedGetWifi when both
     * are granted.
     */
    private boolean showSsidWarningDialog(String ssid) {
        boolean isShow = false;
        if (!TextUtils.isEmpty(ssid)) {
            return isShow;
        }
        isShow = true;
        List<String> perms = Arrays.asList(PERMS);
        YRXTuyaManager yrxTuyaManager = YRXTuyaManager.INSTANCE;
        DorbevoLog.debug("-->> debug InputWiFiPsdActivity showSsidWarningDialog perm isHas=" + EasyPermissions.hasPermissions(yrxTuyaManager.getApplication(), PERMS)
                + " isDenied=" + EasyPermissions.somePermissionDenied(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                + " isPemDenied=" + EasyPermissions.somePermissionPermanentlyDenied(InputWiFiPsdActivity.this, perms));
        if (TextUtils.isEmpty(ssid) && !EasyPermissions.hasPermissions(yrxTuyaManager.getApplication(), PERMS)) {
            showPermDeniedDialog();
        } else if (TextUtils.isEmpty(ssid)) {
            DorbevoLog.debug("-->> debug InputWiFiPsdActivity showSsidWarningDialog showFailedGetWifi");
            showFailedGetWifi();
        }
        return isShow;
    }

    /**
     * All three launchers store the add type and config mode; this one leads doNextDone to the
     * scan activity.
     */
    public static void toInputWiFiPsdActivity(Context context, int configMode, String addType) {
        Intent intent = new Intent(context, InputWiFiPsdActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        intent.putExtra("INTENT_KEY_CONFIG_MODE", configMode);
        context.startActivity(intent);
    }

    /**
     * The device ID array sends doNextDone to DeviceActivatingActivity instead of the scan screen.
     */
    public static void toInputWiFiPsdActivity(Context context, int configMode, String addType, String[] deviceIds) {
        Intent intent = new Intent(context, InputWiFiPsdActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        intent.putExtra("INTENT_KEY_CONFIG_MODE", configMode);
        intent.putExtra("INTENT_KEY_DEVICE_IDS", deviceIds);
        context.startActivity(intent);
    }

    /**
     * The Bluetooth extras are read back only when configMode equals BLUE_TOOTH_MODE.
     */
    public static void toInputWiFiPsdActivity(Context context, int configMode, String addType, int deviceType, String deviceUuid, String deviceAddress, String deviceMac) {
        Intent intent = new Intent(context, InputWiFiPsdActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        intent.putExtra("INTENT_KEY_CONFIG_MODE", configMode);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_TYPE", deviceType);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_UUID", deviceUuid);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_ADDRESS", deviceAddress);
        intent.putExtra("INTENT_KEY_BLUE_DEVICE_MAC", deviceMac);
        context.startActivity(intent);
    }

    /**
     * Done is enabled only with a non-empty SSID and a password that is either empty (an open
     * network, confirmed later) or at least 8 characters. For example, 0 characters gives enabled,
     * 5 gives disabled and 8 gives enabled.
     */
    public void checkBtnEnable() {
        int length = 0;
        String text = ipvPsd.getInputTextNoTrim();
        if (text != null) {
            length = text.length();
        }
        if (!TextUtils.isEmpty(ipvSsid.getInputTextNoTrim()) && (length == 0 || length > 7)) {
            btnDone.setEnabled(true);
        } else {
            btnDone.setEnabled(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_wifi_psd);
        ButterKnife.bind(this);
        // Minimum container height is the screen height minus 60 dp and the status bar. For
        // example, 2400 px minus 180 px (60 dp at density 3) minus 72 px gives 2148 px.
        int clHeight = (int) (ScreenKt.getScreenHeight() - DimensionsKt.getDp(60) - SystemBarsKt.getStatusBarHeight());
        clInputWifiPsdContainer.setMinHeight(clHeight);
        // Must run before initView, which reads the add type that this call stores.
        initData();
        initView();
    }

    /**
     * Dismisses all six dialogs so none outlives the activity window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideSsidWarningDialog();
        hidePsdEmptyDialog();
        hideConnectWifiDialog();
        hideCheckSSIDDialog();
        hideDeviceHotspotDialog();
        if (mCheckLocationEnableDialog != null) {
            mCheckLocationEnableDialog.dismiss();
            mCheckLocationEnableDialog = null;
        }
    }

    /**
     * An empty SSID from the presenter passes the current mSsid to checkLocalPerm, which returns
     * at once if the user already has a name in the field. A non-empty SSID replaces the field's
     * content.
     */
    @Override
    public void onGetSSID(String dataStr, String ssidStr) {
        DorbevoLog.debug("-->> debug InputWiFiPsdActivity result " + dataStr + "  ssid " + ssidStr + "  mSsid  " + mSsid);
        if (TextUtils.isEmpty(ssidStr)) {
            checkLocalPerm(mSsid);
        } else {
            changeSSID(ssidStr, true, false);
        }
    }

    /**
     * Presenter results can arrive after the activity is gone, hence the isDestroyed guard. A
     * disconnected result shows the connect dialog. A connected result waits 300 ms and checks
     * isDestroyed again before asking for the SSID.
     */
    @Override
    public void onIsWifiConnected(boolean connect) {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debug("-->> debug InputWiFiPsdActivity onIsWifiConnected  result " + connect);
        if (!connect) {
            showConnectWifiDialog();
            return;
        }
        CommonUtil.INSTANCE.delayAction(300, new CommonUtil.OnDelayTimeFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                mPresenter.getSSID();
            }
        });
    }

    /**
     * Opens this app's details settings only when a permission is blocked and the request did not
     * start from an ordinary earlier denial. A failure to start that screen is caught and printed.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        DorbevoLog.debug("-->> debug InputWiFiPsdActivity onPermissionsDenied somePermissionPermanentlyDenied=" + EasyPermissions.somePermissionPermanentlyDenied(this, perms)
                + " mIsNormalDenied=" + mIsNormalDenied);
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms) && !mIsNormalDenied) {
            mIsNormalDenied = false;
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on first display and after every return from a settings screen, so connection state and
     * SSID are refreshed after the user changes Wi-Fi, location or permissions.
     */
    @Override
    public void onResume() {
        super.onResume();
        DorbevoLog.debug("-->> debug InputWiFiPsdActivity onResume");
        if (mPresenter != null) {
            mPresenter.isConnectWifi();
        }
    }

    /**
     * Also called from the password field's keyboard action. The learn-more link opens the same
     * router settings screen as the tip's clickable span.
     */
    @OnClick({R.id.tvLearnMore, R.id.btnDone, R.id.ivLeft})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnDone) {
            doDone();
        } else if (id == R.id.tvLearnMore) {
            RouterSettingActivity.launch(this);
        }
    }
}

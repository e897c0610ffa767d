/*
 * Collects the Wi-Fi network name and password used to pair a camera, checks them, and passes them
 * on to the Wi-Fi scan screen. Each onResume asks the presenter whether Wi-Fi is connected. If it
 * is, the presenter is asked for the current SSID, and a missing SSID leads to the location and
 * permission dialogs so the user can fix access or type the name by hand. The Done button, the
 * keyboard action and the dialog buttons all lead to doNextDone, which checks the password before
 * leaving. Dialogs are kept in fields so each can be replaced or dismissed.
 */
package com.braderix.yrxipc.paring.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentResultListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.mivizo.quickui.utils.DialogUtils;
import com.mivizo.quickui.utils.ToastUtil;
import com.dylanc.longan.DimensionsKt;
import com.dylanc.longan.ScreenKt;
import com.dylanc.longan.SystemBarsKt;
import com.dylanc.longan.TextViewKt;
import com.dylanc.longan.WifiListLiveData;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.tool.PermissionUtil;
import com.braderix.appcore.widget.ChangeWifiDialogFragment;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.YRXIPCManager;
import com.braderix.yripc.bean.IpcType;
import com.braderix.yrxipc.helper.CommonUtil;
import com.braderix.yrxhome.helper.OnClickConfirmButtonListener;
import com.braderix.yrxipc.helper.YRXIPCDialogHelper;
import com.braderix.yrxipc.helper.YRXIPCHelper;
import com.braderix.yrxipc.paring.cache.WifiScanResultCache;
import com.braderix.yrxipc.paring.presenter.IInputWiFiPsdPresenter;
import com.braderix.yrxipc.paring.presenter.InputWiFiPsdPresenterImpl;
import com.braderix.yrxipc.paring.view.IInputWiFiPsdView;
import com.braderix.yrxipc.widget.InputFrameView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements IInputWiFiPsdView so the presenter can report back through onIsWifiConnected and
 * onGetSSID.
 */
public class InputWiFiPsdActivity extends ThemeBaseActivity implements IInputWiFiPsdView {
    @BindView(R.id.clInputWifiPsdContainer)
    ConstraintLayout clInputWifiPsdContainer;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.ipvPsd)
    InputFrameView ipvPsd;
    @BindView(R.id.ipvSsid)
    InputFrameView ipvSsid;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivBaseStation)
    ImageView ivBaseStation;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvDoorbellLink)
    TextView tvDoorbellLink;
    @BindView(R.id.tvLearnMore)
    TextView tvLearnMore;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnDone)
    Button btnDone;

    /**
     * Runs only when no SSID is known. Each of the first two branches fires once per activity
     * instance because its flag is never reset. The first time location services are off, the
     * enable-location dialog is shown. The first time they are on, the permission path runs. After
     * that the "couldn't get Wi-Fi" dialog is shown.
     */
    private void checkLocalPerm(String ssid) {
        if (!TextUtils.isEmpty(ssid)) {
            return;
        }
        if (!PermissionUtil.isLocationEnabled(YRXIPCManager.INSTANCE.getApplication())) {
            if (!mIsCheckLocationEnable) {
                mIsCheckLocationEnable = true;
                showCheckLocationEnableDialog();
            }
        } else if (!mIsCheckLocationPerm) {
            // Setting the flag first means a later empty SSID goes to showFailedGetWifi instead of
            // opening the permission dialog again.
            mIsCheckLocationPerm = true;
            showSsidWarningDialog(ssid);
        }else {
            DorbevoLog.debug("-->> debug InputWiFiPsdActivity checkLocalPerm showFailedGetWifi");
            showFailedGetWifi();
        }
    }

    /**
     * Created in initData, so it stays null if the activity had no intent. onResume checks for
     * this.
     */
    private IInputWiFiPsdPresenter mPresenter;

    /**
     * Each show method clears its own field before showing, so no two copies of the same dialog
     * pile up. The permission-denied and failed-SSID dialogs share mSsidWarningDialog.
     */
    private AlertDialog mPsdEmptyDialog = null;
    private AlertDialog mSsidWarningDialog = null;
    private AlertDialog mDeviceHotspotDialog;
    private AlertDialog mConnectWifiDialog = null;
    private AlertDialog mCheckLocationEnableDialog = null;
    private String mNotConnectWifiTipStr;
    private IpcType mDeviceType;
    private int mConMode;
    private String mSsid;
    /**
     * Set just before permissions are requested again. onPermissionsDenied reads it to decide
     * whether to send the user to the app's settings page.
     */
    private boolean mIsNormalDenied = false;
    /**
     * These once-only flags limit the location-services and permission prompts to one each per
     * activity instance.
     */
    private boolean mIsCheckLocationEnable = false;
    private boolean mIsCheckLocationPerm = false;

    /**
     * Both location permissions are checked together with hasPermissions, so having just one of
     * them counts as not granted.
     */
    private static final String[] PERMS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };


    /**
     * Counted in UTF-16 chars and checked only in doNextDone. Typing past it is allowed and
     * rejected on submit.
     */
    private final int PASSWORD_MAX_LENGTH = 64;

    /**
     * Only the model and name are passed. The config-mode extra is left unset, so initData falls
     * back to 2.
     */
    public static void toInputWiFiPsdActivity(Context context, String model, String name) {
        Intent intent = new Intent(context, InputWiFiPsdActivity.class);
        intent.putExtra("IPC_MODEL", model);
        intent.putExtra("INTENT_KEY_NAME", name);
        context.startActivity(intent);
    }

    /**
     * Returns false when there is no intent, which leaves mPresenter null and skips the Wi-Fi
     * scan.
     */
    private boolean initData() {
        if (getCurrentIntent() == null) {
            return false;
        }

        mDeviceType = IpcType.getIpcType(getCurrentIntent().getStringExtra("IPC_MODEL"));
        // Defaults to 2 when the extra is absent.
        mConMode = getCurrentIntent().getIntExtra("INTENT_KEY_CONFIG_MODE", 2);
        mPresenter = new InputWiFiPsdPresenterImpl(this);
        // The scan cache is only refreshed once an SSID is known, whether detected or typed.
        // Results that arrive before that are dropped.
        mWifiListLiveData.observe(this, wifiScanResultList -> {
            DorbevoLog.debug("-->> debug InputWiFiPsdActivity mWifiListLiveData  observe mSsid " + mSsid);
            if (mSsid != null && !TextUtils.isEmpty(mSsid) && wifiScanResultList != null) {
                WifiScanResultCache.INSTANCE.updateWifiScanResult(wifiScanResultList);
            }
        });

        // mWifiListLiveData can be used here even though it is declared at the end, because field
        // initializers run before onCreate.
        mWifiListLiveData.startScan();
        return true;

    }

    /**
     * mSsid first takes whatever is typed in the field. A non-empty ssid then replaces it and is
     * written into the field with the cursor at the end. Both callers pass false for
     * isShowChangeIcon, so the field stops being editable.
     */
    private void changeSSID(String ssid, boolean isShow5GWifiTip, boolean isShowChangeIcon) {
        String currentSsid = ipvSsid.getInputTextNoTrim();
        mSsid = currentSsid;
        if (!TextUtils.isEmpty(ssid)) {
            mSsid = ssid;
            ipvSsid.setEtInputText(ssid);
            ipvSsid.setEtSelection(ssid.length());
        }
        ipvSsid.setInputEnabled(isShowChangeIcon);
        if (TextUtils.isEmpty(ssid)) {
        }
    }

    /**
     * Done is enabled when the SSID is not empty and the password is either empty (open network)
     * or at least 8 chars. Worked example: lengths 0 and 8 enable it, while length 5 disables it.
     */
    public void checkBtnEnable() {
        String psd = ipvPsd.getInputTextNoTrim();
        int nLength = psd != null ? psd.length() : 0;
        if (!TextUtils.isEmpty(ipvSsid.getInputTextNoTrim()) && (nLength == 0 || nLength > 7)) {
            btnDone.setEnabled(true);
        } else {
            btnDone.setEnabled(false);
        }
    }

    /**
     * The final check before leaving the screen. An empty password skips the checks and goes
     * straight through. Otherwise the length limit is checked before the character check, so a
     * 65-char password with bad characters gets only the "too long" toast.
     */
    private void doNextDone() {
        String ssidStr = ipvSsid.getInputTextNoTrim();
        String psdStr = ipvPsd.getInputTextNoTrim();
        int nLength = psdStr != null ? psdStr.length() : 0;
        // Worked example: "café1234" has 'é' (233), which is above 126, so illegalChars is
        // non-empty and the allowed-characters toast is shown.
        StringBuilder illegalChars = getIllegalChars(psdStr);
        if (nLength != 0 && (nLength > PASSWORD_MAX_LENGTH || illegalChars.length() != 0)) {
            if (nLength > PASSWORD_MAX_LENGTH) {
                Context context = this;
                ToastUtil.showToast(context, getString(R.string.password_too_long));
                return;
            }
            // The format argument lists the characters that are allowed, for display only. The
            // real check is the 32..126 range in getIllegalChars.
            String msg = String.format(
                    getString(R.string.add_camera_input_psd_illegal_message),
                    "0~9,A~Z,a~z,,~,`,!,@,#,$,%,^,&,*,(,),-,_,+,=,{,},[,],\\,|,;,:,\"',,,<,.,>,/,?");
            Context context = this;
            ToastUtil.showToast(context, msg);
            return;
        }
        // Hands the SSID, password and device type string to the scan screen. This activity stays
        // open underneath.
        DorbevoWifiScanActivity.start(ssidStr, psdStr, mDeviceType.getType(), "BELL_CONNECT_WIRELESS");
    }

    // Collects characters outside the printable ASCII range
    private StringBuilder getIllegalChars(String mNewPsd) {
        StringBuilder illegalChars = new StringBuilder();
        for (int i = 0; i < mNewPsd.length(); i++) {
            char c = mNewPsd.charAt(i);
            // 32 (space) through 126 ('~') are kept. Tab (9), DEL (127) and any non-ASCII char are
            // appended each time they occur. Callers only test the length.
            if (c < 32 || c > 126) {
                illegalChars.append(c);
            }
        }
        return illegalChars;
    }

    /**
     * The hide helpers dismiss and then null their field, so calling them twice or before any show
     * is harmless.
     */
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
     * Order matters here: mNotConnectWifiTipStr must be loaded before showConnectWifiDialog can
     * run from onResume.
     */
    private void initView() {
        tvTitle.setText(R.string.add_camera_connect_to_wifi);
        ivRight.setVisibility(View.INVISIBLE);
        TextViewKt.addUnderline(tvLearnMore);
        mNotConnectWifiTipStr = getString(R.string.not_connect_ipc_wifi_tip);
        setupMoreTv();
        setupDoorbellLink();
        setupInputFrameView();
    }

    private void setupDoorbellLink() {
        tvDoorbellLink.setVisibility(View.VISIBLE);
        tvDoorbellLink.setText(R.string.add_wifi_info_tips_middle);
        tvDoorbellLink.setGravity(Gravity.START);
    }

    /**
     * Sets up both input rows. The SSID row's text watcher keeps mSsid in sync as the user types,
     * and both watchers re-check the Done button. The "change_wifi" fragment result listener
     * receives the network picked in ChangeWifiDialogFragment.
     */
    private void setupInputFrameView() {
        ipvSsid
            .setTitleText(getString(R.string.add_camera_input_current_network))
            .setButtonMode(2)
            .setButtonText(getString(R.string.change))
            .setButtonsVisible(true)
            .setOnInputFrameClickListener(new InputFrameView.OnInputFrameClickListener() {
                @Override
                public void onInputBtnClick() {
                    // Models that isSupportedModel rejects get the in-app network picker.
                    // Supported models go to the system Wi-Fi settings, and the SSID is then
                    // re-read on onResume.
                    if (!YRXIPCHelper.INSTANCE.isSupportedModel(mDeviceType.getType())) {
                        DorbevoLog.debug("-->> debug InputWiFiPsdActivity ChangeWifiDialogFragment().show ");
                        ChangeWifiDialogFragment changeWifiDialogFragment = new ChangeWifiDialogFragment();
                        changeWifiDialogFragment.show(getSupportFragmentManager(), "ChangeWifiDialogFragment");
                    } else {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                }

                @Override
                public void onEtInputClick() {
                }

                @Override
                public void onEditorAction() {
                    hideInputMethod();
                }
            })
            .setTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Typed SSIDs update mSsid here, so checkLocalPerm sees a non-empty value and
                    // skips the permission dialogs.
                    mSsid = ipvSsid.getInputTextNoTrim();
                    checkBtnEnable();
                }
            });

        ipvPsd
            .setTitleText(getString(R.string.password))
            .setToggleEnabled(true)
            .setToggleIconResource(R.drawable.eye_dorbevo_open_icon_state_list)
            .setEtInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
            .setOnInputFrameClickListener(new InputFrameView.OnInputFrameClickListener() {
                @Override
                public void onInputBtnClick() {
                }

                @Override
                public void onEtInputClick() {
                }

                @Override
                public void onEditorAction() {
                    hideInputMethod();
                    // The keyboard's action key on the password row behaves like tapping Done, so
                    // it runs the same hotspot and empty-password checks.
                    onViewClicked(btnDone);
                }
            })
            .setTextWatcher(new TextWatcher() {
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

        getSupportFragmentManager().setFragmentResultListener("change_wifi", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                DorbevoLog.debug("-->> debug InputWiFiPsdActivity onFragmentResult requestKey " + requestKey);
                // WIFI_CLOSE and ACTION_WIFI_SETTING are compared ignoring case and treated as
                // markers, not network names, so they are only logged. Any other non-empty value
                // becomes the SSID and locks the field.
                String ssid = result.getString("ssid");
                // 这里获取到传递的结果
                if (!TextUtils.isEmpty(ssid) && (ssid.equalsIgnoreCase("WIFI_CLOSE") || ssid.equalsIgnoreCase("ACTION_WIFI_SETTING"))) {
                    DorbevoLog.debug("-->> debug InputWiFiPsdActivity onFragmentResult not need show 5G toast ");
                } else if (!TextUtils.isEmpty(ssid)) {
                    mSsid = ssid;
                    changeSSID(ssid, false, false);
                    checkBtnEnable();
                }

            }
        });
        // Sets the button's starting state, since the watchers only fire on later edits.
        checkBtnEnable();
    }

    private void setupMoreTv() {
        String moreStr = getString(R.string.hub_wifi_info);

        ivBaseStation.setVisibility(View.VISIBLE);
        tvTip.setTextSize(16f);
        tvTip.setTextColor(getResources().getColor(R.color.dorbevo_text_assistant));
        tvTip.setGravity(Gravity.START);
        tvTip.setText(moreStr);
        imageView.setVisibility(View.GONE);
        // tvLearnMore is the same view as the bound field, so the underline added in initView
        // never shows.
        findViewById(R.id.tvLearnMore).setVisibility(View.GONE);
    }

    /**
     * Shown when onIsWifiConnected reports false. The button opens the system Wi-Fi settings with
     * request code 53, and the connection is checked again on the next onResume.
     */
    private void showConnectWifiDialog() {
        hideConnectWifiDialog();
        mConnectWifiDialog = DialogNewStyleUtil.showConfirmDialog(this, getString(R.string.not_connect), mNotConnectWifiTipStr, R.string.connect, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
            @Override
            public void onClick() {
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 53);
            }
        });
    }

    private void showCheckLocationEnableDialog() {
        // The old dialog is dismissed but its field is overwritten right after instead of being
        // nulled.
        if (mCheckLocationEnableDialog != null) {
            mCheckLocationEnableDialog.dismiss();
        }
        mCheckLocationEnableDialog = DialogUtils.showConfirmWithSubMsgDialog(this, R.string.yr_yrxipc_offline_device_prompt,
            R.string.add_camera_input_wifi_psd_location_enable,
            R.string.cancel_upper_case, R.string.settings,
            new DialogUtils.OnClickConfirmButtonListener() {
                @Override
                public void onClickLeft() {
                }

                @Override
                public void onClickRight() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
    }

    /**
     * Warns that the chosen SSID looks like the device's own hotspot. "Continue" goes on with the
     * same empty-password check as doDone. The other button opens Wi-Fi settings.
     */
    private void showDeviceHotspotDialog() {
        String ssid = ipvSsid.getInputTextNoTrim();
        String msg = String.format(getString(R.string.add_camera_input_wifi_is_device_hotspot), ssid);
        hideDeviceHotspotDialog();
        mDeviceHotspotDialog = YRXIPCDialogHelper.INSTANCE.showNoLinkConfirmDialog(this, "", msg,
            R.string.continue_upper,
            R.string.add_camera_input_wifi_go_to_change, new OnClickConfirmButtonListener() {
                @Override
                public void onClickLeft() {
                    if (TextUtils.isEmpty(ipvPsd.getInputTextNoTrim())) {
                        showPsdEmptyDialog();
                        return;
                    }
                    doNextDone();
                }

                @Override
                public void onClickRight() {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            });
    }

    private void showFailedGetWifi() {
        // Shows the dialog only when location services are on and both permissions are granted.
        // Otherwise it only logs, because the other dialogs cover those cases.
        if (PermissionUtil.isLocationEnabled(YRXIPCManager.INSTANCE.getApplication()) && EasyPermissions.hasPermissions(YRXIPCManager.INSTANCE.getApplication(), PERMS)) {
            hideSsidWarningDialog();
            mSsidWarningDialog = DialogUtils.showInformationDialog(this, "",
                getString(R.string.add_camera_input_wifi_psd_wifi_no_ssid),
                getString(R.string.add_camera_input_wifi_psd_wifi_enter_name), false, true, new DialogUtils.OnClickInformationDialogLisenter() {
                    @Override
                    public void onConfirmClick() {
                        ipvSsid.setInputFocusable(true);
                        hideSsidWarningDialog();
                    }
                });
        } else {
            DorbevoLog.debug("-->> debug InputWiFiPsdActivity debug not isLocationEnabled or not have  hasPermissions");
        }

    }

    /**
     * Offers two ways out: type the SSID by hand (the left button makes the field focusable) or
     * ask for location permission again.
     */
    private void showPermDeniedDialog() {
        hideSsidWarningDialog();
        mSsidWarningDialog = DialogUtils.showConfirmWithImageDialog(this, "",
            getString(R.string.add_camera_input_wifi_psd_wifi_no_perm_for_ssid),
            0,
            getString(R.string.add_camera_input_wifi_psd_wifi_enter_name),
            getString(R.string.dorbevo_settings),
            false, new DialogUtils.OnClickConfirmButtonListener() {
                @Override
                public void onClickLeft() {
                    ipvSsid.setInputFocusable(true);
                }

                @Override
                public void onClickRight() {
                    // Worked example: if the permissions are missing and EasyPermissions reports
                    // an earlier denial, the flag becomes true. A denial from the new request then
                    // does not jump to the app settings page.
                    mIsNormalDenied = !EasyPermissions.hasPermissions(YRXIPCManager.INSTANCE.getApplication(), PERMS)
                        && EasyPermissions.somePermissionDenied(InputWiFiPsdActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                    requestPermission(PERMS);
                }
            });
    }

    /**
     * Asks the user to confirm an empty password. "Next" goes straight to doNextDone, which skips
     * the checks when the length is zero.
     */
    private void showPsdEmptyDialog() {
        hidePsdEmptyDialog();
        mPsdEmptyDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this,
            getString(R.string.add_camera_input_empty_psd_title),
            getString(R.string.add_camera_input_empty_psd_content),
            R.string.dorbevo_cancel,
            R.string.dorbevo_next, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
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
     * The back arrow closes the screen. Done runs the pre-submit checks in doDone.
     */
    @OnClick({R.id.ivLeft, R.id.btnDone})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.ivLeft) {
            if (id == R.id.btnDone) {
                doDone();

            }
        } else {
            finish();
        }
    }

    private void doDone() {
        hideInputMethod();
        String psdStr = ipvPsd.getInputTextNoTrim();
        // The hotspot check comes first, so a hotspot SSID with an empty password shows the
        // hotspot dialog, and the empty-password dialog follows only if the user continues.
        if (YRXIPCHelper.INSTANCE.isDeviceHotspotSsid(ipvSsid.getInputTextNoTrim())) {
            showDeviceHotspotDialog();
            return;
        }
        if (TextUtils.isEmpty(psdStr)) {
            showPsdEmptyDialog();
            return;
        }
        doNextDone();
    }

    /**
     * Returns false without doing anything when an SSID is present. Otherwise it shows the
     * permission-denied dialog if either location permission is missing, or the failed-SSID dialog
     * if both are granted. The only caller ignores the return value.
     */
    private boolean showSsidWarningDialog(String ssid) {
        if (!TextUtils.isEmpty(ssid)) {
            return false;
        }
        // The list copy exists because somePermissionPermanentlyDenied takes a List, and here it
        // is used only for the debug log.
        String[] permissionsStr = PERMS;
        List<String> permissionsList = new ArrayList<>();
        for (int i = 0; i < permissionsStr.length; i++) {
            String perm = permissionsStr[i];
            permissionsList.add(perm);
        }
        DorbevoLog.debug("-->> debug InputWiFiPsdActivity showSsidWarningDialog perm isHas=" +
            EasyPermissions.hasPermissions(YRXIPCManager.INSTANCE.getApplication(), permissionsStr) + "" +
            " isDenied=" + EasyPermissions.somePermissionDenied(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) +
            " isPemDenied=" + EasyPermissions.somePermissionPermanentlyDenied(this, permissionsList)
        );
        if (TextUtils.isEmpty(ssid) && !EasyPermissions.hasPermissions(YRXIPCManager.INSTANCE.getApplication(), permissionsStr)) {
            showPermDeniedDialog();
        } else if (TextUtils.isEmpty(ssid)) {
            DorbevoLog.debug("-->> debug InputWiFiPsdActivity showSsidWarningDialog showFailedGetWifi");
            showFailedGetWifi();
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yrxipc_activity_input_wifi_psd);
        ButterKnife.bind(this);
        // The container is kept at least as tall as the screen minus 60dp and the status bar, so
        // its layout fills the visible area below what appears to be the title bar.
        int minHeight = (int) (ScreenKt.getScreenHeight() - DimensionsKt.getDp(60) - SystemBarsKt.getStatusBarHeight());
        clInputWifiPsdContainer.setMinHeight(minHeight);
        // initData must run before initView, because the SSID button listener reads mDeviceType.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideSsidWarningDialog();
        hidePsdEmptyDialog();
        hideConnectWifiDialog();
        hideDeviceHotspotDialog();
        // This dialog has no hide helper, so it is dismissed and cleared inline like the others.
        if (mCheckLocationEnableDialog != null) {
            mCheckLocationEnableDialog.dismiss();
            mCheckLocationEnableDialog = null;
        }
    }

    /**
     * An empty SSID is passed to checkLocalPerm with mSsid, not the presenter's value. So if the
     * user has already typed a name, no permission dialogs appear.
     */
    @Override
    public void onGetSSID(String ssid1, String ssid) {
        DorbevoLog.debug("-->> debug InputWiFiPsdActivity result " + ssid1 + "  ssid " + ssid + "  mSsid  " + mSsid);
        if (TextUtils.isEmpty(ssid)) {
            checkLocalPerm(mSsid);
        } else {
            changeSSID(ssid, true, false);
        }

    }

    /**
     * Called by the presenter after onResume. The destroyed checks, both here and after the 300 ms
     * delay, stop dialogs or presenter calls on a finished activity.
     */
    @Override
    public void onIsWifiConnected(boolean result) {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debug("-->> debug InputWiFiPsdActivity onIsWifiConnected  result " + result);
        if (!result) {
            showConnectWifiDialog();
            return;
        }

        // Waits 300 ms before asking for the SSID and checks again that the activity is alive when
        // the delay ends.
        CommonUtil.runAfterDelay(300, new CommonUtil.OnDelayTimeFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                mPresenter.getSSID();
            }
        });
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        DorbevoLog.debug("-->> debug InputWiFiPsdActivity onPermissionsDenied somePermissionPermanentlyDenied=" +
            EasyPermissions.somePermissionPermanentlyDenied(this, perms) + " mIsNormalDenied=" + mIsNormalDenied);
        // Opens this app's system settings page only if a permission is now permanently denied and
        // the request did not start from an ordinary earlier denial.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms) && !mIsNormalDenied) {
            mIsNormalDenied = false;
            // If the settings intent cannot be started, the exception is printed and the user
            // stays on this screen.
            try {
                Intent appDetailIntent = new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                appDetailIntent.setData(
                    Uri.fromParts("package", getPackageName(),
                        null));
                startActivity(appDetailIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs each time the screen returns, including after the Wi-Fi, location or app settings
     * screens, so a changed network or permission is picked up.
     */
    @Override
    public void onResume() {
        super.onResume();
        DorbevoLog.debug("-->> debug InputWiFiPsdActivity onResume");
        if(mPresenter != null) {
            mPresenter.isConnectWifi();
        }
    }

    /**
     * Scans for nearby Wi-Fi networks. initData observes it for the activity's lifetime and starts
     * the scan once.
     */
    private final WifiListLiveData mWifiListLiveData = new WifiListLiveData();
}

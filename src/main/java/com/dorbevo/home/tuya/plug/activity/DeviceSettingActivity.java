/*
 * Settings screen for one smart plug. It is opened through toDeviceSettingActivity with a device
 * id, a shared flag and a data-point map. initView hides rows by share and admin state, and must
 * run before the presenter is built because it sets mHomeAdmin, which decides whether OTA updates
 * are wired up. Loading, OTA, reset, removal and child-lock writes go through the presenter, and
 * results come back through the IDeviceSettingView callbacks. A device listener merges live
 * data-point updates into mDpsMap, and updateUi redraws the relay-status text and child-lock
 * switch from that map. onDestroy dismisses dialogs, unregisters the listener and releases the
 * presenter.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.switchwidget.SwitchButton;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.tuya.bean.SerializableMap;
import com.dorbevo.home.tuya.lamp.activity.TuyaCommonShareActivity;
import com.dorbevo.home.tuya.plug.presenter.DeviceSettingPresenterImpl;
import com.dorbevo.home.tuya.plug.presenter.IDeviceSettingPresenter;
import com.dorbevo.home.tuya.plug.view.IDeviceSettingView;
import com.dorbevo.home.tuya.widget.CustomResetStatePw;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.OTAErrorMessageBean;
import com.braderix.appcore.utils.ToastUtil;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.TyHomeManager;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;
import com.braderix.yrxtuya.helper.YRXTyExtraHelper;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DeviceSettingActivity extends ThemeBaseActivity implements IDeviceSettingView {

    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivNickNameArrow)
    ImageView ivNickNameArrow;
    @BindView(R.id.btnChildLockSwitch)
    SwitchButton btnChildLockSwitch;
    @BindView(R.id.btnLightStateSwitch)
    SwitchButton btnLightStateSwitch;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.name_divider)
    View nameDivider;
    @BindView(R.id.containerChildrenLock)
    View containerChildrenLock;
    @BindView(R.id.childLock_divider)
    View childLock_divider;
    @BindView(R.id.containerNickname)
    View containerNickname;
    @BindView(R.id.containerSharing)
    View containerSharing;
    @BindView(R.id.containerFirmware)
    View containerFirmware;
    @BindView(R.id.containerInformation)
    View containerInformation;
    @BindView(R.id.tvFirmware)
    TextView tvFirmware;
    @BindView(R.id.tvCurrentFirmware)
    TextView tvCurrentFirmware;
    @BindView(R.id.tvFirmwareDate)
    TextView tvFirmwareDate;
    @BindView(R.id.share_divider)
    View shareDivider;
    @BindView(R.id.tvResetState)
    TextView tvResetState;
    @BindView(R.id.containerResetState)
    View containerResetState;
    @BindView(R.id.containerLightState)
    View containerLightState;
    @BindView(R.id.resetState_divider)
    View resetState_divider;
    @BindView(R.id.tvResetFactory)
    TextView tvResetFactory;
    @BindView(R.id.btnDeviceRemove)
    FButton btnDeviceRemove;
    @BindView(R.id.info_divider)
    View infoDivider;
    @BindView(R.id.firmware_divider)
    View firmwareDivider;
    @BindView(R.id.containerThirdControl)
    View containerThirdControl;

    private CustomResetStatePw mResetStatePw;

    /**
     * Id passed in the launch intent; it keys the presenter, the device listener and every child
     * screen opened from here.
     */
    private String mDeviceId;
    /**
     * Id read back from the loaded DeviceBean in notifyLoadDeviceInfo; removing a shared device
     * uses this rather than mDeviceId.
     */
    private String mDevId;
    private String mProductId;
    private boolean mShare;
    /**
     * Last child-lock value read from the data points; updateUi compares it with the switch to
     * decide whether to toggle.
     */
    private boolean mChildLock;
    /**
     * Set only by notifyLoadOtaInfoSuccess; onViewClick checks it for null before acting on a
     * firmware tap.
     */
    private UpgradeInfoBean mUpgradeInfo;

    private AlertDialog mRemoveDialog;
    private AlertDialog mResetFactoryDialog;
    private AlertDialog mUpgradeDialog;

    private IDeviceSettingPresenter mDeviceSettingPresenter;
    /**
     * Current data-point map shared by the intent extras, notifyLoadDeviceInfo and live updates;
     * updateUi replaces it with whatever map it is given.
     */
    private Map<String, Object> mDpsMap;
    private IThingDevice mTuyaDevice;
    /**
     * Set true by the first OTA failure so that later failures of the same attempt do not reload
     * info or toast again; showUpgradeDialog clears it when a new attempt starts.
     */
    private boolean mUpgradeFailure;
    /**
     * Set true on the first progress event and cleared nowhere in this class, so only one
     * progress-triggered OTA reload happens while the screen is alive.
     */
    private boolean mFirstUpgradeOnProcess;
    private boolean mHomeAdmin;
    /**
     * Keys 0 and 2 match the relay-status strings "0" and "2" that setupPowerOutageDes and the
     * reset popup compare against.
     */
    Map<Integer, String> resetItemMap = new HashMap<>();

    /**
     * Guard flag that stops a second skill-panel request while one is still pending; the request's
     * callback clears it.
     */
    private boolean requestPanel = false;

    /**
     * Wraps the data-point map in SerializableMap because a Bundle can only carry it as a
     * Serializable; initData unwraps the same key. The screen is started for a result with the
     * caller's request code.
     */
    public static void toDeviceSettingActivity(Activity context, int requestCode, String deviceId, Boolean isShare, Map<String, Object> dps) {
        Intent it = new Intent(context, DeviceSettingActivity.class);
        it.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        it.putExtra("INTENT_KEY_DEVICE_IS_SHARE", isShare);
        Bundle bundle = new Bundle();
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(dps);
        bundle.putSerializable("INTENT_KEY_DEVICE_DPS", serializableMap);
        it.putExtras(bundle);
        context.startActivityForResult(it, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);
        // Binding must follow setContentView so the annotated views exist, and must precede
        // initData, which writes to them straight away.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * One handler for every clickable row; ids with no matching branch below do nothing.
     */
    @OnClick({R.id.containerNickname, R.id.containerSharing, R.id.containerResetState, R.id.containerLightState, R.id.containerInformation, R.id.tvFirmware, R.id.btnDeviceRemove, R.id.ivLeft, R.id.llSupportAlexa, R.id.llSupportGoogle})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.containerNickname) {  // 昵称设置界面
            // Only home admins may rename; for others the tap is ignored, and initView also hides
            // the arrow.
            if (mHomeAdmin) {
                RenameDeviceActivity.launch(this, mDeviceId, mProductId, tvNickName.getText().toString());
            }
        } else if (id == R.id.containerSharing) {
            TuyaCommonShareActivity.launch(this, mDeviceId, tvNickName.getText().toString());
        } else if (id == R.id.containerResetState) {    // 恢复状态
            showDeviceResetStatePopWindow();
        } else if (id == R.id.containerInformation) {   // 设备信息
            DeviceInfoActivity.toDeviceInfoActivity(this, mDeviceId);
        } else if (id == R.id.tvFirmware) { // 升级
            // A firmware tap acts only when the last OTA info reported status 1, the same status
            // that notifyLoadOtaInfoSuccess shows as an available update.
            if (mUpgradeInfo != null && mUpgradeInfo.getUpgradeStatus() == 1) {
                // Plugs get the in-screen confirm dialog and a presenter-driven OTA; other device
                // types go to the shared firmware upgrade flow.
                if (PowerStripHelper.getInstance().isPlug(ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId))) {
                    showUpgradeDialog();
                } else {
                    YRXTuyaExtraManager.INSTANCE.goFirmwareUpgrade(this, mDeviceId);
                }
            }
        } else if (id == R.id.llSupportAlexa) {
            openSkillPanel(2);
        } else if (id == R.id.llSupportGoogle) {
            openSkillPanel(6);
        } else if (id == R.id.btnDeviceRemove) {        // 删除设备
            showRemoveDialog();
        }
    }

    private void initData() {
        // Without an intent there is no device id, so the screen closes at once.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mShare = getCurrentIntent().getBooleanExtra("INTENT_KEY_DEVICE_IS_SHARE", false);
        // Must run before the admin check below, because initView is where mHomeAdmin is computed.
        initView();
        // Restore to original settings
        setupResetFactoryTv();
        // The presenter receives this view and the device id, and loads device info
        // asynchronously; results return through notifyLoadDeviceInfo.
        mDeviceSettingPresenter = new DeviceSettingPresenterImpl(this, mDeviceId);
        mDeviceSettingPresenter.loadDeviceInfo(mDeviceId);
        // Update device
        if (!mShare && mHomeAdmin) {
            // The OTA listener is registered before the first OTA info request, so progress or
            // failure events from that point on are not missed.
            setupUpgrade();
            mDeviceSettingPresenter.loadOtaInfo();
        }

        // Data points from the launch intent give an immediate first render; notifyLoadDeviceInfo
        // later replaces them with the loaded bean's map.
        SerializableMap serialMap = (SerializableMap) getCurrentIntent().getExtras().get("INTENT_KEY_DEVICE_DPS");
        if (serialMap != null) {
            mDpsMap = serialMap.getMap();
            updateUi(mDpsMap);
        }
        // Registered after the presenter exists, because the listener's onDevInfoUpdate calls into
        // it.
        registerDeviceListener();
        switchButtonListener();
        // Fills the popup's option map; the popup is only built on a later tap, so filling it last
        // is enough.
        initResetData();
    }

    private void initResetData() {
        resetItemMap.put(0, getResources().getString(R.string.turn_device_off));
        resetItemMap.put(2, getResources().getString(R.string.restore_to_previous_status));
    }

    private void initView() {
        tvTitle.setText(R.string.yrxipc_settings);
        HomeBean homeBean = TyHomeManager.INSTANCE.getSelectedHomeBean();
        // A missing selected home counts as not admin, which hides the admin-only rows below.
        mHomeAdmin = homeBean != null && homeBean.isAdmin();
        containerThirdControl.setVisibility(
                YRXTyExtraHelper.INSTANCE.isDorbevoChinaApp()
                        ? View.GONE
                        : View.VISIBLE
        );

        // Shared devices keep only the remove button and third-party rows; renaming, sharing,
        // info, firmware, reset state, child lock and factory reset are hidden. Non-admin owners
        // lose sharing, firmware and removal, but still see info and reset state.
        if (mShare) {
            containerNickname.setVisibility(View.GONE);
            nameDivider.setVisibility(View.GONE);
            containerSharing.setVisibility(View.GONE);
            shareDivider.setVisibility(View.GONE);
            containerInformation.setVisibility(View.GONE);
            infoDivider.setVisibility(View.GONE);
            containerFirmware.setVisibility(View.GONE);
            firmwareDivider.setVisibility(View.GONE);
            btnDeviceRemove.setVisibility(View.VISIBLE);
            // Recovery device status
            containerResetState.setVisibility(View.GONE);
            resetState_divider.setVisibility(View.GONE);
            containerChildrenLock.setVisibility(View.GONE);
            childLock_divider.setVisibility(View.GONE);
            tvResetFactory.setVisibility(View.GONE);
        } else if (!mHomeAdmin) {
            ivNickNameArrow.setVisibility(View.GONE);
            containerSharing.setVisibility(View.GONE);
            shareDivider.setVisibility(View.GONE);
            containerFirmware.setVisibility(View.GONE);
            firmwareDivider.setVisibility(View.GONE);
            btnDeviceRemove.setVisibility(View.GONE);
        }
    }

    private void openSkillPanel(int businessType) {
        if (requestPanel) {
            return;
        }
        requestPanel = true;
        // The loading indicator and the requestPanel flag are both cleared in the callback,
        // whether or not the panel opened; only a false result shows the failure toast.
        showLoading();
        YRXTuyaExtraManager.INSTANCE.openSkillsRN(businessType, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                hideLoading();
                requestPanel = false;
                if (!aBoolean) {
                    ToastUtil.showTextToast(DeviceSettingActivity.this, getString(R.string.open_panel_fail_tip));
                }
                return null;
            }
        });
    }

    private void refreshControlView(DeviceBean deviceBean) {
        // Panel-type plugs hide the child-lock and reset-state rows. Other devices keep whatever
        // visibility initView chose.
        if (PowerStripHelper.getInstance().isPanelPlug(deviceBean)) {
            containerChildrenLock.setVisibility(View.GONE);
            childLock_divider.setVisibility(View.GONE);
            containerResetState.setVisibility(View.GONE);
            resetState_divider.setVisibility(View.GONE);
        }
    }

    private void registerDeviceListener() {
        mTuyaDevice = ThingHomeSdk.newDeviceInstance(mDeviceId);
        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Converts the raw data-point string into a map; a null result skips both the
                // merge and the redraw.
                Map<String, Object> dpMap = DeviceHelper.getInstance().convertDps(dpStr);
                if (dpMap != null) {
                    if (mDpsMap == null)
                        mDpsMap = dpMap;
                    else {
                        // Only keys already known are updated, and new keys are dropped. For
                        // example, a stored map {"1": true, "9": 0} merged with {"1": false, "20":
                        // 5} becomes {"1": false, "9": 0}.
                        for (Map.Entry<String, Object> entry : dpMap.entrySet()) {
                            if (mDpsMap.containsKey(entry.getKey())) {
                                mDpsMap.put(entry.getKey(), dpMap.get(entry.getKey()));
                            }
                        }
                    }
                }
                // Redraws from the merged map rather than from the partial update, so fields
                // missing from the update keep their values.
                if (dpMap != null) updateUi(mDpsMap);
            }

            @Override
            public void onRemoved(String devId) {
                // A removal event that arrives while the screen is paused is ignored; otherwise
                // the app returns home, then this screen finishes.
                if (isPause()) {
                    return;
                }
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
                // Hands the changed device id to the presenter, which owns the device-info
                // refresh.
                mDeviceSettingPresenter.onDevInfoUpdate(devId);
            }
        });
    }

    @Override
    public void notifyLoadDeviceInfo(DeviceBean deviceBean) {
        if (deviceBean != null) {
            DeviceHelper.getInstance().getDPs(deviceBean);
            // An empty or null name shows as an empty string rather than the text "null".
            tvNickName.setText(TextUtils.isEmpty(deviceBean.getName()) ? "" : deviceBean.getName());
            mDevId = deviceBean.getDevId();
            // Stored for the rename screen, which needs the product id together with mDeviceId.
            mProductId = deviceBean.productId;
            // Replaces mDpsMap with the bean's data points, then hides panel-plug rows.
            updateUi(deviceBean.getDps());
            refreshControlView(deviceBean);
        }
    }

    @Override
    public void notifyLoadOtaInfoSuccess(UpgradeInfoBean upgradeInfo) {
        if (upgradeInfo != null) {
            mUpgradeInfo = upgradeInfo;
            // Status 0 shows the current version. Status 1 shows the update label, the new version
            // and its deploy date. Status 2 shows the updating label and closes the loading dialog
            // that showUpgradeDialog opened. Any other status leaves the views unchanged.
            switch (mUpgradeInfo.getUpgradeStatus()) {
                case 0:
                    tvFirmware.setText(mUpgradeInfo.getCurrentVersion());
                    break;

                case 1:
                    tvFirmware.setText(R.string.update);
                    tvCurrentFirmware.setText(String.format(getResources().getString(R.string.ty_firmware_new_version), mUpgradeInfo.getVersion()));
                    tvCurrentFirmware.setVisibility(View.VISIBLE);
                    // The deploy time is multiplied by 1000 to get milliseconds (for example 1,500
                    // becomes 1,500,000), and the long literal keeps the product in long
                    // arithmetic.
                    tvFirmwareDate.setText(DateTimeUtil.getTimeString(mUpgradeInfo.getFirmwareDeployTime() * 1000L, "yyyy-MM-dd_HH-mm-ss"));
                    tvFirmwareDate.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    hideLoadingDialog();
                    tvCurrentFirmware.setVisibility(View.GONE);
                    tvFirmwareDate.setVisibility(View.GONE);
                    tvFirmware.setText(R.string.updating);
                    break;
            }
        }
    }

    @Override
    public void notifyLoadOtaInfoFailed(String errorCode) {
        ErrorHandleUtil.toastRequestError(this);
    }

    @Override
    public void notifyOnDevInfoUpdateState(DeviceBean deviceBean) {
        if (deviceBean != null && deviceBean.getName() != null)
            tvNickName.setText(deviceBean.getName());
    }

    @Override
    public void notifyResetFactory(String errorCode) {
        // Closes the loading dialog opened by the factory-reset confirm button, whatever the
        // outcome.
        hideLoadingDialog();
        // The result code is compared with "SUCCESS" ignoring case; any other code, including
        // null, counts as failure and is passed to the error toast.
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    finish();
                    return null;
                }
            });
        } else {
            ErrorHandleUtil.toastTuyaError(this, errorCode);
        }
    }

    @Override
    public void notifyRemoveDeviceState(String errorCode) {
        // A successful removal returns to home and then finishes this screen; failures show a
        // generic request error.
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    finish();
                    return null;
                }
            });
        } else {
            ErrorHandleUtil.toastRequestError(this);
        }
    }

    @Override
    public void notifyDevicePowerResetState(String errorCode, int reset) {
        // Success only confirms that the command was accepted, and the toast tells the user that
        // the new power-on state takes effect later.
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            ToastUtil.showTextToast(DeviceSettingActivity.this, getString(R.string.status_work_in_twenty_seconds));
        } else {
            ErrorHandleUtil.toastRequestError(this);
        }
    }

    @Override
    public void notifyDevcieChildLockState(String errorCode) {
        // Only failures are reported here; the switch is left at the position the user chose.
        if (!"SUCCESS".equalsIgnoreCase(errorCode)) {
            ErrorHandleUtil.toastRequestError(DeviceSettingActivity.this, errorCode);
        }
    }

    @Override
    public void notifyDeviceLightState(String errorCode) {
        if (!"SUCCESS".equalsIgnoreCase(errorCode)) {
            ErrorHandleUtil.toastRequestError(DeviceSettingActivity.this);
        }
    }

    private void setupResetFactoryTv() {
        // The formatted sentence embeds the factory-settings label, and only that label becomes
        // clickable and colored. For example, with a label of "factory settings" inside "Tap
        // factory settings", the span covers indices 4 to 20.
        SpannableStringBuilder resetFactoryTv = new SpannableStringBuilder();
        final String factorSetting = getString(R.string.factory_settings);
        final String all = String.format(getString(R.string.reset_factory_settings), factorSetting);
        resetFactoryTv.append(all);
        resetFactoryTv.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showResetFactoryDialog();
            }
        }, all.indexOf(factorSetting), all.indexOf(factorSetting) + factorSetting.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvResetFactory.setText(resetFactoryTv);

        // The color span is added to the same builder, so the text is set again to show both
        // spans.
        resetFactoryTv.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant16)), all.indexOf(factorSetting), all.indexOf(factorSetting) + factorSetting.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan.
        tvResetFactory.setMovementMethod(LinkMovementMethod.getInstance());
        tvResetFactory.setText(resetFactoryTv);
    }

    private void showDeviceResetStatePopWindow() {
        // A new popup is built on each tap; its dismiss listener drops the reference so the next
        // tap starts fresh.
        mResetStatePw = new CustomResetStatePw(this, new CustomResetStatePw.CustomResetStateListener() {
            @Override
            public void onConfirmClick(int position) {
                showSelected(position);
            }

            @Override
            public void onCancelClick() {

            }
        });
        mResetStatePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mResetStatePw = null;
            }
        });

        // The options come from resetItemMap, which initResetData fills during initData.
        mResetStatePw.setItemMap(resetItemMap);
        String powerOutageMemoryStr = PowerStripHelper.getInstance().getRelayStatusValue(mDpsMap);

        // Pre-selects the option that matches the current relay status; any value other than "0"
        // or "2" leaves nothing selected.
        if (powerOutageMemoryStr.equals("0")) {
            mResetStatePw.setSelected(0);
        } else if (powerOutageMemoryStr.equals("2")) {
            mResetStatePw.setSelected(2);
        }

        // Shown anchored to the bottom center of the screen's root container.
        mResetStatePw.showAtLocation((View) findViewById(R.id.containerDeviceSetting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showSelected(int position) {
       // Only keys present in resetItemMap (0 and 2) are sent to the device; any other position
       // from the popup is ignored.
       if (resetItemMap.containsKey(position)) {
           mDeviceSettingPresenter.setPowerResetState(position);
       }
    }

    private void updateUi(Map<String, Object> dpsMap) {
        // Assigned before the null check, so a null map also clears the stored data points.
        mDpsMap = dpsMap;
        if (dpsMap == null) return;

        //update Relay Status
        if (DeviceHelper.getInstance().isHaveRelayStatus(dpsMap)) {
            String powerOutageMemoryStr = DeviceHelper.getInstance().getRelayStatusValue(dpsMap);
            // PowerOutageDes
            setupPowerOutageDes(powerOutageMemoryStr);
        }

        //Update child lock
        if (DeviceHelper.getInstance().isHaveChildLock(dpsMap)) {
            mChildLock = DeviceHelper.getInstance().getChildLockValue(dpsMap);
            // Toggles only when the reported value differs from the switch, so a matching state
            // causes no change at all.
            if (mChildLock != btnChildLockSwitch.isChecked()) {
                btnChildLockSwitch.toggleNoCallback();
            }
        }
    }

    private void setupPowerOutageDes(String powerResetStr) {
        //Update the power-on state description
        switch (powerResetStr) {
            case "0":
                tvResetState.setText(getResources().getString(R.string.turn_device_off));
                break;

            case "2":
                tvResetState.setText(getResources().getString(R.string.restore_to_previous_status));
                break;
        }
    }

    private void switchButtonListener() {
        btnLightStateSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });
        btnChildLockSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Every checked change of the child-lock switch is sent to the device through the
                // presenter, and failures come back in notifyDevcieChildLockState.
                mDeviceSettingPresenter.setChildLockState(isChecked);
            }
        });
    }

    private void showResetFactoryDialog() {
        // Any earlier dialog is dismissed first, so at most one reset dialog exists and the field
        // always points at the visible one.
        hideResetFactoryDialog();
        mResetFactoryDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(
                this,
                this.getResources().getString(R.string.device_settings_reset),
                this.getResources().getString(R.string.device_settings_reset_info),
                R.string.cancel_upper_case,
                R.string.confirm_upper_case,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    public void onClickLeft() {
                    }

                    public void onClickRight() {
                        // The loading dialog stays up until notifyResetFactory closes it.
                        showLoadingDialog();
                        mDeviceSettingPresenter.resetFactory();
                    }
                }
        );
    }

    private void hideResetFactoryDialog() {
        if (mResetFactoryDialog != null) {
            mResetFactoryDialog.dismiss();
            mResetFactoryDialog = null;
        }
    }

    private void showRemoveDialog() {
        hideRemoveDialog();
        mRemoveDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(
                this,
                R.string.remove_device,
                String.format(this.getResources().getString(R.string.device_remove_tip), tvNickName.getText().toString()),
                R.string.cancel_upper_case,
                R.string.confirm_upper_case,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    public void onClickLeft() {
                    }

                    public void onClickRight() {
                        // Owned devices are removed by the presenter's own id; shared devices are
                        // removed by the id loaded from the device bean, which is set only after
                        // notifyLoadDeviceInfo has run.
                        if (!mShare) { // Delete your own device
                            mDeviceSettingPresenter.removeDevice();
                        } else {    // Remove a shared device
                            mDeviceSettingPresenter.removeShareDevice(mDevId);
                        }

                    }
                }
        );
    }

    private void hideRemoveDialog() {
        if (mRemoveDialog != null) {
            mRemoveDialog.dismiss();
            mRemoveDialog = null;
        }
    }

    private void showUpgradeDialog() {
        hideUpgradeDialog();
        // Reached only from the firmware tap after mUpgradeInfo has been checked for null, so its
        // version can be used in the message.
        mUpgradeDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(
                this,
                R.string.firmware_update_title,
                String.format(this.getResources().getString(R.string.firmware_update_tip), mUpgradeInfo.getVersion()),
                R.string.ignore,
                R.string.upgrade_upper,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    public void onClickLeft() {
                    }

                    public void onClickRight() {
                        showLoadingDialog();
                        mDeviceSettingPresenter.startOta();
                        // Cleared for each new attempt, so the first failure of this attempt is
                        // reported again.
                        mUpgradeFailure = false;
                    }
                }
        );
    }

    private void hideUpgradeDialog() {
        if (mUpgradeDialog != null) {
            mUpgradeDialog.dismiss();
            mUpgradeDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so no window stays attached to the destroyed activity.
        hideRemoveDialog();
        hideUpgradeDialog();
        hideResetFactoryDialog();
        // Stops device callbacks before the presenter is released, since the listener calls into
        // the presenter.
        mTuyaDevice.unRegisterDevListener();
        mDeviceSettingPresenter.release();
    }

    private void setupUpgrade() {
        mDeviceSettingPresenter.registerOtaListener(new IOtaListener() {
            @Override
            public void onFailure(int type, String code, String error) {
                DorbevoLog.error("-->> debug IOtaListener onFailure otaType " + type + " code " + code + " error " + error);
                hideLoadingDialog();
                // Several failure events may arrive for one attempt; only the first reloads the
                // OTA info and shows a toast.
                if (!mUpgradeFailure) {
                    mUpgradeFailure = true;
                    mDeviceSettingPresenter.loadOtaInfo();
                    ErrorHandleUtil.toastTuyaError(DeviceSettingActivity.this, error);
                }
            }

            @Override
            public void onFailureWithText(int type, String code, OTAErrorMessageBean bean) {
                DorbevoLog.error("-->> debug onFailureWithText onFailure otaType " + type + " code " + code);
            }

            @Override
            public void onProgress(int type, int progress) {
                DorbevoLog.error("-->> debug onProgress  otaType " + type + " progress " + progress);
                // The first progress event reloads the OTA info, which moves the row to its
                // updating state and closes the loading dialog.
                if (!mFirstUpgradeOnProcess) {
                    mFirstUpgradeOnProcess = true;
                    mDeviceSettingPresenter.loadOtaInfo();
                }
            }

            @Override
            public void onSuccess(int type) {
                DorbevoLog.error("-->> debug IOtaListener onSuccess otaType " + type);
                // Reloading after success refreshes the firmware row to the newly installed
                // version.
                mDeviceSettingPresenter.loadOtaInfo();
            }

            @Override
            public void onStatusChanged(int type, int status) {
            }

            @Override
            public void onTimeout(int type) {
                DorbevoLog.error("-->> debug onTimeout  otaType " + type);
                // On timeout only the loading dialog is closed; the OTA info is not reloaded.
                hideLoadingDialog();
            }
        });
    }
}

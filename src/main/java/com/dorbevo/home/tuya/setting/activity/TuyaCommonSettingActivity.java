/*
 * Runs the settings screen for one smart device. It reads the device id and a share flag from the
 * launching intent and hides sections by share status and home-admin rights. A presenter loads
 * device and OTA info and runs commands; its results come back through the notify callbacks. A
 * device listener merges live data-point updates into a local map, which drives the child-lock
 * switch and the power-on-state label. Views must be bound in onCreate before initData runs, and
 * the listener and presenter are released in onDestroy.
 */
package com.dorbevo.home.tuya.setting.activity;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.switchwidget.SwitchButton;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.mivizo.quickui.utils.ToastUtil;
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
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.OTAErrorMessageBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.constant.YRXTuyaProductConfigure;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.TyHomeManager;
import com.braderix.yrxtuya.helper.YRTyManager;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;
import com.braderix.yrxtuya.helper.YRXTuyaHelper;
import com.braderix.yrxtuya.helper.YRXTyExtraHelper;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TuyaCommonSettingActivity extends ThemeBaseActivity implements IDeviceSettingView {

  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvFirmware)
  TextView tvFirmware;
  @BindView(R.id.tvFirmwareDate)
  TextView tvFirmwareDate;
  @BindView(R.id.tvResetFactory)
  TextView tvResetFactory;
  @BindView(R.id.firmware_divider)
  View firmwareDivider;
  @BindView(R.id.btnChildLockSwitch)
  SwitchButton btnChildLockSwitch;
  @BindView(R.id.btnLightStateSwitch)
  SwitchButton btnLightStateSwitch;
  @BindView(R.id.containerSharing)
  View containerSharing;
  @BindView(R.id.containerFirmware)
  View containerFirmware;
  @BindView(R.id.containerChildrenLock)
  View containerChildrenLock;
  @BindView(R.id.containerLightState)
  View containerLightState;
  @BindView(R.id.containerResetState)
  View containerResetState;
  @BindView(R.id.containerThirdControl)
  View containerThirdControl;
  @BindView(R.id.btnDeviceRemove)
  FButton btnDeviceRemove;
  @BindView(R.id.childLock_divider)
  View childLock_divider;
  @BindView(R.id.containerGeneral)
  View containerGeneral;
  @BindView(R.id.share_divider)
  View shareDivider;
  @BindView(R.id.name_divider)
  View nameDivider;
  @BindView(R.id.tvResetState)
  TextView tvResetState;
  @BindView(R.id.resetState_divider)
  View resetState_divider;
  @BindView(R.id.tvCurrentFirmware)
  TextView tvCurrentFirmware;

  /**
   * Last child-lock value read from the data points; updateUi compares it with the switch so the
   * switch moves only when the device state differs.
   */
  private boolean mChildLock;

  private String mDeviceName;
  /**
   * Id taken from the intent; used for the SDK device instance, the presenter, and the share,
   * general and upgrade screens.
   */
  private String mDeviceId;
  private String mProductId;
  private IThingDevice mTuyaDevice;
  /**
   * Id taken from the loaded DeviceBean and used only to remove a shared device; it stays null
   * until notifyLoadDeviceInfo receives a bean.
   */
  private String mDevId;
  private boolean mShare;
  private IDeviceSettingPresenter mDeviceSettingPresenter;
  private AlertDialog mResetFactoryDialog;
  private AlertDialog mRemoveDialog;
  private AlertDialog mUpgradeDialog;
  /**
   * Local copy of the device data points; it may be null until the intent extra, the loaded bean
   * or the first update fills it. updateUi swaps in whatever map it is given.
   */
  private Map<String, Object> mDpsMap;
  private UpgradeInfoBean mUpgradeInfo;
  /**
   * Set by the first progress event so the OTA info is reloaded once, which switches the firmware
   * label to the updating text.
   */
  private boolean mFirstUpgradeOnProcess;
  /**
   * Makes only the first OTA failure reload info and show a toast; cleared each time the user
   * confirms an upgrade.
   */
  private boolean mUpgradeFailure;
  private boolean mHomeAdmin;
  private CustomResetStatePw mResetStatePw;

  /**
   * Set while a skill-panel request is in flight so repeated taps do not start a second request;
   * the request's callback clears it.
   */
  private boolean requestPanel = false;

  /**
   * Power-on-state choices keyed by relay value (0 and 2); the popup shows them as its items and
   * uses them to validate the picked value.
   */
  Map<Integer, String> resetItemMap = new HashMap<>();

  /**
   * Dismisses the dialog and nulls the field, so each show method replaces the old dialog instead
   * of stacking a second one. onDestroy also calls it.
   */
  private void hideRemoveDialog() {
    if (mRemoveDialog != null) {
      mRemoveDialog.dismiss();
      mRemoveDialog = null;
    }
  }

  private void hideResetFactoryDialog() {
    if (mResetFactoryDialog != null) {
      mResetFactoryDialog.dismiss();
      mResetFactoryDialog = null;
    }
  }

  private void hideUpgradeDialog() {
    if (mUpgradeDialog != null) {
      mUpgradeDialog.dismiss();
      mUpgradeDialog = null;
    }
  }

  /**
   * A missing intent finishes the screen and skips every later step. The order matters: the admin
   * flag feeds initView, and the presenter must exist before setupUpgrade, loadDeviceInfo and the
   * listeners use it.
   */
  private void initData() {
    if (getCurrentIntent() == null) {
      finish();
    } else {
      mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
      mShare = getCurrentIntent().getBooleanExtra("INTENT_KEY_DEVICE_IS_SHARE", false);
      mHomeAdmin = (TyHomeManager.INSTANCE.getSelectedHomeBean() != null && TyHomeManager.INSTANCE.getSelectedHomeBean().isAdmin());
      initView();
      setupResetFactoryTv();
      mDeviceSettingPresenter = new DeviceSettingPresenterImpl(this, mDeviceId);
      setupUpgrade();
      mDeviceSettingPresenter.loadDeviceInfo(mDeviceId);
      // launch does not put this extra, so a screen started through launch has no map here until
      // device info or a data-point update arrives.
      SerializableMap serializableMap = (SerializableMap) getCurrentIntent().getExtras().get("INTENT_KEY_DEVICE_DPS");
      if (serializableMap != null) {
        mDpsMap = serializableMap.getMap();
        updateUi(mDpsMap);
      }
      registerDeviceListener();
      switchButtonListener();
      initResetData();
    }

  }

  /**
   * Only relay values 0 and 2 get labels, matching the cases in setupPowerOutageDes and the popup
   * preselection; other values picked in the popup are ignored.
   */
  private void initResetData(){

    resetItemMap.put(0,getResources().getString(R.string.turn_device_off));
    resetItemMap.put(2,getResources().getString(R.string.restore_to_previous_status));
  }

  /**
   * A shared device hides everything except removal and the third-party row. An own device whose
   * user is not home admin loses sharing, firmware and removal. Third-party control is hidden in
   * the China app build.
   */
  private void initView() {
    tvTitle.setText(R.string.yrxipc_settings);
    containerThirdControl.setVisibility(YRXTyExtraHelper.INSTANCE.isDorbevoChinaApp() ? View.GONE : View.VISIBLE);
    if (mShare) {
      containerGeneral.setVisibility(View.GONE);
      nameDivider.setVisibility(View.GONE);
      containerSharing.setVisibility(View.GONE);
      shareDivider.setVisibility(View.GONE);
      containerFirmware.setVisibility(View.GONE);
      firmwareDivider.setVisibility(View.GONE);
      btnDeviceRemove.setVisibility(View.VISIBLE);
      containerResetState.setVisibility(View.GONE);
      resetState_divider.setVisibility(View.GONE);
      containerChildrenLock.setVisibility(View.GONE);
      childLock_divider.setVisibility(View.GONE);
      tvResetFactory.setVisibility(View.GONE);
    } else {
      if (!mHomeAdmin) {
        containerSharing.setVisibility(View.GONE);
        shareDivider.setVisibility(View.GONE);
        containerFirmware.setVisibility(View.GONE);
        firmwareDivider.setVisibility(View.GONE);
        btnDeviceRemove.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Puts only the id and the share flag; a null isShare is boxed into the extra, and initData then
   * reads the default false.
   */
  public static void launch(Activity activity, String deviceId, Boolean isShare) {
    Intent intent = new Intent(activity, TuyaCommonSettingActivity.class);
    intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
    intent.putExtra("INTENT_KEY_DEVICE_IS_SHARE", isShare);
    activity.startActivity(intent);
  }

  /**
   * Shows loading until the async result arrives. The callback clears the in-flight flag and shows
   * a toast when the panel could not open. onViewClick passes 2 for the Alexa row and 6 for the
   * Google row.
   */
  private void openSkillPanel(int skillType) {
    if (requestPanel) {
      return;
    }
    requestPanel = true;
    showLoading();
    YRXTuyaExtraManager.INSTANCE.openSkillsRN(skillType, new Function1<Boolean, Unit>() {
      @Override
      public Unit invoke(Boolean aBoolean) {
        hideLoading();
        requestPanel = false;
        if (!aBoolean) {
          ToastUtil.showToast(TuyaCommonSettingActivity.this, getString(R.string.open_panel_fail_tip));
        }
        return null;
      }
    });
  }

  /**
   * Products on the configured panel list lose the child-lock and power-on-state rows; nothing
   * here shows them again for other products.
   */
  private void refreshControlView(DeviceBean deviceBean) {
    if (YRXTuyaProductConfigure.INSTANCE.getPanelList().contains(deviceBean.productId)) {
      containerChildrenLock.setVisibility(View.GONE);
      childLock_divider.setVisibility(View.GONE);
      containerResetState.setVisibility(View.GONE);
      resetState_divider.setVisibility(View.GONE);
    }

  }

  /**
   * Creates a fresh SDK device instance for mDeviceId; onDestroy unregisters its listener.
   */
  private void registerDeviceListener() {
    mTuyaDevice = ThingHomeSdk.newDeviceInstance(mDeviceId);
    mTuyaDevice.registerDevListener(new IDevListener() {
      @Override
      public void onDpUpdate(String devId, String dpStr) {
        Map<String, Object> dpsMap = YRXTuyaHelper.INSTANCE.convertDps(dpStr);
        if (dpsMap != null) {
          if (mDpsMap == null) {
            mDpsMap = dpsMap;
          } else {

            // Only keys already in the map are overwritten, so new keys are dropped. Example: the
            // map {"1":true,"7":false} plus the update {"7":true,"9":5} gives {"1":true,"7":true}.
            // When the map was still null, the whole update is adopted instead.
            for (Map.Entry<String, Object> entry : dpsMap.entrySet()) {
              if (mDpsMap.containsKey(entry.getKey())) {
                mDpsMap.put(entry.getKey(), dpsMap.get(entry.getKey()));
              }
            }
          }
        }

        if (dpsMap != null) {
          updateUi(mDpsMap);
        }
      }

      @Override
      public void onRemoved(String devId) {
        // Navigates home only while the screen is in the foreground; a removal while paused leaves
        // the screen open.
        if (!isPause()) {
          goHome();
        }
      }

      @Override
      public void onStatusChanged(String s, boolean b) {
      }

      @Override
      public void onNetworkStatusChanged(String s, boolean b) {
      }

      @Override
      public void onDevInfoUpdate(String devId) {
          // Forwards to the presenter; a refreshed bean reaches notifyOnDevInfoUpdateState, which
          // updates the cached name.
          mDeviceSettingPresenter.onDevInfoUpdate(devId);
      }

    });
  }


  /**
   * Any value other than "0" or "2" leaves the current label text unchanged.
   */
  private void setupPowerOutageDes(String value){
    switch (value){
      case "0":
        tvResetState.setText(getResources().getString(R.string.turn_device_off));
        break;

      case "2":
        tvResetState.setText(getResources().getString(R.string.restore_to_previous_status));
        break;

    }

  }


  /**
   * Makes the highlighted word inside the formatted sentence tappable; the span covers the first
   * occurrence of the word. The translated sentence must contain the word, otherwise indexOf
   * yields -1 for the span range.
   */
  private void setupResetFactoryTv() {
    SpannableStringBuilder style = new SpannableStringBuilder();
    String hightlight = getString(R.string.factory_settings);
    String sourceText = String.format(getString(R.string.reset_factory_settings), hightlight);
    style.append(sourceText);
    style.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        showResetFactoryDialog();
      }
    }, sourceText.indexOf(hightlight), sourceText.indexOf(hightlight) + hightlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvResetFactory.setText(style);
    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_999999)), sourceText.indexOf(hightlight), sourceText.indexOf(hightlight) + hightlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the word renders
    // but does nothing.
    tvResetFactory.setMovementMethod(LinkMovementMethod.getInstance());
    tvResetFactory.setText(style);
  }

  /**
   * A new popup is built on each open and the field is nulled on dismiss. The popup preselects the
   * item matching the device's current relay value.
   */
  private void showDeviceResetStatePopWindow(){

    mResetStatePw = new CustomResetStatePw(this, new CustomResetStatePw.CustomResetStateListener() {
      @Override
      public void onConfirmClick(int value) {
        if(resetItemMap.containsKey(value)){
          int resetState = value;
          // Only values present in the item map reach the presenter; the result comes back through
          // notifyDevicePowerResetState.
          mDeviceSettingPresenter.setPowerResetState(resetState);
        }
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

    mResetStatePw.setItemMap(resetItemMap);
    String newVaule = YRXTuyaHelper.INSTANCE.getRelayStatusValue(mDpsMap);
    if(newVaule.equals("0")){
      mResetStatePw.setSelected(0);
    }
    else if(newVaule.equals("2")){
      mResetStatePw.setSelected(2);
    }

    mResetStatePw.showAtLocation((View) findViewById(R.id.containerDeviceSetting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }

  /**
   * The owner removes the device itself, while a shared device is removed from the share using the
   * bean's id. The outcome arrives in notifyRemoveDeviceState, and the name in the message is
   * whatever was loaded so far.
   */
  private void showRemoveDialog() {
    hideRemoveDialog();
    mRemoveDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this, R.string.remove_access, String.format(getResources().getString(R.string.device_remove_tip), mDeviceName), R.string.cancel, R.string.confirm, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
      @Override
      public void onClickLeft() {

      }

      @Override
      public void onClickRight() {
        if (!mShare) {
          mDeviceSettingPresenter.removeDevice();
        } else {
          mDeviceSettingPresenter.removeShareDevice(mDevId);
        }
      }
    });
  }

  /**
   * The loading dialog shown on confirm is hidden in notifyResetFactory, whatever the outcome.
   */
  private void showResetFactoryDialog() {
    hideResetFactoryDialog();
    mResetFactoryDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this, getResources().getString(R.string.device_settings_reset), getResources().getString(R.string.device_settings_reset_info), R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
      @Override
      public void onClickLeft() {

      }

      @Override
      public void onClickRight() {
        showLoadingDialog();
        mDeviceSettingPresenter.resetFactory();
      }
    });
  }

  /**
   * Needs mUpgradeInfo to be non-null; onViewClick opens this dialog only when the info says an
   * update is available.
   */
  private void showUpgradeDialog() {
    hideUpgradeDialog();
    mUpgradeDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this, R.string.firmware_update_title, String.format(getResources().getString(R.string.firmware_update_tip), mUpgradeInfo.getVersion()), R.string.ignore, R.string.upgrade_upper, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
      @Override
      public void onClickLeft() {

      }

      @Override
      public void onClickRight() {
        showLoadingDialog();
        mDeviceSettingPresenter.startOta();
        // Re-arms failure reporting so the first failure of this attempt shows a toast and reloads
        // OTA info.
        mUpgradeFailure = false;
      }
    });
  }


  /**
   * The light-state switch has no handler, so toggling it sends nothing.
   */
  private void switchButtonListener() {
    btnLightStateSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(SwitchButton view, boolean isChecked) {
      }
    });
    btnChildLockSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Fires only on user toggles, because updateUi moves the switch with toggleNoCallback and
        // so does not echo the device state back as a command.
        mDeviceSettingPresenter.setChildLockState(isChecked);
      }
    });
  }

  /**
   * Keeps the given map as mDpsMap, so after notifyLoadDeviceInfo the bean's data-point map
   * becomes the target of later merges.
   */
  private void updateUi(Map<String, Object> dps) {
    mDpsMap = dps;
    if (dps != null) {

      if (DeviceHelper.getInstance().isHaveRelayStatus(dps)){
        setupPowerOutageDes(DeviceHelper.getInstance().getRelayStatusValue(dps));
      }

      if (DeviceHelper.getInstance().isHaveChildLock(dps)) {
        mChildLock = YRXTuyaHelper.INSTANCE.getChildLockValue(dps);
        if (mChildLock != btnChildLockSwitch.isChecked()) {
          btnChildLockSwitch.toggleNoCallback();
        }
      }
    }

  }

  @Override
  public void notifyDevcieChildLockState(String result) {
    // Any result other than a case-insensitive "SUCCESS" is shown as an error toast that includes
    // the result.
    if (!"SUCCESS".equalsIgnoreCase(result)) {
      ErrorHandleUtil.toastRequestError(this, result);
    }
  }

  @Override
  public void notifyDeviceLightState(String result) {
    if (!"SUCCESS".equalsIgnoreCase(result)) {
      ErrorHandleUtil.toastRequestError(this);
    }
  }

  @Override
  public void notifyDevicePowerResetState(String msg, int resetState) {
    if ("SUCCESS".equalsIgnoreCase(msg)) {
      // On success, a toast says the change takes effect shortly; resetState is not used here.
      ToastUtil.showToast(this,getString(R.string.status_work_in_twenty_seconds));
    }
    else {
      ErrorHandleUtil.toastRequestError(this);
    }
  }

  @Override
  public void notifyLoadDeviceInfo(DeviceBean deviceBean) {
    if (deviceBean != null) {
      mDeviceName = TextUtils.isEmpty(deviceBean.getName()) ? "" : deviceBean.getName();
      mDevId = deviceBean.getDevId();
      mProductId = deviceBean.productId;
      updateUi(deviceBean.getDps());
      refreshControlView(deviceBean);
    }
  }

  @Override
  public void notifyLoadOtaInfoSuccess(UpgradeInfoBean otaInfo) {
    // Status 0 shows the current version. Status 1 shows the update text with the new version and
    // deploy time; the deploy time is in seconds, so it is multiplied by 1000 to milliseconds.
    // Status 2 hides the loading dialog from the upgrade confirm and shows the updating text.
    // Other statuses change nothing.
    if (otaInfo != null) {
      mUpgradeInfo = otaInfo;
      switch (otaInfo.getUpgradeStatus()) {
        case 0:
          tvFirmware.setText(otaInfo.getCurrentVersion());
          break;
        case 1:
          tvFirmware.setText(R.string.update);
          tvCurrentFirmware.setText(String.format(getResources().getString(R.string.ty_firmware_new_version), mUpgradeInfo.getVersion()));
          tvCurrentFirmware.setVisibility(View.VISIBLE);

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
  public void notifyLoadOtaInfoFailed(String result) {
    ErrorHandleUtil.toastRequestError(this);
  }

  @Override
  public void notifyOnDevInfoUpdateState(DeviceBean deviceBean) {

       // Ignores callbacks arriving after the screen is destroyed and only refreshes the cached
       // name, which the remove dialog and share screen use.
       if(isDestroyed() || deviceBean == null) return;
       mDeviceName = TextUtils.isEmpty(deviceBean.getName()) ? "" : deviceBean.getName();


  }

  @Override
  public void notifyRemoveDeviceState(String state) {
    if ("SUCCESS".equalsIgnoreCase(state)) {
      // A successful removal leaves through goHome.
      goHome();
    } else {
      ErrorHandleUtil.toastRequestError(this);
    }
  }

  @Override
  public void notifyResetFactory(String msg) {
    // Closes the loading dialog opened by the reset confirm before branching on the result.
    hideLoadingDialog();
    if ("SUCCESS".equalsIgnoreCase(msg)) {
      goHome();
    } else {
      ErrorHandleUtil.toastTuyaError(this, msg);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tuya_common_setting);
    // Binding must precede initData, because initView and the listeners touch the bound views.
    ButterKnife.bind(this);
    initData();

  }

  @Override
  public void onDestroy() {
    // Dismissing the dialogs avoids leaking their windows. The device listener is unregistered so
    // updates stop reaching this screen, and the presenter is released.
    super.onDestroy();
    hideRemoveDialog();
    hideUpgradeDialog();
    hideResetFactoryDialog();
    mTuyaDevice.unRegisterDevListener();
    mDeviceSettingPresenter.release();
  }

  @OnClick({R.id.ivLeft, R.id.containerSharing, R.id.tvFirmware, R.id.containerThirdControl,
    R.id.llSupportAlexa, R.id.llSupportGoogle, R.id.btnDeviceRemove, R.id.containerResetState,R.id.containerGeneral})
  public void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.ivLeft:
        finish();
        break;
      case R.id.containerSharing:
        TuyaCommonShareActivity.launch(this, mDeviceId, mDeviceName);
        break;

      case R.id.containerResetState:
        showDeviceResetStatePopWindow();
        break;

      case R.id.tvFirmware:
        // Acts only when an update is available. Plugs upgrade in place through the confirm dialog
        // and presenter OTA; other devices open the separate firmware-upgrade screen.
        if ((mUpgradeInfo != null) && mUpgradeInfo.getUpgradeStatus() == 1) {
          if (PowerStripHelper.getInstance().isPlug(ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId))) {
            showUpgradeDialog();
          } else {
            YRTyManager.INSTANCE.goFirmwareUpgrade(TuyaCommonSettingActivity.this, mDeviceId);
          }
        }
        break;
      case R.id.llSupportAlexa: {
        openSkillPanel(2);
      }
      break;
      case R.id.llSupportGoogle: {
        openSkillPanel(6);
      }
      break;
      case R.id.btnDeviceRemove:
        showRemoveDialog();
        break;

      case R.id.containerGeneral:
        TuyaCommonGeneralActivity.launch(this, mDeviceId);
        break;

    }
  }

  /**
   * Finishes this screen once the navigation callback returns, whatever the boolean result.
   */
  private void goHome() {
    YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
      @Override
      public Unit invoke(Boolean aBoolean) {
        finish();
        return null;
      }
    });
  }

  /**
   * Registers the OTA listener with the presenter. Success, the first progress event and the first
   * failure each reload OTA info, so notifyLoadOtaInfoSuccess updates the firmware row. Failure
   * and timeout close the loading dialog.
   */
  private void setupUpgrade() {
    mDeviceSettingPresenter.registerOtaListener(new IOtaListener() {
      @Override
      public void onFailure(int type, String code, String error) {
        DorbevoLog.error("-->> debug IOtaListener onFailure otaType " + type + " code " + code + " error " + error);
        hideLoadingDialog();
        // Reports only the first failure after each upgrade confirm, so repeated failure callbacks
        // show one toast.
        if (!mUpgradeFailure) {
          mUpgradeFailure = true;
          mDeviceSettingPresenter.loadOtaInfo();
          ErrorHandleUtil.toastTuyaError(TuyaCommonSettingActivity.this, error);
        }
      }

      @Override
      public void onSuccess(int type) {
        DorbevoLog.error("-->> debug IOtaListener onSuccess otaType " + type);
        mDeviceSettingPresenter.loadOtaInfo();
      }

      @Override
      public void onProgress(int type, int progress) {
        DorbevoLog.error("-->> debug onProgress  otaType " + type + " progress " + progress);
        if (!mFirstUpgradeOnProcess) {
          mFirstUpgradeOnProcess = true;
          mDeviceSettingPresenter.loadOtaInfo();
        }
      }

      @Override
      public void onTimeout(int type) {
        DorbevoLog.error("-->> debug onTimeout  otaType " + type);
        hideLoadingDialog();
      }

      @Override
      public void onStatusChanged(int type, int status) {

      }

      @Override
      public void onFailureWithText(int otaType, String code, OTAErrorMessageBean bean) {
        DorbevoLog.error("-->> debug onFailureWithText onFailure otaType " + otaType + " code " + code);
      }
    });
  }
}

package com.dorbevo.home.tuya.powerStrip.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.switchwidget.SwitchButton;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.PowerStripName;
import com.dorbevo.home.tuya.lamp.activity.TuyaCommonShareActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceInfoActivity;
import com.dorbevo.home.tuya.powerStrip.adapter.PowerStripNameListAdapter;
import com.dorbevo.home.tuya.powerStrip.presenter.IPowerStripSettingPresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PowerStripSettingPresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripSettingView;
import com.dorbevo.home.tuya.widget.CustomResetStatePw;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.eventbus.PlugRenameEvent;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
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
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;
import com.braderix.yrxtuya.helper.YRXTyExtraHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PowerStripSettingActivity extends ThemeBaseActivity implements IPowerStripSettingView {

    @BindView(R.id.tvResetFactory)
    TextView tvResetFactory;
    @BindView(R.id.tvFirmware)
    TextView tvFirmware;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCurrentFirmware)
    TextView tvCurrentFirmware;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvResetState)
    TextView tvResetState;
    @BindView(R.id.rvNameList)
    RecyclerView rvNameList;

    @BindView(R.id.ivNickNameArrow)
    ImageView ivNickNameArrow;
    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.name_divider)
    View nameDivider;
    @BindView(R.id.share_divider)
    View shareDivider;
    @BindView(R.id.info_divider)
    View infoDivider;
    @BindView(R.id.firmware_divider)
    View firwareDivider;
    @BindView(R.id.resetState_divider)
    View resetState_divider;
    @BindView(R.id.childLock_divider)
    View childLock_divider;

    @BindView(R.id.containerNickname)
    View containerNickname;
    @BindView(R.id.containerSharing)
    View containerSharing;
    @BindView(R.id.containerResetState)
    View containerResetState;
    @BindView(R.id.containerInformation)
    View containerInformation;
    @BindView(R.id.containerFirmware)
    View containerFirmware;
    @BindView(R.id.containerThirdControl)
    View containerThirdControl;
    @BindView(R.id.containerLightState)
    View containerLightState;
    @BindView(R.id.containerChildrenLock)
    View containerChildrenLock;

    @BindView(R.id.btnDeviceRemove)
    FButton btnDeviceRemove;

    @BindView(R.id.btnLightStateSwitch)
    com.mivizo.quickui.switchwidget.SwitchButton btnLightStateSwitch;
    @BindView(R.id.btnChildLockSwitch)
    com.mivizo.quickui.switchwidget.SwitchButton btnChildLockSwitch;

    private AlertDialog mUpgradeDialog;
    private AlertDialog mDeleteDialog;
    private AlertDialog mResetFactoryDialog;

    private IThingDevice mTuyaDevice;
    private IPowerStripSettingPresenter mPowerStripSettingPresenter;
    private PowerStripNameListAdapter mPowerNameListAdapter;
    private CustomResetStatePw mResetStatePw;
    private UpgradeInfoBean mUpgradeInfo;

    private Map<Integer,String> mResetItemMap = new HashMap<>();
    private List<PowerStripName> mPowerStripNameList = new ArrayList();
    private Map<String, Object> mDpsMap;

    private boolean mFirstUpgradeOnProcess;
    private boolean mUpgradeFailure;
    private boolean mIsShare;
    private boolean mIsChildLock;
    private String mDevId;

    private String mDeviceId;
    private boolean requestPanel = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_strip_setting);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideDeleteDialog();
        hideUpgradeDialog();
        hideResetFactoryDialog();

        if(mTuyaDevice != null){
            mTuyaDevice.unRegisterDevListener();
        }
        if (!mIsShare) mPowerStripSettingPresenter.release();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mIsShare = getCurrentIntent().getBooleanExtra("INTENT_KEY_DEVICE_IS_SHARE",false);
        mPowerStripNameList = (List<PowerStripName>) getCurrentIntent().getSerializableExtra("INTENT_KEY_DEVICE_NAME_LIST");

        initView();
        mPowerStripSettingPresenter = new PowerStripSettingPresenterImpl(this, mDeviceId);
        mPowerStripSettingPresenter.loadDeviceInfo(mDeviceId);

        if (!mIsShare) {
            setupResetFactoryTv();
            setupUpgrade();
            mPowerStripSettingPresenter.loadOtaInfo();
            setupPowerStrpListView();

            registerDeviceListener();
            switchButtonListener();
            initResetData();
        }
    }

    private void initResetData(){
        mResetItemMap.put(0,getResources().getString(R.string.turn_device_off));
        mResetItemMap.put(2,getResources().getString(R.string.restore_to_previous_status));
    }

    private void initView(){
        tvTitle.setText(R.string.yrxipc_settings);

        containerThirdControl.setVisibility(YRXTyExtraHelper.INSTANCE.isDorbevoChinaApp() ? View.GONE : View.VISIBLE);

        if(mIsShare){
            containerNickname.setVisibility(View.GONE);
            nameDivider.setVisibility(View.GONE);
            rvNameList.setVisibility(View.GONE);
            containerSharing.setVisibility(View.GONE);
            shareDivider.setVisibility(View.GONE);
            containerInformation.setVisibility(View.GONE);
            infoDivider.setVisibility(View.GONE);
            containerFirmware.setVisibility(View.GONE);
            firwareDivider.setVisibility(View.GONE);
            btnDeviceRemove.setVisibility(View.VISIBLE);
            containerResetState.setVisibility(View.GONE);
            resetState_divider.setVisibility(View.GONE);
            containerChildrenLock.setVisibility(View.GONE);
            childLock_divider.setVisibility(View.GONE);
            tvResetFactory.setVisibility(View.GONE);
        }
    }

    private void openSkillPanel(int type){
        if (requestPanel) return;
        requestPanel = true;
        showLoading();
        YRXTuyaExtraManager.INSTANCE.openSkillsRN(type, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean result) {
                hideLoading();
                requestPanel = false;
                if (!result) {
                    ToastUtil.showTextToast(PowerStripSettingActivity.this, getString(R.string.open_panel_fail_tip));
                }
                return null;
            }
        });
    }

    private void setupUpgrade() {
        mPowerStripSettingPresenter.registerOtaListener(new IOtaListener() {
            @Override
            public void onFailure(int otaType, String code, String error) {
                DorbevoLog.error("-->> debug IOtaListener onFailure otaType " + otaType + " code " + code + " error " + error);
                hideLoadingDialog();
                if(!mUpgradeFailure){
                    mUpgradeFailure = true;
                    mPowerStripSettingPresenter.loadOtaInfo();
                    ErrorHandleUtil.toastTuyaError(PowerStripSettingActivity.this, error);
                }
            }

            @Override
            public void onFailureWithText(int otaType, String code, OTAErrorMessageBean otaErrorMessageBean) {
                DorbevoLog.error("-->> debug onFailureWithText onFailure otaType " + otaType + " code " + code);
            }

            @Override
            public void onProgress(int otaType, int progress) {
                DorbevoLog.error("-->> debug onProgress  otaType " + otaType + " progress " + progress);
                if(!mFirstUpgradeOnProcess){
                    mFirstUpgradeOnProcess = true;
                    mPowerStripSettingPresenter.loadOtaInfo();
                }
            }

            @Override
            public void onSuccess(int otaType) {
                DorbevoLog.error("-->> debug IOtaListener onSuccess otaType " + otaType);
                mPowerStripSettingPresenter.loadOtaInfo();
            }

            @Override
            public void onStatusChanged(int i, int i1) {

            }

            @Override
            public void onTimeout(int otaType) {
                DorbevoLog.error("-->> debug onTimeout  otaType " + otaType);
                hideLoadingDialog();
            }
        });
    }

    private void registerDeviceListener(){
        mTuyaDevice = ThingHomeSdk.newDeviceInstance(mDeviceId);

        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dps) {
                if (isDestroyed()) return;
                DorbevoLog.debug("-->> debug onDpUpdate devId " + devId + "  dps " + dps);
                Map<String, Object> map = DeviceHelper.getInstance().convertDps(dps);
                if(map != null){
                    if(mDpsMap == null) mDpsMap = map;
                    else {
                        // only refresh dps that are already known
                        for(Map.Entry<String, Object> entry : map.entrySet()){
                            if(mDpsMap.containsKey(entry.getKey())){
                                mDpsMap.put(entry.getKey(),map.get(entry.getKey()));
                            }
                        }
                    }
                }
                if(map != null) updateUi(mDpsMap);
            }

            @Override
            public void onRemoved(String s) {
                if (isDestroyed()) return;
                YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean result) {
                        finish();
                        return null;
                    }
                });
            }

            @Override
            public void onStatusChanged(String s, boolean b) {

            }

            @Override
            public void onNetworkStatusChanged(String s, boolean b) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {
                if (isDestroyed()) return;
                if (mPowerStripSettingPresenter != null) mPowerStripSettingPresenter.onDevInfoUpdate(devId);
            }
        });
    }
    private void setupPowerOutageDes(String value){
        switch (value) {
            case "0":
                tvResetState.setText(getResources().getString(R.string.turn_device_off));
                break;
            case "2":
                tvResetState.setText(getResources().getString(R.string.restore_to_previous_status));
                break;
        }
    }

    private void setupPowerStrpListView() {
        mPowerNameListAdapter = new PowerStripNameListAdapter();
        mPowerNameListAdapter.setListener(new PowerStripNameListAdapter.PowerStripListListener() {
            @Override
            public void onItemClick(PowerStripName peri) {
                PowerStripRenameActivity.toPowerStripRenameActivity(PowerStripSettingActivity.this, mDeviceId, peri.getName(), peri.getDpId(), 1);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvNameList.setLayoutManager(layoutManager);
        rvNameList.setAdapter(mPowerNameListAdapter);
        mPowerNameListAdapter.setData(mPowerStripNameList);
    }

    private void setupResetFactoryTv(){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String tip1 = getString(R.string.factory_settings);
        String tip0 = String.format(getString(R.string.reset_factory_settings), tip1);
        spannableStringBuilder.append(tip0);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showResetFactoryDialog();
            }
        }, tip0.indexOf(tip1), tip0.indexOf(tip1) + tip1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvResetFactory.setText(spannableStringBuilder);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme)), tip0.indexOf(tip1), tip0.indexOf(tip1) + tip1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvResetFactory.setMovementMethod(LinkMovementMethod.getInstance());
        tvResetFactory.setText(spannableStringBuilder);
    }

    private void switchButtonListener(){
        btnLightStateSwitch.setOnCheckedChangeListener(new com.mivizo.quickui.switchwidget.SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.mivizo.quickui.switchwidget.SwitchButton switchButton, boolean isChecked) {
            }
        });

        btnChildLockSwitch.setOnCheckedChangeListener(new com.mivizo.quickui.switchwidget.SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.mivizo.quickui.switchwidget.SwitchButton switchButton, boolean isChecked) {
                mPowerStripSettingPresenter.setChildLockState(isChecked);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlugRenameEvent(PlugRenameEvent event) {
        if (isDestroyed()) return;
        mPowerStripSettingPresenter.loadSwitchName(mDeviceId);
    }

    private void updateUi(Map<String, Object> map){
        mDpsMap = map;
        if (map != null){
            if(PowerStripHelper.getInstance().isHaveRelayStatus(map)){
                String value = PowerStripHelper.getInstance().getRelayStatusValue(map);
                setupPowerOutageDes(value);
            }

            if(PowerStripHelper.getInstance().isHaveChildLock(map)){
                mIsChildLock = PowerStripHelper.getInstance().getChildLockValue(map);
                if(mIsChildLock != btnChildLockSwitch.isChecked()){
                    btnChildLockSwitch.toggleNoCallback();
                }
            }
        }
    }

    @OnClick({R.id.containerNickname, R.id.containerSharing, R.id.containerResetState, R.id.containerLightState, R.id.containerInformation, R.id.tvFirmware, R.id.btnDeviceRemove, R.id.ivLeft, R.id.llSupportAlexa, R.id.llSupportGoogle})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.containerNickname) {
            PowerStripRenameActivity.toPowerStripRenameActivity(this, mDeviceId, tvNickName.getText().toString(), "", 0);
        } else if (id == R.id.containerSharing) {
            TuyaCommonShareActivity.launch(this, mDeviceId, tvNickName.getText().toString());
        } else if (id == R.id.containerResetState) {
            showDeviceResetStatePopWindow();
        } else if (id == R.id.containerInformation) {
            DeviceInfoActivity.toDeviceInfoActivity(this, mDeviceId);
        } else if (id == R.id.tvFirmware) {
            if(mUpgradeInfo != null){
                if(mUpgradeInfo.getUpgradeStatus() == 1)
                    showUpgradeDialog();
            }
        } else if (id == R.id.llSupportAlexa) {
            openSkillPanel(2);
        } else if (id == R.id.llSupportGoogle) {
            openSkillPanel(6);
        } else if (id == R.id.btnDeviceRemove) {
            showDeleteDialog();
        }
    }

    private void showUpgradeDialog() {
        hideUpgradeDialog();
        mUpgradeDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this, R.string.firmware_update_title,
                String.format(getResources().getString(R.string.firmware_update_tip), mUpgradeInfo.getVersion()),
                R.string.ignore,
                R.string.upgrade_upper,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickRight() {
                        showLoadingDialog();
                        mPowerStripSettingPresenter.startOta();
                        mUpgradeFailure = false;
                    }

                    @Override
                    public void onClickLeft() {

                    }
                });

    }

    private void hideUpgradeDialog() {
        if (mUpgradeDialog != null) {
            mUpgradeDialog.dismiss();
            mUpgradeDialog = null;
        }
    }

    private void showDeleteDialog() {
        hideDeleteDialog();
        mDeleteDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this, R.string.remove_device,
                String.format(getResources().getString(R.string.device_remove_tip), tvNickName.getText().toString()),
                R.string.cancel_upper_case,
                R.string.confirm_upper_case,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickRight() {
                        if (!mIsShare) mPowerStripSettingPresenter.removeDevice();
                        else mPowerStripSettingPresenter.removeShareDevice(mDevId);
                    }

                    @Override
                    public void onClickLeft() {

                    }
                });
    }

    private void hideDeleteDialog() {
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
            mDeleteDialog = null;
        }
    }

    private void showResetFactoryDialog() {
        hideResetFactoryDialog();
        mResetFactoryDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this, getResources().getString(R.string.device_settings_reset),
                getResources().getString(R.string.device_settings_reset_info),
                R.string.cancel_upper_case,
                R.string.confirm_upper_case,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickRight() {
                        showLoadingDialog();
                        mPowerStripSettingPresenter.resetFactory();
                    }

                    @Override
                    public void onClickLeft() {

                    }
                });
    }

    private void hideResetFactoryDialog() {
        if (mResetFactoryDialog != null) {
            mResetFactoryDialog.dismiss();
            mResetFactoryDialog = null;
        }
    }

    public static void toPowerStripSettingActivity(Activity activity, String deviceId, Boolean isShare, List<PowerStripName> nameList) {
        Intent intent = new Intent(activity, PowerStripSettingActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_IS_SHARE", isShare);
        intent.putExtra("INTENT_KEY_DEVICE_NAME_LIST", (Serializable) nameList);
        activity.startActivity(intent);
    }

    @Override
    public void notifyLoadDeviceInfo(DeviceBean deviceBean) {
        if (deviceBean != null) {
            tvNickName.setText(TextUtils.isEmpty(deviceBean.getName()) ? "" : deviceBean.getName());
            mDevId = deviceBean.getDevId();
            updateUi(deviceBean.getDps());
        }
    }

    @Override
    public void notifyloadSwitchNameSuccess(List<PowerStripName> nameList) {
        if(isDestroyed()) return;
        mPowerStripNameList.clear();
        if(CollectionUtil.isNotEmpty(nameList)){
            for(PowerStripName peri: nameList){
                if(peri.getCode().contains("switch") && !peri.getCode().equals("switch_all")){
                    mPowerStripNameList.add(peri);
                }
            }
        }
        mPowerNameListAdapter.setData(mPowerStripNameList);
    }

    @Override
    public void notifyloadSwitchNameFail(String errorCode, String errorMsg) {

    }

    @Override
    public void notifyResetFactory(String result) {
        if (isDestroyed()) return;
        hideLoadingDialog();
        if ("SUCCESS".equalsIgnoreCase(result)) {
            YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean result) {
                    finish();
                    return null;
                }
            });
        } else {
            ErrorHandleUtil.toastTuyaError(this, result);
        }
    }

    @Override
    public void notifyRemoveDeviceState(String result) {
        if ("SUCCESS".equalsIgnoreCase(result)) {
            YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean result) {
                    finish();
                    return null;
                }
            });
        } else {
            ErrorHandleUtil.toastRequestError(this);
        }
    }

    @Override
    public void notifyOnDevInfoUpdateState(DeviceBean deviceBean) {
        if (isDestroyed()) return;
        if (deviceBean != null && deviceBean.getName() != null) tvNickName.setText(deviceBean.getName());

    }

    @Override
    public void notifyLoadOtaInfoSuccess(UpgradeInfoBean upgradeInfoBean) {
        if (upgradeInfoBean != null) {
            mUpgradeInfo = upgradeInfoBean;
            switch (mUpgradeInfo.getUpgradeStatus()) {
                case '\u0002':
                    hideLoadingDialog();
                    tvCurrentFirmware.setVisibility(View.GONE);
                    tvFirmware.setText(R.string.updating);
                    break;
                case '\u0000':
                    tvFirmware.setText(upgradeInfoBean.getCurrentVersion());
                    break;
                case '\u0001':
                    tvFirmware.setText(R.string.update_upper);
                    tvCurrentFirmware.setText(mUpgradeInfo.getCurrentVersion());
                    tvCurrentFirmware.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void notifyLoadOtaInfoFailed(String errorMsg) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastRequestError(this);
    }

    @Override
    public void notifyDevicePowerResetState(String result, int resetState) {
        if("SUCCESS".equalsIgnoreCase(result)) {
            ToastUtil.showTextToast(this, getString(R.string.status_work_in_twenty_seconds));
        } else {
            ErrorHandleUtil.toastRequestError(this, result);
        }
    }

    @Override
    public void notifyDeviceLightState(String result) {
        if("SUCCESS".equalsIgnoreCase(result)) {
        } else {
            ErrorHandleUtil.toastRequestError(this);
        }

    }

    @Override
    public void notifyDevcieChildLockState(String result) {
        if("SUCCESS".equalsIgnoreCase(result)) {
        } else {
            ErrorHandleUtil.toastRequestError(this);
        }
    }

    private void showDeviceResetStatePopWindow(){
        mResetStatePw = new CustomResetStatePw(this, new CustomResetStatePw.CustomResetStateListener() {
            @Override
            public void onConfirmClick(int resetState) {
                if (mResetItemMap.containsKey(resetState)) {
                    mPowerStripSettingPresenter.setPowerResetState(resetState);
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
        mResetStatePw.setItemMap(mResetItemMap);
        String relayStatus = PowerStripHelper.getInstance().getRelayStatusValue(mDpsMap);
        if (relayStatus.equals("0")){
            mResetStatePw.setSelected(0);
        } else if (relayStatus.equals("2")){
            mResetStatePw.setSelected(2);
        }

        mResetStatePw.showAtLocation((View) findViewById(R.id.containerDeviceSetting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}

package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braderix.appcore.utils.ToastUtil;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.TyHomeManager;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;
import com.braderix.yrxtuya.helper.YRXTyExtraHelper;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.dorbevo.home.tuya.lamp.presenter.ILampSettingPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampSettingPresenterImpl;
import com.dorbevo.home.tuya.plug.activity.DeviceInfoActivity;
import com.dorbevo.home.tuya.plug.view.IDeviceSettingView;
import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.utils.DialogNewStyleUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lamp settings: name, sharing, information, firmware, third-party control, factory reset and
 * removal. A shared lamp shows only the removal.
 */
public class LampSettingActivity extends ThemeBaseActivity implements IDeviceSettingView {
    TextView tvTitle;
    ImageView ivRight;
    View containerNickname;
    TextView tvNickName;
    ImageView ivNickNameArrow;
    View nameDivider;
    View containerSharing;
    View shareDivider;
    View containerInformation;
    View infoDivider;
    View containerFirmware;
    TextView tvFirmware;
    TextView tvCurrentFirmware;
    View firwareDivider;
    FButton btnDeviceRemove;
    TextView tvResetFactory;
    View containerThirdControl;

    private String mDeviceId;
    private String mDevId;
    private boolean mShare;
    private boolean mHomeAdmin;
    private UpgradeInfoBean mUpgradeInfo;
    private AlertDialog mDialog;
    private IThingDevice mTuyaDevice;
    private ILampSettingPresenter mPresenter;

    public static void toLampSettingActivity(Activity activity, String deviceId, boolean isShare) {
        Intent it = new Intent(activity, LampSettingActivity.class);
        it.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        it.putExtra("INTENT_KEY_DEVICE_IS_SHARE", isShare);
        activity.startActivity(it);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp_setting);
        ButterKnife.bind(this);
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mShare = getCurrentIntent().getBooleanExtra("INTENT_KEY_DEVICE_IS_SHARE", false);
        tvTitle.setText(R.string.yrxipc_settings);
        HomeBean homeBean = TyHomeManager.INSTANCE.getSelectedHomeBean();
        mHomeAdmin = homeBean != null && homeBean.isAdmin();
        containerThirdControl.setVisibility(YRXTyExtraHelper.INSTANCE.isDorbevoChinaApp() ? View.GONE : View.VISIBLE);
        if (mShare) {
            for (View v : new View[]{containerNickname, nameDivider, containerSharing, shareDivider, containerInformation,
                    infoDivider, containerFirmware, firwareDivider, tvResetFactory}) {
                v.setVisibility(View.GONE);
            }
        } else if (!mHomeAdmin) {
            for (View v : new View[]{ivNickNameArrow, containerSharing, shareDivider, containerFirmware, firwareDivider, btnDeviceRemove}) {
                v.setVisibility(View.GONE);
            }
        }
        setupResetFactoryTv();
        mPresenter = new LampSettingPresenterImpl(this, mDeviceId);
        mPresenter.loadDeviceInfo(mDeviceId);
        if (!mShare && mHomeAdmin) {
            mPresenter.loadOtaInfo();
        }
        mTuyaDevice = ThingHomeSdk.newDeviceInstance(mDeviceId);
        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
            }

            @Override
            public void onRemoved(String devId) {
                goHome();
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                mPresenter.onDevInfoUpdate(devId);
            }
        });
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.containerNickname) {
            if (mHomeAdmin) {
                LampRenameActivity.toLampRenameActivity(this, mDeviceId, tvNickName.getText().toString());
            }
        } else if (id == R.id.containerSharing) {
            TuyaCommonShareActivity.launch(this, mDeviceId, tvNickName.getText().toString());
        } else if (id == R.id.containerInformation) {
            DeviceInfoActivity.toDeviceInfoActivity(this, mDeviceId);
        } else if (id == R.id.tvFirmware) {
            if (mUpgradeInfo != null && mUpgradeInfo.getUpgradeStatus() == 1) {
                YRXTuyaExtraManager.INSTANCE.goFirmwareUpgrade(this, mDeviceId);
            }
        } else if (id == R.id.llSupportAlexa || id == R.id.llSupportGoogle) {
            YRXTuyaExtraManager.INSTANCE.openSkillsRN(id == R.id.llSupportAlexa ? 2 : 6, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean ok) {
                    if (!ok) {
                        ToastUtil.showTextToast(LampSettingActivity.this, getString(R.string.open_panel_fail_tip));
                    }
                    return null;
                }
            });
        } else if (id == R.id.btnDeviceRemove) {
            showDialog(getString(R.string.remove_device), String.format(getString(R.string.device_remove_tip), tvNickName.getText().toString()), true);
        }
    }

    private void setupResetFactoryTv() {
        final String factorSetting = getString(R.string.factory_settings);
        final String all = String.format(getString(R.string.reset_factory_settings), factorSetting);
        SpannableStringBuilder resetFactoryTv = new SpannableStringBuilder(all);
        resetFactoryTv.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showDialog(getString(R.string.device_settings_reset), getString(R.string.device_settings_reset_info), false);
            }
        }, all.indexOf(factorSetting), all.indexOf(factorSetting) + factorSetting.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvResetFactory.setMovementMethod(LinkMovementMethod.getInstance());
        tvResetFactory.setText(resetFactoryTv);
    }

    /**
     * Confirms a removal (remove) or a factory reset.
     */
    private void showDialog(String title, String msg, final boolean remove) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this, title, msg, R.string.cancel_upper_case, R.string.confirm_upper_case,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    public void onClickRight() {
                        if (!remove) {
                            showLoadingDialog();
                            mPresenter.resetFactory();
                        } else if (!mShare) {
                            mPresenter.removeDevice();
                        } else {
                            mPresenter.removeShareDevice(mDevId);
                        }
                    }
                });
    }

    private void goHome() {
        YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                finish();
                return null;
            }
        });
    }

    @Override
    public void notifyLoadDeviceInfo(DeviceBean deviceBean) {
        if (deviceBean != null) {
            tvNickName.setText(TextUtils.isEmpty(deviceBean.getName()) ? "" : deviceBean.getName());
            mDevId = deviceBean.getDevId();
        }
    }

    @Override
    public void notifyOnDevInfoUpdateState(DeviceBean deviceBean) {
        if (deviceBean != null && deviceBean.getName() != null) {
            tvNickName.setText(deviceBean.getName());
        }
    }

    @Override
    public void notifyLoadOtaInfoSuccess(UpgradeInfoBean upgradeInfoBean) {
        mUpgradeInfo = upgradeInfoBean;
        if (mUpgradeInfo == null) {
            return;
        }
        if (mUpgradeInfo.getUpgradeStatus() == 1) {
            tvFirmware.setText(R.string.update);
            tvCurrentFirmware.setText(String.format(getString(R.string.ty_firmware_new_version), mUpgradeInfo.getVersion()));
        } else if (mUpgradeInfo.getUpgradeStatus() == 2) {
            tvFirmware.setText(R.string.updating);
        } else {
            tvCurrentFirmware.setText(mUpgradeInfo.getCurrentVersion());
        }
    }

    @Override
    public void notifyLoadOtaInfoFailed(String error) {
        ErrorHandleUtil.toastRequestError(this);
    }

    @Override
    public void notifyRemoveDeviceState(String state) {
        if ("SUCCESS".equalsIgnoreCase(state)) {
            goHome();
        } else {
            ErrorHandleUtil.toastRequestError(this);
        }
    }

    @Override
    public void notifyResetFactory(String state) {
        hideLoadingDialog();
        if ("SUCCESS".equalsIgnoreCase(state)) {
            goHome();
        } else {
            ErrorHandleUtil.toastTuyaError(this, state);
        }
    }

    @Override
    public void notifyDevcieChildLockState(String state) {
    }

    @Override
    public void notifyDeviceLightState(String state) {
    }

    @Override
    public void notifyDevicePowerResetState(String state, int resetType) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mTuyaDevice.unRegisterDevListener();
        mPresenter.release();
    }
}

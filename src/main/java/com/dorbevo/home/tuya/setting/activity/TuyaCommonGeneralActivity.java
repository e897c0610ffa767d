/*
 * Shows an information screen for one device whose id arrives as an intent extra. At creation a
 * presenter is built for that id and asked for device details, IP and MAC, and update info. It
 * answers through the IDeviceInfoView callbacks, which fill the text views. A device listener on
 * the device SDK reloads the details whenever the device reports an info change. onDestroy
 * unregisters that listener and releases the presenter.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.utils.ToastUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.DeviceInfoBean;
import com.dorbevo.home.tuya.device.view.IDeviceInfoView;
import com.dorbevo.home.tuya.plug.presenter.DeviceInfoPresenterImpl;
import com.dorbevo.home.tuya.plug.presenter.IDeviceInfoPresenter;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.OTAErrorMessageBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

public class TuyaCommonGeneralActivity extends ThemeBaseActivity implements IDeviceInfoView {

    private UpgradeInfoBean mUpgradeInfo;
    private String mDeviceId;
    private IThingDevice mTuyaDevice;

    private IDeviceInfoPresenter mDeviceInfoPresenter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfoModel)
    TextView tvInfoModel;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvInfoOwner)
    TextView tvInfoOwner;
    @BindView(R.id.tvInfoDeviceId)
    TextView tvInfoDeviceId;
    @BindView(R.id.tvInfoIp)
    TextView tvInfoIp;
    @BindView(R.id.tvFirmware)
    TextView tvFirmware;
    @BindView(R.id.tvMac)
    TextView tvMac;

    private boolean mFirstUpgradeOnProcess;
    private boolean mUpgradeFailure;

    /**
     * The extra key written here must match the one read in initData; a null or empty id makes the
     * screen finish at once.
     */
    public static void launch(Context context, String deviceId) {
        Intent intent = new Intent(context, TuyaCommonGeneralActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_common_general);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. It also has to precede initView, which writes to tvTitle.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * The binding class attaches a debounced listener to each of these three ids, and this method
     * dispatches on the clicked view's id.
     */
    @OnClick({R.id.ivLeft,
            R.id.containerInfoDeviceId,
            R.id.containerNickname})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.containerInfoDeviceId) {
            copyDeviceId();
        } else if (id == R.id.containerNickname) {
            // Hands the rename screen the nickname exactly as currently displayed, along with the
            // fixed tag string.
            TuyaCommonRenameDeviceActivity.launch(this, mDeviceId, tvNickName.getText().toString(), "add_air_purifier");
        }
    }

    /**
     * Places the device id on the system clipboard as a plain-text clip. The success toast is
     * shown even when the clipboard service is unavailable.
     */
    private void copyDeviceId() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        if (cmb != null) {
            ClipData clipData = ClipData.newPlainText(null, mDeviceId);
            cmb.setPrimaryClip(clipData);
            if(cmb.hasPrimaryClip()){
                ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
                item.getText();
            }
        }

        ToastUtil.showToast(this, getResources().getString(R.string.ty_copy_success));
    }

    private void initView() {
        tvTitle.setText(R.string.camera_settings_cam_info);
    }

    private void initData() {
        // Both the intent and a non-empty id extra are required; otherwise the else branch closes
        // the screen.
        if (getCurrentIntent() != null && !TextUtils.isEmpty(getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID"))) {
            mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
            // The presenter must exist before registerDeviceListener runs, because the listener's
            // update callback calls straight into it.
            mDeviceInfoPresenter = new DeviceInfoPresenterImpl(this, mDeviceId);
            // These three requests run independently. Their results arrive through
            // notifyLoadDeviceInfo, getDeviceIpSuccess and notifyLoadOtaInfoSuccess or
            // notifyLoadOtaInfoFailed.
            mDeviceInfoPresenter.loadDeviceInfo(mDeviceId);
            mDeviceInfoPresenter.getDeviceIp(mDeviceId);
            mDeviceInfoPresenter.loadOtaInfo();

            registerDeviceListener();
        } else {
            finish();
        }
    }

    private void registerDeviceListener() {
        // The device instance is kept in a field so onDestroy can unregister the listener added
        // below.
        mTuyaDevice = ThingHomeSdk.newDeviceInstance(mDeviceId);
        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDevInfoUpdate(String devId) {
                // Each info-change event triggers a fresh load, and the result is redrawn through
                // notifyLoadDeviceInfo.
                mDeviceInfoPresenter.loadDeviceInfo(devId);
            }

            @Override
            public void onRemoved(String devId) {
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {

            }

            @Override
            public void onDpUpdate(String devId, String dpStr) {

            }
        });
    }

    private void setupUpgrade() {
        mDeviceInfoPresenter.registerOtaListener(new IOtaListener() {
            @Override
            public void onSuccess(int type) {
                DorbevoLog.error("-->> debug IOtaListener onSuccess otaType " + type);
                mDeviceInfoPresenter.loadOtaInfo();
            }

            @Override
            public void onFailure(int type, String code, String error) {
                DorbevoLog.error("-->> debug IOtaListener onFailure otaType " + type + " code " + code + " error " + error);
                if (!mUpgradeFailure) {
                    mUpgradeFailure = true;
                    mDeviceInfoPresenter.loadOtaInfo();
                    ErrorHandleUtil.toastTuyaError(TuyaCommonGeneralActivity.this, error);
                }
            }

            @Override
            public void onFailureWithText(int i, String s, OTAErrorMessageBean otaErrorMessageBean) {
                DorbevoLog.error("-->> debug onFailureWithText onFailure otaType " + i + " code " + s);
            }

            @Override
            public void onStatusChanged(int type, int status) {

            }

            @Override
            public void onProgress(int type, int progress) {
                DorbevoLog.error("-->> debug onProgress  otaType " + type + " progress " + progress);
                if (!mFirstUpgradeOnProcess) {
                    mFirstUpgradeOnProcess = true;
                    mDeviceInfoPresenter.loadOtaInfo();
                }
            }

            @Override
            public void onTimeout(int type) {
                DorbevoLog.error("-->> debug onTimeout  otaType " + type);
            }
        });
    }

    private void showDeviceInfo(DeviceBean bean) {
        // A null bean changes nothing on screen.
        if (bean != null) {
            // The model label is only updated when the product category is non-empty; otherwise
            // the previous text stays.
            if (!TextUtils.isEmpty(bean.getProductBean().getCategory())) {
                DorbevoLog.debug("-->> debug showDeviceInfo getProductId " + bean.getProductId());
                // The product id is compared exactly against a fixed set of ids in order. The
                // first match sets its label, and an id outside the set shows "unknown".
                if (bean.getProductId().equals("3yhfkdoo1lvvmyti")) {
                    tvInfoModel.setText("PA10");
                } else if (bean.getProductId().equals("aayoytmh7pmwg9pa")) {
                    tvInfoModel.setText("PJ10");
                } else if (bean.getProductId().equals("5qkmo8rawimwnxgw")) {
                    tvInfoModel.setText("PE10");
                } else if (bean.getProductId().equals("eimdzrehi6a6vixn")) {
                    tvInfoModel.setText("PU13");
                } else if (bean.getProductId().equals("ay2ung983p4qiz6j")) {
                    tvInfoModel.setText("SA10");
                } else if (bean.getProductId().equals("lqo71fvxmaugesup")) {
                    tvInfoModel.setText("LB126/LB127");
                } else if (bean.getProductId().equals("nemuy4tutawgngbl")) {
                    tvInfoModel.setText("LB126");
                } else if (bean.getProductId().equals("8e0ahuuexxoabtpl")) {
                    tvInfoModel.setText("LB127");
                } else if (bean.getProductId().equals("9eo0qllaxz3tyaoa")) {
                    tvInfoModel.setText("NPF01");
                } else if (bean.getProductId().equals("5ivsctz1ugygna70")) {
                    tvInfoModel.setText("NCA01");
                } else if (bean.getProductId().equals("7h2xrecltdyezs8n")) {
                    tvInfoModel.setText("NSP01");
                } else if (bean.getProductId().equals("e8dqdqxjgmilloml")) {
                    tvInfoModel.setText("NSP21");
                } else if (bean.getProductId().equals("3ou9n7bparjzub5m")) {
                    tvInfoModel.setText("NSP11");
                } else if (bean.getProductId().equals("ra2qju45udhbodrb")) {
                    tvInfoModel.setText("NSP Pro01");
                } else if (bean.getProductId().equals("wrtjaswtiqhks8jq")) {
                    tvInfoModel.setText("NSP21 Pro");
                } else if (bean.getProductId().equals("m0k0umjmjbt8xkfy")) {
                    tvInfoModel.setText("NSP11 Pro");
                } else {
                    tvInfoModel.setText("unknown");
                }
            }
            // A null or empty name becomes an empty string, so the view is cleared rather than
            // left stale.
            tvNickName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            tvInfoOwner.setText(bean.getUuid());
            tvInfoDeviceId.setText(bean.getDevId());
            // Both this line and notifyLoadOtaInfoSuccess write tvFirmware, so whichever result
            // arrives last decides the shown version.
            tvFirmware.setText(bean.getVerSw());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are null-checked because initData can finish the screen before either is
        // created.
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
        }
        if (mDeviceInfoPresenter != null) {
            mDeviceInfoPresenter.release();
        }
    }

    @Override
    public void notifyLoadDeviceInfo(DeviceBean bean) {
        // Presenter results can arrive after the activity is destroyed, and they are ignored so no
        // dead views are written.
        if (isDestroyed()) {
            return;
        }
        showDeviceInfo(bean);
    }

    @Override
    public void getDeviceIpSuccess(DeviceInfoBean deviceInfoBean) {
        // A null result leaves the IP and MAC views unchanged.
        if (deviceInfoBean != null) {
            tvInfoIp.setText(deviceInfoBean.getIp());
            tvMac.setText(deviceInfoBean.getMac());
        }
    }

    @Override
    public void getDeviceIpFail(String errorMsg) {

    }

    @Override
    public void notifyLoadOtaInfoSuccess(UpgradeInfoBean bean) {
        if (bean != null) {
            // Caches the update info and shows its current version in place of the version from
            // the device details.
            mUpgradeInfo = bean;
            tvFirmware.setText(bean.getCurrentVersion());
        }
    }

    @Override
    public void notifyLoadOtaInfoFailed(String errorMsg) {
        // Shows a generic request-error toast; the presenter's message is not displayed.
        ErrorHandleUtil.toastRequestError(this);
    }
}

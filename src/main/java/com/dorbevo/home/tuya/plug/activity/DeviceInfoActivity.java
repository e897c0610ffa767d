/*
 * Shows details of one device (model label, name, owner, id, IP, MAC and firmware), filled in by
 * callbacks from the DeviceInfoPresenterImpl that initData creates with the device id from the
 * launching intent. The presenter answers through the IDeviceInfoView methods, and the OTA result
 * is kept in mUpgradeInfo so that a tap on the firmware text can ask the presenter to start an
 * OTA. Tapping the device-id row opens a dialog that copies the id to the clipboard. onDestroy
 * dismisses that dialog and releases the presenter.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.DeviceInfoBean;
import com.dorbevo.home.tuya.device.view.IDeviceInfoView;
import com.dorbevo.home.tuya.plug.presenter.DeviceInfoPresenterImpl;
import com.dorbevo.home.tuya.plug.presenter.IDeviceInfoPresenter;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.appcore.utils.ToastUtil;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

public class DeviceInfoActivity extends ThemeBaseActivity implements IDeviceInfoView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfoModel)
    TextView tvInfoModel;
    @BindView(R.id.tvInfoName)
    TextView tvInfoName;
    @BindView(R.id.tvInfoOwner)
    TextView tvInfoOwner;
    @BindView(R.id.tvInfoDeviceId)
    TextView tvInfoDeviceId;
    @BindView(R.id.tvInfoIp)
    TextView tvInfoIp;
    @BindView(R.id.tvFirmware)
    TextView tvFirmware;
    @BindView(R.id.containerInfoModel)
    LinearLayout containerInfoModel;
    @BindView(R.id.model_thin)
    View modelThin;

    @BindView(R.id.tvMac)
    TextView tvMac;

    /**
     * The copy-id dialog currently shown, or null; hideCopyIdDialog dismisses it and clears the
     * field.
     */
    private AlertDialog mCopyIdDialog;
    private String mDeviceId;
    /**
     * Stays null when initData finishes early, which is why onDestroy checks it.
     */
    private IDeviceInfoPresenter mDeviceInfoPresenter;
    /**
     * The last non-null OTA info received; until one arrives, tapping the firmware text does
     * nothing.
     */
    private UpgradeInfoBean mUpgradeInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_information);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText(R.string.information);
        // DeviceInfoActivity_ViewBinding binds clicks only for ivLeft and containerInfoDeviceId.
        tvFirmware.setOnClickListener(this::onViewClick);
    }

    @OnClick({R.id.ivLeft, R.id.containerInfoDeviceId, R.id.tvFirmware})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.containerInfoDeviceId:
                showCopyIdDialog();
                break;
            case R.id.tvFirmware:
                dealUpdate(mUpgradeInfo);
                break;
            default:
        }
    }

    /**
     * Starts an OTA only when the status is 1 and the type is 0 or 2. For example, status 1 with
     * type 2 calls startOta, while status 1 with type 1, or status 2 with any type, does nothing.
     */
    private void dealUpdate(UpgradeInfoBean otaInfo) {
        if (null == otaInfo || otaInfo.getUpgradeStatus() != 1) {
            return;
        }
        int upgradeType = otaInfo.getUpgradeType();
        if (upgradeType == 0 || upgradeType == 2) {
            mDeviceInfoPresenter.startOta();
        }
    }

    private void showCopyIdDialog() {
        // Dismissing any earlier dialog first keeps repeated taps from stacking dialogs and keeps
        // the field pointing at the dialog that is shown.
        hideCopyIdDialog();
        // The left button has no extra action; the right button copies mDeviceId and shows a
        // toast.
        mCopyIdDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(
                DeviceInfoActivity.this, getResources().getString(R.string.device_id), mDeviceId,
                R.string.hide_upper_case, R.string.copy_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (null != cm) {
                            // The clip has a null label and plain-text content equal to the device
                            // id.
                            cm.setPrimaryClip(ClipData.newPlainText(null, mDeviceId));
                            if (cm.hasPrimaryClip()) {
                                ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
                                item.getText();
                            }
                        }
                        // The toast is shown even when the clipboard service is null.
                        ToastUtil.showTextToast(DeviceInfoActivity.this, getResources().getString(R.string.copy_success));
                    }
                });
    }

    private void hideCopyIdDialog() {
        if(null != mCopyIdDialog) {
            mCopyIdDialog.dismiss();
            mCopyIdDialog = null;
        }
    }

    private void initData() {
        // A missing intent or an empty device id closes the screen before any presenter is
        // created.
        if (getCurrentIntent() == null || TextUtils.isEmpty(getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID"))) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        // The presenter needs both this view, for its callbacks, and the id; both requests are
        // sent only after mDeviceId is set.
        mDeviceInfoPresenter = new DeviceInfoPresenterImpl(this, mDeviceId);
        mDeviceInfoPresenter.loadDeviceInfo(mDeviceId);
        mDeviceInfoPresenter.getDeviceIp(mDeviceId);
    }

    @Override
    public void notifyLoadDeviceInfo(DeviceBean deviceBean) {
        // A result that arrives after destruction is dropped instead of being written to the
        // views.
        if(isDestroyed()) return;
        showDeviceInfo(deviceBean);
    }

    @Override
    public void notifyLoadOtaInfoSuccess(UpgradeInfoBean upgradeInfo) {
        // Status 0 shows the current version, and 1 or 2 shows the update label. Any other status
        // leaves the text unchanged, but mUpgradeInfo is still replaced.
        if (null != upgradeInfo) {
            this.mUpgradeInfo = upgradeInfo;
            int upgradeStatus = upgradeInfo.getUpgradeStatus();
            switch (upgradeStatus) {
                case 0:
                    tvFirmware.setText(upgradeInfo.getCurrentVersion());
                    break;
                case 1:
                case 2:
                    tvFirmware.setText(R.string.update_upper);
                    break;
            }
        }
    }

    @Override
    public void notifyLoadOtaInfoFailed(String error) {
        // A failure only shows a generic request-error toast; the firmware text and mUpgradeInfo
        // keep their values.
        ErrorHandleUtil.toastRequestError(this);
    }

    @Override
    public void getDeviceIpSuccess(DeviceInfoBean deviceInfoBean) {
        // A null result leaves the IP and MAC texts unchanged.
        if (null != deviceInfoBean) {
            tvInfoIp.setText(deviceInfoBean.getIp());
            tvMac.setText(deviceInfoBean.getMac());
        }
    }

    @Override
    public void getDeviceIpFail(String error) {

    }

    /**
     * Fills the model row only when the product category is non-empty, and always fills the name,
     * owner, id and firmware. A null name shows as an empty string. The firmware text set here and
     * the one set by notifyLoadOtaInfoSuccess overwrite each other, so the later arrival wins.
     */
    private void showDeviceInfo(DeviceBean deviceBean) {
        if (null == deviceBean) {
            return;
        }
        if (!TextUtils.isEmpty(deviceBean.getProductBean().getCategory())) {
            containerInfoModel.setVisibility(View.VISIBLE);
            modelThin.setVisibility(View.VISIBLE);
            DorbevoLog.debug("-->> debug showDeviceInfo getProductId " + deviceBean.getProductId());
            // The product id is compared in turn against fixed ids, each mapped to a model label,
            // and any id not listed shows "unknown".
            if(deviceBean.getProductId().equals("3yhfkdoo1lvvmyti")){
                tvInfoModel.setText("PA10");
            }else if(deviceBean.getProductId().equals("aayoytmh7pmwg9pa")){
                tvInfoModel.setText("PJ10");
            }else if(deviceBean.getProductId().equals("5qkmo8rawimwnxgw")){
                tvInfoModel.setText("PE10");
            }else if(deviceBean.getProductId().equals("eimdzrehi6a6vixn")){
                tvInfoModel.setText("PU13");
            }else if(deviceBean.getProductId().equals("ay2ung983p4qiz6j")){
                tvInfoModel.setText("SA10");
            }else if(deviceBean.getProductId().equals("lqo71fvxmaugesup")){
                tvInfoModel.setText("LB126/LB127");
            }else if(deviceBean.getProductId().equals("nemuy4tutawgngbl")){
                tvInfoModel.setText("LB126");
            }else if(deviceBean.getProductId().equals("8e0ahuuexxoabtpl")){
                tvInfoModel.setText("LB127");
            }else if(deviceBean.getProductId().equals("9eo0qllaxz3tyaoa")){
                tvInfoModel.setText("NPF01");
            }else if(deviceBean.getProductId().equals("5ivsctz1ugygna70")){
                tvInfoModel.setText("NCA01");
            }else if(deviceBean.getProductId().equals("7h2xrecltdyezs8n")){
                tvInfoModel.setText("NSP01");
            }else if(deviceBean.getProductId().equals("e8dqdqxjgmilloml")){
                tvInfoModel.setText("NSP21");
            }else if(deviceBean.getProductId().equals("3ou9n7bparjzub5m")){
                tvInfoModel.setText("NSP11");
            }else if(deviceBean.getProductId().equals("ra2qju45udhbodrb")){
                tvInfoModel.setText("NSP Pro01");
            }else if(deviceBean.getProductId().equals("wrtjaswtiqhks8jq")){
                tvInfoModel.setText("NSP21 Pro");
            }else if(deviceBean.getProductId().equals("m0k0umjmjbt8xkfy")){
                tvInfoModel.setText("NSP11 Pro");
            }
            else{
                tvInfoModel.setText("unknown");
            }
        }
        tvInfoName.setText(TextUtils.isEmpty(deviceBean.getName()) ? "" : deviceBean.getName());
        tvInfoOwner.setText(deviceBean.getUuid());
        tvInfoDeviceId.setText(deviceBean.getDevId());
        tvFirmware.setText(deviceBean.getVerSw());
    }

    /**
     * The presenter is released only if initData created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideCopyIdDialog();
        if (null != mDeviceInfoPresenter) {
            mDeviceInfoPresenter.release();
        }
    }

    /**
     * Starts the info screen for a device id; a null or empty id makes the new screen close itself
     * in initData.
     */
    public static void toDeviceInfoActivity(Context context, String deviceId) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }
}

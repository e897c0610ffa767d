/*
 * Collects a display name for a device during pairing, commits it through a
 * GatewayNamePresenterImpl, then moves on to the next pairing screen. Launch parameters arrive as
 * intent extras read by initParamValue. mOperateType, one of those extras, decides the screen
 * text, what the back action does and which presenter call save makes. The name field and four
 * preset chips both write mName, which save sends only when it and mDeviceId are non-empty. The
 * presenter answers through the IGatewayNameView callbacks, which show a toast or open the
 * follow-on activity, with a camera-update broadcast after a named sub-device.
 */
package com.braderix.yrxipc.paring.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.utils.ToastUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.helper.YRXIPCHelper;
import com.braderix.yrxipc.paring.presenter.GatewayNamePresenterImpl;
import com.braderix.yrxipc.paring.view.IGatewayNameView;
import com.braderix.yrxipc.widget.InputFrameView;

public class GatewayNameActivity extends ThemeBaseActivity implements IGatewayNameView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.ipvName)
    InputFrameView ipvName;
    @BindView(R.id.tvSuggestion)
    TextView tvSuggestion;
    @BindView(R.id.tvDoorbell)
    TextView tvDoorBell;
    @BindView(R.id.tvBaseStation)
    TextView tvBaseStation;
    @BindView(R.id.tvOffice)
    TextView tvOffice;
    @BindView(R.id.tvBackyard)
    TextView tvBackyard;
    @BindView(R.id.btnSave)
    FButton btnSave;

    /**
     * Chip positions passed to setViewSelected; NONE_POSITION matches no chip, so passing it
     * clears every highlight.
     */
    public final int NONE_POSITION = -1;
    public final int DOORBELL_POSITION = 0;
    public final int BASE_STATION_POSITION = 1;
    public final int OFFICE_POSITION = 2;
    public final int BACKYARD_POSITION = 3;

    private String mName;
    private String mDeviceId;
    private String mPsd;
    private String mSSID;
    private String mDeviceModel;
    /**
     * Defaults to 2 when the launching intent lacks the extra, so a bare launch takes the
     * sub-device path.
     */
    private int mOperateType;
    private String mPUid;
    private String mConnectMode;

    private GatewayNamePresenterImpl mNameDevicePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yrxipc_activity_gateway_name);
        // Binding must come after setContentView so the annotated fields find their views, and
        // before initData and initView, which use those fields.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void onSlideBack() {
        super.onSlideBack();
        // Swipe-back goes through onBackPressed so it runs the same doBack step as the back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // doBack already calls finish, and for operate type 1 opens the home page, before the
        // default back handling runs.
        doBack();
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Rereads every extra through getCurrentIntent and then relabels the screen, since the
            // new launch may carry a different operate type.
            initParamValue();
        }
        setupView();
        if(ipvName != null) {
            // Empties the name field so a name typed for the previous device is not carried over.
            ipvName.setEtInputText("");
        }
        DorbevoLog.debug("-->> debug onNewIntent mDeviceId " + mDeviceId + " mOperateType " + mOperateType);
    }

    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
        }
        initParamValue();
        // Built after the extras are read; it gets this activity as its view for the result
        // callbacks.
        mNameDevicePresenter = new GatewayNamePresenterImpl(this);
    }

    private void initParamValue() {
        mPUid = getCurrentIntent().getStringExtra("INTENT_KEY_PARAM_2");
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mSSID = getCurrentIntent().getStringExtra("INTENT_KEY_SSID");
        mPsd = getCurrentIntent().getStringExtra("INTENT_KEY_PSD");
        mDeviceModel = getCurrentIntent().getStringExtra("IPC_MODEL");
        mConnectMode = getCurrentIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");
        // 1 names a gateway, 3 commits no name, any other value names a sub-device
        mOperateType = getCurrentIntent().getIntExtra("INTENT_KEY_PARAM_1", 2);
        DorbevoLog.debug("-->>  mOperateType " + mOperateType);
    }

    private void initView() {
        setupCountryInput();
        setupView();
    }

    private void setupCountryInput() {
        // The field's button wipes the text, and the keyboard's editor action only hides the
        // keyboard, so a name is committed only through the save button.
        ipvName.setTitleText(getString(R.string.name))
                .setButtonMode(2)
                .setButtonText(getString(R.string.delete_all))
                .setButtonsVisible(true)
                .setOnInputFrameClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onInputBtnClick() {
                        ipvName.setEtInputText("");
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
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps mName in step with every edit, so save sends what the field shows;
                        // an earlier chip highlight stays after the user edits its text, and is
                        // cleared only when the field becomes empty, since judgeSelected does
                        // nothing.
                        mName = s.toString();
                        checkBtnEnable();
                        judgeSelected();
                    }
                });
        // Runs once at setup so an empty field starts with save disabled.
        checkBtnEnable();
    }

    private void setupView() {
        // Chip labels are reset on every call, including the one from onNewIntent.
        tvDoorBell.setText(R.string.doorbell);
        tvBaseStation.setText(R.string.add_camera_front_door);
        tvOffice.setText(R.string.add_camera_office);
        tvBackyard.setText(R.string.add_camera_backyard);
        // Type 1 shows the base-station title and hub icon, hides the suggestion text and labels
        // the button Next; every other type shows the camera title and suggestion text with a Save
        // button, using the bell icon only when YRXIPCHelper reports the model as a doorbell type.
        if (mOperateType == 1) {
            tvTitle.setText(R.string.base_station);
            ivIcon.setImageResource(R.drawable.hub_name);
            tvSuggestion.setVisibility(View.GONE);
            btnSave.setText(R.string.dorbevo_next);
        } else {
            tvTitle.setText(R.string.name_your_camera);
            tvSuggestion.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(YRXIPCHelper.INSTANCE.isDoorbellType(mDeviceModel)?R.drawable.bell_schedule:R.drawable.super_cam_name);
            btnSave.setText(R.string.dorbevo_save);
        }
    }

    private void doBack() {
        // Only the gateway flow sends the user to the home page; other types just close.
        if (mOperateType == 1) {
            YRXIPCHelper.INSTANCE.openHomePage();
        }
        finish();
    }

    @OnClick({R.id.ivLeft, R.id.tvDoorbell, R.id.tvBaseStation, R.id.tvOffice, R.id.tvBackyard, R.id.btnSave})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
            doBack();
        } else if (id == R.id.tvDoorbell) {
            // A chip copies its visible label into mName and the field, then highlights only
            // itself; tapping Office, for example, sets mName to the add_camera_office text and
            // selects position 2.
            mName = tvDoorBell.getText().toString();
            ipvName.setEtInputText(mName);
            setViewSelected(DOORBELL_POSITION);
        } else if (id == R.id.tvBaseStation) {
            mName = tvBaseStation.getText().toString();
            ipvName.setEtInputText(mName);
            setViewSelected(BASE_STATION_POSITION);
        } else if (id == R.id.tvOffice) {
            mName = tvOffice.getText().toString();
            ipvName.setEtInputText(mName);
            setViewSelected(OFFICE_POSITION);
        } else if (id == R.id.tvBackyard) {
            mName = tvBackyard.getText().toString();
            ipvName.setEtInputText(mName);
            setViewSelected(BACKYARD_POSITION);
        } else if (id == R.id.btnSave) {
            // The limit applies to the field text, not mName: 50 characters pass, while 51 show
            // the name-too-long toast and nothing is sent.
            if (ipvName.getInputText().length() > 50) {
                ToastUtil.showToast(this, getString(R.string.name_too_long));
            } else {
                updateDeviceNameCommit();
            }
        }
    }

    public void checkBtnEnable() {
        // An empty field disables save and clears any chip highlight; any text, even only spaces,
        // enables it.
        if (!TextUtils.isEmpty(ipvName.getInputText())) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(false);
            setViewSelected(NONE_POSITION);
        }
    }

    /**
     * At most one chip is selected and drawn in theme_white. All others use text_dorbevo_assistant.
     */
    private void setViewSelected(int position) {
        tvDoorBell.setSelected(position == DOORBELL_POSITION);
        tvDoorBell.setTextColor(getResources().getColor(position == DOORBELL_POSITION ? R.color.theme_white : R.color.text_dorbevo_assistant));
        tvBaseStation.setSelected(position == BASE_STATION_POSITION);
        tvBaseStation.setTextColor(getResources().getColor(position == BASE_STATION_POSITION ? R.color.theme_white : R.color.text_dorbevo_assistant));
        tvOffice.setSelected(position == OFFICE_POSITION);
        tvOffice.setTextColor(getResources().getColor(position == OFFICE_POSITION ? R.color.theme_white : R.color.text_dorbevo_assistant));
        tvBackyard.setSelected(position == BACKYARD_POSITION);
        tvBackyard.setTextColor(getResources().getColor(position == BACKYARD_POSITION ? R.color.theme_white : R.color.text_dorbevo_assistant));
    }


    public void judgeSelected() {
    }

    /**
     * Starts the screen with the extras initParamValue reads, so the keys must match on both
     * sides, with operateType under INTENT_KEY_PARAM_1 and pUid under INTENT_KEY_PARAM_2.
     */
    public static void toGatewayNameActivity(Context context, String deviceId, String pUid, String ssid, String psd, String deviceModel, String connectMode, int operateType) {
        Intent intent = new Intent(context, GatewayNameActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("INTENT_KEY_PSD", psd);
        intent.putExtra("IPC_MODEL", deviceModel);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODE", connectMode);
        intent.putExtra("INTENT_KEY_PARAM_1", operateType);
        intent.putExtra("INTENT_KEY_PARAM_2", pUid);
        context.startActivity(intent);
    }

    private void updateDeviceNameCommit() {
        // Does nothing, with no message, when mName or mDeviceId is empty. Type 1 renames the
        // gateway, type 3 sends nothing and any other type names the sub-device, using the
        // inherited mUserAccount and mUid.
        if (!TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mDeviceId)) {
            if (mOperateType == 1) {
                mNameDevicePresenter.updateGatewayName(mUserAccount, mUid, mDeviceId, mName);
            } else if(mOperateType != 3){
                mNameDevicePresenter.nameSubDevice(mUserAccount, mUid, mDeviceId, mName);
            }
        }
    }

    @Override
    public void notifyNameSubDeviceState(final String result) {
        // The presenter may answer after this activity is destroyed, so late results are dropped.
        if (isDestroyed()) return;
        // Only a case-insensitive "SUCCESS" counts; any other value, including null, shows the
        // failure toast.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            // The local broadcast lets receivers in this app refresh camera data before the
            // install screen opens with the same pairing extras.
            Intent intent = new Intent("BROADCAST.KEY.UPDATE.CAMERA");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            DoorbellInstallActivity.toDoorbellInstallActivity(this, mDeviceId, mPUid, mSSID, mPsd, mDeviceModel,mConnectMode);
        } else {
            ToastUtil.showToast(this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void notifyUpdateGatewayNameState(final String state) {
        if (isDestroyed()) return;
        // The state value is not checked, so every result moves on to the scan success screen with
        // the stored pairing extras and true.
        DoorbellScanSuccessActivity.toDoorbellScanSuccessActivity(this, mDeviceId, mSSID, mPsd, mDeviceModel,mConnectMode, true);
    }

    public void updateDeviceName() {
        ipvName.setEtInputText(mName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows a rename screen for one device. onCreate reads the device id and the current name from the
 * launch extras, pre-fills the input with the cursor at its end, and builds the presenter. A
 * Rename tap checks the text and hands it, with the id, to the presenter. The result comes back
 * through notifyRenameDeviceState, which toasts and closes on "SUCCESS" and shows the error
 * otherwise. The back icon closes the screen without sending anything.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.utils.ToastUtil;
import com.dorbevo.home.tuya.plug.presenter.IRenameDevicePresenter;
import com.dorbevo.home.tuya.plug.presenter.RenameDevicePresenterImpl;
import com.dorbevo.home.tuya.plug.view.IRenameDeviceView;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

/**
 * Renames a plug or pet feeder: the name field starts with the current name, Rename sends it and
 * the screen closes on success.
 */
public class RenameDeviceActivity extends ThemeBaseActivity implements IRenameDeviceView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ipvDeviceName)
    InputFrameView ipvDeviceName;
    @BindView(R.id.btnRename)
    FButton btnRename;
    @BindView(R.id.ivDeviceIcon)
    ImageView ivDeviceIcon;
    private String mDeviceId;
    private IRenameDevicePresenter mRenameDevicePresenter;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void launch(Activity activity, String deviceId, String productId, String deviceName) {
        Intent intent = new Intent(activity, RenameDeviceActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_PRODUCT_ID", productId);
        intent.putExtra("INTENT_KEY_DEVICE_NAME", deviceName);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename_device);
        ButterKnife.bind(this);
        // Either extra may be absent and read as null; a null name leaves the selection below at
        // 0.
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        String name = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
        mRenameDevicePresenter = new RenameDevicePresenterImpl(this);
        tvTitle.setText(R.string.name);
        ivDeviceIcon.setImageResource(R.drawable.home_plug_icon);
        ipvDeviceName.setInputTitle(getResources().getString(R.string.name)).setEtInputType(1);
        ipvDeviceName.setEtInputText(name);
        // Puts the cursor after the pre-filled name: "Desk lamp" gives position 9, and an empty or
        // null name gives 0.
        ipvDeviceName.setEtSelection(TextUtils.isEmpty(name) ? 0 : name.length());
    }

    @Override
    public void notifyRenameDeviceState(String state) {
        // The presenter reports "SUCCESS", matched in any case, or an error code. Every other
        // string goes to the error toast, and the screen stays open so the user can try again.
        if ("SUCCESS".equalsIgnoreCase(state)) {
            ToastUtil.showToast(this, getResources().getString(R.string.dorbevo_success));
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, state);
        }
    }

    @OnClick({R.id.btnRename, R.id.ivLeft})
    public void onViewClick(View v) {
        if (v.getId() == R.id.ivLeft) {
            finish();
        } else if (TextUtils.isEmpty(ipvDeviceName.getInputText())) {
            return;
        } else if (ipvDeviceName.getInputText().length() > 50) {
            ToastUtil.showToast(this, getString(R.string.name_too_long));
        } else {
            mRenameDevicePresenter.renameDevice(mDeviceId, ipvDeviceName.getInputText());
        }
    }
}

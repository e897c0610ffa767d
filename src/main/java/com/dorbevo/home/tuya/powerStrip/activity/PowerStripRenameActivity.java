/*
 * Renames either a whole power strip or a single outlet, chosen by the type extra that onCreate
 * reads once. The extras give the device id, the outlet's dp id, the type and the current name;
 * the name fills both the label and the input. On Rename the text is checked, then type 1 goes to
 * the presenter's per-outlet call with the device and dp ids, and any other type goes to the
 * whole-strip call. The presenter's result lands in notifyRenameDeviceState, which broadcasts the
 * new name on success before closing.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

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

import org.greenrobot.eventbus.EventBus;

import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.utils.ToastUtil;
import com.dorbevo.home.tuya.powerStrip.presenter.IPowerStripRenamePresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PowerStripRenamePresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripRenameView;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.dorbevo.home.tuya.widget.eventbus.PlugRenameEvent;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

/**
 * Renames a power strip (type 0) or one of its outlets (type 1, by its data point). On success it
 * posts a PlugRenameEvent, so the strip screens load the names again, and closes.
 */
public class PowerStripRenameActivity extends ThemeBaseActivity implements IPowerStripRenameView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ipvDeviceName)
    InputFrameView ipvDeviceName;
    @BindView(R.id.btnRename)
    FButton btnRename;
    private String mDeviceId;
    /**
     * Sent in the PlugRenameEvent on success for both types, not only for outlet renames.
     */
    private String mDpId;
    /**
     * 1 renames an outlet; 0, which is the default when the extra is missing, and any other value
     * rename the whole strip.
     */
    private int mType;
    private IPowerStripRenamePresenter mPresenter;

    public static void toPowerStripRenameActivity(Activity activity, String devId, String name, String dpId, int type) {
        Intent intent = new Intent(activity, PowerStripRenameActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", devId);
        intent.putExtra("INTENT_KEY_DEVICE_NAME", name);
        intent.putExtra("INTENT_KEY_DP_ID", dpId);
        intent.putExtra("INTENT_KEY_TYPE", type);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_strip_rename);
        ButterKnife.bind(this);
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mDpId = getCurrentIntent().getStringExtra("INTENT_KEY_DP_ID");
        mType = getCurrentIntent().getIntExtra("INTENT_KEY_TYPE", 0);
        String name = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
        mPresenter = new PowerStripRenamePresenterImpl(this, mDeviceId);
        tvTitle.setText(R.string.name);
        tvName.setText(name);
        ivIcon.setImageResource(R.drawable.home_plug_icon);
        ipvDeviceName.setInputTitle(getResources().getString(R.string.name)).setEtInputType(1);
        ipvDeviceName.setEtInputText(name);
        ipvDeviceName.setEtSelection(TextUtils.isEmpty(name) ? 0 : name.length());
    }

    @Override
    public void notifyRenameDeviceState(String errorCode) {
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            // Reads the name back from the input rather than from a stored copy, so it is the
            // field's text when the result arrives. The event is posted before the toast and
            // finish.
            EventBus.getDefault().post(new PlugRenameEvent(true, mDpId, ipvDeviceName.getInputText()));
            ToastUtil.showToast(this, getResources().getString(R.string.dorbevo_success));
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, errorCode);
        }
    }

    @OnClick({R.id.btnRename, R.id.ivLeft})
    public void onViewClick(View v) {
        // Read once before the branches, so the checks and the request use the same text.
        String name = ipvDeviceName.getInputText();
        if (v.getId() == R.id.ivLeft) {
            finish();
        } else if (TextUtils.isEmpty(name)) {
            return;
        } else if (name.length() > 50) {
            ToastUtil.showToast(this, getString(R.string.name_too_long));
        } else if (mType == 1) {
            mPresenter.renameDevice(mDeviceId, mDpId, name);
        } else {
            mPresenter.renamePowerStrip(mDpId, name);
        }
    }
}

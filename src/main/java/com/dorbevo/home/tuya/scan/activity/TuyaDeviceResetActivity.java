/*
 * Shows reset instructions for the device type passed in the intent, then either closes or
 * continues to Wi-Fi password entry. launch stores the add type and a needFinish flag, and
 * initView reads both after ButterKnife has bound the views. Each of the four known types sets the
 * two step texts and images. The pet feeder type also shows the number labels and left-aligns the
 * step texts. The reset button calls doReset, which branches on the stored flag.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.YRXTuyaManager;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;

public class TuyaDeviceResetActivity extends ThemeBaseActivity {
    /**
     * needFinish is stored under INTENT_KEY_PARAM_1, and initView reads it back with false as the
     * default.
     */
    public static void launch(Context context, String addType, boolean needFinish) {
        Intent intent = new Intent(context, TuyaDeviceResetActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        intent.putExtra("INTENT_KEY_PARAM_1", needFinish);
        context.startActivity(intent);
    }

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.ivStateStep1)
    ImageView ivStateStep1;
    @BindView(R.id.ivStateStep2)
    ImageView ivStateStep2;
    private String mAddType;
    /**
     * Stays false unless the intent carries true. TuyaDeviceAddActivity passes true from its
     * secondary text.
     */
    private boolean mNeedFinsh = false;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tvResetStep1)
    TextView tvResetStep1;
    @BindView(R.id.tvResetStep2)
    TextView tvResetStep2;
    @BindView(R.id.tvStep1info1)
    TextView tvStep1info1;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * With the flag true this screen closes and the one below it on the back stack shows again.
     * With the flag false it opens InputWiFiPsdActivity with the same add type.
     */
    private void doReset() {
        if (this.mNeedFinsh) {
            finish();
        } else {
            InputWiFiPsdActivity.toInputWiFiPsdActivity(this, 2, this.mAddType);
        }
    }

    private void initView() {
        // Without an intent the screen finishes before the title, height or type are set.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        // Below this, the lower bound for the minimum height is the screen height less 60 dp and
        // the status bar, both measured through the application context.
        this.tvTitle.setText(R.string.reset_device);
        // Height never falls below 1573 px. If the value worked out from DisplayUtil.screenHeight comes to
        // 1400, 1573 is used; if it comes to 1800, 1800 is used.
        this.container.setMinimumHeight(Math.max((int) 1573, DisplayUtil.screenHeight - DisplayUtil.dpToPx(YRXTuyaManager.INSTANCE.getApplication(), 60.0f) - DisplayUtil.getStatusBarHeight(YRXTuyaManager.INSTANCE.getApplication())));
        this.mAddType = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
        this.mNeedFinsh = getCurrentIntent().getBooleanExtra("INTENT_KEY_PARAM_1", false);
        // "add_power_strip" and "add_device" share their text strings but use different images. A
        // type that matches no branch keeps the layout's defaults.
        if (this.mAddType.equals("add_power_strip")) {
            this.tvStep1info1.setVisibility(View.GONE);
            this.tvResetStep1.setText(getResources().getString(R.string.plug_scan_rest_device_guide_info_1));
            this.tvResetStep2.setText(getResources().getString(R.string.plug_scan_rest_device_guide_info_2));
            this.ivStateStep1.setImageResource(R.drawable.power_strip_reset_step2);
            this.ivStateStep2.setImageResource(R.drawable.power_strip_reset_step3);
        } else if (this.mAddType.equals("add_lamp")) {
            // Only the lamp branch makes this line visible and fills it. The others hide it,
            // except an unknown type, which leaves it as the layout sets it.
            this.tvStep1info1.setVisibility(View.VISIBLE);
            this.ivStateStep1.setImageResource(R.drawable.light_reset_step2);
            this.ivStateStep2.setImageResource(R.drawable.light_reset_step3);
            this.tvResetStep1.setText(R.string.lamp_scan_rest_device_guide_info_1);
            this.tvResetStep2.setText(R.string.lamp_scan_rest_device_guide_info_2);
            this.tvStep1info1.setText(R.string.lamp_scan_rest_device_guide_info_speed);
        } else if (this.mAddType.equals("add_device")) {
            this.tvStep1info1.setVisibility(View.GONE);
            this.tvResetStep1.setText(getResources().getString(R.string.plug_scan_rest_device_guide_info_1));
            this.tvResetStep2.setText(getResources().getString(R.string.plug_scan_rest_device_guide_info_2));
            this.ivStateStep1.setImageResource(R.drawable.reset_step2);
            this.ivStateStep2.setImageResource(R.drawable.reset_step3);
        } else if (this.mAddType.equals("add_pet_feeder")) {
            this.tvStep1info1.setVisibility(View.GONE);
            this.tvResetStep1.setText(getResources().getString(R.string.key_petfeeder_reset_step1));
            this.tvResetStep2.setText(getResources().getString(R.string.key_petfeeder_reset_step2));
            // Only the pet feeder branch changes gravity and shows the number labels. Other types
            // keep the layout's alignment and label visibility.
            this.tvResetStep1.setGravity(Gravity.LEFT);
            this.tvResetStep2.setGravity(Gravity.LEFT);
            this.tvNum1.setVisibility(View.VISIBLE);
            this.tvNum2.setVisibility(View.VISIBLE);
            this.ivStateStep1.setImageResource(R.drawable.pet_feeder_reset_step1);
            this.ivStateStep2.setImageResource(R.drawable.pet_feeder_reset_step2);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tuya_device_reset);
        // initView runs after bind because it writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * ivLeft finishes this screen directly, whatever mNeedFinsh holds. Only btnReset goes through
     * doReset.
     */
    @OnClick({R.id.ivLeft, R.id.btnReset})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnReset) {
            doReset();
        }
    }
}

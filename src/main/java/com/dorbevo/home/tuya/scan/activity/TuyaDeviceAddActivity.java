/*
 * Shows the first step of adding a device, with the guide text, illustration and button label
 * chosen by the add type passed in the intent. onCreate inflates the layout, binds views through
 * ButterKnife, then calls setupView. setupView stores the type in mAddType before calling
 * setupClickableTv, which depends on it. The done button opens InputWiFiPsdActivity with the type.
 * The secondary text opens TuyaDeviceResetActivity with needFinish set to true, so that screen's
 * reset button returns here.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;

public class TuyaDeviceAddActivity extends ThemeBaseActivity {
    /**
     * Starts this screen. addType goes under the same key that setupView reads back, so the two
     * strings must stay identical.
     */
    public static void toTuyaDeviceAddActivity(Context context, String addType) {
        Intent intent = new Intent(context, TuyaDeviceAddActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        context.startActivity(intent);
    }

    @BindView(R.id.btnDone)
    FButton fButton;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivState)
    ImageView ivState;
    /**
     * Set once in setupView from the intent extra. Both setupClickableTv and the two forward
     * navigations in onViewClicked read it.
     */
    private String mAddType;
    @BindView(R.id.tvAddDeviceGuideInfo)
    TextView tvAddDeviceGuideInfo;
    @BindView(R.id.tvLightNoRight)
    TextView tvLightNoRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Picks the text from the add type: "add_lamp" gives light_not_blue, "add_pet_feeder" gives
     * the pet feeder string, and any other type, such as "add_device" or "add_power_strip", gives
     * light_not_flashing. Both spans then cover the whole string, from index 0 to its length.
     */
    private void setupClickableTv() {
        String string;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (this.mAddType.equals("add_lamp")) {
            string = getString(R.string.light_not_blue);
        } else {
            string = this.mAddType.equals("add_pet_feeder") ? getString(R.string.key_petfeeder_light_not_flashing_slowly) : getString(R.string.light_not_flashing);
        }
        spannableStringBuilder.append((CharSequence) string);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }
        }, 0, string.length(), 33);
        this.tvLightNoRight.setText(spannableStringBuilder);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), 0, string.length(), 33);
        // LinkMovementMethod lets the TextView pass touches on to the ClickableSpan in its text.
        this.tvLightNoRight.setMovementMethod(LinkMovementMethod.getInstance());
        this.tvLightNoRight.setText(spannableStringBuilder);
    }

    private void setupView() {
        // With no intent the screen finishes before any view is filled or mAddType is set.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        this.tvTitle.setText(R.string.add_device);
        this.ivRight.setVisibility(View.INVISIBLE);
        String stringExtra = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
        this.mAddType = stringExtra;
        // A type that matches none of the four branches leaves the guide text, image and button
        // label as the layout defines them, and setupClickableTv still runs.
        if (stringExtra.equals("add_device")) {
            this.tvAddDeviceGuideInfo.setText(R.string.make_sure_in_wifi_range);
            this.ivState.setImageResource(R.drawable.add_device);
            this.fButton.setText(R.string.start_add_device);
        } else if (this.mAddType.equals("add_power_strip")) {
            this.tvAddDeviceGuideInfo.setText(R.string.make_sure_powerstrip_wifi_range);
            this.ivState.setImageResource(R.drawable.add_power_strip);
            this.fButton.setText(R.string.start_add_device);
        } else if (this.mAddType.equals("add_lamp")) {
            this.tvAddDeviceGuideInfo.setText(R.string.add_light_tip);
            this.ivState.setImageResource(R.drawable.light_bulb_icon_add);
            this.fButton.setText(R.string.bule_light_on);
        } else if (this.mAddType.equals("add_pet_feeder")) {
            this.tvAddDeviceGuideInfo.setText(R.string.key_petfeeder_add_pet_feeder_tip);
            this.ivState.setImageResource(R.drawable.ic_illus_connect_feeder_power);
            this.fButton.setText(R.string.key_petfeeder_light_flashing_slowly);
        }
        setupClickableTv();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tuya_device_add);
        // bind has to come before setupView, because setupView writes to the bound fields.
        ButterKnife.bind(this);
        setupView();
    }

    /**
     * One handler serves three ids. ivLeft goes back, btnDone continues to Wi-Fi password entry,
     * and tvLightNoRight opens the reset guide with needFinish set to true.
     */
    @OnClick({R.id.tvLightNoRight, R.id.btnDone, R.id.ivLeft})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            onBackPressed();
        } else if (id == R.id.btnDone) {
            InputWiFiPsdActivity.toInputWiFiPsdActivity(this, 2, this.mAddType);
        } else if (id == R.id.tvLightNoRight) {
            TuyaDeviceResetActivity.launch(this, this.mAddType, true);
        }
    }
}

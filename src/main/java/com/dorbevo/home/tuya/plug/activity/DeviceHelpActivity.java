/*
 * Shows a help page built from string resources: a title, a support-email tip, and a step text
 * whose reset phrase can be tapped to open TuyaDeviceResetActivity with the add type given to
 * toHelpActivity. onCreate binds the views, builds the texts, and then reads the intent extra. The
 * tap handler reads mAddType only when the phrase is tapped, so it sees the value stored by
 * initData even though the span is built first. The back icon closes the screen.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.tuya.scan.activity.TuyaDeviceResetActivity;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;

public class DeviceHelpActivity extends ThemeBaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvSupportEmail)
    TextView tvSupportEmail;
    @BindView(R.id.tvReset)
    TextView tvReset;
    /**
     * Add type from the intent extra "INTENT_KEY_DEVICE_ADD_TYPE", passed unchanged to the reset
     * screen; it is null when the extra is absent.
     */
    private String mAddType;
    private boolean mChinaApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_help);
        // Binding must follow setContentView so the id lookups find the inflated layout; before
        // this line the bound fields are null.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        ivRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.help);
        // The support-email string fills the format argument of the tip text.
        tvSupportEmail.setText(getString(R.string.device_offline_Help_final_tip, getString(R.string.support_email)));
        setLinkClick();
    }

    @OnClick({
            R.id.ivLeft
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
               break;
            default:
        }
    }

    /**
     * Formats the step string with the reset phrase, then makes the first occurrence of that
     * phrase clickable and colored. For example, if s is "Tap Reset now" and reset is "Reset",
     * both spans cover indices 4 to 9. The formatted string must contain the phrase, or indexOf
     * returns -1 and setSpan throws.
     */
    private void setLinkClick() {
        String reset = getResources().getString(R.string.reset_range);
        String s = String.format(getResources().getString(R.string.device_offline_help_step_three), reset);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // LinkMovementMethod is what passes touches on to the ClickableSpan; without it the phrase
        // would not react to taps.
        tvReset.setMovementMethod(LinkMovementMethod.getInstance());
        builder.append(s);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // mAddType is read at tap time, not when the span is created.
                TuyaDeviceResetActivity.launch(DeviceHelpActivity.this, mAddType, true);
            }
        }, s.indexOf(reset), s.indexOf(reset) + reset.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReset.setText(builder);
        // The text is set again after the color span is added, so the displayed text carries both
        // spans.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yrxtuya_theme_blue)), s.indexOf(reset), s.indexOf(reset) + reset.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReset.setMovementMethod(LinkMovementMethod.getInstance());
        tvReset.setText(builder);
    }

    private void initData() {
        // Without a launching intent the screen closes, and the return skips reading the extra.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mAddType = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
    }

    /**
     * Starts the help screen for a given add type; a null addType reaches mAddType as null.
     */
    public static void toHelpActivity(Context context, String addType) {
        Intent intent = new Intent(context, DeviceHelpActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        context.startActivity(intent);
    }
}

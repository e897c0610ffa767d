/*
 * Shows the first step of adding a base station. onCreate inflates the layout, binds the views,
 * reads the device type passed in by toGatewayAddActivity, sizes the content and styles the "hub
 * not flashing blue" text. onViewClicked sorts the taps: the left icon closes the screen, the next
 * button carries the device type on to the Wi-Fi password screen, and the "not flashing" text
 * opens a help dialog. mDeviceType is the only state and is read under the "IPC_MODEL" key, the
 * same key the launcher writes.
 */
package com.braderix.yrxipc.paring.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dylanc.longan.DimensionsKt;
import com.dylanc.longan.ScreenKt;
import com.dylanc.longan.SystemBarsKt;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.paring.fragment.NotFlashingBlueDialogFragment;

public class GatewayAddActivity extends ThemeBaseActivity {
    @BindView(R.id.tvNoFlashing)
    TextView tvNoFlashing;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.container)
    LinearLayout container;
    private String mDeviceType;

    /**
     * Entry point for this screen; the device type is stored under "IPC_MODEL", the key initData
     * reads back.
     */
    public static void toGatewayAddActivity(Context context, String deviceType) {
        Intent intent = new Intent(context, GatewayAddActivity.class);
        intent.putExtra("IPC_MODEL", deviceType);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yrxipc_activity_gateway_add);
        // Binding must come before initView and setupClickableTv, since both use the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
        setupClickableTv();
    }

    private void initData() {
        // With no intent the screen is finished, and mDeviceType stays null.
        if (getCurrentIntent() == null) {
            finish();
        } else {
            mDeviceType = getCurrentIntent().getStringExtra("IPC_MODEL");
        }
    }

    private void initView() {
        tvTitle.setText(R.string.add_base_station);

        // The minimum height is the screen height less 60 dp and the status bar height. For
        // example, a 2000 px screen at 3x density (60 dp = 180 px) with a 72 px status bar gives
        // 1748 px.
        int menuBarHeight = (int) (ScreenKt.getScreenHeight()
                - DimensionsKt.getDp(60)
                - SystemBarsKt.getStatusBarHeight());
        container.setMinimumHeight(menuBarHeight);
    }

    private void setupClickableTv() {
        SpannableStringBuilder clickableSpan = new SpannableStringBuilder();
        String key = getString(R.string.hub_not_flashing_blue);
        clickableSpan.append(key);
        // The span covers the whole string, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // it from growing when text is inserted at either edge.
        clickableSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }
        }, 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoFlashing.setText(clickableSpan);

        // The colour span is added to the same builder after the first setText, so the text is set
        // again below to show both spans.
        clickableSpan.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)),
                0, key.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets a TextView pass touches on to ClickableSpan objects;
        // without it the span does nothing.
        tvNoFlashing.setMovementMethod(LinkMovementMethod.getInstance());
        tvNoFlashing.setText(clickableSpan);
    }

    @OnClick({R.id.tvNoFlashing, R.id.ivLeft, R.id.btnNext})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnNext) {
            // Passes the device type from the intent as the second argument and an empty string as
            // the third.
            InputWiFiPsdActivity.toInputWiFiPsdActivity(this, mDeviceType, "");
        } else if (id == R.id.tvNoFlashing) {
            showNoFlashingBlueDialog();
        }
    }

    private void showNoFlashingBlueDialog() {
        NotFlashingBlueDialogFragment dialogFragment = new NotFlashingBlueDialogFragment();
        // The tag "not_flashing_blue" names the dialog in the fragment manager, so it can be
        // looked up by that tag.
        dialogFragment.show(getSupportFragmentManager(), "not_flashing_blue");
    }
}

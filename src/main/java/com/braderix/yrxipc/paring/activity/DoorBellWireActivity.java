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

public class DoorBellWireActivity extends ThemeBaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tvNoFlashing)
    TextView tvNoFlashing;
    private String mDeviceType;

    /**
     * Starts without a request code, so nothing is returned to the caller.
     */
    public static void toDoorBellWireActivity(Context context, String deviceType) {
        Intent intent = new Intent(context, DoorBellWireActivity.class);
        intent.putExtra("IPC_MODEL", deviceType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yrxipc_activity_doorbell_wire);
        ButterKnife.bind(this);
        initData();
        initView();

    }

    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceType = getCurrentIntent().getStringExtra("IPC_MODEL");
    }

    private void initView() {
        tvTitle.setText(R.string.add_base_station);
        // Screen height minus a 60dp bar and the status bar. For example, a 2400 px screen at
        // density 3, where 60dp is 180 px, with an 80 px status bar gives a 2140 px minimum
        // height.
        int containerHeight = (int) (ScreenKt.getScreenHeight() - DimensionsKt.getDp(60) - SystemBarsKt.getStatusBarHeight());
        container.setMinimumHeight(containerHeight);
        setupFlashClickableTv();
    }

    @OnClick({R.id.ivLeft, R.id.btnDone, R.id.tvNoFlashing})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnDone:
                // Passes empty strings for the first two arguments; this screen stays on the back
                // stack underneath.
                DoorbellAPActivity.toDoorbellAPActivity(this, "", "", mDeviceType, "BELL_CONNECT_WIRE");
                break;

            case R.id.tvNoFlashing:
                showNoFlashingBlueDialog();
                break;
        }


    }

    /**
     * Builds the not-flashing text with spans covering the whole string. The click span's handler
     * is empty, and the dialog is opened from onViewClicked instead.
     */
    private void setupFlashClickableTv() {
        SpannableStringBuilder spisb = new SpannableStringBuilder();
        final String notFlashTitleStr = getString(R.string.hub_not_flashing_blue);
        spisb.append(notFlashTitleStr);

        spisb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

        }, 0, notFlashTitleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvNoFlashing.setText(spisb);

        // Colours the whole text after the first setText; the second setText below displays it
        // with both spans.
        spisb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), 0,
                notFlashTitleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes the TextView pass touches to its clickable spans.
        tvNoFlashing.setMovementMethod(LinkMovementMethod.getInstance());
        tvNoFlashing.setText(spisb);
    }


    private void showNoFlashingBlueDialog() {
        // Shows the help dialog under the tag not_flashing_blue, the name by which the fragment
        // manager can find it.
        new NotFlashingBlueDialogFragment().show(getSupportFragmentManager(), "not_flashing_blue");
    }


}

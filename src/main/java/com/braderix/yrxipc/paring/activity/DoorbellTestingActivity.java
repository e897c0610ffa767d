/*
 * Drives the ring-test step of doorbell pairing. A static launcher packs the device id, pUid,
 * SSID, psd, model, connect mode and an operate type into extras. onCreate binds views, initData
 * reads the extras back, and setupView sets the title, a minimum height and a tappable help text.
 * The done button sends the collected values on to GatewayNameActivity, and the help text opens
 * DoorbellResetRelayActivity for the model.
 */
package com.braderix.yrxipc.paring.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.R2;
import com.braderix.yrxipc.YRXIPCManager;

public class DoorbellTestingActivity extends ThemeBaseActivity {

    @BindView(R2.id.container)
    LinearLayout container;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.ivRight)
    ImageView ivRight;
    @BindView(R2.id.tvNoFlashing)
    TextView tvNoFlashing;


    private String mDeviceId;
    private String mPUid;
    private String mSSID;
    private String mPsd;
    private String mDeviceModel;
    private String mName;
    private String mConnectMode;
    private int mOperateType;

    /**
     * operateType travels under INTENT_KEY_PARAM_1 and pUid under INTENT_KEY_PARAM_2; initData
     * must read them with the same keys and types.
     */
    public static void toDoorbellTestingActivity(Context context, String deviceId, String pUid, String ssid, String psd, String model, String connectMode, int operateType) {
        Intent intent = new Intent(context, DoorbellTestingActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("INTENT_KEY_PSD", psd);
        intent.putExtra("IPC_MODEL", model);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODE", connectMode);
        intent.putExtra("INTENT_KEY_PARAM_1", operateType);
        intent.putExtra("INTENT_KEY_PARAM_2", pUid);
        context.startActivity(intent);
    }

    private void initData() {
        mPUid = getCurrentIntent().getStringExtra("INTENT_KEY_PARAM_2");
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mSSID = getCurrentIntent().getStringExtra("INTENT_KEY_SSID");
        mPsd = getCurrentIntent().getStringExtra("INTENT_KEY_PSD");
        mDeviceModel = getCurrentIntent().getStringExtra("IPC_MODEL");
        mConnectMode = getCurrentIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");
        // A missing operate type extra reads as 2.
        mOperateType = getCurrentIntent().getIntExtra("INTENT_KEY_PARAM_1", 2);

    }

    private void setupClickableTv() {

        // 点击链接
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String needMoreHelp = getString(R.string.add_bell_it_did_not_ring);
        spannableStringBuilder.append(needMoreHelp);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
            }
        };
        // The span covers the whole string but its onClick is empty; the tap on tvNoFlashing is
        // handled by the tvNoFlashing branch of onViewClicked.
        spannableStringBuilder.setSpan(clickableSpan1, 0, needMoreHelp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The text is applied again after the color span and LinkMovementMethod are added, and
        // that second call is what the view ends up showing.
        tvNoFlashing.setText(spannableStringBuilder);

        // 改变文字颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), 0, needMoreHelp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 启动监听
        tvNoFlashing.setMovementMethod(LinkMovementMethod.getInstance());

        // 设置文字显示
        tvNoFlashing.setText(spannableStringBuilder);

    }

    private void setupView() {
        tvTitle.setText(R.string.testing);

        // Screen height minus 60dp and the navigation bar, floored at 1573 pixels. A 1600-pixel
        // screen with 180 px for 60dp and a 100 px bar gives 1320, which is raised to 1573.
        int contentHeight = Math.max(1573, DisplayUtil.screenHeight - DisplayUtil.dpToPx(YRXIPCManager.INSTANCE.getApplication(), 60.0F) - DisplayUtil.getNavigationHeight(YRXIPCManager.INSTANCE.getApplication()));
        container.setMinimumHeight(contentHeight);
        setupClickableTv();
    }

    @OnClick({R2.id.ivLeft, R2.id.btnDone, R2.id.tvNoFlashing})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnDone) {
            // Forwards the values filled by initData, with a fixed last argument of 2.
            GatewayNameActivity.toGatewayNameActivity(this, mDeviceId, mPUid, mSSID, mPsd, mDeviceModel, mConnectMode, 2);

        } else if (id == R.id.tvNoFlashing) {
            // Only the model is passed on to the reset screen.
            DoorbellResetRelayActivity.toDoorbellResetRelayActivity(this, mDeviceModel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yrxipc_activity_doorbell_testing);
        ButterKnife.bind(this);
        // initData must run before setupView and before any click, since onViewClicked forwards
        // the fields it fills.
        initData();
        setupView();
    }
}

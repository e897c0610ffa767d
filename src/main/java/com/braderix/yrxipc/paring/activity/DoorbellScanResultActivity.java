/*
 * Shows the failed-scan result during doorbell pairing and offers a retry path or a way home.
 * onCreate binds views, and initData turns the model extra into an IpcType. initView then sets the
 * header, fills the owner name from the first entry of the sorted device cache and stores the
 * connect mode. The done button branches on that mode to pick the next pairing screen. The close
 * icon and the link text both open the home page, and the hardware back key is swallowed, so
 * leaving goes through those controls.
 */
package com.braderix.yrxipc.paring.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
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
import com.dorbevo.common.utils.tool.PatternMatchUtil;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.R2;
import com.braderix.yrxipc.YRXIPCManager;
import com.braderix.yripc.bean.IpcType;
import com.braderix.yrxipc.helper.YRXIPCHelper;
import com.braderix.yrxipc.paring.cache.DevInfoEntityCache;
import com.braderix.yrxipc.paring.cache.DeviceInfoEntity;

import java.util.List;

public class DoorbellScanResultActivity extends ThemeBaseActivity {

    private static final String TAG = "com.braderix.yrxipc.paring.activity.DoorbellScanResultActivity";

    @BindView(R2.id.ivLeft)
    ImageView ivLeft;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.ivRight)
    ImageView ivRight;
    @BindView(R2.id.container)
    LinearLayout container;
    @BindView(R2.id.tvGoHome)
    TextView tvGoHome;

    private IpcType mDeviceType;
    private String mReallyType;

    @BindView(R2.id.tvOwnerName)
    TextView tvOwnerName;
    private String mConnectMode;

    /**
     * Both extras are read back by this activity: IPC_MODEL in initData and the connect mode in
     * initView.
     */
    public static void toDoorbellScanResultActivity(Context context, String ipcModel, String connectMode) {
        Intent intent = new Intent(context, DoorbellScanResultActivity.class);
        intent.putExtra("IPC_MODEL", ipcModel);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODE", connectMode);
        context.startActivity(intent);
    }

    @OnClick({R2.id.ivLeft, R2.id.btnDone, R2.id.ivRight})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnDone) {
            // Any mode other than BELL_CONNECT_WIRELESS goes to GatewayAddActivity. Both targets
            // receive the type string of the IpcType parsed in initData.
            if (mConnectMode.equals("BELL_CONNECT_WIRELESS")) {
                DoorBellWireActivity.toDoorBellWireActivity(this, mDeviceType.getType());
            } else {
                GatewayAddActivity.toGatewayAddActivity(this, mDeviceType.getType());
            }

        } else if (id == R.id.ivRight) {
            YRXIPCHelper.INSTANCE.openHomePage();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yrxipc_activity_doorbell_scan_result);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // Prefers the intent from getCurrentIntent and falls back to the activity's own intent
        // when that is null.
        Intent intent = getCurrentIntent();
        if (intent == null) {
            intent = getIntent();
        }
        String deviceType = intent.getStringExtra("IPC_MODEL");
        // The raw model string is kept only as its IpcType; onViewClicked passes it on through
        // getType().
        mDeviceType = IpcType.getIpcType(deviceType);

    }

    private void initView() {

        // The left icon is hidden but keeps its space, so the close icon on the right is the
        // header's action.
        ivLeft.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.add_camera_scan_result_failed);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.close_gray);

        int contentHeight = Math.max(1573, DisplayUtil.screenHeight - DisplayUtil.dpToPx(YRXIPCManager.INSTANCE.getApplication(), 60.0F) - DisplayUtil.getNavigationHeight(YRXIPCManager.INSTANCE.getApplication()));
        container.setMinimumHeight(contentHeight);

        //get owner name
        List<DeviceInfoEntity> list = DevInfoEntityCache.getInstance().getDeviceInfoEntityList();
        // Sorting decides which entry counts as first; the owner name and mReallyType both come
        // from index 0 after this call.
        DevInfoEntityCache.getInstance().sortList(list);
        if (list.size() > 0 && list.get(0) != null) {
            // The owner account is shown masked through getStarString with argument 3. On an empty
            // list or a null first entry, the view keeps its layout text.
            tvOwnerName.setText(PatternMatchUtil.getStarString(list.get(0).getOwnerAccount(), 3));
        }

        // Uses the first entry's model, but falls back to IPC_500_HUB's type when the list is
        // empty, the first entry is null or its model is empty.
        mReallyType = (list.size() > 0 && list.get(0) != null && !TextUtils.isEmpty(list.get(0).getModel())) ? list.get(0).getModel() : IpcType.IPC_500_HUB.getType();  // 列表第一个

        // Stored for onViewClicked, which branches on it when the done button is pressed.
        mConnectMode = getCurrentIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");

        initValue();
        setupClickableTv();
    }

    private void initValue() {
    }

    private void setupClickableTv() {

        // 点击链接
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String needMoreHelp = getString(R.string.add_camera_back_home);
        spannableStringBuilder.append(needMoreHelp);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // 点击链接
                YRXIPCHelper.INSTANCE.openHomePage();
            }
        };
        // The clickable span covers the whole string from 0 to its length, so a tap anywhere on
        // the text opens the home page. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // outside the span.
        spannableStringBuilder.setSpan(clickableSpan1, 0, needMoreHelp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The text is set again below, after the color span and LinkMovementMethod are added; that
        // later call is what the view finally shows. LinkMovementMethod is what routes touches to
        // the span.
        tvGoHome.setText(spannableStringBuilder);

        // 改变文字颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme)), 0, needMoreHelp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 启动监听
        tvGoHome.setMovementMethod(LinkMovementMethod.getInstance());

        // 设置文字显示
        tvGoHome.setText(spannableStringBuilder);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so the default back handling that would finish the
        // screen does not run; all other keys still go through super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  // 拦截返回
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

}

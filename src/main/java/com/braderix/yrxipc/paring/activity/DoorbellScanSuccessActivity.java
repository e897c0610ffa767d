/*
 * Shows the success step after a doorbell or camera is scanned and leads on to
 * DoorbellJudgeSubActivity. onCreate binds views and reads the extras in initData; when there is
 * no current intent, it finishes and stops. Unless the caller flagged notFromRn, the gateway scan
 * cache is then updated for the device id, and initView picks the title and Lottie animation from
 * the model. The next button forwards the id, SSID, psd, model and connect mode, plus a camera
 * type chosen by the same model test.
 */
package com.braderix.yrxipc.paring.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.R2;
import com.braderix.yrxipc.YRXIPCManager;
import com.braderix.yripc.bean.IpcType;
import com.braderix.yrxipc.helper.YRXIPCHelper;
import com.braderix.yrxipc.paring.util.GatewayParingCacheHelper;

public class DoorbellScanSuccessActivity extends ThemeBaseActivity {

    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.ivRight)
    ImageView ivRight;

    private boolean mNotFromRN;

    @BindView(R2.id.container)
    LinearLayout container;
    @BindView(R2.id.animation_view)
    LottieAnimationView mAnimationView;


    private String mUUid;
    private String mPsd;
    private String mSSID;

    // device type
    private String mDeviceType;
    private String mReallyDeviceType; // 网关表的类型

    private String mConnectMode;

    /**
     * notFromRn is stored under the generic INTENT_KEY_PARAM_1 key. initData reads it as a boolean
     * with default false, so omitting it means the cache is updated.
     */
    public static void toDoorbellScanSuccessActivity(Context context, String deviceId, String ssid, String psd, String type, String connectMode, boolean notFromRn) {
        Intent intent = new Intent(context, DoorbellScanSuccessActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("INTENT_KEY_PSD", psd);
        intent.putExtra("IPC_MODEL", type);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODE", connectMode);
        intent.putExtra("INTENT_KEY_PARAM_1", notFromRn);
        context.startActivity(intent);
    }

    @OnClick({R2.id.ivLeft, R2.id.btnNext})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnNext) {
            doNext();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yrxipc_activity_doorbell_scan_success);
        ButterKnife.bind(this);
        // When initData has finished the activity, the rest of setup is skipped, so nothing reads
        // the absent extras.
        if (!initData()) {
            return;
        }

        // 修改（或添加）网关数据到本地缓存
        if (!mNotFromRN) {
            // Runs after initData because it needs mUUid, and before initView; callers passing
            // notFromRn as true skip this cache write.
            initDeviceCache();
        }
        initView();
    }

    private boolean initData() {
        if (getCurrentIntent() == null) {
            finish();
            return false;
        }

        mSSID = getCurrentIntent().getStringExtra("INTENT_KEY_SSID");
        mPsd = getCurrentIntent().getStringExtra("INTENT_KEY_PSD");
        mUUid = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mDeviceType = getCurrentIntent().getStringExtra("IPC_MODEL");
        mConnectMode = getCurrentIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");
        mNotFromRN = getCurrentIntent().getBooleanExtra("INTENT_KEY_PARAM_1", false);
        // The type cached for this device id wins; only when it is null or empty does the
        // IPC_MODEL extra fill in.
        mReallyDeviceType = GatewayParingCacheHelper.INSTANCE.getDeviceType(mUUid);
        mReallyDeviceType = TextUtils.isEmpty(mReallyDeviceType) ? mDeviceType : mReallyDeviceType;

        return true;
    }

    private void initView() {

        // Same sizing rule as the other pairing screens: screen height minus 60dp and the
        // navigation bar, floored at 1573 pixels.
        int contentHeight = Math.max(1573, DisplayUtil.screenHeight - DisplayUtil.dpToPx(YRXIPCManager.INSTANCE.getApplication(), 60.0F) - DisplayUtil.getNavigationHeight(YRXIPCManager.INSTANCE.getApplication()));
        container.setMinimumHeight(contentHeight);

        // The same isIpc500CamOr500A test on the IPC_MODEL extra drives this title and animation
        // choice and the camera type in doNext, so the two stay in step.
        if (YRXIPCHelper.INSTANCE.isIpc500CamOr500A(mDeviceType)) {
            tvTitle.setText(R.string.add_camera);
            mAnimationView.setAnimation(R.raw.add_cam_pro);
        } else {
            tvTitle.setText(R.string.add_doorbell);
            mAnimationView.setAnimation(R.raw.add_doorbell_cam);
        }

        setupScan();
    }

    private void setupScan() {

    }

    private void doNext() {
        // Passes the raw model plus IPC_500_CAM's type for models that pass the check, and
        // IPC_300_CAM's type for every other model.
        if (YRXIPCHelper.INSTANCE.isIpc500CamOr500A(mDeviceType)) {
            DoorbellJudgeSubActivity.toDoorbellJudgeSubActivity(this, mUUid, mSSID, mPsd, mDeviceType, mConnectMode, IpcType.IPC_500_CAM.getType());
        } else {
            DoorbellJudgeSubActivity.toDoorbellJudgeSubActivity(this, mUUid, mSSID, mPsd, mDeviceType, mConnectMode, IpcType.IPC_300_CAM.getType());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 修改（或添加）网关数据到本地缓存
     */
    private void initDeviceCache() {
        // 更新缓存
        GatewayParingCacheHelper.INSTANCE.updateGatewayScanCache(mUUid);
    }
}

/*
 * Shows the install guide after a device has been paired: instruction text, a user-manual link and
 * a guide video played from raw resources. Launch extras give the gateway id, device id, Wi-Fi
 * credentials, model and connect mode. The gateway's cached type and the bound sub-device from
 * GatewayParingCacheHelper decide which text, video and manual are used. resetView applies those
 * choices and runs again on a new intent. isPlaying ties the play tap, the player callbacks and
 * the start and stop lifecycle together, so the thumbnail overlay is hidden only while the video
 * runs.
 */
package com.braderix.yrxipc.paring.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.logger.YRLog;
import com.mivizo.quickui.button.FButton;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.YRXIPCManager;
import com.braderix.yrxipc.helper.YRXIPCHelper;
import com.braderix.yrxipc.paring.util.BitmapUtil;
import com.braderix.yrxipc.paring.util.GatewayParingCacheHelper;
import com.braderix.yrxipc.paring.util.nooieplay.DorbevoVideoView;
import com.braderix.yrxipc.paring.util.nooieplay.listener.PlayerCallback;

import java.util.List;
import java.util.Map;

public class DoorbellInstallActivity extends ThemeBaseActivity implements PlayerCallback {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvStep1)
    TextView tvStep1;

    @BindView(R.id.tvUserManual)
    TextView tvUserManual;

    @BindView(R.id.btnDone)
    FButton btnDone;

    @BindView(R.id.btnAddOther)
    FButton btnAddOther;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.bdvVideo)
    DorbevoVideoView bdvVideo;

    @BindView(R.id.flPlay)
    FrameLayout flPlay;

    @BindView(R.id.ivThumbnail)
    ImageView ivThumbnail;

    @BindView(R.id.container)
    LinearLayout container;

    private int mVideoSource;

    private String mDeviceType;

    private String mDeviceId;

    private String mPUid;

    private String mSSID;

    private String mPsd;

    private String mConnectMode;

    private boolean mHubV2; // ipc500 hub 支持二代

    /**
     * When this is null, the doorbell video and the doorbell manual are used.
     */
    private BindDevice mBindDevice;

    /**
     * Set on the play tap and cleared on completion; onPrepared, onStart and onStop act only while
     * it is true.
     */
    private boolean isPlaying = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yrxipc_activity_doorbell_install);
        ButterKnife.bind(this);
        initData();
        initView();
        initUserManual();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the extras are re-read here; mHubV2 and mBindDevice keep the values computed in
        // onCreate.
        initParamValue();
        resetView();
    }

    private void initData() {
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        initParamValue();
        // The hub flag depends on the cached type of the gateway named by mPUid, so initParamValue
        // must run first.
        mHubV2 = YRXIPCHelper.INSTANCE.isIpc500Hub(GatewayParingCacheHelper.INSTANCE.getDeviceType(mPUid));
        YRLog.INSTANCE.debug("","-->> debug mHubV2 "+mHubV2);
        mBindDevice = GatewayParingCacheHelper.INSTANCE.getSubBindDevice(mPUid, mDeviceId);
    }

    private void initParamValue() {
        mPUid = getCurrentIntent().getStringExtra("INTENT_KEY_PARAM_2");
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mSSID = getCurrentIntent().getStringExtra("INTENT_KEY_SSID");
        mPsd = getCurrentIntent().getStringExtra("INTENT_KEY_PSD");
        mDeviceType = getCurrentIntent().getStringExtra("IPC_MODEL");
        mConnectMode = getCurrentIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");
    }

    private void initUserManual() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String manual = getString(R.string.user_manual);
        // The manual name is inserted into the sentence, then found again so the spans can be
        // placed over its first occurrence.
        String format = String.format(getString(R.string.bell_install_info2), manual);
        spannableString.append(format);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvUserManual.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Bound devices for which isIpc500CamOr500A is true get the cam-pro manual; any
                // other or missing bound device gets the doorbell manual.
                if(mBindDevice!= null
                        && YRXIPCHelper.INSTANCE.isIpc500CamOr500A(mBindDevice.getType())){
                    WebViewActivity.toWebViewActivity(
                            DoorbellInstallActivity.this,
                            "file:///android_asset/manual/app-user-manual-cam-pro.html",
                            getResources().getString(R.string.help_dorbevo_cam_pro));
                }else{
                    WebViewActivity.toWebViewActivity(
                            DoorbellInstallActivity.this,
                            "file:///android_asset/manual/app-user-manual-doorbell.html",
                            getResources().getString(R.string.help_dorbevo_cam_doorbell));
                }

            }
        }, format.indexOf(manual), format.indexOf(manual) + manual.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserManual.setText(spannableString);
        // The colour span covers the same range as the click span, and setting the text again
        // shows the updated builder.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), format.indexOf(manual), format.indexOf(manual) + manual.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserManual.setText(spannableString);
    }

    private void initView() {
        tvTitle.setText(R.string.installation);
        // The minimum height is the screen height less 60 dp and the status bar, but never below
        // 1573 px. For example, a 2400 px screen with 60 dp at 180 px and a 72 px status bar gives
        // 2148, which is above 1573.
        int minHeight = DisplayUtil.screenHeight - DisplayUtil.dpToPx(YRXIPCManager.INSTANCE.getApplication(), 60.0F) - DisplayUtil.getStatusBarHeight(YRXIPCManager.INSTANCE.getApplication());
        container.setMinimumHeight(Math.max(1573, minHeight));
        resetView();
    }

    private void resetView() {
        // Only hubs that pass isIpc500Hub can offer add-other and the cam-pro video.
        if (mHubV2) {
            List<Map<String, Object>> list = GatewayParingCacheHelper.INSTANCE.getDeviceChild(mPUid);
            int addOtherVisible = View.GONE;
            // Add-other shows only while the gateway has fewer than four children: three children
            // give VISIBLE, four give GONE, and a null list also gives GONE.
            if (list != null && list.size() < 4) {
                addOtherVisible = View.VISIBLE;
            }
            btnAddOther.setVisibility(addOtherVisible);
            if(mBindDevice!= null
                    && YRXIPCHelper.INSTANCE.isIpc500CamOr500A(mBindDevice.getType())){
                tvStep1.setText(R.string.super_cam_install_info);
                mVideoSource = R.raw.cam_pro_video;
            }else{
                tvStep1.setText(R.string.super_cam_install_info);
                mVideoSource = R.raw.video;
            }

        } else {
            tvStep1.setText(R.string.bell_install_info);
            btnAddOther.setVisibility(View.GONE);
            mVideoSource = R.raw.video;
        }
        btnDone.setText(R.string.device_installed_confirm);
        bdvVideo.setSimplePlayerCallback(this);
        // The thumbnail comes from the chosen video; when none can be made, the default preview
        // image is used.
        Drawable thumbDraw = BitmapUtil.getThumbnail(this, mVideoSource);
        if(thumbDraw == null){
            thumbDraw = getResources().getDrawable(R.drawable.default_preview);
        }
        ivThumbnail.setImageDrawable(thumbDraw);
    }

    public static void toDoorbellInstallActivity(Context context, String deviceId, String pUid, String ssid, String psd, String type, String connectMode) {
        Intent intent = new Intent(context, DoorbellInstallActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_PARAM_2", pUid);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("INTENT_KEY_PSD", psd);
        intent.putExtra("IPC_MODEL", type);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODE", connectMode);
        context.startActivity(intent);
    }

    @OnClick({R.id.ivLeft, R.id.ivPlay, R.id.flPlay, R.id.btnDone, R.id.btnAddOther})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnDone) {
            YRXIPCHelper.INSTANCE.openHomePage();
        } else if (id == R.id.ivPlay || id == R.id.flPlay) {
            // isPlaying is set before the source is loaded, so onPrepared starts playback once the
            // player is ready.
            isPlaying = true;
            flPlay.setVisibility(View.GONE);
            AssetFileDescriptor assetFileDescriptor = getResources().openRawResourceFd(mVideoSource);
            bdvVideo.startPlayVideo(assetFileDescriptor);
        } else if (id == R.id.btnAddOther) {
            // Passes the same gateway, Wi-Fi, model and mode values on, so another sub-device is
            // added under this gateway.
            SubDeviceAddSelectActivity.toSubDeviceAddSelectActivity(this, mPUid, mSSID, mPsd, mDeviceType, mConnectMode, false, true);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (isPlaying) {
            bdvVideo.startPlay();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion shows the play overlay again, so the video can be replayed.
        isPlaying = false;
        flPlay.setVisibility(View.VISIBLE);
        if (null != bdvVideo) {
            bdvVideo.onplayCompletion();
        }
    }

    /**
     * The remaining player callbacks are left empty; only onPrepared and onCompletion drive
     * playback here.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onError(MediaPlayer mp, int what, int extra) {
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Playback resumes only if the video was running when the screen stopped.
        if (isPlaying && bdvVideo != null) {
            flPlay.setVisibility(View.GONE);
            bdvVideo.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The overlay shows while the screen is hidden, and onStart hides it again when playback
        // resumes.
        if (isPlaying && bdvVideo != null) {
            flPlay.setVisibility(View.VISIBLE);
            bdvVideo.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != bdvVideo) {
            bdvVideo.onDestroy();
        }
    }
}

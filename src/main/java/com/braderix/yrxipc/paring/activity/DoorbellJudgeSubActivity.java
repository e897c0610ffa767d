package com.braderix.yrxipc.paring.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.utils.DataFormatUtil;
import com.mivizo.quickui.utils.DialogUtils;
import com.mivizo.quickui.utils.ToastUtil;
import com.dylanc.longan.TextViewKt;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.braderix.YRCXSDK;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.YRXIPCManager;
import com.braderix.yripc.bean.IpcType;
import com.braderix.yrxhome.helper.OnClickConfirmButtonListener;
import com.braderix.yrxipc.helper.YRXIPCDialogHelper;
import com.braderix.yrxipc.helper.YRXIPCHelper;
import com.braderix.yrxipc.paring.adapter.MediaAddAdapter;
import com.braderix.yrxipc.paring.bean.DorbevoFeedbackOption;
import com.braderix.yrxipc.paring.bean.eventbus.DoorbellIEvent;
import com.braderix.yrxipc.paring.constant.YRParingConstant;
import com.braderix.yrxipc.paring.fragment.NotTurnWhiteDialogFragment;
import com.braderix.yrxipc.paring.presenter.DoorbellJudgeSubPresenterImpl;
import com.braderix.yrxipc.paring.presenter.IDoorbellJudgeSubPresenter;
import com.braderix.yrxipc.paring.util.FileUtils;
import com.braderix.yrxipc.paring.util.GatewayParingCacheHelper;
import com.braderix.yrxipc.paring.util.Util;
import com.braderix.yrxipc.paring.util.YRDialogHelper;
import com.braderix.yrxipc.paring.view.IDoorbellJugdeSubView;
import com.braderix.yrxipc.paring.widget.ScanDoorbellJugdeAnimView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class DoorbellJudgeSubActivity extends ThemeBaseActivity implements IDoorbellJugdeSubView {

    /**
     * Created in initData and replaced in onNewIntent; null until initData succeeds, which is why
     * most callers check it first.
     */
    private IDoorbellJudgeSubPresenter mPresenter;
    @BindView(R.id.scanDeviceContainer)
    LinearLayout scanDeviceContainer;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvGifInfo)
    TextView tvGifInfo;
    @BindView(R.id.tv_step1)
    TextView tvStep1;
    @BindView(R.id.tv_step2)
    TextView tvStep2;
    /**
     * Not bound by ButterKnife; initScan builds a new instance for each setup and adds it to
     * scanDeviceContainer in code.
     */
    ScanDoorbellJugdeAnimView mBaseScanAnimView;
    private AlertDialog mCheckDialog;
    private AlertDialog mFeedbackDialog;
    private AlertDialog mToastDialog;
    /**
     * Written just before the camera is launched and read back in onActivityResult for
     * REQ_CODE_CAMERA, because the capture result carries no path.
     */
    private String mCameraPath;//set:拍照地址
    private static final int REQ_CODE_CAMERA = 1;
    /**
     * Both gallery codes fall into the same branch of onActivityResult.
     */
    private static final int REQ_CODE_GALLERY = 2;
    private static final int REQ_CODE_GALLERY_AFTER_KITKAT = 3;

    /**
     * Maps a local image path to the server path its upload returned. getUploadPictureParam joins
     * the values into the feedback request. Cleared each time the feedback dialog is opened.
     */
    private Map<String, String> mUploadPictureMap;

    private String mUUid;
    private String mSSID;
    private String mPsd;
    private String mDeviceType;
    private String mConnectMode;
    private String mSubDeviceType;
    /**
     * True only when the sub type equals IPC_500_CAM or IPC_500A, ignoring case; it selects the
     * camera wording, scan animation type 1 and the GatewayNameActivity route.
     */
    private boolean mAddSupperCam;

    /**
     * -1 means no feedback type has been chosen; doFeedbackSend refuses to continue while it holds
     * that value.
     */
    private int mFeedbackTypeId = -1;
    /**
     * Sent unchanged as the product id of every feedback post.
     */
    private int mFeedbackProductId = 1;

    /**
     * Local paths currently shown in the feedback dialog, used to skip duplicates and to toggle
     * the dialog's top add button; 6 is only an initial capacity.
     */
    private List<String> mPictures = new ArrayList<>(6);
    private NotTurnWhiteDialogFragment mNotTurnWhiteDialogFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yrxipc_activity_doorbell_judge_sub);
        // Registered before anything else so onDoorbellEvent can receive events; onDestroy
        // unregisters even when initData has already finished the activity.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);

        // On false, finish() has already been called, so view setup is skipped.
        if (!initData()) {
            return;
        }
        initView();
    }

    private boolean initData() {
        // With no launch intent there are no parameters to read, so the activity closes and
        // onCreate skips initView.
        if (getCurrentIntent() == null) {
            finish();
            return false;
        }
        mUploadPictureMap = new HashMap<>(16);
        mUploadPictureMap.clear();
        initParamValue();
        mPresenter = new DoorbellJudgeSubPresenterImpl(this);
        return true;
    }

    private void initParamValue() {
        mSSID = getCurrentIntent().getStringExtra("INTENT_KEY_SSID");
        mPsd = getCurrentIntent().getStringExtra("INTENT_KEY_PSD");
        mUUid = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        mDeviceType = getCurrentIntent().getStringExtra("IPC_MODEL");
        mConnectMode = getCurrentIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");
        mSubDeviceType = getCurrentIntent().getStringExtra("INTENT_KEY_PARAM_1");
        // equalsIgnoreCase is called on the constant, so a null mSubDeviceType gives false instead
        // of throwing.
        mAddSupperCam = IpcType.IPC_500_CAM.getType().equalsIgnoreCase(mSubDeviceType) ||
                        IpcType.IPC_500A.getType().equalsIgnoreCase(mSubDeviceType);
    }

    private void initView() {
        int height = DisplayUtil.screenHeight;
        int minH = DisplayUtil.screenHeight - DisplayUtil.dpToPx(YRXIPCManager.INSTANCE.getApplication(), 60f) - DisplayUtil.getStatusBarHeight(YRXIPCManager.INSTANCE.getApplication());
        // Minimum height is the larger of 1573 px and the screen minus 60 dp and the status bar.
        // Example: screen 2340 px, 60 dp = 180 px at density 3, status bar 72 px, gives minH 2088
        // and height 2088; on a 1600 px screen the same values give 1348, so 1573 is used.
        height = Math.max(1573, minH);
        container.setMinimumHeight(height);
        TextViewKt.addUnderline((TextView) findViewById(R.id.btnWhite));
        updateUI();
        // Animation type 1 is used for the two camera sub types and 0 for doorbells.
        initScan(mAddSupperCam ? 1 : 0);

    }

    private void initScan(int type) {
        // A previous view has its scan closed and its listener cleared before it is replaced, so
        // it cannot keep restarting the presenter's countdown.
        if (mBaseScanAnimView == null) {
            mBaseScanAnimView = new ScanDoorbellJugdeAnimView(getApplicationContext(), type);
        } else {
            mBaseScanAnimView.closeScan();
            mBaseScanAnimView.setGatewayAnimationListener(null);
            mBaseScanAnimView = new ScanDoorbellJugdeAnimView(getApplicationContext(), type);
        }
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Type 1 has no top margin and type 0 has 30 dp; both keep a bottom margin of a tenth of
        // the screen height, for example 234 px on a 2340 px screen.
        if (type == 1) {
            params.setMargins(0, 0, 0, (int) (DisplayUtil.screenHeight * 0.1));
        } else {
            params.setMargins(0, DisplayUtil.dpToPx(this, 30f), 0, (int) (DisplayUtil.screenHeight * 0.1));
        }
        mBaseScanAnimView.setLayoutParams(params);
        tvGifInfo.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // Clearing first keeps exactly one animation view in the container across repeated setups.
        scanDeviceContainer.removeAllViews();
        scanDeviceContainer.addView(mBaseScanAnimView);
        mBaseScanAnimView.setGatewayAnimationListener(new ScanDoorbellJugdeAnimView.GatewayAnimationListener() {
            @Override
            public void onAnimationCompleted(int time) {
                if (mPresenter != null) {
                    // Stop then start restarts the countdown from its first step each time an
                    // animation cycle ends, instead of running two countdowns at once.
                    mPresenter.stopGifCountDown();
                    mPresenter.startGifCountDown();
                }
            }
        });
        // setupScan calls mPresenter without a null check, so initScan must run after the
        // presenter exists, as onCreate and onNewIntent both arrange.
        setupScan();
    }

    /**
     * Chooses camera or doorbell texts from mAddSupperCam; initScan sets tvGifInfo's visibility
     * again from the same flag.
     */
    private void updateUI() {
        if (mAddSupperCam) {
            tvTitle.setText(R.string.add_camera);
            tvInfo.setText(R.string.hub_judge_info);
            tvStep1.setText(R.string.hub_judge_info1);
            tvStep2.setText(R.string.hub_judge_info2);
            tvGifInfo.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(R.string.add_doorbell);
            tvInfo.setText(R.string.doorbell_jugde_info);
            tvStep1.setText(R.string.doorbell_jugde_info1);
            tvStep2.setText(R.string.doorbell_jugde_info2);
            tvGifInfo.setVisibility(View.GONE);
        }

    }

    private void doGetGatewayChildList() {
        if (mPresenter != null) {
            // The loading indicator stays up until notifyGetGatewayChildList hides it.
            showLoading();
            mPresenter.getGatewayChildList(mUserAccount, mUid, mUUid);
        }
    }

    private void doCheckChild() {
        if (mPresenter != null) {
            // CheckChildFinish or checkChildFailed hides this loading indicator.
            showLoading();
            mPresenter.deviceCheckChild(mUUid);
        }
    }

    private void doNext() {
        // Gateways whose cached type is special get their child list fetched and compared locally;
        // every other gateway asks the presenter to check the child directly.
        if (YRXIPCHelper.INSTANCE.isSpecialType(GatewayParingCacheHelper.INSTANCE.getDeviceType(mUUid))) {
            doGetGatewayChildList();
        } else {
            doCheckChild();
        }
    }

    @Override
    public void notifyGetGatewayChildList(final String status, List<? extends Map<String, ? extends Object>> mResultInfoList) {
        if (isDestroyed()) {
            return;
        }
        final List<? extends Map<String, ? extends Object>> InfoList = mResultInfoList;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // Any status other than SUCCESS, in any case, is shown to the user as raw toast
                // text.
                if (!"SUCCESS".equalsIgnoreCase(status)) {
                    ToastUtil.showToast(DoorbellJudgeSubActivity.this, status);
                    return;
                }
                // Compares the gateway's cached children with the fresh list; an empty result
                // means there is no candidate device and shows tip type 0.
                List<Map<String, Object>> defectList = GatewayParingCacheHelper.INSTANCE.receiveDefectList(
                        GatewayParingCacheHelper.INSTANCE.getDeviceChild(mUUid),
                        InfoList);
                if (defectList.isEmpty()) {
                    showConnectedTip(0);
                    return;
                }
                boolean findDoorbell = true;
                for (Map<String, Object> device : defectList) {
                    String type = DataFormatUtil.INSTANCE.parseParamAsString(device, "type");
                    // An entry qualifies only if it is non-empty, has a type and belongs to the
                    // same camera family as the requested sub type. Each qualifying entry, not
                    // just the first, is cached and starts the next screen.
                    if (!device.isEmpty() && !TextUtils.isEmpty(type) && compatibleDevice(device)) {
                        String UUID = DataFormatUtil.INSTANCE.parseParamAsString(device, "uuid");
                        GatewayParingCacheHelper.INSTANCE.addChild(mUUid, device);
                        mPresenter.stopGifCountDown();
                        // Cameras go to the naming screen and doorbells to the testing screen;
                        // both receive the child uuid, the gateway uuid and mode 2.
                        if (mAddSupperCam) {
                            GatewayNameActivity.toGatewayNameActivity(DoorbellJudgeSubActivity.this, UUID, mUUid, mSSID, mPsd, mDeviceType, mConnectMode, 2);
                        } else {
                            DoorbellTestingActivity.toDoorbellTestingActivity(DoorbellJudgeSubActivity.this, UUID, mUUid, mSSID, mPsd, mDeviceType, mConnectMode, 2);
                        }
                        findDoorbell = false;
                    }
                }
                // No entry qualified: the mismatch tip is shown and the first candidate is removed
                // from the gateway. Example: one candidate from the other family gives tip 1 and
                // removeSubDevice with its uuid.
                if (findDoorbell) {
                    //didn't find doorbell
                    showConnectedTip(1);
                    if (mPresenter != null) {
                        String uuid = DataFormatUtil.INSTANCE.parseParamAsString(defectList.get(0), "uuid");
                        mPresenter.removeSubDevice(uuid);
                    }
                }
            }
        });
    }

    /**
     * Compatible when both types are inside the 500-cam family or both are outside it. Example:
     * child in the family but requested sub type outside gives true versus false, so the child is
     * rejected.
     */
    private boolean compatibleDevice(Map<String, Object> child) {
        String type = DataFormatUtil.INSTANCE.parseParamAsString(child, "type");
        YRXIPCHelper helper = YRXIPCHelper.INSTANCE;
        return helper.isIpc500CamFamily(type) == helper.isIpc500CamFamily(mSubDeviceType);
    }

    @Override
    public void CheckChildFinish(final int type, final String result) {
        if (isDestroyed()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (type == 3) {
                    if (mNotTurnWhiteDialogFragment != null) {
                        mNotTurnWhiteDialogFragment.dismiss();
                    }
                    DoorbellTestingActivity.toDoorbellTestingActivity(DoorbellJudgeSubActivity.this, result, mUUid, mSSID, mPsd, mDeviceType, mConnectMode, 2);
                } else {
                    DorbevoLog.debug("-->> debug DoorbellJudgeSubActivity CheckChildFinish result.getType() " + type);
                    showConnectedTip(0);
                }
            }
        });
    }

    @Override
    public void checkChildFailed(String msg) {
        if (isDestroyed()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                ToastUtil.showToast(DoorbellJudgeSubActivity.this, R.string.dorbevo_fail);
            }
        });
    }

    @Override
    public void notifyFeedbackResult(String result) {
        if (isDestroyed()) {
            return;
        }
        if (result.equals("SUCCESS")) {
            if (mNotTurnWhiteDialogFragment != null) {
                // On success the fragment switches to its success view before the toast dialog
                // appears.
                mNotTurnWhiteDialogFragment.gotoFeedbackSuccessView();
            }
            showToast(getString(R.string.feedback_send_success));
        } else {
            showToast(result);
        }
    }

    private void setupScan() {
        // Stopping first ensures at most one countdown runs once the scan loop restarts.
        mPresenter.stopGifCountDown();
        mBaseScanAnimView.startScanLoop();
        // Same test as mAddSupperCam: only the two camera sub types get the step countdown that
        // drives tvGifInfo.
        if (IpcType.IPC_500_CAM.getType().equalsIgnoreCase(mSubDeviceType) ||
            IpcType.IPC_500A.getType().equalsIgnoreCase(mSubDeviceType)) {
            if (mPresenter != null) {
                mPresenter.startGifCountDown();
            }
        }
    }

    @Override
    public void notifyGif(final int step) {
        if (isDestroyed()) {
            return;
        }
        if (step == DoorbellJudgeSubPresenterImpl.COUNT_FIRST) {
            tvGifInfo.setText(R.string.scan_cam_pro_judge_info_one);
        } else if (step == DoorbellJudgeSubPresenterImpl.COUNT_TWO) {
            tvGifInfo.setText(R.string.scan_cam_pro_judge_info_two);
        } else if (step == DoorbellJudgeSubPresenterImpl.COUNT_THREE) {
            tvGifInfo.setText(R.string.scan_cam_pro_judge_info_three);
        }
    }


    private void showConnectedTip(int tipType) {
        // Camera wording here depends on mDeviceType, the IPC_MODEL extra, and not on
        // mAddSupperCam.
        showCheckDialog(YRXIPCHelper.INSTANCE.isIpc500CamOr500A(mDeviceType), tipType);
    }

    /**
     * Tip type 0 selects the check tip and any other value the compatibility or error tip, each in
     * a camera or doorbell variant. Cancel opens the home page; try again finishes back to the
     * previous screen.
     */
    private void showCheckDialog(boolean isSuperCam, int tipType) {
        String title, tip;
        title = getString(R.string.connection_error);
        if (tipType == 0) {
            tip = getString(isSuperCam ? R.string.super_cam_check_sub_error_tip : R.string.doorbell_check_sub_tip);
        } else {
            tip = getString(isSuperCam ? R.string.super_cam_check_sub_compatible_tip : R.string.doorbell_check_sub_error_tip);
        }
        // The previous dialog is dismissed first so only one check dialog is showing at a time.
        hideCheckDialog();
        mCheckDialog = YRXIPCDialogHelper.INSTANCE.showConfirmDialogWithResources(this, title, tip,
                R.string.dorbevo_cancel, R.string.add_camera_try_again, new OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                        YRXIPCHelper.INSTANCE.openHomePage();
                    }

                    @Override
                    public void onClickRight() {
                        finish();
                    }
                });
    }

    /**
     * Nulling the field after dismissing makes repeated calls, including those from onDestroy, do
     * nothing.
     */
    private void hideCheckDialog() {
        if (mCheckDialog != null) {
            mCheckDialog.dismiss();
            mCheckDialog = null;
        }
    }

    private void hideFeedbackDialog() {
        if (mFeedbackDialog != null) {
            mFeedbackDialog.dismiss();
            mFeedbackDialog = null;
        }
    }

    private void hideToastDialog() {
        if (mToastDialog != null) {
            mToastDialog.dismiss();
            mToastDialog = null;
        }
    }


    /**
     * Builds the launch intent; every key here is read back in initParamValue, so the two must
     * change together.
     */
    public static void toDoorbellJudgeSubActivity(Context context, String uuid, String ssid, String psd, String type, String mBellConnectMode, String subType) {
        Intent intent = new Intent(context, DoorbellJudgeSubActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", uuid);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("INTENT_KEY_PSD", psd);
        intent.putExtra("IPC_MODEL", type);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODE", mBellConnectMode);
        intent.putExtra("INTENT_KEY_PARAM_1", subType);
        context.startActivity(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            initParamValue();
            if (mPresenter != null) {
                mPresenter.stopGifCountDown();
            }
            mPresenter = new DoorbellJudgeSubPresenterImpl(this);
            updateUI();
            initScan(mAddSupperCam ? 1 : 0);
        }

    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed so no window outlives the activity, and the countdown and scan are
        // stopped so no further callbacks arrive.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        hideCheckDialog();
        hideFeedbackDialog();
        hideToastDialog();
        if (mPresenter != null) {
            mPresenter.stopGifCountDown();
        }
        if (mBaseScanAnimView != null) {
            mBaseScanAnimView.closeScan();
        }
    }

    @OnClick({R.id.ivLeft, R.id.btnNext, R.id.btnWhite})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnNext) {
            doNext();
        } else if (id == R.id.btnWhite) {
            showNotTurnWhiteDialog();
        }
    }

    private void showNotTurnWhiteDialog() {
        // Uploads from an earlier dialog session are dropped, so only pictures uploaded in this
        // session are sent.
        if (mUploadPictureMap != null)
            mUploadPictureMap.clear();
        mNotTurnWhiteDialogFragment = new NotTurnWhiteDialogFragment();
        Bundle args = new Bundle();
        YRCXSDK.INSTANCE.getWebsocketUrl();
        // The fragment receives the sub type under the IPC_MODEL key.
        args.putString("IPC_MODEL", mSubDeviceType);
        mNotTurnWhiteDialogFragment.setArguments(args);
        mNotTurnWhiteDialogFragment.show(getSupportFragmentManager(), "not_turn_white");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoorbellEvent(DoorbellIEvent doorbellIEvent) {
        if (doorbellIEvent != null && doorbellIEvent.getEventType() == 0) {
            // The email entered there returns through onActivityResult under
            // REQUEST_CODE_CUSTOM_NAME.
            CustomNameActivity.launch(this, YRParingConstant.REQUEST_CODE_CUSTOM_NAME,
                    YRParingConstant.DORBEVO_CUSTOM_NAME_FEEDBACK, getString(R.string.feedback_contact_info),
                    IpcType.IPC_300_CAM.getType(), doorbellIEvent.getEmail(), null);
        } else if (doorbellIEvent != null && doorbellIEvent.getEventType() == 1) {
            clickToAddPhoto();
        } else if (doorbellIEvent != null && doorbellIEvent.getEventType() == 2) {
            deletePhotoAndVideo(doorbellIEvent.getImgPath());
        } else if (doorbellIEvent != null && doorbellIEvent.getEventType() == 3) {
            doFeedbackSend(doorbellIEvent);
        } else if (doorbellIEvent != null && doorbellIEvent.getEventType() == 4) {
            DoorbellScanSuccessActivity.toDoorbellScanSuccessActivity(this, mUUid, mSSID, mPsd, mDeviceType, mConnectMode, true);
        } else if (doorbellIEvent != null && doorbellIEvent.getEventType() == 5) {
            InputWiFiPsdActivity.toInputWiFiPsdActivity(this, IpcType.IPC_300_CAM.getType(), "");
            // The Wi-Fi input screen is started first, then the back stack is popped to the
            // scan-success screen and this activity closes.
            finishScanSuccess();
            finish();
        } else if (doorbellIEvent != null && doorbellIEvent.getEventType() == 6) {
            InputWiFiPsdActivity.toInputWiFiPsdActivity(this, IpcType.IPC_300_CAM.getType(), "");
            finishScanSuccess();
            finish();
        } else if (doorbellIEvent != null && doorbellIEvent.getEventType() == 7) {
            GatewayAddActivity.toGatewayAddActivity(this, mDeviceType);
        }
    }

    @Override
    public void onLoadFeedbackInfoSuccess(DorbevoFeedbackOption option) {

    }

    @Override
    public void onLoadFeedbackInfoFailed(String msg) {
        if (isDestroyed()) {
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(this, msg);
        }
    }

    @Override
    public void notifyUploadPictureResult(String status, String imgPath, String netPath) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if ("SUCCESS".equalsIgnoreCase(status)) {
            // The local path is added to the dialog and mapped to its server path for the later
            // feedback post.
            addPhotoAndVideo(imgPath);
            mUploadPictureMap.put(imgPath, netPath);
        } else {
            ToastUtil.showToast(this, R.string.feedback_upload_image_fail);
        }
    }

    private void clickToAddPhoto() {
        //check permissions
        if (!EasyPermissions.hasPermissions(YRXIPCManager.INSTANCE.getApplication(), YRParingConstant.INSTANCE.getPermissionsForGroupStorage())) {
            requestPermission(YRParingConstant.INSTANCE.getPermissionsForGroupStorage());
            return;
        }
        DialogUtils.showConfirmWithSubMsgDialog(this,
                R.string.feedback_add_photo_title,
                R.string.feedback_add_photo_content,
                R.string.album,
                R.string.add_media_by_camera,
                mSelectPhotoListener);
    }

    /**
     * Left opens the system document picker for a single local image; right captures a new photo
     * with the camera.
     */
    private DialogUtils.OnClickConfirmButtonListener mSelectPhotoListener = new DialogUtils.OnClickConfirmButtonListener() {
        @Override
        public void onClickLeft() {
            Intent photoPickerIntent = new Intent();
            photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
            photoPickerIntent.setType("image/*");
            photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            photoPickerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            photoPickerIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            startActivityForResult(photoPickerIntent, REQ_CODE_GALLERY_AFTER_KITKAT);
        }

        @Override
        public void onClickRight() {
            Application application = YRXIPCManager.INSTANCE.getApplication();
            YRParingConstant constant = YRParingConstant.INSTANCE;
            // Camera permission is checked separately, only when the camera option is chosen.
            if (!EasyPermissions.hasPermissions(application, constant.getPERM_GROUP_CAMERA())) {
                requestPermission(YRParingConstant.INSTANCE.getPERM_GROUP_CAMERA());
                return;
            }
            String currentTime = DateTimeUtil.getCurrentTimeString();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file is named from the current time string plus .JPG inside the account's cache
            // directory; its path is kept because the camera writes to EXTRA_OUTPUT and returns no
            // path.
            File f = new File(FileUtils.getCacheDir(YRXIPCManager.INSTANCE.getApplication(), mUserAccount), currentTime+".JPG");
            mCameraPath = f.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, convertUriByPath(mCameraPath));
            startActivityForResult(intent, REQ_CODE_CAMERA);
        }
    };

    /**
     * Rejects non-picture paths, adds each path only once, and hides the dialog's top add button
     * as soon as one picture is listed; nothing is added while no dialog fragment exists.
     */
    private void addPhotoAndVideo(String path) {
        DorbevoLog.debug("-->> debug DoorbellJudgeSubActivity addPhotoAndVideo isPicture=" + isPictureFile(path));
        if (!isPictureFile(path)) {
            ToastUtil.showToast(this, R.string.feedback_picture_type_error);
            return;
        }
        if (!TextUtils.isEmpty(path) && !mPictures.contains(path) && mNotTurnWhiteDialogFragment != null) {
            MediaAddAdapter.MediaInfo mediaInfo = MediaAddAdapter.buildMediaInfo();
            mediaInfo.setPath(path);
            mNotTurnWhiteDialogFragment.setMediaAdapterData(mediaInfo);
            mPictures.add(path);
        }
        if (mPictures.size() > 0 && mNotTurnWhiteDialogFragment != null &&
            mNotTurnWhiteDialogFragment.getIvPhotoAndVideoTopAddVisible() == View.VISIBLE) {
            mNotTurnWhiteDialogFragment.setIvPhotoAndVideoTopAddVisible(View.GONE);
        }
    }


    /**
     * Removes the path from both the list and the upload map, then shows the top add button again
     * once the list is empty.
     */
    private void deletePhotoAndVideo(String path) {
        if (!TextUtils.isEmpty(path) && mPictures.contains(path)) {
            mPictures.remove(path);
        }
        if (!TextUtils.isEmpty(path) && mNotTurnWhiteDialogFragment != null && mUploadPictureMap.containsKey(path)) {
            mUploadPictureMap.remove(path);
        }

        if (mPictures.size() == 0 && mNotTurnWhiteDialogFragment.getIvPhotoAndVideoTopAddVisible() == View.GONE) {
            mNotTurnWhiteDialogFragment.setIvPhotoAndVideoTopAddVisible(View.VISIBLE);
        }
    }

    /**
     * Checks run in order: email present, email format, feedback type chosen. The type id is
     * stored before the checks, so the later post uses it.
     */
    private void doFeedbackSend(DoorbellIEvent event) {
        String email = event.getEmail();
        mFeedbackTypeId = event.getFeedbackTypeId();
        String feedbackMsg = event.getFeedbackMsg();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(this, R.string.feedback_input_contact_info);
            return;
        }
        if (!YRXIPCHelper.INSTANCE.isValidEmail(email)) {
            ToastUtil.showToast(this, R.string.feedback_tip_email);
            return;
        }
        if (mFeedbackTypeId == -1) {
            ToastUtil.showToast(this, R.string.feedback_type_and_product_error);
            return;
        }
        showFeedbackDialog(email, feedbackMsg);
    }

    private void showFeedbackDialog(String email, String feedbackMsg) {
        hideFeedbackDialog();
        // The left button only closes the dialog; the right one posts feedback with the joined
        // server paths, and the loading indicator stays up until a result arrives.
        mFeedbackDialog = DialogUtils.showConfirmDialog(this,
                R.string.feedback_confirm_feedback,
                new DialogUtils.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        showLoading();
                        mPresenter.postFeedback(mFeedbackTypeId, mFeedbackProductId, email, feedbackMsg, getUploadPictureParam(mUploadPictureMap));
                    }
                });
    }
    /**
     * 获取上传到意见反馈服务器的图片参数
     */
    private String getUploadPictureParam(Map<String, String> mUploadPictureMap) {
        StringBuilder uploadPictureParamSb = new StringBuilder();
        try {
            Set<Map.Entry<String, String>> uploadPictureSet = mUploadPictureMap.entrySet();
            Iterator<Map.Entry<String, String>> uploadPictureIterator = uploadPictureSet.iterator();

            while (uploadPictureIterator.hasNext()) {
                Map.Entry<String, String> pictureEntry = uploadPictureIterator.next();
                if (pictureEntry == null || TextUtils.isEmpty(pictureEntry.getValue())) {
                    continue;
                }
                uploadPictureParamSb.append(pictureEntry.getValue());
                // A comma is appended only when another entry follows, so a single picture yields
                // no separator.
                if (uploadPictureIterator.hasNext()) {
                    uploadPictureParamSb.append(",");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DorbevoLog.debug("-->> debug DoorbellJudgeSubActivity getUploadPictureParam uploadPictureParamSb=" + uploadPictureParamSb.toString());
        return uploadPictureParamSb.toString();
    }


    private void finishScanSuccess() {
        YRXIPCHelper.INSTANCE.popToView(DoorbellScanSuccessActivity.class.getName());
    }

    private void showToast(String msg){
        showToastDialog(msg);
    }


    /**
     * Bound to the looper of the thread that creates the activity; toastRunnable closes the toast
     * dialog after its delay unless the activity is gone.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    private Runnable toastRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDestroyed()) {
                return;
            }
            hideToastDialog();
        }
    };
    private void showToastDialog(String msg) {
        // Cancelling the pending close first means each new toast gets a full two seconds.
        mHandler.removeCallbacks(toastRunnable);
        mHandler.postDelayed(toastRunnable, 2000);
        hideToastDialog();

        // The status bar takes the toast colour while it shows and is set back to the theme colour
        // in onDismiss.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.dorbevo_toast_bg)
                .init();
        mToastDialog = YRDialogHelper.INSTANCE.showToast(this, msg, new YRDialogHelper.OnShowDismissListener() {
            @Override
            public void onDismiss() {
                ImmersionBar.with(DoorbellJudgeSubActivity.this)
                        .statusBarDarkFont(false)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.yrxipc_theme_background)
                        .init();
            }

            @Override
            public void onShow() {
                hideLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_CAMERA:
                    upLoadPicture(mCameraPath);
                    break;
                case REQ_CODE_GALLERY:
                case REQ_CODE_GALLERY_AFTER_KITKAT:
                    if (data != null && mPresenter != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File f = new File(FileUtils.getCacheDir(YRXIPCManager.INSTANCE.getApplication(), mUserAccount), System.currentTimeMillis()+".JPG");
                            mPresenter.copyFileToPrivateStorage(data.getData(), f.getAbsolutePath());
                        } else {
                            String path = FileUtils.getFilePathByUri(this, data.getData());
                            upLoadPicture(path);
                        }
                    }
                    break;
                case YRParingConstant.REQUEST_CODE_CUSTOM_NAME:
                    String email = "";
                    if (data != null) {
                        // The email comes back from the naming screen under INTENT_KEY_NICK_NAME
                        // and is forwarded only if it passes the email check.
                        email = data.getStringExtra("INTENT_KEY_NICK_NAME");
                    }
                    if (!TextUtils.isEmpty(email) && YRXIPCHelper.INSTANCE.isValidEmail(email)) {
                        if (mNotTurnWhiteDialogFragment != null) {
                            mNotTurnWhiteDialogFragment.setEmail(email);
                        }
                    }
                    break;
            }
        }
    }
    @Override
    public void onCopyFileToPrivateStorage(String status, String path) {
        if (isDestroyed()) {
            return;
        }
        // A failed copy is dropped without any message.
        if ("SUCCESS".equalsIgnoreCase(status)) {
            upLoadPicture(path);
        }
    }

    /**
     * Non-picture paths are rejected at once; otherwise the upload starts after 500 ms, and
     * destruction is checked again because the activity may close during the wait.
     */
    private void upLoadPicture(String path) {
        DorbevoLog.debug("-->> debug DoorbellJudgeSubActivity upLoadPicture isPicture=" + isPictureFile(path));
        if (!isPictureFile(path)) {
            ToastUtil.showToast(this, R.string.feedback_picture_type_error);
            return;
        }
        if (!TextUtils.isEmpty(path) && mPresenter != null) {
            Util.delayTask(500, new Util.OnDelayTaskFinishListener() {
                @Override
                public void onFinish() {
                    if (isDestroyed()) {
                        return;
                    }
                    showLoading();
                    mPresenter.upLoadPicture(mUid, mUserAccount, path);
                }
            });
        }
    }


    /**
     * Matches by substring anywhere in the path, in all-lowercase or all-uppercase only. Example:
     * "IMG_1.JPG" matches "JPG", while "a.Jpg" matches none of the six forms.
     */
    private boolean isPictureFile(String path) {
        String[] typeArr = new String[]{"jpg", "jpeg", "png"};
        boolean isPictureFile = false;
        int count = typeArr.length;
        for (int i = 0; i < count; i++) {
            if (!TextUtils.isEmpty(path)
                && (path.contains(typeArr[i]) || path.contains(typeArr[i].toUpperCase()))) {
                isPictureFile = true;
                break;
            }
        }
        return isPictureFile;
    }

    /**
     * From Android 7 on, a content Uri is made through FileProvider with the authority package
     * name plus ".fileProvider", which must match the provider declared in the manifest; older
     * versions use a file Uri. A missing file is only logged, and any exception gives null.
     */
    private Uri convertUriByPath(String path) {
        Uri uri;
        try{
            DorbevoLog.debug("-->> debug DoorbellJudgeSubActivity test change portrait 6 path=" + path);
            File tmpfile = new File(path);
            if (!tmpfile.exists()) {
                DorbevoLog.debug("-->> debug DoorbellJudgeSubActivity test change portrait 7 tmpfile not exist");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileProvider", tmpfile);
                DorbevoLog.debug("-->> debug DoorbellJudgeSubActivity test change portrait 8 uri=" + (uri != null ? uri.getPath() : ""));
            } else {
                uri = Uri.fromFile(tmpfile);
                DorbevoLog.debug("-->> debug DoorbellJudgeSubActivity test change portrait 9 uri=" + (uri != null ? uri.getPath() : ""));
            }
            return uri;
        }catch (Exception e){
            DorbevoLog.printStackTrace(e);
        }
        return null;
    }
}

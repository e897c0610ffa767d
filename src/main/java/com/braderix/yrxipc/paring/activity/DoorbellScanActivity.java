/*
 * Drives the doorbell pairing screen. onCreate reads the Wi-Fi credentials, model and connect mode
 * from the intent, then starts the presenter's countdown, requests a Wi-Fi network and passes an
 * AP config to the presenter. Presenter callbacks carry the rest of the flow. A pair result stores
 * the uuid and starts device scanning and chime-info polling. A scan or chime success leads
 * through onLoadRecentBindDeviceSuccess(true) to a chime status that selects the success or error
 * view. Timer expiry without success, or a device bound elsewhere, shows the failure state and
 * later opens the result screen when the cache holds devices of this model.
 */
package com.braderix.yrxipc.paring.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.utils.MD5Util;
import com.dylanc.loadingstateview.LoadingStateView;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice;
import com.dorbevo.sdk.api.network.base.bean.entity.DeviceBindStatusResult;
import com.dorbevo.sdk.device.bean.APNetCfg;
import com.dorbevo.sdk.device.bean.APPairStatus;
import com.braderix.YRCXSDK;
import com.braderix.yrxipc.R;
import com.braderix.yripc.bean.IpcType;
import com.braderix.yrxipc.helper.YRXIPCHelper;
import com.braderix.yrxipc.paring.cache.AddedState;
import com.braderix.yrxipc.paring.cache.DevInfoEntityCache;
import com.braderix.yrxipc.paring.cache.DeviceInfoEntity;
import com.braderix.yrxipc.paring.cache.DorbevoScanDeviceCache;
import com.braderix.yrxipc.paring.cache.OnlineType;
import com.braderix.yrxipc.paring.presenter.DoorbellScanPresenterImpl;
import com.braderix.yrxipc.paring.presenter.IDoorbellScanPresenter;
import com.braderix.yrxipc.paring.util.GatewayParingCacheHelper;
import com.braderix.yrxipc.paring.util.Util;
import com.braderix.yrxipc.paring.util.WifiTools;
import com.braderix.yrxipc.paring.view.IDoorbellScanView;
import com.braderix.yrxipc.paring.widget.DoorbellConnectingViewDelegate;
import com.braderix.yrxipc.paring.widget.DoorbellErrorViewDelegate;

import java.util.ArrayList;
import java.util.List;

// 門鈴連网
public class DoorbellScanActivity extends ThemeBaseActivity implements IDoorbellScanView {

    public String TAG = DoorbellScanActivity.class.getSimpleName();
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.ivConnectSuccess)
    ImageView ivConnectSuccess;
    @BindView(R.id.ivConnectFail)
    ImageView ivConnectFail;
    @BindView(R.id.btnSolve)
    Button btnSolve;
    @BindView(R.id.tvHelp)
    TextView tvHelp;
    @BindView(R.id.pbParing)
    ProgressBar pbParing;

    /**
     * Created in initData; its callbacks arrive through the IDoorbellScanView methods below.
     */
    private IDoorbellScanPresenter mScanDevPresenter;
    private String mSSID;
    private String mPsd;
    /**
     * Device id set by the pair callbacks, then used for device scanning, chime queries, hub
     * removal and the naming screen.
     */
    private String mUuid;
    /**
     * Compared with "BELL_CONNECT_WIRELESS" to choose the Wi-Fi flag in tryStartCanApDevice and
     * the target screen in gotoScanSolveProblem.
     */
    private String mConnectMode;
    /**
     * True when YRXIPCHelper reports the model as an Ipc500 type; in that case a chime type that
     * isSpecialType rejects counts as a pairing error.
     */
    private boolean mAddSuperCam = false;
    /**
     * Set by a scan or chime success; onTimerFinish passes it on to choose between the chime-info
     * path and the failure path.
     */
    private boolean mIsParingSuccess = false;
    /**
     * Guards checkUpdateCamera so the update broadcast goes out only once, until onDestroy resets
     * it.
     */
    private boolean mIsSendConnected = false;
    /**
     * Set when a failure path completes; until then onKeyDown swallows the back key.
     */
    private boolean mIsFinishPare = false;

    private LoadingStateView loadingStateView;
    private IpcType mDeviceType;
    /**
     * Kept so that onDestroy can unregister the Wi-Fi request and clear the process network
     * binding.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yrxipc_activity_doorbell_scan);
        ButterKnife.bind(this);

        // initData must run first because initView's setup reads mDeviceType, mConnectMode and the
        // presenter.
        initData();
        initView();
    }

    private void initData() {
        if (null == getCurrentIntent()) {
            finish();
        } else {
            mSSID = getCurrentIntent().getStringExtra("INTENT_KEY_SSID");
            mPsd = getCurrentIntent().getStringExtra("INTENT_KEY_PSD");
            mDeviceType = IpcType.getIpcType(getCurrentIntent().getStringExtra("IPC_MODEL"));
            mConnectMode = getCurrentIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");
            mScanDevPresenter = new DoorbellScanPresenterImpl(this);

            // Each pairing attempt starts with empty scan and gateway-pairing caches.
            clearCache();
        }
    }

    private void clearCache() {
        DorbevoScanDeviceCache.getInstance().clear();
        GatewayParingCacheHelper.INSTANCE.clearAll();
    }

    private void initView() {
        ivLeft.setVisibility(View.INVISIBLE);
        ivRight.setVisibility(View.INVISIBLE);
        ivRight.setImageResource(R.drawable.close_gray);
        tvTitle.setText(R.string.add_camera_paring);

        // The loading view is built before startScan so that showLoadingView has a target, and the
        // scan is started last, after every view is prepared.
        setupLoadingStateView();
        setupClickableTv();
        setupScanPager();
        setupScan();
        startScan();
    }

    private void setupLoadingStateView() {
        try {
            // If construction throws, the exception is only printed and the field stays null; each
            // later use of loadingStateView checks for null.
            loadingStateView = new LoadingStateView(findViewById(R.id.content_view));
            loadingStateView.register(
                    new DoorbellConnectingViewDelegate(),
                    new DoorbellErrorViewDelegate(this, mDeviceType.getType())
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupScan() {
        // The result icons, the solve button and the help text start hidden.
        ivConnectSuccess.setVisibility(View.GONE);
        ivConnectFail.setVisibility(View.GONE);
        btnSolve.setVisibility(View.GONE);
        tvHelp.setVisibility(View.GONE);
    }

    private void startScan() {
        // The countdown feeds the progress bar through onUpdateTimer and ends in onTimerFinish.
        mScanDevPresenter.startCountDown();
        tryStartCanApDevice();
        if (null != loadingStateView) {
            loadingStateView.showLoadingView();
        }

    }

    private void setupClickableTv() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String helpText = getString(R.string.bell_install_help);
        builder.append(helpText);
        // The span covers the whole help text, so a tap anywhere on it opens the help screen for
        // the current connect mode.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DoorbellScanHelpActivity.toDoorebellScanHelpActivity(DoorbellScanActivity.this, mConnectMode);
            }
        }, 0, helpText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHelp.setText(builder);

        // The color span is added after the first setText, so the second setText is the one that
        // shows both spans; LinkMovementMethod is needed for the clickable span to receive
        // touches.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), 0, helpText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHelp.setMovementMethod(LinkMovementMethod.getInstance());
        tvHelp.setText(builder);
    }

    private void setupScanPager() {
        mAddSuperCam = YRXIPCHelper.INSTANCE.isIpc500Type(mDeviceType.getType());
    }

    /**
     * Shows the failure state: the error view and title, the back arrow visible, the close icon
     * hidden, and the camera-update broadcast if it has not been sent yet.
     */
    private void showParingFailView() {
        if (null != loadingStateView) {
            loadingStateView.showErrorView();
        }

        hideViewPager();
        tvTitle.setText(R.string.add_baseStation_failed_title);
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.INVISIBLE);
        checkUpdateCamera();
    }

    /**
     * Fills the bar to 100 and shows the success icon; doParingSuccess moves on to the naming
     * screen after a delay.
     */
    private void showParingSuccessView() {
        hideViewPager();
        if (null != loadingStateView) {
            loadingStateView.showContentView();
        }

        tvTitle.setText(R.string.connected);
        tvInfo.setText(R.string.doorbell_connect_success_info);
        pbParing.setProgress(100);
        ivConnectSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the uuid, credentials, model and connect mode to the naming screen, then closes this
     * one.
     */
    private void gotoNameActivity() {
        if (isDestroyed()) return;
        DorbevoLog.debug("-->> debug DoorbellScanActivity gotoNameActivity");
        GatewayNameActivity.toGatewayNameActivity(this, mUuid, null, mSSID, mPsd, mDeviceType.getType(), mConnectMode, 1);
        finish();
    }

    private void gotoScanSolveProblem() {
        // "BELL_CONNECT_WIRELESS" opens DoorBellWireActivity and any other mode opens
        // GatewayAddActivity, both for the same model.
        if (mConnectMode.equals("BELL_CONNECT_WIRELESS")) {
            DoorBellWireActivity.toDoorBellWireActivity(this, mDeviceType.getType());
        } else {
            GatewayAddActivity.toGatewayAddActivity(this, mDeviceType.getType());
        }
        finish();
    }

    public void showParingErrorView() {
        // Shows the error title, the doorbell-style fail icon and a button labelled for adding
        // another device.
        hideViewPager();

        tvTitle.setText(R.string.connection_error);
        ivRight.setVisibility(View.VISIBLE);
        tvInfo.setText(mAddSuperCam ? R.string.add_camera_super_cam_connected_error : R.string.add_camera_super_cam_connected_error);
        ivConnectSuccess.setVisibility(View.GONE);
        ivConnectFail.setVisibility(View.VISIBLE);

        // doorbell style
        ivConnectFail.setImageResource(R.drawable.doorbell_connect_error);
        btnSolve.setVisibility(View.VISIBLE);
        btnSolve.setText(R.string.add_another_device);
    }

    private void hideViewPager() {
        pbParing.setVisibility(View.GONE);
    }

    /**
     * Stops the countdown, AP scan, device scan and chime polling together. It is reached from
     * timer expiry, scan success, other-account binding and onDestroy.
     */
    private void stopScanForPlan() {
        if (null != mScanDevPresenter) {
            mScanDevPresenter.stopCountDown();
            mScanDevPresenter.stopScanApDevice();
            mScanDevPresenter.stopScanDevice();
            mScanDevPresenter.stopGetChimeInfo();
        }
    }

    @Override
    public void onUpdateTimer(int second) {
        if (isDestroyed()) return;
        // The tick value is used directly as the progress amount; a success later sets the bar to
        // 100.
        pbParing.setProgress(second);
    }

    @Override
    public void onTimerFinish() {
        if (isDestroyed()) return;
        DorbevoLog.error("-->> debug onTimerFinish mIsParingSuccess " + mIsParingSuccess);
        stopScanForPlan();
        // Reuses the dispatcher: true asks for chime info once more, and false takes the failure
        // path.
        onLoadRecentBindDeviceSuccess(mIsParingSuccess);

    }

    @Override
    public void onAPPairResult(int code, int type, String uuid) {
        if (isDestroyed()) return;
        DorbevoLog.debug("-->> debug DoorbellScanActivity APPair uuid " + uuid);
        mUuid = uuid;

        // Unregisters the WifiTools network callback before switching from AP scanning to device
        // scanning and chime polling by uuid.
        WifiTools.getInstance().unregisterNetworkCallback();

        mScanDevPresenter.stopScanApDevice();
        mScanDevPresenter.startScanDevice(mUuid);
        mScanDevPresenter.startGetChimeInfo(mUuid);
    }

    @Override
    public void onQueryAPPairStatus(String result, APPairStatus status, String uuid) {
        if (isDestroyed()) return;
        DorbevoLog.debug("-->> debug onQueryAPPairStatus result " + result + "  uuid " + uuid);
        // Only a SUCCESS result, in any letter case, restarts device scanning and chime polling
        // with the returned uuid; other results are ignored.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            mUuid = uuid;
            mScanDevPresenter.stopScanDevice();
            mScanDevPresenter.startScanDevice(mUuid);
            mScanDevPresenter.startGetChimeInfo(mUuid);
        }
    }

    @Override
    public void onLoadRecentBindDeviceSuccess(boolean isLoad) {
        if (isDestroyed()) return;
        if (isLoad) {
            mScanDevPresenter.getChimeInfo(mUuid);
        } else {
            mIsFinishPare = true;
            showParingFailView();
            hideViewPager();
            gotoScanResultActivity();
        }
    }

    @Override
    public void notifyGetChimeSuccess(BindDevice device) {
        // The chime was found while polling, so scanning and polling stop and the chime info is
        // requested through the dispatcher.
        if (isDestroyed()) return;
        mIsParingSuccess = true;
        mScanDevPresenter.stopScanDevice();
        mScanDevPresenter.stopGetChimeInfo();
        onLoadRecentBindDeviceSuccess(true);
    }

    /**
     * Does nothing; the outcome is left to the other callbacks or to the timer.
     */
    @Override
    public void notifyGetChimeFail(String msg) {
    }

    @Override
    public void notifyGetChimeStatus(String status, BindDevice device) {
        if (isDestroyed()) return;
        // Example: an Ipc500-type model sets mAddSuperCam to true, and a chime type that
        // isSpecialType rejects gives an error and removes the hub. A non-SUCCESS status, a null
        // device or an empty type still counts as success.
        if ("SUCCESS".equalsIgnoreCase(status) && null != device && !TextUtils.isEmpty(device.getType())) {
            boolean isHubV2 = YRXIPCHelper.INSTANCE.isSpecialType(device.getType());
            DorbevoLog.debug("-->> debug notifyGetChimeStatus  mAddSuperCam " + mAddSuperCam + " isHubV2 " + isHubV2);

            if (mAddSuperCam && !isHubV2) {
                doParingError();
            } else {
                doParingSuccess();
            }
        } else {
            doParingSuccess();
        }
    }

    @Override
    public void onScanDeviceSuccess() {
        // The scan found the device, so every job stops and chime info is requested.
        if (isDestroyed()) return;
        DorbevoLog.error("-->> debug onScanDeviceSuccess ");
        mIsParingSuccess = true;
        stopScanForPlan();
        onLoadRecentBindDeviceSuccess(true);
    }

    @Override
    public void onScanDeviceFailed(String msg) {
        // Only logs; the scan failure does not end the attempt here.
        DorbevoLog.debug("-->> debug onScanDeviceFailed  msg " + msg);
    }

    @Override
    public void onScanDeviceByOther(DeviceBindStatusResult result) {
        if (isDestroyed()) return;
        mIsParingSuccess = false;
        stopScanForPlan();
        // sava to cache
        if (null != result) {
            BindDevice device = new BindDevice();
            device.setUuid(MD5Util.MD5Hash(Long.toString(System.currentTimeMillis())));
            device.setType(result.getData().getProduct_model());
            device.setAccount(result.getData().getAccount());
            device.setOnline(1);
            List<BindDevice> devices = new ArrayList<>();
            devices.add(device);

            saveToDeviceCache(devices);
        }

        onLoadRecentBindDeviceSuccess(false);
    }

    private void saveToDeviceCache(List<BindDevice> devices) {
        // Skips null devices and devices without an account or type. An online value of 1 maps to
        // ONLINE and any other value to OFFLINE. Each stored entry is marked OTHER_ADDED.
        for (BindDevice device : CollectionUtil.safeList(devices)) {
            if (null != device && !TextUtils.isEmpty(device.getAccount()) && !TextUtils.isEmpty(device.getType())) {
                DeviceInfoEntity infoEntity = new DeviceInfoEntity();
                infoEntity.setDeviceId(device.getUuid());
                infoEntity.setModel(device.getType());
                infoEntity.setOwnerAccount(device.getAccount());
                infoEntity.setOnlineType(device.getOnline() == 1 ? OnlineType.ONLINE : OnlineType.OFFLINE);

                infoEntity.setAddedState(AddedState.OTHER_ADDED);
                DevInfoEntityCache.getInstance().updateDevInfo(infoEntity);
            }
        }
    }

    private void doParingSuccess() {
        showParingSuccessView();
        // The 1500 ms delay keeps the success view visible before the naming screen opens; the
        // destroyed check stops navigation from a closed activity.
        Util.delayTask(1500, new Util.OnDelayTaskFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) return;
                gotoNameActivity();
            }
        });
    }

    /**
     * Asks the presenter to remove the hub by uuid, marks pairing as finished so that back works,
     * and shows failure. Unlike the other failure path, it does not open the result screen.
     */
    private void doParingError() {
        if (null != mScanDevPresenter) {
            mScanDevPresenter.removeHub(mUuid);
        }

        mIsFinishPare = true;
        showParingFailView();
    }

    private void toResultActivity() {
        if (isDestroyed()) return;
        DorbevoLog.debug("-->> debug DoorbellScanActivity toResultActivity");
        // Looks up the cache by model. An empty list shows the error state and stays on this
        // screen; otherwise the result screen opens and this one closes.
        List<DeviceInfoEntity> list = DevInfoEntityCache.getInstance().getDeviceInfoEntityListByType(mDeviceType.getType());
        if (CollectionUtil.isEmpty(list)) {
            if (null != loadingStateView) {
                loadingStateView.showErrorView();
            }
        } else {
            DoorbellScanResultActivity.toDoorbellScanResultActivity(this, mDeviceType.getType(), mConnectMode);
            finish();
        }
    }

    private void gotoScanResultActivity() {
        // Waits one second before the cache lookup in toResultActivity.
        Util.delayTask(1000, new Util.OnDelayTaskFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) return;
                toResultActivity();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false, and is so ignored, until mIsFinishPare is set; this keeps back from
        // leaving a pairing attempt that is still running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsFinishPare) {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 保持屏幕亮度
        keepScreenLongLight();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();

        // 清除屏幕常亮设置
        clearKeepScreenLongLight();
    }

    @Override
    public void onDestroy() {
        // Tears down the presenter, stops its jobs, releases the Wi-Fi request, sends the update
        // broadcast if it was not sent, and then resets the sent flag.
        super.onDestroy();
        if (null != mScanDevPresenter) {
            mScanDevPresenter.destroy();
        }
        stopScanForPlan();
        if (null != mNetworkCallback) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.unregisterNetworkCallback(mNetworkCallback);
            // Passing null restores default routing after onAvailable bound the process to the
            // Wi-Fi network.
            connectivityManager.bindProcessToNetwork(null);
            mNetworkCallback = null;
        }
        DorbevoLog.debug("-->> debug onDestroy checkUpdateCamera ");
        checkUpdateCamera();
        mIsSendConnected = false;
    }

    @OnClick({R.id.ivLeft,
            R.id.ivRight,
            R.id.btnSolve,
            R.id.tvHelp})
    public void onViewClicked(View view) {
        // ivLeft closes the screen, ivRight opens the home page, btnSolve opens the screen for the
        // connect mode, and the help text opens the help screen; the last two also close this
        // screen.
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            YRXIPCHelper.INSTANCE.openHomePage();
        } else if (id == R.id.btnSolve) {
            gotoScanSolveProblem();
            finish();
        } else if (id == R.id.tvHelp) {
            DoorbellScanHelpActivity.toDoorebellScanHelpActivity(this, mConnectMode);
            finish();
        }
    }

    private void checkUpdateCamera() {
        DorbevoLog.debug("-->> debug checkUpdateCamera mIsSendConnected " + mIsSendConnected);
        if (!mIsSendConnected) {
            sendUpdateCameraBroadcast();
            mIsSendConnected = true;
        }
    }

    private void sendUpdateCameraBroadcast() {
        // Sent through LocalBroadcastManager, so only receivers registered inside this app process
        // get it.
        Intent intent = new Intent("BROADCAST.KEY.UPDATE.CAMERA");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The extra keys used here must match the keys read in initData.
     */
    public static void toDoorbellScanActivity(Context context, String ssid, String psd, String type, String connectMode) {
        Intent intent = new Intent(context, DoorbellScanActivity.class);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("INTENT_KEY_PSD", psd);
        intent.putExtra("IPC_MODEL", type);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODE", connectMode);
        context.startActivity(intent);
    }

    /**
     * Requests a Wi-Fi transport network and binds the whole process to it once it is available,
     * so the process's sockets use that network. Losing the network clears the binding.
     */
    private void tryStartCanApDevice() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                DorbevoLog.print(TAG, "-->> debug onAvailable: network" + network);

                boolean bindSuccess = connectivityManager.bindProcessToNetwork(network);
                DorbevoLog.d(TAG, String.format("-->> debug bindProcessToNetwork %s", bindSuccess ? "success" : "failed"));
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                connectivityManager.bindProcessToNetwork(null);
            }
        };
        connectivityManager.requestNetwork(builder.build(), mNetworkCallback);

        APNetCfg apConfig = new APNetCfg();
        apConfig.ssid = mSSID;
        apConfig.psd = mPsd;
        apConfig.uid = mUid;
        apConfig.region = YRCXSDK.INSTANCE.getAccessKey();
        // The string ".00" is appended to whatever CountryUtil.getCurrentTimeZone() returns, so "8" becomes "8.00".
        apConfig.zone = CountryUtil.getCurrentTimeZone() + ".00";

        // In wireless connect mode, the presenter is told to treat the AP scan as Wi-Fi.
        boolean isWifi = mConnectMode.equals("BELL_CONNECT_WIRELESS");
        // The password is masked in the log output.
        DorbevoLog.debug("-->> debug uid " + mUid + " ssid " + mSSID + " psd *** isWifi " + isWifi);

        if (null != mScanDevPresenter) {
            mScanDevPresenter.startScanApDevice(apConfig, isWifi);
        }
    }
}

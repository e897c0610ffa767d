/*
 * Guides the user through joining the device's own access-point Wi-Fi before the scan step. On
 * creation the activity reads the pairing extras, runs a location check that closes it on a false
 * result, and listens for Wi-Fi connection broadcasts. Each resume waits 500 ms, asks the
 * presenter whether Wi-Fi is connected, then asks for the SSID. Both the presenter callback and
 * the broadcast receiver end in onGetSSID, which acts only after the Done button has sent the user
 * to Wi-Fi settings. Handing off to the scan screen sets mSendConnected, so onDestroy sends no
 * update-camera broadcast.
 */
package com.braderix.yrxipc.paring.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.mivizo.quickui.utils.ToastUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.braderix.yrxipc.R;
import com.braderix.yripc.bean.IpcType;
import com.braderix.yrxipc.helper.CommonUtil;
import com.braderix.yrxipc.paring.presenter.DoorbellApPresenterImpl;
import com.braderix.yrxipc.paring.presenter.IDoorbellApPresenter;
import com.braderix.yrxipc.paring.util.LocationChecker;
import com.braderix.yrxipc.paring.view.IDoorbellApView;

public class DoorbellAPActivity extends ThemeBaseActivity implements IDoorbellApView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    private String mSSID;

    private String mPsd;

    private String mApSSid;

    private IpcType mDeviceType;

    private IDoorbellApPresenter mPresenter;

    /**
     * Set once control passes to the scan screen; while true, checkUpdateCamera in onDestroy sends
     * no broadcast.
     */
    private boolean mSendConnected = false;

    /**
     * True after Done opened Wi-Fi settings; onGetSSID reacts only while it is set, and clears it
     * when the joined network lacks the device prefix.
     */
    private boolean mHadConnectAPWifi;

    /**
     * Comes from the launch extra and defaults to true; when false, a missing Wi-Fi connection
     * shows no dialog.
     */
    private boolean mCheckWifi;

    private String mConnectMode;

    /**
     * Static, so one handler is shared by all instances; onDestroy removes this instance's
     * startRunnable from it.
     */
    private static final Handler mHandler = new Handler(Looper.myLooper());

    private final LocationChecker locationChecker = LocationChecker.registerForCheckedResult(
            this,
            result -> {
                // A false result from the location check closes the screen; a true one lets it
                // stay, and the null is just the callback's return value.
                if (!result) {
                    finish();
                }
                return null;
            });

    private WifiReceiver wifiReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yrxipc_activity_doorbell_ap);
        ButterKnife.bind(this);
        initData();
        initView();
        locationChecker.check();

        //监听网络状态变化
        IntentFilter networkIntent = new IntentFilter();
        // 2.设置 BroadcastReceiver 所想要筛选的网络状态变化行为集合：网络连接发生变化
        networkIntent.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiReceiver = new WifiReceiver();
        // RECEIVER_NOT_EXPORTED exists only from API 33, so only those releases register with the
        // flag that keeps other apps from sending to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(wifiReceiver,networkIntent, Context.RECEIVER_NOT_EXPORTED);
        }else {
            registerReceiver(wifiReceiver,networkIntent);
        }
    }

    /**
     * Feeds connection events into onGetSSID, so joining the device network is noticed even
     * without a resume.
     */
    public class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)){
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Only a fully connected state passes; disconnecting or connecting states are
                // ignored.
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                    String wifiSSID = wifiInfo.getSSID();
                    if (wifiSSID != null && !TextUtils.isEmpty(wifiSSID)) {
                        onGetSSID("SUCCESS",wifiSSID);
                    }
                }
            }
        }
    }

    private void initData() {
        // Without an intent the presenter is never created, which is why checkApSsid tests it for
        // null.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mSSID = getCurrentIntent().getStringExtra("INTENT_KEY_SSID");
        mPsd = getCurrentIntent().getStringExtra("INTENT_KEY_PSD");
        mCheckWifi = getCurrentIntent().getBooleanExtra("INTENT_KEY_WIFI_INFO", true);
        mDeviceType = IpcType.getIpcType(getCurrentIntent().getStringExtra("IPC_MODEL"));
        mConnectMode = getCurrentIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODEL");
        mPresenter = new DoorbellApPresenterImpl(this);
    }

    private void initView() {
        // Wireless connect mode shows the tip and the failed-to-find title; any other or missing
        // mode hides the tip.
        if (mConnectMode != null && mConnectMode.equals("BELL_CONNECT_WIRELESS")) {
            tvTip.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.scan_wifi_failed_to_find_device_title);
        } else {
            tvTip.setVisibility(View.GONE);
            tvTitle.setText(R.string.add_baseStation_connect);
        }
    }

    private AlertDialog mConnectWifiDialog = null;
    /**
     * Posted 200 ms after onGetSSID sees the device network; the isDestroyed check covers a post
     * that runs after the screen has closed.
     */
    private Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDestroyed()) return;
            DoorbellScanActivity.toDoorbellScanActivity(
                    DoorbellAPActivity.this,
                    mSSID,
                    mPsd,
                    mDeviceType.getType(),
                    mConnectMode);
            finish();
        }
    };

    private void showConnectWifiDialog() {
        // Dismisses any earlier dialog first, so repeated resumes without Wi-Fi never stack
        // dialogs.
        hideConnectWifiDialog();
        mConnectWifiDialog = DialogNewStyleUtil.showConfirmDialog(DoorbellAPActivity.this, getString(R.string.not_connect),
                getString(R.string.not_connect_ipc_wifi_tip), R.string.connect, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {
                        // Returning from the settings screen resumes this activity, and onResume
                        // repeats the Wi-Fi check.
                        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 53);
                    }
                });
    }

    private AlertDialog mTipWifiDialog = null;

    /**
     * Shows no dialog: it marks the hand-off and goes straight to the scan screen, which is used
     * when Done was tapped and no SSID came back.
     */
    private void showTipWifiDialog() {
        hideTipWifiDialog();
        mSendConnected = true;
        DoorbellScanActivity.toDoorbellScanActivity(
                DoorbellAPActivity.this,
                mSSID,
                mPsd,
                mDeviceType.getType(),
                mConnectMode);
        finish();
    }

    private void hideConnectWifiDialog() {
        if (mConnectWifiDialog != null) {
            mConnectWifiDialog.dismiss();
            mConnectWifiDialog = null;
        }
    }

    private void hideTipWifiDialog() {
        if (mTipWifiDialog != null) {
            mTipWifiDialog.dismiss();
            mTipWifiDialog = null;
        }
    }

    private void gotoSetting() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS ));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns, including after Wi-Fi settings, so the connection is
        // checked again.
        resumeData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideTipWifiDialog();
        hideConnectWifiDialog();
        // Sends the update-camera broadcast only if no hand-off to the scan screen happened.
        checkUpdateCamera();
        mSendConnected = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(startRunnable);
        }
        // Pairs with the registration in onCreate, which registers the receiver once per instance.
        unregisterReceiver(wifiReceiver);
    }

    public static void toDoorbellAPActivity(Context context, String ssid, String psd,
                                            String ipcModel, String connectMode) {
        toDoorbellAPActivity(context, ssid, psd, ipcModel, connectMode, true);
    }

    /**
     * The extra keys written here must match those read in initData; the shorter overload passes
     * true for checkWifi.
     */
    public static void toDoorbellAPActivity(Context context, String ssid, String psd,
                                            String ipcModel, String connectMode, boolean checkWifi) {
        Intent intent = new Intent(context, DoorbellAPActivity.class);
        intent.putExtra("INTENT_KEY_PSD", psd);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("IPC_MODEL", ipcModel);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODEL", connectMode);
        intent.putExtra("INTENT_KEY_WIFI_INFO", checkWifi);
        context.startActivity(intent);
    }

    @OnClick({R.id.btnDone, R.id.ivLeft})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnDone) {
            // Further taps do nothing until onGetSSID clears the flag after seeing a network that
            // is not the device's.
            if (mHadConnectAPWifi) return;
            gotoSetting();
            mHadConnectAPWifi = true;
        }
    }

    private void checkApSsid() {
        if (mPresenter != null) {
            mPresenter.isConnectWifi();
        }
    }

    @Override
    public void onIsWifiConnected(boolean yes) {
        // The callback may arrive after the screen was destroyed, so it is dropped then.
        if (isDestroyed()) return;
        if (!yes) {
            if (mCheckWifi) showConnectWifiDialog();
        } else {
            if (mPresenter != null) {
                mPresenter.getSSID();
            }
        }
    }

    @Override
    public void onGetSSID(String errorMsg, String ssid) {
        DorbevoLog.debug("-->> debug onGetSSID  error " + errorMsg + " ssid " + ssid);
        if (isDestroyed()) return;
        // All three branches need Done to have been tapped first. With a home network such as
        // "HomeNet" joined, the lowercase SSID lacks the device prefix, so the flag resets and a
        // toast shows. With an empty SSID the scan screen opens at once. With the device network
        // joined it opens 200 ms later.
        if (!TextUtils.isEmpty(ssid) && !ssid.toLowerCase().contains("dorbevo-") && mHadConnectAPWifi) {
            mHadConnectAPWifi = false;
            ToastUtil.showToast(DoorbellAPActivity.this, getString(R.string.connection_to_wifi_find_no_ap));
        } else if (mHadConnectAPWifi && TextUtils.isEmpty(ssid)) {
            showTipWifiDialog();
        } else if (mHadConnectAPWifi) {
            mSendConnected = true;
            // Removing first keeps a single pending start even when both the receiver and the
            // presenter report the device network.
            mHandler.removeCallbacks(startRunnable);
            mHandler.postDelayed(startRunnable, 200);
        }
    }


    public void resumeData() {
        // Waits 500 ms, then checks the connection unless the screen was destroyed in the
        // meantime.
        CommonUtil.runAfterDelay(500, new CommonUtil.OnDelayTimeFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) return;
                checkApSsid();
            }
        });
    }

    private void checkUpdateCamera() {
        // The guard makes the broadcast go out at most once per screen instance.
        if (!mSendConnected) {
            sendUpdateCameraBroadcast();
            mSendConnected = true;
        }
    }

    private void sendUpdateCameraBroadcast() {
        Intent intent = new Intent("BROADCAST.KEY.UPDATE.CAMERA");
        // Sent through LocalBroadcastManager, so only receivers inside this app process get it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}

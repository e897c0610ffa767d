/*
 * Drives the add-device screen, which pairs a fixed grid of device categories with a live
 * Bluetooth LE scan of nearby devices. Each onResume, Bluetooth state change or successful enable
 * request reruns checkBeforeScanningBluetooth, which picks one of the view states by permission,
 * location (below Android 12) and Bluetooth state, then starts or stops the shared
 * TuYaBlueToothScanHelper scan. The helper calls back through AddTuYaBleListener; refreshBlueScan
 * copies its device list into the horizontal adapter, and showTypeViewAfterDeviceScanning switches
 * between the found and not-found layouts. Dialogs for missing permission, location or Bluetooth
 * are opened only from the cslBlueTooth click and are dismissed in onDestroy.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.button.FButton;
import com.dylanc.viewbinding.base.SimpleListAdapter;
import com.dorbevo.common.hardware.bluetooth.BluetoothHelper;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.scan.adapter.AddTuyaDevice;
import com.dorbevo.home.tuya.scan.adapter.AddTuyaDeviceAdapter;
import com.dorbevo.home.tuya.scan.adapter.TuYaBluetoothScanAdapter;
import com.dorbevo.home.tuya.scan.bean.DeviceBleInfoBean;
import com.dorbevo.home.tuya.scan.bluetooth.AddTuYaBleListener;
import com.dorbevo.home.tuya.scan.bluetooth.BlueToothSmartConfigNetProcessor;
import com.dorbevo.home.tuya.scan.bluetooth.TuYaBlueToothScanHelper;
import com.dorbevo.home.tuya.scan.constant.YRTuyaScanConstant;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.R2;
import com.braderix.yrxtuya.YRXTuyaManager;
import com.mivizo.quickui.utils.DialogNewStyleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>
 *  涂鸦设备添加页面
 */
public class TuYaDeviceAddSelectActivity extends BaseBluetoothActivity implements AddTuYaBleListener {

    /**
     * VIEW_TYPE_BLUE and VIEW_TYPE_LOCATION render the same layout in showTypeView; they differ
     * only in which check selected them.
     */
    private static final int VIEW_TYPE_BLUE = 0;
    private static final int VIEW_TYPE_LOCATION = 1;
    //蓝牙扫描
    private static final int VIEW_TYPE_BLUE_SCAN = 2;
    //蓝牙扫描 有扫描到设备的
    private static final int VIEW_TYPE_BLUE_SCAN_HAVE_DEVICE = 3;
    //蓝牙扫描 没有扫描到设备
    private static final int VIEW_TYPE_BLUE_SCAN_NO_DEVICE = 4;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_bluetooth)
    RecyclerView recycler_bluetooth;
    @BindView(R.id.ivSearchLoading)
    ImageView ivSearchLoading;
    /**
     * Replaced by setBtnSignInAnimator on every show or hide of the spinner, so this always points
     * at the newest animator.
     */
    private ObjectAnimator mSearchLoadingAnimator = null;
    /**
     * Holds either the enable-Bluetooth dialog or the turn-on-location dialog; both show methods
     * store here, so hiding either one dismisses whichever is open.
     */
    private AlertDialog mBlueToothDialog;
    /**
     * Holds the permission dialog from showPermDeniedDialog, for both the Bluetooth (Android 12+)
     * and the location variant.
     */
    private AlertDialog mRequestLocationPermDialog = null;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTopInfo)
    TextView tvTopInfo;
    @BindView(R.id.tvTopInfoScan)
    TextView tvTopInfoScan;

    @BindView(R.id.btnTryAgain)
    FButton btnTryAgain;


    //系统蓝牙是否开启
    @BindView(R.id.cslBlueTooth)
    ConstraintLayout cslBlueTooth;

    /**
     * Checked by noPermissions below Android 12; showPermDeniedDialog requests
     * YRTuyaScanConstant's group instead of this array.
     */
    public static final String PERM_GROUP_LOCATION[] = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Copy of the helper's scan results that is handed to the scan adapter; rebuilt from scratch
     * on each refreshBlueScan.
     */
    private List<DeviceBleInfoBean> mBlueScanList = new ArrayList<>();
    private TuYaBluetoothScanAdapter mTuYaBlueToothScanAdapter;

    /**
     * Starts this screen with no extras; the calling activity stays on the back stack.
     */
    public static void toTuYaDeviceAddSelectActivity(Activity activity) {
        Intent intent = new Intent(activity, TuYaDeviceAddSelectActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        // Layout must be set before ButterKnife.bind, otherwise the bound views are not found and
        // initView fails.
        setContentView(R.layout.activity_tuya_device_add_select);
        ButterKnife.bind(this);
        initView();
        initBle();
        // Registers this activity as the singleton helper's listener, so scan callbacks may arrive
        // at any time after creation, including after destruction, which is why the callbacks
        // check isDestroyed.
        TuYaBlueToothScanHelper.getInstance().setAddTuYaBleListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a permission or setting granted in another screen
        // takes effect without user action.
        checkBeforeScanningBluetooth();
    }

    private void initView() {
        tvTitle.setText(com.braderix.yrxtuya.R.string.add_device);
        initDeviceSelect();
        initTuYaBlueToothScanDevice();
        setupScanInfoTv();
    }

    /**
     * Fills the category grid with five fixed entries; each entry's type string is what
     * clickAddDeviceItem dispatches on.
     */
    private void initDeviceSelect() {
        AddTuyaDeviceAdapter adapter = new AddTuyaDeviceAdapter();
        recyclerView.setAdapter(adapter);

        List<AddTuyaDevice> list = new ArrayList<>();
        list.add(new AddTuyaDevice(com.braderix.yrxtuya.R.drawable.ty_plug, R.string.dorbevo_plug, "add_device"));
        list.add(new AddTuyaDevice(com.braderix.yrxtuya.R.drawable.ty_power_strip, R.string.dorbevo_strip, "add_power_strip"));
        list.add(new AddTuyaDevice(com.braderix.yrxtuya.R.drawable.ty_lamp, R.string.dorbevo_light, "add_lamp"));
        list.add(new AddTuyaDevice(com.braderix.yrxtuya.R.drawable.ty_pet, R.string.key_petfeeder_dorbevo_pet_feeder, "add_pet_feeder"));
        list.add(new AddTuyaDevice(R.drawable.dorbevo_home_air_purifier_net, R.string.pairingmodeproduct_airpurifier, "add_air_purifier"));

        adapter.submitList(list);
        adapter.doOnItemClick(new SimpleListAdapter.OnItemClickListener<AddTuyaDevice>() {
            @Override
            public void onItemClick(AddTuyaDevice addTuyaDevice, int position) {
                // A click reaches clickAddDeviceItem only when the adapter supplies an item; the
                // position is ignored.
                if (addTuyaDevice != null) {
                    clickAddDeviceItem(addTuyaDevice.getType());
                }
            }
        });
    }

    /* 初始化蓝牙扫描适配器 **/
    private void initTuYaBlueToothScanDevice() {
        // Horizontal list of scanned devices; it stays hidden until showTypeView selects
        // VIEW_TYPE_BLUE_SCAN_HAVE_DEVICE.
        mTuYaBlueToothScanAdapter = new TuYaBluetoothScanAdapter();
        recycler_bluetooth.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_bluetooth.setAdapter(mTuYaBlueToothScanAdapter);

        mTuYaBlueToothScanAdapter.setListener(new TuYaBluetoothScanAdapter.TuyaBluetoothDeviceListener() {
            @Override
            public void onItemClick(DeviceBleInfoBean deviceBleInfoBean) {
                // A scanned entry without a ScanDeviceBean cannot be configured, so the click is
                // dropped.
                if (deviceBleInfoBean != null && deviceBleInfoBean.getScanDeviceBean() != null) {
                    ScanDeviceBean scanDeviceBean = deviceBleInfoBean.getScanDeviceBean();
                    gotoInputWifiPage(scanDeviceBean);
                }
            }
        });
    }

    private void beginScanBlueToothDevice() {
        // Clears only the local copy; the adapter keeps its previous data until the next
        // refreshBlueScan calls setData.
        mBlueScanList.clear();
        TuYaBlueToothScanHelper.getInstance().startLeScan();
    }

    private void stopScanBlueToothDevice() {
        TuYaBlueToothScanHelper.getInstance().stopLeScan();
    }

    /**
     * Builds the scanning hint with the pairing-mode title as a tappable, theme-coloured link that
     * opens TuYaBlueToothParingModeActivity.
     */
    private void setupScanInfoTv() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String pairingModeTitle = getString(com.braderix.yrxtuya.R.string.pairing_mode_title);
        String info = String.format(getString(com.braderix.yrxtuya.R.string.nearby_device_searching_tip), pairingModeTitle);
        spannableString.append(info);

        // The span range comes from indexOf, so the formatted tip must contain the title text; if
        // it does not, indexOf returns -1 and setSpan throws. Example: a title of length 12 found
        // at index 20 covers 20 to 32.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                TuYaBlueToothParingModeActivity.launch(TuYaDeviceAddSelectActivity.this);
            }
        }, info.indexOf(pairingModeTitle), info.indexOf(pairingModeTitle) + pairingModeTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTopInfoScan.setText(spannableString);

        // The colour span covers the same range as the click span, so only the title part looks
        // and acts like a link.
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, com.braderix.yrxtuya.R.color.yrxtuya_theme_color)),
                info.indexOf(pairingModeTitle),
                info.indexOf(pairingModeTitle) + pairingModeTitle.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod a TextView does not deliver touches to ClickableSpan, and the
        // link would not respond.
        tvTopInfoScan.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again after the colour span is added so the view shows the final, coloured text.
        tvTopInfoScan.setText(spannableString);

    }

    /**
     * Builds a fresh rotation animator, starts it and shows the spinner image.
     */
    private void showSearchLoading() {
        setBtnSignInAnimator();

        if (mSearchLoadingAnimator != null) {
            mSearchLoadingAnimator.start();
        }

        ivSearchLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh animator, pausing it, and hides the spinner image; the previous animator was
     * already cancelled inside setBtnSignInAnimator.
     */
    private void hideSearchLoading() {
        setBtnSignInAnimator();

        if (mSearchLoadingAnimator != null) {
            mSearchLoadingAnimator.pause();
        }

        ivSearchLoading.setVisibility(View.GONE);
    }


    /**
     * Cancels the current animator before replacing it, so no earlier rotation keeps running on
     * ivSearchLoading.
     */
    private void setBtnSignInAnimator() {
        if (mSearchLoadingAnimator != null) {
            mSearchLoadingAnimator.cancel();
        }
        // One full turn, 0 to 360 degrees, every 1500 ms at constant speed, repeated without end
        // until cancelled.
        mSearchLoadingAnimator = ObjectAnimator.ofFloat(ivSearchLoading, "Rotation", 0f, 360f);
        mSearchLoadingAnimator.setDuration(1500);
        mSearchLoadingAnimator.setInterpolator(new LinearInterpolator());
        mSearchLoadingAnimator.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Matching ignores case. add_device goes to the smart-config mode chooser with no arguments,
     * add_air_purifier goes to the pairing tip page with fixed protocol, mode and product values,
     * and every other type, such as add_lamp, opens TuyaDeviceAddActivity with the type string.
     */
    private void clickAddDeviceItem(String deviceType) {
        if ("add_device".equalsIgnoreCase(deviceType)) {
            BlueToothSmartConfigNetProcessor.INSTANCE.gotoSelectMode(null);
        } else if ("add_air_purifier".equalsIgnoreCase(deviceType)) {
            gotoDeviceTipPage("tuya", "smart_iot_ble", "air_purifier");
        } else {
            TuyaDeviceAddActivity.toTuyaDeviceAddActivity(this, deviceType);
        }
    }

    @OnClick({
            R.id.ivLeft,
            R.id.cslBlueTooth,
            R.id.btnTryAgain
    })
    public void onViewClick(View view) {
        // Click targets are bound through the @OnClick id list above; an id added there needs a
        // branch here to do anything.
        int id = view.getId();
        if (id == R.id.ivLeft) {
            //返回
            onBackPressed();
        } else if (id == R.id.cslBlueTooth) {
            //开启蓝牙
            checkBluetooth();
        } else if (id == R.id.btnTryAgain) {
            //重试
            tryBluePairingAgain();
        }
    }

    /**
     * Packs the three values under the cfgnw_protocol, cfgnw_mode and product_type keys for the
     * processor; the callback returns null and any result map is ignored.
     */
    private void gotoDeviceTipPage(String cfgNwProtocol, String cfgNwMode, String productType) {
        Map<String, Object> params = new HashMap<>();
        params.put("cfgnw_protocol", cfgNwProtocol);
        params.put("cfgnw_mode", cfgNwMode);
        params.put("product_type", productType);
        BlueToothSmartConfigNetProcessor.INSTANCE.gotoDeviceTipPage(params, new Function1<Map<String, ?>, Unit>() {
            @Override
            public Unit invoke(Map<String, ?> stringMap) {
                return null;
            }
        });
    }

    /**
     * Runs from the Bluetooth-off card and shows at most one dialog, checking in this order:
     * missing permission, then location off (below Android 12), then Bluetooth off. If all pass it
     * does nothing, since scanning is started elsewhere.
     */
    private void checkBluetooth() {

        DorbevoLog.debug("-->> debug checkBluetooth"
                + " isLocationEnabled " + BluetoothHelper.isLocationEnabled(YRXTuyaManager.INSTANCE.getApplication())
                + "  isBluetoothEnable  " + BluetoothHelper.isBluetoothEnabled()
                + " isBluetoothOn " + BluetoothHelper.isBluetoothOn());
        // Permission comes first because the location and Bluetooth checks are pointless without
        // it.
        if (noPermissions()) {
            showPermDeniedDialog();
            return;
        }

        //Android 12 以下需要检测定位开启
        boolean  isLocationOff = Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
        if (isLocationOff) {
            if (!BluetoothHelper.isLocationEnabled(YRXTuyaManager.INSTANCE.getApplication())) {
                //弹出定位没开的对话框
                showTurnOnLocationDialog();
                return;
            }
        }

        // Counts Bluetooth as off if either helper check fails, which is stricter than
        // checkBeforeScanningBluetooth, which reads only isBluetoothOn.
        boolean isBluetoothOff = !BluetoothHelper.isBluetoothEnabled() || !BluetoothHelper.isBluetoothOn();
        if (isBluetoothOff) {
            //弹出蓝牙没开的对话框
            showBlueToothDialog();
            return;
        }
    }

    /**
     * Retry reruns the full state check, which restarts the scan if every condition still holds.
     */
    private void tryBluePairingAgain() {
        checkBeforeScanningBluetooth();
    }

    /**
     * Chooses the view state and scan action. No permission gives VIEW_TYPE_LOCATION and stops the
     * scan. Below Android 12, location off or Bluetooth off gives VIEW_TYPE_BLUE and stops;
     * otherwise it gives VIEW_TYPE_BLUE_SCAN and starts. From Android 12 on, location is not
     * checked, and only Bluetooth decides between those two outcomes.
     */
    private void checkBeforeScanningBluetooth() {

        YRXTuyaManager instance = YRXTuyaManager.INSTANCE;
        DorbevoLog.debug("-->> debug"
                + " isLocationEnabled " + BluetoothHelper.isLocationEnabled(instance.getApplication())
                + " isBluetoothOn " + BluetoothHelper.isBluetoothOn());

        // Stopping here ensures a scan left running from an earlier state does not keep reporting
        // devices while the view says scanning is unavailable.
        if (noPermissions()) {
            //没有权限
            showTypeView(VIEW_TYPE_LOCATION);
            stopScanBlueToothDevice();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (!BluetoothHelper.isLocationEnabled(instance.getApplication())) {
                //有权限但是没有开定位-->提示打开定位
                showTypeView(VIEW_TYPE_BLUE);
                stopScanBlueToothDevice();
            } else {
                if (!BluetoothHelper.isBluetoothOn()) {
                    //有权限 有开定位 关闭了蓝牙-->提示打开蓝牙
                    showTypeView(VIEW_TYPE_BLUE);
                    stopScanBlueToothDevice();
                } else {
                    //有权限 有开定位 有打开蓝牙
                    showTypeView(VIEW_TYPE_BLUE_SCAN);
                    beginScanBlueToothDevice();
                }
            }
        } else {
            if (!BluetoothHelper.isBluetoothOn()) {
                //有权限 关闭了蓝牙-->提示打开蓝牙
                showTypeView(VIEW_TYPE_BLUE);
                stopScanBlueToothDevice();
            } else {
                //有权限 有打开蓝牙
                showTypeView(VIEW_TYPE_BLUE_SCAN);
                beginScanBlueToothDevice();
            }
        }
    }

    /**
     * Returns true when a required permission is missing: BLUETOOTH_SCAN and BLUETOOTH_CONNECT
     * from Android 12 (API 31), otherwise both location permissions.
     */
    private boolean noPermissions() {
        final boolean result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            result = EasyPermissions.hasPermissions(YRXTuyaManager.INSTANCE.getApplication(), Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            result = EasyPermissions.hasPermissions(YRXTuyaManager.INSTANCE.getApplication(), PERM_GROUP_LOCATION);
        }
        return !result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses all dialogs so none stays attached to a destroyed window, then stops the
        // shared scan.
        hideBlueToothDialog();
        hidePermDeniedDialog();
        hideTurnOnLocationDialog();
        TuYaBlueToothScanHelper.getInstance().stopLeScan();
    }

    private void hideBlueToothDialog() {
        if (mBlueToothDialog != null) {
            mBlueToothDialog.dismiss();
            mBlueToothDialog = null;
        }
    }

    private void hidePermDeniedDialog() {
        if (mRequestLocationPermDialog != null) {
            mRequestLocationPermDialog.dismiss();
            mRequestLocationPermDialog = null;
        }
    }

    /**
     * Acts on mBlueToothDialog, the field showTurnOnLocationDialog stores into, so this also
     * closes an open Bluetooth dialog.
     */
    private void hideTurnOnLocationDialog() {
        if (mBlueToothDialog != null) {
            mBlueToothDialog.dismiss();
            mBlueToothDialog = null;
        }
    }

    /**
     * Any previous dialog in the shared field is dismissed first so only one is on screen; the
     * right button asks the system to enable Bluetooth, and the result comes back in
     * onActivityResult.
     */
    private void showBlueToothDialog() {
        hideBlueToothDialog();
        mBlueToothDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this,
                getString(com.braderix.yrxtuya.R.string.alert_title_bluetooth),
                getString(com.braderix.yrxtuya.R.string.alert_description_bluetooth),
                com.braderix.yrxtuya.R.string.yrxipc_cancel,
                com.braderix.yrxtuya.R.string.alert_action_turn_on,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        // Uses REQUEST_CODE_FOR_ENABLE_BLUE so onActivityResult can tell this
                        // result apart and rerun the state check on success.
                        BluetoothHelper.requestEnableBluetooth(TuYaDeviceAddSelectActivity.this, YRTuyaScanConstant.REQUEST_CODE_FOR_ENABLE_BLUE);
                    }
                });
    }

    /**
     * Title, message and the permissions requested from the right button follow the same Android
     * 12 split as noPermissions.
     */
    private void showPermDeniedDialog() {
        hidePermDeniedDialog();
        String title, message;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            title = getString(com.braderix.yrxtuya.R.string.altert_title_bluetooth_permission);
            message = getString(com.braderix.yrxtuya.R.string.alert_description_bluetooth_permission);
        } else {
            title = getString(com.braderix.yrxtuya.R.string.alert_title_location_permission);
            message = getString(com.braderix.yrxtuya.R.string.alert_description_location_permission);
        }
        mRequestLocationPermDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this,
                title,
                message,
                com.braderix.yrxtuya.R.string.yrxipc_cancel,
                com.braderix.yrxtuya.R.string.yrxipc_settings,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            requestPermission(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT});
                        } else {
                            requestPermission(YRTuyaScanConstant.INSTANCE.getPERM_GROUP_LOCATION());
                        }
                    }
                });
    }

    /**
     * The right button opens the system location settings; the result is not awaited, and onResume
     * rechecks when the user comes back.
     */
    private void showTurnOnLocationDialog() {
        hideTurnOnLocationDialog();
        mBlueToothDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(this,
                getString(com.braderix.yrxtuya.R.string.scan_wifi_dialog_turn_on_location_title),
                getString(com.braderix.yrxtuya.R.string.alert_description_location),
                com.braderix.yrxtuya.R.string.yrxipc_cancel,
                com.braderix.yrxtuya.R.string.alert_action_turn_on,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(locationIntent);
                    }
                });
    }

    /**
     * 根据类型切换显示的view
     * VIEW_TYPE_BLUE / VIEW_TYPE_LOCATION: 显示蓝牙未开启提示
     * VIEW_TYPE_BLUE_SCAN: 显示圆形扫描
     * VIEW_TYPE_BLUE_SCAN_HAVE_DEVICE: 显示水平蓝牙设备列表
     * VIEW_TYPE_BLUE_SCAN_NO_DEVICE: 显示未找到设备提示和重试按钮
     */
    private void showTypeView(int type) {
        // Each branch sets all six views explicitly, so the result does not depend on the previous
        // state; a type outside the five constants changes nothing.
        DorbevoLog.debug("-->> debug showTypeView " + type);
        if (type == VIEW_TYPE_BLUE || type == VIEW_TYPE_LOCATION) {
            //VIEW_TYPE_BLUE 未打开蓝牙/定位权限
            tvTopInfo.setVisibility(View.VISIBLE);
            tvTopInfo.setText(getResources().getString(com.braderix.yrxtuya.R.string.nearby_device_bluetooth_off));
            tvTopInfoScan.setVisibility(View.GONE);
            ivSearchLoading.setVisibility(View.GONE);
            cslBlueTooth.setVisibility(View.VISIBLE);
            recycler_bluetooth.setVisibility(View.GONE);
            btnTryAgain.setVisibility(View.GONE);

            // The spinner image is already hidden above; this call also replaces and pauses the
            // rotation animator.
            hideSearchLoading();
        } else if (type == VIEW_TYPE_BLUE_SCAN) {
            //显示扫描动画
            tvTopInfo.setVisibility(View.GONE);
            tvTopInfoScan.setVisibility(View.VISIBLE);
            ivSearchLoading.setVisibility(View.VISIBLE);
            cslBlueTooth.setVisibility(View.GONE);
            recycler_bluetooth.setVisibility(View.GONE);
            //隐藏重试按钮
            btnTryAgain.setVisibility(View.GONE);
            // Starts the rotation, and unlike the other branches leaves the spinner visible.
            showSearchLoading();
        } else if (type == VIEW_TYPE_BLUE_SCAN_HAVE_DEVICE) {
            //有扫描到设备
            //显示设备扫描
            tvTopInfo.setVisibility(View.GONE);
            tvTopInfoScan.setVisibility(View.VISIBLE);
            ivSearchLoading.setVisibility(View.GONE);
            cslBlueTooth.setVisibility(View.GONE);
            recycler_bluetooth.setVisibility(View.VISIBLE);
            //隐藏重试按钮
            btnTryAgain.setVisibility(View.GONE);
            hideSearchLoading();
        } else if (type == VIEW_TYPE_BLUE_SCAN_NO_DEVICE) {
            //扫描不到设备
            tvTopInfo.setVisibility(View.VISIBLE);
            tvTopInfo.setText(getResources().getString(com.braderix.yrxtuya.R.string.nearby_device_no_device_found));
            tvTopInfoScan.setVisibility(View.GONE);
            ivSearchLoading.setVisibility(View.GONE);
            cslBlueTooth.setVisibility(View.GONE);
            recycler_bluetooth.setVisibility(View.GONE);
            //显示重试按钮
            btnTryAgain.setVisibility(View.VISIBLE);
            hideSearchLoading();
        }
    }

    /**
     * Hands the chosen device to the processor's Wi-Fi input step; the callback result is ignored
     * and a null bean is dropped.
     */
    private void gotoInputWifiPage(ScanDeviceBean scanDeviceBean) {
        if (scanDeviceBean == null) {
            return;
        }
        BlueToothSmartConfigNetProcessor.INSTANCE.gotoInputWifiPage(scanDeviceBean, new Function1<Map<String, ?>, Unit>() {
            @Override
            public Unit invoke(Map<String, ?> stringMap) {
                return null;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful enable-Bluetooth request triggers a recheck; cancellation or other
        // request codes fall through to the base class.
        if (requestCode == YRTuyaScanConstant.REQUEST_CODE_FOR_ENABLE_BLUE && resultCode == RESULT_OK) {
            checkBeforeScanningBluetooth();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * If any required permission is still missing, opens this app's system settings page with
     * request code 16 so the user can grant it there; otherwise the base class handles the denial.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (noPermissions()) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI is what makes the settings screen open on this app rather than on
            // the general list.
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 16);
        } else {
            super.onPermissionsDenied(requestCode, perms);
        }
    }

    /**
     * Both scan callbacks reload the whole list from the helper instead of adding the single
     * reported device.
     */
    @Override
    public void onStartLeScanSuccess(DeviceBleInfoBean deviceBleInfoBean) {
        refreshBlueScan();
    }

    /**
     * A Bluetooth state change in either direction reruns the check, which stops or restarts the
     * scan to match.
     */
    @Override
    public void bluetoothStateOffChange() {
        super.bluetoothStateOffChange();
        checkBeforeScanningBluetooth();
        DorbevoLog.debug("-->> debug bluetoothStateOffChange");
    }

    @Override
    public void bluetoothStateOnChange() {
        super.bluetoothStateOnChange();
        DorbevoLog.debug("-->> debug bluetoothStateOnChange");
        checkBeforeScanningBluetooth();
    }

    /**
     * After a timeout the view shows the list or the not-found message, depending on whether the
     * adapter holds any device.
     */
    @Override
    public void onScanTimeOut() {
        DorbevoLog.debug("-->> debug onScanTimeOut");
        // The helper can report after this activity is gone; touching views then is skipped.
        if (isDestroyed()) {
            return;
        }
        showTypeViewAfterDeviceScanning();
    }

    /**
     * These listener callbacks are left empty on this screen.
     */
    @Override
    public void onMoreDevice(List<DeviceBleInfoBean> deviceBleInfoBean) {

    }

    @Override
    public void closePopView() {

    }

    @Override
    public void onSelectSmartClick(DeviceBleInfoBean deviceBleInfoBean) {

    }

    @Override
    public void onFirstScanSuccess(DeviceBleInfoBean deviceBleInfoBean) {
        refreshBlueScan();
    }

    /**
     * Replaces the local list with the helper's current results, passes it to the adapter, then
     * lets adapter emptiness pick the view. Example: three scanned devices show the horizontal
     * list, zero show the not-found text and retry button.
     */
    private void refreshBlueScan() {
        if (isDestroyed()) {
            return;
        }
        mBlueScanList.clear();
        mBlueScanList.addAll(TuYaBlueToothScanHelper.getInstance().getScanDeviceList());
        mTuYaBlueToothScanAdapter.setData(mBlueScanList);
        showTypeViewAfterDeviceScanning();
    }

    /**
     * Decides from the adapter's data, not from mBlueScanList; a null adapter or an empty or null
     * list leads to VIEW_TYPE_BLUE_SCAN_NO_DEVICE.
     */
    private void showTypeViewAfterDeviceScanning() {
        if (mTuYaBlueToothScanAdapter != null && CollectionUtil.isNotEmpty(mTuYaBlueToothScanAdapter.getData())) {
            showTypeView(VIEW_TYPE_BLUE_SCAN_HAVE_DEVICE);
        } else {
            showTypeView(VIEW_TYPE_BLUE_SCAN_NO_DEVICE);
        }
    }
}

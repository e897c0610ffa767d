/*
 * Lists Bluetooth LE devices taken from the shared TuYaBlueToothScanHelper singleton, and lets the
 * user pick one to pass on to the Wi-Fi input page. onCreate binds the views, builds the list,
 * installs the refresh listener, installs a scan listener and creates the presenter, in that
 * order. A pull-to-refresh starts the presenter's refresh countdown. When mNeedClearData is set,
 * it also starts the scan countdown and restarts the scan. The flag goes back to true only in
 * onTimerFinish, which also stops the scan. Each scan callback rebuilds mBlueScanList from the
 * helper's device list and updates the device count in the title.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.scan.adapter.TuYaBluetoothDeviceAdapter;
import com.dorbevo.home.tuya.scan.bean.DeviceBleInfoBean;
import com.dorbevo.home.tuya.scan.bluetooth.AddTuYaBleListener;
import com.dorbevo.home.tuya.scan.bluetooth.BlueToothSmartConfigNetProcessor;
import com.dorbevo.home.tuya.scan.bluetooth.TuYaBlueToothScanHelper;
import com.dorbevo.home.tuya.scan.presenter.ITuyaBluetoothDevicePresenter;
import com.dorbevo.home.tuya.scan.presenter.TuyaBluetoothDeviceImpl;
import com.dorbevo.home.tuya.scan.view.ITuyaBluetoothDeviceView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 手机蓝牙扫描设备
 */
public class TuYaBlueToothScanDeviceActivity extends ThemeBaseActivity implements ITuyaBluetoothDeviceView,
    OnRefreshListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvBluetooth)
    RecyclerView rvBluetoothScanList;
    @BindView(R.id.content_frame)
    SmartRefreshLayout swipeToLoadLayout;
    private TuYaBluetoothDeviceAdapter mAdapter;
    private ITuyaBluetoothDevicePresenter mPresenter;
    /**
     * The adapter receives this same list object through its constructor and setList, so the list
     * is always cleared and refilled in place rather than replaced.
     */
    private List<DeviceBleInfoBean> mBlueScanList = new ArrayList<>();

    /**
     * True when the next refresh should start a new scan. It is set false when a scan starts, so a
     * refresh during a running scan only reruns the refresh countdown.
     */
    private boolean mNeedClearData = true;

    private void beginScanBlueToothDevice() {
        if (mNeedClearData) {
            mBlueScanList.clear();
            // Refills the list from the helper's current devices, updates the title and ends the
            // pull-to-refresh indicator right away.
            refreshBlueScan();

            mNeedClearData = false;
            // The countdown starts before the scan, and its finish calls onTimerFinish, which
            // stops the scan and allows the next refresh to begin another.
            mPresenter.startScanCountDown();
            startBleScan();
        }
    }

    private void initBluetoothList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBluetoothScanList.setLayoutManager(layoutManager);
        mAdapter = new TuYaBluetoothDeviceAdapter(mBlueScanList);
        mAdapter.setListener(new TuYaBluetoothDeviceAdapter.TuyaBluetoothDeviceListener() {
            @Override
            public void onItemClick(DeviceBleInfoBean bean) {
                // Rows without a ScanDeviceBean are ignored, and the page stays open.
                if (bean != null && bean.getScanDeviceBean() != null) {
                    ScanDeviceBean deviceBean = bean.getScanDeviceBean();
                    gotoInputWifiPage(deviceBean);
                    // The page closes once the chosen device has been handed on.
                    finish();
                }
            }
        });
        // Fills the list with devices the helper already knows before the adapter is attached.
        mBlueScanList.addAll(TuYaBlueToothScanHelper.getInstance().getScanDeviceList());
        mAdapter.setList(mBlueScanList);
        rvBluetoothScanList.setAdapter(mAdapter);
        mAdapter.addFooterView(getFooterView());
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, TuYaBlueToothScanDeviceActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Called from the scan callbacks and from beginScanBlueToothDevice. It needs mAdapter, which
     * initBluetoothList sets in onCreate before the scan listener is installed.
     */
    private void refreshBlueScan() {
        mBlueScanList.clear();
        mBlueScanList.addAll(TuYaBlueToothScanHelper.getInstance().getScanDeviceList());
        mAdapter.setList(mBlueScanList);
        showTypeViewAfterDeviceScanning();
        stopRefresh();
    }

    private void setupRefreshListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setEnableRefresh(true);
        swipeToLoadLayout.setEnableLoadMore(false);
    }

    private void showTypeViewAfterDeviceScanning() {
        if (mAdapter != null) {
            // With 3 rows the count argument is 3, and with empty or null data it is 0.
            tvTitle.setText(String.format(getString(R.string.title_device_found),
                CollectionUtil.isNotEmpty(mAdapter.getData()) ? mAdapter.getData().size() : 0));
        }
    }

    private void startTuyaBleScan() {
        // Any running scan is stopped first, so each start begins from a stopped state.
        stopTuyaBleScan();
        TuYaBlueToothScanHelper.getInstance().startLeScan();
    }


    private void stopBleScan() {
        mPresenter.stopScanCountDown();
        stopTuyaBleScan();
    }

    private void stopRefresh() {
        // finishRefresh is called only while the indicator is active, and the null check covers
        // calls made before the views are bound.
        if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_blue_tooth_scan_device);
        ButterKnife.bind(this);
        // This must run before initTuyaBle, because the scan callbacks call refreshBlueScan, which
        // uses mAdapter.
        initBluetoothList();
        setupRefreshListener();
        initTuyaBle();
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener keeps later scan callbacks from reaching this destroyed activity
        // and its views.
        stopTuyaBleScan();
        TuYaBlueToothScanHelper.getInstance().setAddTuYaBleListener(null);
        mPresenter.stopScanCountDown();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The presenter is null until initData has run in onCreate.
        if (mPresenter != null) {
            mPresenter.startRefreshCountDown();
        }
        beginScanBlueToothDevice();
    }

    @Override
    public void onTimerFinish() {
        // Resetting the flag lets the next pull start a fresh scan with a cleared list.
        mNeedClearData = true;
        stopBleScan();
    }

    @Override
    public void onRefreshUpdateTimer(int time) {

    }

    @Override
    public void onRefreshTimerFinish() {
        stopRefresh();
    }

    @Override
    public void onUpdateTimer(int time) {

    }

    @OnClick(R.id.ivLeft)
    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        }
    }

    private View getFooterView() {
        // The footer is inflated against the RecyclerView to get its layout params, and
        // attachToRoot is false because the adapter adds it itself.
        return getLayoutInflater().inflate(R.layout.layout_blue_tooth_scan_device, rvBluetoothScanList, false);
    }

    private void gotoInputWifiPage(ScanDeviceBean scanDeviceBean) {
        if (scanDeviceBean == null) {
            return;
        }
        // 传递蓝牙连接数据
        BlueToothSmartConfigNetProcessor.INSTANCE
            .gotoInputWifiPage(scanDeviceBean, new Function1<Map<String, ? extends Object>, Unit>() {
            @Override
            public Unit invoke(Map<String, ? extends Object> map) {
                // The result map is not used, and returning null satisfies the Function1
                // signature, whose Unit result is ignored.
                return null;
            }
        });
    }

    private void initData() {
        mPresenter = new TuyaBluetoothDeviceImpl(this);
    }

    private void initTuyaBle() {
        // Only the two scan-success callbacks react, and each rebuilds the list. The other
        // callbacks do nothing.
        TuYaBlueToothScanHelper.getInstance().setAddTuYaBleListener(new AddTuYaBleListener() {
            @Override
            public void onScanTimeOut() {

            }

            @Override
            public void onStartLeScanSuccess(DeviceBleInfoBean bean) {
                refreshBlueScan();
            }

            @Override
            public void onMoreDevice(List<DeviceBleInfoBean> list) {

            }

            @Override
            public void onFirstScanSuccess(DeviceBleInfoBean bean) {
                refreshBlueScan();
            }

            @Override
            public void closePopView() {
            }

            @Override
            public void onSelectSmartClick(DeviceBleInfoBean bleBean) {

            }
        });
    }

    private void initView() {
        // Shows the count of the devices that were preloaded from the helper.
        showTypeViewAfterDeviceScanning();
    }

    private void startBleScan() {
        startTuyaBleScan();
    }

    private void stopTuyaBleScan() {
        TuYaBlueToothScanHelper.getInstance().stopLeScan();
    }

}

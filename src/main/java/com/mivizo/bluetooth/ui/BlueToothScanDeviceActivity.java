/*
 * Shows a pull-to-refresh list of nearby Bluetooth LE devices that arrive through the
 * middle-service router, and opens a setup page for the device the user taps. onCreate wires the
 * views, registers a scan-result listener in initBle, and starts a scan one second later. Each
 * pushed result rebuilds the list, filters and labels it by product code, and hands it to the
 * adapter. Pulling down or pressing try again starts a new scan. onPause stops the scan and the
 * spinner, and onDestroy removes the listener. Tapping a row or the add link fetches the
 * bind-device panel and asks the native router to open it as an RN page.
 */
package com.mivizo.bluetooth.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.base.utils.CollectionUtil;
import com.mivizo.base.utils.JsonConvertUtil;
import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.bluetooth.BleHelper;
import com.mivizo.bluetooth.adapter.BluetoothDeviceAdapter;
import com.mivizo.bluetooth.bean.DeviceBleInfoBean;
import com.mivizo.bluetooth.bean.ScanResultBean;
import com.mivizo.logger.YRLog;
import com.mivizo.quickui.utils.ToastUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.braderix.yrxloading.react.view.YRLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements OnRefreshListener itself, so setupRefreshListener can register this activity as the
 * refresh layout's listener and pulls land in onRefresh.
 */
public class BlueToothScanDeviceActivity extends AppCompatActivity implements OnRefreshListener {
    public final String tag = BlueToothScanDeviceActivity.class.getSimpleName();
    public TextView titleView;
    public TextView addView;
    public RecyclerView deviceList;
    /**
     * A raw list reused by every scan callback. initBle clears it and refills it with
     * DeviceBleInfoBean items on each push, then gives this same instance to the adapter.
     */
    public List scanResults = new ArrayList<>();
    public BluetoothDeviceAdapter deviceAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Shown when a panel lookup starts. It is dismissed when the openpage reply arrives, or right
     * away when the panel reply fails or is empty.
     */
    public YRLoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yrxbtuetooth_activity_tuya_blue_tooth_scan_device);
        getWindow().setStatusBarColor(getResources().getColor(R.color.dorbevo_home_backgroud));
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            // 设置状态栏图标颜色为深色（适用于浅色背景）
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
        // Order matters here: initView must assign deviceList and refreshLayout before
        // initBluetoothList, setupRefreshListener and configureRefreshHeader use them.
        initView();
        initBluetoothList();
        setupRefreshListener();
        configureRefreshHeader();
        // The result listener is registered before any scan starts, so the first pushed results
        // already have a receiver.
        initBle();
        // Handler() with no argument binds to the calling thread's looper, which is the main
        // thread inside onCreate, so the first scan runs on it one second after creation.
        new Handler().postDelayed(this::startScanDelayed, 1000); // 延迟 1000ms 触发扫描
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initBle: the remove route takes this activity as its
        // key, as the add route did.
        releaseBle();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.stopRefresh();
        stopBleScan();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull starts a new scan and holds the spinner for at most 3000 ms. If results arrive
        // sooner, the listener in initBle calls stopRefresh and the spinner ends earlier.
        startScanBleDevice();
        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh(3000);
        }
    }

    public final void initView() {
        this.titleView =findViewById(R.id.tvTitle);
        this.addView = findViewById(R.id.tvAdd);
        this.deviceList = findViewById(R.id.rvBluetooth);
        this.refreshLayout = findViewById(R.id.content_frame);
        ImageView backView = findViewById(R.id.ivLeft);
        loadingDialog = new YRLoadingDialog(this);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Button btnTryAgain = findViewById(R.id.btnTryAgain);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // autoRefresh animates a pull and triggers onRefresh, so the try-again button goes
                // through the same rescan path as a manual pull.
                refreshLayout.autoRefresh();
            }
        });
        this.titleView.setText(R.string.yr_yrxbluetooth_device_found);
        // setFlags replaces every paint flag with the underline flag, so antialiasing is switched
        // back on in the next step.
        this.addView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.addView.getPaint().setAntiAlias(true);
        this.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBoundDevicePanel();
            }
        });
    }

    public final void initBluetoothList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        deviceList.setLayoutManager(layoutManager);
        deviceAdapter = new BluetoothDeviceAdapter();
        // Maps the tapped device's product code to a model name and opens its setup page with that
        // model and the peripheral ID. A code outside the twelve listed does nothing.
        deviceAdapter.setListener(new BluetoothDeviceAdapter.BleToothListener() {
            @Override
            public void onDeviceClick(DeviceBleInfoBean info) {
                // Rows that have no bean or no name are ignored.
                if(info.getBleDeviceBean()==null||info.getBleDeviceBean().getName()==null){
                    return;
                }
                String name = info.getBleDeviceBean().getName();
                String peripheralID = info.getBleDeviceBean().getPeripheralID();
                if(name != null){
                    // Example: a name whose code is "c5d3" opens model GK2, and "a96e" opens
                    // CB201. equals is called on the returned code, so the chain needs it to be
                    // non-null.
                    String productCode = BleHelper.INSTANCE.productCode(name);
                    if(productCode.equals("0c02")){
                        openDeviceByModel("P1",peripheralID);
                    }else if(productCode.equals("0b13")){
                        openDeviceByModel("GC2",peripheralID);
                    }else if(productCode.equals("c5d3")){
                        openDeviceByModel("GK2",peripheralID);
                    }else if(productCode.equals("c041")) {
                        openDeviceByModel("TD11C",peripheralID);
                    }else if(productCode.equals("2e93")) {
                        openDeviceByModel("T1PRO",peripheralID);
                    }else if(productCode.equals("f595")){
                        openDeviceByModel("IPC100C",peripheralID);
                    }else if(productCode.equals("eb75")) {
                        openDeviceByModel("IPC007",peripheralID);
                    }else if(productCode.equals("c055")) {
                        openDeviceByModel("GP5", peripheralID);
                    }else if(productCode.equals("ba40")) {
                        openDeviceByModel("GL1", peripheralID);
                    }else if(productCode.equals("8ed5")) {
                        openDeviceByModel("NB2", peripheralID);
                    }else if(productCode.equals("1a9a")) {
                        openDeviceByModel("GC3", peripheralID);
                    }else if(productCode.equals("a96e")) {
                        openDeviceByModel("CB201", peripheralID);
                    }
                }
            }
        });
        deviceList.setAdapter(deviceAdapter);
    }

    public final void setupRefreshListener() {
        refreshLayout.setOnRefreshListener(this);
    }

    public final void configureRefreshHeader() {
        // The header is cast only when one exists, and the cast expects a ClassicsHeader. Hiding
        // the last-refresh time is the only change made to it.
        if (refreshLayout.getRefreshHeader() != null) {
            ClassicsHeader header = (ClassicsHeader) refreshLayout.getRefreshHeader();
            header.setEnableLastTime(false);
        }
    }

    /**
     * Target of the one-second delayed post in onCreate.
     */
    private void startScanDelayed() {
        startScanBleDevice();
    }

    public final void startScanBleDevice(){
        // Asks for devices that advertise this one service UUID, and passes a timeout value of 5
        // and a rate of 1 unchanged to the bluetooth module.
        List<String> uuidFilter = new ArrayList<>();
        uuidFilter.add("3e3d1158-5656-4217-b715-266f37eb5000");
        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceUUIDs", uuidFilter);
        params.put("scanTimeOut", 5);
        params.put("scanRate",1);
        YRMiddleServiceManager.requestAsync("yrcx://yrbluetooth/startscan",params,new YRMiddleServiceListener(){
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                // This reply only acknowledges the start. Devices arrive later through the
                // listener registered in initBle, and a failed start is not shown to the user.
                if(response != null && response.getCode() == YRMiddleServiceResponse.CODE_OK){
                    if(response.getResponsed() != null){
                        YRLog.INSTANCE.log(tag,"-->>BlueToothScanDeviceActivity startScanBleDevice="+response.getResponsed());
                    }

                }
            }
        });
    }

    public final void stopRefresh() {
        YRLog.INSTANCE.log(tag,"------>>>stopRefresh1111="+refreshLayout.isRefreshing());
        // Finishes only a refresh that is running, so calls from every scan push and from onPause
        // have no effect when the spinner is idle.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            YRLog.INSTANCE.log(tag,"------>>>stopRefresh2222");
            refreshLayout.finishRefresh();
        }
    }

    public final void stopBleScan(){
        // Sends an empty parameter map. The reply is only logged, and a failure is not reported.
        YRMiddleServiceManager.requestAsync("yrcx://yrbluetooth/stopscan",new HashMap<String, Object>(),new YRMiddleServiceListener(){
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                if(response != null && response.getCode() == YRMiddleServiceResponse.CODE_OK){
                    if(response.getResponsed() != null){
                        YRLog.INSTANCE.log(tag,"-->>BlueToothScanDeviceActivity stopScanBleDevice="+response.getResponsed());
                    }

                }
            }
        });
    }
    /**
     * A two-step chain. It first fetches the panel entry for app_bind_device, then asks the native
     * router to open that list's first entry as an RN page, with no device parameters.
     */
    public final void openBoundDevicePanel(){

        HashMap<String, Object> params = new HashMap<>();
        List<String> pids = new ArrayList<>();
        pids.add("app_bind_device");
        params.put("panelList",pids);
        if(loadingDialog!=null){
            loadingDialog.show();
        }
        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/getpanelinfo",params,new YRMiddleServiceListener(){
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                // Success needs an OK code and a non-empty list, and the payload is cast to List.
                // In every other case, including a null response, the dialog is closed and the
                // failure toast is shown.
                if(response != null && response.getCode() == YRMiddleServiceResponse.CODE_OK && response.getResponsed() != null && CollectionUtil.isNotEmpty((List)response.getResponsed())){
                    List datas = (List)response.getResponsed();
                    if(CollectionUtil.isNotEmpty(datas)){
                        Map info = (Map) datas.get(0);
                        HashMap<String,Object> params = new HashMap<>();
                        params.put("type","RN");
                        params.put("page_parames",info);

                        YRMiddleServiceManager.requestAsync("yrcx://yrnative/openpage",params,new YRMiddleServiceListener(){
                            @Override
                            public void onCall(YRMiddleServiceResponse response) {
                                YRLog.INSTANCE.log(tag,"--->>openConfigPage="+response);
                                if(loadingDialog!=null){
                                    loadingDialog.dismiss();
                                }
                                // A null reply only closes the dialog. Only a reply with a non-OK
                                // code also shows the failure toast.
                                if(response != null && response.getCode() != YRMiddleServiceResponse.CODE_OK){
                                    ToastUtil.showToast(YRActivityManager.INSTANCE.getCurrentActivity(), R.string.yr_yrxbluetooth_open_panel_fail_tip);
                                }

                            }
                        });

                    }
                }else{
                    if(loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                    ToastUtil.showToast(YRActivityManager.INSTANCE.getCurrentActivity(), R.string.yr_yrxbluetooth_open_panel_fail_tip);
                }
            }
        });
    }
    /**
     * Uses the same panel-then-openpage chain as openBoundDevicePanel, but adds initParams to the
     * panel entry. initParams is a JSON string holding type 1, the model and the peripheral ID.
     * Example: tapping a GK2 device sends type 1, model "GK2" and that device's peripheral ID as
     * initParams.
     */
    public final void openDeviceByModel(String model,String peripheralID){
        HashMap<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put("type",1);
        deviceInfo.put("model",model);
        deviceInfo.put("peripheralID", peripheralID);
        HashMap<String, Object> params = new HashMap<>();
        List<String> pids = new ArrayList<>();
        pids.add("app_bind_device");
        params.put("panelList",pids);
        if(loadingDialog!=null){
            loadingDialog.show();
        }
        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/getpanelinfo",params,new YRMiddleServiceListener(){
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                if(response != null && response.getCode() == YRMiddleServiceResponse.CODE_OK && response.getResponsed() != null && CollectionUtil.isNotEmpty((List)response.getResponsed())){
                    List datas = (List)response.getResponsed();
                    if(CollectionUtil.isNotEmpty(datas)){
                        Map info = (Map) datas.get(0);
                        // Writes into the map that the panel service returned, so that map must
                        // accept put. The device details travel as a JSON string, not as a nested
                        // map.
                        info.put("initParams", JsonConvertUtil.INSTANCE.convertToJson(deviceInfo));
                        HashMap<String,Object> params = new HashMap<>();
                        params.put("type","RN");
                        params.put("page_parames",info);

                        YRMiddleServiceManager.requestAsync("yrcx://yrnative/openpage",params,new YRMiddleServiceListener(){
                            @Override
                            public void onCall(YRMiddleServiceResponse response) {
                                YRLog.INSTANCE.log(tag,"--->>openBleConfigPage="+response);
                                if(loadingDialog!=null){
                                    loadingDialog.dismiss();
                                }
                                if(response != null && response.getCode() != YRMiddleServiceResponse.CODE_OK){
                                    ToastUtil.showToast(YRActivityManager.INSTANCE.getCurrentActivity(), R.string.yr_yrxbluetooth_open_panel_fail_tip);
                                }

                            }
                        });

                    }
                }else{
                    if(loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                    ToastUtil.showToast(YRActivityManager.INSTANCE.getCurrentActivity(), R.string.yr_yrxbluetooth_open_panel_fail_tip);
                }
            }
        });
    }
    /**
     * Registers a listener on the scan-result add route, keyed on this activity. Each push is
     * treated as the whole device list: it replaces scanResults rather than adding to it.
     */
    public final void initBle(){
        HashMap<String,Object> params = new HashMap<>();
        YRMiddleServiceManager.listening("yrcx://yrbluetooth/scanresult/add",this,params,new YRMiddleServiceListener(){
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                YRLog.INSTANCE.log(tag,"-->>BlueToothScanDeviceActivity initBle="+response.toString());
                // Any push, successful or not, ends the pull spinner.
                stopRefresh();
                if(response.getCode() == YRMiddleServiceResponse.CODE_OK){
                    if(response.getResponsed() != null){
                        // The list is cleared only for an OK code with a non-null payload. An OK
                        // push with an empty list therefore empties the rows and still updates the
                        // adapter. A null payload or a non-OK code leaves the old rows on screen.
                        scanResults.clear();
                        List datas = (List) response.getResponsed();
                        YRLog.INSTANCE.log(tag,"-->>BlueToothScanDeviceActivity initBle11111="+datas);
                        if(CollectionUtil.isNotEmpty(datas)){
                            for (int i = 0;i<datas.size();i++){
                                Map data = (Map)datas.get(i);
                                ScanResultBean deviceInfo = new ScanResultBean();
                                DeviceBleInfoBean bleInfo = new DeviceBleInfoBean();
                                // Chooses which product set is accepted: the primary set of nine
                                // codes, or the other branch's set of three. Devices outside the
                                // chosen set are skipped with continue and never reach the list.
                                boolean usesPrimaryProducts = BleHelper.INSTANCE.usesPrimaryProductList();
                                if(usesPrimaryProducts){
                                    if(data.containsKey("peripheralID")){
                                        // A null value becomes an empty string. A non-null value
                                        // is cast to String.
                                        deviceInfo.setPeripheralID(Objects.isNull(data.get("peripheralID"))?"":(String) data.get("peripheralID"));
                                    }
                                    if(data.containsKey("name")){
                                        deviceInfo.setName(Objects.isNull(data.get("name")) ? "" : (String) data.get("name"));

                                        String name = (String) data.get("name");
                                        if(name != null){
                                            // skip devices that are not a supported product
                                            if(!name.contains("0c02") && !name.contains("0b13") && !name.contains("c5d3") && !name.contains("c041") && !name.contains("2e93") && !name.contains("c055") && !name.contains("ba40") && !name.contains("1a9a") && !name.contains("a96e")){
                                                continue;
                                            }
                                            // Example: a name whose code is "ba40" is kept and
                                            // labelled GL1(BLE+Wi-Fi). A name that passes the
                                            // filter but whose extracted code is not in this chain
                                            // is kept with no product name.
                                            String productCode = BleHelper.INSTANCE.productCode(name);
                                            if(productCode.equals("0c02")){
                                                deviceInfo.setProductName("P1(BLE+Wi-Fi)");
                                            }else if(productCode.equals("0b13")){
                                                deviceInfo.setProductName("GC2(BLE+Wi-Fi)");
                                            }else if(productCode.equals("c5d3")){
                                                deviceInfo.setProductName("GK2(BLE+Wi-Fi)");
                                            }else if(productCode.equals("c041")){
                                                deviceInfo.setProductName("TD11C(BLE+Wi-Fi)");
                                            }else if(productCode.equals("2e93")) {
                                                deviceInfo.setProductName("T1PRO(BLE+Wi-Fi)");
                                            }else if(productCode.equals("c055")) {
                                                deviceInfo.setProductName("GP5(BLE+Wi-Fi)");
                                            }else if(productCode.equals("ba40")) {
                                                deviceInfo.setProductName("GL1(BLE+Wi-Fi)");
                                            }else if(productCode.equals("1a9a")) {
                                                deviceInfo.setProductName("GC3(BLE+Wi-Fi)");
                                            }else if(productCode.equals("a96e")) {
                                                deviceInfo.setProductName("CB201(BLE+Wi-Fi)");
                                            }
                                        }
                                    }
                                    // serviceData is copied only when the key is present and its
                                    // value is non-null. Otherwise the bean keeps whatever its
                                    // default is.
                                    if(data.containsKey("serviceData")){
                                        Map serviceData = (Map) data.get("serviceData");
                                        if(serviceData != null){
                                            deviceInfo.setServiceData(serviceData);
                                        }
                                    }
                                    if(data.containsKey("rssi")){
                                        // A null rssi becomes 0. A present value is cast to int,
                                        // so it must be an Integer.
                                        deviceInfo.setRssi(Objects.isNull(data.get("rssi")) ? 0 : (int) data.get("rssi"));
                                    }
                                }else{
                                    // Handles the fields exactly as the primary branch does, with
                                    // only the accepted product set and labels changed.
                                    if(data.containsKey("peripheralID")){
                                        deviceInfo.setPeripheralID(Objects.isNull(data.get("peripheralID")) ? "" : (String) data.get("peripheralID"));
                                    }
                                    if(data.containsKey("name")){
                                        deviceInfo.setName(Objects.isNull(data.get("name")) ? "" : (String) data.get("name"));
                                        String name = (String) data.get("name");
                                        if(name != null){
                                            // skip devices that are not a supported product
                                            if(!name.contains("f595") && !name.contains("eb75") && !name.contains("8ed5")){
                                                continue;
                                            }
                                            String productCode = BleHelper.INSTANCE.productCode(name);
                                            if(productCode.equals("f595")){
                                                deviceInfo.setProductName("IPC100C(BLE+Wi-Fi)");
                                            }else if(productCode.equals("eb75")){
                                                deviceInfo.setProductName("IPC007(BLE+Wi-Fi)");
                                            }else if(productCode.equals("8ed5")) {
                                                deviceInfo.setProductName("NB2(BLE+Wi-Fi)");
                                            }
                                        }
                                    }
                                    if(data.containsKey("serviceData")){
                                        Map serviceData = (Map) data.get("serviceData");
                                        if(serviceData != null){
                                            deviceInfo.setServiceData(serviceData);
                                        }
                                    }
                                    if(data.containsKey("rssi")){
                                        deviceInfo.setRssi(Objects.isNull(data.get("rssi")) ? 0 : (int) data.get("rssi"));
                                    }
                                }

                                // Each kept result is wrapped in a DeviceBleInfoBean, which is the
                                // type the adapter rows and the click listener read from.
                                bleInfo.setBleDeviceBean(deviceInfo);
                                scanResults.add(bleInfo);
                            }
                        }
                        if(deviceAdapter != null){
                            // Passes the same list instance on every push, so the adapter receives
                            // the cleared and refilled contents.
                            deviceAdapter.setDataList(scanResults);
                        }
                    }
                }
            }
        });
    }
    /**
     * Sends the remove request keyed on this activity, matching the add registration in initBle.
     * The reply is only logged.
     */
    public final void releaseBle(){
        HashMap<String,Object> params = new HashMap<>();
        YRMiddleServiceManager.listening("yrcx://yrbluetooth/scanresult/remove",this,params,new YRMiddleServiceListener(){
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                YRLog.INSTANCE.log(tag,"-->>BlueToothScanDeviceActivity releaseBle="+response.toString());

            }
        });
    }
}

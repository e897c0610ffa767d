/*
 * Shows a bottom popup for one Bluetooth device and turns the Add Device tap into two chained
 * middle-service requests. The constructor inflates the layout, attaches touch handling, binds the
 * views and sets the content, in that order. onDeviceConfirmed stores the chosen device and fills
 * the name and icon; the add button then fetches panel info, writes the device's type, model and
 * peripheral ID into it as initParams, and asks for that panel page to open. The close icon, a tap
 * above the content and the More Device link each dismiss the popup, the last also opening the
 * native scan page.
 */
package com.mivizo.bluetooth.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.base.utils.CollectionUtil;
import com.mivizo.base.utils.JsonConvertUtil;
import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.bluetooth.BleHelper;
import com.mivizo.bluetooth.bean.DeviceBleInfoBean;
import com.mivizo.bluetooth.bean.ScanResultBean;
import com.mivizo.bluetooth.listener.AddBleListener;
import com.mivizo.logger.YRLog;
import com.mivizo.quickui.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braderix.yrxloading.react.view.YRLoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBlePopupWindows extends PopupWindow implements AddBleListener {

    public Context context;
    /**
     * Outer listener that receives onDeviceFound, onDeviceConfirmed, onMoreDevice and closePopView
     * from this popup; each call site checks it for null, so the popup works without one.
     */
    public AddBleListener listener;
    //界面控件
    public ImageView iconView; ///设备图片
    public TextView nameView; ///设备名称
    public View contentView;//popup窗口view对象
    /**
     * Set only by onDeviceConfirmed; the add button needs it non-null, and the panel-info callback
     * reads it again when the response arrives.
     */
    public DeviceBleInfoBean selectedDevice;///选中的设备
    /**
     * Stays null when YRActivityManager has no current activity during bindViews, which is why
     * every show and dismiss of it is guarded.
     */
    public YRLoadingDialog loadingDialog;


    public AddBlePopupWindows(Activity context) {
        super(context);
        this.context = context;
        // The Activity must be stored first because initView reads context to get the inflater.
        initView();
    }


    private void setupWindow() {
        // Full width and wrapped height let the popup sit along the bottom, with from_bottom_anim
        // as its enter and exit style.
        setAnimationStyle(R.style.from_bottom_anim);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // contentView covers more than the visible sheet; the visible part is clsContentRoot, and
        // this listener treats touches above its top edge as a request to close.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                View popupView = contentView.findViewById(R.id.clsContentRoot);
                int top = popupView.getTop();
                int y = (int) event.getY();
                // Only the finger lift decides; for example, with the sheet's top at 400 a lift at
                // y 120 notifies closePopView and dismisses, while a lift at y 500 does nothing.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        if (null != getListener()) {
                            getListener().closePopView();
                        }

                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches contentView itself, including
                // taps on the visible sheet.
                return true;
            }
        });

    }

    private void initView() {
        LayoutInflater inflater =
                (LayoutInflater) context
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent because the PopupWindow becomes its container
        // once setContentView runs.
        contentView = inflater.inflate(R.layout.yrxbtuetooth_layout_pop_ble, null);
        // contentView must already exist here, since setupWindow attaches the touch listener to it
        // and bindViews looks up its children.
        setupWindow();
        bindViews();
        setContentView(contentView);

    }

    public void setListener(AddBleListener listener) {
        this.listener = listener;
    }

    private AddBleListener getListener() {
        return listener;
    }

    private void bindViews() {
        iconView = contentView.findViewById(R.id.ivIcon);
        nameView = contentView.findViewById(R.id.tvName);
        Button btnAdd = contentView.findViewById(R.id.btnAddDevice);
        TextView tvMore = contentView.findViewById(R.id.tvMoreDevice);

        if(null != YRActivityManager.INSTANCE.getCurrentActivity()){
            loadingDialog = new YRLoadingDialog(YRActivityManager.INSTANCE.getCurrentActivity());
        }

        // Styles the More Device text as an underlined link, and only wires its click when the
        // view is found in the layout.
        if( null != tvMore && null != tvMore.getPaint() &&null != tvMore.getPaint()){
            tvMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvMore.getPaint().setAntiAlias(true);
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != getListener()) {
                        // An empty list is passed, so the listener is told More Device was tapped
                        // but gets no devices with it.
                        getListener().onMoreDevice(Collections.emptyList());
                    }

                    //打开扫描页面
                    openScanPage();
                    dismiss();
                }
            });
        }

        // The close icon notifies closePopView first and then dismisses the popup.
        contentView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getListener()) {
                    getListener().closePopView();
                }

                dismiss();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog appears before the device check, so the else branch must
                // dismiss it again when the check fails.
                if(null != loadingDialog){
                    loadingDialog.show();
                }
                // Proceeds only with a listener, a selected device, and at least one of its scan
                // or BLE records; without a listener the tap just flashes the loading dialog.
                if (null != getListener() && null != selectedDevice && (null != getSelectedDevice().getScanDeviceBean() || null != getSelectedDevice().getBleDeviceBean())) {
                    getListener().onDeviceFound(getSelectedDevice());
                    HashMap<String, Object> map = new HashMap<>();
                    List<String> panelList = new ArrayList<>();
                    // Asks for one panel entry, app_bind_device, whose description becomes the
                    // page to open.
                    panelList.add("app_bind_device");
                    map.put("panelList", panelList);

                    YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/getpanelinfo", map, new YRMiddleServiceListener() {
                        @Override
                        public void onCall(YRMiddleServiceResponse response) {
                            // Only an OK code with a non-null body continues; any other response
                            // dismisses the loading dialog and shows the open-panel failure toast.
                            if(null != response && response.getCode() == YRMiddleServiceResponse.CODE_OK && null != response.getResponsed()){
                                List list = (List)response.getResponsed();
                                if(CollectionUtil.isNotEmpty(list)){
                                    // The first panel entry is taken as a map and changed in
                                    // place, so the initParams key added below travels with the
                                    // rest of the entry.
                                    Map json = (Map)list.get(0);
                                    Map keyMap = new HashMap();
                                    // type is always 1; model and peripheralID are added only when
                                    // the BLE record supplies the values they come from.
                                    keyMap.put("type",1);
                                    // selectedDevice is read when the response arrives, not when
                                    // the button was tapped, so a device confirmed in between is
                                    // the one sent; a device with no BLE record sends type alone.
                                    ScanResultBean bleBean = getSelectedDevice().bleDeviceBean;
                                    String deviceName = null != bleBean ? bleBean.getName() : null;
                                    String macAddress = null != bleBean ? bleBean.getPeripheralID() : null;

                                    String productId = "";
                                    if(deviceName != null){
                                        // The product id is the text between the first and the
                                        // last '-', e.g. "abc-0c02-xyz" gives "0c02", which maps
                                        // to model "P1". With fewer than two '-' the id stays
                                        // empty.
                                        productId = BleHelper.INSTANCE.productCode(deviceName);
                                        // Codes outside these twelve leave keyMap without a model
                                        // entry, and the page still opens with type and any
                                        // peripheral ID.
                                        if (productId.equals("0c02")){
                                            keyMap.put("model","P1");
                                        }else if (productId.equals("0b13")){
                                            keyMap.put("model","GC2");
                                        }else if (productId.equals("c5d3")){
                                            keyMap.put("model","GK2");
                                        }else if (productId.equals("c041")){
                                            keyMap.put("model","TD11C");
                                        }else if (productId.equals("2e93")){
                                            keyMap.put("model","T1PRO");
                                        }else if (productId.equals("f595")){
                                            keyMap.put("model","IPC100C");
                                        }else if (productId.equals("eb75")){
                                            keyMap.put("model","IPC007");
                                        }else if (productId.equals("c055")){
                                            keyMap.put("model","GP5");
                                        }else if (productId.equals("ba40")){
                                            keyMap.put("model","GL1");
                                        }else if (productId.equals("8ed5")){
                                            keyMap.put("model","NB2");
                                        }else if (productId.equals("1a9a")){
                                            keyMap.put("model","GC3");
                                        }else if (productId.equals("a96e")){
                                            keyMap.put("model","CB201");
                                        }
                                    }


                                    if(macAddress != null){
                                        keyMap.put("peripheralID",macAddress);
                                    }


                                    // keyMap is passed on as a JSON string, not a nested map.
                                    json.put("initParams", JsonConvertUtil.INSTANCE.convertToJson(keyMap));

                                    Map<String, Object> openPageHash = new HashMap<>();
                                    // The panel entry is opened as an RN page, unlike
                                    // openScanPage, which opens a Native activity.
                                    openPageHash.put("type", "RN");
                                    openPageHash.put("page_parames", json);

                                    YRMiddleServiceManager.requestAsync("yrcx://yrnative/openpage", openPageHash, new YRMiddleServiceListener() {
                                        @Override
                                        public void onCall(YRMiddleServiceResponse response) {
                                            YRLog.INSTANCE.debug("AddTuYaBlePopupWindows","--->>AddBlePopupWindows="+response);
                                            // The loading dialog is dismissed whatever the
                                            // open-page result, and only a non-OK code shows the
                                            // failure toast; a null response closes the dialog
                                            // silently.
                                            if(null != loadingDialog){
                                                loadingDialog.dismiss();
                                            }

                                            if(null != response){
                                                if(response.getCode() != YRMiddleServiceResponse.CODE_OK){
                                                    ToastUtil.showToast(YRActivityManager.INSTANCE.getCurrentActivity(), R.string.yr_yrxbluetooth_open_panel_fail_tip);
                                                }
                                            }
                                        }
                                    });
                                }else{
                                    // An empty panel list ends the flow the same way as a failed
                                    // request: dialog closed and the failure toast shown.
                                    if(null != loadingDialog){
                                        loadingDialog.dismiss();
                                    }

                                    ToastUtil.showToast(YRActivityManager.INSTANCE.getCurrentActivity(), R.string.yr_yrxbluetooth_open_panel_fail_tip);
                                }
                            }else{
                                if(null != loadingDialog){
                                    loadingDialog.dismiss();
                                }

                                ToastUtil.showToast(YRActivityManager.INSTANCE.getCurrentActivity(), R.string.yr_yrxbluetooth_open_panel_fail_tip);
                            }

                        }
                    });



                    // The popup closes right after the first request is sent, without waiting; the
                    // callbacks above still run and use loadingDialog and selectedDevice from this
                    // instance.
                    dismiss();
                } else {
                    if(null != loadingDialog){
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    private void openScanPage() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, String> mapBundle = new HashMap<>();
        // The page is named by its fully qualified activity class.
        mapBundle.put("uiid", "com.mivizo.bluetooth.ui.BlueToothScanDeviceActivity");
        map.put("type", "Native");
        map.put("page_parames", mapBundle);
        YRMiddleServiceManager.requestAsync("yrcx://yrnative/openpage", map, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                // The response is only logged; nothing here reacts to a failed open.
                YRLog.INSTANCE.debug("AddTuYaBlePopupWindows","response=" + response.toString());
            }
        });

    }

    private void updateDeviceInfo(DeviceBleInfoBean deviceBean) {

        if (null == deviceBean) {
            return;
        }

        if (null != deviceBean.getBleDeviceBean()) {
            ScanResultBean bleDeviceBean = deviceBean.getBleDeviceBean();
            // An empty product name leaves whatever text nameView already shows, so a previous
            // device's name can remain.
            if(!TextUtils.isEmpty(bleDeviceBean.getProductName())){
                nameView.setText(deviceBean.getBleDeviceBean().getProductName());
            }

            // The picture is loaded with the application context, and the same socket drawable
            // serves as placeholder and as fallback when loading fails; a device without a BLE
            // record leaves both views unchanged.
            Glide.with(YRActivityManager.INSTANCE.getApplication())
                    .load(deviceBean.getBleDeviceBean().getPic())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_device_socket_single)
                            .error(R.drawable.ic_device_socket_single))
                    .into(iconView);
        }

    }

    /**
     * Left empty: the popup only sends this event outward from the add button and ignores it when
     * received.
     */
    @Override
    public void onDeviceFound(DeviceBleInfoBean deviceBean) {

    }

    @Override
    public void onDeviceConfirmed(DeviceBleInfoBean deviceBean) {
        // This is the one way a device reaches the popup; the stored bean is what the add button
        // sends on, and the call is then passed to the outer listener.
        this.selectedDevice = deviceBean;
        updateDeviceInfo(deviceBean);
        if (null != listener) {
            listener.onDeviceConfirmed(deviceBean);
        }
    }

    /**
     * Left empty; More Device taps are reported outward from bindViews instead.
     */
    @Override
    public void onMoreDevice(List devices) {

    }

    /**
     * Left empty; closing is reported outward from the close icon and the outside-tap handler.
     */
    @Override
    public void closePopView() {

    }

    private DeviceBleInfoBean getSelectedDevice() {
        return selectedDevice;
    }
}

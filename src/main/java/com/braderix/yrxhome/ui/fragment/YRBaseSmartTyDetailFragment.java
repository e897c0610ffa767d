/*
 * Ties each device page to two event streams for the life of its view. Listeners are registered in
 * onViewCreated and removed in onDestroyView, and each listener drops events once isDestroy is
 * true. The switch, tap and slider actions share one path, sendSchemaEvent. It looks up the
 * device's schema entry, copies that entry's fixed params, adds the user's value under its key,
 * and fires the request without reading the reply. The device list and adapter are kept here for
 * subclasses to fill and bind.
 */
package com.braderix.yrxhome.ui.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.braderix.yrxhome.bean.YRPlatformDevice;
import com.braderix.yrxhome.helper.YRXHomeHelper;
import com.braderix.yrxhome.ui.adapter.YRSmartDeviceTyAdapter;
import com.braderix.yrxhome.ui.viewmodel.YRSmartTyViewModel;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.utils.DataFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Base of one device page of the family tab: its position (argument "position"), its list and
 * adapter, and the device actions, each sent to the bus URL of the device's event schema
 * ("switch", "click", "slider"). Main-app events and device changes reach dealWithMainPostEvent
 * and dealWithDeviceChange while the view lives.
 */
public abstract class YRBaseSmartTyDetailFragment<VB extends ViewBinding> extends YRBaseFragment<VB> {
    /**
     * This list is final and owned by the fragment; subclasses change its contents rather than
     * replace it.
     */
    private final List<YRPlatformDevice> dataList = new ArrayList<>();
    private YRSmartDeviceTyAdapter deviceAdapter;

    public abstract void dealWithDeviceChange(String deviceId);

    public abstract void dealWithMainPostEvent(Map<String, Object> map);

    public int getPosition() {
        // Missing arguments and a missing key both give page 0.
        return getArguments() == null ? 0 : getArguments().getInt("position", 0);
    }

    public YRSmartTyViewModel getSmartTyViewModel() {
        // The view model is scoped to the activity, so every page and the parent tab get the same
        // instance.
        return new ViewModelProvider(requireActivity()).get(YRSmartTyViewModel.class);
    }

    public List<YRPlatformDevice> getDataList() {
        return dataList;
    }

    public YRSmartDeviceTyAdapter getDeviceAdapter() {
        return deviceAdapter;
    }

    public void setDeviceAdapter(YRSmartDeviceTyAdapter deviceAdapter) {
        this.deviceAdapter = deviceAdapter;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // This fragment is registered as the owner, and the same owner is passed to the remove
        // calls in onDestroyView.
        YRXHomeHelper.INSTANCE.addMainReceiveEventListener(this, data -> {
            if (data != null && !isDestroy()) {
                // The raw double cast only changes the static type; the map's entries are not
                // checked here.
                dealWithMainPostEvent((Map<String, Object>) (Map) data);
            }
            return Unit.INSTANCE;
        });
        YRXHomeHelper.INSTANCE.addTuyaDeviceListener(this, data -> {
            String deviceId = DataFormatUtil.INSTANCE.parseParamAsString(data, "uuid");
            // An empty id is dropped, and so is any event that arrives after the view is gone.
            if (!deviceId.isEmpty() && !isDestroy()) {
                dealWithDeviceChange(deviceId);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onDestroyView() {
        // Both listeners are removed before super clears the binding.
        YRXHomeHelper.INSTANCE.removeMainReceiveEventListener(this, result -> Unit.INSTANCE);
        YRXHomeHelper.INSTANCE.removeDeviceListener(this, result -> Unit.INSTANCE);
        super.onDestroyView();
    }

    public void dealOnSwitchClick(YRPlatformDevice device, boolean on) {
        // Switching a device on sends the "switch" entry's param map with state set to true to
        // that entry's url.
        sendSchemaEvent(device, "switch", "state", on);
    }

    public void dealOnItemClick(YRPlatformDevice device, int value) {
        sendSchemaEvent(device, "click", "value", value);
    }

    public void sliderItemClick(YRPlatformDevice device, int progress) {
        sendSchemaEvent(device, "slider", "value", progress);
    }

    private void sendSchemaEvent(YRPlatformDevice device, String event, String key, Object value) {
        // With no device or no schema, the action is skipped and nothing is reported back.
        if (device == null || device.getEventSchema() == null) {
            return;
        }
        Map<String, Object> schema = device.getEventSchema().get(event);
        if (schema == null) {
            return;
        }
        String url = DataFormatUtil.INSTANCE.parseParamAsString(schema, "url");
        // The params are copied into a new HashMap, so putting the value does not change the
        // schema's own param map.
        Map<String, Object> params = new HashMap<>(DataFormatUtil.INSTANCE.parseParamAsMap(schema, "param"));
        params.put(key, value);
        // The reply is ignored, so a failed request changes nothing on screen.
        YRMiddleServiceManager.requestAsync(url, params, response -> { });
    }
}

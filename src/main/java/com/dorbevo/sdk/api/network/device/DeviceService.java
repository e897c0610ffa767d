/*
 * Wraps device and gateway endpoints as Observables. Each method builds a fresh parameter map,
 * usually just the device uuid, plus an empty header map. It passes them to WebApiRxHelper, using
 * requestPostSecret for deletions and requestGetSecret for reads, along with either a result class
 * or a converter function. getGatewayDeviceList is the only one that supplies a converter, because
 * a single class cannot describe List<GatewayDevice> after erasure. One lazily created instance is
 * shared by all callers.
 */
package com.dorbevo.sdk.api.network.device;

import com.mivizo.base.utils.JsonConvertUtil;
import com.google.gson.reflect.TypeToken;
import com.dorbevo.sdk.api.WebApiRxHelper;
import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice;
import com.dorbevo.sdk.api.network.base.bean.entity.BindDeviceResult;
import com.dorbevo.sdk.api.network.base.bean.entity.DeviceBindStatusResult;
import com.dorbevo.sdk.api.network.base.bean.entity.DeviceUpdateStatusResult;
import com.dorbevo.sdk.api.network.base.bean.entity.GatewayDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import rx.Observable;

public class DeviceService {
    /**
     * Volatile for the double-checked locking in getInstance, so a half-built instance is never
     * seen by another thread.
     */
    public static volatile DeviceService instance;

    public static DeviceService getInstance() {
        if (instance == null) {
            synchronized (DeviceService.class) {
                if (instance == null) {
                    instance = new DeviceService();
                }
            }
        }
        return instance;
    }

    /**
     * Posts to the same device/del-gateway path with the same uuid parameter as deleteGateway, and
     * likewise passes no result class.
     */
    public Observable unbindGateway(String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestPostSecret("device/del-gateway", params, headers, null, null);
    }

    /**
     * Unlike the gateway deletions, this one maps its response to BindDeviceResult.
     */
    public Observable deleteDevice(String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestPostSecret("device/delete", params, headers, BindDeviceResult.class, null);
    }

    public Observable deleteGateway(String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestPostSecret("device/del-gateway", params, headers, null, null);
    }


    public Observable getBindStatus(String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestGetSecret("device/bind-status", params, headers, DeviceBindStatusResult.class, null);
    }

    /**
     * page and perPage are sent exactly as given, with no range check here, so zero or negative
     * values reach the request unchanged.
     */
    public Observable getDeviceList(int page, int perPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("per_page", perPage);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestGetSecret("device/list", params, headers, BindDeviceResult.class, null);
    }

    public Observable getDeviceInfo(String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestGetSecret("device/info", params, headers, BindDevice.class, null);
    }

    public Observable getUpgradeStatus(String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestGetSecret("device/upgrade-status", params, headers, DeviceUpdateStatusResult.class, null);
    }

    public Observable getGatewayDeviceList() {
        Map<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // The anonymous TypeToken subclass keeps the generic type List<GatewayDevice> available at
        // runtime, which lets JsonConvertUtil build each element as GatewayDevice rather than as
        // an untyped map.
        return WebApiRxHelper.INSTANCE.requestGetSecret("device/level-list", params, headers, null, new Function1<String, List<GatewayDevice>>() {
            @Override
            public List<GatewayDevice> invoke(String s) {
                return JsonConvertUtil.INSTANCE.convertData(s, new TypeToken<List<GatewayDevice>>() {
                });
            }
        });
    }

}

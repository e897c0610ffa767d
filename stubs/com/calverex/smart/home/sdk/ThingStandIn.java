// Stand-in for the cloud device SDK (com.calverex, not available): the cloud and the devices, kept in
// memory. A run or a test seeds it here (homes, devices, groups, products, messages, upgrades, API
// answers) and makes devices that wait to be paired; ThingHomeSdk's handles read and change it.
package com.calverex.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.api.IThingHomeChangeListener;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IGroupListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.message.MessageBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ThingStandIn {
    static final Map<Long, HomeBean> homes = new LinkedHashMap<>();
    static final Map<String, DeviceBean> devices = new LinkedHashMap<>();
    static final Map<String, Long> deviceHome = new LinkedHashMap<>();
    static final Map<Long, GroupBean> groups = new LinkedHashMap<>();
    static final Map<Long, Long> groupHome = new LinkedHashMap<>();
    static final Map<Long, List<String>> groupDevices = new LinkedHashMap<>();
    static final Map<String, ProductBean> products = new LinkedHashMap<>();
    static final List<DeviceBean> waitingToPair = new ArrayList<>();
    static final Map<String, List<Timer>> timers = new LinkedHashMap<>();
    static final Map<String, List<UpgradeInfoBean>> upgrades = new LinkedHashMap<>();
    static final List<MessageBean> messages = new ArrayList<>();
    static final Map<String, List<SharedUserInfoBean>> deviceShares = new LinkedHashMap<>();
    static final Map<Long, List<MemberBean>> members = new LinkedHashMap<>();
    static final Map<String, Object> apiResponses = new LinkedHashMap<>();
    static final Map<String, Long> tokenHome = new LinkedHashMap<>();
    static final List<IThingHomeChangeListener> homeListeners = new ArrayList<>();
    static final List<ThingHomeSdk.Device> deviceHandles = new ArrayList<>();
    static final List<ThingHomeSdk.Group> groupHandles = new ArrayList<>();
    static final List<Pairing> pairings = new ArrayList<>();
    static ThingHomeSdk.BleOperator scanner;
    static User user;
    static long currentHomeId;
    static long nextId = 1000;

    private static Handler handler;

    private ThingStandIn() {
    }

    /** Forgets everything: homes, devices, listeners, the signed-in user. */
    public static synchronized void reset() {
        homes.clear();
        devices.clear();
        deviceHome.clear();
        groups.clear();
        groupHome.clear();
        groupDevices.clear();
        products.clear();
        waitingToPair.clear();
        timers.clear();
        upgrades.clear();
        messages.clear();
        deviceShares.clear();
        members.clear();
        apiResponses.clear();
        tokenHome.clear();
        homeListeners.clear();
        deviceHandles.clear();
        groupHandles.clear();
        pairings.clear();
        scanner = null;
        user = null;
        currentHomeId = 0;
        nextId = 1000;
    }

    public static synchronized HomeBean addHome(long homeId, String name) {
        HomeBean home = new HomeBean();
        home.setHomeId(homeId);
        home.setName(name);
        home.setAdmin(true);
        home.setRooms(new ArrayList<>());
        homes.put(homeId, home);
        return fill(home);
    }

    /** Puts a device (already paired) into a home; the bean itself is kept and changed later. */
    public static synchronized DeviceBean addDevice(long homeId, DeviceBean device) {
        device.setDps(device.getDps() == null ? new LinkedHashMap<>() : new LinkedHashMap<>(device.getDps()));
        if (device.getIsOnline() == null) {
            device.setIsOnline(true);
        }
        if (device.getIsShare() == null) {
            device.setIsShare(false);
        }
        if (device.getProductBean() == null) {
            device.setProductBean(products.get(device.getProductId()));
        }
        devices.put(device.getDevId(), device);
        deviceHome.put(device.getDevId(), homeId);
        return device;
    }

    public static synchronized GroupBean addGroup(long homeId, GroupBean group, String... devIds) {
        group.setDps(group.getDps() == null ? new LinkedHashMap<>() : new LinkedHashMap<>(group.getDps()));
        groups.put(group.getId(), group);
        groupHome.put(group.getId(), homeId);
        List<String> ids = new ArrayList<>();
        for (String devId : devIds) {
            ids.add(devId);
        }
        groupDevices.put(group.getId(), ids);
        return fill(group);
    }

    public static synchronized ProductBean addProduct(String productId, String category, String schema) {
        ProductBean product = new ProductBean();
        product.setId(productId);
        product.setCategory(category);
        ProductBean.SchemaInfo schemaInfo = new ProductBean.SchemaInfo();
        schemaInfo.setSchema(schema);
        product.setSchemaInfo(schemaInfo);
        products.put(productId, product);
        for (DeviceBean device : devices.values()) {
            if (productId.equals(device.getProductId())) {
                device.setProductBean(product);
            }
        }
        return product;
    }

    /**
     * Makes a device that is powered on in pairing mode: BLE scans find it, and the next activator
     * that matches it (by uuid or mac, or any device for Wi-Fi AP/EZ pairing) pairs it into the home
     * it names. Give it at least devId, name, productId and uuid.
     */
    public static synchronized void addDeviceWaitingToPair(DeviceBean device) {
        waitingToPair.add(device);
        if (scanner != null) {
            scanner.report(device);
        }
        post(ThingStandIn::tryPairings);
    }

    public static synchronized List<DeviceBean> getDevicesWaitingToPair() {
        return new ArrayList<>(waitingToPair);
    }

    public static synchronized void addMessage(MessageBean message) {
        messages.add(message);
    }

    /** Upgrade offered for a device; upgradeStatus 1 means a newer firmware can be installed. */
    public static synchronized void addUpgradeInfo(String devId, UpgradeInfoBean info) {
        List<UpgradeInfoBean> list = upgrades.get(devId);
        if (list == null) {
            list = new ArrayList<>();
            upgrades.put(devId, list);
        }
        list.add(info);
    }

    /** Answer of the cloud API requestWithApiName(apiName, ...). */
    public static synchronized void putApiResponse(String apiName, Object result) {
        apiResponses.put(apiName, result);
    }

    public static synchronized Object getApiResponse(String apiName) {
        return apiResponses.get(apiName);
    }

    public static synchronized long getCurrentHomeId() {
        return currentHomeId;
    }

    public static synchronized void setCurrentHomeId(long homeId) {
        currentHomeId = homeId;
    }

    // ---- used by the handles ----

    static void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    static synchronized void postDelayed(Runnable runnable, long delayMillis) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, delayMillis);
    }

    static synchronized long newId() {
        return ++nextId;
    }

    static synchronized HomeBean fill(HomeBean home) {
        List<DeviceBean> own = new ArrayList<>();
        List<DeviceBean> shared = new ArrayList<>();
        for (Map.Entry<String, Long> entry : deviceHome.entrySet()) {
            if (entry.getValue() == home.getHomeId()) {
                DeviceBean device = devices.get(entry.getKey());
                (Boolean.TRUE.equals(device.getIsShare()) ? shared : own).add(device);
            }
        }
        List<GroupBean> groupList = new ArrayList<>();
        for (Map.Entry<Long, Long> entry : groupHome.entrySet()) {
            if (entry.getValue() == home.getHomeId()) {
                groupList.add(fill(groups.get(entry.getKey())));
            }
        }
        home.setDeviceList(own);
        home.setSharedDeviceList(shared);
        home.setGroupList(groupList);
        home.setSharedGroupList(new ArrayList<>());
        return home;
    }

    static synchronized GroupBean fill(GroupBean group) {
        List<DeviceBean> list = new ArrayList<>();
        boolean online = false;
        List<String> ids = groupDevices.get(group.getId());
        if (ids != null) {
            for (String devId : ids) {
                DeviceBean device = devices.get(devId);
                if (device != null) {
                    list.add(device);
                    online |= Boolean.TRUE.equals(device.getIsOnline());
                }
            }
        }
        group.setDeviceBeans(list);
        group.setIsOnline(online);
        return group;
    }

    static Map<String, Object> parseDps(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.get(key));
        }
        return map;
    }

    /** The device takes the data points and reports them to every listener of it. */
    static synchronized void applyDps(String devId, Map<String, Object> dps) {
        DeviceBean device = devices.get(devId);
        if (device == null) {
            return;
        }
        device.getDps().putAll(dps);
        String json = new JSONObject(dps).toString();
        for (ThingHomeSdk.Device handle : new ArrayList<>(deviceHandles)) {
            if (devId.equals(handle.devId)) {
                IDevListener listener = handle.listener;
                post(() -> listener.onDpUpdate(devId, json));
            }
        }
    }

    static synchronized void notifyDevice(String devId, DevEvent event) {
        for (ThingHomeSdk.Device handle : new ArrayList<>(deviceHandles)) {
            if (devId.equals(handle.devId)) {
                IDevListener listener = handle.listener;
                post(() -> event.send(listener));
            }
        }
    }

    static synchronized void notifyGroup(long groupId, GroupEvent event) {
        for (ThingHomeSdk.Group handle : new ArrayList<>(groupHandles)) {
            if (handle.groupId == groupId) {
                IGroupListener listener = handle.listener;
                post(() -> event.send(listener));
            }
        }
    }

    static synchronized void notifyHomes(HomeEvent event) {
        for (IThingHomeChangeListener listener : new ArrayList<>(homeListeners)) {
            post(() -> event.send(listener));
        }
    }

    static synchronized void removeDevice(String devId) {
        devices.remove(devId);
        deviceHome.remove(devId);
        deviceShares.remove(devId);
        for (List<String> ids : groupDevices.values()) {
            ids.remove(devId);
        }
        notifyDevice(devId, listener -> listener.onRemoved(devId));
    }

    static synchronized long homeFor(long homeId, String token) {
        if (homeId > 0 && homes.containsKey(homeId)) {
            return homeId;
        }
        Long tokenHomeId = token == null ? null : tokenHome.get(token);
        if (tokenHomeId != null) {
            return tokenHomeId;
        }
        if (homes.containsKey(currentHomeId)) {
            return currentHomeId;
        }
        return homes.isEmpty() ? homeId : homes.keySet().iterator().next();
    }

    static synchronized void startPairing(Pairing pairing) {
        pairings.add(pairing);
        post(ThingStandIn::tryPairings);
        postDelayed(() -> {
            synchronized (ThingStandIn.class) {
                if (!pairings.remove(pairing)) {
                    return;
                }
            }
            pairing.failed("TIMEOUT", "no device to pair was found in time");
        }, pairing.timeoutMillis);
    }

    static synchronized void stopPairing(Pairing pairing) {
        pairings.remove(pairing);
    }

    static synchronized void stopPairing(String uuid) {
        pairings.removeIf(pairing -> uuid != null && uuid.equals(pairing.uuid));
    }

    static synchronized void tryPairings() {
        for (Pairing pairing : new ArrayList<>(pairings)) {
            List<DeviceBean> found = new ArrayList<>();
            for (DeviceBean device : waitingToPair) {
                if (pairing.matches(device)) {
                    found.add(device);
                    if (!pairing.all) {
                        break;
                    }
                }
            }
            if (found.isEmpty()) {
                continue;
            }
            pairings.remove(pairing);
            for (DeviceBean device : found) {
                waitingToPair.remove(device);
                device.setIsOnline(true);
                addDevice(homeFor(pairing.homeId, pairing.token), device);
                post(() -> pairing.paired(device));
            }
        }
    }

    interface DevEvent {
        void send(IDevListener listener);
    }

    interface GroupEvent {
        void send(IGroupListener listener);
    }

    interface HomeEvent {
        void send(IThingHomeChangeListener listener);
    }

    /** One running activator: which waiting device it takes and where its result goes. */
    abstract static class Pairing {
        long homeId;
        String token;
        String uuid;
        String mac;
        boolean all;
        long timeoutMillis = 60000L;

        boolean matches(DeviceBean device) {
            if (uuid != null && !uuid.isEmpty()) {
                return uuid.equals(device.getUuid());
            }
            if (mac != null && !mac.isEmpty()) {
                return mac.equalsIgnoreCase(device.getMac());
            }
            return true;
        }

        abstract void paired(DeviceBean device);

        abstract void failed(String code, String error);
    }
}

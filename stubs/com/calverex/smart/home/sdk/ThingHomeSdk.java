// Stand-in for the cloud device SDK (com.calverex, not available): the SDK's entry point and the handles
// it hands out (user, homes, devices, groups, timers, OTA, messages, shares, members, pairing, BLE scan,
// cloud API). All of them work on the in-memory cloud of ThingStandIn; results come back on the main
// looper, as the SDK delivers them.
package com.calverex.smart.home.sdk;

import android.app.Application;

import com.calverex.smart.android.ble.api.BleScanResponse;
import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.api.IReNickNameCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.api.IThingHomeChangeListener;
import com.calverex.smart.home.sdk.api.IThingHomeManager;
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.calverex.smart.home.sdk.builder.ActivatorBuilder;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingMemberResultCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IBleActivatorListener;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.api.IGroupListener;
import com.calverex.smart.sdk.api.IMultiModeActivatorListener;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IRequestCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IResultStatusCallback;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.api.IThingTimer;
import com.calverex.smart.sdk.bean.BleActivatorBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.GroupDeviceBean;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.calverex.smart.sdk.bean.message.MessageBean;
import com.calverex.smart.sdk.bean.message.MessageListBean;
import com.calverex.smart.sdk.enums.ActivatorModelEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each handle getter builds a new object, yet all handles share one in-memory state held in static
 * fields of ThingStandIn, so a home made through one HomeManager is seen by any later HomeInstance
 * or DataInstance. Reads and writes of that state lock on ThingStandIn.class. Results and listener
 * calls are handed to ThingStandIn.post, directly or through ok and error, rather than returned.
 */
public class ThingHomeSdk {
    private static Application application;
    private static boolean debugMode;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static UserInstance getUserInstance() {
        return new UserInstance();
    }

    public static IThingHomeManager getHomeManagerInstance() {
        return new HomeManager();
    }

    public static HomeInstance newHomeInstance(long homeId) {
        return new HomeInstance(homeId);
    }

    public static IThingDevice newDeviceInstance(String devId) {
        return new Device(devId);
    }

    public static IThingGroup newGroupInstance(long groupId) {
        return new Group(groupId);
    }

    public static IThingOta newOTAInstance(String devId) {
        return new Ota(devId);
    }

    public static IThingTimer getTimerManagerInstance() {
        return new TimerManager();
    }

    public static DataInstance getDataInstance() {
        return new DataInstance();
    }

    public static MessageInstance getMessageInstance() {
        return new MessageInstance();
    }

    public static ActivatorInstance getActivatorInstance() {
        return new ActivatorInstance();
    }

    public static Activator getActivator() {
        return new Activator();
    }

    public static BleOperator getBleOperator() {
        return new BleOperator();
    }

    public static DeviceShare getDeviceShareInstance() {
        return new DeviceShare();
    }

    public static MemberInstance getMemberInstance() {
        return new MemberInstance();
    }

    public static RequestInstance getRequestInstance() {
        return new RequestInstance();
    }

    private static void ok(IResultCallback callback) {
        ThingStandIn.post(callback::onSuccess);
    }

    private static void error(IResultCallback callback, String code, String error) {
        ThingStandIn.post(() -> callback.onError(code, error));
    }

    // ---- user ----

    public static class UserInstance {
        public User getUser() {
            return ThingStandIn.user;
        }

        public boolean isLogin() {
            return ThingStandIn.user != null;
        }

        /**
         * Any non-empty uid and password succeed here, and the uid also becomes the username,
         * whereas the cloud login checks the password; a null or empty one fails with
         * USER_PASSWD_WRONG.
         */
        public void loginWithUid(String countryCode, String uid, String password, ILoginCallback callback) {
            if (uid == null || uid.isEmpty() || password == null || password.isEmpty()) {
                ThingStandIn.post(() -> callback.onError("USER_PASSWD_WRONG", "uid and password are needed"));
                return;
            }
            User user = new User();
            user.setUid(uid);
            user.setUsername(uid);
            user.setPhoneCode(countryCode);
            ThingStandIn.user = user;
            ThingStandIn.post(() -> callback.onSuccess(user));
        }

        public void logout(ILogoutCallback callback) {
            ThingStandIn.user = null;
            ThingStandIn.post(callback::onSuccess);
        }

        public void updateNickName(String nickName, IReNickNameCallback callback) {
            User user = ThingStandIn.user;
            if (user == null) {
                ThingStandIn.post(() -> callback.onError("USER_SESSION_LOSS", "not logged in"));
                return;
            }
            user.setNickName(nickName);
            ThingStandIn.post(callback::onSuccess);
        }
    }

    // ---- homes ----

    static class HomeManager implements IThingHomeManager {
        @Override
        public void createHome(String name, double lon, double lat, String geoName, List<String> rooms,
                               IThingHomeResultCallback callback) {
            HomeBean home = ThingStandIn.addHome(ThingStandIn.newId(), name);
            home.setLon(lon);
            home.setLat(lat);
            home.setGeoName(geoName);
            home.setRooms(rooms == null ? new ArrayList<>() : new ArrayList<>(rooms));
            ThingStandIn.notifyHomes(listener -> listener.onHomeAdded(home.getHomeId()));
            ThingStandIn.post(() -> callback.onSuccess(home));
        }

        @Override
        public void queryHomeList(IThingGetHomeListCallback callback) {
            List<HomeBean> list = new ArrayList<>();
            synchronized (ThingStandIn.class) {
                for (HomeBean home : ThingStandIn.homes.values()) {
                    list.add(ThingStandIn.fill(home));
                }
            }
            ThingStandIn.post(() -> callback.onSuccess(list));
        }

        @Override
        public void registerThingHomeChangeListener(IThingHomeChangeListener listener) {
            synchronized (ThingStandIn.class) {
                ThingStandIn.homeListeners.add(listener);
            }
        }

        @Override
        public void unRegisterThingHomeChangeListener(IThingHomeChangeListener listener) {
            synchronized (ThingStandIn.class) {
                ThingStandIn.homeListeners.remove(listener);
            }
        }

        @Override
        public void onDestroy() {
        }
    }

    public static class HomeInstance {
        private final long homeId;

        HomeInstance(long homeId) {
            this.homeId = homeId;
        }

        public HomeBean getHomeBean() {
            synchronized (ThingStandIn.class) {
                HomeBean home = ThingStandIn.homes.get(homeId);
                return home == null ? null : ThingStandIn.fill(home);
            }
        }

        public void getHomeDetail(IThingHomeResultCallback callback) {
            HomeBean home = getHomeBean();
            if (home == null) {
                ThingStandIn.post(() -> callback.onError("HOME_NOT_EXIST", "no home " + homeId));
            } else {
                ThingStandIn.post(() -> callback.onSuccess(home));
            }
        }

        public void updateHome(String name, double lon, double lat, String geoName, IResultCallback callback) {
            HomeBean home = getHomeBean();
            if (home == null) {
                error(callback, "HOME_NOT_EXIST", "no home " + homeId);
                return;
            }
            home.setName(name);
            home.setLon(lon);
            home.setLat(lat);
            home.setGeoName(geoName);
            ThingStandIn.notifyHomes(listener -> listener.onHomeInfoChanged(homeId));
            ok(callback);
        }

        public void dismissHome(IResultCallback callback) {
            synchronized (ThingStandIn.class) {
                if (ThingStandIn.homes.remove(homeId) == null) {
                    error(callback, "HOME_NOT_EXIST", "no home " + homeId);
                    return;
                }
                for (Map.Entry<String, Long> entry : new ArrayList<>(ThingStandIn.deviceHome.entrySet())) {
                    if (entry.getValue() == homeId) {
                        ThingStandIn.removeDevice(entry.getKey());
                    }
                }
                // Both loops walk copies of the maps' entries, since this one removes from
                // groupHome while looping and a direct walk would throw
                // ConcurrentModificationException.
                for (Map.Entry<Long, Long> entry : new ArrayList<>(ThingStandIn.groupHome.entrySet())) {
                    if (entry.getValue() == homeId) {
                        ThingStandIn.groups.remove(entry.getKey());
                        ThingStandIn.groupHome.remove(entry.getKey());
                        ThingStandIn.groupDevices.remove(entry.getKey());
                    }
                }
            }
            ThingStandIn.notifyHomes(listener -> listener.onHomeRemoved(homeId));
            ok(callback);
        }

        public void createGroup(String name, String productId, List<String> devIds, IThingResultCallback<Long> callback) {
            // A group needs at least one device id; its icon and starting data points come from
            // the first id only when that device exists, else it starts with none.
            if (devIds == null || devIds.isEmpty()) {
                ThingStandIn.post(() -> callback.onError("GROUP_EMPTY", "no device for the group"));
                return;
            }
            GroupBean group = new GroupBean();
            group.setId(ThingStandIn.newId());
            group.setName(name);
            group.setProductId(productId);
            Map<String, Object> dps = new LinkedHashMap<>();
            synchronized (ThingStandIn.class) {
                DeviceBean first = ThingStandIn.devices.get(devIds.get(0));
                if (first != null) {
                    group.setIconUrl(first.getIconUrl());
                    dps.putAll(first.getDps());
                }
                group.setDps(dps);
                ThingStandIn.addGroup(homeId, group, devIds.toArray(new String[0]));
            }
            ThingStandIn.post(() -> callback.onSuccess(group.getId()));
        }

        public void queryDeviceListToAddGroup(long groupId, String productId,
                                              IThingResultCallback<List<GroupDeviceBean>> callback) {
            List<GroupDeviceBean> list = new ArrayList<>();
            synchronized (ThingStandIn.class) {
                List<String> inGroup = ThingStandIn.groupDevices.get(groupId);
                for (Map.Entry<String, Long> entry : ThingStandIn.deviceHome.entrySet()) {
                    DeviceBean device = ThingStandIn.devices.get(entry.getKey());
                    // Only devices of this home whose product id equals productId are offered,
                    // each marked checked if already in the group; a null productId gives an empty
                    // list.
                    if (entry.getValue() == homeId && productId != null && productId.equals(device.getProductId())) {
                        GroupDeviceBean bean = new GroupDeviceBean();
                        bean.setDeviceBean(device);
                        bean.setChecked(inGroup != null && inGroup.contains(device.getDevId()));
                        list.add(bean);
                    }
                }
            }
            ThingStandIn.post(() -> callback.onSuccess(list));
        }
    }

    public static class DataInstance {
        public DeviceBean getDeviceBean(String devId) {
            synchronized (ThingStandIn.class) {
                return ThingStandIn.devices.get(devId);
            }
        }

        public GroupBean getGroupBean(long groupId) {
            synchronized (ThingStandIn.class) {
                GroupBean group = ThingStandIn.groups.get(groupId);
                return group == null ? null : ThingStandIn.fill(group);
            }
        }

        public ProductBean getProductBean(String productId) {
            synchronized (ThingStandIn.class) {
                return ThingStandIn.products.get(productId);
            }
        }

        public HomeBean getHomeBean(long homeId) {
            return new HomeInstance(homeId).getHomeBean();
        }
    }

    // ---- devices and groups ----

    static class Device implements IThingDevice {
        final String devId;
        IDevListener listener;

        Device(String devId) {
            this.devId = devId;
        }

        private DeviceBean bean() {
            synchronized (ThingStandIn.class) {
                return ThingStandIn.devices.get(devId);
            }
        }

        @Override
        public void registerDevListener(IDevListener devListener) {
            synchronized (ThingStandIn.class) {
                // Replacing the listener moves this handle out of and back into deviceHandles, and
                // a null listener leaves it out, which amounts to unregistering.
                listener = devListener;
                ThingStandIn.deviceHandles.remove(this);
                if (devListener != null) {
                    ThingStandIn.deviceHandles.add(this);
                }
            }
        }

        @Override
        public void unRegisterDevListener() {
            synchronized (ThingStandIn.class) {
                ThingStandIn.deviceHandles.remove(this);
                listener = null;
            }
        }

        @Override
        public void publishDps(String dps, IResultCallback callback) {
            DeviceBean device = bean();
            if (device == null) {
                error(callback, "DEVICE_NOT_EXIST", "no device " + devId);
                return;
            }
            // A device whose online flag is null counts as offline, since only Boolean.TRUE
            // passes.
            if (!Boolean.TRUE.equals(device.getIsOnline())) {
                error(callback, "DEVICE_OFFLINE", "device " + devId + " is offline");
                return;
            }
            try {
                ThingStandIn.applyDps(devId, ThingStandIn.parseDps(dps));
            } catch (JSONException e) {
                error(callback, "DPS_INVALID", String.valueOf(e.getMessage()));
                return;
            }
            ok(callback);
        }

        /**
         * Keeps only the asked ids the device has and applies their current values again; for ids
         * ["1","9"] on a device holding only dp 1, just dp 1 is applied, and if none match the
         * call fails with DP_NOT_EXIST.
         */
        private void report(List<String> dpIds, IResultCallback callback) {
            DeviceBean device = bean();
            if (device == null) {
                error(callback, "DEVICE_NOT_EXIST", "no device " + devId);
                return;
            }
            Map<String, Object> dps = new LinkedHashMap<>();
            for (String dpId : dpIds) {
                if (device.getDps().containsKey(dpId)) {
                    dps.put(dpId, device.getDps().get(dpId));
                }
            }
            if (dps.isEmpty()) {
                error(callback, "DP_NOT_EXIST", "device " + devId + " has none of " + dpIds);
                return;
            }
            ThingStandIn.applyDps(devId, dps);
            ok(callback);
        }

        @Override
        public void getDp(String dpId, IResultCallback callback) {
            List<String> ids = new ArrayList<>();
            ids.add(dpId);
            report(ids, callback);
        }

        @Override
        public void getDpList(List<String> dpIds, IResultCallback callback) {
            report(dpIds, callback);
        }

        @Override
        public void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dpIds, IResultCallback callback) {
            List<String> ids = new ArrayList<>();
            for (Integer dpId : dpIds) {
                ids.add(String.valueOf(dpId));
            }
            report(ids, callback);
        }

        @Override
        public void renameDevice(String name, IResultCallback callback) {
            DeviceBean device = bean();
            if (device == null) {
                error(callback, "DEVICE_NOT_EXIST", "no device " + devId);
                return;
            }
            device.setName(name);
            ThingStandIn.notifyDevice(devId, l -> l.onDevInfoUpdate(devId));
            ok(callback);
        }

        @Override
        public void removeDevice(IResultCallback callback) {
            if (bean() == null) {
                error(callback, "DEVICE_NOT_EXIST", "no device " + devId);
                return;
            }
            ThingStandIn.removeDevice(devId);
            ok(callback);
        }

        /** Removes the device; it then waits to be paired again, its data points cleared. */
        @Override
        public void resetFactory(IResultCallback callback) {
            DeviceBean device = bean();
            if (device == null) {
                error(callback, "DEVICE_NOT_EXIST", "no device " + devId);
                return;
            }
            ThingStandIn.removeDevice(devId);
            // The same bean object, emptied of data points, joins waitingToPair, where
            // getActivatorDeviceInfo and the BLE scan can find it again.
            device.getDps().clear();
            synchronized (ThingStandIn.class) {
                ThingStandIn.waitingToPair.add(device);
            }
            ok(callback);
        }

        @Override
        public void onDestroy() {
            unRegisterDevListener();
        }
    }

    static class Group implements IThingGroup {
        final long groupId;
        IGroupListener listener;

        Group(long groupId) {
            this.groupId = groupId;
        }

        @Override
        public void registerGroupListener(IGroupListener groupListener) {
            synchronized (ThingStandIn.class) {
                listener = groupListener;
                ThingStandIn.groupHandles.remove(this);
                if (groupListener != null) {
                    ThingStandIn.groupHandles.add(this);
                }
            }
        }

        @Override
        public void unRegisterGroupListener() {
            synchronized (ThingStandIn.class) {
                ThingStandIn.groupHandles.remove(this);
                listener = null;
            }
        }

        /** Every device of the group takes the data points; group and device listeners hear it. */
        @Override
        public void publishDps(String dps, IResultCallback callback) {
            GroupBean group = new DataInstance().getGroupBean(groupId);
            if (group == null) {
                error(callback, "GROUP_NOT_EXIST", "no group " + groupId);
                return;
            }
            Map<String, Object> map;
            try {
                map = ThingStandIn.parseDps(dps);
            } catch (JSONException e) {
                error(callback, "DPS_INVALID", String.valueOf(e.getMessage()));
                return;
            }
            // The group's own data points take every value, but only members whose online flag is
            // true get them applied; offline members keep their old values.
            group.getDps().putAll(map);
            for (DeviceBean device : group.getDeviceBeans()) {
                if (Boolean.TRUE.equals(device.getIsOnline())) {
                    ThingStandIn.applyDps(device.getDevId(), map);
                }
            }
            String json = new JSONObject(map).toString();
            ThingStandIn.notifyGroup(groupId, l -> l.onDpUpdate(groupId, json));
            ThingStandIn.notifyGroup(groupId, l -> l.onDpCodeUpdate(groupId, map));
            ok(callback);
        }

        @Override
        public void renameGroup(String name, IResultCallback callback) {
            GroupBean group = new DataInstance().getGroupBean(groupId);
            if (group == null) {
                error(callback, "GROUP_NOT_EXIST", "no group " + groupId);
                return;
            }
            group.setName(name);
            ThingStandIn.notifyGroup(groupId, l -> l.onGroupInfoUpdate(groupId));
            ok(callback);
        }

        @Override
        public void dismissGroup(IResultCallback callback) {
            synchronized (ThingStandIn.class) {
                if (ThingStandIn.groups.remove(groupId) == null) {
                    error(callback, "GROUP_NOT_EXIST", "no group " + groupId);
                    return;
                }
                ThingStandIn.groupHome.remove(groupId);
                ThingStandIn.groupDevices.remove(groupId);
            }
            ThingStandIn.notifyGroup(groupId, l -> l.onGroupRemoved(groupId));
            ok(callback);
        }

        @Override
        public void updateDeviceList(List<String> devIds, IResultCallback callback) {
            synchronized (ThingStandIn.class) {
                if (!ThingStandIn.groups.containsKey(groupId)) {
                    error(callback, "GROUP_NOT_EXIST", "no group " + groupId);
                    return;
                }
                // The membership is replaced by a copy of devIds, so later changes to the caller's
                // list do not reach the group; ids are not checked against known devices.
                ThingStandIn.groupDevices.put(groupId, new ArrayList<>(devIds));
            }
            ThingStandIn.notifyGroup(groupId, l -> l.onGroupInfoUpdate(groupId));
            ok(callback);
        }

        @Override
        public void onDestroy() {
            unRegisterGroupListener();
        }
    }

    // ---- timers ----

    /**
     * Timers are kept by task name and device. The callers hand the update calls their strings in
     * differing orders, so an update finds its timer by id among the strings and takes from the rest
     * the loops (seven 0/1 characters), a time (H:M) and data points (JSON).
     */
    static class TimerManager implements IThingTimer {
        private static String key(String taskName, String devId) {
            return taskName + "|" + devId;
        }

        @Override
        public void getTimerWithTask(String taskName, String devId, IGetTimerWithTaskCallback callback) {
            TimerTask task = new TimerTask();
            task.setCategory(taskName);
            synchronized (ThingStandIn.class) {
                List<Timer> list = ThingStandIn.timers.get(key(taskName, devId));
                task.setTimerList(list == null ? new ArrayList<>() : new ArrayList<>(list));
            }
            ThingStandIn.post(() -> callback.onSuccess(task));
        }

        @Override
        public void addTimerWithTask(String taskName, String devId, String loops, Map<String, Object> dps,
                                     String time, IResultStatusCallback callback) {
            Timer timer = new Timer();
            timer.setTimerId(String.valueOf(ThingStandIn.newId()));
            timer.setLoops(loops);
            timer.setTime(time);
            timer.setValue(new JSONObject(dps).toString());
            // The first key of dps becomes the timer's dpId, in the map's own iteration order; an
            // empty map gives null.
            timer.setDpId(dps.isEmpty() ? null : dps.keySet().iterator().next());
            timer.setStatus(1);
            synchronized (ThingStandIn.class) {
                List<Timer> list = ThingStandIn.timers.get(key(taskName, devId));
                if (list == null) {
                    list = new ArrayList<>();
                    ThingStandIn.timers.put(key(taskName, devId), list);
                }
                list.add(timer);
            }
            ThingStandIn.post(callback::onSuccess);
        }

        /**
         * Searches the timers of every task and device and returns the first whose id equals any
         * given string, so task name and device id play no part in finding it.
         */
        private static Timer find(String... ids) {
            synchronized (ThingStandIn.class) {
                for (List<Timer> list : ThingStandIn.timers.values()) {
                    for (Timer timer : list) {
                        for (String id : ids) {
                            if (timer.getTimerId().equals(id)) {
                                return timer;
                            }
                        }
                    }
                }
            }
            return null;
        }

        private static void notFound(IResultStatusCallback callback) {
            ThingStandIn.post(() -> callback.onError("TIMER_NOT_EXIST", "no such timer"));
        }

        @Override
        public void removeTimerWithTask(String taskName, String devId, String timerId, IResultStatusCallback callback) {
            Timer timer = find(timerId);
            if (timer == null) {
                notFound(callback);
                return;
            }
            synchronized (ThingStandIn.class) {
                for (List<Timer> list : ThingStandIn.timers.values()) {
                    list.remove(timer);
                }
            }
            ThingStandIn.post(callback::onSuccess);
        }

        @Override
        public void updateTimerStatusWithTask(String taskName, String devId, String timerId, boolean isOpen,
                                              IResultStatusCallback callback) {
            Timer timer = find(timerId);
            if (timer == null) {
                notFound(callback);
                return;
            }
            timer.setStatus(isOpen ? 1 : 0);
            ThingStandIn.post(callback::onSuccess);
        }

        /**
         * Later strings overwrite earlier ones of the same kind. Example: for ("tm", "d1", "42",
         * "0111110", "7:30", "{\"1\":true}") and timer 42, loops become 0111110, time 7:30 and
         * value {"1":true}, while "tm" and "d1" match no pattern and are skipped.
         */
        private static void update(Timer timer, String[] args) {
            for (String arg : args) {
                if (arg == null || arg.equals(timer.getTimerId())) {
                    continue;
                }
                String text = arg.trim();
                // Any string of exactly seven 0 and 1 characters is read as loops, whichever
                // argument carries it.
                if (text.matches("[01]{7}")) {
                    timer.setLoops(text);
                } else if (text.matches("\\d{1,2}:\\d{1,2}")) {
                    timer.setTime(text);
                } else if (text.startsWith("[")) {
                    try {
                        // Only the first element of a task list is read; text that does not parse
                        // as a JSON array is ignored.
                        JSONObject first = new JSONArray(text).getJSONObject(0);
                        if (first.has("time")) {
                            timer.setTime(first.getString("time"));
                        }
                        if (first.has("dps")) {
                            timer.setValue(first.getJSONObject("dps").toString());
                        }
                    } catch (JSONException ignored) {
                        // not a task list
                    }
                } else if (text.startsWith("{")) {
                    timer.setValue(text);
                }
            }
        }

        @Override
        public void updateTimerWithTask(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6,
                                        boolean isOpen, IResultStatusCallback callback) {
            Timer timer = find(arg1, arg2, arg3, arg4, arg5, arg6);
            if (timer == null) {
                notFound(callback);
                return;
            }
            update(timer, new String[]{arg1, arg2, arg3, arg4, arg5, arg6});
            // The status follows isOpen after the strings are applied; the five-string variant
            // below leaves the status as it was.
            timer.setStatus(isOpen ? 1 : 0);
            ThingStandIn.post(callback::onSuccess);
        }

        @Override
        public void updateTimerWithTask(String arg1, String arg2, String arg3, String arg4, String arg5,
                                        IResultStatusCallback callback) {
            Timer timer = find(arg1, arg2, arg3, arg4, arg5);
            if (timer == null) {
                notFound(callback);
                return;
            }
            update(timer, new String[]{arg1, arg2, arg3, arg4, arg5});
            ThingStandIn.post(callback::onSuccess);
        }
    }

    // ---- firmware ----

    static class Ota implements IThingOta {
        private final String devId;
        private IOtaListener listener;

        Ota(String devId) {
            this.devId = devId;
        }

        @Override
        public void getOtaInfo(IGetOtaInfoCallback callback) {
            List<UpgradeInfoBean> list;
            synchronized (ThingStandIn.class) {
                List<UpgradeInfoBean> infos = ThingStandIn.upgrades.get(devId);
                list = infos == null ? new ArrayList<>() : new ArrayList<>(infos);
            }
            ThingStandIn.post(() -> callback.onSuccess(list));
        }

        @Override
        public void setOtaListener(IOtaListener otaListener) {
            listener = otaListener;
        }

        /** Installs every offered upgrade (upgradeStatus 1) at once. */
        @Override
        public void startOta() {
            // The listener is read once, so setting another during the run does not change who is
            // told; each installed upgrade reports progress 100 and then success for its type,
            // with no intermediate progress.
            IOtaListener l = listener;
            synchronized (ThingStandIn.class) {
                List<UpgradeInfoBean> infos = ThingStandIn.upgrades.get(devId);
                if (infos == null) {
                    return;
                }
                for (UpgradeInfoBean info : infos) {
                    if (info.getUpgradeStatus() != 1) {
                        continue;
                    }
                    info.setCurrentVersion(info.getVersion());
                    // Status drops to 0 after install, so a second startOta finds nothing to do.
                    info.setUpgradeStatus(0);
                    DeviceBean device = ThingStandIn.devices.get(devId);
                    if (device != null) {
                        device.setVerSw(info.getVersion());
                    }
                    int type = info.getType();
                    if (l != null) {
                        ThingStandIn.post(() -> l.onProgress(type, 100));
                        ThingStandIn.post(() -> l.onSuccess(type));
                    }
                }
            }
            ThingStandIn.notifyDevice(devId, dl -> dl.onDevInfoUpdate(devId));
        }

        @Override
        public void onDestroy() {
            listener = null;
        }
    }

    // ---- messages ----

    public static class MessageInstance {
        public void getMessageList(IThingDataCallback<List<MessageBean>> callback) {
            List<MessageBean> list;
            synchronized (ThingStandIn.class) {
                list = new ArrayList<>(ThingStandIn.messages);
            }
            ThingStandIn.post(() -> callback.onSuccess(list));
        }

        public void getMessageList(int offset, int limit, IThingDataCallback<MessageListBean> callback) {
            MessageListBean page = new MessageListBean();
            synchronized (ThingStandIn.class) {
                List<MessageBean> all = ThingStandIn.messages;
                // E.g. with 5 messages, offset 3 and limit 4 give from 3 and to min(5, 7) = 5, so
                // 2 messages and a total of 5; offset 9 gives an empty page, and a limit of 0 or
                // less gives the rest of the list.
                int from = Math.max(0, Math.min(offset, all.size()));
                int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
                page.setDatas(new ArrayList<>(all.subList(from, to)));
                page.setTotalCount(all.size());
            }
            ThingStandIn.post(() -> callback.onSuccess(page));
        }

        public void deleteMessages(List<String> ids, IBooleanCallback callback) {
            synchronized (ThingStandIn.class) {
                ThingStandIn.messages.removeIf(message -> ids.contains(message.getId()));
            }
            ThingStandIn.post(callback::onSuccess);
        }
    }

    // ---- sharing and members ----

    public static class DeviceShare {
        public void addShareWithHomeId(long homeId, String countryCode, String uid, List<String> devIds,
                                       IThingResultCallback<SharedUserInfoBean> callback) {
            SharedUserInfoBean user = null;
            synchronized (ThingStandIn.class) {
                for (List<SharedUserInfoBean> users : ThingStandIn.deviceShares.values()) {
                    for (SharedUserInfoBean bean : users) {
                        // An existing shared user is found by user name across every device, so
                        // sharing again with the same uid reuses its member id; when several
                        // match, the last one seen wins.
                        if (bean.getUserName().equals(uid)) {
                            user = bean;
                        }
                    }
                }
                if (user == null) {
                    user = new SharedUserInfoBean();
                    user.setMemeberId(ThingStandIn.newId());
                    user.setUserName(uid);
                    user.setCountryCode(countryCode);
                }
                for (String devId : devIds) {
                    List<SharedUserInfoBean> users = ThingStandIn.deviceShares.get(devId);
                    if (users == null) {
                        users = new ArrayList<>();
                        ThingStandIn.deviceShares.put(devId, users);
                    }
                    if (!users.contains(user)) {
                        users.add(user);
                    }
                }
            }
            SharedUserInfoBean result = user;
            ThingStandIn.post(() -> callback.onSuccess(result));
        }

        public void queryDevShareUserList(String devId, IThingResultCallback<List<SharedUserInfoBean>> callback) {
            List<SharedUserInfoBean> list;
            synchronized (ThingStandIn.class) {
                List<SharedUserInfoBean> users = ThingStandIn.deviceShares.get(devId);
                list = users == null ? new ArrayList<>() : new ArrayList<>(users);
            }
            ThingStandIn.post(() -> callback.onSuccess(list));
        }

        /** Who shared a received device: the device's meta "sharedFrom". */
        public void queryShareDevFromInfo(String devId, IThingResultCallback<SharedUserInfoBean> callback) {
            DeviceBean device = new DataInstance().getDeviceBean(devId);
            if (device == null || !Boolean.TRUE.equals(device.getIsShare())) {
                ThingStandIn.post(() -> callback.onError("NOT_SHARED", "device " + devId + " is not shared"));
                return;
            }
            SharedUserInfoBean from = new SharedUserInfoBean();
            Object name = device.getMeta() == null ? null : device.getMeta().get("sharedFrom");
            from.setUserName(name == null ? "" : name.toString());
            ThingStandIn.post(() -> callback.onSuccess(from));
        }

        public void removeReceivedDevShare(String devId, IResultCallback callback) {
            DeviceBean device = new DataInstance().getDeviceBean(devId);
            if (device == null || !Boolean.TRUE.equals(device.getIsShare())) {
                error(callback, "NOT_SHARED", "device " + devId + " is not shared");
                return;
            }
            ThingStandIn.removeDevice(devId);
            ok(callback);
        }

        public void disableDevShare(String devId, long memberId, IResultCallback callback) {
            synchronized (ThingStandIn.class) {
                List<SharedUserInfoBean> users = ThingStandIn.deviceShares.get(devId);
                // removeIf returns false when no entry has that member id, which turns into
                // SHARE_NOT_EXIST.
                if (users == null || !users.removeIf(user -> user.getMemeberId() == memberId)) {
                    error(callback, "SHARE_NOT_EXIST", "device " + devId + " is not shared with " + memberId);
                    return;
                }
            }
            ok(callback);
        }

        public void queryUserShareList(long homeId, IThingResultCallback<List<SharedUserInfoBean>> callback) {
            List<SharedUserInfoBean> list = new ArrayList<>();
            synchronized (ThingStandIn.class) {
                for (Map.Entry<String, List<SharedUserInfoBean>> entry : ThingStandIn.deviceShares.entrySet()) {
                    Long home = ThingStandIn.deviceHome.get(entry.getKey());
                    if (home != null && home == homeId) {
                        for (SharedUserInfoBean user : entry.getValue()) {
                            if (!list.contains(user)) {
                                list.add(user);
                            }
                        }
                    }
                }
            }
            ThingStandIn.post(() -> callback.onSuccess(list));
        }

        /** The devices shared with one user; its remark name comes from the first share. */
        public void getUserShareInfo(long memberId, IThingResultCallback<ShareSentUserDetailBean> callback) {
            ShareSentUserDetailBean detail = new ShareSentUserDetailBean();
            detail.setMemeberId(memberId);
            detail.setDevIds(new ArrayList<>());
            synchronized (ThingStandIn.class) {
                for (Map.Entry<String, List<SharedUserInfoBean>> entry : ThingStandIn.deviceShares.entrySet()) {
                    for (SharedUserInfoBean user : entry.getValue()) {
                        if (user.getMemeberId() == memberId) {
                            detail.getDevIds().add(entry.getKey());
                            detail.setRemarkName(user.getRemarkName());
                        }
                    }
                }
            }
            ThingStandIn.post(() -> callback.onSuccess(detail));
        }

        public void addShareWithMemberId(long memberId, List<String> devIds, IResultCallback callback) {
            synchronized (ThingStandIn.class) {
                SharedUserInfoBean user = null;
                for (List<SharedUserInfoBean> users : ThingStandIn.deviceShares.values()) {
                    for (SharedUserInfoBean bean : users) {
                        if (bean.getMemeberId() == memberId) {
                            user = bean;
                        }
                    }
                }
                // Only a member already sharing some device can get more devices; the list for a
                // device with no shares yet is created on demand.
                if (user == null) {
                    error(callback, "SHARE_NOT_EXIST", "no shared user " + memberId);
                    return;
                }
                for (String devId : devIds) {
                    List<SharedUserInfoBean> users = ThingStandIn.deviceShares.computeIfAbsent(devId, k -> new ArrayList<>());
                    if (!users.contains(user)) {
                        users.add(user);
                    }
                }
            }
            ok(callback);
        }

        public void removeUserShare(long memberId, IResultCallback callback) {
            synchronized (ThingStandIn.class) {
                for (List<SharedUserInfoBean> users : ThingStandIn.deviceShares.values()) {
                    users.removeIf(user -> user.getMemeberId() == memberId);
                }
            }
            ok(callback);
        }

        public void renameShareNickname(long memberId, String name, IResultCallback callback) {
            boolean found = false;
            synchronized (ThingStandIn.class) {
                for (List<SharedUserInfoBean> users : ThingStandIn.deviceShares.values()) {
                    for (SharedUserInfoBean user : users) {
                        if (user.getMemeberId() == memberId) {
                            user.setRemarkName(name);
                            found = true;
                        }
                    }
                }
            }
            if (found) {
                ok(callback);
            } else {
                error(callback, "SHARE_NOT_EXIST", "no shared user " + memberId);
            }
        }
    }

    public static class MemberInstance {
        public void addMember(long homeId, String countryCode, String account, String name, boolean admin,
                              IThingMemberResultCallback callback) {
            MemberBean member = new MemberBean();
            member.setMemberId(ThingStandIn.newId());
            member.setHomeId(homeId);
            member.setAccount(account);
            member.setNickName(name);
            member.setAdmin(admin);
            synchronized (ThingStandIn.class) {
                if (!ThingStandIn.homes.containsKey(homeId)) {
                    ThingStandIn.post(() -> callback.onError("HOME_NOT_EXIST", "no home " + homeId));
                    return;
                }
                List<MemberBean> list = ThingStandIn.members.get(homeId);
                if (list == null) {
                    list = new ArrayList<>();
                    ThingStandIn.members.put(homeId, list);
                }
                list.add(member);
            }
            ThingStandIn.post(() -> callback.onSuccess(member));
        }

        public void queryMemberList(long homeId, IThingGetMemberListCallback callback) {
            List<MemberBean> list;
            synchronized (ThingStandIn.class) {
                List<MemberBean> members = ThingStandIn.members.get(homeId);
                list = members == null ? new ArrayList<>() : new ArrayList<>(members);
            }
            ThingStandIn.post(() -> callback.onSuccess(list));
        }

        public void removeMember(long memberId, IResultCallback callback) {
            synchronized (ThingStandIn.class) {
                for (List<MemberBean> list : ThingStandIn.members.values()) {
                    // Stops at the first home whose list had the member; the member is reported
                    // missing only after every home was searched.
                    if (list.removeIf(member -> member.getMemberId() == memberId)) {
                        ok(callback);
                        return;
                    }
                }
            }
            error(callback, "MEMBER_NOT_EXIST", "no member " + memberId);
        }
    }

    // ---- cloud API ----

    /**
     * Answers what ThingStandIn.putApiResponse gave; else "tuya.m.device.get" gives the device's
     * ip and mac, "s.m.dev.dp.get" the names of its data points (meta "dpName": {dpId: name}).
     */
    public static class RequestInstance {
        public void requestWithApiName(String apiName, String version, Map<String, Object> params,
                                       IRequestCallback callback) {
            Object answer;
            synchronized (ThingStandIn.class) {
                answer = ThingStandIn.apiResponses.get(apiName);
            }
            // devId may arrive as any object; its toString is the id looked up, and without a
            // known device only answers stored beforehand can succeed.
            Object devId = params == null ? null : params.get("devId");
            DeviceBean device = devId == null ? null : new DataInstance().getDeviceBean(devId.toString());
            if (answer == null && device != null) {
                try {
                    if ("tuya.m.device.get".equals(apiName)) {
                        answer = new JSONObject().put("devId", device.getDevId()).put("ip", device.getIp())
                                .put("mac", device.getMac()).toString();
                    } else if ("s.m.dev.dp.get".equals(apiName)) {
                        JSONArray names = new JSONArray();
                        Object dpName = device.getMeta() == null ? null : device.getMeta().get("dpName");
                        // each with its code from the product's schema
                        JSONArray schema = device.getProductBean() == null || device.getProductBean().getSchemaInfo() == null
                                ? new JSONArray() : new JSONArray(device.getProductBean().getSchemaInfo().getSchema());
                        // Maps schema id to code with ids as strings, which is why dpName keys go
                        // through String.valueOf before lookup; e.g. key 1 finds the code of
                        // schema id "1".
                        Map<String, String> codes = new java.util.HashMap<>();
                        for (int i = 0; i < schema.length(); i++) {
                            codes.put(schema.getJSONObject(i).optString("id"), schema.getJSONObject(i).optString("code"));
                        }
                        if (dpName instanceof Map) {
                            for (Map.Entry<?, ?> entry : ((Map<?, ?>) dpName).entrySet()) {
                                names.put(new JSONObject().put("dpId", entry.getKey()).put("name", entry.getValue())
                                        .put("code", codes.get(String.valueOf(entry.getKey()))));
                            }
                        }
                        answer = names.toString();
                    } else if ("s.m.dev.dp.name.update".equals(apiName)) {
                        // an outlet's rename: kept as the data point's name in the device's meta
                        if (device.getMeta() == null) {
                            device.setMeta(new java.util.HashMap<>());
                        }
                        Object dpName = device.getMeta().get("dpName");
                        if (!(dpName instanceof Map)) {
                            dpName = new java.util.HashMap<String, Object>();
                            device.getMeta().put("dpName", dpName);
                        }
                        ((Map<Object, Object>) dpName).put(String.valueOf(params.get("dpId")), params.get("name"));
                        answer = true;
                    }
                } catch (JSONException ignored) {
                    // A schema that fails to parse turns into an API_NOT_FOUND failure below, like
                    // any missing answer.
                    answer = null;
                }
            }
            Object result = answer;
            if (result == null) {
                ThingStandIn.post(() -> callback.onFailure("API_NOT_FOUND", "no answer for " + apiName));
            } else {
                ThingStandIn.post(() -> callback.onSuccess(result));
            }
        }
    }

    // ---- pairing ----

    public static class ActivatorInstance {
        public void getActivatorToken(long homeId, IThingActivatorGetToken callback) {
            String token;
            synchronized (ThingStandIn.class) {
                if (!ThingStandIn.homes.containsKey(homeId)) {
                    ThingStandIn.post(() -> callback.onFailure("HOME_NOT_EXIST", "no home " + homeId));
                    return;
                }
                token = "token" + ThingStandIn.newId();
                ThingStandIn.tokenHome.put(token, homeId);
            }
            ThingStandIn.post(() -> callback.onSuccess(token));
        }

        public void getActivatorDeviceInfo(String productId, String uuid, String mac,
                                           IThingDataCallback<ConfigProductInfoBean> callback) {
            synchronized (ThingStandIn.class) {
                for (DeviceBean device : ThingStandIn.waitingToPair) {
                    if (uuid != null && uuid.equals(device.getUuid())) {
                        ConfigProductInfoBean info = new ConfigProductInfoBean();
                        info.setName(device.getName());
                        info.setIcon(device.getIconUrl());
                        ThingStandIn.post(() -> callback.onSuccess(info));
                        return;
                    }
                }
            }
            ThingStandIn.post(() -> callback.onError("DEVICE_NOT_FOUND", "no device " + uuid + " waits to be paired"));
        }

        public IThingActivator newActivator(ActivatorBuilder builder) {
            return new WifiActivator(builder, false);
        }

        public IThingActivator newMultiActivator(ActivatorBuilder builder) {
            return new WifiActivator(builder, true);
        }
    }

    /** Wi-Fi pairing: AP takes one waiting device, EZ every device waiting when it finds one. */
    static class WifiActivator implements IThingActivator {
        private final ActivatorBuilder builder;
        private final boolean all;
        private ThingStandIn.Pairing pairing;

        WifiActivator(ActivatorBuilder builder, boolean all) {
            this.builder = builder;
            // EZ mode sets all even for newActivator, so only a non-EZ single activator takes one
            // device.
            this.all = all || builder.getActivatorModel() == ActivatorModelEnum.THING_EZ;
        }

        @Override
        public void start() {
            IThingSmartActivatorListener listener = builder.getListener();
            pairing = new ThingStandIn.Pairing() {
                @Override
                void paired(DeviceBean device) {
                    if (listener != null) {
                        listener.onStep("device_bind_success", device);
                        listener.onActiveSuccess(device);
                    }
                }

                @Override
                void failed(String code, String error) {
                    if (listener != null) {
                        listener.onError(code, error);
                    }
                }
            };
            pairing.token = builder.getToken();
            pairing.all = all;
            // The builder's timeout is in seconds: 100 becomes 100000 ms.
            pairing.timeoutMillis = builder.getTimeOut() * 1000L;
            ThingStandIn.startPairing(pairing);
        }

        @Override
        public void stop() {
            if (pairing != null) {
                ThingStandIn.stopPairing(pairing);
            }
        }

        @Override
        public void onDestroy() {
            stop();
        }
    }

    public static class Activator {
        public MultiModeActivator newMultiModeActivator() {
            return new MultiModeActivator();
        }

        public BleActivator newBleActivator() {
            return new BleActivator();
        }
    }

    public static class MultiModeActivator {
        public void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener) {
            ThingStandIn.Pairing pairing = new ThingStandIn.Pairing() {
                @Override
                void paired(DeviceBean device) {
                    listener.onSuccess(device);
                }

                @Override
                void failed(String code, String error) {
                    // The code and message swap places: the listener gets -1, then the message,
                    // then the code.
                    listener.onFailure(-1, error, code);
                }
            };
            pairing.homeId = bean.homeId;
            pairing.token = bean.token;
            pairing.uuid = bean.uuid;
            pairing.mac = bean.mac;
            // bean.timeout goes into timeoutMillis unscaled, unlike WifiActivator's seconds, and
            // zero or less keeps the Pairing default.
            if (bean.timeout > 0) {
                pairing.timeoutMillis = bean.timeout;
            }
            ThingStandIn.startPairing(pairing);
        }

        /** Turns on the Wi-Fi of a device paired over BLE only (meta wifiEnable false). */
        public void startWifiEnable(MultiModeActivatorBean bean, IMultiModeActivatorListener listener) {
            DeviceBean device = new DataInstance().getDeviceBean(bean.devId);
            if (device == null) {
                ThingStandIn.post(() -> listener.onFailure(-1, "no device " + bean.devId, "DEVICE_NOT_EXIST"));
                return;
            }
            if (bean.ssid == null || bean.ssid.isEmpty()) {
                ThingStandIn.post(() -> listener.onFailure(-1, "no Wi-Fi name", "SSID_EMPTY"));
                return;
            }
            if (device.getMeta() == null) {
                device.setMeta(new LinkedHashMap<>());
            }
            device.getMeta().put("wifiEnable", true);
            device.setIsOnline(true);
            ThingStandIn.notifyDevice(device.getDevId(), l -> l.onDevInfoUpdate(device.getDevId()));
            ThingStandIn.post(() -> listener.onSuccess(device));
        }

        public void stopActivator(String uuid) {
            ThingStandIn.stopPairing(uuid);
        }
    }

    public static class BleActivator {
        public void startActivator(BleActivatorBean bean, IBleActivatorListener listener) {
            ThingStandIn.Pairing pairing = new ThingStandIn.Pairing() {
                @Override
                void paired(DeviceBean device) {
                    listener.onSuccess(device);
                }

                @Override
                void failed(String code, String error) {
                    listener.onFailure(-1, error, code);
                }
            };
            pairing.homeId = bean.homeId;
            pairing.uuid = bean.uuid;
            pairing.mac = bean.address;
            if (bean.timeout > 0) {
                pairing.timeoutMillis = bean.timeout;
            }
            ThingStandIn.startPairing(pairing);
        }

        public void stopActivator(String uuid) {
            ThingStandIn.stopPairing(uuid);
        }
    }

    /** BLE scan: reports each device waiting to be paired, also those that start waiting later. */
    public static class BleOperator {
        private BleScanResponse response;

        public void startLeScan(LeScanSetting setting, BleScanResponse scanResponse) {
            synchronized (ThingStandIn.class) {
                response = scanResponse;
                // Only one scanner is live; starting a scan replaces any earlier one, whose
                // pending results are then dropped by the check in report.
                ThingStandIn.scanner = this;
                for (DeviceBean device : ThingStandIn.waitingToPair) {
                    report(device);
                }
            }
            ThingStandIn.postDelayed(() -> {
                synchronized (ThingStandIn.class) {
                    if (ThingStandIn.scanner == this) {
                        ThingStandIn.scanner = null;
                    }
                }
            }, setting.getTimeout());
        }

        public void stopLeScan() {
            synchronized (ThingStandIn.class) {
                ThingStandIn.scanner = null;
            }
        }

        void report(DeviceBean device) {
            BleScanResponse r = response;
            ScanDeviceBean bean = new ScanDeviceBean();
            bean.setId(device.getDevId());
            bean.setName(device.getName());
            bean.setProductId(device.getProductId());
            bean.setUuid(device.getUuid());
            bean.setMac(device.getMac());
            bean.setAddress(device.getMac() != null ? device.getMac() : device.getUuid());
            ThingStandIn.post(() -> {
                if (ThingStandIn.scanner == this && r != null) {
                    r.onResult(bean);
                }
            });
        }
    }
}

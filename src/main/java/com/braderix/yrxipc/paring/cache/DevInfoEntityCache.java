package com.braderix.yrxipc.paring.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The devices found while pairing, by device id, for the process's lifetime. */
public class DevInfoEntityCache {
    private static final DevInfoEntityCache INSTANCE = new DevInfoEntityCache();
    private final Map<String, DeviceInfoEntity> mEntities = new LinkedHashMap<>();

    public static DevInfoEntityCache getInstance() {
        return INSTANCE;
    }

    public synchronized void updateDevInfo(DeviceInfoEntity entity) {
        if (entity != null && entity.getDeviceId() != null) {
            mEntities.put(entity.getDeviceId(), entity);
        }
    }

    public synchronized List<DeviceInfoEntity> getDeviceInfoEntityList() {
        return new ArrayList<>(mEntities.values());
    }

    /** The entries whose model is type, ignoring case. */
    public synchronized List<DeviceInfoEntity> getDeviceInfoEntityListByType(String type) {
        List<DeviceInfoEntity> list = new ArrayList<>();
        for (DeviceInfoEntity entity : mEntities.values()) {
            if (entity.getModel() != null && entity.getModel().equalsIgnoreCase(type)) {
                list.add(entity);
            }
        }
        return list;
    }

    /** Online devices first, in the order they were found. */
    public void sortList(List<DeviceInfoEntity> list) {
        Collections.sort(list, (a, b) -> Boolean.compare(a.getOnlineType() != OnlineType.ONLINE, b.getOnlineType() != OnlineType.ONLINE));
    }
}

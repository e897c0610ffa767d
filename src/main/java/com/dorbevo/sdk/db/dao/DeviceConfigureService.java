/*
 * Stores device configure entities with the insertOrReplace of DeviceConfigureEntityDao, taken
 * from the DbManager instance's session. It then passes each stored entity to all registered
 * listeners, synchronously and in registration order. getInstance builds one instance lazily under
 * a class lock, and the volatile field lets other threads see it fully built.
 */
package com.dorbevo.sdk.db.dao;

import com.dorbevo.sdk.db.base.core.DbManager;
import com.dorbevo.sdk.db.entity.DeviceConfigureEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the DeviceConfigureEntity rows and tells its listeners of each one saved.
 */
public class DeviceConfigureService {

    public interface DeviceConfigureChangeListener {
        void onDeviceConfigureChanged(DeviceConfigureEntity entity);
    }

    private static volatile DeviceConfigureService instance;

    /**
     * Copy-on-write, so listeners may be added or cleared while a save is looping; that loop keeps
     * its own snapshot.
     */
    private final List<DeviceConfigureChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static DeviceConfigureService getInstance() {
        if (instance == null) {
            synchronized (DeviceConfigureService.class) {
                if (instance == null) {
                    instance = new DeviceConfigureService();
                }
            }
        }
        return instance;
    }

    public void addChangeListener(DeviceConfigureChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void clearChangeListeners() {
        listeners.clear();
    }

    public void save(DeviceConfigureEntity entity) {
        DbManager.getInstance().getDaoSession().getDeviceConfigureEntityDao().insertOrReplace(entity);
        for (DeviceConfigureChangeListener listener : listeners) {
            listener.onDeviceConfigureChanged(entity);
        }
    }
}

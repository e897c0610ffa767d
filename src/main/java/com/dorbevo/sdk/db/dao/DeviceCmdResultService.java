/*
 * Writes command-result entities through the DAO of the DbManager instance's session, then hands
 * each saved entity to every registered listener on the calling thread, in the order they were
 * added. One instance is reached through getInstance. Listeners live in a copy-on-write list, so a
 * save loops over a snapshot that adds or clears made meanwhile do not disturb.
 */
package com.dorbevo.sdk.db.dao;

import com.dorbevo.sdk.db.base.core.DbManager;
import com.dorbevo.sdk.db.entity.DeviceCmdResultEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the DeviceCmdResultEntity rows and tells its listeners of each one saved.
 */
public class DeviceCmdResultService {

    public interface DeviceCmdResultChangeListener {
        void onDeviceCmdResultChanged(DeviceCmdResultEntity entity);
    }

    private static volatile DeviceCmdResultService instance;

    private final List<DeviceCmdResultChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static DeviceCmdResultService getInstance() {
        if (instance == null) {
            synchronized (DeviceCmdResultService.class) {
                if (instance == null) {
                    instance = new DeviceCmdResultService();
                }
            }
        }
        return instance;
    }

    public void addChangeListener(DeviceCmdResultChangeListener listener) {
        // A null listener is ignored, but one added twice is called twice on each save.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void clearChangeListeners() {
        listeners.clear();
    }

    public void save(DeviceCmdResultEntity entity) {
        // If this write throws, the loop below is never reached and no listener hears of the
        // entity.
        DbManager.getInstance().getDaoSession().getDeviceCmdResultEntityDao().insertOrReplace(entity);
        for (DeviceCmdResultChangeListener listener : listeners) {
            listener.onDeviceCmdResultChanged(entity);
        }
    }
}

/*
 * Keeps one DeviceComplexConfigure per device id by merging two sources, configure entities and
 * command result entities. The single instance registers change listeners on
 * DeviceConfigureService and DeviceCmdResultService when it is built. Every change those services
 * report then flows into updateFromConfigure or updateFromCmdResult and updates the cached object.
 * The list methods feed each element through the single-entity path.
 */
package com.dorbevo.sdk.cache;

import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.sdk.bean.DeviceComplexConfigure;
import com.dorbevo.sdk.db.dao.DeviceCmdResultService;
import com.dorbevo.sdk.db.dao.DeviceConfigureService;
import com.dorbevo.sdk.db.entity.DeviceCmdResultEntity;
import com.dorbevo.sdk.db.entity.DeviceConfigureEntity;

import java.util.List;

public class DeviceConfigureCache extends BaseCache<DeviceComplexConfigure> {
    /**
     * Passing true keeps any listeners already on the services and adds this cache's pair;
     * listening starts only once getInstance is first called.
     */
    private DeviceConfigureCache() {
        registerListeners(true);
    }

    /**
     * Entities without a device id are dropped. An existing entry is updated in place and keeps
     * its configure part, while a new one takes its device id and user from this entity. For
     * example, a configure for d1 followed by a command result for d1 leaves one object holding
     * both, with the user taken from the configure.
     */
    public void updateFromCmdResult(DeviceCmdResultEntity cmdResultEntity) {
        if (!isValidCmdResult(cmdResultEntity)) {
            return;
        }
        DeviceComplexConfigure deviceComplexConfigure = get(cmdResultEntity.getDeviceId());
        if (deviceComplexConfigure == null) {
            deviceComplexConfigure = new DeviceComplexConfigure();
            deviceComplexConfigure.setDeviceId(cmdResultEntity.getDeviceId());
            deviceComplexConfigure.setUser(cmdResultEntity.getUser());
        }
        deviceComplexConfigure.setCmdResultEntity(cmdResultEntity);
        // The store is what adds a device's first entry; for an existing device it puts back the
        // same object.
        store(cmdResultEntity.getDeviceId(), deviceComplexConfigure);
    }

    public void updateFromCmdResults(List<DeviceCmdResultEntity> cmdResultEntities) {
        if (CollectionUtil.isEmpty(cmdResultEntities)) {
            return;
        }
        for (DeviceCmdResultEntity entity : CollectionUtil.safeList(cmdResultEntities)) {
            updateFromCmdResult(entity);
        }
    }

    /**
     * Mirrors updateFromCmdResult: it replaces only the configure part and leaves any stored
     * command result and the user set on creation untouched.
     */
    public void updateFromConfigure(DeviceConfigureEntity deviceConfigureEntity) {
        if (!isValidConfigure(deviceConfigureEntity)) {
            return;
        }
        DeviceComplexConfigure deviceComplexConfigure = get(deviceConfigureEntity.getDeviceId());
        if (deviceComplexConfigure == null) {
            deviceComplexConfigure = new DeviceComplexConfigure();
            deviceComplexConfigure.setDeviceId(deviceConfigureEntity.getDeviceId());
            deviceComplexConfigure.setUser(deviceConfigureEntity.getUser());
        }
        deviceComplexConfigure.setConfigureEntity(deviceConfigureEntity);
        store(deviceConfigureEntity.getDeviceId(), deviceComplexConfigure);
    }

    public void updateFromConfigures(List<DeviceConfigureEntity> deviceConfigureEntities) {
        if (CollectionUtil.isEmpty(deviceConfigureEntities)) {
            return;
        }
        for (DeviceConfigureEntity entity : CollectionUtil.safeList(deviceConfigureEntities)) {
            updateFromConfigure(entity);
        }
    }

    /**
     * Each call with true adds another pair of listeners without removing older ones, so repeated
     * calls make every change apply once per registered pair. Calling with false first clears all
     * listeners on both services, including any added by other code.
     */
    public final void registerListeners(boolean clear) {
        // existing listeners are only cleared when called with false
        if (!clear) {
            DeviceConfigureService.getInstance().clearChangeListeners();
            DeviceCmdResultService.getInstance().clearChangeListeners();
        }
        DeviceConfigureService.getInstance().addChangeListener(new DeviceConfigureService.DeviceConfigureChangeListener() {
            @Override
            public void onDeviceConfigureChanged(DeviceConfigureEntity entity) {
                DeviceConfigureCache.this.updateFromConfigure(entity);
            }
        });
        DeviceCmdResultService.getInstance().addChangeListener(new DeviceCmdResultService.DeviceCmdResultChangeListener() {
            @Override
            public void onDeviceCmdResultChanged(DeviceCmdResultEntity entity) {
                DeviceConfigureCache.this.updateFromCmdResult(entity);
            }
        });
    }

    /**
     * A device id is required because it is the cache key.
     */
    public boolean isValidCmdResult(DeviceCmdResultEntity cmdResultEntity) {
        return cmdResultEntity != null && !TextUtils.isEmpty(cmdResultEntity.getDeviceId());
    }

    public boolean isValidConfigure(DeviceConfigureEntity deviceConfigureEntity) {
        return deviceConfigureEntity != null && !TextUtils.isEmpty(deviceConfigureEntity.getDeviceId());
    }

    public static DeviceConfigureCache getInstance() {
        return DeviceConfigureCache.DeviceConfigureCacheHolder.getInstance();
    }

    public static class DeviceConfigureCacheHolder {
        public static final DeviceConfigureCache INSTANCE = new DeviceConfigureCache();
        public static DeviceConfigureCache getInstance() {
            return INSTANCE;
        }
    }
}

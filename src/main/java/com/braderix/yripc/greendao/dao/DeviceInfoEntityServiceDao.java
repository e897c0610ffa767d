/*
 * Gives callers one shared accessor for device rows. It fetches the greenDAO table DAO from
 * DbManager's current session on every call, so each read, write or delete returns null, returns
 * an empty list or does nothing while no session exists. The by-hub delete walks the user's rows
 * and parses each data string as JSON to find the hub link.
 */
package com.braderix.yripc.greendao.dao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.braderix.yripc.greendao.db.DbManager;
import com.braderix.yripc.greendao.entity.DeviceInfoEntity;

import java.util.List;

/**
 * Reads and writes DeviceInfoEntity rows, one per (user, uuid).
 */
public class DeviceInfoEntityServiceDao extends UserUuidDataServiceDao<DeviceInfoEntity> {
    private static final DeviceInfoEntityServiceDao INSTANCE = new DeviceInfoEntityServiceDao();

    public static DeviceInfoEntityServiceDao getInstance() {
        return INSTANCE;
    }

    @Override
    protected DeviceInfoEntityDao dao() {
        // The DAO is looked up on every call rather than kept in a field, so calls made before
        // DbManager.init get null and later calls see the live session.
        DaoSession session = DbManager.getInstance().getDaoSession();
        return session == null ? null : session.getDeviceInfoEntityDao();
    }

    public DeviceInfoEntity getDeviceInfo(String user, String uuid) {
        return get(user, uuid);
    }

    public List<DeviceInfoEntity> getDeviceInfoList(String user) {
        return list(user);
    }

    public void deleteDeviceInfo(String user, String uuid) {
        delete(user, uuid);
    }

    /** Deletes the user's sub-devices of hub pDeviceId (their data holds "puuid" = pDeviceId). */
    public void deleteDevicesByPDeviceId(String user, String pDeviceId) {
        DeviceInfoEntityDao dao = dao();
        if (dao == null || user == null || pDeviceId == null) return;
        // A row whose data fails to parse is logged and skipped, and the loop goes on to the next
        // row. Example: with pDeviceId "H1", a row holding {"puuid":"H1"} is deleted and one
        // holding {"puuid":"H2"} is kept.
        for (DeviceInfoEntity entity : getDeviceInfoList(user)) {
            try {
                JSONObject data = JSON.parseObject(entity.getData());
                if (data != null && pDeviceId.equals(data.getString("puuid"))) {
                    dao.delete(entity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

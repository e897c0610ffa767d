package com.braderix.yripc.greendao.dao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.braderix.yripc.greendao.db.DbManager;
import com.braderix.yripc.greendao.entity.DeviceInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes DeviceInfoEntity rows, one per (user, uuid).
 */
public class DeviceInfoEntityServiceDao {
    private static final DeviceInfoEntityServiceDao INSTANCE = new DeviceInfoEntityServiceDao();

    public static DeviceInfoEntityServiceDao getInstance() {
        return INSTANCE;
    }

    private DeviceInfoEntityDao dao() {
        DaoSession session = DbManager.getInstance().getDaoSession();
        return session == null ? null : session.getDeviceInfoEntityDao();
    }

    public DeviceInfoEntity getDeviceInfo(String user, String uuid) {
        DeviceInfoEntityDao dao = dao();
        if (dao == null || user == null || uuid == null) return null;
        List<DeviceInfoEntity> list = dao.queryBuilder()
                .where(DeviceInfoEntityDao.Properties.User.eq(user), DeviceInfoEntityDao.Properties.Uuid.eq(uuid))
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    public List<DeviceInfoEntity> getDeviceInfoList(String user) {
        DeviceInfoEntityDao dao = dao();
        if (dao == null || user == null) return new ArrayList<>();
        return dao.queryBuilder().where(DeviceInfoEntityDao.Properties.User.eq(user)).list();
    }

    public void insertOrReplace(DeviceInfoEntity entity) {
        DeviceInfoEntityDao dao = dao();
        if (dao != null && entity != null) dao.insertOrReplace(entity);
    }

    public void update(DeviceInfoEntity entity) {
        DeviceInfoEntityDao dao = dao();
        if (dao != null && entity != null) dao.update(entity);
    }

    public void deleteDeviceInfo(String user, String uuid) {
        DeviceInfoEntityDao dao = dao();
        if (dao == null || user == null || uuid == null) return;
        dao.queryBuilder()
                .where(DeviceInfoEntityDao.Properties.User.eq(user), DeviceInfoEntityDao.Properties.Uuid.eq(uuid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao.detachAll();
    }

    /** Deletes the user's sub-devices of hub pDeviceId (their data holds "puuid" = pDeviceId). */
    public void deleteDevicesByPDeviceId(String user, String pDeviceId) {
        DeviceInfoEntityDao dao = dao();
        if (dao == null || user == null || pDeviceId == null) return;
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

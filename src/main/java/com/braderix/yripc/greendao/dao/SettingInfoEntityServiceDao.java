package com.braderix.yripc.greendao.dao;

import com.braderix.yripc.greendao.db.DbManager;
import com.braderix.yripc.greendao.entity.SettingInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes SettingInfoEntity rows, one per (user, uuid).
 */
public class SettingInfoEntityServiceDao {
    private static final SettingInfoEntityServiceDao INSTANCE = new SettingInfoEntityServiceDao();

    public static SettingInfoEntityServiceDao getInstance() {
        return INSTANCE;
    }

    private SettingInfoEntityDao dao() {
        DaoSession session = DbManager.getInstance().getDaoSession();
        return session == null ? null : session.getSettingInfoEntityDao();
    }

    public SettingInfoEntity getSettingInfo(String user, String uuid) {
        SettingInfoEntityDao dao = dao();
        if (dao == null || user == null || uuid == null) return null;
        List<SettingInfoEntity> list = dao.queryBuilder()
                .where(SettingInfoEntityDao.Properties.User.eq(user), SettingInfoEntityDao.Properties.Uuid.eq(uuid))
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    public List<SettingInfoEntity> getSettingInfoList(String user) {
        SettingInfoEntityDao dao = dao();
        if (dao == null || user == null) return new ArrayList<>();
        return dao.queryBuilder().where(SettingInfoEntityDao.Properties.User.eq(user)).list();
    }

    public void insertOrReplace(SettingInfoEntity entity) {
        SettingInfoEntityDao dao = dao();
        if (dao != null && entity != null) dao.insertOrReplace(entity);
    }

    public void update(SettingInfoEntity entity) {
        SettingInfoEntityDao dao = dao();
        if (dao != null && entity != null) dao.update(entity);
    }

    public void deleteSettingInfo(String user, String uuid) {
        SettingInfoEntityDao dao = dao();
        if (dao == null || user == null || uuid == null) return;
        dao.queryBuilder()
                .where(SettingInfoEntityDao.Properties.User.eq(user), SettingInfoEntityDao.Properties.Uuid.eq(uuid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao.detachAll();
    }
}

/*
 * Exposes setting rows through the shared UserUuidDataServiceDao logic and resolves
 * SettingInfoEntityDao from DbManager's session on every call. Before a session exists, each
 * lookup gives null or an empty list and each write or delete is skipped.
 */
package com.braderix.yripc.greendao.dao;

import com.braderix.yripc.greendao.db.DbManager;
import com.braderix.yripc.greendao.entity.SettingInfoEntity;

import java.util.List;

/**
 * Reads and writes SettingInfoEntity rows, one per (user, uuid).
 */
public class SettingInfoEntityServiceDao extends UserUuidDataServiceDao<SettingInfoEntity> {
    private static final SettingInfoEntityServiceDao INSTANCE = new SettingInfoEntityServiceDao();

    public static SettingInfoEntityServiceDao getInstance() {
        return INSTANCE;
    }

    @Override
    protected SettingInfoEntityDao dao() {
        DaoSession session = DbManager.getInstance().getDaoSession();
        return session == null ? null : session.getSettingInfoEntityDao();
    }

    public SettingInfoEntity getSettingInfo(String user, String uuid) {
        return get(user, uuid);
    }

    public List<SettingInfoEntity> getSettingInfoList(String user) {
        return list(user);
    }

    public void deleteSettingInfo(String user, String uuid) {
        delete(user, uuid);
    }
}

/*
 * Holds the query logic shared by the per-table service classes, which supply only dao(). Each
 * method first resolves the DAO. It returns null, an empty list or nothing when the DAO or a key
 * argument is null.
 */
package com.braderix.yripc.greendao.dao;

import com.braderix.yripc.greendao.entity.UserUuidDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the three yripc service DAOs share: reads and writes rows, one per (user, uuid).
 */
public abstract class UserUuidDataServiceDao<E extends UserUuidDataEntity> {

    protected abstract UserUuidDataDao<E> dao();

    E get(String user, String uuid) {
        UserUuidDataDao<E> dao = dao();
        if (dao == null || user == null || uuid == null) return null;
        List<E> list = dao.queryBuilder()
                .where(UserUuidDataDao.USER.eq(user), UserUuidDataDao.UUID.eq(uuid))
                .list();
        // When several rows share the same user and uuid, the first row the query returns is used.
        return list.isEmpty() ? null : list.get(0);
    }

    List<E> list(String user) {
        UserUuidDataDao<E> dao = dao();
        if (dao == null || user == null) return new ArrayList<>();
        return dao.queryBuilder().where(UserUuidDataDao.USER.eq(user)).list();
    }

    public void insertOrReplace(E entity) {
        UserUuidDataDao<E> dao = dao();
        if (dao != null && entity != null) dao.insertOrReplace(entity);
    }

    public void update(E entity) {
        UserUuidDataDao<E> dao = dao();
        if (dao != null && entity != null) dao.update(entity);
    }

    void delete(String user, String uuid) {
        UserUuidDataDao<E> dao = dao();
        if (dao == null || user == null || uuid == null) return;
        // This bulk delete bypasses greenDAO's entity cache. detachAll then drops cached entities,
        // so later loads by key don't return rows that are already gone.
        dao.queryBuilder()
                .where(UserUuidDataDao.USER.eq(user), UserUuidDataDao.UUID.eq(uuid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao.detachAll();
    }
}

package com.braderix.yripc.greendao.dao;

import com.braderix.yripc.greendao.db.DbManager;
import com.braderix.yripc.greendao.entity.GatewayEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes GatewayEntity rows, one per (user, uuid).
 */
public class GatewayEntityServiceDao {
    private static final GatewayEntityServiceDao INSTANCE = new GatewayEntityServiceDao();

    public static GatewayEntityServiceDao getInstance() {
        return INSTANCE;
    }

    private GatewayEntityDao dao() {
        DaoSession session = DbManager.getInstance().getDaoSession();
        return session == null ? null : session.getGatewayEntityDao();
    }

    public GatewayEntity getGateway(String user, String uuid) {
        GatewayEntityDao dao = dao();
        if (dao == null || user == null || uuid == null) return null;
        List<GatewayEntity> list = dao.queryBuilder()
                .where(GatewayEntityDao.Properties.User.eq(user), GatewayEntityDao.Properties.Uuid.eq(uuid))
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    public List<GatewayEntity> getGateway(String user) {
        GatewayEntityDao dao = dao();
        if (dao == null || user == null) return new ArrayList<>();
        return dao.queryBuilder().where(GatewayEntityDao.Properties.User.eq(user)).list();
    }

    public void insertOrReplace(GatewayEntity entity) {
        GatewayEntityDao dao = dao();
        if (dao != null && entity != null) dao.insertOrReplace(entity);
    }

    public void update(GatewayEntity entity) {
        GatewayEntityDao dao = dao();
        if (dao != null && entity != null) dao.update(entity);
    }

    public void deleteGateway(String user, String uuid) {
        GatewayEntityDao dao = dao();
        if (dao == null || user == null || uuid == null) return;
        dao.queryBuilder()
                .where(GatewayEntityDao.Properties.User.eq(user), GatewayEntityDao.Properties.Uuid.eq(uuid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao.detachAll();
    }
}

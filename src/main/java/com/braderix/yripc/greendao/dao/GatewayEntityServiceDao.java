/*
 * Exposes gateway rows through the shared UserUuidDataServiceDao logic and resolves
 * GatewayEntityDao from DbManager's session on each call. With no session, lookups return null or
 * an empty list and deletes do nothing.
 */
package com.braderix.yripc.greendao.dao;

import com.braderix.yripc.greendao.db.DbManager;
import com.braderix.yripc.greendao.entity.GatewayEntity;

import java.util.List;

/**
 * Reads and writes GatewayEntity rows, one per (user, uuid).
 */
public class GatewayEntityServiceDao extends UserUuidDataServiceDao<GatewayEntity> {
    private static final GatewayEntityServiceDao INSTANCE = new GatewayEntityServiceDao();

    public static GatewayEntityServiceDao getInstance() {
        return INSTANCE;
    }

    @Override
    protected GatewayEntityDao dao() {
        DaoSession session = DbManager.getInstance().getDaoSession();
        return session == null ? null : session.getGatewayEntityDao();
    }

    public GatewayEntity getGateway(String user, String uuid) {
        return get(user, uuid);
    }

    /**
     * This overload takes only a user and returns every gateway row of that user, or an empty list
     * when user is null.
     */
    public List<GatewayEntity> getGateway(String user) {
        return list(user);
    }

    public void deleteGateway(String user, String uuid) {
        delete(user, uuid);
    }
}

/*
 * Binds the four-column layout of UserUuidDataDao to the table GATEWAY_ENTITY. The static create
 * and drop helpers pass this table name into the base class's SQL, and newEntity supplies the
 * concrete row object that the base class fills from a cursor.
 */
package com.braderix.yripc.greendao.dao;

import com.braderix.yripc.greendao.entity.GatewayEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GATEWAY_ENTITY" (greenDAO, written as its generator would).
 */
public class GatewayEntityDao extends UserUuidDataDao<GatewayEntity> {

    public static final String TABLENAME = "GATEWAY_ENTITY";

    /**
     * These alias the base class's properties, so queries written against this DAO's Properties
     * use the same column ordinals 0 to 3 as every other table here.
     */
    public static class Properties {
        public final static Property Id = ID;
        public final static Property User = USER;
        public final static Property Uuid = UUID;
        public final static Property Data = DATA;
    }

    public GatewayEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected GatewayEntity newEntity() {
        return new GatewayEntity();
    }
}

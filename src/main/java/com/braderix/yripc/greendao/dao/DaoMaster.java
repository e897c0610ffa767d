/*
 * Defines schema version 1 with three tables and registers their DAO classes. The configs stored
 * in daoConfigMap are what each DaoSession later clones. OpenHelper creates the tables on first
 * open. On a version change it drops and recreates them, so every stored row is lost.
 */
package com.braderix.yripc.greendao.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the yripc database, schema version 1 (greenDAO, written as its generator would).
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this triggers onUpgrade, which wipes all three tables.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        DeviceInfoEntityDao.createTable(db, ifNotExists);
        GatewayEntityDao.createTable(db, ifNotExists);
        SettingInfoEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DeviceInfoEntityDao.dropTable(db, ifExists);
        GatewayEntityDao.dropTable(db, ifExists);
        SettingInfoEntityDao.dropTable(db, ifExists);
    }

    /**
     * DaoSession asks daoConfigMap for each of these classes, so a DAO that is not registered here
     * makes that lookup null and the clone call fail.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DeviceInfoEntityDao.class);
        registerDaoClass(GatewayEntityDao.class);
        registerDaoClass(SettingInfoEntityDao.class);
    }

    public DaoSession newSession() {
        // The no-argument form uses Session identity scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open; an upgrade drops and recreates them (they are caches). */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // The database is new here, so IF NOT EXISTS is left off.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists true lets the drop succeed even when a table is absent.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}

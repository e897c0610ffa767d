package com.braderix.yripc.greendao.db;

import android.app.Application;

import com.braderix.yripc.greendao.dao.DaoMaster;
import com.braderix.yripc.greendao.dao.DaoSession;

/**
 * The yripc database (devices, gateways and settings per user): init names it once per process,
 * the first DAO access opens it.
 */
public class DbManager {
    private static final String DB_NAME = "yripc.db";
    private static final DbManager INSTANCE = new DbManager();

    private DaoMaster.OpenHelper helper;
    private DaoSession daoSession;

    public static DbManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        if (helper != null || application == null) {
            return;
        }
        helper = new DaoMaster.OpenHelper(application, DB_NAME);
    }

    /** Null until init has run. */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null && helper != null) {
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}

/*
 * Keeps one SQLiteOpenHelper for the SDK's database and hands out a single DaoSession built over
 * it. initDatabase must run first. getDaoSession then opens the file lazily, and that first open
 * is when SQLite runs onCreate or onUpgrade. Both methods lock the same instance, so a session is
 * never built from a half-replaced helper.
 */
package com.dorbevo.sdk.db.base.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorbevo.sdk.db.dao.CountryCodeEntityDao;
import com.dorbevo.sdk.db.dao.DaoSession;
import com.dorbevo.sdk.db.dao.DeviceCmdResultEntityDao;
import com.dorbevo.sdk.db.dao.DeviceConfigureEntityDao;
import com.dorbevo.sdk.db.dao.ServerNodeEntityDao;
import com.dorbevo.sdk.db.dao.UserInfoEntityDao;

/**
 * The app's database of the old SDK (users, their server nodes and country codes), which the start
 * reads once to carry a signed-in user over; plus the devices' configures and command results.
 */
public class DbManager {

    /**
     * Files stamped with an earlier version go through onUpgrade on their first open.
     */
    private static final int DB_VERSION = 2;
    private static volatile DbManager instance;

    private Context appContext;
    private SQLiteOpenHelper helper;
    private DaoSession daoSession;

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    public synchronized void initDatabase(Context context, String name) {
        // Repeat calls with the same application context return here even if name differs, so the
        // first name stays in use.
        if (helper != null && appContext == context.getApplicationContext()) {
            return;
        }
        appContext = context.getApplicationContext();
        // Dropping the session makes the next getDaoSession build a new one over the new helper.
        daoSession = null;
        helper = new SQLiteOpenHelper(context.getApplicationContext(), name + ".db", null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(UserInfoEntityDao.CREATE_TABLE);
                db.execSQL(ServerNodeEntityDao.CREATE_TABLE);
                db.execSQL(CountryCodeEntityDao.CREATE_TABLE);
                db.execSQL(DeviceConfigureEntityDao.CREATE_TABLE);
                db.execSQL(DeviceCmdResultEntityDao.CREATE_TABLE);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Every statement is CREATE TABLE IF NOT EXISTS, so an upgrade only adds missing
                // tables and leaves existing tables and their rows unchanged.
                onCreate(db);
            }
        };
    }

    public synchronized DaoSession getDaoSession() {
        if (helper == null) {
            throw new IllegalStateException("DbManager.initDatabase has not been called");
        }
        if (daoSession == null) {
            daoSession = new DaoSession(helper.getWritableDatabase());
        }
        return daoSession;
    }
}

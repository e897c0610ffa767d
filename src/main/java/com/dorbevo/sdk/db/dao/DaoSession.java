/*
 * Creates one DAO per table over the same SQLiteDatabase when the session is built, and returns
 * those same instances on every call. DbManager keeps one session per helper, so callers that go
 * through getDaoSession share these DAOs and the single writable connection beneath them.
 */
package com.dorbevo.sdk.db.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * The DAOs of one open database.
 */
public class DaoSession {

    private final UserInfoEntityDao userInfoEntityDao;
    private final ServerNodeEntityDao serverNodeEntityDao;
    private final CountryCodeEntityDao countryCodeEntityDao;
    private final DeviceConfigureEntityDao deviceConfigureEntityDao;
    private final DeviceCmdResultEntityDao deviceCmdResultEntityDao;

    /**
     * The database must already be open. DbManager passes getWritableDatabase, so these DAOs can
     * both read and write.
     */
    public DaoSession(SQLiteDatabase db) {
        userInfoEntityDao = new UserInfoEntityDao(db);
        serverNodeEntityDao = new ServerNodeEntityDao(db);
        countryCodeEntityDao = new CountryCodeEntityDao(db);
        deviceConfigureEntityDao = new DeviceConfigureEntityDao(db);
        deviceCmdResultEntityDao = new DeviceCmdResultEntityDao(db);
    }

    public UserInfoEntityDao getUserInfoEntityDao() {
        return userInfoEntityDao;
    }

    public ServerNodeEntityDao getServerNodeEntityDao() {
        return serverNodeEntityDao;
    }

    public CountryCodeEntityDao getCountryCodeEntityDao() {
        return countryCodeEntityDao;
    }

    public DeviceConfigureEntityDao getDeviceConfigureEntityDao() {
        return deviceConfigureEntityDao;
    }

    public DeviceCmdResultEntityDao getDeviceCmdResultEntityDao() {
        return deviceCmdResultEntityDao;
    }
}

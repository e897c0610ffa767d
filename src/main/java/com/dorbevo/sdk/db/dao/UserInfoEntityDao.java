/*
 * Reads user rows into entities for the inherited loadAll and has no write method of its own. Text
 * columns map straight across. INTEGER columns go through number, which yields 0 for NULL or for a
 * missing column.
 */
package com.dorbevo.sdk.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorbevo.sdk.db.entity.UserInfoEntity;

public class UserInfoEntityDao extends EntityDao<UserInfoEntity> {

    public static final String TABLENAME = "USER_INFO_ENTITY";

    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLENAME
            + " (ACCOUNT TEXT, UID TEXT, PSD TEXT, TOKEN TEXT, AUTO_LOGIN INTEGER, LOGIN_TIME INTEGER,"
            + " REFRESH_TOKEN TEXT, EXPIRE_TIME INTEGER, LOGIN_TYPE INTEGER, THIRD_PARTY_OPEN_ID TEXT,"
            + " THIRD_PARTY_USER_TYPE INTEGER)";

    public UserInfoEntityDao(SQLiteDatabase db) {
        super(db, TABLENAME);
    }

    @Override
    protected UserInfoEntity readEntity(Cursor cursor) {
        UserInfoEntity entity = new UserInfoEntity();
        entity.account = string(cursor, "ACCOUNT");
        entity.uid = string(cursor, "UID");
        entity.psd = string(cursor, "PSD");
        entity.token = string(cursor, "TOKEN");
        // Any non-zero stored value, 1 or -1 alike, reads as true, while NULL reads as false.
        entity.autoLogin = number(cursor, "AUTO_LOGIN") != 0;
        entity.loginTime = number(cursor, "LOGIN_TIME");
        entity.refreshToken = string(cursor, "REFRESH_TOKEN");
        entity.expireTime = number(cursor, "EXPIRE_TIME");
        // The cast keeps only the low 32 bits of the long, so 4294967297 would read as 1.
        entity.loginType = (int) number(cursor, "LOGIN_TYPE");
        entity.thirdPartyOpenId = string(cursor, "THIRD_PARTY_OPEN_ID");
        entity.thirdPartyUserType = (int) number(cursor, "THIRD_PARTY_USER_TYPE");
        return entity;
    }
}

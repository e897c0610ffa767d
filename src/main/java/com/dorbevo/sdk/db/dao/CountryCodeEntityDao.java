/*
 * Maps rows of COUNTRY_CODE_ENTITY to CountryCodeEntity objects, copying the two text columns by
 * name. DbManager creates the table through CREATE_TABLE.
 */
package com.dorbevo.sdk.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorbevo.sdk.db.entity.CountryCodeEntity;

public class CountryCodeEntityDao extends EntityDao<CountryCodeEntity> {

    public static final String TABLENAME = "COUNTRY_CODE_ENTITY";

    /**
     * The table has no key or unique constraint, so several rows can share one ACCOUNT.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLENAME
            + " (ACCOUNT TEXT, COUNTRY_CODE TEXT)";

    public CountryCodeEntityDao(SQLiteDatabase db) {
        super(db, TABLENAME);
    }

    @Override
    protected CountryCodeEntity readEntity(Cursor cursor) {
        CountryCodeEntity entity = new CountryCodeEntity();
        entity.account = string(cursor, "ACCOUNT");
        entity.countryCode = string(cursor, "COUNTRY_CODE");
        return entity;
    }
}

/*
 * Reads and writes the configure table, whose key is the pair of USER and DEVICE_ID.
 * insertOrReplace maps the entity's three fields to columns, and SQLite's REPLACE conflict rule
 * drops any earlier row with the same pair. readEntity maps the columns back for the inherited
 * loadAll.
 */
package com.dorbevo.sdk.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorbevo.sdk.db.entity.DeviceConfigureEntity;

public class DeviceConfigureEntityDao extends EntityDao<DeviceConfigureEntity> {

    public static final String TABLENAME = "DEVICE_CONFIGURE_ENTITY";

    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLENAME
            + " (USER TEXT, DEVICE_ID TEXT, CONFIGURE TEXT, PRIMARY KEY (USER, DEVICE_ID))";

    /**
     * Kept here because the base class's database reference is private and writes need one.
     */
    private final SQLiteDatabase db;

    public DeviceConfigureEntityDao(SQLiteDatabase db) {
        super(db, TABLENAME);
        this.db = db;
    }

    /** Writes the row of the entity's user and device, replacing the one stored before. */
    public void insertOrReplace(DeviceConfigureEntity entity) {
        ContentValues values = new ContentValues();
        values.put("USER", entity.user);
        values.put("DEVICE_ID", entity.deviceId);
        values.put("CONFIGURE", entity.configure);
        // Saving user a, device d1 twice leaves one row holding the later configure, while device
        // d2 adds a second row.
        db.insertWithOnConflict(TABLENAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected DeviceConfigureEntity readEntity(Cursor cursor) {
        DeviceConfigureEntity entity = new DeviceConfigureEntity();
        entity.user = string(cursor, "USER");
        entity.deviceId = string(cursor, "DEVICE_ID");
        entity.configure = string(cursor, "CONFIGURE");
        return entity;
    }
}

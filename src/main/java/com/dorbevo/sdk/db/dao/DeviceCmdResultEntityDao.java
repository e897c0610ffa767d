/*
 * Stores one command-result text per user and device in DEVICE_CMD_RESULT_ENTITY, and reads rows
 * back into DeviceCmdResultEntity objects.
 */
package com.dorbevo.sdk.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorbevo.sdk.db.entity.DeviceCmdResultEntity;

public class DeviceCmdResultEntityDao extends EntityDao<DeviceCmdResultEntity> {

    public static final String TABLENAME = "DEVICE_CMD_RESULT_ENTITY";

    /**
     * The composite key (USER, DEVICE_ID) is what insertOrReplace collides on, so the same device
     * under two users keeps two rows.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLENAME
            + " (USER TEXT, DEVICE_ID TEXT, RESULT TEXT, PRIMARY KEY (USER, DEVICE_ID))";

    private final SQLiteDatabase db;

    public DeviceCmdResultEntityDao(SQLiteDatabase db) {
        super(db, TABLENAME);
        this.db = db;
    }

    /** Writes the row of the entity's user and device, replacing the one stored before. */
    public void insertOrReplace(DeviceCmdResultEntity entity) {
        ContentValues values = new ContentValues();
        values.put("USER", entity.user);
        values.put("DEVICE_ID", entity.deviceId);
        values.put("RESULT", entity.result);
        // CONFLICT_REPLACE deletes the row with the same key and inserts the new one. For example,
        // writing ("u1","d1","B") after ("u1","d1","A") leaves one row with RESULT "B".
        db.insertWithOnConflict(TABLENAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected DeviceCmdResultEntity readEntity(Cursor cursor) {
        DeviceCmdResultEntity entity = new DeviceCmdResultEntity();
        entity.user = string(cursor, "USER");
        entity.deviceId = string(cursor, "DEVICE_ID");
        entity.result = string(cursor, "RESULT");
        return entity;
    }
}

/*
 * Holds a database and a table name, and turns each row of that table into an entity through the
 * subclass's readEntity, which reads columns with the string and number helpers.
 */
package com.dorbevo.sdk.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads every row of one table of the old SDK's database into entities.
 */
public abstract class EntityDao<T> {

    private final SQLiteDatabase db;
    private final String table;

    protected EntityDao(SQLiteDatabase db, String table) {
        this.db = db;
        this.table = table;
    }

    protected abstract T readEntity(Cursor cursor);

    public List<T> loadAll() {
        List<T> list = new ArrayList<>();
        // All columns, with no filter or order. Try-with-resources closes the cursor even if
        // readEntity throws, and an empty table yields an empty list.
        try (Cursor cursor = db.query(table, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                list.add(readEntity(cursor));
            }
        }
        return list;
    }

    protected static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A column the table lacks (index -1) or an SQL NULL gives null here and 0L in number.
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    protected static long number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }
}

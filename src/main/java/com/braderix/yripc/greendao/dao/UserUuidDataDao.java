/*
 * Maps entity subclasses to a four-column table for greenDAO. The Property ordinals 0 to 3, the
 * column order in createTable, the 1-based bind indices and the cursor offsets all follow the same
 * order: id, user, uuid, data. Subclasses supply only the table name and newEntity. After an
 * insert, the new row id is written back to the entity, and an entity whose id is null counts as
 * unsaved.
 */
package com.braderix.yripc.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.braderix.yripc.greendao.entity.UserUuidDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * What the three yripc DAOs share: a table of (id, user, uuid, data) rows (greenDAO, written as its generator would).
 */
public abstract class UserUuidDataDao<E extends UserUuidDataEntity> extends AbstractDao<E, Long> {
    /**
     * This column order must match createTable, bindValues and readEntity; changing one without
     * the others shifts values into the wrong column.
     */
    static final Property ID = new Property(0, Long.class, "id", true, "_id");
    static final Property USER = new Property(1, String.class, "user", false, "USER");
    static final Property UUID = new Property(2, String.class, "uuid", false, "UUID");
    static final Property DATA = new Property(3, String.class, "data", false, "DATA");

    UserUuidDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    protected abstract E newEntity();

    static void createTable(Database db, boolean ifNotExists, String table) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table name is quoted, so SQLite takes it exactly as written. With AUTOINCREMENT on
        // _id, the ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"" + table + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER\" TEXT," +
                "\"UUID\" TEXT," +
                "\"DATA\" TEXT);");
    }

    static void dropTable(Database db, boolean ifExists, String table) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + table + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, E entity) {
        // A null field is left unbound, so clearing first makes it write NULL instead of a value
        // still bound at that index from an earlier row.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String user = entity.getUser();
        if (user != null) stmt.bindString(2, user);
        String uuid = entity.getUuid();
        if (uuid != null) stmt.bindString(3, uuid);
        String data = entity.getData();
        if (data != null) stmt.bindString(4, data);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, E entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public E readEntity(Cursor cursor, int offset) {
        // The offset points at _id; user, uuid and data follow at offset plus 1, 2 and 3.
        E entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, E entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(E entity, long rowId) {
        // The row id goes back into the same entity object, so that object can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(E entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(E entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

package com.braderix.yripc.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.braderix.yripc.greendao.entity.SettingInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SETTING_INFO_ENTITY" (greenDAO, written as its generator would).
 */
public class SettingInfoEntityDao extends AbstractDao<SettingInfoEntity, Long> {

    public static final String TABLENAME = "SETTING_INFO_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        public final static Property Uuid = new Property(2, String.class, "uuid", false, "UUID");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
    }

    public SettingInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SETTING_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER\" TEXT," +
                "\"UUID\" TEXT," +
                "\"DATA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SETTING_INFO_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SettingInfoEntity entity) {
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
    protected final void bindValues(SQLiteStatement stmt, SettingInfoEntity entity) {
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
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SettingInfoEntity readEntity(Cursor cursor, int offset) {
        return new SettingInfoEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, SettingInfoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SettingInfoEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SettingInfoEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SettingInfoEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

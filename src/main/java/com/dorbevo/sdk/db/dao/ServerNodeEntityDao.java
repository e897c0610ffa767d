/*
 * Reads server node rows into entities, copying all eight TEXT columns by name through the
 * inherited string helper, so a missing column or NULL leaves that field null. It has no write
 * method of its own.
 */
package com.dorbevo.sdk.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorbevo.sdk.db.entity.ServerNodeEntity;

public class ServerNodeEntityDao extends EntityDao<ServerNodeEntity> {

    public static final String TABLENAME = "SERVER_NODE_ENTITY";

    /**
     * With no primary key, one account may have several rows, and loadAll returns them all.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLENAME
            + " (ACCOUNT TEXT, WEB TEXT, P2P TEXT, S3 TEXT, REGION TEXT, SS TEXT, WS TEXT, DC TEXT)";

    public ServerNodeEntityDao(SQLiteDatabase db) {
        super(db, TABLENAME);
    }

    @Override
    protected ServerNodeEntity readEntity(Cursor cursor) {
        ServerNodeEntity entity = new ServerNodeEntity();
        entity.account = string(cursor, "ACCOUNT");
        entity.web = string(cursor, "WEB");
        entity.p2p = string(cursor, "P2P");
        entity.s3 = string(cursor, "S3");
        entity.region = string(cursor, "REGION");
        entity.ss = string(cursor, "SS");
        entity.ws = string(cursor, "WS");
        entity.dc = string(cursor, "DC");
        return entity;
    }
}

/*
 * Keeps track events in a single SQLite table keyed by trackId. The one TrackDao instance opens
 * the database lazily. It reads rows ordered by ts, replaces a row when a trackId repeats, and
 * deletes rows by trackId only.
 */
package com.braderix.yreventtrack

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dylanc.longan.application

/**
 * Builds a new helper from the application context on every call.
 */
internal fun createTrackDatabase(): TrackDatabase = TrackDatabase(application)

/**
 * The event-track store: one TrackParam table with the columns of the TrackParam entity.
 */
internal class TrackDatabase(context: Context) : SQLiteOpenHelper(context, "yr_event_track.db", null, 1) {

    // One DAO per helper. It opens the database only when a member is first used.
    private val trackDao = object : TrackDao {
        override val all: List<TrackParam>
            get() = readableDatabase.query("TrackParam", null, null, null, null, null, "ts").use { cursor ->
                val rows = mutableListOf<TrackParam>()
                // Columns are read by name; getColumnIndexOrThrow throws if one is missing. Rows
                // come back oldest ts first.
                while (cursor.moveToNext()) {
                    rows += TrackParam(
                        cursor.getInt(cursor.getColumnIndexOrThrow("typ")),
                        cursor.getString(cursor.getColumnIndexOrThrow("uuid")),
                        cursor.getString(cursor.getColumnIndexOrThrow("ext")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("ts")),
                        cursor.getString(cursor.getColumnIndexOrThrow("trackId"))
                    )
                }
                // Returned from inside use, so the cursor is closed once the list is built.
                rows
            }

        // Inserts each track in its own statement, with no transaction. A second insert with the
        // same trackId overwrites the first row.
        override fun insertAll(vararg tracks: TrackParam) {
            tracks.forEach { track ->
                writableDatabase.insertWithOnConflict("TrackParam", null, ContentValues().apply {
                    // The type property is stored in the typ column.
                    put("typ", track.type)
                    put("uuid", track.uuid)
                    put("ext", track.ext)
                    put("ts", track.timestamp)
                    put("trackId", track.trackId)
                }, SQLiteDatabase.CONFLICT_REPLACE)
            }
        }

        override fun delete(tracks: List<TrackParam>) {
            // Matches on trackId alone, one delete per track; an empty list does nothing.
            tracks.forEach { writableDatabase.delete("TrackParam", "trackId = ?", arrayOf(it.trackId)) }
        }
    }

    fun trackDao(): TrackDao = trackDao

    // trackId is the NOT NULL primary key. typ and ts are also NOT NULL.
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS TrackParam (typ INTEGER NOT NULL, uuid TEXT, ext TEXT, " +
                "ts INTEGER NOT NULL, trackId TEXT NOT NULL PRIMARY KEY)"
        )
    }

    // The helper is created at version 1, so nothing calls this yet.
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}

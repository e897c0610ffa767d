/*
 * Room entity for one tracked event, keyed by a random UUID string and stamped with its creation
 * time in milliseconds. The typ, uuid, ext and ts column names are also the keys used in the
 * upload JSON.
 */
package com.braderix.yreventtrack

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity
class TrackParam(
    @ColumnInfo(name = "typ") val type: Int,
    @ColumnInfo(name = "uuid") val uuid: String?,
    @ColumnInfo(name = "ext") val ext: String?,
    @ColumnInfo(name = "ts") val timestamp: Long = System.currentTimeMillis(),
    @PrimaryKey val trackId: String = UUID.randomUUID().toString()
) {

    /**
     * Equality and hashing cover all five fields, so separately built events with identical
     * content are still unequal, because each gets its own random trackId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackParam) return false

        if (type != other.type) return false
        if (uuid != other.uuid) return false
        if (ext != other.ext) return false
        if (timestamp != other.timestamp) return false
        if (trackId != other.trackId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (ext?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + trackId.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackParam(typ=$type, uuid=$uuid, ext=$ext, ts=$timestamp, id=$trackId)"
    }
}

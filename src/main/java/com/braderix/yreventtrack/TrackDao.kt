package com.braderix.yreventtrack

/**
 * Rows of the TrackParam table.
 */
interface TrackDao {
    val all: List<TrackParam>

    fun insertAll(vararg tracks: TrackParam)

    fun delete(tracks: List<TrackParam>)
}

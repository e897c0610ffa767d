/*
 * Holds a request id, session id, type tag, an optional raw byte block, a home id and string
 * options as one value. equals and hashCode are overridden so two instances whose separate blocks
 * hold the same bytes count as equal and hash alike.
 */
package com.calverex.smart.ws.channel.api.bean

data class WSChannelData(
    val requestId: String = "",
    val sessionId: String = "",
    val type: String = "",
    val block: ByteArray?,
    val homeId: Long = 0,
    val options: Map<String, String> = hashMapOf()
) {
    // Compares the block by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object of another runtime class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as WSChannelData

        if (requestId != other.requestId) return false
        if (sessionId != other.sessionId) return false
        if (type != other.type) return false
        // Two null blocks match, while a null block never matches an array, even an empty one.
        if (block != null) {
            if (other.block == null) return false
            if (!block.contentEquals(other.block)) return false
        } else if (other.block != null) return false
        if (homeId != other.homeId) return false
        if (options != other.options) return false
        return true
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + type.hashCode()
        // A null block contributes 0. Every field compared in equals is hashed, so equal instances
        // always hash the same.
        result = 31 * result + (block?.contentHashCode() ?: 0)
        result = 31 * result + homeId.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }
}

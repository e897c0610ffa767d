/*
 * Holds a result code, message, request id, optional payload bytes, home id, string options and an
 * end flag as one value. equals compares the payload by content.
 */
package com.calverex.smart.ws.channel.api.bean

data class WSChannelMessage(
    val code: String = "",
    val message:String = "",
    val requestId: String = "",
    val data: ByteArray?,
    val homeId: Long = 0,
    val options: Map<String, String> = hashMapOf(),
    val end: Boolean = false
) {
    // Compares the data by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WSChannelMessage

        if (code != other.code) return false
        if (message != other.message) return false
        if (requestId != other.requestId) return false
        // The nullable contentEquals treats two null arrays as equal and null against any array as
        // unequal.
        if (!data.contentEquals(other.data)) return false
        if (homeId != other.homeId) return false
        if (end != other.end) return false
        if (options != other.options) return false
        return true
    }

    // options is left out of the hash
    override fun hashCode(): Int {
        // Equal messages still hash alike, since options only narrows equality. Messages that
        // differ only in options share a hash but stay unequal.
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + data.contentHashCode()
        result = 31 * result + homeId.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }
}

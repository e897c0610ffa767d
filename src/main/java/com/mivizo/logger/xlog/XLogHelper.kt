package com.mivizo.logger.xlog

import android.util.Log
import com.mivizo.logger.YRLogger

/**
 * The logger of the xlog channel.
 */
object XLogHelper : YRLogger("xlog") {

    val instance: XLogHelper = this

    val logger = YRLogger("xlog-logger")

    fun notice(tag: String?, msg: String?) = println(Log.INFO, tag, msg)

    fun write(tag: String?, msg: String?) = println(Log.INFO, tag, msg)

    fun writeLog(tag: String?, msg: String?) = println(Log.INFO, tag, msg)

    fun logError(tag: String?, msg: String?) = println(Log.ERROR, tag, msg)

    /** Lines go straight to the Android log, so nothing waits in a buffer. */
    fun flush(isSync: Boolean) {
    }
}

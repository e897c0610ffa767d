package com.braderix.util

import com.mivizo.logger.xlog.XLogHelper

/**
 * The app's log files: postLog hands what is buffered to the log writer.
 */
object LogManger {
    const val TAG = "LogManger"

    fun postLog() {
        XLogHelper.flush(true)
    }
}

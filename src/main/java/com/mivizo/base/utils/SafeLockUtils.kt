/*
 * Runs blocks one at a time under one shared reentrant lock, which is created lazily on first use.
 */
package com.mivizo.base.utils

import com.mivizo.logger.YRLog
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

object SafeLockUtils {

    var lock: Lock? = null

    fun safeLock(block: () -> Unit) {
        synchronized(this) {
            if (lock == null) {
                lock = ReentrantLock()
            }
        }
        // Exceptions from the block are logged and not rethrown, and the finally step releases the
        // lock whether or not the block throws.
        lock?.lock()
        try {
            block.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.d("safeLock", "$e")
        } finally {
            lock?.unlock()
        }
    }
}

/*
 * Watches the system auto-rotate setting and reports each change to one listener supplied by the
 * caller, together with the setting's current state. startObserving stores the listener before it
 * registers, so a change that arrives right after registration finds the listener set.
 * stopObserving unregisters first and then clears the listener, so onChange invokes nothing after
 * that. isAutoRotateEnabled reads the setting through the same resolver.
 */
package com.braderix.xplayer.ui.activity

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

import com.mivizo.logger.YRLog

class RotationObserver(context: Context, handler: Handler): ContentObserver(handler) {

    private var resolver: ContentResolver = context.contentResolver

    private val logTag = RotationObserver::class.java.simpleName

    private var listener: ((selfChange: Boolean, shouldOrientationChange: Boolean) -> Unit)? = null

    fun startObserving(listener: (selfChange: Boolean, shouldOrientationChange: Boolean) -> Unit) {
        this.listener = listener
        resolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            true,
            this
        )
    }

    fun stopObserving() {
        resolver.unregisterContentObserver(this)
        listener = null
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        YRLog.e(logTag, "-->> onChange selfChange $selfChange screenChange ${isAutoRotateEnabled()}")
        listener?.invoke(selfChange, isAutoRotateEnabled())
    }

    /**
     * Returns true only when the setting reads exactly 1; a missing setting or any read failure
     * gives false.
     */
    fun isAutoRotateEnabled(): Boolean {
        return try {
            Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION) == 1
        } catch (e: Exception) {
            false
        }
    }

}

/*
 * Reads device and screen facts into a map and opens system settings screens by intent action,
 * logging and reporting a failure instead of throwing.
 */
package com.braderix.yrnative.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.mivizo.logger.YRLog

object SystemToolUtil {
    private val TAG = SystemToolUtil::class.java.simpleName

    /**
     * Width and height are the current display metrics in pixels, so they follow orientation;
     * density is the scale factor, e.g. 2.75 for a 1080-pixel-wide screen of about 393 dp.
     */
    fun getDeviceInfo(context: Context): Map<String, Any> {
        val metrics = context.resources.displayMetrics
        return mapOf(
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "manufacturer" to Build.MANUFACTURER,
            "system_version" to Build.VERSION.RELEASE,
            "sdk_int" to Build.VERSION.SDK_INT,
            "screen_width" to metrics.widthPixels,
            "screen_height" to metrics.heightPixels,
            "density" to metrics.density
        )
    }

    /**
     * Starts the settings screen of the given action (the app's own page for the details action);
     * onFailed runs and false is returned when no screen answers it.
     */
    fun openSettingPage(context: Context, action: String, onFailed: () -> Unit): Boolean {
        return try {
            // NEW_TASK lets the screen start even when context is the application rather than an
            // activity.
            val intent = Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
                intent.data = Uri.fromParts("package", context.packageName, null)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            YRLog.log(TAG, "openSettingPage $action failed $e")
            onFailed()
            false
        }
    }
}

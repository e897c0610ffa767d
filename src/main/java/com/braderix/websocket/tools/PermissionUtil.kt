/*
 * One runtime permission check: true only when the given permission is currently granted to the
 * given context.
 */
package com.braderix.websocket.tools

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal object PermissionUtil {
    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}

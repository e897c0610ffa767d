package com.braderix.xmessage.util

import android.os.Build

object PermissionHelper {
    /**
     * From Android 12 (API 31) a PendingIntent must say whether it is mutable.
     */
    fun isImmutableFlagRequired(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }
}

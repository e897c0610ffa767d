package com.braderix.rnp2pplayer.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.dylanc.longan.application

/**
 * Storage rules of the RN players' files.
 */
object PermissionHelper {
    /** Scoped storage (Android 10+): snapshots and recordings stay in the app's own folders. */
    fun isPrivateStorageRequired(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun hasStoragePermission(): Boolean =
        ContextCompat.checkSelfPermission(application, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
}

/*
 * Checks runtime permissions against the application context and requests them through the
 * activity currently on top. It also tells callers which storage route applies to the running
 * Android version. Permission states arrive as maps from permission name to granted flag, and
 * requests answer through a callback rather than a return value.
 */
package com.braderix.xplayer.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.mivizo.base.utils.YRActivityManager
import com.dylanc.longan.application

/**
 * Runtime permissions and storage rules of the player: microphone for talk, storage for
 * snapshots and recordings (MediaStore from Android 10 on).
 */
object PermissionHelper {
    const val microphonePermission = Manifest.permission.RECORD_AUDIO
    const val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE

    fun needsRuntimePermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * A null or empty map counts as not granted, so a request that produced no results does not
     * pass.
     */
    fun isAllGranted(permissionStates: Map<String, Boolean>?): Boolean =
        !permissionStates.isNullOrEmpty() && permissionStates.values.all { it }

    /** A denied permission the system will no longer ask for. */
    fun isPermissionBlocked(permissionStates: Map<String, Boolean>?): Boolean {
        // Without a foreground activity the rationale cannot be checked, so nothing counts as
        // blocked.
        val activity: Activity = YRActivityManager.getCurrentActivity() ?: return false
        // An entry counts as blocked when it is denied and the system has no rationale to show for
        // it. A single such entry makes the whole result true.
        return permissionStates?.any { !it.value && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it.key) } == true
    }

    fun hasAllFilesAccess(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()

    fun shouldUseMediaStore(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun useMediaStore(): Boolean = shouldUseMediaStore()

    /**
     * True from Android 10 on, unless the app holds all-files access, which exists only from
     * Android 11.
     */
    fun isPrivateStorageOnly(): Boolean = shouldUseMediaStore() && !hasAllFilesAccess()

    /** Asks through the current activity; the result arrives once the user answers. */
    fun requestPermission(permission: String, callback: (Boolean) -> Unit) {
        val activity = YRActivityManager.getCurrentActivity() as? ComponentActivity
        if (activity == null) {
            // With no ComponentActivity on top, no prompt can be shown, so the callback gets the
            // current grant state at once.
            callback(isGranted(permission))
            return
        }
        lateinit var launcher: ActivityResultLauncher<String>
        // The launcher unregisters itself inside its own result callback, which is why it is
        // declared lateinit before register returns. Each request therefore leaves no registration
        // behind.
        launcher = activity.activityResultRegistry.register("permission-$permission", ActivityResultContracts.RequestPermission()) {
            launcher.unregister()
            callback(it)
        }
        launcher.launch(permission)
    }

    fun openAppDetail(key: String, callback: () -> Unit) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", application.packageName, null))
        application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        callback()
    }
}

/*
 * Checks and requests Android runtime permissions on whatever activity is current, giving each
 * permission as "granted" or "denied" in a map. requestPermissions hands back the current map at
 * once when nothing is missing or no live FragmentActivity exists. Otherwise it attaches a
 * headless fragment that asks the system in onStart, then re-checks and removes itself when the
 * answer comes.
 */
package com.braderix.yrnative.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mivizo.base.utils.YRActivityManager
import com.braderix.yrnative.middleservice.ECCallback

object NativePermissionManager {
    const val GRANTED = "granted"
    const val DENIED = "denied"

    /**
     * Each permission mapped to "granted" or "denied"; all denied without an application.
     */
    fun checkPermissions(permissions: List<String>): Map<String, Any> {
        val context = YRActivityManager.application
        return permissions.associateWith {
            if (context != null && ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED) GRANTED else DENIED
        }
    }

    /**
     * Asks for the permissions not granted yet on the current activity and hands the result map
     * (as checkPermissions) to callback; without an activity that can ask, the current state is given.
     */
    fun requestPermissions(permissions: List<String>, callback: ECCallback) {
        val current = checkPermissions(permissions)
        val activity = YRActivityManager.currentActivity as? FragmentActivity
        if (current.values.all { it == GRANTED } || activity == null || activity.isFinishing) {
            callback(current)
            return
        }
        val fragment = PermissionRequestFragment()
        // The result is read again through checkPermissions rather than taken from grantResults,
        // so the map covers every requested permission, including ones granted before the dialog.
        fragment.onResult = { callback(checkPermissions(permissions)) }
        fragment.permissions = permissions.toTypedArray()
        // Added without a container, so the fragment only drives the request;
        // commitAllowingStateLoss lets it be added even after the activity saved its state.
        activity.supportFragmentManager.beginTransaction().add(fragment, PermissionRequestFragment.TAG).commitAllowingStateLoss()
    }

    class PermissionRequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onResult: (() -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            retainInstance = true
        }

        override fun onStart() {
            super.onStart()
            if (permissions.isNotEmpty()) {
                @Suppress("DEPRECATION")
                requestPermissions(permissions, REQUEST_CODE)
                // Emptied after the one request, so a later onStart of the same fragment does not
                // ask again.
                permissions = emptyArray()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // Results for other request codes are ignored; onResult is cleared after its call, so
            // the callback runs at most once.
            if (requestCode != REQUEST_CODE) return
            onResult?.invoke()
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "YRNativePermissionRequest"
            private const val REQUEST_CODE = 0x5259
        }
    }
}

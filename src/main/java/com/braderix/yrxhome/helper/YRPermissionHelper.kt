package com.braderix.yrxhome.helper

import android.Manifest
import android.os.Build
import com.mivizo.base.middleservice.YRMiddleServiceManager

object YRPermissionHelper {

    /**
     * The permissions the home screen asks for at start: notifications (Android 13+).
     */
    fun permissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()

    /**
     * Asks for them through the native service (yrcx://yrnative/requestpermission); callback
     * runs once the user has answered.
     */
    fun requestPermissions(permissions: List<String>, callback: () -> Unit) {
        if (permissions.isEmpty()) {
            callback()
            return
        }
        YRMiddleServiceManager.requestAsync("yrcx://yrnative/requestpermission", mapOf("permissions" to permissions)) {
            callback()
        }
    }
}

/*
 * Wraps notification and broadcast calls that differ by Android version. It cancels and checks
 * this app's notifications through NotificationManagerCompat, opens its settings page, and
 * registers receivers with the export flag that newer releases expect.
 */
package com.mivizo.base.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotificationUtil {

    fun cancelAllNotification(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }

    /**
     * This checks only the app-wide switch; a channel turned off on its own still leaves this
     * true.
     */
    fun isNotificationEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Opens the system page of this app's notification settings (the app details page before Android 8).
     */
    fun openNotificationSetting(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        }
        // Starting an activity from a context that isn't an Activity, such as the application,
        // throws without FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Registers a receiver of the app's own broadcasts (not exported on Android 13 and later).
     */
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        // RECEIVER_NOT_EXPORTED exists from Android 13. Apps targeting Android 14 must pass an
        // export flag for receivers of non-system broadcasts, or registration throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        try {
            // Android throws IllegalArgumentException for a receiver that isn't registered, so a
            // repeated or early unregister is ignored.
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // not registered
        }
    }
}

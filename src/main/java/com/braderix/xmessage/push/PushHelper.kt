/*
 * Groups push utilities: a process check, notification channel setup, a push-enabled test and
 * typed readers for push payload fields. isPushEnabled combines isProcessRunning with the token
 * state kept in MsgConfigureManager. PushNotificationHelper uses that result to choose what a
 * notification click opens. The field readers look up their keys through DataFormatUtil, so they
 * share its handling of missing or malformed values. The channel id created here is the one
 * PushNotificationHelper posts to.
 */
package com.braderix.xmessage.push

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.mivizo.base.utils.CollectionUtil
import com.mivizo.base.utils.DataFormatUtil
import com.dylanc.longan.application
import com.braderix.xmessage.base.MsgConfigureManager

object PushHelper {
    private val tag = PushHelper::class.java.simpleName

    fun isProcessRunning(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // Process names are matched case-insensitively against the package name; any
            // exception, such as a failed system call, yields false.
            CollectionUtil.safeFor(activityManager?.runningAppProcesses)
                .any { info -> info?.processName.equals(packageName, ignoreCase = true) }
        } catch (e: Exception) {
            false
        }
    }

    fun createNotificationChannel() {
        try {
            val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // Channels exist only from Android 8 on; PUSH_NOTIFY_ID is the id postNotification
            // uses, and creating a channel that already exists with the same id does not add a
            // second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager?.createNotificationChannel(
                    NotificationChannel("PUSH_NOTIFY_ID", "PUSH_NOTIFY_NAME", NotificationManager.IMPORTANCE_HIGH)
                )
            }
        } catch (e: Exception) {
        }
    }

    fun isPushEnabled(context: Context?): Boolean {
        // Evaluated left to right with short-circuiting, so the process list is queried only for a
        // non-null context, and the token check runs only when the app's own process is listed.
        return context != null &&
            isProcessRunning(context, context.packageName) &&
            MsgConfigureManager.isTokenOnlyPresent()
    }

    fun getAccount(params: Map<String, Any?>?) = DataFormatUtil.parseParamAsString(params, "account")
    fun getClickLevel(params: Map<String, Any?>?) = DataFormatUtil.parseInt(DataFormatUtil.parseParamAsString(params, "click_level"))
    fun getClickType(params: Map<String, Any?>?) = DataFormatUtil.parseInt(DataFormatUtil.parseParamAsString(params, "click_type"))
    fun getClickUrl(params: Map<String, Any?>?) = DataFormatUtil.parseParamAsString(params, "click_url")
    fun getCode(params: Map<String, Any?>?) = DataFormatUtil.parseInt(DataFormatUtil.parseParamAsString(params, "code"))
    fun getContentUrl(params: Map<String, Any?>?) = DataFormatUtil.parseParamAsString(params, "content_url")
    fun getDevice(params: Map<String, Any?>?) = DataFormatUtil.parseParamAsString(params, "device")
    fun getDeviceId(params: Map<String, Any?>?) = DataFormatUtil.parseParamAsString(params, "device_id")
    fun getMsg(params: Map<String, Any?>?) = DataFormatUtil.parseParamAsString(params, "msg")
    /**
     * Keys are snake_case except msgTitle and msgContent, which are the keys
     * showPushNotificationFromParams writes along with user_account.
     */
    fun getMsgContent(params: Map<String, Any?>?) = DataFormatUtil.parseParamAsString(params, "msgContent")
    /**
     * The id is parsed as a double and then truncated, so a value written as 12.0 or 1.2E3 yields
     * 12 or 1200.
     */
    fun getMsgId(params: Map<String, Any?>?) = DataFormatUtil.parseDouble(DataFormatUtil.parseParamAsString(params, "msg_id")).toLong()
    fun getMsgTitle(params: Map<String, Any?>?) = DataFormatUtil.parseParamAsString(params, "msgTitle")
    fun getName(params: Map<String, Any?>?) = DataFormatUtil.parseParamAsString(params, "name")
    fun getShareId(params: Map<String, Any?>?) = DataFormatUtil.parseDouble(DataFormatUtil.parseParamAsString(params, "share_id")).toLong()
    fun getStatus(params: Map<String, Any?>?) = DataFormatUtil.parseInt(DataFormatUtil.parseParamAsString(params, "status"))
    fun getTime(params: Map<String, Any?>?) = DataFormatUtil.parseLong(DataFormatUtil.parseParamAsString(params, "time"))
    fun getTitle(params: Map<String, Any?>?) = DataFormatUtil.parseParamAsString(params, "title")
    fun getUserAccount(params: Map<String, Any?>?) = DataFormatUtil.parseParamAsString(params, "user_account")
    fun getUtcTime(params: Map<String, Any?>?) = DataFormatUtil.parseLong(DataFormatUtil.parseParamAsString(params, "utc_time"))
    fun getUuid(params: Map<String, Any?>?) = DataFormatUtil.parseParamAsString(params, "uuid")
}

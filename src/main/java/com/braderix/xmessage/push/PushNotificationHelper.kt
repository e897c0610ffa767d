/*
 * Turns push payloads into system notifications and builds the intents they open. showNotification
 * filters by push code and text, asks buildPushIntent for a click target, then calls
 * postNotification. postNotification wraps that target in a PendingIntent on the PUSH_NOTIFY_ID
 * channel created by PushHelper. showNormalNotification skips the code filter and opens the app's
 * launcher entry under the fixed id 0. The push code doubles as notification id and PendingIntent
 * request code, so one notification is kept per code.
 */
package com.braderix.xmessage.push

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import com.braderix.xmessage.R
import com.braderix.xmessage.util.PermissionHelper

object PushNotificationHelper {
    private val tag = PushNotificationHelper::class.java.simpleName

    fun showNotification(messageMap: Map<String, Any?>?) {
        XLogHelper.d(tag, "-->> debug PushNotificationHelper showNotification messageMap $messageMap")
        if (messageMap.isNullOrEmpty()) return

        val pushCode = PushHelper.getCode(messageMap)
        val pushUserAccount = PushHelper.getUserAccount(messageMap)
        val pushMsgTitle = PushHelper.getMsgTitle(messageMap)
        val pushMsgContent = PushHelper.getMsgContent(messageMap)

        XLogHelper.d(
            tag,
            "-->> debug PushNotificationHelper showNotification pushCode $pushCode pushUserAccount $pushUserAccount pushMsgTitle $pushMsgTitle pushMsgContent $pushMsgContent"
        )
        // Codes 2011 and 2023 never produce a notification, and a payload needs a title or
        // content; the title is also used as ticker text.
        if (!isIgnoredCode(pushCode) && (pushMsgTitle.isNotEmpty() || pushMsgContent.isNotEmpty())) {
            postNotification(pushMsgTitle, pushMsgContent, pushMsgTitle, pushCode, buildPushIntent(messageMap))
        }
    }

    fun showNormalNotification(messageMap: Map<String, Any?>?) {
        XLogHelper.d(tag, "-->> debug PushNotificationHelper showNormalNotification messageMap $messageMap")
        if (messageMap.isNullOrEmpty()) return

        val pushUserAccount = PushHelper.getUserAccount(messageMap)
        val pushMsgTitle = PushHelper.getMsgTitle(messageMap)
        val pushMsgContent = PushHelper.getMsgContent(messageMap)

        XLogHelper.d(
            tag,
            "-->> debug PushNotificationHelper showNormalNotification pushUserAccount $pushUserAccount pushMsgTitle $pushMsgTitle pushMsgContent $pushMsgContent"
        )
        if (pushMsgTitle.isEmpty() && pushMsgContent.isEmpty()) return

        // Id 0 is shared by every normal notification, so each one replaces the previous; setting
        // the package limits the launcher intent to this app.
        postNotification(
            pushMsgTitle,
            pushMsgContent,
            pushMsgTitle,
            0,
            createLaunchIntent(true).setPackage(application.packageName)
        )
    }

    fun buildPushIntent(messageMap: Map<String, Any?>?): Intent {
        val intent = Intent()
        // An empty payload yields a bare intent with no flags, action or target.
        if (messageMap.isNullOrEmpty()) return intent

        val pushEnabled = PushHelper.isPushEnabled(application)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // When push is not enabled, the click resolves as a main/launcher intent instead of
        // routing to a message page.
        if (!pushEnabled) {
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            return intent
        }

        // The activity is named by string, so renaming it breaks the click target without a
        // compile error.
        intent.setClassName(application, "com.braderix.xuser.ui.activity.YRSplashActivity")
        val params = mutableMapOf<String, Any?>()
        val pushCode = PushHelper.getCode(messageMap)
        val protocolString = "yrcx://yrxmessage/open_message_page"

        // Each branch sets the same three extras; they differ only in what goes into msg_params,
        // which is serialised to JSON.
        when (pushCode) {
            // Device alerts send deviceId, deviceName and msgType device, the same keys
            // openMessagePanel reads to build a type 2 message panel.
            2001,
            2002,
            2022,
            2025,
                -> {
                val pushDeviceId = PushHelper.getDeviceId(messageMap)
                val pushDeviceName = PushHelper.getDevice(messageMap)
                val pushUtcTime = PushHelper.getUtcTime(messageMap)
                val pushTime = PushHelper.getTime(messageMap)

                params["deviceId"] = pushDeviceId
                params["deviceName"] = pushDeviceName
                params["msgType"] = "device"

                intent.putExtra("push_code", pushCode)
                intent.putExtra("msg_protocol", protocolString)
                intent.putExtra("msg_params", JsonConvertUtil.convertToJson(params))
            }

            2013,
            2035,
            2036,
            2037,
            2038,
            2039,
                -> {
                val pushDeviceId = PushHelper.getDeviceId(messageMap)
                val pushDeviceName = PushHelper.getDevice(messageMap)

                params["deviceId"] = pushDeviceId
                params["deviceName"] = pushDeviceName
                params["msgType"] = "device"

                intent.putExtra("push_code", pushCode)
                intent.putExtra("msg_protocol", protocolString)
                intent.putExtra("msg_params", JsonConvertUtil.convertToJson(params))
            }

            // Code 2050 forwards its click and content fields, plus push_code, instead of device
            // data.
            2050 -> {
                val pushClickLevel = PushHelper.getClickLevel(messageMap)
                val pushContentUrl = PushHelper.getContentUrl(messageMap)
                val pushClickUrl = PushHelper.getClickUrl(messageMap)
                val pushClickType = PushHelper.getClickType(messageMap)
                val pushMsgId = PushHelper.getMsgId(messageMap)
                val pushTitle = PushHelper.getTitle(messageMap)
                val pushMsg = PushHelper.getMsg(messageMap)

                params["click_level"] = pushClickLevel
                params["content_url"] = pushContentUrl
                params["click_url"] = pushClickUrl
                params["click_type"] = pushClickType
                params["msg_id"] = pushMsgId
                params["title"] = pushTitle
                params["msg"] = pushMsg
                params["push_code"] = pushCode

                intent.putExtra("push_code", pushCode)
                intent.putExtra("msg_protocol", protocolString)
                intent.putExtra("msg_params", JsonConvertUtil.convertToJson(params))
            }

            else -> {
                // Unlisted codes still carry the protocol, with an empty params map.
                intent.putExtra("push_code", pushCode)
                intent.putExtra("msg_protocol", protocolString)
                intent.putExtra("msg_params", JsonConvertUtil.convertToJson(params))
            }
        }
        return intent
    }

    fun isIgnoredCode(pushCode: Int): Boolean {
        // Only showNotification consults this; showNormalNotification posts regardless of code.
        return pushCode == 2011 || pushCode == 2023
    }

    fun createLaunchIntent(actionEnable: Boolean = false): Intent {
        val intent = Intent()
        if (actionEnable) {
            // Flags and the launcher action are added only when actionEnable is true; otherwise
            // the intent stays empty.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
        }
        return intent
    }

    fun postNotification(
        contentTitle: String,
        contextText: String,
        ticker: String,
        requestCode: Int,
        pushIntent: Intent
    ) {
        val builder = NotificationCompat.Builder(application, "PUSH_NOTIFY_ID").apply {
            setAutoCancel(true)
            setContentTitle(contentTitle)
            setContentText(contextText)
            setTicker(ticker)
            setSmallIcon(R.drawable.ic_notification)
            setChannelId("PUSH_NOTIFY_ID")
            // The request code equals the notification id, and with FLAG_CANCEL_CURRENT a newer
            // notification for the same code replaces the PendingIntent and its extras instead of
            // reusing the old one.
            setContentIntent(
                PendingIntent.getActivity(
                    application,
                    requestCode,
                    pushIntent,
                    getPendingIntentFlags()
                )
            )
        }
        // Setting defaults to all bits (-1) turns on every default such as sound, vibration and
        // lights. A missing NotificationManager or any exception leaves the notification unposted
        // without error.
        try {
            (application
                .getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.notify(
                requestCode,
                builder.build().apply { defaults = 0xFFFFFFFF.toInt() }
            )
        } catch (e: Exception) {
        }
    }

    // Adds FLAG_IMMUTABLE only where the permission helper reports it is needed
    @SuppressLint("InlinedApi")
    fun getPendingIntentFlags(): Int {
        return if (PermissionHelper.isImmutableFlagRequired()) {
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }
    }
}

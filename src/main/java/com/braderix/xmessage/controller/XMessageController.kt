/*
 * Bridges middle-service calls into the message module by building the message view, starting
 * push, opening panels, and showing or fetching push data. openMessagePanel assembles message
 * parameters and hands them to openPanel. openPanel tags them with the open_panel action and
 * forwards them asynchronously through YRMiddleServiceManager. Push work is delegated to
 * PushManager, which holds the token cache, and PushNotificationHelper, which posts notifications.
 */
package com.braderix.xmessage.controller

import android.view.View
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.braderix.xmessage.base.MsgConfigureManager
import com.braderix.xmessage.push.PushManager
import com.braderix.xmessage.push.PushNotificationHelper
import com.braderix.xmessage.ui.view.MessageView

object XMessageController {
    fun createMessageView(parameters: Map<String, Any?>?): View? {
        // Returns null when no application context is registered, so callers must handle a missing
        // view.
        val context = YRActivityManager.application ?: return null
        return MessageView(context)
    }

    fun initXMessage(parameters: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        // The channel is created first so that notifications posted from push payloads have a
        // channel on Android 8 and later.
        PushManager.initPushChannel()
        PushManager.addPushListener { success -> }
        MsgConfigureManager.initDefaultMessagesIfEmpty()
        listener?.onCall(YRMiddleService.okResponse(true))
    }

    fun openMessagePanel(parameters: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        val msgType = DataFormatUtil.parseParamAsString(parameters, "msgType")
        val extraParams = DataFormatUtil.parseParamAsMap(parameters, "extraParams")
        val panelParams = mutableMapOf<String, Any?>()
        val messageParams = mutableMapOf<String, Any?>()
        // Device messages carry type 2 with the device's uuid and name, matching the deviceId,
        // deviceName and msgType keys that push intents put into msg_params; every other msgType
        // becomes type 1.
        if (msgType == "device") {
            val deviceId = DataFormatUtil.parseParamAsString(parameters, "deviceId")
            val deviceName = DataFormatUtil.parseParamAsString(parameters, "deviceName")
            messageParams["uuid"] = deviceId
            messageParams["deviceName"] = deviceName
            messageParams["type"] = 2
        } else {
            messageParams["type"] = 1
        }
        if ("Dorbevo".startsWith("dorbevo", true)) {
            panelParams["panel_key"] = "app_home"
            panelParams["local_panel"] = true
        } else {
            panelParams["panel_key"] = "app_message"
        }
        // Extras are merged last, so they override earlier keys; for example extraParams holding
        // type 3 replaces the 2 set above.
        if (extraParams.isNotEmpty()) {
            messageParams.putAll(extraParams)
        }
        panelParams["params"] = messageParams.toMap()
        openPanel(panelParams, listener)
    }

    fun openPanel(parameters: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        val panelParams = mutableMapOf<String, Any?>()
        if (!parameters.isNullOrEmpty()) {
            panelParams.putAll(parameters)
        }
        // Set after copying, so any action key supplied by the caller is replaced.
        panelParams["action"] = "open_panel"
        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/main_operation", panelParams, listener)
    }

    fun showPushNotificationFromParams(parameters: Map<String, Any?>?): Boolean {
        if (parameters.isNullOrEmpty()) return false
        val pushParams = mapOf(
            "user_account" to DataFormatUtil.parseParamAsString(parameters, "account"),
            "msgTitle" to DataFormatUtil.parseParamAsString(parameters, "title"),
            "msgContent" to DataFormatUtil.parseParamAsString(parameters, "content")
        )
        // Returns true once the payload is handed over, even if the helper then drops it because
        // its title and content are both empty.
        PushNotificationHelper.showNormalNotification(pushParams)
        return true
    }

    fun getPushToken(parameters: Map<String, Any?>?): String? {
        return PushManager.getPushToken()
    }

    fun getPushTokenAsync(parameters: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        PushManager.requestPushToken { pushToken ->
            listener?.onCall(YRMiddleService.okResponse(pushToken))
        }
    }
}

/*
 * Turns incoming push payloads into app reactions. onMessageReceived drops any message whose
 * account does not match the signed-in user code, shows a notification, then passes the map to
 * showPushWithDialog, which switches on the numeric code. Depending on the code, it shows a dialog
 * (sharing invitation or low battery), sends middle-service requests (main-app event, camera
 * refresh, player page), or schedules a delayed repository refresh. Each show method dismisses the
 * previous dialog of its kind before storing the new one, so each field holds at most the latest
 * dialog. Sharing answers go through PushPresenter, and a true result posts the accept_sharing
 * event.
 */
package com.braderix.xmessage.push

import androidx.appcompat.app.AppCompatActivity
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.mivizo.quickui.superdialog.SmartDialog
import com.dylanc.longan.mainThread
import com.braderix.xmessage.R
import com.braderix.xmessage.base.MsgConfigureManager
import com.braderix.xmessage.repository.MessageRepository
import com.braderix.xmessage.util.YRMessageHelper

class PushReceiver {

    val tag = PushReceiver::class.java.simpleName
    val presenter: PushPresenter = PushPresenter()
    /**
     * Kept so that the next sharing invitation can dismiss this one; dismissSharingDialog resets
     * it to null.
     */
    var sharingDialog: BaseActionSuperDialog? = null
    var lowBatteryDialog: BaseActionSuperDialog? = null

    /**
     * 主应用事件分发
     */
    fun postMainEvent(
        event: String,
        scene: String = "",
        devices: List<Any>? = null
    ) {
        // The nested "data" map is added only when a scene or a non-empty device list is given;
        // for example, postMainEvent("x") sends just module_name and event.
        val params = mutableMapOf<String, Any>().apply {
            put("module_name", "yrxmessage")
            put("event", event)
            if (scene.isNotEmpty() || !devices.isNullOrEmpty()) {
                put("data", mutableMapOf<String, Any>().apply {
                    put("scene", scene)
                    // A null device list becomes an empty list because the map only takes non-null
                    // values.
                    put("ipc", devices ?: emptyList<Any>())
                })
            }
        }
        // The callback only logs the result; nothing is retried on failure.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmainapp/main_post_event",
            params
        ) { result ->
            XLogHelper.e(tag, "-->> mainPostEvent $result")
        }
    }

    fun postCameraRefresh() {
        val params = mutableMapOf<String, Any>()
        params["type"] = "CameraRefresh"
        // Sends only the event type; the result is just logged.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrrnbridge/postevent",
            params
        ) { result ->
            YRLog.info(tag, "----->>>notifyCameraRefresh result=$result")
        }
    }

    fun openPlayerPage(deviceId: String?, msgId: Long, model: String?) {
        val params = mutableMapOf<String, Any>()
        params["pageKey"] = "call_p2p_page"
        val data = mutableMapOf<String, Any?>()
        data["modelId"] = model
        data["deviceId"] = deviceId
        data["msgId"] = msgId

        // Tells the player page where to return: the home page's open_page route with null data.
        val backProtocol = mutableMapOf<String, Any>()
        backProtocol["url"] = "yrcx://yrxhome/open_page"
        backProtocol["params"] = mutableMapOf<String, Any?>().apply {
            put("pageKey", "home_page")
            put("data", null)
        }
        data["backProtocol"] = backProtocol
        params["data"] = data
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxplayer/open_page",
            params
        ) { }
    }

    fun removeSharingByOwner(deviceId: String) {
        val device = mutableMapOf<String, Any>()
        device["uuid"] = deviceId
        // The uuid travels as a single-element list of maps under the "ipc" key of the event data.
        postMainEvent("sharing", "sharing_remove_by_owner", listOf(device))
    }

    fun acceptSharing() {
        postMainEvent("sharing", "accept_sharing")
    }

    fun notifySharingOutChange() {
        postMainEvent("sharing", "sharing_out_change")
    }

    fun showLowBatteryDialog(title: String, content: String) {
        // SmartDialog needs a fragment manager, so without a live AppCompatActivity on top the
        // call quietly does nothing.
        val topAct = YRActivityManager.getCurrentActivity() ?: return
        if (topAct.isDestroyed) return
        val activity = topAct as? AppCompatActivity ?: return
        // 移除之前的弹窗
        dismissLowBatteryDialog()

        lowBatteryDialog = SmartDialog
            .build(activity.supportFragmentManager, activity)
            .setTitle(title)
            .setContentText(content)
            .setPositiveTextName(activity.getString(R.string.key_base_confirm))
            .setOnPositive { it.dismiss() }
        // show() is called on the newly built dialog; its positive button dismisses it.
        lowBatteryDialog?.show()
    }

    fun showPushWithDialog(messageMap: Map<String, Any>?) {
        if (messageMap.isNullOrEmpty()) return
        // Nothing is handled unless MsgConfigureManager.isTokenOnlyPresent() returns true.
        if (!MsgConfigureManager.isTokenOnlyPresent()) return
        val code = PushHelper.getCode(messageMap)
        when (code) {
            2011 -> {
                // The repository refresh runs on the main thread 2000 ms after the push arrives.
                mainThread(2000L) {
                    MessageRepository.handlePushEvent()
                }
            }

            2003 -> {
                val shareId: Long = PushHelper.getShareId(messageMap)
                val shareMsgId: Long = PushHelper.getMsgId(messageMap)
                // 请求分享的账号
                val deviceAccount: String = PushHelper.getAccount(messageMap)
                // 模型id
                val deviceModel: String = PushHelper.getDevice(messageMap)
                val msgTitle = PushHelper.getMsgTitle(messageMap)
                var msgContent = ""
                val deviceSharingNormalContent =
                    YRMessageHelper.getPairCache()["SYS_MSG_CONTENT_DEVICE_SHARING_NORMAL"]
                // The cached template is formatted with the account and then the model; for
                // example, "%s shares %s" with "a@b" and "X1" gives "a@b shares X1". If the
                // template is missing, the content stays empty.
                if (!deviceSharingNormalContent.isNullOrEmpty()) {
                    val content =
                        YRMessageHelper.getPairCache()["SYS_MSG_CONTENT_DEVICE_SHARING_NORMAL"]
                            ?: ""
                    msgContent = String.format(content, deviceAccount, deviceModel)
                }
                val pushMsgContent = PushHelper.getMsgContent(messageMap)
                // A non-empty content in the push payload replaces the formatted template.
                if (pushMsgContent.isNotEmpty()) {
                    msgContent = pushMsgContent
                }
                showDeviceSharingDialog(msgTitle, msgContent, shareMsgId, shareId)
            }

            2021 -> {
                val ipcName: String = PushHelper.getName(messageMap)
                val title: String =
                    YRMessageHelper.getPairCache()["SYS_MSG_TITLE_LOW_BATTERY"] ?: ""
                var content = ""
                val abstractLowBatteryStr =
                    YRMessageHelper.getPairCache()["SYS_MSG_CONTENT_LOW_BATTERY"]
                // Same pattern as sharing: the device name is the only format argument, and the
                // title may be an empty string when the cache lacks it.
                if (!abstractLowBatteryStr.isNullOrEmpty()) {
                    val str = YRMessageHelper.getPairCache()["SYS_MSG_CONTENT_LOW_BATTERY"]
                        ?: ""
                    content = String.format(str, ipcName)
                }
                showLowBatteryDialog(title, content)
            }

            2005 -> {
                val uuid: String = PushHelper.getUuid(messageMap)
                // The owner removed the share: the main app gets the uuid first, then the camera
                // list is refreshed.
                removeSharingByOwner(uuid)
                postCameraRefresh()
            }

            2004 -> {
                val status: Int = PushHelper.getStatus(messageMap)
                // Only status 3 produces an event; any other status is ignored.
                if (status == 3) {
                    notifySharingOutChange()
                }
            }

            2006 -> {
                notifySharingOutChange()
            }

            2023 -> {
                val deviceId = DataFormatUtil.parseParamAsString(messageMap, "uuid")
                val model = DataFormatUtil.parseParamAsString(messageMap, "model")
                // msg_id is read as a string, parsed to a double, and truncated by toLong; for
                // example, 12.9 becomes 12.
                val msgId = DataFormatUtil.parseDouble(DataFormatUtil.parseParamAsString(messageMap, "msg_id")).toLong()
                XLogHelper.e(tag, "-->> showPushWithDialog deviceId $deviceId model $model messageId $msgId ")
                openPlayerPage(deviceId, msgId, model)
            }

            else -> {
                // 不弹窗
            }
        }
    }

    fun showDeviceSharingDialog(
        title: String,
        content: String,
        shareMsgId: Long,
        shareId: Long
    ) {
        val topAct = YRActivityManager.getCurrentActivity() ?: return
        if (topAct.isDestroyed) return
        val activity = topAct as? AppCompatActivity ?: return

        // Any earlier sharing dialog is closed, so invitations replace rather than stack.
        dismissSharingDialog()

        val agree = YRMessageHelper.getPairCache()["SYS_MSG_STATE_AGREE"] ?: ""
        val reject = YRMessageHelper.getPairCache()["SYS_MSG_STATE_REJECT"] ?: ""
        // Button labels fall back to the confirm and cancel string resources when the cache
        // entries are missing or empty.
        val pText = agree.ifEmpty { activity.getString(R.string.key_base_confirm) }
        val nText = reject.ifEmpty { activity.getString(R.string.key_base_cancel) }

        sharingDialog = SmartDialog
            .build(activity.supportFragmentManager, activity)
            .setTitle(title)
            .setContentText(content)
            .setPositiveTextName(pText)
            .setNegativeTextName(nText)
            .setOnPositive {
                it.dismiss()
                // On agree, the answer is sent and the camera list is refreshed at once, without
                // waiting for the server result.
                tryFeedbackDeviceSharing(shareMsgId, shareId, true)
                postCameraRefresh()
            }
            .setOnNegative {
                it.dismiss()
                // On reject, only the answer is sent; no camera refresh follows.
                tryFeedbackDeviceSharing(
                    shareMsgId = shareMsgId,
                    shareId = shareId,
                    isAgree = false
                )
            }
        sharingDialog?.show()
    }

    fun tryFeedbackDeviceSharing(shareMsgId: Long, shareId: Long, isAgree: Boolean) {
        // A true result posts the accept_sharing main event; false does nothing.
        presenter.feedbackDeviceSharing(shareMsgId, shareId, isAgree) { result: Boolean ->
            if (result) {
                acceptSharing()
            }
        }
    }

    fun isCurrentAccount(account: String?): Boolean {
        // Null or empty accounts never match; the comparison ignores case, so "User1" matches
        // "user1".
        return !account.isNullOrEmpty() && account.equals(MsgConfigureManager.getSdkUserCode(), ignoreCase = true)
    }

    fun onMessageReceived(messageData: Map<String, Any>?) {
        XLogHelper.e(tag, "-->> debug MessagePushReceiver messageData $messageData")
        // 消息 code
        val code = PushHelper.getCode(messageData)
        val pushUserAccount: String = PushHelper.getUserAccount(messageData)
        XLogHelper.e(
            tag,
            "-->> debug MessagePushReceiver pushUserAccount $pushUserAccount accout ${MsgConfigureManager.getSdkUserCode()}"
        )
        // Messages for another account get neither a notification nor a dialog.
        if (!isCurrentAccount(pushUserAccount)) {
            return
        }

        // 是否通知栏弹窗
        PushNotificationHelper.showNotification(messageData)
        // Dialog or event handling runs after the notification is shown, using the same map.
        showPushWithDialog(messageData)
    }

    fun dismissLowBatteryDialog() {
        // Any exception from dismiss is swallowed, and the field then keeps its old reference
        // because the reset comes after dismiss.
        try {
            lowBatteryDialog?.dismiss()
            lowBatteryDialog = null
        } catch (ignored: Exception) {
            // ignore
        }
    }

    fun dismissSharingDialog() {
        // Same handling as dismissLowBatteryDialog, applied to the sharing dialog.
        try {
            sharingDialog?.dismiss()
            sharingDialog = null
        } catch (ignored: Exception) {
            // ignore
        }
    }
}

/*
 * Keeps the push token cache and the push listener registration on top of the middle service.
 * requestPushToken asks for a token and stores it in MsgConfigureManager only when it is valid. It
 * then reports whatever value is cached. addPushListener feeds incoming push payloads to a single
 * PushReceiver held for the object's lifetime.
 */
package com.braderix.xmessage.push

import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.xlog.XLogHelper
import com.braderix.xmessage.base.MsgConfigureManager

object PushManager {
    private val tag = PushManager::class.java.simpleName
    private val pushReceiver = PushReceiver()

    /**
     * Returns the value cached at this moment; the request started here updates the cache only
     * when its response is handled.
     */
    fun getPushToken(): String {
        requestPushToken { }
        return MsgConfigureManager.msgPushToken
    }

    fun requestPushToken(callback: (String) -> Unit) {
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmessagepush/getpushtoken",
            emptyMap()
        ) { response ->
            var pushToken = DataFormatUtil.parseString(response.responsed).ifEmpty { "-1" }
            XLogHelper.e(tag, "-->> getPushTokenAsync $pushToken")
            if (isValidToken(pushToken)) {
                MsgConfigureManager.msgPushToken = pushToken
            }
            callback(MsgConfigureManager.msgPushToken)
        }
    }

    fun addPushListener(callback: (Boolean) -> Unit) {
        // Any existing registration for this owner is removed before the new one is added.
        removePushListener { }
        YRMiddleServiceManager.listening(
            "yrcx://yrmessagepush/pushingListener/add",
            this@PushManager,
            mutableMapOf<String, Any?>(
                "scCallBack_" to YRMiddleServiceListener { response ->
                    callback(DataFormatUtil.parseBoolean(response?.responsed))
                }
            )
        ) { response ->
            if (response != null && response.code == 1000) {
                // Only responses with code 1000 reach here; a payload that is not a map becomes
                // null and is still passed to the receiver.
                val messageData = response.responsed as? Map<String, Any>
                XLogHelper.e(tag, "-->> pushListenerAdd messageData \n $messageData")
                pushReceiver.onMessageReceived(messageData)
            }
        }
    }

    fun removePushListener(callback: (Boolean) -> Unit) {
        YRMiddleServiceManager.listening(
            "yrcx://yrmessagepush/pushingListener/remove",
            this@PushManager,
            mutableMapOf<String, Any?>(
                "scCallBack_" to YRMiddleServiceListener { response ->
                    callback(DataFormatUtil.parseBoolean(response?.responsed))
                }
            )
        ) { _ -> }
    }

    fun initPushChannel() {
        PushHelper.createNotificationChannel()
    }

    fun isValidToken(pushToken: String?): Boolean {
        return !pushToken.isNullOrEmpty() && pushToken != "-1"
    }
}

// Stands in for the push delivery of the push SDKs (umeng / FCM), which need their cloud and Google
// services: it gives the device a token and hands every push given to deliver() to the receiver,
// on the main thread, the way the SDKs hand over a received message.
package com.mivizo.push.standin

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

object PushDeliveryStandIn {

    @Volatile
    var token: String? = null
        private set

    @Volatile
    var receiver: ((Map<String, Any?>) -> Unit)? = null

    /** Registers the device; returns its push token (the same one for the whole process). */
    @JvmStatic
    @Synchronized
    fun register(context: Context): String {
        return token ?: UUID.randomUUID().toString().replace("-", "").also { token = it }
    }

    /** A push as the server would send it, e.g. {code, user_account, msgTitle, msgContent, ...}. */
    @JvmStatic
    fun deliver(message: Map<String, Any?>) {
        Handler(Looper.getMainLooper()).post { receiver?.invoke(message) }
    }
}

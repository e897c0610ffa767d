/*
 * Logs each broadcast it receives, then hands the context and intent to an assignable callback;
 * with no callback set, the broadcast is only logged.
 */
package com.mivizo.base.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mivizo.logger.YRLog

class NetworkConnectionIntentReceiver :BroadcastReceiver() {
    private val TAG = this.javaClass.simpleName
    var onReceiverCallback: ((Context, Intent) -> Unit)? = null
    override fun onReceive(context: Context, intent: Intent) {

        YRLog.e(TAG,"-->> onReceive")
        onReceiverCallback?.run {
            this(context,intent)
        }
    }
}

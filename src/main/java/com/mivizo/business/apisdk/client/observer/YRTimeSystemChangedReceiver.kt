/*
 * Listens for system time zone, date and time changes and forwards each one to
 * YRTimeObserverManager.updateGapTime. The companion keeps one receiver instance, so register and
 * unregister act on the same object. Both catch exceptions and print the stack trace instead of
 * propagating them.
 */
package com.mivizo.business.apisdk.client.observer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class YRTimeSystemChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action matches no branch and is ignored.
        when (intent?.action) {
            Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIME_CHANGED -> YRTimeObserverManager.updateGapTime()
        }
    }

    companion object {
        var receiver: YRTimeSystemChangedReceiver? = null
        fun register(context: Context) {
            try {
                // Reuses the stored instance so unregister can find it. Calling register again
                // registers that same instance once more.
                if (receiver == null) {
                    receiver = YRTimeSystemChangedReceiver()
                }
                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
                filter.addAction(Intent.ACTION_DATE_CHANGED)
                filter.addAction(Intent.ACTION_TIME_CHANGED)
                context.registerReceiver(receiver, filter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun unregister(context: Context) {
            try {
                // The stored instance is not cleared here, so a later register reuses it.
                if (receiver != null) {
                    context.unregisterReceiver(receiver)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

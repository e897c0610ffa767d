/*
 * Warns the user about a lost connection. A "disconnected" state only leads to a weak-network
 * alert on the current activity when the app is in the foreground, that activity exists and is not
 * destroyed, and NetWorkManager reports no internet access. Any other state does nothing, and
 * exceptions are printed rather than thrown. The object is itself a (String) -> Unit, so it can be
 * passed directly as a state callback.
 */
package com.braderix.xuser.controller

import com.mivizo.base.utils.YRActivityManager
import com.mivizo.base.utils.network.NetWorkManager
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.alerter.alertInfo
import com.braderix.xuser.R

internal object NetworkStateCallback : (String) -> Unit {
    override fun invoke(state: String) {
        try {
            if (state == "disconnected" && !YRActivityManager.isOnBackground && YRActivityManager.currentActivity != null) {
                if (YRActivityManager.currentActivity?.isDestroyed == true) {
                    return
                }
                val isInternetAvailable = NetWorkManager.isInternetAvailable()
                XLogHelper.e(
                    XUserLoginErrorController.TAG,
                    "-->> addNetworkMonitor addNetworkChangeCallback state $state isInternetAvailable $isInternetAvailable"
                )
                // A disconnect reported while internet is still reachable counts as transient, so
                // no alert is shown.
                if (isInternetAvailable) return
                YRActivityManager.currentActivity?.let { activity ->
                    activity.alertInfo {
                        activity.applicationContext.getString(R.string.yr_xuser_network_weak_tip)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

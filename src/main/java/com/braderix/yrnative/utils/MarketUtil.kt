package com.braderix.yrnative.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.mivizo.logger.YRLog

object MarketUtil {
    private val TAG = MarketUtil::class.java.simpleName

    /**
     * Opens the store page of the given package; false when no store app can show it.
     */
    fun goToMarket(activity: Activity, packageName: String): Boolean {
        return try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            true
        } catch (e: Exception) {
            YRLog.log(TAG, "goToMarket failed $e")
            false
        }
    }
}

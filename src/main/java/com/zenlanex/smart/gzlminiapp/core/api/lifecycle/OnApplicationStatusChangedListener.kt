/*
 * Callback pair for app foreground and background changes, each receiving a nullable Activity.
 */
package com.zenlanex.smart.gzlminiapp.core.api.lifecycle

import android.app.Activity

interface OnApplicationStatusChangedListener {
    fun onForeground(activity: Activity?)
    fun onBackground(activity: Activity?)
}

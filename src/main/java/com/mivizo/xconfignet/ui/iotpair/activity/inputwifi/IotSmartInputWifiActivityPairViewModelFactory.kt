/*
 * Returns the activity's default ViewModelProvider.Factory through a no-argument function, reading
 * it anew on each call.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class IotSmartInputWifiActivityPairViewModelFactory(private val activity: ComponentActivity) :
        () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

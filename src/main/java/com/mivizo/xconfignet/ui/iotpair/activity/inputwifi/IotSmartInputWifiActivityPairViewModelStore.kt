/*
 * Returns the activity's ViewModelStore through a no-argument function, so view models resolved
 * through it share the activity's lifetime.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class IotSmartInputWifiActivityPairViewModelStore(private val activity: ComponentActivity) :
        () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/*
 * Calls IotSmartBleViewModel.release with the negated Boolean, so invoking with true passes false.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel

object IotSmartInputWifiActivityOnDestroyRelease : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        IotSmartBleViewModel.release(!it)
    }
}

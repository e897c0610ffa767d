/*
 * Does nothing when invoked: a no-argument callback with an empty body.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

object IotSmartInputWifiActivityHandleReceiveData5 : () -> Unit {
    override fun invoke() {
    }
}

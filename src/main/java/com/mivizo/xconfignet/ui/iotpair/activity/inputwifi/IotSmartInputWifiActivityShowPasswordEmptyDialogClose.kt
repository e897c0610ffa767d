/*
 * Close action that only dismisses the dialog passed to it and has no other effect.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import com.mivizo.quickui.superdialog.BaseActionSuperDialog

object IotSmartInputWifiActivityShowPasswordEmptyDialogClose : (BaseActionSuperDialog) -> Unit {
    override fun invoke(it: BaseActionSuperDialog) {
        it.dismiss()
    }
}

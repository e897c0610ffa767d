/*
 * Confirm action for a dialog: it dismisses the dialog it is given first, then opens location
 * settings through CfgnwHelper.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.mivizo.xconfignet.utils.CfgnwHelper

object IotSmartInputWifiActivityShowLocationEnableDialogConfirm : (BaseActionSuperDialog) -> Unit {
    override fun invoke(it: BaseActionSuperDialog) {
        it.dismiss()
        CfgnwHelper.launchLocationSettings()
    }
}

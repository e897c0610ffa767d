/*
 * Holds one loading dialog and its configuration as process-wide state, and toggleDialog shows or
 * hides it on the current top activity.
 */
package com.braderix.yrxloading

import com.mivizo.base.utils.DataFormatUtil
import com.dylanc.longan.topActivity
import com.braderix.yrcloading.R
import com.braderix.yrxloading.react.view.YRLoadingDialog

object YRXLoadingManger {
    var resId: Int  = R.raw.osaio_widget_loading
    var dialog: YRLoadingDialog?=null
    var visible: Int = 0

    fun toggleDialog(parameters: Map<String, Any?>?):Boolean{
        val isShow = DataFormatUtil.parseBoolean(parameters?.get("isShow"))
        try {
            if (isShow) {
                // Showing while a dialog exists dismisses the old one first, so at most one dialog
                // stays referenced.
                if(dialog!=null){
                    dialog?.dismiss()
                    dialog = null
                }
                dialog = YRLoadingDialog(topActivity)
                dialog?.show()
            } else {
                // Hiding dismisses the dialog and drops the reference.
                dialog?.dismiss()
                dialog = null
            }
        } catch (ex:Exception){
            // failures while showing or dismissing the dialog are ignored
        }
        // Returned even when showing or dismissing threw.
        return true

    }
}

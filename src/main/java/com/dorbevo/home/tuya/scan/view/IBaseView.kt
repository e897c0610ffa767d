/*
 * Declares the calls a view uses to show and hide a loading dialog.
 */
package com.dorbevo.home.tuya.scan.view

interface IBaseView {
    fun showLoadingDialog()
    fun hideLoadingDialog()
}

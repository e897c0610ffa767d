/*
 * Shows a toolbar with a title and a back icon that navigates up. Once the view exists, it calls
 * setupCamera with the host activity and then startScanCode. In onDestroyView, releaseCamera runs
 * before the base class tears the view down.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.scancode

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentIotScanCodeBinding
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar

class IotScanCodeFragment: BaseComponentFragment<CfgnwFragmentIotScanCodeBinding>() {

    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp(this)
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    /// <editor-fold defaultstate="collapsed" desc="UI">
    private fun setupUI() {
        //Toolbar
        setToolbar {
            title(getString(R.string.key_confignet_device_tip_title))
            navIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        // scan code controller
        activity?.let {
            setupCamera(it)
        }
        startScanCode()
    }
    /// </editor-fold>

    private fun setupCamera(activity: FragmentActivity) {
    }

    private fun startScanCode() {

    }

    private fun releaseCamera() {

    }

    override fun onDestroyView() {
        releaseCamera()
        super.onDestroyView()
    }

}

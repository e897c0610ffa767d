/*
 * Shows the offline-camera help page. start() opens it from the current or top activity, with the
 * device id, model, renewal flag and owner flag as extras. onViewCreated wires the title, the back
 * button, the reset image and the delete row, then lets the base class finish setup. The two
 * overrides give the base class the help text view and put the doorbell help text in place for the
 * CB201 case.
 */
package com.braderix.yrxipc.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.braderix.yrxipc.R
import com.braderix.yrxipc.YRXIPCManager
import com.braderix.yrxipc.databinding.YrxipcActivityLearnMoreBinding

/**
 * Help for an offline camera: how to reset it, a link to the help centre and removal.
 */
class YRLearnMoreActivity : YRBaseLearnMoreActivity<YrxipcActivityLearnMoreBinding>() {

    companion object {
        @JvmStatic
        fun start(deviceId: String, model: String, isRenewal: Boolean, isOwner: Boolean) {
            // The launching context is whatever activity is current or on top, so callers need no
            // context of their own.
            val activity = YRXIPCManager.getCurrentActivityOrTop()
            activity.startActivity(
                Intent(activity, YRLearnMoreActivity::class.java)
                    .putExtra("deviceId", deviceId)
                    .putExtra("model", model)
                    .putExtra("isRenewal", isRenewal)
                    .putExtra("isOwner", isOwner)
            )
        }
    }

    override fun getSendMessageView(): TextView = binding.tvHelp

    override fun setCB201View() {
        binding.tvInfo.setText(R.string.help_dorbevo_cam_doorbell)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.menuBar.tvTitle.setText(R.string.yr_yrxipc_cam_offline_help_title)
        binding.menuBar.ivLeft.setOnClickListener { onLeftBtnClickListener(it) }
        setupImageView(binding.ivReset)
        binding.linearlayoutDelete.setOnClickListener { showDeleteDialog() }
        // The base setup runs last, after this page's views are wired.
        super.onViewCreated(savedInstanceState)
    }
}

/*
 * Shows the offline help page for 4G cameras. start() passes the same extras as the other
 * learn-more page, plus the SIM id. The SIM id is read back lazily and sent along when the user
 * taps the data-plan tip. The view setup matches the other learn-more page, with the APN tip
 * added. This page has no CB201 text.
 */
package com.braderix.yrxipc.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.braderix.yrxipc.R
import com.braderix.yrxipc.YRXIPCManager
import com.braderix.yrxipc.databinding.YrxipcActivityLearnMore4gBinding
import com.dylanc.longan.intentExtras

/**
 * Help for an offline 4G camera: its light states, the SIM card's data plan and removal.
 */
class YRLearnMoreFor4gActivity : YRBaseLearnMoreActivity<YrxipcActivityLearnMore4gBinding>() {

    companion object {
        @JvmStatic
        fun start(deviceId: String, model: String, isRenewal: Boolean, isOwner: Boolean, simId: String) {
            // The page is launched from whatever activity is current or on top, so start() needs
            // no caller context.
            val activity = YRXIPCManager.getCurrentActivityOrTop()
            activity.startActivity(
                Intent(activity, YRLearnMoreFor4gActivity::class.java)
                    .putExtra("deviceId", deviceId)
                    .putExtra("model", model)
                    .putExtra("isRenewal", isRenewal)
                    .putExtra("isOwner", isOwner)
                    .putExtra("simId", simId)
            )
        }
    }

    /**
     * This reads the extra that start() puts under "simId". When the page was opened without that
     * extra, it is an empty string.
     */
    private val simId: String by intentExtras("simId", "")

    override fun getSendMessageView(): TextView = binding.tvHelp

    /**
     * Left empty on purpose: the 4G page has no CB201-specific text.
     */
    override fun setCB201View() {
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.menuBar.tvTitle.setText(R.string.yr_yrxipc_cam_offline_help_title)
        binding.menuBar.ivLeft.setOnClickListener { onLeftBtnClickListener(it) }
        setupImageView(binding.ivReset)
        // The data plan of the SIM card opens in the SIM subscription panel.
        binding.tvApnTip.setOnClickListener {
            // The SIM id goes in the panel's params map under "simId". The empty callback drops
            // the answer, so a failed open changes nothing on this page.
            learnMoreViewModel.openPanel("app_sim_subscriber", model, mapOf("simId" to simId)) {}
        }
        binding.linearlayoutDelete.setOnClickListener { showDeleteDialog() }
        // The base setup runs after every listener here is set.
        super.onViewCreated(savedInstanceState)
    }
}

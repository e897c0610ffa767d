/*
 * Lets the user pick between a wireless and a wired connection mode, then forwards the received
 * mode string to the next pairing screen. The two options are handed to GatewayModeAdapter, which
 * preselects the first. The next button then routes by the adapter's selectPosition.
 */
package com.braderix.yrxipc.paring.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.braderix.yrxipc.R
import com.braderix.yrxipc.databinding.YrxipcActivityGatewayModeBinding
import com.braderix.yrxipc.paring.adapter.GatewayMode
import com.braderix.yrxipc.paring.adapter.GatewayModeAdapter

class GatewayModeActivity : ThemeBaseActivity() {

    private val binding by lazy {
        YrxipcActivityGatewayModeBinding.inflate(layoutInflater)
    }

    /**
     * Read from the "mode" extra that start puts into the intent.
     */
    private val mode by safeIntentExtras<String>("mode")

    private val adapter by lazy {
        GatewayModeAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.setText(R.string.add_connection_mode)


        binding.ivLeft.setOnClickListener {
            finish()
        }

        // List order matters: index 0 is the wireless option, which btnNext maps to
        // GatewayAddActivity.
        adapter.submitList(
            listOf(
                GatewayMode(
                    R.string.add_mode_wirelessTitle,
                    R.string.add_mode_wirelessTips,
                    R.drawable.yrxipc_dorbevo_gateway_wireless_connection
                ),
                GatewayMode(
                    R.string.add_mode_wiredTitle,
                    R.string.add_mode_wiredTips,
                    R.drawable.yrxipc_dorbevo_gateway_cable_connection
                ),
            )
        )

        binding.recyclerView.adapter = adapter

        binding.btnNext.setOnClickListener {
            if (adapter.selectPosition == 0) {
                GatewayAddActivity.toGatewayAddActivity(this, mode)
            } else {
                DoorBellWireActivity.toDoorBellWireActivity(this, mode)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(mode: String) {
            // Launched from topActivity, so callers need no Context of their own.
            val context: Context = topActivity
            val extras = bundleOf("mode" to mode)
            val intent = Intent(context, GatewayModeActivity::class.java).putExtras(extras)
            context.startActivity(intent)
        }
    }

}

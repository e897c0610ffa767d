/*
 * Supplies the error-state view for a LoadingStateView after a doorbell fails to connect. It
 * offers two ways forward: retry the gateway-add flow, or switch to the wired-connection flow.
 * Both are started from the given activity with the same device type.
 */
package com.braderix.yrxipc.paring.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.loadingstateview.ViewType
import com.braderix.yrxipc.databinding.YrxipcLayoutDoorbellErrorBinding
import com.braderix.yrxipc.paring.activity.DoorBellWireActivity
import com.braderix.yrxipc.paring.activity.GatewayAddActivity

/**
 * 门铃连接失败的页面
 */
class DoorbellErrorViewDelegate(private val activity: Activity, private val deviceType: String) :
    LoadingStateView.ViewDelegate(ViewType.ERROR) {

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup
    ): View {
        // attachToRoot is false, so the returned root is not yet attached and parent only supplies
        // layout params.
        val binding = YrxipcLayoutDoorbellErrorBinding.inflate(inflater,parent,false)
        binding.tryAgainButton.setOnClickListener {
            GatewayAddActivity.toGatewayAddActivity(activity, deviceType)
        }
        binding.cableConnectionButton.setOnClickListener {
            DoorBellWireActivity.toDoorBellWireActivity(activity,deviceType)
        }
        return binding.root
    }
}

/*
 * Supplies LoadingStateView's loading-state view. When that state is shown, onCreateView inflates
 * the doorbell connecting layout for the parent without attaching it and returns its root.
 */
package com.braderix.yrxipc.paring.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.loadingstateview.ViewType
import com.braderix.yrxipc.databinding.YrxipcLayoutDoorbellConnectingBinding

/**
 * 门铃连接中的页面
 */
class DoorbellConnectingViewDelegate : LoadingStateView.ViewDelegate(ViewType.LOADING) {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        YrxipcLayoutDoorbellConnectingBinding.inflate(inflater, parent, false).root
}

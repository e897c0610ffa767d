/*
 * Base fragment for screens that host a React root view. It builds a ReactFragmentDelegate from
 * the host activity in onCreate. It then relays the fragment's pause, resume and view-destroy
 * callbacks to that delegate, so the delegate's instance manager follows the fragment lifecycle.
 * Subclasses reach the root view and the loaded app through mDelegate.
 */
package com.mivizo.yrpannelkit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.apeman.react.modules.core.DefaultHardwareBackBtnHandler
import com.mivizo.yrpannelkit.utils.ReactFragmentDelegate
import com.mivizo.yruibusiness.base.BaseComponentFragment

abstract class YRReactFragment<VB : ViewBinding> : BaseComponentFragment<VB>(),
    DefaultHardwareBackBtnHandler {
     /**
      * Null until onCreate runs; the lifecycle relays use safe calls, so they do nothing before
      * then.
      */
     var mDelegate: ReactFragmentDelegate? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDelegate = ReactFragmentDelegate(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Also unmounts the React app and drops the delegate's root view, so a recreated view
        // needs createRootView and loadApp again.
        mDelegate?.onHostDestroy()
    }

    override fun onPause() {
        super.onPause()
        mDelegate?.onHostPause()
    }

    override fun onResume() {
        super.onResume()
        mDelegate?.onHostResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Back presses that React leaves unhandled come here and go to the activity's default back
     * handling.
     */
    override fun invokeDefaultOnBackPressed() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

}

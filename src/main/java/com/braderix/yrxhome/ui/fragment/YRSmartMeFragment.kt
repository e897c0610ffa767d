/*
 * Shows a panel view that another module builds. The fragment's own view is an empty FrameLayout,
 * and when the reply arrives the returned View is moved into it, replacing anything already there.
 */
package com.braderix.yrxhome.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.mivizo.base.middleservice.YRMiddleServiceManager

/**
 * The "me" tab: the React Native panel app_me, whose root view the app module hands back
 * (yrcx://yrmainapp/main_operation, action get_panel_view).
 */
class YRSmartMeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is an empty holder; its content comes later from the request in onViewCreated.
        return FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = mapOf("action" to "get_panel_view", "panel_key" to "app_me", "params" to emptyMap<String, Any>())
        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/main_operation", params) { response ->
            val root = ((response?.responsed as? Map<*, *>)?.get("data") as? View) ?: return@requestAsync
            // this.view is read when the reply arrives, so a reply that comes after the view was
            // destroyed is dropped.
            val frame = this.view as? FrameLayout ?: return@requestAsync
            (root.parent as? ViewGroup)?.removeView(root)
            // The panel view is first detached from any old parent, because a View can have only
            // one parent. removeAllViews keeps the frame to a single child.
            frame.removeAllViews()
            frame.addView(root)
        }
    }

    companion object {
        fun newInstance(): YRSmartMeFragment = YRSmartMeFragment()
    }
}

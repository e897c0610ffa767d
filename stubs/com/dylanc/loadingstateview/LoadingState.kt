// Stand-in for com.dylanc.loadingstateview.{LoadingState, LoadingStateDelegate, Decorative, OnReloadListener}
// (DylanCaiCoding/LoadingStateView 4.x, JitPack only), written from the tree's callers.
package com.dylanc.loadingstateview

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.annotation.StringRes

/** Called when a state view asks to load again. */
interface OnReloadListener {
    fun onReload() {}
}

/** A screen whose content view may be decorated with a title bar. */
interface Decorative {
    val isDecorated: Boolean get() = true
}

/** Loading states and a title bar for a screen, by delegation to [LoadingStateDelegate]. */
interface LoadingState {
    /** Wraps this view in a LoadingStateView and returns the view that now stands in its place. */
    fun View.decorate(decorative: Decorative, onReloadListener: OnReloadListener): View

    fun setToolbar(@StringRes titleId: Int, navBtnType: NavBtnType = NavBtnType.ICON, block: (ToolbarConfig.() -> Unit)? = null)

    fun updateToolbar(block: ToolbarConfig.() -> Unit)
}

class LoadingStateDelegate : LoadingState {
    private var loadingStateView: LoadingStateView? = null

    override fun View.decorate(decorative: Decorative, onReloadListener: OnReloadListener): View {
        if (!decorative.isDecorated) return this
        val view = LoadingStateView(this)
        view.onReloadListener = onReloadListener
        loadingStateView = view
        return view.decorView
    }

    override fun setToolbar(titleId: Int, navBtnType: NavBtnType, block: (ToolbarConfig.() -> Unit)?) {
        val view = loadingStateView ?: return
        val config = ToolbarConfig(view.decorView.context.getString(titleId), navBtnType)
        config.onNavClickListener = View.OnClickListener { it.findActivity()?.finish() }
        block?.invoke(config)
        view.setToolbar(config)
    }

    override fun updateToolbar(block: ToolbarConfig.() -> Unit) {
        val view = loadingStateView ?: return
        val config = view.toolbarConfig ?: return
        config.block()
        view.setToolbar(config)
    }

    private fun View.findActivity(): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}

// Stand-in for com.dylanc.loadingstateview.LoadingStateView (DylanCaiCoding/LoadingStateView 4.x, JitPack only),
// written from the tree's callers.
package com.dylanc.loadingstateview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Puts [contentView] into a frame (under a title bar, once one is set) in the place it held in its
 * parent, and shows either the content or one of the state views that registered delegates make.
 */
class LoadingStateView(private val contentView: View) {
    /** The view that stands where the content view stood: the title bar above [container]. */
    val decorView: LinearLayout = LinearLayout(contentView.context).apply { orientation = LinearLayout.VERTICAL }
    private val container = FrameLayout(contentView.context)
    private val delegates = HashMap<Any, ViewDelegate>()
    private val views = HashMap<Any, View>()
    var onReloadListener: OnReloadListener? = null

    init {
        val parent = contentView.parent as ViewGroup?
        val index = parent?.indexOfChild(contentView) ?: -1
        val params = contentView.layoutParams
        parent?.removeView(contentView)
        container.addView(contentView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        decorView.addView(container, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        if (parent != null) {
            if (params != null) parent.addView(decorView, index, params) else parent.addView(decorView, index)
        } else if (params != null) {
            decorView.layoutParams = params
        }
        viewDelegatePool?.apply(ViewDelegatePool(this))
    }

    fun register(vararg delegates: ViewDelegate) {
        delegates.forEach { this.delegates[it.viewType] = it }
    }

    fun showLoadingView() = showView(ViewType.LOADING)

    fun showContentView() = showView(ViewType.CONTENT)

    fun showErrorView() = showView(ViewType.ERROR)

    /** Shows the view of this type (made by its delegate the first time) and hides the others. */
    fun showView(viewType: Any) {
        if (viewType == ViewType.CONTENT) {
            contentView.visibility = View.VISIBLE
            views.values.forEach { it.visibility = View.GONE }
            return
        }
        val view = views[viewType] ?: createView(viewType).also { container.addView(it) }
        views.values.forEach { if (it !== view) it.visibility = View.GONE }
        view.visibility = View.VISIBLE
        view.bringToFront()
        contentView.visibility = View.INVISIBLE
    }

    /** Sets the title bar that the registered [ViewType.TITLE] delegate makes, or binds it again. */
    internal fun setToolbar(config: ToolbarConfig) {
        val delegate = delegates[ViewType.TITLE] as? BaseToolbarViewDelegate
            ?: throw IllegalStateException("No BaseToolbarViewDelegate registered for ViewType.TITLE")
        delegate.config = config
        val toolbar = views[ViewType.TITLE]
        if (toolbar == null) {
            val view = delegate.onCreateView(LayoutInflater.from(contentView.context), decorView)
            views[ViewType.TITLE] = view
            decorView.addView(view, 0)
        } else {
            delegate.onBindToolbar(config)
        }
    }

    internal val toolbarConfig: ToolbarConfig?
        get() = (delegates[ViewType.TITLE] as? BaseToolbarViewDelegate)?.takeIf { views.containsKey(ViewType.TITLE) }?.config

    private fun createView(viewType: Any): View {
        val delegate = delegates[viewType]
            ?: throw IllegalStateException("No ViewDelegate registered for $viewType")
        delegate.onReloadListener = onReloadListener
        return delegate.onCreateView(LayoutInflater.from(contentView.context), container).also { views[viewType] = it }
    }

    /** Makes the view shown for one [viewType]. */
    abstract class ViewDelegate(val viewType: Any) {
        /** Set before [onCreateView]: what a retry in this view should call. */
        var onReloadListener: OnReloadListener? = null

        abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View
    }

    /** Delegates that every LoadingStateView gets when it is made; one pool initializer call each. */
    class ViewDelegatePool internal constructor(private val view: LoadingStateView) {
        fun register(vararg delegates: ViewDelegate) = view.register(*delegates)
    }

    fun interface PoolInitializer {
        fun apply(pool: ViewDelegatePool)
    }

    companion object {
        private const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
        private var viewDelegatePool: PoolInitializer? = null

        /** Registers delegates (made anew for each view) in every LoadingStateView made after this. */
        @JvmStatic
        fun setViewDelegatePool(poolInitializer: PoolInitializer) {
            viewDelegatePool = poolInitializer
        }
    }
}

enum class ViewType {
    TITLE, LOADING, CONTENT, ERROR
}

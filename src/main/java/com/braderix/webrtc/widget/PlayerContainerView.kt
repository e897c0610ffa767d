/*
 * Stacks a full-size WebRTC renderer under a centred progress spinner. The spinner starts hidden,
 * and callers show or hide it through setLoadingVisible while video loads.
 */
package com.braderix.webrtc.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import org.webrtc.SurfaceViewRenderer

/**
 * The WebRTC player view: the renderer with a loading indicator over it.
 */
class PlayerContainerView(context: Context) : FrameLayout(context) {
    val playerView = SurfaceViewRenderer(context)
    private val loadingView = ProgressBar(context)

    init {
        addView(playerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(loadingView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loadingView.visibility = GONE
    }

    fun setLoadingVisible(visible: Boolean) {
        loadingView.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Releases the renderer first and then removes this view from its parent; the removal is
     * skipped when there is no parent.
     */
    fun release() {
        playerView.release()
        (parent as? ViewGroup)?.removeView(this)
    }
}

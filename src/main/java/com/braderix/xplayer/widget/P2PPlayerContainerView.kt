/*
 * Hosts a DorbevoMediaPlayer in an inflated container and sizes that container to a fixed aspect
 * ratio based on the screen. initView inflates the layout once and caches the container and the
 * player. release clears the children and drops both references. After release, resizing still
 * computes and returns the orientation result but changes no layout. updatePlayerViewSize picks
 * landscape centring with margins or portrait full width. It falls back to the non-real screen
 * size when the real size is not positive, and replaces layout params only when the width or
 * height differs.
 */
package com.braderix.xplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.utils.ScreenUtil
import com.dorbevo.sdk.media.DorbevoMediaPlayer
import com.braderix.xplayer.R

class P2PPlayerContainerView: LinearLayout {
    private val TAG = P2PPlayerContainerView::class.java.simpleName
    /**
     * Set in initView and nulled by release; all resizing goes through this reference.
     */
    var playerContainerView: LinearLayout? = null
    var playerView: DorbevoMediaPlayer? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        removeAllViews()
        // With a null parent, the root's XML layout params are ignored and the attach flag has no
        // effect, so the view is added by hand and gets default params from addView.
        val bindingView = LayoutInflater.from(context).inflate(R.layout.layout_p2p_external_player_view, null, true)
        addView(bindingView)
        playerContainerView = bindingView.findViewById<LinearLayout>(R.id.p2p_player_container_view)
        playerView = bindingView.findViewById<DorbevoMediaPlayer>(R.id.p2p_player_render_view)
    }

    fun release() {
        removeAllViews()
        playerContainerView = null
        playerView = null
    }

    fun updatePlayerViewSize(landSpace: Boolean, presetRatio: Float = 0f): Boolean {
        // Returns false, resizing nothing, when no application context is available.
        val context = YRActivityManager.getApplication() ?: return false
        return updatePlayerViewSize(context, landSpace, presetRatio)
    }

    /**
     * Resizes the player container; returns whether the screen is oriented as requested.
     */
    fun updatePlayerViewSize(context: Context, landSpace: Boolean, presetRatio: Float = 0f): Boolean {
        // A non-positive presetRatio falls back to 1280/720, about 1.778.
        val aspectRatio = if (presetRatio <= 0)
            1280f / 720
        else {
            presetRatio
        }
        var matchOrientation = false
        if (landSpace) { // 横屏情况
            var screenWidth = ScreenUtil.getScreenRealWidth(context)
            var screenHeight = ScreenUtil.getScreenRealHeight(context)
            XLogHelper.e(TAG, "-->> updatePlayerViewSize before landSpace screenWidth $screenWidth screenHeight $screenHeight")
            // 重新获取当前宽和高
            var isHorizontal = false
            // If the real size is unusable, the window size is used instead; when that is taller
            // than wide, the status and navigation bar heights are added back onto the height.
            if (screenWidth <= 0 || screenHeight <= 0) {
                screenWidth = ScreenUtil.getScreenWidth(context)
                screenHeight = ScreenUtil.getScreenHeight(context)
                val statusBarHeight = ScreenUtil.getStatusBarHeight(context)
                val navigationBarHeight = ScreenUtil.getNavigationBarHeight(context)
                isHorizontal = screenHeight <= screenWidth
                if (!isHorizontal) {
                    screenHeight += statusBarHeight + navigationBarHeight
                }
            } else {
                isHorizontal = screenHeight <= screenWidth
            }

            // 横向宽度取最大值
            var oriWidth = if (isHorizontal) {
                screenWidth
            } else {
                screenHeight
            }
            var oriHeight = if (isHorizontal) {
                screenHeight
            } else {
                screenWidth
            }
            // oriWidth is always the longer side and oriHeight the shorter, so the box is laid out
            // for landscape even while the device is still upright; a zero height becomes 720 so
            // the ratio division below cannot divide by zero.
            if (oriHeight <= 0) {
                oriHeight = 720
            }
            XLogHelper.e(TAG, "-->> updatePlayerViewSize before landSpace availableWidth $oriWidth availableHeight $oriHeight")

            var availableWidth = oriWidth.toFloat()
            var availableHeight = oriHeight.toFloat()
            var limitWidth = oriWidth
            var limitHeight = oriHeight
            var topBottomMargin = 0
            // Wider screen: 2400x1080 has ratio 2.22 > 1.778, so the width shrinks to about 1920
            // with 240 side margins. Taller screen: 1600x1200 gives a height of 1600/1.778 = 900
            // with 150 top and bottom margins.
            if (availableWidth / availableHeight > aspectRatio) {
                limitWidth = (availableHeight * aspectRatio).toInt()
            } else {
                limitHeight = (availableWidth * (1f / aspectRatio)).toInt()
                if (oriHeight - limitHeight > 0) {
                    topBottomMargin = ((oriHeight - limitHeight) / 2f).toInt()
                }
            }
            // 设置player大小，居中显示
            var startEndMargin = ((oriWidth - limitWidth) / 2f).toInt()
            XLogHelper.e(TAG, "-->> updatePlayerViewSize after landSpace availableWidth $limitWidth availableHeight $limitHeight startEndMargin $startEndMargin")

            val newParams = LayoutParams(limitWidth, limitHeight)
            newParams.setMargins(startEndMargin, topBottomMargin, startEndMargin, topBottomMargin)
            val oldParams = playerContainerView?.layoutParams
            // Only width and height are compared, so params whose margins alone differ are not
            // reassigned.
            val needUpdate = !(playerContainerView != null && oldParams != null && oldParams.width == limitWidth && oldParams.height == limitHeight)
            if (needUpdate) {
                playerContainerView?.layoutParams = newParams
            }
            // Reports whether the screen was already landscape, not whether params changed.
            matchOrientation = isHorizontal
        } else {  // 竖屏情况
            val screenWidth = ScreenUtil.getScreenRealWidth(context)
            val screenHeight = ScreenUtil.getScreenRealHeight(context)

            XLogHelper.e(TAG, "-->> updatePlayerViewSize before screenWidth $screenWidth screenHeight $screenHeight")

            var isVertical = false
            var availableWidth = 0
            var availableHeight = 0
            if (screenWidth <= 0 || screenHeight <= 0) {
                availableWidth = ScreenUtil.getScreenWidth(context)
                availableHeight = ScreenUtil.getScreenHeight(context)
                isVertical = availableWidth <= availableHeight
            } else {
                availableWidth = screenWidth
                availableHeight = screenHeight
                isVertical = availableWidth <= availableHeight
            }
            // 宽度取较小的边
            if (!isVertical) {
                // A screen that is wider than tall uses its height as the width, so the portrait
                // box always spans the short edge.
                availableWidth = availableHeight
            }
            XLogHelper.e(TAG, "-->> updatePlayerViewSize before availableWidth $availableWidth availableHeight 405")
            // Example: width 1080 gives a height of 1080/1.778 = 607.5, truncated to 607.
            var newAvailableHeight = (availableWidth * (1f / aspectRatio)).toInt()
            XLogHelper.e(TAG, "-->> updatePlayerViewSize after availableWidth $availableWidth availableHeight $newAvailableHeight")

            val newParams = LayoutParams(availableWidth, newAvailableHeight)
            // New params start without margins, which clears the centring margins set in landscape
            // once they are applied.
            newParams.setMargins(0, 0, 0, 0)

            val oldParams = playerContainerView?.layoutParams
            val needUpdate = !(playerContainerView != null && oldParams != null && oldParams.width == availableWidth && oldParams.height == newAvailableHeight)

            if (needUpdate) {
                playerContainerView?.layoutParams = newParams
            }
            // True only when the screen was already portrait or square.
            matchOrientation = isVertical
        }
        return matchOrientation
    }
}

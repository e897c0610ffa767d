/*
 * Owns a PlayerContainerView and its SurfaceViewRenderer, sizes the container to a 16:9 area for
 * portrait or landscape, and turns renderer events into loading-indicator changes and
 * WebRtcPlayerVCCallback notifications. Construction creates the container and applies the
 * portrait size, and initRenderer must then be called with an EGL context before the renderer can
 * report events. Playback RTP timestamps are mapped to milliseconds against the pair stored by
 * setBaseTimes and reported at most about once a second. onOrientationChanged re-sizes the
 * container, screenshot writes one rendered frame as a JPEG, and release drops the views.
 */
package com.braderix.webrtc.connection

import android.content.Context
import android.graphics.Bitmap
import android.view.OrientationEventListener
import android.widget.LinearLayout
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.base.utils.mainThread
import com.mivizo.logger.YRLog
import com.braderix.webrtc.controller.EventTrackController
import com.mivizo.quickui.utils.ScreenUtil
import com.braderix.webrtc.widget.PlayerContainerView
import java.io.File
import java.io.FileOutputStream
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.SdkBuriedDataCallBack
import org.webrtc.SurfaceViewRenderer

internal class WetRtcPlayerViewController(context: Context) {
    private val tag = WetRtcPlayerViewController::class.java.simpleName
    private var playerContainer: PlayerContainerView? = null
    internal var surfaceRenderer: SurfaceViewRenderer? = null
        private set

    /**
     * Reference wall-clock time in milliseconds paired with basePts; updatePts adds the elapsed
     * RTP time to it.
     */
    private var baseTimeStamp: Long = 0

    private var basePts: Long = 0

    /**
     * Last timestamp passed to onTimestamp, also the anchor of the one-second throttle in
     * updatePts.
     */
    internal var lastUpdateTime: Long = 0
        private set

    internal var callback: WebRtcPlayerVCCallback? = null

    private var orientationListener: OrientationEventListener? = null

    /**
     * Set when updatePlayerViewSize returned false, so the next orientation event re-sizes even if
     * the orientation did not flip.
     */
    private var needsRelayout = false

    internal var deviceId = ""

    internal var sessionId = ""

    /**
     * This block runs before rendererEvents and sdkBuriedDataCallBack are initialised, so
     * setupView must not touch them.
     */
    init {
        setupView(context)
    }

    private fun setupView(context: Context) {
        playerContainer = PlayerContainerView(context).also {
            surfaceRenderer = it.playerView
        }
        // The first sizing always uses the portrait branch.
        updatePlayerViewSize(context, false)
        onContextReady(context)
    }

    private fun onContextReady(context: Context) {

    }

    /**
     * Sizes the player container to a 16:9 area. Returns false when the screen
     * dimensions did not match the requested orientation yet.
     */
    private fun updatePlayerViewSize(context: Context, landSpace: Boolean): Boolean {
        if (landSpace) {
            var availableWidth = ScreenUtil.getScreenWidth(context)
            var availableHeight = ScreenUtil.getScreenHeight(context)
            YRLog.i(tag, "-->> updatePlayerViewSize before landSpace screenWidth $availableWidth screenHeight $availableHeight")
            // Shadows the parameter and becomes the return value: false when the screen still
            // reports portrait dimensions, which are then swapped so width is the long side; for
            // example, 1080x2340 becomes 2340x1080 and the method returns false.
            val landSpace = if (availableWidth > 0 && availableHeight > 0) {
                if (availableHeight > availableWidth) {
                    val temp = availableWidth
                    availableWidth = availableHeight
                    availableHeight = temp
                    false
                } else {
                    true
                }
            } else {
                // Fallback when the reported size is not positive; in portrait the status bar and
                // navigation bar heights are added to the long side before it becomes the width.
                availableWidth = ScreenUtil.getScreenRealWidth(context)
                availableHeight = ScreenUtil.getScreenRealHeight(context)
                val statusBarHeight = ScreenUtil.getStatusBarHeight(context)
                val trayHeight = ScreenUtil.getNavigationBarHeight(context)
                if (availableHeight > availableWidth) {
                    val temp = availableWidth
                    availableWidth = trayHeight + (availableHeight + statusBarHeight)
                    availableHeight = temp
                    false
                } else {
                    true
                }
            }
            // Keeps the aspect-ratio division below from dividing by zero.
            if (availableHeight <= 0) {
                availableHeight = 720
            }
            YRLog.i(tag, "-->> updatePlayerViewSize before landSpace availableWidth $availableWidth availableHeight $availableHeight")
            val aspectRatio = availableWidth.toFloat() / availableHeight
            val playerWidth: Int
            val marginTopBottom: Int
            // A wider screen is letterboxed at the sides: 2340x1080 gives ratio 2.17, player width
            // 1080*16/9 = 1920 and start/end margins (2340-1920)/2 = 210.
            if (aspectRatio > 16F / 9) {
                playerWidth = (availableHeight * (16F / 9)).toInt()
                marginTopBottom = 0
            } else {
                // A narrower screen is fitted by width: 1920x1200 gives player height 1080 and
                // top/bottom margins (1200-1080)/2 = 60.
                val playerHeight = (availableWidth * (9F / 16)).toInt()
                val topBottomMargin = availableHeight - playerHeight
                if (topBottomMargin > 0) {
                    marginTopBottom = (topBottomMargin / 2F).toInt()
                } else {
                    marginTopBottom = 0
                }
                availableHeight = playerHeight
                playerWidth = availableWidth
            }
            val marginStartEnd = ((availableWidth - playerWidth) / 2F).toInt()
            YRLog.i(tag, "-->> updatePlayerViewSize after landSpace availableWidth $playerWidth availableHeight $availableHeight startEndMargin $marginStartEnd")
            val layX = LinearLayout.LayoutParams(
                    playerWidth,
                    availableHeight
            )
            layX.setMargins(marginStartEnd, marginTopBottom, marginStartEnd, marginTopBottom)
            // Only width and height are compared; if both match, the existing layout params and
            // their margins stay as they are.
            if (playerContainer?.layoutParams?.width == playerWidth) {
                if (playerContainer?.layoutParams?.height == availableHeight) {
                    return landSpace
                }
            }
            playerContainer?.layoutParams = layX
            return landSpace
        } else {
            val screenWidth = ScreenUtil.getScreenWidth(context)
            val screenHeight = ScreenUtil.getScreenHeight(context)
            YRLog.i(tag, "-->> updatePlayerViewSize before screenWidth $screenWidth screenHeight $screenHeight")
            var availableWidth = screenWidth
            var availableHeight = screenHeight
            if (availableWidth <= 0 || availableHeight <= 0) {
                availableWidth = ScreenUtil.getScreenRealWidth(context)
                availableHeight = ScreenUtil.getScreenRealHeight(context)
            }
            // True here means the dimensions already look portrait; a wider-than-tall size is
            // reported as false and its short side becomes the width.
            var landSpace = true
            if (availableWidth > availableHeight) {
                landSpace = false
                availableWidth = availableHeight
            }
            YRLog.i(tag, "-->> updatePlayerViewSize before availableWidth $availableWidth availableHeight 405")
            // Height follows from a 16:9 ratio, for example width 1080 gives 9*1080/16 = 607.5,
            // truncated to 607.
            availableHeight = (9F * availableWidth / 16).toInt()
            YRLog.i(tag, "-->> updatePlayerViewSize after availableWidth $availableWidth availableHeight $availableHeight")
            val layX = LinearLayout.LayoutParams(
                    availableWidth,
                    availableHeight
            )
            layX.setMargins(0, 0, 0, 0)
            if (playerContainer?.layoutParams?.width == availableWidth) {
                if (playerContainer?.layoutParams?.height == availableHeight) {
                    return landSpace
                }
            }
            playerContainer?.layoutParams = layX
            return landSpace
        }
    }

    /**
     * Registers both listeners on the renderer; the event and buried-data callbacks stay silent
     * until this call.
     */
    internal fun initRenderer(sharedContext: EglBase.Context) {
        surfaceRenderer?.init(sharedContext, rendererEvents)
        surfaceRenderer?.setSdkBuriedDataCallBack(sdkBuriedDataCallBack)
    }

    private val sdkBuriedDataCallBack: SdkBuriedDataCallBack = object : SdkBuriedDataCallBack {
        override fun onBuriedDataCallBack(info: String, dataType: Int) {
            YRLog.i(tag, "-->> onBuriedDataCallBack dataType $dataType info $info")
            // Uses whatever deviceId holds at the moment the SDK reports.
            EventTrackController.postSdkEvent(deviceId, dataType, info)
        }
    }

    /**
     * Each handler that changes the view or calls the callback wraps that work in mainThread.
     */
    private val rendererEvents: RendererCommon.RendererEvents = object :
            RendererCommon.RendererEvents {

        override fun onFirstFrameInfo(info: String) {

        }
        // The first rendered frame hides the loading indicator and tells the callback that the
        // player is ready.
        override fun onFirstFrameRendered() {
            YRLog.i(tag, "-->> renderEvents onFirstFrameRendered deviceId $deviceId sessionId $sessionId")
            mainThread {
                showLoading(false, "handle first frame render")
                callback?.onPlayerReady()
            }
        }

        override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
            YRLog.i(tag, "-->> renderEvents onFrameResolutionChanged")
        }

        override fun onPlayTimeChanged(rtpTimestamp: Long) {
            updatePts(rtpTimestamp)
        }

        override fun onSaveJpeg() {
            YRLog.i(tag, "-->> renderEvents onSaveJpe")
        }

        // Loading and load-finished toggle the indicator and report the player inactive or active.
        override fun onLoading() {
            YRLog.i(tag, "-->> renderEvents onLoading")
            mainThread {
                showLoading(true, "handle onloading")
                callback?.onActiveChanged(false)
            }
        }

        override fun onLoadFinesh() {
            YRLog.i(tag, "-->> renderEvents onLoadFinish")
            mainThread {
                showLoading(false, "handle onLoadFinish")
                callback?.onActiveChanged(true)
            }
        }
    }

    internal fun showLoading(displayLoading: Boolean, scene: String) {
        YRLog.i(tag, "-->> scene $scene displayLoading $displayLoading ")
        playerContainer?.setLoadingVisible(displayLoading)
    }

    /**
     * The only action handled is "update_player_view_size". A "landSpace" argument takes
     * precedence over "rect", and nothing happens if neither is present or no application is
     * available.
     */
    fun handleAction(action: String, args: Map<String, Any>) {
        when(action) {
            "update_player_view_size" -> {
                if (args["landSpace"] != null) {
                    YRActivityManager.getApplication()?.let {
                        val landSpace = DataFormatUtil.parseParamAsBoolean(args, "landSpace")
                        updatePlayerViewSize(it, landSpace)
                    }
                } else if (args["rect"] != null) {
                    val rect = DataFormatUtil.parseParamAsMap(args, "rect")
                    val width = DataFormatUtil.parseParamAsInt(rect, "width")
                    val height = DataFormatUtil.parseParamAsInt(rect, "height")
                    val left = DataFormatUtil.parseParamAsInt(rect, "left")
                    val top = DataFormatUtil.parseParamAsInt(rect, "top")
                    val right = DataFormatUtil.parseParamAsInt(rect, "right")
                    val bottom = DataFormatUtil.parseParamAsInt(rect, "bottom")
                    YRActivityManager.getApplication()?.let {
                        updateRect(it, width, height, left, top, right, bottom)
                    }
                }
            }
        }
    }

    /**
     * Applies the given size and margins as they are, with no 16:9 fitting; context is unused and
     * the result is always true.
     */
    private fun updateRect(context: Context, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Boolean {
        val layX = LinearLayout.LayoutParams(
                width,
                height
        )
        layX.setMargins(left, top, right, bottom)
        playerContainer?.layoutParams = layX
        return true
    }

    internal fun getPlayerContainer(): PlayerContainerView? = playerContainer

    private var portrait = true
    private var lastPortrait = true

    /**
     * orientation is in degrees. Angles 135 to 225, the exact boundary values 0, 45, 135, 225 and
     * 315, and negative values leave portrait unchanged, so a device held upside down keeps its
     * previous mode.
     */
    internal fun onOrientationChanged(context: Context, orientation: Int) {
        if ((orientation > 45 && orientation < 135) || (orientation > 225 && orientation < 315)) {
            portrait = false
        } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
            portrait = true
        }
        // Re-sizes only on a real portrait/landscape flip or when the previous attempt reported
        // mismatched screen dimensions.
        if (lastPortrait != portrait || needsRelayout) {
            lastPortrait = portrait
            if (!portrait) {
                needsRelayout = !updatePlayerViewSize(context, true)
            } else {
                needsRelayout = !updatePlayerViewSize(context, false)
            }
        }
    }

    /**
     * Detaches the buried-data callback before dropping the renderer reference, then releases and
     * drops the container; after this the size and screenshot calls find null views and do
     * nothing.
     */
    internal fun release() {
        showLoading(false, "release")
        orientationListener = null
        surfaceRenderer?.setSdkBuriedDataCallBack(null)
        surfaceRenderer = null
        playerContainer?.release()
        playerContainer = null
    }

    internal fun resetFirstFrame(callMode: Int, callId: String) {
        surfaceRenderer?.resetFirstFrameRendered(callMode, callId)
    }

    /**
     * A missing renderer reports failure with an empty path. Otherwise a frame listener at scale
     * 1F hands the next frame's bitmap to saveBitmap, which invokes callback.
     */
    fun screenshot(path: String, callback: (Boolean, String)->Unit) {
        if (surfaceRenderer == null) {
            callback(false, "")
            return
        }
        surfaceRenderer?.addFrameListener({ frameBitmap ->
            saveBitmap(path, frameBitmap, callback)
        }, 1F)
    }

    /**
     * Writes the bitmap as JPEG at quality 100 and reports (true, path). An empty path or any
     * exception while opening or writing reports (false, "").
     */
    private fun saveBitmap(path: String, bitmap: Bitmap, callback: (Boolean, String)->Unit) {
        if (path.isEmpty()) {
            callback(false, "")
            return
        }
        try {
            val file = File(path)
            val out = FileOutputStream(file)
            out.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
            }
            callback(true, path)
        } catch (ex: Exception) {
            callback(false, "")
        }
    }

    /**
     * Must be called before timestamps arrive; until then both bases are 0, so the raw RTP value
     * is converted straight to milliseconds.
     */
    internal fun setBaseTimes(timeStamp: Long, pts: Long) {
        baseTimeStamp = timeStamp
        basePts = pts
    }

    private fun updatePts(pts: Long) {
        // RTP video timestamps run at 90 kHz
        val timeStamp = baseTimeStamp + (pts - basePts) * 1000 / 90000
        // A forward step of less than one second is dropped. A step of one second or more, or any
        // step backwards, is reported and becomes the new lastUpdateTime.
        if (timeStamp >= lastUpdateTime && timeStamp - lastUpdateTime < 1000) {
            return
        }
        lastUpdateTime = timeStamp
        mainThread {
            // Each reported timestamp also hides the loading indicator.
            showLoading(false, "update pts")
            callback?.onTimestamp(lastUpdateTime)
        }
    }
}

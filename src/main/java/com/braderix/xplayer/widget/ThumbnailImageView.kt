/*
 * Shows a loaded image or video frame as a thumbnail sized to a 16:9 frame, fades it in, shrinks
 * it toward a point near its bottom-right corner and hides it one second later. showThumbnail
 * first cancels any running animation and pending hide and clears the old bitmap, so each call
 * restarts the sequence from the beginning. hideThumbnail resets the scale, detaches the image and
 * recycles the bitmap if the weak reference still reaches it.
 */
package com.braderix.xplayer.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.braderix.xplayer.util.PlayerFileUtil
import java.lang.ref.WeakReference

class ThumbnailImageView(context: Context, attrs: AttributeSet?)
    : AppCompatImageView(context, attrs) {


    private var fadeInAnim: ObjectAnimator? = null
    private var shrinkAnim: AnimatorSet? = null
    private var animSet: AnimatorSet? = null
    /**
     * Weak, so if the bitmap has been collected, hideThumbnail has nothing to recycle.
     */
    private var thumbnailBitmap: WeakReference<Bitmap>? = null
    /**
     * Kept in a field so that the same instance can be removed with removeCallbacks before it is
     * posted again.
     */
    private val hideThumbnailTask = Runnable {
        hideThumbnail()
    }

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
    }

    fun hideThumbnail() {
        visibility = View.GONE
        scaleX = 1.0f
        scaleY = 1.0f
        // The image is detached before the bitmap is recycled, so the view never draws a recycled
        // bitmap.
        setImageBitmap(null)
        if (thumbnailBitmap != null && thumbnailBitmap?.get() != null) {
            val bitmap = thumbnailBitmap?.get()
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
            thumbnailBitmap?.clear()
            thumbnailBitmap = null
        }
    }

    fun showThumbnail(
        path: String,
        isVideo: Boolean,
        imageWidth: Int,
        imageHeight: Int,
        resDefault: Int,
        THUMBNAIL_SIZE: Int
    ) {
        // Cancelling the set and the pending hide before hideThumbnail stops an older sequence
        // from hiding or rescaling the new thumbnail.
        animSet?.cancel()
        removeCallbacks(hideThumbnailTask)
        hideThumbnail()
        if (fadeInAnim != null && fadeInAnim!!.isRunning) {
            fadeInAnim?.cancel()
        }
        if (shrinkAnim != null && shrinkAnim!!.isRunning) {
            shrinkAnim?.cancel()
        }
        val bitmap: Bitmap? = PlayerFileUtil.loadBitmap(path, isVideo)
        thumbnailBitmap = if (bitmap != null) WeakReference(bitmap) else null
        // When loading fails the reference is null, the image is cleared, and resDefault is shown
        // in its place.
        setImageBitmap(thumbnailBitmap?.get())
        if (thumbnailBitmap == null) {
            setImageResource(resDefault)
        }
        visibility = View.VISIBLE

        // fit the thumbnail into a 16:9 frame
        val ratio = imageHeight * 1.0f / imageWidth
        var thumbnailWidth = imageWidth
        var thumbnailHeight = imageHeight
        // A frame taller than 16:9 keeps its width and cuts its height, so 1000x1000 becomes
        // 1000x562. Otherwise the height is kept: 1600x800 becomes 1422x800, and 1920x1080 stays
        // the same.
        if (ratio > 9.0f / 16) {
            thumbnailWidth = imageWidth
            thumbnailHeight = (thumbnailWidth * 9.0f / 16).toInt()
        } else {
            thumbnailHeight = imageHeight
            thumbnailWidth = (thumbnailHeight * 16 / 9.0f).toInt()
        }
        val layoutParams = layoutParams
        layoutParams.width = thumbnailWidth
        layoutParams.height = thumbnailHeight
        setLayoutParams(layoutParams)

        // Scale and translation are reset because an earlier run may have left the view shrunk or
        // moved.
        setScaleX(1.0f)
        setScaleY(1.0f)
        translationX = 0.0f
        translationY = 0.0f
        fadeInAnim = ObjectAnimator.ofFloat(this, "Alpha", 0.0f, 1.0f)
        fadeInAnim?.setDuration(200)
        fadeInAnim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // ignore
            }

            override fun onAnimationEnd(animation: Animator) {
                // The pivot is set only after the fade ends and sits THUMBNAIL_SIZE pixels in from
                // the bottom-right corner. For example, 1422x800 with a size of 200 gives a pivot
                // of (1222, 600), so the shrink to 0.2 closes in on that point.
                setPivotX((thumbnailWidth - THUMBNAIL_SIZE).toFloat())
                setPivotY((thumbnailHeight - THUMBNAIL_SIZE).toFloat())
            }

            override fun onAnimationCancel(animation: Animator) {
                // ignore
            }

            override fun onAnimationRepeat(animation: Animator) {
                // ignore
            }
        })
        // Both axes shrink together to a fifth of their size.
        val scaleX: ObjectAnimator =
            ObjectAnimator.ofFloat(this, "ScaleX", 1.0f, 0.2f)
        val scaleY: ObjectAnimator =
            ObjectAnimator.ofFloat(this, "ScaleY", 1.0f, 0.2f)
        shrinkAnim = AnimatorSet()
        shrinkAnim?.playTogether(scaleX, scaleY)
        shrinkAnim?.setDuration(200)
        shrinkAnim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // ignore
            }

            override fun onAnimationEnd(animation: Animator) {
                // Removing first ensures that only one hide is pending after the shrink.
                removeCallbacks(hideThumbnailTask)
                postDelayed(hideThumbnailTask, (1 * 1000).toLong())
            }

            override fun onAnimationCancel(animation: Animator) {
                // ignore
            }

            override fun onAnimationRepeat(animation: Animator) {
                // ignore
            }
        })
        val set = AnimatorSet()
        // The fade runs first and the shrink starts only when it ends, 400 ms in total before the
        // one-second hide delay begins.
        set.playSequentially(fadeInAnim, shrinkAnim)
        animSet = set
        set.start()
    }




}

// Stand-in for APNG4Android (com.github.penfeizhou.android.animation:apng), which no reachable registry serves.
package com.github.penfeizhou.animation.apng

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.loader.Loader
import java.nio.ByteBuffer

/**
 * An animated PNG: shows the default image, and plays for the frame delays its fcTL chunks give;
 * with a loop limit it ends after that many loops. It starts when it becomes visible.
 */
class APNGDrawable(loader: Loader) : Drawable(), Animatable2Compat {
    private val bytes = loader.obtain().use { it.readBytes() }
    /**
     * BitmapFactory decodes only the default image, so this stub always draws that one still
     * picture, unlike the library's APNGDrawable, which decodes and draws each frame in turn.
     */
    private val bitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    private val loopMillis = frameDelays().sum().coerceAtLeast(1L)
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val callbacks = mutableListOf<Animatable2Compat.AnimationCallback>()
    private val handler = Handler(Looper.getMainLooper())
    private var loopLimit = 0
    private var running = false
    private val endTask = Runnable {
        running = false
        callbacks.toList().forEach { it.onAnimationEnd(this) }
    }

    private fun frameDelays(): List<Long> {
        val delays = mutableListOf<Long>()
        val buffer = ByteBuffer.wrap(bytes)
        var offset = 8
        while (offset + 8 <= bytes.size) {
            val length = buffer.getInt(offset)
            val type = String(bytes, offset + 4, 4, Charsets.US_ASCII)
            if (type == "fcTL" && length >= 24) {
                val num = buffer.getShort(offset + 8 + 20).toLong() and 0xffff
                val den = (buffer.getShort(offset + 8 + 22).toLong() and 0xffff).takeIf { it != 0L } ?: 100L
                delays.add(num * 1000 / den)
            }
            offset += 12 + length
        }
        return delays
    }

    fun setLoopLimit(limit: Int) {
        loopLimit = limit
    }

    override fun start() {
        if (running) return
        running = true
        callbacks.toList().forEach { it.onAnimationStart(this) }
        // Playing here only schedules the end callbacks after the summed frame delays times the
        // loop limit; no frame ever advances, and with no limit set the end never comes.
        if (loopLimit > 0) handler.postDelayed(endTask, loopMillis * loopLimit)
    }

    override fun stop() {
        handler.removeCallbacks(endTask)
        running = false
    }

    override fun isRunning(): Boolean = running

    fun reset() = stop()

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        if (visible) start() else stop()
        return changed
    }

    override fun registerAnimationCallback(callback: Animatable2Compat.AnimationCallback) {
        callbacks.add(callback)
    }

    override fun unregisterAnimationCallback(callback: Animatable2Compat.AnimationCallback): Boolean = callbacks.remove(callback)

    override fun clearAnimationCallbacks() = callbacks.clear()

    override fun draw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, null, bounds, paint) }
    }

    override fun getIntrinsicWidth(): Int = bitmap?.width ?: -1

    override fun getIntrinsicHeight(): Int = bitmap?.height ?: -1

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

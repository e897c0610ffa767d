/*
 * Turns a touch into one of four directions by comparing the finger's offset from the view's
 * centre, and reports only changes. Any action other than down or move, such as lifting or
 * cancelling, reports CENTER.
 */
package com.braderix.xplayer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * PTZ 摇杆：按下后按相对中心的位置给出方向，方向变化时回调；抬起时回调 CENTER（停止）。
 */
class RockerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class Direction { UP, DOWN, LEFT, RIGHT, CENTER }

    fun interface OnDirectionChangedListener {
        fun onDirectionChanged(direction: Direction)
    }

    private var listener: OnDirectionChangedListener? = null
    private var current = Direction.CENTER

    fun setOnDirectionChangedListener(listener: OnDirectionChangedListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val direction = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val dx = event.x - width / 2f
                val dy = event.y - height / 2f
                // The larger axis wins, and a tie falls to the vertical branch. For example, dx 10
                // and dy -10 give UP, and the exact centre gives DOWN.
                if (abs(dx) > abs(dy)) (if (dx < 0) Direction.LEFT else Direction.RIGHT)
                else (if (dy < 0) Direction.UP else Direction.DOWN)
            }
            else -> Direction.CENTER
        }
        // Further moves within the same direction send nothing, so the listener hears each
        // direction once until it changes.
        if (direction != current) {
            current = direction
            listener?.onDirectionChanged(direction)
        }
        return true
    }
}

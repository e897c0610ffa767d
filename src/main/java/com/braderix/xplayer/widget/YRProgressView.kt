/*
 * Draws a circular progress ring: a full circle in roundColor with an arc in roundProgressColor on
 * top, whose sweep is progress out of max. The constructor reads colors, width and max from
 * RoundProgressBar attributes. max and progress have synchronized accessors. Setting progress
 * clamps it to 0..max and posts a redraw, so it may be set from a background thread.
 */
package com.braderix.xplayer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.mivizo.logger.YRLog
import com.braderix.xplayer.R

/**
 *
 * Description: 实现播放时环形进度条效果
 *
 */
class YRProgressView : View {
    private val TAG : String = YRProgressView::class.java.simpleName

    /**
     * 画笔对象
     */
    private var drawPaint: Paint? = null

    /**
     * 圆环的颜色
     */
    private var roundColor = 0

    /**
     * 圆环进度的颜色
     */
    private var roundProgressColor = 0

    /**
     * 圆环的宽度
     */
    var roundWidth = 0f
        set(roundWidth) {
            field = roundWidth
        }

    /**
     * 最大进度
     */
    var max = 0
        @Synchronized get() {
            return field
        }
        @Synchronized set(max) {
            // A negative value throws IllegalArgumentException, including a negative max attribute
            // read in the constructor.
            require(max >= 0) { "max not less than 0" }
            field = max
        }

    /**
     * 当前进度
     */
    var progress = 0
        @Synchronized get() {
            return field
        }
        @Synchronized set(progress) {
            // Clamps against max as it is at the time of the call. With max 100, 150 becomes 100
            // and -5 becomes 0.
            var clampedProgress = progress
            if (clampedProgress < 0) {
                clampedProgress = 0
            }
            if (clampedProgress > max) {
                clampedProgress = max
            }
            field = clampedProgress
            YRLog.d(TAG,"" + clampedProgress)
            // postInvalidate rather than invalidate, so the redraw is queued on the UI thread from
            // any caller.
            postInvalidate()
        }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        drawPaint = Paint()
        // The attributes must be read before recycle() below; defaults are red, green, 5 and 100.
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar)
        roundColor = array.getColor(R.styleable.RoundProgressBar_roundColor, Color.RED)
        roundProgressColor = array.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN)
        roundWidth = array.getDimension(R.styleable.RoundProgressBar_roundWidth, 5f)
        max = array.getInteger(R.styleable.RoundProgressBar_max, 100)
        array.recycle()
    }

    /**
     * 功能：绘制进度监听回调函数
     *
     * @param canvas
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Paint is created in the constructor, so this returns early only if drawPaint is cleared.
        val paint = drawPaint ?: return

        // 1，圆心坐标
        val centerW = width / 2 //获取圆心的x坐标
        // The center y also uses width / 2, so the ring fits only when the view is at least as
        // tall as wide. Example: width 100 and roundWidth 5 give 50 - 2.5 - 9 = 38.5, truncated to
        // 38.
        val radius = (centerW - roundWidth / 2 - (roundWidth + 4)).toInt() // 圆环的半径


        // 2.1 画最内层的大圆环
        paint.color = roundColor // 设置圆环的颜色
        paint.style = Paint.Style.STROKE // 设置空心
        paint.strokeWidth = roundWidth // 设置圆环的宽度
        paint.isAntiAlias = true // 消除锯齿
        canvas.drawCircle(
            centerW.toFloat(),
            centerW.toFloat(),
            radius.toFloat(),
            paint
        ) // 画出圆环

        paint.strokeWidth = roundWidth //设置进度条宽度
        // 画圆圈进度
        // 3.绘制进度
        paint.color = roundProgressColor
        // 4.绘制员进度条
        var oval: RectF
        // The bounding square of the same radius puts the arc directly over the base ring.
        oval = RectF(
            (centerW - radius).toFloat(),
            (centerW - radius).toFloat(),
            (centerW + radius).toFloat(),
            (centerW + radius).toFloat()
        ) // 用于定义的圆弧的形状和大小的界限
        paint.style = Paint.Style.STROKE;
        // Reads the synchronized max once, so the zero check and the divisor use the same value.
        val max = max
        // The sweep starts at 0 degrees, the right side of the circle, and uses integer math.
        // Progress 25 of 100 gives 90 degrees, and 1 of 7 gives 51. When max is 0 the sweep is 0
        // instead of a division by zero.
        canvas.drawArc(oval, 0f, (if (max == 0) 0 else progress * 360 / max).toFloat(), false, paint)
    }

    /**
     * These setters, like roundWidth's, do not invalidate; new colors show on the next draw.
     */
    var circleColor: Int
        get() = roundColor
        set(circleColor) {
            roundColor = circleColor
        }

    var circleProgressColor: Int
        get() = roundProgressColor
        set(circleProgressColor) {
            roundProgressColor = circleProgressColor
        }

    /**
     * Keeps the default View measuring, so a square size has to come from the layout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

/*
 * Stateless helpers for the event bar: they crop, scale and round bitmaps, turn drawables into
 * bitmaps, convert between dp and px, build an hour label and work out pixel positions for
 * scroller items. Each function uses only its arguments. Several bitmap functions return the input
 * instance itself in their fallback case. hourOffset reads the startTime, duration and hour fields
 * that InnerScrollerItem derives.
 */
package com.braderix.xplayer.widget.eventbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import java.io.ByteArrayOutputStream

object EventBarHelper {


    /**
     * bitmap crop
     * @param sourceBitmap
     * @param x
     * @param y
     * @param width
     * @param height
     * @return
     */
    fun cropBitmap(
        sourceBitmap: Bitmap,
        x: Int,
        y: Int,
        width: Int,
        height: Int
    ): Bitmap {
        // A negative x or y skips the crop and returns the source itself. Otherwise the size is
        // clamped to what remains: with source width 100, x 80 and width 50, the crop is 20 pixels
        // wide.
        var resizeBitmap = sourceBitmap
        if (x >= 0 && y >= 0) {
            resizeBitmap = Bitmap.createBitmap(
                sourceBitmap,
                x,
                y,
                Math.min(width, sourceBitmap.width - x),
                Math.min(
                    height, sourceBitmap.height - y
                )
            )
        }
        return resizeBitmap
    }

    /**
     * turn drawable to bitmap
     * @param drawable
     * @return
     */
    fun cvtDrawableToBitmap(drawable: Drawable): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        drawable.setBounds(0, 0, width, height)
        // An opaque drawable needs no alpha, so it gets the 16-bit RGB_565 config; anything
        // translucent keeps ARGB_8888. The drawable's bounds are left set to its intrinsic size.
        val config =
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * dp to px
     * @param context
     * @param dpvalue
     * @return
     */
    fun dpToPx(context: Context, dpvalue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, so 28 px.
        return (dpvalue * scale + 0.5f).toInt()
    }

    fun dpToPx(context: Context, dpvalue: Int): Int = dpToPx(context, dpvalue.toFloat())

    /**
     * scale bitmap
     * @param bitmap
     * @param targetW
     * @param targetH
     * @return
     */
    fun equalRatioScale(
        bitmap: Bitmap,
        targetW: Int,
        targetH: Int
    ): Bitmap {
        // The bitmap is round-tripped through lossless PNG bytes so BitmapFactory can subsample
        // it; the first decode reads only the dimensions.
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val tbyte = baos.toByteArray()
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(tbyte, 0, tbyte.size, options)
        // The ratios use integer division and the larger one wins, so both sides fit the target:
        // 1000x600 into 200x200 gives 5 and 3, so inSampleSize is 5. A target larger than the
        // source gives a ratio of 0.
        val widthScale = options.outWidth / targetW
        val heightScale = options.outHeight / targetH
        options.inSampleSize = if (widthScale > heightScale) widthScale else heightScale
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeByteArray(tbyte, 0, tbyte.size, options)
    }

    /**
     * get hour Des
     * @param hour
     * @return
     */
    fun getHourDes(hour: Int): String {
        // Builds a 12-hour label with an A or P suffix: 9 gives "9A", 12 gives "12P" and 15 gives
        // "3P".
        val hourDes: String
        hourDes = if (hour == 12) {
            String.format("%d%S", hour, "P")
        } else if (hour <= 11) {
            String.format("%d%s", hour, "A")
        } else {
            val pmHour = hour - 12
            String.format("%d%s", pmHour, "P")
        }
        return hourDes
    }

    fun getRoundedCornerBitmap(bitmap: Bitmap, roundPx: Float): Bitmap {
        val output =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        // The order matters: the canvas is cleared to transparent, the rounded rectangle is drawn
        // as a mask, and SRC_IN then keeps bitmap pixels only where the mask is painted.
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * hour offset
     * @param item
     * @param durationScale
     * @return
     */
    fun hourOffset(item: InnerScrollerItem, durationScale: Int): Int {
        // pretHour is the hour in which the item ends. When it differs from the start hour, the
        // offset is the seconds past that boundary, scaled: start 3500 with duration 200 ends at
        // 3700, so the offset is 100 * durationScale. An item that stays within one hour gives 0.
        val pretHour = (item.startTime + item.duration) / 3600
        var offset = 0
        if (pretHour != item.hour) {
            offset = (item.startTime + item.duration - pretHour * 3600) * durationScale
        }
        return offset
    }

    /**
     * Take out the corresponding rectangular area
     */
    fun imageCardCrop(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // The crop is as tall as the shorter side and 1.3333334 times that wide, centred
        // horizontally for landscape: 1920x1080 gives a 1440x1080 crop at x 240.
        val size = Math.min(width.toDouble(), height.toDouble()).toInt()
        var x = 0
        if (width > height) {
            x = ((width - size * 1.3333334f) / 2).toInt()
        }
        if (x < 0) {
            x = 0
        }

        var y = 0
        if (width <= height) {
            y = ((height - width) / 2).toFloat().toInt()
        }
        // A crop that does not fit returns the input: a 1080x1920 portrait would need width 1440,
        // and 1200x1080 overruns even after x is clamped to 0.
        return if (x + (size * 1.3333334f).toInt() <= width && y + size <= height) {
            Bitmap.createBitmap(bitmap, x, y, (size * 1.3333334f).toInt(), size, null, false)
        } else {
            bitmap
        }
    }

    /**
     * Take out the corresponding rectangular area
     */
    fun imageCrop(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // This works like imageCardCrop with the factor 1.16666663: 1920x1080 gives a 1260x1080
        // crop at x 330.
        val size = Math.min(width.toDouble(), height.toDouble()).toInt()
        var x = 0
        if (width > height) {
            x = ((width - size * 1.16666663f) / 2).toInt()
        }
        if (x < 0) {
            x = 0
        }

        var y = 0
        if (width <= height) {
            y = ((height - width) / 2).toFloat().toInt()
        }
        return if (x + (size * 1.16666663f).toInt() <= width && y + size <= height) {
             Bitmap.createBitmap(bitmap, x, y,
                (size * 1.16666663f).toInt(), size, null, false)
        } else {
            bitmap
        }
    }

    /**
     * @param bitmap 位图
     * 缩放的原理是将原图片的长宽分别缩放多少倍来得到缩放图片的长宽，(scale_x,scale_y)是每个像素缩放的倍数。
     * 先得到缩放的比例，再对像素进行同样比例的缩放。
     * @param cropWidth
     * @param cropHeight
     * @return
     */
    fun matrixScale(bitmap: Bitmap, cropWidth: Int, cropHeight: Int): Bitmap? {
        // 获得图片的宽高
        val width = bitmap.width
        val height = bitmap.height
        // 计算缩放比例
        val scaleWidth = cropWidth.toFloat() / width
        val scaleHeight = cropHeight.toFloat() / height
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        // Separate factors make the result exactly cropWidth by cropHeight, so the aspect ratio
        // can change: 400x200 scaled to 200x200 uses factors 0.5 and 1. Filtering is on.
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * px to dp
     * @param context
     * @param pxvalue
     * @return
     */
    fun pxToDp(context: Context, pxvalue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        // This rounds like dpToPx: 28 px at density 2.75 gives 10.18 + 0.5, so 10 dp.
        return (pxvalue / scale + 0.5f).toInt()
    }


    /**
     * 判断是否相交
     */
    fun haveIntersection(finalY: Int, preItemEndY: Int, itemStartY: Int): Boolean {
        // True only when finalY is strictly between the two positions: with preItemEndY 100 and
        // itemStartY 120, it is true for 101 to 119 and false for 100 or 120.
        return (preItemEndY + 1 <= finalY) && finalY < itemStartY
    }


}

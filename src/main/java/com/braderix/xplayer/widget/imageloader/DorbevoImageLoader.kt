/*
 * Decodes an image from an http(s) URL or a file path, scales it to the task's width and height,
 * optionally rounds its corners, and passes the outcome to a callback on the main thread. Tasks
 * run one at a time on a single background thread. cleanAllTask bumps a generation counter, and
 * each queued task checks that counter before it decodes.
 */
package com.braderix.xplayer.widget.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import com.braderix.xplayer.widget.imageloader.bean.DorbevoLoadImgTask
import java.net.URL
import java.util.concurrent.Executors

/**
 * 缩略图加载器：后台单线程解码，结果回到主线程；cleanAllTask 丢弃尚未开始的任务。
 */
class DorbevoImageLoader private constructor(private val context: Context) {
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    @Volatile
    private var generation = 0

    companion object {
        @Volatile
        private var instance: DorbevoImageLoader? = null

        @JvmStatic
        fun getInstance(context: Context): DorbevoImageLoader =
            instance ?: synchronized(this) { instance ?: DorbevoImageLoader(context.applicationContext).also { instance = it } }
    }

    fun cleanAllTask() {
        generation++
    }

    fun loadImage(task: DorbevoLoadImgTask, callback: (Boolean, String?, String?, Bitmap?) -> Unit) {
        // The generation is captured at submit time, e.g. 3. If cleanAllTask raises it to 4 before
        // this task starts, the task is dropped and the callback is never called.
        val taskGeneration = generation
        executor.execute {
            if (taskGeneration != generation) return@execute
            val bitmap = try {
                decode(task)
            } catch (e: Exception) {
                // Any thrown exception, such as a zero width reaching createScaledBitmap, ends as
                // a failure callback with a null bitmap.
                null
            }
            val msg = if (bitmap == null) "decode failed: ${task.url}" else null
            mainHandler.post { callback(bitmap != null, msg, task.uid, bitmap) }
        }
    }

    private fun decode(task: DorbevoLoadImgTask): Bitmap? {
        val url = task.url ?: return null
        // A "http" prefix also covers https. Any other string is decoded as a file path, and a
        // null result from either decode makes the method return null.
        val src = if (url.startsWith("http")) {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } else {
            BitmapFactory.decodeFile(url)
        } ?: return null
        val scaled = Bitmap.createScaledBitmap(src, task.width, task.height, true)
        if (!task.isNeedRadius) return scaled
        // An explicit radius wins. Otherwise the radius is height / radiusRatio, e.g. 90 / 6 =
        // 15px. With neither set, the corners stay square.
        val radius = if (task.radius > 0) task.radius.toFloat()
        else if (task.radiusRatio > 0) task.height / task.radiusRatio else 0f
        val out = Bitmap.createBitmap(task.width, task.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        Canvas(out).drawRoundRect(RectF(0f, 0f, task.width.toFloat(), task.height.toFloat()), radius, radius, paint)
        return out
    }
}

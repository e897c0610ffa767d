/*
 * Glide image loading into an ImageView, plus a LiveData setter that runs its assignment through
 * mainThread.
 */
package com.braderix.xplayer.extension

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.mivizo.base.utils.mainThread
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * 加载本地图片或者网络图片
 */
fun ImageView.loadImage(url: String, placeResId: Int, errorResId: Int, callback: ((success: Boolean) -> Unit)? = null) {
    // An empty url reports false at once and leaves the view untouched, so neither the placeholder
    // nor the error image is shown.
    if (url.isEmpty()) {
        callback?.invoke(false)
        return
    }
    val options = RequestOptions()
        .placeholder(placeResId)
        .error(errorResId)
        .format(DecodeFormat.PREFER_RGB_565)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
    // Loading uses the application context, decodes as RGB_565 and skips the disk cache.
    Glide.with(context.applicationContext)
        .load(url)
        .apply(options)
        .into(this)

    // true only means the request was handed to Glide; it is reported before the image has loaded
    // or failed.
    callback?.invoke(true)
}

fun <T> MutableLiveData<T>.setValueOnMainThread(data: T) = mainThread { value = data }

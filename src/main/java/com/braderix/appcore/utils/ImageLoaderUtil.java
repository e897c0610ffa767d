/*
 * Loads an image URL into an ImageView with Glide and rounds its corners by a radius given in dp.
 * A bundled preview drawable shows while the image loads and again if the load fails.
 */
package com.braderix.appcore.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.braderix.appcore.R;
import com.braderix.appcore.base.AppCoreManager;

public class ImageLoaderUtil {

    public static final int PLACEHOLDER_RES = R.drawable.default_preview;
    /**
     * The error image is the same resource as the placeholder, so a failed load looks the same as
     * one still in progress.
     */
    public static final int ERROR_RES = PLACEHOLDER_RES;

    /**
     * Load rounded corner
     */
    public static void loadRoundedImage(Context context, String url, ImageView iv, int radius) {
        // Default options
        RequestOptions options = new RequestOptions()
                .placeholder(PLACEHOLDER_RES)
                .error(ERROR_RES);

        // rounded corner with conversion
        RequestOptions rcOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(DisplayUtil.dpToPx(AppCoreManager.instance.getContext(), radius)))
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // The default options are applied first and the rounded-corner options second. The second
        // set uses RGB_565 decoding, which takes half the memory per pixel of ARGB_8888, and turns
        // off disk caching, so each call fetches the image again. The radius is converted to
        // pixels with the AppCoreManager context, not the context passed in.
        Glide.with(context)
                .load(url)
                .apply(options)
                .apply(rcOptions)
                .into(iv);
    }

}

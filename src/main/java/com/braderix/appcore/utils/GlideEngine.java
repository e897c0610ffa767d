/*
 * Serves the picture selector's ImageEngine calls through the one shared instance, building each
 * Glide request on the context it is given. Every method first passes that context through canLoad
 * and returns silently when the check fails, so a null context or a closing screen makes the call
 * do nothing. Requests differ only in their options: plain loads keep the source size or a given
 * maximum, while album covers and grid cells ask for fixed sizes and show ImageLoaderUtil's
 * placeholder.
 */
package com.braderix.appcore.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Loads the picture selector's images with Glide.
 */
public class GlideEngine implements ImageEngine {

    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine getInstance() {
        return INSTANCE;
    }

    private GlideEngine() {
    }

    /**
     * Glide refuses a destroyed or finishing activity.
     */
    private static boolean canLoad(Context context) {
        // An Activity passes only while it is neither finishing nor destroyed; any other context,
        // such as the application, passes whenever it is not null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (canLoad(context)) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            // Asks for 180×180 and halves it with sizeMultiplier, so about 90×90 pixels are
            // decoded; the center-crop runs before the 8-pixel rounding, so the corners are
            // rounded on the cropped square.
            Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                    .transform(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(ImageLoaderUtil.PLACEHOLDER_RES).into(imageView);
        }
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            // Grid cells are cropped to 200×200 and have no rounded corners.
            Glide.with(context).load(url).override(200, 200).centerCrop()
                    .placeholder(ImageLoaderUtil.PLACEHOLDER_RES).into(imageView);
        }
    }

    @Override
    public void pauseRequests(Context context) {
        if (canLoad(context)) {
            // Pausing and resuming pass the same check, so a finishing activity neither pauses nor
            // resumes its requests here.
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (canLoad(context)) {
            Glide.with(context).resumeRequests();
        }
    }
}

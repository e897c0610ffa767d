package com.braderix.yrxipc.paring.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;

/** Frames of the app's raw videos. */
public class BitmapUtil {

    /** The first frame of the raw video resource, or null when it can't be read. */
    public static Drawable getThumbnail(Context context, int rawRes) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawRes)) {
            retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            android.graphics.Bitmap frame = retriever.getFrameAtTime(0);
            return frame == null ? null : new BitmapDrawable(context.getResources(), frame);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}

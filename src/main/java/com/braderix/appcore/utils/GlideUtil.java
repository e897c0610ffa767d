/*
 * Clears Glide's disk cache, which Glide requires off the main thread, or its memory cache, which
 * Glide requires on the main thread.
 */
package com.braderix.appcore.utils;

import com.bumptech.glide.Glide;
import com.braderix.appcore.base.AppCoreManager;

public class GlideUtil {
    public static void clearDiskCache() {
        Glide.get(AppCoreManager.instance.getContext()).clearDiskCache();
    }

    public static void clearMemoryCache() {
        Glide.get(AppCoreManager.instance.getContext()).clearMemory();
    }

}

/*
 * Wraps the ContextCompat color lookup so that a null context or a failed lookup gives 0 instead
 * of throwing.
 */
package com.braderix.appcore.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class CompatUtil {

    public static int getColorSafely(Context context, int resId) {
        if (context == null)
            return 0;

        try {
            return ContextCompat.getColor(context, resId);
        } catch (Exception e) {
            return 0;
        }
    }
}

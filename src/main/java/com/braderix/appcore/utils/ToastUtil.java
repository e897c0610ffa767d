/*
 * Shows short or long toasts from a string or a string resource. Every path ends in show, which
 * drops the call when the context is null or the text is null or empty, and builds the toast on
 * the application context, not on the calling screen.
 */
package com.braderix.appcore.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts.
 */
public class ToastUtil {

    public static void showToast(Context context, int resId) {
        // The check comes before getString, which needs a non-null context.
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showTextToast(Context context, String text) {
        showToast(context, text);
    }

    public static void showLongToast(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_LONG);
        }
    }

    private static void show(Context context, String text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}

/*
 * Shows short or long toasts for text or a string resource, and does nothing when the context or
 * the text is null.
 */
package com.mivizo.quickui.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short and long toasts from any context; a null context shows nothing.
 */
public class ToastUtil {

    public static void showToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showLongToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String text, int duration) {
        if (context == null || text == null) {
            return;
        }
        // Because the application context is used, the toast does not keep the passed context,
        // such as an activity, referenced.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}

/*
 * Screen size, dp conversion, system bar heights and view enabling. screenHeight starts from the
 * system resources when the class loads and changes only when refreshScreenHeight is called. A
 * null context falls back to Resources.getSystem().
 */
package com.dorbevo.common.utils.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen sizes and dp conversion. refreshScreenHeight(context) refreshes screenHeight from the app's resources.
 */
public class DisplayUtil {

    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static void refreshScreenHeight(Context context) {
        screenHeight = getDisplayMetrics(context).heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5, which
        // becomes 26.
        return (int) (dp * getDisplayMetrics(context).density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        return getDimensionByName(context, "status_bar_height");
    }

    public static int getNavigationHeight(Context context) {
        return getDimensionByName(context, "navigation_bar_height");
    }

    private static int getDimensionByName(Context context, String name) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        // getIdentifier returns 0 when the platform has no such dimension, and 0 px is returned
        // then.
        int resId = resources.getIdentifier(name, "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /**
     * Enables or disables the view and all views inside it; disabled views are dimmed.
     */
    public static void setViewEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        // Children are dimmed as well, so nested alpha multiplies: a child two levels down shows
        // at 0.125.
        view.setAlpha(enabled ? 1.0f : 0.5f);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}

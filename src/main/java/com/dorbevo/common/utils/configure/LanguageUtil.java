package com.dorbevo.common.utils.configure;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * The phone's language.
 */
public class LanguageUtil {

    /**
     * The locale of the app's resources (the phone's default without a context).
     */
    public static Locale getLocale(Context context) {
        if (context == null) {
            return Locale.getDefault();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    public static String getLanguage(Context context) {
        return getLocale(context).getLanguage();
    }
}

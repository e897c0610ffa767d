package com.mivizo.base.utils

import android.content.Context
import android.os.Build
import java.util.Locale

object LanguageUtil {

    /**
     * The locale of the context's resources; the phone's default locale without a context.
     */
    @Suppress("DEPRECATION")
    fun getLocal(context: Context?): Locale {
        val configuration = context?.resources?.configuration ?: return Locale.getDefault()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0] else configuration.locale
    }

    /**
     * The language key of the context's locale, e.g. "en".
     */
    fun getLanguageKeyByLocale(context: Context): String = getLocal(context).language
}

package com.braderix.yrapputil.widget.hybrid.helper

import android.net.Uri

object HybridHelper {

    /**
     * The value of query parameter name in url (for example "mivizo://update_title?title=Help"),
     * or null.
     */
    fun getUrlParameter(url: String?, name: String): String? {
        if (url.isNullOrEmpty()) return null
        return try {
            Uri.parse(url).getQueryParameter(name)
        } catch (e: Exception) {
            null
        }
    }
}

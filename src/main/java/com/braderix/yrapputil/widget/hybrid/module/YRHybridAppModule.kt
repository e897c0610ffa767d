package com.braderix.yrapputil.widget.hybrid.module

import android.net.Uri

class YRHybridAppModule(val callback: YRHybridAppModuleCallback?) {

    companion object

    interface YRHybridAppModuleCallback {
        fun onAction(action: String?, url: String?)
    }

    fun handleUrl(url: String?): Boolean {
        try {
            val uri = Uri.parse(url)
            // Only nooieapp and mivizo urls are claimed, and true is returned even with no
            // callback.
            if (uri != null && (uri.scheme == "nooieapp" || uri.scheme == "mivizo")) {
                if (null != callback) {
                    // The uri authority is passed as the action name.
                    callback?.onAction(uri.authority, url)
                }
                return true
            }
        } catch (e: Exception) {
            // An unparseable url is treated as not handled
        }
        return false
    }
}

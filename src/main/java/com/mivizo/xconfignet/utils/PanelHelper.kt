/*
 * Builds request maps that ask the middle service to open a panel, then sends them asynchronously.
 * Both public methods build the same key layout: an action, a nested params map holding a type, a
 * panel key, an empty model and a local flag. They differ only in the type and the panel key, and
 * they hand the map to openPanel.
 */
package com.mivizo.xconfignet.utils

import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager

object PanelHelper {

    fun openHelpPanel(listener: YRMiddleServiceListener?) {

        val params = HashMap<String, Any>()
        params["type"] = 3

        val map = mutableMapOf<String, Any>()
        map["action"] = "open_panel"
        map["params"] = params
        map["panel_key"] = "app_help_center"
        map["model"] = ""
        map["local_panel"] = true

        openPanel(map, listener)
    }

    fun openFaqPanel(listener: YRMiddleServiceListener?) {

        val params = HashMap<String, Any>()
        params["type"] = 5

        val map = mutableMapOf<String, Any>()
        map["action"] = "open_panel"
        map["params"] = params
        map["panel_key"] = "app_home"
        map["model"] = ""
        map["local_panel"] = true

        openPanel(map, listener)
    }

    private fun openPanel(params: MutableMap<String, kotlin.Any>, listener: YRMiddleServiceListener?) {
        // The service reply reaches callers only through this callback, and a null listener means
        // the reply is ignored.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmainapp/main_operation",
            params
        ) {
            listener?.onCall(it)
        }
    }
}

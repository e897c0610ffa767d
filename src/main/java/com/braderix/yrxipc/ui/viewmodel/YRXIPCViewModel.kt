package com.braderix.yrxipc.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.mivizo.base.middleservice.YRMiddleServiceManager

/**
 * The learn-more pages' requests on the bus. Each answers a map whose result_code is 100 when the
 * request succeeded and -1 otherwise.
 */
class YRXIPCViewModel : ViewModel() {

    fun openPanel(panelKey: String, model: String, params: Map<String, Any?>, callback: (Map<String, Any?>) -> Unit) {
        val data = mutableMapOf<String, Any?>()
        data["action"] = "open_panel"
        data["panel_key"] = panelKey
        data["model"] = model
        data["params"] = params
        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/main_operation", data) { response ->
            callback(result(response?.code == 1000))
        }
    }

    fun deleteDevice(deviceId: String, callback: (Map<String, Any?>) -> Unit) {
        YRMiddleServiceManager.requestAsync("yrcx://yripc/delete", mapOf("deviceId" to deviceId)) { response ->
            callback(result(response?.code == 1000))
        }
    }

    /** The cloud ends the device's pack when the device is deleted. */
    fun unsubscribeDevice(deviceId: String, callback: (Map<String, Any?>) -> Unit) {
        deleteDevice(deviceId, callback)
    }

    private fun result(ok: Boolean): Map<String, Any?> = mapOf("result_code" to if (ok) 100 else -1)
}

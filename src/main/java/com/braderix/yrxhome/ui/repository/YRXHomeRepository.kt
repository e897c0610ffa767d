package com.braderix.yrxhome.ui.repository

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.logger.xlog.XLogHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object YRXHomeRepository : BaseRepository() {

    private val TAG = YRXHomeRepository::class.java.simpleName

    /**
     * Opens a React Native panel through the app module (yrcx://yrmainapp/main_operation) and
     * emits its reply once: code, data (the panel's response) and msg.
     */
    fun openPanelView(dsl: Map<String, Any>): Flow<Map<String, Any?>> = flow {
        val response = suspendCoroutine<YRMiddleServiceResponse<*>?> { continuation ->
            YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/main_operation", dsl) {
                continuation.resume(it)
            }
        }
        XLogHelper.d(TAG, "-->> openPanelView $dsl response $response")
        emit(mapOf("code" to response?.code, "data" to response?.responsed, "msg" to response?.errorMsg))
    }
}

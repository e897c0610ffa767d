/*
 * Reads the current Wi-Fi SSID off the main thread and reports it to a LiveData. The caller's
 * action string travels with the result through runScopeTask.
 */
package com.mivizo.xconfignet.ui.pair.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.utils.NetUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.runScopeTask
import com.mivizo.yruibusiness.base.RequestViewModel
import com.dylanc.longan.application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class CfgnwViewModel : RequestViewModel() {
    fun querySsid(action: String, loadingState: MutableLiveData<ScopeTaskResult<Map<String, String>>>) {
        runScopeTask(viewModelScope, loadingState, {
            // SSID is read on the IO dispatcher; any failure yields null
            flow<String?> {
                emit(NetUtil.getSSIDAuto(application))
            }.flowOn(Dispatchers.IO).catch {
                emit(null)
            }
        }, { ssid ->
            ScopeTaskResult<Map<String, String>>().apply {
                // The state is "SUCCESS" even when no SSID could be read.
                this.state = "SUCCESS"
                // A null SSID becomes "", and the action is echoed back so observers can match the
                // result to its request.
                this.data = mapOf(CFGNW_VM_KEY_QUERY_SSID_ACTION to action, CFGNW_VM_KEY_QUERY_RESULT_SSID to (ssid ?: ""))
            }
        })
    }
}

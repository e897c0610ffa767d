/*
 * Handles the pairing screen's requests and reports each one through LiveData holding a
 * ScopeTaskResult, whose string state is "START", "SUCCESS" or "ERROR". Register-code creation
 * sets these states by hand around a repository callback. Feedback products and the SSID lookup go
 * through runScopeTask on viewModelScope, which is given a request and a transfer that turns the
 * response into a result. Callers pass in their own LiveData for the register code and the SSID,
 * while the feedback product list goes to a shared field.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.utils.NetUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.runScopeTask
import com.mivizo.xconfignet.repository.IotPairRepository
import com.mivizo.xconfignet.webapi.FeedbackProductResult
import com.mivizo.yruibusiness.base.RequestViewModel
import com.dylanc.longan.application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class IotCfgnwViewModel : RequestViewModel() {

    /**
     * Starts with an empty ScopeTaskResult, so observers have a non-null value before
     * loadFeedbackProduct runs.
     */
    val feedbackProductLoadingState: MutableLiveData<ScopeTaskResult<List<FeedbackProductResult>>> =
        MutableLiveData(ScopeTaskResult())

    fun createDeviceRegisterCode(
        lifecycleOwner: LifecycleOwner,
        loadingState: MutableLiveData<ScopeTaskResult<String>>,
    ) {
        // START is set before the repository is called, and only the repository callback replaces
        // it with SUCCESS and the code.
        loadingState.value = ScopeTaskResult<String>().apply {
            state = "START"
        }

        IotPairRepository.createDeviceRegisterCode(lifecycleOwner) {
            loadingState.value = ScopeTaskResult<String>().apply {
                state = "SUCCESS"
                data = it
            }
        }
    }

    fun loadFeedbackProduct() {
        viewModelScope.runScopeTask(
            loadingState = feedbackProductLoadingState,
            request = { IotPairRepository.loadFeedbackProduct() },
            transfer = { data ->
                ScopeTaskResult<List<FeedbackProductResult>>().apply {
                    // Only a response code of 1000 counts as success. A null response or any other
                    // code gives ERROR, and data is still copied, so it is null when the response
                    // is null.
                    state = if (data?.code == 1000) {
                        "SUCCESS"
                    } else {
                        "ERROR"
                    }
                    this.data = data?.data
                }
            }
        )
    }

    fun querySsid(
        action: String,
        loadingState: MutableLiveData<ScopeTaskResult<Map<String, String>>>,
    ) {
        viewModelScope.runScopeTask(
            loadingState = loadingState,
            request = {
                flow<String?> {
                    // flowOn moves the SSID lookup to the IO dispatcher, and catch sits after it,
                    // so a failed lookup still reaches transfer as null.
                    emit(NetUtil.getSSIDAuto(application))
                }.flowOn(Dispatchers.IO).catch {
                    // A failed lookup is reported as an empty SSID
                    emit(null)
                }
            },
            transfer = { data ->
                ScopeTaskResult<Map<String, String>>().apply {
                    state = "SUCCESS"
                    // Pairs the SSID with the caller's action so observers can tell which request
                    // answered. For example, action "scan" with no SSID gives the action key
                    // mapped to "scan" and the SSID key mapped to "".
                    this.data = mutableMapOf<String, String>().apply {
                        this[CFGNW_VM_KEY_QUERY_SSID_ACTION] = action
                        this[CFGNW_VM_KEY_QUERY_RESULT_SSID] = data ?: ""
                    }
                }
            }
        )
    }
}

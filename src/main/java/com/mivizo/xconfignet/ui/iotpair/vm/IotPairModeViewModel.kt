/*
 * Adds device-model tag loading to the pairing view model and publishes the tags in its own
 * productModelState.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.runScopeTask
import com.mivizo.xconfignet.repository.IotPairRepository

class IotPairModeViewModel : IotCfgnwViewModel() {

    /**
     * Starts with no value, unlike the parent's feedback state, so observers get nothing until a
     * load.
     */
    var productModelState: MutableLiveData<ScopeTaskResult<Map<String, Any>>> = MutableLiveData()

    fun loadDeviceModelTags(modelId: String) {
        viewModelScope.runScopeTask(
            loadingState = productModelState,
            request = { IotPairRepository.loadDeviceModelTags(modelId, "") },
            transfer = { data ->
                ScopeTaskResult<Map<String, Any>>().apply {
                    // The state is SUCCESS whatever the repository returns. The model ID is passed
                    // with an empty second argument.
                    state = "SUCCESS"
                    this.data = data
                }
            }
        )

    }

}

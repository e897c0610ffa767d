/*
 * Wraps the device-naming repository calls for the save-name screen. The flow-based calls run
 * upstream on Dispatchers.IO, report progress to loadingFlow, route errors to exceptionFlow, and
 * are exposed as LiveData that collects while observed.
 */
package com.mivizo.xconfignet.ui.pair.fragment.savename

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.runScopeTask
import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.xconfignet.repository.PairRepository
import com.mivizo.yruibusiness.base.RequestViewModel
import com.mivizo.yruibusiness.base.catchException
import com.mivizo.yruibusiness.base.withLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class SaveNameViewModel : RequestViewModel() {

    /**
     * Must be assigned before saveName, or the lateinit access throws.
     */
    lateinit var deviceId: String
    var name = MutableLiveData<String>()

    fun saveName(name: String): LiveData<YRApiResponse<Any>> {
        return PairRepository.updateDeviceName(deviceId, name)
            .flowOn(Dispatchers.IO)
            .withLoading(loadingFlow)
            .catchException(exceptionFlow)
            .asLiveData()
    }

    /**
     * The mapper marks the result "SUCCESS" and treats a null repository value as false; the
     * task's progress goes to the caller-supplied renameLoadingState.
     */
    fun startRenameTyDevice(uuid: String, name: String, renameLoadingState: MutableLiveData<ScopeTaskResult<Boolean>>) {
        viewModelScope.runScopeTask(renameLoadingState, {
                PairRepository.updateTyDeviceName(uuid, name)
            }, { data ->
            val newData = ScopeTaskResult<Boolean>()
            newData.state = "SUCCESS"
            newData.data = data ?: false
            newData
        })
    }

    /**
     * Emits the colon-separated list of completed steps that SaveNameFragment checks for
     * "upload_name" and "connect".
     */
    fun startUploadNameAndConnection(uuid: String, name: String): LiveData<String> {
        return PairRepository.uploadNameAndConnection(uuid, name)
            .flowOn(Dispatchers.IO)
            .withLoading(loadingFlow)
            .catchException(exceptionFlow)
            .asLiveData()
    }
}

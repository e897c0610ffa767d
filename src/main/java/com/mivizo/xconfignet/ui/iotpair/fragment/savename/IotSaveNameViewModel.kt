/*
 * Exposes a single call that uploads a device name and its connection step as a LiveData of the
 * result string.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.savename

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.mivizo.xconfignet.repository.IotPairRepository
import com.mivizo.yruibusiness.base.RequestViewModel
import com.mivizo.yruibusiness.base.catchException
import com.mivizo.yruibusiness.base.withLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class IotSaveNameViewModel : RequestViewModel() {
    /**
     * The repository flow runs on IO and updates loadingFlow. Failures go to exceptionFlow rather
     * than the returned LiveData.
     */
    fun startUploadNameAndConnection(uuid: String, name: String): LiveData<String> =
        IotPairRepository.uploadNameAndConnection(uuid, name)
            .flowOn(Dispatchers.IO)
            .withLoading(loadingFlow)
            .catchException(exceptionFlow)
            .asLiveData()
}

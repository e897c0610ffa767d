/*
 * Saves a device's name in one of two ways. One path runs the repository's upload flow and exposes
 * its value as LiveData, with loading and errors reported through the flows that RequestViewModel
 * provides. The other path sends a middle-service request to the update_device_name route and
 * reduces the reply to one of two status strings passed to a callback.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.savename

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.repository.IotPairRepository
import com.mivizo.yruibusiness.base.RequestViewModel
import com.mivizo.yruibusiness.base.catchException
import com.mivizo.yruibusiness.base.withLoading

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class IotSmartSaveNameViewModel : RequestViewModel() {

    /**
     * The upload runs on Dispatchers.IO, and its loading state and any exception go to loadingFlow
     * and exceptionFlow. Nothing is collected until the returned LiveData has an active observer.
     */
    fun startUploadNameAndConnection(uuid: String, name: String): LiveData<String> {
        return IotPairRepository.uploadName(uuid, name).flowOn(Dispatchers.IO).withLoading(loadingFlow).catchException(exceptionFlow).asLiveData()
    }

    fun updateTuyaDeviceName(uuid: String, name: String, callback: (String) -> Unit) {
        val params = mutableMapOf(
                "uuid" to uuid,
                "name" to name,
        )
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/update_device_name", params) { result ->
            var state = false
            if(result != null && result.code == YRMiddleServiceResponse.CODE_OK) {
                // On success the payload must be a String holding a JSON object, or this cast
                // throws.
                val data = result.responsed as String
                XLogHelper.debug(
                    javaClass.name,
                    "-->> debug updateTuyaDeviceName code = " + result.code + " data = " + data,
                )
                val dataMap = JsonConvertUtil.convertData<Map<String, Any>>(data, object : TypeToken<Map<String, Any>>() {})
                // The reply's "state" field decides the outcome, so a CODE_OK reply can still
                // report a failure.
                state = DataFormatUtil.parseParamAsBoolean(dataMap, "state")
            }
            callback.invoke(if(state) "upload_name" else "upload_name_fail")
        }
    }
}

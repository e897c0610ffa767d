package com.mivizo.xconfignet.repository

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import androidx.lifecycle.LifecycleOwner
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.lib.yriotcore.IotCoreManager
import com.mivizo.lib.yriotcore.webapi.DeviceTagBody
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.bean.TASK_CODE_SUCCESS
import com.mivizo.xconfignet.webapi.DeviceApiHelper
import com.mivizo.xconfignet.webapi.FeedbackProductResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Pairing of the own IoT devices: register code and device tags from the IoT core service and its
 * web API, naming of the new device, feedback products.
 */
object IotPairRepository {

    /**
     * Seconds the app waits for a paired device to come online.
     */
    var SCANNING_TIME_LIMIT = 180

    /**
     * Seconds the app scans for the device over BLE.
     */
    var BLE_SCANNING_TIME_LIMIT = 60

    /**
     * Asks yriotcore for a register code; block gets the code, or "" when none was given.
     */
    fun createDeviceRegisterCode(lifecycleOwner: LifecycleOwner, block: (String) -> Unit) {
        YRMiddleServiceManager.listening("yrcx://yriotcore/create_register_code", lifecycleOwner, emptyMap()) {
            XLogHelper.log(javaClass.name, "-->> createDeviceRegisterCode $it")
            val result = if (it?.code == YRMiddleServiceResponse.CODE_OK) {
                JsonConvertUtil.convertData<Map<String, Any?>>(it.responsed?.toString().orEmpty())
            } else null
            block.invoke(DataFormatUtil.parseParamAsString(result, "register_code"))
        }
    }

    fun loadDeviceModelTags(modelId: String, filter: String): Flow<Map<String, Any>> {
        return IotCoreManager.getIotCoreApi()!!.getModelTags(modelId, filter).map { it.data ?: emptyMap() }
    }

    fun loadFeedbackProduct(): Flow<YRApiResponse<List<FeedbackProductResult>>?> {
        return DeviceApiHelper.getDeviceApi().getFeedbackProducts()
    }

    /**
     * Gives the new device its name (tag "name" on the IoT core service): the step "upload_name"
     * when it is saved, else "upload_name_fail".
     */
    fun uploadName(uuid: String, name: String): Flow<String> {
        return flow {
            val response = IotCoreManager.getIotCoreApi()!!
                .updateDeviceTag(DeviceTagBody(uuid, mapOf("name" to name)))
                .first()
            emit(if (response.code == 2000) "upload_name" else "upload_name_fail")
        }.catch {
            emit("upload_name_fail")
        }
    }

    /**
     * Names the device, then has the camera service check its P2P connection; the steps that
     * succeeded ("upload_name", "connect") joined by ':'.
     */
    fun uploadNameAndConnection(uuid: String, name: String): Flow<String> {
        return flow {
            val named = uploadName(uuid, name).first()
            val connection = PairRepository.checkP2PConnection(uuid)
            emit(listOfNotNull(named.takeIf { it == "upload_name" }, "connect".takeIf { connection?.code == TASK_CODE_SUCCESS }).joinToString(":"))
        }
    }
}

/*
 * Wraps IoT cloud API flows and MQTT commands in callback-style helpers that run in the caller's
 * lifecycle scope, so work stops when that owner is destroyed. Most API calls turn request errors
 * into a null item and report a fallback result instead of throwing. The stored MQTT endpoint in
 * IotCoreConfigureManager is shared state: refreshMqttEndPoint writes it as JSON and
 * getEndPointConfigure reads it back. getEndPointConfigure therefore returns null until a refresh
 * has succeeded for the matching uid.
 */
package com.mivizo.lib.yriotcore.processor

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.lib.yriotcore.IotCoreManager
import com.mivizo.lib.yriotcore.base.IotCoreConfigureManager
import com.mivizo.lib.yriotcore.bean.IotMqttCmdModel
import com.mivizo.lib.yriotcore.bean.MqttEndPointConfigure
import com.mivizo.lib.yriotcore.bean.UserMqttEndPoint
import com.mivizo.lib.yriotcore.mqtt.IotMqttManager
import com.mivizo.lib.yriotcore.util.IotCoreHelper
import com.mivizo.lib.yriotcore.webapi.ForceUpdateDeviceBody
import com.mivizo.lib.yriotcore.webapi.MqttEndPoint
import com.mivizo.logger.xlog.XLogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object IotCoreProcessor {

    fun createDeviceRegisterCode(lifecycleOwner: LifecycleOwner, callback: (String) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            val result = mutableMapOf<String, String>()
            // up to three attempts until a register code is returned
            for (i in 1..3) {
                // getIotCoreApi()!! throws if no API is available; catch turns a request error
                // into null, so first() yields null and the loop moves on to the next attempt.
                val resp = IotCoreManager.getIotCoreApi()!!.requestRegisterCode()
                    .flowOn(Dispatchers.IO)
                    .catch {
                        emit(null)
                    }.first()
                // A success code with a null or empty register code still counts as a failed
                // attempt, so the loop continues.
                if (resp?.code == 2000) {
                    val registerCode = resp.data?.registerCode
                    if (!registerCode.isNullOrEmpty()) {
                        result["register_code"] = registerCode
                        break
                    }
                }
            }
            // Runs after the loop even when every attempt failed, in which case the map, and so
            // the JSON, carries no register_code entry.
            callback.invoke(JsonConvertUtil.convertToJson(result))
        }
    }

    /**
     * When forceUpdate is false, block runs at once on the calling thread; otherwise it runs
     * later, after the delay and the request.
     */
    fun forceUpdateDevices(lifecycleOwner: LifecycleOwner,
                                   forceUpdate: Boolean,
                                   delayTime: Long,
                                   deviceId: String,
                                   fixKeyTsl: Boolean,
                                   fixFakeOnline: Boolean,
                                   block: (Map<String, Any?>) -> Unit) {
        if (forceUpdate) {
            lifecycleOwner.lifecycleScope.launch {
                var syncDelayTime = delayTime
                // The wait is at least 1 ms, for example a delayTime of 0 or -5 becomes a 1 ms
                // wait.
                if (syncDelayTime <= 0) {
                    syncDelayTime = 1
                }
                delay(syncDelayTime)
                IotCoreManager.getIotCoreApi()!!.updateDevices(ForceUpdateDeviceBody(deviceId, fixKeyTsl, fixFakeOnline))
                    .flowOn(Dispatchers.IO)
                    .catch {
                        // A failed request still emits one null item, so block is called and the
                        // caller is not left waiting.
                        emit(null)
                    }
                    .collect {
                        XLogHelper.d(
                            javaClass.name,
                            "-->> debug forceUpdateDevices resonse $it",
                        )
                        // The response is only logged; block gets an empty map for each item the
                        // flow emits.
                        block.invoke(emptyMap())
                    }
            }
        } else {
            block.invoke(emptyMap())
        }
    }

    /**
     * Reads force_update, delay_time and device_id from params and always asks for fixKeyTsl but
     * not fixFakeOnline.
     */
    fun queryDevice(lifecycleOwner: LifecycleOwner, params: Map<String, Any>, block: (Map<String, Any?>) -> Unit) {
        val forceUpdate = DataFormatUtil.parseParamAsBoolean(params, "force_update")
        val delayTime = DataFormatUtil.parseParamAsLong(params, "delay_time")
        val deviceId = DataFormatUtil.parseParamAsString(params, "device_id")
        forceUpdateDevices(
            lifecycleOwner,
            forceUpdate,
            delayTime,
            deviceId,
            true,
            false
        ) { result ->
            block.invoke(result)
        }
    }

    /**
     * Returns null unless the stored endpoint's uid equals the given uid and its URL parses. A
     * stored keep_alive of 0 stays 0; 200 is used only when keep_alive is null.
     */
    fun getEndPointConfigure(uid: String): MqttEndPointConfigure? {
        val mqttEndPoint =
            JsonConvertUtil.convertData(IotCoreConfigureManager.mqttEndPoint, UserMqttEndPoint::class.java)
        if (mqttEndPoint?.uid.isNullOrEmpty() || mqttEndPoint?.uid != uid) {
            return null
        }
        if (mqttEndPoint?.mqtt_endpoint.isNullOrEmpty()) {
            return null
        }

        val mqttUrl = mqttEndPoint?.mqtt_endpoint?.let { IotCoreHelper.parseMqttEndPointUrl(it) } ?: return null
        return MqttEndPointConfigure().apply {
            this.host = mqttUrl.host ?: ""
            this.port = mqttUrl.port
            // TLS is decided from the raw endpoint URL rather than from the parsed host and port.
            this.tlsConnection = IotCoreHelper.isTlsUrl(mqttEndPoint?.mqtt_endpoint ?: "")
            this.timeout = 60
            this.keepAlive = mqttEndPoint?.keep_alive?.toInt() ?: 200
            this.username = mqttEndPoint?.username ?: ""
            this.password = mqttEndPoint?.password ?: ""
            this.clientId = mqttEndPoint?.client_id ?: ""
        }
    }

    /**
     * 刷新服务端缓存下发的 mqtt 终端信息
     */
    suspend fun refreshMqttEndPoint(): Boolean {
        // The API is called inside the flow builder, so a null API or an error thrown while
        // building the request is also caught and gives null.
        val resp = flow<ApiResponse<MqttEndPoint?>?> {
            emitAll(IotCoreManager.getIotCoreApi()!!.getMqttEndpoint())
        }.transform {
            emit(it)
        }.catch {
            emit(null)
        }.first()
        val data = resp?.data
        if (resp?.code == 2000 && data != null) {
            // 保存到本地
            val mqttEndPoint = UserMqttEndPoint().apply {
                // This uid is what getEndPointConfigure later compares against its argument;
                // missing fields are stored as 0 or empty strings.
                this.uid = IotCoreConfigureManager.getSdkInfo()
                this.keep_alive = data.keepAlive ?: 0L
                this.mqtt_endpoint = data.mqttEndpoint ?: ""
                this.retry_delay = data.retryDelay ?: ""
                this.username = data.username ?: ""
                this.password = data.password ?: ""
                this.client_id = data.clientId ?: ""
            }
            // Overwrites the stored endpoint only on success; on failure the previous value is
            // kept and false is returned.
            IotCoreConfigureManager.mqttEndPoint = JsonConvertUtil.convertToJson(mqttEndPoint) ?: ""
            return true
        }
        return false
    }

    fun launchRefreshMqttEndPoint(lifecycleOwner: LifecycleOwner, block: (Boolean) -> Unit) {
         lifecycleOwner.lifecycleScope.launch {
             // The suspend result is delivered from the lifecycle scope, so block is not called if
             // the owner is destroyed first.
             block.invoke(refreshMqttEndPoint())
         }
    }

    /**
     * Calls back synchronously with the given client_handle and a status of false.
     */
    fun releaseClientHandle(params: Map<String, Any>, callback: (Map<String, Any>) -> Unit) {
        val result = mutableMapOf<String, Any>()
        val clientHandle = DataFormatUtil.parseParamAsString(params, "client_handle")
        val releaseResLevel = DataFormatUtil.parseParamAsString(params, "release_res_level")
        result["client_handle"] = clientHandle
        result["status"] = false
        callback.invoke(result)
    }

    fun sendCmd(lifecycleOwner: LifecycleOwner, params: Map<String, Any>, block: (Any?) -> Unit) {
        val clientHandle = DataFormatUtil.parseParamAsString(params, "client_handle")
        val retry = DataFormatUtil.parseParamAsBoolean(params, "is_retry")
        val modelId = DataFormatUtil.parseParamAsString(params, "model_id")
        val deviceId = DataFormatUtil.parseParamAsString(params, "uuid")
        val cmd = DataFormatUtil.parseParamAsString(params, "cmd")
        val body = DataFormatUtil.parseParamAsString(params, "body")
        // client_handle, model_id, uuid and cmd must all be non-empty, while body may be empty.
        // For example, an empty cmd calls block(null) at once.
        val cmdModel = if (clientHandle.length > 0 && modelId.length > 0 && deviceId.length > 0 && cmd.length > 0) {
            IotMqttCmdModel().apply {
                this.clientHandle = clientHandle
                this.isRetry = retry
                this.modelId = modelId
                this.deviceId = deviceId
                this.cmd = cmd
                this.body = body
            }
        } else null
        if (cmdModel == null) {
            block.invoke(null)
            return
        }
        lifecycleOwner.lifecycleScope.launch {
            // Delivers only the first item of the command flow.
            block.invoke(IotMqttManager.sendCmdFlow(cmdModel).first())
        }
    }
}

package com.mivizo.lib.yriotcore.mqtt

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.lib.yriotcore.bean.IotMqttCmdModel
import com.mivizo.logger.YRLog
import com.google.gson.reflect.TypeToken
import com.braderix.mqtt.bean.PublishModel
import java.util.UUID
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single

object IotMqttManager {

    var topicMap: MutableMap<String, Any> =
        mutableMapOf<String, Any>()
            .apply {

                this["device"] = mapOf(
                    "device_point" to listOf("cmd/resp"),
                    "device_info" to listOf("atr/post"),
                    "device_manager" to listOf("icv1/user")
                )

            }

    /**
     * Yields one value and then closes. The value is true only when the router answers with
     * CODE_OK and a JSON body whose state is 1000. It is false on any other code or if
     * requestAsync throws.
     */
    fun publishFlow(params: Map<String, Any>): Flow<Boolean> = callbackFlow {
        var isPublished = false
        var callback: YRMiddleServiceListener = YRMiddleServiceListener {
            YRLog.log("sendCmdFlow", "publish it=$it")
            // Only code 1000 parses the response state. Any other code sends false and
            // closes the flow.
            if (it.code == YRMiddleServiceResponse.CODE_OK) {
                val responseBody = JsonConvertUtil.convertData(
                    it.responsed.toString(),
                    object : TypeToken<Map<String, Any>>() {}
                )
                YRLog.log("sendCmdFlow", "sendCmdFlow response=$responseBody")
                // Gson reads JSON numbers in an untyped map as Double, so state arrives as 1000.0
                // and is truncated to 1000 before the comparison; 1001.0 gives false.
                val state = DataFormatUtil.parseParamAsDouble(responseBody, "state").toInt()
                isPublished = (state == 1000)
                YRLog.log("YRMQTT", "sendCmdFlow publish result=$isPublished")
                // send resoult and then close
                trySendBlocking(isPublished)
                close()
            } else {
                trySendBlocking(isPublished)
                close()
            }
        }
        try {
            YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/publish", params, callback)
        } catch (e: Exception) {
            // A synchronous failure still emits false, so single() in sendCmdFlow receives exactly
            // one value instead of waiting on a listener.
            trySendBlocking(isPublished)
            close()
        }
        awaitClose {
            callback = YRMiddleServiceListener { }
        }

    }

    /**
     * Emits exactly one map. An empty clientHandle, modelId, deviceId or cmd gives code 0 with a
     * parameter error; otherwise code is 1 when publishing succeeds, and 0 with a timeout error
     * when it does not.
     */
    fun sendCmdFlow(cmdModel: IotMqttCmdModel): Flow<Map<String, Any>> = flow {
        val clientHandle = cmdModel.clientHandle
        // 参数判断
        if (clientHandle.isEmpty() || cmdModel.modelId.isEmpty() || cmdModel.deviceId.isEmpty() || cmdModel.cmd.isEmpty()) {
            emit(
                mapOf(
                    "code" to 0,
                    "clientHandle" to clientHandle,
                    "cmdId" to cmdModel.cmdId,
                    "error" to "Send cmd param error."
                )
            )
            return@flow
        }

        // pub_topic: icv1/dev/[model id]/[device id]/[cmd]
        val publishTopic =
            String.format("icv1/dev/%1\$s/%2\$s/%3\$s", cmdModel.modelId, cmdModel.deviceId, cmdModel.cmd)

        PublishModel().apply {
            topic = publishTopic
            message = cmdModel.body
            qos = 1
            retain = false
        }

        // The final result carries this id, so a blank cmdId is replaced by a random UUID, whereas
        // the parameter-error map echoes cmdModel.cmdId unchanged.
        val cmdId = if (cmdModel.cmdId.isNotEmpty()) cmdModel.cmdId else UUID.randomUUID().toString()

        // identifier selects the MQTT client by its handle. With modelId m1, deviceId d9 and cmd
        // set, topic is icv1/dev/m1/d9/set and payload is the command body.
        val params = hashMapOf<String, Any>(
            "identifier" to cmdModel.clientHandle,
            "topic" to publishTopic,
            "payload" to cmdModel.body
        )

        // send
        val isSuccess = publishFlow(params).single()

        // 发布结果
        emit(
            mapOf(
                "code" to if (isSuccess) 1 else 0,
                "clientHandle" to clientHandle,
                "cmdId" to cmdId,
                "error" to if (isSuccess) "" else "Send cmd timeout."
            )
        )
    }

}

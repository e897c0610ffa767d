/*
 * Routes middle-service calls to broker connections held in a process-wide map keyed by
 * identifier. connect builds a ConnectionModel from the parameters, replaces any connection under
 * the same key and starts it. disconnect, publish and the subscribe calls find their connection
 * through getConnection. Each operation returns a Flow, and collectResult turns its first item
 * into the JSON state text for the caller's listener on an IO coroutine. Bad parameters get a
 * parameters error instead.
 */
package com.braderix.mqtt

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.braderix.mqtt.bean.ConnectionModel
import com.braderix.mqtt.bean.PublishModel
import com.braderix.mqtt.bean.Subscription
import com.braderix.mqtt.manager.YRMQTTConnection
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Middle service "yrmqtt": connect/disconnect a broker connection (kept by its identifier),
 * publish, and subscribe/add|remove listeners of a topic. Calls without an identifier use the
 * first connection. Results are JSON text {state: 1000 on success, else 1001; clientHandle}; a
 * message of a subscribed topic reaches its listeners as {topic, data}.
 */
class YRMQTTService : YRMiddleService() {

    companion object {
        /**
         * Kept in the companion, so all instances of the service share one set of connections.
         */
        private val connections = ConcurrentHashMap<String, YRMQTTConnection>()
        /**
         * Results are collected on IO threads, so listeners are called off the main thread.
         */
        private val scope = CoroutineScope(Dispatchers.IO)

        fun getConnection(identifier: String): YRMQTTConnection? {
            // An empty identifier takes whichever entry the map iterates first. ConcurrentHashMap
            // keeps no insertion order, so with several connections this need not be the oldest.
            return if (identifier.isEmpty()) connections.values.firstOrNull() else connections[identifier]
        }
    }

    private val tag = "YRMQTT"

    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass("yrmqtt", YRMQTTService::class.java.name, "mqtt 服务")
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        val checkUtil = YRMiddleServiceUtil
        when {
            checkUtil.checkServiceFunctionNameAssignable("connect", protocol) -> connect(parameters, listener)
            checkUtil.checkServiceFunctionNameAssignable("disconnect", protocol) -> {
                val identifier = DataFormatUtil.parseParamAsString(parameters, "identifier")
                val connection = getConnection(identifier) ?: return invokeError(listener)
                // Removed by its clientHandle before disconnecting, so later lookups miss it while
                // the disconnect is still running.
                connections.remove(connection.clientHandle)
                // The disconnect callback's success flag and handle become the state text: true
                // and "c1" give state 1000 with clientHandle "c1".
                connection.disconnect { success, handle -> listener?.onCall(okResponse(buildResult(success, handle))) }
            }
            checkUtil.checkServiceFunctionNameAssignable("publish", protocol) -> {
                val connection = getConnection(DataFormatUtil.parseParamAsString(parameters, "identifier"))
                val topic = DataFormatUtil.parseParamAsString(parameters, "topic")
                // A publish needs both a connection and a non-empty topic.
                if (connection == null || topic.isEmpty()) return invokeError(listener)
                val publishModel = PublishModel().apply {
                    this.topic = topic
                    message = DataFormatUtil.parseParamAsString(parameters, "payload")
                    // qos is overwritten only when given; otherwise PublishModel's own default
                    // stays.
                    if (parameters?.containsKey("qos") == true) qos = DataFormatUtil.parseParamAsInt(parameters, "qos")
                    retain = DataFormatUtil.parseParamAsBoolean(parameters, "retain")
                }
                collectResult(connection.retryPublish(publishModel), listener)
            }
            else -> listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        val checkUtil = YRMiddleServiceUtil
        val scCallBack = parameters?.get("scCallBack_") as? YRMiddleServiceListener
        // Connection and subscription are read before the function name is checked, so they are
        // built on every listening call.
        val connection = getConnection(DataFormatUtil.parseParamAsString(parameters, "identifier"))
        val subscription = Subscription(DataFormatUtil.parseParamAsString(parameters, "topic"))
        if (parameters?.containsKey("qos") == true) subscription.qos = DataFormatUtil.parseParamAsInt(parameters, "qos")
        when {
            checkUtil.checkServiceAllFunctionNameAssignable("subscribe/add", protocol) -> {
                // Add also needs a lifecycle owner and a listener to attach to the topic; its
                // failures go to scCallBack, not to listener.
                if (connection == null || subscription.topic.isEmpty() || lifeCycle == null || listener == null) {
                    return invokeError(scCallBack)
                }
                collectResult(connection.retrySubscribeAndListen(subscription, lifeCycle, listener), scCallBack)
            }
            checkUtil.checkServiceAllFunctionNameAssignable("subscribe/remove", protocol) -> {
                if (connection == null || subscription.topic.isEmpty() || lifeCycle == null) {
                    // Without scCallBack, remove reports to listener instead.
                    return invokeError(scCallBack ?: listener)
                }
                collectResult(connection.retryUnsubscribe(subscription, lifeCycle), scCallBack ?: listener)
            }
            else -> listener?.onCall(errorNoFunctionResponse())
        }
    }

    private fun connect(parameters: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        val model = ConnectionModel().apply {
            identifier = DataFormatUtil.parseParamAsString(parameters, "identifier")
            clientId = DataFormatUtil.parseParamAsString(parameters, "clientId")
            serverHostName = DataFormatUtil.parseParamAsString(parameters, "host")
            // Port, timeout and keepAlive keep ConnectionModel's defaults of 1883, 30 and 60
            // unless the key is present.
            if (parameters?.containsKey("port") == true) serverPort = DataFormatUtil.parseParamAsInt(parameters, "port")
            tlsConnection = DataFormatUtil.parseParamAsBoolean(parameters, "tlsConnection")
            username = DataFormatUtil.parseParamAsString(parameters, "username")
            password = DataFormatUtil.parseParamAsString(parameters, "password")
            cerPath = DataFormatUtil.parseParamAsString(parameters, "cerPath")
            if (parameters?.containsKey("timeout") == true) timeout = DataFormatUtil.parseParamAsInt(parameters, "timeout")
            if (parameters?.containsKey("keepAlive") == true) keepAlive = DataFormatUtil.parseParamAsInt(parameters, "keepAlive")
        }
        // identifier, clientId and host are required; if any is empty the call ends with a
        // parameters error before an existing connection is touched.
        if (model.identifier.isEmpty() || model.clientId.isEmpty() || model.serverHostName.isEmpty()) {
            return invokeError(listener)
        }
        // A new connect for an identifier replaces its earlier connection.
        connections.remove(model.identifier)?.disconnect()
        val connection = YRMQTTConnection(application, model)
        // Stored before the connect result is known, so the connection can be found even if
        // connecting fails.
        connections[model.identifier] = connection
        collectResult(connection.retryConnect(), listener)
    }

    private fun collectResult(flow: Flow<Map<String, Any?>>, listener: YRMiddleServiceListener?) {
        scope.launch {
            // first suspends for the first emitted result only; later emissions are not collected.
            val result = flow.first()
            YRLog.i(tag, "-->> result $result")
            // The status and clientHandle of the result map become the reply text.
            listener?.onCall(
                okResponse(
                    buildResult(
                        DataFormatUtil.parseParamAsBoolean(result, "status"),
                        DataFormatUtil.parseParamAsString(result, "clientHandle")
                    )
                )
            )
        }
    }

    private fun buildResult(success: Boolean, clientHandle: String): String {
        return JsonConvertUtil.convertToJson(
            mapOf("state" to if (success) 1000 else 1001, "clientHandle" to clientHandle)
        )
    }

    private fun invokeError(listener: YRMiddleServiceListener?) {
        // One message covers each missing-connection or missing-field case.
        listener?.onCall(errorParametersResponse("no mqtt connection or topic"))
    }
}

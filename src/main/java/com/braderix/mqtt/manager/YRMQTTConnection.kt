/*
 * Wraps one Paho MqttAndroidClient for a single broker connection built from a ConnectionModel,
 * and reports each connect, subscribe, unsubscribe, publish or disconnect result as a (success,
 * clientHandle) callback. The *Flow methods turn those callbacks into flows that emit one map
 * holding "status" and then close. The retry* methods call those flows up to three times, 200 ms
 * apart. The subscriptions map records topics sent to the broker, so a later connect or lost
 * connection can subscribe them again. listenManager tracks listeners per topic, so broker traffic
 * happens only for the first listener added and the last one removed.
 */
package com.braderix.mqtt.manager

import android.content.Context
import android.content.res.AssetManager
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import com.braderix.mqtt.bean.ConnectionModel
import com.braderix.mqtt.bean.PublishModel
import com.braderix.mqtt.bean.Subscription
import com.braderix.mqtt.callback.MQTTCallbackHandler
import com.braderix.mqtt.callback.MQTTTraceCallbackHandler
import info.mqtt.android.service.MqttAndroidClient
import info.mqtt.android.service.MqttTraceHandler
import java.io.BufferedInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.Security
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * The context is handed to MqttAndroidClient and the model is copied into fields; nothing is sent
 * to the broker until connectFlow or retryConnect runs.
 */
class YRMQTTConnection(context: Context, connectionModel: ConnectionModel) {
    val tag: String = YRMQTTConnection::class.java.simpleName
    var client: MqttAndroidClient? = null
    var connectOptions: MqttConnectOptions? = null
    /**
     * The connection's identifier, returned as the String argument of every callback and stored
     * under "clientHandle" in most result maps.
     */
    var clientHandle: String = ""
        private set
    var clientId: String = ""
        private set
    var serverHostName: String = ""
        private set
    var serverPort: Int = 0
        private set
    /**
     * Nothing here reassigns this, so each connect turns tracing on through setTraceEnabled.
     */
    var traceEnabled: Boolean = true
        private set
    var tlsConnection: Boolean = false
        private set
    /**
     * Starts at NONE, becomes CONNECTING when a connect begins, CONNECTED on broker success, and
     * DISCONNECTED after a failed connect or a teardown.
     */
    var status: ConnectionStatus = ConnectionStatus.NONE
        private set
    /**
     * Token of the most recent connect; teardown swaps its listener for an empty one, so a connect
     * finishing afterwards no longer runs the listener set in connectClient.
     */
    var lastToken: IMqttToken? = null
    /**
     * Set while retrySubscribeWhenConnectionLost is running, so a second call during that pass
     * returns at once.
     */
    var retrying: Boolean = false
    /**
     * Keyed by topic, so subscribing the same topic again replaces the entry; entries are added
     * before the broker answers and removed only on a confirmed unsubscribe or a teardown.
     */
    val subscriptions = ConcurrentHashMap<String, Subscription>()
    val listenManager = YRMultiplesListen()

    init {
        this.clientHandle = connectionModel.identifier
        this.clientId = connectionModel.clientId
        this.serverHostName = connectionModel.serverHostName
        this.serverPort = connectionModel.serverPort
        this.client = MqttAndroidClient(context, buildServerUri(connectionModel.serverHostName, connectionModel.serverPort,
            connectionModel.tlsConnection), connectionModel.clientId)
        this.tlsConnection = connectionModel.tlsConnection
        // The options, including the certificate lookup, are built even when tlsConnection is
        // false.
        this.connectOptions = buildConnectOptions(connectionModel)
    }

    /**
     * Only connectFlow calls this, so callers always get the outcome as a flow emission.
     */
    private fun connect(callback: ((Boolean, String) -> Unit)? = null) {
        try {
            val mqttCallback = MQTTCallbackHandler(clientHandle)
            val mqttTraceCallback = MQTTTraceCallbackHandler()
            // Status becomes CONNECTED only in onSuccess. A failed connect reported through
            // onFailure sets DISCONNECTED if the client is not connected.
            status = ConnectionStatus.CONNECTING
            connectClient(mqttCallback, mqttTraceCallback, callback)
        } catch (e: Exception) {
            callback?.invoke(false, clientHandle)
        }
    }

    /**
     * Emits exactly one map, {"status", "clientHandle"}, then closes; callers such as retryPublish
     * take it with first().
     */
    fun publishFlow(publishModel: PublishModel): Flow<MutableMap<String, Any?>> {
        return callbackFlow<MutableMap<String, Any?>> {
            // status starts false, so the exception path below emits a failure without further
            // changes.
            val result = linkedMapOf<String, Any?>("status" to false, "clientHandle" to clientHandle)
            var callback: ((Boolean, String) -> Unit)? = { success, _ ->
                result["status"] = success
                trySend(result)
                close()
            }
            try {
                publish(publishModel, callback)
            } catch (e: Exception) {
                // Reached only if publish throws past its own catch; the default failure map is
                // sent so collectors still receive one value.
                trySendBlocking(result)
                close()
            }
            // Keeps the producer open until the callback's close() or the collector's cancellation
            // ends the flow.
            awaitClose { callback = null }
        }
    }

    /**
     * client and connectOptions are nullable vars, so they are copied to locals once; if either is
     * null the caller gets false and no connect is tried.
     */
    private fun connectClient(
        mqttCallback: MqttCallback,
        mqttTraceCallback: MqttTraceHandler?,
        callback: ((Boolean, String) -> Unit)? = null
    ) {
        val targetClient = client
        val targetConnectOptions = connectOptions
        if (targetClient == null || targetConnectOptions == null) {
            callback?.invoke(false, clientHandle)
            return
        }
        try {
            // The message and trace handlers are installed before connect() so that events from
            // the new session reach them.
            targetClient.setCallback(mqttCallback)
            targetClient.setTraceCallback(mqttTraceCallback)
            targetClient.setTraceEnabled(traceEnabled)
            // The returned token is kept so that destroyConnection and disconnect can silence this
            // listener later.
            lastToken = targetClient.connect(targetConnectOptions, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    YRLog.i(tag, "MQTT connect result onSuccess=" + asyncActionToken)
                    // Only this success path sets CONNECTED.
                    status = ConnectionStatus.CONNECTED
                    callback?.invoke(true, clientHandle)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    YRLog.i(tag, "MQTT connect result onFailure=" + asyncActionToken + ",exception=" + exception)
                    // Marks the connection DISCONNECTED, keeping recorded subscriptions and
                    // listeners for a later attempt, before the failure is reported to the caller.
                    if (!isClientConnected()) {
                        status = ConnectionStatus.DISCONNECTED
                    }
                    callback?.invoke(false, clientHandle)
                }
            })
        } catch (e: Exception) {
            callback?.invoke(false, clientHandle)
        }
    }

    /**
     * Empty username or password leaves that option unset; a last-will is set only when both its
     * topic and message are non-empty.
     */
    private fun buildConnectOptions(connectionModel: ConnectionModel): MqttConnectOptions {
        val options = MqttConnectOptions()
        if (connectionModel.username.isNotEmpty()) {
            options.userName = connectionModel.username
        }
        if (connectionModel.password.isNotEmpty()) {
            options.password = connectionModel.password.toCharArray()
        }
        if (connectionModel.lwtTopic.isNotEmpty() && connectionModel.lwtMessage.isNotEmpty()) {
            options.setWill(
                connectionModel.lwtTopic,
                connectionModel.lwtMessage.toByteArray(),
                connectionModel.lwtQos,
                connectionModel.lwtRetain
            )
        }
        // A missing or unreadable certificate leaves the default socket factory in place
        try {
            YRLog.d(tag, "cerpath:${connectionModel.cerPath}")
            val assetManager: AssetManager = application.resources.assets
            // The certificate path is opened from the application's assets, not from the context
            // given to the constructor.
            val caFileInputStream: InputStream = assetManager.open(connectionModel.cerPath)
            // use closes the asset stream even when building the factory throws, and that
            // exception is swallowed by the catch below.
            val socketFactory: SSLSocketFactory = caFileInputStream.use { createSocketFactory(it) }
            options.socketFactory = socketFactory
        } catch (e: java.lang.Exception) {
        }
        // Session, timeout, keep-alive and automatic-reconnect settings come straight from the
        // model, whether or not a certificate was loaded.
        options.isCleanSession = connectionModel.cleanSession
        options.connectionTimeout = connectionModel.timeout
        options.keepAliveInterval = connectionModel.keepAlive
        options.isAutomaticReconnect = connectionModel.automaticReconnect
        return options
    }

    private fun buildServerUri(host: String, port: Int, tls: Boolean): String {
        return if (tls) {
            "ssl://$host:$port"
        } else {
            "tcp://$host:$port"
        }
    }

    /**
     * Tears down only when the client reports itself not connected: it silences the pending
     * connect and the message handlers, marks DISCONNECTED and forgets subscriptions and
     * listeners, then returns true. It returns false if the client is still connected or anything
     * throws.
     */
    private fun destroyConnection(): Boolean {
        try {
            if (!isClientConnected()) {
                // Replacing the connect listener with empty bodies keeps a late connect result
                // from changing status or calling the old callback.
                lastToken?.actionCallback = object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    }
                }
                // An empty MqttCallback drops further message, delivery and connection-lost events
                // for this connection.
                client?.setCallback(object : MqttCallback {
                    override fun connectionLost(cause: Throwable?) {
                    }

                    override fun messageArrived(topic: String?, message: MqttMessage?) {
                    }

                    override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    }
                })
                client?.setTraceCallback(null)
                status = ConnectionStatus.DISCONNECTED
                // Clearing here means later resubscribe passes have nothing to restore after a
                // teardown.
                subscriptions.clear()
                listenManager.resetListen()
                return true
            }
        } catch (exception: Exception) {
        }
        return false
    }

    /**
     * Does nothing when no topics are recorded or a pass is already running. Otherwise it
     * resubscribes every recorded topic one after another through retrySubscribe on the IO
     * dispatcher, discards the results and clears retrying on success or error.
     */
    fun retrySubscribeWhenConnectionLost() {
        if (subscriptions.isEmpty() || retrying) {
            return
        }
        retrying = true
        // A new Main-dispatcher scope is created on each call; the flow's upstream work moves to
        // IO through flowOn.
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                val results = subscriptions.values.map { subscription ->
                    retrySubscribe(subscription).first()
                }
                emit(results)
            }
                .flowOn(Dispatchers.IO)
                .catch { retrying = false }
                .collect { retrying = false }
        }
    }

    /**
     * When the client is not connected, only the local teardown runs and its result is reported.
     * Otherwise the broker disconnect runs first, and the same teardown follows on success or on
     * failure.
     */
    fun disconnect(callback: ((Boolean, String) -> Unit)? = null) {
        if (!isClientConnected()) {
            val result: Boolean = destroyConnection()
            callback?.invoke(result, clientHandle)
            return
        }
        try {
            client?.disconnect(null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    YRLog.i(tag, "MQTT disconnect result onSuccess=" + asyncActionToken)
                    // Same silencing as destroyConnection, applied after the broker confirms the
                    // disconnect.
                    lastToken?.actionCallback = object : IMqttActionListener {
                        override fun onSuccess(asyncActionToken: IMqttToken?) {
                        }

                        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        }
                    }
                    client?.setCallback(object : MqttCallback {
                        override fun connectionLost(cause: Throwable?) {
                        }

                        override fun messageArrived(topic: String?, message: MqttMessage?) {
                        }

                        override fun deliveryComplete(token: IMqttDeliveryToken?) {
                        }
                    })
                    client?.setTraceCallback(null)
                    status = ConnectionStatus.DISCONNECTED
                    subscriptions.clear()
                    listenManager.resetListen()
                    // Success is reported only after state, subscriptions and listeners are
                    // cleared.
                    callback?.invoke(true, clientHandle)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    YRLog.i(
                        tag, "MQTT disconnect result onFailure=" + asyncActionToken + ",exception=" + exception
                    )
                    // destroyConnection succeeds here only if the client now reports not
                    // connected; otherwise false is reported and nothing is cleared.
                    val result: Boolean = destroyConnection()
                    callback?.invoke(result, clientHandle)
                }
            })
        } catch (e: Exception) {
            // A synchronous throw from disconnect() leaves every field unchanged.
            callback?.invoke(false, clientHandle)
        }
    }

    /**
     * Emits a map with only "status", and no "clientHandle". After a successful connect it
     * resubscribes every recorded non-empty topic before emitting.
     */
    fun retryConnect(): Flow<Map<String, Any?>> {
        return flow {
            val result = linkedMapOf<String, Any?>(
                "status" to false
            )
            var attempt = 0
            // Up to three attempts, 200 ms apart
            while (true) {
                // Each pass starts a fresh connectFlow and waits for its single emission.
                val retryResult = connectFlow().first()
                XLogHelper.i(
                    tag, "-->> debug retryConnectFlow connectionResult ${retryResult}"
                )
                val status = DataFormatUtil.parseParamAsBoolean(
                    retryResult, "status"
                )
                result["status"] = status
                if (status) {
                    break
                }
                // Trace with every try failing: after try 1 attempt is 1, then 2, then 3, which
                // breaks the loop, so there are three connects and a 200 ms wait after each, the
                // last included.
                attempt += 1
                delay(200)
                if (attempt >= 3) {
                    break
                }
            }
            // Each resubscribe waits for its retrySubscribe result before the next starts, and
            // those results do not change the emitted status.
            if (DataFormatUtil.parseBoolean(result["status"])) {
                subscriptions.values.filter { subscription ->
                    subscription.topic.isNotEmpty()
                }.forEach { subscription ->
                    retrySubscribe(subscription).first()
                }
            }
            emit(result)
        }
    }

    /**
     * Same three-try loop as retryConnect around publishFlow; the emitted map carries the last
     * attempt's status and the clientHandle.
     */
    fun retryPublish(publishModel: PublishModel): Flow<MutableMap<String, Any?>> {
        return flow {
            val result = linkedMapOf<String, Any?>(
                "status" to false, "clientHandle" to clientHandle
            )
            var attempt = 0
            while (true) {
                val publishResult = publishFlow(publishModel).first()
                result["status"] = DataFormatUtil.parseParamAsBoolean(publishResult, "status")
                if (result["status"] as Boolean) {
                    break
                }
                attempt += 1
                delay(200)
                if (attempt >= 3) {
                    break
                }
            }
            emit(result)
        }
    }

    /**
     * Fails at once when the client is not connected, the client is null or the topic is empty.
     * Otherwise it records the topic and asks the broker, reporting the broker's answer through
     * the callback.
     */
    private fun subscribe(subscription: Subscription, callback: ((Boolean, String) -> Unit)? = null) {
        fun invokeError() {
            callback?.invoke(false, clientHandle)
        }
        if (!isClientConnected()) {
            invokeError()
            return
        }
        if (client == null || subscription.topic.isEmpty()) {
            invokeError()
            return
        }
        try {
            // The topic is recorded before the broker answers and is not removed on failure, so
            // later retryConnect or resubscribe passes try it again.
            subscriptions[subscription.topic] = subscription
            client!!.subscribe(subscription.topic, subscription.qos, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    YRLog.i(
                        tag,
                        "MQTT subscribe ${subscription.topic} result onSuccess=" + asyncActionToken
                    )
                    callback?.invoke(true, clientHandle)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    YRLog.i(
                        tag,
                        "MQTT subscribe ${subscription.topic} result onFailure=" + asyncActionToken + ",exception=" + exception
                    )
                    invokeError()
                }
            })
        } catch (e: java.lang.Exception) {
            invokeError()
        }
    }

    /**
     * Fails at once when the client is not connected or null; published messages are not recorded
     * anywhere, so nothing is resent after a reconnect.
     */
    fun publish(publishModel: PublishModel, callback: ((Boolean, String) -> Unit)? = null) {
        fun invokeError() {
            callback?.invoke(false, clientHandle)
        }
        if (!isClientConnected()) {
            invokeError()
            return
        }
        if (client == null) {
            invokeError()
            return
        }
        try {
            // The message string becomes bytes through Kotlin's toByteArray, which uses UTF-8.
            client!!.publish(
                publishModel.topic,
                publishModel.message.toByteArray(),
                publishModel.qos,
                publishModel.retain,
                null,
                object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        YRLog.i(
                            tag,
                            "MQTT publish topic=" + publishModel.topic + ",body= " + publishModel.message + " result onSuccess=" + asyncActionToken
                        )
                        callback?.invoke(true, clientHandle)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        YRLog.i(
                            tag,
                            "MQTT publish topic=" + publishModel.topic + ",body= " + publishModel.message + " result onFailure=" + asyncActionToken + ",exception=" + exception
                        )
                        invokeError()
                    }
                }
            )
        } catch (e: java.lang.Exception) {
            invokeError()
        }
    }

    /**
     * Emits one map with only "status", taken from connect's callback, then closes.
     */
    fun connectFlow(): Flow<MutableMap<String, Any?>> {
        return callbackFlow<MutableMap<String, Any?>> {
            val result = linkedMapOf<String, Any?>(
                "status" to false
            )
            var callback: ((Boolean, String) -> Unit)? = { success, _ ->
                result["status"] = success
                trySend(result)
                close()
            }
            try {
                connect(callback)
            } catch (e: Exception) {
                trySendBlocking(result)
                close()
            }
            awaitClose { callback = null }
        }
    }

    /**
     * Builds a TLS 1.2 socket factory whose trust store holds one certificate read from the
     * stream, under a fixed alias.
     */
    private fun createSocketFactory(caCrtFileInputStream: InputStream): SSLSocketFactory {
        // Security.addProvider returns -1 and changes nothing when the provider is already
        // installed, so repeated calls do not stack providers.
        Security.addProvider(BouncyCastleProvider())
        val inp = BufferedInputStream(caCrtFileInputStream)
        val cf = CertificateFactory.getInstance("X.509")
        var ca: X509Certificate? = null

        // Certificates are parsed one after another while bytes remain, and each overwrites ca, so
        // only the last one in the stream is trusted.
        while (inp.available() > 0) {
            ca = cf.generateCertificate(inp) as X509Certificate
        }
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with a null stream creates an empty store for the single entry below.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("cert-certificate", ca)

        // 创建一个TrustManager，仅信任在keyStore中的证书
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)

        // 创建一个SSLContext，使用我们的TrustManager
        val sslContext = SSLContext.getInstance("TLSv1.2")
        // Null key managers mean no client certificate is offered; only the trust managers built
        // above are used.
        sslContext.init(null, trustManagerFactory.trustManagers, null)

        // 返回SSLSocketFactory以供MQTT客户端使用
        return sslContext.socketFactory
    }

    /**
     * Logs clientId and username on every call; a null client or an exception from isConnected
     * counts as not connected.
     */
    fun isClientConnected(): Boolean {
        return try {
            YRLog.i(
                tag,
                "clientId=" + client?.clientId + " user=" + connectOptions?.userName
            )
            client?.isConnected ?: false
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * Emits one {"status", "clientHandle"} map for a single subscribe attempt, then closes.
     */
    fun subscribeFlow(subscription: Subscription): Flow<MutableMap<String, Any?>> {
        return callbackFlow<MutableMap<String, Any?>> {
            val result = linkedMapOf<String, Any?>(
                "status" to false, "clientHandle" to clientHandle
            )
            var callback: ((Boolean, String) -> Unit)? = { success, _ ->
                result["status"] = success
                trySend(result)
                close()
            }
            try {
                subscribe(subscription, callback)
            } catch (e: Exception) {
                trySendBlocking(result)
                close()
            }
            awaitClose { callback = null }
        }
    }

    /**
     * Up to three subscribeFlow tries, 200 ms apart, emitting the last result; it does not touch
     * listenManager.
     */
    fun retrySubscribe(subscription: Subscription): Flow<Map<String, Any?>> {
        return flow {
            val result = linkedMapOf<String, Any?>(
                "status" to false, "clientHandle" to clientHandle
            )
            var attempt = 0
            while (true) {
                val subscribeResult = subscribeFlow(subscription).first()
                result["status"] = DataFormatUtil.parseParamAsBoolean(subscribeResult, "status")
                if (result["status"] as Boolean) {
                    break
                }
                attempt += 1
                delay(200)
                if (attempt >= 3) {
                    break
                }
            }
            if (result["status"] as Boolean) {
                YRLog.d(tag, "retrySubscribe successful!!!")
            }
            emit(result)
        }
    }

    /**
     * Fails at once when the client is not connected, the client is null or the topic is empty;
     * the topic leaves subscriptions only after the broker confirms.
     */
    fun unsubscribe(subscription: Subscription, callback: ((Boolean, String) -> Unit)? = null) {
        fun invokeError() {
            callback?.invoke(false, clientHandle)
        }
        if (!isClientConnected()) {
            invokeError()
            return
        }
        if (client == null || subscription.topic.isEmpty()) {
            invokeError()
            return
        }
        try {
            client!!.unsubscribe(subscription.topic, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    // Only a confirmed unsubscribe removes the topic, so a failed one stays
                    // recorded and is resubscribed after a reconnect.
                    if (subscriptions.isNotEmpty() && subscriptions.containsKey(subscription.topic)) {
                        subscriptions.remove(subscription.topic)
                    }
                    YRLog.i(
                        tag,
                        "MQTT unsubscribe ${subscription.topic} result onSuccess=" + asyncActionToken
                    )
                    callback?.invoke(true, clientHandle)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    YRLog.i(
                        tag,
                        "MQTT unsubscribe ${subscription.topic} result onFailure=" + asyncActionToken + ",exception=" + exception
                    )
                    invokeError()
                }
            })
        } catch (e: java.lang.Exception) {
            invokeError()
        }
    }

    /**
     * Emits one {"status", "clientHandle"} map for a single unsubscribe attempt, then closes.
     */
    fun unsubscribeFlow(subscription: Subscription): Flow<Map<String, Any?>> {
        return callbackFlow<MutableMap<String, Any?>> {
            val result = linkedMapOf<String, Any?>(
                "status" to false, "clientHandle" to clientHandle
            )
            var callback: ((Boolean, String) -> Unit)? = { success, _ ->
                result["status"] = success
                trySend(result)
                close()
            }
            try {
                unsubscribe(subscription, callback)
            } catch (e: Exception) {
                trySendBlocking(result)
                close()
            }
            awaitClose { callback = null }
        }
    }

    /**
     * Registers the listener for the topic and subscribes at the broker when needed, retrying the
     * subscribe up to three times. If every try fails, the topic's listener registration is
     * removed.
     */
    fun retrySubscribeAndListen(
        subscription: Subscription, lifeCycle: Any, listener: YRMiddleServiceListener
    ): Flow<MutableMap<String, Any?>> {
        return flow {
            val result = linkedMapOf<String, Any?>(
                "status" to false, "clientHandle" to clientHandle
            )
            var attempt = 0
            while (true) {
                // Only the first listener of a topic subscribes at the broker
                val subscribeResult = if (attempt > 0 || listenManager.firstAddListen(
                        subscription.topic, lifeCycle, listener
                    )
                ) {
                    subscribeFlow(subscription).first()
                } else {
                    // A later listener of an already-added topic counts as success without broker
                    // traffic, and the loop ends on this first pass.
                    mutableMapOf<String, Any?>("status" to true)
                }

                result["status"] = DataFormatUtil.parseParamAsBoolean(subscribeResult, "status")
                if (result["status"] as Boolean) {
                    YRLog.d(tag, "retrySubscribe successful!!!")
                    break
                }
                attempt += 1
                delay(200)
                if (attempt >= 3) {
                    break
                }
            }
            // After three failed subscribes the topic's listener key is dropped, so a later call
            // can again act as the first listener.
            if (!DataFormatUtil.parseBoolean(result["status"])) {
                listenManager.removeListenKey(subscription.topic)
            }
            emit(result)
        }
    }

    /**
     * The broker unsubscribe runs only when lastRemoveListen returns true; otherwise success is
     * reported with no broker call. Failed tries repeat up to three times, 200 ms apart.
     */
    fun retryUnsubscribe(subscription: Subscription, lifeCycle: Any): Flow<MutableMap<String, Any?>> {
        return flow {
            val result = linkedMapOf<String, Any?>(
                "status" to false, "clientHandle" to clientHandle
            )
            var attempt = 0
            while (true) {
                // Only the last listener of a topic unsubscribes at the broker
                val unsubscribeResult = if (listenManager.lastRemoveListen(
                        subscription.topic, lifeCycle
                    )
                ) {
                    unsubscribeFlow(subscription).first()
                } else {
                    mutableMapOf<String, Any?>("status" to true)
                }

                result["status"] = DataFormatUtil.parseParamAsBoolean(unsubscribeResult, "status")
                if (result["status"] as Boolean) {
                    break
                }
                attempt += 1
                delay(200)
                if (attempt >= 3) {
                    break
                }
            }
            // Unlike retrySubscribeAndListen, a failure here leaves listenManager unchanged.
            emit(result)
        }
    }

}

package com.braderix.mqtt

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import io.moquette.broker.Server
import io.moquette.broker.config.IConfig
import java.net.ServerSocket
import java.util.Properties
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** yrmqtt connects to a broker on 127.0.0.1, subscribes a listener, publishes to it and unsubscribes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YRMQTTServiceTest {

    private val broker = Server()
    private var port = 0

    @Before
    fun setUp() {
        port = ServerSocket(0).use { it.localPort }
        broker.startServer(Properties().apply {
            setProperty(IConfig.HOST_PROPERTY_NAME, "127.0.0.1")
            setProperty(IConfig.PORT_PROPERTY_NAME, port.toString())
            setProperty(IConfig.PERSISTENCE_ENABLED_PROPERTY_NAME, "false")
            setProperty(IConfig.ALLOW_ANONYMOUS_PROPERTY_NAME, "true")
            setProperty(IConfig.ENABLE_TELEMETRY_NAME, "false")
        })
        YRMQTTService().registerSelf(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/disconnect", mapOf("identifier" to "iot"))
        broker.stopServer()
    }

    private fun LinkedBlockingQueue<Any?>.nextState(): Int {
        val response = poll(10, TimeUnit.SECONDS)
        return JSONObject(response.toString()).getInt("state")
    }

    @Test
    fun publishReachesSubscribedListener() {
        val results = LinkedBlockingQueue<Any?>()
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmqtt/connect",
            mapOf("identifier" to "iot", "clientId" to "app-client-1", "host" to "127.0.0.1", "port" to port)
        ) { results.add(it.responsed) }
        assertEquals(1000, results.nextState())

        val messages = LinkedBlockingQueue<Map<*, *>>()
        val topic = "icv1/user/u1"
        YRMiddleServiceManager.listening(
            "yrcx://yrmqtt/subscribe/add",
            this,
            mapOf("topic" to topic, "scCallBack_" to YRMiddleServiceListener { results.add(it.responsed) })
        ) { messages.add(it.responsed as Map<*, *>) }
        assertEquals(1000, results.nextState())

        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmqtt/publish",
            mapOf("topic" to topic, "payload" to "{\"type\":\"register_device_update\"}")
        ) { results.add(it.responsed) }
        assertEquals(1000, results.nextState())
        val message = messages.poll(10, TimeUnit.SECONDS)
        assertEquals(topic, message?.get("topic"))
        assertEquals("{\"type\":\"register_device_update\"}", message?.get("data"))

        YRMiddleServiceManager.listening("yrcx://yrmqtt/subscribe/remove", this, mapOf("topic" to topic)) {
            results.add(it.responsed)
        }
        assertEquals(1000, results.nextState())
    }
}

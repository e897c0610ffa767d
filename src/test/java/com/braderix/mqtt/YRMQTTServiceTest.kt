/*
 * Drives the yrmqtt routes through YRMiddleServiceManager in order: connect under identifier iot,
 * add a subscription, publish, then remove the subscription. Each step's result is read from one
 * shared queue, and its JSON must carry state 1000 before the next step starts. The broker address
 * comes from a system property, and tearDown disconnects the same identifier after each test.
 */
package com.braderix.mqtt

import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.zalnorel.osaio.AppTest
import com.zalnorel.osaio.AppStart
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** yrmqtt connects to the start's broker on 127.0.0.1, subscribes a listener, publishes to it and unsubscribes. */
@RunWith(RobolectricTestRunner::class)
class YRMQTTServiceTest : AppTest() {

    private val broker = URI(System.getProperty(AppStart.BROKER_SETTING))

    @After
    fun tearDown() {
        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/disconnect", mapOf("identifier" to "iot"))
    }

    /**
     * Waits up to ten seconds for the next result and parses its text as JSON. On timeout poll
     * gives null, toString turns that into "null", and the JSON parse throws, so the test fails
     * instead of hanging.
     */
    private fun LinkedBlockingQueue<Any?>.nextState(): Int {
        val response = poll(10, TimeUnit.SECONDS)
        return JSONObject(response.toString()).getInt("state")
    }

    @Test
    fun publishReachesSubscribedListener() {
        val results = LinkedBlockingQueue<Any?>()
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmqtt/connect",
            mapOf("identifier" to "iot", "clientId" to "app-client-1", "host" to broker.host, "port" to broker.port)
        ) { results.add(it.responsed) }
        assertEquals(1000, results.nextState())

        val messages = LinkedBlockingQueue<Map<*, *>>()
        val topic = "icv1/user/u1"
        // The trailing listener collects delivered messages. The scCallBack_ listener in the
        // params reports the subscription result into the shared results queue, which the next
        // check reads.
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

/*
 * Signs in, checks the channel state, and listens on the channel keyed by the session token. It
 * then sets a volume attribute on camera cam-ws and sends an atr.get for it. The test passes once
 * a received message's text contains that attribute with value 30 and the send callback has given
 * true.
 */
package com.braderix.websocket

import com.braderix.YRCXSDK
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.cloud.standin.CameraSocketStandIn
import com.zalnorel.osaio.AppTest
import com.zalnorel.osaio.Await
import com.zalnorel.osaio.CameraOwner
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in opens yrwebsocket's device channel; a message sent on it reaches the camera, whose answer comes back to the listeners. */
@RunWith(RobolectricTestRunner::class)
class YRWebSocketServiceTest : AppTest() {

    @Test
    fun signInOpensTheChannelThatCarriesDeviceMessages() {
        CameraOwner.signIn()
        assertEquals("connected", CameraOwner.channelState())
        // The token is the channel's identifier, so the listener and the send both address the
        // channel that sign-in opened.
        val channel = mapOf("identifier" to YRCXSDK.getToken())
        val messages = CopyOnWriteArrayList<Any?>()
        YRMiddleServiceManager.listening("yrcx://yrwebsocket/receivemsg/add", this, channel) { messages += (it.responsed as Map<*, *>)["data"] }
        CameraSocketStandIn.camera("cam-ws").attributes["RingtoneVolum"] = 30

        var sent: Any? = null
        val message = mapOf("method" to "atr.get", "msg_id" to "7", "uuid" to "cam-ws", "data" to listOf("RingtoneVolum"))
        YRMiddleServiceManager.requestAsync("yrcx://yrwebsocket/send", channel + ("data" to message)) { sent = it.responsed }
        assertEquals(true, Await.until { messages.any { it.toString().contains("\"RingtoneVolum\":30") } })
        assertEquals(true, sent)
    }
}

package com.braderix.websocket

import android.app.Application
import android.os.Looper
import android.util.Base64
import com.braderix.websocket.middleservice.YRWebSocketService
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.YRActivityManager
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** yrwebsocket connects to a socket server on 127.0.0.1, sends through it and hands its messages on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YRWebSocketServiceTest {

    /** A one-client WebSocket server: handshake, text frames both ways. */
    private class TinyWsServer {
        val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        val received = LinkedBlockingQueue<String>()
        val headers = LinkedBlockingQueue<String>()
        @Volatile var client: Socket? = null

        init {
            Thread {
                val socket = runCatching { server.accept() }.getOrNull() ?: return@Thread
                val input = DataInputStream(socket.getInputStream())
                val lines = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
                lines.forEach { headers.add(it) }
                val key = lines.first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(':').trim()
                val accept = Base64.encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()),
                    Base64.NO_WRAP
                )
                socket.getOutputStream().write(
                    "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray()
                )
                client = socket
                while (true) {
                    val opcode = runCatching { input.readUnsignedByte() and 0x0f }.getOrNull() ?: break
                    var length = input.readUnsignedByte() and 0x7f
                    if (length == 126) length = input.readUnsignedShort()
                    val mask = ByteArray(4).also { input.readFully(it) }
                    val payload = ByteArray(length).also { input.readFully(it) }
                    payload.indices.forEach { payload[it] = (payload[it].toInt() xor mask[it % 4].toInt()).toByte() }
                    if (opcode == 1) received.add(String(payload)) else if (opcode == 8) break
                }
            }.start()
        }

        fun sendText(text: String) {
            val out: OutputStream = client!!.getOutputStream()
            out.write(byteArrayOf(0x81.toByte(), text.length.toByte()) + text.toByteArray())
        }
    }

    private lateinit var server: TinyWsServer

    @Before
    fun setUp() {
        YRActivityManager.registerLifeCycle(RuntimeEnvironment.getApplication())
        YRWebSocketService().registerSelf(RuntimeEnvironment.getApplication())
        server = TinyWsServer()
    }

    @After
    fun tearDown() {
        YRMiddleServiceManager.requestAsync("yrcx://yrwebsocket/disconnect", mapOf("identifier" to "dev-channel"))
        server.server.close()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun connectSendAndReceive() {
        val states = mutableListOf<Any?>()
        val messages = mutableListOf<Any?>()
        val params = mapOf("identifier" to "dev-channel")
        YRMiddleServiceManager.listening("yrcx://yrwebsocket/connectstate/add", this, params) { states += (it.responsed as Map<*, *>)["state"] }
        YRMiddleServiceManager.listening("yrcx://yrwebsocket/receivemsg/add", this, params) { messages += (it.responsed as Map<*, *>)["data"] }

        var connectResponse: YRMiddleServiceResponse<*>? = null
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebsocket/connect",
            mapOf(
                "identifier" to "dev-channel",
                "url" to "ws://127.0.0.1:${server.server.localPort}/",
                "timeout" to 5,
                "header" to mapOf("api_token" to "token-1", "uid" to "user-1")
            )
        ) { connectResponse = it }
        assertEquals(1000, connectResponse?.code)
        waitFor { states.contains("connected") }
        assertTrue(server.headers.any { it.equals("api_token: token-1", true) })

        val info = YRMiddleServiceManager.request("yrcx://yrwebsocket/queryinfo", params).responsed as Map<*, *>
        assertEquals("connected", info["state"])

        var sent: Any? = null
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebsocket/send",
            params + ("data" to mapOf("method" to "atr.get", "msg_id" to "7"))
        ) { sent = it.responsed }
        assertEquals(true, sent)
        val text = server.received.poll(5, TimeUnit.SECONDS)
        assertTrue(text!!.contains("\"msg_id\":\"7\""))

        server.sendText("{\"msg_id\":\"7\",\"code\":1000}")
        waitFor { messages.isNotEmpty() }
        assertEquals("{\"msg_id\":\"7\",\"code\":1000}", messages[0])
    }
}

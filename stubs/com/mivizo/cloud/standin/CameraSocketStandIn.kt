// Stands in for the cameras behind the app's WebSocket device channel (yrwebsocket): a plain
// WebSocket server on 127.0.0.1 that keeps every device message the app sends ({method, msg_id,
// uuid, data}) and answers a command a reply is set for as a camera would ("response.<cmd>" with
// the same msg_id and uuid). The app reaches it when yrwebsocket connects to the url start() returns.
package com.mivizo.cloud.standin

import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

object CameraSocketStandIn {

    /** Every device message received, as the app sent it. */
    val received: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()

    /** The data a camera answers a command with, per command ("GetLocalVideoTime" ...). */
    val replies = ConcurrentHashMap<String, (Map<String, Any?>) -> Any?>()

    /** The reply a camera names otherwise than the command, per command ("SdpOffer" -> "SdpAnswer"). */
    val replyNames = ConcurrentHashMap<String, String>()

    private var server: ServerSocket? = null
    private val gson = Gson()

    /** Starts once (on a free port); returns the ws url. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val socket = server ?: ServerSocket(0, 8, InetAddress.getLoopbackAddress()).also { server = it; thread(isDaemon = true) { accept(it) } }
        return "ws://127.0.0.1:${socket.localPort}/"
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.close()
        server = null
        received.clear()
        replies.clear()
        replyNames.clear()
    }

    private fun accept(server: ServerSocket) {
        while (!server.isClosed) {
            val client = runCatching { server.accept() }.getOrNull() ?: return
            thread(isDaemon = true) { runCatching { serve(client) } }
        }
    }

    private fun serve(client: Socket) {
        val input = DataInputStream(client.getInputStream())
        val out = client.getOutputStream()
        @Suppress("DEPRECATION")
        val headers = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
        val key = headers.first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(':').trim()
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        while (true) {
            val opcode = input.readUnsignedByte() and 0x0f
            var length = (input.readUnsignedByte() and 0x7f).toLong()
            if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
            val mask = ByteArray(4).also { input.readFully(it) }
            val payload = ByteArray(length.toInt()).also { input.readFully(it) }
            payload.indices.forEach { payload[it] = (payload[it].toInt() xor mask[it % 4].toInt()).toByte() }
            when (opcode) {
                1 -> onMessage(out, String(payload))
                9 -> send(out, 0xA, payload)
                8 -> return client.close()
            }
        }
    }

    private fun onMessage(out: OutputStream, text: String) {
        @Suppress("UNCHECKED_CAST")
        val message = gson.fromJson(text, Map::class.java) as Map<String, Any?>
        received.add(message)
        val cmd = message["method"].toString().substringAfter('.')
        val answer = replies[cmd]?.invoke(message) ?: return
        val reply = mapOf("method" to "response.${replyNames[cmd] ?: cmd}", "msg_id" to message["msg_id"], "uuid" to message["uuid"], "data" to answer)
        send(out, 1, gson.toJson(reply).toByteArray())
    }

    @Synchronized
    private fun send(out: OutputStream, opcode: Int, payload: ByteArray) {
        val frame = ByteArrayOutputStream()
        frame.write(0x80 or opcode)
        if (payload.size < 126) {
            frame.write(payload.size)
        } else {
            frame.write(126)
            frame.write(payload.size shr 8)
            frame.write(payload.size and 0xff)
        }
        frame.write(payload)
        out.write(frame.toByteArray())
        out.flush()
    }
}

// Stands in for the cameras behind the app's WebSocket device channel (yrwebsocket): a plain
// WebSocket server on 127.0.0.1 where each camera the app names (by uuid) keeps its own state and
// answers the app's device messages ({method, msg_id, uuid, data}) from it as a camera would, with
// "response.<name>" carrying the same msg_id and uuid, code 1000 and the camera's data: atr.get reads
// its attributes and atr.set changes them; service.SdpOffer starts a call (answered by SdpAnswer),
// Talk, Switch, Seek and Close change it, GetLocalVideoTime lists the SD-card recordings, and any
// other command (IceCandidate, AlarmOnOff, MovePTZ, Reboot, SyncTime ...) is kept as run. The app
// reaches it through the ws url of the cloud stand-in's account/get-baseurl.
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
import java.util.Collections
import java.util.SortedMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.concurrent.thread

object CameraSocketStandIn {

    /** One camera's state. */
    class Camera {
        /** Its attributes, as atr.get reads and atr.set changes them (a new camera's to start with). */
        val attributes: MutableMap<String, Any?> = Collections.synchronizedMap(linkedMapOf<String, Any?>(
            "OnlineStatus" to 1, "CameraOnOff" to 1, "LightSW" to 0, "WhiteLightSw" to 0, "LedOnOff" to 1,
            "BatteryStatus" to 100, "ChargeStatus" to 0, "RingtoneVolum" to 80, "SdCardInfo" to mapOf("Status" to 0),
            "FirmwareVer" to "1.0.0", "OTAStatus" to 0, "RSSI" to -50
        ))

        /** SD-card recordings: start (epoch seconds) to length (seconds). */
        val recordings: SortedMap<Long, Long> = ConcurrentSkipListMap()

        /** The call (SdpOffer's SessionId and call_id; no session once closed) and what it streams (CallAction, then Switch's Action: 0 live, 1 playback, 2 nothing). */
        @Volatile var session: String? = null
        @Volatile var callId: String = ""
        @Volatile var callAction: Int = -1

        /** Talk: the camera plays the app's voice (EnableSpeaker) and sends its own sound (EnableMic). */
        @Volatile var speaker: Boolean = false
        @Volatile var mic: Boolean = false

        /** Where playback stands (Seek, Switch), epoch seconds. */
        @Volatile var position: Long = 0

        /** The other commands run, each with its last parameters. */
        val commands: MutableMap<String, Any?> = ConcurrentHashMap()

        private fun num(value: Any?): Double = value?.toString()?.toDoubleOrNull() ?: 0.0

        /** The reply's name and data to one message. */
        @Synchronized
        internal fun answer(method: String, data: Any?): Pair<String, Any?> {
            val cmd = method.substringAfter('.')
            @Suppress("UNCHECKED_CAST")
            val args = data as? Map<String, Any?> ?: emptyMap()
            val call = mapOf("SessionId" to session, "call_id" to callId, "Ret" to 0)
            return when (method) {
                "atr.get" -> cmd to (data as? List<*>).orEmpty().associate { it.toString() to attributes[it.toString()] }
                "atr.set" -> cmd to (args["func"]?.let { mapOf(it.toString() to args["param"]) } ?: args).also { attributes.putAll(it) }
                "service.SdpOffer" -> {
                    session = args["SessionId"]?.toString()
                    callId = args["call_id"].toString()
                    callAction = num(args["CallAction"]).toInt()
                    speaker = args["EnableSpeaker"] == true
                    mic = args["EnableMic"] == true
                    "SdpAnswer" to mapOf("SessionId" to session, "call_id" to callId, "WebrtcSdp" to "v=0 answer", "Ret" to 0)
                }
                "service.Talk" -> {
                    speaker = args["EnableSpeaker"] == true
                    mic = args["EnableMic"] == true
                    cmd to call + mapOf("enableSpeakerRet" to 0, "enableMicRet" to 0)
                }
                "service.Switch" -> {
                    callAction = num(args["Action"]).toInt()
                    position = num(args["Timestamp"]).toLong()
                    cmd to call
                }
                "service.Seek" -> {
                    position = num(args["Timestamp"]).toLong()
                    cmd to call
                }
                "service.Close" -> {
                    session = null
                    cmd to call
                }
                "service.GetLocalVideoTime" -> {
                    val start = num(args["Start"]).toLong()
                    val end = start + num(args["Duration"]).toLong()
                    val found = recordings.entries.filter { it.key < end && it.key + it.value > start }
                    val page = found.take(num(args["Limited"]).toInt().takeIf { it > 0 } ?: found.size)
                    "GetLocalVideoTimeResp" to mapOf("Ret" to 0, "ChunkStart" to page.map { it.key },
                        "ChunkLength" to page.map { it.value }, "HasMore" to (page.size < found.size))
                }
                else -> {
                    commands[cmd] = data
                    cmd to mapOf("Ret" to 0)
                }
            }
        }
    }

    /** The cameras by uuid; a camera the app names first gets a new camera's state. */
    val cameras = ConcurrentHashMap<String, Camera>()

    @JvmStatic
    fun camera(uuid: String): Camera = cameras.getOrPut(uuid) { Camera() }

    private var server: ServerSocket? = null
    private val gson = Gson()

    /** Starts once (on a free port); returns the ws url. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val socket = server ?: ServerSocket(0, 8, InetAddress.getLoopbackAddress()).also { server = it; thread(isDaemon = true) { accept(it) } }
        return "ws://127.0.0.1:${socket.localPort}/"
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
        val uuid = message["uuid"]?.toString() ?: return
        val (name, data) = camera(uuid).answer(message["method"].toString(), message["data"])
        val reply = mapOf("method" to "response.$name", "msg_id" to message["msg_id"], "uuid" to uuid, "code" to 1000, "data" to data)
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

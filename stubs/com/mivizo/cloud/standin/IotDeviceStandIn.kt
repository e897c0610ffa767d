// Stands in for one of the maker's own IoT devices being paired (an "iot" model such as the NSP11E plug): it
// carries a QR label (its brand, product id and discriminator), advertises the IoT BLE service with the service data
// that goes with the label, takes the Wi-Fi and register code that the app writes to it over BLE (one F4
// command: 7004, number, length, F4, CRC, then JSON), joins that Wi-Fi's MQTT broker (the system property
// yrcx.mqtt.broker) and registers there with the code, on icv1/dev/<model>/<id>/register, as the IoT core expects.
package com.mivizo.cloud.standin

import com.google.gson.JsonParser
import com.mivizo.lib.yriotcore.util.basecode.Base38Util
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class IotDeviceStandIn(val deviceId: String, val model: String, val brand: String, val productId: Int, val discriminator: Int) {

    private val written = ByteArrayOutputStream()

    /** The Wi-Fi it was given, and its link to the broker once online. */
    var ssid = ""
        private set
    private var mqtt: MqttClient? = null

    /**
     * Its QR label as IotCoreHelper.convertIotQRCodeMessage reads it: brand, ":" and the Base38 text of an 88-bit
     * payload whose fields run from its lowest bit (product id at bit 19, discriminator at bit 45, the rest 0).
     */
    val label: String
        get() {
            val payload = ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(productId.toLong() shl 19 or (discriminator.toLong() shl 45)).array()
            // Base38Util.decode backwards: 3 bytes (2 or 1 at the end), low byte first, give 5 digits (4 or 2), low digit first.
            return brand + ":" + payload.toList().chunked(3).joinToString("") { chunk ->
                var value = chunk.foldIndexed(0) { i, v, b -> v or ((b.toInt() and 0xff) shl 8 * i) }
                String(CharArray(intArrayOf(0, 2, 4, 5)[chunk.size]) { Base38Util.alphabet[value % 38].also { value /= 38 } })
            }
        }

    /**
     * Its BLE advertising data: flags, the IoT service's 128-bit uuid and that service's data, which
     * IotCoreHelper.parseBleServiceData reads back to front: discriminator, brand and product id of its label.
     */
    fun advertising(): ByteArray {
        val uuid = UUID.fromString(SERVICE)
        val le = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()
        val data = byteArrayOf(0, (discriminator shr 8).toByte(), discriminator.toByte()) + brand.toByteArray() +
            byteArrayOf((productId shr 8).toByte(), productId.toByte())
        return byteArrayOf(2, 0x01, 0x06, 17, 0x07) + le + byteArrayOf((17 + data.size).toByte(), 0x21) + le + data.reversedArray()
    }

    /** Bytes the app writes to its command characteristic; a whole F4 command brings it online. */
    @Synchronized
    fun write(bytes: ByteArray) {
        written.write(bytes)
        val frame = written.toByteArray()
        if (frame.size < 7 || frame.size < 7 + (frame[3].toInt() and 0xff)) return
        written.reset()
        if (frame[4] != 0xF4.toByte()) return
        val wifi = JsonParser.parseString(String(frame, 7, frame[3].toInt() and 0xff)).asJsonObject
        ssid = wifi.get("ssid")?.asString.orEmpty()
        val broker = System.getProperty(CloudStandInServer.BROKER_SETTING)
        if (ssid.isEmpty() || broker == null) return
        // Joining the Wi-Fi takes the device a moment, as the app's waiting page expects.
        Thread {
            Thread.sleep(JOIN_MILLIS)
            mqtt = MqttClient(broker, deviceId, MemoryPersistence()).apply {
                connect()
                publish("icv1/dev/$model/$deviceId/register",
                    "{\"register_code\":\"${wifi.get("register_code")?.asString.orEmpty()}\"}".toByteArray(), 1, false)
            }
        }.start()
    }

    companion object {
        const val SERVICE = "3e3d1158-5656-4217-b715-266f37eb5000"
        private const val JOIN_MILLIS = 2000L
    }
}

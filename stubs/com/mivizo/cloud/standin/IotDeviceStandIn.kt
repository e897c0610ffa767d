// Stands in for one of the maker's own IoT devices being paired (an "iot" model such as the NSP11E plug): it
// advertises the IoT BLE service, takes the Wi-Fi and register code that the app writes to it over BLE (one F4
// command: 7004, number, length, F4, CRC, then JSON), joins that Wi-Fi's MQTT broker (the system property
// yrcx.mqtt.broker) and registers there with the code, on icv1/dev/<model>/<id>/register, as the IoT core expects.
package com.mivizo.cloud.standin

import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class IotDeviceStandIn(val deviceId: String, val model: String = "NSP11E") {

    private val written = ByteArrayOutputStream()

    /** The Wi-Fi it was given, and its link to the broker once online. */
    var ssid = ""
        private set
    private var mqtt: MqttClient? = null

    /** Its BLE advertising data: flags and the IoT service's 128-bit uuid. */
    fun advertising(): ByteArray {
        val uuid = UUID.fromString(SERVICE)
        val le = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()
        return byteArrayOf(2, 0x01, 0x06, 17, 0x07) + le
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

// Stand-in for info.mqtt.android.service.MqttTraceHandler of the Paho Android service fork
// (JitPack only): receives the trace lines of an MqttAndroidClient.
package info.mqtt.android.service;

public interface MqttTraceHandler {
    void traceDebug(String message);

    void traceError(String message);

    void traceException(String message, Exception e);
}

// Stand-in for info.mqtt.android.service.MqttAndroidClient of the Paho Android service fork
// (JitPack only). The fork runs the Paho client in an Android service; this stand-in drives the
// real org.eclipse.paho.client.mqttv3 MqttAsyncClient in-process (memory persistence), so the
// listeners and callbacks are called on Paho's threads.
package info.mqtt.android.service;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The Context argument is ignored here, while the library's client uses it to bind its Android
 * service; a failure to build the Paho client comes out as IllegalArgumentException.
 */
public class MqttAndroidClient {

    private final MqttAsyncClient client;
    private MqttTraceHandler traceHandler;
    private boolean traceEnabled;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getClientId() {
        return client.getClientId();
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void setCallback(MqttCallback callback) {
        client.setCallback(callback);
    }

    public void setTraceCallback(MqttTraceHandler traceHandler) {
        this.traceHandler = traceHandler;
    }

    public void setTraceEnabled(boolean traceEnabled) {
        this.traceEnabled = traceEnabled;
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) throws MqttException {
        trace("connect " + client.getServerURI());
        return client.connect(options, userContext, callback);
    }

    public IMqttToken disconnect(Object userContext, IMqttActionListener callback) throws MqttException {
        trace("disconnect");
        return client.disconnect(userContext, callback);
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) throws MqttException {
        trace("subscribe " + topic);
        return client.subscribe(topic, qos, userContext, callback);
    }

    public IMqttToken unsubscribe(String topic, Object userContext, IMqttActionListener callback) throws MqttException {
        trace("unsubscribe " + topic);
        return client.unsubscribe(topic, userContext, callback);
    }

    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained, Object userContext,
                                      IMqttActionListener callback) throws MqttException {
        trace("publish " + topic);
        return client.publish(topic, payload, qos, retained, userContext, callback);
    }

    private void trace(String message) {
        if (traceEnabled && traceHandler != null) {
            traceHandler.traceDebug(message);
        }
    }
}

package com.mivizo.lib.yriotcore;

import android.app.Application;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.business.apisdk.ApiManager;
import com.braderix.mqtt.YRMQTTService;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.IConfig;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The yriotcore service on the bus: register codes and the MQTT endpoint come from the IoT core
 * web API (a small server on 127.0.0.1 here), and the stored endpoint becomes the configure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YRIotCoreTest {

    private HttpServer server;
    private ComponentActivity owner;

    private void answer(String path, String json) {
        server.createContext(path, exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/user/register_code", "{\"code\":2000,\"message\":\"ok\",\"data\":{\"expired\":600,\"registerCode\":\"RC-42\"}}");
        answer("/user/mqtt_endpoint", "{\"code\":2000,\"message\":\"ok\",\"data\":{\"keepAlive\":120,"
                + "\"mqttEndpoint\":\"tcp://localhost:1883\",\"retryDelay\":\"5\",\"username\":\"u1\","
                + "\"password\":\"p1\",\"clientId\":\"c1\"}}");
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ApiManager.INSTANCE.init(url, false);
        Map<String, Object> env = new HashMap<>();
        env.put("baseurl", url);
        env.put("iot_core_baseurl", url);
        Map<String, Object> tokenUid = new HashMap<>();
        tokenUid.put("uid", "user-1");
        env.put("token_uid_paramters", tokenUid);
        ApiManager.INSTANCE.updateEnvMap(env);
        new YRIotCore().registerSelf(app);
        owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private YRMiddleServiceResponse await(AtomicReference<YRMiddleServiceResponse> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", ref.get());
        return ref.get();
    }

    @Test
    public void registerCodeAndMqttEndPointComeFromTheWebApi() throws Exception {
        AtomicReference<YRMiddleServiceResponse> code = new AtomicReference<>();
        YRMiddleServiceManager.listening("yrcx://yriotcore/create_register_code", owner, new HashMap<>(), code::set);
        YRMiddleServiceResponse codeResponse = await(code);
        assertEquals(1000, codeResponse.getCode());
        assertTrue(String.valueOf(codeResponse.getResponsed()), String.valueOf(codeResponse.getResponsed()).contains("RC-42"));

        AtomicReference<YRMiddleServiceResponse> refreshed = new AtomicReference<>();
        YRMiddleServiceManager.listening("yrcx://yriotcore/refresh_mqtt_end_point", owner, new HashMap<>(), refreshed::set);
        assertEquals(true, await(refreshed).getResponsed());

        Map<String, Object> params = new HashMap<>();
        params.put("uid", "user-1");
        String configure = (String) YRMiddleServiceManager.request("yrcx://yriotcore/query_mqtt_end_point_configure", params).getResponsed();
        assertTrue(configure, configure.contains("\"host\":\"localhost\"") && configure.contains("\"port\":1883")
                && configure.contains("\"keepAlive\":120") && configure.contains("\"clientId\":\"c1\""));

        params.put("uid", "someone-else");
        // Another user's uid gets no configure (JSON of null: empty).
        assertEquals("", YRMiddleServiceManager.request("yrcx://yriotcore/query_mqtt_end_point_configure", params).getResponsed());
    }

    @Test
    public void listeningWithoutOwnerIsAParameterError() {
        AtomicReference<YRMiddleServiceResponse> ref = new AtomicReference<>();
        YRMiddleServiceManager.listening("yrcx://yriotcore/create_register_code", null, new HashMap<>(), ref::set);
        assertEquals(1001, ref.get().getCode());
        Map<String, Object> params = new HashMap<>();
        params.put("dev_mode", "dev");
        assertEquals("https://dev-ic.dorbevo.com", YRMiddleServiceManager.request("yrcx://yriotcore/obtain_iot_domain", params).getResponsed());
    }

    @Test
    public void mqttCommandIsPublishedThroughYrmqtt() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Server broker = new Server();
        Properties config = new Properties();
        config.setProperty(IConfig.HOST_PROPERTY_NAME, "127.0.0.1");
        config.setProperty(IConfig.PORT_PROPERTY_NAME, String.valueOf(port));
        config.setProperty(IConfig.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        config.setProperty(IConfig.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        config.setProperty(IConfig.ENABLE_TELEMETRY_NAME, "false");
        broker.startServer(config);
        try {
            new YRMQTTService().registerSelf(RuntimeEnvironment.getApplication());
            Map<String, Object> connect = new HashMap<>();
            connect.put("identifier", "iot-user");
            connect.put("clientId", "app-client-iot");
            connect.put("host", "127.0.0.1");
            connect.put("port", port);
            AtomicReference<YRMiddleServiceResponse> connected = new AtomicReference<>();
            YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/connect", connect, connected::set);
            assertTrue(String.valueOf(await(connected).getResponsed()).contains("1000"));

            // The device side listens on its command topic.
            AtomicReference<YRMiddleServiceResponse> received = new AtomicReference<>();
            Map<String, Object> subscribe = new HashMap<>();
            subscribe.put("identifier", "iot-user");
            subscribe.put("topic", "icv1/dev/m1/d1/set");
            YRMiddleServiceManager.listening("yrcx://yrmqtt/subscribe/add", owner, subscribe, r -> {
                if (String.valueOf(r.getResponsed()).contains("OnOff")) received.set(r);
            });
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            Map<String, Object> cmd = new HashMap<>();
            cmd.put("client_handle", "iot-user");
            cmd.put("model_id", "m1");
            cmd.put("uuid", "d1");
            cmd.put("cmd", "set");
            cmd.put("body", "{\"OnOff\":1}");
            AtomicReference<YRMiddleServiceResponse> sent = new AtomicReference<>();
            YRMiddleServiceManager.listening("yrcx://yriotcore/mqtt_send_cmd", owner, cmd, sent::set);
            String result = String.valueOf(await(sent).getResponsed());
            assertTrue(result, result.contains("\"code\":1") && result.contains("\"clientHandle\":\"iot-user\""));
            assertTrue(String.valueOf(await(received).getResponsed()).contains("icv1/dev/m1/d1/set"));
        } finally {
            YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/disconnect", Collections.singletonMap("identifier", "iot-user"), null);
            broker.stopServer();
        }
    }
}

package com.mivizo.xconfignet;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.braderix.mqtt.YRMQTTService;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.business.apisdk.ApiManager;
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartSaveNameBinding;
import com.mivizo.xconfignet.ui.iotpair.activity.savename.IotSmartSaveNameActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.waitingonline.IotSmartWaitingOnlineActivity;
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel;
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel;
import com.mivizo.yruibusiness.YRUIBussinessManger;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;
import com.zalnorel.osaio.Await;

import io.moquette.broker.Server;
import io.moquette.broker.config.IConfig;

import org.junit.After;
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
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waiting online and naming: the device (this test) reports over MQTT that it registered with the
 * register code, the page shows success and opens the name page, and the name entered there is
 * saved on the IoT core server (a small server on 127.0.0.1 here) as the device's "name" tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IotWifiPairingTest {
    private final Server broker = new Server();
    private HttpServer server;

    @After
    public void tearDown() {
        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/disconnect", java.util.Collections.singletonMap("identifier", "iot"), null);
        broker.stopServer();
        server.stop(0);
    }

    @Test
    public void deviceOnlineOverMqttIsSavedUnderItsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        YRUIBussinessManger.INSTANCE.setLiveFlag(1);
        AtomicReference<String> tag = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/device/tag", exchange -> {
            tag.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"code\":2000,\"message\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ApiManager.INSTANCE.init(url, false);
        Map<String, Object> env = new HashMap<>();
        env.put("baseurl", url);
        env.put("iot_core_baseurl", url);
        env.put("token_uid_paramters", java.util.Collections.singletonMap("uid", "user-1"));
        ApiManager.INSTANCE.updateEnvMap(env);

        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Properties config = new Properties();
        config.setProperty(IConfig.HOST_PROPERTY_NAME, "127.0.0.1");
        config.setProperty(IConfig.PORT_PROPERTY_NAME, String.valueOf(port));
        config.setProperty(IConfig.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        config.setProperty(IConfig.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        config.setProperty(IConfig.ENABLE_TELEMETRY_NAME, "false");
        broker.startServer(config);
        new YRMQTTService().registerSelf(app);
        Map<String, Object> connect = new HashMap<>();
        connect.put("identifier", "iot");
        connect.put("clientId", "app-client-1");
        connect.put("host", "127.0.0.1");
        connect.put("port", port);
        AtomicReference<Object> connected = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/connect", connect, r -> connected.set(r.getResponsed()));
        assertNotNull(Await.until(connected::get));

        // The flow so far: an "iot" device got the Wi-Fi and this register code.
        IotSmartBleViewModel.INSTANCE.init(Robolectric.buildActivity(ComponentActivity.class).setup().get());
        IotSmartCfgSharedViewModel.INSTANCE.getDeviceConfigModel().setProtocol("iot");
        IotSmartCfgSharedViewModel.INSTANCE.setCfgnwRegisterCode("RC-42");
        IotSmartWaitingOnlineActivity waiting = Robolectric.buildActivity(IotSmartWaitingOnlineActivity.class).setup().get();
        // Gives the page time to subscribe to the user topic.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        Map<String, Object> online = new HashMap<>();
        online.put("topic", "icv1/user/user-1");
        online.put("payload", "{\"type\":\"register_device_update\",\"data\":{\"code\":2000,\"device_id\":\"dev-9\"}}");
        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/publish", online, null);
        Intent saveName = Await.until(() -> shadowOf(waiting).peekNextStartedActivity());
        assertEquals(IotSmartSaveNameActivity.class.getName(), saveName.getComponent().getClassName());
        assertEquals("dev-9", IotSmartCfgSharedViewModel.INSTANCE.getCfgnwBindingUuid());

        IotSmartSaveNameActivity naming = Robolectric.buildActivity(IotSmartSaveNameActivity.class, saveName).setup().get();
        CfgnwActivityIotSmartSaveNameBinding binding = naming.getBinding();
        binding.cfgnwFragmentSaveNameEditor.setText("Desk plug");
        binding.cfgnwFragmentSaveNameNextBtn.performClick();
        String saved = Await.until(tag::get);
        assertTrue(saved, saved.contains("dev-9") && saved.contains("Desk plug"));
    }
}

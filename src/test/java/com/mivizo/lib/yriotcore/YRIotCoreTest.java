/*
 * Calls the yriotcore bus service as a signed-in user and checks its answers against
 * CloudStandInServer. async wraps requestAsync and waits for the reply; signIn signs an account in
 * and returns the uid the server holds for it. The first test covers register codes, the MQTT
 * endpoint refresh and configure, and the IoT domain. The others check listening without an owner,
 * and a command sent through mqtt_send_cmd over a connected handle and over a handle with no
 * connection.
 */
package com.mivizo.lib.yriotcore;

import androidx.activity.ComponentActivity;

import com.braderix.mqtt.YRMQTTService;
import com.braderix.mqtt.manager.ConnectionStatus;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.zalnorel.osaio.AppStart;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.SignIn;
import com.zalnorel.osaio.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The yriotcore service on the bus answers from the IoT core (the cloud stand-in): register codes, the
 * user's MQTT endpoint and its configure, the IoT domain; a device command goes out through yrmqtt.
 */
@RunWith(RobolectricTestRunner.class)
public class YRIotCoreTest extends AppTest {

    private static YRMiddleServiceResponse<?> async(String url, Map<String, Object> params) throws InterruptedException {
        AtomicReference<YRMiddleServiceResponse<?>> reply = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync(url, params, reply::set);
        return Await.until(reply::get);
    }

    /** Signs an account in on the sign-in page; returns its uid. */
    private static String signIn(String account) throws InterruptedException {
        SignIn.as(account, "pass-123");
        // The uid is read from the server's account record, so the configure can be checked
        // against it.
        return CloudStandInServer.INSTANCE.getAccounts().get(account).getUid();
    }

    @Test
    public void theFourFunctionsAnswerFromTheStandIn() throws Exception {
        String uid = signIn("core@example.com");
        String code = String.valueOf(async("yrcx://yriotcore/create_register_code", new HashMap<>()).getResponsed());
        // Uses contains rather than equals, so the reply only has to include one of the codes the
        // server issued.
        assertTrue(code, CloudStandInServer.INSTANCE.getRegisterCodes().keySet().stream().anyMatch(code::contains));
        assertEquals(true, async("yrcx://yriotcore/refresh_mqtt_end_point", new HashMap<>()).getResponsed());

        URI broker = new URI(System.getProperty(AppStart.BROKER_SETTING));
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        String configure = (String) YRMiddleServiceManager.request("yrcx://yriotcore/query_mqtt_end_point_configure", params).getResponsed();
        // The configure must name the loopback host, the test broker's port, and a client id of
        // "app-" followed by the uid.
        assertTrue(configure, configure.contains("\"host\":\"127.0.0.1\"") && configure.contains("\"port\":" + broker.getPort())
                && configure.contains("\"clientId\":\"app-" + uid + "\""));
        // Another user's uid gets no configure (JSON of null: empty).
        params.put("uid", "someone-else");
        // Only the signed-in uid gets a configure; for any other uid the reply is an empty string.
        assertEquals("", YRMiddleServiceManager.request("yrcx://yriotcore/query_mqtt_end_point_configure", params).getResponsed());
        params.put("region", "us");
        // The domain is the server's base URL with one trailing slash removed.
        assertEquals(CloudStandInServer.INSTANCE.getBaseUrl().replaceAll("/$", ""),
                YRMiddleServiceManager.request("yrcx://yriotcore/obtain_iot_domain", params).getResponsed());
    }

    @Test
    public void listeningWithoutOwnerIsAParameterError() {
        AtomicReference<YRMiddleServiceResponse<?>> reply = new AtomicReference<>();
        // Without an owner the call is refused at once, so the reply is read without waiting.
        YRMiddleServiceManager.listening("yrcx://yriotcore/create_register_code", null, new HashMap<>(), reply::set);
        assertEquals(1001, reply.get().getCode());
    }

    @Test
    public void mqttCommandReachesTheDeviceTopicOverTheSignedInConnection() throws Exception {
        signIn("cmd@example.com");
        // Waits for the connection under client_handle_iot to exist and be CONNECTED before a
        // command is sent over it.
        assertTrue(Await.until(() -> YRMQTTService.Companion.getConnection("client_handle_iot") != null
                && YRMQTTService.Companion.getConnection("client_handle_iot").getStatus() == ConnectionStatus.CONNECTED));
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The device side listens on its command topic.
        AtomicReference<Object> received = new AtomicReference<>();
        Map<String, Object> subscribe = new HashMap<>();
        // m1, d1 and set match the model_id, uuid and cmd that sendOnOffCommand puts in the
        // command.
        subscribe.put("topic", "icv1/dev/m1/d1/set");
        // Set only while nothing has arrived, as a marker that the subscription took effect;
        // messages then come to the listener passed to listening.
        subscribe.put("scCallBack_", (com.mivizo.base.middleservice.YRMiddleServiceListener) r -> received.compareAndSet(null, "subscribed"));
        YRMiddleServiceManager.listening("yrcx://yrmqtt/subscribe/add", owner, subscribe, r -> received.set(r.getResponsed()));
        assertEquals("subscribed", Await.until(received::get));

        String result = sendOnOffCommand(owner, "client_handle_iot");
        // Code 1 reports a sent command, and the answer names the handle used.
        assertTrue(result, result.contains("\"code\":1") && result.contains("\"clientHandle\":\"client_handle_iot\""));
        // Waits until a message arrives as a Map, then checks that it carries the OnOff body.
        assertTrue(String.valueOf(Await.until(() -> received.get() instanceof Map ? received.get() : null)).contains("OnOff"));
    }

    @Test
    public void commandOverAHandleWithoutConnectionIsAnsweredAsFailed() throws Exception {
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // This test signs no one in, and client_handle_none has no connection, so the answer comes
        // back with code 0.
        String result = sendOnOffCommand(owner, "client_handle_none");
        assertTrue(result, result.contains("\"code\":0") && result.contains("\"clientHandle\":\"client_handle_none\""));
    }

    /** Sends {"OnOff":1} to device d1 of model m1 over the given client handle; returns the answer. */
    private static String sendOnOffCommand(ComponentActivity owner, String clientHandle) throws InterruptedException {
        Map<String, Object> cmd = new HashMap<>();
        cmd.put("client_handle", clientHandle);
        cmd.put("model_id", "m1");
        cmd.put("uuid", "d1");
        cmd.put("cmd", "set");
        cmd.put("body", "{\"OnOff\":1}");
        AtomicReference<YRMiddleServiceResponse<?>> sent = new AtomicReference<>();
        // mqtt_send_cmd is reached through listening with an owner, and its answer comes to the
        // listener.
        YRMiddleServiceManager.listening("yrcx://yriotcore/mqtt_send_cmd", owner, cmd, sent::set);
        return String.valueOf(Await.until(sent::get).getResponsed());
    }
}

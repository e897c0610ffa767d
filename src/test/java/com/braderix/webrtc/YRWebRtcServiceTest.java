package com.braderix.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.business.apisdk.ApiManager;
import com.mivizo.business.apisdk.middleservice.YRBusiness;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The yrwebrtc service through the bus: init_connect fetches the WebRTC session from the cloud
 * stand-in and sets up the peer connection; the player view, a snapshot and a recording then come
 * from that connection, and the recording state reaches the player_listen listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YRWebRtcServiceTest {

    private static final String USER = "webrtc-owner@example.com";

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 100 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return ref.get();
    }

    private static YRMiddleServiceResponse<?> requestAsync(String url, Map<String, Object> params) throws InterruptedException {
        AtomicReference<YRMiddleServiceResponse<?>> result = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync(url, params, result::set);
        return await(result);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        YRActivityManager.INSTANCE.registerLifeCycle(app);
        String baseUrl = CloudStandInServer.start();
        ApiManager.INSTANCE.init(baseUrl, true);
        CloudStandInServer.addAccount(USER, "secret", "1", 0);
        Map<String, Object> session = CloudStandInServer.signIn(USER);
        Map<String, Object> tokenUid = new HashMap<>();
        tokenUid.put("uid", session.get("uid"));
        tokenUid.put("api-token", session.get("api_token"));
        Map<String, Object> env = new HashMap<>();
        env.put("account", USER);
        env.put("token_uid_paramters", tokenUid);
        env.put("baseurl", baseUrl);
        env.put("web_baseurl", baseUrl);
        env.put("appid", "test-app");
        env.put("secret", "test-app-secret");
        ApiManager.INSTANCE.updateEnvMap(env);
        new YRBusiness().registerSelf(app);
        new YRWebRtc().registerSelf(app);
    }

    @After
    public void tearDown() {
        CloudStandInServer.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void connectsAndTakesSnapshotAndRecording() throws Exception {
        Map<String, Object> device = new HashMap<>();
        device.put("modelId", "IPC100");
        device.put("deviceId", "cam-rtc");
        device.put("action", 0);
        YRMiddleServiceResponse<?> connected = requestAsync("yrcx://yrwebrtc/init_connect", device);
        assertEquals(1000, connected.getCode());
        assertEquals(true, connected.getResponsed());

        Object view = YRMiddleServiceManager.request("yrcx://yrwebrtc/create_player_view", device).getResponsed();
        assertTrue(view instanceof View);

        List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
        YRMiddleServiceManager.listening("yrcx://yrwebrtc/player_listen/add", this, device,
                response -> events.add((Map<String, Object>) response.getResponsed()));

        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rtc");
        Map<String, Object> shot = new HashMap<>(device);
        shot.put("path", dir.getPath());
        YRMiddleServiceResponse<?> snapshot = requestAsync("yrcx://yrwebrtc/screen_shot", shot);
        assertEquals(1000, snapshot.getCode());
        assertTrue(new File((String) snapshot.getResponsed()).length() > 0);

        YRMiddleServiceResponse<?> record = requestAsync("yrcx://yrwebrtc/start_record", shot);
        assertEquals(1000, record.getCode());
        assertTrue(new File((String) record.getResponsed()).exists());
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> recordEvent = events.stream()
                .filter(e -> "onRecordStatusChanged".equals(e.get("event"))).findFirst().orElse(null);
        assertNotNull(recordEvent);
        assertEquals(true, ((Map<String, Object>) recordEvent.get("data")).get("isSuccess"));
    }
}

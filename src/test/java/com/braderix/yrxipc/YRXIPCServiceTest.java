package com.braderix.yrxipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.braderix.yripc.YRIPCService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.mivizo.base.middleservice.YRMiddleService;
import com.mivizo.base.middleservice.YRMiddleServiceListener;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The home screen's camera actions on the yrxipc bus routes, over the real yripc back end and the
 * cloud stand-in. The player and the main app are recorded by stand-in services on the bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YRXIPCServiceTest {

    private static final String USER = "cam-owner@example.com";

    /** Records the requests sent to it and answers true. */
    public static class RecordingService extends YRMiddleService {
        static final List<String> calls = new ArrayList<>();
        static final List<Map<String, Object>> params = new ArrayList<>();

        @Override
        public void requestAsync(Map<String, String> protocol, Map<String, Object> parameters, YRMiddleServiceListener listener) {
            calls.add(protocol.get(YRMiddleServiceManager.PROTOCOL_URL_NAME));
            params.add(parameters);
            listener.onCall(okResponse(true));
        }
    }

    public static Map<String, Object> camera(String uuid, int online, int onlineType) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("uuid", uuid);
        device.put("name", "Front door");
        device.put("model", "IPC100");
        device.put("type", "IPC100");
        device.put("account", USER);
        device.put("bind_type", 1);
        device.put("online", online);
        device.put("online_type", onlineType);
        return device;
    }

    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 100 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return ref.get();
    }

    static YRMiddleServiceResponse<?> requestAsync(String url, Map<String, Object> params) throws InterruptedException {
        AtomicReference<YRMiddleServiceResponse<?>> result = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync(url, params, result::set);
        return await(result);
    }

    /** Signs in at the cloud stand-in, binds the cameras and registers the bus services. */
    public static Activity startWith(Map<String, Object>... cameras) {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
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
        CloudStandInServer.INSTANCE.getDevices().clear();
        for (Map<String, Object> camera : cameras) {
            CloudStandInServer.addDevice(USER, camera);
        }
        new YRIPCService().registerSelf(app);
        new YRXIPCService().registerSelf(app);
        RecordingService.calls.clear();
        RecordingService.params.clear();
        YRMiddleServiceManager.registerServiceClass("yrxplayer", RecordingService.class.getName(), "player stand-in");
        YRMiddleServiceManager.registerServiceClass("yrmainapp", RecordingService.class.getName(), "main app stand-in");
        YRActivityManager.INSTANCE.registerLifeCycle(app);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        CloudStandInServer.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> deviceList() throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        params.put("isRequestHttp", true);
        YRMiddleServiceResponse<?> response = requestAsync("yrcx://yrxipc/getdevicelist", params);
        assertEquals(1000, response.getCode());
        // The refresh is broadcast to the main app; only what follows is of interest.
        RecordingService.calls.clear();
        RecordingService.params.clear();
        return (List<Map<String, Object>>) ((Map<String, Object>) response.getResponsed()).get("ipc");
    }

    private static YRMiddleServiceResponse<?> click(String uuid, int value) throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("value", value);
        return requestAsync("yrcx://yrxipc/click_event", params);
    }

    @Test
    public void clickOnAnOnlineCameraOpensP2pLive() throws Exception {
        startWith(camera("cam-1", 1, 0));
        List<Map<String, Object>> cards = deviceList();
        assertEquals(1, cards.size());
        assertEquals("cam-1", cards.get(0).get("uuid"));

        YRMiddleServiceResponse<?> response = click("cam-1", 1);
        assertEquals(1000, response.getCode());
        assertEquals(true, response.getResponsed());
        assertEquals("yrcx://yrxplayer/open_live_p2p", RecordingService.calls.get(0));
        assertEquals("cam-1", RecordingService.params.get(0).get("deviceId"));
        assertEquals("IPC100", RecordingService.params.get(0).get("modelId"));
    }

    @Test
    public void playbackFromHomeAndSettingsPanelGoToTheirHosts() throws Exception {
        Map<String, Object> cam = camera("cam-1", 1, 1);
        Map<String, Object> sim = new HashMap<>();
        sim.put("sim_id", "sim-7");
        cam.put("sim_data", sim);
        startWith(cam);
        deviceList();
        assertEquals(true, click("cam-1", 3).getResponsed());
        assertEquals("yrcx://yrxplayer/open_playback", RecordingService.calls.get(0));
        assertEquals(2, RecordingService.params.get(0).get("playMode"));

        assertEquals(true, click("cam-1", 5).getResponsed());
        assertEquals("yrcx://yrmainapp/main_operation", RecordingService.calls.get(1));
        assertEquals("device_camera_setting", RecordingService.params.get(1).get("panel_key"));

        assertEquals(true, click("cam-1", 6).getResponsed());
        assertEquals("app_sim_subscriber", RecordingService.params.get(2).get("panel_key"));
        assertEquals("sim-7", ((Map<?, ?>) RecordingService.params.get(2).get("params")).get("simId"));
    }

    @Test
    public void unknownClickTypeAndMissingDeviceAreErrors() throws Exception {
        startWith(camera("cam-1", 1, 0));
        deviceList();
        assertEquals("-->> click type not support", click("cam-1", 9).getErrorMsg());
        assertEquals("-->> get device is null", click("cam-9", 1).getErrorMsg());
        assertTrue(RecordingService.calls.isEmpty());
    }

    @Test
    public void clickOnAnOfflineCameraOffersRefresh() throws Exception {
        startWith(camera("cam-1", 0, 0));
        deviceList();
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", "cam-1");
        params.put("value", 1);
        AtomicReference<YRMiddleServiceResponse<?>> result = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/click_event", params, result::set);
        AlertDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        }
        assertNotNull(dialog);
        assertTrue(RecordingService.calls.isEmpty());

        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(true, await(result).getResponsed());
        assertEquals("ipc_device_refresh", RecordingService.params.get(0).get("event"));
    }

    @Test
    public void switchEventPutsAKnownCameraToSleep() throws Exception {
        startWith(camera("cam-1", 1, 0));
        deviceList();
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", "cam-1");
        params.put("value", false);
        YRMiddleServiceResponse<?> response = requestAsync("yrcx://yrxipc/switch_event", params);
        assertEquals(true, response.getResponsed());
        AtomicReference<Boolean> sleeping = new AtomicReference<>();
        DeviceCmdService.getInstance(null).getSleep("cam-1", (code, value) -> sleeping.set(code == 0 && value));
        assertEquals(true, sleeping.get());
    }
}

package com.zalnorel.osaio;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.braderix.YRCXSDK;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.cloud.standin.CloudStandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app module's services yrmainapp and yrnooieapp, over the bus as the app registers them. */
@RunWith(RobolectricTestRunner.class)
public class YRMainAppServiceTest extends AppTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Fetched in each test because Robolectric gives every test a new Application.
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Pairs alternate arguments as key and value, so params("a", 1, "b", 2) gives {a=1, b=2}. An
     * odd count throws ArrayIndexOutOfBoundsException on the last key, a non-String key throws
     * ClassCastException, and a repeated key keeps its last value.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void postedEventsReachTheMainReceiveListeners() {
        List<YRMiddleServiceResponse> received = new ArrayList<>();
        YRMiddleServiceManager.listening("yrcx://yrmainapp/main_receive_event/add", this, new HashMap<>(), received::add);
        List<YRMiddleServiceResponse> acks = new ArrayList<>();
        Map<String, Object> event = params("module_name", "YRXHome", "event", "tuya_device_refresh", "data", new HashMap<>());
        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/main_post_event", event, acks::add);
        // Runs what the bus posted to the main looper before the answer and the delivery are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // 1000 is the code that the sign-in and camera helpers take as success.
        assertEquals(1000, acks.get(0).getCode());
        assertEquals(1, received.size());
        assertEquals("tuya_device_refresh", ((Map<?, ?>) received.get(0).getResponsed()).get("event"));
    }

    @Test
    public void deviceChangesReachTheirListenersOnlyWithData() {
        List<YRMiddleServiceResponse> received = new ArrayList<>();
        YRMiddleServiceManager.listening("yrcx://yrmainapp/deviceOnChanged/add", this, new HashMap<>(), received::add);

        // The empty data map is answered false and reaches no listener; the map with a uuid is
        // answered true and is the only delivery.
        YRMiddleServiceResponse<Object> empty = YRMiddleServiceManager.request("yrcx://yrmainapp/notifydeviceonchanged", params("data", new HashMap<>()));
        YRMiddleServiceResponse<Object> changed = YRMiddleServiceManager.request("yrcx://yrmainapp/notifydeviceonchanged",
                params("data", Collections.singletonMap("uuid", "d1")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(false, empty.getResponsed());
        assertEquals(true, changed.getResponsed());
        assertEquals(1, received.size());
        assertEquals(Collections.singletonMap("uuid", "d1"), ((Map<?, ?>) received.get(0).getResponsed()).get("data"));
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/onbackpressed", new HashMap<>(), r -> { });
        // idle() runs the tasks that are due without moving the looper clock, so the second press
        // comes at the same time as the first, well inside two seconds.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.exit_app_tip), ShadowToast.getTextOfLatestToast());

        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/onbackpressed", new HashMap<>(), r -> { });
        // Checked with no idle in between, so the second press must finish the activity before the
        // looper runs again.
        assertTrue(activity.isFinishing());
    }

    /** A camera card's settings click (yrxipc click_event type 5) opens its settings panel. */
    @Test
    public void cameraSettingsClickOpensTheSettingsKit() throws Exception {
        // The camera is bound before sign-in, so the account already owns it when the list is
        // fetched.
        CloudStandInServer.addDevice("cam@example.com", params("uuid", "cam-1", "name", "Front door", "model", "IPC100",
                "type", "IPC100", "account", "cam@example.com", "bind_type", 1, "online", 1, "online_type", 0));
        SignIn.as("cam@example.com", "pass-123");
        // As the home panel lists the cameras before a card is tapped.
        List<Object> answers = new ArrayList<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/getdevicelist", params("isRequestHttp", true), answers::add);
        Await.until(() -> !answers.isEmpty());
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/click_event", params("uuid", "cam-1", "value", 5), answers::add);

        // SignIn.as has already taken the started screens up to the home panel, so the next
        // started screen is the one the click opens.
        Intent panel = Await.until(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("YRCameraSettingKit", panel.getStringExtra("moduleName"));
        assertTrue(panel.getStringExtra("initParams").contains("cam-1"));
    }

    /** A base station card's settings click (type 4) opens its settings panel and answers that it did, with no failure shown. */
    @Test
    public void baseStationSettingsClickOpensItsPanelAndSaysSo() throws Exception {
        CloudStandInServer.addDevice("hub@example.com", params("uuid", "hub-1", "name", "Hub", "model", "IPC500-HUB",
                "type", "IPC500-HUB", "account", "hub@example.com", "bind_type", 1, "online", 1, "online_type", 0));
        SignIn.as("hub@example.com", "pass-123");
        List<YRMiddleServiceResponse<?>> answers = new ArrayList<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/getdevicelist", params("isRequestHttp", true), answers::add);
        // This waits only for the list's answer; the click's answer becomes the second entry.
        Await.until(() -> !answers.isEmpty());
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/click_event", params("uuid", "hub-1", "value", 4), answers::add);

        assertEquals(true, Await.until(() -> answers.size() > 1 ? answers.get(1) : null).getResponsed());
        // Read without a wait: once the click has answered, its panel is expected to have been
        // started.
        assertEquals("YRCameraSettingKit", shadowOf(app).getNextStartedActivity().getStringExtra("moduleName"));
        // ShadowToast starts each test empty, so null means no toast at all has been shown in this
        // test.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buildConfigIsTheAppsFixedIdentity() {
        // Plain request with null params; the answer is a map whose version fields compare as
        // strings.
        Map<?, ?> config = (Map<?, ?>) YRMiddleServiceManager.request("yrcx://yrmainapp/get_app_build_config", null).getResponsed();
        assertEquals("3.6.3", config.get("version_name"));
        assertEquals("127", config.get("version_code"));
    }

    @Test
    public void wifiQrStringCarriesTheNetworkAndByteLengths() {
        // The password holds a non-ASCII letter so that its byte length differs from its character
        // length.
        String text = (String) YRMiddleServiceManager.request("yrcx://yrnooieapp/getencryptionwifi",
                params("ssid", "Home 5G", "password", "pässword")).getResponsed();

        // Built from the current account and time zone, so the check holds whatever those are.
        String config = "WIFI:U:" + YRCXSDK.INSTANCE.getUserAccount() + ";Z:" + CountryUtil.getCurrentTimeZone() + ".00;R:US;T:WPA;P:\"pässword\";S:Home 5G;";
        int configBytes = config.getBytes(StandardCharsets.UTF_8).length;
        // The prefix gives UTF-8 byte lengths. "pässword" has 8 characters but 9 bytes because ä
        // takes two, "Home 5G" has 7, and the last number is the whole config's byte length.
        assertEquals("L:9;7;" + configBytes + ";" + config, text);
    }
}

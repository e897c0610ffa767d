package com.zalnorel.osaio;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.braderix.YRCXSDK;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.base.utils.YRActivityManager;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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
@Config(application = Application.class)
public class YRMainAppServiceTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        YRActivityManager.INSTANCE.registerLifeCycle(app);
        new YRMainAppService().registerSelf(app);
        new YRDorbevoAppService().registerSelf(app);
    }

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
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1000, acks.get(0).getCode());
        assertEquals(1, received.size());
        assertEquals("tuya_device_refresh", ((Map<?, ?>) received.get(0).getResponsed()).get("event"));
    }

    @Test
    public void deviceChangesReachTheirListenersOnlyWithData() {
        List<YRMiddleServiceResponse> received = new ArrayList<>();
        YRMiddleServiceManager.listening("yrcx://yrmainapp/deviceonchanged/add", this, new HashMap<>(), received::add);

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
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.exit_app_tip), ShadowToast.getTextOfLatestToast());

        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/onbackpressed", new HashMap<>(), r -> { });
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buildConfigIsTheAppsFixedIdentity() {
        Map<?, ?> config = (Map<?, ?>) YRMiddleServiceManager.request("yrcx://yrmainapp/get_app_build_config", null).getResponsed();
        assertEquals("3.6.3", config.get("version_name"));
        assertEquals("127", config.get("version_code"));
    }

    @Test
    public void wifiQrStringCarriesTheNetworkAndByteLengths() {
        String text = (String) YRMiddleServiceManager.request("yrcx://yrnooieapp/getencryptionwifi",
                params("ssid", "Home 5G", "password", "pässword")).getResponsed();

        String config = "WIFI:U:" + YRCXSDK.INSTANCE.getUserAccount() + ";Z:" + CountryUtil.getCurrentTimeZone() + ".00;R:US;T:WPA;P:\"pässword\";S:Home 5G;";
        int configBytes = config.getBytes(StandardCharsets.UTF_8).length;
        assertEquals("L:9;7;" + configBytes + ";" + config, text);
    }
}

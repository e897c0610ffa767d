package com.zalnorel.osaio;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The yrnative app service, reached over the bus as the app registers it. */
@RunWith(RobolectricTestRunner.class)
public class YRNativeServiceTest extends AppTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Pairs alternate key then value, so params("volume", 5.9) gives {volume=5.9}; an odd count
     * throws ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
     * ClassCastException.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void volumeSetIsReadBackAsTheMediaStreamIndex() {
        // 5.9 must come back as the Integer 5, so the read expects truncation rather than rounding
        // to 6; assertEquals would also fail if the value were a Long 5.
        YRMiddleServiceResponse<Object> set = YRMiddleServiceManager.request("yrcx://yrnative/volume/set", params("volume", 5.9));
        assertEquals(1000, set.getCode());
        assertEquals(true, set.getResponsed());

        Map<?, ?> info = (Map<?, ?>) YRMiddleServiceManager.request("yrcx://yrnative/volume/get", null).getResponsed();
        assertEquals(5, info.get("volume"));
    }

    @Test
    public void openSettingStartsTheAskedSettingsPage() {
        YRMiddleServiceResponse<Object> response = YRMiddleServiceManager.request("yrcx://yrnative/opensetting", params("uri", "setting_wifi"));
        assertEquals(true, response.getResponsed());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void cacheKeepsAValuePerModuleUntilRemoved() {
        List<Object> answers = new ArrayList<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrnative/setcache", params("moduleName", "home", "key", "k", "value", "v"), r -> answers.add(r.getCode()));
        YRMiddleServiceManager.requestAsync("yrcx://yrnative/getcache", params("moduleName", "home", "key", "k"), r -> answers.add(r.getResponsed()));
        YRMiddleServiceManager.requestAsync("yrcx://yrnative/getcache", params("moduleName", "other", "key", "k"), r -> answers.add(r.getResponsed()));
        YRMiddleServiceManager.requestAsync("yrcx://yrnative/removecache", params("moduleName", "home", "key", "k"), r -> { });
        YRMiddleServiceManager.requestAsync("yrcx://yrnative/getcache", params("moduleName", "home", "key", "k"), r -> answers.add(r.getResponsed()));
        shadowOf(Looper.getMainLooper()).idle();

        // The removecache callback adds nothing, so there are four answers: 1000 from setcache,
        // "v" for module "home", false for module "other" because values are kept per module, and
        // false again after the removal.
        assertEquals(List.of(1000, "v", false, false), answers);
    }
}

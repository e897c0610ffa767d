package com.braderix.yrxhome;

import android.app.Application;
import android.os.Looper;

import com.mivizo.base.middleservice.ResponseData;
import com.mivizo.base.middleservice.YRMiddleService;
import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** yrsmarthomekit: providers register categories, getdevicelist merges what they return. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YRSmartHomeKitServiceTest {

    /** A device provider on the bus: answers each asked category with one device named after it. */
    public static class ProviderService extends YRMiddleService {
        static final List<Object> calls = new CopyOnWriteArrayList<>();

        @Override
        public void requestAsync(Map<String, String> protocol, Map<String, Object> parameters, YRMiddleServiceListener listener) {
            calls.add(parameters.get("category"));
            Map<String, Object> data = new HashMap<>();
            for (Object category : (List<?>) parameters.get("category")) {
                data.put(category.toString(), Collections.singletonList(Collections.singletonMap("uuid", category + "-1")));
            }
            listener.onCall(okResponse(ResponseData.INSTANCE.okData(data)));
        }
    }

    private static Map<String, Object> provider(String url, String category) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("type", "requestAsync");
        entry.put("url", url);
        entry.put("param", Collections.singletonMap("category", Collections.singletonList(category)));
        return entry;
    }

    /** Registrations live as long as the process (the sandbox here), as in the app: once. */
    private static boolean registered;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ProviderService.calls.clear();
        if (registered) {
            return;
        }
        registered = true;
        YRMiddleServiceManager.registerServiceClass("testprovider", ProviderService.class.getName(), "test");
        new YRSmartHomeKitService().registerSelf(app);
        Map<String, Object> tuya = new HashMap<>();
        tuya.put("plug", provider("yrcx://testprovider/devices", "plug"));
        tuya.put("light", provider("yrcx://testprovider/devices", "light"));
        YRMiddleServiceManager.requestAsync("yrcx://yrsmarthomekit/register", tuya, r -> { });
        YRMiddleServiceManager.requestAsync("yrcx://yrsmarthomekit/register",
                Collections.singletonMap("ipc", provider("yrcx://testprovider/cameras", "ipc")), r -> { });
    }

    private YRMiddleServiceResponse<?> getDeviceList(Map<String, Object> params) throws InterruptedException {
        List<YRMiddleServiceResponse<?>> answer = new ArrayList<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrsmarthomekit/getdevicelist", params, answer::add);
        for (int i = 0; i < 250 && answer.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, answer.size());
        return answer.get(0);
    }

    @Test
    public void getDeviceListMergesTheProvidersAndAsksEachUrlOnce() throws InterruptedException {
        List<Object> categories = new ArrayList<>();
        for (String c : new String[]{"plug", "light", "ipc"}) {
            categories.add(Collections.singletonMap("category", c));
        }
        YRMiddleServiceResponse<?> response = getDeviceList(Collections.singletonMap("category", categories));

        assertEquals(1000, response.getCode());
        Map<?, ?> merged = (Map<?, ?>) response.getResponsed();
        assertEquals(3, merged.size());
        assertEquals("plug-1", ((Map<?, ?>) ((List<?>) merged.get("plug")).get(0)).get("uuid"));
        assertEquals("light-1", ((Map<?, ?>) ((List<?>) merged.get("light")).get(0)).get("uuid"));
        assertEquals("ipc-1", ((Map<?, ?>) ((List<?>) merged.get("ipc")).get(0)).get("uuid"));
        // plug and light share a URL: one request carries both categories.
        assertEquals(2, ProviderService.calls.size());
        assertEquals(List.of("plug", "light"), ProviderService.calls.get(0));
    }

    @Test
    public void unknownCategoriesOrNoneAnswerAnError() throws InterruptedException {
        YRMiddleServiceResponse<?> none = getDeviceList(new HashMap<>());
        assertEquals(YRMiddleServiceResponse.CODE_ERROR_PARAMETERS, none.getCode());
        assertNotNull(none.getErrorMsg());
    }
}

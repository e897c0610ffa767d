package com.braderix.yrxhome;

import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.CameraOwner;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** yrsmarthomekit: the app's device providers register their categories, getdevicelist merges what they return. */
@RunWith(RobolectricTestRunner.class)
public class YRSmartHomeKitServiceTest extends AppTest {

    /**
     * Sends the request asynchronously and blocks until the callback has added an answer. The size
     * check then fails if the callback has fired more than once by that moment, so each request
     * must answer exactly once.
     */
    private YRMiddleServiceResponse<?> getDeviceList(Map<String, Object> params) throws InterruptedException {
        List<YRMiddleServiceResponse<?>> answer = new ArrayList<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrsmarthomekit/getdevicelist", params, answer::add);
        Await.until(() -> !answer.isEmpty());
        assertEquals(1, answer.size());
        return answer.get(0);
    }

    private static long cameraListRequests() {
        return CloudStandInServer.INSTANCE.getRequests().stream().filter(r -> r.contains("device/list")).count();
    }

    @Test
    public void getDeviceListMergesTheProvidersAndAsksEachUrlOnce() throws InterruptedException {
        Map<String, Object> camera = CameraOwner.camera("cam-1", 1, 0);
        camera.put("account", "kit@example.com");
        CloudStandInServer.addDevice("kit@example.com", camera);
        SignIn.as("kit@example.com", "pass-123");
        List<Object> categories = new ArrayList<>();
        // Each category travels as its own one-entry map inside a list stored under the category
        // key, which is the shape the route is given.
        for (String c : new String[]{"ipc", "petfeed"}) {
            categories.add(Collections.singletonMap("category", c));
        }
        long before = cameraListRequests();
        YRMiddleServiceResponse<?> response = getDeviceList(Collections.singletonMap("category", categories));

        // 1000 is the code asserted for a good answer. The payload is a map from category name to
        // a list of device maps, and the first entry under ipc must be the seeded camera.
        assertEquals(1000, response.getCode());
        Map<?, ?> merged = (Map<?, ?>) response.getResponsed();
        assertEquals("cam-1", ((Map<?, ?>) ((List<?>) merged.get("ipc")).get(0)).get("uuid"));
        // ipc and petfeed share yrxipc's URL: one request carries both categories.
        assertEquals(before + 1, cameraListRequests());
    }

    @Test
    public void aCategoryNoProviderRegisteredAnswersAnError() throws InterruptedException {
        List<Object> categories = Collections.singletonList(Collections.singletonMap("category", "no-such-kind"));
        YRMiddleServiceResponse<?> unknown = getDeviceList(Collections.singletonMap("category", categories));
        assertEquals(YRMiddleServiceResponse.CODE_ERROR_PARAMETERS, unknown.getCode());
    }

    @Test
    public void unknownCategoriesOrNoneAnswerAnError() throws InterruptedException {
        // An empty map carries no category list at all, yet the route must still answer with the
        // parameter error and a non-null message rather than leave the wait hanging.
        YRMiddleServiceResponse<?> none = getDeviceList(new HashMap<>());
        assertEquals(YRMiddleServiceResponse.CODE_ERROR_PARAMETERS, none.getCode());
        assertNotNull(none.getErrorMsg());
    }
}

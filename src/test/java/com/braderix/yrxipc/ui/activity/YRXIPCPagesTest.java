package com.braderix.yrxipc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxipc.R;
import com.braderix.yrxipc.YRXIPCService;
import com.mivizo.base.middleservice.YRMiddleService;
import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.yruibusiness.YRUIBussinessManger;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The camera pages that yrxipc open_page starts for the home screen: learn more (and removal),
 * camera sort and the detection list. yripc and the main app are stand-ins on the bus that record
 * the calls and hold two cameras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YRXIPCPagesTest {

    /** Records the calls; the sync calls answer with two cameras. */
    public static class Hosts extends YRMiddleService {
        static final List<String> calls = new ArrayList<>();
        static final List<Map<String, Object>> params = new ArrayList<>();

        static Map<String, Object> camera(String uuid, String name, int sort, boolean detect) {
            Map<String, Object> camera = new LinkedHashMap<>();
            camera.put("uuid", uuid);
            camera.put("name", name);
            camera.put("type", "IPC100");
            camera.put("productId", "IPC100");
            camera.put("sort", sort);
            camera.put("extra", java.util.Collections.singletonMap("openMTDetect", detect));
            return camera;
        }

        @Override
        public YRMiddleServiceResponse request(Map<String, String> protocol, Map<String, Object> parameters) {
            return okResponse(Arrays.asList(camera("cam-b", "Garden", 2, false), camera("cam-a", "Front door", 1, true)));
        }

        @Override
        public void requestAsync(Map<String, String> protocol, Map<String, Object> parameters, YRMiddleServiceListener listener) {
            calls.add(protocol.get(YRMiddleServiceManager.PROTOCOL_URL_NAME));
            params.add(parameters);
            listener.onCall(okResponse(true));
        }
    }

    private Activity home;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // The app has gone through its start page (else the pages restart it).
        YRUIBussinessManger.INSTANCE.setLiveFlag(1);
        YRActivityManager.INSTANCE.registerLifeCycle(app);
        new YRXIPCService().registerSelf(app);
        YRMiddleServiceManager.registerServiceClass("yripc", Hosts.class.getName(), "yripc stand-in");
        YRMiddleServiceManager.registerServiceClass("yrmainapp", Hosts.class.getName(), "main app stand-in");
        Hosts.calls.clear();
        Hosts.params.clear();
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends Activity> T open(String pageKey, Map<String, Object> data, Class<T> page) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageKey", pageKey);
        params.put("data", data);
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/open_page", params, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void learnMoreRemovesTheCamera() {
        Map<String, Object> data = new HashMap<>();
        data.put("deviceId", "cam-a");
        data.put("modelId", "IPC100");
        data.put("isOwner", true);
        YRLearnMoreActivity page = open("learn_more_page", data, YRLearnMoreActivity.class);
        assertEquals("cam-a", page.getIntent().getStringExtra("deviceId"));

        page.findViewById(R.id.linearlayout_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("yrcx://yripc/delete", Hosts.calls.get(0));
        assertEquals("cam-a", Hosts.params.get(0).get("deviceId"));
        assertEquals("ipc_device_remove", Hosts.params.get(1).get("event"));
        assertTrue(page.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cameraSortSavesTheOrder() {
        YRCameraSortActivity page = open("camera_sort_page", new HashMap<>(), YRCameraSortActivity.class);
        RecyclerView list = page.findViewById(R.id.rvDeviceList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The cameras come in their saved order.
        assertEquals("Front door", ((TextView) list.getChildAt(0).findViewById(R.id.tvDeviceName)).getText().toString());

        page.findViewById(R.id.tvRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ipc_device_sort", Hosts.params.get(0).get("event"));
        assertEquals(Arrays.asList("cam-a", "cam-b"), ((Map<String, Object>) Hosts.params.get(0).get("data")).get("sort"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void detectListShowsTheSwitchAndOpensTheSettings() {
        Map<String, Object> data = new HashMap<>();
        data.put("detectType", "motion");
        YRDetectListActivity page = open("open_mtdetect_page", data, YRDetectListActivity.class);
        RecyclerView list = page.findViewById(R.id.rvDeviceList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(false, ((ImageView) list.getChildAt(0).findViewById(R.id.ivState)).isSelected());
        assertEquals(true, ((ImageView) list.getChildAt(1).findViewById(R.id.ivState)).isSelected());

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("device_camera_setting", Hosts.params.get(0).get("panel_key"));
        assertEquals("cam-a", ((Map<?, ?>) Hosts.params.get(0).get("params")).get("deviceId"));
    }
}

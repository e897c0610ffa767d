package com.braderix.yrxipc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxhome.helper.YRXHomeHelper;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.paring.PairingWizardTest;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.SignIn;
import com.zalnorel.osaio.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The camera pages that yrxipc open_page starts for the home screen, signed in with two cameras bound at
 * the cloud stand-in: learn more (and removal), camera sort and the detection list.
 */
@RunWith(RobolectricTestRunner.class)
public class YRXIPCPagesTest extends AppTest {

    private static final String USER = "pages@example.com";

    /**
     * Created only after the camera list has loaded; open() reads the pages it starts through its
     * shadow.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        SignIn.as(USER, "pass-123");
        // cam-b is added first but has sort 2 while cam-a has sort 1, so a page listing Front door
        // first follows the sort values, not the order of adding.
        CloudStandInServer.addDevice(USER, camera("cam-b", "Garden", 2, 1));
        CloudStandInServer.addDevice(USER, camera("cam-a", "Front door", 1, 0));
        // The home screen loads the camera list.
        Map<String, Object> params = new HashMap<>();
        params.put("isRequestHttp", true);
        List<Object> loaded = new ArrayList<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/getdevicelist", params, loaded::add);
        // Blocks until the getdevicelist callback has delivered, so the pages opened later find
        // the cameras already loaded.
        Await.until(() -> !loaded.isEmpty());
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Map<String, Object> camera(String uuid, String name, int sort, int pir) {
        Map<String, Object> camera = PairingWizardTest.device(uuid, "IPC100", "");
        camera.put("name", name);
        camera.put("sort", sort);
        // The PIR switch as given, the motion switch the other way.
        Map<String, Object> config = new HashMap<>();
        config.put("PirDetectSW", pir);
        // The motion switch is the inverse: pir 1 gives MotionDetectSW 0, pir 0 gives 1; Garden
        // has PIR on and Front door off.
        config.put("MotionDetectSW", 1 - pir);
        camera.put("device_config", config);
        return camera;
    }

    private <T extends Activity> T open(String pageKey, Map<String, Object> data, Class<T> page) throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        params.put("pageKey", pageKey);
        params.put("data", data);
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/open_page", params, null);
        return PairingWizardTest.next(home, page);
    }

    /**
     * Measures and lays out the device list at 1000 by 2000 pixels so its rows exist as child
     * views.
     */
    private static RecyclerView rows(Activity page) {
        RecyclerView list = page.findViewById(R.id.rvDeviceList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** What the home screen hears from the camera pages (yrmainapp main_post_event). */
    private List<Map<String, ?>> homeEvents() {
        List<Map<String, ?>> events = new ArrayList<>();
        // The listener is a Kotlin function type, so the lambda must return kotlin.Unit; each
        // event is appended to the list as it arrives.
        YRXHomeHelper.INSTANCE.addMainReceiveEventListener(this, event -> {
            events.add(event);
            return kotlin.Unit.INSTANCE;
        });
        return events;
    }

    private static Map<String, ?> event(List<Map<String, ?>> events, String name) throws InterruptedException {
        // Returns the first captured event whose "event" entry equals the name, or null so the
        // wait goes on.
        return Await.until(() -> events.stream().filter(e -> name.equals(e.get("event"))).findFirst().orElse(null));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void learnMoreRemovesTheCamera() throws Exception {
        List<Map<String, ?>> events = homeEvents();
        Map<String, Object> data = new HashMap<>();
        data.put("deviceId", "cam-a");
        data.put("modelId", "IPC100");
        // isOwner is set so the learn-more page offers removal of the camera.
        data.put("isOwner", true);
        YRLearnMoreActivity page = open("learn_more_page", data, YRLearnMoreActivity.class);

        page.findViewById(R.id.linearlayout_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnOk).performClick();
        assertNotNull(event(events, "ipc_device_remove"));
        assertTrue(page.isFinishing());
        // Afterwards the device list request returns only cam-b, so cam-a was removed from the
        // list as well as reported.
        List<Map<String, ?>> left = (List<Map<String, ?>>) YRMiddleServiceManager.request("yrcx://yripc/getdevicelist", new HashMap<>()).getResponsed();
        assertEquals(Collections.singletonList("cam-b"), left.stream().map(d -> d.get("uuid")).collect(Collectors.toList()));
    }

    @Test
    public void learnMoreWithoutAModelReportsFailure() throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("deviceId", "cam-a");
        Map<String, Object> params = new HashMap<>();
        params.put("pageKey", "learn_more_page");
        params.put("data", data);
        List<Object> answers = new ArrayList<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/open_page", params, response -> answers.add(response.getResponsed()));
        // Without a modelId the open_page callback answers false; the wait returns the list once
        // an answer has arrived.
        assertEquals(false, Await.until(() -> answers.isEmpty() ? null : answers).get(0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cameraSortSavesTheOrder() throws Exception {
        List<Map<String, ?>> events = homeEvents();
        YRCameraSortActivity page = open("camera_sort_page", new HashMap<>(), YRCameraSortActivity.class);
        // The cameras come in their saved order.
        assertEquals("Front door", ((TextView) rows(page).getChildAt(0).findViewById(R.id.tvDeviceName)).getText().toString());

        page.findViewById(R.id.tvRight).performClick();
        Map<String, ?> sorted = event(events, "ipc_device_sort");
        // The saved order is cam-a then cam-b, following sort values 1 and 2.
        assertEquals(Arrays.asList("cam-a", "cam-b"), ((Map<String, Object>) sorted.get("data")).get("sort"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void detectListShowsTheCameras() throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("detectType", "motion");
        RecyclerView list = rows(open("open_mtdetect_page", data, YRDetectListActivity.class));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvDeviceName)).getText().toString());
        }
        // Row order isn't under test here, so the names are sorted before comparing.
        Collections.sort(names);
        assertEquals(Arrays.asList("Front door", "Garden"), names);
    }

    @Test
    public void pirDetectListShowsThePirSwitch() throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("detectType", "pir");
        RecyclerView list = rows(open("open_mtdetect_page", data, YRDetectListActivity.class));
        Map<String, Boolean> states = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            states.put(((TextView) row.findViewById(R.id.tvDeviceName)).getText().toString(), row.findViewById(R.id.ivState).isSelected());
        }
        Map<String, Boolean> expected = new HashMap<>();
        expected.put("Front door", false);
        expected.put("Garden", true);
        // Each row's ivState selection mirrors PirDetectSW: Garden (1) selected, Front door (0)
        // not.
        assertEquals(expected, states);
    }
}

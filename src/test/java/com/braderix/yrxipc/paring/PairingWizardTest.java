package com.braderix.yrxipc.paring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.braderix.yrxipc.R;
import com.braderix.yrxipc.YRXIPCService;
import com.braderix.yrxipc.paring.activity.GatewayAddActivity;
import com.braderix.yrxipc.paring.activity.GatewayListActivity;
import com.braderix.yrxipc.paring.activity.GatewayModeActivity;
import com.braderix.yrxipc.paring.activity.InputWiFiPsdActivity;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.base.utils.YRActivityManager;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The base-station pairing wizard as the home screen enters it: yrxipc open_page hub_add_page
 * opens the base-station list, and "other" goes on through the connection mode and the
 * base-station instructions to the Wi-Fi input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PairingWizardTest {

    private static Intent next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void hubAddPageLeadsThroughModeAndAddToWifiInput() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        YRActivityManager.INSTANCE.registerLifeCycle(app);
        new YRXIPCService().registerSelf(app);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        Map<String, Object> data = new HashMap<>();
        data.put("modelId", "IPC500-CAM");
        Map<String, Object> params = new HashMap<>();
        params.put("pageKey", "hub_add_page");
        params.put("data", data);
        AtomicReference<YRMiddleServiceResponse<?>> response = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/open_page", params, response::set);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, response.get().getResponsed());

        Intent listIntent = next(home);
        assertEquals(GatewayListActivity.class.getName(), listIntent.getComponent().getClassName());
        assertEquals("IPC500-CAM", listIntent.getStringExtra("IPC_MODEL"));
        GatewayListActivity list = Robolectric.buildActivity(GatewayListActivity.class, listIntent).setup().get();

        // No base station is bound yet: "other" sets one up.
        list.findViewById(R.id.btnOther).performClick();
        Intent modeIntent = next(list);
        assertEquals(GatewayModeActivity.class.getName(), modeIntent.getComponent().getClassName());
        GatewayModeActivity mode = Robolectric.buildActivity(GatewayModeActivity.class, modeIntent).setup().get();

        // The wireless mode is preselected.
        mode.findViewById(R.id.btn_next).performClick();
        Intent addIntent = next(mode);
        assertEquals(GatewayAddActivity.class.getName(), addIntent.getComponent().getClassName());
        GatewayAddActivity add = Robolectric.buildActivity(GatewayAddActivity.class, addIntent).setup().get();

        add.findViewById(R.id.btnNext).performClick();
        Intent wifiIntent = next(add);
        assertEquals(InputWiFiPsdActivity.class.getName(), wifiIntent.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(InputWiFiPsdActivity.class, wifiIntent).setup().get().findViewById(R.id.ipvSsid) != null);
    }
}

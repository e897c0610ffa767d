package com.braderix.yrxtuya;

import static com.braderix.yrxtuya.YRXTuyaServiceTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.zalnorel.osaio.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The yrtuya service through the bus: config_net opens the pairing screen, a BLE scan finds the
 * plug that waits to be paired, the BLE activator pairs it into the home, and it gets renamed.
 */
@RunWith(RobolectricTestRunner.class)
public class YRTuyaTest extends AppTest {

    /**
     * Home the activator model's homeId points at; setUp creates it and the pairing checks read
     * its device list by the same id.
     */
    private static final long HOME_ID = 700L;

    @Before
    public void setUp() throws Exception {
        ThingStandIn.reset();
        ThingStandIn.addHome(HOME_ID, "Cottage");
    }

    @Test
    public void configNetScanPairAndRename() {
        // A set-up Activity whose shadow is used to read back the screen that config_net starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> configNet = new HashMap<>();
        configNet.put("product_type", "TUYA_SOCKET_V2");
        configNet.put("uuid", "ble-uuid-1");
        // 1000 is the success code checked throughout these tests; the request is synchronous, so
        // the screen is already started when it returns and no idle is needed.
        assertEquals(1000, YRMiddleServiceManager.request("yrcx://yrtuya/config_net", configNet).getCode());
        Intent wifi = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dorbevo.home.tuya.scan.activity.InputWiFiPsdActivity", wifi.getComponent().getClassName());
        assertEquals("ble-uuid-1", wifi.getStringExtra("INTENT_KEY_BLUE_DEVICE_UUID"));

        DeviceBean plug = new DeviceBean();
        plug.setDevId("ble-plug");
        plug.setName("BLE plug");
        plug.setProductId("3yhfkdoo1lvvmyti");
        plug.setUuid("ble-uuid-1");
        plug.setMac("AA:BB:CC:00:11:22");
        // The plug is queued only after config_net, so the scan is what finds it; its uuid and mac
        // match the values given to config_net and to the activator model below.
        ThingStandIn.addDeviceWaitingToPair(plug);

        List<YRMiddleServiceResponse<?>> scans = new ArrayList<>();
        Map<String, Object> scan = new HashMap<>();
        scan.put("time_out", 3000L);
        // The scan answers asynchronously and may deliver more than one response, so replies are
        // collected in a list, and after the idle only the last one is checked for the plug's mac.
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/start_ble_device_scan", scan, scans::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scans.isEmpty());
        assertTrue(scans.get(scans.size() - 1).getResponsed().toString().contains("AA:BB:CC:00:11:22"));
        assertEquals(1000, call("yrcx://yrtuya/stop_ble_device_scan", new HashMap<>()).getCode());

        Map<String, Object> activator = new HashMap<>();
        activator.put("activator_mode", "activator_ble");
        // The activator model is a JSON string, not a map; homeId is spliced in so the plug lands
        // in HOME_ID, e.g. it begins {"homeId":700,"uuid":"ble-uuid-1",...}.
        activator.put("activator_model", "{\"homeId\":" + HOME_ID + ",\"uuid\":\"ble-uuid-1\",\"address\":\"AA:BB:CC:00:11:22\",\"mac\":\"AA:BB:CC:00:11:22\"}");
        String paired = (String) call("yrcx://yrtuya/start_tuya_activator", activator).getResponsed();
        assertTrue(paired, paired.contains("\"state\":true"));
        assertTrue(paired.contains("\"dev_id\":\"ble-plug\""));
        assertTrue(paired.contains("\"product_category\":\"plug\""));
        // Pairing takes the plug off the waiting list and adds it to the home, which held no
        // devices after setUp, hence the count of 1 next.
        assertTrue(ThingStandIn.getDevicesWaitingToPair().isEmpty());
        assertEquals(1, ThingHomeSdk.getDataInstance().getHomeBean(HOME_ID).getDeviceList().size());

        Map<String, Object> stop = new HashMap<>();
        stop.put("uuid", "ble-uuid-1");
        stop.put("activator_mode", "activator_ble");
        assertTrue(((String) call("yrcx://yrtuya/stop_tuya_activator", stop).getResponsed()).contains("\"state\":true"));

        Map<String, Object> rename = new HashMap<>();
        // update_device_name takes the device id under the key uuid, not the BLE uuid used for
        // pairing.
        rename.put("uuid", "ble-plug");
        rename.put("name", "Hall plug");
        assertTrue(((String) call("yrcx://yrtuya/update_device_name", rename).getResponsed()).contains("\"state\":true"));
        assertEquals("Hall plug", ThingHomeSdk.getDataInstance().getDeviceBean("ble-plug").getName());

        Map<String, Object> badActivator = new HashMap<>();
        // AP mode with only a homeId is refused, and the refusal is read from the response text.
        badActivator.put("activator_mode", "activator_ap");
        badActivator.put("activator_model", "{\"homeId\":" + HOME_ID + "}");
        assertTrue(((String) call("yrcx://yrtuya/start_tuya_activator", badActivator).getResponsed()).contains("ACTIVATOR_MODE_UNSUPPORTED"));
    }
}

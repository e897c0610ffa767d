package com.braderix.yrxipc.paring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.braderix.yrxipc.paring.activity.DoorbellScanActivity;
import com.braderix.yrxipc.paring.activity.GatewayNameActivity;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.zalnorel.osaio.AppStart;
import com.zalnorel.osaio.CameraOwner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/**
 * AP pairing of a base station: the phone is on the device's hotspot (the P2P SDK stand-in holds
 * its uuid); the scan screen hands it the home Wi-Fi, and once the cloud lists the device as bound
 * and online the wizard goes on to naming it.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorbellApPairingTest {

    @BeforeClass
    public static void standIns() {
        AppStart.standIns();
    }

    @After
    public void tearDown() {
        DeviceCmdService.apDeviceUuid = null;
        DeviceCmdService.apNetCfg = null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void apPairingFindsTheBaseStationAndNamesIt() throws Exception {
        Map<String, Object> hub = CameraOwner.camera("hub-1", 1, 0);
        hub.put("type", "IPC300-HUB");
        CameraOwner.signIn(hub);
        DeviceCmdService.apDeviceUuid = "hub-1";

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorbellScanActivity.class)
                .putExtra("INTENT_KEY_SSID", "HomeWifi")
                .putExtra("INTENT_KEY_PSD", "wifi-pass")
                .putExtra("IPC_MODEL", "IPC300-HUB")
                .putExtra("INTENT_KEY_BELL_CONNECT_MODE", "BELL_CONNECT_WIRELESS");
        DoorbellScanActivity scan = Robolectric.buildActivity(DoorbellScanActivity.class, intent).setup().get();
        assertEquals("HomeWifi", DeviceCmdService.apNetCfg.ssid);

        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(scan).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(GatewayNameActivity.class.getName(), next.getComponent().getClassName());
    }
}

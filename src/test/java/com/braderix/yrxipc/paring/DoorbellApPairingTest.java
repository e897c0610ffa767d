package com.braderix.yrxipc.paring;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.braderix.yrxipc.paring.activity.DoorbellScanActivity;
import com.braderix.yrxipc.paring.activity.DoorbellScanResultActivity;
import com.braderix.yrxipc.paring.activity.GatewayNameActivity;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * AP pairing of a base station: the phone is on the device's hotspot (the P2P SDK stand-in holds its
 * uuid); the scan screen hands it the home Wi-Fi, and once the cloud reports the device bound to the
 * account the wizard goes on to naming it.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorbellApPairingTest extends AppTest {

    @After
    public void tearDown() {
        DeviceCmdService.apDeviceUuid = null;
        DeviceCmdService.apNetCfg = null;
    }

    /** The scan screen, with the phone on the hotspot of the base station of this uuid. */
    private static DoorbellScanActivity scan(String uuid) {
        DeviceCmdService.apDeviceUuid = uuid;
        Activity wifiInput = Robolectric.buildActivity(Activity.class).setup().get();
        DoorbellScanActivity.toDoorbellScanActivity(wifiInput, "HomeWifi", "wifi-pass", "IPC300-HUB", "BELL_CONNECT_WIRELESS");
        return Robolectric.buildActivity(DoorbellScanActivity.class, org.robolectric.Shadows.shadowOf(wifiInput).getNextStartedActivity()).setup().get();
    }

    @Test
    public void apPairingFindsTheBaseStationAndNamesIt() throws Exception {
        SignIn.as("ap@example.com", "pass-123");
        CloudStandInServer.addDevice("ap@example.com", PairingWizardTest.device("ap-hub-1", "IPC300-HUB", ""));
        DoorbellScanActivity scan = scan("ap-hub-1");
        assertEquals("HomeWifi", DeviceCmdService.apNetCfg.ssid);
        assertEquals(1, PairingWizardTest.next(scan, GatewayNameActivity.class).getIntent().getIntExtra("INTENT_KEY_PARAM_1", 0));
    }

    /** The cloud's bind state says another account holds the base station: the result screen names it. */
    @Test
    public void baseStationOfAnotherAccountEndsOnTheResult() throws Exception {
        CloudStandInServer.addAccount("owner@example.com", "pass-123", "1", 0);
        CloudStandInServer.addDevice("owner@example.com", PairingWizardTest.device("ap-hub-2", "IPC300-HUB", ""));
        SignIn.as("ap2@example.com", "pass-123");
        DoorbellScanResultActivity result = PairingWizardTest.next(scan("ap-hub-2"), DoorbellScanResultActivity.class);
        assertEquals("own***com", ((android.widget.TextView) result.findViewById(com.braderix.yrxipc.R.id.tvOwnerName)).getText().toString());
    }
}

/*
 * Walks the EZ-mode pairing flow screen by screen and tests two guards on the Wi-Fi input screen.
 * Each screen is built from the intent the previous one started, fetched by next, which waits
 * through Await.until because some screens start the next one from background work. The main test
 * registers a device waiting to pair and goes through the chooser, guide, Wi-Fi input, scan and
 * naming screens. It then checks that the device holds the typed name and that nothing is left
 * waiting. The other two tests start the Wi-Fi screen through its static starter and assert that
 * no scan screen starts on their path.
 */
package com.dorbevo.home.tuya.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxtuya.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.dorbevo.home.tuya.scan.activity.InputWiFiPsdActivity;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceAddSelectActivity;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceScanActivity;
import com.dorbevo.home.tuya.scan.activity.TuyaDeviceAddActivity;
import com.dorbevo.home.tuya.scan.activity.TuyaScanDeviceNameActivity;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the add-device chooser a power strip is paired in EZ mode (blinking guide,
 * Wi-Fi input, pairing screen) and named; the device cloud then holds it under the new name.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePairingTest extends AppTest {

    /**
     * Waits for the next intent started by from, fails with a message naming that screen if none
     * arrives, checks the target class, and returns the intent so the caller can build the screen.
     */
    private static Intent next(Activity from, Class<?> expected) throws InterruptedException {
        Intent intent = Await.until(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull("a screen follows " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void powerStripIsPairedInEzModeAndNamed() throws Exception {
        ThingStandIn.reset();
        ThingStandIn.addHome(7L, "Cottage");
        SignIn.toHomes("pairing@example.com");
        DeviceBean strip = new DeviceBean();
        strip.setDevId("strip-1");
        strip.setName("Smart strip");
        // The product id is passed as given; the scan screen is only checked by the device it
        // pairs.
        strip.setProductId("ay2ung983p4qiz6j");
        // Held aside until pairing; by the end the waiting list is empty and home 7 holds the
        // strip.
        ThingStandIn.addDeviceWaitingToPair(strip);

        TuYaDeviceAddSelectActivity select = Robolectric.buildActivity(TuYaDeviceAddSelectActivity.class).setup().get();
        RecyclerView types = select.findViewById(R.id.recycler_view);
        types.measure(0, 0);
        // Measure and layout bind the chooser's view holders; position 1 is the entry that leads
        // to TuyaDeviceAddActivity.
        types.layout(0, 0, 1080, 1920);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        TuyaDeviceAddActivity guide = Robolectric.buildActivity(TuyaDeviceAddActivity.class,
                next(select, TuyaDeviceAddActivity.class)).setup().get();
        // Lets the guide's posted setup finish before Done is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.btnDone).performClick();

        InputWiFiPsdActivity wifi = Robolectric.buildActivity(InputWiFiPsdActivity.class,
                next(guide, InputWiFiPsdActivity.class)).setup().get();
        ((InputFrameView) wifi.findViewById(R.id.ipvSsid)).setEtInputText("HomeNet");
        ((InputFrameView) wifi.findViewById(R.id.ipvPsd)).setEtInputText("secret-123");
        // Runs any work posted by the typed text before Done is clicked, so Done sees both fields
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        wifi.findViewById(R.id.btnDone).performClick();

        Intent toScan = next(wifi, TuYaDeviceScanActivity.class);
        // A missing extra reads as the default 0 and fails the check; this flow passes 2.
        assertEquals(2, toScan.getIntExtra("INTENT_KEY_CONFIG_MODE", 0));
        // The scan screen pairs without input; next waits until it starts the naming screen.
        TuYaDeviceScanActivity scan = Robolectric.buildActivity(TuYaDeviceScanActivity.class, toScan).setup().get();
        TuyaScanDeviceNameActivity name = Robolectric.buildActivity(TuyaScanDeviceNameActivity.class,
                next(scan, TuyaScanDeviceNameActivity.class)).setup().get();
        // The home already lists one device before naming, so the scan step itself added it.
        assertEquals(1, ThingHomeSdk.getDataInstance().getHomeBean(7L).getDeviceList().size());
        ((InputFrameView) name.findViewById(R.id.ipvDeviceName)).setEtInputText("Desk strip");
        shadowOf(Looper.getMainLooper()).idle();
        // Saves the typed name; the idle delivers the rename before the device bean is read.
        name.findViewById(R.id.btnRename).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Desk strip", ThingHomeSdk.getDataInstance().getDeviceBean("strip-1").getName());
        assertTrue(ThingStandIn.getDevicesWaitingToPair().isEmpty());
    }

    /** The keyboard's Go on a password too short for Wi-Fi does not start pairing, as Done is off. */
    @Test
    public void keyboardGoWithShortPasswordStartsNoPairing() throws Exception {
        // A bare host activity gives the static starter a context, and its shadow yields the
        // intent to build the Wi-Fi screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InputWiFiPsdActivity.toInputWiFiPsdActivity(host, 2, "add_power_strip");
        InputWiFiPsdActivity wifi = Robolectric.buildActivity(InputWiFiPsdActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((InputFrameView) wifi.findViewById(R.id.ipvSsid)).setEtInputText("HomeNet");
        InputFrameView psd = wifi.findViewById(R.id.ipvPsd);
        // Three characters, short enough that Done stays off.
        psd.setEtInputText("abc");
        shadowOf(Looper.getMainLooper()).idle();
        // Sends Go straight to the field's EditText, the same path the keyboard's Go key takes.
        psd.getEtInput().onEditorAction(EditorInfo.IME_ACTION_GO);
        shadowOf(Looper.getMainLooper()).idle();
        // Null: the Go action started no scan screen.
        assertNull(shadowOf(wifi).getNextStartedActivity());
    }

    /** A device hotspot as the Wi-Fi is caught: pairing waits until the user chooses to go on. */
    @Test
    public void deviceHotspotIsQueriedBeforePairing() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The same starter with the add type "add_lamp".
        InputWiFiPsdActivity.toInputWiFiPsdActivity(host, 2, "add_lamp");
        InputWiFiPsdActivity wifi = Robolectric.buildActivity(InputWiFiPsdActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((InputFrameView) wifi.findViewById(R.id.ipvSsid)).setEtInputText("Dorbevo-5A1C");
        ((InputFrameView) wifi.findViewById(R.id.ipvPsd)).setEtInputText("secret-123");
        shadowOf(Looper.getMainLooper()).idle();
        // Done with this SSID opens a dialog instead of starting pairing, as the null check below
        // shows.
        wifi.findViewById(R.id.btnDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(wifi).getNextStartedActivity());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // After the negative button the scan screen starts and carries the typed SSID, so that
        // button is the choice to go on.
        assertEquals("Dorbevo-5A1C", next(wifi, TuYaDeviceScanActivity.class).getStringExtra("INTENT_KEY_SSID"));
    }
}

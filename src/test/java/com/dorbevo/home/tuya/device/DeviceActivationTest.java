/*
 * Checks the device activation list and the activating screen, plus a FAQ link on the pet feeder
 * failure screen. Each test seeds plugs with PlugPanelTest's helpers and opens its screen with
 * Robolectric from an Intent built by hand. It then idles, so the screen's loads finish before its
 * views are read. openActivation passes the ids under the extra ids, and laidOutList binds the
 * rows so they can be clicked. Activating ends by starting the Wi-Fi password screen with the
 * selected ids.
 */
package com.dorbevo.home.tuya.device;

import static com.dorbevo.home.tuya.plug.PlugPanelTest.idle;
import static com.dorbevo.home.tuya.plug.PlugPanelTest.seedHome;
import static com.dorbevo.home.tuya.plug.PlugPanelTest.seedPlug;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxtuya.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.dorbevo.home.tuya.device.activity.DeviceActivationActivity;
import com.dorbevo.home.tuya.device.activity.WebViewActivity;
import com.dorbevo.home.tuya.peteeder.activity.PetFeederConnectFailActivity;
import com.dorbevo.home.tuya.scan.activity.DeviceActivatingActivity;
import com.dorbevo.home.tuya.scan.activity.InputWiFiPsdActivity;
import com.dorbevo.home.tuya.scan.helper.CommonUtil;
import com.zalnorel.osaio.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device activation list as the ty_activate_page route opens it (extra "ids"), and the web page
 * screen opened by a FAQ link.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivationTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Calls PlugPanelTest's seedHome before each test, as PlugScheduleTest also does.
        seedHome();
    }

    @Test
    public void activateSendsTheListedDevicesToWifiPairing() {
        seedPlug("plug-1", true);
        seedPlug("plug-2", true);
        DeviceActivationActivity activation = openActivation("plug-1", "plug-2");
        TextView activate = activation.findViewById(R.id.btn_activate);
        // The button label ends in the count of listed devices, e.g. two ids give the activate
        // text followed by (2).
        assertEquals(activation.getString(R.string.activatedevice_activate) + "(2)", activate.getText().toString());

        activate.performClick();
        Intent wifi = shadowOf(activation).getNextStartedActivity();
        assertEquals(InputWiFiPsdActivity.class.getName(), wifi.getComponent().getClassName());
        // The add type add_device and the ids, in list order, go to the Wi-Fi screen as extras.
        assertEquals("add_device", wifi.getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE"));
        assertArrayEquals(new String[]{"plug-1", "plug-2"}, wifi.getStringArrayExtra("INTENT_KEY_DEVICE_IDS"));
    }

    @Test
    public void activateSendsOnlyTheSelectedDevices() {
        seedPlug("plug-1", true);
        seedPlug("plug-2", true);
        DeviceActivationActivity activation = openActivation("plug-1", "plug-2");
        RecyclerView list = laidOutList(activation);
        // One click on the first row drops plug-1 from the selection, so rows start selected and
        // only plug-2 is sent.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        activation.findViewById(R.id.btn_activate).performClick();
        Intent wifi = shadowOf(activation).getNextStartedActivity();
        assertArrayEquals(new String[]{"plug-2"}, wifi.getStringArrayExtra("INTENT_KEY_DEVICE_IDS"));
    }

    @Test
    public void listLeavesOutAnIdWithoutDevice() {
        seedPlug("plug-1", true);
        // plug-gone has no device, so its row is left out and the count is 1, not 2.
        RecyclerView list = laidOutList(openActivation("plug-gone", "plug-1"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** One listed id is no longer among the devices: the others are still activated. */
    @Test
    public void activatingGoesOnPastAnIdWithoutDevice() {
        seedPlug("plug-1", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceActivatingActivity.class);
        // The first id has no device; the screen must still get through to plug-1.
        intent.putExtra("INTENT_KEY_DEVICE_IDS", new String[]{"plug-gone", "plug-1"});
        intent.putExtra("INTENT_KEY_SSID", "HomeNet");
        intent.putExtra("INTENT_KEY_PSD", "secret-123");
        DeviceActivatingActivity activating = Robolectric.buildActivity(DeviceActivatingActivity.class, intent).setup().get();
        // Idling lets the activation work the screen queued run to completion.
        idle();

        // plug-1's meta holding wifiEnable true shows it was activated despite the missing first
        // id, and the button then reads done.
        assertEquals(Boolean.TRUE, ThingHomeSdk.getDataInstance().getDeviceBean("plug-1").getMeta().get("wifiEnable"));
        assertEquals(activating.getString(R.string.dorbevo_done), ((TextView) activating.findViewById(R.id.btn_action)).getText().toString());
    }

    @Test
    public void faqLinkOpensTheWebPage() {
        PetFeederConnectFailActivity fail = Robolectric.buildActivity(PetFeederConnectFailActivity.class).setup().get();
        TextView step3 = fail.findViewById(R.id.tv_step3);
        Spanned text = (Spanned) step3.getText();
        // The FAQ link is the first ClickableSpan in step 3's text; calling its onClick does what
        // a tap would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(step3);

        Intent web = shadowOf(fail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(fail.getString(R.string.faq), ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // The page loads whatever CommonUtil's getFaqHtml returns, so the check compares against
        // that rather than a fixed text.
        assertEquals(CommonUtil.INSTANCE.getFaqHtml(), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Opens the activation list with the given ids under the extra ids, and idles so the list has
     * loaded its devices before it is returned.
     */
    private static DeviceActivationActivity openActivation(String... ids) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceActivationActivity.class);
        intent.putExtra("ids", ids);
        DeviceActivationActivity activation = Robolectric.buildActivity(DeviceActivationActivity.class, intent).setup().get();
        idle();
        return activation;
    }

    /** The device list, measured and laid out so that its rows are bound. */
    private static RecyclerView laidOutList(DeviceActivationActivity activation) {
        // measure(0, 0) passes UNSPECIFIED specs, and the layout then gives a 1080 by 1920 frame,
        // enough to bind the rows the tests click.
        RecyclerView list = activation.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}

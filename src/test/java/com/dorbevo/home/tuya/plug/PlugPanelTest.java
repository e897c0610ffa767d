/*
 * Holds the shared plug fixtures and the plug panel tests. seedHome and seedPlug fill ThingStandIn
 * with a home, a product whose SCHEMA maps dp ids to codes, and a plug; PetFeederTest and
 * PlugShareTest reuse these, along with SCHEMA and idle. Each test opens DeviceActivity through
 * openPanel, clicks a control, drains the main looper with idle and reads the stored dp back
 * through dp. setUp runs seedHome before each test, so the product exists by the time a test calls
 * seedPlug.
 */
package com.dorbevo.home.tuya.plug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.braderix.yrxtuya.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.dorbevo.home.tuya.plug.activity.DeviceActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceSettingActivity;
import com.dorbevo.home.tuya.plug.activity.RenameDeviceActivity;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/**
 * The plug panel (DeviceActivity) as the app opens it (extra INTENT_KEY_DEVICE_ID) on a plug seeded
 * in the SDK stand-in: switch, countdown, and rename from its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PlugPanelTest extends AppTest {
    /**
     * JSON list of dp id and code pairs registered as the product schema; ids 1 (switch_1) and 9
     * (countdown_1) are the two dps seedPlug sets. Public so PlugShareTest can register the same
     * product.
     */
    public static final String SCHEMA = "[{\"id\":1,\"code\":\"switch_1\"},{\"id\":9,\"code\":\"countdown_1\"},"
            + "{\"id\":38,\"code\":\"relay_status\"},{\"id\":41,\"code\":\"child_lock\"},"
            + "{\"id\":42,\"code\":\"cycle_time\"},{\"id\":43,\"code\":\"random_time\"}]";

    @Before
    public void setUp() throws Exception {
        seedHome();
    }

    /** The app as it starts (its providers), with a home on the cloud device SDK stand-in. */
    public static void seedHome() throws Exception {
        // Clears homes, products and devices left by the previous test, since ThingStandIn is
        // static and shared across tests.
        ThingStandIn.reset();
        ThingStandIn.addHome(7L, "Home");
        ThingStandIn.setCurrentHomeId(7L);
        // Registers "plug-product", the product id seedPlug gives each plug.
        ThingStandIn.addProduct("plug-product", "cz", SCHEMA);
    }

    /**
     * Builds a plug with dp "1" off and dp "9" at 0, so a click shows as a change from a known
     * start, and returns what addDevice returns. The online flag lets the offline test check that
     * the panel ignores taps.
     */
    public static DeviceBean seedPlug(String devId, boolean online) {
        DeviceBean plug = new DeviceBean();
        plug.setDevId(devId);
        plug.setName("Desk plug");
        plug.setProductId("plug-product");
        plug.setIsOnline(online);
        Map<String, Object> dps = new HashMap<>();
        dps.put("1", false);
        dps.put("9", 0);
        plug.setDps(dps);
        return ThingStandIn.addDevice(7L, plug);
    }

    /**
     * Starts the panel with the extra the app uses, runs setup (create, start, resume), then
     * drains the looper so the first device load has rendered before any view is read.
     */
    private static DeviceActivity openPanel(String devId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", devId);
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs the tasks the main looper has queued up to its current clock; later-scheduled tasks
     * stay queued.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the value stored on the device bean, so an assert checks what a publish wrote rather
     * than what the panel displays.
     */
    private static Object dp(String devId, String dpId) {
        return ThingHomeSdk.getDataInstance().getDeviceBean(devId).getDps().get(dpId);
    }

    @Test
    public void switchTapTurnsPlugOn() {
        seedPlug("plug-1", true);
        DeviceActivity panel = openPanel("plug-1");
        assertEquals("Desk plug", ((TextView) panel.findViewById(R.id.tvTitle)).getText().toString());

        panel.findViewById(R.id.btnDeviceToggle).performClick();
        idle();

        // The toggle wrote true to dp "1", and the label switched to the on text.
        assertEquals(Boolean.TRUE, dp("plug-1", "1"));
        assertEquals(panel.getString(R.string.on_uppercase), ((TextView) panel.findViewById(R.id.tvSwitch)).getText().toString());
    }

    @Test
    public void offlinePlugShowsHelpAndIgnoresTaps() {
        seedPlug("plug-2", false);
        DeviceActivity panel = openPanel("plug-2");
        // The offline help is visible when the plug is seeded with online false.
        assertEquals(View.VISIBLE, panel.findViewById(R.id.tvOffline).getVisibility());

        panel.findViewById(R.id.btnDeviceToggle).performClick();
        idle();

        // Still false after the tap and idle: nothing was published while offline.
        assertEquals(Boolean.FALSE, dp("plug-2", "1"));
    }

    @Test
    public void runningCountdownShowsAndCancelSendsZero() {
        seedPlug("plug-3", true);
        DeviceActivity panel = openPanel("plug-3");

        // the plug reports a countdown started elsewhere
        ThingHomeSdk.newDeviceInstance("plug-3").publishDps("{\"9\":120}", new IResultCallback() {
            @Override public void onError(String code, String error) { }
            @Override public void onSuccess() { }
        });
        // Delivers the dp update to the panel, which then shows the countdown button for the
        // running countdown.
        idle();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.btnDeviceCountDown).getVisibility());

        // Tapping the running countdown cancels it: dp "9" is written as 0 and the button is
        // hidden.
        panel.findViewById(R.id.btnDeviceCountDown).performClick();
        idle();
        // The stored value may come back as any Number type, so it is compared by intValue.
        assertEquals(0, ((Number) dp("plug-3", "9")).intValue());
        assertEquals(View.GONE, panel.findViewById(R.id.btnDeviceCountDown).getVisibility());
    }

    @Test
    public void settingsRenameChangesTheName() throws Exception {
        seedPlug("plug-4", true);
        // Only the home's admin renames: the home lists its devices first, which keeps that home.
        SignIn.toDevices();
        // The plug was seeded before sign-in, so the device listing that sign-in triggers already
        // includes it.
        DeviceActivity panel = openPanel("plug-4");
        // ivRight is the panel's settings icon; Robolectric records the started intent but does
        // not launch it, so each following screen is built from the captured intent.
        panel.findViewById(R.id.ivRight).performClick();
        Intent settingsIntent = shadowOf(panel).getNextStartedActivity();
        assertEquals(DeviceSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());

        DeviceSettingActivity settings = Robolectric.buildActivity(DeviceSettingActivity.class, settingsIntent).setup().get();
        idle();
        settings.findViewById(R.id.containerNickname).performClick();
        Intent renameIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(RenameDeviceActivity.class.getName(), renameIntent.getComponent().getClassName());

        ActivityController<RenameDeviceActivity> rename = Robolectric.buildActivity(RenameDeviceActivity.class, renameIntent).setup();
        ((InputFrameView) rename.get().findViewById(R.id.ipvDeviceName)).setEtInputText("Lamp plug");
        // Saves the typed name; after idle the device bean carries it and the rename screen has
        // finished.
        rename.get().findViewById(R.id.btnRename).performClick();
        idle();

        assertEquals("Lamp plug", ThingHomeSdk.getDataInstance().getDeviceBean("plug-4").getName());
        assertTrue(rename.get().isFinishing());
    }
}

/*
 * Panel tests for a power strip with four outlets and one USB port. setUp registers a product
 * whose SCHEMA maps switch dps 1-4 and 7 and countdown dps 9-12 and 15. It then adds a device with
 * every switch off, every countdown at 0, and outlet names under the meta key "dpName". Tests open
 * PowerStripActivity or a schedule screen with the extras the app uses, act through views, drain
 * the main looper with idle and read dps back from the data instance. The schedule tests seed dp
 * "43" through PowerStripHelper.base64Encode before opening the screen.
 */
package com.dorbevo.home.tuya.powerStrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.dorbevo.home.tuya.powerStrip.activity.PowerStripActivity;
import com.dorbevo.home.tuya.powerStrip.activity.PowerStripPlugActivity;
import com.dorbevo.home.tuya.powerStrip.activity.PowerStripRenameActivity;
import com.dorbevo.home.tuya.powerStrip.activity.PowerStripSettingActivity;
import com.dorbevo.home.tuya.powerStrip.activity.PsScheduleCycleActivity;
import com.dorbevo.home.tuya.powerStrip.activity.PsScheduleRandomUpdateActivity;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.zalnorel.osaio.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The power strip panel (PowerStripActivity) as the app opens it, on a 4 + USB strip seeded in the
 * SDK stand-in: outlet names from the cloud, outlet switches, renaming an outlet, and an outlet's
 * schedules checked and edited.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerStripPanelTest extends AppTest {
    /**
     * Fourteen id and code pairs: five switches, their five countdowns, and the relay_status,
     * child_lock, cycle_time and random_time entries.
     */
    static final String SCHEMA = "[{\"id\":1,\"code\":\"switch_1\"},{\"id\":2,\"code\":\"switch_2\"},"
            + "{\"id\":3,\"code\":\"switch_3\"},{\"id\":4,\"code\":\"switch_4\"},{\"id\":7,\"code\":\"switch_usb1\"},"
            + "{\"id\":9,\"code\":\"countdown_1\"},{\"id\":10,\"code\":\"countdown_2\"},{\"id\":11,\"code\":\"countdown_3\"},"
            + "{\"id\":12,\"code\":\"countdown_4\"},{\"id\":15,\"code\":\"countdown_usb1\"},{\"id\":39,\"code\":\"relay_status\"},"
            + "{\"id\":41,\"code\":\"child_lock\"},{\"id\":42,\"code\":\"cycle_time\"},{\"id\":43,\"code\":\"random_time\"}]";

    @Before
    public void setUp() throws Exception {
        ThingStandIn.reset();
        ThingStandIn.addHome(7L, "Home");
        ThingStandIn.setCurrentHomeId(7L);
        // Registers "strip-product", the product id the strip below uses.
        ThingStandIn.addProduct("strip-product", "pc", SCHEMA);
        DeviceBean strip = new DeviceBean();
        strip.setDevId("strip-1");
        strip.setName("Desk strip");
        strip.setProductId("strip-product");
        Map<String, Object> dps = new HashMap<>();
        // Every switch starts false, so a click shows as a flip and the untouched outlets can be
        // checked as still false.
        for (String dp : new String[]{"1", "2", "3", "4", "7"}) {
            dps.put(dp, false);
        }
        for (String dp : new String[]{"9", "10", "11", "12", "15"}) {
            dps.put(dp, 0);
        }
        strip.setDps(dps);
        // Outlet names are keyed by the same dp ids as the switches; the panel takes its labels
        // from here, as the Lamp and Radio asserts show.
        Map<String, Object> names = new HashMap<>();
        names.put("1", "Lamp");
        names.put("2", "Fan");
        names.put("3", "TV");
        names.put("4", "Radio");
        names.put("7", "USB");
        Map<String, Object> meta = new HashMap<>();
        meta.put("dpName", names);
        strip.setMeta(meta);
        ThingStandIn.addDevice(7L, strip);
    }

    /**
     * Runs the tasks the main looper has queued up to its current clock, the same as
     * PlugPanelTest.idle.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PowerStripActivity openPanel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PowerStripActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", "strip-1");
        PowerStripActivity activity = Robolectric.buildActivity(PowerStripActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Reads a TextView's text as a String; the view must exist and be a TextView, or the cast or
     * the call fails.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void outletSwitchAndNames() {
        PowerStripActivity panel = openPanel();
        assertEquals("Lamp", text(panel, R.id.tvPlug1));
        assertEquals("Radio", text(panel, R.id.tvPlug4));

        panel.findViewById(R.id.btnPlugSwitch2).performClick();
        idle();
        assertEquals(Boolean.TRUE, ThingHomeSdk.getDataInstance().getDeviceBean("strip-1").getDps().get("2"));
        // Outlet 1 stays off, so the click changed only the tapped outlet's dp.
        assertEquals(Boolean.FALSE, ThingHomeSdk.getDataInstance().getDeviceBean("strip-1").getDps().get("1"));

        // A tap on the outlet row, rather than on its switch, opens the outlet's own screen.
        panel.findViewById(R.id.rlContainerSwitch2).performClick();
        Intent outlet = shadowOf(panel).getNextStartedActivity();
        assertEquals(PowerStripPlugActivity.class.getName(), outlet.getComponent().getClassName());
    }

    @Test
    public void renamedOutletShowsOnThePanel() {
        PowerStripActivity panel = openPanel();
        panel.findViewById(R.id.ivRight).performClick();
        Intent settingsIntent = shadowOf(panel).getNextStartedActivity();
        assertEquals(PowerStripSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());
        PowerStripSettingActivity settings = Robolectric.buildActivity(PowerStripSettingActivity.class, settingsIntent).setup().get();
        idle();

        // what a tap on outlet 1 in the settings' name list does
        PowerStripRenameActivity.toPowerStripRenameActivity(settings, "strip-1", "Lamp", "1", 1);
        // The intent carries the device id, the current name, dp id "1" and index 1 into the
        // rename screen.
        Intent renameIntent = shadowOf(settings).getNextStartedActivity();
        ActivityController<PowerStripRenameActivity> rename = Robolectric.buildActivity(PowerStripRenameActivity.class, renameIntent).setup();
        ((InputFrameView) rename.get().findViewById(R.id.ipvDeviceName)).setEtInputText("Heater");
        rename.get().findViewById(R.id.btnRename).performClick();
        // The idle delivers the rename result; the panel built earlier is still alive and updates
        // its label.
        idle();

        assertTrue(rename.get().isFinishing());
        assertEquals("Heater", text(panel, R.id.tvPlug1));
        // The device's own name is unchanged, so renaming an outlet touches only that outlet's
        // label.
        assertEquals("Desk strip", ThingHomeSdk.getDataInstance().getDeviceBean("strip-1").getName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the time wheels measure their rows by the font
    public void cycleScheduleInsideAMidnightRandomOneAsksFirst() {
        // outlet 1 has a random schedule every day 22:00-02:00
        ThingHomeSdk.getDataInstance().getDeviceBean("strip-1").getDps()
                .put("43", PowerStripHelper.getInstance().base64Encode("017f05280078"));
        // The device and dp extras point the cycle screen at outlet 1, whose random schedule was
        // just stored in dp "43".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsScheduleCycleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", "strip-1");
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", "1");
        PsScheduleCycleActivity cycle = Robolectric.buildActivity(PsScheduleCycleActivity.class, intent).setup().get();
        ((WheelView) cycle.findViewById(R.id.wheelCsFromStartHour)).setCurrentItem(0);
        ((WheelView) cycle.findViewById(R.id.wheelCsFromStartMinutes)).setCurrentItem(30);
        ((WheelView) cycle.findViewById(R.id.wheelCsToStartHour)).setCurrentItem(1);
        ((WheelView) cycle.findViewById(R.id.wheelCsToStartMinutes)).setCurrentItem(0);
        // Save. Each wheel's item index equals the hour or minute it shows, so items 0, 30, 1 and
        // 0 give the 00:30 to 01:00 range.
        cycle.findViewById(R.id.ivRight).performClick();
        idle();

        // 00:30-01:00 falls in its hours after midnight: the conflict dialog asks and nothing is written yet
        Dialog conflict = ShadowDialog.getLatestDialog();
        // The && chain stops at a null dialog, so a missing dialog fails the assert instead of
        // throwing; rcMessage confirms it is the conflict dialog.
        assertTrue(conflict != null && conflict.isShowing() && conflict.findViewById(R.id.rcMessage) != null);
        // dp "42" was never seeded, so its absence shows nothing was saved while the dialog waits.
        assertFalse(ThingHomeSdk.getDataInstance().getDeviceBean("strip-1").getDps().containsKey("42"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the time wheels measure their rows by the font
    public void editedOffRandomScheduleStaysOff() {
        // outlet 1 turns off at random every day 08:00-10:00
        Map<String, Object> dps = ThingHomeSdk.getDataInstance().getDeviceBean("strip-1").getDps();
        // dps is the live map from the data instance, so whatever the save writes is visible
        // through this same reference.
        dps.put("43", PowerStripHelper.getInstance().base64Encode("007f01e00258"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsScheduleRandomUpdateActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", "strip-1");
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", "1");
        // Passes the unencoded form of the entry being edited, the same string that dp "43" was
        // seeded with.
        intent.putExtra("INTENT_KEY_UPDATE_TIME", "007f01e00258");
        // After setup only the end-hour wheel moves, to item 11; every other wheel keeps the value
        // the screen loaded from the entry.
        PsScheduleRandomUpdateActivity edit = Robolectric.buildActivity(PsScheduleRandomUpdateActivity.class, intent).setup().get();
        ((WheelView) edit.findViewById(R.id.wheelCsToStartHour)).setCurrentItem(11);
        edit.findViewById(R.id.ivRight).performClick();
        idle();

        // saved with the end moved to 11:00 and still off
        assertEquals("007f01e00294", PowerStripHelper.getInstance().getRandomTime(dps));
    }
}

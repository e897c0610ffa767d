/*
 * Drives the pet feeder's settings screen and its pairing-failed screen under Robolectric, on a
 * home that PlugPanelTest.seedHome registers in ThingStandIn before each test. The settings test
 * adds a feeder with two data points and opens the settings activity with the extras the panel
 * link passes. It then lays out the list by hand, reads one row's label and toggles another row's
 * switch. The failure test clicks retry and inspects the intent that click queued.
 */
package com.dorbevo.home.tuya.peteeder;

import static com.dorbevo.home.tuya.plug.PlugPanelTest.idle;
import static com.dorbevo.home.tuya.plug.PlugPanelTest.seedHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxtuya.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.dorbevo.home.tuya.peteeder.activity.PetFeederConnectFailActivity;
import com.dorbevo.home.tuya.peteeder.activity.PetFeederSettingActivity;
import com.dorbevo.home.tuya.scan.activity.TuyaDeviceResetActivity;
import com.zalnorel.osaio.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The pet feeder's settings as the panel's settings link opens them (extras deviceId, productId),
 * and the pairing-failed help.
 */
@RunWith(RobolectricTestRunner.class)
public class PetFeederTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // seedHome resets ThingStandIn first, so a device added by one test is gone before the
        // next one runs.
        seedHome();
    }

    @Test
    public void settingsShowPowerModeAndSwitchTheLight() {
        DeviceBean feeder = new DeviceBean();
        feeder.setDevId("feeder-1");
        feeder.setName("Cat feeder");
        feeder.setProductId("feeder-product");
        // Data point keys are strings; "19" starts false so the later click can be seen flipping
        // it to true, and "101" holds a raw value that the settings screen shows as a label.
        Map<String, Object> dps = new HashMap<>();
        dps.put("19", false);
        dps.put("101", "ac_power_on");
        feeder.setDps(dps);
        // Added under home 7, the id seedHome creates and sets as current.
        ThingStandIn.addDevice(7L, feeder);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetFeederSettingActivity.class);
        intent.putExtra("deviceId", "feeder-1");
        intent.putExtra("productId", "feeder-product");
        PetFeederSettingActivity settings = Robolectric.buildActivity(PetFeederSettingActivity.class, intent).setup().get();
        // Drains the main looper so posted SDK callbacks and adapter updates have landed before
        // the list is read.
        idle();
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        // A RecyclerView binds no view holders until it is measured and laid out, so without these
        // two calls findViewHolderForAdapterPosition returns null; 1080x2000 is tall enough to
        // bind rows 2 and 4.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);

        assertEquals(6, list.getAdapter().getItemCount());
        View powerRow = list.findViewHolderForAdapterPosition(4).itemView;
        // Row 4 shows dp "101" as a string resource rather than the raw "ac_power_on", so the
        // expected text comes from getString.
        assertEquals(settings.getString(R.string.key_petfeeder_ac_power), ((TextView) powerRow.findViewById(R.id.tv_value)).getText().toString());

        // Row 2's switch publishes dp "19"; the idle lets the publish complete before the device
        // bean is read back.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.switch_button).performClick();
        idle();
        assertEquals(Boolean.TRUE, ThingHomeSdk.getDataInstance().getDeviceBean("feeder-1").getDps().get("19"));
    }

    @Test
    public void pairingFailedRetryGoesBackToTheReset() {
        PetFeederConnectFailActivity fail = Robolectric.buildActivity(PetFeederConnectFailActivity.class).setup().get();
        fail.findViewById(R.id.btn_retry).performClick();

        // getNextStartedActivity returns the intent queued by the retry click and removes it; null
        // would mean no screen was started.
        Intent retry = shadowOf(fail).getNextStartedActivity();
        assertEquals(TuyaDeviceResetActivity.class.getName(), retry.getComponent().getClassName());
        assertEquals("add_pet_feeder", retry.getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE"));
        // The failure screen finishes itself, so going back from the reset screen does not return
        // to it.
        assertTrue(fail.isFinishing());
    }
}

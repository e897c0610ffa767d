package com.braderix.yrxtuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxtuya.router.activity.RouterConfigureActivity;
import com.braderix.yrxtuya.router.activity.RouterSettingActivity;
import com.braderix.yrxtuya.ui.devicewrong.YRXTuyaWrongDeviceActivity;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.xuser.ui.activity.YRSplashActivity;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wrong-device screen removes the device and goes home; the router help lists the routers and
 * shows the steps of the one picked.
 */
@RunWith(RobolectricTestRunner.class)
public class YRXTuyaScreensTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        ThingStandIn.reset();
    }

    @Test
    public void wrongDeviceIsRemovedThenHome() throws Exception {
        Robolectric.buildActivity(YRSplashActivity.class).create(); // the program's start: past it, screens are not restarted
        ThingStandIn.addHome(9L, "Home");
        DeviceBean device = new DeviceBean();
        device.setDevId("odd-1");
        device.setName("Unknown gadget");
        device.setProductId("not-supported");
        // Home 9 holds the device, so the removal has a device to find by the id passed in the
        // extra device_id.
        ThingStandIn.addDevice(9L, device);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YRXTuyaWrongDeviceActivity.class)
                .putExtra("device_id", "odd-1");
        // setup() takes the screen through create, start and resume before the click.
        YRXTuyaWrongDeviceActivity activity = Robolectric.buildActivity(YRXTuyaWrongDeviceActivity.class, intent).setup().get();
        activity.findViewById(R.id.btnRemove).performClick();

        // the screen closes once the home service has opened the home
        assertTrue(Await.until(activity::isFinishing));
        assertNull(ThingHomeSdk.getDataInstance().getDeviceBean("odd-1"));
    }

    @Test
    public void routerHelpShowsTheStepsOfThePickedRouter() {
        RouterSettingActivity setting = Robolectric.buildActivity(RouterSettingActivity.class).setup().get();
        RecyclerView list = setting.findViewById(R.id.rcvRouterConfigure);
        // A RecyclerView binds no rows until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null and the click fails.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 2 is the third of the four routers; the configure screen below is expected to
        // title it D-Link.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent picked = shadowOf(setting).getNextStartedActivity();
        assertEquals(RouterConfigureActivity.class.getName(), picked.getComponent().getClassName());

        // The configure screen is built from the Intent the list started, so the router it shows
        // is the one the row picked.
        RouterConfigureActivity configure = Robolectric.buildActivity(RouterConfigureActivity.class, picked).setup().get();
        assertEquals("D-Link", ((TextView) configure.findViewById(R.id.tvTitle)).getText().toString());
        // These two checks pin which step views the picked router's screen shows and which it
        // hides.
        assertEquals(View.VISIBLE, configure.findViewById(R.id.ivRouterConfigureStp_2).getVisibility());
        assertEquals(View.GONE, configure.findViewById(R.id.tvRouterConfigureStep_3).getVisibility());
        // ivLeft acts as back: clicking it finishes the screen.
        configure.findViewById(R.id.ivLeft).performClick();
        assertTrue(configure.isFinishing());
    }
}

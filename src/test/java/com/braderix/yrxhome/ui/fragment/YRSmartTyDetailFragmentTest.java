package com.braderix.yrxhome.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braderix.mergelib.pagerbottomtabstrip.TabItem;
import com.braderix.yrxhome.R;
import com.braderix.yrxhome.ui.activity.YRHomeActivity;
import com.braderix.yrxhome.ui.adapter.YRFixedFragmentPagerAdapter;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.dorbevo.home.tuya.plug.PlugPanelTest;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Screens;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.SignIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The native home's family tab: its pages list the devices of the home that the home panel posts
 * (main_post_event tuya_device_list) and open a device's panel from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class YRSmartTyDetailFragmentTest extends AppTest {
    /**
     * Datapoint schema for the lamp product: ids 20, 21 and 22 with their codes. The lamp seeded
     * below sets datapoint 20.
     */
    private static final String LAMP_SCHEMA = "[{\"id\":20,\"code\":\"switch_led\"},{\"id\":21,\"code\":\"work_mode\"},"
            + "{\"id\":22,\"code\":\"bright_value\"}]";

    /**
     * Builds an online device with a single datapoint value and adds it to home 7, the home made
     * current in the test. The singleton map is copied into a HashMap, so the device holds a map
     * that can change.
     */
    private static void seed(String devId, String name, String productId, String dp, Object value) {
        DeviceBean device = new DeviceBean();
        device.setDevId(devId);
        device.setName(name);
        device.setProductId(productId);
        device.setIsOnline(true);
        device.setDps(new HashMap<>(Collections.singletonMap(dp, value)));
        ThingStandIn.addDevice(7L, device);
    }

    /** The home panel's part on tuya_device_refresh: the home's devices, as gettuyalist gives them, posted back to the tab. */
    private static void postDeviceList(boolean empty) throws InterruptedException {
        AtomicReference<YRMiddleServiceResponse<?>> answer = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrxtuya/gettuyalist",
                Collections.singletonMap("category", Arrays.asList("tuya", "plug", "light")), answer::set);
        // Waits for the asynchronous answer, then copies its data map, which maps each category to
        // its device list, into a HashMap so entries can be replaced below.
        Map<String, Object> lists = new HashMap<>((Map<String, Object>) ((Map<?, ?>) Await.until(answer::get).getResponsed()).get("data"));
        // The All page lists every device of the home.
        List<Object> all = new ArrayList<>((List<?>) lists.get("plug"));
        all.addAll((List<?>) lists.get("light"));
        lists.put("tuya", all);
        // For the empty post, every category, the built All list included, is replaced with a
        // fresh empty list.
        if (empty) lists.replaceAll((category, devices) -> new ArrayList<>());
        Map<String, Object> event = new HashMap<>();
        event.put("module_name", "YRXHome");
        event.put("event", "tuya_device_list");
        event.put("data", lists);
        // The event names the YRXHome module and goes out through the main app's event route.
        // Idling the main looper next lets the tab apply it before rows are read.
        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/main_post_event", event, response -> { });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of a page as shown: each device's name, or "add" for the add-device row. */
    private static List<String> rows(RecyclerView list) {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its row views,
        // which are then read as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The add-device row carries its own view, and any other row is treated as a device
            // row.
            if (row.findViewById(R.id.addDevice) != null) {
                rows.add("add");
                continue;
            }
            // Device rows hold two layouts. A visible lamp container means the name is read from
            // the lamp layout, and otherwise it comes from the plain one.
            boolean lamp = row.findViewById(R.id.lampDeviceContainer).getVisibility() == View.VISIBLE;
            rows.add(((TextView) row.findViewById(lamp ? R.id.tvLampDeviceName : R.id.tvDeviceName)).getText().toString());
        }
        return rows;
    }

    private static String opened(View row) throws InterruptedException {
        row.performClick();
        // Returns the class name of the next activity started after the click.
        return Screens.next().getComponent().getClassName();
    }

    @Test
    public void familyTabListsTheDevicesByPageAndOpensTheirPanels() throws Exception {
        ThingStandIn.reset();
        ThingStandIn.addHome(7L, "Home");
        ThingStandIn.setCurrentHomeId(7L);
        // The plug's product uses the plug panel's schema under category cz, and the lamp's uses
        // LAMP_SCHEMA under dj.
        ThingStandIn.addProduct("3yhfkdoo1lvvmyti", "cz", PlugPanelTest.SCHEMA);
        ThingStandIn.addProduct("lqo71fvxmaugesup", "dj", LAMP_SCHEMA);
        seed("plug-1", "Balcony heater plug", "3yhfkdoo1lvvmyti", "1", false);
        seed("lamp-1", "Reading lamp", "lqo71fvxmaugesup", "20", true);
        SignIn.toHomes("family@example.com");

        // The native home, as yrxhome/openstore opens it; the bottom bar's "Home" tapped.
        assertEquals(1000, YRMiddleServiceManager.INSTANCE.request("yrcx://yrxhome/openstore", Collections.emptyMap()).getCode());
        YRHomeActivity home = Screens.started(YRHomeActivity.class);
        ViewGroup bar = (ViewGroup) ((ViewGroup) home.findViewById(R.id.navBottomBar)).getChildAt(0);
        // Clicks the tab item whose title reads Home, after which the pager must show index 1, the
        // family tab.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (((TabItem) bar.getChildAt(i)).title.getText().toString().equals("Home")) bar.getChildAt(i).performClick();
        }
        ViewPager tabs = home.findViewById(R.id.viewPage);
        assertEquals(1, tabs.getCurrentItem());
        Fragment family = ((YRFixedFragmentPagerAdapter) tabs.getAdapter()).getItem(1);
        RecyclerView[] pages = new RecyclerView[3];
        // The family fragment's child fragments are its pages, and each is stored at its own
        // position, with 0 for the All page. The array has room for exactly three pages, at
        // positions 0 to 2.
        for (Fragment page : family.getChildFragmentManager().getFragments()) {
            pages[((YRSmartTyDetailFragment) page).getPosition()] = ((YRSmartTyDetailFragment) page).getBinding().recyclerView;
        }

        postDeviceList(false);
        assertEquals(Arrays.asList("Balcony heater plug", "Reading lamp"), rows(pages[0]));
        assertEquals(Collections.singletonList("Balcony heater plug"), rows(pages[1]));
        assertEquals(Collections.singletonList("Reading lamp"), rows(pages[2]));
        // On the All page, the plug row must open the plug DeviceActivity and the lamp row the
        // LampActivity.
        assertEquals("com.dorbevo.home.tuya.plug.activity.DeviceActivity", opened(pages[0].getChildAt(0)));
        assertEquals("com.dorbevo.home.tuya.lamp.activity.LampActivity", opened(pages[0].getChildAt(1)));

        postDeviceList(true);
        // With every list empty, the All page holds only the add-device row.
        assertEquals(Collections.singletonList("add"), rows(pages[0]));
    }
}

package com.braderix.yrxtuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.braderix.yrxtuya.helper.TyHomeManager;
import com.braderix.yrxtuya.hepler.YRDataMMKVHelper;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.zalnorel.osaio.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The yrxtuya service through the bus, on the cloud device SDK stand-in: sign-in, the home's devices
 * and groups listed and switched, listeners, the open_page routes and the pairing routes of xconfignet.
 */
@RunWith(RobolectricTestRunner.class)
public class YRXTuyaServiceTest extends AppTest {

    /**
     * Id of the home seeded in setUp; the routes that report the selected home are expected to
     * return it.
     */
    private static final long HOME_ID = 501L;
    /**
     * Product id shared by the seeded plug, the group and the paired plug, all of which are then
     * reported under the plug category.
     */
    private static final String PLUG_PRODUCT = "3yhfkdoo1lvvmyti";

    @Before
    public void setUp() throws Exception {
        ThingStandIn.reset();
        // Runs after the reset and before seeding, so data the service kept from the previous test
        // is cleared before the new home exists.
        call("yrcx://yrxtuya/destroy_data", Collections.emptyMap());
        ThingStandIn.addHome(HOME_ID, "Flat");
        ThingStandIn.addDevice(HOME_ID, device("plug-1", "Desk plug", PLUG_PRODUCT));
        GroupBean group = new GroupBean();
        group.setId(77L);
        group.setName("All plugs");
        group.setProductId(PLUG_PRODUCT);
        // The trailing argument puts plug-1 in group 77, so the group and the device are listed
        // together under the plug category.
        ThingStandIn.addGroup(HOME_ID, group, "plug-1");
    }

    /**
     * Builds a device whose uuid is derived from its id, e.g. plug-1 gets uuid-plug-1, with data
     * point 1 set to false, which the switch checks later read back as true.
     */
    private static DeviceBean device(String devId, String name, String productId) {
        DeviceBean device = new DeviceBean();
        device.setDevId(devId);
        device.setName(name);
        device.setProductId(productId);
        device.setUuid("uuid-" + devId);
        Map<String, Object> dps = new HashMap<>();
        dps.put("1", false);
        device.setDps(dps);
        return device;
    }

    /**
     * Returns the reply captured during the idle, or null if the route has not answered by then;
     * if a route answers more than once, only the last reply is kept.
     */
    static YRMiddleServiceResponse<?> call(String url, Map<String, ?> params) {
        AtomicReference<YRMiddleServiceResponse<?>> reply = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync(url, params, reply::set);
        shadowOf(Looper.getMainLooper()).idle();
        return reply.get();
    }

    /**
     * Pairs consecutive arguments as key and value, e.g. map("uuid", "plug-1", "value", true)
     * gives {uuid=plug-1, value=true}; keys must be Strings, and an odd count fails when reading
     * the missing value.
     */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void loginListsSwitchesAndNotifies() {
        YRMiddleServiceResponse<?> login = call("yrcx://yrxtuya/login", map("countryCode", "1", "uid", "u-100", "passwd", "pw"));
        assertEquals(1000, login.getCode());
        // The login reply's payload is Boolean true, not a user object.
        assertEquals(true, login.getResponsed());
        assertTrue(ThingHomeSdk.getUserInstance().isLogin());

        List<?> homes = (List<?>) call("yrcx://yrxtuya/gethomelist", Collections.emptyMap()).getResponsed();
        assertEquals(1, homes.size());
        assertTrue(homes.get(0).toString().contains("Flat"));

        YRMiddleServiceResponse<?> list = call("yrcx://yrxtuya/gettuyalist", map("category", Arrays.asList("plug")));
        // The list reply nests categories under data, each keyed by the category name that was
        // asked for.
        Map<?, ?> data = (Map<?, ?>) ((Map<?, ?>) list.getResponsed()).get("data");
        List<?> plugs = (List<?>) data.get("plug");
        assertEquals("group first, then the device", 2, plugs.size());
        assertTrue(plugs.get(1).toString().contains("Desk plug"));
        // getinfo is read with the synchronous request, so it answers at once with the home the
        // list call selected.
        assertEquals(HOME_ID, ((Map<?, ?>) YRMiddleServiceManager.request("yrcx://yrxtuya/getinfo", Collections.emptyMap()).getResponsed()).get("homeId"));

        call("yrcx://yrxtuya/switch_event", map("uuid", "plug-1", "value", true, "isGroup", false));
        assertEquals(true, ThingHomeSdk.getDataInstance().getDeviceBean("plug-1").getDps().get("1"));
        // For a group, the uuid is the group id as a string, and isGroup sends the switch to the
        // group's data points.
        call("yrcx://yrxtuya/switch_event", map("uuid", "77", "value", true, "isGroup", true));
        assertEquals(true, ThingHomeSdk.getDataInstance().getGroupBean(77L).getDps().get("1"));

        List<YRMiddleServiceResponse<?>> heard = new ArrayList<>();
        Object owner = new Object();
        YRMiddleServiceManager.listening("yrcx://yrxtuya/devicelistener/add", owner, Collections.emptyMap(), heard::add);
        shadowOf(Looper.getMainLooper()).idle();
        // Anything the listener hears while being registered is dropped, so the single reply left
        // afterwards is the change notification.
        heard.clear();
        // The notification reaches the listener with the device id under uuid.
        call("yrcx://yrxtuya/notifydevicechange", map("uuid", "plug-1"));
        assertEquals(1, heard.size());
        assertEquals("plug-1", ((Map<?, ?>) heard.get(0).getResponsed()).get("uuid"));

        assertEquals(true, call("yrcx://yrxtuya/logout", Collections.emptyMap()).getResponsed());
        assertFalse(ThingHomeSdk.getUserInstance().isLogin());
    }

    @Test
    public void firstHomeListOfANewAccountHoldsTheCreatedHome() {
        ThingStandIn.reset(); // an account without homes: the list creates the default one
        call("yrcx://yrxtuya/login", map("countryCode", "1", "uid", "u-200", "passwd", "pw"));

        List<?> homes = (List<?>) call("yrcx://yrxtuya/gethomelist", Collections.emptyMap()).getResponsed();
        assertEquals(1, homes.size());
    }

    @Test
    public void renamingAnotherHomeKeepsTheSelectedHome() {
        call("yrcx://yrxtuya/gettuyalist", map("category", Arrays.asList("plug")));
        // The second home is added after the list call has already selected HOME_ID; renaming it
        // must not move that selection.
        ThingStandIn.addHome(502L, "Barn").setGeoName("Lakeside");
        TyHomeManager.INSTANCE.updateHomeName(502L, "Shed", null);
        // Idling lets the rename's posted work run before the selection is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HOME_ID, ((Map<?, ?>) YRMiddleServiceManager.request("yrcx://yrxtuya/getinfo", Collections.emptyMap()).getResponsed()).get("homeId"));
    }

    @Test
    public void homeOfAnAccountWithADashIsRemembered() {
        // An account name containing a dash is stored and read back with its home id, then deleted
        // so no record is left for other tests.
        YRDataMMKVHelper.INSTANCE.updateHomeAccount("mary-ann@example.com", HOME_ID);
        assertEquals(HOME_ID, YRDataMMKVHelper.INSTANCE.getHomeAccount("mary-ann@example.com").getHomeId());
        YRDataMMKVHelper.INSTANCE.deleteHistoryAccount("mary-ann@example.com");
    }

    @Test
    public void openPageRoutesStartTheirScreens() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // open_page answers true for a known pageKey and false otherwise, as the last check shows.
        assertEquals(true, call("yrcx://yrxtuya/open_page", map("pageKey", "ty_centre_select")).getResponsed());
        assertEquals("com.dorbevo.home.tuya.scan.activity.ControlCenterActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        assertEquals(true, call("yrcx://yrxtuya/open_page", map("pageKey", "router_helper_page")).getResponsed());
        assertEquals("com.braderix.yrxtuya.router.activity.RouterSettingActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Page data goes in a nested map under data; the ids list arrives at the screen as a
        // String array extra named ids.
        call("yrcx://yrxtuya/open_page", map("pageKey", "ty_activate_page", "data", map("ids", Arrays.asList("plug-1"))));
        Intent activate = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dorbevo.home.tuya.device.activity.DeviceActivationActivity", activate.getComponent().getClassName());
        assertEquals("plug-1", activate.getStringArrayExtra("ids")[0]);

        call("yrcx://yrxtuya/open_page", map("pageKey", "ty_add_home_page", "data", map("type", 3)));
        // type 3 from the page data becomes the request code of a screen started for a result.
        assertEquals(3, shadowOf(host).getNextStartedActivityForResult().requestCode);

        assertEquals(false, call("yrcx://yrxtuya/open_page", map("pageKey", "no_such_page")).getResponsed());
    }

    @Test
    public void pairRoutesOfXconfignet() {
        // The list call selects the home before the pairing routes ask for the current home id.
        call("yrcx://yrxtuya/gettuyalist", map("category", Arrays.asList("plug")));
        assertEquals(HOME_ID, call("yrcx://yrxtuya/query_current_home_id", Collections.emptyMap()).getResponsed());
        Object token = call("yrcx://yrxtuya/query_activator_token", map("homeId", HOME_ID)).getResponsed();
        assertTrue(token.toString().startsWith("token"));

        ThingStandIn.addDeviceWaitingToPair(device("new-plug", "New plug", PLUG_PRODUCT));
        List<YRMiddleServiceResponse<?>> paired = new ArrayList<>();
        // startpair is a listening route: the pairing result comes to the listener, and one
        // smart_ez pairing of the waiting plug gives exactly one reply.
        YRMiddleServiceManager.listening("yrcx://yrxtuya/startpair", new Object(),
                map("pair_mode", "smart_ez", "ssid", "home-2g", "passowrd", "secret", "timeout", 180L), paired::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, paired.size());
        // The pair reply is JSON text naming the new device by uuid and giving the category its
        // product id maps to.
        assertTrue(paired.get(0).getResponsed().toString().contains("\"uuid\":\"new-plug\""));
        assertTrue(paired.get(0).getResponsed().toString().contains("\"productCategory\":\"plug\""));

        assertEquals(true, call("yrcx://yrxtuya/renamedevice", map("uuid", "new-plug", "deviceName", "Kettle")).getResponsed());
        assertEquals("Kettle", ThingHomeSdk.getDataInstance().getDeviceBean("new-plug").getName());
        assertEquals(true, call("yrcx://yrxtuya/removedevice", map("uuid", "new-plug")).getResponsed());
        assertEquals(null, ThingHomeSdk.getDataInstance().getDeviceBean("new-plug"));
        // An empty uuid is refused with a non-success code rather than a false payload.
        assertTrue(call("yrcx://yrxtuya/removedevice", map("uuid", "")).getCode() != 1000);

        // queryallproductid answers synchronously with a list that includes the plug product.
        List<?> productIds = (List<?>) YRMiddleServiceManager.request("yrcx://yrxtuya/queryallproductid", Collections.emptyMap()).getResponsed();
        assertTrue(productIds.contains(PLUG_PRODUCT));
    }

    @Test
    public void clickEventPicksTheScreenByProductAndRejectsBadInput() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ThingStandIn.addDevice(HOME_ID, device("odd-1", "Gadget", "not-supported"));
        call("yrcx://yrxtuya/gettuyalist", map("category", Arrays.asList("plug")));

        // Here value 1 goes with a device id and value 2 with a group id; a device opens the plug
        // panel keyed by INTENT_KEY_DEVICE_ID.
        call("yrcx://yrxtuya/click_event", map("uuid", "plug-1", "value", 1));
        Intent plug = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dorbevo.home.tuya.plug.activity.DeviceActivity", plug.getComponent().getClassName());
        assertEquals("plug-1", plug.getStringExtra("INTENT_KEY_DEVICE_ID"));

        // a product outside the supported list opens the wrong-device screen and still reports success
        assertEquals(1000, call("yrcx://yrxtuya/click_event", map("uuid", "odd-1", "value", 1)).getCode());
        // Drains the wrong-device screen's Intent so the next read sees the group screen.
        shadowOf(host).getNextStartedActivity();

        call("yrcx://yrxtuya/click_event", map("uuid", "77", "value", 2));
        Intent group = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dorbevo.home.tuya.group.activity.GroupDetailActivity", group.getComponent().getClassName());
        // The group id arrives as a long extra, although the uuid was sent as the string 77.
        assertEquals(77L, group.getLongExtra("INTENT_KEY_GROUP_ID", 0L));

        // Bad input is refused with CODE_ERROR_PARAMETERS: an empty category list, or a switch for
        // an id that is not in the home.
        assertEquals(YRMiddleServiceResponse.CODE_ERROR_PARAMETERS, call("yrcx://yrxtuya/gettuyalist", map("category", new ArrayList<>())).getCode());
        assertEquals(YRMiddleServiceResponse.CODE_ERROR_PARAMETERS, call("yrcx://yrxtuya/switch_event", map("uuid", "nobody", "value", true)).getCode());
        // An unknown function name gets CODE_ERROR_NO_FUNCTION instead.
        assertEquals(YRMiddleServiceResponse.CODE_ERROR_NO_FUNCTION, call("yrcx://yrxtuya/no_such_function", map()).getCode());
    }
}

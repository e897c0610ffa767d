/*
 * Exercises the group screens against ThingStandIn, where setUp makes home 7 current and seeds it
 * with a lamp product and two lamps of that product. One test walks through creating and naming a
 * group. The others seed a group with addGroup and open screens directly with the intent extras
 * the app uses. Each test then reads data points, group membership or timers back through
 * ThingHomeSdk's data and timer managers. Every UI step is followed by idle so that posted
 * callbacks and replies run before the next read.
 */
package com.dorbevo.home.tuya.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braderix.yrxtuya.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.dorbevo.home.tuya.bean.ThemeBean;
import com.dorbevo.home.tuya.group.activity.CreateGroupActivity;
import com.dorbevo.home.tuya.group.activity.GroupCustomizeThemeActivity;
import com.dorbevo.home.tuya.group.activity.GroupDetailActivity;
import com.dorbevo.home.tuya.group.activity.GroupSettingActivity;
import com.dorbevo.home.tuya.group.activity.GroupThemesActivity;
import com.dorbevo.home.tuya.group.activity.ManageLampDeviceActivity;
import com.dorbevo.home.tuya.group.activity.LampGroupActivity;
import com.dorbevo.home.tuya.group.activity.NameGroupActivity;
import com.dorbevo.home.tuya.group.fragment.LampGroupFragment;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Screens;
import com.zalnorel.osaio.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A lamp group is made from the control centre's create screen and named; the
 * lamp-group panel (as the home opens it, extra INTENT_KEY_GROUP_ID) sets a colour on every lamp,
 * and its settings dismiss the group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest extends AppTest {
    /**
     * Product id given to both lamps and to the seeded lamp groups. createAndNameLampGroup expects
     * the created group to carry it too.
     */
    static final String LAMP = "lqo71fvxmaugesup";
    /**
     * Data point schema of the lamp product, as a JSON list of id and code. Ids 20 and 21 are the
     * ones each lamp is seeded with, and the tests look for values written under 24 and 25.
     */
    static final String SCHEMA = "[{\"id\":20,\"code\":\"switch_led\"},{\"id\":21,\"code\":\"work_mode\"},"
            + "{\"id\":24,\"code\":\"colour_data\"},{\"id\":25,\"code\":\"scene_data\"}]";

    @Before
    public void setUp() throws Exception {
        ThingStandIn.reset();
        ThingStandIn.addHome(7L, "Home");
        // CreateGroupActivity is built below with no intent, so home 7 is made the current home
        // here.
        ThingStandIn.setCurrentHomeId(7L);
        ThingStandIn.addProduct(LAMP, "dj", SCHEMA);
        // Two lamps, so list positions 0 and 1 both exist on the create and manage screens, and a
        // group can hold both.
        for (String id : new String[]{"lamp-1", "lamp-2"}) {
            DeviceBean lamp = new DeviceBean();
            lamp.setDevId(id);
            lamp.setName("Lamp " + id);
            lamp.setProductId(LAMP);
            // Only switch and work mode are seeded. Data points 24 and 25 start absent, so any
            // value found there later was written by a screen.
            Map<String, Object> dps = new HashMap<>();
            dps.put("20", true);
            dps.put("21", "colour");
            lamp.setDps(dps);
            ThingStandIn.addDevice(7L, lamp);
        }
        SignIn.toHomes("groups@example.com");
    }

    /**
     * Runs the tasks already queued on the main looper, so posted UI work and ThingStandIn
     * callbacks finish before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures the list at exactly 1080 by 1920 pixels and lays it out, so its rows get view
     * holders. Without this, findViewHolderForAdapterPosition returns null and the click after it
     * throws.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** A group of home 7 on the cloud device SDK stand-in, as creating it would have left it. */
    private static void addGroup(long id, String name, String productId, String... deviceIds) {
        GroupBean group = new GroupBean();
        group.setId(id);
        group.setName(name);
        group.setProductId(productId);
        // The varargs device ids become the group's members. The lamp tests pass both lamps.
        ThingStandIn.addGroup(7L, group, deviceIds);
    }

    @Test
    public void createAndNameLampGroup() {
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        ((ViewPager) create.findViewById(R.id.vpSwitchType)).setCurrentItem(1);
        idle();
        RecyclerView lamps = null;
        // The lamp list is found through the fragment's own view. If more than one
        // LampGroupFragment is attached, the last one wins. If none is attached, lamps stays null
        // and layout throws NullPointerException.
        for (Fragment f : create.getSupportFragmentManager().getFragments()) {
            if (f instanceof LampGroupFragment) {
                lamps = f.getView().findViewById(R.id.rcvCreateGroupDevice);
            }
        }
        layout(lamps);
        lamps.findViewHolderForAdapterPosition(0).itemView.performClick();
        lamps.findViewHolderForAdapterPosition(1).itemView.performClick();
        // With both lamps picked, the right toolbar button moves on to the naming screen.
        create.findViewById(R.id.ivRight).performClick();
        idle();

        Intent nameIntent = shadowOf(create).getNextStartedActivity();
        assertEquals(NameGroupActivity.class.getName(), nameIntent.getComponent().getClassName());
        NameGroupActivity name = Robolectric.buildActivity(NameGroupActivity.class, nameIntent).setup().get();
        ((InputFrameView) name.findViewById(R.id.ipvGroupName)).setEtInputText("Bedroom");
        name.findViewById(R.id.btnGroupSave).performClick();
        idle();

        // The group is read back from home 7's bean in the SDK data instance, not from the screen.
        // The assertions therefore check what was stored: one group, with the typed name, the lamp
        // product and both lamps.
        List<GroupBean> groups = ThingHomeSdk.getDataInstance().getHomeBean(7L).getGroupList();
        assertEquals(1, groups.size());
        assertEquals("Bedroom", groups.get(0).getName());
        assertEquals(LAMP, groups.get(0).getProductId());
        assertEquals(2, groups.get(0).getDeviceBeans().size());
    }

    @Test
    public void lampGroupPanelColourThenDismiss() {
        addGroup(42L, "Bedroom", LAMP, "lamp-1", "lamp-2");
        // The panel takes the group id as a long extra. 42 matches the group seeded just above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LampGroupActivity.class)
                .putExtra("INTENT_KEY_GROUP_ID", 42L);
        ActivityController<LampGroupActivity> controller = Robolectric.buildActivity(LampGroupActivity.class, intent).setup();
        LampGroupActivity panel = controller.get();
        idle();

        // The centre of the colour wheel sends a preset colour to the whole group.
        panel.findViewById(R.id.ivColourCenter).performClick();
        idle();
        // Both members now hold the same value under 24, which setUp never set, so the command
        // reached each lamp in the group.
        assertEquals("000B03E803E8", ThingHomeSdk.getDataInstance().getDeviceBean("lamp-1").getDps().get("24"));
        assertEquals("000B03E803E8", ThingHomeSdk.getDataInstance().getDeviceBean("lamp-2").getDps().get("24"));
        controller.destroy(); // the panel's colour page is one fragment shared by every panel

        Intent settingIntent = new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class)
                .putExtra("INTENT_KEY_GROUP_ID", 42L)
                .putExtra("INTENT_KEY_GROUP_TYPE", "GROUP_TYPE_LAMP");
        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class, settingIntent).setup().get();
        // Remove first opens a confirmation dialog. idle lets it show before the latest dialog is
        // fetched.
        setting.findViewById(R.id.btnGroupRemove).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // After confirming, the data instance no longer holds a group with id 42.
        assertNull(ThingHomeSdk.getDataInstance().getGroupBean(42L));
    }

    @Test
    public void groupThemeAndManageLamps() {
        addGroup(43L, "Hall", LAMP, "lamp-1", "lamp-2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LampGroupActivity.class)
                .putExtra("INTENT_KEY_GROUP_ID", 43L);
        ActivityController<LampGroupActivity> controller = Robolectric.buildActivity(LampGroupActivity.class, intent).setup();
        LampGroupActivity panel = controller.get();
        idle();
        // The themes button starts the theme list. Its intent is taken from the panel and used to
        // build GroupThemesActivity.
        panel.findViewById(R.id.btnLampThemes).performClick();
        idle();
        Intent themesIntent = shadowOf(panel).getNextStartedActivity();
        controller.destroy(); // the panel's colour page is one fragment shared by every panel
        assertEquals(GroupThemesActivity.class.getName(), themesIntent.getComponent().getClassName());
        GroupThemesActivity themes = Robolectric.buildActivity(GroupThemesActivity.class, themesIntent).setup().get();
        idle();
        RecyclerView list = themes.findViewById(R.id.theme_select);
        layout(list);
        // The tap goes to the containerTheme view inside row 1, the second theme, not to the row
        // itself.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.containerTheme).performClick();
        idle();
        // The value is checked on lamp-2, the second member, so the theme reached past the first
        // lamp. It equals the value LampPanelTest expects when one lamp picks the same row.
        assertEquals("010e0d0000000000000003e8012c", ThingHomeSdk.getDataInstance().getDeviceBean("lamp-2").getDps().get("25"));

        Intent settingIntent = new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class)
                .putExtra("INTENT_KEY_GROUP_ID", 43L)
                .putExtra("INTENT_KEY_GROUP_TYPE", "GROUP_TYPE_LAMP");
        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class, settingIntent).setup().get();
        // Manage devices opens the member picker for group 43.
        setting.findViewById(R.id.containerGroupManageDevice).performClick();
        idle();
        Intent manageIntent = shadowOf(setting).getNextStartedActivity();
        assertEquals(ManageLampDeviceActivity.class.getName(), manageIntent.getComponent().getClassName());
        ManageLampDeviceActivity manage = Robolectric.buildActivity(ManageLampDeviceActivity.class, manageIntent).setup().get();
        idle();
        RecyclerView devices = manage.findViewById(R.id.rcvSelectDevice);
        layout(devices);
        // The group starts with both lamps, and after row 1 is tapped and confirmed the assertion
        // expects one. The tap must therefore take that row's lamp out of the selection.
        devices.findViewHolderForAdapterPosition(1).itemView.performClick();
        manage.findViewById(R.id.tvConfirm).performClick();
        idle();
        assertEquals(1, ThingHomeSdk.getDataInstance().getGroupBean(43L).getDeviceBeans().size());
    }

    @Test
    public void editedThemeColourFromTheWheelIsSaved() {
        addGroup(45L, "Hall", LAMP, "lamp-1", "lamp-2");
        // Opens the customize screen as if an existing theme were being edited: operate type
        // lamp_theme_update, list position 3, and a ThemeBean with the colour "#FF8000". The group
        // id tells the screen which group it saves for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupCustomizeThemeActivity.class)
                .putExtra("INTENT_KEY_GROUP_ID", 45L)
                .putExtra("INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE", "lamp_theme_update")
                .putExtra("INTENT_KEY_THEMELIST_POSITION", 3)
                .putExtra("INTENT_KEY_CUSTOMIZE_THEME_BEAN", new ThemeBean(1, "Dusk", "", "#FF8000"));
        GroupCustomizeThemeActivity theme = Robolectric.buildActivity(GroupCustomizeThemeActivity.class, intent).setup().get();
        idle();

        // The helper is handed the colour picker view, and right after it the right toolbar button
        // saves.
        Screens.touchWheelRingTakenOverByScroll(theme.findViewById(R.id.colorPicker));
        theme.findViewById(R.id.ivRight).performClick();

        assertTrue("saved, not asked to delete", theme.isFinishing());
    }

    @Test
    public void plugGroupTimerIsSwitchedOff() {
        // A group with a product id other than LAMP and only lamp-1 as member, so the detail
        // screen opens for a group that is not of the lamp product.
        addGroup(44L, "Plugs", "3yhfkdoo1lvvmyti", "lamp-1");
        Map<String, Object> on = new HashMap<>();
        on.put("1", true);
        // A timer is added under task and id "44" (the group id as text), with a repeat string of
        // seven ones, data point 1 on, at 7:30. The callbacks ignore the outcome, so a failed add
        // shows up only as the later count of 1 failing.
        ThingHomeSdk.getTimerManagerInstance().addTimerWithTask("44", "44", "1111111", on, "7:30",
                new com.calverex.smart.sdk.api.IResultStatusCallback() {
                    @Override public void onSuccess() { }
                    @Override public void onError(String code, String error) { }
                });
        // idle stores the timer before the detail screen asks for the group's timers.
        idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
                .putExtra("INTENT_KEY_GROUP_ID", 44L);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        idle();
        RecyclerView timers = detail.findViewById(R.id.rcvGroupSchedule);
        layout(timers);
        assertEquals(1, timers.getAdapter().getItemCount());
        // Taps the vSwitch inside the only timer row.
        timers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vSwitch).performClick();
        idle();

        final List<com.calverex.smart.sdk.bean.Timer> found = new java.util.ArrayList<>();
        // Timers are read back through the same manager with the same two keys. onSuccess copies
        // the task's timers into found, and found.get(0) throws if none came back.
        ThingHomeSdk.getTimerManagerInstance().getTimerWithTask("44", "44", new com.calverex.smart.sdk.api.IGetTimerWithTaskCallback() {
            @Override public void onSuccess(com.calverex.smart.sdk.bean.TimerTask task) { found.addAll(task.getTimerList()); }
            @Override public void onError(String code, String msg) { }
        });
        idle();
        // The stored timer's status must be 0 after the single tap on its switch.
        assertEquals(0, found.get(0).getStatus());
    }
}

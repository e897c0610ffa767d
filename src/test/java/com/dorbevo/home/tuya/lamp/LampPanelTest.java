/*
 * Opens the single-lamp panel and its related screens directly from intents against ThingStandIn,
 * where setUp seeds one lamp with switch, work mode and colour values. Each test acts on the UI,
 * then reads the lamp's data points or name back through ThingHomeSdk's data instance to see what
 * was sent. The last test feeds raw touch events through the window, so the panel's own gesture
 * handling decides which view receives them. SCHEMA is package-visible, and LampScheduleTest
 * reuses it.
 */
package com.dorbevo.home.tuya.lamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxtuya.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.dorbevo.home.tuya.bean.ThemeBean;
import com.dorbevo.home.tuya.lamp.activity.CustomizeThemeActivity;
import com.dorbevo.home.tuya.lamp.activity.LampActivity;
import com.dorbevo.home.tuya.lamp.activity.LampRenameActivity;
import com.dorbevo.home.tuya.lamp.activity.LampSettingActivity;
import com.dorbevo.home.tuya.lamp.activity.ThemesSelectActivity;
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

import java.util.HashMap;
import java.util.Map;

/**
 * The bulb panel as the app opens it (extra INTENT_KEY_DEVICE_ID) on a lamp seeded
 * in the SDK stand-in; its settings screen renames the lamp.
 */
@RunWith(RobolectricTestRunner.class)
public class LampPanelTest extends AppTest {
    /**
     * Data point ids 20 to 25 with their codes. The tests look for values written to 22, 24 and
     * 25, and read 21.
     */
    static final String SCHEMA = "[{\"id\":20,\"code\":\"switch_led\"},{\"id\":21,\"code\":\"work_mode\"},"
            + "{\"id\":22,\"code\":\"bright_value\"},{\"id\":23,\"code\":\"temp_value\"},"
            + "{\"id\":24,\"code\":\"colour_data\"},{\"id\":25,\"code\":\"scene_data\"}]";

    @Before
    public void setUp() throws Exception {
        ThingStandIn.reset();
        ThingStandIn.addHome(7L, "Home");
        ThingStandIn.addProduct("lamp-product", "dj", SCHEMA);
        DeviceBean lamp = new DeviceBean();
        lamp.setDevId("lamp-1");
        lamp.setName("Desk lamp");
        lamp.setProductId("lamp-product");
        Map<String, Object> dps = new HashMap<>();
        dps.put("20", true);
        dps.put("21", "colour");
        // Data point 24 starts with a value different from the one the preset tap should send, so
        // the assertion after the tap passes only once a new value is written.
        dps.put("24", "000003E803E8");
        lamp.setDps(dps);
        ThingStandIn.addDevice(7L, lamp);
        SignIn.toHomes("lamps@example.com");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void presetColourAndThemeAreSent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LampActivity.class)
                .putExtra("INTENT_KEY_DEVICE_ID", "lamp-1");
        LampActivity panel = Robolectric.buildActivity(LampActivity.class, intent).setup().get();
        idle();

        // The centre of the colour wheel sends a preset colour. The expected value is the same one
        // GroupTest expects for each lamp of a group.
        panel.findViewById(R.id.ivColourCenter).performClick();
        idle();
        assertEquals("000B03E803E8", ThingHomeSdk.getDataInstance().getDeviceBean("lamp-1").getDps().get("24"));

        panel.findViewById(R.id.btnLampThemes).performClick();
        Intent themes = shadowOf(panel).getNextStartedActivity();
        assertEquals(ThemesSelectActivity.class.getName(), themes.getComponent().getClassName());
        ThemesSelectActivity themesScreen = Robolectric.buildActivity(ThemesSelectActivity.class, themes).setup().get();
        idle();
        // The map is fetched once and kept. The later check on 25 reads this same object, so the
        // test expects ThingStandIn to update the bean's map in place.
        Map<String, Object> dps = ThingHomeSdk.getDataInstance().getDeviceBean("lamp-1").getDps();
        // Only opening the themes screen has happened so far, yet work mode 21 already reads
        // "scene", so the screen switches the mode when it starts.
        assertEquals("scene", dps.get("21"));
        RecyclerView list = themesScreen.findViewById(R.id.theme_select);
        // An exact 1080 by 1920 measure and layout give the theme rows view holders before row 1
        // is tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.containerTheme).performClick();
        idle();
        assertEquals("010e0d0000000000000003e8012c", dps.get("25"));
    }

    @Test
    public void settingsRenameTheLamp() throws Exception {
        SignIn.toDevices(); // only the home's admin renames, as the home keeps it once its devices are listed
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LampSettingActivity.class)
                .putExtra("INTENT_KEY_DEVICE_ID", "lamp-1")
                .putExtra("INTENT_KEY_DEVICE_IS_SHARE", false);
        LampSettingActivity settings = Robolectric.buildActivity(LampSettingActivity.class, intent).setup().get();
        // The name view is kept so the test can see it change in place after the rename, without
        // reopening settings.
        TextView name = settings.findViewById(R.id.tvNickName);
        // Shows the name seeded in setUp.
        assertEquals("Desk lamp", name.getText().toString());

        settings.findViewById(R.id.containerNickname).performClick();
        Intent renameIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(LampRenameActivity.class.getName(), renameIntent.getComponent().getClassName());
        // The rename screen is built from the intent that settings started. Typing a name and
        // tapping rename saves it.
        LampRenameActivity rename = Robolectric.buildActivity(LampRenameActivity.class, renameIntent).setup().get();
        ((InputFrameView) rename.findViewById(R.id.ipvDeviceName)).setEtInputText("Bedside lamp");
        rename.findViewById(R.id.btnRename).performClick();
        idle();

        // Both the stored name and the still-open settings text must show the new name. The rename
        // has to reach the SDK data and the settings view.
        assertEquals("Bedside lamp", ThingHomeSdk.getDataInstance().getDeviceBean("lamp-1").getName());
        assertEquals("Bedside lamp", name.getText().toString());
    }

    @Test
    public void editedThemeColourFromTheWheelIsSaved() {
        // Opens the customize screen for lamp-1 as if the theme at list position 3, with colour
        // "#FF8000", were being edited.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomizeThemeActivity.class)
                .putExtra("INTENT_KEY_DEVICE_ID", "lamp-1")
                .putExtra("INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE", "lamp_theme_update")
                .putExtra("INTENT_KEY_THEMELIST_POSITION", 3)
                .putExtra("INTENT_KEY_CUSTOMIZE_THEME_BEAN", new ThemeBean(1, "Dusk", "", "#FF8000"));
        CustomizeThemeActivity theme = Robolectric.buildActivity(CustomizeThemeActivity.class, intent).setup().get();
        idle();

        // The picker is handed to the helper, and then the right button saves.
        Screens.touchWheelRingTakenOverByScroll(theme.findViewById(R.id.colorPicker));
        theme.findViewById(R.id.ivRight).performClick();

        assertTrue("saved, not asked to delete", theme.isFinishing());
    }

    @Test
    public void brightnessDragTakenOverByTheScrollIsSent() {
        // The data points are changed on the stored bean before the panel opens: work mode white
        // and brightness 10. 10 is not 63, so the final check passes only if the drag sent a
        // value.
        Map<String, Object> dps = ThingHomeSdk.getDataInstance().getDeviceBean("lamp-1").getDps();
        dps.put("21", "white");
        dps.put("22", 10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LampActivity.class)
                .putExtra("INTENT_KEY_DEVICE_ID", "lamp-1");
        LampActivity panel = Robolectric.buildActivity(LampActivity.class, intent).setup().get();
        idle();

        // The finger drags the brightness knob to x 200, then slides up, so the page's scroll view
        // takes the gesture over and the bar gets a cancel.
        View bar = panel.findViewById(R.id.myWhiteBright);
        // getLocationInWindow fills in the bar's top-left corner in window coordinates, the same
        // space the decor view's events use. y is the bar's vertical centre.
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 2f;
        // Events go to the decor view, not the bar, so every parent on the way, including the
        // scroll view, can intercept them as it would a real finger.
        View window = panel.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // One gesture with shared downTime t: down at x 100, a move to x 200 on the same row, a
        // move 60 pixels up, then up, each 50 ms apart.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, y - 60, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, y - 60, 0));
        // idle lets any posted send finish before the stored brightness is read.
        idle();

        // Track 14..306 (knob radius 14 at each end), so x 200 is brightness 63.
        assertEquals(63, dps.get("22"));
    }
}

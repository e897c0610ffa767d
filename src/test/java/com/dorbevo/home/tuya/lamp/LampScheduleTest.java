/*
 * Walks the lamp schedule screens for one seeded lamp. The selection screen from selectScreen
 * leads to either the wake-up editor or the action editor. Wake-up saves are checked in data point
 * 103 of the lamp's bean, and normal timers through the timer manager's getTimerWithTask. One test
 * reopens a saved timer in the update screen by passing it as Gson JSON. A screen started for a
 * result gets that result through receiveResult, since separately built activities do not pass
 * results to each other. The last test opens the group schedule list for an id beyond int range.
 */
package com.dorbevo.home.tuya.lamp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxtuya.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.dorbevo.home.tuya.lamp.activity.FadeInBeforeActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActionActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActionUpdateActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleSelectActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleWakeSleepListActivity;
import com.dorbevo.home.tuya.lamp.activity.LampWakeupScheduleActivity;
import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.SignIn;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lamp's schedule screen as the panel opens it; a wake-up schedule with a
 * 10-minute fade-in goes into the wake-up data point, and a normal timer into the cloud timers.
 */
@RunWith(RobolectricTestRunner.class)
public class LampScheduleTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        ThingStandIn.reset();
        ThingStandIn.addHome(7L, "Home");
        // Reuses the panel test's schema, so data point 20 is switch_led.
        ThingStandIn.addProduct("lamp-product", "dj", LampPanelTest.SCHEMA);
        DeviceBean lamp = new DeviceBean();
        lamp.setDevId("lamp-1");
        lamp.setName("Desk lamp");
        lamp.setProductId("lamp-product");
        Map<String, Object> dps = new HashMap<>();
        dps.put("20", true);
        // Only the switch is seeded. 103 starts absent, so a string found there after a save was
        // written by the wake-up screen.
        lamp.setDps(dps);
        ThingStandIn.addDevice(7L, lamp);
        SignIn.toHomes("lamps@example.com");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the schedule type picker for lamp-1, with a group id extra of 0 next to the device
     * id. The first four tests start from it.
     */
    private static Activity selectScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LampScheduleSelectActivity.class)
                .putExtra("INTENT_KEY_DEVICE_ID", "lamp-1")
                .putExtra("INTENT_KEY_GROUP_ID", 0L);
        return Robolectric.buildActivity(LampScheduleSelectActivity.class, intent).setup().get();
    }

    @Test
    public void wakeUpScheduleWithFadeIn() {
        Activity select = selectScreen();
        select.findViewById(R.id.containerWakeUp).performClick();
        idle();
        Intent wakeIntent = shadowOf(select).getNextStartedActivity();
        assertEquals(LampWakeupScheduleActivity.class.getName(), wakeIntent.getComponent().getClassName());
        LampWakeupScheduleActivity wake = Robolectric.buildActivity(LampWakeupScheduleActivity.class, wakeIntent).setup().get();
        ((SelectWeekView) wake.findViewById(R.id.swvCreateSchedule)).setSelectedAll();

        wake.findViewById(R.id.containerFedeInBefore).performClick();
        idle();
        // The fade-in screen is started for a result, so its intent comes from the
        // started-for-result record. The same intent is passed to receiveResult to match the
        // request.
        Intent fadeIntent = shadowOf(wake).getNextStartedActivityForResult().intent;
        FadeInBeforeActivity fade = Robolectric.buildActivity(FadeInBeforeActivity.class, fadeIntent).setup().get();
        RecyclerView times = fade.findViewById(R.id.rcvSelectTimer);
        times.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        times.layout(0, 0, 1080, 1920);
        // Row 1 of the fade-in list is chosen by tapping its inner timerSelectContainer, and the
        // right button then sets the result.
        times.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.timerSelectContainer).performClick();
        idle();
        fade.findViewById(R.id.ivRight).performClick();
        idle();
        // Hands the fade screen's result intent to the wake screen with RESULT_OK, as the
        // framework would once the fade screen finishes.
        shadowOf(wake).receiveResult(fadeIntent, Activity.RESULT_OK, shadowOf(fade).getResultIntent());

        // rightEvent is called directly to save.
        wake.rightEvent();
        // idleFor moves the looper clock forward 2 seconds, so tasks posted with delays up to that
        // length also run, not only the ones due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        String wakeup = (String) ThingHomeSdk.getDataInstance().getDeviceBean("lamp-1").getDps().get("103");
        // The test expects a 15-character string with '1' at index 6, and checks nothing else in
        // it.
        assertEquals(15, wakeup.length());
        assertEquals('1', wakeup.charAt(6));
        // After saving, the wake screen opens the wake and sleep list.
        assertEquals(LampScheduleWakeSleepListActivity.class.getName(),
                shadowOf(wake).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the time wheels measure their rows by the font
    public void oneTimeWakeUpForTomorrowIsSaved() {
        Activity select = selectScreen();
        select.findViewById(R.id.containerWakeUp).performClick();
        idle();
        LampWakeupScheduleActivity wake = Robolectric.buildActivity(LampWakeupScheduleActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        // No day picked and a minute before the phone's time: the wake-up is for tomorrow.
        Calendar now = Calendar.getInstance();
        // Minutes since midnight, minus one, wrapped to a day. Adding 24 * 60 keeps the sum
        // positive at midnight: at 00:00, (0 + 1439) % 1440 = 1439, which is 23:59. At 10:30, (630
        // + 1439) % 1440 = 629, which is 10:29.
        int time = (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) + 24 * 60 - 1) % (24 * 60);
        ((WheelView) wake.findViewById(R.id.wheelStartHour)).setCurrentItem(time / 60);
        ((WheelView) wake.findViewById(R.id.wheelStartMinutes)).setCurrentItem(time % 60);

        wake.rightEvent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        String wakeup = (String) ThingHomeSdk.getDataInstance().getDeviceBean("lamp-1").getDps().get("103");
        // At 10:29 the expected text is "1029", compared with characters 2 to 5 of data point 103.
        // A missing data point gives null, so the assertion fails instead of throwing.
        assertEquals(String.format("%02d%02d", time / 60, time % 60), wakeup == null ? null : wakeup.substring(2, 6));
    }

    @Test
    public void normalTimerIsAdded() throws Exception {
        Activity select = selectScreen();
        select.findViewById(R.id.containerAction).performClick();
        idle();
        Intent actionIntent = shadowOf(select).getNextStartedActivity();
        assertEquals(LampScheduleActionActivity.class.getName(), actionIntent.getComponent().getClassName());
        LampScheduleActionActivity action = Robolectric.buildActivity(LampScheduleActionActivity.class, actionIntent).setup().get();
        // Saves with the action screen's defaults untouched.
        action.rightEvent();
        idle();

        assertEquals(LampScheduleActivity.class.getName(), shadowOf(action).getNextStartedActivity().getComponent().getClassName());
        List<TimerTask> found = new ArrayList<>();
        // Reads the timers stored for lamp-1, passing lamp-1 as both arguments. The callback
        // collects each task returned.
        ThingHomeSdk.getTimerManagerInstance().getTimerWithTask("lamp-1", "lamp-1", new IGetTimerWithTaskCallback() {
            @Override public void onSuccess(TimerTask task) { found.add(task); }
            @Override public void onError(String code, String msg) { }
        });
        idle();
        // The timer value is a JSON string. Key 20 is switch_led in the schema, so true means the
        // default timer turns the lamp on.
        assertEquals(Boolean.TRUE, new org.json.JSONObject(found.get(0).getTimerList().get(0).getValue()).opt("20"));
    }

    @Test
    public void editedTimerStaysOnWhenOnIsTapped() throws Exception {
        Activity select = selectScreen();
        select.findViewById(R.id.containerAction).performClick();
        idle();
        LampScheduleActionActivity action = Robolectric.buildActivity(LampScheduleActionActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        action.rightEvent();
        idle();
        List<TimerTask> found = new ArrayList<>();
        IGetTimerWithTaskCallback collect = new IGetTimerWithTaskCallback() {
            @Override public void onSuccess(TimerTask task) { found.add(task); }
            @Override public void onError(String code, String msg) { }
        };
        ThingHomeSdk.getTimerManagerInstance().getTimerWithTask("lamp-1", "lamp-1", collect);
        idle();
        // The first timer of the first task is the one just created.
        Timer timer = found.get(0).getTimerList().get(0);

        // The timer goes to the update screen as Gson JSON under "timer". The type extra marks it
        // as coming from the lamp schedule list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LampScheduleActionUpdateActivity.class)
                .putExtra("INTENT_KEY_DEVICE_ID", "lamp-1")
                .putExtra("timer", new Gson().toJson(timer))
                .putExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE", "LAMP_SCHEDULE_LIST");
        LampScheduleActionUpdateActivity update = Robolectric.buildActivity(LampScheduleActionUpdateActivity.class, intent).setup().get();
        // On is tapped although the timer already turns the lamp on, and the test checks that the
        // edit keeps it on.
        update.findViewById(R.id.btnCreateScheduleOn).performClick();
        idle();
        update.rightEvent();
        idle();

        // Clearing found makes get(0) the fresh read. The same callback is reused.
        found.clear();
        ThingHomeSdk.getTimerManagerInstance().getTimerWithTask("lamp-1", "lamp-1", collect);
        idle();
        assertEquals(Boolean.TRUE, new org.json.JSONObject(found.get(0).getTimerList().get(0).getValue()).opt("20"));
    }

    @Test
    public void groupScheduleOpensForALargeGroupId() {
        GroupBean group = new GroupBean();
        // 3000000000 is above Integer.MAX_VALUE, which is 2147483647. The screen must read
        // "3000000000" as a long, because Integer.parseInt on it throws NumberFormatException.
        group.setId(3000000000L);
        group.setName("Bedroom");
        group.setProductId("lamp-product");
        ThingStandIn.addGroup(7L, group, "lamp-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LampScheduleActivity.class)
                .putExtra("INTENT_KEY_DEVICE_ID", "3000000000")
                .putExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE", "LAMP_GROUP_SCHEDULE_LIST");
        LampScheduleActivity list = Robolectric.buildActivity(LampScheduleActivity.class, intent).setup().get();
        idle();
        // The title shows the group's name, so the screen found the group by that id.
        assertEquals("Bedroom", ((TextView) list.findViewById(R.id.tvName)).getText().toString());
    }
}

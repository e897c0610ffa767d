/*
 * Walks a plug's schedule screens starting from its panel. openChooser opens DeviceActivity and
 * presses the schedule button; when the plug already has schedules, it goes through the schedule
 * list to reach the type chooser. One test turns the time wheels, saves a timed action, then reads
 * the cloud timers back through the timer manager's callback. The other seeds a random schedule,
 * sets an overlapping cycle schedule, accepts the conflict dialog and checks the data points
 * through DeviceHelper. Steps that wait on SDK replies idle the main looper before the next read.
 */
package com.dorbevo.home.tuya.device;

import static com.dorbevo.home.tuya.plug.PlugPanelTest.idle;
import static com.dorbevo.home.tuya.plug.PlugPanelTest.seedHome;
import static com.dorbevo.home.tuya.plug.PlugPanelTest.seedPlug;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetTimerWithTaskCallback;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.dorbevo.home.tuya.device.activity.DeviceScheduleActivity;
import com.dorbevo.home.tuya.device.activity.ScheduleActionActivity;
import com.dorbevo.home.tuya.device.activity.ScheduleCycleActivity;
import com.dorbevo.home.tuya.device.activity.ScheduleSelectActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceActivity;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.zalnorel.osaio.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A plug's schedules from its panel: the type chooser, a cloud timer added, and a cycle schedule
 * written to its data point after the conflict check against a random schedule from the list,
 * which the conflict dialog shows as a row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the time wheels measure their rows by the font
public class PlugScheduleTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Calls PlugPanelTest's seedHome; each test then seeds its own plug.
        seedHome();
    }

    /** The panel's schedule button: the type chooser, or the schedule list first when it has some. */
    private static ScheduleSelectActivity openChooser(String devId, int schedulesListed) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", devId);
        DeviceActivity panel = Robolectric.buildActivity(DeviceActivity.class, intent).setup().get();
        idle();
        panel.findViewById(R.id.btnDeviceSchedule).performClick();
        idle();
        Intent next = shadowOf(panel).getNextStartedActivity();
        // The panel's click starts either the schedule list or the chooser; schedulesListed says
        // which the caller expects, and the list must hold exactly that many schedules.
        if (schedulesListed > 0) {
            assertEquals(DeviceScheduleActivity.class.getName(), next.getComponent().getClassName());
            DeviceScheduleActivity list = Robolectric.buildActivity(DeviceScheduleActivity.class, next).setup().get();
            idle();
            assertEquals(schedulesListed, ((RecyclerView) list.findViewById(R.id.rcvDeviceSchedule)).getAdapter().getItemCount());
            // ivRight on the list leads to the chooser, whose Intent replaces next.
            list.findViewById(R.id.ivRight).performClick();
            next = shadowOf(list).getNextStartedActivity();
        }
        assertEquals(ScheduleSelectActivity.class.getName(), next.getComponent().getClassName());
        // The chooser is built from the Intent the panel or the list started.
        return Robolectric.buildActivity(ScheduleSelectActivity.class, next).setup().get();
    }

    @Test
    public void normalTimerIsAddedInTheCloud() {
        seedPlug("plug-1", true);
        ScheduleSelectActivity chooser = openChooser("plug-1", 0);
        // The action entry leads to the time wheels of a normal timer.
        chooser.findViewById(R.id.llActionContainer).performClick();
        Intent actionIntent = shadowOf(chooser).getNextStartedActivity();
        ScheduleActionActivity action = Robolectric.buildActivity(ScheduleActionActivity.class, actionIntent).setup().get();
        ((WheelView) action.findViewById(R.id.wheelStartHour)).setCurrentItem(7);
        ((WheelView) action.findViewById(R.id.wheelStartMinutes)).setCurrentItem(30);
        // Items 7 and 30 of the wheels give the time 7:30 read back below; ivRight saves the
        // timer.
        action.findViewById(R.id.ivRight).performClick();
        idle();

        List<Timer> timers = new ArrayList<>();
        // The device id is passed as both arguments; the callback fills timers only during the
        // idle below.
        ThingHomeSdk.getTimerManagerInstance().getTimerWithTask("plug-1", "plug-1", new IGetTimerWithTaskCallback() {
            @Override public void onSuccess(TimerTask task) { timers.addAll(task.getTimerList()); }
            @Override public void onError(String code, String error) { }
        });
        idle();
        assertEquals(1, timers.size());
        // The stored hour has no leading zero: 7:30, not 07:30.
        assertEquals("7:30", timers.get(0).getTime());
        // After saving, the action screen goes on to the schedule list.
        assertEquals(DeviceScheduleActivity.class.getName(), shadowOf(action).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cycleScheduleReplacesAConflictingRandomOne() {
        // a random schedule every day 08:00-10:00
        seedPlug("plug-2", true).getDps().put("43", DeviceHelper.getInstance().base64Encode("017f01e00258"));
        // With the random schedule already in data point 43, the panel opens the list first, which
        // must count it as one schedule.
        ScheduleSelectActivity chooser = openChooser("plug-2", 1);
        // The period entry leads to the cycle schedule screen.
        chooser.findViewById(R.id.llPeriodContainer).performClick();
        Intent cycleIntent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(ScheduleCycleActivity.class.getName(), cycleIntent.getComponent().getClassName());
        ScheduleCycleActivity cycle = Robolectric.buildActivity(ScheduleCycleActivity.class, cycleIntent).setup().get();
        ((WheelView) cycle.findViewById(R.id.wheelCsFromStartHour)).setCurrentItem(8);
        ((WheelView) cycle.findViewById(R.id.wheelCsFromStartMinutes)).setCurrentItem(30);
        ((WheelView) cycle.findViewById(R.id.wheelCsToStartHour)).setCurrentItem(9);
        ((WheelView) cycle.findViewById(R.id.wheelCsToStartMinutes)).setCurrentItem(0);
        // The wheels set 08:30 to 09:00, which lies inside the random schedule's span, so saving
        // brings up the conflict dialog.
        cycle.findViewById(R.id.ivRight).performClick();
        idle();

        // the conflict dialog lists the random schedule as a row: its times and days
        AlertDialog conflict = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = conflict.findViewById(R.id.rcMessage);
        // The dialog's rows need an exact width and a bounded height to be measured and laid out
        // before any is bound.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView row = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvConflict);
        // A row shows the conflicting schedule's start and end, then its days after a space.
        assertEquals("08:00-10:00 " + cycle.getString(R.string.every_day), row.getText().toString());
        // OK accepts the conflict, after which the random schedule is cleared and the cycle one
        // written.
        conflict.findViewById(R.id.btnOk).performClick();
        idle();

        java.util.Map<String, Object> dps = ThingHomeSdk.getDataInstance().getDeviceBean("plug-2").getDps();
        // An empty random time shows that the random schedule was removed from the data points.
        assertEquals("", DeviceHelper.getInstance().getRandomTime(dps));
        // on, every day, 08:30-09:00, on and off 31 minutes each
        assertEquals("017f01fe021c001f001f", DeviceHelper.getInstance().getCycleTime(dps));
    }
}

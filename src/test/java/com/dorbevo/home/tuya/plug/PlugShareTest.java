/*
 * Shares a plug with a second account and checks both the share screen's list and the SDK's share
 * list. setUp builds the home, product and plug directly instead of calling seedHome, then signs
 * in. The test opens DeviceSettingActivity through its static starter, follows the sharing row to
 * the share screen, types the other account and confirms. The account lookups run on worker
 * threads, so listed waits on both the looper and real time until the list fills.
 */
package com.dorbevo.home.tuya.plug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxtuya.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.ThingStandIn;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.dorbevo.home.tuya.lamp.activity.TuyaCommonShareActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceSettingActivity;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A plug shared from its settings with another account (looked up in the cloud API), then listed
 * among the users it is shared with.
 */
@RunWith(RobolectricTestRunner.class)
public class PlugShareTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Unlike seedHome, this does not call setCurrentHomeId; the plug is added before
        // SignIn.toHomes runs.
        ThingStandIn.reset();
        ThingStandIn.addHome(7L, "Home");
        ThingStandIn.addProduct("plug-product", "cz", PlugPanelTest.SCHEMA);
        PlugPanelTest.seedPlug("plug-1", true);
        SignIn.toHomes("plugs@example.com");
    }

    /**
     * Polls up to 100 rounds, each advancing the main looper 100 ms and sleeping 20 ms, and stops
     * once the adapter holds 2 items. The worst case is about 2 s of real time and 10 s of looper
     * time. It returns the count reached, so a timeout fails the assert with a smaller number.
     */
    private static int listed(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20); // the account look-ups run on worker threads
        }
        return list.getAdapter().getItemCount();
    }

    @Test
    public void plugIsSharedAndListed() throws Exception {
        // Registers the account that the share screen looks up by the typed name; the other
        // arguments are passed as given.
        CloudStandInServer.addAccount("kim@example.com", "pass-123", "1", 0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The static starter needs a context, so a bare host activity supplies one; the started
        // intent is then taken from the host's shadow to build the settings screen.
        DeviceSettingActivity.toDeviceSettingActivity(host, 38, "plug-1", false, new HashMap<>());
        DeviceSettingActivity settings = Robolectric.buildActivity(DeviceSettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The sharing row opens the share screen; the click only records its intent.
        settings.findViewById(R.id.containerSharing).performClick();
        Intent toShare = shadowOf(settings).getNextStartedActivity();
        assertEquals(TuyaCommonShareActivity.class.getName(), toShare.getComponent().getClassName());

        TuyaCommonShareActivity share = Robolectric.buildActivity(TuyaCommonShareActivity.class, toShare).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((InputFrameView) share.findViewById(R.id.ipvShareDeviceAccount)).setEtInputText("kim@example.com");
        // No idle follows the click here, because listed does the waiting while the worker threads
        // finish.
        share.findViewById(R.id.btnDone).performClick();

        // the own account first, then the one shared with
        assertEquals(2, listed(share.findViewById(R.id.swipe_target)));
        // Collected through the callback; the idle after the query delivers it before the size is
        // checked.
        List<SharedUserInfoBean> users = new ArrayList<>();
        ThingHomeSdk.getDeviceShareInstance().queryDevShareUserList("plug-1", new IThingResultCallback<List<SharedUserInfoBean>>() {
            @Override public void onSuccess(List<SharedUserInfoBean> result) { users.addAll(result); }
            @Override public void onError(String code, String error) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The SDK lists only the account the plug was shared with, while the screen's two items
        // also include the own account.
        assertEquals(1, users.size());
        assertNotNull(users.get(0).getUserName());
    }
}

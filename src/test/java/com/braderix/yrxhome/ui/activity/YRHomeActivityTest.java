package com.braderix.yrxhome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braderix.xplayer.ui.activity.YRXP2PLivePlayerActivity;
import com.braderix.yrxhome.R;
import com.braderix.yrxhome.ui.adapter.YRFixedFragmentPagerAdapter;
import com.braderix.yrxhome.ui.fragment.YRSmartDeviceFragment;
import com.braderix.yrxhome.ui.fragment.YRSmartMeFragment;
import com.braderix.yrxhome.ui.fragment.YRSmartStoreFragment;
import com.braderix.yrxhome.ui.fragment.YRSmartTyFragment;
import com.braderix.yrxhome.ui.viewmodel.YRHomeViewModel;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.CameraOwner;
import com.zalnorel.osaio.Screens;
import com.zalnorel.osaio.SignIn;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The yrxhome openstore route opens the native home with its four tabs, and its
 * dialog queue shows the first due dialog; its cameras tab lists the account's cameras.
 */
@RunWith(RobolectricTestRunner.class)
public class YRHomeActivityTest extends AppTest {

    @Test
    public void openStoreShowsFourTabsAndQueuesDialogs() throws Exception {
        CloudStandInServer.addAccount("store@example.com", "pass-123", "1", 0);
        // Two cameras, and a base station with its doorbell.
        String[][] devices = {{"cam-1", "IPC100", ""}, {"cam-2", "IPC100", ""}, {"bell-1", "IPC300-CAM-V2", "hub-1"}, {"hub-1", "IPC500-HUB", ""}};
        // Each row is uuid, type and parent uuid. bell-1's puuid names hub-1, and the other three
        // leave it empty.
        for (String[] device : devices) {
            Map<String, Object> camera = CameraOwner.camera(device[0], 1, 0);
            camera.put("account", "store@example.com");
            camera.put("name", "Camera " + device[0]);
            camera.put("type", device[1]);
            camera.put("puuid", device[2]);
            CloudStandInServer.addDevice("store@example.com", camera);
        }
        SignIn.as("store@example.com", "pass-123");
        // As installed: the build gives the app its version (the manifest here has none).
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // getInternalMutablePackageInfo returns Robolectric's stored record for the package, so
        // setting its field changes what later package-info lookups report.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        // The route answers 1000 and starts the home from the running activity, whose shadow then
        // holds the intent.
        assertEquals(1000, YRMiddleServiceManager.INSTANCE.request("yrcx://yrxhome/openstore", Collections.emptyMap()).getCode());
        Intent started = shadowOf(current).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(YRHomeActivity.class.getName(), started.getComponent().getClassName());
        // The route puts type 5 in the intent, and that extra is read with 0 as the default if it
        // is absent. The same intent is replayed through onNewIntent below.
        assertEquals(5, started.getIntExtra("type", 0));

        YRHomeActivity home = Robolectric.buildActivity(YRHomeActivity.class, started).setup().get();
        // Idling the main looper runs what setup posted, so the pager and its fragments are in
        // place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.viewPage);
        YRFixedFragmentPagerAdapter adapter = (YRFixedFragmentPagerAdapter) pager.getAdapter();
        assertEquals(4, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof YRSmartDeviceFragment);
        assertTrue(adapter.getItem(1) instanceof YRSmartTyFragment);
        assertTrue(adapter.getItem(2) instanceof YRSmartStoreFragment);
        assertTrue(adapter.getItem(3) instanceof YRSmartMeFragment);

        // The cameras tab lists the account's cameras; a tap on a row opens that camera.
        RecyclerView cameras = (RecyclerView) adapter.getItem(0).getView();
        Await.until(() -> cameras.getAdapter().getItemCount() == 4);
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at 1080 by 1920 before rows are read by position.
        cameras.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cameras.layout(0, 0, 1080, 1920);
        // Rows follow the seeded order. cam-2 and bell-1 use the normal device layout, whose first
        // child holds the name, while hub-1's row uses a layout with a tvName view instead.
        assertEquals("Camera cam-2", ((TextView) ((ViewGroup) cameras.getChildAt(1).findViewById(R.id.vSmartNormalDeviceItem)).getChildAt(0)).getText().toString());
        assertEquals("Camera bell-1", ((TextView) ((ViewGroup) cameras.getChildAt(2).findViewById(R.id.vSmartNormalDeviceItem)).getChildAt(0)).getText().toString());
        assertEquals("Camera hub-1", ((TextView) cameras.getChildAt(3).findViewById(R.id.tvName)).getText().toString());
        cameras.getChildAt(1).findViewById(R.id.vSmartNormalDeviceItem).performClick();
        // The click on cam-2's row must start the live player with that camera's uuid as deviceId.
        Intent live = Screens.next();
        assertEquals(YRXP2PLivePlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("cam-2", live.getStringExtra("deviceId"));

        // A store request while open goes to the store tab.
        home.onNewIntent(started);
        assertEquals(2, pager.getCurrentItem());

        // Notifications are not allowed yet: that dialog comes first and is on screen.
        Map<String, Object> dialogs = new ViewModelProvider(home).get(YRHomeViewModel.class).dialogMap().getValue();
        assertEquals(Boolean.TRUE, dialogs.get(YRBaseHomeActivity.DIALOG_NOTIFICATION_PERMISSION));
    }
}

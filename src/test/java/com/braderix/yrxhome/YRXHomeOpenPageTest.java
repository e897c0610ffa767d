/*
 * Drives the app's home entry points under Robolectric and follows the activities they start. The
 * open_page route with home_page starts the auto React host carrying the home panel's module name,
 * and building that activity shows the panel's root view. The native home, opened through the
 * openstore route by openNativeHome, is used to press the family page's help button and to read
 * the me tab's view. next drains the application's started-activity queue until an intent for the
 * wanted class appears, so intents of other types queued before it are consumed and lost.
 */
package com.braderix.yrxhome;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.apeman.react.ReactRootView;
import com.braderix.yrapputil.AppUtilManager;
import com.braderix.yrxhome.ui.activity.YRHomeActivity;
import com.braderix.yrxhome.ui.adapter.YRFixedFragmentPagerAdapter;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.yrpannelkit.activity.YRAutoReactActivity;
import com.mivizo.yrpannelkit.activity.YRReactActivity;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home after sign-in: yrxhome open_page home_page goes through yrmainapp open_panel app_home and
 * the panel kit to the home panel (YRHomePannel, unpacked from the app's assets) in the React
 * Native host; the native home's help button and "me" tab open their panels.
 */
@RunWith(RobolectricTestRunner.class)
public class YRXHomeOpenPageTest extends AppTest {

    @Before
    public void started() throws Exception {
        // Business flag 1 is set before every test, so each route below runs under that flag value
        // only.
        AppUtilManager.INSTANCE.setBusinessFlag(1);
    }

    private static ReactRootView panelOf(Activity host) {
        // The host's content frame must hold the panel root as its first child. The cast fails if
        // any other view comes first.
        return (ReactRootView) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The next activity of the type that the app starts (the home's dialogs start system pages too). */
    private static Intent next(Class<? extends Activity> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        return Await.until(() -> {
            // Pops started intents one by one and skips those without a component or of another
            // class. Returning null lets Await try again on its next poll, since the wanted intent
            // may not have been started yet.
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) return intent;
            }
            return null;
        });
    }

    /** The native home as yrxhome's openstore route opens it, on its pages' fragments. */
    private static YRFixedFragmentPagerAdapter openNativeHome() throws Exception {
        // A running activity is built first, so the route has a current activity to start the home
        // from.
        Robolectric.buildActivity(Activity.class).setup();
        YRMiddleServiceManager.INSTANCE.request("yrcx://yrxhome/openstore", Collections.emptyMap());
        Intent started = next(YRHomeActivity.class);
        YRHomeActivity home = Robolectric.buildActivity(YRHomeActivity.class, started).setup().get();
        // Idling the main looper runs the work posted during setup, so the pager's fragments have
        // views before callers use getItem and requireView.
        shadowOf(Looper.getMainLooper()).idle();
        return (YRFixedFragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.viewPage)).getAdapter();
    }

    @Test
    public void homePageOpensTheHomePanel() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        Map<String, Object> params = new HashMap<>();
        params.put("pageKey", "home_page");
        // The route answers synchronously with true as its payload. The intent it started is only
        // read afterwards from the application's queue.
        assertEquals(true, YRMiddleServiceManager.request("yrcx://yrxhome/open_page", params).getResponsed());

        // open_page asks for singleTask, so the panel kit picks the auto host.
        Intent started = next(YRAutoReactActivity.class);
        assertEquals("YRHomePannel", started.getStringExtra("moduleName"));
        assertTrue(started.getStringExtra("initParams").contains("singleTask"));

        YRAutoReactActivity home = Robolectric.buildActivity(YRAutoReactActivity.class, started).setup().get();
        assertEquals("YRHomePannel", panelOf(home).getJSModuleName());
    }

    @Test
    public void helpButtonOpensTheHelpCentre() throws Exception {
        // Item 1 is the family page. requireView throws if the fragment has no view, which the
        // idle in openNativeHome is there to prevent.
        Fragment family = openNativeHome().getItem(1);
        family.requireView().findViewById(R.id.ivRight).performClick();

        Intent started = next(YRReactActivity.class);
        YRReactActivity help = Robolectric.buildActivity(YRReactActivity.class, started).setup().get();
        assertEquals("YRHelpPannel", panelOf(help).getJSModuleName());
    }

    @Test
    public void meTabShowsItsPanelView() throws Exception {
        ViewGroup me = (ViewGroup) openNativeHome().getItem(3).requireView();

        // The me page adds its panel view later, so the wait yields the first child only once one
        // exists. That child hosts the same home module that open_page starts.
        ReactRootView panel = Await.until(() -> me.getChildCount() > 0 ? (ReactRootView) me.getChildAt(0) : null);
        assertEquals("YRHomePannel", panel.getJSModuleName());
    }
}

/*
 * Checks the app's link handling in Robolectric. The package manager must route a browsable https
 * link to AuthActivity, which passes the link on and finishes during its own setup. The started
 * intent is then used to build YRReactActivity, whose first content child must be a ReactRootView
 * running the YRSkills module.
 */
package com.mivizo.yrlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.apeman.react.ReactRootView;
import com.braderix.yrapputil.AppUtilManager;
import com.mivizo.yrpannelkit.activity.YRReactActivity;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A voice-assistant link opens the link page (AuthActivity), which opens the skills
 * panel (yrskills, shipped in the app's assets) with the link and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest extends AppTest {

    @Test
    public void skillLinkOpensSkillsPanel() throws Exception {
        // The app is running: the link comes back from the browser that the skills panel opened.
        AppUtilManager.INSTANCE.setBusinessFlag(1);
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://skills.example/dorbevo/auth?code=abc"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity goes by the manifest's intent filters, so this check fails if
        // AuthActivity no longer declares a filter matching this link.
        ResolveInfo opens = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(AuthActivity.class.getName(), opens.activityInfo.name);

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, link).setup().get();
        // AuthActivity must already be finishing when setup returns.
        assertTrue(auth.isFinishing());

        // The next started intent is read from the application's shadow, and Await.until retries
        // until one appears.
        Intent panel = Await.until(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(YRReactActivity.class.getName(), panel.getComponent().getClassName());
        // initParams is a string; it is only checked to contain the link's host and path, not
        // parsed.
        assertTrue(panel.getStringExtra("initParams").contains("skills.example/dorbevo/auth"));
        YRReactActivity skills = Robolectric.buildActivity(YRReactActivity.class, panel).setup().get();
        ReactRootView rootView = (ReactRootView) ((android.view.ViewGroup) skills.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("YRSkills", rootView.getJSModuleName());
    }
}

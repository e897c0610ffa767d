package com.braderix.yrxhome.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braderix.yrxhome.R;
import com.braderix.yrxhome.helper.YRHomeSurveyHelper;
import com.braderix.yrxhome.helper.YRRateUsDialogCheck;
import com.braderix.yrxhome.ui.activity.YRHomeActivity;
import com.braderix.yrxhome.widget.YRGooglePlayRateSmartDialog;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.SignIn;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rate-us test page (yrxhome opengooglestorerate) sets when the rate-us prompt
 * is due (the native home then shows it) and switches the warranty survey to test timing; the
 * survey reminder is due for a user without a warranty order whose device was bound ten minutes ago.
 */
@RunWith(RobolectricTestRunner.class)
public class RateUsAndSurveyTest extends AppTest {

    /**
     * Fails unless the view is visible, so a hidden title or button counts as missing rather than
     * as matching text.
     */
    private static String text(View dialog, int id) {
        TextView view = dialog.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        return view.getText().toString();
    }

    /** A due rate-us prompt turned off is not shown. */
    @Test
    public void disabledRateUsIsNotShownWhenDue() throws Exception {
        YRRateUsDialogCheck.INSTANCE.saveInstallTime();
        YRRateUsDialogCheck.INSTANCE.setDelayMillis(0);
        // The short sleep lets the clock move past the saved install time, so the zero delay has
        // passed and only the disabled flag can keep the answer false.
        Thread.sleep(5);
        YRRateUsDialogCheck.INSTANCE.setRateUsDisabled(true);
        assertFalse(YRRateUsDialogCheck.INSTANCE.shouldShowRateUsDialog());
    }

    @Test
    public void testPageMakesRateUsDueAndSurveyReminds() throws Exception {
        CloudStandInServer.addAccount("survey@example.com", "pass-123", "1", 0);
        SignIn.as("survey@example.com", "pass-123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The null callback discards the route's answer. Only the activity it starts is inspected,
        // read from the shadow of the activity built just above.
        YRMiddleServiceManager.INSTANCE.requestAsync("yrcx://yrxhome/opengooglestorerate", Collections.emptyMap(), null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GooglePlayRateTestActivity.class.getName(), started.getComponent().getClassName());
        GooglePlayRateTestActivity page = Robolectric.buildActivity(GooglePlayRateTestActivity.class, started).setup().get();

        // The first check only notes the start; with the default 3 days nothing is due yet.
        assertFalse(YRRateUsDialogCheck.INSTANCE.shouldShowRateUsDialog());
        assertFalse(YRRateUsDialogCheck.INSTANCE.shouldShowRateUsDialog());
        ((EditText) page.findViewById(R.id.etContent)).setText("0");
        page.findViewById(R.id.btnSend).performClick();
        Thread.sleep(5);
        assertTrue(YRRateUsDialogCheck.INSTANCE.shouldShowRateUsDialog());

        // Now due, the native home (notifications allowed) queues the rate-us dialog: its words and buttons show.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        YRMiddleServiceManager.INSTANCE.request("yrcx://yrxhome/openstore", Collections.emptyMap());
        // The openstore route starts the home from the test page, so the intent is read from that
        // page's shadow.
        YRHomeActivity nativeHome = Robolectric.buildActivity(YRHomeActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog fragment is tagged with its class name. requireView throws if, after the
        // idle, no such fragment was added or it has no view.
        View rate = nativeHome.getSupportFragmentManager().findFragmentByTag(YRGooglePlayRateSmartDialog.class.getName()).requireView();
        assertEquals(page.getString(R.string.yr_yrxhome_app_store_rate_app_title), text(rate, com.mivizo.quickui.R.id.txt_title));
        assertEquals(page.getString(R.string.yr_yrxhome_app_store_rate_ok), text(rate, com.mivizo.quickui.R.id.btn_positive));
        assertEquals(page.getString(R.string.yr_yrxhome_app_store_rate_remind_later), text(rate, com.mivizo.quickui.R.id.btn_negative));
        assertEquals(page.getString(R.string.yr_yrxhome_app_store_rate_no_thanks), text(rate, R.id.txt_extra));

        // Warranty survey in test timing: bound 10 minutes ago, no order.
        page.findViewById(R.id.btnSurveyTest).performClick();
        assertTrue(YRHomeSurveyHelper.INSTANCE.isTest());
        Map<String, Object> warranty = new HashMap<>();
        warranty.put("exist_order", false);
        // last_bind_time is in seconds. Current milliseconds divided by 1000, minus 600 seconds,
        // gives a time ten minutes before now.
        warranty.put("last_bind_time", System.currentTimeMillis() / 1000 - 600);
        CloudStandInServer.INSTANCE.getWarranties().put("survey@example.com", warranty);

        AtomicReference<Boolean> due = new AtomicReference<>();
        // The callback is a Kotlin function returning Unit, so the lambda must return
        // Unit.INSTANCE itself. The reference stays null until the helper answers.
        YRHomeSurveyHelper.INSTANCE.checkIsShowSurvey(show -> {
            due.set(show);
            return kotlin.Unit.INSTANCE;
        });
        // Idles the main looper and sleeps 20 ms, up to 100 times, about two seconds in all. It
        // stops as soon as the callback has set a value, and a null left at the end fails the
        // assertion.
        for (int i = 0; i < 100 && due.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Boolean.TRUE, due.get());
    }
}

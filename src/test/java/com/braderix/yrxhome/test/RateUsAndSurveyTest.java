package com.braderix.yrxhome.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.braderix.yrxhome.R;
import com.braderix.yrxhome.helper.YRHomeSurveyHelper;
import com.braderix.yrxhome.helper.YRRateUsDialogCheck;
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

/**
 * Issue 5 job 7: the rate-us test page (yrxhome opengooglestorerate) sets when the rate-us prompt
 * is due and switches the warranty survey to test timing; the survey reminder is due for a user
 * without a warranty order whose device was bound ten minutes ago.
 */
@RunWith(RobolectricTestRunner.class)
public class RateUsAndSurveyTest extends AppTest {

    @Test
    public void testPageMakesRateUsDueAndSurveyReminds() throws Exception {
        CloudStandInServer.addAccount("survey@example.com", "pass-123", "1", 0);
        SignIn.as("survey@example.com", "pass-123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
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

        // Warranty survey in test timing: bound 10 minutes ago, no order.
        page.findViewById(R.id.btnSurveyTest).performClick();
        assertTrue(YRHomeSurveyHelper.INSTANCE.isTest());
        Map<String, Object> warranty = new HashMap<>();
        warranty.put("exist_order", false);
        warranty.put("last_bind_time", System.currentTimeMillis() / 1000 - 600);
        CloudStandInServer.INSTANCE.getWarranties().put("survey@example.com", warranty);

        AtomicReference<Boolean> due = new AtomicReference<>();
        YRHomeSurveyHelper.INSTANCE.checkIsShowSurvey(show -> {
            due.set(show);
            return kotlin.Unit.INSTANCE;
        });
        for (int i = 0; i < 100 && due.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Boolean.TRUE, due.get());
    }
}

/*
 * Checks two start-time duties of the signed-in app. First, an uncaught exception is recorded by
 * ReportExceptionHelper but not sent, and the next YRSplashActivity start posts it to
 * CloudStandInServer and empties the record. Second, a push delivered through PushDeliveryStandIn
 * is shown as a notification. Each test first signs in an account added to CloudStandInServer.
 */
package com.braderix.xuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.braderix.xuser.ui.activity.YRSplashActivity;
import com.braderix.xuser.utils.ReportExceptionHelper;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.mivizo.push.standin.PushDeliveryStandIn;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.SignIn;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A crash is kept and posted to the server on the next start; the message module
 * is set going at the program's start, so pushes reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportAndMessageStartTest extends AppTest {

    @Test
    public void crashIsKeptAndPostedOnNextStart() throws Exception {
        CloudStandInServer.addAccount("crash@example.com", "pass-123", "1", 0);
        SignIn.as("crash@example.com", "pass-123");
        // Await.until is wrapped in assertNotNull, so the test fails with this message if sign-in
        // never leaves a default handler in place.
        assertNotNull("crash handler set after sign-in", Await.until(Thread::getDefaultUncaughtExceptionHandler));
        Robolectric.buildActivity(Activity.class).setup();

        // The handler is called directly with a thread that is never started, so the crash is
        // recorded without killing the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker"), new IllegalStateException("boom"));
        assertTrue(ReportExceptionHelper.INSTANCE.getLastExceptionData2().contains("boom"));
        // At crash time only the record exists; no report request has reached the server yet.
        assertTrue(!CloudStandInServer.INSTANCE.getRequests().contains("POST report/exception"));

        // The next start of a signed-in user posts it once and forgets it.
        Robolectric.buildActivity(YRSplashActivity.class).setup();
        // The record empties once the splash start has posted it, so this wait also comes before
        // the request check below.
        assertTrue(Await.until(() -> ReportExceptionHelper.INSTANCE.getLastExceptionData2().isEmpty()));
        assertTrue(CloudStandInServer.INSTANCE.getRequests().contains("POST report/exception"));
    }

    @Test
    public void pushReachesMessagesFromStart() throws Exception {
        CloudStandInServer.addAccount("owner@example.com", "pass-123", "1", 0);
        SignIn.as("owner@example.com", "pass-123");

        Map<String, Object> push = new HashMap<>();
        push.put("code", "2001");
        // user_account matches the signed-in account, and msgTitle is the text the notification
        // must show as its title.
        push.put("user_account", "owner@example.com");
        push.put("msgTitle", "Motion");
        PushDeliveryStandIn.deliver(push);
        // Runs the main-looper work the delivery queued, so the notification exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) throws if nothing was posted, which fails the test.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Motion", shadowOf(shown).getContentTitle());
    }
}

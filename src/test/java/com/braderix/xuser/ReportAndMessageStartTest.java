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

import com.braderix.xuser.ui.activity.YRSignInActivity;
import com.braderix.xuser.ui.helper.XUserHelper;
import com.braderix.xuser.utils.ReportExceptionHelper;
import com.braderix.yrapputil.AppUtilManager;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.mivizo.push.standin.PushDeliveryStandIn;
import com.mivizo.quickui.editbox.YRAutoCompleteEditBox;
import com.zalnorel.osaio.Await;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 6 job 7: a crash is kept and posted to the server on the next start; the message module
 * is set going at the program's start, so pushes reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportAndMessageStartTest {

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.start();
    }

    @Test
    public void crashIsKeptAndPostedOnNextStart() throws Exception {
        AppUtilManager.INSTANCE.setBusinessFlag(1);
        CloudStandInServer.addAccount("crash@example.com", "pass-123", "1", 0);
        YRSignInActivity signIn = Robolectric.buildActivity(YRSignInActivity.class).setup().get();
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_account_ev)).getEditText().setText("crash@example.com");
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_password_ev)).getEditText().setText("pass-123");
        signIn.findViewById(R.id.yr_sign_in_confirm_btn).performClick();
        assertNotNull("crash handler set after sign-in", Await.until(Thread::getDefaultUncaughtExceptionHandler));
        Robolectric.buildActivity(Activity.class).setup();

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker"), new IllegalStateException("boom"));
        assertTrue(ReportExceptionHelper.INSTANCE.getLastExceptionData2().contains("boom"));
        assertTrue(!CloudStandInServer.INSTANCE.getRequests().contains("POST report/exception"));

        // The next start of a signed-in user posts it once and forgets it.
        XUserHelper.INSTANCE.initAfterLogin();
        assertNotNull(Await.until(() -> ReportExceptionHelper.INSTANCE.getLastExceptionData2().isEmpty()));
        assertTrue(CloudStandInServer.INSTANCE.getRequests().contains("POST report/exception"));
    }

    @Test
    public void pushReachesMessagesFromStart() throws Exception {
        Map<String, Object> session = new HashMap<>();
        session.put("account", "owner@example.com");
        Map<String, Object> ids = new HashMap<>();
        ids.put("uid", "u1");
        ids.put("api-token", "t1");
        session.put("token_uid_paramters", ids);
        YRMiddleServiceManager.INSTANCE.request("yrcx://yrbusiness/setparamters", session);
        YRMiddleServiceManager.INSTANCE.requestAsync("yrcx://yrmessagepush/init", Collections.emptyMap(), null);
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> push = new HashMap<>();
        push.put("code", "2001");
        push.put("user_account", "owner@example.com");
        push.put("msgTitle", "Motion");
        PushDeliveryStandIn.deliver(push);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Motion", shadowOf(shown).getContentTitle());
    }
}

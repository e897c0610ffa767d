package com.braderix.xuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.braderix.xuser.ui.activity.YRSignInActivity;
import com.braderix.yrapputil.AppUtilManager;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.mivizo.quickui.editbox.YRAutoCompleteEditBox;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in with account and password against the cloud API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.start();
    }

    @Test
    public void wrongPasswordShowsItsError() throws Exception {
        CloudStandInServer.addAccount("ann@example.com", "right-pass", "1", 0);
        AppUtilManager.INSTANCE.setBusinessFlag(1);
        YRSignInActivity signIn = Robolectric.buildActivity(YRSignInActivity.class).setup().get();
        YRAutoCompleteEditBox account = signIn.findViewById(R.id.yr_sign_in_account_ev);
        YRAutoCompleteEditBox password = signIn.findViewById(R.id.yr_sign_in_password_ev);
        account.getEditText().setText("ann@example.com");
        password.getEditText().setText("wrong-pass");

        signIn.findViewById(R.id.yr_sign_in_confirm_btn).performClick();

        String expected = signIn.getString(R.string.yr_xuser_error_password_incorrect);
        TextView tips = password.findViewById(com.mivizo.quickui.R.id.txt_tips);
        for (int i = 0; i < 150 && !expected.contentEquals(tips.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(expected, tips.getText().toString());
        assertTrue(CloudStandInServer.INSTANCE.getRequests().contains("GET account/get-baseurl"));
        assertTrue(CloudStandInServer.INSTANCE.getRequests().contains("POST account/login"));
    }
}

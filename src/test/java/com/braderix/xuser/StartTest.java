package com.braderix.xuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.braderix.xuser.bean.HistoryAccount;
import com.braderix.xuser.ui.activity.YRSignInActivity;
import com.braderix.xuser.ui.activity.YRSplashActivity;
import com.braderix.xuser.ui.helper.XUserConfigureManager;
import com.braderix.xuser.ui.helper.XUserHelper;
import com.braderix.xuser.widget.YRSplashDialog;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start: the real YRApplication, then the launcher YRSplashActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void firstRunAsksConsentThenOpensSignIn() throws Exception {
        // A fresh install: the app has not been started yet, nobody is signed in.
        XUserConfigureManager.INSTANCE.setAppIsStarted(false);
        XUserHelper.INSTANCE.logout();
        // The app registered its services at start.
        assertEquals(1000, YRMiddleServiceManager.INSTANCE.request("yrcx://yrbusiness/setparamters", java.util.Collections.emptyMap()).getCode());

        YRSplashActivity splash = Robolectric.buildActivity(YRSplashActivity.class).setup().get();
        YRSplashDialog dialog = Await.until(() -> {
            for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof YRSplashDialog && fragment.getView() != null) return (YRSplashDialog) fragment;
            }
            return null;
        });
        assertNotNull("the privacy consent dialog is shown on first run", dialog);
        assertTrue(!XUserConfigureManager.INSTANCE.getAppIsStarted());

        View agree = dialog.getView().findViewById(R.id.btn_positive);
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(YRSignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(XUserConfigureManager.INSTANCE.getAppIsStarted());
        assertTrue(splash.isFinishing());

        YRSignInActivity signIn = Robolectric.buildActivity(YRSignInActivity.class, next).setup().get();
        assertTrue(!signIn.isFinishing());
        assertNotNull(signIn.findViewById(R.id.yr_sign_in_account_ev));
    }

    @Test
    public void laterRunGoesStraightToSignIn() throws Exception {
        // A run that has passed the first run's consent.
        SignIn.page();

        YRSplashActivity splash = Robolectric.buildActivity(YRSplashActivity.class).setup().get();
        Intent next = Await.until(() -> shadowOf(splash).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(YRSignInActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A history account kept in the old "account-password" form, with a dash in its password, survives a start. */
    @Test
    public void oldHistoryAccountWithADashInItsPasswordIsKept() throws Exception {
        XUserConfigureManager.INSTANCE.setHistoryAccountList(java.util.Collections.singleton("ann@example.com-right-pass"));
        SignIn.page();
        HistoryAccount kept = XUserConfigureManager.INSTANCE.findHistoryAccount("ann@example.com");
        assertNotNull("the old history entry is converted, not erased", kept);
        assertEquals("right-pass", kept.getPassword());
    }

    /** A refresh token (base64url payload, as tokens are sent) whose ref_exp has passed is not taken as valid at start. */
    @Test
    public void refreshTokenPastItsRefExpIsNotValid() {
        // payload {"ref_exp":1000,"n":"???"}; its base64url text holds a '_'
        assertFalse(XUserHelper.INSTANCE.checkRefreshTokenValid("eyJhbGciOiJIUzI1NiJ9.eyJyZWZfZXhwIjoxMDAwLCJuIjoiPz8_In0.c2ln"));
    }
}

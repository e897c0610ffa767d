package com.zalnorel.osaio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.braderix.xuser.R;
import com.braderix.xuser.ui.activity.YRSignInActivity;
import com.braderix.xuser.ui.activity.YRSplashActivity;
import com.braderix.xuser.ui.helper.XUserHelper;
import com.braderix.xuser.widget.YRSplashDialog;
import com.braderix.yrxhome.YRXHomeManager;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.mivizo.quickui.editbox.YRAutoCompleteEditBox;
import com.mivizo.yrpannelkit.activity.YRAutoReactActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * A user's way in as the app leads it: the launcher (the splash page, which asks consent on the first
 * run) opens the sign-in page, where an account of the cloud stand-in signs in with its password.
 */
public final class SignIn {
    private SignIn() {
    }

    /** The sign-in page as the launcher opens it; a session left by an earlier test is ended first. */
    public static YRSignInActivity page() throws InterruptedException {
        // The app's singletons outlive a test in this JVM, where each test is a new start: a home panel open that
        // an earlier test left under way (its reply dropped with that test's looper) is not under way in a new process.
        ReflectionHelpers.setField(YRXHomeManager.INSTANCE, "homePanelIsOpening", false);
        XUserHelper.INSTANCE.logout();
        YRSplashActivity splash = Robolectric.buildActivity(YRSplashActivity.class).setup().get();
        Intent next = Await.until(() -> {
            for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof YRSplashDialog && fragment.getView() != null) {
                    fragment.getView().findViewById(R.id.btn_positive).performClick();
                }
            }
            return shadowOf(splash).getNextStartedActivity();
        });
        assertNotNull("the launcher opens the sign-in page", next);
        return Robolectric.buildActivity(YRSignInActivity.class, next).setup().get();
    }

    /** Signs the account (registered on the cloud stand-in if it isn't) in from the sign-in page; returns the home panel's intent that it starts. */
    public static Intent as(String account, String password) throws InterruptedException {
        if (!CloudStandInServer.INSTANCE.getAccounts().containsKey(account)) {
            CloudStandInServer.addAccount(account, password, "1", 0);
        }
        YRSignInActivity signIn = page();
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_account_ev)).getEditText().setText(account);
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_password_ev)).getEditText().setText(password);
        signIn.findViewById(R.id.yr_sign_in_confirm_btn).performClick();
        assertTrue("signed in", Await.until(() -> XUserHelper.INSTANCE.isLoginInfoComplete() && signIn.isFinishing()));
        // The sign-in goes on to the home panel; the screens started up to it are passed over, so that a test goes on from its own.
        ShadowApplication started = shadowOf(RuntimeEnvironment.getApplication());
        Intent home = Await.until(() -> {
            for (Intent next; (next = started.getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(YRAutoReactActivity.class.getName())) return next;
            }
            return null;
        });
        assertNotNull("the home opens", home);
        return home;
    }

    /**
     * Signs in an account of the cloud stand-in, then lists the device cloud's homes as the home's
     * device tab does (yrxtuya/gethomelist), which chooses the home that the device screens show.
     */
    public static void toHomes(String account) throws InterruptedException {
        as(account, "pass-123");
        AtomicReference<YRMiddleServiceResponse<?>> homes = new AtomicReference<>();
        YRMiddleServiceManager.INSTANCE.requestAsync("yrcx://yrxtuya/gethomelist", new HashMap<>(), homes::set);
        assertEquals(1000, Await.until(homes::get).getCode());
    }

    /**
     * Lists the selected home's devices as the home's device list does (yrxtuya/gettuyalist), which
     * keeps that home's detail, and with it whether the user is its admin.
     */
    public static void toDevices() throws InterruptedException {
        AtomicReference<YRMiddleServiceResponse<?>> devices = new AtomicReference<>();
        YRMiddleServiceManager.INSTANCE.requestAsync("yrcx://yrxtuya/gettuyalist",
                Collections.singletonMap("category", Collections.singletonList("tuya")), devices::set);
        assertEquals(1000, Await.until(devices::get).getCode());
    }
}

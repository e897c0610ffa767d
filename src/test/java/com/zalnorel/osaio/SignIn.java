package com.zalnorel.osaio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.braderix.xuser.R;
import com.braderix.xuser.ui.activity.YRSignInActivity;
import com.braderix.xuser.ui.activity.YRSplashActivity;
import com.braderix.xuser.widget.YRSplashDialog;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.mivizo.quickui.editbox.YRAutoCompleteEditBox;

import org.robolectric.Robolectric;

/** A user's sign-in from the launcher: the privacy consent on a first run, then the account (on the cloud stand-in) typed into sign-in. */
public final class SignIn {
    private SignIn() {
    }

    /** Signs in and returns the home panel's intent that the start or the sign-in starts. */
    public static Intent as(String account, String password) throws InterruptedException {
        CloudStandInServer.addAccount(account, password, "1", 0);
        YRSplashActivity splash = Robolectric.buildActivity(YRSplashActivity.class).setup().get();
        Intent toSignIn = Await.until(() -> {
            for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof YRSplashDialog && fragment.getView() != null) fragment.getView().findViewById(R.id.btn_positive).performClick();
            }
            return shadowOf(splash).getNextStartedActivity();
        });
        // Signed in at an earlier start of this process: the start goes straight home.
        if (!YRSignInActivity.class.getName().equals(toSignIn.getComponent().getClassName())) return toSignIn;
        YRSignInActivity signIn = Robolectric.buildActivity(YRSignInActivity.class, toSignIn).setup().get();
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_account_ev)).getEditText().setText(account);
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_password_ev)).getEditText().setText(password);
        signIn.findViewById(R.id.yr_sign_in_confirm_btn).performClick();
        return Await.until(() -> shadowOf(signIn).getNextStartedActivity());
    }
}

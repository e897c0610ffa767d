package com.zalnorel.osaio;

import com.braderix.xuser.R;
import com.braderix.xuser.ui.activity.YRSignInActivity;
import com.braderix.xuser.ui.helper.XUserHelper;
import com.braderix.yrapputil.AppUtilManager;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.quickui.editbox.YRAutoCompleteEditBox;

import org.robolectric.Robolectric;

import java.util.Collections;

/** A user of the cloud stand-in signs in on the sign-in screen, as after the splash page. */
public final class SignIn {
    private SignIn() {
    }

    /** Signs in and waits until the sign-in screen is left and the app's start after it is past the player's init. */
    public static void user(String account, String password) throws InterruptedException {
        AppUtilManager.INSTANCE.setBusinessFlag(1);
        YRSignInActivity signIn = Robolectric.buildActivity(YRSignInActivity.class).setup().get();
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_account_ev)).getEditText().setText(account);
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_password_ev)).getEditText().setText(password);
        signIn.findViewById(R.id.yr_sign_in_confirm_btn).performClick();
        Await.until(() -> signIn.isFinishing() && Math.abs(XUserHelper.INSTANCE.getAppInitStep()) >= 3);
    }

    /** Signs in, then lists the cameras as the home's camera list does. */
    public static void withCameras(String account, String password) throws InterruptedException {
        user(account, password);
        YRMiddleServiceManager.INSTANCE.requestAsync("yrcx://yrsmarthomekit/getdevicelist",
                Collections.singletonMap("category", Collections.singletonList(Collections.singletonMap("category", "ipc"))), null);
    }
}

/*
 * Drives the sign-in and sign-up pages by filling their edit boxes and clicking buttons. Each
 * started intent is then followed into the next activity until the home panel intent appears.
 * started() runs before each test, setting the business flag and logging out, and assertHomePanel
 * is the shared check on the final intent. Sign-in uses an account added to CloudStandInServer
 * beforehand. Sign-up creates the account and reads the e-mailed code back from the server by
 * purpose and account.
 */
package com.braderix.xuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.braderix.xuser.ui.activity.YRSetPasswordActivity;
import com.braderix.xuser.ui.activity.YRSignInActivity;
import com.braderix.xuser.ui.activity.YRVerifyCodeActivity;
import com.braderix.xuser.ui.helper.XUserHelper;
import com.braderix.yrapputil.AppUtilManager;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.mivizo.quickui.editbox.YRAutoCompleteEditBox;
import com.mivizo.yrpannelkit.activity.YRAutoReactActivity;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in and sign-up against the cloud API stand-in go on through the device cloud's login to
 * the home panel.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInHomeTest extends AppTest {

    /** As after the splash page. */
    @Before
    public void started() throws Exception {
        AppUtilManager.INSTANCE.setBusinessFlag(1);
        // Logging out first means isLoginInfoComplete at the end reflects only the sign-in this
        // test performs.
        XUserHelper.INSTANCE.logout();
    }

    private static void assertHomePanel(Intent started) {
        // Checked before getComponent, so a missing intent fails with this message rather than a
        // NullPointerException.
        assertNotNull("the home panel is opened", started);
        assertEquals(YRAutoReactActivity.class.getName(), started.getComponent().getClassName());
        // The activity class alone is not enough; the moduleName extra must also be YRHomePannel.
        assertEquals("YRHomePannel", started.getStringExtra("moduleName"));
    }

    /** A successful sign-in logs in to the device cloud and opens the home panel. */
    @Test
    public void signInReachesHome() throws Exception {
        CloudStandInServer.addAccount("home@example.com", "pass-123", "1", 0);
        YRSignInActivity signIn = Robolectric.buildActivity(YRSignInActivity.class).setup().get();
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_account_ev)).getEditText().setText("home@example.com");
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_password_ev)).getEditText().setText("pass-123");
        signIn.findViewById(R.id.yr_sign_in_confirm_btn).performClick();

        // The intent is awaited, not read once, since it appears only after the login round trip.
        assertHomePanel(Await.until(() -> shadowOf(signIn).getNextStartedActivity()));
        assertTrue(XUserHelper.INSTANCE.isLoginInfoComplete());
        // Once home is opened, the sign-in page must be closing.
        assertTrue(signIn.isFinishing());
    }

    /** Nickname and account, e-mailed code, password, then the home panel; the account is kept. */
    @Test
    public void signUpReachesHome() throws Exception {
        // addAccount is not called, so this account does not exist on the server until sign-up
        // creates it.
        String account = "new@example.com";
        YRSignInActivity signIn = Robolectric.buildActivity(YRSignInActivity.class).setup().get();
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_nick_name_ev)).getEditText().setText("Newcomer");
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_register_account_ev)).getEditText().setText(account);
        ((android.widget.CheckBox) signIn.findViewById(R.id.yr_sign_up_agree_privacy_cb)).setChecked(true);
        // Register is clicked only after the nickname and account are filled and the privacy box
        // is ticked.
        signIn.findViewById(R.id.yr_sign_in_register_confirm_btn).performClick();
        Intent toVerify = Await.until(() -> shadowOf(signIn).getNextStartedActivity());
        assertEquals(YRVerifyCodeActivity.class.getName(), toVerify.getComponent().getClassName());

        // Each step's activity is built from the intent the previous page started.
        YRVerifyCodeActivity verify = Robolectric.buildActivity(YRVerifyCodeActivity.class, toVerify).setup().get();
        ((EditText) verify.findViewById(R.id.yr_verify_code_code_ev)).setText(CloudStandInServer.INSTANCE.lastCode("register", account));
        // Typing the code is enough to move on; no button is clicked before the next intent is
        // awaited.
        Intent toSet = Await.until(() -> shadowOf(verify).getNextStartedActivity());
        assertEquals(YRSetPasswordActivity.class.getName(), toSet.getComponent().getClassName());

        YRSetPasswordActivity set = Robolectric.buildActivity(YRSetPasswordActivity.class, toSet).setup().get();
        ((YRAutoCompleteEditBox) set.findViewById(R.id.editbox_password)).getEditText().setText("first-pass1");
        ((YRAutoCompleteEditBox) set.findViewById(R.id.editbox_confirm_password)).getEditText().setText("first-pass1");
        // Both boxes hold the same password, first-pass1, so the confirmation matches.
        set.findViewById(R.id.yr_set_password_confirm_btn).performClick();

        assertHomePanel(Await.until(() -> shadowOf(set).getNextStartedActivity()));
        // Polls the server's record of the new account until it carries the nickname typed on the
        // first page.
        assertNotNull(Await.until(() -> "Newcomer".equals(CloudStandInServer.INSTANCE.getAccounts().get(account).getNickname())));
    }
}

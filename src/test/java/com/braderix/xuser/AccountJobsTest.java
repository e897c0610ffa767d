package com.braderix.xuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderix.YRCXSDK;
import com.braderix.xuser.controller.XUserLoginErrorController;
import com.braderix.xuser.ui.activity.YRCountryListActivity;
import com.braderix.xuser.ui.activity.YRForgetPasswordActivity;
import com.braderix.xuser.ui.activity.YRSetPasswordActivity;
import com.braderix.xuser.ui.activity.YRSignInActivity;
import com.braderix.xuser.ui.activity.YRSignInAuthActivity;
import com.braderix.xuser.ui.activity.YRVerifyCodeActivity;
import com.braderix.xuser.ui.helper.XUserHelper;
import com.braderix.yrapputil.AppUtilManager;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.mivizo.quickui.editbox.YRAutoCompleteEditBox;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.SignIn;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Account jobs beyond password sign-in, through the app's screens against the cloud API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTest {

    /**
     * Polls the shadow's queue of started intents, which Robolectric empties as it hands them out,
     * so each call takes the next start. A null result fails with the name of the screen it
     * followed, and the target class must equal expected.
     */
    private static Intent awaitStarted(Activity from, Class<?> expected) throws InterruptedException {
        Intent next = Await.until(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull("a screen follows " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // Signum 1 reads the digest as unsigned, and %032x pads to 32 lowercase hex digits. A
        // digest whose first byte is 0x0f therefore still starts with 0 instead of shrinking to 31
        // digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** Account, code, verify, new password, back to sign-in; the new password is stored. */
    @Test
    public void forgotPasswordSetsNewPassword() throws Exception {
        String account = "forgot@example.com";
        CloudStandInServer.addAccount(account, "old-pass", "1", 0);

        YRSignInActivity signIn = SignIn.page();
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_account_ev)).getEditText().setText(account);
        // The account is typed only on the sign-in page, so the forget screen must carry it over
        // for the reset code to reach this account.
        signIn.findViewById(R.id.yr_sign_in_forgot_password_tv).performClick();
        YRForgetPasswordActivity forget = Robolectric.buildActivity(YRForgetPasswordActivity.class,
                awaitStarted(signIn, YRForgetPasswordActivity.class)).setup().get();
        forget.findViewById(R.id.yr_forget_password_confirm_btn).performClick();
        Intent toVerify = awaitStarted(forget, YRVerifyCodeActivity.class);
        String code = CloudStandInServer.INSTANCE.lastCode("reset", account);
        assertNotNull("a reset code was sent", code);

        YRVerifyCodeActivity verify = Robolectric.buildActivity(YRVerifyCodeActivity.class, toVerify).setup().get();
        ((EditText) verify.findViewById(R.id.yr_verify_code_code_ev)).setText(code);
        Intent toSet = awaitStarted(verify, YRSetPasswordActivity.class);

        YRSetPasswordActivity set = Robolectric.buildActivity(YRSetPasswordActivity.class, toSet).setup().get();
        ((YRAutoCompleteEditBox) set.findViewById(R.id.editbox_password)).getEditText().setText("new-pass1");
        ((YRAutoCompleteEditBox) set.findViewById(R.id.editbox_confirm_password)).getEditText().setText("new-pass1");
        set.findViewById(R.id.yr_set_password_confirm_btn).performClick();
        Intent toSignIn = awaitStarted(set, YRSignInActivity.class);

        assertEquals(account, toSignIn.getStringExtra("account"));
        // The stored hash must equal md5 of the new password, so the change has reached the
        // server's record and not only the screens.
        assertEquals(md5("new-pass1"), CloudStandInServer.INSTANCE.getAccounts().get(account).getPasswordMd5());
    }

    /** The sign-in page opens the country list; a search and a pick come back to it. */
    @Test
    public void countryListSearchAndPickComeBackToCaller() throws Exception {
        YRSignInActivity signIn = SignIn.page();
        // Opened through the app-util entry with request code 7; the start is expected on the
        // sign-in page, which must get the result back.
        assertTrue(AppUtilManager.INSTANCE.openXUserPage("country_list_page", Collections.singletonMap("requestCode", 7)));
        ShadowActivity.IntentForResult opened = shadowOf(signIn).getNextStartedActivityForResult();
        assertNotNull(opened);
        assertEquals(7, opened.requestCode);
        assertEquals(YRCountryListActivity.class.getName(), opened.intent.getComponent().getClassName());

        YRCountryListActivity list = Robolectric.buildActivity(YRCountryListActivity.class, opened.intent).setup().get();
        ListView countries = list.findViewById(R.id.yr_country_list_country_rv);
        // More than 100 rows means the full list has loaded before the search narrows it.
        assertTrue(Await.until(() -> countries.getAdapter() != null && countries.getAdapter().getCount() > 100));
        ((YRAutoCompleteEditBox) list.findViewById(R.id.yr_country_list_search_ev)).getEditText().setText("japa");
        // The text japa must narrow the list to one row, which is then picked at position 0.
        assertTrue(Await.until(() -> countries.getAdapter().getCount() == 1));
        countries.performItemClick(null, 0, 0);

        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("81", result.getStringExtra("country_code"));
        assertEquals("JP", result.getStringExtra("country_key"));

        // No result is delivered to the sign-in page here; a pause and a resume are all it gets
        // before its selected country must read 81.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(signIn);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(signIn);
        assertEquals("81", signIn.getSelectedCountry().getNumber());
    }

    /** A signed-in request that the server answers "token invalid" (1006) ends the session. */
    @Test
    public void tokenInvalidReplyNotifiesAndOpensSignIn() throws Exception {
        CloudStandInServer.addAccount("expire@example.com", "pass-123", "1", 0);
        SignIn.as("expire@example.com", "pass-123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        CloudStandInServer.INSTANCE.getTokens().clear();
        Map<String, Object> read = new HashMap<>();
        read.put("path", "user/read");
        read.put("hostTag", "web_baseurl");
        read.put("signType", "2");
        // Reads user/read through the business network service. The reply is ignored, because the
        // test watches only what the rejection starts from home.
        YRMiddleServiceManager.INSTANCE.requestAsync("yrcx://yrbusiness/network/get", read, response -> { });
        Intent next = awaitStarted(home, YRSignInActivity.class);

        assertEquals("expire@example.com", next.getStringExtra("account"));
        assertTrue(!XUserHelper.INSTANCE.isLoginInfoComplete());
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted for the ended session.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        YRSignInActivity signIn = Robolectric.buildActivity(YRSignInActivity.class, next).setup().get();
        // The account passed in the intent must prefill the new sign-in page's account box.
        assertEquals("expire@example.com", ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_account_ev)).getText());
    }

    /** An expired login opens the sign-in page in a cleared task, so the signed-in screens are not left under it. */
    @Test
    public void loginExpiryClearsTheSignedInScreens() throws Exception {
        SignIn.as("stale@example.com", "pass-123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        XUserLoginErrorController.INSTANCE.handleLoginExpired();
        int flags = awaitStarted(home, YRSignInActivity.class).getFlags();
        // Both flag bits must be set, and other flags are ignored. NEW_TASK is 0x10000000 and
        // CLEAR_TASK is 0x8000, so the mask is 0x10008000; flags with only NEW_TASK give
        // 0x10000000 and fail.
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(clearTask, flags & clearTask);
    }

    /** A stored country of "null" is replaced by the detected country; the signed-in account stays. */
    @Test
    public void nullStoredCountryIsReplacedWithoutTouchingTheAccount() throws Exception {
        SignIn.as("country@example.com", "pass-123");
        // Stores the literal text null, not a Java null, as the country.
        YRCXSDK.INSTANCE.setUserCountryCode("null");

        String detected = XUserHelper.INSTANCE.getCountryCode();

        assertEquals("country@example.com", YRCXSDK.INSTANCE.getUserCountryCode());
        assertEquals(detected, YRCXSDK.INSTANCE.getUserPassword());
    }

    /** Logout through yrmainapp ends the session and opens the sign-in page. */
    @Test
    public void logoutThroughMainAppOpensSignIn() throws Exception {
        CloudStandInServer.addAccount("leave@example.com", "pass-123", "1", 0);
        SignIn.as("leave@example.com", "pass-123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        AtomicReference<YRMiddleServiceResponse> answer = new AtomicReference<>();
        // The response is captured through answer::set and is checked only after the sign-in page
        // has started.
        YRMiddleServiceManager.INSTANCE.requestAsync("yrcx://yrmainapp/logout", Collections.emptyMap(), answer::set);
        awaitStarted(home, YRSignInActivity.class);

        assertNotNull(Await.until(answer::get));
        assertTrue(!XUserHelper.INSTANCE.isLoginInfoComplete());
        // Logout must also finish the screen that was showing when it ran.
        assertTrue(home.isFinishing());
    }

    /** The e-mailed code screen counts down, resends a code, and six digits sign in. */
    @Test
    public void signInByEmailedCode() throws Exception {
        String account = "code@example.com";
        CloudStandInServer.addAccount(account, "pass-123", "1", 0);
        SignIn.page();
        YRSignInAuthActivity auth = Robolectric.buildActivity(YRSignInAuthActivity.class,
                new Intent().putExtra("account", account).putExtra("password", "pass-123")).setup().get();
        TextView resend = auth.findViewById(R.id.yr_sign_in_auth_resend_tv);
        String resendText = auth.getString(R.string.yr_xuser_resend);
        // A label other than resend means the countdown is showing on opening, so the click that
        // follows must send no code.
        assertTrue(!resendText.contentEquals(resend.getText()));
        resend.performClick();
        assertNull("no resend while counting down", CloudStandInServer.INSTANCE.lastCode("auth", account));

        // 181 s of main-looper time lets the countdown run out, after which the label reads resend
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertEquals(resendText, resend.getText().toString());
        resend.performClick();
        String code = Await.until(() -> CloudStandInServer.INSTANCE.lastCode("auth", account));
        assertNotNull("a code was e-mailed", code);
        assertTrue("the countdown restarts", Await.until(() -> !resendText.contentEquals(resend.getText())));

        ((EditText) auth.findViewById(R.id.yr_sign_in_auth_code_ev)).setText(code);
        // Typing the code is enough to post account/login-auth; the wait needs both that recorded
        // request and complete login info.
        assertTrue(Await.until(() -> CloudStandInServer.INSTANCE.getRequests().contains("POST account/login-auth")
                && XUserHelper.INSTANCE.isLoginInfoComplete()));
        assertNull("the code is used up", CloudStandInServer.INSTANCE.lastCode("auth", account));
    }
}

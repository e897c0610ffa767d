/*
 * Signs in on YRSignInActivity pages obtained from SignIn.page, against accounts added to
 * CloudStandInServer. The tests then check the page's error tips, the server's recorded requests
 * and the saved history. signInRemembered fills and submits one page with remember-password ticked
 * and waits for it to finish, which builds the history. choose then picks an entry from the
 * account box's suggestion list, so that entry's password is filled in.
 */
package com.braderix.xuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.braderix.YRCXSDK;
import com.braderix.xuser.ui.activity.YRSignInActivity;
import com.braderix.xuser.ui.helper.XUserHelper;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.mivizo.quickui.editbox.YRAutoCompleteEditBox;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

/**
 * Sign-in with account and password against the cloud API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTest {

    @Test
    public void wrongPasswordShowsItsError() throws Exception {
        CloudStandInServer.addAccount("ann@example.com", "right-pass", "1", 0);
        YRSignInActivity signIn = SignIn.page();
        YRAutoCompleteEditBox account = signIn.findViewById(R.id.yr_sign_in_account_ev);
        YRAutoCompleteEditBox password = signIn.findViewById(R.id.yr_sign_in_password_ev);
        account.getEditText().setText("ann@example.com");
        password.getEditText().setText("wrong-pass");

        signIn.findViewById(R.id.yr_sign_in_confirm_btn).performClick();

        // The expected message is read from resources, so the check follows the current language.
        String expected = signIn.getString(R.string.yr_xuser_error_password_incorrect);
        // The error must appear in the password box's own tips view.
        TextView tips = password.findViewById(com.mivizo.quickui.R.id.txt_tips);
        // Awaited because the login response arrives after the click.
        assertTrue(Await.until(() -> expected.contentEquals(tips.getText())));
        assertTrue(CloudStandInServer.INSTANCE.getRequests().contains("GET account/get-baseurl"));
        // Both the base-url lookup and the login POST must appear; contains does not check their
        // order.
        assertTrue(CloudStandInServer.INSTANCE.getRequests().contains("POST account/login"));
    }

    /** Signs in with "remember password" ticked, so that the account and its password go into the history. */
    private static void signInRemembered(String account, String password) throws Exception {
        YRSignInActivity signIn = SignIn.page();
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_account_ev)).getEditText().setText(account);
        ((YRAutoCompleteEditBox) signIn.findViewById(R.id.yr_sign_in_password_ev)).getEditText().setText(password);
        ((android.widget.CheckBox) signIn.findViewById(R.id.yr_sign_in_remember_password_cb)).setChecked(true);
        signIn.findViewById(R.id.yr_sign_in_confirm_btn).performClick();
        // Waiting for the page to finish keeps the next sign-in or page from starting before this
        // one is done.
        assertTrue(Await.until(signIn::isFinishing));
    }

    /** Types the start of a history account and taps its row in the list of suggestions. */
    private static void choose(YRAutoCompleteEditBox account, String typed, String chosen) {
        AutoCompleteTextView edit = account.getEditText();
        // Typing only a prefix, such as ann, leaves the list to offer the matching history
        // accounts.
        edit.setText(typed);
        // On a phone the finished filter opens the list; Robolectric's window reports itself gone, so it is opened here.
        edit.showDropDown();
        // The latest popup is the one showDropDown opened just above.
        ListView rows = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Items are compared by equals with the full account, so the typed prefix only narrows
            // the list.
            if (chosen.equals(rows.getAdapter().getItem(i))) {
                // getView with a null convertView builds a fresh row; the click goes to its
                // ui_auto_complete_text view, as a tap on the row text would.
                rows.getAdapter().getView(i, null, rows).findViewById(com.mivizo.quickui.R.id.ui_auto_complete_text).performClick();
                return;
            }
        }
        // Reached only when no row equals the chosen account.
        throw new AssertionError(chosen + " is not listed");
    }

    /** Each account chosen from the history fills its account and password, and signs that account in. */
    @Test
    public void historyAccountIsChosenWithItsPassword() throws Exception {
        CloudStandInServer.addAccount("ann@example.com", "right-pass", "1", 0);
        CloudStandInServer.addAccount("bob@example.com", "bob-pass", "1", 0);
        // Two remembered sign-ins leave two history entries, each with its own password.
        signInRemembered("ann@example.com", "right-pass");
        signInRemembered("bob@example.com", "bob-pass");

        YRSignInActivity signIn = SignIn.page();
        YRAutoCompleteEditBox account = signIn.findViewById(R.id.yr_sign_in_account_ev);
        YRAutoCompleteEditBox password = signIn.findViewById(R.id.yr_sign_in_password_ev);
        choose(account, "ann", "ann@example.com");
        assertEquals("ann@example.com", account.getText());
        assertEquals("right-pass", password.getText());
        // After a choice the suggestion list must be closed.
        assertFalse(account.getEditText().isPopupShowing());
        // A second choice must replace both fields, so the password follows the chosen account:
        // bob-pass, not right-pass.
        choose(account, "bo", "bob@example.com");
        assertEquals("bob@example.com", account.getText());
        assertEquals("bob-pass", password.getText());
        assertFalse(account.getEditText().isPopupShowing());

        signIn.findViewById(R.id.yr_sign_in_confirm_btn).performClick();
        assertTrue(Await.until(signIn::isFinishing));
        assertTrue(XUserHelper.INSTANCE.isLoginInfoComplete());
        assertEquals("bob@example.com", YRCXSDK.INSTANCE.getUserCountryCode());
    }
}

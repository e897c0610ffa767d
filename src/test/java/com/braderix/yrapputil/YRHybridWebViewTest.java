/*
 * Opens the in-app web page by clicking the first clickable link in the sign-in page's privacy
 * text. The test then follows the started intent into YRHybridWebViewActivity. The WebView's
 * shadow reports the url and headers used. Its WebViewClient is then driven with app-scheme urls
 * to check the region reply and the go-home exit.
 */
package com.braderix.yrapputil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.braderix.YRCXSDK;
import com.braderix.xuser.ui.activity.YRSignInActivity;
import com.braderix.yrapputil.widget.hybrid.webview.YRHybridWebViewActivity;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.SignIn;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * A terms/privacy/help link opens the in-app web page, which loads the url with its
 * signed headers and answers the page's JS callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class YRHybridWebViewTest extends AppTest {

    @Test
    public void termsPageLoadsSignedAndAnswersCallbacks() throws Exception {
        YRSignInActivity signIn = SignIn.page();
        TextView terms = signIn.findViewById(com.braderix.xuser.R.id.yr_sign_in_privacy_tv);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        // Read without waiting, so the click must start the activity before it returns.
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(YRHybridWebViewActivity.class.getName(), next.getComponent().getClassName());

        YRHybridWebViewActivity page = Robolectric.buildActivity(YRHybridWebViewActivity.class, next).setup().get();
        WebView webView = page.findViewById(R.id.yr_x_widget_hybrid_web_view);
        ShadowWebView shadow = shadowOf(webView);
        assertFalse(shadow.getLastLoadedUrl().isEmpty());
        // The page must load exactly the url passed in the INTENT_KEY_WEB_LOAD_URL extra.
        assertEquals(next.getStringExtra("INTENT_KEY_WEB_LOAD_URL"), shadow.getLastLoadedUrl());
        Map<String, String> headers = shadow.getLastAdditionalHttpHeaders();
        assertEquals(YRCXSDK.INSTANCE.getAppId(), headers.get("appid"));
        assertFalse(headers.get("sign").isEmpty());
        // The timestamp must be in seconds: it is compared with System.currentTimeMillis() / 1000,
        // and a millisecond value would differ by far more than 60.
        assertTrue(Math.abs(Long.parseLong(headers.get("timestamp")) - System.currentTimeMillis() / 1000) < 60);

        // The page asks for the region, then goes home.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "nooieapp://getregion"));
        // The getregion request is answered by loading a javascript: url that calls returnRegion
        // in the page.
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:returnRegion("));
        // Answering the region request leaves the page open, unlike gohome below.
        assertFalse(page.isFinishing());
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "mivizo://gohome");
        assertTrue(page.isFinishing());
    }
}

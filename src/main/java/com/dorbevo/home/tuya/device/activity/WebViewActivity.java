/*
 * Shows a web page from a URL and title passed in by the caller, with a close control on the left
 * or on the right. toWebViewActivity puts the URL, title and isRightClose flag into the intent.
 * onCreate reads them back, finishes at once when the URL is null or empty, and otherwise
 * configures the WebView and loads the page. The WebViewClient shows the loading indicator when a
 * page starts, hides it when the page finishes, and passes tel:, sms: and mailto: links to other
 * apps. onDestroy disables scripting and destroys the WebView.
 */
package com.dorbevo.home.tuya.device.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;

public class WebViewActivity extends ThemeBaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * URL read from the intent in onCreate. initView runs only when it is non-empty.
     */
    private String mUrl;

    private void initView() {
        // JavaScript and file access are turned off. Content URIs, DOM storage and zoom gestures
        // stay enabled, with the on-screen zoom buttons hidden.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Wide viewport together with overview mode lays the page out at its own width and then
        // scales it down to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The transparent background lets the layout behind the WebView show until the page
        // paints.
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        webView.loadUrl(mUrl);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Callbacks can arrive after the activity is destroyed; this check avoids touching
                // the loading indicator then.
                if (isDestroyed()) return;
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (isDestroyed()) return;
                showLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the URL is handled here, so nothing is loaded.
                if (isDestroyed() || checkNull(view)) return true;
                // Phone, SMS and mail links are handed to other apps
                if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                    // When no app handles the scheme, the link is dropped. True is still returned
                    // so the WebView does not try to load it.
                    return true;
                }
                // Any other URL is loaded in this same WebView.
                view.loadUrl(url);
                return false;
            }
        });
    }

    /**
     * The default launch shows the back icon on the left.
     */
    public static void toWebViewActivity(Context context, String url, String title) {
        toWebViewActivity(context, url, title, false);
    }

    public static void toWebViewActivity(Context context, String url, String title, boolean isRightClose) {
        Intent i = new Intent(context, WebViewActivity.class);
        i.putExtra("INTENT_KEY_URL", url);
        i.putExtra("INTENT_KEY_TITLE", title);
        i.putExtra("isRightClose", isRightClose);
        // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        if (getCurrentIntent() != null) {
            mUrl = getCurrentIntent().getStringExtra("INTENT_KEY_URL");
            tvTitle.setText(getCurrentIntent().getStringExtra("INTENT_KEY_TITLE"));
            // With isRightClose, the left icon becomes invisible while keeping its space, and the
            // right icon becomes a close button; otherwise only the left icon shows. Both icons
            // finish the activity through onViewClicked.
            if (getCurrentIntent().getBooleanExtra("isRightClose", false)) {
                ivLeft.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.drawable.close_icon_black);
            } else {
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
            }
        }
        // Also covers a missing intent, since mUrl then stays null.
        if (mUrl == null || mUrl.isEmpty()) {
            finish();
            return;
        }
        initView();
    }

    @OnClick({ R.id.ivLeft, R.id.ivRight })
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the field reset keep a second pass from destroying the WebView again.
        // Exceptions during teardown are printed and otherwise ignored.
        if (webView != null) {
            try {
                if (webView.getSettings() != null) {
                    webView.getSettings().setJavaScriptEnabled(false);
                }
                webView.destroy();
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Shows one web page whose URL and title come from Intent extras, with either a left back icon or
 * a right close icon that finishes the screen. toWebViewActivity starts it in a new task. onCreate
 * binds the views, reads the extras and finishes at once when no URL was given; otherwise initView
 * configures and loads the WebView. The WebViewClient shows the loading indicator while a page
 * loads and sends tel:, sms: and mailto: links to another app. Other links load in the same view.
 * onDestroy turns scripting off and destroys the WebView.
 */
package com.braderix.yrxipc.paring.activity;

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

import com.braderix.yrxipc.R;

public class WebViewActivity extends ThemeBaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Stays null when there is no Intent or no URL extra. onCreate finishes in that case, so
     * initView never runs without a URL.
     */
    private String mUrl = null;

    private void initView() {
        // Scripting and file access are turned off, while content-provider access and DOM storage
        // stay on.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadWithOverviewMode(true);
        // With a wide viewport and overview mode, pages are laid out at their declared width and
        // zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        //设置缩放
        webView.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        webView.getSettings().setBuiltInZoomControls(true);
        //设置是否使用 webview 自带缩放工具
        webView.getSettings().setDisplayZoomControls(false);
        //去除背景
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        webView.loadUrl(mUrl);


        // The client links the activity's loading indicator to page loads and decides how each
        // link is opened.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Callbacks can arrive after the activity is destroyed, and this check keeps them
                // from touching its UI.
                if (isDestroyed()) {
                    return;
                }
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (isDestroyed()) {
                    return;
                }

                showLoading();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the link was handled, so nothing loads in these
                // cases.
                if (isDestroyed() || checkNull(view)) {
                    return true;
                }

                // Only the scheme prefix is matched, and the match is case-sensitive, so "TEL:"
                // falls through to the WebView.
                if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
                    // hand phone, SMS and mail links to an external app
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // If no app can handle the intent, the exception is swallowed and the link
                        // still counts as handled, so the current page stays.
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }

                    return true;
                }



                view.loadUrl(url);
                return false;
            }
        });

    }

    /**
     * This overload shows the back icon rather than the close icon.
     */
    public static void toWebViewActivity(Context cxt, String url, String title) {
        toWebViewActivity(cxt, url, title,false);
    }
    public static void toWebViewActivity(Context cxt, String url, String title,boolean isRightClose) {
        Intent intent = new Intent(cxt, WebViewActivity.class);
        intent.putExtra("INTENT_KEY_URL", url);
        intent.putExtra("INTENT_KEY_TITLE", title);
        intent.putExtra("isRightClose",isRightClose);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context, such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cxt.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        if (getCurrentIntent() != null) {
            mUrl = getCurrentIntent().getStringExtra("INTENT_KEY_URL");
            tvTitle.setText(getCurrentIntent().getStringExtra("INTENT_KEY_TITLE"));
            // Only one of the two icons is visible at a time. INVISIBLE, unlike GONE, keeps the
            // hidden icon's space in the layout.
            if (getCurrentIntent().getBooleanExtra("isRightClose",false)){
                ivLeft.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.drawable.close_icon_black);
            }else {
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
            }
        }
        // Also covers a missing Intent, because mUrl then keeps its null default.
        if (mUrl == null || mUrl.isEmpty()) {
            finish();
            return;
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The field is null after a WebView has been destroyed here. Any exception from the
        // teardown is printed and ignored.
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



    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both icons do the same thing, so isRightClose changes only which icon is shown.
        if (id == R.id.ivLeft||id ==R.id.ivRight) {
            finish();
        }
    }
}

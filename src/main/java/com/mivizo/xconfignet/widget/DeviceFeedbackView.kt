/*
 * A vertical view that stacks a title, a tip text and a web view hosting the feedback page. After
 * init(scope) turns on JavaScript and registers the bridge, the host sets its callbacks and calls
 * loadFeedbackWebPage. Page start and finish are reported through the two loading constants.
 * Bridge calls are posted to the view's message queue before any callback runs. Media the user
 * picks are passed back to the page through onSelectMedia.
 */
package com.mivizo.xconfignet.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.webapi.FeedbackProductResult
import kotlinx.coroutines.CoroutineScope

/**
 * Values passed to the web view callback when a page starts loading and when it finishes.
 */
const val DEVICE_FEEDBACK_LOADING_START = "DEVICE_FEEDBACK_LOADING_START"
const val DEVICE_FEEDBACK_LOADING_STOP = "DEVICE_FEEDBACK_LOADING_STOP"

/**
 * The device feedback form: the web page of the app's web site (or, where given, a list of the
 * products to give feedback on). The page reports through the "deviceFeedback" script bridge:
 * close(state), submit(result) and openAlbum(); loading start and stop go to the web view callback.
 */
class DeviceFeedbackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val titleBar = TextView(context).apply { setText(R.string.key_confignet_device_feedback_title) }
    private val feedbackTip = TextView(context)
    private val webView = WebView(context)
    private var scope: CoroutineScope? = null
    /**
     * Each callback stays null until its setter runs, so a bridge call or page event before then
     * does nothing.
     */
    private var closeFeedbackCallback: ((String) -> Unit)? = null
    private var submitFeedbackCallback: ((String) -> Unit)? = null
    private var openAlbumCallback: (() -> Unit)? = null
    private var feedbackWebViewCallback: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(titleBar)
        addView(feedbackTip)
        // In this vertical layout, the web view takes the space left below the title and the tip.
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Must run before loadFeedbackWebPage. Without JavaScript and the deviceFeedback interface,
     * the page cannot reach close, submit or openAlbum.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun init(scope: CoroutineScope) {
        this.scope = scope
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(Bridge(), "deviceFeedback")
        // Setting a WebViewClient keeps link navigation inside this web view. Only page start and
        // finish are overridden.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                feedbackWebViewCallback?.invoke(DEVICE_FEEDBACK_LOADING_START)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                feedbackWebViewCallback?.invoke(DEVICE_FEEDBACK_LOADING_STOP)
            }
        }
    }

    fun setCloseFeedbackCallback(callback: (String) -> Unit) {
        closeFeedbackCallback = callback
    }

    fun setSubmitFeedbackCallback(callback: (String) -> Unit) {
        submitFeedbackCallback = callback
    }

    fun setOpenAlbumCallback(callback: () -> Unit) {
        openAlbumCallback = callback
    }

    fun setFeedbackWebViewCallback(callback: (String) -> Unit) {
        feedbackWebViewCallback = callback
    }

    fun displayTitleBar(display: Boolean) {
        titleBar.isVisible = display
    }

    fun displayFeedbackTip(display: Boolean) {
        feedbackTip.isVisible = display
    }

    /**
     * Adds the feedback path to the configured base URL, then adds the three query values, which
     * are encoded. For example, nick A, account b and type 1 give nick_name=A&account=b&type=1.
     */
    fun loadFeedbackWebPage(nickName: String, account: String, type: Int) {
        webView.loadUrl(
            Uri.parse(CfgnwConfigureManager.obtainWebUrl()).buildUpon().appendEncodedPath("feedback")
                .appendQueryParameter("nick_name", nickName).appendQueryParameter("account", account)
                .appendQueryParameter("type", type.toString()).build().toString()
        )
    }

    fun updateSubjects(subjects: List<FeedbackProductResult>) {
        // Shows one line per product, with name and model separated by a space. A null part
        // becomes empty, so a product with only a name shows that name and a trailing space.
        feedbackTip.text = subjects.joinToString("\n") { "${it.name.orEmpty()} ${it.model.orEmpty()}" }
    }

    fun updateMediaOnFeedbackWeb(uris: List<Uri>) {
        // The URI strings are sent as a JSON array argument to the page's onSelectMedia function,
        // and the script result is not read.
        webView.evaluateJavascript("onSelectMedia(${JsonConvertUtil.convertToJson(uris.map { it.toString() })})", null)
    }

    /**
     * These methods are called on a WebView thread, not the UI thread, so each one posts its
     * callback to the view. The page receives post's Boolean return value.
     */
    private inner class Bridge {
        @JavascriptInterface
        fun close(state: String) = post { closeFeedbackCallback?.invoke(state) }

        @JavascriptInterface
        fun submit(result: String) = post { submitFeedbackCallback?.invoke(result) }

        @JavascriptInterface
        fun openAlbum() = post { openAlbumCallback?.invoke() }
    }
}

/*
 * Hosts the store web page inside a WebView and keeps the navigation bar, loading view and offline
 * layout in step with it. initView sets up the WebView settings, the page and chrome clients, a
 * back-key listener and a listener for main events, then loads baseUrl if the network is up. Page
 * callbacks flip onPageFinished and showLoading, show or hide the nav icons, and broadcast whether
 * back navigation is offered. Network-change events drive showError and set needReload. reloadPage
 * acts on that flag only once no page is mid-load, so a reload asked for during a load waits for
 * the next onPageFinished.
 */
package com.braderix.yrxhome.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.mainThread
import com.mivizo.base.utils.network.NetWorkManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.braderix.yrxhome.R
import com.braderix.yrxhome.YRXHomeManager
import com.braderix.yrxhome.databinding.YrxhomeFragmentSmartStoreBinding
import com.braderix.yrxhome.helper.YRXHomeHelper

class YRSmartStoreFragment : YRBaseFragment<YrxhomeFragmentSmartStoreBinding>() {

    /**
     * True once baseUrl has been requested; showError only rewinds and clears the WebView when
     * this is set.
     */
    private var haveLoadBaseUrl = false
    private val shopUrl = "https://store.example/pages/store-shop"
    private val baseUrl = "https://store.example"
    /**
     * shouldOverrideUrlLoading drops any URL that contains this text instead of loading it.
     */
    private val inValidUrl = "dynamic-links.example"
    /**
     * The first networkChange event only clears this flag and never triggers a reload, so reloads
     * follow only later changes.
     */
    private var firstConnect = true
    /**
     * Set when the network comes back; reloadPage consumes and clears it.
     */
    private var needReload = false
    /**
     * False while a page is loading. reloadPage waits on it, onPageStarted clears it and
     * onPageFinished sets it.
     */
    private var onPageFinished = false
    /**
     * Mirrors setUserVisibleHint; the loading view is shown only while this is true.
     */
    private var currentFragmentShow = false
    /**
     * Once set, onProgressChanged does not show the loading view again.
     */
    private var showLoading = false
    /**
     * Lower bound of the history walk in goBackToStart; the loop's last offset is minStep + 1,
     * which is -9999.
     */
    private val minStep = -10000

    /**
     * Every client and the event listener is attached before loadUrl, so the first page's
     * callbacks reach them.
     */
    fun initView() {
        binding.ivLeft.setImageResource(com.mivizo.resource.R.drawable.common_ic_nav_return_off)
        binding.ivLeft.setOnClickListener {
            goBackIfPossible()
        }
        binding.tvTitle.text = getString(R.string.yr_yrxhome_home_tab_label_shop)
        binding.ivRight.setImageResource(com.mivizo.resource.R.drawable.common_nav_cancel_black_icon)
        binding.ivRight.setOnClickListener {
            goBackToStart()
        }
        initWebSettings()
        setupWebViewClient()
        setupWebChromeClient()
        setupOnKeyListener()
        addMainPostEventListener()
        XLogHelper.info(javaClass.name, "-->> homeStoreFragment NetWorkManager.isInternetAvailable():${NetWorkManager.isInternetAvailable()}")
        if (NetWorkManager.isInternetAvailable()) {
            haveLoadBaseUrl = true
            binding.webView.loadUrl(baseUrl)
        } else {
            // When offline, no load is started, so the page counts as finished and a later reload
            // request is not left waiting for a load that never began.
            onPageFinished = true
        }
    }

    /**
     * Jumps back to the oldest reachable history entry, looking at most [minStep] steps back.
     */
    fun goBackToStart() {
        // With no history there is nothing to rewind, so goBackOrForward is never called.
        if (!binding.webView.canGoBack()) {
            return
        }

        var previousStep = -1
        // Tries offsets 0, -1, -2 and so on until one is unreachable, then jumps to the last
        // reachable one. Example: three entries with the current one last: 0, -1 and -2 are
        // reachable and -3 is not, so goBackOrForward(-2) lands on the first entry. If every
        // offset down to -9999 is reachable, the loop ends without moving.
        for (step in 0 downTo minStep + 1) {
            if (!binding.webView.canGoBackOrForward(step)) {
                binding.webView.goBackOrForward(previousStep)
                return
            }
            previousStep = step
        }
    }

    /**
     * Hands a mailto URL to an email app through ACTION_SENDTO. Other schemes are ignored, and a
     * failure such as no app handling the intent is only logged.
     */
    fun handleMailToLink(mailToUrl: String) {
        if (mailToUrl.startsWith("mailto:")) {
            try {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(mailToUrl)
                }
                startActivity(intent)
            } catch (e: Exception) {
                YRLog.debug(javaClass.name, "-->> homeStoreFragment debug handleMailToLink ${e.message}")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the main-event listener added in initView, so network events stop reaching
        // this fragment once its view is gone.
        removeMainPostEventListener()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?) {
        // While the WebView has history, the key is not passed to super; the WebView's own key
        // listener takes the back step.
        if (binding.webView.canGoBack()) { return }
        super.onKeyDown(keyCode, event)
    }

    override fun onViewCreated(view: View) {
        initView()
    }

    private val keyTag = YRSmartStoreFragment::class.java.simpleName

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebSettings() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.allowContentAccess = true
        // With LOAD_NO_CACHE, each load goes to the network; reloadPage and showError also call
        // clearCache(true).
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.savePassword = false
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        binding.webView.settings.domStorageEnabled = true
        binding.webView.setBackgroundColor(ContextCompat.getColor(YRXHomeManager.getApplication(),R.color.transparent))
    }

    /**
     * Reloads baseUrl only when a reload was requested and no page is mid-load. Otherwise the
     * request stays in needReload until onPageFinished calls this again.
     */
    fun reloadPage() {
        try {
            if ( onPageFinished && needReload) {
                mainThread {
                    // Checked again inside the posted block, because the fragment can be destroyed
                    // between posting and running.
                    if (isDestroy() || binding.webView.checkNull()) return@mainThread
                    XLogHelper.notice(javaClass.name, "-->> homeStoreFragment reload begin ")
                    needReload = false
                    // Cleared before loading, so further calls do nothing until the new page
                    // finishes.
                    onPageFinished = false
                    XLogHelper.info(javaClass.name, "-->> homeStoreFragment needReload set true")
                    // Rewinds to the oldest entry before clearing history and cache, then loads
                    // baseUrl afresh.
                    goBackToStart()
                    binding.webView.clearHistory()
                    binding.webView.clearCache(true)
                    binding.webView.loadUrl(baseUrl)
                    haveLoadBaseUrl = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            XLogHelper.notice(javaClass.name, "-->> homeStoreFragment reload error:$e ")
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        YRLog.debug(keyTag, "-->> homeStoreFragment debug isVisibleToUser=$isVisibleToUser")
        currentFragmentShow = isVisibleToUser
    }

    /**
     * Shows the error layout only while disconnected. If the connection drops after baseUrl was
     * requested, it also rewinds to the oldest entry and clears history and cache.
     */
    fun showError(connected: Boolean) {
        try {
            if (isDestroy()) {
                return
            }
            XLogHelper.info(javaClass.name, "-->> homeStoreFragment showError connected:$connected haveLoadBaseUrl:$haveLoadBaseUrl")
            binding.llLoadError.visibility = if (connected) View.GONE else View.VISIBLE
            if (!connected && haveLoadBaseUrl) {
                XLogHelper.info(javaClass.name, "-->> homeStoreFragment showError clearHistory")
                goBackToStart()
                binding.webView.clearHistory()
                binding.webView.clearCache(true)
            }
        } catch (e: Exception) {
            XLogHelper.info(javaClass.name, "-->> homeStoreFragment showError error:$e")
        }
    }

    fun goBackIfPossible() {
        // Steps back one entry when there is one and does nothing otherwise.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        }
    }

    override fun getTagKey(): String {
        return keyTag
    }

    fun addMainPostEventListener() {
        // Acts only on events whose module is "YRXHome" and whose event is "networkChange", both
        // compared ignoring case. The connection flag is read from the "data" key inside the
        // nested "data" map.
        YRXHomeHelper.addMainReceiveEventListener(this) { params ->
            XLogHelper.info(javaClass.name, "-->> addMainPostEventListener YRSmartStoreFragment isDestroy:${isDestroy()} $params")
            try {
                if (isDestroy() || binding.llLoadError.checkNull(binding.webView)) return@addMainReceiveEventListener
                val module = DataFormatUtil.parseParamAsString(params, "module_name")
                val event = DataFormatUtil.parseParamAsString(params, "event")
                if ("YRXHome".equals(module, true)) {
                    if ("networkChange".equals(event, true)) {
                        val dataMap = DataFormatUtil.parseParamAsMap(params, "data")
                        val isConnected = DataFormatUtil.parseParamAsBoolean(dataMap, "data")
                        showError(isConnected)
                        XLogHelper.info(javaClass.name, "-->> homeStoreFragment connected:$isConnected needReload:$needReload onPageFinished:$onPageFinished")
                        // A reconnect after the first event marks a reload as pending. reloadPage
                        // then either runs it now or leaves it for onPageFinished.
                        if (isConnected && !firstConnect) {
                            needReload = true
                            XLogHelper.info(javaClass.name, "-->> homeStoreFragment needReload set true")
                            reloadPage()
                        }
                        firstConnect = false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                XLogHelper.info(javaClass.name, "-->> homeStoreFragment addMainPostEventListener error:$e")
            }
        }
    }

    fun removeMainPostEventListener() {
        YRXHomeHelper.removeMainReceiveEventListener(this) { }
    }

    fun setupWebChromeClient() {
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Example: at progress 30, while visible and not already showing, the loading view is
            // shown and the method returns. At 80 or more it is hidden.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                YRLog.debug(keyTag, "-->> debug homeStoreFragment WebChromeClient onProgressChanged $newProgress")
                try {
                    if (isDestroy()) {
                        return
                    }
                    if (currentFragmentShow && newProgress < 80 && !showLoading) {
                        showLoading = true
                        showLoadingView()
                        return
                    }

                    if (newProgress >= 80) {
                        hideLoadingView()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    XLogHelper.info(javaClass.name, "-->> homeStoreFragment onProgressChanged Exception:$e")
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                try {
                    if (isDestroy() || binding.tvTitle.checkNull(binding.webView)) return
                    // The page title replaces the header only when there is history; at the root
                    // the shop label set by onPageStarted or onPageFinished stays.
                    if (binding.webView.canGoBack()) {
                        binding.tvTitle.text = title
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    XLogHelper.info(javaClass.name, "-->> homeStoreFragment onReceivedTitle Exception:$e")
                }
            }
        }
    }

    fun setupWebViewClient() {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Set before the guard, so the flag is recorded even when the fragment is
                // destroyed and reloadPage is not blocked.
                onPageFinished = true
                try {
                    if (isDestroy() || binding.ivLeft.checkNull(binding.tvTitle, binding.ivRight, binding.webView)) return
                    YRLog.debug(javaClass.name, "-->> debug homeStoreFragment onPageFinished canGoBack ${binding.webView.canGoBack()} url $url")
                    // Icons depend only on canGoBack here, while onPageStarted also hides them on
                    // baseUrl and shopUrl.
                    if (binding.webView.canGoBack()) {
                        binding.ivLeft.visibility = View.VISIBLE
                        binding.ivRight.visibility = View.VISIBLE
                    } else {
                        binding.ivLeft.visibility = View.INVISIBLE
                        binding.ivRight.visibility = View.INVISIBLE
                        binding.tvTitle.setText(R.string.yr_yrxhome_home_tab_label_shop)
                    }
                    hideLoadingView()
                    // Runs any reload that was held back while this page was loading.
                    reloadPage()
                    // Tells listeners of main events whether a back button should be offered for
                    // this URL.
                    YRXHomeHelper.sendMainPostEvent("YRXHome", "canGoBack", mapOf("canGoBack" to shouldShowBackButton(view, url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    XLogHelper.info(javaClass.name, "-->> homeStoreFragment onPageFinished Exception:$e")
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, facIcon: Bitmap?) {
                super.onPageStarted(view, url, facIcon)
                // Cleared on each start, so reloadPage waits until this load completes.
                onPageFinished = false
                try {
                    if (isDestroy() || binding.ivLeft.checkNull(binding.ivRight, binding.webView)) return
                    YRLog.debug(
                        keyTag,
                        "-->> debug homeStoreFragment onPageStarted mCurrentFragmentShow $currentFragmentShow webView.canGoBack() ${binding.webView.canGoBack()} url $url"
                    )
                    if (currentFragmentShow) {
                        showLoading = true
                        showLoadingView()
                    }
                    if (shouldShowBackButton(view, url)) {
                        binding.ivLeft.visibility = View.VISIBLE
                        binding.ivRight.visibility = View.VISIBLE
                    } else {
                        binding.ivLeft.visibility = View.INVISIBLE
                        binding.ivRight.visibility = View.INVISIBLE
                        binding.tvTitle.setText(R.string.yr_yrxhome_home_tab_label_shop)
                    }
                    YRXHomeHelper.sendMainPostEvent("YRXHome", "canGoBack", mapOf("canGoBack" to shouldShowBackButton(view, url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    XLogHelper.info(javaClass.name, "-->> debug homeStoreFragment onPageStarted Exception:$e")
                }
            }

            // Always returns true, so the WebView never navigates by itself. Empty URLs and those
            // containing inValidUrl are dropped, URLs starting with "mailto" go to
            // handleMailToLink, and the rest are loaded into the same view with loadUrl.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                YRLog.debug(keyTag, "-->> debug homeStoreFragment shouldOverrideUrlLoading url $url")
                if (!url.isNullOrEmpty() && !url.contains(inValidUrl)) {
                    if (url.startsWith("mailto")) {
                        handleMailToLink(url)
                        return true
                    }
                    view?.loadUrl(url)
                }
                return true
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                XLogHelper.info(javaClass.name, "-->> homeStoreFragment onReceivedError error:$error")
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                XLogHelper.info(javaClass.name, "-->> homeStoreFragment onReceivedHttpError errorResponse:$errorResponse")
            }
        }
    }

    fun shouldShowBackButton(view: WebView?, url: String?): Boolean {
        return binding.webView.canGoBack() && (url != null && !url.equals(baseUrl, true)) && !url.equals(shopUrl, true)
    }

    fun setupOnKeyListener() {
        binding.webView.setOnKeyListener { view, keyCode, event ->
            if (event == null) {
                return@setOnKeyListener false
            }
            // Acts on key release only; the down event returns false. Returning true consumes the
            // back key, so the host does not handle it as well.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (binding.webView.canGoBack()) {
                    goBackIfPossible()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    companion object {

        /**
         * Builds the fragment with no arguments; initView configures everything once the view
         * exists.
         */
        fun newInstance(): YRSmartStoreFragment {
            return YRSmartStoreFragment()
        }
    }
}

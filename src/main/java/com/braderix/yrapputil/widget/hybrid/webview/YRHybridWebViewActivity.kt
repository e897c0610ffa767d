/*
 * Shows a web page inside an activity, loads it with signed request headers, and lets the page
 * talk to the app. onViewCreated reads the intent extras, styles the toolbar and system bars, and
 * closes at once if no URL was given. Otherwise initView sets the title, configures the WebView,
 * installs the clients and makes the first load. Each navigation request passes through
 * handleWxUrl, which sends it to the app module, the pay handler, an external app, or the
 * WebView's default handling. Page actions can report user info or language back to the page,
 * change the title, finish the activity, or set mCurrentPageGoBack, which handleBackPressed later
 * reads.
 */
package com.braderix.yrapputil.widget.hybrid.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mivizo.base.utils.CompatUtil
import com.mivizo.base.utils.getCompatColor
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.LanguageUtil
import com.mivizo.business.apisdk.utils.encrypt.EncryptUtil
import com.mivizo.logger.YRLog
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar
import com.dylanc.longan.intentExtras
import com.braderix.YRCXSDK
import com.braderix.yrapputil.R
import com.braderix.yrapputil.databinding.YrXAppUtilActivityHybridWebViewBinding
import com.braderix.yrapputil.widget.hybrid.entity.UserInfo
import com.braderix.yrapputil.widget.hybrid.helper.HybridHelper
import com.braderix.yrapputil.widget.hybrid.module.YRHybridAppModule
import com.braderix.yrapputil.widget.hybrid.wx.WXH5PayHandler

class YRHybridWebViewActivity : BaseComponentActivity<YrXAppUtilActivityHybridWebViewBinding>() {

    private val TAG: String = YRHybridWebViewActivity::class.java.simpleName
    private var url: String? = null
    private var mWXH5PayHandler: WXH5PayHandler? = null
    /**
     * When this is "1", back finishes the activity. Any other value, set only by the page_goback
     * action, makes back step through web history first.
     */
    private var mCurrentPageGoBack: String = "1"
    /**
     * This is copied from isCacheExtra. When it is false, initWebSettings forces LOAD_NO_CACHE;
     * when true, the WebView's default cache mode stays.
     */
    private var mIsCache = false
    val loadUrlExtra by intentExtras<String>("INTENT_KEY_WEB_LOAD_URL")
    val pageTitleExtra by intentExtras<String>("INTENT_KEY_WEB_PAGE_TITLE")
    val isCacheExtra by intentExtras<Boolean>("INTENT_KEY_WEB_IS_CACHE", false)
    /**
     * This defaults to false, and while it is false updateTitle always shows a blank title,
     * whatever title is passed in.
     */
    val isShowTitleExtra by intentExtras<Boolean>("INTENT_KEY_WEB_IS_SHOW_TITLE", false)
    /**
     * This gates both titles sent by the page: the document title in onReceivedTitle and the
     * update_title action.
     */
    val isUpdateRemoteTitle by intentExtras<Boolean>("INTENT_KEY_WEB_IS_UPDATE_REMOTE_TITLE", false)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolbar(this) {
            setTitle("")
            setBackgroundColor(getCompatColor(R.color.theme_background_color))
            // The toolbar's navigation button goes through the same handleBackPressed path as the
            // system back key.
            setNavigationButton(R.drawable.ic_nav_return_off) { handleBackPressed() }
        }
        window.statusBarColor = getCompatColor(R.color.theme_background_color)
        window.navigationBarColor = getCompatColor(R.color.theme_background_color)
        url = loadUrlExtra
        mIsCache = isCacheExtra

        // A missing or empty URL closes the activity before the WebView is touched, so initView
        // never runs.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }

        // The handler is created before initView, so the first navigation normally finds it;
        // handleWxUrl also recreates it if it is null.
        mWXH5PayHandler = WXH5PayHandler()
        initView()
    }

    fun initView() {
        updateTitle(pageTitleExtra)
        initWebSettings()
    }

    fun initWebSettings() {
        binding.yrXWidgetHybridWebView.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = true
        }
        if (!mIsCache) {
            binding.yrXWidgetHybridWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.yrXWidgetHybridWebView.settings.loadWithOverviewMode = true
        binding.yrXWidgetHybridWebView.settings.useWideViewPort = true
        binding.yrXWidgetHybridWebView.settings.pluginState = WebSettings.PluginState.ON
        binding.yrXWidgetHybridWebView.settings.domStorageEnabled = true
        binding.yrXWidgetHybridWebView.settings.userAgentString = ""
        binding.yrXWidgetHybridWebView.setBackgroundColor(CompatUtil.getColor(application, R.color.transparent))
        // The clients are installed before loadUrl, so callbacks and navigations from the first
        // page already pass through them.
        setupWebClients(binding.yrXWidgetHybridWebView)
        //构建参数然后加载url
        val timestamp: Long = System.currentTimeMillis() / 1000
        val uid = YRCXSDK.getUserAccount()
        var hybridSign: String?
        if (uid.isNullOrEmpty()) {
            hybridSign = (EncryptUtil.signWithoutToken(
                YRCXSDK.getTimezone(), YRCXSDK.getAppId(),
                timestamp
            ))
        } else {
            val region = YRCXSDK.getRegion()
            hybridSign = if (region.isNullOrEmpty()) {
                (EncryptUtil.signWithoutToken(
                    YRCXSDK.getTimezone(), YRCXSDK.getAppId(),
                    timestamp
                ))
            } else {
                (EncryptUtil.signWithToken(
                    YRCXSDK.getTimezone(), YRCXSDK.getAppId(),
                    timestamp, YRCXSDK.getUserAccount(), YRCXSDK.getRegion()
                ))
            }
        }

        // These are extra HTTP headers that apply only to this load request. Values may be null,
        // and the api-token header carries the getRegion value.
        var map: MutableMap<String, String?> = HashMap<String, String?>()
        map.put("appid", YRCXSDK.getAppId())
        map.put("timestamp", "" + timestamp)
        map.put("uid", YRCXSDK.getUserAccount()) // uid 值
        map.put("api-token", YRCXSDK.getRegion()) // api-token 值
        map.put("sign", hybridSign)
        url?.let { binding.yrXWidgetHybridWebView.loadUrl(it, map) }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun setupWebClients(webView: WebView?) {
        // A null view returns before any client is installed.
        if (webView == null) {
            return
        }
        // The WebViewClient is set on the parameter, while the chrome client is set on the bound
        // view; these are the same object when initWebSettings makes the call.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (isDestroyed) {
                    return
                }
                handlePageFinished(url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (isDestroyed) {
                    return
                }
                handlePageStarted(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The default result is computed first and passed along as the fallback for
                // network URLs that no pay rule claims.
                val superResult = super.shouldOverrideUrlLoading(view, url)
                return handleWxUrl(view, url, superResult)
            }
        }
        binding.yrXWidgetHybridWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                YRLog.d(TAG,"-->> YRHybridWebViewActivity onReceivedTitle title=$title")
                // The document title is always logged, but it is shown only when
                // isUpdateRemoteTitle is set.
                if (isUpdateRemoteTitle) {
                    updateTitle(title)
                }
            }
        }
    }

    fun updateTitle(title: String?) {
        if (isDestroyed) {
            return;
        }
        updateToolbar(this) {
            // For example, pageTitleExtra "Help" with isShowTitleExtra false still shows a blank
            // title.
            setTitle(
                if (isShowTitleExtra) title else ""
            )
        }
    }

    /**
     * 页面开始
     */
    fun handlePageStarted(url: String?) {
        if (isDestroyed) {
            return
        }
        //TODO 是否关闭页面回调
    }

    /**
     * 页面结束
     */
    fun handlePageFinished(url: String?) {
        if (isDestroyed) {
            return
        }
        //TODO 是否关闭页面回调
    }

    /**
     * 处理微信返回
     */
    fun handleWxUrl(view: WebView?, url: String?, superResult: Boolean): Boolean {
        // Returning true tells the WebView not to load the URL itself, so a destroyed activity, a
        // missing view or an unparseable URL simply drops the navigation.
        if (isDestroyed) {
            return true
        }
        if (view == null) {
            return true
        }
        if (url.isNullOrEmpty()) {
            return true
        }
        var uri: Uri? = null
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (uri == null) {
            return true
        }
        if (mWXH5PayHandler == null) {
            mWXH5PayHandler = WXH5PayHandler()
        }
        // A new module and callback are built for every navigation request, and the callback
        // captures this request's view.
        val appModule = YRHybridAppModule(object : YRHybridAppModule.YRHybridAppModuleCallback {
            override fun onAction(action: String?, param: String?) {
                if (isDestroyed) {
                    return
                }
                if (action.isNullOrEmpty()) {
                    return
                }
                //h5调原生获取数据的方法
                if (action == "getuid") {
                    val pageHost = view.url?.let { Uri.parse(it).host }
                    val loadHost = this@YRHybridWebViewActivity.url?.let { Uri.parse(it).host }
                    if (pageHost.isNullOrEmpty() || !pageHost.equals(loadHost, ignoreCase = true)) {
                        return
                    }
                    val userInfo = UserInfo()
                    val uid = YRCXSDK.getUserAccount()
                    userInfo.uid = uid
                    val appId = YRCXSDK.getAppId()
                    userInfo.appId = appId
                    var result: String = JsonConvertUtil.convertToJson(userInfo).orEmpty()
                    YRLog.d(TAG,"-->> YRHybridWebViewActivity onActionCallback returnUserInfo result=$result")
                    //原生调h5接口返回uid到业务层
                    binding.yrXWidgetHybridWebView.loadUrl("javascript:returnUserInfo($result)")
                } else if (action == "gohome") {
                    finish()
                } else if (action == "getregion") {
                    // If the locale has no language, "en" is used. The value is passed to
                    // returnRegion as a quoted string.
                    var result: String? = LanguageUtil.getLocal(applicationContext)?.language
                    if (result.isNullOrEmpty()) {
                        result = "en"
                    }
                    YRLog.d(TAG,"-->> YRHybridWebViewActivity onActionCallback returnRegion region=$result")
                    //原生调h5接口返回region到业务层
                    binding.yrXWidgetHybridWebView.loadUrl("javascript:returnRegion('$result')")
                }
                //动态更新title
                else if (action.equals("update_title", ignoreCase = true)) {
                    // update_title and page_goback are matched ignoring case, while getuid, gohome
                    // and getregion must match exactly.
                    if (param.isNullOrEmpty()) {
                        return
                    }
                    // If the title parameter is missing, the title becomes the empty string, which
                    // still clears the toolbar title when updates are allowed.
                    var title = HybridHelper.getUrlParameter(param, "title").orEmpty()
                    YRLog.d(TAG,"-->> YRHybridWebViewActivity onActionCallback update title title=$title")
                    if (isUpdateRemoteTitle) {
                        updateTitle(title)
                    }
                }
                //返回操作
                else if (action.equals("page_goback", ignoreCase = true)) {
                    if (param.isNullOrEmpty()) {
                        return
                    }
                    var home = HybridHelper.getUrlParameter(param, "home").orEmpty()
                    // An empty home value resets to "1". For example, home=0 makes back walk web
                    // history instead of finishing.
                    mCurrentPageGoBack = home.ifEmpty { "1" }
                    YRLog.d(TAG,"-->> YRHybridWebViewActivity onActionCallback page go back home=$mCurrentPageGoBack")
                }
            }

        })
        //若是非http协议的url,直接返回true即可
        if (!URLUtil.isNetworkUrl(url)) {
            //若非http协议的url是原生协议的地址,需要单独处理,单前只处理h5调原生接口
            if (appModule.handleUrl(url)) {
                // 已由原生接口处理
            } else if (mWXH5PayHandler != null && mWXH5PayHandler!!.isWxPayUrl(url)) {
                val didAppHandlePay = mWXH5PayHandler!!.startWxPay(view, url)
                // When startWxPay reports false, the WebView steps back from the pay page before
                // the dialog appears.
                if (!didAppHandlePay) { // 弹窗提示用户安装支付客户端
                    view.goBack()
                    showWXUninstallDialog()
                }
            } else {
                // Failures such as no app handling the scheme are caught and only logged.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    view.context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return true
        }
        //处理微信h5动态生成的url地址
        if (WXH5PayHandler.isWxH5PayUrl(url)) {
            // The handler's result is returned directly. The handler is non-null here because the
            // block above recreated it if needed.
            return mWXH5PayHandler!!.handleWxH5PayUrl(url)
        }
        //处理以"wx.tenpay.com"为referer的支付请求
        if (mWXH5PayHandler != null && mWXH5PayHandler!!.isTenpayRefererUrl(url)) {
            return mWXH5PayHandler!!.handleTenpayReferer()
        }
        // Network URLs that no pay rule claims keep the WebViewClient default result.
        return superResult
    }

    /**
     * 微信卸载弹窗
     */
    fun showWXUninstallDialog() {
        val fragmentManager = supportFragmentManager
        // The only button just dismisses the dialog and takes no other action.
        SmartDialog.build(fragmentManager, this)
            .setTitle(getString(R.string.yr_app_util_dialog_tip_title))
            .setContentText(getString(R.string.yr_app_util_hybrid_wx_uninstall_content))
            .setPositiveTextName(getString(R.string.yr_app_util_hybrid_wx_uninstall_install))
            .setOnPositive { dialog -> dialog.dismiss() }
            .show()
    }

    @Override
    override fun onBackPressed() {
        handleBackPressed()
    }

    fun handleBackPressed() {
        // Back navigates web history only when the page set a value other than "1" and history
        // exists. For example, with "0" and one earlier page, it goes back; with "1" it always
        // finishes.
        if (!mCurrentPageGoBack.equals("1", ignoreCase = true) && canGoBack()) {
            goBackWebView()
        } else {
            finish()
        }
    }

    fun canGoBack(): Boolean {
        return binding.yrXWidgetHybridWebView.canGoBack()
    }

    fun goBackWebView() {
        binding.yrXWidgetHybridWebView.goBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after super.onDestroy, and any exception is logged so teardown
        // continues. Callbacks that arrive later see isDestroyed and return early.
        try {
            binding.yrXWidgetHybridWebView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mWXH5PayHandler != null) {
            mWXH5PayHandler = null
        }
    }
}

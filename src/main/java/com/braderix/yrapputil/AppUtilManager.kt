package com.braderix.yrapputil

import android.content.Intent
import androidx.core.os.bundleOf
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.yruibusiness.YRUIBussinessManger
import com.braderix.yrapputil.helper.YRAppProcessorHelper
import com.braderix.yrapputil.widget.hybrid.webview.YRHybridWebViewActivity

object AppUtilManager {

    fun showHomePage(data: Map<Any, Any>? = null, callback: ((success: Boolean) -> Unit)? = null) {
        openPage("home_page", data, callback)
    }

    /**
     * After the start-up check found a signed-in user: opens the home page, then callback.
     */
    fun handleAppState(callback: ((success: Boolean) -> Unit)? = null) {
        showHomePage(null, callback)
    }

    fun openHomePage(data: Map<Any, Any>?): Boolean {
        // Returns true as soon as the request is sent; since no callback is passed, the outcome is
        // never observed.
        return openPage("home_page", data, null)
    }

    fun openPage(
        pageKey: String,
        data: Map<Any, Any>? = null,
        callback: ((success: Boolean) -> Unit)? = null,
    ): Boolean {
        // data is put in the map under its key even when it is null.
        val params = mapOf("pageKey" to pageKey, "data" to data)
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxhome/open_page",
            params
        ) { response ->
            invokeCallback(callback, response)
        }
        // The result reaches the caller only through callback; this return value is true whatever
        // the response.
        return true
    }

    fun openXUserPage(pageKey: String, data: Map<Any, Any>?): Boolean {
        val params = mapOf("pageKey" to pageKey, "data" to data)
        val response = YRMiddleServiceManager.request(
            "yrcx://yrxuser/open_page",
            params
        )
        // Blocks on a synchronous request; a null response or any code other than 1000 yields
        // false.
        return response?.code == 1000
    }

    fun openSetting(uri: String="") {
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrnative/opensetting",
            mapOf("uri" to uri)
        ) { response ->
            onSettingResponse(response)
        }
    }

    private fun onSettingResponse(response: YRMiddleServiceResponse<*>?) {
    }

    fun openSignInPage(data: Map<Any, Any>?): Boolean {
        return openXUserPage("sign_in_page", data)
    }

    fun openWebPage(data: Map<String, Any>): Boolean {
        val webUrl = DataFormatUtil.parseParamAsString(data, "url")
        val title = DataFormatUtil.parseParamAsString(data, "title")
        // An empty url stops here with false; any non-empty url returns true below, even if
        // starting the activity throws.
        if (webUrl.isEmpty()) return false

        val params = arrayOf<kotlin.Pair<String, Any?>>(
            "INTENT_KEY_WEB_LOAD_URL" to webUrl,
            "INTENT_KEY_WEB_PAGE_TITLE" to title,
            "INTENT_KEY_WEB_IS_SHOW_TITLE" to true
        )
        try {
            val top = YRActivityManager.currentActivity
            // Prefers the top activity as the launch context, falling back to the application
            // context when no activity is current.
            if (top != null) {
                val intent = Intent(top, YRHybridWebViewActivity::class.java).putExtras(bundleOf(*params))
                top.startActivity(intent)
                XLogHelper.e(YRActivityManager.TAG, "-->> startActivity with activity params " + params.toMap())
            } else {
                val app = YRActivityManager.application
                app?.let {
                    // 全局 Application 不能用 . 需要增加跳转属性
                    val intent = Intent(app, YRHybridWebViewActivity::class.java).putExtras(bundleOf(*params))
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    app.startActivity(intent)
                    XLogHelper.e(YRActivityManager.TAG, "-->> startActivity with application params " + params.toMap())
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    private fun invokeCallback(
        callback: ((success: Boolean) -> Unit)?,
        response: YRMiddleServiceResponse<*>?,
    ) {
        // A null response counts as failure, so the callback gets false rather than being skipped.
        callback?.invoke(response?.code == 1000)
    }

    fun getBusinessId(): Int {
       return YRUIBussinessManger.getLiveFlag()

    }

    fun setBusinessFlag(value: Int) {
        YRUIBussinessManger.setLiveFlag(value)
    }

    fun getAppBuildConfig(): Map<*, *>? {
        val response = YRMiddleServiceManager.request(
            "yrcx://yrmainapp/get_app_build_config",
            emptyMap<String, Any?>(),
        )
        val success = response?.code == 1000
        // Returns null when the request fails or when the payload is not a Map.
        return if (success) response?.responsed as? Map<*, *> else null
    }

    fun getVersionName(): String {
        // Each version or id getter sends its own build config request and reads one key from the
        // result.
        return DataFormatUtil.parseParamAsString(getAppBuildConfig(), "version_name")
    }

    fun getVersionCode(): String {
        return DataFormatUtil.parseParamAsString(getAppBuildConfig(), "version_code")
    }

    fun getApplicationId(): String {
        return DataFormatUtil.parseParamAsString(getAppBuildConfig(), "application_id")
    }

    fun initProcessor(){
        YRAppProcessorHelper.initProcessor()
    }
}

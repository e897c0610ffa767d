package com.braderix.yrapputil.widget.hybrid.wx

import android.content.Intent
import android.net.Uri
import android.webkit.WebView

/**
 * WeChat H5 pay inside the web page: the pay page (wx.tenpay.com) is loaded with the merchant page
 * as referer, and its weixin:// link is handed to the WeChat app.
 */
class WXH5PayHandler {

    companion object {
        private const val WX_PAY_SCHEME = "weixin://wap/pay"
        private const val WX_H5_PAY_URL = "wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb"

        fun isWxH5PayUrl(url: String?): Boolean = url?.contains(WX_H5_PAY_URL) == true
    }

    /** The pay page's redirect_url, where the page goes once paying is done. */
    private var redirectUrl: String? = null

    fun isWxPayUrl(url: String?): Boolean = url?.startsWith(WX_PAY_SCHEME) == true

    /** Opens WeChat on the pay link; false when no app takes it. */
    fun startWxPay(view: WebView, url: String): Boolean = try {
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (e: Exception) {
        false
    }

    /** Notes where the pay page returns to; the web view loads the pay page itself. */
    fun handleWxH5PayUrl(url: String): Boolean {
        redirectUrl = try {
            Uri.parse(url).getQueryParameter("redirect_url")
        } catch (e: Exception) {
            null
        }
        return false
    }

    fun isTenpayRefererUrl(url: String?): Boolean =
        !redirectUrl.isNullOrEmpty() && url != null && url.startsWith(redirectUrl!!)

    /** The return to the merchant page after paying is left to the page's own result check. */
    fun handleTenpayReferer(): Boolean {
        redirectUrl = null
        return false
    }
}

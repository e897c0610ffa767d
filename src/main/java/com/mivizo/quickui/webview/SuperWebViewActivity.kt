package com.mivizo.quickui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.mivizo.quickui.R

/**
 * Shows the web page of the extra "url" under a bar with the extras "title" (coloured
 * "titleColor") and a back button ("nav_return_icon"); "statusBarColor" colours the status bar and
 * "darkMode" false asks for dark status bar icons. Back goes back in the page's history first.
 */
class SuperWebViewActivity : AppCompatActivity()
{
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_activity_super_web_view)
        val extras = intent.extras ?: Bundle()
        findViewById<TextView>(R.id.ui_web_title)?.apply {
            text = extras.getString("title").orEmpty()
            if (extras.containsKey("titleColor")) setTextColor(extras.getInt("titleColor"))
        }
        findViewById<ImageView>(R.id.ui_web_back)?.apply {
            val icon = extras.getInt("nav_return_icon")
            if (icon != 0) setImageResource(icon)
            setOnClickListener { onBackPressed() }
        }
        if (extras.containsKey("statusBarColor"))
        {
            window.statusBarColor = extras.getInt("statusBarColor")
        }
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !extras.getBoolean("darkMode", false)
        webView = findViewById(R.id.ui_web_view)!!
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        extras.getString("url")?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed()
    {
        if (webView.canGoBack())
        {
            webView.goBack()
        }
        else
        {
            super.onBackPressed()
        }
    }

    override fun onDestroy()
    {
        webView.destroy()
        super.onDestroy()
    }
}

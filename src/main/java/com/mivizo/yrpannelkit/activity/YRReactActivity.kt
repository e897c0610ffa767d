/*
 * Hosts a React root view for one module and reports each lifecycle step to a bridge event
 * endpoint. The module's JS file path, module name and init params arrive as intent extras.
 * onViewCreated builds a ReactNativePreLoader and shows its preloaded view, or a centered error
 * message when the path is not an existing file. Activity result, back, pause, resume and destroy
 * calls are forwarded to that preloader, so they need onViewCreated to have run first, or the
 * lateinit field throws. A permission request keeps its React listener until the listener reports
 * it is done.
 */
package com.mivizo.yrpannelkit.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.apeman.react.ReactInstanceManager
import com.apeman.react.ReactRootView
import com.apeman.react.modules.core.DefaultHardwareBackBtnHandler
import com.apeman.react.modules.core.PermissionAwareActivity
import com.apeman.react.modules.core.PermissionListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.logger.YRLog
import com.mivizo.yrpannelkit.utils.LifeCycleStatus
import com.mivizo.yrpannelkit.utils.ReactNativePreLoader
import com.mivizo.yrpannelkit.yrpannelkit.databinding.ActivityEmptyBinding
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.mivizo.yruibusiness.utils.LoadingEvent
import com.dylanc.longan.TAG

import java.io.File

open class YRReactActivity : BaseComponentActivity<ActivityEmptyBinding>(),
    DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    private val mReactInstanceManager: ReactInstanceManager? = null
    private lateinit var mReactNativePreLoader: ReactNativePreLoader
    private var mReactRootView: ReactRootView? = null
    /**
     * Holds the React listener from requestPermissions until onRequestPermissionsResult sees it
     * return true.
     */
    private var permissionListener: PermissionListener? = null  //rn 权限回调

    /**
     * postEvent response log 打印
     */
    private fun YRReactActivity.logPostEvent(response: YRMiddleServiceResponse<*>) {
        YRLog.d(this.TAG, "------>>>YRReactActivity postEvent=$response")
    }

    /**
     * 验证是否是合法的本地路径
     */
    fun isValidFilePath(jsPath: String?): Boolean {
        // Null paths, blank paths, missing paths and directories all fail; only an existing
        // regular file passes.
        if (jsPath == null || jsPath.isBlank()) {
            return false
        }

        val file = File(jsPath)
        return file.exists() && file.isFile
    }

    /**
     * Sends a LifeCycle event whose data carries the moduleName extra as uiid, together with the
     * given status. The reply is only logged.
     */
    fun postLifeCycleStatus(status: Int) {
        val response = mutableMapOf<String, Any?>()
        val responseData = mutableMapOf<String, Any?>()
        responseData["uiid"] = intent.getStringExtra("moduleName")
        responseData["status"] = status
        response["type"] = "LifeCycle"
        response["data"] = responseData

        YRMiddleServiceManager.requestAsync(
            "yrcx://yrrnbridge/postevent", response
        ) { result ->
            logPostEvent(result)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        mReactNativePreLoader.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The preloader gets the first chance at the back press, and the default behaviour runs
        // only when it returns false.
        if (!mReactNativePreLoader.onBackPressed()) {
            super.onBackPressed()
        }
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Landscape sets the fullscreen window flag and any other orientation clears it, so
        // rotating back to portrait shows the status bar again.
        super.onConfigurationChanged(newConfig)
        //判断是否为横屏状态
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(this)
        } else {
            //恢复非全屏状态
            cancelFullScreen(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        postLifeCycleStatus(LifeCycleStatus.ONCREATE.status);
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        postLifeCycleStatus(LifeCycleStatus.ONDESTROY.status)

        mReactNativePreLoader.onDestroy()
        dismissLoading()
        (mReactRootView?.parent as? ViewGroup)?.removeView(mReactRootView);
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager.showDevOptionsDialog()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onPause() {
        super.onPause()

        mReactNativePreLoader.onPause()

        postLifeCycleStatus(LifeCycleStatus.ONPAUSE.status);
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (permissionListener != null) {
            // The listener is dropped only when it reports the result as handled, so a listener
            // that returns false stays for later results.
            if (permissionListener!!.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                permissionListener = null;
            }
        }
    }

    override fun onResume() {
        super.onResume()

        mReactNativePreLoader.onResume()
        postLifeCycleStatus(LifeCycleStatus.ONRESUME.status);
    }
    
    override fun onStart() {
        super.onStart()
        
        postLifeCycleStatus(LifeCycleStatus.ONSTART.status);
    }

    override fun onStop() {
        super.onStop()
        
        postLifeCycleStatus(LifeCycleStatus.ONSTOP.status);
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // All three extras may be missing. moduleName also becomes the title and is reused as the
        // uiid in lifecycle events.
        val mJsPath = intent.getStringExtra("JS_PATH");
        val moduleName = intent.getStringExtra("moduleName");
        val initParams = intent.getStringExtra("initParams");
        title = moduleName

        mReactNativePreLoader = ReactNativePreLoader(this)

        // When the path fails, a centered message replaces the React view and no root view is
        // created, so mReactRootView stays null in onDestroySafe.
        if (!isValidFilePath(mJsPath)) {
            // 创建 LinearLayout 以便居中内容
            val layout = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }

            // 创建 TextView 显示文本
            val textView = TextView(this).apply {
                text =
                    "The app cannot start properly. Please reinstall it from the store."
                textSize = 18f
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            // 将 TextView 添加到 layout
            layout.addView(textView)

            // 设置 layout 为视图
            setContentView(layout)
        } else {
            // The preloader supplies the root view for this module, path and init params, and that
            // view becomes the whole content view.
            mReactRootView = mReactNativePreLoader.getPreloadedView(
                this,
                moduleName,
                mJsPath,
                initParams
            )

            setContentView(mReactRootView)
        }
    }

    /**
     * The platform requestPermissions(Array, Int) call below needs API 23, which the annotation
     * records. A null array stores the listener but requests nothing.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun requestPermissions(permissions: Array<String>?, requestCode: Int, listener: PermissionListener?) {
        permissionListener = listener;
        if (permissions != null) {
            requestPermissions(permissions, requestCode)
        }
    }

    /**
     * Activity全屏显示，且状态栏被隐藏覆盖掉。
     *
     * @param activity 当前Activity
     */
    fun setFullScreen(activity: Activity) {
        // An activity without a window is left unchanged. Otherwise the fullscreen flag is passed
        // as both value and mask, so only that bit changes.
        val window = activity.window ?: return
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * 取消全屏显示
     *
     * @param activity 全屏的Activity
     */
    fun cancelFullScreen(activity: Activity) {
        val window = activity.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Calls the base back handling directly rather than onBackPressed, which would hand control
     * back to the preloader.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}

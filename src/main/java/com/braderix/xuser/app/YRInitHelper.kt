/*
 * Performs one-time startup wiring for the main process. initSdk configures and starts the core
 * SDK, then in order installs the crash catcher, VM policy, monospace font, database, loading
 * widget, notification channel, push, messaging, processor and finally the user module. Push setup
 * is shared with secondary processes through initPush, which picks a push tag from the push-user
 * and login state. Most module calls go through middle-service URIs: requestPushInit logs its
 * async reply, while the user-module init discards its reply.
 */
package com.braderix.xuser.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.StrictMode
import android.view.View

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.utils.FontUtil
import com.mivizo.yruibusiness.utils.LoadingBuilder
import com.mivizo.yruibusiness.utils.LoadingDialogFactory
import com.dorbevo.sdk.db.base.core.DbManager
import com.braderix.YRCXSDK
import com.braderix.manager.YRSDKConfigure
import com.braderix.xuser.R
import com.braderix.xuser.ui.helper.XUserConfigureManager
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.utils.ReportExceptionHelper
import com.braderix.xuser.utils.YRAppConst
import com.braderix.yrapputil.AppUtilManager

object YRInitHelper {

    private val tag = this::class.java.simpleName

    fun initSdk(application: Application) {
        // activity lifecycle
        YRActivityManager.registerLifeCycle(application)

        // SDK init
        val sdkConfigure = YRSDKConfigure().apply {
            isEnabled = false
            userAgentPrefix = "DORBEVO_ANDROID"
            appId = "DiABAHvXFJ0zVChIJUtZJrd3x0NvUQnVpWuEoDvuWjvtm1fR"
            appSecret = "DiAHZUDhPQLkvfJeyaz+arnmz4gGjg74lVjmnOrrmTVvFY2T1YrIXie954yMCWK+7OT0iy=="
            baseUrl = "DiABAATb59oJmRlemCSuJQnDsVNsAkvDnvCE2rdu3B0whm+q"
            phoneCode = "Dorbevo"
        }
        YRCXSDK.initSdk(application, sdkConfigure)

        // err catcher
        ReportExceptionHelper.initBugCatcher()

        // identifier
        YRCXSDK.setIdentifier("DORBEVO_ANDROID")

        // strict mode
        configureStrictMode()

        // set font
        overrideMonospaceFont(application)

        // init database
        initDatabase(application)

        // init dynamic res
        if ("DORBEVO_ANDROID".contains("DORBEVO")) {
            YRMiddleServiceManager.request(
                "yrcx://yrxloading/init_data", mapOf(
                "resId" to R.raw.yr_widget_loading,
                "visibility" to View.GONE
            ))
        } else {
            YRMiddleServiceManager.request(
                "yrcx://yrxloading/init_data", mapOf(
                "resId" to R.raw.yr_widget_loading,
                "visibility" to View.VISIBLE
                ))
        }

        // Installs the factory that LoadingBuilder uses to create loading dialogs.
        LoadingBuilder.setLoadingDialog(LoadingDialogFactory())


        // notification channel
        createNotificationChannel(application)

        // push sdk init
        initPush(true)

        // message init
        XUserHelper.initMessage()

        // init processor
        AppUtilManager.initProcessor()

        // init user module
        YRMiddleServiceManager.requestAsync("yrcx://yrxuser/init", emptyMap(), this@YRInitHelper::ignoreResponse)
    }

    fun initPush(isMainThread: Boolean) {
        XLogHelper.info(tag, "-->> initPush isMainThread:$isMainThread")
        // Main-process path when the push user is already initialised: push starts only after an
        // app restart or with complete login info, and the stored version code is refreshed either
        // way.
        if (XUserHelper.isPushUserInit() && isMainThread){
            XLogHelper.info(tag, "appIsStarted:${XUserConfigureManager.appIsStarted} isLogin:${XUserHelper.isLoginInfoComplete()} ")
            // isStart:App重启后，isLogin:用户未退出
            if (XUserConfigureManager.appIsStarted || XUserHelper.isLoginInfoComplete()) {
                requestPushInit("umeng")
            }
            XUserConfigureManager.appVersionCode = AppUtilManager.getVersionCode()
        } else if (XUserHelper.isPushUserInit()) {
            requestPushInit("umeng")
        } else if (isMainThread) {
            requestPushInit("fcm")
        }
    }

    fun initDatabase(application: Application) {
        // Opens the database under a fixed name through the shared DbManager singleton.
        DbManager.getInstance().initDatabase(application, "dorbevo")
    }

    fun createNotificationChannel(application: Application) {
        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26 onward; on older versions the manager is fetched but
        // nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                YRAppConst.channelId,
                YRAppConst.channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun overrideMonospaceFont(application: Application) {
        // override monospace font
        val typeface = FontUtil.loadTypeface(application,
            "fonts/Avenir.ttc")
        try {
            // Replaces the static Typeface.MONOSPACE by reflection so text asking for monospace
            // gets the loaded font; a static field takes null as its receiver. Failures are only
            // printed, leaving the system font in place.
            val field = Typeface::class.java.getDeclaredField("MONOSPACE")
            field.isAccessible = true
            field[null] = typeface
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化推送SDK
     */
    fun requestPushInit(typeTag: String) {
        // Fires the push init asynchronously; typeTag only labels the logged response.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmessagepush/init",
            emptyMap()
        ) { this.logPushResponse(typeTag, it)}
    }

    private fun  logPushResponse(typeTag: String, response: YRMiddleServiceResponse<*>) {
        YRLog.print(tag, "$typeTag init push response=$response")
    }

    /**
     * Callback for requests whose reply is not needed; it does nothing.
     */
    private fun ignoreResponse(serviceResponse: YRMiddleServiceResponse<*>) {

    }

    fun configureStrictMode() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }
}

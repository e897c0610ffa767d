/*
 * Serves the home module's entry points to a middle-service bridge. It resolves the application
 * and top activity with fallbacks, handles a double-press back exit and shows or hides the bottom
 * tab bar. It also opens the home panel through YRXHomeRepository, reports time info and gathers
 * saved prompt flags. Results go back through YRMiddleServiceListener.onCall with an ok response,
 * or through Kotlin callbacks. homePanelIsOpening, TOUCH_TIME and yrXHomeApplication are shared
 * state across all callers of this singleton.
 */
package com.braderix.yrxhome

import android.app.Activity
import android.app.Application
import android.view.View
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.quickui.utils.ToastUtil
import com.dylanc.longan.mainThread
import com.dylanc.longan.topActivity as longanTopActivity
import com.dorbevo.common.utils.configure.CountryUtil
import com.braderix.YRCXSDK
import com.braderix.mergelib.pagerbottomtabstrip.PageNavigationView
import com.braderix.yrxhome.helper.YRDataMMKVHelper
import com.braderix.yrxhome.helper.YRHomeSurveyHelper
import com.braderix.yrxhome.helper.YRRateUsDialogCheck
import com.braderix.yrxhome.ui.repository.YRXHomeRepository
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object YRXHomeManager {

    /**
     * Set while an app_home open request is in flight, so repeated openHomePanel calls report true
     * without starting another request.
     */
    private var homePanelIsOpening = false

    private lateinit var yrXHomeApplication: Application

    private const val WAIT_TIME = 2000L
    /**
     * Time of the last back press that showed the exit tip; starting at zero means the first press
     * always shows the tip.
     */
    private var TOUCH_TIME: Long = 0

    /**
     * A null argument is ignored and keeps any earlier value.
     */
    fun initApplication(application: Application?) {
        application?.let {
            yrXHomeApplication = it
        }
    }

    /**
     * The fallback field throws UninitializedPropertyAccessException if initApplication never
     * received a non-null application.
     */
    fun getApplication(): Application {
        return if (YRActivityManager.getApplication() == null) {
            yrXHomeApplication
        } else {
            YRActivityManager.getApplication()!!
        }

    }

    fun getTopActivity(): Activity {
        return if (YRActivityManager.getCurrentActivity() != null) {
            YRActivityManager.getCurrentActivity()!!
        } else {
            longanTopActivity
        }
    }

    /**
     * Example: a press at 10000 ms stores 10000 and shows the tip, and a press at 11500 is 1500
     * apart, so it finishes the activity. A press at 12500 instead would show the tip again and
     * reset the time. The listener gets an ok response in both branches.
     */
    fun onBackPressedSupport(listener: YRMiddleServiceListener?) {
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            YRActivityManager.getCurrentActivity()?.finish()
        } else {
            TOUCH_TIME = System.currentTimeMillis()
            ToastUtil.showToast(
                YRActivityManager.getCurrentActivity(),
                YRActivityManager.getCurrentActivity()?.getString(R.string.yr_yrxhome_exit_app_tip)
            )
        }
        listener?.onCall(YRMiddleService.okResponse(null))
    }

    fun showTabBar(params: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        try {
            val showStatus = DataFormatUtil.parseParamAsBoolean(params, "isShow")
            // The view lookup runs on the calling thread; only the visibility change and the reply
            // are posted to the main thread.
            val navBottomBar =
                YRActivityManager.getCurrentActivity()
                    ?.findViewById<PageNavigationView>(R.id.navBottomBar)
            mainThread {
                if (showStatus) {
                    // With no current activity or no navBottomBar view, visibility is left
                    // unchanged but the listener still gets ok.
                    navBottomBar?.visibility = View.VISIBLE
                } else {
                    navBottomBar?.visibility = View.GONE
                }
                listener?.onCall(YRMiddleService.okResponse(null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Errors before the main-thread post also answer ok, so callers never wait without a
            // reply.
            listener?.onCall(YRMiddleService.okResponse(null))
        }
    }

    fun openHome(params: Map<String, Any?>?): Boolean {
        val pageKey = DataFormatUtil.parseParamAsString(params, "pageKey")
        return if (pageKey == "home_page") { // 目标页面是首页就执行跳转至首页逻辑
            // Returns true once the request starts, without waiting for the panel result.
            openHomePanel(params) {
            }
            true
        } else {
            false
        }
    }

    fun openHome(params: Map<String, Any?>?, callback: (Boolean) -> Unit) {
        val pageKey = DataFormatUtil.parseParamAsString(params, "pageKey")
        if (pageKey == "home_page") {
            openHomePanel(params, callback)
        } else {
            callback.invoke(false)
        }
    }

    fun openHomePanel(params: Map<String, Any?>?, callback: (Boolean) -> Unit) {
        // Copies params and the nested data map so the caller's maps are not changed, then forces
        // launchMode to singleTask.
        val map = params?.toMutableMap() ?: mutableMapOf()
        val dataMap = DataFormatUtil.parseParamAsMap(map, "data").toMutableMap()
        dataMap["launchMode"] = "singleTask"
        map["data"] = dataMap
        if (homePanelIsOpening) {
            callback.invoke(true)
            return
        }
        homePanelIsOpening = true
        openPanelView(
            "app_home",
            map,
            true
        ) {
            // Runs once per emission from the repository flow; the guard clears only when that
            // flow emits.
            callback.invoke(true)
            homePanelIsOpening = false
        }
    }


    fun openPanelView(
        panelKey: String,
        paramsMap: Map<String, Any?>,
        isLocalPage: Boolean,
        callback: (result: Map<String, Any?>) -> Unit,
    ) {
        // Runs on GlobalScope, so it is not tied to any screen lifecycle; flowOn moves the
        // repository's upstream work to the IO dispatcher.
        GlobalScope.launch {
            val baseDsl = mapOf(
                "action" to "open_panel",
                "params" to paramsMap,
                "panel_key" to panelKey,
                "model" to "",
                "local_panel" to isLocalPage
            )
            YRXHomeRepository.openPanelView(baseDsl)
                .flowOn(Dispatchers.IO)
                .collect { data ->
                    callback.invoke(data)
                }
        }
    }

    fun queryTimeInfo(): Map<String, Any> {
        // Appends ".00" to whatever zone string CountryUtil returns.
        val timeZone: String = CountryUtil.getCurrentTimeZone() + ".00"
        val currentTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        // timeInMillis counts from the epoch whatever the zone, so utc_time is essentially the
        // same instant as time.
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        val utcTime = calendar.timeInMillis
        return mapOf(
            "time_zone" to timeZone,
            "time" to currentTime,
            "utc_time" to utcTime
        )
    }

    fun getSavedData(params: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        // Builds notification, activityMsg, warranty and appRate entries, each with an ignore
        // flag.
        val result = mutableMapOf<String, Any?>()
        // 是否显示收到通知权限设置弹框
        val ignoreNotify = YRDataMMKVHelper.appNotificationEnableReq
        val notifyData = mapOf("ignore" to ignoreNotify)
        result["notification"] = notifyData
        // 是否显示活动通知开关
        val activityMsg = YRDataMMKVHelper
            .isActiveMsgStatus(YRCXSDK.getUserAccount())
        val activityMsgData = mapOf("ignore" to activityMsg)
        result["activityMsg"] = activityMsgData

        // 是否显示质保期提醒相关数据
        val warrantyData = DataFormatUtil.parseParamAsMap(params, "warranty")
        // ignore is true when survey reminders are disabled.
        val enableRemind = !YRHomeSurveyHelper.isRemindEnabled()
        val dayRemindData = mutableMapOf<String, Any?>()
        dayRemindData["ignore"] = enableRemind
        if (warrantyData.containsKey("bindTime")) {
            val bindTime = DataFormatUtil.parseParamAsLong(warrantyData, "bindTime")
            // dayCount is added only when the caller's warranty map has bindTime.
            val dayCount = YRHomeSurveyHelper.getDaysSinceBind(bindTime)
            dayRemindData["dayCount"] = dayCount
        }
        result["warranty"] = dayRemindData

        val showAppDialog = YRRateUsDialogCheck.shouldShowRateUsDialog()
        // appRate is ignored when the stored last-rate-us condition is false; enable carries the
        // separate dialog check.
        val ignoreAppRate = !YRDataMMKVHelper.lastRateUsTimeStampCondition
        val appRate = mapOf("enable" to showAppDialog, "ignore" to ignoreAppRate)
        result["appRate"] = appRate
        listener?.onCall(YRMiddleService.okResponse(result.toMap()))
    }
}

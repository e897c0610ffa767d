/*
 * Collects crash reports and React Native exception reports and posts them to a reporting endpoint
 * through YRMiddleServiceManager; it also sends bug-catch configuration requests.
 * initReportException is the entry point: it registers one RN listener, installs a default
 * uncaught-exception handler, and posts any crash text saved by an earlier run. An uncaught crash
 * is turned into text and saved in MMKV before the process is killed or the earlier handler runs.
 * RN exceptions are parsed into an errorCode/data map and posted at once. postException hands the
 * reply to handlePostResponse, whose boolean decides whether the saved crash text is cleared.
 */
package com.braderix.xuser.utils

import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.apeman.react.bridge.Dynamic
import com.apeman.react.bridge.ReadableType
import com.apeman.react.uimanager.RNReportExceptionHelper
import com.mivizo.base.MMKVOwner
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.mmkvString
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.base.utils.mainThread
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.TAG
import com.dylanc.longan.application
import com.tencent.mmkv.MMKV
import com.braderix.util.LogManger
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.yrapputil.AppUtilManager
import com.braderix.yrapputil.helper.YRAppProcessorHelper

internal object ReportExceptionHelper : MMKVOwner {
    /**
     * Kept in a field so the same instance can be removed later by removeRNListener and registered
     * again by initReportException.
     */
    var exceptionListener: RNReportExceptionHelper.RNReportExceptionListener? = null
    /**
     * Separate MMKV store named "ReportException", used by the mmkvString delegate to persist the
     * last crash text across process restarts.
     */
    override val kv: MMKV = MMKV.mmkvWithID("ReportException")
    /**
     * The generated setter would have the same JVM signature as setLastExceptionData(String), so
     * it is renamed to avoid the clash.
     */
    @set:JvmName("putLastExceptionData")
    private var lastExceptionData by mmkvString()

    fun handleUncaughtException(
        defaultHandler: Thread.UncaughtExceptionHandler?,
        t: Thread,
        e: Throwable
    ) {
        // Builds a plain-text report: timestamp, versionName with long version code, Android
        // release and SDK level, device model, thread name and full stack trace.
        val details = buildString {
            append("Time:${DateTimeUtil.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")}")
            append(
                "\nApp version:${application.packageManager.getPackageInfo(
                    application.packageName,
                    0
                ).versionName} (${PackageInfoCompat.getLongVersionCode(application.packageManager.getPackageInfo(
                    application.packageName,
                    0
                ))})"
            )
            append("\nOS version: Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})")
            append("\nModel:${Build.MODEL}")
            append("\nThread:${t.name}")
            append("\nexception\n:${e.stackTraceToString()}")
        }
        XLogHelper.e(
            TAG, "-->> initAppReportException crash:\n $details"
        )

        // 保存崩溃信息, 下次启动时上报
        setLastExceptionData(details)
        // The text is stored before this branch because both paths may end the process. In the
        // background the app is exited directly; in the foreground the earlier handler is invoked,
        // and nothing further happens if there was none.
        if (YRActivityManager.isOnBackground()) {
            XLogHelper.e(
                TAG, "-->> initAppReportException in background kill process"
            )
            YRAppProcessorHelper.exitApp("background kill process")
        } else {
            XLogHelper.e(TAG, "-->> initAppReportException in front throw exception")
            defaultHandler?.uncaughtException(t, e)
        }
    }

    fun onInitBugCatchResponse(isDebug: Boolean, response: YRMiddleServiceResponse<*>) {
        // For example, versionName "1.2.0" and versionCode "45" give "1.2.0_45"; if either is
        // empty, the agent is empty and sendCrashDebugConfig leaves it out.
        val agent = if (AppUtilManager.getVersionName().isNotEmpty() && AppUtilManager.getVersionCode().isNotEmpty()) {
            "${AppUtilManager.getVersionName()}_${AppUtilManager.getVersionCode()}"
        } else {
            ""
        }
        val model = "${Build.BRAND}/${Build.MODEL}"
        sendCrashDebugConfig(agent, model, isDebug)
    }

    /**
     * Reports are dropped until XUserHelper says the login info is complete, and null or empty
     * maps are ignored.
     */
    fun onReactException(exceptionDataMap: Map<String, Any>?) {
        if (XUserHelper.isLoginInfoComplete()) {
            exceptionDataMap?.let {
                if (it.isNotEmpty()) {
                    val exceptionData = parseReportException(it)
                    postException(exceptionData)
                }
            }
        }
    }

    fun handlePostResponse(completion: ((Boolean) -> Unit)?, response: YRMiddleServiceResponse<*>) {
        val result = JsonConvertUtil.convertData<Map<String, Any>>(
            DataFormatUtil.parseString(response.responsed)
        )
        val errorCode = response.code
        val httpCode = DataFormatUtil.parseParamAsDouble(result, "httpCode").toInt()
        // The completion receives true only when the service code is 1000 and the response's
        // httpCode is 200. Any other combination gives false.
        completion?.invoke(errorCode == 1000 && httpCode == 200)
    }

    fun checkAndPostAppException() {
        // A crash saved by the previous run is posted with errorCode 2000, which separates it from
        // the 0 or 1001 codes that parseReportException produces. The text is cleared only when
        // the post succeeds, so a failed post is tried again on the next call.
        val lastException = getLastExceptionData2()
        if (!lastException.isNullOrEmpty()) {
            val exceptionData = mapOf(
                "errorCode" to 2000,
                "data" to mapOf(
                    "message" to getLastExceptionData2()
                )
            )
            postException(exceptionData) { result ->
                if (result) {
                    setLastExceptionData("")
                }
            }
        }
    }

    fun installCrashHandler() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Captures the handler that was current before replacing it, so the wrapper can still
        // delegate to it.
        Thread.setDefaultUncaughtExceptionHandler { t: Thread, e: Throwable ->
            this.handleUncaughtException(
                defaultHandler,
                t,
                e
            )
        }
    }

    fun initBugCatcher() {
        XLogHelper.e(TAG, "-->> initBugCatcher")
        YRMiddleServiceManager.requestAsync("yrcx://yrdokit/initbugcatch", mapOf(
            "productId" to "YOUR_DOKIT_PRODUCT_ID",
            "isDebug" to true
        ))
        { result ->
            onInitBugCatchResponse(true, result)
        }
    }

    fun initReportException() {
        // Unregisters first because the listener instance is reused, so calling this again leaves
        // only one registration.
        removeRNListener()
        try {
            if (exceptionListener == null) {
                exceptionListener =
                    RNReportExceptionHelper.RNReportExceptionListener { exceptionDataMap ->
                        onReactException(exceptionDataMap as Map<String, Any>?)
                    }
            }

            exceptionListener?.let {
                RNReportExceptionHelper.getInstance().addListener(it)
            }

            installCrashHandler()
            // Any exception in these steps is swallowed, and the delayed log post below runs
            // either way.
            checkAndPostAppException()
        } catch (_: Exception) {
        }
        postYRLogDelayed()
    }

    /**
     * Builds {"errorCode", "data"} from an RN exception map. errorCode is 1001 when "reactTag" is
     * present, otherwise 0. For example, {reactTag: 5, commandId: "x"} gives {errorCode: 1001,
     * data: {reactTag: 5, commandId: "x"}}. A null or empty input returns null.
     */
    fun parseReportException(exceptionDataMap: Map<String, Any?>?): Map<String, Any>? {
        exceptionDataMap ?: return null
        exceptionDataMap.let {
            if (it.isEmpty()) {
                return null
            }
            var errorCode = 0
            val exceptionData = mutableMapOf<String, Any>()
            try {
                if (it.containsKey("reactTag")) {
                    errorCode = 1001
                    exceptionData["reactTag"] = DataFormatUtil.parseParamAsInt(it, "reactTag")
                }

                if (it.containsKey("getUIManagerType")) {
                    exceptionData["getUIManagerType"] =
                        DataFormatUtil.parseParamAsInt(it, "getUIManagerType")
                }

                if (it.containsKey("exception")) {
                    // Values that are not an Exception are left out of the data.
                    val exception = it["exception"] as? Exception
                    if (exception != null) {
                        // Exception 统一转String, 方便在此分析
                        exceptionData["exception"] = exception.toString()
                    }
                }

                if (it.containsKey("commandId")) {
                    val commandIdValue = it["commandId"] as? Dynamic
                    if (commandIdValue != null) {
                        // Number and String commandIds are kept; any other Dynamic type is
                        // omitted.
                        if (commandIdValue.type == ReadableType.Number) {
                            exceptionData["commandId"] = commandIdValue.asInt()
                        } else if (commandIdValue.type == ReadableType.String) {
                            val commandString = commandIdValue.asString()
                            exceptionData["commandId"] = commandString
                        }
                    }
                }

                XLogHelper.e(
                    TAG,
                    "-->> parseReportException errorCode $errorCode exceptionDataMap $exceptionData"
                )
            } catch (_: Exception) {
            }
            return mapOf(
                "errorCode" to errorCode,
                "data" to exceptionData
            )
        }
    }

    fun postException(
        exceptionData: Map<String, Any>?,
        completion: ((Boolean) -> Unit)? = null
    ) {
        exceptionData.let {
            // A null or empty payload sends no request and reports false to the completion at
            // once.
            if (it.isNullOrEmpty()) {
                completion?.invoke(false)
                return
            }

            // The payload is wrapped as requestParam of a v2 POST to report/exception, resolved
            // against the web_baseurl host.
            val postReport = mapOf(
                "version" to "v2",
                "path" to "report/exception",
                "hostTag" to "web_baseurl",
                "signType" to "2",
                "requestParam" to exceptionData
            )
            YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/post", postReport) { result ->
                handlePostResponse(completion, result)
            }
        }
    }

    fun removeRNListener() {
        try {
            exceptionListener?.let {
                RNReportExceptionHelper.getInstance().removeListener(it)
            }
        } catch (_: Exception) {
        }
    }

    fun requestBugCatchConfig(params: Map<String, Any?>) {
        YRMiddleServiceManager.requestAsync("yrcx://yrdokit/bugcatchconfig", params) { response ->
            ignoreResponse(response)
        }
    }

    /**
     * Empty agent or model strings are omitted from the params; isCrashDebug is always sent.
     */
    fun sendCrashDebugConfig(agent: String, model: String, isCrashDebug: Boolean) {
        val params = mutableMapOf<String, Any?>()
        if (agent.isNotEmpty()) {
            params["agent"] = agent
        }
        if (model.isNotEmpty()) {
            params["model"] = model
        }
        params["isCrashDebug"] = isCrashDebug
        requestBugCatchConfig(params)
    }

    fun sendUidConfig(uid: String) {
        val params = mutableMapOf<String, Any?>()
        params["uid"] = uid
        requestBugCatchConfig(params)
    }

    fun ignoreResponse(result: YRMiddleServiceResponse<*>) {

    }

    fun getLastExceptionData2(): String? {
        return lastExceptionData
    }

    fun setLastExceptionData(data: String) {
        this.lastExceptionData = data
    }

    fun postYRLogDelayed() {
        // Runs after the 6000L delay given to mainThread, and posts logs only if login info is
        // complete by then.
        mainThread(6000L) {
            if (XUserHelper.isLoginInfoComplete()) {
                LogManger.postLog()
            }
        }
    }
}

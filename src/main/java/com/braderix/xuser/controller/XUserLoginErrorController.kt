/*
 * Reacts to server errors and websocket drops that affect the signed-in session. API error codes
 * arrive through a local broadcast receiver and are dispatched by string. An invalid token logs
 * the user out and restarts on the sign-in screen, and a server time mismatch shows a dialog
 * offering system settings. A middle-service listener watches websocket connection state; on a
 * disconnect with a logged-in user and network enabled, it checks whether the login expired and
 * refreshes the websocket headers. Shared flags on this singleton keep the expiry handling, the
 * time dialog and the websocket recovery from running twice at once.
 */
package com.braderix.xuser.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.NotificationUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.mivizo.quickui.superdialog.SmartDialog
import com.braderix.YRCXSDK
import com.braderix.xuser.R
import com.braderix.xuser.ui.activity.YRSignInActivity
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.yrapputil.AppUtilManager

object XUserLoginErrorController {
    /**
     * Internal so that NetworkStateCallback logs under the same tag.
     */
    internal val TAG = javaClass.simpleName

    // 执行了token取过期了，在重连时，避免采用同一个token连接接口，会出现错误。
    private val expiredTokens: MutableSet<String> = mutableSetOf()

    // 正在处理登录过期
    private var handlingLoginExpired: Boolean = false

    // apierror广播回调
    private val apiErrorResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent or extra becomes "", which matches no branch in handleErrorType and
            // is ignored.
            val errorType = intent?.getStringExtra("responsed_error_code") ?: ""
            XLogHelper.e(TAG, "-->> apiResponseReceiver onReceive errorType $errorType")
            handleErrorType(errorType)
        }
    }

    /**
     * 错误类型分发
     */
    private fun handleErrorType(errorType: String) {
        // Codes not listed here fall through without any action.
        when (errorType) {
            "token_invalid" -> {
                handleLoginExpired()
            }

            "data_migrated" -> {
            }

            "login_elsewhere" -> {
            }

            "update_server_time" -> {
                showServerTimeErrorDialog()
            }
        }
    }

    /**
     * 处理登录过期
     */
    @Synchronized
    fun handleLoginExpired() {
        //如果在登录页面，不处理此错误
        if (isPageBeforeLogin()) {
            return
        }

        //如果没有登录信息，不处理此错误
        if (!XUserHelper.isLoginInfoComplete()) {
            return
        }

        //  不能重复执行
        if (handlingLoginExpired) return
        // Set before the logout steps and cleared at the end, so a nested call during handling
        // returns at the check above.
        handlingLoginExpired = true

        // 登录过期
        // 1. 提示
        // 2. 清除登录信息
        // 3. 重新登录（跳转到登录界面）
        val account = YRCXSDK.getUserCountryCode()
        // Without an application context the notification is skipped, but logout and navigation
        // still run.
        YRActivityManager.application?.also { context ->
            NotificationUtil.cancelAllNotification(context)
            context.getString(R.string.yr_xuser_account_information_expired_content).also {
                XUserHelper.showNotification(account, "", it)
            }
        }
        // Logout runs after the notification is built, because the account value was read before
        // login data is cleared.
        XUserHelper.logout()

        // 跳转到登录页面
        XLogHelper.e(TAG, "-->> handleLoginExpired startActivity YRSignInActivity")
        val args = arrayOf(
            "account" to account
        )
        try {
            if (YRActivityManager.currentActivity != null) {
                YRActivityManager.currentActivity?.let { activity ->
                    val intent = Intent(activity, YRSignInActivity::class.java).putExtras(bundleOf(*args))
                    // NEW_TASK with CLEAR_TASK wipes the existing back stack, so the user cannot
                    // navigate back into logged-in screens.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                    XLogHelper.e(YRActivityManager.TAG, "-->> startActivity with activity params ${args.toMap()}")
                }
            } else {
                YRActivityManager.application?.let { context ->
                    val intent = Intent(context, YRSignInActivity::class.java).putExtras(bundleOf(*args))
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // Starting an activity from a non-activity context requires NEW_TASK on
                    // Android; CLEAR_TASK again drops the old stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    XLogHelper.e(YRActivityManager.TAG, "-->> startActivity with application params ${args.toMap()}")
                }
            }
        } catch (e: Exception) {
        }

        // Reached even when navigation threw, because the exception is caught above, so a later
        // expiry can be handled again.
        handlingLoginExpired = false
    }

    // 0: 未显示, 1: 显示中, 2: 已处理
    private var serverTimeErrorState = 0

    /**
     * Holds the server time dialog while it is open; cleared by the button handlers and by
     * dismissCurrentDialog.
     */
    private var currentDialog: BaseActionSuperDialog? = null
    fun dismissCurrentDialog() {
        try {
            currentDialog?.dismiss()
            currentDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 服务器时间错误提示
     */
    @Synchronized
    fun showServerTimeErrorDialog() {
        val activity = YRActivityManager.currentActivity as? AppCompatActivity
        val pageName: String? = activity?.javaClass?.name

        // A state of 1 or 2 blocks any new dialog. Nothing in this object resets 2, so once the
        // user has dealt with the dialog it is not shown again. The splash page is skipped without
        // changing the state, so a later call can still show it.
        if (serverTimeErrorState == 1 || serverTimeErrorState == 2 || pageName == "com.braderix.xuser.ui.activity.YRSplashActivity") {
            return
        }

        // Marked as showing before any work, so another call arriving meanwhile returns at the
        // check above.
        serverTimeErrorState = 1

        dismissCurrentDialog()

        if (activity == null || activity.isDestroyed) {
            // Rolled back to 0 so that a later call with a usable activity can retry.
            serverTimeErrorState = 0
            return
        }

        currentDialog = SmartDialog.build(activity.supportFragmentManager, activity)
            .setContentText(activity.getString(R.string.yr_xuser_server_time_error_content))
            .setPositiveTextName(activity.getString(R.string.yr_xuser_server_time_error_confirm))
            .setNegativeTextName(activity.getString(R.string.yr_xuser_server_time_error_cancel))
            .setOnPositive { dia ->
                dia.dismiss()
                currentDialog = null
                // 系统设置
                AppUtilManager.openSetting()
                // Set only after opening settings; the dismiss hook below also sets it.
                serverTimeErrorState = 2
            }.setOnNegative { dialog ->
                dialog.dismiss()
                currentDialog = null
                serverTimeErrorState = 2
            }

        // Dismissal by any other route, such as back or outside touch, also counts as handled.
        currentDialog?.addShowOnDialogDismiss {
            serverTimeErrorState = 2
        }
        try {
            currentDialog?.show()
        } catch (e: Exception) {
            XLogHelper.e(TAG, "-->> showServerTimeErrorDialog e $e")
            // A failed show returns to 0 so that the next error can try again.
            serverTimeErrorState = 0
        }
    }

    /**
     * Returns true when the current activity's class name starts with the xuser activity package
     * prefix, ignoring case; for example the sign-in activity matches. With no current activity it
     * returns false, so handleLoginExpired still proceeds.
     */
    fun isPageBeforeLogin(): Boolean {
        //如果是在登陆页面，不处理此错误
        val prefixList: List<String> = ArrayList<String>().apply {
            add("com.braderix.xuser.ui.activity")
        }
        val currentPageName = YRActivityManager.currentActivity?.javaClass?.name
        XLogHelper.e(TAG, "-->> checkPageBeforeLogin currentPageName $currentPageName")
        if (currentPageName.isNullOrEmpty()) return false
        val pageIsBeforeLogin = prefixList.any { prefix ->
            currentPageName.startsWith(prefix, ignoreCase = true)
        }
        XLogHelper.e(TAG, "-->> checkPageBeforeLogin pageIsBeforeLogin $pageIsBeforeLogin")
        return pageIsBeforeLogin
    }

    /**
     * 注册xuser api错误码接收器
     */
    fun registerApiErrorReceiver() {
        // 注册接收器
        val intentFilter = IntentFilter()
        // Must match the action the API layer broadcasts; the error code itself travels in the
        // "responsed_error_code" extra.
        intentFilter.addAction("action_responsed_error_code")
        // If no application is available yet, nothing is registered and no error codes are
        // received.
        YRActivityManager.application?.also { context ->
            // The api sdk sends its error codes through the local broadcast manager.
            LocalBroadcastManager.getInstance(context).registerReceiver(apiErrorResponseReceiver, intentFilter)
        }
    }

    /**
     * 解除注册xuser api错误码接收器
     */
    fun unregisterApiErrorReceiver() {
        YRActivityManager.application?.also { context ->
            LocalBroadcastManager.getInstance(context).unregisterReceiver(apiErrorResponseReceiver)
        }
    }

    /**
     * 注册xwebsocket链接状态监听
     */
    fun registerWebsocketListener() {
        val params = mutableMapOf<String, Any?>()
        params["identifier"] = YRCXSDK.getToken()
        // This object is the listener owner, and the token is the identifier;
        // removeWebsocketListener passes the same pair to detach.
        YRMiddleServiceManager.listening(
            "yrcx://yrwebsocket/connectstate/add",
            this,
            params
        ) { response ->
            onWebsocketConnectState(response)
        }
    }

    /**
     * xwebsocket链接状态监听
     */
    private fun onWebsocketConnectState(response: YRMiddleServiceResponse<*>?) {
        YRLog.d(TAG, "-->> registerWebsocketListener add response $response")
        // A response that is not a map gives a null body, so the state parses as not
        // "disconnected" and nothing happens.
        val body: Map<String, Any?>? = response?.responsed as? Map<String, Any?>
        val state = DataFormatUtil.parseParamAsString(body, "state")
        val currentApiToken = YRCXSDK.getRegion()
        YRLog.d(
            TAG,
            "-->> registerWebsocketListener add  isLogin ${XUserHelper.isLoginInfoComplete()} state $state Token expired ${
                expiredTokens.contains(currentApiToken)
            }"
        )
        // Recovery runs only for a logged-in user on a disconnect. The value from
        // YRCXSDK.getRegion() must not be in expiredTokens, and no recovery may already be in
        // progress.
        if (XUserHelper.isLoginInfoComplete() && (state == "disconnected" && !expiredTokens.contains(
                currentApiToken
            ) && !websocketRecovering)
        ) {
            val dataMap: Map<String, Any?>? = DataFormatUtil.parseParamAsMap(body, "data")
            YRLog.d(TAG, "-->> registerWebsocketListener add dataMap $dataMap")
            val wsInfo = DataFormatUtil.parseParamAsMap(dataMap, "wsInfo")
            val networkEnable = DataFormatUtil.parseParamAsBoolean(wsInfo, "networkEnable")
            YRLog.d(TAG, "-->> registerWebsocketListener add networkEnable $networkEnable")
            // Returns before websocketRecovering is set, so a later disconnect with the network
            // enabled can still start recovery.
            if (!networkEnable) return
            // Stays true until the login check below answers, so overlapping disconnect events
            // start only one check.
            websocketRecovering = true
            val headers = DataFormatUtil.parseParamAsMap(wsInfo, "headers")
            //这个是当时链接 xwebsocket时候的token
            val phoneCodeOfHeaders = DataFormatUtil.parseParamAsString(headers, "phone_code")
            val apiTokenOfHeaders = DataFormatUtil.parseParamAsString(headers, "api_token")
            YRLog.d(
                TAG,
                "-->> registerWebsocketListener add phoneCodeOfHeaders $phoneCodeOfHeaders apiTokenOfHeaders $apiTokenOfHeaders"
            )
            // If the stored connection headers lack either value, the current values are pushed
            // without checking login, and recovery ends immediately.
            if (phoneCodeOfHeaders.isEmpty() || apiTokenOfHeaders.isEmpty()) {
                updateWebsocketToken(
                    YRCXSDK.getRegion(),
                    XUserHelper.getPhoneCode()
                ) { }
                websocketRecovering = false
                return
            }
            XUserHelper.checkLoginExpired { isSuccess, code ->
                YRLog.d(TAG, "-->> registerWebsocketListener add isSuccess $isSuccess code $code")
                // Code 1006 records the key, so later disconnects with the same value skip
                // recovery entirely.
                if (code == 1006) {
                    expiredTokens.add(currentApiToken)
                }
                //这个地方是为了后续链接的headers能够变化到最新 token。
                if (code == 1000) {
                    // Code 1000 pushes the current values, so the next reconnect uses up-to-date
                    // headers.
                    updateWebsocketToken(
                        YRCXSDK.getRegion(),
                        XUserHelper.getPhoneCode()
                    ) { }
                }
                // Cleared for every result code, so the next disconnect can start a new check.
                websocketRecovering = false
            }
        }

    }

    /**
     * True only between starting a login check on disconnect and receiving its callback.
     */
    private var websocketRecovering: Boolean = false

    fun removeWebsocketListener() {
        val params = mutableMapOf<String, Any?>()
        params["identifier"] = YRCXSDK.getToken()
        YRLog.d(TAG, "-->> registerWebsocketListener remove")
        YRMiddleServiceManager.listening(
            "yrcx://yrwebsocket/connectstate/remove",
            this,
            params
        ) { response ->
            onRemoveWebsocketResponse(response)
        }
    }

    private fun onRemoveWebsocketResponse(response: YRMiddleServiceResponse<*>?) {
        YRLog.d(TAG, "-->> registerWebsocketListener remove response $response")
    }

    /**
     * Sends new connection headers to the websocket service asynchronously. The callback receives
     * true only when the service answers with code 1000.
     */
    fun updateWebsocketToken(
        token: String,
        phoneCode: String,
        callback: (Boolean) -> Unit
    ) {
        val params = mutableMapOf<String, Any?>()
        params["identifier"] = YRCXSDK.getToken()
        // The nested "headers" map mirrors the one read back from wsInfo in
        // onWebsocketConnectState.
        params["data"] = mapOf(
            "headers" to mapOf(
                "api_token" to token,
                "phone_code" to phoneCode
            ) // 此数据就是创建ws连接所需headers字段内容
        )
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebsocket/update_configure",
            params
        ) { response ->
            onUpdateTokenResponse(callback, response)
        }
    }

    private fun onUpdateTokenResponse(callback: (Boolean) -> Unit, response: YRMiddleServiceResponse<*>) {
        YRLog.d(TAG, "-->> updateWebsocketToken response $response")
        callback(response.code == 1000)
    }
}

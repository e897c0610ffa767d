/*
 * Handles middle-service requests for the user module: opening its pages, registering login-error
 * listeners, logging out and a set of named module actions. openPage reads pageKey and a data map,
 * then starts the matching activity from the current activity when one exists, or from the
 * application context for two of the pages. It returns whether an activity was started. The
 * callback variants wrap results in ok responses, and the respond extension lets each branch
 * answer a nullable listener without its own null check.
 */
package com.braderix.xuser.controller

import android.content.Intent

import androidx.core.os.bundleOf

import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.xlog.XLogHelper
import com.braderix.xuser.ui.activity.YRCountryListActivity
import com.braderix.xuser.ui.activity.YRSignInActivity
import com.braderix.xuser.ui.activity.YRSplashActivity
import com.braderix.xuser.ui.helper.XUserConfigureManager
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.ui.repository.YRUserRepository
import com.braderix.xuser.utils.YRUserUtil

object XUserController {

    fun openPage(params: Map<String, Any?>): Boolean {

        val pageKey = DataFormatUtil.parseParamAsString(params, "pageKey")
        val data = DataFormatUtil.parseParamAsMap(params, "data")
        // flags and requestCode come from the nested data map, not from the top-level params.
        val flags = DataFormatUtil.parseParamAsInt(data, "flags")
        val requestCode = DataFormatUtil.parseParamAsInt(data, "requestCode")

        return when (pageKey) {
            /**
             * 启动页
             */
            "start_up_page" -> {
                // Every data entry becomes an intent extra; bundleOf throws for value types it
                // cannot store, which the catch below turns into false.
                val pairs = data.toList().toTypedArray()
                try {
                    if (YRActivityManager.currentActivity != null) {
                        YRActivityManager.currentActivity?.let { activity ->
                            val intent = Intent(activity, YRSplashActivity::class.java).putExtras(bundleOf(*pairs))
                            activity.startActivity(intent)
                            XLogHelper.debug(YRActivityManager.TAG, "-->> startActivity with activity params ${pairs.toMap()}")
                            // This is a non-local return from openPage; if the activity turned
                            // null between the check and let, control falls through to false.
                            return true
                        }
                    } else {
                        YRActivityManager.application?.let { context ->
                            val intent = Intent(context, YRSplashActivity::class.java).putExtras(bundleOf(*pairs))
                            // Assignment replaces all flags with NEW_TASK, which a non-activity
                            // context needs; flags from data are not applied on this page.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                            XLogHelper.debug(YRActivityManager.TAG, "-->> startActivity with application params ${pairs.toMap()}")
                            return true
                        }
                    }
                    false
                } catch (e: Exception) {
                    false
                }
            }
            /**
             * 登录页面
             */
            "sign_in_page" -> {
                val pairs = data.toList().toTypedArray()
                try {
                    if (YRActivityManager.currentActivity != null) {
                        YRActivityManager.currentActivity?.let { activity ->
                            val intent = Intent(activity, YRSignInActivity::class.java).putExtras(bundleOf(*pairs))
                            // flags are applied only when data has the key, so a missing key keeps
                            // the intent's default flags.
                            if (data.containsKey("flags")) {
                                intent.flags = flags
                            }
                            activity.startActivity(intent)
                            XLogHelper.debug(YRActivityManager.TAG, "-->> startActivity with activity params ${pairs.toMap()}")
                            return true
                        }
                    } else {
                        YRActivityManager.application?.let { context ->
                            val intent = Intent(context, YRSignInActivity::class.java).putExtras(bundleOf(*pairs))
                            if (data.containsKey("flags")) {
                                intent.flags = flags
                            }
                            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK. It is added to
                            // any flags set above.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                            XLogHelper.debug(YRActivityManager.TAG, "-->> startActivity with application params ${pairs.toMap()}")
                            return true
                        }
                    }
                    false
                } catch (e: Exception) {
                    false
                }
            }
            /**
             * 国家/地区列表页
             */
            "country_list_page" -> {
                val pairs = data.toList().toTypedArray()
                try {
                    // This page is opened only for a result, which needs an activity, so with no
                    // current activity it returns false.
                    if (YRActivityManager.currentActivity != null) {
                        YRActivityManager.currentActivity?.let { activity ->
                            val intent = Intent(activity, YRCountryListActivity::class.java).putExtras(bundleOf(*pairs))
                            activity.startActivityForResult(intent, requestCode)
                            XLogHelper.debug(YRActivityManager.TAG, "-->> startActivity with activity params ${pairs.toMap()}")
                            return true
                        }
                    }
                    false
                } catch (e: Exception) {
                    false
                }
            }
            else -> false
        }
    }

    fun openPageCallback(params: Map<String, Any?>, sc: YRMiddleServiceListener?) {
        // The listener gets an ok response carrying openPage's Boolean, so a page that fails to
        // open still arrives as ok with false.
        sc?.onCall(YRMiddleService.okResponse(openPage(params)))
    }

    /**
     * 登錄过程，登录错误后的回调
     */
    fun handleLoginErrorReset(params: Map<String, Any?>, sc: YRMiddleServiceListener?) {
        // When release is true, the API-error receiver and websocket listener are removed; only
        // the registering branch answers sc.
        if (DataFormatUtil.parseParamAsBoolean(params, "release")) {
            XUserLoginErrorController.unregisterApiErrorReceiver()
            XUserLoginErrorController.removeWebsocketListener()
        } else {
            XUserLoginErrorController.registerApiErrorReceiver()
            XUserLoginErrorController.registerWebsocketListener()
            sc?.onCall(YRMiddleService.okResponse(true))
        }
    }

    fun clearUserSession(params: Map<String, Any?>, sc: YRMiddleServiceListener?) {
        // Logs out before answering, and always answers true.
        XUserHelper.logout()
        sc?.onCall(YRMiddleService.okResponse(true))
    }

    /**
     * 各模块统一操作方式
     */
    fun moduleOperation(parameters: Map<String, Any?>, sc: YRMiddleServiceListener?) {
        val action = DataFormatUtil.parseParamAsString(parameters, "action")
        val data = DataFormatUtil.parseParamAsMap(parameters, "data")

        when (action) {
            "checkUserInfoUploading" -> {
                // Answers asynchronously with whatever the upload callback delivers.
                YRUserRepository.uploadUserInfo { sc.respond(YRMiddleService.okResponse(it)) }
            }

            "convertP2PToken" -> {
                val token = DataFormatUtil.parseParamAsString(data, "token")
                // Token parsing is left to YRUserUtil; its result is returned as is in an ok
                // response.
                val tokenId  = YRUserUtil.extractTokenId(token)
                sc.respond(YRMiddleService.okResponse(tokenId))
            }

            "updateHistoryAccount" -> {
                val account = DataFormatUtil.parseParamAsString(data, "account")
                val password = DataFormatUtil.parseParamAsString(data, "password")
                XUserConfigureManager.saveHistoryAccount(account, password)
                // The history entry is saved even for an empty account; the reply only reports
                // whether account was non-empty.
                sc.respond(YRMiddleService.okResponse(account.isNotEmpty()))
            }

            else -> sc.respond(YRMiddleService.errorParametersResponse("unknown action"))
        }
    }

    /**
     * An extension on a nullable listener, so callers may pass a missing listener; a null receiver
     * drops the response.
     */
    fun YRMiddleServiceListener?.respond(response: YRMiddleServiceResponse<Any>) {
        this?.onCall(response)
    }
}

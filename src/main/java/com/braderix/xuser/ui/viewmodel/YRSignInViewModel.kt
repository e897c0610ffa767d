/*
 * Drives the sign-in screen's account calls: each public method launches a coroutine in
 * viewModelScope, runs a YRUserRepository flow on Dispatchers.IO and passes each emitted map to
 * the caller's callback on the scope's own dispatcher. signIn and signInAuth branch on result_code
 * and delete_status. Accounts not marked for deletion go on to tuyaLogin. Marked accounts return
 * to the caller with a confirm function that stores the tokens and password. cancelDeletingAccount
 * also chains into tuyaLogin once cancellation succeeds, so tuyaLogin is the shared last step.
 */
package com.braderix.xuser.ui.viewmodel

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.PhoneUtil
import com.mivizo.base.utils.YRActivityManager
import com.braderix.xuser.ui.helper.XUserEventTrackHelper
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.ui.helper.YRUserDataHelper
import com.braderix.xuser.ui.repository.YRUserRepository
import com.braderix.xuser.utils.YRUserUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SUCCESS

/**
 * Holds no state besides tag, so results reach the caller only through callbacks, and pending work
 * is cancelled with viewModelScope when the ViewModel is cleared.
 */
class YRSignInViewModel : ViewModel() {
    val tag = this::class.java.simpleName

    /**
     * 取消账号注销
     * @param uid 用户id
     * @param tuyaPassword 涂鸦登录密码
     * @param country 国家
     * @param callback 回调
     */
    fun cancelDeletingAccount(uid: String, tuyaPassword: String, country: String, callback: (Map<String, Any?>) -> Unit) {
        viewModelScope.launch {
            YRUserRepository.cancelAccountDeleting()
                .flowOn(Dispatchers.IO)
                .collect {
                    // The code is read from the raw response map, and any value other than
                    // YR_RESULT_CODE_SUCCESS returns that map unchanged so the caller sees the
                    // server's reply.
                    val resultCode = DataFormatUtil.parseParamAsInt(it, "result_code")

                    // On success the callback is handed to tuyaLogin rather than called here, so
                    // the caller hears once, with the login result instead of the cancellation
                    // result.
                    if (resultCode == YR_RESULT_CODE_SUCCESS) {
                        // 取消注销后，登录涂鸦账号
                        tuyaLogin(country, uid, tuyaPassword, callback)
                    } else {
                        callback(it)
                    }
                }
        }
    }

    /**
     * 发送授权验证码
     * @param account 账号
     * @param country 国家
     * @param callback 回调
     */
    fun sendCodeToAuth(account: String, country: String, callback: (Map<String, Any>?) -> Unit) {
        viewModelScope.launch {
            // Only account and country are sent, and sendCodeToRegister builds the same map,
            // differing only in the repository call.
            val params = mutableMapOf<String, Any?>()
            params["account"] = account
            params["country"] = country
            YRUserRepository.sendCodeToAuth(params)
                .flowOn(Dispatchers.IO)
                .collect {
                    // Called once per emitted value, so a flow that emits several maps calls back
                    // several times.
                    callback(it)
                }
        }
    }

    /**
     * 发送注册验证码
     * @param account 账号
     * @param country 国家
     * @param callback 回调
     */
    fun sendCodeToRegister(account: String, country: String, callback: (Map<String, Any>?) -> Unit) {
        viewModelScope.launch {
            val params = mutableMapOf<String, Any?>()
            params["account"] = account
            params["country"] = country
            YRUserRepository.sendCodeToRegister(params)
                .flowOn(Dispatchers.IO)
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 涂鸦登录
     * @param country 国家
     * @param uid 涂鸦uid
     * @param password 涂鸦密码
     * @param callback 回调
     */
    fun tuyaLogin(country: String, uid: String, password: String, callback: (Map<String, Any?>) -> Unit) {
        viewModelScope.launch {
            // Runs in its own coroutine, so callers such as signIn finish their collect block
            // before this login completes, and the callback is the only completion signal.
            YRUserRepository.retryTuyaLogin(country, uid, password)
                .flowOn(Dispatchers.IO)
                .collect {
                    val resultCode = DataFormatUtil.parseParamAsInt(it, "result_code")

                    // Tracking and initAfterLogin run before the callback, so post-login setup has
                    // started when the caller learns of success; on failure both are skipped and
                    // the map is still passed on.
                    if (resultCode == YR_RESULT_CODE_SUCCESS) {
                        XUserEventTrackHelper.trackLogin()
                        XUserHelper.initAfterLogin()
                    }

                    val result = mutableMapOf<String, Any?>()
                    // The flag lets callers tell this result from a first-stage login map, and
                    // because it is written before putAll, a response key of the same name would
                    // overwrite it.
                    result["isTuyaLogin"] = true
                    result.putAll(it)
                    callback(result)
                }
        }
    }

    /**
     * 账号密码登录
     * 账号处于注销状态时先回调，由调用方确认后保存登录信息
     * 否则继续请求Tuya登录接口
     *
     * @param account 账号
     * @param password 密码
     * @param country 国家
     * @param callback 回调，第二个参数仅在账号处于注销状态时不为null，用于确认是否继续登录
     */
    fun signIn(account: String, password: String, country: String, callback: (Map<String, Any?>, ((isSuccess: Boolean) -> Unit)?) -> Unit) {
        viewModelScope.launch {
            val params = mutableMapOf<String, Any?>()
            params["account"] = account
            params["password"] = password
            params["country"] = country
            // Only the phone brand goes into extra here, while signInAuth also sends model and
            // name.
            params["extra"] = mapOf(
                "phone_brand" to android.os.Build.BRAND
            )
            YRUserRepository.login(params)
                .flowOn(Dispatchers.IO)
                .collect {
                    val resultCode = DataFormatUtil.parseParamAsInt(it, "result_code")
                    val resultData = DataFormatUtil.parseParamAsMap(it, "result_data")

                    // 登录成功
                    if (resultCode == YR_RESULT_CODE_SUCCESS) {

                        val deleteStatus = DataFormatUtil.parseParamAsInt(resultData, "delete_status")

                        val uid = DataFormatUtil.parseParamAsString(resultData, "uid")
                        // This local shadows the country parameter, so tuyaLogin uses the
                        // account's register_country from the response rather than the country the
                        // caller passed.
                        val country = DataFormatUtil.parseParamAsString(resultData, "register_country")
                        // The tuyaLogin password is derived from the response uid and the typed
                        // password, not the typed password itself.
                        val tuyaPassword = YRUserUtil.normalizePassword(uid, password)

                        // 正常状态，执行涂鸦登录
                        if (deleteStatus != 1) {
                            // Any delete_status other than 1 takes this path, and the null second
                            // argument tells the caller no confirmation is needed.
                            tuyaLogin(country, uid, tuyaPassword) { resultMap ->
                                callback(resultMap, null)
                            }
                        } else {
                            // For delete_status 1 the raw login map is returned with a confirm
                            // function, and nothing is stored until the caller invokes it with
                            // true.
                            callback(it) {
                                if (it) {
                                    // expiresIn is an absolute time in seconds: with the clock at
                                    // 1,000,000 s and expire_time 7200 it becomes 1,007,200.
                                    YRUserDataHelper.updateLoginInfo(
                                        uid = DataFormatUtil.parseParamAsString(resultData, "uid"),
                                        accessToken = DataFormatUtil.parseParamAsString(resultData, "api_token"),
                                        expiresIn = (System.currentTimeMillis() / 1000).toInt() + DataFormatUtil.parseParamAsInt(resultData, "expire_time"),
                                        refreshToken = DataFormatUtil.parseParamAsString(resultData, "refresh_token")
                                    )
                                    // 账号密码存储
                                    YRUserDataHelper.setPassword(password)

                                    // The upload callback ignores its argument, so confirming does
                                    // not wait on or report the upload result.
                                    YRUserRepository.uploadUserInfo { it -> }
                                }
                            }
                        }

                    } else {
                        callback(it, null)
                    }


                }
        }
    }

    /**
     * 账号验证码登录
     * 账号处于注销状态时先回调，由调用方确认后保存登录信息
     * 否则继续请求Tuya登录接口
     *
     * @param account 账号
     * @param password 密码
     * @param country 国家
     * @param code 验证码
     * @param callback 回调，第二个参数仅在账号处于注销状态时不为null，用于确认是否继续登录
     */
    fun signInAuth(account: String, password: String, country: String, code: String, callback: (Map<String, Any?>, ((isSuccess: Boolean) -> Unit)?) -> Unit) {
        viewModelScope.launch {
            val params = mutableMapOf<String, Any?>()
            params["account"] = account
            params["password"] = password
            params["country"] = country
            params["code"] = code
            // phone_name falls back to Build.MODEL both when no application is available and when
            // PhoneUtil returns an empty name.
            params["extra"] = mapOf(
                "phone_brand" to Build.BRAND,
                "phone_model" to Build.MODEL,
                "phone_name" to ((YRActivityManager.getApplication()?.let { PhoneUtil.getPhoneName(it) } ?: "").ifEmpty { Build.MODEL })
            )

            // The response is handled as in signIn; the two differ only in endpoint, the code
            // field and the richer extra map.
            YRUserRepository.loginAuth(params)
                .flowOn(Dispatchers.IO)
                .collect {
                    val resultCode = DataFormatUtil.parseParamAsInt(it, "result_code")
                    val resultData = DataFormatUtil.parseParamAsMap(it, "result_data")

                    // 登录成功
                    if (resultCode == YR_RESULT_CODE_SUCCESS) {
                        val deleteStatus = DataFormatUtil.parseParamAsInt(resultData, "delete_status")

                        val uid = DataFormatUtil.parseParamAsString(resultData, "uid")
                        val country = DataFormatUtil.parseParamAsString(resultData, "register_country")
                        val tuyaPassword = YRUserUtil.normalizePassword(uid, password)

                        // 正常状态，执行涂鸦登录
                        if (deleteStatus != 1) {
                            // As in signIn, tuyaLogin receives the response's register_country and
                            // the normalized password.
                            tuyaLogin(country, uid, tuyaPassword) { resultMap ->
                                callback(resultMap, null)
                            }
                        } else {
                            callback(it) {
                                if (it) {
                                    YRUserDataHelper.updateLoginInfo(
                                        uid = DataFormatUtil.parseParamAsString(resultData, "uid"),
                                        accessToken = DataFormatUtil.parseParamAsString(resultData, "api_token"),
                                        expiresIn = (System.currentTimeMillis() / 1000).toInt() + DataFormatUtil.parseParamAsInt(resultData, "expire_time"),
                                        refreshToken = DataFormatUtil.parseParamAsString(resultData, "refresh_token")
                                    )
                                    // 账号密码存储
                                    YRUserDataHelper.setPassword(password)

                                    YRUserRepository.uploadUserInfo { it -> }
                                }
                            }
                        }
                    } else {
                        // A failed first-stage login passes the server map through with no confirm
                        // function.
                        callback(it, null)
                    }
                }
        }
    }
}

/*
 * Groups the user-account network calls in one singleton. Most calls either send a parameter map
 * to a middle-service URI through YRMiddleServiceManager.requestAsync and act on it in the
 * callback, or wrap a helper in a cold Flow whose catch operator turns an upstream error into an
 * emitted result or into that handler's own reaction. Each request map carries a path and version,
 * plus requestParam where needed, and the handled replies count as success only with code 1000.
 * userApi is set once in the init block and read by cancelAccountDeleting, getGlobalTime and test.
 * getGlobalTime also shares gapTime and gapTimeValid with XUserConfigureManager.
 */
package com.braderix.xuser.ui.repository

import com.alibaba.fastjson.TypeReference
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.ApiManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.braderix.util.LogManger
import com.braderix.xuser.ui.helper.MsgPushHelper
import com.braderix.xuser.ui.helper.XUserConfigureManager
import com.braderix.xuser.ui.helper.YRUserDataHelper
import com.braderix.xuser.ui.repository.bean.YRGlobalTimeResult
import com.braderix.yrapputil.web.WebApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object YRUserRepository {

    internal val TAG = YRUserRepository::class.java.simpleName

    /**
     * If the init block fails, this stays unset, and any later read throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    internal lateinit var userApi: YRUserApiInterface

    init {
        try {
            // A failure here is only logged, so the object is still created and the calls that go
            // through YRMiddleServiceManager keep working without userApi.
            userApi = ApiManager.getService(YRUserApiInterface::class.java)
        } catch (e: Exception) {
            XLogHelper.writeLog(
                TAG,
                "-->> init exception \n ${e.stackTraceToString()}"
            )
        }
    }

    /**
     * 更新用户昵称
     */
    fun updateNickName(nickName: String) {
        val returnedMap = mutableMapOf<String, Any>()
        returnedMap["path"] = "user/update"
        returnedMap["version"] = "v2"
        returnedMap["requestParam"] = mapOf("nickname" to nickName)

        val uri = "yrcx://yrbusiness/network/post"
        // Nothing is returned to the caller, and a reply other than code 1000 with a non-null body
        // is dropped without a log.
        YRMiddleServiceManager.requestAsync(
            uri,
            returnedMap
        ) { response: YRMiddleServiceResponse<*> ->
            if (response.code == 1000
                && response.responsed != null
            ) {
                try {
                    YRLog.printLog(
                        LogManger.TAG,
                        "-->>updateNickName response=$response"
                    )
                } catch (e: Exception) {
                    YRLog.printLog(LogManger.TAG, "-->>updateNickName Exception=$e")
                }
            }

        }
    }

    /**
     * 获取用户信息
     *
     * - 根据返回的 isdebug 字段更新调试状态
     */
    private fun getUserInfo() {
        val returnedMap = mutableMapOf<String, Any>()
        returnedMap["path"] = "user/read"
        returnedMap["version"] = "v2"

        val uri = "yrcx://yrbusiness/network/get"
        YRMiddleServiceManager.requestAsync(
            uri,
            returnedMap
        ) { response: YRMiddleServiceResponse<*> ->
            if (response.code == 1000
                && response.responsed != null
            ) {
                try {
                    val typeInfo = object : TypeReference<MutableMap<String, Any>>() {}
                    val webResponseMap: MutableMap<String, Any> = JsonConvertUtil.convertData(
                        response.responsed.toString(), typeInfo
                    )

                    // The reply is nested three levels deep: top-level httpCode must be 200,
                    // data.code must be 1000, and data.data.isdebug is read last. For example,
                    // {httpCode:200, data:{code:1000, data:{isdebug:1}}} turns debug on.
                    val webHttpCode =
                        DataFormatUtil.parseParamAsDouble(webResponseMap, "httpCode").toInt()
                    if (webHttpCode == 200) {
                        val bodyMap =
                            DataFormatUtil.parseParamAsMap(webResponseMap, "data")
                        val webCode: Int = DataFormatUtil.parseDouble(bodyMap["code"]).toInt()
                        if (webCode == 1000) {
                            val dataMap =
                                DataFormatUtil.parseParamAsMap(bodyMap, "data") as MutableMap<String, Any>
                            val isDebug =
                                DataFormatUtil.parseParamAsDouble(dataMap, "isdebug").toInt()
                            // Any isdebug value other than 1 turns debug off. If any check above
                            // fails, the call is skipped and the stored debug state stays as it
                            // was.
                            YRUserDataHelper.updateDebug(isDebug == 1)
                        }
                    }
                } catch (e: Exception) {
                    YRLog.printLog(LogManger.TAG, "-->>uploadYRLog Exception=$e")
                }
            }

        }
    }

    /**
     * 上传用户信息（带回调版本），并获取用户信息
     */
    fun uploadUserInfo(callback: ((Boolean) -> Unit)?) {
        // The push-token request and the user-info read are both started here. getUserInfo does
        // not wait for UploadUserInfoCallback, so the two may finish in either order.
        MsgPushHelper.requestPushToken(UploadUserInfoCallback(callback))
        getUserInfo()
    }

    /**
     * 上传用户信息
     *
     * - 请求成功且服务端返回 code 1000 时回调 true
     */
    fun uploadUserInfo(requestParams: Map<String, Any>, callback: ((Boolean) -> Unit)?) {
        val param = mutableMapOf<String, Any>()
        param["version"] = "v2"
        param["path"] = "user/put"
        param["hostTag"] = "web_baseurl"
        param["signType"] = "2"
        param["requestParam"] = requestParams

        val uri = "yrcx://yrbusiness/network/post"
        YRMiddleServiceManager.requestAsync(
            uri,
            param
        ) { response: YRMiddleServiceResponse<*> ->
            val webResponseMap = WebApi.getResponseDataMap(response)
            val webCode = WebApi.getCode(webResponseMap)
            // Both codes must be 1000. A transport code of 1000 with a web code of 0 still reports
            // false.
            val code = response.code == 1000 && webCode == 1000
            // With a null callback the result is dropped.
            callback?.invoke(code)
        }

    }

    /**
     * 初始化用户数据
     */
    fun initUserData(): Flow<Boolean> = InitUserDataFlow().catch(InitUserDataError)


    fun updateActiveMsgStatus(msgId: String): Flow<Map<String, Any>> = flow {
        // Inside the flow builder, this is the FlowCollector, so the call resolves to a function
        // taking the collector as receiver, not to this repository function, which has none.
        this.updateActiveMsgStatus(msgId)
    }.catch {
        updateActiveMsgStatusError(it)
    }

    /**
     * The returned map may be null. ServerBaseUrlError decides what, if anything, is emitted on
     * error.
     */
    fun getServerBaseUrl(account: String, country: String): Flow<Map<String, Any>?> =
        ServerBaseUrlFlow(account, country).catch(ServerBaseUrlError)

    /**
     * 注册账号
     */
    fun register(params: Map<String, Any?>): Flow<Map<String, Any?>> = flow {
        emitRegister(params)
    }.catch {
        emitRegisterFailure(it)
    }

    /**
     * 登录
     */
    fun login(params: Map<String, Any?>): Flow<Map<String, Any>> = flow {
        // The collector is passed in explicitly, so loginCollect emits straight into this flow,
        // and loginCatch can emit a fallback after an upstream error.
        loginCollect(this, params)
    }.catch {
        loginCatch(this, it)
    }

    /**
     * 登录授权
     */
    fun loginAuth(params: Map<String, Any?>): Flow<Map<String, Any>> = flow {
        loginAuthCollect(this, params)
    }.catch {
        loginAuthCatch(this, it)
    }

    /**
     * 更新user-token
     *
     */
    fun refreshToken(uid: String, refreshToken: String): Flow<Boolean> = flow {
        emitRefreshToken(uid, refreshToken)
    }.catch {
        emitRefreshTokenFailure(it)
    }

    /**
     * 发送验证码（注册）
     */
    fun sendCodeToRegister(params: Map<String, Any?>): Flow<Map<String, Any>> = flow {
        sendCodeToRegisterFlow(params)
    }.catch {
        sendCodeToRegisterError(it)
    }

    /**
     * 校验验证码（注册）
     */
    fun verifyCodeToRegister(params: Map<String, Any>): Flow<Map<String, Any>> = flow {
        verifyCodeToRegisterCollector(params)
    }.catch {
        verifyCodeToRegisterError(it)
    }

    /**
     * 发送验证码（重置密码）
     */
    fun sendCodeToReset(params: Map<String, Any>): Flow<Map<String, Any>> = flow {
        // As with updateActiveMsgStatus, this names the collector, so the call goes to a
        // collector-receiver function.
        this.sendCodeToReset(params)
    }.catch {
        sendCodeToResetError(it)
    }

    /**
     * 校验验证码（重置密码）
     */
    fun verifyCodeToReset(params: Map<String, Any>): Flow<Map<String, Any>> = flow {
        verifyCodeToResetCollector(params)
    }.catch {
        verifyCodeToResetError(it)
    }

    /**
     * 发送验证码（Auth）
     */
    fun sendCodeToAuth(params: Map<String, Any?>): Flow<Map<String, Any>> = flow {
        sendCodeToAuthFlow(params)
    }.catch {
        sendCodeToAuthErrorHandler(it)
    }

    /**
     * 重置密码
     */
    fun reset(params: Map<String, Any?>): Flow<Map<String, Any?>> = flow {
        emitReset(params)
    }.catch {
        // Any upstream error from emitReset is reduced to a single fail map. Errors thrown by the
        // downstream collector are not caught by catch.
        emit(mapOf("result_code" to YR_RESULT_CODE_FAIL))
    }

    /**
     * 重新登陆 TUYA
     */
    fun retryTuyaLogin(country: String, uid: String, password: String): Flow<Map<String, Any>> = flow {
        retryTuyaLoginFlow(country, uid, password)
    }.catch {
        retryTuyaLoginErrorHandler(it)
    }

    /**
     * 登陆 TUYA
     *
     * - 请求异常时返回 result_code 123
     */
    suspend fun tuyaLogin(country: String, uid: String, password: String): Map<String, Any> =
        suspendCoroutine { continuation ->
            try {
                // The coroutine stays suspended until TuyaLoginListener or the catch below resumes
                // the continuation.
                val uri = "yrcx://yrxtuya/login"
                val param = mutableMapOf<String, Any>()
                param["countryCode"] = country
                param["uid"] = uid
                param["passwd"] = password
                YRMiddleServiceManager.requestAsync(
                    uri,
                    param,
                    TuyaLoginListener(continuation)
                )
            } catch (e: Exception) {
                // This path covers only an exception thrown synchronously by requestAsync.
                // Failures reported later must be resumed through the listener.
                val resultMap = mutableMapOf<String, Any>()
                resultMap["result_code"] = YR_RESULT_CODE_TUYA_LOGIN_FAIL
                continuation.resume(resultMap)
            }
        }

    fun cancelAccountDeleting(): Flow<Map<String, Any>> = flow {
        // Only the first value of the service flow is used. A null response counts as failure
        // below.
        val response = userApi.cancelAccountDeleting().first()
        val success = if (response != null) response.isSuccess() else false
        val resultMap = mutableMapOf<String, Any>()
        resultMap["result_code"] = if (success) YR_RESULT_CODE_SUCCESS else YR_RESULT_CODE_FAIL
        emit(resultMap)
    }.catch {
        val resultMap = mutableMapOf<String, Any>()
        resultMap["result_code"] = YR_RESULT_CODE_FAIL
        emit(resultMap)
    }

    /**
     * 获取全局时间（秒）
     *
     * - 先用本地时间加上已保存的时间差，时间差无效时再向服务端校准
     */
    fun getGlobalTime(): Flow<Int> = flow {
        // Local seconds plus the saved offset. For example, local 1,000,100 with a gap of 5 gives
        // 1,000,105.
        var diffTime = (System.currentTimeMillis() / 1000).toInt() + XUserConfigureManager.gapTime
        // Once an offset has been saved as valid, the server is not asked again.
        if (!XUserConfigureManager.gapTimeValid) {
            val resultMap = userApi.getGlobalTime().first()
            if (resultMap != null) {
                val objectData = resultMap.getSuccessData()
                if (objectData != null) {
                    diffTime = objectData.time
                    // If the server says 1,000,005 while local time is 1,000,000, the offset
                    // becomes 5 and is reused by later calls. Without server data, the locally
                    // derived value is emitted unchanged.
                    XUserConfigureManager.gapTime = diffTime - (System.currentTimeMillis() / 1000).toInt()
                    XUserConfigureManager.gapTimeValid = true
                }
            }
        }
        emit(diffTime)
    }.catch(GlobalTimeCatch)

    /**
     * 测试方法
     */
    fun test() {
        // 读取 lateinit 属性，未初始化时抛出异常
        userApi
    }
}

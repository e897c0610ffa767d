/*
 * Declares the account endpoints as Retrofit calls, each returning a Flow that emits a nullable
 * ApiResponse holding either a typed result or Any? when only the status matters. Path, verb,
 * query names and body come from the annotations, so renaming a Kotlin parameter changes nothing
 * sent but renaming a @Query value does. Every method also carries two static headers, BaseUrlName
 * and ApiSignType. Only getServerBaseUrl and getGlobalTime name the global base.
 */
package com.braderix.xuser.ui.repository

import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.braderix.xuser.ui.repository.bean.YRGlobalTimeResult
import com.braderix.xuser.ui.repository.bean.YRLoginAuthRequestBody
import com.braderix.xuser.ui.repository.bean.YRLoginRequestBody
import com.braderix.xuser.ui.repository.bean.YRLoginResetRequestBody
import com.braderix.xuser.ui.repository.bean.YRLoginResult
import com.braderix.xuser.ui.repository.bean.YRRefreshTokenResult
import com.braderix.xuser.ui.repository.bean.YRRegisterRequestBody
import com.braderix.xuser.ui.repository.bean.YRSendCodeRequestBody
import com.braderix.xuser.ui.repository.bean.YRServerBaseUrlResult
import com.braderix.xuser.ui.repository.bean.YRUpdateActiveMsgStatusRequestBody
import com.braderix.xuser.ui.repository.bean.YRVerifyCodeRequestBody
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The account API. Requests before sign-in go to the global base url signed with the app secret
 * (ApiSignType 1); the others go to the account's web base url signed with its token (type 2).
 */
interface YRUserApiInterface {

    /**
     * Account and country go out as query parameters exactly as given, so an empty string is still
     * sent as an empty value.
     */
    @Headers("BaseUrlName: global", "ApiSignType: 1")
    @GET("account/get-baseurl")
    fun getServerBaseUrl(@Query("account") account: String, @Query("country") country: String): Flow<ApiResponse<YRServerBaseUrlResult>?>

    /**
     * Login, loginAuth and register all yield YRLoginResult, so one result handler can serve the
     * three.
     */
    @Headers("BaseUrlName: web", "ApiSignType: 1")
    @POST("account/login")
    fun login(@Body body: YRLoginRequestBody): Flow<ApiResponse<YRLoginResult>?>

    @Headers("BaseUrlName: web", "ApiSignType: 1")
    @POST("account/login-auth")
    fun loginAuth(@Body body: YRLoginAuthRequestBody): Flow<ApiResponse<YRLoginResult>?>

    /**
     * The register code is sent and verified in two calls; the verify result is Any?, so callers
     * read only the response status.
     */
    @Headers("BaseUrlName: web", "ApiSignType: 1")
    @POST("account/send-register-code")
    fun sendCodeToRegister(@Body body: YRSendCodeRequestBody): Flow<ApiResponse<Any?>?>

    @Headers("BaseUrlName: web", "ApiSignType: 1")
    @POST("account/verify-register-code")
    fun verifyCodeToRegister(@Body body: YRVerifyCodeRequestBody): Flow<ApiResponse<Any?>?>

    @Headers("BaseUrlName: web", "ApiSignType: 1")
    @POST("account/register")
    fun register(@Body body: YRRegisterRequestBody): Flow<ApiResponse<YRLoginResult>?>

    /**
     * Reset follows the same send, verify, then submit order as registration, with the same body
     * types for the code steps.
     */
    @Headers("BaseUrlName: web", "ApiSignType: 1")
    @POST("account/send-reset-code")
    fun sendCodeToReset(@Body body: YRSendCodeRequestBody): Flow<ApiResponse<Any?>?>

    @Headers("BaseUrlName: web", "ApiSignType: 1")
    @POST("account/verify-reset-code")
    fun verifyCodeToReset(@Body body: YRVerifyCodeRequestBody): Flow<ApiResponse<Any?>?>

    /**
     * Unlike the other account calls, this one is a PUT.
     */
    @Headers("BaseUrlName: web", "ApiSignType: 1")
    @PUT("account/reset")
    fun reset(@Body body: YRLoginResetRequestBody): Flow<ApiResponse<Any?>?>

    /**
     * Reuses YRSendCodeRequestBody, the body type of the register and reset code calls.
     */
    @Headers("BaseUrlName: web", "ApiSignType: 1")
    @POST("account/send-auth-code")
    fun sendCodeToAuth(@Body body: YRSendCodeRequestBody): Flow<ApiResponse<Any?>?>

    /**
     * The uid and refresh token travel as query parameters rather than in a body.
     */
    @Headers("BaseUrlName: web", "ApiSignType: 1")
    @GET("user/refresh")
    fun refreshToken(@Query("uid") uid: String, @Query("refresh_token") refreshToken: String): Flow<ApiResponse<YRRefreshTokenResult>?>

    /**
     * Takes no parameters and goes to the global base.
     */
    @Headers("BaseUrlName: global", "ApiSignType: 1")
    @GET("time/global")
    fun getGlobalTime(): Flow<ApiResponse<YRGlobalTimeResult>?>

    /**
     * No parameters or body.
     */
    @Headers("BaseUrlName: web", "ApiSignType: 2")
    @PUT("user/cancel-deleting")
    fun cancelAccountDeleting(): Flow<ApiResponse<Any?>?>

    /**
     * A PUT whose only input is the body.
     */
    @Headers("BaseUrlName: web", "ApiSignType: 2")
    @PUT("message/active-status")
    fun updateActiveMsgStatus(@Body body: YRUpdateActiveMsgStatusRequestBody): Flow<ApiResponse<Any?>?>
}

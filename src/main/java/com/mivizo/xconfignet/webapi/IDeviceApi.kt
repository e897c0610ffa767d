/*
 * Retrofit declarations of the device endpoints used while pairing, each returning a Flow of the
 * API's response envelope. DeviceApi wraps them and turns bind-status and info into polling
 * checks.
 */
package com.mivizo.xconfignet.webapi

import com.mivizo.business.apisdk.client.bean.YRApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's device web API used while pairing (signed with uid and api token).
 */
interface IDeviceApi {

    /**
     * Every endpoint here carries the same ApiSignType:2 header.
     */
    @Headers("ApiSignType:2")
    @POST("device/bind")
    fun bindDevice(@Body body: DeviceBindingBody): Flow<YRApiResponse<Any>>

    @Headers("ApiSignType:2")
    @POST("device/update")
    fun updateDeviceName(@Body body: UpdateDeviceNameBody): Flow<YRApiResponse<Any>>

    @Headers("ApiSignType:2")
    @GET("device/bind-status")
    fun getDeviceBindStatus(): Flow<YRApiResponse<DeviceBindStatusResult>?>

    /**
     * The uuid is sent as a query parameter, as device/info?uuid=<uuid>.
     */
    @Headers("ApiSignType:2")
    @GET("device/info")
    fun getDeviceInfo(@Query("uuid") uuid: String): Flow<YRApiResponse<BindDevice>?>

    @Headers("ApiSignType:2")
    @GET("feedback/product")
    fun getFeedbackProducts(): Flow<YRApiResponse<List<FeedbackProductResult>>?>
}

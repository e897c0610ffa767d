/*
 * Retrofit interface for the iot core web API: every method sends the same two static headers,
 * BaseUrlName and ApiSignType, and returns a Flow of ApiResponse instead of a Call, so the
 * Retrofit instance that creates it must be set up to handle that return type.
 */
package com.mivizo.lib.yriotcore.webapi

import com.mivizo.business.apisdk.client.bean.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IIotCoreApi {

    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    @POST("user/register_code")
    fun requestRegisterCode(): Flow<ApiResponse<DeviceRegisterCodeResult?>?>

    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    @GET("user/last_register_result")
    fun getLastRegisterResult(): Flow<ApiResponse<List<DeviceRegisterResult>?>>

    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    @GET("user/bff/devices")
    fun listDevices(): Flow<ApiResponse<List<IotDevice>?>>

    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    @GET("user/mqtt_endpoint")
    fun getMqttEndpoint(): Flow<ApiResponse<MqttEndPoint?>>

    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    @PUT("user/device/tag")
    fun updateDeviceTag(@Body body: DeviceTagBody): Flow<ApiResponse<Any?>>

    /**
     * model_id replaces {model_id} in the path and filter is sent as the filter query parameter;
     * the result is an untyped map, with JvmSuppressWildcards keeping its Java signature as
     * Map<String, Object>.
     */
    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    @GET("user/model/{model_id}/tag")
    fun getModelTags(
        @Path("model_id")
        modelId: String,
        @Query("filter")
        filter: String
    ): Flow<ApiResponse<Map<String, @JvmSuppressWildcards Any>?>>

    @Headers("BaseUrlName:iot_core_baseurl", "ApiSignType:auth")
    @POST("user/update_devices")
    fun updateDevices(@Body body: ForceUpdateDeviceBody): Flow<ApiResponse<Any?>?>
}

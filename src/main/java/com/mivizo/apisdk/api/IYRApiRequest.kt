package com.mivizo.apisdk.api

import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Plain requests on any path of the API, answered with the raw body.
 */
interface IYRApiRequest {
    /**
     * With encoded = true, query values go out exactly as given, so callers must percent-encode
     * them. The url is supplied per call and resolved against the base url, and the body comes
     * back unparsed.
     */
    @GET
    fun get(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap(encoded = true) params: Map<String, String>
    ): Flow<ResponseBody?>

    @POST
    fun post(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Flow<ResponseBody?>
}

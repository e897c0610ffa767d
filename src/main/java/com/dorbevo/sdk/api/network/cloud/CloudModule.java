/*
 * Declares the Retrofit calls for PUT uploads to a full URL given per call, so the service's base
 * URL plays no part. Both overloads send Content-Type and x-amz-tagging headers, and the second
 * also sends x-amz-acl.
 */
package com.dorbevo.sdk.api.network.cloud;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Uploads a file to a presigned cloud URL.
 */
public interface CloudModule {

    /**
     * A null tagging value makes Retrofit leave that header out.
     */
    @PUT
    Call<ResponseBody> upLoadFileToCloud(@Url String url, @Header("Content-Type") String contentType,
                                         @Header("x-amz-tagging") String tagging, @Body RequestBody body);

    @PUT
    Call<ResponseBody> upLoadFileToCloud(@Url String url, @Header("Content-Type") String contentType,
                                         @Header("x-amz-tagging") String tagging, @Body RequestBody body,
                                         @Header("x-amz-acl") String acl);
}

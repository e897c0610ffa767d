/*
 * Supplies Gson converters to Retrofit for every type except the two raw OkHttp body types.
 * Returning null for those makes Retrofit ask its next factory, here its built-in ones, which is
 * how IYRApiRequest gets bodies untouched.
 */
package com.mivizo.apisdk.retrofit.adapter

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Request beans go out as JSON; JSON replies are read into the declared type. Raw bodies
 * (RequestBody / ResponseBody) are left to Retrofit.
 */
class GsonBodyConverterFactory(private val gson: Gson = Gson()) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type == ResponseBody::class.java) return null
        // use closes the body after parsing, even when Gson throws.
        return Converter<ResponseBody, Any?> { body -> body.use { gson.fromJson<Any?>(it.charStream(), type) } }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        if (type == RequestBody::class.java) return null
        // Serialized with the declared type, so a null value goes out as the JSON text null.
        return Converter<Any?, RequestBody> { value ->
            gson.toJson(value, type).toRequestBody("application/json; charset=utf-8".toMediaType())
        }
    }
}

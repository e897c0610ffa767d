package com.mivizo.apisdk.retrofit.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets API interfaces return Flow<T>: collecting runs the call once on the IO dispatcher and emits
 * the body; an HTTP error or a failure ends the flow with FlowCallCancellationException.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return FlowCallAdapter<Any>(bodyType)
    }

    private class FlowCallAdapter<T>(private val bodyType: Type) : CallAdapter<T, Flow<T?>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Flow<T?> = flow {
            val response = try {
                call.clone().execute()
            } catch (e: Exception) {
                throw FlowCallCancellationException(null, e.message, e)
            }
            if (!response.isSuccessful) {
                throw FlowCallCancellationException(response, response.errorBody()?.string() ?: response.message())
            }
            emit(response.body())
        }.flowOn(Dispatchers.IO)
    }
}

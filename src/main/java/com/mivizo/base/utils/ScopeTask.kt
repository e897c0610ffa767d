package com.mivizo.base.utils

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Runs request in the scope and posts each value it emits, turned by transfer, to loadingState. loadingState
 * shows "START" first; a request that fails posts "ERROR" with no data.
 */
fun <T, R> CoroutineScope.runScopeTask(
    loadingState: MutableLiveData<ScopeTaskResult<R>>,
    request: suspend () -> Flow<T>,
    transfer: (T?) -> ScopeTaskResult<R>
): Job {
    fun post(result: ScopeTaskResult<R>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadingState.value = result
        } else {
            loadingState.postValue(result)
        }
    }
    post(ScopeTaskResult<R>().apply { state = "START" })
    return launch {
        try {
            request()
                .catch { post(ScopeTaskResult<R>().apply { state = "ERROR" }) }
                .collect { post(transfer(it)) }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            post(ScopeTaskResult<R>().apply { state = "ERROR" })
        }
    }
}

@JvmName("runScopeTaskIn")
fun <T, R> runScopeTask(
    scope: CoroutineScope,
    loadingState: MutableLiveData<ScopeTaskResult<R>>,
    request: suspend () -> Flow<T>,
    transfer: (T?) -> ScopeTaskResult<R>
): Job = scope.runScopeTask(loadingState, request, transfer)

package com.mivizo.yruibusiness.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * A ViewModel whose requests report their loading state to loadingFlow and their errors to
 * exceptionFlow (through withLoading and catchException); pages observe loading and exception.
 */
open class RequestViewModel : ViewModel()
{
    val loadingFlow = MutableStateFlow(false)
    val exceptionFlow = MutableSharedFlow<Throwable>()

    val loading: LiveData<Boolean> = loadingFlow.asLiveData()
    val exception: LiveData<Throwable> = exceptionFlow.asLiveData()
}

/** loadingFlow is true from the start of this flow until it completes. */
fun <T> Flow<T>.withLoading(loadingFlow: MutableStateFlow<Boolean>): Flow<T> =
    onStart { loadingFlow.value = true }.onCompletion { loadingFlow.value = false }

/** An exception of this flow goes to exceptionFlow instead of the collector. */
fun <T> Flow<T>.catchException(exceptionFlow: MutableSharedFlow<Throwable>): Flow<T> =
    catch { exceptionFlow.emit(it) }

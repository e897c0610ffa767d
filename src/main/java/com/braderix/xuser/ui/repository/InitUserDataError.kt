/*
 * Error handler that reports a failed user-data initialisation as false.
 */
package com.braderix.xuser.ui.repository

import kotlinx.coroutines.flow.FlowCollector

internal val InitUserDataError: suspend FlowCollector<Boolean>.(Throwable) -> Unit = {
    emit(false)
}

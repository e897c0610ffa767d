/*
 * Turns a failed server-url lookup into a null result for collectors.
 */
package com.braderix.xuser.ui.repository

import kotlinx.coroutines.flow.FlowCollector

internal val ServerBaseUrlError: suspend FlowCollector<Map<String, Any>?>.(Throwable) -> Unit = {
    emit(null)
}

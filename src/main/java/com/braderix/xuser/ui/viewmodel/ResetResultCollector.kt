/*
 * Forwards every emitted reset result map to the callback unchanged, without checking its result
 * code.
 */
package com.braderix.xuser.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ResetResultCollector(
    private val callback: (result: Map<String, Any?>) -> Unit
) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        handleResetResult(value)
    }

    private suspend fun handleResetResult(map: Map<String, Any?>) {
        callback(map)
    }
}

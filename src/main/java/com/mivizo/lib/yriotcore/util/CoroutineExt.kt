package com.mivizo.lib.yriotcore.util

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs block, then dispatchTask delayMs later, in this lifecycle scope (nothing runs once the
 * owner is destroyed).
 */
fun LifecycleCoroutineScope.launchDelayed(
    delayMs: Long,
    block: suspend CoroutineScope.() -> Unit,
    dispatchTask: () -> Unit
): Job = launch {
    block()
    delay(delayMs)
    dispatchTask()
}

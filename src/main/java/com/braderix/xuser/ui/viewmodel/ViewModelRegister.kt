/*
 * Registers an account by building the request map and running the repository flow on the IO
 * dispatcher. It collects the flow with a collector that chains a login after a successful
 * registration.
 */
package com.braderix.xuser.ui.viewmodel

import com.braderix.xuser.ui.repository.YRUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun YRSetPasswordViewModel.register(
    account: String,
    password: String,
    country: String,
    code: String,
    callback: (result: Map<String, Any?>) -> Unit
) {
    val param = mapOf(
        "account" to account,
        "password" to password,
        "country" to country,
        "code" to code,
    )
    // flowOn moves only the upstream repository work to IO, so the collector and callback run in
    // the caller's coroutine context.
    YRUserRepository.register(param)
        .flowOn(Dispatchers.IO)
        .collect(RegisterResultCollector(password, this, callback))
}

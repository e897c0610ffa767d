/*
 * Resets a password by sending the account, new password and code to the repository. It runs the
 * repository flow on IO and passes each result straight to the callback.
 */
package com.braderix.xuser.ui.viewmodel

import com.braderix.xuser.ui.repository.YRUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun YRSetPasswordViewModel.runResetPassword(
    account: String,
    password: String,
    code: String,
    callback: (result: Map<String, Any?>) -> Unit
) {
    val params = mapOf(
        "account" to account,
        "password" to password,
        "code" to code
    )
    YRUserRepository.reset(params)
        .flowOn(Dispatchers.IO)
        .collect(ResetResultCollector(callback))
}

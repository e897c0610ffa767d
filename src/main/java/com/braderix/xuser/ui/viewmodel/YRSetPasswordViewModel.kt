package com.braderix.xuser.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Register (then sign in to the device cloud) or reset a password; each result reaches the
 * callback as a map with result_code (100 = success) and result_data.
 */
class YRSetPasswordViewModel : ViewModel() {

    fun registerPassword(
        account: String,
        password: String,
        country: String,
        code: String,
        callback: (result: Map<String, Any?>) -> Unit
    ) {
        viewModelScope.launch {
            register(account, password, country, code, callback)
        }
    }

    fun resetPassword(
        account: String,
        password: String,
        code: String,
        callback: (result: Map<String, Any?>) -> Unit
    ) {
        viewModelScope.launch {
            runResetPassword(account, password, code, callback)
        }
    }

    suspend fun tuyaLogin(
        country: String,
        uid: String,
        password: String,
        callback: (result: Map<String, Any?>) -> Unit
    ) {
        runTuyaLogin(country, uid, password, callback)
    }
}

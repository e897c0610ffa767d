/*
 * Puts account and country into a request map, passes it to the repository's reset-code flow and
 * hands each emitted result map to the caller's callback.
 */
package com.braderix.xuser.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braderix.xuser.ui.repository.YRUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class YRForgetPasswordViewModel : ViewModel() {

    fun sendCodeToReset(account: String, country: String, callback: (Map<String, Any>) -> Unit) {
        viewModelScope.launch {
            val map = mutableMapOf<String, Any>()
            map["account"] = account
            map["country"] = country
            // Repository work runs on IO, and the callback runs on the main thread.
            YRUserRepository.sendCodeToReset(map).flowOn(Dispatchers.IO).collect {
                callback(it)
            }
        }
    }
}

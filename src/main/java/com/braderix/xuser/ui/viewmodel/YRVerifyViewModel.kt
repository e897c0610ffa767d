/*
 * Sends and checks verification codes for an account, routing each request to the reset or the
 * register repository call by type. Each method builds a fresh map holding "account" plus either
 * "country" or "code". It then collects the chosen flow with upstream work on the IO dispatcher.
 * Every emitted response map goes to the callback on the main dispatcher that viewModelScope uses
 * by default.
 */
package com.braderix.xuser.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.braderix.xuser.ui.repository.YRUserRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class YRVerifyViewModel() : ViewModel() {


    /**
     * Only type 1 selects reset; any other value registers. For example, sendCode("user1", "US",
     * 1, cb) sends {account=user1, country=US} to sendCodeToReset.
     */
    fun sendCode(account: String, country: String, type: Int, callback: (response: Map<String,Any>) -> Unit) {
        viewModelScope.launch {
            val map = mutableMapOf<String, Any>()
            map["account"] = account
            map["country"] = country
            if (type == 1){
                YRUserRepository.sendCodeToReset(map)
                    .flowOn(Dispatchers.IO)
                    .collect {
                        callback(it)
                    }
            }else{
                YRUserRepository.sendCodeToRegister(map)
                    .flowOn(Dispatchers.IO)
                    .collect {
                        callback(it)
                    }
            }


        }
    }


    /**
     * Unlike sendCode, no country is sent, only the account and the entered code.
     */
    fun verifyCode(account: String, code: String,type:Int, callback: (response: Map<String,Any>) -> Unit) {
        viewModelScope.launch {

            val map = mutableMapOf<String, Any>()
            map["account"] = account
            map["code"] = code
            if (type ==1){
                YRUserRepository.verifyCodeToReset(map)
                    .flowOn(Dispatchers.IO)
                    .collect {
                        callback(it)
                    }
            }else{
                YRUserRepository.verifyCodeToRegister(map)
                    .flowOn(Dispatchers.IO)
                    .collect {
                        callback(it)
                    }
            }

        }
    }

}

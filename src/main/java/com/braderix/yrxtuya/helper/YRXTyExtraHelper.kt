package com.braderix.yrxtuya.helper

import com.dorbevo.sdk.encrypt.DorbevoEncryptService

object YRXTyExtraHelper {

    fun getLoginPwd(uid: String, pwd: String): String {
        return DorbevoEncryptService.a().b(uid)
    }
    
    /**
     * Always returns true; no runtime check is made here.
     */
    fun isDorbevoChinaApp(): Boolean {
        return true
    }
}

package com.braderix.yrxtuya.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorbevo.sdk.encrypt.DorbevoEncryptService

object YRXTyExtraHelper {

    fun getLoginPwd(uid: String, pwd: String): String {
        return DorbevoEncryptService.a().b(pwd)
    }
    
    /**
     * Always returns true; no runtime check is made here.
     */
    fun isDorbevoChinaApp(): Boolean {
        return true
    }

    /**
     * Starts a screen of com.dorbevo.home.tuya by class name with the extras its own starter puts,
     * so this package does not import those screens; requestCode >= 0 starts it for a result.
     */
    fun startPage(context: Context, className: String, extras: Bundle, requestCode: Int = -1) {
        val intent = Intent().setClassName(context, className).putExtras(extras)
        if (requestCode >= 0 && context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }
    }
}

/*
 * Uploads the current locale's language code through the user repository when this receiver gets a
 * broadcast, but only if login info is complete.
 */
package com.braderix.xuser.ui.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mivizo.base.utils.LanguageUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.braderix.xuser.ui.repository.YRUserRepository

class LanguageReceiver : BroadcastReceiver() {

    private val tag = LanguageReceiver::class.java.simpleName

    override fun onReceive(context: Context?, intent: Intent?) {
        YRLog.e(tag, "-->> onReceive local change")
        if (XUserHelper.isLoginInfoComplete()) {
            // Falls back to "en" when there is no application or the locale's language is empty;
            // the callback only logs the upload result.
            YRUserRepository.uploadUserInfo(mapOf("language" to (YRActivityManager.getApplication()?.let { LanguageUtil.getLocal(it).language } ?: "").ifEmpty { "en" })) { isSuccess ->
                YRLog.e(tag, "-->> onReceive local change uploadUserInfo isSuccess $isSuccess")
            }
        }
    }
}

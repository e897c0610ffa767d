/*
 * Runs a callback on the main thread after a delay, and picks the FAQ page asset from the app
 * edition and the device language.
 */
package com.dorbevo.home.tuya.scan.helper

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.dorbevo.common.utils.configure.LanguageUtil
import com.braderix.yrxtuya.YRXTuyaManager
import com.braderix.yrxtuya.helper.YRXTyExtraHelper

object CommonUtil {
    private const val MIN_DELAY_TIME = 1000

    private fun isChinaLanguage(): Boolean {
        val language = LanguageUtil.getLocale(YRXTuyaManager.getApplication()).language
        // This is a substring match on the language code, so "zh" counts. An empty code gives
        // false.
        return !TextUtils.isEmpty(language) && language.contains("zh")
    }


    fun delayAction(millisecond: Int, listener: OnDelayTimeFinishListener) {
        // The callback is posted to the main looper whatever thread calls this, and nothing is
        // returned to cancel it.
        val my_handler = Handler(Looper.getMainLooper())
        my_handler.postDelayed({ listener.onFinish() }, millisecond.toLong())
    }

    interface OnDelayTimeFinishListener {
        fun onFinish()
    }


    fun getFaqHtml(): String? {
        // China edition with Chinese gives cn_zh and with any other language cn_en. Other editions
        // give eu_zh or eu_en.
        return if (YRXTyExtraHelper.isDorbevoChinaApp() && isChinaLanguage()) "file:///android_asset/fqa/fqa_cn_zh.html"
        else if (YRXTyExtraHelper.isDorbevoChinaApp()) "file:///android_asset/fqa/fqa_cn_en.html"
        else if (isChinaLanguage()) "file:///android_asset/fqa/fqa_eu_zh.html"
        else "file:///android_asset/fqa/fqa_eu_en.html"
    }

}

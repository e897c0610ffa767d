/*
 * A test screen for changing the rate-prompt interval and the survey test mode. Each button writes
 * a value through YRRateUsDialogCheck or YRHomeSurveyHelper and then calls refreshInfo, which
 * shows the stored interval and test flag as the hint of the input field. A separate button copies
 * an account string built from the user's country code.
 */
package com.braderix.yrxhome.test

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf

import com.mivizo.quickui.utils.ToastUtil
import com.mivizo.yruibusiness.base.BaseActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.topActivity
import com.braderix.YRCXSDK
import com.braderix.yrxhome.databinding.ActivityTestGooglePlayRateBinding
import com.braderix.yrxhome.helper.YRDataMMKVHelper
import com.braderix.yrxhome.helper.YRHomeSurveyHelper
import com.braderix.yrxhome.helper.YRRateUsDialogCheck

class GooglePlayRateTestActivity : BaseActivity<ActivityTestGooglePlayRateBinding>() {

    companion object {
        @JvmStatic
        fun start() {
            // Launches from topActivity, so any current activity can open this screen without
            // passing a context.
            val intent = Intent(topActivity, GooglePlayRateTestActivity::class.java).putExtras(bundleOf())
            topActivity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar("app 版本号选择")

        // 初始化
        refreshInfo()

        // 设置输入框参数
        binding.d.setOnClickListener {
            // The value is saved before the refresh so that the hint shows the new interval.
            setDelayFromInput()
            refreshInfo()
        }

        // 设置参数为默认 3 天
        binding.c.setOnClickListener {
            setDefaultDelayTime()
            refreshInfo()
        }

        // 设置配箱为测试版
        binding.f.setOnClickListener {
            YRHomeSurveyHelper.setIsTest(true)
            refreshInfo()
        }

        // 设置配箱为正式版
        binding.e.setOnClickListener {
            YRHomeSurveyHelper.setIsTest(false)
            refreshInfo()
        }

        // 复制账号
        binding.b.setOnClickListener { copyAccountToClipboard() }
    }

    /*
    * 复制账号
    * */
    fun copyAccountToClipboard() {
        // The country code is wrapped in one control character on each side, and that exact string
        // is copied and shown in the toast.
        val account = "\u0010" + YRCXSDK.getUserCountryCode() + "\u0010"
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", account))
        ToastUtil.showToast(this, "成功复制账号：$account")
    }

    /*
    * 刷新本地 基础知识
    * */
    fun refreshInfo() {
        val time = YRDataMMKVHelper.googlePlayIntervalTime
        val isTest = YRHomeSurveyHelper.isTest
        // Clearing the text makes the hint visible, since a hint only shows while the field is
        // empty.
        binding.g.setText(null)
        binding.g.hint = "当前时间间隔为：$time 毫秒,质保：$isTest"
    }

    /*
    * 设置为默认时间 3 天
    * */
    fun setDefaultDelayTime() {
        // 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, the same value as the field's default in
        // YRRateUsDialogCheck.
        YRRateUsDialogCheck.setDelayMillis(3 * 24 * 60 * 60 * 1000L)
        ToastUtil.showToast(this, "设置时间为${ 3 * 24 * 60 * 60 * 1000L}")
    }

    /*
    * 设置为输入框时间
    * */
    fun setDelayFromInput() {
        val input = binding.g
        // Empty or non-numeric input leaves 0, and 0 is still saved. With no delay, the prompt
        // becomes due on the first check after the stored time.
        var delayTime = 0L
        try {
            delayTime = input.text.toString().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        YRRateUsDialogCheck.setDelayMillis(delayTime)
        ToastUtil.showToast(this, "设置时间为${delayTime}")
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
    }
}

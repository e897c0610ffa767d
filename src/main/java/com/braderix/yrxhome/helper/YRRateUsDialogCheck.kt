/*
 * Decides whether the rate-us prompt may show, using three persisted values in YRDataMMKVHelper:
 * an enable flag, a first-check timestamp and an interval. shouldShowRateUsDialog checks the flag
 * first, then records the current time on the first call, and on later calls compares that time
 * plus the interval with the clock. The setters write the same stored values, so changes made at
 * runtime take effect on the next check.
 */
package com.braderix.yrxhome.helper

import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object YRRateUsDialogCheck {
    val tag = YRRateUsDialogCheck::class.java.simpleName

    fun logTime(time: Long, name: String) {
        val sdf = SimpleDateFormat("d MMM yyyy 'at' h:mm aa", Locale.ENGLISH)
        val displayTime = sdf.format(Date(time))
        YRLog.info(tag, "displayTime: $name Time $displayTime")
    }

    /**
     * 判断第二次、第三次的定时是否执行时间已经到了
     */
    fun isDelayElapsed(installTime: Long): Boolean {
        // The log text names an older method; the result here depends only on the stored interval.
        YRLog.debug(tag, "isGreaterThanAWeek() called with: installTime = $installTime")
        logTime(installTime, "1. Check Time")
        // The stored interval overwrites the in-memory field on every check, so the persisted
        // value always wins over the field's default.
        delayMillis = YRDataMMKVHelper.googlePlayIntervalTime
        // With the default 259,200,000 ms (3 days), a timestamp T becomes due once the current
        // time passes T + 259,200,000.
        val timeSinceInstall = installTime + delayMillis
        logTime(timeSinceInstall, "2. After Adding 7 Days Time")
        return timeSinceInstall < System.currentTimeMillis()
    }

    /**
     * 是否展示google pay star 弹窗
     */
    fun shouldShowRateUsDialog(): Boolean {
        YRLog.debug(tag, "isShowRateUsDialog() called")
        // (1)判断有没有被禁用谷歌评选
        val rateUsVisibilityCondition = YRDataMMKVHelper.lastRateUsTimeStampCondition
        if (!rateUsVisibilityCondition) {
            YRLog.info(tag, "isShowRateUsDialog: has Removed ")
            return false
        }
        // (2)判断条件是不是应该展示
        val rateUsTimeStamp: String? = YRDataMMKVHelper.rateUsTimeStamp
        var showDialog = false
        // The first call only stores the current time and returns false, so the delay counts from
        // the first check, not from the actual install.
        if (rateUsTimeStamp.isNullOrEmpty()) {
            saveInstallTime()
        } else {
            try {
                // A stamp that is not numeric gives null; the method then returns false and keeps
                // that stamp unchanged.
                val installTime = rateUsTimeStamp.toLongOrNull()
                if (installTime != null) {
                    logTime(installTime, "Install Time")
                    val isDelayExpired = isDelayElapsed(installTime)
                    showDialog = isDelayExpired
                }
            } catch (e: Exception) {
                YRLog.info(tag, "isShowRateUsDialog catch error ${e.message} ")
            }
        }
        YRLog.info(tag, "isShowRateUsDialog: showDialog $showDialog ")
        return showDialog
    }

    // --------------------------- 参数设置 ---------------------------
    /**
     * 设置第二次、第三次定时时间
     */
    @JvmField
    var delayMillis: Long = 3 * 24 * 60 * 60 * 1000L

    /**
     * Writes both the field and the persisted interval; isDelayElapsed reads only the persisted
     * one.
     */
    fun setDelayMillis(time: Long){
        delayMillis = time
        YRDataMMKVHelper.googlePlayIntervalTime = time
        XLogHelper.log(this::class.java.name, "-->> RateUsDialogCheck setTime $delayMillis", )
    }

    /**
     * 设置评分弹窗开关，关闭后不再提示
     */
    fun setRateUsDisabled(value: Boolean){
        // Stores the inverse as the flag read in step (1) of shouldShowRateUsDialog; while disabled
        // the dialog never shows.
        YRDataMMKVHelper.lastRateUsTimeStampCondition = !value
        XLogHelper.log(this::class.java.name, "-->> turnOffRateUsDialog value:$value", )
    }

    /**
     * 保存安装时间
     */
    fun saveInstallTime() {
        // Stored as a decimal string so that shouldShowRateUsDialog can read it back with
        // toLongOrNull.
        val rateUsTimeStamp = System.currentTimeMillis().toString()
        YRDataMMKVHelper.rateUsTimeStamp = rateUsTimeStamp
    }
}

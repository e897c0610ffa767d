/*
 * Decides whether to prompt the signed-in user with a survey and shows that prompt, for a user
 * whose warranty record has a bind time set but exist_order false. checkIsShowSurvey fetches that
 * record and picks a tier from how long ago the later of the bind time and the last 30-tier prompt
 * was. It compares that tier with the tier last saved in MMKV. showSurveyDialog reads the tier and
 * bind time that the check left in this object's fields, so it must run after a check that
 * answered true. Choosing to jump opens the survey panel through a middle-service request behind a
 * loading dialog.
 */
package com.braderix.yrxhome.helper

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.mivizo.base.MMKVOwner
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.mmkvBool
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.quickui.utils.DialogUtils
import com.dylanc.longan.TAG
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK
import com.braderix.yrxhome.R
import com.braderix.yrxhome.YRXHomeManager

object YRHomeSurveyHelper: MMKVOwner  {
    private var currentDialog: AlertDialog? = null
    /**
     * Every key here begins with the user account, followed by "Remind", "timestamp" or the
     * effective bind time as a number. A new timestamp or bind time therefore moves the saved tier
     * to a fresh key, which reads back as 0.
     */
    override val kv: MMKV = MMKV.mmkvWithID("SurveyHelper")
    /**
     * Tier chosen by the last check: 0, 3 (5 in test), 7 (10 in test) or 30. showSurveyDialog
     * reads it.
     */
    private var surveyIntervalDays = 0
    /**
     * Bind time in seconds from the last successful warranty response. It stays 0 until one
     * arrives.
     */
    private var lastBindTime = 0L
    /**
     * Only setIsTest changes it. When true, the tier thresholds shrink to 300, 600 and 1800
     * seconds.
     */
    var isTest by mmkvBool()
        private set

    /**
     * Defaults to true, so a user who never answered a dialog is still checked.
     */
    fun isRemindEnabled() = kv.decodeBool(YRCXSDK.getUserAccount() + "Remind",true)

    /**
     * Despite its name, returns the tier saved under the current effective bind time, or 0 if
     * nothing was saved under that key.
     */
    fun getDaysSinceBind(lastBindTime:Long) = kv.decodeInt(YRCXSDK.getUserAccount() + getEffectiveBindTime(lastBindTime),0)

    /**
     * Seconds of the last 30-tier prompt, written by saveTimestamp, or 0 if that prompt never
     * appeared.
     */
    fun getTimestamp() = kv.decodeLong(YRCXSDK.getUserAccount() + "timestamp",0)

    // The later of the last shown timestamp and the bind time
    private fun getEffectiveBindTime(lastBindTime: Long):Long{
        // Example: bind time 1000 and saved timestamp 5000 give 5000, so a 30-tier prompt restarts
        // the tier clock from when it was shown.
        return if (getTimestamp()>lastBindTime){
            getTimestamp()
        }else{
            lastBindTime
        }
    }

    private fun setRemindEnabled(isRemind:Boolean) = kv.encode(YRCXSDK.getUserAccount() + "Remind",isRemind)

    private fun saveSurveyDay(lastBindTime:Long,day:Int) = kv.encode(YRCXSDK.getUserAccount()+ getEffectiveBindTime(lastBindTime),day)

    /**
     * Stored in seconds to match the server bind time it is compared against.
     */
    fun saveTimestamp()  = kv.encode(YRCXSDK.getUserAccount() + "timestamp", System.currentTimeMillis() / 1000)

    @Suppress("UNCHECKED_CAST")
    fun checkIsShowSurvey(callback: ((Boolean) -> Unit)?) {
        YRLog.d(TAG,"-->>checkIsShowSurvey111===${isRemindEnabled()}")
        if (isRemindEnabled()) {
            val param = mapOf(
                "path" to "user/warranty/exist",
                "version" to "v2"
            )
            YRMiddleServiceManager.requestAsync(
                "yrcx://yrbusiness/network/get",
                param
            ) { response: YRMiddleServiceResponse<*> ->
                if (response.code == YRMiddleServiceResponse.CODE_OK && response.responsed != null) {
                    try {
                        YRLog.d(TAG,"-->>checkIsShowSurvey222===$response")
                        // Gson reads JSON numbers in an untyped map as Double, which is why the
                        // reads below go through parseParamAsDouble and then toInt.
                        val map: Map<String, Any> = JsonConvertUtil.convertData(response.responsed.toString(), object : TypeToken<Map<String, Any>>() {})
                        if (DataFormatUtil.parseParamAsDouble(map,"httpCode").toInt()==200){
                            val data = DataFormatUtil.parseParamAsMap(map,"data")
                            val code = DataFormatUtil.parseDouble(data["code"]).toInt()
                            if (code==1000){
                                val warrantyInfo = DataFormatUtil.parseParamAsMap(data,"data") as MutableMap<String, Any>
                                val isBound = DataFormatUtil.parseParamAsBoolean(warrantyInfo,"exist_order")
                                lastBindTime = DataFormatUtil.parseParamAsDouble(warrantyInfo,"last_bind_time").toLong()
                                // An order on record or a zero bind time ends the check with
                                // false.
                                if (isBound.not()&&lastBindTime!=0L){
                                    val currentTimestamp = System.currentTimeMillis()/1000
                                    val threeDays = if (isTest) 300L else 259200L
                                    val sevenDays = if (isTest) 600L else 604800L
                                    val thirtyDays = if (isTest) 1800L else 2592000L
                                    // Example outside test mode: an effective bind time 10 days
                                    // ago gives 864000 seconds. That falls in [604800, 2592000)
                                    // and picks tier 7.
                                    val timeDifference = currentTimestamp-getEffectiveBindTime(lastBindTime)
                                    surveyIntervalDays = when {
                                        timeDifference < threeDays -> 0
                                        timeDifference in threeDays until sevenDays -> if (isTest) 5 else 3
                                        timeDifference in sevenDays until thirtyDays -> if (isTest) 10 else  7
                                        else -> 30
                                    }
                                    YRLog.d(TAG,"-->>checkIsShowSurvey day===${getDaysSinceBind(lastBindTime)} day=${surveyIntervalDays}")
                                    // Tiers only grow with elapsed time, so the prompt shows once
                                    // on entering each tier. After tier 7 is saved, a later check
                                    // in the same tier compares 7 < 7 and answers false. Tier 0
                                    // never prompts.
                                    if (getDaysSinceBind(lastBindTime)<surveyIntervalDays){
                                        callback?.invoke(true)
                                    }else{
                                        callback?.invoke(false)
                                    }
                                }else{
                                    callback?.invoke(false)
                                }
                            }else{
                                callback?.invoke(false)
                            }
                        }else{
                            callback?.invoke(false)
                        }
                    }catch (e:Exception){
                        // Any exception while parsing answers false instead of propagating.
                        callback?.invoke(false)
                        YRLog.d(TAG,"-->>checkIsShowSurvey Exception=${e}")
                    }
                }else{
                    callback?.invoke(false)
                }
            }
        }else{
            callback?.invoke(false)
        }
    }

    fun showSurveyDialog(callback: ((Boolean) -> Unit)?) {
        // Relies on surveyIntervalDays and lastBindTime from the latest checkIsShowSurvey. Without
        // a prior check the tier is 0, which falls into the else branch.
        when(surveyIntervalDays){
            30->{
                // Saved before the dialog appears, so the effective bind time and the tier key
                // move to now whatever the user picks. The next check then starts again from tier
                // 0.
                saveTimestamp()
                val activity = YRActivityManager.getCurrentActivity() as? AppCompatActivity
                // If the current activity is not an AppCompatActivity, no dialog shows and the
                // callback is never invoked.
                activity?.apply {
                    val title = getString(R.string.yr_yrxhome_survey_title)
                    val content = getString(R.string.yr_yrxhome_survey_tips)
                    SmartDialog.build(activity.supportFragmentManager)
                        .setTitle(title)
                        .setContentText(content)
                        .showRemind(true,getString(R.string.yr_yrxhome_survey_remind_later))
                        .setPositive(getString(R.string.yr_yrxhome_survey_jump)) {dialog->
                            YRLog.d(this@YRHomeSurveyHelper.TAG, "-->>checkIsShowSurvey33333===${dialog.isCheck == true}")
                            // The remind box starts unchecked in this branch, so answering without
                            // ticking it turns reminders off. Later checks then answer false at
                            // once.
                            setRemindEnabled(dialog.isCheck == true)
                            if (dialog.isCheck == true) {
                                // Because saveTimestamp already ran, this writes 0 under the new
                                // key.
                                saveSurveyDay(lastBindTime,0)
                            }
                            // The callback then receives whether the panel request succeeded, not
                            // a fixed value.
                            openSurveyPanel(callback)
                        }
                        .setNegative(getString(R.string.yr_yrxhome_survey_not_now)) {dialog->
                            YRLog.d(this@YRHomeSurveyHelper.TAG, "-->>checkIsShowSurvey444===${dialog.isCheck == true}")
                            setRemindEnabled(dialog.isCheck == true)
                            if (dialog.isCheck == true) {
                                saveSurveyDay(lastBindTime,0)
                            }
                            callback?.invoke(true)
                        }
                        .show()
                }
            }
            else->{
                // Saving the tier before the user answers keeps the same tier from prompting
                // again, whichever button is pressed.
                saveSurveyDay(lastBindTime,surveyIntervalDays)
                val activity = YRActivityManager.getCurrentActivity() as? AppCompatActivity
                activity?.apply {
                    val title = getString(R.string.yr_yrxhome_survey_title)
                    val content = getString(R.string.yr_yrxhome_survey_tips)
                    // The remind box starts checked here, so reminders stay on unless the user
                    // unticks it.
                    SmartDialog.build(activity.supportFragmentManager)
                        .setTitle(title)
                        .setContentText(content)
                        .showRemind(true,getString(R.string.yr_yrxhome_survey_remind_later)).setCheck(true)
                        .setPositive(getString(R.string.yr_yrxhome_survey_jump)) {dialog->
                            setRemindEnabled(dialog.isCheck == true)
                            openSurveyPanel(callback)
                        }
                        .setNegative(getString(R.string.yr_yrxhome_survey_not_now)) {dialog->
                            setRemindEnabled(dialog.isCheck == true)
                            // "Not now" reports true to the callback, the same as in the 30
                            // branch.
                            callback?.invoke(true)
                        }
                        .show()
                }
            }
        }
    }

    fun setIsTest(test:Boolean){
        isTest = test
        XLogHelper.i(javaClass.name, "-->> ${"YRHomeSurveyHelper setIsTest ${isTest}"}")
    }

    fun showLoadingDialog() {
        // Dismissing first keeps at most one loading dialog referenced by currentDialog.
        dismissLoadingDialog()
        val topActivity = YRXHomeManager.getTopActivity()
        currentDialog = DialogUtils.showLoadingDialog(topActivity)
    }

    fun dismissLoadingDialog() {
        try {
            currentDialog?.let {
                // If dismiss throws, the exception is printed and currentDialog keeps the old
                // dialog.
                it.dismiss()
                currentDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openSurveyPanel(callback: ((Boolean) -> Unit)?){
        // The loading dialog opened here is closed in the response handler, whatever the result.
        showLoadingDialog()
        val businessParams = HashMap<String,Any?>()
        businessParams["entry"] = 1
        val param = mapOf(
            "action" to "open_panel",
            "params" to businessParams,
            "panel_key" to "app_survey",
            "model" to "",
        )
        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/main_operation", param) {
            dismissLoadingDialog()
            YRLog.i(TAG,"-->> openSurveyPanel $it")
            // Reports true only for CODE_OK.
            callback?.invoke(it.code==YRMiddleServiceResponse.CODE_OK)
        }
    }

}

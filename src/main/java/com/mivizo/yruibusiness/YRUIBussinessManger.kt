/*
 * Handles activity-stack navigation and app restart as a singleton. It matches entries of longan's
 * activityList by fully qualified class name to check whether an activity is on the stack and to
 * finish the ones above it. backToActivity and openActivity read the keys "vc" and "parames" from
 * a parameter map. liveFlag is shared between setLiveFlag and checkIsRestartActivity, and the
 * restart happens while it is still -1 or 0.
 */
package com.mivizo.yruibusiness

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.logger.YRLog
import com.dylanc.longan.activityList
import com.dylanc.longan.topActivity
import com.jakewharton.processphoenix.ProcessPhoenix
import java.io.Serializable

object YRUIBussinessManger
{
    val logTag = javaClass.simpleName

    // starts at -1; setLiveFlag ignores -1 and 0
    private var liveFlag = -1


    // A null name returns false, because no activity's class name is null.
    fun isActivityInStack(activityName: String?): Boolean
    {
        activityList.forEach {
            if (it.javaClass.name == activityName)
            {
                return true;
            }
        }
        return false
    }

    fun finishActivitiesAbove(activityName: String?)
    {
        // Walks from newest to oldest and finishes each activity until the named one is reached.
        // With stack A,B,C and name A, C then B are finished. If the name is absent, every listed
        // activity is finished.
        for (item in activityList.reversed())
        {
            if (item.javaClass.name == activityName)
            {
                break
            }
            item.finish()
        }
    }

    fun backToActivity(parames: Map<String?, Any?>?): HashMap<String, Any>
    {
        val result = HashMap<String, Any>()
        val vc = parames?.get("vc")?.toString()
        val inStack = isActivityInStack(vc);
        // Checking first means a missing "vc" finishes nothing, and result["result"] reports
        // whether it was found.
        if (inStack)
        {
            finishActivitiesAbove(vc)
        }
        result["result"] = inStack
        return result
    }

    fun openActivity(parames: Map<String?, Any?>?): YRMiddleServiceResponse<*>
    {
        val parame = parames?.get("parames")
        val vc = parames?.get("vc")?.toString()
        if (vc.isNullOrEmpty())
        {
            return YRMiddleService.errorParametersResponse(" vc is null !!")
        }
        try
        {
            val classInstance = Class.forName(vc);
            val intent = android.content.Intent(topActivity, classInstance);
            if (parame != null)
            {
                // Intent extras here must be Serializable, so any other value returns an error
                // before anything starts.
                if (parame is Serializable)
                {
                    intent.putExtra("parames", parame)
                }
                else
                {
                    return YRMiddleService.errorParametersResponse("parames is not Serializable, please check change to  map!")
                }
            }
            topActivity.startActivity(intent)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            // Failures such as Class.forName not finding the class are returned as the error
            // message.
            return YRMiddleService.errorParametersResponse(e.message)
        }
        return YRMiddleService.okResponse(null)
    }

    fun checkIsRestartActivity(scene: String, topActivity: Activity?): Boolean
    {
        YRLog.e(logTag) {
            "-->> checkIsRestartActivity scene $scene liveFlag $liveFlag";
        }
        if (topActivity == null)
        {
            YRLog.e(logTag) {
                "-->> checkIsRestartActivity scene $scene activity null";
            }
            return false
        }
        /*
         * restart the app while liveFlag is still -1 or 0
         */
        val isLogout = setOf(-1, 0).contains(liveFlag)
        // setLiveFlag never stores -1 or 0, so this branch is reached only before the first
        // accepted setLiveFlag call.
        if (isLogout)
        {
            val appContext = topActivity.applicationContext
            YRUIBussinessManger.restartApp(appContext, "checkIsRestartActivity scene " + scene + " activity " + topActivity.javaClass.name)
            return true
        }
        return false
    }

    fun restartApp(application: Context, scene: String)
    {
        YRLog.e(logTag) {
            "-->> restartApp scene $scene start"
        }
        val intent = Intent()
        intent.setClassName(application, "com.braderix.xuser.ui.activity.YRSplashActivity")
        // NEW_TASK is required because the activity is started from a non-activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ProcessPhoenix.triggerRebirth(application, intent)
        YRLog.e(logTag) {
            "-->> restartApp scene $scene end"
        }
    }

    fun openHomePage(): HashMap<String, Any>
    {
        val data = LinkedHashMap<String, Any?>()
        data["pageKey"] = "home_page"
        // The callback is empty, so result is true whether or not the request succeeds.
        YRMiddleServiceManager.requestAsync("yrcx://yrxhome/open_page", data) { }
        val result = HashMap<String, Any>()
        result["result"] = true
        return result
    }

    fun getLiveFlag(): Int
    {
        return liveFlag
    }

    fun setLiveFlag(flag: Int)
    {
        // For example, setLiveFlag(0) leaves liveFlag unchanged, while setLiveFlag(2) stores 2.
        if (flag != -1 && flag != 0)
        {
            liveFlag = flag
        }
    }

}

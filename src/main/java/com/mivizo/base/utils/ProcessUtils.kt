/*
 * Works out the name of the process this code runs in, and whether it is the app's main process.
 * The public getProcessName first asks the private no-argument overload. That overload uses the
 * platform API on Android P and later, or a reflective ActivityThread call on older versions. Only
 * if that result is null or empty does it scan ActivityManager's running processes for the current
 * pid. isMainProcess then compares the name with the package name.
 */
package com.mivizo.base.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log

object ProcessUtils {
    private val TAG=ProcessUtils::class.java.simpleName

    /**
     * 获取当前进程名称
     */
    fun getProcessName(context: Context):String?{
        var processName = getProcessName()
        Log.i(TAG,"-->> getProcessName processName 1 $processName")
        // This fallback leaves the name null when the service is unavailable, no entry has this
        // pid, or the lookup throws.
        if(processName.isNullOrEmpty()){
            try {
                val pid = Process.myPid()
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
                        as? ActivityManager
                // 取第一个与当前 pid 匹配的进程，找不到时为 null
                processName = activityManager?.runningAppProcesses
                    ?.firstOrNull { appProcess -> appProcess.pid == pid }
                    ?.processName
                Log.i(TAG,"-->> getProcessName processName 2 $processName")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return processName
    }

    /**
     * 当前的进程是否为程序的主进程
     */
    fun isMainProcess(context: Context):Boolean{
        try {
            val processName = getProcessName(context)
            Log.i(TAG,"-->> isMainProcess processName $processName packageName ${context.packageName}")
            // An unknown name counts as the main process, but a name such as the package plus a
            // ":remote" suffix does not.
            return processName.isNullOrEmpty() || processName == context.packageName
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }
    private fun getProcessName(): String? {
        var processName :String?=null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName=Application.getProcessName()
            } else {
                processName=Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName")?.invoke(null) as? String

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return processName
    }
}

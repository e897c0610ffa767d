/*
 * Application entry point: installs MultiDex before anything else loads, runs full SDK setup only
 * in the main process, forwards memory-pressure callbacks to the image loader, and serves
 * resources through a font-adjusting wrapper.
 */
package com.braderix.xuser.app

import android.app.Application
import android.content.Context
import android.content.res.Resources

import androidx.multidex.MultiDex

import com.mivizo.base.utils.FontUtil
import com.mivizo.base.utils.ProcessUtils
import com.braderix.xuser.utils.YRImageLoader

class YRApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Secondary processes only set up push, passing false so initPush skips its main-process
        // work.
        if (!ProcessUtils.isMainProcess(this)) {
            YRInitHelper.initPush(false)
            return
        }

        // init sdk
        YRInitHelper.initSdk(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        YRImageLoader.trimMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        YRImageLoader.trimMemory(level)
    }

    override fun getResources(): Resources {
        return FontUtil.createResourceForFont(this, super.getResources(), false)
    }
}

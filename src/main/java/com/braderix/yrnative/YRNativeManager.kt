/*
 * Holds the app-wide Application reference and performs three kinds of device actions: it sets
 * brightness on the foreground activity's window, reads the system brightness as a percentage, and
 * opens this app's store listing. getApplication prefers YRActivityManager.application and falls
 * back to yrXHomeApplication, so setApplication has to have stored a non-null value before any
 * fallback read happens.
 */
package com.braderix.yrnative

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dylanc.longan.application
import com.dylanc.longan.mainThread

object YRNativeManager {
    lateinit var yrXHomeApplication: Application

    /**
     * The lateinit field is read only when YRActivityManager.application is null; if it was never
     * set, that read throws UninitializedPropertyAccessException.
     */
    fun getApplication(): Application = YRActivityManager.application ?: yrXHomeApplication

    /**
     * A null argument is ignored, so any earlier value stays in place.
     */
    fun setApplication(application: Application?) {
        if (application != null) {
            yrXHomeApplication = application
        }
    }

    fun setScreenBrightness(brightness: Int) {
        mainThread {
            // Apply the 0..100 brightness to the current activity's window
            val activity = YRActivityManager.currentActivity ?: return@mainThread
            val window = activity.window
            val params = window.attributes
            // Scales the percent to the 0f..1f float the window expects, e.g. 50 becomes 0.5f.
            params.screenBrightness = brightness / 100f
            window.attributes = params
        }
    }

    fun getScreenBrightness(): Int {
        var brightness = -1
        try {
            val brightnessValue = Settings.System.getInt(
                application.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
            // The system setting runs 0..255 and integer math truncates, e.g. 128 * 100 / 255 =
            // 50; -1 is returned if the setting is missing.
            brightness = brightnessValue * 100 / 255
            YRLog.log(TAG, "screenBrightness=$brightnessValue  brightness=$brightness")
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }

        return brightness
    }


    fun openAppStore() {
        val packageName = getApplication().packageName
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            // Pinning the intent to the Play Store package means that if no such app exists,
            // startActivity throws and the catch opens the web listing instead; no current
            // activity skips both.
            intent.setPackage("com.android.vending")
            YRActivityManager.currentActivity?.run {
                startActivity(intent)
            }
        } catch (e: Exception) {
            YRActivityManager.currentActivity?.run {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }
}

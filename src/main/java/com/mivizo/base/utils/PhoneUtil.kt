package com.mivizo.base.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

object PhoneUtil {

    private const val PREFS_NAME = "phone_util"
    private const val KEY_PHONE_ID = "phone_id"

    fun deviceModel(): String = Build.MODEL ?: ""

    /**
     * The name the user gave the phone, or its model when it has none.
     */
    fun getPhoneName(context: Context): String {
        val name = try {
            Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
        } catch (e: Exception) {
            null
        }
        return if (name.isNullOrEmpty()) deviceModel() else name
    }

    /**
     * An id of this phone, made once and kept, so the same phone always reports the same id.
     */
    fun createPhoneId(context: Context?): String {
        val prefs = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            ?: return UUID.randomUUID().toString()
        prefs.getString(KEY_PHONE_ID, null)?.takeIf { it.isNotEmpty() }?.let { return it }
        val phoneId = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_PHONE_ID, phoneId).apply()
        return phoneId
    }
}

/*
 * Stores ThemeBean values as Gson JSON strings in the MMKV instance with ID "YRXTuya" and reads
 * them back by key.
 */
package com.dorbevo.home.tuya.widget

import com.mivizo.base.MMKVOwner
import com.google.gson.Gson
import com.dorbevo.home.tuya.bean.ThemeBean
import com.tencent.mmkv.MMKV

object YRTuyaMMKVHelper: MMKVOwner {

    override val kv: MMKV = MMKV.mmkvWithID("YRXTuya")


    fun getThemeBeanStr(key: String): ThemeBean? {
        val jsonString = kv.decodeString(key)
        // A missing key or an empty string returns null without any attempt to parse.
        if (jsonString != null && jsonString.isNotEmpty()) {
            return Gson().fromJson(jsonString, ThemeBean::class.java)
        }
        return null
    }

    fun putThemeBeanStr(key: String, themeBean: ThemeBean?) {
        if (themeBean == null) {
            kv.encode(key, "")
        }
        val jsonString = Gson().toJson(themeBean)
        kv.encode(key, jsonString)
    }

}

/*
 * Stores home-screen preferences in its own MMKV instance through delegated properties, so each
 * read or write of a var goes to storage. Two string sets hold per-user flags. Their add and
 * remove helpers copy the stored set into a new mutable set and assign it back through the
 * property, so the delegate saves it. Every helper ignores empty user strings.
 */
package com.braderix.yrxhome.helper

import android.text.format.DateUtils
import com.mivizo.base.MMKVOwner
import com.mivizo.base.mmkvBool
import com.mivizo.base.mmkvInt
import com.mivizo.base.mmkvLong
import com.mivizo.base.mmkvString
import com.mivizo.base.mmkvStringSet
import com.tencent.mmkv.MMKV

object YRDataMMKVHelper : MMKVOwner {
    /**
     * The ID picks which MMKV store backs every property below; changing it would leave earlier
     * saved values unread.
     */
    override val kv: MMKV = MMKV.mmkvWithID("YRXHome")

    var homeTabSelected by mmkvInt()
    var tyTabSelected by mmkvInt()
    var appNotificationEnableReq by mmkvBool(false)
    var rateUsTimeStamp by mmkvString()
    var guideStatus by mmkvBool(false)
    var babyCamTipStatus by mmkvBool(false)
    /**
     * When nothing is stored, this defaults to three days, which is 259,200,000 milliseconds.
     */
    var googlePlayIntervalTime by mmkvLong(DateUtils.DAY_IN_MILLIS * 3)//谷歌好评的间隔
    var homeDetectStatus by mmkvStringSet()
    var activeMsgStatusSet by mmkvStringSet()
    fun isActiveMsgStatus(user: String): Boolean =
        user.isNotEmpty() && activeMsgStatusSet?.contains(user) == true

    fun addActiveMsgStatus(user: String) {
        if (user.isNotEmpty()) {
            // Skips the write if the user is already present. A null stored set counts as empty.
            if (activeMsgStatusSet?.contains(user) != true) {
                val newSet = (activeMsgStatusSet ?: emptySet()).toMutableSet()
                newSet.add(user)
                activeMsgStatusSet = newSet
            }
        }
    }

    fun removeActiveMsgStatus(user: String) {
        if (user.isNotEmpty()) {
            // Writes only when the user is present, so removing an unknown user leaves storage
            // untouched.
            if (activeMsgStatusSet?.contains(user) == true) {
                val newSet = (activeMsgStatusSet ?: emptySet()).toMutableSet()
                newSet.remove(user)
                activeMsgStatusSet = newSet
            }
        }
    }

    fun addHomeDetectStatus(user: String) {
        if (user.isNotEmpty()) {
            if (homeDetectStatus?.contains(user) != true) {
                val newSet = (homeDetectStatus ?: emptySet()).toMutableSet()
                newSet.add(user)
                homeDetectStatus = newSet
            }
        }
    }

    fun removeHomeDetectStatus(user: String) {
        if (user.isNotEmpty()) {
            if (homeDetectStatus?.contains(user) == true) {
                val newSet = (homeDetectStatus ?: emptySet()).toMutableSet()
                newSet.remove(user)
                homeDetectStatus = newSet
            }
        }
    }

    fun isHomeDetectStatus(user: String): Boolean =
        user.isNotEmpty() && homeDetectStatus?.contains(user) == true

    var lastRateUsTimeStampCondition by mmkvBool(true)

}

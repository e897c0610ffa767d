package com.braderix.xplayer.base

import com.mivizo.base.MMKVOwner
import com.mivizo.base.mmkvBool
import com.mivizo.base.mmkvString
import com.mivizo.base.mmkvStringSet
import com.mivizo.base.utils.LanguageUtil
import com.dylanc.longan.application
import com.dorbevo.common.utils.configure.CountryUtil
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK
import com.braderix.xplayer.ui.helper.PlayerHelper

/**
 * Settings live in their own MMKV instance, so the keys stay separate from other modules' stores.
 */
object XpConfigureManager : MMKVOwner {

    /**
     * Changing this ID leaves every value stored below unreachable.
     */
    override val kv: MMKV = MMKV.mmkvWithID("yrxplayer")

    //是否忽略升级
    var ignoreUpdateInfo by mmkvBool()
    var waveoutAutoOnList by mmkvStringSet()
    var waveoutAutoOnPlaybackList by mmkvStringSet()
    var deviceConfigureCache by mmkvString()
    var openPlaybackRecordList by mmkvStringSet()
    var openCallingMsgIdList by mmkvStringSet()
    var playbackGuideList by mmkvStringSet()

    /**
     * SDK values are read on every access, not cached, and null becomes "".
     */
    val sdkPhoneId: String
        get() {
            return YRCXSDK.phoneId ?: ""
        }
    val sdkRegion: String
        get() {
            return YRCXSDK.region ?: ""
        }
    val sdkUserAccount: String
        get() {
            return YRCXSDK.userAccount ?: ""
        }
    /**
     * Unlike its neighbours, this can return null.
     */
    val sdkToken: String?
        get() {
            return YRCXSDK.token
        }
    val sdkPushToken: String
        get() {
            return YRCXSDK.pushToken ?: ""
        }
    val language2: String
        get() {
            return LanguageUtil.getLocal(application).language
        }

    val formattedSdkKey: String
        get() {
            // A null app version becomes "" before trimming.
            return PlayerHelper.trimTrailingSlash(YRCXSDK.appVersion ?: "")
        }

    val timezone: String
        get() {
            return CountryUtil.getCurrentTimeZone()
        }

    val sdkUid: String
        get() {
            return YRCXSDK.uid ?: ""
        }

    val sdkSessionToken: String
        get() {
            return YRCXSDK.timezone ?: ""
        }

    val sdkSecret: String
        get() {
            return YRCXSDK.appId ?: ""
        }

    val sdkIdentifier: String
        get() {
            return YRCXSDK.userCountryCode ?: ""
        }

    /**
     * True only when account and region are both non-null and non-empty. The token is not checked.
     */
    fun hasCredentials(): Boolean {
        return YRCXSDK.userAccount.isNullOrEmpty() == false
                && YRCXSDK.region.isNullOrEmpty() == false
    }
}

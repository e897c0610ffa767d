/*
 * Keeps the player settings in one place. A few flags and string sets persist in the MMKV store
 * with id yrxplayer through delegated properties. Every other value is read live on each access
 * from YRCXSDK, LanguageUtil or CountryUtil, and none of them is cached. The sdkValue properties
 * pass some of those getters on under other names, and hasCredentials checks the account and
 * region.
 */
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

object XpConfigureManager : MMKVOwner {

    /**
     * All the mmkv delegates below read and write this store, so their values persist across
     * launches and stay apart from other MMKV ids.
     */
    override val kv: MMKV = MMKV.mmkvWithID("yrxplayer")

    /**
     * Returns the object itself, for callers that use an instance-style accessor.
     */
    val instance: XpConfigureManager get() = this

    // The names the player code reads these settings under: the user id, the websocket identifier
    // (the token, as the app's websocket uses), the P2P server, the phone id and the phone code.
    val sdkValueH: String get() = sdkUid
    /**
     * A null token becomes an empty string, so callers always get a non-null value.
     */
    val sdkValueN: String get() = sdkToken ?: ""
    val sdkValueL: String get() = YRCXSDK.getP2p()
    val sdkValueE: String get() = sdkPhoneId
    /**
     * This goes through sdkIdentifier and so returns YRCXSDK.getUserCountryCode.
     */
    val sdkValueW: String get() = sdkIdentifier

    //是否忽略升级
    var ignoreUpdateInfo by mmkvBool()
    var waveoutAutoOnList by mmkvStringSet()
    var waveoutAutoOnPlaybackList by mmkvStringSet()
    var deviceConfigureCache by mmkvString()
    var openPlaybackRecordList by mmkvStringSet()
    var openCallingMsgIdList by mmkvStringSet()
    var playbackGuideList by mmkvStringSet()

    val sdkPhoneId: String
        get() {
            return YRCXSDK.getClientId()
        }
    val sdkRegion: String
        get() {
            return YRCXSDK.getRegion()
        }
    val sdkUserAccount: String
        get() {
            return YRCXSDK.getUserAccount()
        }
    val sdkToken: String?
        get() {
            return YRCXSDK.getToken()
        }
    val sdkPushToken: String
        get() {
            return YRCXSDK.getIdentifier()
        }
    val language: String
        get() {
            return LanguageUtil.getLocal(application).language
        }

    val formattedSdkKey: String
        get() {
            return PlayerHelper.trimTrailingSlash(YRCXSDK.getAppVersion())
        }

    val timezone: String
        get() {
            return CountryUtil.getCurrentTimeZone()
        }

    val sdkUid: String
        get() {
            return YRCXSDK.getUid()
        }

    val sdkSessionToken: String
        get() {
            // The value comes from YRCXSDK.getTimezone, which is separate from the timezone
            // property above that reads CountryUtil.
            return YRCXSDK.getTimezone()
        }

    val sdkSecret: String
        get() {
            return YRCXSDK.getAppId()
        }

    val sdkIdentifier: String
        get() {
            return YRCXSDK.getUserCountryCode()
        }

    fun hasCredentials(): Boolean {
        // This is true only when both account and region are non-null and non-empty; for example,
        // an account that is set with an empty region gives false.
        return YRCXSDK.getUserAccount().isNullOrEmpty() == false
                && YRCXSDK.getRegion().isNullOrEmpty() == false
    }
}

/*
 * Keeps the message module's push token in its own MMKV store, seeds YRMessageHelper's string-pair
 * cache with localized default texts for system, sharing, subscription and detection messages, and
 * passes through values read from YRCXSDK. The texts are resolved through the global application
 * context, so seeding must run after that context exists, and they follow whatever locale is
 * active at that moment. initDefaultMessagesIfEmpty seeds only a cache that is null or empty,
 * while initDefaultMessages writes the whole table again each time it is called.
 */
package com.braderix.xmessage.base

import com.mivizo.base.MMKVOwner
import com.mivizo.base.mmkvString
import com.dylanc.longan.application
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK
import com.braderix.xmessage.R
import com.braderix.xmessage.util.YRMessageHelper

object MsgConfigureManager : MMKVOwner {
    /**
     * A store with ID "yrxmessage" keeps these values apart from other MMKV data in the app.
     */
    override val kv: MMKV = MMKV.mmkvWithID("yrxmessage")
    /**
     * Backed by kv through the mmkvString delegate; reads give "-1" until a token has been
     * written.
     */
    var msgPushToken by mmkvString(default = "-1")

    fun initDefaultMessagesIfEmpty() {
        // The guard looks at the cache as a whole: if even one pair is present nothing is seeded,
        // so keys missing from an older table are not filled in.
        if (YRMessageHelper.getPairCache().isNullOrEmpty()) {
            initDefaultMessages()
        }
    }

    /**
     * Builds every key-to-text pair and hands the full list to YRMessageHelper in one call;
     * several keys share one resource, for example SYS_MSG_INBOX_TITLE, SYS_MSG_TITLE,
     * SYS_MSG_TITLE_DEVICE_BOUND and SYS_MSG_TITLE_FREE_TRAIL_STORAGE all map to
     * key_message_SystemNews.
     */
    fun initDefaultMessages() {
        // Keys are stored exactly as spelled here, so any lookup must use the same spelling.
        val messages = listOf<Pair<String, String>>(
            "SYS_MSG_INBOX_TITLE" to application.getString(R.string.key_message_SystemNews),
            "SYS_MSG_TITLE" to application.getString(R.string.key_message_SystemNews),
            "SYS_MSG_TITLE_DEVICE_SHARING" to application.getString(R.string.key_message_ShareToMe),
            "SYS_MSG_TITLE_ORDER_FINISH" to application.getString(R.string.key_message_Subscribe),
            "SYS_MSG_TITLE_FEEDBACK" to application.getString(R.string.key_message_Feedback),
            "SYS_MSG_TITLE_SUBSCRIBE_RENEW" to application.getString(R.string.key_message_SubscribeBuy),
            "SYS_MSG_TITLE_SUBSCRIBE_CANCE" to application.getString(R.string.key_message_SubscribeCancel),
            "SYS_MSG_TITLE_SUBSCRIBE_EXPIRED" to application.getString(R.string.key_message_SubscribeExpired),
            "SYS_MSG_TITLE_ACTIVE" to application.getString(R.string.key_message_ad_dialog_title),
            "SYS_MSG_TITLE_DEVICE_BOUND" to application.getString(R.string.key_message_SystemNews),
            "SYS_MSG_TITLE_LOW_BATTERY" to application.getString(R.string.key_message_low_battery_title),
            "SYS_MSG_TITLE_FREE_TRAIL_STORAGE" to application.getString(R.string.key_message_SystemNews),
            "SYS_MSG_TITLE_OTHER_LOGIN" to application.getString(R.string.key_message_RemoteLogin),

            "SYS_MSG_CONTENT_DEVICE_SHARING_NORMAL" to application.getString(R.string.key_message_ShareToMe_Content),
            "SYS_MSG_CONTENT_DEVICE_SHARING_REJECT" to application.getString(R.string.key_message_ShareToMe_Refused),
            "SYS_MSG_CONTENT_DEVICE_SHARING_ACCEPT" to application.getString(R.string.key_message_ShareToMe_Accepted),
            "SYS_MSG_CONTENT_DEVICE_SHARING_REJECT_OWNER" to application.getString(R.string.key_message_ShareToOther_Refused),
            "SYS_MSG_CONTENT_DEVICE_SHARING_ACCEPT_OWNER" to application.getString(R.string.key_message_ShareToOther_Accepted),
            "SYS_MSG_CONTENT_DEVICE_SHARING_DELETED" to application.getString(R.string.key_message_ShareToMe_Deleted),
            "SYS_MSG_CONTENT_REMOVE_SHARING_DEVICE" to application.getString(R.string.key_message_ShareToOther_Deleted),
            "SYS_MSG_CONTENT_ORDER_FINISH" to application.getString(R.string.key_message_pay_subscribe_successfully_with_trial),
            "SYS_MSG_CONTENT_FEEDBACK" to application.getString(R.string.key_message_feedback_wait),
            "SYS_MSG_CONTENT_FEEDBACK_FINISH" to application.getString(R.string.key_message_feedback_finish),
            "SYS_MSG_CONTENT_SUBSCRIBE_RENEW" to application.getString(R.string.key_message_SubscribeRenew_Content),
            "SYS_MSG_CONTENT_SUBSCRIBE_CANCEL" to application.getString(R.string.key_message_SubscribeCancel_Content),
            "SYS_MSG_CONTENT_SUBSCRIBE_EXPIRED" to application.getString(R.string.key_message_SubscribeExpired_Content),
            "SYS_MSG_CONTENT_DEVICE_BOUND" to application.getString(R.string.key_message_device_bound_by_other),
            "SYS_MSG_CONTENT_LOW_BATTERY" to application.getString(R.string.key_message_low_battery_content),
            "SYS_MSG_CONTENT_FREE_TRIAL_STORAG" to application.getString(R.string.key_message_free_trial_storage),
            "SYS_MSG_CONTENT_LOGIN" to application.getString(R.string.key_message_LoginOtherDevice),

            "SYS_MSG_STATE_AGREE" to application.getString(R.string.key_message_Accept),
            "SYS_MSG_STATE_REJECT" to application.getString(R.string.key_message_Refuse),
            "DEVICE_MSG_TITLE" to application.getString(R.string.key_message_other),
            "MSG_MOTION_DETECT_TITLE" to application.getString(R.string.key_message_DetectedMotion),
            "SOUND_DETECT_TITLE" to application.getString(R.string.key_message_DetectedSound),
            "HUMAN_DETECT_TITLE" to application.getString(R.string.key_message_DetectedPIR),
            "SD_LEAK_TITLE" to application.getString(R.string.key_message_sd_leak),

            "MOTION_DETECT_CONTENT" to application.getString(R.string.key_message_DetectedMotion_Content),
            "SOUND_DETECT_CONTENT" to application.getString(R.string.key_message_DetectedSound_Content),
            "HUMAN_DETECT_CONTENT" to application.getString(R.string.key_message_DetectedPIR_Content),
            "SD_LEAK_CONTENT" to application.getString(R.string.key_message_sd_leak_info),
        )
        YRMessageHelper.putStringPairs(messages)
    }

    /**
     * True only when both the user account and the region are non-null and non-empty; an empty
     * value in either one gives false.
     */
    fun isTokenOnlyPresent(): Boolean {
        return !YRCXSDK.getUserAccount().isNullOrEmpty() && !YRCXSDK.getRegion().isNullOrEmpty()
    }

    /**
     * These getters return the YRCXSDK values unchanged, null included, and cache nothing here, so
     * each call reads the SDK again.
     */
    fun getSdkUserCode(): String? {
        return YRCXSDK.getUserCountryCode()
    }

    fun getSdkAppKey(): String? {
        return YRCXSDK.getAppId()
    }

    fun getSdkServerUrl(): String? {
        return YRCXSDK.getTimezone()
    }

    fun getSdkSecret(): String? {
        return YRCXSDK.getRegion()
    }

    fun getSdkSessionId(): String? {
        return YRCXSDK.getUserAccount()
    }
}

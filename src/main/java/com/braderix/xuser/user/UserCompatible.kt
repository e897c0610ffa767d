/*
 * Moves login data left by the older SDK's local database into the current parameter store, and
 * later refreshes server addresses and tokens. loadUserSnapshots joins each stored user row with
 * its server node and country rows by account into one flat map per user. migrateData takes the
 * last of those maps, renames keys and normalizes values, then sends them in one request to the
 * setparamters route. A persisted isMoveData flag in this object's own MMKV store limits the
 * migration to one completed run, while dataMoved only records within the process that a run
 * started. updateServerData is a suspend step that runs two network calls in order, each behind
 * its own conditions.
 */
package com.braderix.xuser.user

import android.text.TextUtils

import com.mivizo.base.MMKVOwner
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.mmkvBool
import com.mivizo.base.utils.CollectionUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dorbevo.common.utils.configure.CountryUtil
import com.dorbevo.sdk.db.base.core.DbManager
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK
import com.braderix.xuser.ui.helper.XUserConfigureManager
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.ui.repository.YRUserRepository
import com.braderix.xuser.utils.YRAppConst

import kotlinx.coroutines.flow.collect

/**
 *   老sdk云登逻辑兼容
 */
internal object UserCompatible : MMKVOwner {

    /**
     * Backs the mmkvBool delegate below, so isMoveData survives restarts in the UserCompatible
     * store.
     */
    override val kv: MMKV = MMKV.mmkvWithID("UserCompatible")

    /**
     * Kept only in memory and set when a migration starts; unlike isMoveData it is false again on
     * each new process.
     */
    var dataMoved = false

    var isMoveData by mmkvBool()


    /**
     * Each user gets one map; the first server node and the first country row whose account
     * matches fill in the extra keys, and those keys are absent when nothing matches. Returns an
     * empty list, not null, when there are no users.
     */
    fun loadUserSnapshots(): MutableList<MutableMap<String, Any>>? {
        val daoSession = DbManager.getInstance().getDaoSession()
        val entityList = daoSession.userInfoEntityDao.loadAll()
        val serverNodeList = daoSession.serverNodeEntityDao.loadAll()
        val countryCodeList = daoSession.countryCodeEntityDao.loadAll()
        val resultList = mutableListOf<MutableMap<String, Any>>()
        for (userInfoEntity in entityList) {
            val itemMap = mutableMapOf<String, Any>()
            // Nullable strings become empty strings, so account, uid, psd, token, refreshToken and
            // thirdPartyOpenId are always present and non-null.
            itemMap["account"] = userInfoEntity.account ?: ""
            itemMap["uid"] = userInfoEntity.uid ?: ""
            itemMap["psd"] = userInfoEntity.psd ?: ""
            itemMap["token"] = userInfoEntity.token ?: ""
            itemMap["autoLogin"] = userInfoEntity.autoLogin
            itemMap["loginTime"] = userInfoEntity.loginTime
            itemMap["refreshToken"] = userInfoEntity.refreshToken ?: ""
            itemMap["expireTime"] = userInfoEntity.expireTime
            itemMap["loginType"] = userInfoEntity.loginType
            itemMap["thirdPartyOpenId"] = userInfoEntity.thirdPartyOpenId ?: ""
            itemMap["thirdPartyUserType"] = userInfoEntity.thirdPartyUserType
            for (serverNode in serverNodeList) {
                if (serverNode.account == userInfoEntity.account) {
                    itemMap["web"] = serverNode.web ?: ""
                    itemMap["p2p"] = serverNode.p2p ?: ""
                    itemMap["s3"] = serverNode.s3 ?: ""
                    itemMap["region"] = serverNode.region ?: ""
                    itemMap["ss"] = serverNode.ss ?: ""
                    itemMap["ws"] = serverNode.ws ?: ""
                    itemMap["dc"] = serverNode.dc ?: ""
                    break
                }
            }
            for (countryCode in countryCodeList) {
                if (countryCode.account == userInfoEntity.account) {
                    itemMap["country"] = countryCode.countryCode
                    break
                }
            }
            resultList.add(itemMap)
        }
        return resultList
    }

    internal fun migrateData() {
        YRLog.i(TAG, "----->>>isMoveData==$isMoveData isEmpty=${CollectionUtil.isNotEmpty(loadUserSnapshots())}")
        // Each loadUserSnapshots call reads all three tables again. Migration runs only when no
        // earlier run finished and the old database still holds users.
        if (!isMoveData && CollectionUtil.isNotEmpty(loadUserSnapshots())) {
            dataMoved = true
            val newParamsMap = mutableMapOf<String, Any>()
            val phoneId = phoneIdParams["phone_id"]
            // phone_id defaults to an empty string, so phone_code is added only when a value was
            // stored.
            if (!TextUtils.isEmpty(phoneId)) newParamsMap["phone_code"] = phoneId!!
            val userList = loadUserSnapshots()
            if (CollectionUtil.isNotEmpty(userList)) {
                // Only the last row returned by loadAll is migrated.
                val user = userList?.get(userList.size - 1)
                if (user != null) {
                    for (entry in user.entries) {
                        YRLog.i(TAG, "----->>>map==${entry.key}")
                        // The values below depend only on user, not on entry, so every pass over
                        // the entries writes the same keys.
                        val uid = user["uid"].toString()
                        val token = user["token"].toString()
                        // Both must be non-empty, since they are joined into one uid@token value
                        // and one uid/api-token map.
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            newParamsMap["token_uid_paramters"] = mapOf(Pair("uid", uid), Pair("api-token", token))
                            newParamsMap["authorization"] = "$uid@$token"
                        }
                        val refreshToken = user["refreshToken"].toString()
                        if (!TextUtils.isEmpty(refreshToken)) newParamsMap["refresh_token"] = refreshToken
                        val account = user["account"].toString()
                        if (!TextUtils.isEmpty(account)) newParamsMap[YRAppConst.accountKey] = account
                        val psd = user["psd"].toString()
                        if (!TextUtils.isEmpty(psd)) newParamsMap[YRAppConst.passwordKey] = psd
                        val expireTime = DataFormatUtil.parseParamAsDouble(user, "expireTime").toLong()
                        // Example: a stored 90000 ms becomes 90 seconds; zero or a negative value
                        // writes no expire_time.
                        if (expireTime > 0) newParamsMap["expire_time"] = expireTime / 1000//老sdk存放的是以毫秒为单位的时间戳
                        // Server node keys are missing when no node matched, so they go through
                        // ?.toString().orEmpty() instead of a plain toString that would give
                        // "null".
                        val webUrl = user["web"]?.toString().orEmpty()
                        if (!TextUtils.isEmpty(webUrl)) {
                            newParamsMap["web_baseurl"] = "$webUrl/"
                            // Every v2 in the URL is replaced, e.g. base/v2 gives base/v3/; both
                            // URLs get a trailing slash.
                            val v3Url = "${webUrl.replace("v2", "v3")}/"//老sdk拼接v2，这里拼接v3
                            YRLog.i(TAG, "---->>web=$webUrl v3=$v3Url")
                            newParamsMap["weburl_v3"] = v3Url
                        }
                        val p2P = user["p2p"]?.toString().orEmpty()
                        if (!TextUtils.isEmpty(p2P)) newParamsMap[YRAppConst.p2pKey] = p2P
                        val s3Url = user["s3"]?.toString().orEmpty()
                        if (!TextUtils.isEmpty(s3Url)) newParamsMap["s3_baseurl"] = "$s3Url/"
                        val ss = user["ss"]?.toString().orEmpty()
                        if (!TextUtils.isEmpty(ss)) newParamsMap[YRAppConst.ssKey] = ss
                        val ws = user["ws"]?.toString().orEmpty()
                        if (!TextUtils.isEmpty(ws)) newParamsMap[YRAppConst.wsKey] = ws
                        val dc = user["dc"]?.toString().orEmpty()
                        if (!TextUtils.isEmpty(dc)) newParamsMap[YRAppConst.dcKey] = dc
                        if (user.containsKey("country") && user["country"] != null) {
                            newParamsMap[YRAppConst.countryKey] = user["country"].toString()
                        } else {
                            //缺少 country 时使用设备当前国家
                            newParamsMap[YRAppConst.countryKey] = CountryUtil.getCurrentCountry(YRActivityManager.application)
                        }
                        // An empty or missing region falls back to us.
                        newParamsMap["region"] =
                            if (TextUtils.isEmpty(user["region"]?.toString())) "us" else user["region"].toString()
                    }
                }
                // Sent once after the loop, carrying only keys whose source values were non-empty,
                // plus country and region, which are always set.
                YRMiddleServiceManager.request("yrcx://yrbusiness/setparamters", newParamsMap)
            }
            // Set only after the request call returns, so an exception before this line leaves
            // isMoveData false.
            isMoveData = true
            XUserConfigureManager.appIsStarted = true
        }
        // Runs on every call, whether or not a migration happened.
        XUserConfigureManager.compatHistoryAccounts()
    }

    val phoneIdParams: Map<String, String?>
        get() {
            // Reads from a separate store, not kv; an unset phone_id yields an empty string.
            val mmkv = MMKV.mmkvWithID("BASIS_DATA_KV_ID")
            return mapOf(Pair("phone_id", mmkv.decodeString("phone_id", "")))
        }

    /**
     * collect() drains each flow, so the server URL fetch finishes before the token checks run.
     */
    internal suspend fun updateServerData() {
        if (!XUserHelper.isNewUserFlow()) return
        val getInstance = YRCXSDK
        // Fetches server URLs when no client id is known yet but p2p and the user's country code
        // are already set, passing the country code and password.
        if (getInstance.getClientId().isEmpty() && getInstance.getP2p().isNotEmpty() && getInstance.getUserCountryCode().isNotEmpty()) {
            YRLog.d(TAG, "-->> updateServerData server url")
            YRUserRepository.getServerBaseUrl(getInstance.getUserCountryCode(), getInstance.getUserPassword()).collect()
        }
        if (!XUserHelper.isLoginInfoComplete()) return
        // Token refresh needs complete login info, a region exactly 32 characters long and push
        // not enabled; any failed check returns early without refreshing.
        if (getInstance.getRegion().length != 32) return
        if (XUserHelper.isPushEnabled()) return
        YRLog.d(TAG, "-->> updateServerData refresh token")
        YRUserRepository.refreshToken(getInstance.getUserAccount(), getInstance.getBrand()).collect()
    }
}

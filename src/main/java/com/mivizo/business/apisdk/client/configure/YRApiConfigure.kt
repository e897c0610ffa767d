/*
 * Holds the API SDK's environment configuration in one in-memory map (the envMap of a
 * YRApiConfigureModel) and reads it through getters that check each key's type and fall back to an
 * empty string, 0, an empty list or an empty map. gapTime and gapTimeValid persist in the MMKV
 * store "yrbusiness" through property delegates. uid, apiToken, webUrl and s3Url are plain fields:
 * storeEnvData copies them out of the map, and restoreEnvData merges them back in when the map
 * lacks them. updateEnvMap is the merge path for new data. The helpers at the end match host tags,
 * short URL lists and response codes against the map.
 */
package com.mivizo.business.apisdk.client.configure

import com.mivizo.base.MMKVOwner
import com.mivizo.base.mmkvBool
import com.mivizo.base.mmkvLong
import com.mivizo.business.apisdk.client.bean.YRApiConfigureModel
import com.mivizo.logger.YRLog
import com.tencent.mmkv.MMKV

/**
 * As a Kotlin object there is a single instance, so every caller reads and writes the same map,
 * fields and store.
 */
object YRApiConfigure : MMKVOwner {

    /**
     * Backs the mmkvLong and mmkvBool delegates below; clearEnvParam wipes everything in it.
     */
    override val kv: MMKV = MMKV.mmkvWithID("yrbusiness")

    // region 公共参数
    var gapTime: Long by mmkvLong(0L)
    /**
     * Persisted flag written only through updateGapTimeValid; nothing in this object reads it.
     */
    var gapTimeValid: Boolean by mmkvBool(false)
    // endregion

    var uid: String? = ""
    var apiToken: String? = ""
    var webUrl: String? = ""
    var s3Url: String? = ""
    /**
     * Its envMap may be null until updateEnvMap creates it, which is why every getter null-checks
     * it on each call.
     */
    private val apiConfigureModel = YRApiConfigureModel()

    /**
     * Returns the model's map object itself, typed read-only, so later updateEnvMap or
     * clearEnvParam changes show through a reference taken earlier.
     */
    fun getEnvMap(): Map<String, Any?>? {
        return apiConfigureModel.envMap
    }

    /**
     * 获取appid
     */
    fun getAppIdValue(): String {
        var value: String = ""
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["appid"] is String) {
                value = envMap["appid"] as String
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return value
    }

    /**
     * 获取secret
     */
    fun getAppSecretValue(): String {
        var value: String = ""
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["secret"] is String) {
                value = envMap["secret"] as String
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return value
    }

    /**
     * 获取token
     */
    fun getApiTokenValue(): String {
        var value: String = ""
        try {
            val tokenUidParams = getTokenUidParams()
            if (tokenUidParams.isNotEmpty() && tokenUidParams["api-token"] is String) {
                value = tokenUidParams["api-token"] as String
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return value
    }

    /**
     * 获取baseurl
     */
    fun getBaseUrlValue(): String {
        var value: String = ""
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["baseurl"] is String) {
                value = envMap["baseurl"] as String
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return value
    }
    /**
     * Same pattern for "dns_baseurl".
     */
    fun getDnsUrlValue():String{
        var value: String = ""
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["dns_baseurl"] is String) {
                value = envMap["dns_baseurl"] as String
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return value
    }
    /**
     * 获取过期时间
     */
    fun getExpireTimeValue(): Long {
        var value: Long = 0
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["expire_time"] is Long) {
                value = envMap["expire_time"] as Long
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return value
    }

    /**
     * 获取拓展请求头参数
     */
    fun getExtensionHeaders(): Map<String, String> {
        var headers: Map<String, String> = emptyMap()
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["extension_headers"] is Map<*, *>) {
                headers = envMap["extension_headers"] as Map<String, String>
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return headers
    }

    /**
     * 获取globalShortUrls
     */
    fun getGlobalShortUrls(): List<String> {
        var globalUrls: List<String> = emptyList()
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["global_url"] is List<*>) {
                globalUrls = envMap["global_url"] as List<String>
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return globalUrls
    }

    /**
     * 获取authorization字段
     * 包含http请求头中的authorization字段的原始数据
     */
    fun getHeaderAuthorizationValue(): String {
        var authorization = ""
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["authorization"] is String) {
                authorization = envMap["authorization"] as String
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return authorization
    }

    /**
     * 获取iotShortUrls
     */
    fun getIotCoreShortUrls(): List<String> {
        var globalUrls: List<String> = emptyList()
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["iot_core_url"] is List<*>) {
                globalUrls = envMap["iot_core_url"] as List<String>
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return globalUrls
    }

    /**
     * 获取loginBeforeShortUrls
     */
    fun getLoginBeforeShortUrls(): List<String> {
        var loginBeforeShortUrls: List<String> = emptyList()
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["before_login_url"] is List<*>) {
                loginBeforeShortUrls = envMap["before_login_url"] as List<String>
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return loginBeforeShortUrls
    }

    /**
     * 获取phoneCode
     * app所选手机号地区代码
     */
    fun getPhoneCodeValue(): String {
        var mPhoneCode = ""
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["phone_code"] is String) {
                mPhoneCode = envMap["phone_code"] as String
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return mPhoneCode

    }

    /**
     * 获取refreshToken
     * 刷新api-token凭证
     */
    fun getRefreshTokenValue(): String {
        var mRefreshToken = ""
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["refresh_token"] is String) {
                mRefreshToken = envMap["refresh_token"] as String
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return mRefreshToken
    }

    /**
     * 获取region
     * app所选国家或地区区域
     */
    fun getRegionValue(): String {
        var mRegion = ""
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["region"] is String) {
                mRegion = envMap["region"] as String
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return mRegion
    }

    /**
     * 获取responseErrorCodeMap
     */
    fun getResponseErrorCodeMap(): Map<String, List<String>> {
        var responseErrorCodeMap: Map<String, List<String>> = emptyMap()
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["responsed_error_code"] is Map<*, *>) {
                responseErrorCodeMap =
                    envMap["responsed_error_code"] as Map<String, List<String>>
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return responseErrorCodeMap
    }

    /**
     * 获取s3ShortUrls
     */
    fun getS3ShortUrls(): List<String> {
        var s3ShortUrls: List<String> = emptyList()
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["s3_url"] is List<*>) {
                s3ShortUrls = envMap["s3_url"] as List<String>
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return s3ShortUrls
    }

    /**
     * 获取s3URL
     */
    fun getS3UrlValue(): String {
        var s3Url = ""
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["s3_baseurl"] is String) {
                s3Url = envMap["s3_baseurl"] as String
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return s3Url
    }

    /**
     * 获取tokenUidParam
     * 存储所需参数
     */
    fun getTokenUidParams(): Map<String, Any> {
        var tokenUidParams: Map<String, Any> = emptyMap()
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["token_uid_paramters"] is Map<*, *>) {
                tokenUidParams = envMap["token_uid_paramters"] as Map<String, Any>
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return tokenUidParams
    }

    fun getServerTimeValue(): Long {
        // Local clock in seconds plus the stored gap; 1700000000123 ms with gapTime 30 gives 1700000030.
        return System.currentTimeMillis().div(1000) + gapTime
    }

    /**
     * Writes through the delegate into kv, so the offset survives a restart until clearEnvParam
     * clears the store.
     */
    fun updateGapTime(time: Long) {
        gapTime = time
    }

    /**
     * Persisted through kv in the same way as gapTime.
     */
    fun updateGapTimeValid(valid: Boolean) {
        gapTimeValid = valid
    }

    /**
     * 获取uid
     */
    fun getUidValue(): String {
        var value: String = ""
        try {
            val tokenUidParams = getTokenUidParams()
            if (tokenUidParams.isNotEmpty() && tokenUidParams["uid"] is String) {
                value = tokenUidParams["uid"] as String
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return value
    }

    /**
     * 获取webUrl
     */
    fun getWebUrlValue(): String {
        var value: String = ""
        try {
            val envMap = apiConfigureModel.envMap
            if (envMap != null && envMap.isNotEmpty() && envMap["web_baseurl"] is String) {
                value = envMap["web_baseurl"] as String
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return value
    }

    /**
     * API SDK存储需要使用的参数
     */
    fun storeEnvData(envMap: Map<String, Any?>?) {
        if (envMap == null) {
            return
        }
        if (envMap.isEmpty()) {
            return
        }
        // Goes on only if at least one of these three keys is present; otherwise all four fields
        // keep their old values.
        if (!(envMap.containsKey("token_uid_paramters") || envMap.containsKey("web_baseurl") || envMap.containsKey(
                "s3_baseurl"
            ))
        ) {
            return
        }
        // webUrl and s3Url are overwritten on every pass that gets this far, with "" when the
        // current map lacks a String under the key.
        webUrl = getWebUrlValue()
        s3Url = getS3UrlValue()
        // uid and apiToken change only when the nested map has the key, so an absent key keeps the
        // earlier value.
        if (getTokenUidParams().isNotEmpty()){
            if (getTokenUidParams().containsKey("uid")){
                uid = getUidValue()
            }
            if (getTokenUidParams().containsKey("api-token")){
                apiToken = getApiTokenValue()
            }
        }

    }

    /**
     * API SDK恢复已存储的参数
     * 当前uid，apiToken，webUrl，s3Url缺失时，
     * 使用已存储的值补充
     */
    fun restoreEnvData(): Map<String, Any> {
        var envValues: MutableMap<String, Any> = mutableMapOf()
        //更新tokenUid参数
        var tokenUidValues: MutableMap<String, Any> = mutableMapOf()
        // 获取当前存储token,uid数据
        if (getTokenUidParams().isNotEmpty()) {
            // Copying the current entries first matters because updateEnvMap replaces the whole
            // token_uid_paramters value; without the copy, other nested keys would be dropped.
            tokenUidValues.putAll(getTokenUidParams())
        }
        val currentUid = getUidValue()
        // Uses the field only when the map has no uid; for example, with no uid in the map and uid
        // "42" stored, tokenUidValues gets "uid" = "42". A uid already in the map wins.
        if (currentUid.isEmpty() && !uid.isNullOrEmpty()) {
            tokenUidValues["uid"] = uid ?: ""
        }
        val currentApiToken = getApiTokenValue()
        if (currentApiToken.isEmpty() && !apiToken.isNullOrEmpty()) {
            tokenUidValues["api-token"] = apiToken ?: ""
        }
        envValues["token_uid_paramters"] = tokenUidValues
        // Always runs here; with nothing current and no fallbacks, it sets token_uid_paramters to
        // an empty map, and it creates envMap if it was null.
        this.updateEnvMap(envValues)
        // web_baseurl
        val currentWebUrl = getWebUrlValue()
        if (currentWebUrl.isEmpty() && !webUrl.isNullOrEmpty()) {
            envValues["web_baseurl"] = webUrl ?: ""
        }
        // s3baseurl
        val currentS3Url = getS3UrlValue()
        if (currentS3Url.isEmpty() && !s3Url.isNullOrEmpty()) {
            envValues["s3_baseurl"] = s3Url ?: ""
        }
        return envValues
    }

    /**
     * Creates envMap if it is null, then merges shallowly: each top-level key in the argument
     * replaces the existing value whole, and nested maps are not merged. An empty argument leaves
     * the map unchanged.
     */
    fun updateEnvMap(envMap: Map<String, Any?>) {
        if (apiConfigureModel.envMap == null) {
            apiConfigureModel.envMap = mutableMapOf()
        }
        updateEnvValue(
            apiConfigureModel.envMap,
            envMap
        )
    }

    /**
     * 更新环境变量
     */
    private fun updateEnvValue(
        resultEnvMap: MutableMap<String, Any?>?,
        sourceEnvMap: Map<String, Any?>?
    ) {
        updateMapValue(resultEnvMap, sourceEnvMap)
    }

    /**
     * A null or empty source is a no-op, and a null result is skipped by the safe call; otherwise
     * putAll overwrites matching keys.
     */
    private fun <T> updateMapValue(resultEnvMap: MutableMap<String, T>?, sourceEnvMap: Map<String, T>?) {
        if (sourceEnvMap == null) {
            return
        }
        if (sourceEnvMap.isEmpty()) {
            return
        }
        resultEnvMap?.putAll(sourceEnvMap)
    }
    /**
     * 更新s3短连接列表
     */
    private fun updateS3UrlValue(
        resultUrls: MutableList<String>?,
        sourceUrls: List<String>?
    ) {
        updateListValue(resultUrls, sourceUrls)
    }

    /**
     * 更新登录前短连接列表
     */
    private fun updateLoginBeforeUrlValue(
        resultUrls: MutableList<String>?,
        sourceUrls: List<String>?
    ) {
        updateListValue(resultUrls, sourceUrls)
    }

    /**
     * Appends to resultUrls in place; a null list on either side or an empty source changes
     * nothing.
     */
    private fun <T> updateListValue(
        resultUrls: MutableList<T>?,
        sourceUrls: List<T>?
    ) {
        if (resultUrls == null) {
            return
        }
        if (sourceUrls == null) {
            return
        }
        if (sourceUrls.isEmpty()) {
            return
        }
        // With an empty result, every source element is added, duplicates included.
        if (resultUrls.isEmpty()) {
            resultUrls.addAll(sourceUrls)
        } else {
            // 只追加结果中尚不存在的元素
            resultUrls.addAll(sourceUrls.filter { !resultUrls.contains(it) })
        }
    }

    /**
     * 更新responsedErrorCode
     */
    private fun updateResponseCodeValue(
        resultMaps: MutableMap<String, List<String>>?,
        sourceMaps: Map<String, List<String>>?
    ) {
        updateMapValue(resultMaps, sourceMaps)
    }

    /**
     * Returns the first key whose code list contains code, in the iteration order of the response
     * map. For {"auth": ["401", "403"], "gone": ["410"]}, "403" gives "auth". An empty code or no
     * match gives null.
     */
    fun getResponseCodeKeyByCode(code: String): String? {
        if (code.isEmpty()) {
            return null
        }
        val codePairs = mutableMapOf<String, List<String>>()
        val responseCodeMap = this.getResponseErrorCodeMap()
        responseCodeMap.forEach { entry ->
            if (entry.value.contains(code)) {
                codePairs[entry.key] = entry.value
            }
        }
        // Because forEach is inline, this return leaves getResponseCodeKeyByCode with the first
        // key collected in codePairs, which is a LinkedHashMap, so insertion order holds.
        codePairs.forEach { (key, _) ->
            return key
        }
        return null

    }

    /**
     * 检查响应状态码是否在在集合中有效
     */
    fun checkResponseCodeValid(key: String, code: String): Boolean {
        // A key missing from the map gives null here, and null == true is false, so the result is
        // false.
        val keys = getResponseCodesByKey(key)
        return keys?.contains(code) == true
    }

    private fun getResponseCodesByKey(key: String): List<String>? {
        return getResponseErrorCodeMap()[key]
    }

    /**
     * 检查环境变量中是否存在key
     */
    fun checkEnvKeyExist(key: String): Boolean {
        var isContain = false
        if (key.isNotEmpty() && getEnvMap()?.containsKey(key) == true) {
            isContain = true
        }
        return isContain
    }

    /**
     * Only the url is lowercased, not the list entries, so "Foo/Bar" matches the entry "foo/bar"
     * but not "Foo/Bar".
     */
    private fun checkIsUrlInShortUrls(url: String?, shortUlrs: List<String>?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        if (shortUlrs.isNullOrEmpty()) {
            return false
        }
        return shortUlrs.contains(url.lowercase())
    }

    /**
     * 检查短连接是globalUrl的短链接
     * 直接使用host
     */
    fun checkIsGlobalShortUrlByHost(hostTag: String): Boolean {
        return hostTag.equals("baseurl", true)
    }

    /**
     * 检查短连接是否是登录前使用使用的短链接
     */
    fun checkIsLoginBeforeShortUrl(url: String): Boolean {
        // Matches against the "before_login_url" list from envMap.
        return checkIsUrlInShortUrls(url, getLoginBeforeShortUrls())
    }

    /**
     * 检查短连接是否是iot core的短链接
     */
    fun checkIsIotShortUrlByHost(hostTag: String): Boolean {
        // Compares the tag to "iot_core_baseurl" ignoring case; the "iot_core_url" list is not
        // consulted.
        return hostTag.equals("iot_core_baseurl", true)
    }

    /**
     * 检查短连接是否是s3 url
     */
    fun checkIsS3ShortUrl(url: String): Boolean {
        // Matches against the "s3_url" list from envMap.
        return checkIsUrlInShortUrls(url, this.getS3ShortUrls())
    }

    /**
     * 检查短连接是否是s3 url
     */
    fun checkIsS3ShortUrlByHost(hostTag: String): Boolean {
        // Compares the tag to "s3_baseurl" ignoring case.
        return hostTag.equals("s3_baseurl", true)
    }

    /**
     * 检查短连接是否是Web的短链接
     */
    fun checkWebShortUrlByHost(hostTag: String): Boolean {
        // Compares the tag to "web_baseurl" ignoring case.
        return hostTag.equals("web_baseurl", true)
    }

    /**
     * Clearing kv resets gapTime to 0 and gapTimeValid to false, and envMap is emptied in place.
     * uid, apiToken, webUrl and s3Url are left unchanged, so a later restoreEnvData can put them
     * back.
     */
    fun clearEnvParam() {
        kv.clearAll()
        apiConfigureModel.envMap?.clear()
    }

    /**
     * 检查短连接是否是globalUrl的短链接
     */
    fun checkIsGlobalShortUrl(url: String): Boolean {
        // Matches against the "global_url" list from envMap.
        return checkIsUrlInShortUrls(url, this.getGlobalShortUrls())
    }

    /**
     * Returns null for a null map, a missing key, or a key stored with a null value; the three
     * cases cannot be told apart.
     */
    fun getEnvValue(key: String): Any? {
        val envMap = getEnvMap()
        if (envMap == null) {
            return null
        }
        return envMap[key]
    }
    /**
     * Being inline with a reified T, the is T check tests the real runtime class; for a generic T
     * such as List<String>, only List is checked. A null map, a missing key or a value of another
     * type returns null, for example getEnvValueAsType<String>("region", getEnvMap()).
     */
    inline fun <reified T> getEnvValueAsType(key: String,envMap:Map<String,Any?>?):T?{
        var value: T? = null
        try {
            if (envMap != null && envMap.isNotEmpty() && envMap[key] != null) {
                if (envMap[key] is T){
                    value = envMap[key] as T
                }
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.info("YRBusiness","${e.toString()}")
        }
        return  value
    }
    override fun toString(): String {
        return super.toString()
    }
}

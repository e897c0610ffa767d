/*
 * Resolves hostnames to IP addresses through an HTTP resolution service and keeps the answers in
 * an in-memory map keyed by hostname. resolveIpByUrl reduces a URL to its host and hands it to
 * resolveIp. resolveIp asks requestResolution for a fresh answer when needsRefresh says so, then
 * returns the cached IP if isCacheValid accepts it. The loadingFlags map marks hostnames with a
 * request in flight, so repeated calls do not issue duplicates. Each branch of the response
 * handler, and the exception handler, clear that flag again.
 */
package com.braderix.xplayer.controller

import com.braderix.manager.YRCXSDKInitHelper
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.IpUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.NetUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.google.gson.reflect.TypeToken
import com.braderix.xplayer.ui.repository.WebApi
import java.util.UUID

object YRDnsController {
    private val logTag = javaClass.simpleName

    /**
     * Holds the last successful answer per hostname; entries are only replaced, never removed, so
     * an old entry stays until a new non-empty IP arrives.
     */
    private val modelCache = mutableMapOf<String, HostNameIpModel?>()
    /**
     * True while a resolution request for that hostname is pending; an absent key means not
     * loading.
     */
    private val loadingFlags = mutableMapOf<String, Boolean>()

    /**
     * 保存域名解析
     */
    fun cacheModel(hostname: String, model: HostNameIpModel) {
        // Empty hostnames are never stored, matching getCachedModel, which never looks them up.
        if (hostname.isEmpty()) return
        modelCache.put(hostname, model)
    }

    /**
     * 是否对域名进行了解析
     */
    fun isCacheValid(hostname: String): Boolean {
        val model = getCachedModel(hostname) ?: return false
        // Expiry times are in epoch seconds, so the clock is converted from milliseconds before
        // comparing.
        val time = System.currentTimeMillis() / 1000
        var remainTime = model.expireTime - time
        // The +60 gives a one-minute grace period after expiry: with expireTime 1000 and now 1030,
        // remainTime is -30 and -30+60 > 0, so the entry still counts as valid.
        return model.ip.isNotEmpty() && (model.forever || remainTime + 60 > 0)
    }

    fun isLoading(hostname: String): Boolean {
        if (hostname.isNotEmpty()) {
            return loadingFlags[hostname] ?: false
        } else {
            return false
        }
    }

    /**
     * 过期或者无效需要刷新
     */
    fun needsRefresh(hostname: String): Boolean {
        val model = getCachedModel(hostname) ?: return true
        val time = System.currentTimeMillis() / 1000
        var remainTime = model.expireTime - time
        // Refresh begins once under 60 seconds remain, so with ttl 300 a request is made after 240
        // seconds. Together with the grace in isCacheValid, an entry is both served and refreshed
        // from 60 seconds before to 60 seconds after expiry.
        return model.ip.isEmpty() || (remainTime < 60 && !model.forever)
    }

    fun hasWebScheme(url: String): Boolean {
        return if (url.isNotEmpty()) {
            url.startsWith("http://", true) ||
                    url.contains("https://", true) ||
                    url.startsWith("ws://", true) ||
                    url.contains("wss://", true)
        } else {
            false
        }
    }

    fun getCachedModel(hostname: String): HostNameIpModel? {
        if (hostname.isNotEmpty() && modelCache.containsKey(hostname)) {
            return modelCache.get(hostname)
        } else
            return null
    }

    /**
     * 执行dns服务器请求
     */
    @Synchronized
    fun resolveIp(hostname: String, phoneCode: String): String? {
        val requestId = UUID.randomUUID().toString()
        YRLog.d(getTag(), "-->> getIpDnsResolution $requestId hostname $hostname start")
        // Empty names and IP literals are not sent to the resolver and yield null.
        if (hostname.isEmpty()) return null
        if (IpUtil.isValidateIP(hostname)) {
            return null
        }
        if (needsRefresh(hostname)) {
            // The callback ignores the result, so the answer reaches the caller only through the
            // cache check below; it is returned on this call only if the cache was filled by the
            // time requestResolution returns.
            requestResolution(hostname, phoneCode, requestId) { state, isSuccess ->
            }
        }
        if (isCacheValid(hostname)) {
            YRLog.d(getTag(), "-->> getIpDnsResolution hostname $hostname model \n${getCachedModel(hostname)}")
            return getCachedModel(hostname)?.ip
        }
        YRLog.d(getTag(), "-->> getIpDnsResolution $requestId hostname $hostname end")
        return null
    }

    @Synchronized
    fun resolveIpByUrl(url: String, phoneCode: String): String? {
        YRLog.d(getTag(), "-->> getIpDnsResolutionByUrl url $url")
        if (url.isEmpty()) {
            return null
        }
        var hostname = url
        if (hasWebScheme(url)) {
            if (url.startsWith("https://", true)) {
                hostname = url.replace("https://", "", true)
            } else if (url.startsWith("http://", true)) {
                hostname = url.replace("http://", "", true)
            } else if (url.startsWith("ws://", true)) {
                hostname = url.replace("ws://", "", true)
            } else if (url.startsWith("wss://", true)) {
                hostname = url.replace("wss://", "", true)
            }
        }
        if (hostname.contains("/")) {
            hostname = hostname.substringBefore("/")
        }
        if (hostname.contains(":")) {
            hostname = hostname.substringBefore(":")
        }
        YRLog.d(getTag(), "-->> getIpDnsResolutionByUrl hostname $hostname")
        return resolveIp(hostname, phoneCode)
    }

    private fun requestResolution(
        hostname: String,
        phoneCode: String,
        tagId: String,
        callback: (Int, Boolean) -> Unit
    ) {
        // A request already pending for this hostname returns code 0 at once, so a second request
        // is not issued for it.
        if (isLoading(hostname)) {
            callback(0, false)
            return
        }
        setLoading(hostname, true)
        try {
            // 创建请求参数
            val queryParams = mutableMapOf<String, String>().apply {
                put("domain", hostname)
                put("phoneCode", phoneCode)
                put("net", getNetworkType())
            }
            // The setting that points the app at another API host points the resolver there too.
            val dnsUrl = System.getProperty(YRCXSDKInitHelper.BASE_URL_SETTING)?.let { "${it.trimEnd('/')}/v2/dnsResolution" }
            WebApi.requestGetNoneFull(
                dnsUrl ?: "http://203.0.113.10/v2/dnsResolution",
                queryParams,
                mapOf()
            ) { rsp ->
                YRLog.d(getTag(), "-->> requestDnsResolutionAsync $tagId response success $rsp ")
                // Callback codes: 0 means already loading, 1 means a response arrived (the flag
                // tells whether its code was OK), 2 means issuing the request threw.
                if (rsp.code == YRMiddleServiceResponse.CODE_OK) {
                    try {
                        val responseMap = JsonConvertUtil.convertData(
                            DataFormatUtil.parseString(rsp.responsed),
                            object : TypeToken<Map<String, Any>>() {}
                        )
                        val mapData = DataFormatUtil.parseParamAsMap(responseMap, "data")
                        // The IP and ttl sit two levels deep in the body, under data and then data
                        // again.
                        val mapData2 = DataFormatUtil.parseParamAsMap(mapData, "data")
                        YRLog.d(
                            getTag(),
                            "-->> requestDnsResolutionAsync $tagId responseContent $mapData2 "
                        )
                        val ip = DataFormatUtil.parseParamAsString(mapData2, "ip")
                        // The ttl is parsed as a double and truncated to whole seconds.
                        val ttl = DataFormatUtil.parseParamAsDouble(mapData2, "ttl").toLong()
                        val model = HostNameIpModel(ip = ip, hostname = hostname)
                        YRLog.d(getTag(), "-->> requestDnsResolutionAsync $tagId apiResponse ip $ip ttl $ttl")
                        // An empty IP leaves any earlier cache entry untouched.
                        if (ip.isNotEmpty()) {
                            // A ttl of zero or less is treated as permanent: the entry is marked
                            // forever, with expireTime set 86400 × 7 = 604800 seconds ahead.
                            if (ttl > 0L) {
                                model.expireTime = (System.currentTimeMillis() / 1000) + ttl
                            } else {
                                model.expireTime = (System.currentTimeMillis() / 1000) + (86400 * 7)
                                model.forever = true
                            }
                            cacheModel(hostname, model)
                        }
                    } catch (e: Exception) {
                        // Parse errors are swallowed, so the loading flag is still cleared below
                        // and the callback still reports success.
                        e.printStackTrace()
                    }
                    setLoading(hostname, false)
                    callback(1, true)
                } else {
                    setLoading(hostname, false)
                    callback(1, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setLoading(hostname, false)
            callback(2, false)
        }
    }

    fun setLoading(hostname: String, value: Boolean) {
        if (hostname.isNotEmpty()) {
            loadingFlags[hostname] = value
        }
    }

    private fun getTag(): String {
        return logTag
    }

    private fun getNetworkType(): String {
        // The result is sent as the net parameter; any non-Wi-Fi state, including no connection,
        // reports mobile.
        if (NetUtil.isWifi(application)) {
            return "wifi"
        } else {
            return "mobile"
        }
    }
}

/*
 * Keeps an in-process hostname-to-IP cache, filled from an HTTP DNS resolution service, and hands
 * cached IPs to callers. getIpDnsResolution is the entry point: it skips literal IPs, starts an
 * asynchronous lookup when the host's entry is missing, empty or near expiry, then returns
 * whatever IP is cached at that moment. Lookups store results through addHostNameIpModel.
 * Meanwhile hostNameRequestTaskMap marks hosts with a lookup in flight so repeated calls start no
 * duplicates, and each later exit of a lookup clears that mark, or the host would never refresh
 * again.
 */
package com.mivizo.business.apisdk.client.proxy

import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.NetUtil
import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.business.apisdk.client.configure.YRApiConfigure
import com.mivizo.business.apisdk.utils.YRApiSdkUtil
import com.dylanc.longan.application
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.Collections
import java.util.UUID

object YRDnsHelper {
    private val TAG : String = javaClass.simpleName

    /**
     * Keyed by hostname; synchronizedMap makes single get/put calls atomic, not check-then-act
     * sequences.
     */
    private val hostNameIpModelMap = Collections.synchronizedMap(mutableMapOf<String, HostNameIpModel>())
    /**
     * True while an asynchronous lookup for that host is in flight; false or absent means none.
     */
    private val hostNameRequestTaskMap = Collections.synchronizedMap(mutableMapOf<String, Boolean>())

    /**
     * 同步请求 hostname 的 IP
     */
    private fun requestDnsResolution(hostname: String, phoneCode: String, tagId: String = "") {
        try {
            val httpUrl = "https://ip/dnsResolution".toHttpUrlOrNull() ?: return
            val httpUrlBuilder = httpUrl.newBuilder()
            httpUrlBuilder.addQueryParameter("domain", hostname)
            httpUrlBuilder.addQueryParameter("phone_code", phoneCode)
            httpUrlBuilder.addQueryParameter("net", getNetworkType())
            // Only a reply that cannot be parsed gets a second attempt; any parsed reply, even
            // with a code other than 1000, ends the loop, and an exception from execute() leaves
            // through the catch without retrying.
            loop@ for (tryNum in 1..2) {
                val request = Request.Builder()
                    .url(httpUrlBuilder.build())
                    .addHeader("timestamp", YRApiConfigure.getServerTimeValue().toString())
                    .build()
                var responseStr: String? = ""
                val response: Response = YROkHttpHelper.getOkHttpClient().newCall(request).execute()
                if (response.isSuccessful) {
                    responseStr = response.body?.string()
                }
                // The body is already read into a string, so closing here releases the connection
                // before parsing.
                response.close()
                val apiResponse = JsonConvertUtil.convertData(responseStr, object : TypeToken<ApiResponse<IpDnsResolution>>() {})
                if (apiResponse == null) {
                    continue
                }
                if (apiResponse.code == 1000) {
                    val dnsResolution = apiResponse.data
                    val hostNameIp = dnsResolution?.ip
                    if (!hostNameIp.isNullOrEmpty()) {
                        val hostNameIpModel = HostNameIpModel(hostname, hostNameIp)
                        val ttl: Int = dnsResolution?.ttl ?: 0
                        // With ttl 100 the entry expires 70 s from now; ttl 0 or missing takes the
                        // forever branch.
                        if (ttl > 0) {
                            hostNameIpModel.expireTime = System.currentTimeMillis() / 1000 + (ttl * 0.7f).toLong() //0.7为提前更新率，如：本地ttl缓存600s，本地缓存420s无效可更新
                        } else {
                            // Since forever is set, checkHostNameUpdatable never treats this entry
                            // as stale, so this expireTime is not consulted there.
                            hostNameIpModel.expireTime = System.currentTimeMillis() / 1000 + 50400 // 没有ttl配置时，本地缓存14小时无效可更新
                            hostNameIpModel.forever = true
                        }
                        addHostNameIpModel(hostname, hostNameIpModel)
                    }
                }
                break@loop
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 异步请求HostName的IP
     */
    private fun requestDnsResolutionAsync(hostname: String, phoneCode: String, tagId: String = "", callback:(code:Int, hostUpdateSuccess:Boolean) -> Unit) {
        // 判断任务重复性
        if (checkHostNameRequestTaskRunning(hostname)) {
            // 任务重复,直接回调
            callback(0, false)
            return
        }
        // Marked before any network work so later callers see the lookup as running; every branch
        // below resets it to false.
        updateHostNameRequestTask(hostname, true)
        try {
            // The configured base is joined directly to dnsResolution, so it needs its own
            // trailing separator; an unparsable URL leads to callback code 2.
            val httpUrl = (YRApiConfigure.getDnsUrlValue() + "dnsResolution").toHttpUrlOrNull()
            val httpUrlBuilder = httpUrl?.newBuilder()
            if (httpUrlBuilder == null) {
                updateHostNameRequestTask(hostname, false)
                callback(2, false)
                return
            }
            httpUrlBuilder.addQueryParameter("domain", hostname)
            httpUrlBuilder.addQueryParameter("phoneCode", phoneCode)
            httpUrlBuilder.addQueryParameter("net", getNetworkType())
            val request = Request.Builder()
                .url(httpUrlBuilder.build())
                .addHeader("timestamp", YRApiConfigure.getServerTimeValue().toString())
                .build()
            // enqueue returns at once and the cache is filled later on an OkHttp thread, so the
            // calling getIpDnsResolution does not see this result.
            YROkHttpHelper.getOkHttpClient().newCall(request).enqueue(object :Callback{
                // Callback codes as used here: 0 duplicate, 1 network attempt finished, 2 URL or
                // setup failure.
                override fun onFailure(call: Call, e: IOException) {
                    updateHostNameRequestTask(hostname, false)
                    callback(1, false)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        var responseStr: String? = ""
                        var response: Response = response
                        if (response.isSuccessful) {
                            responseStr = response.body?.string()
                        }
                        response.close()
                        val apiResponse = JsonConvertUtil.convertData(responseStr, object : TypeToken<ApiResponse<IpDnsResolution>>() {})
                        if (apiResponse != null) {
                            if (apiResponse.code == 1000) {
                                val dnsResolution = apiResponse.data
                                val hostNameIp = dnsResolution?.ip
                                if (!hostNameIp.isNullOrEmpty()) {
                                    val hostNameIpModel = HostNameIpModel(hostname, hostNameIp)
                                    val ttl = dnsResolution?.ttl ?: 0
                                    // Here the full ttl is used: ttl 300 gives expiry now+300, and
                                    // refresh becomes possible once fewer than 60 s remain, past
                                    // 240 s.
                                    if (ttl > 0) {
                                        hostNameIpModel.expireTime = System.currentTimeMillis() / 1000 + ttl //hostNameIp可用时长
                                    } else {
                                        //ttl=0,或者空字符串,hostNameIp可用时长默认给七天
                                        hostNameIpModel.expireTime = System.currentTimeMillis() / 1000 + 604800
                                        hostNameIpModel.forever = true
                                    }
                                    addHostNameIpModel(hostname, hostNameIpModel)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // After the try/catch, so the mark is cleared and the callback fires even if
                    // parsing throws; hostUpdateSuccess is true whether or not an entry was
                    // stored.
                    updateHostNameRequestTask(hostname, false)
                    callback(1, true)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            updateHostNameRequestTask(hostname, false)
            callback(2, false)
        }
    }

    /**
     * 添加HostNameIp
     * @param hostname 域名
     * @param model 域名IpModel
     */
    fun addHostNameIpModel(hostname: String, model: HostNameIpModel) {
        // Empty hostnames are ignored; an existing entry for the host is replaced.
        if (hostname.isEmpty()) {
            return
        }
        hostNameIpModelMap[hostname] = model
    }

    /**
     * 判断HostNameIpModel是否可用
     * @param hostname 域名
     * @return true 可用，false 不可用
     */
    fun checkHostNameIpModelValid(hostname: String): Boolean {
        val hostNameIpModel = getHostNameIpModel(hostname)
        // Checks only that an IP is present; an expired entry still counts as valid.
        return hostNameIpModel != null && hostNameIpModel.ip.isNotEmpty()
    }

    /**
     * 判断HostNameRequestTask是否正在执行
     * @param hostname 域名
     * @return true 执行中, false 不在执行或不存在
     */
    fun checkHostNameRequestTaskRunning(hostname: String): Boolean {
        return hostname.isNotEmpty() && hostNameRequestTaskMap[hostname] == true
    }

    /**
     * 检查域名是否可更新
     * @param hostname 域名
     * @return true 可更新。false 不可更新
     */
    fun checkHostNameUpdatable(hostname: String): Boolean {
        val hostNameIpModel = getHostNameIpModel(hostname)
        // Example: expireTime 1000 at now 950 leaves 50 s, under 60, so true unless forever; a
        // past expiry gives a negative gap and also true.
        return (hostNameIpModel == null || hostNameIpModel.ip.isEmpty())
                    || ((hostNameIpModel.expireTime - System.currentTimeMillis() / 1000 < 60) && !hostNameIpModel.forever)
    }

    /**
     * 根据域名获取IpModel
     * @param hostname 域名
     * @return IpModel 可用IpModel, null 不可用
     */
    fun getHostNameIpModel(hostname: String): HostNameIpModel? {
        if (hostname.isNotEmpty()) {
            return hostNameIpModelMap[hostname]
        }
        return null
    }

    /**
     * 获取可用Ip或自动更新Ip
     * @param hostname 域名
     * @param phoneCode 区号
     */
    @Synchronized
    fun getIpDnsResolution(hostname: String, phoneCode: String): String? {
        val tagId = UUID.randomUUID().toString()
        // @Synchronized serializes callers, so the running check and the mark in
        // requestDnsResolutionAsync do not interleave for calls made here. A hostname that
        // isValidateIP accepts gets null.
        val validateIP = YRApiSdkUtil.isValidateIP(hostname)
        if (validateIP) {
            return null
        }
        if (checkHostNameUpdatable(hostname)) {
            // The callback result is ignored; the lookup only fills the cache for later calls.
            requestDnsResolutionAsync(hostname, phoneCode, tagId) { code, hostUpdateSuccess -> }
        }
        // Returns the cached IP even past expiry, since the refresh above has not finished; a host
        // seen for the first time gets null.
        if (checkHostNameIpModelValid(hostname)) {
            val hostNameIpModel = getHostNameIpModel(hostname)
            return hostNameIpModel?.ip
        }
        return null
    }

    /**
     * 更新HostNameRequestTask
     */
    fun updateHostNameRequestTask(hostname: String, value: Boolean) {
        // Empty hostnames are never tracked, matching checkHostNameRequestTaskRunning, which
        // reports false for them.
        if (hostname.isNotEmpty()) {
            hostNameRequestTaskMap[hostname] = value
        }
    }

    fun getNetworkType(): String {
        // Sent as the net query parameter: wifi when NetUtil.isWifi is true, otherwise mobile.
        return if (NetUtil.isWifi(application)) "wifi" else "mobile"
    }
}

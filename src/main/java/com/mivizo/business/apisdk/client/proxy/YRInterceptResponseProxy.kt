/*
 * Parses each response body as JSON and passes its code on. Codes that map to a configured key are
 * sent to the global API observers, and code 1004 also updates the time gap. Parse failures are
 * printed and logged, then ignored.
 */
package com.mivizo.business.apisdk.client.proxy

import com.mivizo.apisdk.client.proxy.AbstractInterceptResponseProxy
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.bean.YRApiResponse
import com.mivizo.business.apisdk.client.configure.YRApiConfigure
import com.mivizo.business.apisdk.client.observer.YRApiObserverManager
import com.mivizo.business.apisdk.client.observer.YRTimeObserverManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG

class YRInterceptResponseProxy : AbstractInterceptResponseProxy() {

    override fun onReturnResponseContent(respContent: String) {
        try {
            val response = JsonConvertUtil.convertData(respContent, YRApiResponse::class.java)
            // A null parse result turns into the text "null", which passes the empty check and is
            // looked up like any other code.
            val responseCodeStr = "${response?.code}"
            handleResponseCode(responseCodeStr)
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.platform.info(TAG, e.toString())
        }
    }

    private fun handleResponseCode(code: String?) {
        if (code.isNullOrEmpty()) {
            return
        }
        val responseCodeKey = YRApiConfigure.getResponseCodeKeyByCode(code)
        // 全局提示的方式
        if (!responseCodeKey.isNullOrEmpty()) {
            YRApiObserverManager.notifyApiGlobalObserver(responseCodeKey, null)
        }
        // This check does not depend on the key lookup, so 1004 can trigger both actions.
        if (code == "1004") {
            YRTimeObserverManager.updateGapTime()
        }
    }

}

package com.braderix.xuser.ui.helper

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.braderix.yrapputil.web.WebApi

// Takes the "dc" url from a successful init response and uses it as the event track base url.
internal object XUserEventTrackInitHandler : (YRMiddleServiceResponse<Any>) -> Unit {

    override fun invoke(response: YRMiddleServiceResponse<Any>) {
        val resultMap = WebApi.getResponseDataMap(response)
        // Any code other than 1000 leaves the stored dc url and the tracker base url unchanged.
        if (WebApi.getCode(resultMap) == 1000) {
            val data = WebApi.getData(resultMap) as Map<String, Any?>
            val dcUrl = DataFormatUtil.parseParamAsString(data, "dc")
            YRUserDataHelper.updateBusinessParams(dcUrl = dcUrl)
            YRLog.i(XUserEventTrackHelper.tag, "-->> init dcUrl $dcUrl")
            // An empty dc url is skipped both here and by updateBusinessParams.
            XUserEventTrackHelper.setBaseUrl(dcUrl)
        }
    }
}

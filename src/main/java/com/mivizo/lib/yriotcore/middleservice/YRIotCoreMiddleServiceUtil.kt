/*
 * Reads the shared request parameters client_handle, dev_mode, region and uid from a possibly null
 * parameter map, each through DataFormatUtil.parseParamAsString, so every caller converts these
 * keys the same way.
 */
package com.mivizo.lib.yriotcore.middleservice

import com.mivizo.base.utils.DataFormatUtil

/**
 * iot 功能请求参数的一些公共操作
 */
object YRIotCoreMiddleServiceUtil {

    fun parseClientHandle(paramMap: Map<String,Any>?): String {
        return DataFormatUtil.parseParamAsString(paramMap, "client_handle")
    }

    fun parseDevMode(paramMap: Map<String,Any>?): String {
        return DataFormatUtil.parseParamAsString(paramMap, "dev_mode")
    }

    fun parseRegion(paramMap: Map<String,Any>?): String {
        return DataFormatUtil.parseParamAsString(paramMap, "region")
    }

    fun parseUid(paramMap: Map<String,Any>?): String {
        return DataFormatUtil.parseParamAsString(paramMap, "uid")
    }
}

package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 营销 对应 rest api 的 getMarketingInfo 接口
 */
interface IMarketingBoothAdapter {
}

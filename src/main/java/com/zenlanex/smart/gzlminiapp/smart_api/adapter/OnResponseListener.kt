package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 网络请求 的 回调
 */
interface OnResponseListener<T> {

}

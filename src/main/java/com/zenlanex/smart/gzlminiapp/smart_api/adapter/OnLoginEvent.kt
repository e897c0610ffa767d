package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 *  登录的回调
 */
interface OnLoginEvent {

}

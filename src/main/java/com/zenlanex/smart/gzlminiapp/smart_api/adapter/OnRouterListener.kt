package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 接受 系统路由的 事件。 应用路由的接收
 */
interface OnRouterListener {

}

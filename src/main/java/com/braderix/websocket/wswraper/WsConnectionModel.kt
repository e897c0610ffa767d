package com.braderix.websocket.wswraper

import android.content.Context

/**
 * ws连接配置参数
 * */
data class WsConnectionModel constructor(
    var context: Context,
    var identifier: String = "", // ws的标签，用于区分不同的ws连接
    var url: String = "", // ws的连接地址
    var headers: Map<String, Any?>? = null, // ws请求的请求头，可以为空
    var connectTimeout: Long = 10 * 1000L, // ws连接超时时间
    var pingInterval: Long = 5 * 1000L, // ws连接的心跳间隔时间
    var retryCount: Int = 2, // ws连接的重连次数
    var retryInterval: Int = 2 * 1000, // ws连接的重连间隔时间

)

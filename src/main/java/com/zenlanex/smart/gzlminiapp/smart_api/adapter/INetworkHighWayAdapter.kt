package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * TUNIWeb-AliveSDK：
 * 1、发起基于 TCP / TLS 的真全双工长连接。
 * 2、处理数据的请求与接收。
 * 3、建立成功 后可获取响应数据
 */
interface INetworkHighWayAdapter {
}

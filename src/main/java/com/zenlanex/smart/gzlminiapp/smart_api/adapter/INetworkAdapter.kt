package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 网络请求：
 * 1、request：发起HTTPS请求
 * 2、uploadFile：上传文件
 * 3、downloadFile：下载文件
 * 4、WebSocket：发起 WebSocket
 */
interface INetworkAdapter {
}

package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 1、对应 base64ToArrayBuffer，arrayBufferToBase64
 * 2、跟 端能力有关系，由业务来实现
 */
interface IToolsAdapter {
}

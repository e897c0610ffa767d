package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 对应 getStorageInfo 接口
 */
interface IMMKVManagerWrapper {
}

package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 数据持久化
 * 1、对应 getStorage、setStorage 、removeStorage、clearStorage 接口
 */
interface IMMKVAdapter {
}

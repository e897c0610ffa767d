package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 业务自定义的接口
 */
interface IDomainServiceAdapter {
}

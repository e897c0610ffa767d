package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 数据采集 对应 gatewayActionReportAppEvent 接口 上报 操作、错误、事件
 */
interface IEventLogReportAdapter {

}

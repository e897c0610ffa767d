package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 日志打印 对应 MgwCoreService 的 gatewayRecordGzlMiniLog 接口
 */
enum class LogType {
    /**
     * Declaration order is not severity order, so ordinals should not be compared as levels.
     */
    I,
    E,
    W,
    D,
    V;
}

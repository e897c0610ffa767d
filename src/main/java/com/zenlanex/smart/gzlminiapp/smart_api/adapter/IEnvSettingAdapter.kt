package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 获取当前环境的 domain、pk、s、h5等数据
 */
interface IEnvSettingAdapter {
}

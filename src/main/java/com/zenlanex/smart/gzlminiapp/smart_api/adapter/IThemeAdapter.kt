package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 获取 theme 配置 色值
 */
interface IThemeAdapter {
}

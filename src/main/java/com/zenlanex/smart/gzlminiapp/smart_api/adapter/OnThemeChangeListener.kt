package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 对应 IThemeAdapter 的 监听
 * 获取 theme 配置 色值 发生改变的回调
 */
interface OnThemeChangeListener {

}

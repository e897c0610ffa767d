package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 1、对应MgwCoreService 里面 gatewayTCOpenMiniApp 打开小程序 回调 operatingAppCallback 接口
 * 2、方便小程序可以跳转到原生的页面。
 * 3.还包括 Thing 里面的 config接口跳转设置页面等
 */
interface IRouterAdapter {
}

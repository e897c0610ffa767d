package com.mivizo.yrpannelkit.utils

/**
 * Life-cycle steps of a panel activity, posted to the panel as {type: "LifeCycle", data: {uiid, status}}.
 */
enum class LifeCycleStatus(val status: Int) {
    ONCREATE(0),
    ONSTART(1),
    ONRESUME(2),
    ONPAUSE(3),
    ONSTOP(4),
    ONDESTROY(5)
}

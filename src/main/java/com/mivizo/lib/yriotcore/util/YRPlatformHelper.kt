package com.mivizo.lib.yriotcore.util

import com.mivizo.lib.yriotcore.bean.EventSchema

object YRPlatformHelper {

    /**
     * Events of a device tile on the home page: "switch" (value: the state to switch to) goes to
     * switchUrl, "click" goes to clickUrl; each carries the device uuid and online state, plus
     * the entries of extra.
     */
    fun getEventSchema(
        extra: Map<String, Any?>?,
        uuid: String,
        online: Boolean,
        on: Boolean,
        switchUrl: String,
        clickUrl: String
    ): Map<String, EventSchema> {
        val param = linkedMapOf<String, Any?>("uuid" to uuid, "online" to online).apply { extra?.let { putAll(it) } }
        return mapOf(
            "switch" to EventSchema("switch", switchUrl, param, !on),
            "click" to EventSchema("click", clickUrl, param, on)
        )
    }
}

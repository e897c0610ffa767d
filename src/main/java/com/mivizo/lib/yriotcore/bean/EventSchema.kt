/*
 * Pairs an event id and URL with a parameter map and an untyped value.
 */
package com.mivizo.lib.yriotcore.bean

data class EventSchema(
        var id: String,
        var url: String,
        var param: Map<*, *>,
        var value: Any
)

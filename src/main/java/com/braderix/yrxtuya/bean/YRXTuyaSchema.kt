package com.braderix.yrxtuya.bean

/**
 * One data point of a product schema (parsed with Gson): its code (e.g. "switch_1") and its dp id.
 */
data class YRXTuyaSchema(var id: Int = 0, var code: String = "")

package com.mivizo.business.apisdk.client.observer

/**
 * Carries one Long time value, which defaults to zero when omitted.
 */
data class GlobalTimeResult(var time:Long=0L)

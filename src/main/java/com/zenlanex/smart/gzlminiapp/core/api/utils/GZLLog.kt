package com.zenlanex.smart.gzlminiapp.core.api.utils

/**
 * Singleton object declared without any members.
 */
object GZLLog

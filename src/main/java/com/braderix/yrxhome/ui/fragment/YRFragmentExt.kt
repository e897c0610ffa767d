package com.braderix.yrxhome.ui.fragment

/**
 * True when the receiver or any of others is null.
 */
fun Any?.checkNull(vararg others: Any?): Boolean = this == null || others.any { it == null }

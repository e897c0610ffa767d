/*
 * Mutable pairing of an account with a home id, constructible without arguments.
 */
package com.braderix.yrxtuya.bean

data class HomeMode(var account: String = "", var homeId: Long = 0L)

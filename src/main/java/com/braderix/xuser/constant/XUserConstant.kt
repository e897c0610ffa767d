/*
 * Countdown of 180 seconds and a format joining two strings plus an "s" suffix.
 */
package com.braderix.xuser.constant

val countdownSeconds: Int = 180
/**
 * 倒計時字串格式
 */
val countdownFormat: String = "%1\$s%2\$ss"

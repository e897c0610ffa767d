package com.braderix.yrxipc.paring.util

import android.net.wifi.ScanResult

/**
 * Frequency is in MHz; both bounds are inclusive.
 */
fun ScanResult.is24GHz(): Boolean = this.frequency in 2400..2500

fun ScanResult.is5GHz(): Boolean = this.frequency in 4900..5900

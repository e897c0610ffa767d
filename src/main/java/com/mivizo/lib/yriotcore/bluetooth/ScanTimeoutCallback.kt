/*
 * A singleton no-argument function whose invoke does nothing when called.
 */
package com.mivizo.lib.yriotcore.bluetooth

object ScanTimeoutCallback: () -> Unit {
    override fun invoke() {
    }
}

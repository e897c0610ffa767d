/*
 * Callback taking a nullable String and ignoring it, returning only Unit.
 */
package com.braderix.xplayer.ui.activity

internal object InitViewNoOpStringCallback : (String?) -> Unit {
    override fun invoke(value: String?) = Unit
}

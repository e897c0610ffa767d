/*
 * A nullable-string callback that drops its path argument and does nothing.
 */
package com.braderix.xplayer.ui.activity

internal object WaveoutStringNoop : (String?) -> Unit {
    override fun invoke(path: String?) {
    }
}

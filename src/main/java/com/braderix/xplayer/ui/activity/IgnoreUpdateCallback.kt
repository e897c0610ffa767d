/*
 * Writes the received flag into ignoreUpdateInfo on the shared XpConfigureManager instance.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.base.XpConfigureManager

internal object IgnoreUpdateCallback : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        XpConfigureManager.instance.apply { ignoreUpdateInfo = flag }
    }
}

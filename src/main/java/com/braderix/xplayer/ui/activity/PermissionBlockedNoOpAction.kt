package com.braderix.xplayer.ui.activity

/** Empty result callback of the permission blocked dialog. */
internal object PermissionBlockedNoOpAction : (Boolean) -> Unit {
    /**
     * fromSetting is ignored, so nothing happens either way.
     */
    override fun invoke(fromSetting: Boolean) {}
}

package com.braderix.xplayer.ui.activity

/** Empty callback for the storage permission check. */
internal object StoragePermissionNoOpCallback : () -> Unit {
    /**
     * A shared singleton, so callers with no follow-up allocate nothing.
     */
    override fun invoke() {}
}

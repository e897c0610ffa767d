package com.braderix.xplayer.ui.activity

/** 播放器释放的回调，忽略结果。 */
internal object ReleasePlayerCallback : (Boolean) -> Unit {
    /**
     * Stateless singleton; a failed release is not reported anywhere from here.
     */
    override fun invoke(result: Boolean) {
        /* no-op */
    }
}

package com.braderix.xplayer.util

import com.dorbevo.sdk.security.DorbevoSecurityCreator

/**
 * Hands the decryptor's result (success, path of the playable file) on to PlayerFileUtil's caller.
 */
class DecryptP2PVideoFileCallback(private val callback: ((Boolean, String) -> Unit)?) : DorbevoSecurityCreator.OnDecryptListener {
    override fun onResult(success: Boolean, path: String) {
        callback?.invoke(success, path)
    }
}

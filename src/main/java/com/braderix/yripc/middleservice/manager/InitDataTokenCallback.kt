package com.braderix.yripc.middleservice.manager

import com.mivizo.logger.xlog.XLogHelper

/**
 * Logs the outcome of setting the P2P token during init_data.
 */
internal object InitDataTokenCallback : (Boolean, String) -> Unit {
    override fun invoke(isSuccess: Boolean, msg: String) {
        XLogHelper.log(YRDeviceCacheManager.TAG, "-->> initData p2pConnSetToken $isSuccess $msg")
    }
}

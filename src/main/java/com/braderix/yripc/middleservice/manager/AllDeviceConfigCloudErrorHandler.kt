/*
 * Maps any Throwable from a single PackInfo request to a null response, so the failure reaches
 * downstream code as a missing value.
 */
package com.braderix.yripc.middleservice.manager

import com.braderix.yripc.bean.BaseResponse
import com.braderix.yripc.bean.PackInfo

private object AllDeviceConfigCloudErrorHandler : (Throwable) -> BaseResponse<PackInfo>? {

    override

    fun invoke(e: Throwable): BaseResponse<PackInfo>? {
        return null
    }
}

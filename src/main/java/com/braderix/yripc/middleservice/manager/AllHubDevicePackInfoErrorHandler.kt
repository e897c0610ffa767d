/*
 * Maps any Throwable from a hub pack-info list request to a null response, so the failure reaches
 * downstream code as a missing value.
 */
package com.braderix.yripc.middleservice.manager

import com.braderix.yripc.bean.BaseResponse
import com.braderix.yripc.bean.PackInfo

private object AllHubDevicePackInfoErrorHandler : (Throwable) -> BaseResponse<List<PackInfo>>? {

    override

    fun invoke(e: Throwable): BaseResponse<List<PackInfo>>? {
        return null
    }
}

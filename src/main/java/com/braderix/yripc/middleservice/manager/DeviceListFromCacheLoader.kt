/*
 * Ignores pid and emits, as a single item, every device held by YRDeviceInfoManager, put into map
 * form by YRXHomeHelper.buildDeviceList.
 */
package com.braderix.yripc.middleservice.manager

import com.braderix.yripc.middleservice.helper.YRXHomeHelper
import rx.Observable

private object DeviceListFromCacheLoader : (String) -> Observable<out List<Map<String, Any?>>> {

    override

    fun invoke(pid: String): Observable<out List<Map<String, Any?>>> {
        val deviceItems = YRDeviceInfoManager.getAllDevices()
        val deviceList = YRXHomeHelper.buildDeviceList(deviceItems)
        return Observable.just(deviceList)
    }
}

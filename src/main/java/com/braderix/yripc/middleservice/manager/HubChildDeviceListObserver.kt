/*
 * Converts a gateway's child list into full device maps. The uuid of each entry is looked up in
 * YRDeviceInfoManager, the devices found are built into a map list for mapListCallback, and any
 * error goes straight to errorCallback.
 */
package com.braderix.yripc.middleservice.manager

import com.braderix.yripc.middleservice.helper.YRDeviceAttrHelper
import com.braderix.yripc.middleservice.helper.YRXHomeHelper
import rx.Observer

private class HubChildDeviceListObserver(private val errorCallback: ((isReqSuccess: Boolean, msg: String?) -> Unit),
                                         private val mapListCallback: ((List<Map<String, Any?>>) -> Unit)
) : Observer<List<Map<String, Any?>>> {

    override

    fun onCompleted() {
    }

    override

    fun onError(e: Throwable?) {
        errorCallback(false, "get gateway list  onError ${e?.message}")
    }

    override

    fun onNext(deviceItems: List<Map<String, Any?>>) {
        val allDevices = ArrayList<Map<*, *>?>()
        for (deviceData in deviceItems) {
            // Children with no stored device are skipped, so the output can be shorter than the
            // input list.
            val item = YRDeviceInfoManager.getDevice(YRDeviceAttrHelper.getUuid(deviceData))
            item?.also {
                allDevices.add(it)
            }
        }
        val deviceItemList = YRXHomeHelper.buildDeviceList(allDevices)
        mapListCallback(deviceItemList)
    }
}

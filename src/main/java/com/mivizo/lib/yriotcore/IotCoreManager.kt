/*
 * Keeps an IIotCoreApi obtained from ApiManager and retries the lookup while it is null. It also
 * holds a debug flag, and setting that flag reconfigures BluetoothController with an empty service
 * map.
 */
package com.mivizo.lib.yriotcore

import com.mivizo.business.apisdk.ApiManager
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController
import com.mivizo.lib.yriotcore.webapi.IIotCoreApi
import com.mivizo.logger.xlog.XLogHelper

object IotCoreManager {

    private var iotCoreApi: IIotCoreApi? = ApiManager.getService(IIotCoreApi::class.java)

    fun getIotCoreApi(): IIotCoreApi? {
        XLogHelper.debug(
            javaClass.name, "-->> debug IotCoreManager field 1"
        )
        // The lookup made when the object is first loaded may return null, so each call retries it
        // until it succeeds, and the value returned can still be null.
        if (iotCoreApi == null) {
            XLogHelper.debug(javaClass.name, "-->> debug IotCoreManager field 2 null")
            iotCoreApi = ApiManager.getService(IIotCoreApi::class.java)
        }
        XLogHelper.debug(
            javaClass.name, "-->> debug IotCoreManager field 3"
        )
        return iotCoreApi
    }

    private var debugEnabled = false

    fun setDebugEnabled(debug: Boolean) {
        debugEnabled = debug
        initBluetooth()
    }

    fun initBluetooth() {
        BluetoothController.configureServices(LinkedHashMap())
    }
}

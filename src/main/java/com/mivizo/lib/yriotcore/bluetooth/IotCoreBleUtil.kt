/*
 * Decides whether a scan result is an IoT core device by checking its service data for one fixed
 * UUID key.
 */
package com.mivizo.lib.yriotcore.bluetooth

import android.os.ParcelUuid
import com.mivizo.lib.yriotcore.util.IotCoreHelper
import com.mivizo.logger.YRLog
import no.nordicsemi.android.support.v18.scanner.ScanResult

object IotCoreBleUtil {

    fun isIotCoreBluetoothDevice(result: ScanResult): Boolean {
        result.scanRecord?.serviceData?.forEach {
            val serviceData = IotCoreHelper.parseBleServiceData(it.key.toString(), it.value.reversedArray())
            YRLog.d(javaClass.name, " -->> debug checkIsIotCoreBluetoothDevice serviceData model $serviceData ")

        }

        // Each entry is parsed above with its bytes reversed, but only for logging; a null
        // scanRecord gives false.
        return result.scanRecord?.serviceData?.containsKey(ParcelUuid.fromString("3e3d1158-5656-4217-b715-266f37eb5000")) ?: false
    }

}

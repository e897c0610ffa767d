/*
 * Starts and prunes P2P pre-connections for devices given as attribute maps, keeping
 * DeviceConnectionCache in step with DeviceCmdService. tryConnectionToDevice filters the caller's
 * list and hands it to tryConnectionToCommonDevice. That method and tryConnectionToGatewayDevice
 * drop stale cache entries and pass online devices to tryStartPreConnection, which logs, connects
 * and records them. removeOffLineDeviceConn only clears cache entries for offline devices.
 */
package com.braderix.yripc.greendao.processor

import android.text.TextUtils
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dorbevo.common.utils.collection.CollectionUtil
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.DeviceConnInfo
import com.braderix.yripc.cache.DeviceConnectionCache
import com.braderix.yripc.middleservice.helper.YRDeviceAttrHelper
import com.braderix.yripc.middleservice.helper.YRP2PHelper
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager

object P2PConnectManger {

    private fun tryConnectionToCommonDevice(devices: List<Map<String, Any?>>?, isForceConnect: Boolean) {

        if (devices == null || devices.isEmpty()) {
            return
        }

        // Offline devices are removed from this copy, so the list passed in keeps them.
        val copyDevices = mutableListOf<Map<String, Any?>>() // 待连接的成员设备
        copyDevices.addAll(devices)

        val iterator = copyDevices.iterator()
        while (iterator.hasNext()) {
            val device = iterator.next()
            if (device == null || device.isEmpty()) {
                continue
            }
            val isOffLine =  0 == YRDeviceAttrHelper.getOnline(device)
            // The entry is dropped when forcing or when offline. Example: an online device with
            // isForceConnect true loses its entry but stays in the copy, so it is connected again
            // below.
            val isRemoveConn = (isForceConnect || isOffLine)
                    && DeviceConnectionCache.getInstance().isExisted(YRDeviceAttrHelper.getUuid(device))

            YRLog.d("ConnectManger", "-->> debug DeviceCmdApi tryConnectionToDevice: " +
                    "deviceId=" + YRDeviceAttrHelper.getUuid(device) +
                    " isOffLine=" + isOffLine +
                    " isRemoveConn=" + isRemoveConn)

            if (isRemoveConn) {
                DeviceConnectionCache.getInstance().removeConnection(YRDeviceAttrHelper.getUuid(device))
            }

            // Offline devices are never handed to the connection builder.
            if (isOffLine) {
                iterator.remove()
                continue
            }
        }
        tryStartPreConnection("connectDevice common", YRP2PHelper.buildConnInfos(copyDevices))
    }




    /**
     * Connects and records only for a non-empty list, but the whole cache is logged in every case.
     */
    private fun tryStartPreConnection(tag: String, deviceConnInfos: List<DeviceConnInfo>?) {
        if (CollectionUtil.isNotEmpty(deviceConnInfos)) {
            DeviceConnectionCache.getInstance().log(tag, deviceConnInfos)
            DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).connecDorbevoDevice(deviceConnInfos)
            DeviceConnectionCache.getInstance().addConnections(deviceConnInfos)
        }
        DeviceConnectionCache.getInstance().log()
    }

    /**
     * 移除离线设备
     */
    fun removeOffLineDeviceConn(list: List<Map<String, Any?>?>?){
        // Null entries are skipped, and an entry is removed only when it exists and the device
        // reports 0 for online.
        list?.forEach {
            if (it != null) {
                val isExisted = DeviceConnectionCache.getInstance().isConnectionExist(YRDeviceAttrHelper.getUuid(it))
                val isOffLine =  0 == YRDeviceAttrHelper.getOnline(it)
                if (isExisted && isOffLine) {
                    DeviceConnectionCache.getInstance().removeConnection(YRDeviceAttrHelper.getUuid(it))
                }
            }
        }
    }

    /**
     * 尝试连接摄像头
     */
    fun tryConnectionToDevice(list: MutableList<Map<String, Any?>>?, isForceConnect: Boolean) {
        if (list == null || list.isEmpty()) {
            return
        }
        list?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val map = iterator.next()
                map?.let {
                    // Devices needing gateway mode (checked with 2) or carrying this fixed product
                    // code are removed in place from the caller's own list, so they never reach
                    // the common connect path.
                    if (YRP2PHelper.needsGatewayMode(YRDeviceAttrHelper.getType(it), YRDeviceAttrHelper.getPuuid(it), 2)
                        || (!TextUtils.isEmpty(YRDeviceAttrHelper.getProductCode(it))
                                && YRDeviceAttrHelper.getProductCode(it) == "06867fd72dfb2761fbbba873d99bf5fb")) {
                        iterator.remove()
                    }
                }
            }
        }
        YRLog.d("YRP2PHelper", "->> debug DorbevoDeviceHelper tryConnectionToDevice: cam ")
        // If filtering emptied the list, tryConnectionToCommonDevice returns early.
        tryConnectionToCommonDevice(list, isForceConnect)
    }

    fun tryConnectionToGatewayDevice(list: List<Map<String, Any?>>?, isForceConnect: Boolean) {
        if (list == null || list.isEmpty()) {
            return
        }
            // A new list is built here instead of copying and removing, and maps with an empty
            // uuid are skipped entirely.
            val copyList = java.util.ArrayList<Map<String, Any?>>()
            list.forEach { map ->
                val deviceId = YRDeviceAttrHelper.getUuid(map)
                if (deviceId.isEmpty()) {
                    return@forEach
                }
                val isOffLine =  0 == YRDeviceAttrHelper.getOnline(map)
                // Same rule as the common path, but checked with isConnectionExist. A forced or
                // offline gateway loses its cache entry.
                val isRemoveConn = (isForceConnect || isOffLine)
                        && DeviceConnectionCache.getInstance().isConnectionExist(deviceId)
                YRLog.d(TAG, "-->> debug DeviceCmdApi tryConnectionToGatewayDevice: deviceId=$deviceId isOffLine=$isOffLine  isRemoveConn=$isRemoveConn ")

                if (isRemoveConn) {
                    DeviceConnectionCache.getInstance().removeConnection(deviceId)
                }
                if (!isOffLine) {
                    copyList.add(map)
                }
            }
            // Only online gateways with non-empty ids reach the parent conn info builder.
            tryStartPreConnection("connectDevice gateway", YRP2PHelper.buildPdeviceConnInfos(copyList))
    }

}

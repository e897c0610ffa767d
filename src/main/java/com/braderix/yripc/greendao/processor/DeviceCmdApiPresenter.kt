package com.braderix.yripc.greendao.processor

import android.text.TextUtils
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.listener.OnActionResultListener
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager
import com.braderix.yripc.repository.ApiRequest
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Removes a device as DeviceRemoveApi.removeCamera does: it is deleted on the cloud (1000, or 1103
 * when the cloud no longer has it; else the listener gets -1), then unbound on the device side by its
 * command type: a hub unbinds itself, a hub's sub-device is unbound on the camera and then removed
 * from its hub, any other camera unbinds itself. An offline device can't be told, so the listener
 * gets 0 once the cloud has deleted it.
 */
class DeviceCmdApiPresenter {

    fun removeDeviceByCmdType(
        cmdType: Int, deviceId: String, uid: String, account: String, isOnLine: Boolean,
        pDeviceId: String, listener: OnActionResultListener?
    ) {
        deleteOnCloud(deviceId, listener) { unbindByCmdType(cmdType, deviceId, uid, isOnLine, pDeviceId, listener) }
    }

    private fun unbindByCmdType(cmdType: Int, deviceId: String, uid: String, isOnLine: Boolean, pDeviceId: String, listener: OnActionResultListener?) {
        if (!isOnLine) {
            listener?.onResult(0)
            return
        }
        val service = DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
        when (cmdType) {
            DeviceCmdApi.CMD_TYPE_LP_HUB, DeviceCmdApi.CMD_TYPE_DB_HUB -> service.hubUnbind(deviceId, uid, listener)
            DeviceCmdApi.CMD_TYPE_LP_CAM, DeviceCmdApi.CMD_TYPE_LP_CAM_HUB, DeviceCmdApi.CMD_TYPE_DB_CAM,
            DeviceCmdApi.CMD_TYPE_DB_CAM_HUB, DeviceCmdApi.CMD_TYPE_DOORBELL, DeviceCmdApi.CMD_TYPE_SUPER_CAM -> {
                if (TextUtils.isEmpty(pDeviceId)) {
                    service.camUnbind(deviceId, uid, listener)
                } else {
                    service.camUnbind(deviceId, uid) { code ->
                        service.hubRemoveSubDev(deviceId, pDeviceId)
                        listener?.onResult(code)
                    }
                }
            }
            else -> service.unbindDevice(deviceId, uid, listener)
        }
    }

    /**
     * An offline or shared device is deleted on the cloud, then dropped locally: a sub-device leaves
     * its hub's list.
     */
    fun removeDeviceForOffLineOrShared(
        deviceId: String, uid: String, account: String, isSubDevice: Boolean,
        pDeviceId: String?, listener: OnActionResultListener?
    ) {
        deleteOnCloud(deviceId, listener) {
            if (isSubDevice && !pDeviceId.isNullOrEmpty()) {
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).hubRemoveSubDev(deviceId, pDeviceId)
            }
            listener?.onResult(0)
        }
    }

    @Suppress("DEPRECATION")
    private fun deleteOnCloud(deviceId: String, listener: OnActionResultListener?, unbind: () -> Unit) {
        ApiRequest.deleteDevice(deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it != null && (it.code == 1000 || it.code == 1103)) unbind() else listener?.onResult(-1) }, { listener?.onResult(-1) })
    }
}

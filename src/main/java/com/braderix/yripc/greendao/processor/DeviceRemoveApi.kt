/*
 * Removes a device from the account by one of three paths, working from the device attribute map.
 * deleteDevice sends older firmware of three camera types through removeCamera, which deletes on
 * the server and then unbinds through DeviceCmdService. All other devices go through DeviceCmdApi,
 * whose integer result dealRemoveDeviceResult turns into the callback. deleteWebrtcDevice only
 * calls the server. On the Rx paths, server codes 1000 and 1103 both count as success, and
 * callbacks arrive on the Android main thread.
 */
package com.braderix.yripc.greendao.processor

import android.text.TextUtils
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.listener.OnActionResultListener
import com.braderix.yripc.bean.BaseResponse
import com.braderix.yripc.bean.IpcType
import com.braderix.yripc.cache.DeviceConnectionCache
import com.braderix.yripc.middleservice.helper.YRDeviceAttrHelper
import com.braderix.yripc.middleservice.helper.YRIPCHelper
import com.braderix.yripc.middleservice.helper.YRP2PHelper
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager
import com.braderix.yripc.repository.ApiRequest
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object DeviceRemoveApi {

    /**
     * Online and ownership are true only when the helper returns 1. Example: a PC530 reporting
     * 1.1.3 compares below 1.1.4, so it takes removeCamera; at 1.1.4 or later it goes through
     * DeviceCmdApi.
     */
    fun deleteDevice(deviceId: String, uid: String, account: String, deviceMap: Map<String, Any?>, callback: (Boolean, String) -> Unit) {
        val isOnline = 1 == YRDeviceAttrHelper.getOnline(deviceMap)
        val isMyDevice = 1 == YRDeviceAttrHelper.getBindType(deviceMap)
        val type = YRDeviceAttrHelper.getType(deviceMap)
        val isSubDevice = YRP2PHelper.isP2pDevice(YRDeviceAttrHelper.getPuuid(deviceMap),YRDeviceAttrHelper.getType(deviceMap))
        // && binds tighter than ||, so each line is one type paired with its own minimum version,
        // and a version only matters for its own type.
        if (IpcType.getIpcType(type) == IpcType.PC420 &&  YRP2PHelper.compareVersion(YRDeviceAttrHelper.getVersion(deviceMap), "1.1.25") < 0
            ||IpcType.getIpcType(type) == IpcType.PC530 &&   YRP2PHelper.compareVersion(YRDeviceAttrHelper.getVersion(deviceMap), "1.1.4") < 0
            ||IpcType.getIpcType(type) == IpcType.EC810_CAM &&  YRP2PHelper.compareVersion(YRDeviceAttrHelper.getVersion(deviceMap), "1.0.62") < 0
        ) { // 低于指定固件版本的设备
            removeCamera(deviceId, uid, account, isOnline, isMyDevice, isSubDevice, YRDeviceAttrHelper.getPuuid(deviceMap), callback)
        } else {
            if (isMyDevice) { // 我的设备
                // Own devices pass the uuid and online flag, and the integer result goes to
                // dealRemoveDeviceResult.
                DeviceCmdApi.removeDevice(deviceId, uid, account, YRDeviceAttrHelper.getUuid(deviceMap), isOnline) {
                    dealRemoveDeviceResult(it,deviceId,callback)
                }
            } else { // 共享设备
                // Shared devices are removed without the online flag but with the sub-device flag
                // and parent id.
                DeviceCmdApi.removeDeviceForOffLineOrShared(deviceId, uid, account, isSubDevice, YRDeviceAttrHelper.getPuuid(deviceMap)) {
                    dealRemoveDeviceResult(it,deviceId,callback)
                }
            }
        }
    }

    /**
     * Only code 0 is success: the local record is dropped with true before the callback gets an
     * empty message, and any other code is put into the failure message.
     */
    private fun dealRemoveDeviceResult(code:Int,deviceId:String,callback:(Boolean, String) -> Unit){
        if (code == 0) {
            YRIPCHelper.removeDevice(deviceId, true)
            callback(true, "")
        } else {
            callback(false, "-->> removeDevice cmd code $code")
        }
    }

    @Suppress("DEPRECATION")
    fun deleteWebrtcDevice(deviceId: String,callback:(Boolean, String) -> Unit) {
        // The request runs on the io scheduler. A null response or any code other than 1000 or
        // 1103 is a failure carrying the response text.
        ApiRequest.deleteDevice(deviceId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse<Any>> {
                override fun onNext(t: BaseResponse<Any>?) {
                    if (t != null && (t.code == 1000 || t.code == 1103)) {
                        // Here the callback runs before the local removal, the reverse of
                        // dealRemoveDeviceResult.
                        callback(true, "")
                        YRIPCHelper.removeDevice(deviceId, true)
                    } else {
                        callback(false, "-->> deleteWebrtcDevice response $t")
                    }
                }

                // The outcome is already reported from onNext or onError, so completion adds
                // nothing.
                override fun onCompleted() {

                }

                override fun onError(e: Throwable?) {
                    // The throwable or its message may be null, in which case the message text
                    // reads null.
                    callback(false, "-->> deleteWebrtcDevice  onError ${e?.message}")
                }
            })
    }

    @Suppress("DEPRECATION")
    private fun removeCamera(deviceId: String, uid: String, account: String, isOnline: Boolean, isMyDevice: Boolean, isSubDevice: Boolean, pDeviceId: String,callback:(Boolean,String) -> Unit) {
        // The flatMap runs on the io thread, removes the local record with false for either
        // success code, and passes the response downstream unchanged.
        ApiRequest.deleteDevice(deviceId).flatMap {
            if (it != null) {
                if (it.code == 1000 || it.code == 1103) {
                    YRIPCHelper.removeDevice(deviceId, false)
                }
            }
            Observable.just(it)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseResponse<Any>> {
                    override fun onNext(t: BaseResponse<Any>?) {
                        if (t != null && (t.code == 1000 || t.code == 1103)) {
                            // Code 1103 still reports success but sets this flag to false, so
                            // neither unbind helper sends a device command, and the cached
                            // connection is kept for non-sub-devices.
                            val isRemoveDeviceSuccess = t.code == 1000
                            if (isSubDevice) { // p2p设备
                                unbindSubDevice(deviceId, pDeviceId, uid, isOnline, isMyDevice, isRemoveDeviceSuccess)
                            } else {
                                // The listener ignores the result code and removes the cache entry
                                // only when the server returned 1000.
                                unbindDevice(deviceId, uid, isOnline, isMyDevice, isRemoveDeviceSuccess) {
                                    if (isRemoveDeviceSuccess) {
                                        DeviceConnectionCache.getInstance().removeConnection(deviceId)
                                    }
                                }
                            }
                            // Success is reported right after the unbind call returns, whatever
                            // its listener later receives.
                            callback(true, "")
                        } else {
                            callback(false, "-->> deleteDevice response $t")
                        }
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {
                        callback(false, "-->> deleteDevice  onError ${e?.message}")
                    }
                })
    }

    /**
     * 解绑设备
     * @param deviceId 设备id
     * @param uid 用户id
     * @param isOnline 设备是否在线
     * @param isMyDevice 是否是我的设备
     * @param listener
     */
    fun unbindDevice(deviceId: String, uid: String, isOnline: Boolean, isMyDevice: Boolean, isRemoveDeviceSuccess: Boolean,listener:OnActionResultListener) {
        // The device unbind is sent only after a 1000 removal, for an online, owned device with
        // both ids non-empty. Otherwise a non-empty device id makes the listener get 0 at once,
        // and an empty id leaves it uncalled.
        if (isRemoveDeviceSuccess && isOnline && isMyDevice && !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(uid)) {
            DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).unbindDevice(deviceId, uid,listener)
        } else if (!TextUtils.isEmpty(deviceId)) {
            listener?.onResult(0)
        }
    }

    /**
     * 解绑p2p子设备
     * @param deviceId
     * @param pDeviceId 父设备id
     * @param uid 用户id
     * @param isOnline 设备是否在线
     * @param isMyDevice 是否是我的设备
     */
    fun unbindSubDevice(deviceId: String, pDeviceId: String, uid: String, isOnline: Boolean, isMyDevice: Boolean, isRemoveDeviceSuccess:Boolean) {
        // The camera unbind is sent first, and the hub removal follows inside its result whatever
        // the code. If the checks fail but the server removal returned 1000, only the hub removal
        // is sent, and nothing is sent otherwise.
        if (isRemoveDeviceSuccess && isOnline && isMyDevice && !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(uid)) {
            YRLog.d(TAG, "-->> unbindSubDevice deviceId$deviceId")
            DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).camUnbind(deviceId, uid) { code ->
                YRLog.d(TAG, "-->> {r deviceId=$deviceId onResult code=$code")
                DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).hubRemoveSubDev(deviceId, pDeviceId)
            }
        }else if(isRemoveDeviceSuccess){
            DeviceCmdService.getInstance(YRIPCServiceManager.getApplication()).hubRemoveSubDev(deviceId, pDeviceId)
        }
    }

}

/*
 * Turns a device-info response into an Observable of the device's data map. A response with code
 * 1000 and data is split by model: a hub owned by the given account is saved and connected as a
 * gateway, a hub owned by another account is flagged with reqFail, and any other device is saved,
 * registered for web-socket handling and connected. Only the saved cases go on to
 * YRDeviceCacheManager.getPackInfoMap; every other case emits the map with reqFail set, and the
 * observers read that flag as a cue to fall back to the cache.
 */
package com.braderix.yripc.middleservice.manager

import com.braderix.yripc.bean.BaseResponse
import com.braderix.yripc.greendao.processor.DeviceCmdApi
import com.braderix.yripc.greendao.processor.DeviceInfoApi
import com.braderix.yripc.greendao.processor.GatewayApi
import com.braderix.yripc.middleservice.helper.YRDeviceAttrHelper
import com.braderix.yripc.middleservice.helper.YRIPCHelper
import com.braderix.yripc.middleservice.helper.YRP2PHelper
import rx.Observable

private class DeviceInfoFromNetFetcher(
    private val account: String,
    private val deviceId: String
) : (BaseResponse<Map<String, Any?>>?) -> Observable<out Map<String, Any>> {

    override

    fun invoke(map: BaseResponse<Map<String, Any?>>?): Observable<out Map<String, Any>> {
        var isReqSuccess = false
        val isHub: Boolean
        var deviceData: MutableMap<String, Any> = LinkedHashMap()
        var responseMap = map?.data
        // Any other code, a null response or null data leaves deviceData as a fresh empty map, so
        // the emitted map holds only reqFail.
        if (map != null && map.code == 1000 && responseMap != null) {
            // The cast reuses the response's own map rather than copying it, so the saves and any
            // reqFail flag act on that same object.
            deviceData = responseMap as MutableMap<String, Any>
            //这里要判断一下型号
            isHub = YRP2PHelper.isHubModel(YRDeviceAttrHelper.getType(deviceData))
            // The account match ignores case.
            if (isHub && account.equals(YRDeviceAttrHelper.getAccount(deviceData), true)) {
                //针对网关的数据处理
                YRGatewayManager.saveGateway(deviceId, deviceData)
                GatewayApi.updateGateway(
                    false, account, true, deviceId, deviceData
                )
                DeviceCmdApi.updateGatewayDeviceCmdParam(
                    account, deviceData
                )

                YRIPCHelper.connectDevice(deviceId, deviceData)
                isReqSuccess = true
            } else if (isHub) {
                //网关不属于当前账号，标记为请求失败
                deviceData["reqFail"] = true
            } else {
                YRDeviceInfoManager.saveDevice(deviceId, deviceData)
                DeviceInfoApi.updateDeviceInfo(false, account, true, deviceId, deviceData)
                DeviceCmdApi.updateDeviceCmdParam(account, deviceData)
                YRIPCHelper.addWebSocketHandler(deviceData)
                YRIPCHelper.connectDevice(deviceId, deviceData)
                isReqSuccess = true
            }
        } else {
            deviceData["reqFail"] = true
            isHub = false
        }
        return if (isReqSuccess) {
            YRDeviceCacheManager.getPackInfoMap(account, isHub, deviceId, deviceData)
        } else {
            Observable.just(deviceData)
        }
    }
}

/*
 * Runs start-up loading as a function from a String to an Observable. It starts the native
 * connection with the agent parameter and sets the connection token. It then loads the devices,
 * gateways and settings stored in the local database for the user's country code into their
 * in-memory managers and command parameters. All work happens synchronously inside invoke, so the
 * single true it emits arrives only after loading has finished.
 */
package com.braderix.yripc.middleservice.manager

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.xlog.XLogHelper
import com.braderix.YRCXSDK
import com.braderix.yripc.greendao.processor.DeviceCmdApi
import com.braderix.yripc.middleservice.helper.YRIPCHelper
import rx.Observable

internal class InitDataTask(private val parameters: Map<String, Any?>) : (String) -> Observable<out Boolean> {
    override fun invoke(p1: String): Observable<out Boolean> {
        val agent = DataFormatUtil.parseParamAsString(parameters, "agent")

        // 初始化 p2p 连接
        YRIPCHelper.initNativeConnect(agent)
        // 设置 p2p 连接 token
        YRDeviceCacheManager.p2pConnSetToken(parameters, InitDataTokenCallback)

        //初始化本地DB中的设备列表
        val iPrivateDbManageImpl = YRCXSDK
        val ipcHelper = YRIPCHelper
        val deviceListCache = ipcHelper.getDeviceListFromDb(iPrivateDbManageImpl.getUserCountryCode())
        // Devices go into YRDeviceInfoManager before DeviceCmdApi and the WebSocket handlers
        // receive the same list.
        YRDeviceInfoManager.loadDevices(deviceListCache, true)
        DeviceCmdApi.updateDeviceCmdParams(iPrivateDbManageImpl.getUserCountryCode(), deviceListCache)
        ipcHelper.addWebSocketHandlers(deviceListCache)

        val gatewayListCache = ipcHelper.getGatewayListFromDb(iPrivateDbManageImpl.getUserCountryCode())
        YRGatewayManager.loadGateways(gatewayListCache, true)
        DeviceCmdApi.updateGatewayDeviceCmdParams(iPrivateDbManageImpl.getUserCountryCode(), gatewayListCache)

        //初始化本地设置信息
        val settingInfoCache = ipcHelper.getSettingListFromDb(iPrivateDbManageImpl.getUserCountryCode())
        XLogHelper.log(YRDeviceCacheManager.TAG, "-->> initData settingInfoCache:$settingInfoCache")
        YRSettingInfoManager.saveSettingList(settingInfoCache)

        return Observable.just(true)
    }
}

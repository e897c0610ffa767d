/*
 * Keeps the signed-in user's homes, and the current home's devices and groups, in memory and
 * routes home selection, device queries and commands through TyHomeManager, YRDataMMKVHelper and
 * TuyaRemoteDataSource. queryDeviceList resolves a home id from memory, then from
 * getHomeIdFromCache, then from the home list, creating a default home when the list is empty. It
 * then fetches that home's detail and fills deviceListCache and groupListCache from its own and
 * shared devices and groups. The selected home id in TyHomeManager is the shared state, with 0
 * meaning none, and changeHome and destroyData empty the caches and device listeners.
 */
package com.braderix.yrxtuya.repository

import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.Logger
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.braderix.YRCXSDK
import com.braderix.yrxtuya.R
import com.braderix.yrxtuya.YRXTuyaManager
import com.braderix.yrxtuya.helper.TyDevListenerManager
import com.braderix.yrxtuya.helper.TyHomeManager
import com.braderix.yrxtuya.hepler.YRDataMMKVHelper

/**
 * DESC   :    <对于全局APP业务类>
 */
object TuyaRepository : Logger {





    //家庭列表缓存
    private val homeListCache = ArrayList<HomeBean>()
    //当前home的网关 子设备 分享设备数据缓存
    private val deviceListCache = ArrayList<DeviceBean>()
    //当前home的群组 分享群组数据缓存
    private val groupListCache = ArrayList<GroupBean>()

    //数据管理
    private val remoteDataSource = TuyaRemoteDataSource()



    /**
     * 创建家庭（使用默认名称）
     */
   private fun createHome(errorCallback: (String, String) -> Unit, scCallback: (HomeBean) -> Unit) {
        // The new home is named with the app's localized my_home string, and the SDK's error or
        // result is forwarded unchanged to the two lambdas.
        remoteDataSource.createHome(
            YRXTuyaManager.getApplication().getString(R.string.my_home),
            callback = object : IThingHomeResultCallback {
                override fun onError(errorCode: String, errorMsg: String) {
                    errorCallback(errorCode, errorMsg)
                }

                override fun onSuccess(homeBbean: HomeBean) {
                    scCallback(homeBbean)
                }
            }
        )
    }

    /**
     * 切换家庭
     */
    fun changeHome(
        homeId: Long,
        errorParamCallback: (String) -> Unit,
        scCallback: (Boolean) -> Unit
    ) {
        // Home info is reset before the new id is stored, and the id is then persisted for the
        // current user account.
        TyHomeManager.resetHomeInfo()
        TyHomeManager.setSelectedHomeId(homeId)
        YRDataMMKVHelper.updateHomeAccount(YRCXSDK.getUserAccount(), homeId)
        //清除设备监听
        TyDevListenerManager.clear()
        deviceListCache.clear()
        groupListCache.clear()
        // Success is reported at once with true; nothing is fetched here, so the emptied caches
        // stay empty until queryDeviceList runs again.
        scCallback(true)
    }




    /**
     * 清除数据
     */
    fun destroyData() {
        //清除home内存信息
        TyHomeManager.destroyData()
        //清除设备监听
        TyDevListenerManager.clear()
        //清除设备集合缓存
        deviceListCache.clear()
        //清除群组集合缓存
        groupListCache.clear()
    }



    /**
     * 获取设备
     */
    fun getDeviceBean(deviceId: String) : DeviceBean? {
        // The device is looked up through the remote data source, not in deviceListCache.
        return remoteDataSource.getDeviceBean(deviceId)
    }


    /**
     * 查询并获取设备集合 （通过家庭首页获取设备集合）
     */
    fun queryDeviceList(
        errorCallback: (String, String) -> Unit,
        scCallback: (List<DeviceBean>, List<GroupBean>) -> Unit
    ) {
        // A selected id of 0 means no home is chosen, so the id from getHomeIdFromCache is tried
        // instead.
        if (TyHomeManager.getSelectedHomeId() == 0L) {
            TyHomeManager.setSelectedHomeId(TyHomeManager.getHomeIdFromCache())
        }
        // If the id is still 0, the home list is loaded first; the lambda ignores homeList and
        // reads the id that queryHomeList selected back from TyHomeManager.
        if (TyHomeManager.getSelectedHomeId() != 0L) {
            //存在已选择的内存家庭id数据 进行通过家庭id查询 设备、群组 缓存
            getHomeDetailForQueryDeviceList(TyHomeManager.getSelectedHomeId(), errorCallback, scCallback)
        } else {
            //放弃内存家庭id数据 先查询、获取 家庭首页数据
            queryHomeList(errorCallback) { homeList: List<HomeBean> ->
                getHomeDetailForQueryDeviceList(
                    TyHomeManager.getSelectedHomeId(),
                    errorCallback,
                    scCallback
                )
            }
        }
    }

    /**
     * 查询家庭列表
     */
    fun queryHomeList(errorCallback: (String, String) -> Unit, scCallback: (List<HomeBean>) -> Unit) {
        if (TyHomeManager.getSelectedHomeId() == 0L) {
            TyHomeManager.setSelectedHomeId(TyHomeManager.getHomeIdFromCache())
        }

        TyHomeManager.getHomeList(object : IThingGetHomeListCallback {
            override fun onError(errorCode: String, error: String) {
                errorCallback(errorCode, error)
            }

            override fun onSuccess(homeList: List<HomeBean>) {
                // An empty or null list means the account has no home yet, so a default one is
                // created, cached, persisted and selected before success is reported.
                if (homeList.isNullOrEmpty()) {
                    //如果查询下来，发现一个家庭都没有，那么创建一个默认的家
                    createHome(errorCallback) {
                        homeListCache.clear()
                        homeListCache.add(it)
                        YRDataMMKVHelper.updateHomeAccount(
                            YRCXSDK.getUserAccount(),
                            it.homeId
                        )
                        //选中新建的家庭
                        TyHomeManager.setSelectedHomeId(it.homeId)
                        // This passes a list holding only the created home.
                        scCallback(listOf(it))
                    }

                } else {

                    homeListCache.clear()
                    homeListCache.addAll(homeList)

                    // Example: with selected id 5 and homes 3 and 7, exitHome stays false, so home
                    // 3 is persisted and selected; with id 7 selected, the selection is kept.
                    var exitHome = false
                    if (TyHomeManager.getSelectedHomeId() != 0L) {
                        exitHome = homeList.any { it.homeId == TyHomeManager.getSelectedHomeId() }
                    }
                    if (!exitHome) {
                        //已选家庭不在列表中时，选中第一个家庭并缓存
                        YRDataMMKVHelper.updateHomeAccount(
                            YRCXSDK.getUserAccount(),
                            homeList.first().homeId
                        )
                        TyHomeManager.setSelectedHomeId(homeList.first().homeId)
                    }
                    // The callback gets the full fetched list, whichever home ended up selected.
                    scCallback(homeList)
                }
            }
        })
    }


    /**
     * Device and group commands pass straight to the remote data source, and the SDK result
     * arrives only through the given IResultCallback.
     */
    fun sendDeviceCommand(deviceId: String,dps: String, callback: IResultCallback) {
        remoteDataSource.sendDeviceCommand(deviceId, dps, callback)
    }

    fun sendGroupCommand(groupId: Long,dps: String, callback: IResultCallback) {
        remoteDataSource.sendGroupCommand(groupId, dps, callback)
    }

    /* ==================================== private  ================================ */

    /**
     * 获取家庭详情
     */
    private fun getHomeDetail(
        homeId: Long,
        errorCallback: (String, String) -> Unit,
        scCallback: (HomeBean) -> Unit
    ) {
        TyHomeManager.getHomeDetail(homeId, object : IThingHomeResultCallback {
            override fun onError(errorCode: String, errorMsg: String) {

                XLogHelper.log(javaClass.name, "-->> getHomeDetail onError homeId$homeId errorCode:$errorCode errorMsg:$errorMsg")

                errorCallback(errorCode, errorMsg)
            }

            override fun onSuccess(homeBean: HomeBean) {

                XLogHelper.log(javaClass.name, "-->> getHomeDetail onSuccess homeId:$homeId homeBean:$homeBean")

                // A detail with homeId 0 is handed back without touching home state, and
                // getHomeDetailForQueryDeviceList treats it as a home that could not be loaded.
                if (homeBean.homeId == 0L) {
                    scCallback(homeBean)
                    return
                }

                // The device listeners are re-added by the caller once it has rebuilt
                // deviceListCache for this home.
                TyHomeManager.updateHomeInfo(homeBean)

                //更新当前家庭
                TyHomeManager.shiftCurrentFamily(homeBean)
                // The requested homeId is persisted, not the id inside homeBean; those two match
                // past the zero check above.
                YRDataMMKVHelper.updateHomeAccount(YRCXSDK.getUserAccount(), homeId)

                //注册家庭变化监听
                TyHomeManager.registerThingHomeChangeListener(false)

                scCallback(homeBean)
            }
        })
    }

    /**
     * 通过家庭id 查询 获取(设备、群组) 缓存
     */
    private fun getHomeDetailForQueryDeviceList(
        homeId: Long,
        errorCallback: (String, String) -> Unit,
        scCallback: (List<DeviceBean>, List<GroupBean>) -> Unit
    ) {
        getHomeDetail(
            homeId,
            errorCallback
        ) {
            // The account's stored home is deleted, home info reset and the whole query restarted
            // with the same callbacks, so scCallback is only called from that retry.
            if (it.homeId == 0L) {
                //删除登录账号与家庭的对应关系
                YRDataMMKVHelper.deleteHistoryAccount(YRCXSDK.getUserAccount())
                //重置当前地址的家庭
                TyHomeManager.resetHomeInfo()
                //重新加载家庭
                queryDeviceList(errorCallback, scCallback)
                return@getHomeDetail
            }
            // Own devices come first and shared ones are appended after them; duplicates are not
            // removed, and groups are built the same way.
            deviceListCache.clear()
            deviceListCache.addAll(it.deviceList)
            deviceListCache.addAll(it.sharedDeviceList)

            groupListCache.clear()
            groupListCache.addAll(it.groupList)
            groupListCache.addAll(it.sharedGroupList)

            //重新添加缓存设备的监听
            TyDevListenerManager.refreshDeviceListenerList(deviceListCache)

            // The live cache lists are passed, not copies, so a later changeHome or destroyData
            // also empties the lists the caller holds.
            scCallback(deviceListCache, groupListCache)
        }
    }

    /**
     *  获取群组
     */
    fun getGroupBean(groupId: Long): GroupBean? {
        // The group is looked up through the remote data source, not in groupListCache.
        return remoteDataSource.getGroupBean(groupId)
    }


}

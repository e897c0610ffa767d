package com.braderix.yrxtuya.helper

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.TAG
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.api.IThingHomeChangeListener
import com.calverex.smart.home.sdk.api.IThingHomeManager
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.braderix.YRCXSDK
import com.braderix.yrxtuya.hepler.YRDataMMKVHelper

/**
 * @Description 主要处理 home 相关
 */
object TyHomeManager {

    /**
     * Set only while the change listener is registered; null means there is nothing to unregister.
     */
    private var iTuyaHomeManager: IThingHomeManager? = null

    /**
     * Sentinel for no home: getHomeDetail and changeHomeById reject it, and getSelectedHomeId
     * reloads from storage when it sees it.
     */
    const val defaultHomeId = 0L

    var selectedHomeBean: HomeBean? = null
    private var selectedHomeId = 0L
    private val resultMap = mutableMapOf<String, Any>()
    var selectedHomeName = "Default"

    /**
     * getHomeList 查询结果的缓存
     */
    internal val homeListCache = mutableListOf<HomeBean>()

    /**
     * Does nothing when no manager is held. Clearing the field makes repeated calls harmless, and
     * needDestroy also calls onDestroy on the manager.
     */
    fun unRegisterThingHomeChangeListener(needDestroy: Boolean) {
        iTuyaHomeManager?.let {
            it.unRegisterThingHomeChangeListener(iTuyaHomeChangeListener)
            if (needDestroy) {
                it.onDestroy()
            }
            iTuyaHomeManager = null
        }
    }

    /**
     * In-memory state, family service, persistence and then the caller are updated in that order,
     * so a caller reading selectedHomeBean in onSuccess already sees the new home.
     */
    fun changeHomeById(homeId: Long, callback: IThingHomeResultCallback?) {
        XLogHelper.log(javaClass.name, "-->> changeHomeById homeId:${homeId} ")
        if (homeId == defaultHomeId) {
            callback?.onError("homeId can not 0", "homeId can not 0")
            return
        }
        getHomeDetail(homeId, object : IThingHomeResultCallback {
            override fun onSuccess(homeBeanResp: HomeBean?) {
                if (homeBeanResp == null) {
                    callback?.onError("homeBean is null", "homeBean is null")
                    return
                }
                // The id in the response is checked as well as the requested id, so a bean with id
                // 0 never becomes the selection.
                if (homeBeanResp.homeId == defaultHomeId) {
                    callback?.onError("homeId can not 0L", "homeId can not 0L")
                    return
                }

                updateHomeInfo(homeBeanResp)
                shiftCurrentFamily(homeBeanResp)
                // Stores the requested homeId rather than homeBeanResp.homeId under the current
                // user account.
                YRDataMMKVHelper.updateHomeAccount(
                    YRCXSDK.getUserAccount(),
                    homeId
                )
                callback?.onSuccess(homeBeanResp)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                callback?.onError(errorCode, errorMsg)
            }
        })
    }

    /**
     * Coordinates are passed as zero. The new home is not selected and not added to homeListCache;
     * the result is only forwarded.
     */
    fun createHome(homeName: String, roomList: List<String>, callback: IThingHomeResultCallback) {
        ThingHomeSdk.getHomeManagerInstance().createHome(
            homeName,
            0.0, 0.0, "", roomList,
            object : IThingHomeResultCallback {
                override fun onError(errorCode: String, errorMsg: String) {
                    callback.onError(errorCode, errorMsg)
                }

                override fun onSuccess(bean: HomeBean) {
                    callback.onSuccess(bean)
                }
            })
    }

    /**
     * Clears selection, list cache and listener together, and destroys the held home manager.
     */
    fun destroyData() {
        resetHomeInfo()
        homeListCache.clear()
        unRegisterThingHomeChangeListener(true)
    }

    /**
     * A 0L id fails here before any SDK call. Each call builds a new home instance for the id.
     */
    fun getHomeDetail(homeId: Long, callback: IThingHomeResultCallback?) {
        if (homeId == defaultHomeId) {
            callback?.onError("homeId is 0L", "-->> homeId can not is 0L")
            return
        }

        ThingHomeSdk.newHomeInstance(homeId)
            .getHomeDetail(object : IThingHomeResultCallback {
                override fun onSuccess(bean: HomeBean) {
                    callback?.onSuccess(bean)
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    callback?.onError(errorCode, errorMsg)
                }
            })
    }

    /**
     * Returns the home stored for the current account, or 0L when nothing is stored.
     */
    fun getHomeIdFromCache(): Long {
        val homeAccount = YRDataMMKVHelper.getHomeAccount(YRCXSDK.getUserAccount())
        homeAccount?.let {
            return it.homeId
        }
        return defaultHomeId
    }

    /**
     * The cache is replaced only on success, so after an error it still holds the previous list.
     */
    fun getHomeList(result: IThingGetHomeListCallback) {
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(object : IThingGetHomeListCallback {
            override fun onSuccess(bean: List<HomeBean>) {
                homeListCache.clear()
                homeListCache.addAll(bean)
                result.onSuccess(bean)
            }

            override fun onError(errorCode: String, error: String) {
                result.onError(errorCode, error)
            }
        })
    }

    /**
     * Lazy load: after resetHomeInfo the field is 0, so the next call reads the stored id (say
     * 123) and keeps it. If nothing is stored, it stays 0 and storage is read again on the next
     * call.
     */
    fun getSelectedHomeId(): Long {
        if (selectedHomeId == defaultHomeId) {
            selectedHomeId = getHomeIdFromCache()
        }
        return selectedHomeId
    }

    /**
     * Sets only the id; selectedHomeName and selectedHomeBean keep their old values.
     */
    fun setSelectedHomeId(homeId: Long) {
        selectedHomeId = homeId
    }

    /**
     * Unregistering first keeps this object's listener registered on at most one manager at a
     * time.
     */
    fun registerThingHomeChangeListener(needDestroy: Boolean) {
        unRegisterThingHomeChangeListener(needDestroy)
        iTuyaHomeManager = ThingHomeSdk.getHomeManagerInstance()
        iTuyaHomeManager?.registerThingHomeChangeListener(iTuyaHomeChangeListener)
    }

    fun resetHomeInfo() {
        selectedHomeId = defaultHomeId
        selectedHomeName = "Default"
        selectedHomeBean = null
    }

    /**
     * runCatching swallows any exception from the lookup or the switch. A missing service means
     * nothing happens.
     */
    fun shiftCurrentFamily(homeBean: HomeBean) {
        XLogHelper.log(javaClass.name, "-->> shiftCurrentFamily homeBean:${homeBean}")
        runCatching {
            val service =
                MicroServiceManager.getInstance()
                    .findServiceByInterface<AbsBizBundleFamilyService>(
                        AbsBizBundleFamilyService::class.java.name
                    )
            service?.shiftCurrentFamily(homeBean.homeId, homeBean.name)
        }
    }

    fun updateHome(
        homeId: Long,
        homeName: String,
        lon: Double,
        lat: Double,
        geoName: String,
        callback: IResultCallback?
    ) {
        ThingHomeSdk.newHomeInstance(homeId)
            .updateHome(homeName, lon, lat, geoName, object : IResultCallback {
                override fun onSuccess() {
                    // When the updated home is the selected one, its bean is re-read from a fresh
                    // instance so the selection shows the new fields. Any other home leaves the
                    // selection unchanged, as does a null bean.
                    if (homeId == getSelectedHomeId()) {
                        updateHomeInfo(ThingHomeSdk.newHomeInstance(homeId).homeBean)
                    }
                    callback?.onSuccess()
                }

                override fun onError(code: String, error: String) {
                    callback?.onError(code, error)
                }
            }
            )
    }

    /**
     * A null bean leaves all three selection fields unchanged.
     */
    fun updateHomeInfo(homeBean: HomeBean?) {
        homeBean?.let {
            selectedHomeId = it.homeId
            selectedHomeName = it.name
            selectedHomeBean = it
        }
    }

    /**
     * Reads the home first so its current lon, lat and geoName can be sent back unchanged and only
     * the name differs. The result needs two SDK calls in sequence.
     */
    fun updateHomeName(homeId: Long, homeName: String, callback: IResultCallback?) {
        getHomeDetail(homeId, object : IThingHomeResultCallback {
            override fun onSuccess(bean: HomeBean?) {
                bean?.let {
                    updateHome(homeId, homeName, it.lon, it.lat, it.geoName, callback)
                } ?: kotlin.run {
                    callback?.onError("beanBean is null", "beanBean is null")
                }
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                callback?.onError(errorCode, errorMsg)
            }
        })
    }

    /**
     * Fire-and-forget: the route's response is only logged and never reaches any caller.
     */
    private fun notifyFamilyChange(resultMap: Map<String, Any>) {
        YRMiddleServiceManager.requestAsync("yrcx://yrxtuya/notifyfamilychange", resultMap) {
            YRLog.log(TAG, "-->> notifyFamilyChange response $it")
        }
    }

    /**
     * Each event sends the event name. Events about one home also send homeId, and data repeats
     * the id, except for invites, where data is the home name.
     */
    private val iTuyaHomeChangeListener = object : IThingHomeChangeListener {
        override fun onHomeAdded(homeId: Long) {
            XLogHelper.log(javaClass.name, "-->> IThingHomeChangeListener onHomeAdded homeId:$homeId")
            notifyFamilyChange(
                mapOf(
                    "event" to "onHomeAdded",
                    "homeId" to homeId,
                    "data" to homeId,
                )
            )
        }

        override fun onHomeInfoChanged(homeId: Long) {
            XLogHelper.log(javaClass.name, "-->> IThingHomeChangeListener onHomeInfoChanged homeId:$homeId")
            notifyFamilyChange(
                mapOf(
                    "event" to "onHomeInfoChanged",
                    "homeId" to homeId,
                    "data" to homeId,
                )
            )
        }

        override fun onHomeInvite(homeId: Long, homeName: String) {
            XLogHelper.log(
                javaClass.name,
                "-->> IThingHomeChangeListener onHomeInvite homeId:$homeId homeName:$homeName"
            )
            notifyFamilyChange(
                mapOf(
                    "event" to "onHomeInvite",
                    "homeId" to homeId,
                    "homeName" to homeName,
                    "data" to homeName,
                )
            )
        }

        override fun onHomeRemoved(homeId: Long) {
            XLogHelper.log(javaClass.name, "-->> IThingHomeChangeListener onHomeRemoved homeId:$homeId")
            // Compares against the in-memory field, not getSelectedHomeId. If the selection has
            // not been loaded yet (still 0), no reset or storage deletion happens.
            if (homeId == selectedHomeId) {
                XLogHelper.log(javaClass.name, "-->> IThingHomeChangeListener onHomeRemoved resetHomeInfo homeId:$homeId")
                // The reset and storage deletion happen before the notification, so receivers see
                // the selection already cleared.
                resetHomeInfo()
                YRDataMMKVHelper.deleteHistoryAccount(YRCXSDK.getUserAccount())
            }
            notifyFamilyChange(
                mapOf(
                    "event" to "onHomeRemoved",
                    "homeId" to homeId,
                    "data" to homeId,
                )
            )
        }

        override fun onServerConnectSuccess() {
            XLogHelper.log(javaClass.name, "-->> IThingHomeChangeListener onServerConnectSuccess")
            notifyFamilyChange(
                mapOf(
                    "event" to "onServerConnectSuccess",
                )
            )
        }

        // Only the event name is sent; the shared device list itself is not passed on.
        override fun onSharedDeviceList(sharedDeviceList: List<DeviceBean>) {
            XLogHelper.log(javaClass.name, "-->> IThingHomeChangeListener onSharedDeviceList")
            notifyFamilyChange(
                mapOf(
                    "event" to "onSharedDeviceList",
                )
            )
        }

        // Same as onSharedDeviceList: the group list is not passed on.
        override fun onSharedGroupList(sharedGroupList: List<GroupBean>?) {
            XLogHelper.log(javaClass.name, "-->> IThingHomeChangeListener onSharedGroupList")
            notifyFamilyChange(
                mapOf(
                    "event" to "onSharedGroupList",
                )
            )
        }
    }

    /**
     * On success the selection and stored account home are cleared whichever home was dismissed,
     * and the listener is unregistered with its manager destroyed. homeListCache is left as it
     * was.
     */
    fun dismissHome(homeId: Long, callback: IResultCallback?) {
        ThingHomeSdk.newHomeInstance(homeId).dismissHome(
            object : IResultCallback {
                override fun onSuccess() {
                    resetHomeInfo()
                    unRegisterThingHomeChangeListener(true)
                    YRDataMMKVHelper.deleteHistoryAccount(YRCXSDK.getUserAccount())
                    callback?.onSuccess()
                }

                override fun onError(code: String?, error: String?) {
                    callback?.onError(code, error)
                }
            }
        )
    }
}

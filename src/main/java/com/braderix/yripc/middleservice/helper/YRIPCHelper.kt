/*
 * Keeps the device and gateway state of an IPC client in step across the in-memory managers, the
 * local database, websocket handlers and the native connection layers, and answers attribute and
 * time questions for callers. Removal flows first look up the stored device map so its connection
 * can be torn down, then clear memory, settings, handlers and database rows. Sync flows compare
 * server lists with local rows and remove what the server no longer lists. Connection flows split
 * devices by onlineType: type 1 goes through middle-service webrtc requests and type 0 through
 * P2PConnectManger. A static attribute table decides which attributes may be read or written, and
 * gateway removal is serialized by the object's lock.
 */
package com.braderix.yripc.middleservice.helper

import android.os.Build

import com.alibaba.fastjson.TypeReference
import com.google.gson.reflect.TypeToken
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dorbevo.common.base.GlobalData
import com.dorbevo.common.utils.configure.CountryUtil
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.DeviceConnInfo
import com.braderix.YRCXSDK
import com.braderix.yripc.bean.DeviceInfo
import com.braderix.yripc.cache.DeviceConnectionCache
import com.braderix.yripc.greendao.entity.DeviceInfoEntity
import com.braderix.yripc.greendao.processor.DeviceCmdApi
import com.braderix.yripc.greendao.processor.DeviceInfoApi
import com.braderix.yripc.greendao.processor.DeviceSettingApi
import com.braderix.yripc.greendao.processor.GatewayApi
import com.braderix.yripc.greendao.processor.P2PConnectManger
import com.braderix.yripc.middleservice.manager.YRDeviceInfoManager
import com.braderix.yripc.middleservice.manager.YRGatewayManager
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager
import com.braderix.yripc.middleservice.manager.YRSettingInfoManager
import com.braderix.yripc.websocket.WebSocketHandlerManager

import java.util.Date
import java.util.TimeZone

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Singleton whose properties, including TAG and the attribute tables declared at the bottom, are
 * all initialized when the object is first accessed, so the tables are ready before any method
 * here reads them.
 */
object YRIPCHelper {
    private val TAG: String = YRIPCHelper::class.java.simpleName

    /**
     * Exposes the detection key list itself, so callers see the same ten entries that
     * isDetectAttrKey checks.
     */
    fun getDetectAttrKeys(): List<String> {
        return DETECT_ATTR_KEYS
    }

    /**
     * Returns true when [dataMap] is null or empty, or lacks any key of [list].
     */
    fun isAnyKeyMissing(list: List<String>, dataMap: Map<String, Any?>?): Boolean {
        if (dataMap.isNullOrEmpty()) {
            return true
        }
        for (key in list) {
            if (!dataMap.containsKey(key)) {
                return true
            }
        }
        return false
    }

    /**
     * Stops at the first attribute that isMethodUnsupported rejects for "get" and logs only that
     * one; an empty list returns false. For example, ["LedOnOff", "DeviceName"] returns true
     * because "DeviceName" is listed as set-only.
     */
    fun attrExistInvalidForGet(requestList: List<String>): Boolean {
        for (requestAttr in requestList) {
            if (isMethodUnsupported(requestAttr, "get")) {
                XLogHelper.w(TAG, "-->> attrExistInvalidForGet not support $requestAttr")
                return true
            }
        }
        return false
    }

    /**
     * Checks every key of every map in the request against the "set" methods of the table,
     * ignoring the values; unlike the get check it logs nothing. For example, [{"Mac": 1}] returns
     * true because "Mac" is get-only.
     */
    fun attrExistInvalidForSet(requestList: List<Map<String, Any?>>): Boolean {
        for (request in requestList) {
            for (entry in request.entries) {
                val key = entry.key
                if (isMethodUnsupported(key, "set")) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Uses the JVM default zone rather than CountryUtil's zone, and returns milliseconds: a zone
     * with one hour of daylight saving gives 3600000 while daylight time is in force and 0
     * otherwise.
     */
    fun getDstOffset(): Int {
        val timeZone = TimeZone.getDefault()
        val date = Date()
        var dstOffset = 0
        // A zone that never uses daylight time skips the date check and keeps the result at 0.
        if (timeZone.useDaylightTime()) {
            if (timeZone.inDaylightTime(date)) {
                dstOffset = timeZone.dstSavings
            }
        }
        return dstOffset
    }

    /**
     * Adds the raw offset of CountryUtil's zone id to that same zone's current daylight offset. For
     * example, a raw offset of 3600000 plus 3600000 of daylight time gives 7200000 ms. An
     * unrecognised id yields a raw offset of 0.
     */
    fun getTimeZoneOffset(): Int {
        val timeZoneId = CountryUtil.getTimeZoneId()
        val offset: Int
        val timeZoneOffset: Int
        // Both branches run the same arithmetic; the android.icu TimeZone is used from API level N
        // upward and java.util.TimeZone below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val timeZone = android.icu.util.TimeZone.getTimeZone(timeZoneId)
            offset = timeZone.rawOffset
            // getOffset at the current instant already includes daylight time, so subtracting the
            // raw offset leaves only the daylight part, and the sum below equals the zone's full
            // current offset.
            val dstOffset = timeZone.getOffset(System.currentTimeMillis()) - offset
            timeZoneOffset = offset + dstOffset
        } else {
            val timeZone = TimeZone.getTimeZone(timeZoneId)
            offset = timeZone.rawOffset
            val dstOffset = timeZone.getOffset(System.currentTimeMillis()) - offset
            timeZoneOffset = offset + dstOffset
        }
        return timeZoneOffset
    }

    /**
     * Integer division truncates toward zero: 19800000 ms gives 19800 and -12600000 ms gives
     * -12600 seconds.
     */
    fun getTimeZoneOffsetSeconds(): Int {
        return getTimeZoneOffset() / 1000
    }

    /**
     * Defaults to enabled; only a present "isEvent" key whose parsed value is not 1 disables it,
     * so 0 or 2 give false and a missing key gives true.
     */
    fun isEventEnabled(map: Map<String, Any?>): Boolean {
        var isEnabled = true
        if (map.containsKey("isEvent")) {
            val isEvent = DataFormatUtil.parseParamAsInt(map, "isEvent") == 1
            if (!isEvent) {
                isEnabled = false
            }
        }
        return isEnabled
    }

    /**
     * Compares a cloud service end time in seconds against "now" shifted by the server gap and the
     * device's zone, and returns true only while the end time lies strictly in the future.
     */
    fun isCloudTimeValid(endTime: Long, deviceTimeZone: Float): Boolean {
        // gapTime is taken as seconds and the zone as fractional hours before the millisecond sum
        // is cut to seconds; with a zone of 5.5 the sum gains 19800000 ms, which is 19800 s.
        val curTime =
            (System.currentTimeMillis() + GlobalData.getInstance().gapTime.toLong() * 1000L + (deviceTimeZone * 3600 * 1000).toLong()) / 1000
        YRLog.d(TAG, "end time:$endTime cur:$curTime gapTime=:${GlobalData.getInstance().gapTime} timezone=$deviceTimeZone")
        // A diff of exactly 0 means the service counts as expired.
        val diff = endTime - curTime
        return diff > 0L
    }

    /**
     * Reads the device's config map and picks the switch to trust; any value other than 0 means
     * on, and a missing config or missing switch leaves the default of enabled.
     */
    fun isMotionDetectEnabled(map: Map<String, Any?>): Boolean {
        var isEnabled = true
        val configMap = YRDeviceAttrHelper.getDeviceConfig(map)
        // Without config nothing can be read, so the motion switch is assumed on.
        if (configMap.isEmpty()) {
            return isEnabled
        }
        val type = YRDeviceAttrHelper.getType(map)
        val pUuid = YRDeviceAttrHelper.getPuuid(map)
        val isGateway = YRP2PHelper.isGatewayModel(type, pUuid)
        // A gateway model that reports "PirEnableSW" is judged by that switch; for example a value
        // of 0 there returns false even if "MotionDetectSW" is 1.
        if (isGateway && configMap.containsKey("PirEnableSW")) {
            val value = DataFormatUtil.parseParamAsInt(configMap, "PirEnableSW")
            isEnabled = value != 0
        } else {
            // Non-gateway devices, and gateways without "PirEnableSW", fall back to the motion
            // switch and stay enabled when it is absent.
            val attrKey = "MotionDetectSW"
            if (configMap.containsKey(attrKey)) {
                val value = DataFormatUtil.parseParamAsInt(configMap, attrKey)
                isEnabled = value != 0
            }
        }
        return isEnabled
    }

    /**
     * The PIR switch, read like isMotionDetectEnabled: a gateway that has "PirEnableSW" uses that
     * switch, every other device "PirDetectSW". A device without the switch counts as off.
     */
    fun isPirDetectEnabled(map: Map<String, Any?>): Boolean {
        val configMap = YRDeviceAttrHelper.getDeviceConfig(map)
        val isGateway = YRP2PHelper.isGatewayModel(YRDeviceAttrHelper.getType(map), YRDeviceAttrHelper.getPuuid(map))
        val attrKey = if (isGateway && configMap.containsKey("PirEnableSW")) "PirEnableSW" else "PirDetectSW"
        return DataFormatUtil.parseParamAsInt(configMap, attrKey) != 0
    }

    fun isNonZeroStatus(status: Int): Boolean {
        return status != 0
    }

    /**
     * Exact, case-sensitive lookup in the detection key list, so "humandetectsw" returns false.
     */
    fun isDetectAttrKey(key: String): Boolean {
        return getDetectAttrKeys().contains(key)
    }

    /**
     * Exact lookup in COMMAND_KEYS; this list is separate from the attribute table, so a key such
     * as "Reboot" counts as a command here while isMethodUnsupported rejects it for both get and
     * set.
     */
    fun isCommandKey(key: String): Boolean {
        return COMMAND_KEYS.contains(key)
    }

    /**
     * Tears down every connection layer: native connections first, then the cached connection
     * records, then a webrtc disconnect request for each device whose onlineType is 1.
     */
    fun destroyAllConnections() {
        DeviceCmdApi.destroyAllConn()
        DeviceConnectionCache.getInstance().clearCache()
        // Reads devices from YRDeviceInfoManager, which the cache clear above does not touch, so
        // the webrtc devices are still found.
        disconnectWebrtcDevices()
    }

    /**
     * Removes one device everywhere on the calling thread; the order matters because the stored
     * map must be read before the manager entry is deleted.
     */
    private fun fastRemoveDevice(deviceId: String) {
        // When no device entry exists the gateway map for the same id is used, so a gateway id
        // still gets its connection closed.
        val deviceMap = YRDeviceInfoManager.getDevice(deviceId)
        updateDeviceP2pConn(
            deviceId,
            if (null == deviceMap || deviceMap.isEmpty()) YRGatewayManager.getGateway(deviceId) else deviceMap)
        // After the connection step, memory, settings, websocket handler and database rows are
        // cleared in turn; database rows are keyed by the user's country code as well as the id.
        YRDeviceInfoManager.removeDevice(deviceId)
        YRSettingInfoManager.removeSettings(deviceId)
        WebSocketHandlerManager.removeHandler(deviceId)
        // Database deletions come last, so a failure here leaves the in-memory state already
        // cleared.
        DeviceInfoApi.deleteDeviceInfo(YRCXSDK.getUserCountryCode(), deviceId)
        DeviceSettingApi.deleteSettingInfo(YRCXSDK.getUserCountryCode(), deviceId)
    }

    /**
     * With isAsync false the removal finishes before return; with true it runs on the io scheduler
     * and this call returns at once.
     */
    fun removeDevice(deviceId: String, isAsync: Boolean) {
        if (!isAsync) {
            fastRemoveDevice(deviceId)
            return
        }
        // The empty string only starts the chain so that fastRemoveDevice runs inside flatMap on
        // the io thread; the subscriber takes no action on the result, completion or any error.
        Observable.just("").flatMap {
            fastRemoveDevice(deviceId)
            Observable.just(true)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<Boolean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(result: Boolean?) {
                }
            })
    }

    /**
     * Holds the singleton's monitor for the whole removal, so two gateway removals never
     * interleave, although device removals do not take this lock.
     */
    @Synchronized
    private fun fastRemoveGateway(deviceId: String) {
        val deviceMap = YRDeviceInfoManager.getDevice(deviceId)
        updateDeviceP2pConn(
            deviceId,
            if (null == deviceMap || deviceMap.isEmpty()) YRGatewayManager.getGateway(deviceId) else deviceMap)
        // The gateway is removed from memory and database, then its id is passed to both device
        // calls so that device entries tied to it are cleared in memory and in the database too.
        YRGatewayManager.removeGateway(deviceId)
        GatewayApi.deleteGateway(YRCXSDK.getUserCountryCode(), deviceId)
        YRDeviceInfoManager.removeDevicesByUuid(deviceId)
        DeviceInfoApi.deleteDevicesByPDeviceId(YRCXSDK.getUserCountryCode(), deviceId)
    }

    /**
     * Same sync or io-thread split as removeDevice, with an empty subscriber that ignores results
     * and errors.
     */
    fun removeGateway(deviceId: String, isAsync: Boolean) {
        if (!isAsync) {
            fastRemoveGateway(deviceId)
            return
        }
        Observable.just("").flatMap {
            fastRemoveGateway(deviceId)
            Observable.just(true)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<Boolean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(result: Boolean?) {
                }
            })
    }

    /**
     * Reconciles local devices with the server list: ids missing from the server list are removed.
     * For example, server [A, B], database [A, C] and manager [A, D] fully remove C and remove D
     * from memory only.
     */
    fun removeDevicesNotIn(deviceList: List<Map<String, Any?>?>?) {
        val devicesFromServer = ArrayList<String>()
        // A null list, or one whose maps lack a uuid, leaves the server set empty, so every local
        // device is then removed.
        if (null != deviceList) {
            for (deviceMap in deviceList) {
                if (null != deviceMap) {
                    val uuid = YRDeviceAttrHelper.getUuid(deviceMap)
                    if (uuid.isNotEmpty()) {
                        devicesFromServer.add(uuid)
                    }
                }
            }
        }
        // Database rows absent from the server list get the full synchronous removal, including
        // connection teardown and row deletion.
        val devices = DeviceInfoApi.getDeviceInfoList(YRCXSDK.getUserCountryCode())
        if (null != devices) {
            for (device in devices) {
                val uuid = device.uuid
                if (uuid.isNotEmpty() && !devicesFromServer.contains(uuid)) {
                    removeDevice(uuid, false)
                }
            }
        }
        // Memory entries with no database row are caught here; they lose only the manager entry,
        // not their settings, handler or connection.
        val devicesFromManager = YRDeviceInfoManager.getAllDevices()
        for (device in devicesFromManager) {
            val uuid = DataFormatUtil.parseParamAsString(device, "uuid")
            if (uuid.isNotEmpty() && !devicesFromServer.contains(uuid)) {
                YRDeviceInfoManager.removeDevice(uuid)
            }
        }
    }

    /**
     * Reconciles gateways the same way, but only database rows are compared, and each missing one
     * gets the full synchronous gateway removal including its devices.
     */
    fun removeGatewaysNotIn(gatewayList: List<Map<String, Any?>>?) {
        val GatewaysFromServer = ArrayList<String>()
        if (null != gatewayList) {
            for (gateway in gatewayList) {
                // Any map with a "uuid" key counts, even if its parsed value is empty, whereas
                // removeDevicesNotIn skips empty ids.
                if (gateway.containsKey("uuid")) {
                    GatewaysFromServer.add(DataFormatUtil.parseParamAsString(gateway, "uuid"))
                }
            }
        }
        val Gateways = GatewayApi.getGatewayList(YRCXSDK.getUserCountryCode())
        if (null != Gateways) {
            for (gateway in Gateways) {
                val uuid = gateway.uuid
                if (uuid.isNotEmpty() && !GatewaysFromServer.contains(uuid)) {
                    removeGateway(uuid, false)
                }
            }
        }
    }

    /**
     * Closes a device's connection by type: onlineType 1 sends a webrtc disconnect with action -1
     * and no callback, any other value just drops the cached connection record. A null or empty id
     * or map does nothing.
     */
    fun updateDeviceP2pConn(deviceId: String?, deviceMap: Map<String, Any?>?) {
        if (!deviceId.isNullOrEmpty() && null != deviceMap && deviceMap.isNotEmpty()) {
            if (YRDeviceAttrHelper.getOnlineType(deviceMap) == 1) {
                val type = YRDeviceAttrHelper.getType(deviceMap)
                requestDisconnect(deviceId, type, -1, null)
            } else {
                DeviceConnectionCache.getInstance().removeConnection(deviceId)
            }
        }
    }

    /**
     * Returns without effect for a null or empty id; otherwise merges the three cloud flags into
     * the in-memory device map and then writes the whole merged map to the database.
     */
    fun updateDeviceCloud(
        isAsync: Boolean,
        account: String,
        deviceId: String?,
        openCloud: Boolean,
        isRenewal: Boolean,
        isEvent: Boolean
    ) {
        if (deviceId.isNullOrEmpty()) {
            return
        }
        val cloudMap = LinkedHashMap<String, Any>()
        cloudMap["openCloud"] = openCloud
        cloudMap["isRenewal"] = isRenewal
        cloudMap["isEvent"] = isEvent
        XLogHelper.e(TAG, "-->> updateCloud cloudMap:$cloudMap ")
        // The manager is updated first so that the getDevice call below reads back the merged map,
        // not just the three flags.
        YRDeviceInfoManager.updateDevice(deviceId, cloudMap)
        DeviceInfoApi.updateDeviceInfo(
            isAsync,
            account,
            false,
            deviceId,
            YRDeviceInfoManager.getDevice(deviceId)
        )
    }

    /**
     * Merges valueMap into the stored device and persists the merged result; toMutableMap hands
     * the manager a new map, so the caller's map is not the one stored.
     */
    fun updateDeviceInfoInDb(
        isAsync: Boolean,
        account: String,
        deviceId: String?,
        valueMap: Map<String, Any?>
    ) {
        if (deviceId.isNullOrEmpty()) {
            return
        }
        YRDeviceInfoManager.updateDevice(deviceId, valueMap.toMutableMap())
        DeviceInfoApi.updateDeviceInfo(
            isAsync,
            account,
            false,
            deviceId,
            YRDeviceInfoManager.getDevice(deviceId)
        )
    }

    /**
     * Writes each listed device map straight to the database without touching the in-memory
     * manager; an empty user, a null or empty list returns at once.
     */
    fun updateDeviceInfoListInDb(
        user: String,
        deviceList: List<Map<String, Any?>>?,
        isAsync: Boolean
    ) {
        // The double negation means the user string is empty.
        if (!user.isNotEmpty() || null == deviceList || deviceList.isEmpty()) {
            return
        }
        for (device in deviceList) {
            if (device.containsKey("uuid")) {
                val uuid = DataFormatUtil.parseParamAsString(device, "uuid")
                // Maps without a "uuid" key are skipped; each update that returns an Observable is
                // subscribed on the io scheduler and its outcome is ignored.
                DeviceInfoApi.updateDeviceInfo(
                    isAsync,
                    user,
                    true,
                    uuid,
                    device.toMutableMap()
                )?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : Subscriber<Boolean>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable?) {
                        }

                        override fun onNext(result: Boolean?) {
                        }
                    })
            }
        }
    }

    /**
     * Persists one device's settings map; an empty user or device id, or a null or empty map,
     * writes nothing.
     */
    fun updateDeviceSettingInfoInDb(
        user: String,
        deviceId: String,
        valueMap: Map<String, Any?>?
    ) {
        if (!user.isNotEmpty() || deviceId.isEmpty() || null == valueMap || valueMap.isEmpty()) {
            return
        }
        // The asynchronous flag is always true here, and the returned Observable, when not null,
        // runs on the io scheduler with its result ignored.
        DeviceSettingApi.updateDeviceSettingInfo(
            true,
            user,
            true,
            deviceId,
            valueMap
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Subscriber<Boolean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(result: Boolean?) {
                }
            })
    }

    /**
     * Gateway counterpart of updateDeviceInfoListInDb with the same guards, skip rule for maps
     * without "uuid" and ignored results.
     */
    fun updateGatewayListInDb(
        user: String,
        deviceList: List<Map<String, Any?>>?,
        isAsync: Boolean
    ) {
        if (!user.isNotEmpty() || null == deviceList || deviceList.isEmpty()) {
            return
        }
        for (device in deviceList) {
            if (device.containsKey("uuid")) {
                val uuid = DataFormatUtil.parseParamAsString(device, "uuid")
                GatewayApi.updateGateway(
                    isAsync,
                    user,
                    true,
                    uuid,
                    device.toMutableMap()
                )?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : Subscriber<Boolean>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable?) {
                        }

                        override fun onNext(result: Boolean?) {
                        }
                    })
            }
        }
    }

    /**
     * Never returns null: a missing row list gives an empty list, and each row's stored data
     * string is parsed into a map.
     */
    fun getDeviceListFromDb(user: String): List<Map<String, Any>> {
        val deviceList = ArrayList<Map<String, Any>>()
        val cacheList = DeviceInfoApi.getDeviceInfoList(user)
        YRLog.d(TAG, "-->> getDeviceListFromDb cacheList ${cacheList}")
        if (null == cacheList) {
            return deviceList
        }
        for (entity in cacheList) {
            // Rows whose data parses to an empty map are dropped rather than added as empty
            // entries.
            val valueMap = MapHelper.fastJsonParseMap(entity.data)
            if (valueMap.isNotEmpty()) {
                deviceList.add(valueMap)
            }
        }
        return deviceList
    }

    /**
     * Keeps the entities whose stored "puuid" equals the given parent id, compared ignoring case.
     */
    fun getDevicesByParentId(
        list: List<DeviceInfoEntity>?,
        puuid: String?
    ): List<DeviceInfoEntity>? {
        // Bad input returns null, while valid input with no matches returns an empty list, so
        // callers must handle both.
        if (null == list || list.isEmpty() || puuid.isNullOrEmpty()) {
            return null
        }
        val filtered = ArrayList<DeviceInfoEntity>()
        for (entity in list) {
            val dataMap = MapHelper.convertData(entity.data, object : TypeToken<Map<String, Any>>() {})
            if (null != dataMap) {
                // Rows whose data cannot be converted, or which lack "puuid", are silently left
                // out.
                if (dataMap.containsKey("puuid") && DataFormatUtil.parseParamAsString(
                        dataMap,
                        "puuid"
                    ).equals(puuid, true)
                ) {
                    filtered.add(entity)
                }
            }
        }
        return filtered
    }

    /**
     * Same parse-and-filter path as getDeviceListFromDb, applied to gateway rows.
     */
    fun getGatewayListFromDb(user: String): List<Map<String, Any>> {
        val deviceList = ArrayList<Map<String, Any>>()
        val cacheList = GatewayApi.getGatewayList(user)
        YRLog.d(TAG, "-->> getGatewayListFromDb cacheList ${cacheList}")
        if (null == cacheList) {
            return deviceList
        }
        for (entity in cacheList) {
            val valueMap = MapHelper.fastJsonParseMap(entity.data)
            if (valueMap.isNotEmpty()) {
                deviceList.add(valueMap)
            }
        }
        return deviceList
    }

    /**
     * Same parse-and-filter path applied to settings rows; an absent row list yields an empty
     * list.
     */
    fun getSettingListFromDb(user: String): List<Map<String, Any>> {
        val settingList = ArrayList<Map<String, Any>>()
        val cacheList = DeviceSettingApi.getSettingInfoList(user)
        if (null == cacheList) {
            return settingList
        }
        for (entity in cacheList) {
            val valueMap = MapHelper.fastJsonParseMap(entity.data)
            if (valueMap.isNotEmpty()) {
                settingList.add(valueMap)
            }
        }
        return settingList
    }

    /**
     * A null list is ignored; each map is passed on and only some gain a handler.
     */
    fun addWebSocketHandlers(deviceList: List<Map<String, Any?>>?) {
        if (null == deviceList) {
            return
        }
        for (deviceMap in deviceList) {
            addWebSocketHandler(deviceMap)
        }
    }

    /**
     * Only devices with onlineType 1 get a websocket handler, registered under their uuid and
     * type; other devices are skipped.
     */
    fun addWebSocketHandler(deviceMap: Map<String, Any?>) {
        val isOnline = YRDeviceAttrHelper.getOnlineType(deviceMap) == 1
        if (isOnline) {
            val uuid = YRDeviceAttrHelper.getUuid(deviceMap)
            val type = YRDeviceAttrHelper.getType(deviceMap)
            WebSocketHandlerManager.addHandler(uuid, type)
        }
    }

    /**
     * Drops every cached connection whose uuid matches the device's, compared ignoring case; an
     * empty uuid leaves the cache alone.
     */
    fun removeDevicePeerConn(deviceMap: Map<String, Any?>) {
        val deviceConnList = DeviceConnectionCache.getInstance().allDeviceConnInfo
        val uuid = YRDeviceAttrHelper.getUuid(deviceMap)
        if (uuid.isNotEmpty()) {
            // Matches are gathered first and removed afterwards, so removal never runs while the
            // cached list is being iterated.
            val waitForRemoveList = ArrayList<DeviceConnInfo>()
            for (deviceConnInfo in deviceConnList) {
                if (deviceConnInfo.uuid.equals(uuid, true)) {
                    waitForRemoveList.add(deviceConnInfo)
                }
            }
            if (waitForRemoveList.isEmpty()) {
                return
            }
            for (deviceConnInfo in waitForRemoveList) {
                XLogHelper.e(TAG, "-->> 移除已经升级成webrtc设备的p2p链接 " + deviceConnInfo.uuid)
                DeviceConnectionCache.getInstance().removeConnection(deviceConnInfo.uuid)
            }
        }
    }

    /**
     * Devices go through connectDevices, which ignores a null list; gateways are passed on
     * whenever the list is non-null, even if empty.
     */
    fun connectDevicesAndGateways(
        deviceList: List<Map<String, Any?>>?,
        gatewaysList: List<Map<String, Any?>>?,
        isForceConnect: Boolean
    ) {
        connectDevices(deviceList, isForceConnect)
        if (null != gatewaysList) {
            P2PConnectManger.tryConnectionToGatewayDevice(gatewaysList, isForceConnect)
        }
    }

    /**
     * Splits the list into four groups by onlineType and online: (1, 1) gets a webrtc init
     * request, (0, 1) a P2P connection, (0, 0) has its connection removed, and (1, 0) or any other
     * pair is left alone.
     */
    fun connectDevices(deviceList: List<Map<String, Any?>>?, isForceConnect: Boolean) {
        if (null == deviceList || deviceList.isEmpty()) {
            return
        }
        // The two passes first keep onlineType 1 and then, of those, only devices reporting online
        // 1.
        val waitForConnectList = ArrayList<Map<String, Any?>>()
        for (deviceMap in deviceList) {
            val isNetOrMixDevice = YRDeviceAttrHelper.getOnlineType(deviceMap) == 1
            if (isNetOrMixDevice) {
                waitForConnectList.add(deviceMap)
            }
        }
        val onlineDeviceList = ArrayList<Map<String, Any?>>()
        for (deviceMap in waitForConnectList) {
            val isOnline = YRDeviceAttrHelper.getOnline(deviceMap) == 1
            if (isOnline) {
                onlineDeviceList.add(deviceMap)
            }
        }
        // isForceConnect does not affect this webrtc path; each request is sent with action 2 and
        // no callback.
        for (deviceMap in onlineDeviceList) {
            val uuid = YRDeviceAttrHelper.getUuid(deviceMap)
            val type = YRDeviceAttrHelper.getType(deviceMap)
            val verControl = YRDeviceAttrHelper.getVerControl(deviceMap)
            // Webrtc is requested before the device's old P2P connection record is removed from
            // the cache.
            requestInitConnect(uuid, type, verControl, 2, null)
            removeDevicePeerConn(deviceMap)
        }
        // This pass and the next read the full input list again, so a P2P device lands in exactly
        // one of the two lists by its online value.
        val waitForP2pConnList = ArrayList<Map<String, Any?>>()
        for (deviceMap in deviceList) {
            val isP2pDevice = YRDeviceAttrHelper.getOnlineType(deviceMap) == 0
            if (isP2pDevice && YRDeviceAttrHelper.getOnline(deviceMap) == 1) {
                waitForP2pConnList.add(deviceMap)
            }
        }
        val offlineDeviceList = ArrayList<Map<String, Any?>>()
        for (deviceMap in deviceList) {
            val isP2pDevice = YRDeviceAttrHelper.getOnlineType(deviceMap) == 0
            if (isP2pDevice && YRDeviceAttrHelper.getOnline(deviceMap) == 0) {
                offlineDeviceList.add(deviceMap)
            }
        }
        // Offline connections are cleared before the connection attempt, and the online list is
        // passed as a new mutable copy.
        P2PConnectManger.removeOffLineDeviceConn(offlineDeviceList)
        P2PConnectManger.tryConnectionToDevice(waitForP2pConnList.toMutableList(), isForceConnect)
    }

    /**
     * A null or empty list is a no-op, unlike connectDevicesAndGateways, which forwards an empty
     * gateway list.
     */
    fun connectGatewayDevices(gatewayList: List<Map<String, Any?>>?, isForceConnect: Boolean) {
        if (null == gatewayList || gatewayList.isEmpty()) {
            return
        }
        P2PConnectManger.tryConnectionToGatewayDevice(gatewayList, isForceConnect)
    }

    /**
     * Routes one device: a P2P device that is not a gateway model but is a hub model goes through
     * the gateway path; all others, webrtc devices included, go through connectDevices without
     * forcing.
     */
    fun connectDevice(deviceId: String?, deviceMap: Map<String, Any?>?) {
        if (!deviceId.isNullOrEmpty() && null != deviceMap && deviceMap.isNotEmpty()) {
            val deviceList = ArrayList<Map<String, Any?>>()
            deviceList.add(deviceMap)
            // Example: a map with onlineType 0 and a hub model returns after
            // connectGatewayDevices, while onlineType 1 skips these checks and reaches
            // connectDevices.
            val isP2pDevice = YRDeviceAttrHelper.getOnlineType(deviceMap) == 0
            if (isP2pDevice) {
                val type = YRDeviceAttrHelper.getType(deviceMap)
                val pUuid = YRDeviceAttrHelper.getPuuid(deviceMap)
                val isGateway = YRP2PHelper.isGatewayModel(type, pUuid)
                if (!isGateway) {
                    val model = YRDeviceAttrHelper.getModel(deviceMap)
                    if (YRP2PHelper.isHubModel(model)) {
                        connectGatewayDevices(deviceList, false)
                        return
                    }
                }
            }
            connectDevices(deviceList, false)
        }
    }

    /**
     * Collects every managed device with onlineType 1 and sends each a disconnect request with
     * action -1 and no callback.
     */
    fun disconnectWebrtcDevices() {
        val list = arrayListOf<Map<String, Any?>>()
        val devices = YRDeviceInfoManager.getAllDevices()
        devices.forEach {
            val onlineType = YRDeviceAttrHelper.getOnlineType(it)
            if (onlineType == 1) {
                list.add(it)
            }
        }

        list.forEach {
            val deviceId = YRDeviceAttrHelper.getUuid(it)
            val type = YRDeviceAttrHelper.getType(it)
            requestDisconnect(deviceId, type, -1, null)
        }
    }

    /**
     * Sends the disconnect asynchronously with "modelId", "deviceId" and "action"; unlike
     * requestInitConnect it has no guard, so null or empty values are sent as given.
     */
    fun requestDisconnect(deviceId: String?, mode: String?, action: Int, callback: ((success: Boolean, errorMsg: String) -> Unit)?) {
        val arguments = linkedMapOf<String, Any?>()
        arguments["modelId"] = mode
        arguments["deviceId"] = deviceId
        arguments["action"] = action
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/disconnect",
            arguments
        ) {
            onWebrtcDisconnectResponse(callback, it)
        }
    }

    /**
     * Reports success only for response code 1000; a null response counts as failure.
     */
    fun onWebrtcDisconnectResponse(callback: ((success: Boolean, errorMsg: String) -> Unit)?, it: YRMiddleServiceResponse<*>?) {
        YRLog.i(TAG, "-->> webrtc disconnect response" + it)
        // The message always carries the response text, whether the call succeeded or not.
        callback?.invoke(
            (it?.code == 1000),
            "-->> webrtc disconnect response" + it
        )
    }

    // Attributes missing from the table, or lacking the method, count as unsupported
    private fun isMethodUnsupported(attrKey: String, method: String): Boolean {
        if (!attrConfigMap.containsKey(attrKey)) {
            return true
        }
        // Example: "DeviceName" with "get" finds ["set"] and returns true, while "LedOnOff" with
        // "get" returns false.
        val config = attrConfigMap[attrKey]
        if (config != null && config.containsKey("method")) {
            // Every entry in attrConfigMap stores a list of strings under "method", which this
            // cast relies on.
            val methods = config["method"] as List<String>
            return !methods.contains(method)
        }
        return true
    }

    /**
     * Asks the webrtc service to open a connection; a null or empty id or model returns at once
     * without invoking the callback.
     */
    fun requestInitConnect(deviceId: String?, model: String?, verControl: Any?, action: Int, callback: ((success: Boolean) -> Unit)?) {
        if (deviceId.isNullOrEmpty() || model.isNullOrEmpty()) {
            return
        }
        val arguments = linkedMapOf<String, Any?>()
        arguments["modelId"] = model
        arguments["deviceId"] = deviceId
        arguments["action"] = action
        // The timestamp is always sent as 0, and verControl is forwarded unchanged as the protocol
        // version.
        arguments["timestamp"] = 0
        arguments["protocolVersion"] = verControl
        XLogHelper.e(TAG, "-->> yrcx://yrwebrtc/init_connect params:$arguments")
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/init_connect",
            arguments,
        ) {
            onInitConnectResponse(callback, it)
        }
    }

    /**
     * The callback gets true only for code 1000; a null response or any other code gives false.
     */
    fun onInitConnectResponse(callback: ((success: Boolean) -> Unit)?, it: YRMiddleServiceResponse<*>?) {
        callback?.invoke((it?.code == 1000))
    }

    /**
     * Reads the environment value as "host:port" and starts the native command connection with the
     * user account and agent; exceptions are caught and only printed.
     */
    fun initNativeConnect(agent: String) {
        try {
            val p2pUrl = YRCXSDK.getEnvironment()
            val myarray: List<String>? =
                if (p2pUrl.isEmpty()) null else p2pUrl.split(":")
            YRLog.d(
                TAG,
                "-->> initNativeConnect p2pUrl= " + YRCXSDK.getEnvironment()
            )
            // One part alone means no port, so nothing is started.
            if (null == myarray || myarray.size < 2) {
                return
            }
            val ip = myarray[0]
            val port = myarray[1]
            YRLog.d(TAG, "-->> initNativeConnect ip=$ip port=$port")
            val cmd = DeviceCmdService.getInstance(YRIPCServiceManager.getApplication())
            // A port that is not a number throws NumberFormatException from toInt, which the catch
            // below absorbs.
            cmd.initConn(YRCXSDK.getUserAccount(), ip, port.toInt(), agent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null list gives an empty list; otherwise each item becomes one map in the same order.
     */
    fun toDeviceMaps(deviceList: List<DeviceInfo>?): List<Map<String, Any>> {
        val result = ArrayList<Map<String, Any>>()
        if (deviceList == null) {
            return result
        }

        for (item in deviceList) {
            result.add(MapHelper.responseToMap(item))
        }
        return result
    }

    /**
     * Attribute table keyed by attribute name; each entry holds a "msg" description and a "method"
     * list of "get" and/or "set". isMethodUnsupported checks against it and getAttrConfigJson
     * serializes it.
     */
    private val attrConfigMap = mutableMapOf<String, Map<String, Any>>().apply {
        // 设备属性
        put("DeviceName", mapOf("msg" to "设备名称", "method" to listOf("set")))

        put(
            "CameraOnOff",
            mapOf("msg" to "设备休眠开关", "method" to listOf("get", "set"))
        )
        put("LedOnOff", mapOf("msg" to "设备led开关", "method" to listOf("get", "set")))
        put(
            "MotionTrackSw",
            mapOf("msg" to "设备移动追踪开关", "method" to listOf("get", "set"))
        )
        put(
            "NotificationSW",
            mapOf("msg" to "设备侦测通知开关", "method" to listOf("get", "set"))
        )
        put(
            "AudioRecordSw",
            mapOf("msg" to "设备声音录制开关", "method" to listOf("get", "set"))
        )
        put(
            "ImageFlipSw",
            mapOf("msg" to "设备声音录制开关", "method" to listOf("get", "set"))
        )
        // 设备探测开关
        put(
            "MotionDetectSW",
            mapOf("msg" to "设备移动侦测开关", "method" to listOf("get", "set"))
        )
        put(
            "MotionDetectCurrentMode",
            mapOf("msg" to "设备移动侦测灵敏度", "method" to listOf("get", "set"))
        )
        put(
            "MotionDetectZone",
            mapOf("msg" to "设备移动侦测区域", "method" to listOf("get", "set"))
        )
        put(
            "MotionDetectZoneSW",
            mapOf("msg" to "设备移动侦测区域开关", "method" to listOf("get", "set"))
        )
        put(
            "MotionDetectSchedule",
            mapOf("msg" to "移动侦测计划", "method" to listOf("get", "set"))
        )
        put(
            "SoundDetectSW",
            mapOf("msg" to "设备声音侦测开关", "method" to listOf("get", "set"))
        )
        put(
            "SoundDetectCurrentMode",
            mapOf("msg" to "设备声音侦测灵敏度", "method" to listOf("get", "set"))
        )
        put(
            "SoundDetectSchedule",
            mapOf("msg" to "声音侦测计划", "method" to listOf("get", "set"))
        )
        put(
            "PirDetectSW",
            mapOf("msg" to "设备PIR侦测开关", "method" to listOf("get", "set"))
        )
        put(
            "PirDetectCurrentMode",
            mapOf("msg" to "设备PIR侦测灵敏度", "method" to listOf("get", "set"))
        )
        put(
            "PirDetectSchedule",
            mapOf("msg" to "pir侦测计划", "method" to listOf("get", "set"))
        )
        put(
            "CryDetectSW",
            mapOf("msg" to "哭声侦测开关", "method" to listOf("get", "set"))
        )
        put(
            "IrLedMode",
            mapOf("msg" to "设备夜视", "method" to listOf("get", "set"))
        )
        put(
            "LoopRecord",
            mapOf("msg" to "设备循环录制", "method" to listOf("get", "set"))
        )
        put(
            "WhiteLightMode",
            mapOf("msg" to "设备聚光灯", "method" to listOf("get", "set"))
        )
        //IPC 智能侦测设置
        put(
            "HumanDetectSW",
            mapOf("msg" to "人形侦测开关", "method" to listOf("get", "set"))
        )
        put(
            "HumanDetectCurrentMode",
            mapOf("msg" to "人形侦测灵敏度", "method" to listOf("get", "set"))
        )
        put(
            "FaceDetectSW",
            mapOf("msg" to "人脸侦测开关", "method" to listOf("get", "set"))
        )
        put(
            "FaceDetectCurrentMode",
            mapOf("msg" to "人脸侦测灵敏度", "method" to listOf("get", "set"))
        )
        put(
            "VehicleDetectSW",
            mapOf("msg" to "车辆侦测开关", "method" to listOf("get", "set"))
        )
        put(
            "VehicleDetectCurrentMode",
            mapOf("msg" to "车辆侦测灵敏度", "method" to listOf("get", "set"))
        )
        put(
            "PackageDetectSW",
            mapOf("msg" to "包裹侦测开关", "method" to listOf("get", "set"))
        )
        put(
            "PackageDetectCurrentMode",
            mapOf("msg" to "包裹侦测灵敏度", "method" to listOf("get", "set"))
        )
        put(
            "AnimalDetectSW",
            mapOf("msg" to "动物侦测开关", "method" to listOf("get", "set"))
        )
        put(
            "AnimalDetectCurrentMode",
            mapOf("msg" to "动物侦测灵敏度", "method" to listOf("get", "set"))
        )
        // NB2
        put(
            "Temperature",
            mapOf("msg" to "NB2温度", "method" to listOf("get", "set"))
        )
        put("AmbientTemp", mapOf("msg" to "NB2温度", "method" to listOf("get", "set")))
        put("Tamper", mapOf("msg" to "防盗报警", "method" to listOf("get", "set")))
        // 门铃
        put(
            "HumanShapeDetectSW",
            mapOf("msg" to "门铃人形侦测开关", "method" to listOf("get", "set"))
        )
        put(
            "HumanShapeDetectZoneSW",
            mapOf("msg" to "门铃人形区域侦测开关", "method" to listOf("get", "set"))
        )
        put(
            "HumanShapeDetectZone",
            mapOf("msg" to "门铃人形区域侦测值", "method" to listOf("get", "set"))
        )
        put(
            "DoorbellPressAudio",
            mapOf("msg" to "门铃声音", "method" to listOf("get", "set"))
        )
        put(
            "PowerFreq",
            mapOf("msg" to "门铃防闪烁", "method" to listOf("get", "set"))
        )
        put(
            "Ringtone",
            mapOf("msg" to "当前基站铃声的index", "method" to listOf("get", "set"))
        )
        put(
            "camSendQuickReplyMsg",
            mapOf("msg" to "保存门铃自定义响应", "method" to listOf("set"))
        )
        put(
            "RecordingLength",
            mapOf("msg" to "门铃录音长度", "method" to listOf("get", "set"))
        )
        put(
            "StartRecording",
            mapOf("msg" to "门铃自定义录音 开始录音", "method" to listOf("set"))
        )
        put(
            "StopRecording",
            mapOf("msg" to "门铃自定义录音 停止录音", "method" to listOf("set"))
        )
        put(
            "StartAudPlay",
            mapOf("msg" to "门铃自定义录音 播放录音", "method" to listOf("set"))
        )
        put(
            "PauseAudPlay",
            mapOf("msg" to "门铃自定义录音 暂停播放录音", "method" to listOf("set"))
        )
        put(
            "ResumeAudPlay",
            mapOf("msg" to "门铃自定义录音 恢复播放录音", "method" to listOf("set"))
        )
        put(
            "StopAudPlay",
            mapOf("msg" to "门铃自定义录音 停止播放录音", "method" to listOf("set"))
        )
        put(
            "SaveAudInfo",
            mapOf("msg" to "门铃自定义录音 恢复播放录音", "method" to listOf("set"))
        )
        put(
            "NightVision",
            mapOf("msg" to "super cam 夜视模式", "method" to listOf("get", "set"))
        )
        put("LightSW", mapOf("msg" to "灯的开关", "method" to listOf("get", "set")))
        put(
            "LightSwSchedule",
            mapOf("msg" to "灯的定时任务", "method" to listOf("get", "set"))
        )
        put(
            "StartUpSound",
            mapOf("msg" to "开机启动声音", "method" to listOf("get", "set"))
        )
        put(
            "RingtoneVolum",
            mapOf("msg" to "基站声音长度", "method" to listOf("get", "set"))
        )
        put(
            "DownloadRingtone",
            mapOf("msg" to "基站铃声下载", "method" to listOf("set"))
        )
        put("SirenOnOff", mapOf("msg" to "警笛", "method" to listOf("get", "set")))
        // 设备信息属性
        put("SdCardInfo", mapOf("msg" to "设备卡信息", "method" to listOf("get")))
        put("Mac", mapOf("msg" to "Mac", "method" to listOf("get")))
        put("RSSI", mapOf("msg" to "RSSI", "method" to listOf("get")))
        put("OnlineStatus", mapOf("msg" to "设备在线状态", "method" to listOf("get")))
        put("ProductName", mapOf("msg" to "设备型号名称", "method" to listOf("get")))
        put("FirmwareVer", mapOf("msg" to "设备版本", "method" to listOf("get")))
        put("IPAddr", mapOf("msg" to "设备IP地址", "method" to listOf("get")))
        put("OTAStatus", mapOf("msg" to "设备OTA升级状态", "method" to listOf("get")))

        // 设备命令属性
        put("StartOTA", mapOf("msg" to "设备开始OTA升级", "method" to listOf("set")))
        put("SyncTime", mapOf("msg" to "设备同步时间", "method" to listOf("set")))
        put("SDCardFormat", mapOf("msg" to "设备格式化卡", "method" to listOf("set")))
        put(
            "FrequentLocation",
            mapOf("msg" to "设备常看位置", "method" to listOf("get", "set"))
        )
        put("ResetFactory", mapOf("msg" to "设备恢复出厂设置", "method" to listOf("set")))
        put("MovePTZ", mapOf("msg" to "设备摇头控制", "method" to listOf("set")))
    }

    /**
     * Falls back to an empty string when JSON conversion returns null.
     */
    fun getAttrConfigJson(): String {
        return JsonConvertUtil.convertToJson(attrConfigMap) ?: ""
    }

    /**
     * The ten smart detection keys; each also appears in attrConfigMap with both get and set.
     */
    private val DETECT_ATTR_KEYS = listOf(
        "HumanDetectSW",
        "HumanDetectCurrentMode",
        "FaceDetectSW",
        "FaceDetectCurrentMode",
        "VehicleDetectSW",
        "VehicleDetectCurrentMode",
        "PackageDetectSW",
        "PackageDetectCurrentMode",
        "AnimalDetectSW",
        "AnimalDetectCurrentMode",
    )

    /**
     * Names treated as commands by isCommandKey; "Reboot" and "DelDevice" have no entry in
     * attrConfigMap.
     */
    private val COMMAND_KEYS = listOf(
        "Reboot",
        "SyncTime",
        "StartOTA",
        "SDCardFormat",
        "DelDevice",
        "FrequentLocation",
        "ResetFactory",
        "MovePTZ"
    )

}

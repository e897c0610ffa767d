/*
 * Turns device records (string-keyed maps from the device and gateway managers) into
 * DeviceConnInfo connection descriptors and into flat attribute maps keyed by names such as "Mac"
 * or "IrLedMode". It also classifies models and firmware versions, and the builders consult those
 * checks. buildConnInfos and buildPdeviceConnInfos each first ask the shared DeviceConnectionCache
 * to filter its entries, then build descriptors and leave out those the cache reports as ready or
 * existing. Child records are grouped under their parent UUID into one hub descriptor with up to
 * four sub UUID slots, while other records become direct descriptors. getDeviceAttrs picks one
 * settings source by a fixed priority, and each attribute builder merges in getExtraAttrs, whose
 * place in the fill order decides which value wins on a shared key.
 */
package com.braderix.yripc.middleservice.helper

import android.text.TextUtils
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dorbevo.common.utils.collection.CollectionUtil
import com.dorbevo.common.utils.data.DataHelper
import com.dorbevo.common.utils.data.StringHelper
import com.dorbevo.common.utils.network.IPv4IntTransformer
import com.dorbevo.sdk.device.bean.ConnType
import com.dorbevo.sdk.device.bean.DevAllSettingsV2
import com.dorbevo.sdk.device.bean.DeviceConnInfo
import com.dorbevo.sdk.device.bean.hub.CameraInfo
import com.dorbevo.sdk.device.bean.hub.DoorbellHubInfo
import com.dorbevo.sdk.device.bean.hub.DoorbellInfo
import com.dorbevo.sdk.device.bean.hub.HubInfo
import com.braderix.YRCXSDK
import com.braderix.yripc.bean.IpcType
import com.braderix.yripc.cache.DeviceConnectionCache
import com.braderix.yripc.greendao.processor.DeviceComplexSetting
import com.braderix.yripc.middleservice.manager.YRDeviceInfoManager
import com.braderix.yripc.middleservice.manager.YRGatewayManager

object YRP2PHelper {
    /**
     * Tag passed to the YRLog and XLogHelper calls below; it is the simple name of this object's
     * class.
     */
    private val logTag = YRP2PHelper::class.java.simpleName

    /**
     * Whether the device is attached to a parent device or is one of the hub-side camera models
     *
     * @param pUuid Optional parent UUID
     * @param model Optional model type
     * @return true if the parent UUID is valid or the model is EC810_CAM, IPC_300_HUB or IPC_500_HUB
     */
    fun isP2pDevice(pUuid: String?, model: String?): Boolean {
        // Uses the same parent test as isValidUuid: a non-empty parent UUID other than "1" counts
        // as attached. Otherwise only the model decides. For example, pUuid "1" with an EC810_CAM
        // model still returns true, while a null pUuid with any model outside the three listed
        // returns false.
        return (!pUuid.isNullOrEmpty() && !"1".equals(pUuid, ignoreCase = true)) ||
                (!model.isNullOrEmpty() && IpcType.getIpcType(model) == IpcType.EC810_CAM) ||
                (!model.isNullOrEmpty() && IpcType.getIpcType(model) == IpcType.IPC_300_HUB) ||
                (!model.isNullOrEmpty() && IpcType.getIpcType(model) == IpcType.IPC_500_HUB)
    }

    /**
     * Maps the resolved IpcType to the integer stored in DeviceConnInfo.modeType; originalType
     * appears only in the log line. Several types share a value, and any type not named in an arm
     * falls to 2, so a newly added IpcType gets 2 until it is listed. For example, K1 gives 3 and
     * W1 gives 10.
     */
    fun convertModelType(type: IpcType, originalType: String): Int {
        YRLog.i(logTag, "-->> YRP2PHelper convertDorbevoModel type=${type.type} originalType=$originalType")
        return when (type) {
            IpcType.IPC_720 -> 1
            IpcType.IPC_200,
            IpcType.PC730,
            IpcType.PC770,
            IpcType.TS100,
            IpcType.Q1,
            IpcType.T1,
            IpcType.T1PRO,
            IpcType.T2,
            -> 4

            IpcType.PC530,
            IpcType.PC550,
            IpcType.PC530PRO,
            IpcType.TR100,
            IpcType.IPC_100,
            IpcType.IPC_100G,
            IpcType.SC100,
            IpcType.TS200,
            IpcType.SC210,
            IpcType.PC660,
            IpcType.PC660PRO,
            IpcType.PC540,
            IpcType.PC640,
            IpcType.XR100,
            IpcType.P1,
            IpcType.P1PRO,
            IpcType.P1PLUS,
            IpcType.P2,
            IpcType.P3,
            IpcType.P3Pro,
            IpcType.P4,
            IpcType.PC650,
            IpcType.P10,
            IpcType.K1,
            IpcType.K1PRO,
            IpcType.SC220,
            IpcType.K2,
            IpcType.GK2,
            IpcType.GP5,
            IpcType.GL1,
            IpcType.P1_A5J5A3,
            -> 3

            // Kept as its own arm but yields the same value as the list above it.
            IpcType.IPC_100D -> 3

            IpcType.IPC_300_CAM,
            IpcType.IPC300_CAM_V2,
            IpcType.IPC_300B,
            IpcType.IPC_500_CAM,
            IpcType.IPC_500A,
            IpcType.PC420,
            -> 5

            IpcType.HC320,
            IpcType.EC810_CAM,
            IpcType.W0_CAM,
            IpcType.W1,
            IpcType.EC810_PLUS,
            IpcType.EC810PRO,
            IpcType.W2,
            -> 10

            IpcType.MC120,
            IpcType.M1,
            -> 11

            IpcType.IPC_007D, IpcType.IPC_007DF, IpcType.IPC_007GK -> 13
            IpcType.IPC_100C, IpcType.IPC_100H,
            IpcType.IPC_100CD, IpcType.IPC_100E,
            IpcType.IPC_100_NB2C, IpcType.IPC_100_NB2,
            -> 14

            else -> 2
        }
    }

    /**
     * Get device settings attributes from DevAllSettingsV2, merged with the device's extra attributes
     *
     * @param deviceId Device id
     * @param devAllSettingsV2 Device all settings V2
     * @return Device settings attributes map
     */
    fun getSettingsAttrs(
        deviceId: String,
        devAllSettingsV2: DevAllSettingsV2
    ): Map<String, Any> {
        // Keys are filled in order and a later put replaces an earlier one, so the extra
        // attributes merged at the end would win on any key both sources share.
        val attrs = mutableMapOf<String, Any>()
        // Set camera settings from DevAllSettingsV2
        val deviceSettings = devAllSettingsV2.commSettings
        // With no commSettings, the result holds only the two schedule entries and the extra
        // attributes.
        if (deviceSettings != null) {
            attrs["StartUpSound"] = deviceSettings.powerOnWithAudioPlay
            attrs["ImageFlipSw"] = deviceSettings.flip
            attrs["AudioRecordSw"] = deviceSettings.audioRec
            attrs["LedOnOff"] = deviceSettings.led
            attrs["LoopRecord"] = deviceSettings.loopRec
            attrs["CameraOnOff"] = deviceSettings.sleep
            attrs["SoundDetectSW"] = deviceSettings.audDetect
            attrs["SoundDetectCurrentMode"] = deviceSettings.audDetect
            attrs["MotionDetectSW"] = deviceSettings.motDetect
            attrs["MotionDetectCurrentMode"] = deviceSettings.motDetect
            attrs["IrLedMode"] = deviceSettings.icr
            attrs["MotionTrackSw"] = deviceSettings.motTrack
            attrs["VoiceBroadCastSW"] = deviceSettings.powerOnWithAudioPlay
        }
        // Schedules are written whether or not commSettings exists.
        attrs["MotionDetectSchedule"] = devAllSettingsV2.motionPlans
        attrs["SoundDetectSchedule"] = devAllSettingsV2.soundPlans

        // Unlike in the camera and doorbell builders, getExtraAttrs goes last here, so its values
        // replace any setting stored under the same key.
        attrs.putAll(getExtraAttrs(deviceId))

        return attrs
    }

    /**
     * Get device attributes map based on device settings
     *
     * @param deviceId Device id
     * @param deviceComplexSetting Device settings
     * @return Device attributes map, empty if no settings are available
     */
    fun getDeviceAttrs(
        deviceId: String,
        deviceComplexSetting: DeviceComplexSetting?
    ): Map<String, Any> {
        // First try to convert DevAllSettingsV2
        deviceComplexSetting?.getDevAllSettingsV2()?.let {
            // The first non-null source wins, in the order V2 settings, camera, hub, doorbell,
            // doorbell hub. A setting that carries several sources is read only through the first;
            // for example, one with both camera and hub info yields camera attributes.
            return getSettingsAttrs(deviceId, it)
        }

        deviceComplexSetting?.getCameraInfo()?.let {
            return getCameraAttrs(deviceId, it)
        }

        deviceComplexSetting?.getHubInfo()?.let {
            return getHubAttrs(deviceId, it)
        }

        deviceComplexSetting?.getDoorbellInfo()?.let {
            return getDoorbellAttrs(deviceId, it)
        }

        deviceComplexSetting?.getDoorbellHubInfo()?.let {
            return getDoorbellHubAttrs(deviceId, it)
        }
        // Reached when deviceComplexSetting is null or none of its five sources is set.
        return emptyMap()
    }

    fun getCameraAttrs(
        deviceId: String,
        cameraInfo: CameraInfo
    ): Map<String, Any> {
        val attrs = mutableMapOf<String, Any>()

        // Extras go in first, so the camera's own mac replaces the record's "Mac" just below.
        attrs.putAll(getExtraAttrs(deviceId))

        attrs["Mac"] = cameraInfo.mac
        attrs["IrLedMode"] = cameraInfo.ir.intValue
        attrs["FaceDetectSW"] = cameraInfo.ai
        attrs["ImageFlipSw"] = cameraInfo.videoRotate
        // The siren and PIR keys appear only when pir info is present; they are not given
        // defaults.
        cameraInfo.pir?.let { pir ->
            attrs["SirenOnOff"] = pir.siren
            attrs["PirDetectSW"] = pir.enable
            attrs["PirDetectCurrentMode"] = pir.sensitivityLevel.intValue
        }

        return attrs
    }

    fun getDoorbellAttrs(
        deviceId: String,
        doorbellInfo: DoorbellInfo
    ): Map<String, Any> {
        val attrs = mutableMapOf<String, Any>()

        // As in getCameraAttrs, extras go in first so that doorbellInfo.mac overrides the stored
        // "Mac".
        attrs.putAll(getExtraAttrs(deviceId))

        attrs["Mac"] = doorbellInfo.mac
        attrs["DoorbellPressAudio"] = doorbellInfo.pressKeyHaveAudio
        attrs["HumanShapeDetectSW"] = doorbellInfo.pd
        // IrLedMode is left out when ir is null rather than set to a default.
        doorbellInfo.ir?.let {
            attrs["IrLedMode"] = it.intValue
        }

        doorbellInfo.pir?.let { pir ->
            attrs["RecordingLength"] = pir.duration
            attrs["PirDetectSW"] = pir.enable
            attrs["PirDetectCurrentMode"] = pir.sensitivityLevel.intValue
        }

        doorbellInfo.pdZone?.let { pdZone ->
            var isPdZoneSwEnable = false
            // The zone switch comes from the first rectangle only and is on when any of its four
            // edges is above zero. An empty list gives false and is still stored as the value. A
            // first rect of 0,0,0,0 gives false even if later rects are set.
            if(pdZone.isNotEmpty()) {
                val rect = pdZone[0]
                if(rect.top > 0 || rect.bottom > 0 || rect.left > 0 || rect.right > 0 ) {
                    isPdZoneSwEnable = true
                }
            }
            attrs["PirDetectZoneSW"] = isPdZoneSwEnable
            attrs["PirDetectZoneValue"] = pdZone
        }

        // Stores the same pd flag as HumanShapeDetectSW under a second key.
        attrs["PirHumanDetectSW"] = doorbellInfo.pd
        return attrs
    }

    fun getDoorbellHubAttrs(
        deviceId: String,
        doorbellHubInfo: DoorbellHubInfo
    ): Map<String, Any> {
        val attrs = mutableMapOf<String, Any>()

        // Extras go first, then the hub's own mac, volume and ringtone index overwrite or add to
        // them.
        attrs.putAll(getExtraAttrs(deviceId))

        attrs["Mac"] = doorbellHubInfo.mac
        attrs["RingtoneVolum"] = doorbellHubInfo.volume
        attrs["Ringtone"] = doorbellHubInfo.ringtoneIndex
        return attrs
    }

    fun getHubAttrs(
        deviceId: String,
        hubInfo: HubInfo
    ): Map<String, Any> {
        val attrs = mutableMapOf<String, Any>()

        attrs["Mac"] = hubInfo.mac
        attrs["IPAddr"] = hubInfo.ip
        attrs["LedOnOff"] = hubInfo.led
        attrs["SdCardInfo"] = hubInfo.fmtInfo

        // Merged after the hub fields, so when a device or gateway record exists, its "Mac" and
        // "IPAddr" replace hubInfo.mac and hubInfo.ip. Without a record, the hub values stay.
        attrs.putAll(getExtraAttrs(deviceId))
        return attrs
    }

    /**
     * Builds a fresh map from the stored device record. The record is looked up first in
     * YRDeviceInfoManager and, if that gives null or an empty map, in YRGatewayManager. If neither
     * has it, the result is empty. Passing needNotificationAttr = false leaves out
     * "NotificationSW"; the other seven keys are always written when a record is found.
     */
    fun getExtraAttrs(deviceId: String, needNotificationAttr: Boolean = true): MutableMap<String, Any> {
        var attrs = mutableMapOf<String, Any>()
        var deviceAttrs = YRDeviceInfoManager.getDevice(deviceId)
        if (deviceAttrs.isNullOrEmpty()) {
            deviceAttrs = YRGatewayManager.getGateway(deviceId)
        }
        // Logs the whole record map that the attributes are read from.
        XLogHelper.i(logTag, "-->> convert extraAttr deviceMap: $deviceAttrs")
        deviceAttrs?.let {
            if (needNotificationAttr) {
                attrs["NotificationSW"] = YRDeviceAttrHelper.getIsNotice(it)
            }
            attrs["Mac"] = YRDeviceAttrHelper.getMac(it)
            attrs["RSSI"] = YRDeviceAttrHelper.getWifiLevel(it)
            attrs["Timezone"] = YRDeviceAttrHelper.getZone(it)
            attrs["OnlineStatus"] = YRDeviceAttrHelper.getOnline(it)
            attrs["ProductName"] = YRDeviceAttrHelper.getType(it)
            attrs["FirmwareVer"] = YRDeviceAttrHelper.getVersion(it)
            attrs["IPAddr"] = YRDeviceAttrHelper.getLocalIp(it)
        }
        return attrs
    }

    /**
     * Returns the descriptors whose connection DeviceConnectionCache does not report as ready, as
     * a new list in the map's iteration order. A null or empty map gives an empty list, and the
     * input map is never changed.
     */
    private fun unreadyConnInfos(deviceConnInfoMap: Map<String, DeviceConnInfo>?): List<DeviceConnInfo> {
        deviceConnInfoMap?.apply {
            if (isEmpty()) {
                return mutableListOf()
            }
        } ?: return mutableListOf()

        // The values are copied so that removing ready entries leaves the map itself untouched.
        val list = deviceConnInfoMap.values.toMutableList()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val connInfo = iterator.next()
            if (DeviceConnectionCache.getInstance().isConnectionReady(connInfo)) {
                iterator.remove()
            }
        }
        return list
    }

    /**
     * Each record takes one of two paths. Records that pass isP2pDevice and have a parent UUID are
     * grouped into one hub descriptor per parent, keyed by that parent UUID. Every other non-null
     * record with a UUID becomes a direct descriptor, unless the cache already has a connection
     * for that UUID. In the result, direct descriptors come first, followed by parent descriptors
     * whose connection is not ready.
     */
    fun buildConnInfos(devices: List<Map<String, Any?>?>): List<DeviceConnInfo> {
        // The cache is pruned against the full input list before any descriptor is built.
        DeviceConnectionCache.getInstance().filterInvalidConnection(devices)
        val ipcConnList = mutableListOf<DeviceConnInfo>()
        try {
            // mutableMapOf keeps insertion order, so grouped descriptors come out in the order
            // their parents were first seen.
            val deviceConnInfoMap = mutableMapOf<String, DeviceConnInfo>()
            for (device in CollectionUtil.safeList(devices)) {
                if (device != null && isP2pDevice(YRDeviceAttrHelper.getPuuid(device), YRDeviceAttrHelper.getType(device))) {
                    if (YRDeviceAttrHelper.getHbDomain(device).isEmpty() &&
                        (TextUtils.isEmpty(IPv4IntTransformer.intToIp(YRDeviceAttrHelper.getHbServer(device))) ||
                        "0.0.0.0".equals(IPv4IntTransformer.intToIp(YRDeviceAttrHelper.getHbServer(device)), ignoreCase = true)) ||
                        YRDeviceAttrHelper.getHbPort(device) == 0
                    ) {
                        continue
                    }
                    // The parent already has a descriptor, so this child's UUID is attached to it
                    // instead of making a new one.
                    if (!YRDeviceAttrHelper.getPuuid(device).isNullOrEmpty() && deviceConnInfoMap.containsKey(
                            YRDeviceAttrHelper.getPuuid(device)
                        ) && deviceConnInfoMap[YRDeviceAttrHelper.getPuuid(device)] != null
                    ) {
                        // A child already present in any of the four slots, compared
                        // case-insensitively, is not added again.
                        if (!containsSubUuid(
                                YRDeviceAttrHelper.getUuid(device),
                                deviceConnInfoMap[YRDeviceAttrHelper.getPuuid(device)]
                            )
                        ) {
                            // Fills the first empty slot in the order sub1 to sub4. For example, a
                            // parent with sub1 and sub2 set gets this UUID in sub3. With all four
                            // slots taken, the child is not recorded.
                            if (TextUtils.isEmpty(deviceConnInfoMap[YRDeviceAttrHelper.getPuuid(device)]?.sub1UUID)) {
                                deviceConnInfoMap[YRDeviceAttrHelper.getPuuid(device)]?.sub1UUID =
                                    StringHelper.nonNull(YRDeviceAttrHelper.getUuid(device))
                            } else {
                                if (TextUtils.isEmpty(deviceConnInfoMap[YRDeviceAttrHelper.getPuuid(device)]?.sub2UUID)) {
                                    deviceConnInfoMap[YRDeviceAttrHelper.getPuuid(device)]?.sub2UUID =
                                        StringHelper.nonNull(YRDeviceAttrHelper.getUuid(device))
                                } else {
                                    if (TextUtils.isEmpty(deviceConnInfoMap[YRDeviceAttrHelper.getPuuid(device)]?.sub3UUID)) {
                                        deviceConnInfoMap[YRDeviceAttrHelper.getPuuid(device)]?.sub3UUID =
                                            StringHelper.nonNull(YRDeviceAttrHelper.getUuid(device))
                                    } else {
                                        if (TextUtils.isEmpty(deviceConnInfoMap[YRDeviceAttrHelper.getPuuid(device)]?.sub4UUID)) {
                                            deviceConnInfoMap[YRDeviceAttrHelper.getPuuid(device)]?.sub4UUID =
                                                StringHelper.nonNull(YRDeviceAttrHelper.getUuid(device))
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A record that passed isP2pDevice only through its model, with no parent
                        // UUID, lands here and produces no descriptor.
                        if (!YRDeviceAttrHelper.getPuuid(device).isNullOrEmpty()) {
                            // The new descriptor is identified by the parent UUID, but its
                            // heartbeat endpoint, secret, model type and version gates come from
                            // the first child record seen. Later children only add sub UUIDs.
                            val deviceConnInfo = DeviceConnInfo()
                            deviceConnInfo.uuid = StringHelper.nonNull(YRDeviceAttrHelper.getPuuid(device))
                            // A non-empty heartbeat domain takes precedence over the numeric
                            // server converted to dotted form; the same rule is used in every
                            // builder below.
                            deviceConnInfo.hbServer =
                                if (YRDeviceAttrHelper.getHbDomain(device)
                                        .isEmpty()
                                ) StringHelper.nonNull(
                                    IPv4IntTransformer.intToIp(YRDeviceAttrHelper.getHbServer(device))
                                ) else YRDeviceAttrHelper.getHbDomain(device)
                            deviceConnInfo.hbPort = YRDeviceAttrHelper.getHbPort(device)
                            deviceConnInfo.userName = StringHelper.nonNull(YRCXSDK.getUserAccount())
                            deviceConnInfo.modeType =
                                convertModelType(
                                    IpcType.getIpcType(YRDeviceAttrHelper.getType(device)),
                                    YRDeviceAttrHelper.getType(device)
                                )
                            // Grouped descriptors are always hub connections; getConnType is not
                            // consulted.
                            deviceConnInfo.connType = ConnType.CONN_TYPE_HUB
                            deviceConnInfo.secret = StringHelper.nonNull(YRDeviceAttrHelper.getSecret(device))
                            deviceConnInfo.sub1UUID = StringHelper.nonNull(YRDeviceAttrHelper.getUuid(device))
                            // cmdConfig is set only for firmware whose major version is 4;
                            // otherwise it keeps DeviceConnInfo's default.
                            if (isVersion4(YRDeviceAttrHelper.getVersion(device))) {
                                deviceConnInfo.cmdConfig = getCmdConfig()
                            }
                            // A relay delay of 0 becomes 1000 ms; any other value, negatives
                            // included, is used as given.
                            deviceConnInfo.relayDelayMs =
                                if (YRDeviceAttrHelper.getDelayRelay(
                                        device
                                    ) == 0
                                ) 1000 else YRDeviceAttrHelper.getDelayRelay(device)
                            // Set to 0 for firmware at or above 4.3.18 by versionToInt, else 1.
                            // For example, "4.3.17" gives 4317 and so 1, and an empty or
                            // unparsable version also gives 1.
                            deviceConnInfo.isTryP2pRelaySimultaneously =
                                if (isVersionAtLeast4318(YRDeviceAttrHelper.getVersion(device))) 0 else 1
                            deviceConnInfoMap[YRDeviceAttrHelper.getPuuid(device)] = deviceConnInfo
                        }
                    }
                } else {
                    if(device != null) {
                        // Direct records skip the heartbeat check of the grouped path. They are
                        // dropped only when the UUID is empty or the cache already knows a
                        // connection for it.
                        if (YRDeviceAttrHelper.getUuid(device)
                                .isNotEmpty() && DeviceConnectionCache.getInstance()
                                .isConnectionExist(
                                    YRDeviceAttrHelper.getUuid(device)
                                ).not()
                        ) {
                            val deviceConnInfo = DeviceConnInfo()
                            deviceConnInfo.uuid = StringHelper.nonNull(YRDeviceAttrHelper.getUuid(device))
                            deviceConnInfo.hbServer =
                                if (YRDeviceAttrHelper.getHbDomain(device)
                                        .isEmpty()
                                ) StringHelper.nonNull(
                                    IPv4IntTransformer.intToIp(YRDeviceAttrHelper.getHbServer(device))
                                ) else YRDeviceAttrHelper.getHbDomain(device)
                            deviceConnInfo.hbPort = YRDeviceAttrHelper.getHbPort(device)
                            deviceConnInfo.userName = StringHelper.nonNull(YRCXSDK.getUserAccount())
                            deviceConnInfo.modeType =
                                convertModelType(
                                    IpcType.getIpcType(YRDeviceAttrHelper.getType(device)),
                                    YRDeviceAttrHelper.getType(device)
                                )
                            // Because isP2pDevice was false on this path, only the model list in
                            // getConnType can make this a hub connection.
                            deviceConnInfo.connType =
                                getConnType(
                                    YRDeviceAttrHelper.getType(device),
                                    YRDeviceAttrHelper.getPuuid(device)
                                )
                            deviceConnInfo.secret = StringHelper.nonNull(YRDeviceAttrHelper.getSecret(device))
                            if (isVersion4(YRDeviceAttrHelper.getVersion(device))) {
                                deviceConnInfo.cmdConfig = getCmdConfig()
                            }
                            deviceConnInfo.relayDelayMs =
                                if (YRDeviceAttrHelper.getDelayRelay(
                                        device
                                    ) == 0
                                ) 1000 else YRDeviceAttrHelper.getDelayRelay(device)
                            deviceConnInfo.isTryP2pRelaySimultaneously =
                                if (isVersionAtLeast4318(YRDeviceAttrHelper.getVersion(device))) 0 else 1
                            ipcConnList.add(deviceConnInfo)
                        }
                    }
                }
            }
            unreadyConnInfos(deviceConnInfoMap)
            // Grouped descriptors are filtered by readiness and appended after the direct ones.
            ipcConnList.addAll(unreadyConnInfos(deviceConnInfoMap))
        } catch (e: Exception) {
            // Any exception ends the loop early. The direct descriptors gathered so far are still
            // returned, and grouped ones are included only if the append above had completed.
            e.printStackTrace()
        }
        return ipcConnList
    }


    /**
     * Builds one hub descriptor per parent record, taking sub UUIDs from the record's own child
     * list instead of grouping separate child records. Returns empty for an empty list or when no
     * user account is set. Any descriptor the cache reports as ready is left out.
     */
    fun buildPdeviceConnInfos(list: List<Map<String, Any?>>): List<DeviceConnInfo> {
        var result: MutableList<DeviceConnInfo> = ArrayList()
        if (list.isEmpty()) {
            return result
        }

        // This check runs before the cache filter, so with no account the cache is left untouched.
        if (YRCXSDK.getUserAccount().isEmpty()) {
            return result
        }

        try {
            // Filtering runs inside the try, so an exception here yields an empty result.
            DeviceConnectionCache.getInstance().filterPDeviceInvalidConnection(list)
            for (item in list) {
                val uuid: String = YRDeviceAttrHelper.getUuid(item)
                if (uuid.isNotEmpty()) {
                    val connInfo = DeviceConnInfo()
                    connInfo.uuid = uuid
                    connInfo.hbServer =
                        if (YRDeviceAttrHelper.getHbDomain(item)
                                .isEmpty()
                        ) StringHelper.nonNull(
                            IPv4IntTransformer.intToIp(YRDeviceAttrHelper.getHbServer(item))
                        ) else YRDeviceAttrHelper.getHbDomain(item)
                    connInfo.hbPort = YRDeviceAttrHelper.getHbPort(item)
                    // The account was checked non-empty above, so it is used without
                    // StringHelper.nonNull.
                    connInfo.userName = YRCXSDK.getUserAccount()
                    connInfo.modeType =
                        convertModelType(
                            IpcType.getIpcType(YRDeviceAttrHelper.getType(item)),
                            YRDeviceAttrHelper.getType(item)
                        )
                    connInfo.connType = ConnType.CONN_TYPE_HUB
                    connInfo.secret = StringHelper.nonNull(YRDeviceAttrHelper.getSecret(item))
                    if (isVersion4(YRDeviceAttrHelper.getVersion(item))) {
                        connInfo.cmdConfig = getCmdConfig()
                    }
                    connInfo.isTryP2pRelaySimultaneously =
                        if (isVersionAtLeast4318(YRDeviceAttrHelper.getVersion(item))) 0 else 1
                    connInfo.relayDelayMs =
                        if (YRDeviceAttrHelper.getDelayRelay(item) == 0) 1000 else YRDeviceAttrHelper.getDelayRelay(
                            item
                        )

                    // A child's position fixes its slot: index 0 goes to sub1 through index 3 to
                    // sub4, and entries from index 4 on are ignored. An empty child map or a child
                    // with an empty UUID leaves its slot unset without shifting later children.
                    // For example, children [empty, B] give sub2 = B with sub1 unset.
                    val child: List<Map<String, Any?>> = YRDeviceAttrHelper.getChild(item)
                    if (child.isNotEmpty()) {
                        for (i in child.indices) {
                            val sub = child[i]
                            if (sub.isEmpty()) {
                                continue
                            }
                            if (YRDeviceAttrHelper.getUuid(sub).isNotEmpty()) {
                                when (i) {
                                    0 -> {
                                        connInfo.sub1UUID =
                                            YRDeviceAttrHelper.getUuid(sub)
                                    }

                                    1 -> {
                                        connInfo.sub2UUID =
                                            YRDeviceAttrHelper.getUuid(sub)
                                    }

                                    2 -> {
                                        connInfo.sub3UUID =
                                            YRDeviceAttrHelper.getUuid(sub)
                                    }

                                    3 -> {
                                        connInfo.sub4UUID =
                                            YRDeviceAttrHelper.getUuid(sub)
                                    }
                                }
                            }
                        }
                    }
                    // Readiness is checked after the sub UUIDs are set, so it sees the complete
                    // descriptor.
                    if (!DeviceConnectionCache.getInstance().isConnectionReady(connInfo)) {
                        result.add(connInfo)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


    /**
     * Returns hub when the model is one of seven gateway-side types or when isP2pDevice holds for
     * the parent UUID and model, and IPC otherwise.
     */
    private fun getConnType(model: String?, pDeviceId: String?): ConnType {
        return if (IpcType.getIpcType(model) == IpcType.EC810_HUB || IpcType.getIpcType(model) == IpcType.HC320 || IpcType.getIpcType(model) == IpcType.EC810_PLUS || IpcType.getIpcType(
                model
            ) == IpcType.W2 || IpcType.getIpcType(model) == IpcType.W0_HUB || IpcType.getIpcType(
                model
            ) == IpcType.EC810PRO || IpcType.getIpcType(model) == IpcType.W1 ||
            isP2pDevice(pDeviceId, model)
        ) {
            ConnType.CONN_TYPE_HUB
        } else {
            ConnType.CONN_TYPE_IPC
        }
    }

    /**
     * True when deviceId matches any of the four sub slots, ignoring case. False for a null or
     * empty id or a null descriptor. buildConnInfos uses it to avoid adding the same child twice.
     */
    fun containsSubUuid(deviceId: String?, deviceConnInfo: DeviceConnInfo?): Boolean {
        if (deviceId.isNullOrEmpty() || deviceConnInfo == null) {
            return false
        }
        if (deviceId.equals(deviceConnInfo.sub1UUID, ignoreCase = true)) {
            return true
        }
        if (deviceId.equals(deviceConnInfo.sub2UUID, ignoreCase = true)) {
            return true
        }
        if (deviceId.equals(deviceConnInfo.sub3UUID, ignoreCase = true)) {
            return true
        }
        return deviceId.equals(deviceConnInfo.sub4UUID, ignoreCase = true)
    }


    /**
     * Compares against the raw type strings, ignoring case, instead of resolving through
     * IpcType.getIpcType.
     */
    fun isNb2Model(model: String?): Boolean {
        if (model.isNullOrEmpty()) {
            return false
        }
        return model.equals(IpcType.IPC_100_NB2.type, ignoreCase = true) ||
                model.equals(IpcType.IPC_100_NB2C.type, ignoreCase = true)
    }

    fun isGl1Model(model: String?): Boolean {
        if (model.isNullOrEmpty()) {
            return false
        }
        return model.equals(IpcType.GL1.type, ignoreCase = true)
    }

    /**
     * For example, "4.3.18" gives 4318 and passes, while "4.3" gives 0 from versionToInt and
     * fails.
     */
    fun isVersionAtLeast4318(version: String?): Boolean {
        return !version.isNullOrEmpty() && versionToInt(version) >= versionToInt("4.3.18")
    }


    /**
     * Packs the first three dot-separated parts as major*1000 + minor*100 + patch; for example,
     * "4.3.18" gives 4000 + 300 + 18 = 4318 and "3.9.99" gives 3999. Parts past the third are
     * ignored. Null, empty, fewer than three parts or a non-numeric part give 0, because the
     * assignment never completes and the catch keeps the earlier 0.
     */
    fun versionToInt(verStr: String?): Int {
        var version = 0
        if (TextUtils.isEmpty(verStr)) {
            return version
        }
        try {
            val verArr: List<String> = verStr!!.split("\\.".toRegex())
            if (verArr.size < 3) {
                return version
            }
            version = Integer.valueOf(verArr[0]) * 1000 + Integer.valueOf(verArr[1]) * 100 + Integer.valueOf(verArr[2])
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return version
    }

    /**
     * Compares two "major.minor.patch" versions part by part
     *
     * @return 1 if version1 is newer, -1 if it is older, 0 if equal or not comparable
     */
    fun compareVersion(version1: String, version2: String): Int {
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return 0
        }
        val verArr1: Array<String> = version1.split("\\.".toRegex()).toTypedArray()
        val verArr2: Array<String> = version2.split("\\.".toRegex()).toTypedArray()
        // Both versions must split into exactly three parts, so "1.2" against "1.2.0" returns 0.
        if (verArr1.size != verArr2.size || verArr1.size != 3) {
            return 0
        }
        // Parts are compared as numbers and the first differing part decides, so "1.2.10" is newer
        // than "1.2.9".
        for (i in 0 until 3) {
            val part1 = DataHelper.toInt(verArr1[i])
            val part2 = DataHelper.toInt(verArr2[i])
            if (part1 > part2) {
                return 1
            }
            if (part1 < part2) {
                return -1
            }
        }
        return 0
    }

    fun isValidUuid(pUuid: String?): Boolean {
        // This is the same parent-UUID test used at the start of isP2pDevice; null, empty and "1"
        // are invalid.
        return !TextUtils.isEmpty(pUuid) && !"1".equals(pUuid, ignoreCase = true)
    }

    fun isStandaloneHub(model: String?, isSubDevice: Boolean, connectionMode: Int): Boolean {
        // True only for the five listed models when the device is not a sub device and
        // connectionMode is not 3. A null or empty model gives false.
        return if (model.isNullOrEmpty()) false else (IpcType.getIpcType(model) == IpcType.EC810PRO ||
                IpcType.getIpcType(model) == IpcType.HC320 ||
                IpcType.getIpcType(model) == IpcType.EC810_PLUS ||
                IpcType.getIpcType(model) == IpcType.W1 ||
                IpcType.getIpcType(model) == IpcType.W2) &&
                !isSubDevice && connectionMode != 3
    }

    fun isGw2A5J5Q1(type: String?): Boolean {
        // Matches one exact type string, ignoring case, without an IpcType lookup.
        return !type.isNullOrEmpty() && "GW2_A5J5Q1".equals(type, ignoreCase = true)
    }

    fun isSpecialModel(type: String?): Boolean {
        // Checks membership in a fixed set of six resolved types.
        val ipcType: IpcType = IpcType.getIpcType(type)
        return ipcType == IpcType.TS200 || ipcType == IpcType.K1 || ipcType == IpcType.K1PRO || ipcType == IpcType.PC640 || ipcType == IpcType.GK2 || ipcType == IpcType.GL1
    }

    fun getCmdConfig(): String? {
        // Returns the same fixed JSON text on every call; the builders attach it only when
        // isVersion4 holds.
        return "{\"code\":200,\"msg\":\"ok\",\"data\":[\"CMD_START_AV\"]}"
    }

    /**
     * True when the version has at least three dot-separated parts and the first parses to 4. For
     * example, "4.0.1" gives true, while "4.1" and "40.1.2" give false. A non-numeric first part
     * is caught and gives false.
     */
    fun isVersion4(version: String?): Boolean {
        if (TextUtils.isEmpty(version)) {
            return false
        }
        try {
            val verArr: Array<String> = version!!.split("\\.".toRegex()).toTypedArray()
            if (verArr.size < 3) {
                return false
            }
            if (verArr[0].toInt() == 4) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isGatewayModel(model: String?, pDeviceId: String?): Boolean {
        // Covers seven gateway-side types plus the IPC_300 and IPC_500 camera types, or any device
        // isP2pDevice accepts. Unlike isHubModel, it resolves the model through IpcType.
        return IpcType.getIpcType(model) == IpcType.EC810_HUB
                || IpcType.getIpcType(model) == IpcType.HC320
                || IpcType.getIpcType(model) == IpcType.EC810_PLUS
                || IpcType.getIpcType(model) == IpcType.W2
                || IpcType.getIpcType(model) == IpcType.W0_HUB
                || IpcType.getIpcType(model) == IpcType.EC810PRO
                || IpcType.getIpcType(model) == IpcType.W1
                || IpcType.getIpcType(model) == IpcType.IPC_300_CAM
                || IpcType.getIpcType(model) == IpcType.IPC300_CAM_V2
                || IpcType.getIpcType(model) == IpcType.IPC_300B
                || IpcType.getIpcType(model) == IpcType.IPC_500_CAM
                || IpcType.getIpcType(model) == IpcType.IPC_500A
                || isP2pDevice(pDeviceId, model)
    }

    /**
     * A null type gives false; otherwise the type must be one of fourteen resolved types.
     */
    fun isLegacyIpcModel(type: String?): Boolean {
        type?.let {
            val ipcType = IpcType.getIpcType(it)
            return ipcType == IpcType.IPC_720
                    || ipcType == IpcType.IPC_1080
                    || ipcType == IpcType.IPC_007D
                    || ipcType == IpcType.IPC_007DF
                    || ipcType == IpcType.IPC_007GK
                    || ipcType == IpcType.IPC_007I
                    || ipcType == IpcType.IPC_100
                    || ipcType == IpcType.IPC_100C
                    || ipcType == IpcType.IPC_100D
                    || ipcType == IpcType.IPC_100E
                    || ipcType == IpcType.IPC_100G
                    || ipcType == IpcType.IPC_100H
                    || ipcType == IpcType.IPC_100_NB2
                    || ipcType == IpcType.IPC_100_NB2C
        }
        return false
    }

    fun isHubModel(model: String?): Boolean {
        if (model.isNullOrEmpty()) {
            return false
        }
        // Matches the raw type strings of W0_HUB, IPC_300_HUB and IPC_500_HUB, ignoring case.
        return model.equals(IpcType.W0_HUB.type, ignoreCase = true) ||
                model.equals(IpcType.IPC_300_HUB.type, ignoreCase = true) ||
                model.equals(IpcType.IPC_500_HUB.type, ignoreCase = true)
    }

    fun isCamModel(model: String?): Boolean {
        // An empty model gives false; otherwise the model must be one of twelve resolved
        // camera-side types.
        return (!TextUtils.isEmpty(model)
                && (IpcType.getIpcType(model) == IpcType.EC810_CAM
                || IpcType.getIpcType(model) == IpcType.EC810PRO
                || IpcType.getIpcType(model) == IpcType.HC320
                || IpcType.getIpcType(model) == IpcType.EC810_PLUS
                || IpcType.getIpcType(model) == IpcType.W0_CAM
                || IpcType.getIpcType(model) == IpcType.W1
                || IpcType.getIpcType(model) == IpcType.W2
                || IpcType.getIpcType(model) == IpcType.IPC_300_CAM
                || IpcType.getIpcType(model) == IpcType.IPC300_CAM_V2
                || IpcType.getIpcType(model) == IpcType.IPC_300B
                || IpcType.getIpcType(model) == IpcType.IPC_500_CAM
                || IpcType.getIpcType(model) == IpcType.IPC_500A))
    }

    fun needsGatewayMode(model: String?, pUuid: String?, connectionMode: Int): Boolean {
        // Passes isP2pDevice as the sub-device flag. None of the five models isStandaloneHub
        // accepts is in isP2pDevice's model list. So the result is true exactly when the model is
        // one of those five, pUuid is null, empty or "1", and connectionMode is not 3.
        return isStandaloneHub(
            model,
            isP2pDevice(pUuid, model),
            connectionMode
        )
    }

    fun isValidDevice(map: Map<String, Any?>): Boolean {
        // Every check must pass, and the first one that fails returns false at once. A record is
        // rejected for bind type 2, an online value of 0, cloud not open, motion detection
        // reported enabled by YRIPCHelper, or isEvent false.
        if (YRDeviceAttrHelper.getBindType(map) == 2) {
            return false
        }
        if (YRDeviceAttrHelper.getOnline(map) == 0) {
            return false
        }
        // Skip cloud disabled devices
        if (!YRDeviceAttrHelper.isOpenCloud(map)) {
            return false
        }
        if (YRIPCHelper.isMotionDetectEnabled(map)) {
            return false
        }
        if (!YRDeviceAttrHelper.isEvent(map)) {
            return false
        }
        return true
    }

}

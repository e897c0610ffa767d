package com.braderix.yripc.middleservice.helper

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil

object YRXHomeHelper {

    /**
     * A null list gives an empty result, null items are skipped, and the output keeps the input
     * order. Each item makes one middle-service request for its preview picture, so the cost grows
     * with the length of the list.
     */
    fun buildDeviceList(list: List<Map<*, *>?>?): List<Map<String, Any>> {
        val result = ArrayList<Map<String, Any>>()

        if(list != null){
            for (item in list.filterNotNull()) {

                val container = mutableMapOf<String, Any>()

                container["uuid"] = YRDeviceAttrHelper.getUuid(item)
                container["name"] = YRDeviceAttrHelper.getName(item)
                container["version"] = YRDeviceAttrHelper.getVersion(item)
                // Online is true only when the raw value is exactly 1.
                container["online"] =  YRDeviceAttrHelper.getOnline(item) == 1
                container["iconUrl"] = getPreviewPicture(YRDeviceAttrHelper.getUuid(item))
                container["productId"] = YRDeviceAttrHelper.getType(item)
                container["platform"] = "yrcx"
                container["category"] = "ipc"

                val extra = mutableMapOf<String, Any>()
                extra["openCloud"] = YRDeviceAttrHelper.isOpenCloud(item)
                // Model type 2 marks a low-power device, and every other value gives false.
                extra["isLowerPower"] = YRDeviceAttrHelper.getModelType(item) == 2
                extra["wifi_level"] = YRDeviceAttrHelper.getWifiLevel(item)
                extra["battery_level"] = YRDeviceAttrHelper.getBatteryLevel(item)
                extra["online_type"] = YRDeviceAttrHelper.getOnlineType(item)
                extra["open_status"] = YRDeviceAttrHelper.getOpenStatus(item) == 1
                extra["low_battery_status"] = isLowBattery(YRDeviceAttrHelper.getLowBatteryStatus(item))
                extra["puuid"] = YRDeviceAttrHelper.getPuuid(item)
                extra["isHub"] = YRP2PHelper.isHubModel(YRDeviceAttrHelper.getType(item))
                extra["child"] = YRDeviceAttrHelper.getChild(item)
                extra["isRenewal"] = YRDeviceAttrHelper.isRenewal(item)
                extra["id"] = YRDeviceAttrHelper.getId(item)
                extra["isNB2"] =YRP2PHelper.isNb2Model(YRDeviceAttrHelper.getType(item))
                extra["sort"] = YRDeviceAttrHelper.getSort(item)
                extra["bind_type"] = YRDeviceAttrHelper.getBindType(item)
                extra["ver_control"] = YRDeviceAttrHelper.getVerControl(item)
                // These casts are unchecked because of generic erasure, so the map is passed on
                // without its keys being checked as strings.
                extra["openMTDetect"] = YRP2PHelper.isValidDevice(item as Map<String, Any?>)
                extra["openPirDetect"] = YRIPCHelper.isPirDetectEnabled(item as Map<String, Any?>)
                extra["lightswitch"] = YRDeviceAttrHelper.getLightingStatus(item) == 1
                extra["4gDeviceInfo"] = get4gDeviceInfo(item)
                extra["openBabyCam"] = YRP2PHelper.isCamModel(YRDeviceAttrHelper.getType(item))
                container["extra"] = extra

                // switchDisabled is passed as buildEventSchema's switchEventEnable argument and
                // decides whether the switch event appears. switchEventEnable is passed as
                // lightswitchEnable. For example, take an online device with bind type 1 whose
                // type is accepted by isGl1Model and rejected by isSpecialModel: its schema gets
                // both events.
                val switchDisabled = isSwitchEventDisabled(
                    YRDeviceAttrHelper.getOnline(item) == 1,
                    YRDeviceAttrHelper.getType(item),
                    YRDeviceAttrHelper.getBindType(item)
                )
                val switchEventEnable = isSwitchEventEnabled(
                    YRDeviceAttrHelper.getOnline(item) == 1,
                    YRDeviceAttrHelper.getType(item),
                    YRDeviceAttrHelper.getBindType(item)
                )

                // The check flags are open_status == 1 and lighting_status == 1, and they appear
                // as each event's value and state.
                val eventSchema = buildEventSchema(
                    YRDeviceAttrHelper.getUuid(item),
                    switchDisabled,
                    YRDeviceAttrHelper.getOpenStatus(item) == 1,
                    switchEventEnable,
                    YRDeviceAttrHelper.getLightingStatus(item) == 1)
                container["eventSchema"] = eventSchema

                result.add(container)
            }
        }

        return result
    }

    /**
     * Reads fewer attributes and makes no preview request. Because every flag passed to
     * buildEventSchema is false, each entry's eventSchema holds only the click event.
     */
    fun buildSimpleDeviceList(list: List<Map<*, *>?>?): List<Map<String, Any>> {
        val result = ArrayList<Map<String, Any>>()

        if(list != null){
            for (item in list.filterNotNull()) {
                val container = mutableMapOf<String, Any>()
                container["uuid"] = YRDeviceAttrHelper.getUuid(item)
                container["name"] = YRDeviceAttrHelper.getName(item)
                container["version"] = YRDeviceAttrHelper.getVersion(item)
                container["online"] =  YRDeviceAttrHelper.getOnline(item) == 1
                container["iconUrl"] = ""
                container["productId"] = YRDeviceAttrHelper.getType(item)
                container["platform"] = "yrcx"
                container["category"] = "ipc"

                val extra = mutableMapOf<String, Any>()
                extra["isHub"] = YRP2PHelper.isHubModel(YRDeviceAttrHelper.getType(item))
                extra["puuid"] = YRDeviceAttrHelper.getPuuid(item)
                extra["child"] = YRDeviceAttrHelper.getChild(item)
                extra["bind_type"] = YRDeviceAttrHelper.getBindType(item)
                extra["ver_control"] = YRDeviceAttrHelper.getVerControl(item)
                container["extra"] = extra

                val eventSchema = buildEventSchema(
                    YRDeviceAttrHelper.getUuid(item),
                    false,
                    false,
                    false,
                    false)
                container["eventSchema"] = eventSchema

                result.add(container)
            }
        }

        return result
    }

    /**
     * Builds a map keyed by event id. The switch and lightswitch entries are added only when their
     * enable flag is true, and each carries its check flag both as value and as the state param.
     * For example, the arguments (d1, true, false, false, true) give a switch entry with value
     * false, plus click.
     */
    fun buildEventSchema(
        deviceId: String,
        switchEventEnable: Boolean,
        switchCheck: Boolean,
        lightswitchEnable: Boolean,
        lightswitchCheck: Boolean): Map<String, Any> {

        val eventSchema = mutableMapOf<String, Any>()

        if (switchEventEnable) {
            val container = mutableMapOf<String, Any>()
            container["id"] = "switch"
            container["url"] = "yrcx://yrxipc/switch_event"
            container["type"] = "requestAsync"
            container["param"] = mapOf(Pair("uuid", deviceId), Pair("state", switchCheck))
            container["value"] = switchCheck
            eventSchema["switch"] = container
        }

        if (lightswitchEnable) {
            val container = mutableMapOf<String, Any>()
            container["id"] = "lightswitch"
            container["url"] = "yrcx://yrxipc/light_switch_event"
            container["type"] = "requestAsync"
            container["param"] = mapOf(Pair("uuid", deviceId), Pair("state", lightswitchCheck))
            container["value"] = lightswitchCheck
            eventSchema["lightswitch"] = container
        }

        // 点击事件始终存在
        run {
            val container = mutableMapOf<String, Any>()
            container["id"] = "click"
            container["url"] = "yrcx://yrxipc/click_event"
            container["type"] = "requestAsync"
            container["param"] = mapOf(Pair("uuid", deviceId))
            eventSchema["click"] = container
        }

        return eventSchema
    }

    /**
     * A null or empty map gives only is4gDevice false. For a type accepted by isGw2A5J5Q1,
     * sim_type comes from the nested sim_data map, and no_flow is true only when sim_type is 0 and
     * data_package is an empty list. So sim_type 0 with no packages gives true, and with one
     * package gives false.
     */
    fun get4gDeviceInfo(dataMap: Map<*, *>?): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        if (dataMap.isNullOrEmpty()) {
            result["is4gDevice"] = false
            return result
        }

        if (YRP2PHelper.isGw2A5J5Q1(YRDeviceAttrHelper.getType(dataMap))) {
            result["is4gDevice"] = true
            result["live_time"] = YRDeviceAttrHelper.getLiveTime(dataMap)
            val simData = YRDeviceAttrHelper.getSimData(dataMap)
            result["sim_type"] = DataFormatUtil.parseParamAsInt(simData, "sim_type")
            result["no_flow"] = (DataFormatUtil.parseParamAsInt(simData, "sim_type") == 0) && DataFormatUtil.parseParamAsList<Any?>(dataMap, "data_package").isEmpty()
        } else {
            result["is4gDevice"] = false
        }
        return result
    }

    /**
     * A null response becomes an empty string. The response is cast to String?, so a response of
     * any other type would throw here.
     */
    fun getPreviewPicture(deviceId: String?): String {
        val dataMap = mutableMapOf<String, Any?>()
        dataMap["deviceId"] = deviceId
        val responsed = YRMiddleServiceManager.request(
            "yrcx://yrxplayer/get_preview_picture",
            dataMap).responsed as String?
        return responsed ?: ""
    }

    /**
     * True only for an online device whose model is accepted by isGl1Model and whose bind type is
     * 1.
     */
    fun isSwitchEventEnabled(online: Boolean, model: String?, bindType: Int): Boolean {
        return online && YRP2PHelper.isGl1Model(model) && bindType == 1
    }

    /**
     * Needs the same online and bind type 1 conditions as isSwitchEventEnabled, but the model must
     * be rejected by isSpecialModel.
     */
    fun isSwitchEventDisabled(online: Boolean, model: String?, bindType: Int): Boolean {
        return online && !YRP2PHelper.isSpecialModel(model) && bindType == 1
    }

    /**
     * Only status 1 counts as low battery, and every other value, including negative ones, gives
     * false.
     */
    fun isLowBattery(lowBatteryStatue: Int): Boolean {
        return lowBatteryStatue == 1
    }
}

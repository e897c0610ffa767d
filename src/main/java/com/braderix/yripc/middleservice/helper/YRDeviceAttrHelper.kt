/*
 * Reads single device attributes from an untyped device map by fixed keys. Every getter except
 * getLocalIp hands its key to one DataFormatUtil parser that matches the return type. What comes
 * back for a missing or mistyped key is decided by that parser. The object keeps no state, so the
 * getters can be called in any order and more than once on the same map, as YRXHomeHelper does
 * when it builds list entries.
 */
package com.braderix.yripc.middleservice.helper

import com.mivizo.base.utils.DataFormatUtil

 object YRDeviceAttrHelper {

     // 产品编码
     fun getProductCode(map: Map<*, *>) : String {
         return DataFormatUtil.parseParamAsString(map, "product_code")
     }

     // 主设备ID
     fun getPuuid(map: Map<*, *>) : String {
         return DataFormatUtil.parseParamAsString(map, "puuid")
     }

     // 秘钥
     fun getSecret(map: Map<*, *>) : String {
         return DataFormatUtil.parseParamAsString(map, "secret")
     }

     // sim卡
     fun getSimData(map: Map<*, *>): Map<*, *> {
         // Returns the nested sim_data map, from which get4gDeviceInfo reads sim_type.
         return DataFormatUtil.parseParamAsMap(map, "sim_data")
     }

     // 排序字段
     fun getSort(map: Map<*, *>) : Int {
         // YRXHomeHelper copies this value unchanged into the extra map under sort.
         return DataFormatUtil.parseParamAsInt(map, "sort")
     }

     // 设备状态
     fun getStatus(map: Map<*, *>) : Int {
         return DataFormatUtil.parseParamAsInt(map, "status")
     }

     // 型号ID
     fun getType(map: Map<*, *>) : String {
         return DataFormatUtil.parseParamAsString(map, "type")
     }

     // 设备ID
     fun getUuid(map: Map<*, *>) : String {
         return DataFormatUtil.parseParamAsString(map, "uuid")
     }

     // 版本控制
     fun getVerControl(map: Map<*, *>) : Int {
         // Copied as a raw Int into the extra map by both list builders in YRXHomeHelper.
         return DataFormatUtil.parseParamAsInt(map, "ver_control")
     }

     fun getVersion(map: Map<*, *>) : String {
         return DataFormatUtil.parseParamAsString(map, "version")
     }

     // WIFI信号强度
     fun getWifiLevel(map: Map<*, *>) : Int {
         // Passed on as the raw Int, without mapping it to any scale.
         return DataFormatUtil.parseParamAsInt(map, "wifi_level")
     }

     // 时区
     fun getZone(map: Map<*, *>) : Float {
         // Uses the Float parser, unlike the Int-based getters in this object, so the fraction of
         // the stored value is not dropped by this call.
         return DataFormatUtil.parseParamAsFloat(map, "zone")
     }

     fun getAccount(map: Map<*, *>) : String {
         return DataFormatUtil.parseParamAsString(map, "account")
     }

     // 电池等级
     fun getBatteryLevel(map: Map<*, *>) : Int {
         return DataFormatUtil.parseParamAsInt(map, "battery_level")
     }

     // 绑定类型
     fun getBindType(map: Map<*, *>) : Int {
         return DataFormatUtil.parseParamAsInt(map, "bind_type")
     }

     // 子设备
     fun getChild(map: Map<*, *>) : List<Map<String, Any?>> {
         // Both list builders in YRXHomeHelper copy this list unchanged into their extra maps.
         return DataFormatUtil.parseParamAsList(map, "child")
     }

     // 延时继电器周期
     fun getDelayRelay(map: Map<*, *>) : Int {
         return DataFormatUtil.parseParamAsInt(map, "delay_relay")
     }

     fun getDeviceConfig(map: Map<*, *>) : Map<*, *> {
         return DataFormatUtil.parseParamAsMap(map, "device_config")
     }

     // 设备使用套餐的结束时间
     fun getEndTime(map: Map<*, *>) : Long {
         // The value goes through the Int parser and is only then widened to Long, so the result
         // always stays within Int range.
         return DataFormatUtil.parseParamAsInt(map, "end_time").toLong()
     }

     // 域名
     fun getHbDomain(map: Map<*, *>) : String {
         return DataFormatUtil.parseParamAsString(map, "hb_domain")
     }

     // 端口号
     fun getHbPort(map: Map<*, *>) : Int {
         return DataFormatUtil.parseParamAsInt(map, "hb_port")
     }

     // 连接设备的主控 ip
     fun getHbServer(map: Map<*, *>) : Long {
         // Uses the Long parser, unlike the Int-based port and ID getters.
         return DataFormatUtil.parseParamAsLong(map, "hb_server")
     }

     // ID
     fun getId(map: Map<*, *>) : Int {
         return DataFormatUtil.parseParamAsInt(map, "id")
     }

     fun isEvent(map: Map<*, *>) : Boolean {
         // This key is camelCase, like isRenewal and openCloud, while most other keys here are
         // snake_case.
         return DataFormatUtil.parseParamAsBoolean(map, "isEvent")
     }

     // 是否接收设备通知
     fun getIsNotice(map: Map<*, *>) : Int {
         return DataFormatUtil.parseParamAsInt(map, "is_notice")
     }

     fun isRenewal(map: Map<*, *>) : Boolean {
         return DataFormatUtil.parseParamAsBoolean(map, "isRenewal")
     }

     // 设备指示灯开关状态，1-开，0-关
     fun getLightingStatus(map: Map<*, *>) : Int {
         // YRXHomeHelper counts only 1 as on, both for the lightswitch flag and for the state of
         // the lightswitch event.
         return DataFormatUtil.parseParamAsInt(map, "lighting_status")
     }


     // 当前4g设备直播时长
     fun getLiveTime(map: Map<*, *>) : Int {
         return DataFormatUtil.parseParamAsInt(map, "live_time")
     }

     // 设备的内网 ip
     fun getLocalIp(map: Map<*, *>) : Long {
         // Picks the parser by the runtime type of the stored value: Long, Int or Double. A Double
         // is cut toward zero by toLong, so 12.9 gives 12. A missing key, a null value or any
         // other type, such as a String, leaves the result at 0.
         var parseIntResult = 0L;
         if (map.containsKey("local_ip") && map.get("local_ip") != null) {
             if (map.get("local_ip") is Long) {
                 parseIntResult = DataFormatUtil.parseParamAsLong(map, "local_ip");
             } else if (map.get("local_ip") is Int) {
                 parseIntResult = DataFormatUtil.parseParamAsInt(map, "local_ip").toLong();
             } else if (map.get("local_ip") is Double) {
                 parseIntResult = DataFormatUtil.parseParamAsDouble(map, "local_ip").toLong();
             }
         }
         return parseIntResult
     }

     // 是否低电量状态
     fun getLowBatteryStatus(map: Map<*, *>) : Int {
         // YRXHomeHelper.isLowBattery maps only the value 1 to true.
         return DataFormatUtil.parseParamAsInt(map, "low_battery_status")
     }

     fun getMac(map: Map<*, *>) : String {
         return DataFormatUtil.parseParamAsString(map, "mac")
     }

     // 型号
     fun getModel(map: Map<*, *>) : String {
         return DataFormatUtil.parseParamAsString(map, "model")
     }

     // 型号类型
     fun getModelType(map: Map<*, *>) : Int {
         // YRXHomeHelper treats model type 2 as low power, and every other value gives false.
         return DataFormatUtil.parseParamAsInt(map, "model_type")
     }

     fun getName(map: Map<*, *>) : String {
         return DataFormatUtil.parseParamAsString(map, "name")
     }

     // 在线状态
     fun getOnline(map: Map<*, *>) : Int {
         // Callers compare this with 1, so any other value, including 0, counts as offline.
         return DataFormatUtil.parseParamAsInt(map, "online")
     }

     fun getOnlineType(map: Map<*, *>) : Int {
         return DataFormatUtil.parseParamAsInt(map, "online_type")
     }

     fun isOpenCloud(map: Map<*, *>) : Boolean {
         return DataFormatUtil.parseParamAsBoolean(map, "openCloud")
     }

     // 设备开关状态
     fun getOpenStatus(map: Map<*, *>) : Int {
         // YRXHomeHelper counts only 1 as open, and uses it as the state of the switch event.
         return DataFormatUtil.parseParamAsInt(map, "open_status")
     }
}

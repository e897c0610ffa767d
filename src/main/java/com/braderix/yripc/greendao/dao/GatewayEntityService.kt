/*
 * Keeps gateway records as JSON blobs per user and device in GatewayEntity, using the same
 * read-merge-write steps as the device-info service. updateGateway loads the record through
 * GatewayEntityServiceDao, merges new values into its parsed data map and writes the result back.
 * Delete and list calls pass straight to the DAO singleton.
 */
package com.braderix.yripc.greendao.dao

import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.braderix.yripc.greendao.entity.GatewayEntity
import com.braderix.yripc.middleservice.helper.MapHelper

object GatewayEntityService {

    private var TAG = GatewayEntityService::class.java.simpleName

    /**
     * Does nothing when user, deviceId or valueMap is empty. Without forceUpdate it changes only
     * gateways that already exist. Exceptions are printed and not rethrown.
     */
    fun updateGateway(
        user: String?,
        deviceId: String?,
        forceUpdate: Boolean,
        valueMap: Map<String, Any?>
    ) {
        if (user.isNullOrEmpty() || deviceId.isNullOrEmpty() || valueMap.isNullOrEmpty()) return
        try {
            var isNew = false
            var gatewayEntity =
                GatewayEntityServiceDao.getInstance().getGateway(user, deviceId)
            if (gatewayEntity == null) {
                isNew = true
            }
            // A missing record is only created when forceUpdate is set
            if (isNew && !forceUpdate) {
                return
            }
            val map: MutableMap<String, Any?>?
            if (isNew) {
                gatewayEntity = GatewayEntity()
                gatewayEntity.user = user
                gatewayEntity.uuid = deviceId
                map = LinkedHashMap()
            } else {
                // The stored data is parsed and then overlaid key by key, so keys absent from
                // valueMap survive; for example, stored {"online":true} plus {"name":"x"} gives a
                // record holding both keys.
                map = MapHelper.fastJsonParseMap(gatewayEntity.data) as MutableMap<String, Any?>
            }
            for ((key, value) in valueMap) {
                map?.put(key, value)
            }
            gatewayEntity.data = JsonConvertUtil.convertToJson(map)
            YRLog.d(TAG, "-->> SettingInfoEntityService updateSettingInfo settingInfoEntity.content: ${gatewayEntity.data} ")
            // A new entity goes through insertOrReplace; one that was loaded goes through update.
            if (isNew) {
                GatewayEntityServiceDao.getInstance().insertOrReplace(gatewayEntity)
            } else {
                GatewayEntityServiceDao.getInstance().update(gatewayEntity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteGateway(user: String?, deviceId: String?) {
        GatewayEntityServiceDao.getInstance().deleteGateway(user, deviceId)
    }

    /**
     * Uses the one-argument getGateway overload, which returns a list for the user rather than a
     * single device's record.
     */
    fun getGatewayList(user: String?): MutableList<GatewayEntity>? {
        return GatewayEntityServiceDao.getInstance().getGateway(user)
    }
}
